/*
 * Stand-in for the server's reflection procedures (%Library.CPPStoredProc_*) and class query
 * procedures (<class>_<query>), answered from the class model (ClassModel). The procedures are H2
 * Java functions in the schema "%Library" of each namespace database, with the catalog's
 * SQLCatalog_SQLFields (Catalog) and EJBStoredProc_getEJBClassName (EjbProcs); callText turns the
 * call text the client prepares into the H2 call, and a class query call into the query's SQL.
 *
 * Layouts of the BINARY replies (lists; [status] is int 1):
 * - getSupers: the super class names, primary first; NULL when none.
 * - getClassProperties: [status], then per own property [type][element type or ""][Java type]
 *   [int modifiers: 1 literal][name][int ii][int jj][int kk] (as jdbcutil.FieldIterator reads it).
 * - getClassMethods: [status], then per method, own and inherited: [name][return type][Java return
 *   type][int modifiers][int nArgs], per argument [name][type][Java type][int modifiers][default]
 *   (as jbind.MethodIterator reads it; bits of objects.reflect.CacheModifier).
 * - getClassQueries: [status], then per query [name][procedure][int nParams].
 * - getQueryInfo / getQueryProcInfo: [status][procedure][int nParams]; NULL for an unknown query.
 * - getSerialState: per property of a serial class [name][NULL] (no collections here).
 * An unknown class gives NULL (the client's "class not found"); getJavaPackage gives "code:text".
 */
package stubs.dbserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.dbserver.ClassModel.Arg;
import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Method;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ClassModel.Query;
import stubs.dbserver.WireList.Out;

public final class Reflection {

	static final int LITERAL = 0x01, STATIC = 0x02, SERVER_ONLY = 0x04, DEFAULT_VALUE = 0x08, BY_REFERENCE = 0x10,
			RETURNS_VALUE = 0x20;

	private static final String[][] PROCEDURES = {{"getVersion"}, {"getSupers"}, {"getJavaPackage"},
			{"getClassProperties"}, {"getClassMethods"}, {"getClassQueries"}, {"getQueryProcInfo", "getQueryInfo"},
			{"getQueryInfo"}, {"getClassType"}, {"getSerialState"}, {"getInverse"}};
	private static final Pattern PERCENT_NAME = Pattern.compile("(?<![\\w\"%])%(\\w+)\\.");
	private static final Pattern QUERY_CALL = Pattern.compile("\\s*\\{?\\s*call\\s+([\\w.%]+)\\s*(\\([^)]*\\))?\\s*}?\\s*;?\\s*",
			Pattern.CASE_INSENSITIVE);
	private static final Set<String> INSTALLED = ConcurrentHashMap.newKeySet();

	private Reflection() {
	}

	/**
	 * The text to prepare for a call the client sends: a class query becomes its SQL; a name
	 * %Pkg.Name becomes "%Pkg".Name (the procedures live in schema "%Pkg"). Other text is left.
	 */
	static String callText(Connection db, String text) throws SQLException {
		Matcher m = QUERY_CALL.matcher(text);
		if (m.matches()) {
			Query q = ClassModel.get().queryProcedure(m.group(1));
			if (q != null) {
				ClassModel.get().ensureTable(db, q.owner);
				return q.sql;
			}
		}
		if (text.contains("%Library.")) install(db);
		return PERCENT_NAME.matcher(text).replaceAll("\"%$1\".");
	}

	private static void install(Connection db) throws SQLException {
		String url = db.getMetaData().getURL();
		if (INSTALLED.contains(url)) return;
		try (Statement s = db.createStatement()) {
			s.execute("CREATE SCHEMA IF NOT EXISTS \"%Library\"");
			for (String[] p : PROCEDURES) {
				s.execute("CREATE ALIAS IF NOT EXISTS \"%Library\".CPPSTOREDPROC_" + p[0].toUpperCase() + " FOR '"
						+ Reflection.class.getName() + "." + p[p.length - 1] + "'");
			}
			s.execute("CREATE ALIAS IF NOT EXISTS \"%Library\".SQLCATALOG_SQLFIELDS FOR '" + Catalog.class.getName() + ".sqlFields'");
			s.execute("CREATE ALIAS IF NOT EXISTS \"%Library\".EJBSTOREDPROC_GETEJBCLASSNAME FOR '" + EjbProcs.class.getName()
					+ ".getEJBClassName'");
		}
		INSTALLED.add(url);
	}

