/*
 * Custom JSP tag that, at tag end, optionally registers a context for the given table and then
 * writes HTML links to that table's history frames. doEndTag gets the runtime environment,
 * registers only when the context attribute is non-empty, and then listFrames prints one link for
 * all records plus one for each frame from 1 to the maximum whose lookup succeeds.
 */
package com.selberix.jsp;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Registers and lists all history frames for a table
 */
public class HistoryListTag extends TagSupport {
    
	private String mTable;
	private String mContext;
	
	public HistoryListTag() {
	    super();
	}
    /** Called once upon start of tag execution
     	@throws JspException unrecoverable exception into JSP
    */
    public int doStartTag()
	throws JspException {
	return SKIP_BODY;
    }

    public int doEndTag()
	throws JspException {
    	try {
    		RuntimeEnvironment rt = DBHelper.getRTEnvironment(pageContext);
    		
    		// A null or empty context skips registration, but the frames are still listed.
    		if ( mContext != null && mContext.length() != 0 ) {
    			rt.registerContext(pageContext, mContext, mTable);
    		}
    		listFrames(rt);
    		return EVAL_PAGE;
    	} catch (Exception exc) {
    		throw 
    		new JspException("Exception processing history for "+getTable()+": \n"+
    				exc.toString(), 
    				exc);
    	}
    }

    private void listFrames(RuntimeEnvironment rt) throws Exception {
        JspWriter out = pageContext.getOut();
        String table = getTable();
	
        int maxFrames = rt.getMaxHistoryFrame();
        String pageName = DBHelper.getURI(pageContext);
        String urlbase ="<a href=\"" + pageName + '?' + DBHelper.HISTORY_PARAMETER + '=';
        int count = rt.getTableCount(table);
        // History value 0 is the all-records link, for example "All records: [12]" when the table
        // count is 12.
        out.println(urlbase+"0\">All records: ["+count+"]</a>");
        // Now look through all of them, and see if we get non-null frame
        for (int i=1; i<=maxFrames; i++) {
            // A frame whose lookup or count throws gets no link, so the numbering can have gaps.
            try {
                out.println(urlbase+i+"\">"+i+": ["+rt.getHistoryFrame(i).getCount()
                            +"]</a>");
            } catch (Exception exc) {
                continue;
            }
        }
    }
	public String getTable() {
		return mTable;
	}
	public void setTable(String table) {
		mTable = table;
	}
	public String getContext() {
		return mContext;
	}
	public void setContext(String context) {
		mContext = context;
	}
}
