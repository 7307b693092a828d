package com.selberix.objects;

import java.util.EventListener;
import java.util.Set;

/**
 * An object that must learn when server calls change server objects it depends on
 * (registered with Database.registerSensitiveObject or addListener).
 */
public interface CacheServerSensitive extends EventListener {

	/**
	 * Called after a server call that touched the given orefs (Integers) of the set this object
	 * registered for.
	 *
	 * @return false to be unregistered
	 */
	boolean onServerCall(Set orefs) throws CacheException;

	/**
	 * Called once when the Database closes.
	 */
	void onDatabaseDestroy() throws CacheException;
}
