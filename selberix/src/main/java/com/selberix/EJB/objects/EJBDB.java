package com.selberix.EJB.objects;

import com.selberix.objects.Database;

import java.sql.Connection;

/**
 * What a generated EJB class needs to reach the server: a JDBC connection, for stored procedures
 * and plain SQL, and the object database, through which object handles are opened and created.
 */
public class EJBDB {

	/** The JDBC connection to the server; StoredProc calls the server's procedures on it. */
	public Connection con;

	/** The object database; EJBFactory takes the generated classes' loader from it. */
	public Database db;
}
