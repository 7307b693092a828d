/*
 * Holds a String for a by-reference server argument; setValue overwrites the public value with the
 * string from the server's reply.
 */
package com.selberix.objects;

import com.selberix.cache.Dataholder;

public class StringHolder extends Holder {

	public String value;

	public StringHolder(String value) {
		this.value = value;
	}

	public void set(String value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Dataholder value) throws CacheException {
		this.value = value.getString();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