	private static ClassDef find(String cls) {
		return ClassModel.get().find(cls);
	}

	public static int getVersion() {
		return 6;
	}

	public static byte[] getSupers(String cls) {
		ClassDef c = find(cls);
		if (c == null || c.supers.isEmpty()) return null;
		Out o = new Out();
		for (String s : c.supers) o.add(s);
		return o.bytes();
	}

	public static String getJavaPackage(String cls) {
		ClassDef c = find(cls);
		if (c == null) return "5351:Class '" + cls + "' does not exist";
		if (!c.isDatatype()) return c.java;
		return c.java.contains(".") ? c.java.substring(0, c.java.lastIndexOf('.')) : "java.lang";
	}

	public static byte[] getClassProperties(String cls, int level) {
		return getClassProperties(cls, level, 0);
	}

	public static byte[] getClassProperties(String cls, int level, int flags) {
		ClassDef c = find(cls);
		if (c == null) return null;
		Out o = new Out().add(1);
		for (Prop p : c.props) {
			o.add(p.wireType()).add(p.elementType()).add(p.javaType()).add(p.isLiteral() ? LITERAL : 0).add(p.name)
					.add(p.ii).add(p.jj).add(p.kk);
		}
		return o.bytes();
	}

	public static byte[] getClassMethods(String cls, int level) {
		return getClassMethods(cls, level, 0);
	}

	public static byte[] getClassMethods(String cls, int level, int flags) {
		ClassDef c = find(cls);
		if (c == null) return null;
		Out o = new Out().add(1);
		for (Method m : c.allMethods()) {
			ClassDef rt = find(m.returnType);
			int mod = (m.isStatic ? STATIC : 0) | (m.serverOnly ? SERVER_ONLY : 0) | (m.returnsValue() ? RETURNS_VALUE : 0)
					| (m.returnsLiteral() ? LITERAL : 0);
			o.add(m.name).add(m.returnType).add(rt == null ? "" : rt.javaClass()).add(mod).add(m.args.size());
			for (Arg a : m.args) {
				int am = (a.byRef ? BY_REFERENCE : 0) | (a.defaultValue != null ? DEFAULT_VALUE : 0) | (a.isLiteral() ? LITERAL : 0);
				o.add(a.name).add(a.type).add(a.javaType()).add(am).add(a.defaultValue == null ? "" : a.defaultValue);
			}
		}
		return o.bytes();
	}

	public static byte[] getClassQueries(String cls, int level) {
		ClassDef c = find(cls);
		if (c == null) return null;
		Out o = new Out().add(1);
		for (Query q : c.allQueries()) o.add(q.name).add(q.owner.name.equals(c.name) ? q.procedure() : c.name + "_" + q.name).add(q.nParams);
		return o.bytes();
	}

	public static byte[] getQueryInfo(String cls, String query) {
		ClassDef c = find(cls);
		Query q = c == null ? null : c.query(query);
		return q == null ? null : new Out().add(1).add(c.name + "_" + q.name).add(q.nParams).bytes();
	}

	public static String getClassType(String cls) {
		ClassDef c = find(cls);
		return c == null ? null : c.kind;
	}

	public static byte[] getSerialState(String cls) {
		ClassDef c = find(cls);
		if (c == null || !c.isSerial()) return null;
		Out o = new Out();
		for (Prop p : c.allProperties()) o.add(p.name).nul();
		return o.bytes();
	}

	public static String getInverse(String cls, String relationship) {
		ClassDef c = find(cls);
		Prop p = c == null ? null : c.property(relationship);
		return p == null ? null : p.inverse;
	}
}
