/*
 * Turns the current JSP request and session into what the tag code needs: a history frame number,
 * the page URI or URL, a per-session RuntimeEnvironment kept under the "RTEnvironment" session
 * attribute, and the text of a SQL WHERE clause built from request parameters. The
 * RuntimeEnvironment is created on first access by getRTEnvironment, and the history, connection
 * and validation calls all go through it. createSQLwhere walks every request parameter, checks
 * each against the environment and hands accepted ones to appendTableCondition; it then joins the
 * child tables that getChildTables gathered earlier through appendChildTableCondition. Both append
 * methods pass a shared started flag along, so the first condition opens with WHERE and every
 * later one with AND.
 */
package com.selberix.jsp;

import com.selberix.objects.Database;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/** Util methods used to process parameters passed to JSP
*/

public class DBHelper {
    /**
     * Session key of the RuntimeEnvironment; once removeDBConnectionFromSession deletes it, the
     * next getRTEnvironment call builds a fresh environment.
     */
    public static final String RTENV_ATTRIBUTE        = "RTEnvironment";
    public static final String HISTORY_PARAMETER     = "history";
    public static final String HISTORY_ATTRIBUTE  = "attribute_history";

    /** Return history frame, as set in Query string, or request attribute
	@throws JspException on access or NumberFormat error retrieving the value
    */
    public static int getHistoryFromRequest(PageContext pageContext)
	throws JspException {
	ServletRequest req = getRequest(pageContext);
	// Check if parameter is already set
	Integer param = (Integer)req.getAttribute(HISTORY_ATTRIBUTE);
	if (param != null) {
	    // Return running value
	    return param.intValue();
	}
	// No "history" parameter gives -1, "history=3" gives 3, and "history=abc" ends in the
	// JspException below.
	String ext = req.getParameter(HISTORY_PARAMETER);
	if ( ext == null ) {
	    return -1;
	}
	try {
	    return Integer.parseInt(ext);
	} catch (NumberFormatException exc) {
	    throw new JspException("Can not get history frame number: \""+ext+"\"");
	}
    }

    protected static void setHistoryInRequest(PageContext pageContext, int history) 
	throws JspException {
	// Request scope, so the value lasts only for this request and is read back first by
	// getHistoryFromRequest.
	getRequest(pageContext).setAttribute(HISTORY_ATTRIBUTE, new Integer(history));
    }

    /** Return the name of the current JSP page
    */
    public static String getURI(PageContext pageContext)
	throws JspException {
	ServletRequest req = getRequest(pageContext);
	return ((HttpServletRequest)req).getRequestURI();
    }

    /** Return the name and all the parameters of the current JSP page
    */
    public static String getURL(PageContext pageContext)
	throws JspException {
	HttpServletRequest req = (HttpServletRequest)getRequest(pageContext);
	StringBuffer url = req.getRequestURL();
	url.append('?');
	String qs = req.getQueryString();
	url.append(qs);
	return url.toString();
    }

    /** Returns cuurent history frame from the session
    */
    public static int getHistoryFromSession(PageContext pageContext)
	throws JspException {
	RuntimeEnvironment rt = getRTEnvironment(pageContext);
	// Reads through the session's RuntimeEnvironment, which getRTEnvironment creates if the
	// session has none yet.
	return( rt.getHistoryFrame(pageContext) );
    }
    /** Returns max history frame from the session
    */
    public static int getMaxHistoryFromSession(PageContext pageContext)
	throws JspException {
	RuntimeEnvironment rt = getRTEnvironment(pageContext);
	return( rt.getMaxHistoryFrame() );
    }

    public static void setHistoryInSession(PageContext pageContext, int history)
	throws JspException {
	RuntimeEnvironment rt = getRTEnvironment(pageContext);
	rt.setHistoryFrame(history, pageContext);
    }

    public static Database getDBConnectionFromSession(PageContext pageContext)
	throws JspException {
	return getRTEnvironment(pageContext).getDBConnection();
    }
    public static void setDBConnectionInSession(PageContext pageContext,
	    Database conn)
	throws JspException {
	getRTEnvironment(pageContext).setDBConnection(conn);
    }
    /** break connection
    */
    public static void removeDBConnectionFromSession(PageContext pageContext)
	throws JspException {
	// Without a session there is no environment to drop, so nothing is done.
	HttpSession ses = pageContext.getSession();
	if (ses != null) {
	    ses.removeAttribute(RTENV_ATTRIBUTE);
	}
    }

