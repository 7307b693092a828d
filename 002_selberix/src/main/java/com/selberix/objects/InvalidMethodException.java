package com.selberix.objects;

/**
 * A method of a server class that does not match its Java projection.
 */
public class InvalidMethodException extends CacheException {

	private final String mClassName;
	private final String mMethodName;

	public InvalidMethodException(Database db, String className, String methodName, String msg) {
		super(msg);
		mClassName = className;
		mMethodName = methodName;
	}

	public String getClassName() {
		return mClassName;
	}

	public String getMethodName() {
		return mMethodName;
	}
}
