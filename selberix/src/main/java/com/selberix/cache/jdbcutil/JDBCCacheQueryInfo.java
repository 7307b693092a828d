package com.selberix.cache.jdbcutil;

import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.reflect.CacheQueryInfo;

import java.sql.SQLException;

/**
 * Describes a class query: the stored procedure that runs it and its number of parameters. It
 * comes either from a triple of the class queries reply, or from the query info stored procedure
 * (JDBCAdapter.getQueryProcInfo) for a single query.
 * <p>
 * Layout of the query info reply, a list:
 * <pre>
 *   [status]                 wrapped item; int 1 is OK, any other value is an error status
 *   [string procedure name]  the SQL name of the stored procedure, e.g. "Sample.Company_Extent"
 *   [int nParams]            number of query parameters
 * </pre>
 */
public class JDBCCacheQueryInfo implements CacheQueryInfo {

	private final String mProcName;
	private final int mNumberOfParameters;

	/**
	 * Only impl, the stored procedure name, and nParams are kept; no server call is made.
	 */
	public JDBCCacheQueryInfo(SysDatabase db, JDBCCacheClass cls, String name, String impl,
			int nParams) {
		mProcName = impl;
		mNumberOfParameters = nParams;
	}

	/**
	 * Asks the server for the query; an unknown query or an error status throws.
	 */
	public JDBCCacheQueryInfo(SysDatabase db, JDBCAdapter a, JDBCCacheClass cls, String name)
			throws CacheException {
		// A null reply means the server does not know this query in the class.
		byte[] info = a.getQueryProcInfo(cls.getName(), name);
		if (info == null) {
			throw new CacheServerException("Query " + name + " not found in class " + cls.getName());
		}
		try {
			Object sysList = SysListProxy.createSysList(info);
			// Items are read in order, so the status must be consumed before the name and count;
			// an error status throws before either field is set.
			db.parseStatus(new Dataholder(4096, SysListProxy.getWrappedItem(sysList)));
			mProcName = SysListProxy.getString(sysList);
			mNumberOfParameters = SysListProxy.getInteger(sysList);
		} catch (SQLException e) {
			throw new CacheException(e, "Failed to get query " + name + " of class " + cls.getName());
		}
	}

	public int getNumberOfParameters() {
		return mNumberOfParameters;
	}

	/**
	 * The call text with nParams parameter markers, e.g. "{ call Sample.Company_Extent ( ) }".
	 */
	public String getStatement(int nParams) {
		// The marker count comes from the argument, not the stored parameter count.
		return Dataholder.makeQueryStatement(mProcName, nParams);
	}
}
