package com.selberix.jsp;

import java.util.HashMap;
import java.util.Map;

/**
 * One drill-down level of a session's history: the view that holds the level's rows,
 * their count, and a cache of the lists rendered for the level. The root frame (id 0)
 * stands for the whole table; its cache is the application-wide map it is given.
 */
public class HistoryFrame {

	private final int mId;
	private final String mViewName;
	private final Map mCache;
	/**
	 * The count stays -1 until setCount is called.
	 */
	private int mCount = -1;

	private HistoryFrame(int id, String viewName, Map cache) {
		mId = id;
		mViewName = viewName;
		mCache = cache;
	}

	/** The root frame of a table; cached values go to the given (application scope) map */
	public static HistoryFrame createRoot(Map appScopeMap, String table) {
		// The root always has id 0 and writes into the given map, so every root built over the
		// same map shares its cached entries.
		return new HistoryFrame(0, table, appScopeMap);
	}

	/** A frame whose rows are those of view <code>viewName</code>, narrowed from <code>parent</code> */
	public static HistoryFrame createChild(int frameId, String viewName, HistoryFrame parent) {
		// Each child gets a fresh, empty map, so its cached lists never mix with the root's or
		// with another child's.
		return new HistoryFrame(frameId, viewName, new HashMap());
	}

	public int getId() {
		return mId;
	}

	public String getViewName() {
		return mViewName;
	}

	public int getCount() {
		return mCount;
	}

	public void setCount(int count) {
		mCount = count;
	}

	public Object get(Object key) {
		return mCache.get(key);
	}

	public Object put(Object key, Object value) {
		return mCache.put(key, value);
	}
}
