/*
 * Stand-in for the server's collection objects: the values of list and array properties
 * (%Library.ListOfDataTypes, ArrayOfDataTypes, ListOfObjects, ArrayOfObjects) with their instance
 * methods, the bulk collection messages M1..M8 and open by query (M9), whose result is a
 * %Library.ListOfObjects. Lists are kept in ObjectSession.Obj.items (data types) or .elements
 * (objects), arrays in .keyed, sorted as the server sorts subscripts: canonical numbers first, in
 * numeric order, then the other keys as strings.
 *
 * Layouts chosen where the client leaves them open (they match classes.ListBuffer and ArrayBuffer):
 * - M1 [oref][from][to] -> [nested list of the elements from..to] (positions from 1).
 * - M2 [oref][key][size][back] -> [nested block]; M4 (after the context) -> [nested [nested block]
 *   [nested class names]] and the reply tail. A block is [int flags: 1 starts at the first key,
 *   2 ends at the last key] then key and value of at most size elements, starting back elements
 *   before the first key equal to or after key ("" = the first key); M4 values are int orefs
 *   (0 for none, class name "").
 * - M3 (after the context) [oref][from][to] -> [nested [nested int orefs][nested class names]],
 *   empty when nothing is at from; then the reply tail.
 * - M5 [oref][n][n values], M6 [oref][n][n x (value, key)]: appended / set; empty reply.
 * - M7 [oref][n][n orefs], M8 [oref][n][n x (oref, key)]: int 1 then the reply tail.
 * - M9 [class][SQL][n][n values]: the query's first column holds the ids; %ID is the ID column.
 * - Stored form of a list or array of objects (the VARBINARY column of its property): a list, per
 *   list element its value, per array element key then value; an object element is a nested list
 *   [id][class]. A list or array of data types is the child table <table>_<Name> that the light
 *   binding also uses (QuickMessages): parent id, element_key (a list's: the position from 1), value.
 */
package stubs.dbserver;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ObjectSession.Call;
import stubs.dbserver.ObjectSession.Obj;
import stubs.dbserver.ObjectSession.ObjError;
import stubs.dbserver.WireList.Item;
import stubs.dbserver.WireList.Out;

final class Collections {

	/** Order of array keys. */
	static final Comparator<String> KEYS = (a, b) -> {
		BigDecimal x = number(a), y = number(b);
		if (x != null && y != null) return x.compareTo(y);
		return x != null ? -1 : y != null ? 1 : a.compareTo(b);
	};

	private final ObjectSession s;

	Collections(ObjectSession s) {
		this.s = s;
	}

	private static BigDecimal number(String k) {
		try {
			BigDecimal d = new BigDecimal(k);
			return d.stripTrailingZeros().toPlainString().equals(k) ? d : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Gives a new object of a collection class its storage. */
	static void init(Obj o) {
		if (o.cls.isA("%Library.ListOfDataTypes")) o.items = new ArrayList<>();
		else if (o.cls.isA("%Library.ArrayOfDataTypes")) o.keyed = new TreeMap<>(KEYS);
	}

	/** A list or array object (not a relationship). */
	static boolean isCollection(Obj o) {
		return o.items != null || o.keyed != null || o.cls.name.equals("%Library.ListOfObjects");
	}

	private static boolean objects(Obj o) {
		return o.cls.isA("%Library.ListOfObjects") || o.cls.isA("%Library.ArrayOfObjects");
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Obj o) {
		return o.items != null ? o.items : (List<Object>) (List<?>) o.elements;
	}

	// ---------------------------------------------------------------- properties and storage

	/** The collection object of a property of the owner from its stored form (null: empty) or child table. */
	Obj make(Obj owner, Prop p, byte[] stored) throws ObjError, SQLException {
		Obj c = s.newObj(s.model().find(p.collectionClass()));
		c.values.put("ElementType", p.type);
		if (p.inChildTable() && owner.id != null) {
			QuickMessages.ensure(s.db(), owner.cls);
			try (PreparedStatement ps = s.db().prepareStatement("SELECT " + QuickMessages.KEY + ", " + p.name + " FROM " + owner.cls.table() + "_"
					+ p.name + " WHERE " + owner.cls.shortName() + " = ? ORDER BY LENGTH(" + QuickMessages.KEY + "), " + QuickMessages.KEY)) {
				ps.setLong(1, Long.parseLong(owner.id));
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						if (c.keyed != null) c.keyed.put(rs.getString(1), rs.getObject(2));
						else c.items.add(rs.getObject(2));
					}
				}
			}
		}
		if (stored == null) return c;
		List<Item> it = WireList.items(stored);
		boolean objs = objects(c);
		for (int i = 0; i < it.size(); i++) {
			if (c.keyed != null) {
				String k = it.get(i++).str();
				c.keyed.put(k, objs ? stored(it.get(i)) : it.get(i).value());
			} else {
				list(c).add(objs ? stored(it.get(i)) : it.get(i).value());
			}
		}
		return c;
	}

