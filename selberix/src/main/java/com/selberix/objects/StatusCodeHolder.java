/*
 * Holds a StatusCode for a by-reference server argument; setValue overwrites the public value with
 * the status decoded from the server's reply.
 */
package com.selberix.objects;

import com.selberix.cache.Dataholder;

public class StatusCodeHolder extends Holder {

	public StatusCode value;

	public StatusCodeHolder(StatusCode value) {
		this.value = value;
	}

	public void set(StatusCode value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Dataholder value) throws CacheException {
		this.value = value.getStatusCode();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