    /** Get a set of request parameters representing extra table names
     * @param pageContext
     * @return Set of Strings with extra table names
     * @throws JspException
     */
    public static Set getExtraTables(PageContext pageContext, RuntimeEnvironment rt)
    	throws JspException {
    	// Looks for parameters named like "orders.extratables"; the part before the suffix names
    	// the component that must also be present in the request.
    	ServletRequest req = getRequest(pageContext);
    	Enumeration pEn = req.getParameterNames();
    	Set s = new HashSet();
    	for (; pEn.hasMoreElements(); ) {
    		String pname = (String)pEn.nextElement();
    		int ind = pname.indexOf(".extratables");
    		if ( ind < 0 ) {
    			continue;
    		}
    		String table = pname.substring(0,ind);
    		// validate a match
    		String[] xnames = req.getParameterValues(table);
    		if ( (xnames == null) || (xnames.length == 0) ) {
    			
    			// With no values under the plain name, a dotted name such as "a.b" is retried as
    			// "a.XName.b"; an undotted name is skipped.
    			ind = table.lastIndexOf('.');
    			if ( ind < 0 ) {
        			// This excludes relations as acceptable components
    				continue;
    			}
    			xnames = req.getParameterValues(
    					table.substring(0,ind)
    					+".XName"+
    					table.substring(ind) );
    			if ( (xnames == null) || (xnames.length == 0) ) {
        			// This excludes relations as acceptable components
    				continue;
    			}
    		}
    		// The first value of the ".extratables" parameter is the table name collected; the set
    		// collapses repeats.
    		s.add( req.getParameter(pname) );
    	}
    	return s;
    }
    
    public static Set getChildTables(PageContext pageContext, RuntimeEnvironment rt, String table)
    	throws JspException {
    	ServletRequest req = getRequest(pageContext);
    	Enumeration pEn = req.getParameterNames();
    	Set s = new HashSet();
    	for (; pEn.hasMoreElements(); ) {
    		// Info has no equals or hashCode of its own, so every parameter that matches adds a
    		// separate entry to the set.
    		Info ti = new Info();
    		ti.parameter = (String)pEn.nextElement();
    		// For "child.XName.col" only "child" is checked as a child table; an index of 0 is
    		// treated as having no ".XName." part.
    		int pnameI = ti.parameter.indexOf(".XName.");
    		ti.table = rt.isChildTable( table,
    				pnameI > 0 ? ti.parameter.substring(0, pnameI)
    						   : ti.parameter);
    		if ( ti.table == null ) {
    			continue;
    		}
    		String querykey = ti.table;
    		if ( pnameI > 0 ) {
    			int pnameLeft = pnameI;
    			// Cutting out ".XName" turns "child.XName.col" into the key "child.col", from
    			// which "child.col.key" and "child.col.condition" are read; without that part the
    			// key is the table name returned by isChildTable.
    			pnameI += ".XName".length();
    			querykey =
    				ti.parameter.substring(0, pnameLeft) +
    				ti.parameter.substring(pnameI);
    		}
    		// assign condition columns
    		ti.column =   req.getParameter(querykey+".key");
    		ti.condition= req.getParameter(querykey+".condition");
    		if ( ti.condition != null && !rt.isPageCondition(ti.condition) ) {
    			// only a condition that a page of this session wrote is taken back
    			ti.condition = null;
    		}
    		s.add(ti);
    	}
    	return s;
    }
    
