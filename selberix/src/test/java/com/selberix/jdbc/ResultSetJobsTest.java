/*
 * Runs result set scenarios through DriverManager against the server started by DbServerTestBase,
 * each test in its own namespace so its tables start new. The first test walks a
 * scroll-insensitive result set, edits rows through updatable ones, and checks each change with a
 * fresh query. The second reads catalog and scalar answers from DatabaseMetaData. The third writes
 * binary, character and ASCII streams, short and long, then reads them back as LOBs, strings and
 * streams.
 */
package com.selberix.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import javax.sql.rowset.serial.SerialBlob;

import org.junit.Test;

/**
 * The result set jobs through DriverManager: scrollable and updatable result sets, the catalog
 * and scalar metadata, streams and LOBs.
 */
public class ResultSetJobsTest extends DbServerTestBase {

	@Test
	public void scrollInsensitiveAndUpdatableResultSets() throws Exception {
		// SYSTEM_RANGE(1, 25) gives rows 1 to 25, with V set to v1 through v25.
		setUp("JOB6", "CREATE TABLE T (ID INT PRIMARY KEY, V VARCHAR(10))", "INSERT INTO T SELECT X, CONCAT('v', X) FROM SYSTEM_RANGE(1, 25)");
		try (Connection c = connect("JOB6")) {
			Statement s = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// A fetch size of 4 is far below 25 rows, so last() and absolute() must reach rows
			// past the first fetch.
			s.setFetchSize(4);
			ResultSet rs = s.executeQuery("SELECT ID, V FROM T ORDER BY ID");
			assertTrue(rs instanceof CacheStaticResultSet);
			assertTrue(rs.last());
			assertEquals(25, rs.getRow());
			assertTrue(rs.absolute(10));
			assertEquals("v10", rs.getString(2));
			assertTrue(rs.previous());
			assertEquals(9, rs.getInt(1));
			assertTrue(rs.first());
			assertEquals(1, rs.getInt(1));
			// Row 26 is past the last row, so absolute returns false.
			assertFalse(rs.absolute(26));

			Statement u = c.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
			rs = u.executeQuery("SELECT ID, V FROM T WHERE ID <= 2 ORDER BY ID");
			assertTrue(rs.next());
			rs.updateString(2, "one");
			// Row 1 gets V = one. Row 2 is deleted next, and row 100 is then added from the insert
			// row.
			rs.updateRow();
			assertTrue(rs.next());
			rs.deleteRow();
			rs.moveToInsertRow();
			rs.updateInt(1, 100);
			rs.updateString(2, "new");
			rs.insertRow();
			// A plain statement reads the table again: row 2 must be gone, leaving rows 1 and 100.
			rs = c.createStatement().executeQuery("SELECT ID, V FROM T WHERE ID <= 2 OR ID = 100 ORDER BY ID");
			assertTrue(rs.next());
			assertEquals("one", rs.getString(2));
			assertTrue(rs.next());
			assertEquals(100, rs.getInt(1));
			assertEquals("new", rs.getString(2));
			assertFalse(rs.next());
			rs = u.executeQuery("SELECT ID, V FROM T WHERE ID BETWEEN 3 AND 6 ORDER BY ID");
			// Of rows 3 to 6, the odd IDs 3 and 5 are deleted, so 4 and 6 remain.
			while (rs.next())
				if (rs.getInt(1) % 2 == 1)
					rs.deleteRow();
			rs.moveToInsertRow();
			// Columns are named in lower case here, so updating by label must match ID and V
			// whatever the case.
			rs.updateInt("id", 101);
			rs.updateString("v", "byname");
			rs.insertRow();
			Statement su = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			// A scroll-insensitive updatable statement reads the rows back: 4, 6, then the 101
			// inserted by name.
			rs = su.executeQuery("SELECT ID, V FROM T WHERE ID BETWEEN 3 AND 6 OR ID = 101 ORDER BY ID");
			assertTrue(rs.next());
			assertEquals(4, rs.getInt(1));
			assertTrue(rs.next());
			assertEquals(6, rs.getInt(1));
			assertTrue(rs.next());
			assertEquals("byname", rs.getString(2));
			assertFalse(rs.next());
			// the current row's pending values stay apart from the insert row's, and pending
			// nulls and floats read back
			rs = u.executeQuery("SELECT ID, V FROM T WHERE ID = 4");
			// Row 4 gets a pending value before the insert row is filled. After moveToCurrentRow,
			// the row must show its own ID 4 and the pending kept, not the 102 of the insert row.
			assertTrue(rs.next());
			rs.updateString(2, "kept");
			rs.moveToInsertRow();
			rs.updateInt(1, 102);
			rs.insertRow();
			rs.moveToCurrentRow();
			assertEquals(4, rs.getInt(1));
			assertEquals("kept", rs.getString(2));
			rs.updateNull(1);
			// A pending null reads back as 0 from getInt, as JDBC primitive getters do for SQL
			// NULL.
			assertEquals(0, rs.getInt(1));
			rs.updateFloat(1, 1.5f);
			assertEquals(1.5f, rs.getFloat(1), 0f);
		}
	}

