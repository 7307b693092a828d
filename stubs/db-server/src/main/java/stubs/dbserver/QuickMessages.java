/*
 * Stand-in for the server's side of the light object binding (com.selberix.cache.quick over
 * jdbc.QuickStatement) on one connection: the QUICK_* messages, answered over the same H2 tables
 * and class model (ClassModel) as the full binding (ObjectSession), in the connection's own H2
 * session (so SQL, transactions and both bindings see the same rows); and the rows that
 * %Library.SQLCatalog_SQLFields (Catalog) gives for those tables.
 *
 * The light binding's view of the table of a persistent class (the SQLFields rows, in order):
 *   ID (COLUMN_NUMBER 1); then per stored property, in the order of ClassModel's columns: a literal
 *   -> its column (DATATYPE its type); a reference -> its column (REFERENCE_CLASS the referenced
 *   class), the referenced id; a serial property P -> a hidden column P (REFERENCE_CLASS the serial
 *   class; in a row it is the serial value: [nested list of the serial's field values][class
 *   name]) followed by the columns P_<field>; last the hidden column x__classname (always NULL:
 *   each class has its own table). P and x__classname are also H2 columns, always NULL, so that
 *   the SQL the client builds from these rows runs. Many sides of relationships and
 *   collections of datatype values have no column; a stream or a collection of objects is its
 *   column as the full binding stores it (StreamObjects, Collections).
 * A list or array property C of datatype values (collection=list|array in classes.def) of class K
 *   is the child table <K's table>_C with the rows <K's short name> (COLUMN_NUMBER 0, the parent
 *   id), ID (1, hidden, "<parent id>||<element_key>"), element_key (2), C (3, DATATYPE the element
 *   type); in H2 the columns <K's short name>, element_key (text), C.
 *
 * Layouts chosen where the client leaves them open:
 * - Values (QC QS QN QO Q5 Q6): [int n] then n values for the set columns 1..n, the columns above
 *   after ID. Undefined leaves a column as it is (NULL on create); values past the table's columns
 *   (collections, relationships) and values of the hidden columns are not stored.
 * - QL / Q7 reply: the row, one item per column above. QM [nested: int n, n ids]: the rows of the
 *   ids found, back to back. QC / Q5 reply: [int id]. QN: the new ids, one int each. QX / Q9
 *   ([int 2][element_key][value]) reply: the element key.
 * - QZ / QA reply: per child row a nested list, [element_key][value] for a list,
 *   [ID][element_key][value] for an array, in key order.
 * - By primary key (Q1 Q4 Q5 Q6 Q7 Q8 Q9 QA QE): the key values come as one nested list; the key of
 *   a class table is ID, so a child table is addressed by its parent's ID. Q1 reply [id];
 *   QE [id] reply: the key values [id]. The messages by constraint or index (Q2 Q3) and of
 *   children's keys (QB QD) are not answered (the error "not supported").
 * - The mod-stamp slot (QS QR QC QN QO ...) is read and not used: the stand-in keeps no row versions.
 * - Status 100 (no row): QL, QS, QR, QZ and the by-key messages when the row is not there; QM when
 *   none of the ids is. Object rule errors come back as error statuses with the full binding's
 *   codes and texts: a required property left empty 5659, an invalid literal 7207.
 */
package stubs.dbserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ObjectSession.ObjError;
import stubs.dbserver.WireList.Item;
import stubs.dbserver.WireList.Out;

final class QuickMessages {

	static final String CLASSNAME = "x__classname", KEY = "element_key";

	/** An error of the object rules; Session replies with its code. */
	static final class Failure extends SQLException {
		Failure(int code, String text) {
			super(text, "S1000", code);
		}
	}

	/** A column of the light view of a class table. */
	static final class Col {
		final String name, sqlType, ref;
		final Prop prop, serial;
		final boolean hidden;

		Col(String name, String sqlType, String ref, Prop prop, Prop serial, boolean hidden) {
			this.name = name;
			this.sqlType = sqlType;
			this.ref = ref;
			this.prop = prop;
			this.serial = serial;
			this.hidden = hidden;
		}
	}

	/** What a schema and table name: a class table, or the child table of a collection (coll). */
	private static final class Target {
		ClassDef cls;
		Prop coll;

		String table() {
			return coll == null ? cls.table() : cls.table() + "_" + coll.name;
		}
	}

	private static final Set<String> MADE = ConcurrentHashMap.newKeySet();

	private final Connection db;
	private final ClassModel model = ClassModel.get();

	QuickMessages(Connection db) {
		this.db = db;
	}

