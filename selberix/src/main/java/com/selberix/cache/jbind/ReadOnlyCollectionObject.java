/*
 * Wraps a ready-made collection; newJavaInstance() returns that same object. There is no database
 * or value reader, so getOid returns null.
 */
package com.selberix.cache.jbind;

import com.selberix.objects.CacheException;

public class ReadOnlyCollectionObject extends ReadOnlyCacheObject {

	public ReadOnlyCollectionObject(Object pColl, String pType, int pOref) throws CacheException
	{
		super(null, pType, pOref, null);
		mCollection = pColl;
	}

	public Object newJavaInstance() throws CacheException
	{
		return mCollection;
	}

	private Object mCollection;
}
