/*
 * Stand-in for the server's object side of one connection: the custom messages B0..BJ of the full
 * object binding, an object table (orefs are handed out once and never reused), and the server
 * methods of the class model (ClassModel). Persistent objects are rows of the class tables in the
 * connection's own H2 session, so SQL and objects see the same rows and the same transaction.
 * Collections and the messages M1..M9 are answered by Collections, result-set objects by
 * ResultSets, stream objects and uploads onto them by StreamObjects. B0 reports the object version
 * of the connect reply (Session.OBJECT_VERSION).
 *
 * Layouts chosen where the client leaves them open:
 * - Request context (B1 B7 B8 B9 BB BG BH BI) with the client cache on: the pending property writes
 *   as jbind.UnsetProperties writes them ([int n], n x [oref][name][isObj][value]), applied as BI
 *   before the request, then [int n] n x [oref][count] references given back. Cache off: nothing
 *   (B1: [int n] pairs only).
 * - Reply tail: [user error: 01 or nested [code][text]] [server error: 01 or nested [nested
 *   [code][text]]] [int n][n console lines]; then, cache on, the snapshots: [int n], per object
 *   [int oref][nested oid: id, class; empty while unsaved][int nodes][nodes: int ii, value], one
 *   node per literal property (object properties are read with BH). Default cache (1): every object
 *   handed out or changed by the request; LAZY (2): only the object an open (B9, BG) hands out.
 * - A status: int 1 for OK; an error is the text "0 " followed by the list [int code][text] (the
 *   layout objects.StatusCode reads), decomposed again by BJ.
 * - Errors of the server (unknown oref, class, property or method) go in the server error
 *   section, errors of an operation (object not found, validation) in the user error section.
 * - References: each "oref@class" handed out counts one; B6 and the context give them back; at 0
 *   the object leaves the oref table (its oref is not given to another object).
 */
package stubs.dbserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Method;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.WireList.Item;
import stubs.dbserver.WireList.Out;

final class ObjectSession {

	/** Error codes (the texts follow the server's wording). */
	static final int NO_CLASS = 5351, NO_OBJECT = 5809, NO_ID = 5810, REQUIRED = 5659, NOT_VALID = 7207,
			REFERENCED = 5823, NO_METHOD = 5002, NO_PROPERTY = 5003, BAD_OREF = 5004, READ_ONLY = 5005, GENERAL = 5001;

	private static final byte[] UNDEFINED = {1};
	private static final Pattern ROW_ID = Pattern.compile("(?<![\\w%$])%ID(?![\\w%$])", Pattern.CASE_INSENSITIVE);
	private static final Pattern NAMESPACE = Pattern.compile(".*dbstub\\d+_\\d+_([^;]*).*");

	/** An error the reply reports; server errors go in the second section of the tail. */
	static final class ObjError extends Exception {
		final int code;
		final boolean server;

		ObjError(int code, String text, boolean server) {
			super(text);
			this.code = code;
			this.server = server;
		}

		ObjError(int code, String text) {
			this(code, text, false);
		}
	}

	/** A server object. */
	static final class Obj {
		final ClassDef cls;
		final int oref;
		String id;
		final Map<String, Object> values = new HashMap<>();
		boolean modified;
		int refs;
		/** Elements of a list or relationship object, its owner and the owner's property. */
		List<Obj> elements;
		Obj owner;
		Prop ownerProp;
		/** Elements of a list of data types; keys and elements of an array (Collections). */
		List<Object> items;
		java.util.TreeMap<String, Object> keyed;
		/** Content of a stream object (StreamObjects). */
		StreamObjects.Data data;

		Obj(ClassDef cls, int oref) {
			this.cls = cls;
			this.oref = oref;
		}
	}

	/** A stored reference not yet opened. */
	static final class Ref {
		final ClassDef cls;
		final String id;

		Ref(ClassDef cls, String id) {
			this.cls = cls;
			this.id = id;
		}
	}

	private final Connection db;
	private final ClassModel model = ClassModel.get();
	private final Map<Integer, Obj> orefs = new HashMap<>();
	private final Map<String, Obj> open = new HashMap<>();
	private final List<String> console = new ArrayList<>();
	private final Set<Obj> touched = new LinkedHashSet<>(), handedOut = new LinkedHashSet<>();
	private final Random random = new Random();
	private final Collections collections = new Collections(this);
	private final ResultSets resultSets = new ResultSets(this);
	private int cacheType, nextOref = 1, tlevel;
	private boolean opening;

	private final ClassTools tools;

	ObjectSession(Connection db) {
		this.db = db;
		tools = new ClassTools(this, db, model);
	}

	static boolean handles(String type) {
		return type.length() == 2 && type.charAt(0) == 'B' && "0156789ABGHIJ".indexOf(type.charAt(1)) >= 0 || Collections.handles(type);
	}