	static boolean handles(String type) {
		return type.length() == 2 && type.charAt(0) == 'Q' && "LMSCRNOXKZ1456789AE".indexOf(type.charAt(1)) >= 0;
	}

	/** Answers one message; null means no row (status 100). */
	byte[] handle(String type, WireList l) throws SQLException {
		Target t = target(l.nextString(), l.nextString());
		Out o = new Out();
		switch (type) {
		case "QL": case "QM": case "Q7": {
			List<String> ids = new ArrayList<>();
			if (type.equals("QM")) {
				WireList n = new WireList(l.next().bytes());
				for (int k = n.nextInt(); k > 0; k--) ids.add(n.nextString());
			} else {
				ids.add(type.equals("Q7") ? keys(l) : l.nextString());
			}
			for (String id : ids) row(t.cls, id, o);
			return o.size() == 0 ? null : o.bytes();
		}
		case "QC": case "Q5":
			l.next();
			return o.add(insert(t.cls, values(l))).bytes();
		case "QN":
			l.next();
			for (int n = l.nextInt(); n > 0; n--) o.add(insert(t.cls, values(l)));
			return o.bytes();
		case "QS": case "Q6": {
			String id = type.equals("Q6") ? keys(l) : l.nextString();
			l.next();
			return update(t.cls, id, values(l)) ? o.bytes() : null;
		}
		case "QO":
			l.next();
			for (int n = l.nextInt(); n > 0; n--) {
				String id = l.nextString();
				if (!update(t.cls, id, values(l))) throw new Failure(ObjectSession.NO_ID, "ID '" + id + "' of class " + t.cls.name + " does not exist");
			}
			return o.bytes();
		case "QR": case "Q4":
			return remove(t.cls, type.equals("Q4") ? keys(l) : l.nextString()) ? o.bytes() : null;
		case "Q1": case "QE": {
			String id = type.equals("Q1") ? keys(l) : l.nextString();
			return exists(t.cls, id) ? o.add(id).bytes() : null;
		}
		case "QK": case "Q8":
			clearChildren(t, type.equals("Q8") ? keys(l) : l.nextString());
			return o.bytes();
		case "QX": case "Q9": {
			String parent = type.equals("Q9") ? keys(l) : l.nextString();
			l.next();
			return o.add(insertChild(t, parent, values(l))).bytes();
		}
		case "QZ": case "QA":
			children(t, type.equals("QA") ? keys(l) : l.nextString(), o);
			return o.size() == 0 ? null : o.bytes();
		default:
			throw new SQLException("Message " + type + " is not supported by the stand-in server");
		}
	}

	// ---------------------------------------------------------------- the light view

	private Target target(String schema, String table) throws SQLException {
		for (ClassDef c : model.classes()) {
			if (!c.isPersistent() || c.name.startsWith("%") || !c.schema().equalsIgnoreCase(schema)) continue;
			Target t = new Target();
			t.cls = c;
			if (c.shortName().equalsIgnoreCase(table)) {
				ensure(db, c);
				return t;
			}
			for (Prop p : c.allProperties()) {
				if (p.inChildTable() && (c.shortName() + "_" + p.name).equalsIgnoreCase(table)) {
					t.coll = p;
					ensure(db, c);
					return t;
				}
			}
		}
		throw new Failure(ObjectSession.NO_CLASS, "Table " + schema + "." + table + " not found");
	}

	/** The columns of a class table as the light binding sees them, ID first. */
	static List<Col> columns(ClassDef c) {
		List<Col> r = new ArrayList<>();
		r.add(new Col("ID", "BIGINT", null, null, null, false));
		String serial = null;
		for (String[] col : c.columns()) {
			Prop p = c.property(col[2]);
			if (col[3] != null && !col[2].equals(serial)) r.add(new Col(p.name, "VARBINARY", p.type, p, null, true));
			serial = col[3] == null ? null : col[2];
			Prop sp = col[3] == null ? null : p.typeClass().property(col[3]);
			r.add(new Col(col[0], col[1], p.isLiteral() || sp != null || p.isCollection() || p.isStream() ? null : p.type, p, sp, false));
		}
		r.add(new Col(CLASSNAME, "VARCHAR", null, null, null, true));
		return r;
	}

