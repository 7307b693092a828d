package com.selberix.cache.jbind;

/**
 * The "lazy" client cache (cache type 2). It keeps and reads snapshots as CacheProcessor does;
 * the server, told the type in the init message, decides what it pushes.
 */
class CacheLAZY extends CacheProcessor {

	CacheLAZY(JBindDatabase db, boolean isUnicode, String locale) {
		super(db, isUnicode, locale);
	}

	/**
	 * This number is sent as the cache type in the init message and the destroy request.
	 */
	public int getType() { return 2; }
}
