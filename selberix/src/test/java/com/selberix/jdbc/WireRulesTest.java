/*
 * Checks the wire-level behaviour of the driver against the server from DbServerTestBase, with one
 * namespace per test. It covers fetch boundaries, re-run prepared statements and calls, cursor
 * reuse after many prepares, and column and parameter metadata. It also covers nulls and empty
 * values, long, wide and extreme values in both directions, LOB searches, and the codes and states
 * of server errors. rows() is the shared check: it expects the first column to count 1, 2, 3 in
 * order and returns how many rows there were.
 */
package com.selberix.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;

import org.junit.Test;

/**
 * The rules the jobs rest on, against the stand-in: fetch boundaries and status 100, re-executed
 * cursors, null and empty values, long, wide and extreme values both ways, long values, and the
 * mapping of server errors.
 */
public class WireRulesTest extends DbServerTestBase {

	private static int rows(ResultSet rs) throws SQLException {
		int n = 0;
		while (rs.next())
			assertEquals(++n, rs.getInt(1));
		// A further next() after the end must still return false rather than throw.
		assertFalse(rs.next());
		return n;
	}

	/**
	 * Public and static so that CREATE ALIAS ROWS_OF can bind to it by class and method name. The
	 * server calls it with n and returns its rows.
	 */
	public static ResultSet rowsOf(Connection c, int n) throws SQLException {
		return c.createStatement().executeQuery("SELECT X FROM SYSTEM_RANGE(1, " + n + ")");
	}