	/**
	 * The rows of SQLFields for a table of the class model: FIELD_NAME, COLUMN_NUMBER, HIDDEN,
	 * COLLECTION_TYPE, REFERENCE_CLASS, DATATYPE, ELEMENT_TYPE; null for other tables. The tables
	 * are made here, as the client goes on to query them in SQL.
	 */
	static List<Object[]> fields(Connection db, String table) throws SQLException {
		int dot = table.lastIndexOf('.');
		if (dot < 0) return null;
		String schema = table.substring(0, dot), name = table.substring(dot + 1);
		for (ClassDef c : ClassModel.get().classes()) {
			if (!c.isPersistent() || c.name.startsWith("%") || !c.schema().equalsIgnoreCase(schema)) continue;
			List<Object[]> r = new ArrayList<>();
			ensure(db, c);
			if (c.shortName().equalsIgnoreCase(name)) {
				int n = 1;
				for (Col col : columns(c)) {
					String datatype = col.serial != null ? col.serial.type : col.prop != null && col.prop.isLiteral() ? col.prop.type : null;
					r.add(new Object[] {col.name, n++, col.hidden ? "YES" : "NO", null, col.ref, datatype, null});
				}
				return r;
			}
			for (Prop p : c.allProperties()) {
				if (!p.inChildTable() || !(c.shortName() + "_" + p.name).equalsIgnoreCase(name)) continue;
				r.add(new Object[] {c.shortName(), 0, "NO", null, c.name, null, null});
				r.add(new Object[] {"ID", 1, "YES", null, null, null, null});
				r.add(new Object[] {KEY, 2, "NO", null, null, "%Library.String", null});
				r.add(new Object[] {p.name, 3, "NO", p.collection.toUpperCase(), null, p.type, "DATATYPE"});
				return r;
			}
		}
		return null;
	}

	/** Makes the class table with the light view's extra columns, and its child tables. */
	static void ensure(Connection db, ClassDef c) throws SQLException {
		ClassModel.get().ensureTable(db, c);
		String key = db.getMetaData().getURL() + "|" + c.name;
		if (MADE.contains(key)) return;
		try (Statement s = db.createStatement()) {
			for (Col col : columns(c)) {
				if (col.hidden) s.execute("ALTER TABLE " + c.table() + " ADD COLUMN IF NOT EXISTS " + col.name + " " + col.sqlType);
			}
			for (Prop p : c.allProperties()) {
				if (!p.inChildTable()) continue;
				s.execute("CREATE TABLE IF NOT EXISTS " + c.table() + "_" + p.name + " (" + c.shortName() + " BIGINT, " + KEY
						+ " VARCHAR, " + p.name + " " + ClassModel.sqlType(p.type) + ", PRIMARY KEY (" + c.shortName() + ", " + KEY + "))");
			}
		}
		MADE.add(key);
	}

	// ---------------------------------------------------------------- rows

	private static long id(String id) throws SQLException {
		try {
			return Long.parseLong(id == null ? "" : id.trim());
		} catch (NumberFormatException e) {
			throw new Failure(ObjectSession.NO_ID, "ID '" + id + "' is not valid");
		}
	}

	/** The id named by a nested list of key values (the key of a class table is ID). */
	private static String keys(WireList l) {
		List<Item> k = WireList.items(l.next().bytes());
		return k.isEmpty() ? null : k.get(0).str();
	}