    /** Return a string for "WHERE" portion of a SQL statement for a particular table.
    	This method will go through all request parameters to see if any of them includes
    	column name, then compose conditions accordingly.
    	@param tableTag the table name from Page Context as it is appearing in the JSP page
    	@param childTables child tables to include and join in the SQL
    	@param table actual table for which this method retrieves WHERE. String may differ
    			if the tableTag includes coumn named field (used for virtual fields)
	*/
    public static String createSQLwhere(
    		PageContext pageContext,
    		RuntimeEnvironment pRT,
    		String tableTag,
    		Set childTables,
    		String table)
    throws JspException {
    	// A null environment falls back to the one stored in the session.
    	if ( pRT == null ) {
    		pRT = getRTEnvironment(pageContext);
    	}
	
    	ServletRequest req = getRequest(pageContext);
	
    	Enumeration pEn = req.getParameterNames();
    	StringBuffer sql = new StringBuffer();
    	// An empty string means no WHERE clause at all.
    	if (pEn == null) {
    		return sql.toString();
    	}
	
    	boolean started = false;
    	while (pEn.hasMoreElements()) {
    		String pname = (String)pEn.nextElement();
    		// Companion parameters are found by suffix: for "price" they are "price.expression",
    		// "price.expressionin", "price.join1" and "price.join2".
    		String expr = req.getParameter(pname+".expression");
    		String exprIn = req.getParameter(pname+".expressionin");
    		String join1 = req.getParameter(pname+".join1");
    		String join2 = req.getParameter(pname+".join2");
    		String[] values = req.getParameterValues(pname);
    		if (pRT.validateProperty(tableTag, pname)) {
    			// simple column passed
    			if (!pname.startsWith(tableTag)) {
    				// A plain column is qualified with the actual table, e.g. "price" with table
    				// "items" becomes "items.price".
    				pname = table + "." + pname;
    			}
    			started =
    					appendTableCondition(
    							sql,
    							pname, 
    							values,
    							expr,
    							exprIn,
    							join1,
    							join2,
    							/* whereStarted */
    							started);
    		} else if ( (expr!=null) || ((join1!=null)&&(join2!=null))){
        		// Get column name
        		int dot = pname.indexOf('.');
        		if ( dot < 0 ) {
        			continue;
        		}
    			// A virtual field such as "price.low" is checked by its first segment "price", and
    			// its condition is written against that column.
    			String pnameTop = pname.substring(0,dot);
    			if ( pRT.validateProperty(tableTag,pnameTop) ) {
    				// Virtual field passed, reassemble the values to match extral table
    				if (!pnameTop.startsWith(tableTag)) {
        				pnameTop = table + "." + pnameTop;
    				}
	    			started =
	    					appendTableCondition(
	    							sql,
	    							pnameTop,
	    							values,
	    							expr,
	    							exprIn,
	    							join1,
	    							join2,
	    							/* whereStarted */
	    							started);
    			}
    		}
    	}
	
    	// process child tables
    	int lastDot = tableTag.lastIndexOf('.');
    	// Last segment of the tag, e.g. "shop.items" gives "items"; it is used as the child's
    	// column that points back to table.ID.
    	String pNameTail = lastDot > 0 ? tableTag.substring(lastDot+1) : tableTag;
    	for (Iterator i = childTables.iterator(); i.hasNext(); ) {
    		Info ti = (Info)i.next();
    		// The column comes from the ".key" parameter read in getChildTables.
    		if ( ti.column == null ) {
    			System.out.println("No column specified for child table " + ti.table );
    			continue;
    		}
    		// Both this check and the one above only log and skip the child table, so the clause
    		// is still built without it.
    		if (!pRT.validateChildTableProperty(
    					tableTag, 
    					ti.table, 
    					ti.column)) {
    			System.out.println("Child table column is not valid: "+ti.table+", "+ti.column);
    			continue;
    		}
    		started = 
			appendChildTableCondition(sql, req, table, pNameTail, ti, started);
    	}
	
    	return sql.toString();
    }

	/** Comparison operators accepted in expression parameters */
	private static final Pattern SQL_OPERATOR = Pattern.compile(
			"\\s*(=|<>|!=|<|>|<=|>=|(NOT\\s+)?LIKE|(NOT\\s+)?IN)\\s*", Pattern.CASE_INSENSITIVE);

	/** Column names accepted in join parameters: table.column, without quotes or spaces inside */
	private static final Pattern SQL_COLUMN = Pattern.compile(
			"\\s*[A-Za-z_%][\\w%]*(\\.[A-Za-z_%][\\w%]*)*\\s*");

	/** First join parameters accepted: "=" and a column, as CrossListTag writes them */
	private static final Pattern SQL_JOIN = Pattern.compile("\\s*=" + SQL_COLUMN.pattern());

	/** Doubles single quotes so a value stays inside its SQL string literal */
	private static String escapeLiteral(String value) {
		// Doubling quotes turns O'Brien into O''Brien, which the single-quoted literals below can
		// hold.
		return value == null ? null : value.replace("'", "''");
	}