	private Obj stored(Item it) throws ObjError, SQLException {
		if (it.isNull() || it.bytes().length == 0) return null;
		List<Item> oid = WireList.items(it.bytes());
		return s.openId(s.model().find(oid.get(1).str()), oid.get(0).str());
	}

	/** The stored form of a collection object. */
	static byte[] store(Obj c) {
		Out o = new Out();
		if (c.keyed != null) {
			for (Map.Entry<String, Object> e : c.keyed.entrySet()) o.add(e.getKey()).add(storedValue(e.getValue()));
		} else {
			for (Object v : list(c)) o.add(storedValue(v));
		}
		return o.bytes();
	}

	private static Object storedValue(Object v) {
		if (!(v instanceof Obj)) return v;
		Obj x = (Obj) v;
		return x.id == null ? null : new Out().add(x.id).add(x.cls.name).bytes();
	}

	/** Writes the loaded lists and arrays of data types of a saved object into their child tables. */
	void storeRows(Obj owner) throws ObjError, SQLException {
		ClassDef k = owner.cls;
		for (Prop p : k.allProperties()) {
			Object v = owner.values.get(p.name);
			if (!p.inChildTable() || !(v instanceof Obj)) continue;
			deleteRows(s.db(), k, p, owner.id);
			Obj c = (Obj) v;
			try (PreparedStatement ps = s.db().prepareStatement("INSERT INTO " + k.table() + "_" + p.name + " (" + k.shortName() + ", "
					+ QuickMessages.KEY + ", " + p.name + ") VALUES (?, ?, ?)")) {
				if (c.keyed != null) {
					for (Map.Entry<String, Object> e : c.keyed.entrySet()) row(ps, owner.id, e.getKey(), ObjectSession.normalize(p, e.getValue()));
				} else {
					for (int i = 0; i < c.items.size(); i++) row(ps, owner.id, String.valueOf(i + 1), ObjectSession.normalize(p, c.items.get(i)));
				}
			}
		}
	}

	private static void row(PreparedStatement ps, String parent, String key, Object value) throws SQLException {
		ps.setLong(1, Long.parseLong(parent));
		ps.setString(2, key);
		ps.setObject(3, value);
		ps.executeUpdate();
	}

	/** Deletes the child rows of an object's lists and arrays of data types (id null: of all objects of the class). */
	static void deleteRows(Connection db, ClassDef c, String id) throws SQLException {
		for (Prop p : c.allProperties()) if (p.inChildTable()) deleteRows(db, c, p, id);
	}

	private static void deleteRows(Connection db, ClassDef c, Prop p, String id) throws SQLException {
		QuickMessages.ensure(db, c);
		try (PreparedStatement ps = db.prepareStatement("DELETE FROM " + c.table() + "_" + p.name + (id == null ? "" : " WHERE " + c.shortName() + " = ?"))) {
			if (id != null) ps.setLong(1, Long.parseLong(id));
			ps.executeUpdate();
		}
	}

	/** The element objects of a collection, to be saved before it. */
	static List<Obj> elementObjects(Obj c) {
		List<Obj> r = new ArrayList<>();
		for (Object v : c.keyed != null ? c.keyed.values() : list(c)) if (v instanceof Obj) r.add((Obj) v);
		return r;
	}

	// ---------------------------------------------------------------- instance methods

