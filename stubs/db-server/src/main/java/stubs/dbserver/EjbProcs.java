/*
 * Stands in for the server procedure %Library.EJBStoredProc_getEJBClassName, which tells the EJB
 * helpers (com.selberix.EJB.objects.StoredProc) which EJB class was generated for a server class:
 * IN the full server class name, OUT the EJB class name, OUT its kind (1 persistent: a remote
 * interface with a home; 2 serial: a serializable class; 3 none, with an empty name).
 *
 * The EJB class of a server class is "<Java package>.ejb.<short class name>"; the Java package is
 * the server package. The kinds come from a small table of the sample classes; once the stand-in
 * has a class model, kind() and javaPackage() read the class's kind and Java package from it.
 *
 * The procedure is an H2 alias of the same (quoted) name, created on the first call; as for the
 * other calls with OUT parameters, it returns an ARRAY of the parameters' values in order.
 */
package stubs.dbserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

public final class EjbProcs {

	static final String NAME = "%Library.EJBStoredProc_getEJBClassName";

	static final int PERSISTENT = 1, SERIAL = 2, NONE = 3;

	private static final Map<String, Integer> KINDS = Map.of("Sample.Company", PERSISTENT, "Sample.Person", PERSISTENT,
			"Sample.Employee", PERSISTENT, "Sample.Address", SERIAL);

	private EjbProcs() {
	}

	/** The procedure part of a call ("name( ? , ... )") as H2 runs it: this procedure's name quoted. */
	static String call(Connection db, String proc) throws SQLException {
		if (!proc.startsWith(NAME + "(") && !proc.startsWith(NAME + " ") && !proc.equals(NAME)) return proc;
		try (Statement s = db.createStatement()) {
			s.execute("CREATE ALIAS IF NOT EXISTS \"" + NAME + "\" FOR '" + EjbProcs.class.getName() + ".getEJBClassName'");
		}
		return "\"" + NAME + "\"" + proc.substring(NAME.length());
	}

	/** The procedure: the values of its three parameters after the call. */
	public static String[] getEJBClassName(String cacheClass, String ejbClass, String kind) {
		int k = kind(cacheClass);
		if (k == NONE) return new String[] { cacheClass, "", String.valueOf(NONE) };
		String shortName = cacheClass.substring(cacheClass.lastIndexOf('.') + 1);
		return new String[] { cacheClass, javaPackage(cacheClass) + ".ejb." + shortName, String.valueOf(k) };
	}

	private static int kind(String cacheClass) {
		Integer k = cacheClass == null ? null : KINDS.get(cacheClass);
		return k == null ? NONE : k;
	}

	private static String javaPackage(String cacheClass) {
		return cacheClass.substring(0, cacheClass.lastIndexOf('.'));
	}
}
