/*
 * Drives statement jobs through connections from the base class: plain SQL with result and update
 * counts, prepared statements binding each column type, callable statements, batches, generated
 * keys and server errors. Each test works in its own database name passed to setUp. The static
 * methods negate, twice and clobOf are reached only as targets of CREATE ALIAS statements, which
 * name them by this class's full name.
 */
package com.selberix.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.Test;

/**
 * The statement jobs through DriverManager: plain SQL, prepared statements, calls, batches,
 * generated keys and server errors.
 */
public class StatementJobsTest extends DbServerTestBase {

	@Test
	public void statementRunsQueriesAndUpdatesOverSeveralFetches() throws Exception {
		setUp("JOB1", "CREATE TABLE T (ID INT PRIMARY KEY, NAME VARCHAR(40))");
		try (Connection c = connect("JOB1"); Statement s = c.createStatement()) {
			// SYSTEM_RANGE(1, 250) yields 250 rows, so each row n must come back with ID n and
			// name "n" + n, checked over all of them in order.
			assertEquals(250, s.executeUpdate("INSERT INTO T SELECT X, CONCAT('n', X) FROM SYSTEM_RANGE(1, 250)"));
			ResultSet rs = s.executeQuery("SELECT ID, NAME FROM T ORDER BY ID");
			int n = 0;
			while (rs.next()) {
				n++;
				assertEquals(n, rs.getInt(1));
				assertEquals("n" + n, rs.getString("NAME"));
			}
			assertEquals(250, n);
			// execute returns true for a query. Afterwards getMoreResults false with update count
			// -1 means no further results remain.
			assertTrue(s.execute("SELECT COUNT(*) FROM T"));
			rs = s.getResultSet();
			assertTrue(rs.next());
			assertEquals(250L, rs.getLong(1));
			assertFalse(s.getMoreResults());
			assertEquals(-1, s.getUpdateCount());
			// For an update execute returns false, there is no result set, and the count is 3 (IDs
			// 1 to 3).
			assertFalse(s.execute("UPDATE T SET NAME = 'x' WHERE ID <= 3"));
			assertNull(s.getResultSet());
			assertEquals(3, s.getUpdateCount());
		}
	}

