/*
 * Parses jdbc:Cache URLs into host, port, namespace and the optional log file, application name
 * and nodelay flag, then opens a CacheConnection from those parts and the caller's properties. A
 * URL without the prefix is declined with null, while a prefixed URL that does not parse raises an
 * SQLException with state S1000.
 */
package com.selberix.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import com.selberix.VersionInfo;

/**
 * The JDBC driver. It registers itself with DriverManager when loaded and accepts URLs of the form
 * jdbc:Cache://host:port/NAMESPACE[/logfile[:applicationName[:nodelay]]], the grammar of
 * CacheDataSource.setURL; nodelay is on unless the last part is "false". The properties user,
 * password, TransactionIsolationLevel, TCP_NODELAY, SO_SNDBUF, SO_RCVBUF, "connection security
 * level" and "service principal name" are passed to the connection.
 */
public class CacheDriver implements Driver {
	/**
	 * Matched case-sensitively by acceptsURL, and cut off by connect before the rest is parsed.
	 */
	private static final String PREFIX = "jdbc:Cache://";

	/**
	 * Pools of the CacheConnectionPoolDataSource and CacheXADataSource connections.
	 */
	static ConnectionPoolManager CPManager = new ConnectionPoolManager();

	static {
		try {
			// If registration fails, the RuntimeException aborts class initialization, so the
			// driver class cannot be used at all.
			DriverManager.registerDriver(new CacheDriver());
		} catch (SQLException e) {
			throw new RuntimeException("Cannot register the driver: " + e.getMessage());
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		// Returning null, not throwing, tells DriverManager to try its other registered drivers.
		if (!acceptsURL(url))
			return null;
		// A null info becomes an empty Properties object, so CacheConnection always gets one.
		if (info == null)
			info = new Properties();
		String temp = url.substring(PREFIX.length());
		int pos = temp.indexOf(':');
		int slash = temp.indexOf('/');
		if (pos == -1 || slash == -1 || slash < pos)
			throw new SQLException("Invalid URL: " + url, "S1000");
		String host = temp.substring(0, pos);
		int port;
		try {
			// An empty or non-numeric port, as in host:/USER, fails here. The number's range is
			// not checked.
			port = Integer.parseInt(temp.substring(pos + 1, slash));
		} catch (NumberFormatException e) {
			throw new SQLException("Invalid URL: " + url, "S1000");
		}
		temp = temp.substring(slash + 1);
		// Without a second slash the whole rest is the namespace, the log file stays null and the
		// application name stays empty.
		String namespace = temp, logFile = null, applicationName = "";
		boolean nodelay = true;
		pos = temp.indexOf('/');
		if (pos != -1) {
			namespace = temp.substring(0, pos);
			// The limit 3 keeps any later colons inside the third part. For
			// USER/app.log:MyApp:false this gives ext = [app.log, MyApp, false] and turns nodelay
			// off.
			String[] ext = temp.substring(pos + 1).split(":", 3);
			logFile = ext[0];
			if (ext.length > 1)
				applicationName = ext[1];
			// The comparison ignores case, so FALSE also turns nodelay off; any other text, such
			// as no, leaves it on.
			if (ext.length > 2 && ext[2].equalsIgnoreCase("false"))
				nodelay = false;
		}
		return new CacheConnection(url, host, port, namespace, logFile, applicationName, nodelay, info, null, null);
	}

	public boolean acceptsURL(String url) throws SQLException {
		return url != null && url.startsWith(PREFIX);
	}

	/**
	 * Only user and password are reported, both as required, with their current values from info
	 * when it is given. The url is not looked at.
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		DriverPropertyInfo user = new DriverPropertyInfo("user", info == null ? null : info.getProperty("user"));
		user.required = true;
		DriverPropertyInfo password = new DriverPropertyInfo("password", info == null ? null : info.getProperty("password"));
		password.required = true;
		return new DriverPropertyInfo[] { user, password };
	}

	public int getMajorVersion() {
		return VersionInfo.getMajorVersion();
	}

	public int getMinorVersion() {
		return VersionInfo.getMinorVersion();
	}

	public boolean jdbcCompliant() {
		// Reports that the driver does not claim full JDBC compliance.
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}
}
