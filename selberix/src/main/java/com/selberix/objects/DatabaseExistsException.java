package com.selberix.objects;

/**
 * A Database already exists for the connection (one per connection).
 */
public class DatabaseExistsException extends CacheException {

	public DatabaseExistsException(int processNumber) {
		// Only the process number is kept, in the message; getCode() returns 0.
		super("A Database already exists for this connection (server process " + processNumber + ")");
	}
}
