package com.selberix.objects.reflect;

import com.selberix.objects.CacheException;

/**
 * A class query of a server class, run as a stored procedure.
 */
public interface CacheQueryInfo {

	/**
	 * How many parameters the class query declares as a stored procedure.
	 */
	int getNumberOfParameters() throws CacheException;

	/**
	 * The callable SQL text that runs the query with nParams parameters ("?" markers).
	 */
	String getStatement(int nParams) throws CacheException;
}
