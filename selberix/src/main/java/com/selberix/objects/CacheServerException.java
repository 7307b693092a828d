package com.selberix.objects;

/**
 * An error reported by the server, with the server's error code.
 */
public class CacheServerException extends CacheException {

	public CacheServerException(String msg) {
		super(msg);
	}

	public CacheServerException(String msg, int code) {
		super(msg, code);
	}

	public CacheServerException(Throwable cause) {
		// The code comes from the cause as in CacheException; do not pass a bare null.
		super(cause);
	}

	public CacheServerException(Throwable cause, String msg) {
		super(cause, msg);
	}
}
