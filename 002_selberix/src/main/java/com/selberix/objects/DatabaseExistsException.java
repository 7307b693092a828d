package com.selberix.objects;

/**
 * A Database already exists for the connection (one per connection).
 */
public class DatabaseExistsException extends CacheException {

	private final int mProcessNumber;

	public DatabaseExistsException(int processNumber) {
		super("A Database already exists for this connection (server process " + processNumber + ")");
		mProcessNumber = processNumber;
	}

	/**
	 * The server process of the connection, or 0 when unknown.
	 */
	public int getProcessNumber() {
		return mProcessNumber;
	}
}
