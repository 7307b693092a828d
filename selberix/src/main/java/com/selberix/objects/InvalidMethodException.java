package com.selberix.objects;

/**
 * A method of a server class that does not match its Java projection.
 */
public class InvalidMethodException extends CacheException {

	public InvalidMethodException(Database db, String className, String methodName, String msg) {
		// Only msg is kept; the database, class and method names are not stored.
		super(msg);
	}
}
