/*
 * Stand-in for the server's answers to the read-only object binding (cache.jbind.ReadOnlyDatabase):
 * the custom messages LI (open by id), LO (open by oid), LQ (open by query) and LE (class method).
 * Each request reads the objects afresh from the class tables through its own ObjectSession (the
 * same class model and rows as the full binding); the client never refers back to them.
 *
 * Requests: LI [class][id]; LO [class][oid: nested [id][class]] (an empty class in the oid means
 * the given class); LQ [class][SQL whose first column is %ID][int n][n values]; LE [int -1][class]
 * [method] then the arguments as B7 takes them ([int return type][int n] n x ([int tag][value])
 * [int k] k by-reference positions), run by ObjectSession as a B7 call.
 *
 * Reply: LE first has the return value and then the k by-reference values (an object as
 * "oref@class" of a record below, "" for none). Then the object records, until the end:
 * [string "oref@class"][nested oid: [id][class], empty when not stored][int nnodes]
 * nnodes x ([int ii][value]); a literal property's node is its value, an object property's node
 * is "oref@class" of its record or "" for none. A list or relationship object's record goes on
 * with [int kind: 3 list of objects, 5 relationship][int n] and n "oref@class" of records written
 * before it; a list of data types with [int 1][int n] n values, an array with [int 2 (data types)
 * or 4 (objects)][int n] n x (key, value or "oref@class"). Records come in this order: the object opened (or returned by LE) first, then the
 * objects it refers to, each collection after its elements; LQ ends with the result list, a
 * %Library.ListOfObjects (kind 3) of the objects the query found, in its order.
 * Orefs of records are numbered across the whole server, so no two records the client keeps share
 * one. Errors (unknown class, no such object, method errors) are the reply's error code, the
 * text fetched with OE.
 */
package stubs.dbserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Prop;
import stubs.dbserver.ObjectSession.Obj;
import stubs.dbserver.ObjectSession.ObjError;
import stubs.dbserver.WireList.Item;
import stubs.dbserver.WireList.Out;

final class ReadOnlyMessages {

	private static final AtomicInteger OREFS = new AtomicInteger();

	private final ClassModel model = ClassModel.get();
	private final ObjectSession objects;
	private final Map<Obj, Integer> numbers = new IdentityHashMap<>();
	private final Map<Obj, Boolean> written = new IdentityHashMap<>();
	private final Out records = new Out();

	private ReadOnlyMessages(Connection db) {
		objects = new ObjectSession(db);
	}

	static boolean handles(String type) {
		return type.equals("LI") || type.equals("LO") || type.equals("LQ") || type.equals("LE");
	}

	/** Answers one message; the result is the reply body. */
	static byte[] handle(Connection db, String type, WireList l) throws SQLException {
		return new ReadOnlyMessages(db).answer(type, l);
	}

	private byte[] answer(String type, WireList l) throws SQLException {
		try {
			switch (type) {
			case "LI": {
				ClassDef c = model.cls(l.nextString());
				write(objects.openOrFail(c, l.nextString()));
				return records.bytes();
			}
			case "LO": {
				String name = l.nextString();
				List<Item> oid = WireList.items(l.next().bytes());
				String cls = oid.size() > 1 && oid.get(1).str() != null && !oid.get(1).str().isEmpty() ? oid.get(1).str() : name;
				write(objects.openOrFail(model.cls(cls), oid.get(0).str()));
				return records.bytes();
			}
			case "LQ":
				return query(l);
			default:
				return classMethod(l.rest());
			}
		} catch (ObjError e) {
			throw new SQLException(e.getMessage(), "S1000", e.code);
		}
	}

	/** LQ: the objects of the query's first column (%ID), then the result list. */
	private byte[] query(WireList l) throws ObjError, SQLException {
		ClassDef c = model.cls(l.nextString());
		List<Obj> found = new ArrayList<>();
		for (String id : objects.queryIds(c, l.nextString(), l)) found.add(objects.openOrFail(c, id));
		for (Obj o : found) write(o);
		records.add(OREFS.incrementAndGet() + "@%Library.ListOfObjects").add(new Out()).add(0).add(3).add(found.size());
		for (Obj o : found) records.add(ref(o));
		return records.bytes();
	}

