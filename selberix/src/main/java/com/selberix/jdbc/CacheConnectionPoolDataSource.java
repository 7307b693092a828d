package com.selberix.jdbc;

import java.sql.SQLException;
import java.util.Vector;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * The class CacheConnectionPoolDataSource provides pooled physical connections
 * to the Cache server. It is an implementation of the ConnectionPoolDataSource
 * interface.
 * <p>
 * Java applications use {@link #getPooledConnection()} to obtain a
 * connection to the server. {@link #restartConnectionPool()} closes all
 * connections held in the pool.
 */
public class CacheConnectionPoolDataSource extends CacheDataSource implements ConnectionPoolDataSource {
	
	/**
	 * Holds CachePooledConnection objects; restartConnectionPool closes and clears them.
	 */
	protected Vector pool;
	/**
	 * The limit is stored here only; this class never enforces it.
	 */
	protected int maxPoolSize = 40;
	protected int activeConnections;
	
	/**
	 * Default class constructor.
	 *
	 */
	public CacheConnectionPoolDataSource() {
		super();
		
		pool = new Vector();
		activeConnections = 0;
	}

	
	/**
	 * Returns a pooled connection for the configured user and password.
	 * 
	 * @see javax.sql.ConnectionPoolDataSource#getPooledConnection()
	 * @return PooledConnection
	 */
	public synchronized PooledConnection getPooledConnection() throws SQLException {
		return getPooledConnection(user, password);

	}
 	
	/**
	 * Returns a pooled connection for the given user and password.
	 * 
	 * @param user the user name for the connection
	 * @param password the password for the connection
	 * @see javax.sql.ConnectionPoolDataSource#getPooledConnection(String, String)
	 * @return PooledConnection
	 */
	public synchronized PooledConnection getPooledConnection(String user, String password) throws SQLException {
		// The URL is built once from server, port and database when none is set, and kept for
		// later calls.
		if (url == null) url = "jdbc:Cache://" + server + ":" + port + "/" + database;
		// Pooled connections come from the driver-wide manager, keyed by this source and the
		// credentials.
		return CacheDriver.CPManager.lookup(this, user, password);
	}
	
	/**
	 * Closes all connections in the pool and empties it.
	 *
	 */
	public synchronized void restartConnectionPool() throws SQLException {
		// Each pooled connection is closed before the list is cleared, so no physical link is left
		// open without a reference.
		for (int counter = 0; counter < pool.size(); counter++) 
			((CachePooledConnection) pool.elementAt(counter)).close();
		pool.removeAllElements();
		activeConnections = 0;
	}
	
	/**
	 * Returns the number of connections in the pool.
	 *
	 */
	public synchronized int getPoolCount() {
		return pool.size();
	}
	
	/**
	 * Sets the maximum allowable connections for the connection pool. 
	 * Defaults to 40.
	 *
	 */
	public synchronized void setMaxPoolSize(int maxsize) {
		maxPoolSize = maxsize;
	}
	
	/**
	 * Gets the maximum allowable connections for the connection pool. 
	 * Defaults to 40.
	 *
	 */
	public int getMaxPoolSize() {
		return maxPoolSize;
	}
	
}
