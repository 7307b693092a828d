/*
 * Stand-in for the database server's class definitions: the classes the stand-in knows, read from
 * the definition file classes.def next to this class (its format is described at its top). The
 * object messages, the reflection procedures and the class dictionary are all answered from it.
 *
 * Storage of persistent classes: table <package, '.' replaced by '_'>.<short name> of the
 * namespace's H2 database (Sample.Company -> SAMPLE.COMPANY), made when a session connects:
 * column ID (BIGINT identity, the object id), then per stored property of the class and its supers,
 * in property order: a literal property -> a column of its name; a serial object property -> one
 * column per property of the serial class, named <property>_<serial property>; a reference
 * (cardinality one or parent) -> a BIGINT column of its name holding the referenced id.
 * Relationships of cardinality many/children are not stored: they are the rows of the other class
 * whose inverse column holds this id. A table made before its class was compiled again gets the
 * columns it lacks. A list or array of objects (collection=list|array) is a VARBINARY column of
 * its name holding the collection as Collections.store writes it; a list or array of datatype
 * values is the child table <table>_<Name> that both bindings use (Collections, QuickMessages).
 * A stream property is a column of its name holding its content (StreamObjects).
 *
 * The server's own tool classes (%SYSTEM.OBJ, files, code streams, ...) are read from tools.def
 * (same format; a class already in classes.def is kept). Classes compiled at run time (ClassTools)
 * join the model through add.
 */
