/*
 * Renders an HTML SELECT list of distinct values read from a child table joined to its parent
 * table. createSQL builds the query from the tag's table, property, column, condition and extra
 * tables. writeList runs that query and writes one option per row. closeTag ends the list and
 * writes hidden fields carrying the key column, condition and extra tables.
 */
package com.selberix.jsp;

import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;

import java.sql.ResultSet;

import javax.servlet.jsp.JspWriter;

public class ChildListTag extends ListTag
{
	protected String createSQL(RuntimeEnvironment env) throws Exception
	{
		getProperty();
		String fromTable = getTable();
		String realTable = getRealTable();
		String childTable = getChildTable();
		String selectCol = childTable + '.' + getColumn();
		String orderCol = selectCol;

		String condition = getCondition();
		String collTables = getExtratables();

		// The join column is the text after the last dot of the real table, so "app.Order" joins
		// on "Order"; a dot at index 0 keeps the whole name.
		int dotInd = realTable.lastIndexOf('.');
		String singular = (dotInd > 0) 
							? realTable.substring( dotInd + 1 ) 
							: realTable;
			
		// With real table "Order", property "tag" and no column set, this yields "SELECT DISTINCT
		// Order_tag.tag FROM Order_tag, <table> WHERE <table>.ID=Order_tag.Order ORDER BY
		// Order_tag.tag".
		String sql = "SELECT DISTINCT " + selectCol;
			sql += " FROM " + childTable + ", " + fromTable;
		if(collTables != null) {
			sql += ", " + collTables;
		}
		sql += " WHERE " + fromTable + ".ID" + "=" + 
				childTable + "." + singular;
		if(condition != null) { 
			sql += " AND " + condition; 
		}
		sql += " ORDER BY " + orderCol;
		if(DBHelper.getDebugLevel(pageContext) > 0) {
			System.out.println("SQL: " + sql);
		}

		return sql;
	}	// end of createSQL()

	protected void writeList(String value) throws Exception
	{
		RuntimeEnvironment env = DBHelper.getRTEnvironment(pageContext);
		Database db = env.getDBConnection();
		CacheQuery query = new CacheQuery(db, createSQL(env));
		ResultSet rs = executeQuery(query);
		int added = 0;
		JspWriter out = pageContext.getOut();
		// An empty result still writes a list with one placeholder option, and only this path
		// passes true to openTag.
		if( ! rs.next() ) {
			openTag(out, true);
			option(out, null, "No Values!", false);
			closeTag(out);
			return;
		}	

		openTag(out, false);
		do {
			String val = rs.getString(1);
			// A null value leaves every option unselected.
			boolean sel = (value != null) ? value.equals(val) : false;
			option(out, val, val, sel);
		}
		while( rs.next() );
		rs.close();
		if(mNone)
		{
			String val = "None";
			boolean sel = (value != null) ? value.equals(val) : false;
			option(out, null, val, sel);
		}
		closeTag(out);
	}

	protected void closeTag(JspWriter out) throws Exception
	{
		out.println("</SELECT>");
		String prefix = getName();
		if(prefix != null)
		{
			// A name such as "a.XName.b" becomes "a.b" for the hidden fields; without ".XName."
			// after index 0, the child table name is used.
			int ind = prefix.indexOf(".XName.");
			if(ind > 0)
			{
				prefix = prefix.substring(0, ind) + prefix.substring(ind + ".XName".length());
			}
			else
			{
				prefix = null;
			}
		}
		if(prefix == null)
		{
			prefix = getChildTable();
		}
		out.println("<input type=\"hidden\" name=\"" + prefix + ".key\" value=\"" + getColumn() + "\">");
		String condition = getCondition();
		if(condition != null) {
			DBHelper.getRTEnvironment(pageContext).addPageCondition(condition);
			out.println("<input type=\"hidden\" name=\"" + prefix + ".condition\" value=\"" + condition + "\">");			
		}
		String collTables = getExtratables();
		if(collTables != null) {
			out.println("<input type=\"hidden\" name=\"" + prefix + ".extratables\" value=\"" + collTables + "\">");			
		}
	}

	private String mColumn;

	/**
	 * Falls back to the property when no column was set.
	 */
	public String getColumn()
	{
		if(mColumn == null)
		{
			return getProperty();
		}
		return mColumn;
	}
	public void setColumn(String s)
	{
		 mColumn = s; 
	}
	
	private String getChildTable()
	{
		return getRealTable() + '_' + getProperty();
	}
}
