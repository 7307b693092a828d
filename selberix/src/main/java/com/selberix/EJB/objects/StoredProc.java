package com.selberix.EJB.objects;

import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.StringHolder;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Calls of the server's stored procedures that the EJB helpers need.
 */
public class StoredProc {

	/**
	 * The server procedure: IN the full server class name, OUT the name of the EJB class
	 * generated for it, OUT its kind: 1 persistent (a remote interface with a home), 2 serial
	 * (a serializable class, no home), 3 none.
	 */
	static final String ejbClassNameString =
		"{ call %Library.EJBStoredProc_getEJBClassName( ? , ? , ? ) }";

	/**
	 * Asks the server for the EJB class generated for cacheClass and its kind. The name comes back
	 * in ejbClass.value and the kind in type.value; for a class with no EJB class the kind is 3.
	 */
	public static void getEJBClassName(Connection con, String cacheClass, StringHolder ejbClass, IntegerHolder type) throws CacheException {
		try {
			// The call has three placeholders. Index 1 is the input, and indexes 2 and 3 are the
			// outputs.
			CallableStatement cs = con.prepareCall(ejbClassNameString);
			try {
				cs.setString(1, cacheClass);
				// Out parameters must be registered before execute, and in the same positions as
				// the placeholders.
				cs.registerOutParameter(2, Types.VARCHAR);
				cs.registerOutParameter(3, Types.INTEGER);
				cs.execute();
				ejbClass.value = cs.getString(2);
				// JDBC getInt returns 0 for an SQL NULL, so a missing kind arrives as 0, outside
				// the range 1 to 3.
				type.value = Integer.valueOf(cs.getInt(3));
			} finally {
				// The statement is closed even when execute or reading an output fails.
				cs.close();
			}
		} catch (SQLException e) {
			// Any SQLException, from prepareCall through close, is rethrown with the class name in
			// its text.
			throw new CacheServerException(e, JDBCAdapter.sqlErrorText("Failed to get the EJB class of " + cacheClass, e));
		}
	}
}
