package com.selberix.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.BeforeClass;

import stubs.dbserver.DbServer;

/**
 * Starts the database stand-in once, in-process on a free loopback port, for the JDBC tests.
 * Each test uses its own namespace, so each has its own database.
 */
public abstract class DbServerTestBase {

	static int port;

	@BeforeClass
	public static synchronized void startServer() throws Exception {
		if (port == 0)
			port = DbServer.start(0);
	}

	static String url(String namespace) {
		return "jdbc:Cache://127.0.0.1:" + port + "/" + namespace;
	}

	static Connection connect(String namespace) throws SQLException {
		return DriverManager.getConnection(url(namespace), "_SYSTEM", "SYS");
	}

	/** Runs each statement on a new connection, for the tables a test starts with. */
	static void setUp(String namespace, String... sql) throws SQLException {
		try (Connection c = connect(namespace); Statement s = c.createStatement()) {
			for (String q : sql)
				s.executeUpdate(q);
		}
	}
}