	private void row(ClassDef c, String id, Out o) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement("SELECT * FROM " + c.table() + " WHERE ID = ?")) {
			ps.setLong(1, id(id));
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) return;
				for (Col col : columns(c)) {
					if (col.name.equals("ID") || col.ref != null && !col.hidden) {
						o.add(rs.getString(col.name));
					} else if (col.hidden && col.prop != null) {
						Out fields = new Out();
						for (Prop sp : col.prop.typeClass().allProperties()) fields.add(rs.getObject(col.name + "_" + sp.name));
						o.add(new Out().add(fields).add(col.prop.type));
					} else {
						o.add(rs.getObject(col.name));
					}
				}
			}
		}
	}

	private boolean exists(ClassDef c, String id) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement("SELECT COUNT(*) FROM " + c.table() + " WHERE ID = ?")) {
			ps.setLong(1, id(id));
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getLong(1) > 0;
			}
		}
	}

	/** [int n] and n values. */
	private static List<Item> values(WireList l) {
		List<Item> r = new ArrayList<>();
		for (int n = l.nextInt(); n > 0; n--) r.add(l.next());
		return r;
	}

	/** The defined values by column, as stored, after the rules of their properties. */
	private Map<String, Object> columnValues(ClassDef c, List<Item> values, boolean create) throws SQLException {
		List<Col> cols = columns(c);
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < values.size() && i + 1 < cols.size(); i++) {
			Col col = cols.get(i + 1);
			Item it = values.get(i);
			if (col.hidden || it.type == WireList.UNDEFINED) continue;
			r.put(col.name, col.ref != null ? (it.isNull() ? null : id(it.str())) : literal(col.serial != null ? col.serial : col.prop, it));
		}
		for (Col col : cols) {
			Prop p = col.serial != null ? col.serial : col.prop;
			if (p != null && p.required && (create || r.containsKey(col.name)) && (r.get(col.name) == null || "".equals(r.get(col.name)))) {
				throw new Failure(ObjectSession.REQUIRED, "Property '" + p.owner.name + "::" + p.name + "' required");
			}
		}
		return r;
	}

	/** A literal as its datatype stores it (as the full binding, ObjectSession.normalize); an invalid value is a validation error. */
	private static Object literal(Prop p, Item it) throws SQLException {
		boolean binary = p.type.equals("%Library.Binary") || p.type.equals("%Library.List");
		try {
			return ObjectSession.normalize(p, binary ? it.bytes() : it.value());
		} catch (ObjError e) {
			throw new Failure(e.code, e.getMessage());
		}
	}
	private long insert(ClassDef c, List<Item> values) throws SQLException {
		Map<String, Object> v = columnValues(c, values, true);
		String sql = v.isEmpty() ? "INSERT INTO " + c.table() + " DEFAULT VALUES"
				: "INSERT INTO " + c.table() + " (" + String.join(", ", v.keySet()) + ") VALUES (" + "?, ".repeat(v.size() - 1) + "?)";
		try (PreparedStatement ps = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			int i = 1;
			for (Object x : v.values()) ps.setObject(i++, x);
			ps.executeUpdate();
			try (ResultSet k = ps.getGeneratedKeys()) {
				k.next();
				return k.getLong(1);
			}
		}
	}

	private boolean update(ClassDef c, String id, List<Item> values) throws SQLException {
		Map<String, Object> v = columnValues(c, values, false);
		if (v.isEmpty()) return exists(c, id);
		try (PreparedStatement ps = db.prepareStatement("UPDATE " + c.table() + " SET " + String.join(" = ?, ", v.keySet()) + " = ? WHERE ID = ?")) {
			int i = 1;
			for (Object x : v.values()) ps.setObject(i++, x);
			ps.setLong(i, id(id));
			return ps.executeUpdate() > 0;
		}
	}

	private boolean remove(ClassDef c, String id) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement("DELETE FROM " + c.table() + " WHERE ID = ?")) {
			ps.setLong(1, id(id));
			if (ps.executeUpdate() == 0) return false;
		}
		Target t = new Target();
		t.cls = c;
		for (Prop p : c.allProperties()) {
			t.coll = p;
			if (p.inChildTable()) clearChildren(t, id);
		}
		return true;
	}

	// ---------------------------------------------------------------- child tables

	private Target child(Target t) throws SQLException {
		if (t.coll == null) throw new Failure(ObjectSession.NO_CLASS, "Table " + t.table() + " is not a child table");
		return t;
	}

	private void clearChildren(Target t, String parent) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement("DELETE FROM " + child(t).table() + " WHERE " + t.cls.shortName() + " = ?")) {
			ps.setLong(1, id(parent));
			ps.executeUpdate();
		}
	}

	/** A row of [element_key][value] (the key column comes first, see fields). */
	private Object insertChild(Target t, String parent, List<Item> values) throws SQLException {
		if (values.size() != 2 || values.get(0).isNull()) throw new Failure(ObjectSession.NOT_VALID, "A row of " + t.table() + " is [key][value]");
		Item key = values.get(0);
		try (PreparedStatement ps = db.prepareStatement("MERGE INTO " + child(t).table() + " (" + t.cls.shortName() + ", " + KEY + ", "
				+ t.coll.name + ") KEY (" + t.cls.shortName() + ", " + KEY + ") VALUES (?, ?, ?)")) {
			ps.setLong(1, id(parent));
			ps.setString(2, key.str());
			ps.setObject(3, literal(t.coll, values.get(1)));
			ps.executeUpdate();
		}
		return key.value();
	}

	private void children(Target t, String parent, Out o) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement("SELECT " + KEY + ", " + child(t).coll.name + " FROM " + t.table() + " WHERE "
				+ t.cls.shortName() + " = ? ORDER BY LENGTH(" + KEY + "), " + KEY)) {
			ps.setLong(1, id(parent));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Out r = new Out();
					if (t.coll.collection.equals("array")) r.add(parent + "||" + rs.getString(1));
					o.add(r.add(rs.getString(1)).add(rs.getObject(2)));
				}
			}
		}
	}
}
