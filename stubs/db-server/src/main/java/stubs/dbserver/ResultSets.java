/*
 * Stand-in for the server's result-set objects (%Library.ResultSet): made by %New with the init
 * value "<class>:<query>" (a class query) or empty (then Prepare gives the SQL), run by Execute
 * with the query's parameters, read row by row with Next, GetData, GetDataByName and the column
 * methods, on the connection's H2 session. The message FR names such an object by its
 * "oref@class" text; query() gives its SQL and parameters, which FR runs again as a cursor.
 */
package stubs.dbserver;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import stubs.dbserver.ClassModel.ClassDef;
import stubs.dbserver.ClassModel.Query;
import stubs.dbserver.ObjectSession.Call;
import stubs.dbserver.ObjectSession.Obj;
import stubs.dbserver.ObjectSession.ObjError;

final class ResultSets {

	/** The query of one result-set object and its open rows. */
	private static final class State {
		String sql;
		List<Object> params = new ArrayList<>();
		PreparedStatement ps;
		ResultSet rs;
	}

	private final ObjectSession s;
	private final Map<Obj, State> states = new IdentityHashMap<>();

	ResultSets(ObjectSession s) {
		this.s = s;
	}

	static boolean handles(ClassDef c, String method) {
		return c.isA("%Library.ResultSet") && (!method.startsWith("%") || method.equals("%New"));
	}

	Object method(ClassDef c, Obj self, String name, Call a) throws ObjError, SQLException {
		if (name.equals("%New")) {
			Obj o = s.newObj(c);
			String init = a.str(0) == null ? "" : a.str(0);
			int colon = init.indexOf(':');
			o.values.put("ClassName", colon < 0 ? "" : init.substring(0, colon));
			o.values.put("QueryName", colon < 0 ? init : init.substring(colon + 1));
			o.values.put("RuntimeMode", "0");
			states.put(o, new State());
			return o;
		}
		State st = states.computeIfAbsent(self, k -> new State());
		try {
			switch (name) {
			case "Prepare":
				st.sql = a.str(0);
				return 1;
			case "Execute": {
				close(st);
				String sql = sql(self, st);
				st.params.clear();
				for (int i = 0, n = (int) sql.chars().filter(ch -> ch == '?').count(); i < n; i++) st.params.add(a.str(i));
				st.ps = s.db().prepareStatement(sql);
				for (int i = 0; i < st.params.size(); i++) st.ps.setObject(i + 1, st.params.get(i));
				st.rs = st.ps.executeQuery();
				return 1;
			}
			case "Next":
				// QueryIsValid answers 1 here for any query, even one that does not exist, unlike
				// %Library.ResultSet, which gives 0 when the current query is not valid.
				a.out[0] = 1;
				return st.rs != null && st.rs.next() ? 1 : 0;
			case "GetData":
				return st.rs.getObject(a.integer(0, 1));
			case "Get": case "GetDataByName":
				return st.rs.getObject(a.str(0));
			case "GetColumnCount":
				return meta(self, st).getColumnCount();
			case "GetColumnName": case "GetColumnHeader":
				return meta(self, st).getColumnLabel(a.integer(0, 1));
			case "GetParamCount":
				return (int) sql(self, st).chars().filter(ch -> ch == '?').count();
			case "QueryIsValid":
				return 1;
			case "ContainsId":
				return meta(self, st).getColumnCount() > 0 && meta(self, st).getColumnLabel(1).equalsIgnoreCase("ID") ? 1 : 0;
			case "Close":
				close(st);
				return 1;
			default:
				throw new ObjError(ObjectSession.NO_METHOD, "Method '" + name + "' of class " + c.name + " is not implemented by the stand-in", true);
			}
		} catch (SQLException e) {
			return ObjectSession.errorStatus(new ObjError(ObjectSession.GENERAL, "SQL error: " + e.getMessage()));
		}
	}

	/** The SQL of a result-set object: the prepared text, else its class query. */
	private String sql(Obj o, State st) throws ObjError, SQLException {
		if (st.sql != null) return st.sql;
		ClassDef c = s.cls(String.valueOf(o.values.get("ClassName")));
		Query q = c.query(String.valueOf(o.values.get("QueryName")));
		if (q == null) throw new ObjError(ObjectSession.NO_METHOD, "Query '" + o.values.get("QueryName") + "' does not exist in class " + c.name);
		s.model().ensureTable(s.db(), q.owner);
		return q.sql;
	}

	private ResultSetMetaData meta(Obj o, State st) throws ObjError, SQLException {
		if (st.rs != null) return st.rs.getMetaData();
		if (st.ps == null) st.ps = s.db().prepareStatement(sql(o, st));
		return st.ps.getMetaData();
	}

	private static void close(State st) throws SQLException {
		if (st.ps != null) st.ps.close();
		st.ps = null;
		st.rs = null;
	}

	/** SQL and parameters of the result-set object named "oref@class", or null when it is none. */
	Object[] query(String zref) throws ObjError, SQLException {
		int at = zref.indexOf('@');
		if (at <= 0 || !zref.substring(0, at).matches("\\d+")) return null;
		Obj o = s.obj(Integer.parseInt(zref.substring(0, at)));
		State st = states.get(o);
		if (st == null) return null;
		return new Object[] {sql(o, st), st.params.toArray()};
	}
}
