package com.selberix.objects;

import java.io.IOException;

/**
 * Carries a CacheException through read/write methods that may only throw IOException.
 */
public class CacheIOException extends IOException {

	public CacheIOException(CacheException cause) {
		super(cause.getMessage(), cause);
	}

	public CacheException getCacheException() {
		// The cast holds because the only constructor sets a CacheException as cause.
		return (CacheException) getCause();
	}
}
