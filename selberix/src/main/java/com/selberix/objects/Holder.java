package com.selberix.objects;

import com.selberix.cache.Dataholder;

import java.io.Serializable;

/**
 * Base of the holders passed for by-reference arguments of server methods:
 * the method reads getValue() before the call and stores the returned value with setValue().
 */
public abstract class Holder implements Serializable {

	/**
	 * The value sent before the call; IntegerHolder returns its Integer, which may be null.
	 */
	public abstract Object getValue();

	/**
	 * Stores the value returned by the server, converted to the holder's type.
	 */
	public abstract void setValue(Dataholder value) throws CacheException;
}
