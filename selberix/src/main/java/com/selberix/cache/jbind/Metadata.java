package com.selberix.cache.jbind;

/**
 * Where one property of a server object sits in its nodes: node ii, position jj in the node
 * (0 = the whole node), and whether it holds an object reference ("oref@Class").
 */
class Metadata {

	int ii;
	int jj;
	boolean isObj;

	/**
	 * The three values are stored as given, with no range check.
	 */
	Metadata(int ii, int jj, boolean isObj) {
		this.ii = ii;
		this.jj = jj;
		this.isObj = isObj;
	}
}
