/*
 * Stand-in for the server's Java projection generator (what %SYSTEM.OBJ ExportJava writes): the
 * source of a plain Java proxy of a class, computed from its model (ClassModel), in the style of
 * the binding's generated proxies: CACHE_CLASS_NAME, the ii/jj/kk slots of its own properties,
 * constructors, open/delete/exists for persistent classes, the class checks, a check<P>Valid,
 * getter and setter per own property, and a wrapper per method that the Java super class does not
 * have (own methods and those of secondary supers; '%' and server-only methods are left out).
 * By-reference arguments are passed by value (their new values are not read back).
 */
package stubs.dbserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.dbserver.ClassModel.Arg;
import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Method;
import stubs.dbserver.ClassModel.Prop;

final class Projection {

	private Projection() {
	}

	/** The file name of the projection relative to the target directory, e.g. Sample/Company.java. */
	static String fileName(ClassDef c) {
		return c.javaClass().replace('.', '/') + ".java";
	}

	static String java(ClassModel model, ClassDef c) {
		String name = c.shortName();
		ClassDef primary = c.superClasses().isEmpty() ? null : c.superClasses().get(0);
		String sup = primary == null ? "com.selberix.classes.RegisteredObject" : primary.javaClass();
		StringBuilder b = new StringBuilder();
		b.append("package ").append(c.java).append(";\n\n");
		for (String i : List.of("com.selberix.cache.CacheObject", "com.selberix.cache.Dataholder", "com.selberix.cache.SysDatabase",
				"com.selberix.objects.CacheException", "com.selberix.objects.Database", "com.selberix.objects.Id",
				"com.selberix.objects.Oid", "com.selberix.objects.reflect.CacheClass")) {
			b.append("import ").append(i).append(";\n");
		}
		b.append("\n/** Java projection of the server class ").append(c.name).append(". */\n");
		b.append("public class ").append(name).append(" extends ").append(sup).append("\n{\n");
		b.append("\tprivate static String CACHE_CLASS_NAME = \"").append(c.name).append("\";\n\n");
		for (Prop p : c.props) {
			b.append("\tprivate static int\n\t  ii_").append(p.name).append(" = ").append(p.ii).append(",\n\t  jj_")
					.append(p.name).append(" = ").append(p.jj).append(",\n\t  kk_").append(p.name).append(" = ").append(p.kk).append(";\n\n");
		}
		b.append("\tpublic ").append(name).append("(CacheObject obj) throws CacheException {\n\t\tsuper(obj);\n\t}\n\n");
		if (!c.kind.equals(ClassModel.ABSTRACT)) {
			b.append("\tpublic ").append(name).append("(Database db) throws CacheException {\n")
					.append("\t\tsuper(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));\n\t}\n\n");
		}
		if (c.isPersistent()) {
			b.append("\tpublic static com.selberix.classes.RegisteredObject _open(Database db, Id id) throws CacheException {\n")
					.append("\t\treturn (com.selberix.classes.RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();\n\t}\n\n");
			b.append("\tpublic static com.selberix.classes.RegisteredObject _open(Database db, Oid oid) throws CacheException {\n")
					.append("\t\treturn (com.selberix.classes.RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();\n\t}\n\n");
			b.append("\tpublic static void delete(Database db, Id id) throws CacheException {\n")
					.append("\t\t((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);\n\t}\n\n");
			b.append("\tpublic static boolean exists(Database db, Id id) throws CacheException {\n")
					.append("\t\treturn ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);\n\t}\n\n");
		}
		b.append("\tpublic static String getCacheClassName() {\n\t\treturn CACHE_CLASS_NAME;\n\t}\n\n");
		b.append("\tpublic CacheClass getCacheClass() throws CacheException {\n\t\treturn mInternal.getCacheClass();\n\t}\n\n");
		b.append("\tpublic static void checkAllFieldsValid(Database db) throws CacheException {\n")
				.append("\t\tcheckAllFieldsValid(db, CACHE_CLASS_NAME, ").append(name).append(".class);\n\t}\n\n");
		b.append("\tpublic static void checkAllMethods(Database db) throws CacheException {\n")
				.append("\t\tcheckAllMethods(db, CACHE_CLASS_NAME, ").append(name).append(".class);\n\t}\n");
		for (Prop p : c.props) property(b, p);
		Set<String> inherited = new HashSet<>();
		if (primary != null) for (Method m : primary.allMethods()) inherited.add(m.name);
		for (Method m : c.allMethods()) {
			if (!inherited.contains(m.name) && !m.serverOnly && m.name.matches("[A-Za-z]\\w*")) method(model, b, m);
		}
		return b.append("}\n").toString();
	}