	/** An instance method of a list or array; keys of lists are positions from 1. */
	Object method(Obj o, String name, Call a) throws ObjError, SQLException {
		boolean objs = objects(o), byId = name.contains("ObjectId"), byOid = !byId && name.contains("Object");
		String op = name.replace("ObjectId", "").replace("Object", "");
		int keyArg = op.equals("Insert") ? -1 : op.startsWith("Set") || op.startsWith("Find") || op.equals("InsertAt") ? 1 : 0;
		if (op.equals("Count")) return o.keyed != null ? o.keyed.size() : list(o).size();
		// %UnSwizzleAt does nothing here and returns no status. The server removes the element at
		// the key from memory, keeps its oid, and returns a status.
		if (op.equals("%UnSwizzleAt")) return null;
		if (op.equals("Clear")) {
			if (o.keyed != null) o.keyed.clear();
			else list(o).clear();
			return 1;
		}
		Object x = null;
		if (op.startsWith("Insert") || op.startsWith("Set") || op.startsWith("Find")) {
			x = !objs ? a.args[0].value() : element(o, a.args[0], byId, byOid || op.startsWith("Find") && !byId);
		}
		if (o.keyed != null) return arrayMethod(o, op, keyArg < 0 || a.str(keyArg) == null ? "" : a.str(keyArg), x, a, objs, byId, byOid);
		List<Object> l = list(o);
		int key = keyArg < 0 ? 0 : a.integer(keyArg, 0);
		switch (op) {
		case "GetAt":
			return form(key >= 1 && key <= l.size() ? l.get(key - 1) : null, byId, byOid);
		case "Next": case "Previous": case "GetNext": case "GetPrevious": {
			int k = op.endsWith("Next") ? (key + 1 <= l.size() ? key + 1 : 0) : (key == 0 ? l.size() : key - 1);
			a.out[0] = k <= 0 ? "" : k;
			if (!op.startsWith("Get")) return a.out[0];
			return form(k <= 0 ? null : l.get(k - 1), byId, byOid);
		}
		case "Find":
			for (int i = Math.max(key, 0) + 1; i <= l.size(); i++) if (same(l.get(i - 1), x)) return i;
			return "";
		case "Insert": case "InsertAt": case "SetAt": {
			int at = op.equals("Insert") ? l.size() + 1 : key;
			if (at < 1 || at > l.size() + (op.equals("SetAt") ? 0 : 1)) {
				return ObjectSession.errorStatus(new ObjError(ObjectSession.NOT_VALID, "Key " + at + " is out of range"));
			}
			if (op.equals("SetAt")) l.set(at - 1, x);
			else l.add(at - 1, x);
			return 1;
		}
		case "RemoveAt":
			return key < 1 || key > l.size() ? "" : form(l.remove(key - 1), false, objs);
		default:
			// Any list method not handled above ends here as not implemented, although the
			// server's list classes provide more methods than the ones this switch answers.
			throw new ObjError(ObjectSession.NO_METHOD, "Method '" + name + "' of class " + o.cls.name + " is not implemented by the stand-in", true);
		}
	}

	private Object arrayMethod(Obj o, String op, String key, Object x, Call a, boolean objs, boolean byId, boolean byOid) throws ObjError {
		TreeMap<String, Object> m = o.keyed;
		switch (op) {
		case "Define": case "IsDefined":
			return m.containsKey(key) ? 1 : 0;
		case "GetAt":
			return form(m.get(key), byId, byOid);
		case "Next": case "Previous": case "GetNext": case "GetPrevious": {
			boolean next = op.endsWith("Next");
			String k = m.isEmpty() ? null : key.isEmpty() ? (next ? m.firstKey() : m.lastKey()) : next ? m.higherKey(key) : m.lowerKey(key);
			a.out[0] = k == null ? "" : k;
			if (!op.startsWith("Get")) return a.out[0];
			return form(k == null ? null : m.get(k), byId, byOid);
		}
		case "Find":
			for (Map.Entry<String, Object> e : (key.isEmpty() ? m : m.tailMap(key, false)).entrySet()) {
				if (same(e.getValue(), x)) return e.getKey();
			}
			return "";
		case "SetAt":
			if (key.isEmpty()) return ObjectSession.errorStatus(new ObjError(ObjectSession.NOT_VALID, "An array key may not be empty"));
			m.put(key, x);
			return 1;
		case "RemoveAt":
			return form(m.remove(key), false, objs);
		default:
			throw new ObjError(ObjectSession.NO_METHOD, "Method '" + op + "' of class " + o.cls.name + " is not implemented by the stand-in", true);
		}
	}

	/** An object argument: an id, an oid or an oref. */
	private Obj element(Obj c, Item it, boolean byId, boolean byOid) throws ObjError, SQLException {
		if (it.isNull()) return null;
		ClassDef t = s.model().find(String.valueOf(c.values.get("ElementType")));
		if (byId) return s.openId(t, it.str());
		if (byOid) {
			byte[] b = it.bytes();
			if (b.length == 0) return null;
			List<Item> oid = WireList.items(b);
			String cls = oid.size() > 1 ? oid.get(1).str() : null;
			return s.openId(cls == null || cls.isEmpty() ? t : s.model().find(cls), oid.get(0).str());
		}
		return (Obj) s.value(it, true);
	}

	/** An element as a method returns it: the object, its oid or its id; NULL (the server's "") for none. */
	private static Object form(Object v, boolean byId, boolean byOid) {
		if (v instanceof Obj && (byId || byOid)) {
			Obj x = (Obj) v;
			if (x.id == null) return "";
			return byId ? x.id : new Out().add(x.id).add(x.cls.name).bytes();
		}
		return v;
	}

