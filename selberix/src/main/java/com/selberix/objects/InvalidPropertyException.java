package com.selberix.objects;

/**
 * A property whose indices (ii, jj) in the Java projection differ from the server's,
 * or that the projection lacks.
 */
public class InvalidPropertyException extends CacheException {

	public InvalidPropertyException(Database db, String className, String propertyName,
			int ii, int iiServer, int jj, int jjServer) {
		// For example: "Property P of class C has changed on the server: ii 3/4, jj 1/1
		// (Java/server)".
		this(db, className, propertyName, ii, iiServer, jj, jjServer,
			"Property " + propertyName + " of class " + className + " has changed on the server: ii "
			+ ii + "/" + iiServer + ", jj " + jj + "/" + jjServer + " (Java/server)");
	}

	public InvalidPropertyException(Database db, String className, String propertyName,
			int ii, int iiServer, int jj, int jjServer, String msg) {
		// Only the message is kept; the indices are not stored.
		super(msg);
	}
}
