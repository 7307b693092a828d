/*
 * Exercises the driver's connection jobs against test databases named through the base class's
 * setUp, url and connect helpers. Each test watches what a second connection can see. That covers
 * commit, rollback and isolation through CacheDataSource and DriverManager, the reset and reuse of
 * pooled connections in CacheConnectionPoolDataSource, two-phase commit through CacheXADataSource,
 * and a wire log whose file is named in the URL.
 */
package com.selberix.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.sql.PooledConnection;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.Test;

/**
 * The connection jobs: transactions, the data sources with their pool, XA and the wire log.
 */
public class ConnectionJobsTest extends DbServerTestBase {

	/**
	 * Counts rows as seen by the given connection, so the result depends on that connection's
	 * transaction and isolation. The table name is concatenated into the SQL, so callers pass only
	 * fixed literal names.
	 */
	private static int count(Connection c, String table) throws Exception {
		try (Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM " + table);
			assertTrue(rs.next());
			return rs.getInt(1);
		}
	}

	@Test
	public void transactionsCommitRollbackAndIsolation() throws Exception {
		setUp("JOB5", "CREATE TABLE T (ID INT PRIMARY KEY)");
		CacheDataSource ds = new CacheDataSource();
		ds.setURL(url("JOB5"));
		ds.setUser("_SYSTEM");
		ds.setPassword("SYS");
		Properties readCommitted = new Properties();
		readCommitted.setProperty("user", "_SYSTEM");
		readCommitted.setProperty("password", "SYS");
		// The isolation level is given as a connection property here rather than by
		// setTransactionIsolation, so byProperty shows whether the driver reads it; it must then
		// miss c's uncommitted row at the later count.
		readCommitted.setProperty("TransactionIsolationLevel", "TRANSACTION_READ_COMMITTED");
		try (Connection c = ds.getConnection(); Connection other = ds.getConnection();
				Connection byProperty = DriverManager.getConnection(url("JOB5"), readCommitted)) {
			c.setAutoCommit(false);
			other.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			assertEquals(Connection.TRANSACTION_READ_COMMITTED, other.getTransactionIsolation());
			Statement s = c.createStatement();
			s.executeUpdate("INSERT INTO T VALUES (1)");
			// Rollback discards row 1, so even c itself then counts 0.
			c.rollback();
			assertEquals(0, count(c, "T"));
			s.executeUpdate("INSERT INTO T VALUES (2)");
			// Row 2 is inserted but not yet committed, so a read-committed connection still counts
			// 0.
			assertEquals(0, count(other, "T"));
			assertEquals(0, count(byProperty, "T"));
			c.commit();
			assertEquals(1, count(other, "T"));
			// Turning auto-commit back on makes row 3 commit at once, so other then counts rows 2
			// and 3.
			c.setAutoCommit(true);
			s.executeUpdate("INSERT INTO T VALUES (3)");
			assertEquals(2, count(other, "T"));
		}
	}

	@Test
	public void pooledConnectionIsResetAndReused() throws Exception {
		setUp("JOB10", "CREATE TABLE T (ID INT PRIMARY KEY)");
		CacheConnectionPoolDataSource ds = new CacheConnectionPoolDataSource();
		ds.setURL(url("JOB10"));
		ds.setUser("_SYSTEM");
		ds.setPassword("SYS");
		PooledConnection pc = ds.getPooledConnection();
		Connection c = pc.getConnection();
		c.setAutoCommit(false);
		c.createStatement().executeUpdate("INSERT INTO T VALUES (1)");
		// Closing the logical connection returns pc to the pool instead of closing it, so the pool
		// count becomes 1; taking it out again drops the count back to 0.
		c.close();
		assertEquals(1, ds.getPoolCount());
		assertSame(pc, ds.getPooledConnection());
		assertEquals(0, ds.getPoolCount());
		Connection again = pc.getConnection();
		assertSame(c, again);
		// Reuse resets the connection: auto-commit is on again and the uncommitted row 1 is gone,
		// so the count is 0.
		assertTrue(again.getAutoCommit());
		assertEquals(0, count(again, "T"));
		again.createStatement().executeUpdate("INSERT INTO T VALUES (2)");
		assertEquals(1, count(again, "T"));
		pc.close();
		// a connection returned to a full pool is closed and no longer counted as active
		CacheConnectionPoolDataSource small = new CacheConnectionPoolDataSource();
		small.setURL(url("JOB10"));
		small.setUser("_SYSTEM");
		small.setPassword("SYS");
		small.setMaxPoolSize(2);
		PooledConnection a = small.getPooledConnection(), b = small.getPooledConnection();
		// Both connections are handed out under a limit of 2. Lowering the limit to 1 lets a fill
		// the pool, so b, returned after it, finds the pool full.
		small.setMaxPoolSize(1);
		a.getConnection().close();
		b.getConnection().close();
		// With the limit raised again, the next request returns a, which shows b was not kept.
		small.setMaxPoolSize(2);
		assertSame(a, small.getPooledConnection());
		small.getPooledConnection().close();
	}

