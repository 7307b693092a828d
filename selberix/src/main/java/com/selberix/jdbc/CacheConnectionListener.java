package com.selberix.jdbc;

/**
 * Told when the CacheConnection it registered with (RegisteredDatabases) closes.
 */
public interface CacheConnectionListener {
	/**
	 * Gets no argument; a listener that needs the connection keeps its own reference.
	 */
	void onConnectionClosed();
}
