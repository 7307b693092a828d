package com.selberix.cache;

import java.util.EventObject;

/**
 * An event about a proxy, delivered to the CacheEventListener kept in its user data.
 */
public class CacheEvent extends EventObject {

	/** The local count of the proxy reached 0: no Java object uses it any more. */
	public static final int OBJECT_DISCARDED = 100;

	private final int mType;

	/**
	 * source is the proxy the event concerns, and type is a constant such as OBJECT_DISCARDED.
	 */
	public CacheEvent(int type, CacheObject source) {
		super(source);
		mType = type;
	}

	public int getType() {
		return mType;
	}
}
