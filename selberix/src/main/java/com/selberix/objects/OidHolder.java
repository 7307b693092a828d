/*
 * Holds an Oid for a by-reference server argument; setValue overwrites the public value with the
 * Oid read from the server's reply.
 */
package com.selberix.objects;

import com.selberix.cache.Dataholder;

public class OidHolder extends Holder {

	public Oid value;

	public OidHolder(Oid value) {
		this.value = value;
	}

	public void set(Oid value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Dataholder value) throws CacheException {
		this.value = value.getOid();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
