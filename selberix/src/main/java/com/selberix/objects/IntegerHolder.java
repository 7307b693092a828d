/*
 * Holds an Integer for a by-reference server argument: getValue supplies it before the call, and
 * setValue replaces it with the server's reply.
 */
package com.selberix.objects;

import com.selberix.cache.Dataholder;

public class IntegerHolder extends Holder {

	public Integer value;

	public IntegerHolder(Integer value) {
		this.value = value;
	}

	public void set(Integer value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Dataholder value) throws CacheException {
		this.value = value.getInteger();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
