package com.selberix.objects;

/**
 * A failure while counting references to server objects. It is not a CacheServerException,
 * so callers can catch the two apart.
 */
public class ReferenceCountingException extends CacheException {

	public ReferenceCountingException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the underlying failure as the cause, next to the message.
	 */
	public ReferenceCountingException(Throwable cause, String msg) {
		super(cause, msg);
	}
}
