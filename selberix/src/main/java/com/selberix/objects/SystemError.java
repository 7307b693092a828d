package com.selberix.objects;

/**
 * An internal failure of the binding, such as a reply that cannot be parsed.
 */
public class SystemError extends CacheException {

	public SystemError(String msg) {
		super(msg);
	}

	/**
	 * The cause keeps the original failure, such as a SQLException from a read.
	 */
	public SystemError(Throwable cause, String msg) {
		super(cause, msg);
	}
}
