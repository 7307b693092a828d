package com.selberix.objects;

/**
 * Thrown when a null value is read as a Java primitive.
 */
public class CacheNullValueException extends CacheException {

	public CacheNullValueException() {
		// No code and no cause, so getCode() returns 0.
		super("Null value can not be converted to a primitive type");
	}
}
