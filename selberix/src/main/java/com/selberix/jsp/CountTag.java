/*
 * Body-less tag that prints a row count into the page. The count comes from the current history
 * frame when history is enabled and a frame exists, and otherwise from the tag's table.
 */
package com.selberix.jsp;

import javax.servlet.jsp.JspException;

public class CountTag extends TableSupportTag
{
	public int doStartTag() throws JspException
	{
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException
	{
		try 
		{
			
			pageContext.getOut().print( count() );
		}
		catch( Exception ex )
		{
			throw new JspException("Exception counting element of " + getTable() + ": \n" + ex.toString(), ex);
		}
		return EVAL_PAGE;
	}


	private int count() throws Exception 
	{
		boolean isHistory = getUseHistoryAsBoolean();
		RuntimeEnvironment env = DBHelper.getRTEnvironment( pageContext );
		int historyInd;
		// An index of 0 or below means there is no history frame, so the table count is used
		// instead.
		if(isHistory && (( historyInd = env.getHistoryFrame(pageContext) ) > 0) )
		{
			return env.getHistoryFrame( historyInd ).getCount();
		}
		else
		{
			return env.getTableCount( getTable() );
		}
	}	// end of count()

}
