/*
 * Hands out and recycles pooled connections for a CacheConnectionPoolDataSource. lookup first
 * reuses an idle entry from the data source's pool whose URL, user and password match. If none
 * matches, it creates a new entry when the size limit allows. Either way it counts the connection
 * as active and registers this manager as its listener, so closing the logical connection calls
 * connectionClosed, which gives the physical one back through returnToPool.
 */
package com.selberix.jdbc;

import java.sql.SQLException;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

public final class ConnectionPoolManager implements ConnectionEventListener {
    ConnectionPoolManager() {
    }

    protected PooledConnection lookup(CacheConnectionPoolDataSource ds, String user, String pwd) throws SQLException {
    	Object result = null; 
        for(int i = 0; i < ds.pool.size(); i++) {
            CachePooledConnection pooledConnection = (CachePooledConnection)ds.pool.elementAt(i);
            // For an XA data source only CacheXAConnection entries qualify, so a plain pooled
            // connection is never handed out as an XA one.
            if(ds.url.equals(pooledConnection.url) &&
               pwd.equals(pooledConnection.password) &&
               user.equals(pooledConnection.user) &&
               (!(ds instanceof CacheXADataSource) || (pooledConnection instanceof CacheXAConnection))) {
               // Removing during the scan does no harm because the method returns at once.
               ds.pool.remove(pooledConnection);
               ds.activeConnections++;
               pooledConnection.addConnectionEventListener(this);
               return pooledConnection;
            }
        }
        // Idle and active connections both count against the limit: with a maximum of 5, two idle
        // non-matching entries and three active ones, 5 <= 5 and the request fails.
        if(ds.getMaxPoolSize() <= (ds.pool.size() + ds.activeConnections)) {
        	throw new SQLException("Unable to get a connection: max pool size exceeded");
        }
        CachePooledConnection pooledConnection = null;
        if(ds instanceof CacheXADataSource) {        	
        	pooledConnection = new CacheXAConnection(ds,user,pwd);
        }
        else {
        	pooledConnection = new CachePooledConnection(ds,user,pwd);        	
        }
        if(pooledConnection == null)
            throw new SQLException("Unable to create a new PooledConnection instance");
        pooledConnection.addConnectionEventListener(this);
        ds.activeConnections++;
        return pooledConnection;
    }

    public void connectionClosed(ConnectionEvent event) {
        final CachePooledConnection pConn = (CachePooledConnection) event.getSource();
        pConn.returnToPool();
    }

    public void connectionErrorOccurred(ConnectionEvent event) {
        final PooledConnection conn = (PooledConnection) event.getSource();
    }
}