	@Test
	public void fetchBoundariesStatus100AndLimits() throws Exception {
		// 230 rows start with V = 0. V is later set to each ID, so the sum proves every row was
		// updated.
		setUp("RULES1", "CREATE TABLE T (ID INT PRIMARY KEY, V INT)", "INSERT INTO T SELECT X, 0 FROM SYSTEM_RANGE(1, 230)");
		try (Connection c = connect("RULES1"); Statement s = c.createStatement()) {
			// The counts sit on either side of 100 and 200 and include an empty result.
			for (int n : new int[] { 0, 1, 100, 101, 200 })
				assertEquals(n, rows(s.executeQuery("SELECT X FROM SYSTEM_RANGE(1, " + n + ")")));
			// rows cut by size rather than count; the current row stays readable across a fetch
			ResultSet rs = s.executeQuery("SELECT X, REPEAT('y', 1000) FROM SYSTEM_RANGE(1, 40)");
			int n = 0;
			while (rs.next()) {
				assertEquals(1000, rs.getString(2).length());
				assertEquals(++n, rs.getInt(1));
			}
			assertEquals(40, n);
			s.setMaxRows(5);
			// setMaxRows(5) cuts 300 rows down to 5. It is put back to 0, meaning no limit, before
			// the next queries.
			assertEquals(5, rows(s.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 300)")));
			s.setMaxRows(0);
			// a result closed with rows left (CC), then the same text again on the cached cursor
			rs = s.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 300)");
			assertTrue(rs.next());
			// Closing after one row leaves 299 unread, and the same text run next must still give
			// all 300.
			rs.close();
			assertEquals(300, rows(s.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 300)")));
			// a static cursor prepared (DX) and run again (EX), the second time empty
			PreparedStatement ps = c.prepareStatement("SELECT ID FROM T WHERE ID > ? ORDER BY ID", ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			for (int from : new int[] { 220, 230 }) {
				ps.setInt(1, from);
				rs = ps.executeQuery();
				// From 220 there are 10 rows, so last() is true and getRow() is 10. From 230 none
				// remain, so last() is false and getRow() is 0.
				assertEquals(from < 230, rs.last());
				assertEquals(230 - from, rs.getRow());
				// beforeFirst() rewinds, so next() walks the rows from from + 1 up to 230.
				rs.beforeFirst();
				for (int k = from + 1; k <= 230; k++) {
					assertTrue(rs.next());
					assertEquals(k, rs.getInt(1));
				}
				assertFalse(rs.next());
			}
			// an updatable result set over several fetches
			rs = c.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE).executeQuery("SELECT ID, V FROM T ORDER BY ID");
			while (rs.next()) {
				// Each row sets V to its own ID across several fetches, so SUM(V) must be 230 *
				// 231 / 2 = 26565.
				rs.updateInt(2, rs.getInt(1));
				rs.updateRow();
			}
			rs = s.executeQuery("SELECT SUM(V) FROM T");
			assertTrue(rs.next());
			assertEquals(230 * 231 / 2, rs.getInt(1));
		}
	}

	@Test
	public void callsRunAgainOnTheirCursor() throws Exception {
		// Both aliases bind to Java methods by class name; NEGATE is taken from StatementJobsTest.
		setUp("RULES2", "CREATE ALIAS ROWS_OF FOR \"" + WireRulesTest.class.getName() + ".rowsOf\"",
				"CREATE ALIAS NEGATE FOR \"" + StatementJobsTest.class.getName() + ".negate\"");
		try (Connection c = connect("RULES2")) {
			CallableStatement f = c.prepareCall("{? = call NEGATE(?)}");
			CallableStatement q = c.prepareCall("{call ROWS_OF(?)}");
			// Each callable statement runs twice, so the second run goes on the cursor kept from
			// the first. The out parameter is registered again on every pass.
			for (int i = 1; i <= 2; i++) {
				f.registerOutParameter(1, Types.INTEGER);
				f.setInt(2, i);
				f.execute();
				assertEquals(Integer.valueOf(-i), f.getObject(1));
				// 150 and then 300 rows, each more than fits in one fetch of 100.
				q.setInt(1, 150 * i);
				assertEquals(150 * i, rows(q.executeQuery()));
			}
			// The call escape also works through a plain Statement.
			assertEquals(2, rows(c.createStatement().executeQuery("{call ROWS_OF(2)}")));
		}
	}

	@Test
	public void manyCursorsAreFreedAndPreparedAgain() throws Exception {
		try (Connection c = connect("RULES7"); Statement s = c.createStatement()) {
			// from 500 cached prepares on, UC frees cursors; texts run again must still work
			for (int i = 0; i < 520; i++) {
				// i % 510 makes 510 distinct texts. Passes 510 to 519 repeat texts 0 to 9, which
				// may have been freed by then, and the label C0 to C9 shows each one ran
				// correctly.
				ResultSet rs = s.executeQuery("SELECT X AS C" + (i % 510) + " FROM SYSTEM_RANGE(1, 2)");
				assertTrue(rs.next());
				assertEquals("C" + (i % 510), rs.getMetaData().getColumnLabel(1));
			}
		}
	}

	@Test
	public void columnAndParameterDescriptions() throws Exception {
		setUp("RULES8", "CREATE TABLE T (ID INT PRIMARY KEY, N DECIMAL(10,2))");
		try (Connection c = connect("RULES8")) {
			// The metadata comes from a prepared statement that was never executed.
			ResultSetMetaData md = c.prepareStatement("SELECT ID, N AS AMOUNT FROM T").getMetaData();
			assertEquals("AMOUNT", md.getColumnLabel(2));
			assertEquals("T", md.getTableName(1));
			assertEquals("PUBLIC", md.getSchemaName(1));
			// ID is the primary key, so it is reported as not nullable.
			assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(1));
			assertEquals(10, md.getPrecision(2));
			assertEquals(2, md.getScale(2));
			assertEquals("java.math.BigDecimal", md.getColumnClassName(2));
			ParameterMetaData pm = c.prepareStatement("UPDATE T SET N = ? WHERE ID = ?").getParameterMetaData();
			assertEquals(Types.DECIMAL, pm.getParameterType(1));
			assertEquals(10, pm.getPrecision(1));
			assertEquals(2, pm.getScale(1));
			assertEquals(Types.INTEGER, pm.getParameterType(2));
			// the levels the metadata names are the ones the connection takes
			for (int level : new int[] { 0, 1, 2, 4, 8 }) {
				boolean taken = true;
				try {
					c.setTransactionIsolation(level);
				} catch (SQLException e) {
					taken = false;
				}
				assertEquals(taken, c.getMetaData().supportsTransactionIsolationLevel(level));
			}
		}
	}

