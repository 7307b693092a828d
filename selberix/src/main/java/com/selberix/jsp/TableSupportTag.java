package com.selberix.jsp;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Common base of the tags that run SQL against a table: holds the <code>table</code>
 * and <code>useHistory</code> attributes and resolves the table the SQL runs against.
 * With history in use, that is the view of the current history frame, so each level
 * narrows the one before; otherwise it is the table as given.
 */
public class TableSupportTag extends TagSupport {

	private String mTable;
	private boolean mUseHistory;

	public void setTable(String table) {
		mTable = table;
	}

	/** The table (class) name as given in the page, e.g. "Sample.Company" */
	public String getRealTable() {
		return mTable;
	}

	public void setUseHistory(String useHistory) {
		// Boolean.valueOf gives true only for "true" in any case; any other text, or null, turns
		// history off.
		setUseHistory(Boolean.valueOf(useHistory).booleanValue());
	}

	public void setUseHistory(boolean useHistory) {
		mUseHistory = useHistory;
	}

	public boolean getUseHistoryAsBoolean() {
		return mUseHistory;
	}

	public RuntimeEnvironment getRuntimeEnvironment() throws JspException {
		return DBHelper.getRTEnvironment(pageContext);
	}

	/**
	 * The FROM item: the view of the current history frame when history is in use and
	 * the frame is not the root, else the table as given.
	 */
	public String getTable(RuntimeEnvironment rte) throws JspException {
		if (mUseHistory) {
			int frame = rte.getHistoryFrame(pageContext);
			// A frame of 0 or below means nothing has been narrowed yet, so the table as given is
			// used.
			if (frame > 0) {
				return rte.getHistoryFrame(frame).getViewName();
			}
		}
		return getRealTable();
	}

	public String getTable() throws JspException {
		return getTable(getRuntimeEnvironment());
	}
}