	private static boolean appendTableCondition(
			StringBuffer sql,
			String pname, 
			String[] values,
			String expr,
			String exprIn,
			String join1,
			String join2,
			boolean started) {
		// With no values nothing is written and the flag comes back unchanged.
		if (values == null || values.length == 0) {
				return started;
		}
		// Each companion must match its pattern in full; if any one fails, the whole condition is
		// dropped without notice.
		if ( (expr != null && !SQL_OPERATOR.matcher(expr).matches())
				|| (exprIn != null && !SQL_OPERATOR.matcher(exprIn).matches())
				|| (join1 != null && !SQL_JOIN.matcher(join1).matches())
				|| (join2 != null && !SQL_COLUMN.matcher(join2).matches()) ) {
				return started;
		}
		if ( !started ) {
		    sql.append("WHERE (");
		    started = true;
		}
		else {
		    sql.append("AND (");
		}
		if ( join1 != null ) {
			// join1 such as "= other.id" gives "items.price= other.id AND ( ... )"; the inner
			// parenthesis is closed after the values.
			sql.append(pname+ join1+ " AND ( ");
		}
		if ( (expr == null) && (exprIn == null) ) {
				// simple inclusion
				if ( join2 != null ) {
				    sql.append(join2);
				} else {
				    sql.append(pname);
				}
				// One value gives "items.price = 'a' " and two give "items.price IN ( 'a', 'b' )
				// "; join2, when present, takes the column's place.
				if (values.length == 1) {
					sql.append(" = '"+escapeLiteral(values[0])+"' ");
				} else {
					sql.append(" IN ( ");
					for (int i=0; i < values.length-1; i++) {
						sql.append("'"+ escapeLiteral(values[i]) + "', ");
					}
					sql.append("'"+ escapeLiteral(values[values.length-1]) + "' ) ");
				}
		} else if ( exprIn != null && ( (expr == null) || (values.length != 1) ) ) {
				// exprIn is used when there is no expr or when there are several values, e.g. "NOT
				// IN" with x and y gives "col NOT IN ( 'x', 'y' ) ".
				if ( join2 != null ) {
					sql.append(join2);
				} else {
					sql.append(pname);
				}
				sql.append(" ");
				sql.append( exprIn );
				sql.append(" ( ");
				for (int i=0; i < values.length-1; i++) {
					sql.append("'"+ escapeLiteral(values[i]) + "', ");
				}
				sql.append("'"+ escapeLiteral(values[values.length-1]) + "' ) ");
		} else {
				// collect all values into range expression
				for (int i=0; i < values.length; i++) {
					// Each value gets its own comparison joined by OR, e.g. ">=" with 5 and 9
					// gives "col>='5' OR col>='9' ".
					if (i>0) {
					    sql.append("OR ");
					}
					if ( join2 != null ) {
					    sql.append(join2+ expr +"'"+escapeLiteral(values[i])+"' ");
					} else {
					    sql.append(pname + expr + "'"+escapeLiteral(values[i])+"' ");
					}
				}
		}
		if ( join1 != null ) {
			sql.append(") ");
		}
		// Closes the parenthesis opened after WHERE or AND.
		sql.append(") ");
		return started;
	}

	/**
	 * Writes "(table.ID=child.tail [AND condition] AND (child.col = 'v1' OR child.col = 'v2' ) ) "
	 * and returns the updated started flag.
	 */
	private static boolean appendChildTableCondition(
			StringBuffer sql,
			ServletRequest req,
			String table,
			String pNameTail,
			Info ti,
			boolean started) {
		// Values are read from the parameter that matched, e.g. "child.XName.col" itself, not from
		// the derived key.
		String[] qvalues = req.getParameterValues(ti.parameter);
		if ( qvalues.length == 0 ) {
			return started;
		}
		// There are some child condition specified
		if ( !started ) {
		    sql.append("WHERE (");
		    started = true;
		}
		else {
		    sql.append("AND (");
		}
		sql.append(table)
		    .append(".ID=")
		    .append(ti.table)
		    .append('.')
		    .append(pNameTail);
		// The condition goes in as written; getChildTables has already cleared any condition that
		// isPageCondition rejects.
		if ( ti.condition != null ) {
		    sql.append(" AND ")
			.append(ti.condition);
		}
		sql.append(" AND (");
		for (int i = 0; i < qvalues.length; i++) {
		    if (i>0) {
			sql.append("OR ");
		    }
		    sql.append(ti.table)
			.append('.')
			.append(ti.column)
			.append(" = '")
			.append(escapeLiteral(qvalues[i]))
			.append("' ");
		}
		sql.append(") ) ");
		return started;
	}
    