package stubs.dbserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassModel {

	public static final String PERSISTENT = "persistent", SERIAL = "serial", REGISTERED = "registered",
			ABSTRACT = "abstract", DATATYPE = "datatype";

	private static ClassModel model;

	private final Map<String, ClassDef> classes = Collections.synchronizedMap(new LinkedHashMap<>());
	/** Tables made so far, per H2 database (keyed by its URL). */
	private final Set<String> tables = ConcurrentHashMap.newKeySet();

	/** The model read from classes.def. */
	public static synchronized ClassModel get() {
		if (model == null) {
			try (InputStream in = ClassModel.class.getResourceAsStream("classes.def")) {
				if (in == null) throw new IllegalStateException("classes.def is missing");
				model = new ClassModel(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read classes.def", e);
			}
			try (InputStream in = ClassModel.class.getResourceAsStream("tools.def")) {
				if (in != null) {
					for (ClassDef c : model.parse(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)), "tools.def")) {
						model.classes.putIfAbsent(c.name, c);
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read tools.def", e);
			}
		}
		return model;
	}

	ClassModel(BufferedReader r) throws IOException {
		for (ClassDef c : parse(r, "classes.def")) classes.put(c.name, c);
	}

	/** The classes of a text in the format of classes.def, not yet part of the model. */
	List<ClassDef> parse(BufferedReader r, String source) throws IOException {
		List<ClassDef> parsed = new ArrayList<>();
		ClassDef c = null;
		String line;
		int n = 0;
		while ((line = r.readLine()) != null) {
			n++;
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			String[] f = line.split("\\s+");
			try {
				switch (f[0]) {
				case "class":
					c = new ClassDef(f[1], f[2], f[3].equals("-") ? List.of() : Arrays.asList(f[3].split(",")), f[4]);
					parsed.add(c);
					break;
				case "prop":
					c.props.add(new Prop(c, f));
					break;
				case "method":
					c.methods.add(new Method(c, f));
					break;
				case "query":
					c.queries.add(new Query(c, f[1], line.substring(line.indexOf(f[1], 5) + f[1].length()).trim()));
					break;
				case "param":
					c.params.put(f[1], f.length > 2 ? f[2] : "");
					break;
				default:
					throw new IllegalArgumentException("unknown keyword " + f[0]);
				}
			} catch (RuntimeException e) {
				throw new IllegalStateException(source + " line " + n + ": " + e.getMessage(), e);
			}
		}
		return parsed;
	}

	/** Puts a class compiled at run time into the model (replacing one of that name). */
	void add(ClassDef c) {
		classes.put(c.name, c);
		tables.removeIf(k -> k.endsWith("|" + c.name));
	}

	void remove(String name) {
		classes.remove(name);
	}

	/** The class of that name, or null. */
	public ClassDef find(String name) {
		return name == null ? null : classes.get(name);
	}

	/** The class of that name; an unknown class is an SQLException with the server's text. */
	public ClassDef cls(String name) throws SQLException {
		ClassDef c = find(name);
		if (c == null) throw new SQLException("Class '" + name + "' does not exist", "42000", 5351);
		return c;
	}

	public Collection<ClassDef> classes() {
		synchronized (classes) {
			return new ArrayList<>(classes.values());
		}
	}

	/** The class whose query procedure is named <class>_<query> (e.g. Sample.Company_Extent), or null. */
	public Query queryProcedure(String procedure) {
		int u = procedure.lastIndexOf('_');
		ClassDef c = u < 0 ? null : find(procedure.substring(0, u));
		return c == null ? null : c.query(procedure.substring(u + 1));
	}

	/** Makes the table of a persistent class (and of its serial and referenced classes) if missing. */
	public void ensureTable(Connection db, ClassDef c) throws SQLException {
		if (!c.isPersistent() || c.name.startsWith("%")) return;
		String key = db.getMetaData().getURL() + "|" + c.name;
		if (tables.contains(key)) return;
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(c.table())
				.append(" (ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY");
		for (String[] col : c.columns()) sql.append(", ").append(col[0]).append(' ').append(col[1]);
		try (Statement s = db.createStatement()) {
			s.execute("CREATE SCHEMA IF NOT EXISTS " + c.schema());
			s.execute(sql.append(')').toString());
			for (String[] col : c.columns()) s.execute("ALTER TABLE " + c.table() + " ADD COLUMN IF NOT EXISTS " + col[0] + " " + col[1]);
		}
		tables.add(key);
	}

	/** SQL type of a literal of that datatype. */
	static String sqlType(String datatype) {
		switch (datatype) {
		case "%Library.Integer": return "BIGINT";
		case "%Library.Boolean": return "BOOLEAN";
		case "%Library.Numeric": return "DECIMAL(30,10)";
		case "%Library.Binary": case "%Library.List": return "VARBINARY";
		default: return "VARCHAR";
		}
	}

	/** A class. */
	public final class ClassDef {
		public final String name, kind, java;
		public final List<String> supers;
		public final List<Prop> props = new ArrayList<>();
		public final List<Method> methods = new ArrayList<>();
		public final List<Query> queries = new ArrayList<>();
		public final Map<String, String> params = new LinkedHashMap<>();

		ClassDef(String name, String kind, List<String> supers, String java) {
			if (!List.of(PERSISTENT, SERIAL, REGISTERED, ABSTRACT, DATATYPE).contains(kind))
				throw new IllegalArgumentException("unknown kind " + kind);
			this.name = name;
			this.kind = kind;
			this.supers = supers;
			this.java = java;
		}

		public boolean isPersistent() {
			return kind.equals(PERSISTENT);
		}

		public boolean isSerial() {
			return kind.equals(SERIAL);
		}

		public boolean isDatatype() {
			return kind.equals(DATATYPE);
		}

		/** The super classes, primary first (unknown names are left out). */
		public List<ClassDef> superClasses() {
			List<ClassDef> r = new ArrayList<>();
			for (String s : supers) if (find(s) != null) r.add(find(s));
			return r;
		}

		/** True when this class is the named class or has it among its supers (%IsA). */
		public boolean isA(String other) {
			if (name.equals(other)) return true;
			for (ClassDef s : superClasses()) if (s.isA(other)) return true;
			return false;
		}

		/** True when the primary super chain reaches the named class (%Extends is wider: isA). */
		public boolean extendsPrimary(String other) {
			ClassDef c = this;
			while (c != null) {
				if (c.name.equals(other)) return true;
				c = c.supers.isEmpty() ? null : find(c.supers.get(0));
			}
			return false;
		}

		/** The Java class of its proxy, e.g. Sample.Company, com.selberix.classes.Dictionary.ClassDefinition. */
		public String javaClass() {
			return isDatatype() ? java : java + "." + shortName();
		}

		public String shortName() {
			return name.substring(name.lastIndexOf('.') + 1);
		}

		public String packageName() {
			int d = name.lastIndexOf('.');
			return d < 0 ? "" : name.substring(0, d);
		}

		public String schema() {
			return packageName().replace('.', '_');
		}

		/** The SQL name of its table, e.g. Sample.Company. */
		public String table() {
			return schema() + "." + shortName();
		}

		/** Properties of the supers (primary first) and then its own; an own one hides an inherited one. */
		public List<Prop> allProperties() {
			Map<String, Prop> r = new LinkedHashMap<>();
			for (ClassDef s : superClasses()) for (Prop p : s.allProperties()) r.putIfAbsent(p.name, p);
			for (Prop p : props) r.put(p.name, p);
			return new ArrayList<>(r.values());
		}

		/** The property of that name, own or inherited, or null. */
		public Prop property(String prop) {
			for (Prop p : allProperties()) if (p.name.equals(prop)) return p;
			return null;
		}

		/** Own and inherited methods, one per name; an own one hides an inherited one. */
		public List<Method> allMethods() {
			Map<String, Method> r = new LinkedHashMap<>();
			for (ClassDef s : superClasses()) for (Method m : s.allMethods()) r.putIfAbsent(m.name, m);
			for (Method m : methods) r.put(m.name, m);
			return new ArrayList<>(r.values());
		}

		public Method method(String m) {
			for (Method x : allMethods()) if (x.name.equals(m)) return x;
			return null;
		}

		public List<Query> allQueries() {
			Map<String, Query> r = new LinkedHashMap<>();
			for (ClassDef s : superClasses()) for (Query q : s.allQueries()) r.putIfAbsent(q.name, q);
			for (Query q : queries) r.put(q.name, q);
			return new ArrayList<>(r.values());
		}

		public Query query(String q) {
			for (Query x : allQueries()) if (x.name.equals(q)) return x;
			return null;
		}

		/** Class parameters, own and inherited. */
		public Map<String, String> allParams() {
			Map<String, String> r = new LinkedHashMap<>();
			for (ClassDef s : superClasses()) r.putAll(s.allParams());
			r.putAll(params);
			return r;
		}

		/** The stored columns after ID: {name, SQL type, property, serial property or null}. */
		public List<String[]> columns() {
			List<String[]> r = new ArrayList<>();
			for (Prop p : allProperties()) {
				if (p.inChildTable()) {
					continue;
				} else if (p.isCollection() || p.isStream()) {
					r.add(new String[] {p.name, p.isStream() && p.typeClass().isA("%Library.CharacterStream") ? "VARCHAR" : "VARBINARY", p.name, null});
				} else if (p.isLiteral()) {
					r.add(new String[] {p.name, sqlType(p.type), p.name, null});
				} else if (p.typeClass() != null && p.typeClass().isSerial()) {
					for (Prop s : p.typeClass().allProperties()) {
						if (s.isLiteral()) r.add(new String[] {p.name + "_" + s.name, sqlType(s.type), p.name, s.name});
					}
				} else if (p.isStored()) {
					r.add(new String[] {p.name, "BIGINT", p.name, null});
				}
			}
			return r;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/** A property. */
	public final class Prop {
		public final ClassDef owner;
		public final String name, type, cardinality, inverse;
		/** "list" or "array" for a collection property, else "". */
		public final String collection;
		public final int ii, jj, kk;
		public final boolean required;

		Prop(ClassDef owner, String[] f) {
			this.owner = owner;
			name = f[1];
			type = f[2];
			ii = Integer.parseInt(f[3]);
			jj = Integer.parseInt(f[4]);
			kk = Integer.parseInt(f[5]);
			Map<String, String> k = new LinkedHashMap<>();
			for (int i = 6; i < f.length; i++) {
				int e = f[i].indexOf('=');
				k.put(f[i].substring(0, e), f[i].substring(e + 1));
			}
			cardinality = k.getOrDefault("cardinality", "");
			inverse = k.getOrDefault("inverse", "");
			collection = k.getOrDefault("collection", "");
			required = "1".equals(k.get("required"));
		}

		public ClassDef typeClass() {
			return find(type);
		}

		/** A datatype value rather than an object. */
		public boolean isLiteral() {
			ClassDef t = typeClass();
			return !isCollection() && (t == null || t.isDatatype());
		}

		/** A stream property: a stream object stored as the content of its column. */
		public boolean isStream() {
			ClassDef t = typeClass();
			return t != null && t.isA("%Library.AbstractStream");
		}

		/** A list or array property: a collection object whose elements are of its type. */
		public boolean isCollection() {
			return !collection.isEmpty();
		}

		/** A list or array of datatype values: the light binding's child table <table>_<Name>. */
		public boolean inChildTable() {
			return isCollection() && collectionClass().endsWith("DataTypes");
		}

		/** The server class of a collection property's value, e.g. %Library.ListOfDataTypes. */
		public String collectionClass() {
			ClassDef t = typeClass();
			return "%Library." + (collection.equals("array") ? "Array" : "List") + "Of"
					+ (t == null || t.isDatatype() ? "DataTypes" : "Objects");
		}

		public boolean isRelationship() {
			return !cardinality.isEmpty();
		}

		/** The relationship side that holds many objects (not stored). */
		public boolean isMany() {
			return cardinality.equals("many") || cardinality.equals("children");
		}

		/** Stored in the owner's row (literals, serial objects, references). */
		public boolean isStored() {
			return !isMany();
		}

		/** The type as the client's reflection reads it: a many side is a relationship object. */
		public String wireType() {
			return isMany() ? "%Library.RelationshipObject" : isCollection() ? collectionClass() : type;
		}

		/** Element type of a relationship object, else "". */
		public String elementType() {
			return isMany() || isCollection() ? type : "";
		}

		public String javaType() {
			if (isMany()) return "com.selberix.classes.RelationshipObject";
			if (isCollection()) return find(collectionClass()).javaClass();
			ClassDef t = typeClass();
			return t == null ? "java.lang.String" : t.javaClass();
		}

		@Override
		public String toString() {
			return owner.name + "." + name;
		}
	}

	/** A method. */
	public final class Method {
		public final ClassDef owner;
		public final String name, returnType;
		public final boolean isStatic, serverOnly;
		public final List<Arg> args = new ArrayList<>();

		Method(ClassDef owner, String[] f) {
			this.owner = owner;
			name = f[1];
			returnType = f[2].equals("-") ? "" : f[2];
			List<String> flags = Arrays.asList(f[3].split(","));
			isStatic = flags.contains("static");
			serverOnly = flags.contains("serveronly");
			for (int i = 4; i < f.length; i++) args.add(new Arg(f[i]));
		}

		public boolean returnsValue() {
			return !returnType.isEmpty();
		}

		public boolean returnsLiteral() {
			ClassDef t = find(returnType);
			return returnsValue() && (t == null || t.isDatatype());
		}

		/** FormalSpec as the dictionary shows it, e.g. "count:%Library.Integer=10,&objects:%Library.Integer". */
		public String formalSpec() {
			StringBuilder b = new StringBuilder();
			for (Arg a : args) {
				if (b.length() > 0) b.append(',');
				b.append(a.byRef ? "&" : "").append(a.name).append(':').append(a.type);
				if (a.defaultValue != null && !a.defaultValue.isEmpty()) b.append('=').append(a.defaultValue);
			}
			return b.toString();
		}
	}

	/** A formal argument. */
	public final class Arg {
		public final String name, type, defaultValue;
		public final boolean byRef;

		Arg(String spec) {
			boolean ref = spec.endsWith("&");
			if (ref) spec = spec.substring(0, spec.length() - 1);
			int c = spec.indexOf(':'), e = spec.indexOf('=');
			name = spec.substring(0, c);
			type = spec.substring(c + 1, e < 0 ? spec.length() : e);
			defaultValue = e < 0 ? null : spec.substring(e + 1);
			byRef = ref;
		}

		public boolean isLiteral() {
			ClassDef t = find(type);
			return t == null || t.isDatatype();
		}

		public String javaType() {
			ClassDef t = find(type);
			return t == null ? "java.lang.String" : t.javaClass();
		}
	}

	/** A class query, run as the stored procedure <class>_<name>. */
	public final class Query {
		public final ClassDef owner;
		public final String name, sql;
		public final int nParams;

		Query(ClassDef owner, String name, String sql) {
			this.owner = owner;
			this.name = name;
			this.sql = sql;
			nParams = (int) sql.chars().filter(ch -> ch == '?').count();
		}

		public String procedure() {
			return owner.name + "_" + name;
		}
	}
}
