/*
 * Creates, or alters when it already exists, a database view of the tag's table at the next
 * history level, and registers it with the runtime environment. doEndTag first registers a context
 * name when one is given, then calls update. update picks the level one above the current maximum,
 * gets a mangled view name, runs CREATE VIEW and retries as ALTER VIEW on error code 201.
 * createSQL lists the alias, the child tables and the extra tables, then appends the where clause
 * built by DBHelper.
 */
package com.selberix.jsp;

import com.selberix.objects.Database;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.jsp.JspException;

public class PushViewTag extends TableSupportTag {

    private String mContext;

    public int doStartTag() throws JspException {
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        try {
            RuntimeEnvironment rte = DBHelper.getRTEnvironment(pageContext);
            if (mContext != null && mContext.length() != 0) {
                rte.registerContext(pageContext, mContext, getRealTable());
            }
            update(rte);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new JspException("Exception creating new view: \n" + ex.getMessage(), ex);
        }

        return EVAL_PAGE;
    }

    /**
     * setUseHistory(true) is called before the SQL is built. The view is registered only after one
     * of the statements succeeds.
     */
    private void update(RuntimeEnvironment rte) throws Exception {
        setUseHistory(true);
        int level = rte.getMaxHistoryFrame();
        ++level;
        String viewName = rte.mangleViewName(getRealTable(), level);
        Database db = rte.getDBConnection();
        try {
            String SQL = createSQL(rte, viewName, true);
            db.prepareStatement(SQL).execute();
        } catch (SQLException ex) {
            // error 201: the view already exists, so alter it instead
            if (ex.getErrorCode() != 201) {
                // Any other SQL error propagates, and no view is registered.
                throw ex;
            }
            System.out.println("SQLException 201: " + ex.getSQLState());
            String SQL = createSQL(rte, viewName, false);
            db.prepareStatement(SQL).execute();
        }
        rte.registerView(level, viewName, getContext(), pageContext);
    }

    /**
     * Example: with alias c, one child table Part and one extra table X, the statement is CREATE
     * VIEW v AS SELECT c.* FROM c, Part, X followed by the generated where clause.
     */
    private String createSQL(RuntimeEnvironment rte, String viewName, boolean create) throws Exception {
        String table = getRealTable();
        String alias = getTable();
        String SQL = (create ? "CREATE " : "ALTER ") + "VIEW " + viewName + " AS SELECT "
                     + alias + ".* FROM ";
        SQL += alias;
        Set childTables = DBHelper.getChildTables(pageContext, rte, table);
        for (Iterator it = childTables.iterator(); it.hasNext();) {
            DBHelper.Info info = (DBHelper.Info) it.next();
            SQL += ", " + info.table;
        }
        for (Iterator it = DBHelper.getExtraTables(pageContext, rte).iterator(); it.hasNext();) {
            SQL += ", " + it.next();
        }
        SQL += " ";
        String where = DBHelper.createSQLwhere(pageContext, rte, table, childTables, alias);
        SQL += where;

        if (DBHelper.getDebugLevel(pageContext) > 0) {
            System.out.println("SQL: " + SQL);
        }

        return SQL;
    }

    /**
     * An empty context is returned as null; doEndTag likewise skips registerContext for null or
     * empty values.
     */
    public String getContext() {
        if (mContext != null && mContext.length() == 0) {
            return null;
        }
        return mContext;
    }

    public void setContext(String newContext) {
        mContext = newContext;
    }
}
