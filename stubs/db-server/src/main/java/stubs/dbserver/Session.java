/*
 * Stand-in for one client connection of the database server: reads the framed requests, runs
 * them on the connection's own H2 session and writes the replies the client expects.
 *
 * Layouts chosen where the client leaves them open (they match the client's result set and
 * metadata classes):
 * - FD (fetch more rows): the cursor in the header, empty body; reply = further rows, status 100
 *   on the batch that carries the last row. SF and MD are answered the same way.
 * - CC / CU (close cursor): no reply; the open result is closed, the prepared statement kept.
 * - Catalog messages (BR CA CP ...): body = the DatabaseMetaData method's arguments in order
 *   (String or null, int and boolean as int, String[]/int[] as a nested list or null); reply =
 *   columns and rows as for FR, columns as H2's DatabaseMetaData returns them.
 * - Calls: "{? = call f(...)}" is an update call with a return value (the first column of the
 *   first row of H2's CALL); "{call p(...)}" returns rows, unless p returns nothing (update call)
 *   or an ARRAY, whose elements are the values of the parameters in order (OUT parameters).
 * - The row id column "%ID" of updatable queries is H2's "_ROWID_".
 * - The QUICK_* messages of the light object binding: see QuickMessages.
 * - Row batches hold up to BATCH_ROWS rows or about BATCH_BYTES bytes.
 */
package stubs.dbserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.dbserver.WireList.Item;
import stubs.dbserver.WireList.Out;

final class Session implements Runnable {

	static final int PROTOCOL = 39, BATCH_ROWS = 100, BATCH_BYTES = 16000;
	static final int NO_MORE = 100, UNKNOWN_CURSOR = 404, GENERAL = 400;
	/**
	 * The object server version the stand-in answers as, at connect and in B0: the light binding
	 * sends bulk messages from 5.1 on, the class tools use code streams from build 1909 on and the
	 * full binding uploads stream data by SB/SM from build 2009 on.
	 */
	static final String OBJECT_VERSION = "5.2.2009";