	/** Answers one message; the result is the reply body. */
	byte[] handle(String type, WireList l) throws SQLException {
		console.clear();
		touched.clear();
		handedOut.clear();
		opening = false;
		switch (type) {
		case "B0":
			return init(l);
		case "B1":
			try {
				context(l, true);
			} catch (ObjError e) {
				return new Out().add(new Out().add(new Out().add(e.code).add(e.getMessage()))).bytes();
			}
			if (tlevel > 0) rollback();
			orefs.clear();
			open.clear();
			return "OK".getBytes(StandardCharsets.ISO_8859_1);
		case "B5":
			Obj o = orefs.get(l.nextInt());
			if (o != null) o.refs++;
			return new byte[0];
		case "B6":
			release(l.nextInt(), l.nextInt());
			return new byte[0];
		case "BJ":
			return decompose(l.next().bytes());
		case "BA":
			return deleteByOid(l);
		default:
		}
		if (Collections.plain(type)) {
			try {
				return collections.plain(type, l);
			} catch (ObjError e) {
				return new byte[0];
			}
		}
		Out lead = new Out(), trail = new Out();
		try {
			context(l, false);
			switch (type) {
			case "B7": case "B8":
				call(l, trail);
				lead.add("");
				break;
			case "B9": case "BG": {
				Obj x;
				if (type.equals("B9")) {
					List<Item> oid = WireList.items(l.next().bytes());
					x = openOrFail(model.cls(oid.get(1).str()), oid.get(0).str());
				} else {
					x = openOrFail(cls(l.nextString()), l.nextString());
				}
				opening = true;
				lead.add(new Out().add(send(x)));
				break;
			}
			case "BH": {
				Obj x = obj(l.nextInt());
				Prop p = prop(x, l.nextString());
				boolean wantObject = l.nextInt() != 0;
				Object v = get(x, p);
				lead.add(new Out().add(v == null && wantObject ? "" : out(v)));
				break;
			}
			case "BI": {
				Obj x = obj(l.nextInt());
				String name = l.nextString();
				boolean isObj = l.nextInt() != 0;
				set(x, name, value(l.next(), isObj));
				lead.raw(UNDEFINED);
				break;
			}
			case "BB":
				transaction(l.nextInt());
				lead.raw(UNDEFINED);
				break;
			default:
				if (!Collections.handles(type)) throw new ObjError(GENERAL, "Message " + type + " is not supported", true);
				collections.message(type, l, lead);
			}
			return reply(lead, trail, null);
		} catch (ObjError e) {
			Out none = new Out();
			if (type.equals("B7") || type.equals("B8")) none.add("");
			else if (type.equals("M7") || type.equals("M8")) none.add(1);
			else none.add(new Out());
			return reply(none, null, e);
		}
	}

	// ---------------------------------------------------------------- messages

	private byte[] init(WireList l) throws SQLException {
		l.next(); // client version
		cacheType = l.nextInt();
		Matcher m = NAMESPACE.matcher(db.getMetaData().getURL());
		return new Out().add(1).add("2.18").add(1).add(m.matches() ? m.group(1) : "USER")
				.add("Stand-in H2 " + db.getMetaData().getDatabaseProductVersion()).add(Session.OBJECT_VERSION).bytes();
	}

	/** The request context: pending writes (cache on), then references given back. */
	private void context(WireList l, boolean close) throws ObjError, SQLException {
		if (cacheType != 0) {
			for (int n = l.nextInt(); n > 0; n--) {
				Obj x = obj(l.nextInt());
				String name = l.nextString();
				boolean isObj = l.nextInt() != 0;
				set(x, name, value(l.next(), isObj));
			}
		}
		if (cacheType != 0 || close) {
			for (int n = l.more() ? l.nextInt() : 0; n > 0; n--) release(l.nextInt(), l.nextInt());
		}
	}

	private void release(int oref, int count) {
		Obj o = orefs.get(oref);
		if (o == null) return;
		o.refs -= count;
		if (o.refs <= 0) {
			orefs.remove(oref);
			if (o.id != null) open.remove(key(o.cls, o.id), o);
		}
	}

	private byte[] reply(Out lead, Out trail, ObjError err) {
		Out o = new Out().raw(lead.bytes());
		if (err != null && !err.server) o.add(new Out().add(err.code).add(err.getMessage()));
		else o.raw(UNDEFINED);
		if (err != null && err.server) o.add(new Out().add(new Out().add(err.code).add(err.getMessage())));
		else o.raw(UNDEFINED);
		o.add(console.size());
		for (String s : console) o.add(s);
		if (cacheType != 0) snapshots(o);
		if (err == null) o.raw(trail.bytes());
		return o.bytes();
	}

	private void snapshots(Out o) {
		Set<Obj> objs = new LinkedHashSet<>();
		if (cacheType == 1) {
			objs.addAll(handedOut);
			for (Obj x : touched) if (orefs.get(x.oref) == x) objs.add(x);
		} else if (opening) {
			objs.addAll(handedOut);
		}
		o.add(objs.size());
		for (Obj x : objs) {
			o.add(x.oref).add(x.id == null ? new Out() : new Out().add(x.id).add(x.cls.name));
			List<Prop> lit = new ArrayList<>();
			for (Prop p : x.cls.allProperties()) if (p.isLiteral()) lit.add(p);
			o.add(lit.size());
			for (Prop p : lit) o.add(p.ii).add(out(x.values.get(p.name)));
		}
	}

