/*
 * Rewrites a query buffer in place into a select over every column of a class, and returns that
 * class. When the text starts with SELECT, the keyword is kept. The tokens consumed while finding
 * the class name are replaced by the class's column list, and the rest of the text is copied back.
 * Any other text becomes the where condition of a select on the given class's table.
 */
package com.selberix.cache.quick;

import com.selberix.cache.jdbcutil.ParseUtils;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;

import java.util.StringTokenizer;

public class SQLParser {

	/**
	 * Expand asterisk and find class 
	 */
	public static QuickCacheClass forBulkLoad(StringBuffer sql, Database dbc, String classToPerform) throws CacheException {
		 String tmp = sql.substring(0, sql.length());
	     // Delimiters are returned as tokens, so the remaining text can be appended back
	     // unchanged.
	     StringTokenizer lex = new StringTokenizer(tmp, " ,.\t\n", true);
	     String keyword = lex.nextToken();
	     // The buffer is emptied after its text was copied, because it now receives the rewritten
	     // query.
	     sql.replace(0, sql.length(), "");
	     if (keyword.trim().equalsIgnoreCase("SELECT")) {
	    	 sql.append(keyword).append(' ');
	    	 return replaceColumns(sql, lex, dbc);
	     } else {
	    	 // For example, the condition "id > 5" yields "select <columns> from <table> where id
	    	 // > 5".
	    	 return addSelect(sql, tmp, dbc, classToPerform);
	     }
	}
	
    private static QuickCacheClass replaceColumns(StringBuffer sb,  StringTokenizer lex, Database dbc) throws CacheException {
        String className = ParseUtils.retrieveClassNameFromQuery(lex);
        QuickCacheClass ret = (QuickCacheClass)((QuickDatabase)dbc).getCacheClass(className);
        sb.append(ret.getColumnsSQL());
        while (lex.hasMoreTokens()) {
            sb.append(lex.nextToken());
        }
        return ret;
    }
    
    private static QuickCacheClass addSelect(StringBuffer sb, String condition, Database dbc, String classToPerform)
    		throws CacheException {
    	QuickCacheClass cc = (QuickCacheClass)dbc.getCacheClass(classToPerform);
    	String tableName = QuickCacheClass.className2tableName(classToPerform);
    	String properties = cc.getColumnsSQL();
    	sb.append("select ").append(properties).append(" from ").
    	append(tableName).append(" where ").append(condition);
    	return cc;
    }

}