	private static final Pattern CALL = Pattern.compile("\\s*\\{?\\s*(\\?\\s*=\\s*)?call\\s+(.*?)\\s*}?\\s*;?\\s*",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern ROW_ID = Pattern.compile("(?<![\\w%$])%ID(?![\\w%$])", Pattern.CASE_INSENSITIVE);
	private static final Pattern SET_OPTION = Pattern.compile("\\s*SET\\s+OPTION\\s.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Map<String, String> CATALOG = Map.ofEntries(Map.entry("BR", "getBestRowIdentifier"),
			Map.entry("CA", "getCatalogs"), Map.entry("CP", "getColumnPrivileges"), Map.entry("CO", "getColumns"),
			Map.entry("CR", "getCrossReference"), Map.entry("EK", "getExportedKeys"), Map.entry("IK", "getImportedKeys"),
			Map.entry("II", "getIndexInfo"), Map.entry("PK", "getPrimaryKeys"), Map.entry("PC", "getProcedureColumns"),
			Map.entry("PR", "getProcedures"), Map.entry("SC", "getSchemas"), Map.entry("TP", "getTablePrivileges"),
			Map.entry("TA", "getTables"), Map.entry("TT", "getTableTypes"), Map.entry("TI", "getTypeInfo"),
			Map.entry("VC", "getVersionColumns"), Map.entry("UT", "getUDTs"), Map.entry("SY", "getSuperTypes"),
			Map.entry("SL", "getSuperTables"), Map.entry("AT", "getAttributes"));

	/** A server cursor: a prepared statement and what its last execution left open. */
	private static final class Cursor {
		PreparedStatement ps;
		String sql, keys;
		int[] paramTypes;
		ResultSet rs;
		boolean hasRow;
		List<byte[]> rows;
		byte[] keyColumns;
		List<byte[]> keyRows;
		int spType, nParams;
		boolean hasReturn, arrayOut;
	}

	private final DbServer server;
	private final Socket socket;
	private final Map<Integer, Cursor> cursors = new HashMap<>();
	private final Map<Integer, ByteArrayOutputStream> parts = new HashMap<>();
	private final Streams streams = new Streams();
	private Connection db;
	private OutputStream out;
	private int count, id;
	private String lastError = "";
	private Boolean autoCommitBeforeXa;
	private ObjectSession objects;
	private QuickMessages quick;

	Session(DbServer server, Socket socket) {
		this.server = server;
		this.socket = socket;
		streams.objects = (zref, data) -> {
			if (objects == null) throw new SQLException("Unknown stream " + zref);
			objects.upload(zref, data);
		};
	}

	@Override
	public void run() {
		try (Socket s = socket) {
			s.setTcpNoDelay(true);
			DataInputStream in = new DataInputStream(s.getInputStream());
			out = s.getOutputStream();
			byte[] h = new byte[14];
			while (true) {
				in.readFully(h);
				int len = WireList.le32(h, 0);
				int cnt = WireList.le32(h, 4);
				int cur = WireList.le32(h, 8);
				byte[] body = new byte[len];
				in.readFully(body);
				ByteArrayOutputStream acc = parts.computeIfAbsent(cnt, k -> new ByteArrayOutputStream());
				acc.write(body);
				if ((cur & 0x80000000) != 0) continue;
				parts.remove(cnt);
				count = cnt;
				id = cur & 0x7FFFFFFF;
				if (!dispatch(new String(h, 12, 2, "ISO-8859-1"), acc.toByteArray())) return;
			}
		} catch (EOFException e) {
			// the client went away
		} catch (IOException e) {
			// the connection broke
		} finally {
			try {
				if (db != null) db.close();
			} catch (SQLException e) {
				// nothing left to do
			}
		}
	}

	/** Handles one request; false ends the connection. */
	private boolean dispatch(String type, byte[] body) throws IOException {
		WireList l = new WireList(body);
		try {
			switch (type) {
			// requests that get no reply
			case "DC": return false;
			case "AN": case "AF": db.setAutoCommit(type.equals("AN")); return true;
			case "RU": db.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED); return true;
			case "RC": db.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED); return true;
			case "UC": for (int i = l.nextInt(); i > 0; i--) drop(l.nextInt()); return true;
			case "RN": reset(); return true;
			case "CC": case "CU": closeResult(cursors.get(id)); return true;
			case "CS": streams.close(l.next().bytes()); return true;
			default:
			}
		} catch (Exception e) {
			lastError = String.valueOf(e.getMessage());
			return true;
		}
		try {
			handle(type, l);
		} catch (SQLException e) {
			fail(code(e), e.getMessage());
		} catch (RuntimeException | ReflectiveOperationException e) {
			Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
			if (t instanceof SQLException) fail(code((SQLException) t), t.getMessage());
			else fail(GENERAL, String.valueOf(t));
		}
		return true;
	}

	private void handle(String type, WireList l) throws IOException, SQLException, ReflectiveOperationException {
		Out o = new Out();
		Cursor c;
		switch (type) {
		case "HS":
			o.raw16(PROTOCOL).raw16(1).add("UNICODE");
			break;
		case "CN":
			connect(l, o);
			break;
		case "PG": case "TC": case "TR":
			if (type.equals("TC")) db.commit();
			if (type.equals("TR")) db.rollback();
			break;
		case "OE":
			o.add(lastError);
			break;
		case "XS":
			if (autoCommitBeforeXa == null) autoCommitBeforeXa = db.getAutoCommit();
			db.setAutoCommit(false);
			break;
		case "XC": case "XR":
			if (type.equals("XC")) db.commit();
			else db.rollback();
			if (autoCommitBeforeXa != null) db.setAutoCommit(autoCommitBeforeXa);
			autoCommitBeforeXa = null;
			break;
		case "XE": case "XP": case "XF": case "XV":
			break;
		case "DQ": case "DX": {
			c = prepare(sqlText(l), null);
			List<Item[]> p = params(l);
			limits(c, l);
			o = new Out();
			columns(o, c.ps.getMetaData());
			paramInfo(o, c);
			if (type.equals("DX")) {
				execute(c, p);
				c.rows = materialize(c);
				break;
			}
			reply(0, o);
			execute(c, p);
			o = new Out();
			reply(rows(o, c) ? NO_MORE : 0, o);
			return;
		}
		case "PQ": case "EX": {
			if ((c = known()) == null) return;
			List<Item[]> p = params(l);
			limits(c, l);
			execute(c, p);
			if (type.equals("EX")) {
				c.rows = materialize(c);
				break;
			}
			reply(rows(o, c) ? NO_MORE : 0, o);
			return;
		}
		case "FX": {
			c = cursor();
			int total = c.rows == null ? 0 : c.rows.size();
			int from = l.nextInt(), n = l.nextInt();
			from = from == 0 ? Math.max(total, 1) : Math.max(from, 1);
			int to = Math.min(total, from + (n <= 0 ? 10 : n) - 1);
			boolean end = to >= total;
			o.add(end ? total : from).add(Math.max(0, to - from + 1));
			for (int r = from; r <= to; r++) o.raw(c.rows.get(r - 1));
			reply(end ? NO_MORE : 0, o);
			return;
		}
		case "FD": case "SF": case "MD":
			c = cursor();
			reply(rows(o, c) ? NO_MORE : 0, o);
			return;
		case "DU": {
			String sql = sqlText(l);
			String keys = l.nextString();
			if (SET_OPTION.matcher(sql).matches()) {
				o.add(0);
				params(l);
				o.add(0);
				break;
			}
			c = prepare(sql, keys);
			paramInfo(o, c);
			update(c, params(l), o);
			break;
		}
		case "PU": {
			if ((c = known()) == null) return;
			String keys = l.nextString();
			if (keys != null && !keys.equals(c.keys) || keys == null && c.keys != null) {
				c = newCursor(c.sql, keys);
			}
			update(c, params(l), o);
			break;
		}
		case "PP": {
			c = prepare(sqlText(l), null);
			ResultSetMetaData md = c.ps.getMetaData();
			if (md != null) columns(o, md);
			paramInfo(o, c);
			break;
		}
		case "EB":
			batch(l, o);
			return;
		case "GG":
			c = cursor();
			o.raw(c.keyColumns == null ? new Out().add(0).bytes() : c.keyColumns);
			if (c.keyRows != null) for (byte[] r : c.keyRows) o.raw(r);
			reply(NO_MORE, o);
			return;
		case "SP":
			c = prepareCall(l.nextString());
			spInfo(o, c);
			break;
		case "DS": {
			c = prepareCall(l.nextString());
			Item[] p = callParams(l);
			limits(c, l);
			Object[] outs = call(c, p);
			spInfo(o, c);
			callReply(c, outs, o);
			return;
		}
		case "SQ": case "SU": {
			c = cursors.get(id);
			if (c == null && type.equals("SU")) {
				reply(UNKNOWN_CURSOR, o);
				return;
			}
			if (c == null) throw new SQLException("Unknown cursor " + id);
			Item[] p = callParams(l);
			limits(c, l);
			callReply(c, call(c, p), o);
			return;
		}
		case "MS":
			c = cursor();
			Object[] outs = call(c, callParams(l));
			for (Object v : outs) o.add(v);
			o.add(0);
			break;
		case "MR":
			o.add(-2);
			break;
		case "FR": {
			String name = l.nextString();
			Object[] rs = objects == null ? null : objects.resultSetQuery(name);
			if (rs != null) {
				c = newCursor((String) rs[0], null);
				for (int i = 0; i < ((Object[]) rs[1]).length; i++) c.ps.setObject(i + 1, ((Object[]) rs[1])[i]);
				open(c, o);
				return;
			}
			StringBuilder q = new StringBuilder("SELECT * FROM ");
			for (String part : name.split("\\.")) q.append(q.length() > 14 ? "." : "").append('"').append(part.replace("\"", "\"\"")).append('"');
			open(newCursor(q.toString(), null), o);
			return;
		}
		case "OS": case "RS": case "SS": case "JS": case "GB": case "GP": case "SB": case "SM":
			streams.handle(type, l, o);
			reply(o.size() == 0 && type.equals("JS") ? 403 : 0, o);
			return;
		default:
			if (QuickMessages.handles(type)) {
				if (quick == null) quick = new QuickMessages(db);
				try {
					byte[] r = quick.handle(type, l);
					reply(r == null ? NO_MORE : 0, o.raw(r == null ? new byte[0] : r));
				} catch (QuickMessages.Failure f) {
					fail(f.getErrorCode(), f.getMessage());
				}
				return;
			}
			if (ReadOnlyMessages.handles(type)) {
				reply(0, o.raw(ReadOnlyMessages.handle(db, type, l)));
				return;
			}
			if (ObjectSession.handles(type)) {
				if (objects == null) objects = new ObjectSession(db);
				reply(0, o.raw(objects.handle(type, l)));
				return;
			}
			String method = CATALOG.get(type);
			if (method == null) throw new SQLException("Message " + type + " is not supported by the stand-in server");
			catalog(method, l, o);
			return;
		}
		reply(0, o);
	}

	// ---------------------------------------------------------------- connection

	private void connect(WireList l, Out o) throws SQLException {
		String namespace = l.nextString();
		for (int i = 0; i < 8 && l.more(); i++) l.next(); // user, password, machine, application
		db = server.open(namespace);
		// the tables of the class model are there before SQL names them
		for (ClassModel.ClassDef c : ClassModel.get().classes()) ClassModel.get().ensureTable(db, c);
		db.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
		if (l.more()) db.setAutoCommit(l.nextInt() != 2);
		o.add(OBJECT_VERSION + " (H2-standin " + db.getMetaData().getDatabaseProductVersion() + ")").add(1).add(0).add(3).add(DbServer.nextJob());
	}

	private void reset() throws SQLException {
		db.rollback();
		for (Integer k : new ArrayList<>(cursors.keySet())) drop(k);
		streams.clear();
		db.setAutoCommit(true);
		db.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
		autoCommitBeforeXa = null;
	}

	// ---------------------------------------------------------------- replies

	private void reply(int status, Out body) throws IOException {
		byte[] b = body.bytes();
		byte[] m = new byte[14 + b.length];
		put32(m, 0, b.length);
		put32(m, 4, count);
		put32(m, 8, id);
		m[12] = (byte) status;
		m[13] = (byte) (status >>> 8);
		System.arraycopy(b, 0, m, 14, b.length);
		out.write(m);
		out.flush();
	}

	private static void put32(byte[] b, int p, int v) {
		for (int i = 0; i < 4; i++) b[p + i] = (byte) (v >>> (8 * i));
	}

	/** An error: the status carries the code, OE then fetches the text. */
	private void fail(int code, String message) throws IOException {
		lastError = message;
		reply(code, new Out());
	}

	/** Server error codes the client maps to SQLStates. */
	static int code(SQLException e) {
		int c = e.getErrorCode();
		String state = e.getSQLState() == null ? "" : e.getSQLState();
		if (c == 42000 || c == 42001) return 1;
		if (c == 42102 || c == 42103 || c == 42104 || c == 90079) return 30;
		if (c == 42122) return 31;
		if (c == 42101 || c == 90038) return 201;
		if (c == 21002) return 62;
		if (state.startsWith("23")) return 104;
		if (c == 22003) return 22003;
		if (c == 22018) return 22005;
		if (c == 22007) return 22008;
		return GENERAL;
	}

	// ---------------------------------------------------------------- statements

	private Cursor cursor() throws SQLException {
		Cursor c = cursors.get(id);
		if (c == null) throw new SQLException("Unknown cursor " + id);
		return c;
	}

	/** The cursor of a re-execution, or null after answering 404 so the client prepares anew. */
	private Cursor known() throws IOException {
		Cursor c = cursors.get(id);
		if (c == null) reply(UNKNOWN_CURSOR, new Out());
		return c;
	}

	private void drop(int cursor) throws SQLException {
		Cursor c = cursors.remove(cursor);
		if (c != null) {
			closeResult(c);
			if (c.ps != null) c.ps.close();
		}
	}

	private static void closeResult(Cursor c) throws SQLException {
		if (c != null && c.rs != null) {
			c.rs.close();
			c.rs = null;
			c.hasRow = false;
		}
	}

	private static String sqlText(WireList l) {
		StringBuilder b = new StringBuilder();
		for (int n = l.nextInt(); n > 0; n--) b.append(l.nextString());
		return Catalog.statement(ROW_ID.matcher(b.toString()).replaceAll("_ROWID_"));
	}

	private Cursor prepare(String sql, String keys) throws SQLException {
		drop(id);
		return newCursor(sql, keys);
	}

	private Cursor newCursor(String sql, String keys) throws SQLException {
		Cursor c = new Cursor();
		c.sql = sql;
		c.keys = keys;
		if (keys == null) {
			c.ps = db.prepareStatement(sql);
		} else if (keys.equals("-1")) {
			c.ps = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		} else if (keys.matches("[0-9, ]+")) {
			c.ps = db.prepareStatement(sql, java.util.Arrays.stream(keys.split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray());
		} else {
			c.ps = db.prepareStatement(sql, keys.split("\\s*,\\s*"));
		}
		ParameterMetaData pm = c.ps.getParameterMetaData();
		c.paramTypes = new int[pm.getParameterCount()];
		for (int i = 0; i < c.paramTypes.length; i++) c.paramTypes[i] = pm.getParameterType(i + 1);
		Cursor old = cursors.put(id, c);
		if (old != null) {
			closeResult(old);
			if (old.ps != null) old.ps.close();
		}
		return c;
	}

	/** PARAMS: number of sets, number of values per set, then the values set by set. */
	private static List<Item[]> params(WireList l) {
		int sets = l.nextInt(), n = l.nextInt();
		List<Item[]> r = new ArrayList<>();
		for (int s = 0; s < sets; s++) {
			Item[] v = new Item[n];
			for (int i = 0; i < n; i++) v[i] = l.next();
			r.add(v);
		}
		return r;
	}

	private static void limits(Cursor c, WireList l) throws SQLException {
		if (l.more()) c.ps.setQueryTimeout(Math.max(0, l.nextInt()));
		if (l.more()) c.ps.setMaxRows(Math.max(0, l.nextInt()));
	}

	/** Binds the last values of a set to the statement's parameters. */
	private void bind(Cursor c, Item[] v) throws SQLException {
		int k = c.paramTypes.length;
		if (v.length < k) throw new SQLException("Expected " + k + " parameters, got " + v.length, "07001");
		for (int i = 0; i < k; i++) {
			Item it = v[v.length - k + i];
			int t = c.paramTypes[i];
			Object value = it.value();
			if (it.isNull()) {
				c.ps.setNull(i + 1, t == Types.OTHER ? Types.NULL : t);
			} else if (streams.isHandle(it)) {
				if (t == Types.CLOB || t == Types.LONGVARCHAR || t == Types.VARCHAR || t == Types.CHAR) c.ps.setString(i + 1, streams.text(it));
				else c.ps.setBytes(i + 1, streams.data(it));
			} else if (it.type == WireList.ASCII && (t == Types.BINARY || t == Types.VARBINARY || t == Types.LONGVARBINARY || t == Types.BLOB)) {
				c.ps.setBytes(i + 1, it.bytes());
			} else if (value instanceof java.math.BigInteger) {
				c.ps.setBigDecimal(i + 1, new java.math.BigDecimal((java.math.BigInteger) value));
			} else {
				c.ps.setObject(i + 1, value);
			}
		}
	}

	private void execute(Cursor c, List<Item[]> p) throws SQLException {
		closeResult(c);
		bind(c, p.isEmpty() ? new Item[0] : p.get(0));
		c.rs = c.ps.executeQuery();
		c.hasRow = c.rs.next();
	}

	private void update(Cursor c, List<Item[]> sets, Out o) throws SQLException {
		closeResult(c);
		int[] counts = new int[sets.size()];
		c.keyRows = c.keys == null ? null : new ArrayList<>();
		for (int s = 0; s < sets.size(); s++) {
			bind(c, sets.get(s));
			counts[s] = c.ps.executeUpdate();
			if (c.keys != null) {
				try (ResultSet k = c.ps.getGeneratedKeys()) {
					Out cols = new Out();
					columns(cols, k.getMetaData());
					c.keyColumns = cols.bytes();
					while (k.next()) c.keyRows.add(row(k));
				}
			}
		}
		for (int n : counts) o.add(n);
	}

	/** EB: a raw count of statements, then for each its SQL text and its PARAMS. */
	private void batch(WireList l, Out o) throws IOException, SQLException {
		int n = l.rawInt32(), status = 0;
		for (int i = 0; i < n; i++) {
			String sql = sqlText(l);
			List<Item[]> p = params(l);
			try (PreparedStatement ps = db.prepareStatement(sql)) {
				Cursor c = new Cursor();
				c.ps = ps;
				c.paramTypes = new int[ps.getParameterMetaData().getParameterCount()];
				java.util.Arrays.fill(c.paramTypes, Types.VARCHAR);
				bind(c, p.isEmpty() ? new Item[0] : p.get(0));
				o.add(ps.executeUpdate());
			} catch (SQLException e) {
				o.add(Statement.EXECUTE_FAILED);
				lastError = e.getMessage();
				status = code(e);
				break;
			}
		}
		reply(status, o);
	}

	// ---------------------------------------------------------------- calls

	private Cursor prepareCall(String text) throws SQLException {
		text = Reflection.callText(db, text);
		Matcher m = CALL.matcher(text);
		String sql = text;
		boolean ret = false;
		if (m.matches()) {
			ret = m.group(1) != null;
			sql = "CALL " + m.group(2) + (m.group(2).contains("(") ? "" : "()");
		}
		Cursor c = prepare(sql, null);
		c.hasReturn = ret;
		c.nParams = c.paramTypes.length + (ret ? 1 : 0);
		ResultSetMetaData md = c.ps.getMetaData();
		int t = md == null || md.getColumnCount() == 0 ? Types.NULL : md.getColumnType(1);
		c.arrayOut = !ret && t == Types.ARRAY;
		c.spType = ret ? 2 : (t == Types.NULL || t == Types.ARRAY ? 0 : 1);
		return c;
	}

	/** SP-PARAMS: sets, values per set (without the return slot), values; the last set is run. */
	private static Item[] callParams(WireList l) {
		List<Item[]> p = params(l);
		return p.isEmpty() ? new Item[0] : p.get(p.size() - 1);
	}

	/** Runs a call; the result holds one output value per client parameter. */
	private Object[] call(Cursor c, Item[] p) throws SQLException {
		closeResult(c);
		bind(c, p);
		Object[] outs = new Object[c.nParams];
		int k = c.paramTypes.length;
		for (int i = 0; i < k && i < p.length; i++) outs[c.nParams - k + i] = p[p.length - k + i];
		if (c.ps.execute()) {
			c.rs = c.ps.getResultSet();
			c.hasRow = c.rs.next();
			if (c.spType != 1 && c.hasRow) {
				if (c.hasReturn) outs[0] = value(c.rs, 1);
				if (c.arrayOut) {
					Array a = c.rs.getArray(1);
					Object[] e = a == null ? new Object[0] : (Object[]) a.getArray();
					for (int i = 0; i < e.length && i < outs.length; i++) outs[i] = e[i];
				}
				closeResult(c);
			}
		}
		return outs;
	}

	/** Output values, then the update count of an update call or the rows of a query call. */
	private void callReply(Cursor c, Object[] outs, Out o) throws IOException, SQLException {
		for (Object v : outs) o.add(v);
		if (c.spType % 2 == 0) {
			o.add(0);
			reply(0, o);
			return;
		}
		reply(0, o);
		o = new Out();
		reply(rows(o, c) ? NO_MORE : 0, o);
	}

	/** Call type, columns of a query call, then per parameter type, precision, scale, nullable, name, mode. */
	private static void spInfo(Out o, Cursor c) throws SQLException {
		o.add(c.spType);
		ResultSetMetaData md = c.ps.getMetaData();
		if (c.spType % 2 == 1) columns(o, md);
		o.add(c.nParams);
		if (c.hasReturn) {
			o.add(wireType(md.getColumnType(1))).add(md.getPrecision(1)).add(md.getScale(1)).add(1).add("RETURN_VALUE")
					.add(DatabaseMetaData.procedureColumnReturn);
		}
		ParameterMetaData pm = c.ps.getParameterMetaData();
		for (int i = 1; i <= c.paramTypes.length; i++) {
			o.add(wireType(c.paramTypes[i - 1])).add(pm.getPrecision(i)).add(pm.getScale(i)).add(pm.isNullable(i)).add("P" + i)
					.add(c.arrayOut ? DatabaseMetaData.procedureColumnInOut : DatabaseMetaData.procedureColumnIn);
		}
	}

	// ---------------------------------------------------------------- results

	/** The JDBC type the client is told; types it does not know go as text. */
	static int wireType(int t) {
		switch (t) {
		case Types.BOOLEAN: return Types.BIT;
		case Types.BLOB: return Types.LONGVARBINARY;
		case Types.CLOB: case Types.NCLOB: case Types.LONGNVARCHAR: return Types.LONGVARCHAR;
		case Types.NCHAR: return Types.CHAR;
		case Types.NULL: case Types.OTHER: case Types.ARRAY: case Types.JAVA_OBJECT: case Types.NVARCHAR: case Types.SQLXML:
		case Types.TIME_WITH_TIMEZONE: case Types.TIMESTAMP_WITH_TIMEZONE: case Types.STRUCT:
			return Types.VARCHAR;
		default: return t;
		}
	}

	/** COLUMNS: count, then name, type, precision, scale, nullable, label, table, schema, catalog. */
	private static void columns(Out o, ResultSetMetaData md) throws SQLException {
		int n = md == null ? 0 : md.getColumnCount();
		o.add(n);
		for (int i = 1; i <= n; i++) {
			o.add(md.getColumnName(i)).add(wireType(md.getColumnType(i))).add(md.getPrecision(i)).add(md.getScale(i))
					.add(md.isNullable(i)).add(md.getColumnLabel(i)).add(md.getTableName(i)).add(md.getSchemaName(i)).add("");
		}
	}

	/** PARAMINFO: count, then type, precision, scale, nullable per parameter. */
	private static void paramInfo(Out o, Cursor c) throws SQLException {
		ParameterMetaData pm = c.ps.getParameterMetaData();
		o.add(c.paramTypes.length);
		for (int i = 1; i <= c.paramTypes.length; i++) {
			o.add(wireType(c.paramTypes[i - 1])).add(pm.getPrecision(i)).add(pm.getScale(i)).add(pm.isNullable(i));
		}
	}

	private Object value(ResultSet rs, int i) throws SQLException {
		Object v = rs.getObject(i);
		if (v instanceof Blob || v instanceof Clob) return streams.open(v);
		if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof byte[]
				|| v instanceof java.util.Date || v instanceof java.time.temporal.TemporalAccessor) {
			return v;
		}
		return rs.getString(i);
	}

	private byte[] row(ResultSet rs) throws SQLException {
		Out o = new Out();
		for (int i = 1, n = rs.getMetaData().getColumnCount(); i <= n; i++) o.add(value(rs, i));
		return o.bytes();
	}

	/** Writes the next batch of rows; true when it holds the last row (status 100). */
	private boolean rows(Out o, Cursor c) throws SQLException {
		int n = 0;
		while (c.hasRow && n < BATCH_ROWS && o.size() < BATCH_BYTES) {
			o.raw(row(c.rs));
			n++;
			c.hasRow = c.rs.next();
		}
		if (!c.hasRow) closeResult(c);
		return !c.hasRow;
	}

	private List<byte[]> materialize(Cursor c) throws SQLException {
		List<byte[]> r = new ArrayList<>();
		while (c.hasRow) {
			r.add(row(c.rs));
			c.hasRow = c.rs.next();
		}
		closeResult(c);
		return r;
	}

	/** Columns and the first batch of rows of a result the cursor keeps for FD. */
	private void open(Cursor c, Out o) throws IOException, SQLException {
		closeResult(c);
		c.rs = c.ps.executeQuery();
		c.hasRow = c.rs.next();
		columns(o, c.rs.getMetaData());
		reply(rows(o, c) ? NO_MORE : 0, o);
	}

	/** A catalog message: the DatabaseMetaData method's arguments as items, its result as rows. */
	private void catalog(String name, WireList l, Out o) throws IOException, SQLException, ReflectiveOperationException {
		List<Item> args = new ArrayList<>();
		while (l.more()) args.add(l.next());
		Method m = null;
		for (Method x : DatabaseMetaData.class.getMethods()) {
			if (x.getName().equals(name) && x.getParameterCount() == args.size()) m = x;
		}
		if (m == null) throw new SQLException(name + " does not take " + args.size() + " arguments");
		Object[] a = new Object[args.size()];
		Class<?>[] types = m.getParameterTypes();
		for (int i = 0; i < a.length; i++) {
			Item it = args.get(i);
			if (types[i] == int.class) a[i] = it.asInt();
			else if (types[i] == boolean.class) a[i] = it.asInt() != 0;
			else if (it.isNull()) a[i] = null;
			else if (types[i] == String[].class) a[i] = WireList.items(it.bytes()).stream().map(Item::str).toArray(String[]::new);
			else if (types[i] == int[].class) a[i] = WireList.items(it.bytes()).stream().mapToInt(Item::asInt).toArray();
			else a[i] = it.str();
		}
		drop(id);
		Cursor c = new Cursor();
		c.rs = (ResultSet) m.invoke(db.getMetaData(), a);
		cursors.put(id, c);
		c.hasRow = c.rs.next();
		columns(o, c.rs.getMetaData());
		reply(rows(o, c) ? NO_MORE : 0, o);
	}
}
