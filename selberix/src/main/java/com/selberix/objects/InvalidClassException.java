package com.selberix.objects;

import java.util.Iterator;
import java.util.List;

/**
 * A server class that cannot be used, or whose Java projection does not match it.
 * The list form names in its message every property and method mismatch found by one check.
 */
public class InvalidClassException extends CacheException {

	public InvalidClassException(String msg) {
		// With no code and no cause, getCode() returns 0.
		this(null, null, msg, 0, null);
	}

	public InvalidClassException(String className, String msg) {
		this(null, className, msg, 0, null);
	}

	public InvalidClassException(Database db, String className, List errors) {
		// Each error message goes on its own indented line after "Class A is not valid"; the db is
		// not kept.
		super(describe(className, errors));
	}

	public InvalidClassException(Database db, String className, String msg, int code, Throwable cause) {
		// A nonzero code wins; otherwise it comes from the cause, 0 when there is none.
		super(msg, code != 0 ? code : codeOf(cause), cause);
	}

	private static String describe(String className, List errors) {
		StringBuffer sb = new StringBuffer("Class ").append(className).append(" is not valid");
		if (errors != null) {
			for (Iterator it = errors.iterator(); it.hasNext(); ) {
				sb.append("\n  ").append(((Throwable) it.next()).getMessage());
			}
		}
		return sb.toString();
	}
}
