/*
 * Supplies XA connections by taking a connection from the inherited pooling logic and casting it
 * to CacheXAConnection; the no-argument form forwards the stored user and password.
 */
package com.selberix.jdbc;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

/** An implementation of javax.sql.XADataSource. */
public class CacheXADataSource extends CacheConnectionPoolDataSource implements XADataSource {
	public XAConnection getXAConnection() throws SQLException {
        return getXAConnection(user,password);
    }
	
	public XAConnection getXAConnection(String user, String pass) throws SQLException
    {    	
        return (CacheXAConnection)getPooledConnection();
    }
}
