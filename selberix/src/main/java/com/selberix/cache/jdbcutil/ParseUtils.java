package com.selberix.cache.jdbcutil;

import com.selberix.objects.CacheException;

import java.util.StringTokenizer;

/**
 * Utilities for parsing SQL statements and creating Cache routines.
 */

public class ParseUtils {
    
    /**
     * Given a fully-qualified Cache class name, this creates an SQL
     * statement selecting %ID from that table, with an optional where clause.
     * @param classname
     * @param condition the body of the where clause in the select statement.
     * @return the sql for this statement
     */
    public static String sqlForOpenyQuery(String classname, String condition) {
        // E.g. "User.Person" gives "select %ID from SQLUser.Person"; a null or blank condition
        // adds no where clause.
        String tableName = className2tableName(classname);
        String s = "select %ID from " + tableName;
        if (condition == null || condition.trim().length() < 1)
            return s;
        else
            return s + " where " + condition;
    }
    /**
     * Get the Cache class name from a SQL query.  The first token
     * must be a fully-qualified %ID column name.
     * @param sql
     * @return the Cache class name corresponding to this SQL
     * @exception throws CacheException if it can't parse the sql or find
     *  the class name it is referring to.
     */
    public static String retrieveClassNameFromQuery(String sql) throws CacheException {
        String delims = " ,.\t\n";
	    // Delimiters are returned as tokens so the dots between name parts can be joined back into
	    // the table name.
	    StringTokenizer st = new StringTokenizer(sql, delims, true);
	    String t = st.nextToken();
	    if (t.trim().equalsIgnoreCase("SELECT"))
	        return retrieveClassNameFromQuery(st);
	    else
	        throw new CacheException("Invalid query (first term is not SELECT): "+sql);
    }
    
    /**
     * Get the Cache class name from a SQL query.  The first token
     * must be a fully-qualified %ID column name.
     * @param st tokenizer positioned in sql after the SELECT keyword
     * @return the Cache class name corresponding to this SQL
     * @exception throws CacheException if it can't parse the sql or find
     *  the class name it is referring to.
     */
    public static String retrieveClassNameFromQuery(StringTokenizer st) throws CacheException {
        // Collects every token before the first one containing %ID, e.g. "SELECT
        // SQLUser.Person.%ID FROM x" gives " SQLUser.Person." and then "User.Person".
        StringBuffer tn = new StringBuffer();
        while (st.hasMoreTokens()) {
            String t = st.nextToken();
            // The match ignores case and accepts %ID anywhere inside a token.
            if (t.toUpperCase().indexOf("%ID") >= 0) {
                if (tn.length() < 1)
                    throw new CacheException("The first column is not fully qualified %ID column.");

                String className = tn.toString().trim();
                int ind = className.lastIndexOf('.');
                // Only one trailing dot, the one that preceded %ID, is stripped.
                if (ind == className.length()-1)
                    className = className.substring(0,ind);
                    
                return tableName2className(className);
            }
            else
                tn.append(t);
        }
        throw new CacheException("The first column is not fully qualified %ID column.");
    }
    
    /**
     * Convert a Cache fully-qualified class name to an SQL table name.  This is done
     * by replacing the final . with a . and converting other periods into _ and mapping
     * the default class package "User" to "SQLUser".
     */
    public static String className2tableName(String fullclass) {
        // Only the last dot separates package from class; "a.b.C" becomes "a_b.C" and a name
        // without a dot is returned unchanged.
        int ind = fullclass.lastIndexOf('.');
        if (ind < 0)
            return fullclass;
        String sclass = fullclass.substring(ind + 1);
        String spkg = fullclass.substring(0, ind);
        if (spkg.equals("User"))
            spkg = "SQLUser";
        else
            // Replace any internal dots
            spkg = spkg.replace('.','_');
        return spkg + "." + sclass;
    }
    
    /**
     * Convert a tablename to a Cache class.  This is the reverse of what is done in
     * className2tableName.
     * @param table
     * @return a Cache fully qualified class name.
     */
    public static String tableName2className(String table) {
        // Every underscore in the schema becomes a dot, so "a_b.C" gives "a.b.C"; a package whose
        // name itself contains underscores does not map back to the same class name.
        int ind = table.lastIndexOf('.');
        if (ind < 0)
            return table;
        String sclass = table.substring(ind + 1);
        String spkg = table.substring(0, ind);
        if (spkg.equals("SQLUser"))
            spkg = "User";
        else
            // Replace any internal underscores
            spkg = spkg.replace('_','.');
        return spkg + "." + sclass;    
    }
}