	@Test
	public void nullsAndEmptyValues() throws Exception {
		setUp("RULES3", "CREATE TABLE T (ID INT PRIMARY KEY, B BLOB, C CLOB)", "INSERT INTO T VALUES (1, NULL, NULL)",
				"INSERT INTO T VALUES (2, X'', '')");
		try (Connection c = connect("RULES3")) {
			PreparedStatement ps = c.prepareStatement("SELECT CAST(? AS INT), CAST(? AS VARCHAR), CAST(? AS VARBINARY),"
					+ " CAST(? AS DECIMAL(5,2)), CAST(? AS DATE), CAST(? AS VARCHAR), CAST(? AS VARBINARY)");
			// Parameters 1 to 5 are set to null in different ways. Parameters 6 and 7 are an empty
			// string and an empty byte array, which must stay non-null.
			ps.setNull(1, Types.INTEGER);
			ps.setString(2, null);
			ps.setBytes(3, null);
			ps.setBigDecimal(4, null);
			ps.setDate(5, null);
			ps.setString(6, "");
			ps.setBytes(7, new byte[0]);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			// getInt returns 0 for NULL, so only wasNull tells it apart from a real 0.
			assertEquals(0, rs.getInt(1));
			assertTrue(rs.wasNull());
			assertNull(rs.getObject(1));
			assertNull(rs.getString(2));
			assertNull(rs.getBytes(3));
			assertNull(rs.getBigDecimal(4));
			assertNull(rs.getDate(5));
			assertTrue(rs.wasNull());
			assertEquals("", rs.getString(6));
			assertFalse(rs.wasNull());
			assertArrayEquals(new byte[0], rs.getBytes(7));
			assertFalse(rs.wasNull());
			rs = c.createStatement().executeQuery("SELECT B, C FROM T ORDER BY ID");
			assertTrue(rs.next());
			// Row 1 holds NULL LOBs, which read as null. Row 2 holds an empty BLOB and CLOB, which
			// read as length 0 and as an empty string.
			assertNull(rs.getBlob(1));
			assertNull(rs.getCharacterStream(2));
			assertTrue(rs.wasNull());
			assertTrue(rs.next());
			assertEquals(0, rs.getBlob(1).length());
			assertEquals("", rs.getString(2));
		}
	}

	@Test
	public void valuesKeepTheirFormBothWays() throws Exception {
		setUp("RULES4", "CREATE TABLE T (ID INT PRIMARY KEY, V VARCHAR(40000), W VARCHAR(40000), N DECIMAL(30,10))");
		char[] a = new char[20000];
		Arrays.fill(a, 'q');
		String wide = "\u20ac\u00e9 \u4e2d";
		BigDecimal big = new BigDecimal("-12345678901234567890.0123456789");
		try (Connection c = connect("RULES4")) {
			// two long strings make a PU of more than one part
			PreparedStatement ps = c.prepareStatement("INSERT INTO T VALUES (?, ?, ?, ?)");
			ps.setInt(1, 1);
			// Two 20000-char strings go in one execute. W uses r instead of q, so a swap of V and
			// W would show.
			ps.setString(2, new String(a));
			ps.setString(3, new String(a).replace('q', 'r'));
			ps.setBigDecimal(4, big);
			ps.executeUpdate();
			ps.setInt(1, 2);
			ps.setString(2, wide);
			ps.setString(3, "");
			ps.setBigDecimal(4, BigDecimal.ZERO);
			ps.executeUpdate();
			ResultSet rs = c.createStatement().executeQuery("SELECT V, N, W FROM T ORDER BY ID");
			assertTrue(rs.next());
			assertEquals(new String(a), rs.getString(1));
			// compareTo ignores scale, which the DECIMAL(30,10) column may change.
			assertEquals(0, big.compareTo(rs.getBigDecimal(2)));
			// The last r at index 19999 shows that W kept all 20000 characters.
			assertEquals(20000, rs.getString(3).lastIndexOf('r') + 1);
			assertTrue(rs.next());
			assertEquals(wide, rs.getString(1));
			assertEquals(0, rs.getBigDecimal(2).signum());

			// Extreme values from the server: doubles 1E20 and 1E-300, Long.MIN_VALUE, and -129,
			// just below the byte range.
			rs = c.createStatement().executeQuery("SELECT TIMESTAMP '2024-01-02 03:04:00', TIME '10:11:00', TRUE, CAST(1E20 AS DOUBLE),"
					+ " CAST(1E-300 AS DOUBLE), CAST(1.25 AS REAL), CAST(-5 AS SMALLINT), CAST(-9223372036854775808 AS BIGINT), -129");
			assertTrue(rs.next());
			assertEquals(Timestamp.valueOf("2024-01-02 03:04:00"), rs.getObject(1));
			assertEquals(Time.valueOf("10:11:00"), rs.getTime(2));
			assertEquals(Boolean.TRUE, rs.getObject(3));
			assertEquals(1e20, rs.getDouble(4), 0);
			assertEquals(1e-300, rs.getDouble(5), 0);
			assertEquals(1.25f, rs.getFloat(6), 0);
			assertEquals(-5, rs.getShort(7));
			assertEquals(Long.MIN_VALUE, rs.getLong(8));
			assertEquals(-129, rs.getInt(9));
			// The same kinds of values go the other way as parameters. All nine fraction digits
			// must survive TIMESTAMP(9), and 0.1f must come back as the same float.
			ps = c.prepareStatement("SELECT CAST(? AS DOUBLE), CAST(? AS BOOLEAN), CAST(? AS TIMESTAMP(9)), CAST(? AS BIGINT), CAST(? AS REAL),"
					+ " CAST(? AS DATE)");
			ps.setDouble(1, 1e-7);
			ps.setBoolean(2, true);
			ps.setTimestamp(3, Timestamp.valueOf("2024-01-02 03:04:05.123456789"));
			ps.setLong(4, Long.MIN_VALUE);
			ps.setFloat(5, 0.1f);
			ps.setObject(6, Date.valueOf("2024-02-29"));
			rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals(1e-7, rs.getDouble(1), 0);
			assertTrue(rs.getBoolean(2));
			assertEquals(Timestamp.valueOf("2024-01-02 03:04:05.123456789"), rs.getTimestamp(3));
			assertEquals(Long.MIN_VALUE, rs.getLong(4));
			assertEquals(0.1f, rs.getFloat(5), 0);
			assertEquals(Date.valueOf("2024-02-29"), rs.getObject(6));
		}
	}