	private byte[] decompose(byte[] status) {
		Out o = new Out().raw(UNDEFINED);
		if (status == null || status.length < 2 || status[0] != '0') return o.nul().bytes();
		int from = status[1] == ' ' ? 2 : 1;
		byte[] list = new byte[status.length - from];
		System.arraycopy(status, from, list, 0, list.length);
		List<Item> it = WireList.items(list);
		return o.add(it.get(0).asInt()).add(it.get(1).str()).bytes();
	}

	private byte[] deleteByOid(WireList l) {
		Out o = new Out();
		try {
			List<Item> oid = WireList.items(l.next().bytes());
			o.raw(UNDEFINED).add(status(() -> deleteId(model.cls(oid.get(1).str()), oid.get(0).str())));
		} catch (SQLException | RuntimeException e) {
			o.add(new Out().add(new Out().add(GENERAL).add(String.valueOf(e.getMessage())))).add(1);
		}
		return o.bytes();
	}

	private void transaction(int mode) throws SQLException {
		if (mode == 1) {
			if (tlevel++ == 0) db.setAutoCommit(false);
		} else if (mode == 2) {
			if (tlevel > 0 && --tlevel == 0) {
				db.commit();
				db.setAutoCommit(true);
			}
		} else if (mode == 3) {
			rollback();
		}
	}

	private void rollback() throws SQLException {
		if (tlevel > 0) {
			db.rollback();
			db.setAutoCommit(true);
		}
		tlevel = 0;
	}

	// ---------------------------------------------------------------- values

	private static String key(ClassDef c, String id) {
		return c.name + "||" + id;
	}

	ClassModel model() {
		return model;
	}

	Connection db() {
		return db;
	}

	ClassDef cls(String name) throws ObjError {
		ClassDef c = model.find(name);
		if (c == null) throw new ObjError(NO_CLASS, "Class '" + name + "' does not exist", true);
		return c;
	}

	Obj obj(int oref) throws ObjError {
		Obj o = orefs.get(oref);
		if (o == null) throw new ObjError(BAD_OREF, "Invalid oref " + oref, true);
		return o;
	}

	private static Prop prop(Obj o, String name) throws ObjError {
		Prop p = o.cls.property(name);
		if (p == null) throw new ObjError(NO_PROPERTY, "Property '" + name + "' does not exist in class " + o.cls.name, true);
		return p;
	}

	/** Hands an object to the client: "oref@class", one more reference. */
	String send(Obj o) {
		if (o == null) return "";
		orefs.put(o.oref, o);
		o.refs++;
		handedOut.add(o);
		return o.oref + "@" + o.cls.name;
	}

	/** A value as it goes on the wire. */
	Object out(Object v) {
		if (v instanceof Obj) return send((Obj) v);
		if (v instanceof Ref) return ((Ref) v).id;
		return v;
	}

	/** A value from the wire: an object (int oref, 0 or NULL for none) or a literal. */
	Object value(Item it, boolean isObj) throws ObjError {
		if (!isObj) return it.value();
		int oref = it.isNull() ? 0 : it.asInt();
		return oref <= 0 ? null : obj(oref);
	}

	Obj newObj(ClassDef c) {
		Obj o = new Obj(c, nextOref++);
		if (c.isA("%Library.ListOfObjects")) o.elements = new ArrayList<>();
		Collections.init(o);
		return o;
	}

	/** The property's value; references are opened, serial and relationship objects made on first use. */
	private Object get(Obj o, Prop p) throws ObjError, SQLException {
		Object v = o.values.get(p.name);
		if (v instanceof Ref) {
			v = openId(((Ref) v).cls, ((Ref) v).id);
			o.values.put(p.name, v);
		}
		if (p.isStream() && !(v instanceof Obj)) {
			o.values.put(p.name, v = StreamObjects.make(newObj(p.typeClass()), v));
		} else if (p.isCollection() && !(v instanceof Obj)) {
			o.values.put(p.name, v = collections.make(o, p, (byte[]) v));
		} else if (v == null && p.isMany()) {
			Obj r = newObj(model.find("%Library.RelationshipObject"));
			r.owner = o;
			r.ownerProp = p;
			r.values.put("ElementType", p.type);
			r.elements.addAll(related(o, p));
			o.values.put(p.name, v = r);
		} else if (v == null && !p.isLiteral() && p.typeClass().isSerial()) {
			o.values.put(p.name, v = newObj(p.typeClass()));
		}
		return v;
	}

