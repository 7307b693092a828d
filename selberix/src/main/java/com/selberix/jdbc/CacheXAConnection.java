package com.selberix.jdbc;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import com.selberix.transaction.xa.CacheXAResource;

/**
 * Pooled connection of a CacheXADataSource whose XAResource drives the XA messages on it.
 */
public class CacheXAConnection extends CachePooledConnection implements XAConnection {

	CacheXAConnection(CacheConnectionPoolDataSource ds, String user, String pwd) throws SQLException {
		super(ds, user, pwd);
	}

	/**
	 * Each call builds a new CacheXAResource bound to this connection and its user and password.
	 */
	public XAResource getXAResource() throws SQLException {
		return new CacheXAResource(this, user, password);
	}
}
