package com.selberix.cache;

import com.selberix.objects.CacheException;

import java.util.EventListener;

/**
 * Receives the CacheEvents of the proxy whose user data it is.
 */
public interface CacheEventListener extends EventListener {

	/**
	 * Called with an event whose source is the proxy holding this listener.
	 */
	void handleEvent(CacheEvent event) throws CacheException;
}