	@Test
	public void preparedStatementBindsEachTypeAndIsReused() throws Exception {
		setUp("JOB2", "CREATE TABLE T (S VARCHAR(20), I INT, L BIGINT, D DOUBLE, N DECIMAL(10,2), DT DATE, TM TIME,"
				+ " TS TIMESTAMP, B VARBINARY(10), X VARCHAR(5))");
		try (Connection c = connect("JOB2")) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO T VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			assertEquals(10, ps.getParameterMetaData().getParameterCount());
			for (int i = 1; i <= 2; i++) {
				ps.setString(1, "s" + i);
				ps.setInt(2, i);
				// 5000000000 exceeds the int range, so the BIGINT value is checked beyond 32 bits;
				// i = 2 gives 10000000000.
				ps.setLong(3, 5000000000L * i);
				ps.setDouble(4, 1.5 * i);
				// "-12.3" + i gives -12.31 and -12.32, already at the column's scale of 2, so
				// BigDecimal.equals, which also compares scale, can match on read-back.
				ps.setBigDecimal(5, new BigDecimal("-12.3" + i));
				ps.setDate(6, Date.valueOf("2024-01-0" + i));
				ps.setTime(7, Time.valueOf("10:11:1" + i));
				// Both rows share a timestamp with a fractional second, which must survive the
				// round trip.
				ps.setTimestamp(8, Timestamp.valueOf("2024-01-02 03:04:05.25"));
				// The zero byte in the middle and the last byte i must come back unchanged.
				ps.setBytes(9, new byte[] { 1, 0, (byte) i });
				ps.setNull(10, Types.VARCHAR);
				assertEquals(1, ps.executeUpdate());
			}
			PreparedStatement q = c.prepareStatement("SELECT * FROM T WHERE I = ?");
			// Column and parameter metadata are read before the query runs: 10 columns, column 5
			// as DECIMAL, the parameter as INTEGER.
			assertEquals(10, q.getMetaData().getColumnCount());
			assertEquals(Types.DECIMAL, q.getMetaData().getColumnType(5));
			assertEquals(Types.INTEGER, q.getParameterMetaData().getParameterType(1));
			// Running i in reverse rebinds and re-executes the same statement; each binding must
			// match exactly one row.
			for (int i = 2; i >= 1; i--) {
				q.setInt(1, i);
				ResultSet rs = q.executeQuery();
				assertTrue(rs.next());
				assertEquals("s" + i, rs.getString(1));
				assertEquals(i, rs.getInt(2));
				assertEquals(5000000000L * i, rs.getLong(3));
				assertEquals(1.5 * i, rs.getDouble(4), 0);
				assertEquals(new BigDecimal("-12.3" + i), rs.getBigDecimal(5));
				assertEquals(Date.valueOf("2024-01-0" + i), rs.getDate(6));
				assertEquals(Time.valueOf("10:11:1" + i), rs.getTime(7));
				assertEquals(Timestamp.valueOf("2024-01-02 03:04:05.25"), rs.getTimestamp(8));
				assertArrayEquals(new byte[] { 1, 0, (byte) i }, rs.getBytes(9));
				// The NULL column gives a null string, and wasNull then reports it.
				assertNull(rs.getString(10));
				assertTrue(rs.wasNull());
				assertFalse(rs.next());
			}
		}
	}

	public static int negate(int a) {
		return -a;
	}

	/** For the calls: IN a, then OUT a * 2 and OUT "x" + a (an ARRAY return carries the OUT values). */
	public static String[] twice(int a, Integer doubled, String text) {
		// The first element is null at the IN position. For a = 21 the elements at indexes 1 and 2
		// are "42" and "x21", the values the test reads from parameters 2 and 3. The doubled and
		// text arguments are not read.
		return new String[] { null, String.valueOf(a * 2), "x" + a };
	}

	/** For the calls: a CLOB of the text, returned through a stream handle. */
	public static java.sql.Clob clobOf(Connection c, String text) throws SQLException {
		// CLOB positions start at 1, so the text is written from the start.
		java.sql.Clob clob = c.createClob();
		clob.setString(1, text);
		return clob;
	}

	@Test
	public void callsPassInAndOutParameters() throws Exception {
		String cls = StatementJobsTest.class.getName();
		// Each alias names the method by this class's full name, so renaming or moving negate,
		// twice or clobOf breaks the calls.
		setUp("JOB3", "CREATE ALIAS TWICE FOR \"" + cls + ".twice\"", "CREATE ALIAS NEGATE FOR \"" + cls + ".negate\"",
				"CREATE ALIAS CLOB_OF FOR \"" + cls + ".clobOf\"");
		try (Connection c = connect("JOB3")) {
			// In the {? = call ...} form parameter 1 is the return value, so the argument is
			// parameter 2; negating -7 gives 7.
			CallableStatement f = c.prepareCall("{? = call NEGATE(?)}");
			f.registerOutParameter(1, Types.INTEGER);
			f.setInt(2, -7);
			f.execute();
			assertEquals(7, f.getInt(1));
			CallableStatement p = c.prepareCall("{call TWICE(?, ?, ?)}");
			p.setInt(1, 21);
			p.registerOutParameter(2, Types.INTEGER);
			p.registerOutParameter(3, Types.VARCHAR);
			p.execute();
			assertEquals(42, p.getInt(2));
			assertEquals("x21", p.getString(3));
			CallableStatement l = c.prepareCall("{? = call CLOB_OF(?)}");
			l.registerOutParameter(1, Types.LONGVARCHAR);
			l.setString(2, "long text");
			l.execute();
			// The CLOB comes back through getClob, and its ASCII stream decodes as US-ASCII
			// because the text is plain ASCII.
			assertEquals("long text", new String(l.getClob(1).getAsciiStream().readAllBytes(), "US-ASCII"));
		}
	}

	@Test
	public void batchesOfStatementsAndOfParameterSets() throws Exception {
		setUp("JOB4", "CREATE TABLE T (ID INT PRIMARY KEY, V VARCHAR(10))");
		try (Connection c = connect("JOB4"); Statement s = c.createStatement()) {
			s.addBatch("INSERT INTO T VALUES (1, 'a')");
			s.addBatch("INSERT INTO T VALUES (2, 'b')");
			s.addBatch("UPDATE T SET V = 'c'");
			// Each insert counts 1, and the update touches both rows, so it counts 2.
			assertArrayEquals(new int[] { 1, 1, 2 }, s.executeBatch());
			PreparedStatement ps = c.prepareStatement("INSERT INTO T VALUES (?, ?)");
			for (int i = 3; i <= 5; i++) {
				ps.setInt(1, i);
				ps.setString(2, "v" + i);
				ps.addBatch();
			}
			assertArrayEquals(new int[] { 1, 1, 1 }, ps.executeBatch());
			ps.setInt(1, 5);
			ps.setString(2, "dup");
			// ID 5 already exists, so this batch breaks the primary key and must throw
			// BatchUpdateException.
			ps.addBatch();
			try {
				ps.executeBatch();
				fail();
			} catch (BatchUpdateException e) {
			}
			// After the failed batch, ps still runs a single update, and a second statement with
			// the same SQL runs beside it.
			PreparedStatement same = c.prepareStatement("INSERT INTO T VALUES (?, ?)");
			ps.setInt(1, 6);
			ps.setString(2, "v6");
			same.setInt(1, 7);
			same.setString(2, "v7");
			assertEquals(1, ps.executeUpdate());
			assertEquals(1, same.executeUpdate());
			ResultSet rs = s.executeQuery("SELECT COUNT(*), MAX(V) FROM T");
			assertTrue(rs.next());
			// Rows 1 to 7 give 7, which shows the duplicate was not added. 'v7' is the largest V
			// because 'v' sorts after the 'c' of rows 1 and 2.
			assertEquals(7, rs.getInt(1));
			assertEquals("v7", rs.getString(2));
		}
	}

	@Test
	public void generatedKeysOfStatementAndPreparedStatement() throws Exception {
		setUp("JOB9", "CREATE TABLE T (ID INT AUTO_INCREMENT PRIMARY KEY, V VARCHAR(10))");
		try (Connection c = connect("JOB9"); Statement s = c.createStatement()) {
			// The table starts empty, so the first auto-increment key is 1.
			assertEquals(1, s.executeUpdate("INSERT INTO T (V) VALUES ('a')", Statement.RETURN_GENERATED_KEYS));
			ResultSet k = s.getGeneratedKeys();
			assertTrue(k.next());
			assertEquals(1, k.getInt(1));
			// Keys are requested by column name and read back by that name. The second insert
			// yields 2 and exactly one key row.
			PreparedStatement ps = c.prepareStatement("INSERT INTO T (V) VALUES (?)", new String[] { "ID" });
			ps.setString(1, "b");
			ps.executeUpdate();
			k = ps.getGeneratedKeys();
			assertTrue(k.next());
			assertEquals(2, k.getInt("ID"));
			assertFalse(k.next());
		}
	}

	@Test
	public void badStatementGivesTheServersCodeMessageAndState() throws Exception {
		try (Connection c = connect("JOB12"); Statement s = c.createStatement()) {
			try {
				s.executeQuery("SELECT * FROM NO_SUCH_TABLE");
				fail();
			} catch (SQLException e) {
				// The server's error code, SQL state and message must reach the SQLException as
				// sent.
				assertEquals(30, e.getErrorCode());
				assertEquals("S0002", e.getSQLState());
				assertTrue(e.getMessage(), e.getMessage().contains("NO_SUCH_TABLE"));
			}
			// The statement must stay usable after the error.
			ResultSet rs = s.executeQuery("SELECT 1");
			assertTrue(rs.next());
		}
	}
}