	private static void property(StringBuilder b, Prop p) {
		String slots = "ii_" + p.name + ", jj_" + p.name;
		String type = p.javaType();
		boolean literal = p.isLiteral() && p.collection.isEmpty();
		b.append("\n\tpublic static void check").append(p.name).append("Valid(Database db) throws CacheException {\n")
				.append("\t\tcheckZobjValid(db, CACHE_CLASS_NAME, \"").append(p.name).append("\", ").append(slots)
				.append(", kk_").append(p.name).append(");\n\t}\n\n");
		b.append("\tpublic ").append(type).append(" get").append(p.name).append("() throws CacheException {\n");
		if (literal) {
			b.append("\t\treturn mInternal.getProperty(").append(slots).append(", 0, \"").append(p.name).append("\").")
					.append(getter(type)).append("();\n\t}\n\n");
		} else {
			b.append("\t\tCacheObject cobj = mInternal.getProperty(").append(slots).append(", 1, \"").append(p.name)
					.append("\").getCacheObject();\n\t\treturn cobj == null ? null : (").append(type)
					.append(") cobj.newJavaInstance();\n\t}\n\n");
		}
		b.append("\tpublic void set").append(p.name).append("(").append(type).append(" value) throws CacheException {\n")
				.append("\t\tmInternal.setProperty(").append(slots).append(", kk_").append(p.name).append(", ")
				.append(literal ? 0 : 1).append(", \"").append(p.name).append("\", new Dataholder(value));\n\t}\n");
	}

	private static void method(ClassModel model, StringBuilder b, Method m) {
		ClassDef ret = model.find(m.returnType);
		boolean status = m.returnType.equals("%Library.Status");
		String type = !m.returnsValue() || status ? "void" : ret == null ? "java.lang.String" : ret.javaClass();
		b.append("\n\tpublic ").append(m.isStatic ? "static " : "").append(type).append(' ').append(m.name).append('(');
		StringBuilder params = new StringBuilder(m.isStatic ? "Database db" : "");
		for (Arg a : m.args) params.append(params.length() > 0 ? ", " : "").append(a.javaType()).append(' ').append(a.name);
		b.append(params).append(") throws CacheException {\n\t\tDataholder[] in = new Dataholder[").append(m.args.size()).append("];\n");
		for (int i = 0; i < m.args.size(); i++) {
			b.append("\t\tin[").append(i).append("] = new Dataholder(").append(m.args.get(i).name).append(");\n");
		}
		String call = m.isStatic ? "db.runClassMethod(CACHE_CLASS_NAME, \"" + m.name + "\", in, " : "mInternal.runInstanceMethod(\"" + m.name + "\", in, ";
		if (!m.returnsValue()) {
			b.append("\t\t").append(call).append("3);\n");
		} else if (status) {
			b.append("\t\t").append(m.isStatic ? "db" : "getDatabase()").append(".parseStatus(").append(call).append("0));\n");
		} else if (m.returnsLiteral()) {
			b.append("\t\treturn ").append(call).append("0).").append(getter(type)).append("();\n");
		} else {
			b.append("\t\tCacheObject cobj = ").append(call).append("0).getCacheObject();\n\t\treturn cobj == null ? null : (")
					.append(type).append(") cobj.newJavaInstance();\n");
		}
		b.append("\t}\n");
	}

	/** The Dataholder getter of a literal's Java type. */
	private static String getter(String javaType) {
		switch (javaType) {
		case "java.lang.Integer": return "getInteger";
		case "java.lang.Long": return "getLong";
		case "java.lang.Boolean": return "getBoolean";
		case "java.lang.Double": return "getDouble";
		case "java.math.BigDecimal": return "getBigDecimal";
		case "byte[]": return "getBinary";
		case "com.selberix.objects.SList": return "getSList";
		case "com.selberix.objects.StatusCode": return "getStatusCode";
		case "java.sql.Date": return "getDate";
		case "java.sql.Time": return "getTime";
		case "java.sql.Timestamp": return "getTimestamp";
		default: return "getString";
		}
	}
}