	/** LE: run as a B7 class call; the return and by-reference values lead the records. */
	private byte[] classMethod(byte[] body) throws ObjError, SQLException {
		WireList req = new WireList(body);
		req.next(); // oref -1
		req.next(); // class
		req.next(); // method
		int retType = req.nextInt();
		boolean[] isObj = new boolean[req.nextInt()];
		for (int i = 0; i < isObj.length; i++) {
			isObj[i] = req.nextInt() == 0;
			req.next();
		}
		int[] byRef = new int[req.more() ? req.nextInt() : 0];
		for (int i = 0; i < byRef.length; i++) byRef[i] = req.nextInt();

		WireList r = new WireList(objects.handle("B7", new WireList(body)));
		r.next(); // ""
		Item user = r.next(), server = r.next();
		if (!user.isNull()) throw error(WireList.items(user.bytes()));
		if (!server.isNull()) throw error(WireList.items(WireList.items(server.bytes()).get(0).bytes()));
		for (int n = r.nextInt(); n > 0; n--) r.next(); // console output has no reader here
		Item[] refs = new Item[byRef.length];
		for (int i = 0; i < refs.length; i++) refs[i] = r.next();
		Item ret = retType == -1 ? null : r.next();

		Out lead = new Out();
		lead.add(ret == null ? null : retType == 0 ? record(ret) : ret);
		for (int i = 0; i < refs.length; i++) {
			boolean obj = byRef[i] >= 1 && byRef[i] <= isObj.length && isObj[byRef[i] - 1];
			lead.add(obj ? record(refs[i]) : refs[i]);
		}
		return lead.raw(records.bytes()).bytes();
	}

	private static ObjError error(List<Item> e) {
		return new ObjError(e.get(0).asInt(), e.get(1).str());
	}

	/** An object the B7 call handed out ("oref@class" of the call's session) as a record of the reply. */
	private String record(Item handedOut) throws ObjError, SQLException {
		String s = handedOut.str();
		if (s == null || s.indexOf('@') <= 0) return "";
		Obj o = objects.handedOut(Integer.parseInt(s.substring(0, s.indexOf('@'))));
		if (o == null) return "";
		write(o);
		return ref(o);
	}

	// ---------------------------------------------------------------- records

	private String ref(Obj o) {
		if (o == null) return "";
		return numbers.computeIfAbsent(o, k -> OREFS.incrementAndGet()) + "@" + o.cls.name;
	}

	/** The record of an object, then those of the objects it refers to; elements before their list. */
	private void write(Obj o) throws ObjError, SQLException {
		if (written.put(o, Boolean.TRUE) != null) return;
		if (o.elements != null) for (Obj e : o.elements) if (e != null) write(e);
		if (o.keyed != null) for (Object e : o.keyed.values()) if (e instanceof Obj) write((Obj) e);
		List<Prop> props = o.cls.allProperties();
		List<Obj> refers = new ArrayList<>();
		records.add(ref(o)).add(o.id == null || !o.cls.isPersistent() ? new Out() : new Out().add(o.id).add(o.cls.name));
		records.add(props.size());
		for (Prop p : props) {
			records.add(p.ii);
			if (p.isLiteral()) {
				records.add(o.values.get(p.name));
			} else {
				Obj v = (Obj) objects.serial(o, p);
				if (v != null) refers.add(v);
				records.add(ref(v));
			}
		}
		if (o.elements != null) {
			records.add(o.ownerProp != null ? 5 : 3).add(o.elements.size());
			for (Obj e : o.elements) records.add(ref(e));
		} else if (o.items != null) {
			records.add(1).add(o.items.size());
			for (Object e : o.items) records.add(e);
		} else if (o.keyed != null) {
			records.add(o.cls.isA("%Library.ArrayOfObjects") ? 4 : 2).add(o.keyed.size());
			for (Map.Entry<String, Object> e : o.keyed.entrySet()) {
				records.add(e.getKey()).add(e.getValue() instanceof Obj || e.getValue() == null && o.cls.isA("%Library.ArrayOfObjects") ? ref((Obj) e.getValue()) : e.getValue());
			}
		}
		for (Obj v : refers) write(v);
	}
}