	@Test
	public void lobPositionsAndTheAsciiStreamOfAClob() throws Exception {
		setUp("RULES5", "CREATE TABLE T (B BLOB, C CLOB)");
		try (Connection c = connect("RULES5")) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO T VALUES (?, ?)");
			// B holds xxabcxx, so abc starts at 1-based position 3.
			ps.setBytes(1, "xxabcxx".getBytes("US-ASCII"));
			ps.setString(2, "hello world");
			ps.executeUpdate();
			ResultSet rs = c.createStatement().executeQuery("SELECT B, C FROM T");
			assertTrue(rs.next());
			assertEquals(3, rs.getBlob(1).position("abc".getBytes("US-ASCII"), 1));
			// Searching from position 4 starts after that match, and no other abc follows, so the
			// result is -1.
			assertEquals(-1, rs.getBlob(1).position("abc".getBytes("US-ASCII"), 4));
			assertEquals(7, rs.getClob(2).position("world", 1));
			try (InputStream in = rs.getAsciiStream(2)) {
				assertEquals("hello world", new String(in.readAllBytes(), "US-ASCII"));
			}
		}
	}

	/**
	 * Runs sql and expects it to fail. The sql text is the assertion message, so a mismatch names
	 * the statement.
	 */
	private static void assertError(int code, String state, Statement s, String sql) {
		try {
			s.execute(sql);
			fail(sql);
		} catch (SQLException e) {
			assertEquals(sql, code, e.getErrorCode());
			assertEquals(sql, state, e.getSQLState());
		}
	}

	@Test
	public void serverErrorsMapToCodesAndStatesAndKeepTheConnection() throws Exception {
		setUp("RULES6", "CREATE TABLE T (ID INT PRIMARY KEY)", "INSERT INTO T VALUES (1)");
		try (Connection c = connect("RULES6"); Statement s = c.createStatement()) {
			assertError(1, "37000", s, "SELEC 1");
			assertError(31, "S0022", s, "SELECT NOPE FROM T");
			assertError(104, "23000", s, "INSERT INTO T VALUES (1)");
			// fails in execution, after the columns went back (the second DQ reply)
			assertError(400, "S1000", s, "SELECT 1 / (ID - 1) FROM T");
			try {
				c.prepareStatement("SELEC 1");
				fail();
			} catch (SQLException e) {
				assertEquals(1, e.getErrorCode());
			}
			try {
				s.addBatch("INSERT INTO T VALUES (2)");
				// The second insert repeats ID 1 and fails. getUpdateCounts holds only the first
				// insert's count, so the batch stopped there and 3 was never inserted.
				s.addBatch("INSERT INTO T VALUES (1)");
				s.addBatch("INSERT INTO T VALUES (3)");
				s.executeBatch();
				fail();
			} catch (BatchUpdateException e) {
				assertEquals(104, e.getErrorCode());
				assertArrayEquals(new int[] { 1 }, e.getUpdateCounts());
			}
			PreparedStatement ps = c.prepareStatement("INSERT INTO T VALUES (?)");
			ps.setInt(1, 1);
			try {
				ps.executeUpdate();
				fail();
			} catch (SQLException e) {
				assertEquals("23000", e.getSQLState());
			}
			// A count of 2 (IDs 1 and 2) shows the connection still works after the errors and
			// that nothing past the failed batch entry went in.
			ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM T");
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
		}
	}
}
