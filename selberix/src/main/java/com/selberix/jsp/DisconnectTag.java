package com.selberix.jsp;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This class implements functionality of manual disconnection,
 * It should be used if the default logout on session end is 
 * unacceptable
 * 
 *
 */
public class DisconnectTag extends TagSupport {
    public DisconnectTag() {
	super();
    }
    /** Called once upon start of tag execution
	@throws JspException unrecoverable exception into JSP
    */
    public int doStartTag()
	throws JspException {
	// The tag has no body, so its body is never evaluated.
	return SKIP_BODY;
    }

    public int doEndTag()
	throws JspException {
	try {
	    // Disconnection runs at tag end; any failure is rethrown as a JspException, so the rest of
	    // the page is not evaluated.
	    disconnect();
	    return EVAL_PAGE;
	} catch (Exception exc) {
	    throw 
		new JspException("Exception while closing connection: \n"+
				 exc.toString(), 
				 exc);
	}
    }

    public void disconnect() throws Exception {
		DBHelper.removeDBConnectionFromSession(pageContext);
    }
}
