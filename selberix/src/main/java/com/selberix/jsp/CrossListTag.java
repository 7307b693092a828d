/*
 * List tag that fills a SELECT with the distinct values of a property reached through a cross
 * table. After the closing SELECT tag it writes hidden inputs carrying the join expressions, the
 * condition and the extra tables. A property attribute A.B names the reference column A on the
 * list table and the column B read from the cross table. Both lookups are cached until setProperty
 * is called again.
 */
package com.selberix.jsp;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class CrossListTag extends ListTag
{
	protected String createSQL(RuntimeEnvironment env) throws Exception
	{
		String refCol = getProperty();
		String fromTable = getTable();
		String realTable = getCrossTable();
		String selectCol = realTable + "." + getSubProperty();
		String condition = getCondition();
		checkIsRef(realTable, getSubProperty());

		// Example: table T, property Owner.Name, cross table C, no condition and no reference
		// gives SELECT DISTINCT C.Name FROM C, T WHERE T.Owner=C.ID ORDER BY Name.
		String sql = "SELECT DISTINCT " + selectCol;
		String joinTable = null;
		String orderCol = getSubProperty();
		if(mIsRef)
		{
			String refProperty = ObjectTagSupport.getDisplayName(realTable, getSubProperty(), pageContext);
			sql += ", " + refProperty;
			// If the display name is P.Title, P becomes a joined table linked by C.Name=P.ID, and
			// rows are ordered by P.Title. A display name without a table prefix adds no join but
			// still sets the order column.
			int dotInd = refProperty.lastIndexOf('.');
			if(dotInd > 0)
			{
				joinTable = refProperty.substring(0, dotInd);
			}
			orderCol = refProperty;
		}
		sql += " FROM " + realTable + ", " + fromTable;
		if(joinTable != null)
		{
			sql += ", " + joinTable;
		}
		sql += " WHERE " +
			fromTable + "." + refCol + "=" + 
			realTable + ".ID";
		if(joinTable != null)
		{
			sql += " AND " + realTable + "." + getSubProperty() + 
				"=" + joinTable + ".ID";
		}
		if(condition != null) { sql += " AND " + condition; }
		sql += " ORDER BY " + orderCol;
		if(DBHelper.getDebugLevel(pageContext) > 0) {
			System.out.println("SQL: " + sql);
		}

		return sql;
	}	// end of createSQL()

	protected void closeTag(JspWriter out) throws Exception
	{
		out.println("</SELECT>");
		writeHiddenControls(out);
	}

	protected void writeHiddenControls(JspWriter out) throws Exception
	{
		
		String prefix = getName();
		if(prefix != null)
		{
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

		String realTable = getCrossTable();
		String join1 = " = " + realTable + ".ID";
		String join2 = realTable + "." + getSubProperty();
		out.println("<input type=\"hidden\" name=\"" + getName() + ".join1\" value=\"" + join1 + "\">");			
		out.println("<input type=\"hidden\" name=\"" + getName() + ".join2\" value=\"" + join2 + "\">");
		String condition = getCondition();
		if(condition != null) {
			out.println("<input type=\"hidden\" name=\"" + getName() + ".condition\" value=\"" + condition + "\">");			
		}

		String collTables = getExtratables();
		// Extra tables A,B become A,B,C for cross table C; a missing or empty value gives just C.
		if(collTables == null || collTables.length() == 0)
		{
			collTables = "";
		}
		else
		{
			collTables += ",";
		}
		collTables += realTable;
		out.println("<input type=\"hidden\" name=\"" + getName() + ".extratables\" value=\"" + collTables + "\">");			
	}	// end of writeHiddenControls()
	

	public void setProperty( String name )
	{
		// Splits at the first dot only, so a.b.c gives property a and sub-property b.c.
		int dotInd = name.indexOf( '.' );
		// Clearing both caches makes the getters look them up again for the new property.
		mCrossTable = null;
		mSubProperty = null;
		if(dotInd < 0)
		{
			super.setProperty( name );
		}
		else
		{
			super.setProperty( name.substring(0, dotInd) );
			mSubProperty = name.substring( dotInd + 1 );
		}
	}

	private String mSubProperty;
	private String getSubProperty() throws JspException
	{
		if(mSubProperty != null)
		{
			return mSubProperty;
		}
		mSubProperty = ObjectTagSupport.getDisplayName( getRealTable(), getProperty(), pageContext );
		return mSubProperty;
	}

	private String mCrossTable;
	private String getCrossTable() throws JspException
	{
		if(mCrossTable != null)
		{
			return mCrossTable;
		}
		mCrossTable = ObjectTagSupport.getCrossTable( getRealTable(), getProperty(), pageContext );
		return mCrossTable;
	}

}
