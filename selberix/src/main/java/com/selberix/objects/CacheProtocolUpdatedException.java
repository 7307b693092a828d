package com.selberix.objects;

/**
 * The server speaks a newer protocol than this client. The Database stays open and usable
 * for callers that accept the older protocol.
 */
public class CacheProtocolUpdatedException extends CacheException {

	public CacheProtocolUpdatedException(Database db) {
		// The Database is neither stored nor named in the message; the code is 0.
		super("Server protocol is newer than the client protocol; update the client");
	}
}
