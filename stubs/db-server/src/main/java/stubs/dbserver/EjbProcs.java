/*
 * Stands in for the server procedure %Library.EJBStoredProc_getEJBClassName, which tells the EJB
 * helpers (com.selberix.EJB.objects.StoredProc) which EJB class was generated for a server class:
 * IN the full server class name, OUT the EJB class name, OUT its kind (1 persistent: a remote
 * interface with a home; 2 serial: a serializable class; 3 none, with an empty name).
 *
 * The EJB class of a server class is "<Java package>.ejb.<short class name>"; the kind and the
 * Java package of its proxy are read from the stand-in's class model (ClassModel); a class the
 * model does not know, or one neither persistent nor serial, has none.
 *
 * The procedure is the H2 alias EJBSTOREDPROC_GETEJBCLASSNAME in the schema "%Library", made with
 * the reflection procedures (Reflection.callText); as for the other calls with OUT parameters, it
 * returns an ARRAY of the parameters' values in order.
 */
package stubs.dbserver;

public final class EjbProcs {

	static final int PERSISTENT = 1, SERIAL = 2, NONE = 3;

	private EjbProcs() {
	}

	/** The procedure: the values of its three parameters after the call. */
	public static String[] getEJBClassName(String cacheClass, String ejbClass, String kind) {
		ClassModel.ClassDef c = cacheClass == null ? null : ClassModel.get().find(cacheClass);
		int k = c == null ? NONE : c.isPersistent() ? PERSISTENT : c.isSerial() ? SERIAL : NONE;
		if (k == NONE) return new String[] { cacheClass, "", String.valueOf(NONE) };
		return new String[] { cacheClass, c.java + ".ejb." + c.shortName(), String.valueOf(k) };
	}
}