	@Test
	public void databaseMetaDataAnswersCatalogAndScalars() throws Exception {
		setUp("JOB7", "CREATE TABLE T (ID INT PRIMARY KEY, NAME VARCHAR(20) NOT NULL)", "CREATE INDEX T_NAME ON T (NAME)");
		try (Connection c = connect("JOB7")) {
			DatabaseMetaData md = c.getMetaData();
			// Both type names are passed, and exactly one row, T, is expected back.
			ResultSet rs = md.getTables(null, null, "T", new String[] { "TABLE", "BASE TABLE" });
			assertTrue(rs.next());
			assertEquals("T", rs.getString("TABLE_NAME"));
			assertFalse(rs.next());
			rs = md.getColumns(null, null, "T", "%");
			assertTrue(rs.next());
			assertEquals("ID", rs.getString("COLUMN_NAME"));
			assertTrue(rs.next());
			// In the JDBC getColumns layout, column 4 is COLUMN_NAME, so this reads the same field
			// by index.
			assertEquals("NAME", rs.getString(4));
			assertEquals(DatabaseMetaData.columnNoNulls, rs.getInt("NULLABLE"));
			rs = md.getPrimaryKeys(null, null, "T");
			assertTrue(rs.next());
			assertEquals("ID", rs.getString("COLUMN_NAME"));
			rs = md.getIndexInfo(null, null, "T", false, false);
			boolean nameIndex = false;
			while (rs.next())
				nameIndex |= "T_NAME".equals(rs.getString("INDEX_NAME"));
			assertTrue(nameIndex);
			rs = md.getTypeInfo();
			int types = 0;
			while (rs.next())
				types++;
			assertTrue(types > 10);
			// getURL must return exactly the URL the connection was opened with, as built by
			// url().
			assertEquals(url("JOB7"), md.getURL());
			assertEquals("_SYSTEM", md.getUserName());
			assertTrue(md.getDatabaseProductVersion().contains("H2-standin"));
			assertTrue(md.supportsTransactions());
			assertEquals(c, md.getConnection());
		}
	}

	@Test
	public void streamsAndLobsShortAndLong() throws Exception {
		setUp("JOB8", "CREATE TABLE T (ID INT PRIMARY KEY, B BLOB, C CLOB, A CLOB)");
		// Each byte is i cast to byte, so the pattern repeats every 256. The 10-byte slice from
		// index 99 is therefore first found at 1-based position 100.
		byte[] big = new byte[70000];
		for (int i = 0; i < big.length; i++)
			big[i] = (byte) i;
		char[] chars = new char[40000];
		// The 40000 characters are é with a € first, all outside ASCII, so the character count and
		// the byte count differ.
		Arrays.fill(chars, '\u00e9');
		chars[0] = '\u20ac';
		String text = new String(chars);
		try (Connection c = connect("JOB8")) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO T VALUES (?, ?, ?, ?)");
			ps.setInt(1, 1);
			ps.setBinaryStream(2, new ByteArrayInputStream(big), big.length);
			ps.setCharacterStream(3, new StringReader(text), text.length());
			// Column A is a CLOB filled from an ASCII stream of 5 bytes.
			ps.setAsciiStream(4, new ByteArrayInputStream("plain".getBytes(StandardCharsets.US_ASCII)), 5);
			ps.executeUpdate();
			ps.setInt(1, 2);
			// Row 2 uses short values (2 bytes and 5 chars) except for A, which gets 50000 ASCII
			// bytes.
			ps.setBinaryStream(2, new ByteArrayInputStream(new byte[] { 7, 8 }), 2);
			ps.setCharacterStream(3, new StringReader("short"), 5);
			byte[] ascii = new byte[50000];
			Arrays.fill(ascii, (byte) 'a');
			ps.setAsciiStream(4, new ByteArrayInputStream(ascii), ascii.length);
			ps.executeUpdate();

			ResultSet rs = c.createStatement().executeQuery("SELECT B, C, A FROM T ORDER BY ID");
			assertTrue(rs.next());
			Blob b = rs.getBlob(1);
			assertEquals(big.length, b.length());
			// Blob.getBytes takes a 1-based position, so position 100 matches array index 99.
			assertArrayEquals(Arrays.copyOfRange(big, 99, 109), b.getBytes(100, 10));
			// position searches from 1 and returns the 1-based start of the first match.
			assertEquals(100, b.position(new SerialBlob(Arrays.copyOfRange(big, 99, 109)), 1));
			Clob cl = rs.getClob(2);
			assertEquals(text.length(), cl.length());
			assertEquals(text.substring(0, 3), cl.getSubString(1, 3));
			// Column 3 of this query is A, the ASCII-filled CLOB.
			assertEquals("plain", rs.getString(3));
			assertTrue(rs.next());
			try (InputStream in = rs.getBinaryStream(1)) {
				assertArrayEquals(new byte[] { 7, 8 }, in.readAllBytes());
			}
			try (Reader r = rs.getCharacterStream(2)) {
				char[] buf = new char[10];
				assertEquals(5, r.read(buf));
				assertEquals("short", new String(buf, 0, 5));
			}
			assertEquals(new String(ascii, StandardCharsets.US_ASCII), rs.getString(3));
			// The large row is read again, this time as streams rather than LOB objects.
			rs = c.createStatement().executeQuery("SELECT B, C FROM T WHERE ID = 1");
			assertTrue(rs.next());
			try (InputStream in = rs.getBinaryStream(1)) {
				assertArrayEquals(big, in.readAllBytes());
			}
			try (Reader r = rs.getCharacterStream(2)) {
				StringBuilder sb = new StringBuilder();
				char[] buf = new char[3000];
				// The reader is drained in 3000-char chunks. The loop stops when read returns -1,
				// or 0.
				for (int n; (n = r.read(buf)) > 0;)
					sb.append(buf, 0, n);
				assertEquals(text, sb.toString());
			}
		}
	}
}