	/** An Xid as a transaction manager rebuilds it: equal by its content. */
	private record ContentXid(int n) implements Xid {
		/**
		 * Each getter builds a new array, and record equality compares only n, so two new
		 * ContentXid(3) are equal but distinct objects.
		 */
		public int getFormatId() { return 1; }
		public byte[] getGlobalTransactionId() { return new byte[] { (byte) n }; }
		public byte[] getBranchQualifier() { return new byte[] { 1 }; }
	}

	@Test
	public void xaResourceCommitsAndRollsBack() throws Exception {
		setUp("JOB11", "CREATE TABLE T (ID INT PRIMARY KEY)");
		CacheXADataSource ds = new CacheXADataSource();
		ds.setURL(url("JOB11"));
		ds.setUser("_SYSTEM");
		ds.setPassword("SYS");
		XAConnection xc = ds.getXAConnection();
		XAResource xa = xc.getXAResource();
		Connection c = xc.getConnection();
		Xid one = new ContentXid(1), two = new ContentXid(2);
		try (Connection other = connect("JOB11")) {
			other.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			xa.start(one, XAResource.TMNOFLAGS);
			c.createStatement().executeUpdate("INSERT INTO T VALUES (1)");
			xa.end(one, XAResource.TMSUCCESS);
			// After end with TMSUCCESS the branch prepares; its row stays invisible to other until
			// commit, with false asking for the two-phase commit.
			assertEquals(XAResource.XA_OK, xa.prepare(one));
			assertEquals(0, count(other, "T"));
			xa.commit(one, false);
			assertEquals(1, count(other, "T"));
			xa.start(two, XAResource.TMNOFLAGS);
			c.createStatement().executeUpdate("INSERT INTO T VALUES (2)");
			xa.end(two, XAResource.TMSUCCESS);
			// Rolling back the ended branch without preparing discards row 2, so the count stays
			// 1.
			xa.rollback(two);
			assertEquals(1, count(other, "T"));
			// an equal Xid rebuilt by the transaction manager, and a resource asked for again, reach the branch
			xa.start(new ContentXid(3), XAResource.TMNOFLAGS);
			c.createStatement().executeUpdate("INSERT INTO T VALUES (3)");
			xa.end(new ContentXid(3), XAResource.TMSUCCESS);
			XAResource again = xc.getXAResource();
			assertEquals(XAResource.XA_OK, again.prepare(new ContentXid(3)));
			again.commit(new ContentXid(3), false);
			assertEquals(2, count(other, "T"));
		}
		xc.close();
	}

	@Test
	public void wireLogNamedInTheUrl() throws Exception {
		File log = File.createTempFile("wire", ".log");
		log.deleteOnExit();
		// The log file path and the literal ":logtest" are appended to the database URL after a
		// slash.
		try (Connection c = DriverManager.getConnection(url("JOB13") + "/" + log.getPath() + ":logtest", "_SYSTEM", "SYS")) {
			ResultSet rs = c.createStatement().executeQuery("SELECT 'LOGGED'");
			assertTrue(rs.next());
		}
		// ISO-8859-1 maps each byte to one character, so the selected literal can be found in the
		// log whatever other bytes it holds.
		String text = new String(Files.readAllBytes(log.toPath()), "ISO-8859-1");
		assertTrue(text, text.contains("LOGGED"));
	}
}
