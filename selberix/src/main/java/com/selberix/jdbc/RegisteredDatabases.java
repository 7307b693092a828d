/*
 * Keeps a lazily created set of connection listeners that are told when the connection closes, and
 * supplies an ObjectFactory for a connection. getObjectFactory reuses a registered listener that
 * is also an ObjectFactory; otherwise it loads one by reflection through a static getLightDatabase
 * method taking a java.sql.Connection.
 */
package com.selberix.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class RegisteredDatabases {

    Set databases;


    public synchronized void onClose() {
	//notify each registered listener that the connection was closed
	if (databases == null) 
	    return;

	Iterator iter = databases.iterator();
	while (iter.hasNext()) {
	    CacheConnectionListener rd = (CacheConnectionListener) iter.next();
	    rd.onConnectionClosed();
	}
	// The set is dropped after notifying, so unregister returns false until a later register
	// creates a new set.
	databases = null;
    }


    public boolean register(CacheConnectionListener db) {
	if (databases == null) 
	    databases = new HashSet();
	// Returns false if the listener is already registered, since the HashSet keeps no duplicates.
	return databases.add(db);
    }


    public boolean unregister(CacheConnectionListener db) {
	if (databases == null)
	    return false;
	return databases.remove(db);
    }


    protected ObjectFactory getObjectFactory(CacheConnection connection) throws SQLException {
		if (databases != null) {
			Iterator iter = databases.iterator();
			while (iter.hasNext()) {
			    Object dbListener = iter.next();
			    // HashSet order is unspecified, so with several factory listeners the one returned
			    // is not fixed.
			    if (dbListener instanceof ObjectFactory)
				return (ObjectFactory) dbListener;
			}
		}
		//construct a new ObjectFactory
		return constructNewObjectFactory(connection);
    }

    /**
     * Loaded on first use and shared by all instances.
     */
    static Class connectionClass;

    private ObjectFactory constructNewObjectFactory(CacheConnection connection) throws SQLException {
	System.out.println("---- Creating database.... ----");
	try {
	  if(connectionClass==null) connectionClass=loadClass("java.sql.Connection");
	    String objectsLightClassName = "com.selberix.objects.CacheDatabase";
	    Class objectsClsLight = Class.forName(objectsLightClassName);
	    Method getDBMethod = objectsClsLight.getMethod("getLightDatabase", new Class[]{ connectionClass });
	    // Static method, so the receiver is null.
	    return (ObjectFactory) getDBMethod.invoke(null, new Object[] { connection });
	}
	catch (ClassNotFoundException ex) {
	    throw new SQLException("No Object Factory class is available in your classpath");
	}
	catch (NoSuchMethodException ex) {
	    throw new SQLException(ex.getMessage());
	}
	catch (IllegalAccessException ex) {
	    throw new SQLException(ex.getMessage());
	}
	catch (InvocationTargetException ex) {
	    throw new SQLException(ex.getMessage());
	}
    }


    static Class loadClass(String name) {
	try {
	    return Class.forName(name);
	}
	catch(ClassNotFoundException ex) {
	    // Turns the checked exception into an Error, so callers need no catch clause.
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
}