	private static boolean same(Object v, Object x) {
		if (v instanceof Obj || x instanceof Obj) return v == x;
		return v == null ? x == null : x != null && v.toString().equals(x.toString());
	}

	// ---------------------------------------------------------------- messages

	static boolean handles(String type) {
		return type.length() == 2 && type.charAt(0) == 'M' && type.charAt(1) >= '1' && type.charAt(1) <= '9';
	}

	/** M1 M2 M5 M6: no context and no reply tail. */
	static boolean plain(String type) {
		return "M1 M2 M5 M6".contains(type);
	}

	byte[] plain(String type, WireList l) throws ObjError {
		Obj o = s.obj(l.nextInt());
		switch (type) {
		case "M1": {
			List<Object> e = list(o);
			Out items = new Out();
			for (int i = Math.max(l.nextInt(), 1), to = Math.min(l.nextInt(), e.size()); i <= to; i++) items.add(s.out(e.get(i - 1)));
			return new Out().add(items).bytes();
		}
		case "M2":
			return new Out().add(block(o, l.nextString(), l.nextInt(), l.nextInt(), null)).bytes();
		case "M5":
			for (int n = l.nextInt(); n > 0; n--) list(o).add(l.next().value());
			return new byte[0];
		default:
			for (int n = l.nextInt(); n > 0; n--) {
				Object v = l.next().value();
				o.keyed.put(l.nextString(), v);
			}
			return new byte[0];
		}
	}

	/** M3 M4 M7 M8 M9, after the request context: the lead of the reply. */
	void message(String type, WireList l, Out lead) throws ObjError, SQLException {
		if (type.equals("M9")) {
			lead.add(new Out().add(s.send(openByQuery(l))));
			return;
		}
		Obj o = s.obj(l.nextInt());
		switch (type) {
		case "M3": {
			List<Object> e = list(o);
			int from = Math.max(l.nextInt(), 1), to = Math.min(l.nextInt(), e.size());
			Out orefs = new Out(), names = new Out();
			for (int i = from; i <= to; i++) element(e.get(i - 1), orefs, names);
			lead.add(from > to ? new Out() : new Out().add(orefs).add(names));
			return;
		}
		case "M4": {
			Out names = new Out();
			Out b = block(o, l.nextString(), l.nextInt(), l.nextInt(), names);
			lead.add(new Out().add(b).add(names));
			return;
		}
		case "M7":
			for (int n = l.nextInt(); n > 0; n--) list(o).add(s.obj(l.nextInt()));
			lead.add(1);
			return;
		default:
			for (int n = l.nextInt(); n > 0; n--) {
				Obj v = s.obj(l.nextInt());
				o.keyed.put(l.nextString(), v);
			}
			lead.add(1);
		}
	}

	/** An object element of a buffer: its oref (handed out) and class name, 0 and "" for none. */
	private void element(Object v, Out orefs, Out names) {
		if (v instanceof Obj) {
			s.send((Obj) v);
			orefs.add(((Obj) v).oref);
			names.add(((Obj) v).cls.name);
		} else {
			orefs.add(0);
			names.add("");
		}
	}

	/** An array block (see the top); names collects class names of object elements. */
	private Out block(Obj o, String key, int size, int back, Out names) {
		List<String> keys = new ArrayList<>(o.keyed.keySet());
		int start = 0;
		while (key != null && !key.isEmpty() && start < keys.size() && KEYS.compare(keys.get(start), key) < 0) start++;
		start = Math.max(0, start - Math.max(back, 0));
		int end = Math.min(keys.size(), start + Math.max(size, 1));
		Out b = new Out().add((start == 0 ? 1 : 0) | (end == keys.size() ? 2 : 0));
		for (int i = start; i < end; i++) {
			Object v = o.keyed.get(keys.get(i));
			b.add(keys.get(i));
			if (names != null) {
				Out orefs = new Out();
				element(v, orefs, names);
				b.raw(orefs.bytes());
			} else {
				b.add(v == null ? "" : v);
			}
		}
		return b;
	}

	/** M9: a list of the objects whose ids the query's first column gives. */
	private Obj openByQuery(WireList l) throws ObjError, SQLException {
		ClassDef c = s.cls(l.nextString());
		String sql = l.nextString();
		Obj list = s.newObj(s.model().find("%Library.ListOfObjects"));
		list.values.put("ElementType", c.name);
		try {
			for (String id : s.queryIds(c, sql, l)) list.elements.add(s.openId(c, id));
		} catch (SQLException e) {
			throw new ObjError(ObjectSession.GENERAL, "SQL error in query \"" + sql + "\": " + e.getMessage(), true);
		}
		return list;
	}
}