	protected static String getRequestParameter(PageContext pageContext, String pName)
		throws JspException {
	    return getRequest(pageContext).getParameter(pName);
	}
	
	private static Object getAttribute(HttpSession s, String pName)
	    throws JspException {
    	Object conn;
    	// IllegalStateException, which is thrown on an invalidated session, is rewrapped so
    	// callers only deal with JspException.
    	try {
    	    conn = s.getAttribute(pName);
    	} catch (IllegalStateException exc) {
    	    throw new JspException("IllegalStateException occured: " + exc.toString(), exc);
    	}
    	if (conn!=null) {
    	    // Reads of the environment key are not logged when found, since every helper call
    	    // fetches it.
    	    if ( (getDebugLevel(s)) > 0 
    		 && !RTENV_ATTRIBUTE.equals(pName) ) {
    		System.out.println ("Returning "+pName);
    	    }
    	    return conn;
    	}
    	else {
    	    if ( (getDebugLevel(s)) > 0 ) {
    		System.out.println("Returning NULL as "+pName);
    	    }
    	    return null;
    	}
	}
	
	private static void setAttribute(HttpSession s, String pName, Object value)
	    throws JspException {
    	try {
    	    s.setAttribute(pName, value);
    	} catch (IllegalStateException exc) {
    	    throw new JspException("IllegalStateException occured: " + exc.toString(), exc);
    	}
    	if ( (getDebugLevel(s)) > 0 ) {
    	    System.out.println ("Set "+pName+" to "+value);
    	}
	}

	public static Object retrieveFromSession(PageContext pageContext, String pName)
		throws JspException {
	    HttpSession s = getSession(pageContext);
	    return getAttribute(s, pName);
	}
	public static void storeInSession(PageContext pageContext, String pName, Object pValue)
		throws JspException {
	    HttpSession s = getSession(pageContext);
	    setAttribute(s, pName, pValue);
	}
	public static RuntimeEnvironment getRTEnvironment(PageContext pageContext)
	    throws JspException {
	    HttpSession s = getSession(pageContext);
	    // Created on first use and stored at once, so later calls in the same session get the same
	    // instance.
	    RuntimeEnvironment defaultTE = (RuntimeEnvironment)getAttribute(s,RTENV_ATTRIBUTE);
	    if ( defaultTE == null ) {
    		defaultTE = new RuntimeEnvironment(pageContext);
    		setAttribute(s, RTENV_ATTRIBUTE, defaultTE);
	    }
	    return defaultTE;
	}

	private static HttpSession getSession(PageContext pageContext)
		throws JspException {
	    // A null context gives a null session, which getAttribute and setAttribute then use as it
	    // is.
	    if (pageContext == null) {
	    	if ( (getDefaultDebugLevel()) > 0 ) {
	    		System.out.println("Page context is null");
	    	}
			return null;
	    }
	    HttpSession s = pageContext.getSession();
	    if (s == null) {
			throw new JspException("No HTTP Session is bound");
	    }
	    return s;
	}

	private static ServletRequest getRequest(PageContext pageContext)
		throws JspException {
	    // A null context gives a null request to callers, while a context with no request raises
	    // JspException.
	    if (pageContext == null) {
	    	if ( (getDefaultDebugLevel()) > 0 ) {
	    		System.out.println("Page context is null");
	    	}
			return null;
	    }
	    ServletRequest r = pageContext.getRequest();
	    if (r == null) {
			throw new JspException("No Request found in page context");
	    }
	    return r;
	}

	public static int getDebugLevel(PageContext pageContext) 
		throws JspException {
		return getDebugLevel(getSession(pageContext));
	}
	/**
	 * The session is ignored; the level is always 10, so every debug print in this class runs.
	 */
	public static int getDebugLevel(HttpSession s) {
		return getDefaultDebugLevel();
	}
	/** Fixed debug level used for all sessions.
	 */
	public static int getDefaultDebugLevel() {
		return 10;
	}
	
	/**
	 * One child-table match: the resolved table name, the request parameter it came from, the
	 * column from ".key", and the condition from ".condition", or null.
	 */
	protected static class Info {
	    String table;
	    String parameter;
	    String column;
	    String condition;
	}
}
