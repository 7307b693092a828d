package com.selberix.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

/**
 * Class that is used by <code>CacheConnectionPoolDataSource</code> interface
 * to provide connection pooling. Each pooled connection holds its own
 * physical <code>CacheConnection</code>, which refers back to this object
 * through its <code>pooled</code> field.
 *
 */
public class CachePooledConnection implements PooledConnection {
  protected ConnectionEventListener listener;
  protected CacheConnectionPoolDataSource  myDataSource;
  protected CacheConnection physicalConnection;
  protected String user, password, url;

  /**
   * The physical connection opens here with the data source's current settings. Passing this lets
   * it refer back to its pooled owner.
   */
  CachePooledConnection(CacheConnectionPoolDataSource ds, String u, String p) throws SQLException {
    listener = null;
    this.myDataSource = ds;
    url = myDataSource.url;
    user = u;
    password = p;
    physicalConnection = new CacheConnection( myDataSource.url, myDataSource.server, myDataSource.port,
                myDataSource.database, user, password, myDataSource.eventClass, myDataSource.logStream,
                myDataSource.loginTimeout, myDataSource.nodelay, this, myDataSource.securityLevel, myDataSource.principalName);
  }

  /**
   * Returns connection that was obtained via <b>getConnection</b> method
   * of the CacheConnectionPoolDataSource. This connection will be
   * physically closed if pool size become higher then maximum pool
   * size.
   *
   * @return database connection
   * @exception SQLException provide exception with SQLState of the initial error
   */
  public Connection getConnection() throws SQLException {
    // Returns the physical connection itself, the same object on every call.
    return physicalConnection;
  }

  /**
   * Physically closes the underlying connection.
   *
   * @exception SQLException provide exception with SQLState of the initial error
   */
  public synchronized void close() throws SQLException {
    // The back-reference is cleared first, so the physical connection no longer points to this
    // object while it closes.
    physicalConnection.pooled = null;
    physicalConnection.close();
  }

  /**
   * Adds connection pooling listener to the connection pool. All
   * events will be redirected to this listener.
   *
   * @param listener instance of ConnectionEventListener
   */
  public synchronized void addConnectionEventListener(ConnectionEventListener listener) {
    // Only one listener is held; adding another replaces the first.
    this.listener = listener;
  }

  /**
   * Removes connection pooling listener from the pool. System will not
   * push the events from the connection pool any more.
   *
   * @param listener instance of ConnectionEventListener
   */
  public synchronized void removeConnectionEventListener(ConnectionEventListener listener) {
    // Removes whatever listener is held, whichever one is passed.
    this.listener = null;
  }

  /**
   * Reports connectionClosed to the listener. Does nothing when no listener is set.
   */
  protected  synchronized void release() {
    if ( listener != null )
      listener.connectionClosed( new ConnectionEvent(this) );
  }

  /**
   * With the pool at or above maxPoolSize, the connection is closed and dropped instead of pooled.
   * Close errors are ignored.
   */
  protected synchronized void returnToPool() {
    if ( myDataSource.pool.size() >= myDataSource.maxPoolSize)
    { // The pool is full,close the connection and throw the reference away.
      try {
          close();
      } catch (Exception e) {}
     physicalConnection = null;
     myDataSource.activeConnections--;
     return;
    }
    // The contains check keeps one entry per object if it is returned twice.
    if ( !myDataSource.pool.contains(this) )
      myDataSource.pool.add(this);
    myDataSource.activeConnections--;
  }

  /**
   * Statement events are not reported, so statement listeners are not kept.
   */
  public void addStatementEventListener(StatementEventListener listener) {
  }

  public void removeStatementEventListener(StatementEventListener listener) {
  }
}