	private void set(Obj o, String name, Object v) throws ObjError, SQLException {
		Prop p = prop(o, name);
		if (p.isMany() || p.isCollection()) throw new ObjError(READ_ONLY, "Property " + p + " can not be set; insert into it", true);
		if (!p.isLiteral()) {
			if (v != null && !(v instanceof Obj && ((Obj) v).cls.isA(p.type))) {
				throw new ObjError(NOT_VALID, "Value of " + p + " must be a " + p.type);
			}
			if (p.isRelationship() && !p.inverse.isEmpty()) {
				Object old = get(o, p);
				if (old instanceof Obj && old != v) ((List<?>) related((Obj) old, p)).remove(o);
				if (v != null) {
					List<Obj> list = related((Obj) v, p);
					if (!list.contains(o)) list.add(o);
				}
			}
		}
		o.values.put(name, v);
		o.modified = true;
		touched.add(o);
	}

	/** The objects of the many side of a relationship: the loaded list, else the related rows. */
	private List<Obj> related(Obj o, Prop p) throws ObjError, SQLException {
		if (!p.isMany()) {
			Prop inv = p.typeClass().property(p.inverse);
			Object list = o.values.get(inv.name);
			return list instanceof Obj ? ((Obj) list).elements : ((Obj) get(o, inv)).elements;
		}
		Object loaded = o.values.get(p.name);
		if (loaded instanceof Obj) return ((Obj) loaded).elements;
		List<Obj> r = new ArrayList<>();
		if (o.id == null) return r;
		ClassDef t = p.typeClass();
		if (o.cls.name.startsWith("%Dictionary.")) {
			for (String member : Dictionary.members(model, o, p)) r.add(openId(t, o.id + "||" + member));
			return r;
		}
		model.ensureTable(db, t);
		try (PreparedStatement ps = db.prepareStatement("SELECT ID FROM " + t.table() + " WHERE " + p.inverse + " = ? ORDER BY ID")) {
			ps.setLong(1, Long.parseLong(o.id));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) r.add(openId(t, rs.getString(1)));
			}
		}
		return r;
	}

	/** A literal in the form of its datatype; an invalid value is a validation error. */
	static Object normalize(Prop p, Object v) throws ObjError {
		if (v == null || v instanceof Obj) return v;
		String s = v.toString().trim();
		try {
			switch (p.type) {
			case "%Library.Integer": return s.isEmpty() ? null : new BigDecimal(s).longValueExact();
			case "%Library.Boolean": return s.isEmpty() ? null : s.equalsIgnoreCase("true") || new BigDecimal(s).signum() != 0;
			case "%Library.Numeric": return s.isEmpty() ? null : new BigDecimal(s);
			case "%Library.Binary": case "%Library.List": return v instanceof byte[] ? v : s.getBytes(StandardCharsets.ISO_8859_1);
			default: return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.ISO_8859_1) : v.toString();
			}
		} catch (NumberFormatException | ArithmeticException e) {
			throw new ObjError(NOT_VALID, "Datatype value '" + v + "' of " + p + " is not valid for " + p.type);
		}
	}

	// ---------------------------------------------------------------- persistence

	Obj openOrFail(ClassDef c, String id) throws ObjError, SQLException {
		Obj o = openId(c, id);
		if (o == null) throw new ObjError(NO_OBJECT, "Object to load not found, class '" + c.name + "', ID '" + id + "'");
		return o;
	}

	/** The ids in the first column of a query on c's table (%ID is the ID column); [int n][n values] in l are its parameters. */
	List<String> queryIds(ClassDef c, String sql, WireList l) throws SQLException {
		model.ensureTable(db, c);
		List<String> ids = new ArrayList<>();
		try (PreparedStatement ps = db.prepareStatement(ROW_ID.matcher(sql).replaceAll("ID"))) {
			for (int i = 1, n = l.nextInt(); i <= n; i++) ps.setObject(i, l.next().value());
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) ids.add(rs.getString(1));
			}
		}
		return ids;
	}

	/** The object of that class and id (the same object while it is open), or null. */
	Obj openId(ClassDef c, String id) throws ObjError, SQLException {
		if (id == null || id.isEmpty()) return null;
		Obj o = open.get(key(c, id));
		if (o != null) return o;
		if (c.name.startsWith("%Dictionary.")) {
			o = Dictionary.view(model, c, id, newObj(c));
		} else if (c.isPersistent() && !c.name.startsWith("%")) {
			o = load(c, id);
		}
		if (o != null) open.put(key(c, id), o);
		return o;
	}

	private Obj load(ClassDef c, String id) throws SQLException {
		model.ensureTable(db, c);
		long n;
		try {
			n = Long.parseLong(id.trim());
		} catch (NumberFormatException e) {
			return null;
		}
		try (PreparedStatement ps = db.prepareStatement("SELECT * FROM " + c.table() + " WHERE ID = ?")) {
			ps.setLong(1, n);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) return null;
				Obj o = newObj(c);
				o.id = String.valueOf(n);
				for (String[] col : c.columns()) {
					Object v = rs.getObject(col[0]);
					Prop p = c.property(col[2]);
					if (col[3] != null) {
						Obj s = (Obj) o.values.computeIfAbsent(p.name, k -> newObj(p.typeClass()));
						s.values.put(col[3], v);
					} else if (p.isLiteral() || p.isCollection() || p.isStream()) {
						o.values.put(p.name, v);
					} else if (v != null) {
						o.values.put(p.name, new Ref(p.typeClass(), v.toString()));
					}
				}
				return o;
			}
		}
	}

	private void validate(Obj o) throws ObjError, SQLException {
		for (Prop p : o.cls.allProperties()) {
			Object v = p.isLiteral() ? o.values.get(p.name) : p.isMany() ? null : get(o, p);
			if (p.required && (v == null || "".equals(v))) {
				throw new ObjError(REQUIRED, "Property '" + o.cls.name + "::" + p.name + "' required");
			}
			if (p.isLiteral()) normalize(p, v);
			else if (v instanceof Obj && ((Obj) v).cls.isSerial()) validate((Obj) v);
		}
	}

	/** %Save: references first, then the row, then the objects of its many sides. */
	private void save(Obj o, Set<Obj> saving) throws ObjError, SQLException {
		if (!saving.add(o) || !o.cls.isPersistent()) return;
		if (o.cls.name.startsWith("%Dictionary.")) {
			tools.save(o);
			return;
		}
		if (o.cls.name.startsWith("%")) throw new ObjError(READ_ONLY, "Class " + o.cls.name + " is read only in the stand-in");
		validate(o);
		List<Prop> props = o.cls.allProperties();
		for (Prop p : props) {
			Object v = o.values.get(p.name);
			if (!p.isMany() && v instanceof Obj && ((Obj) v).cls.isPersistent() && (((Obj) v).id == null || ((Obj) v).modified)) {
				save((Obj) v, saving);
			}
			if (p.isCollection() && v instanceof Obj) {
				for (Obj e : Collections.elementObjects((Obj) v)) if (e.id == null || e.modified) save(e, saving);
			}
		}
		write(o);
		for (Prop p : props) {
			Object v = o.values.get(p.name);
			if (p.isMany() && v instanceof Obj) {
				for (Obj e : new ArrayList<>(((Obj) v).elements)) if (e.id == null || e.modified) save(e, saving);
			}
		}
	}

	private void write(Obj o) throws ObjError, SQLException {
		ClassDef c = o.cls;
		model.ensureTable(db, c);
		List<String[]> cols = c.columns();
		List<Object> vals = new ArrayList<>();
		for (String[] col : cols) {
			Prop p = c.property(col[2]);
			Object v = o.values.get(p.name);
			if (col[3] != null) {
				vals.add(v instanceof Obj ? normalize(p.typeClass().property(col[3]), ((Obj) v).values.get(col[3])) : null);
			} else if (p.isCollection()) {
				vals.add(v instanceof Obj ? Collections.store((Obj) v) : v);
			} else if (p.isStream()) {
				vals.add(v instanceof Obj ? StreamObjects.data((Obj) v).stored() : v);
			} else if (p.isLiteral()) {
				vals.add(normalize(p, v));
			} else {
				vals.add(v instanceof Obj ? (((Obj) v).id == null ? null : Long.valueOf(((Obj) v).id)) : v instanceof Ref ? Long.valueOf(((Ref) v).id) : null);
			}
		}
		StringBuilder sql = new StringBuilder();
		if (o.id == null) {
			sql.append("INSERT INTO ").append(c.table()).append(" (");
			for (int i = 0; i < cols.size(); i++) sql.append(i > 0 ? ", " : "").append(cols.get(i)[0]);
			sql.append(") VALUES (").append("?, ".repeat(cols.size()).replaceAll(", $", "")).append(')');
		} else {
			sql.append("UPDATE ").append(c.table()).append(" SET ");
			for (int i = 0; i < cols.size(); i++) sql.append(i > 0 ? ", " : "").append(cols.get(i)[0]).append(" = ?");
			sql.append(" WHERE ID = ?");
		}
		try (PreparedStatement ps = db.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < vals.size(); i++) ps.setObject(i + 1, vals.get(i));
			if (o.id != null) ps.setLong(vals.size() + 1, Long.parseLong(o.id));
			if (ps.executeUpdate() == 0) throw new ObjError(NO_ID, "ID '" + o.id + "' of class " + c.name + " does not exist");
			if (o.id == null) {
				try (ResultSet k = ps.getGeneratedKeys()) {
					k.next();
					o.id = k.getString(1);
				}
			}
		}
		collections.storeRows(o);
		o.modified = false;
		for (Object v : o.values.values()) if (v instanceof Obj && ((Obj) v).cls.isSerial()) ((Obj) v).modified = false;
		open.put(key(c, o.id), o);
		touched.add(o);
	}

	private void deleteId(ClassDef c, String id) throws ObjError, SQLException {
		if (tools.delete(c, id)) return;
		if (c.name.startsWith("%")) throw new ObjError(READ_ONLY, "Class " + c.name + " is read only in the stand-in");
		if (!c.isPersistent()) throw new ObjError(NO_CLASS, "Class " + c.name + " is not persistent");
		Obj o = openId(c, id);
		if (o == null) throw new ObjError(NO_ID, "ID '" + id + "' of class " + c.name + " does not exist");
		for (Prop p : c.allProperties()) {
			if (p.isMany() && !related(o, p).isEmpty()) {
				throw new ObjError(REFERENCED, "Object " + c.name + " '" + id + "' is referenced by its " + p.name);
			}
		}
		try (PreparedStatement ps = db.prepareStatement("DELETE FROM " + c.table() + " WHERE ID = ?")) {
			ps.setLong(1, Long.parseLong(o.id));
			ps.executeUpdate();
		}
		Collections.deleteRows(db, c, o.id);
		open.remove(key(c, o.id));
		o.id = null;
		o.modified = true;
		touched.add(o);
	}

	private int deleteExtent(ClassDef c) throws ObjError, SQLException {
		if (c.name.startsWith("%") || !c.isPersistent()) throw new ObjError(READ_ONLY, "Class " + c.name + " has no extent to delete");
		model.ensureTable(db, c);
		int n;
		try (Statement s = db.createStatement()) {
			n = s.executeUpdate("DELETE FROM " + c.table());
		}
		Collections.deleteRows(db, c, null);
		open.values().removeIf(o -> o.cls == c);
		return n;
	}

	/** Whether the object is stored (open objects may hold rows a rollback took back). */
	private boolean exists(ClassDef c, String id) throws ObjError, SQLException {
		if (c.name.startsWith("%Dictionary.")) return openId(c, id) != null;
		if (!c.isPersistent() || c.name.startsWith("%") || id == null || !id.trim().matches("\\d+")) return false;
		model.ensureTable(db, c);
		try (PreparedStatement ps = db.prepareStatement("SELECT COUNT(*) FROM " + c.table() + " WHERE ID = ?")) {
			ps.setLong(1, Long.parseLong(id.trim()));
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getInt(1) > 0;
			}
		}
	}

	// ---------------------------------------------------------------- methods

	private interface Action {
		void run() throws ObjError, SQLException;
	}

	/** A status: int 1, or the error as "0 " + [code][text]. */
	private static Object status(Action a) throws SQLException {
		try {
			a.run();
			return 1;
		} catch (ObjError e) {
			return errorStatus(e);
		}
	}

	static byte[] errorStatus(ObjError e) {
		byte[] l = new Out().add(e.code).add(e.getMessage()).bytes();
		byte[] s = new byte[l.length + 2];
		s[0] = '0';
		s[1] = ' ';
		System.arraycopy(l, 0, s, 2, l.length);
		return s;
	}

	/** The arguments of a call and the by-reference values it gives back. */
	final class Call {
		final Item[] args;
		final Object[] out;

		Call(Item[] args, int formal) {
			this.args = args;
			out = new Object[Math.max(args.length, formal)];
		}

		String str(int i) {
			return i < args.length && !args[i].isNull() ? args[i].str() : null;
		}

		int integer(int i, int def) {
			String s = str(i);
			return s == null || s.trim().isEmpty() ? def : new BigDecimal(s.trim()).intValue();
		}

		Obj obj(int i) throws ObjError {
			return i < args.length ? (Obj) value(args[i], true) : null;
		}

		/** An Oid argument: [id][class]; null when not given. */
		List<Item> oid(int i) {
			byte[] b = i < args.length ? args[i].bytes() : null;
			return b == null || b.length == 0 ? null : WireList.items(b);
		}
	}

	/** B7/B8: [oref][class][method][int return type][int n] n x ([int tag][value]) [int k] k positions. */
	private void call(WireList l, Out trail) throws ObjError, SQLException {
		int oref = l.nextInt();
		String className = l.nextString();
		String name = l.nextString();
		int retType = l.nextInt();
		Item[] args = new Item[l.nextInt()];
		boolean[] isObj = new boolean[args.length];
		for (int i = 0; i < args.length; i++) {
			isObj[i] = l.nextInt() == 0;
			args[i] = l.next();
		}
		int[] byRef = new int[l.more() ? l.nextInt() : 0];
		for (int i = 0; i < byRef.length; i++) byRef[i] = l.nextInt();
		Obj self = oref > 0 ? obj(oref) : null;
		ClassDef c = self != null ? self.cls : cls(className);
		Method m = c.method(name);
		if (m == null) throw new ObjError(NO_METHOD, "Method '" + name + "' does not exist in class " + c.name, true);
		if (!m.isStatic && self == null) throw new ObjError(NO_METHOD, "Method '" + name + "' of class " + c.name + " needs an object", true);
		Call call = new Call(args, m.args.size());
		Object ret = invoke(c, self, m, call);
		for (int p : byRef) {
			Object v = call.out[p - 1] != null ? call.out[p - 1] : isObj[p - 1] ? value(args[p - 1], true) : args[p - 1];
			trail.add(v == null && isObj[p - 1] ? "" : out(v));
		}
		if (retType == 0) trail.add(ret instanceof Obj ? send((Obj) ret) : "");
		else if (retType != -1) trail.add(out(ret));
	}

	private Object invoke(ClassDef c, Obj self, Method m, Call a) throws ObjError, SQLException {
		if (ResultSets.handles(c, m.name)) return resultSets.method(c, self, m.name, a);
		switch (m.name) {
		case "%New": {
			Obj o = newObj(c);
			String init = a.str(0);
			if (c.isSerial() && init != null && !init.isEmpty()) {
				List<Item> v = WireList.items(init.getBytes(StandardCharsets.ISO_8859_1));
				List<Prop> props = c.allProperties();
				for (int i = 0; i < v.size() && i < props.size(); i++) o.values.put(props.get(i).name, v.get(i).value());
			}
			touched.add(o);
			return o;
		}
		case "%ClassName": return a.integer(0, 0) != 0 ? c.name : c.shortName();
		case "%PackageName": return c.packageName();
		case "%IsA": case "%Extends": return c.isA(a.str(0)) ? 1 : 0;
		case "%GetParameter": return c.allParams().getOrDefault(a.str(0) == null ? "" : a.str(0), "");
		case "%IsModified": return self.modified ? 1 : 0;
		case "%ValidateObject": return status(() -> validate(self));
		case "%NormalizeObject":
			return status(() -> {
				for (Prop p : c.allProperties()) if (p.isLiteral()) self.values.put(p.name, normalize(p, self.values.get(p.name)));
			});
		case "%Save": return status(() -> save(self, new HashSet<>()));
		case "%Id": return self.id == null ? "" : self.id;
		case "%Oid": return self.id == null ? "" : new Out().add(self.id).add(c.name).bytes();
		case "%DeleteId": return status(() -> deleteId(c, a.str(0)));
		case "%ExistsId": return exists(c, a.str(0));
		case "%Delete": case "%Exists": {
			List<Item> oid = a.oid(0);
			ClassDef t = oid == null || oid.size() < 2 || oid.get(1).str() == null || oid.get(1).str().isEmpty() ? c : cls(oid.get(1).str());
			String id = oid == null ? null : oid.get(0).str();
			if (m.name.equals("%Exists")) return exists(t, id);
			return status(() -> deleteId(t, id));
		}
		case "%OpenId": {
			Obj o = null;
			try {
				o = openOrFail(c, a.str(0));
				a.out[2] = 1;
			} catch (ObjError e) {
				a.out[2] = errorStatus(e);
			}
			return o;
		}
		case "%KillExtent": return status(() -> deleteExtent(c));
		case "%DeleteExtent":
			return status(() -> {
				int n = deleteExtent(c);
				a.out[1] = n;
				a.out[2] = n;
			});
		case "Populate": {
			int n = a.integer(0, 10), saved = 0;
			for (int i = 0; i < n; i++) {
				Obj o = Populator.fill(this, newObj(c), random);
				if (c.isPersistent()) save(o, new HashSet<>());
				saved++;
			}
			a.out[3] = saved;
			return saved;
		}
		case "PopulateSerial": {
			Obj o = Populator.fill(this, newObj(c), random);
			Out s = new Out();
			for (Prop p : c.allProperties()) if (p.isLiteral()) s.add(o.values.get(p.name));
			return new String(s.bytes(), StandardCharsets.ISO_8859_1);
		}
		case "OnPopulate": return 1;
		case "LogicalToOdbc": {
			String v = a.str(0);
			if (v == null || v.isEmpty()) return "";
			List<String> parts = new ArrayList<>();
			for (Item it : WireList.items(v.getBytes(StandardCharsets.ISO_8859_1))) parts.add(it.isNull() ? "" : it.str());
			return String.join(",", parts);
		}
		case "OdbcToLogical": {
			String v = a.str(0);
			if (v == null || v.isEmpty()) return "";
			Out s = new Out();
			for (String part : v.split(",", -1)) s.add(part.isEmpty() ? null : part);
			return new String(s.bytes(), StandardCharsets.ISO_8859_1);
		}
		case "PrintPayroll": {
			List<Obj> staff = related(self, prop(self, "Employees"));
			console.add("Payroll of " + self.values.get("Name") + "\r\n");
			long total = 0;
			for (Obj e : staff) {
				Object salary = normalize(prop(e, "Salary"), e.values.get("Salary"));
				total += salary == null ? 0 : (Long) salary;
				console.add(e.values.get("Name") + ", " + e.values.get("Title") + ": " + (salary == null ? 0 : salary) + "\r\n");
			}
			console.add("Total: " + total + "\r\n");
			return null;
		}
		default:
		}
		if (m.name.endsWith("IdxExists") && c.isPersistent()) {
			Prop p = prop(self, m.name.substring(0, m.name.length() - "IdxExists".length()));
			model.ensureTable(db, c);
			try (PreparedStatement ps = db.prepareStatement("SELECT COUNT(*) FROM " + c.table() + " WHERE " + p.name + " = ?")) {
				ps.setObject(1, normalize(p, a.str(0)));
				try (ResultSet rs = ps.executeQuery()) {
					rs.next();
					return rs.getInt(1) > 0;
				}
			}
		}
		Object tool = tools.invoke(c, self, m, a);
		if (tool != ClassTools.UNHANDLED) return tool;
		if (self != null && Collections.isCollection(self)) return collections.method(self, m.name, a);
		if (self != null && StreamObjects.isStream(self)) return StreamObjects.method(this, self, m.name, a);
		if (self != null && self.elements != null) return listMethod(self, m.name, a);
		// A method not handled above fails here with a server error, whereas the server would run
		// the method's own code.
		throw new ObjError(NO_METHOD, "Method '" + m.name + "' of class " + c.name + " is not implemented by the stand-in", true);
	}

	/** Methods of list and relationship objects; keys are 1-based positions, "" past the end. */
	private Object listMethod(Obj list, String name, Call a) throws ObjError, SQLException {
		List<Obj> e = list.elements;
		int key = a.integer(name.startsWith("Insert") || name.equals("SetAt") || name.equals("Find") ? 1 : 0, 0);
		switch (name) {
		case "Count": return e.size();
		case "GetAt": return key >= 1 && key <= e.size() ? e.get(key - 1) : null;
		case "GetObjectIdAt": return key >= 1 && key <= e.size() ? e.get(key - 1).id : "";
		case "Next": case "GetNext": {
			int k = key + 1 <= e.size() ? key + 1 : 0;
			a.out[0] = k == 0 ? "" : k;
			return name.equals("Next") ? a.out[0] : k == 0 ? null : e.get(k - 1);
		}
		case "Previous": case "GetPrevious": {
			int k = key == 0 ? e.size() : key - 1;
			a.out[0] = k <= 0 ? "" : k;
			return name.equals("Previous") ? a.out[0] : k <= 0 ? null : e.get(k - 1);
		}
		case "Find": {
			Obj x = a.obj(0);
			for (int i = Math.max(key, 1); i <= e.size(); i++) if (e.get(i - 1) == x) return i;
			return "";
		}
		case "Insert": case "InsertAt": case "SetAt": {
			Obj x = a.obj(0);
			if (x == null) return errorStatus(new ObjError(NOT_VALID, "No object to insert"));
			int at = name.equals("Insert") ? e.size() + 1 : key;
			if (at < 1 || at > e.size() + (name.equals("SetAt") ? 0 : 1)) return errorStatus(new ObjError(NOT_VALID, "Key " + at + " is out of range"));
			if (name.equals("SetAt")) unlink(list, e.remove(at - 1));
			if (list.ownerProp != null) set(x, list.ownerProp.inverse, list.owner);
			e.remove(x);
			e.add(Math.min(at - 1, e.size()), x);
			return 1;
		}
		case "RemoveAt": {
			if (key < 1 || key > e.size()) return "";
			Obj x = e.remove(key - 1);
			unlink(list, x);
			return x.id == null ? "" : new Out().add(x.id).add(x.cls.name).bytes();
		}
		case "Clear":
			for (Obj x : new ArrayList<>(e)) unlink(list, x);
			e.clear();
			return 1;
		default:
			throw new ObjError(NO_METHOD, "Method '" + name + "' of class " + list.cls.name + " is not implemented by the stand-in", true);
		}
	}

	/** An element leaves a relationship: its reference to the owner is cleared. */
	private void unlink(Obj list, Obj x) throws ObjError, SQLException {
		if (list.ownerProp == null) return;
		list.elements.remove(x);
		x.values.put(list.ownerProp.inverse, null);
		x.modified = true;
		touched.add(x);
	}

	/** An upload (SB/SM) onto the stream object named "oref@class": appended to its content. */
	void upload(String zref, Object data) throws SQLException {
		Obj o = orefs.get(Integer.valueOf(zref.substring(0, zref.indexOf('@'))));
		if (o == null || !StreamObjects.isStream(o)) throw new SQLException("Unknown stream " + zref);
		StreamObjects.data(o).append(data);
	}

	/** SQL and parameters of a result-set object named "oref@class" (message FR), or null. */
	Object[] resultSetQuery(String zref) throws SQLException {
		try {
			return resultSets.query(zref);
		} catch (ObjError e) {
			throw new SQLException(e.getMessage(), "42000", e.code);
		}
	}

	// ---------------------------------------------------------------- for the populator

	/** Ids of the stored objects of a class. */
	List<String> ids(ClassDef c) throws SQLException {
		model.ensureTable(db, c);
		List<String> r = new ArrayList<>();
		try (Statement s = db.createStatement(); ResultSet rs = s.executeQuery("SELECT ID FROM " + c.table())) {
			while (rs.next()) r.add(rs.getString(1));
		}
		return r;
	}

	Obj serial(Obj o, Prop p) throws ObjError, SQLException {
		return (Obj) get(o, p);
	}

	void assign(Obj o, String prop, Object v) throws ObjError, SQLException {
		set(o, prop, v);
	}

	/** The object of an oref handed out (for the read-only messages), or null. */
	Obj handedOut(int oref) {
		return orefs.get(oref);
	}

}
