package com.selberix.objects;

/**
 * Carries a CacheException out of code that may not throw checked exceptions.
 */
public class CacheRunTimeException extends RuntimeException {

	public CacheRunTimeException(CacheException cause) {
		// The CacheException stays reachable through getCause, with its code; cause must not be
		// null.
		super(cause.getMessage(), cause);
	}
}
