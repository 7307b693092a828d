package com.selberix.EJB.objects;

import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;

/**
 * The primary key class generated for a persistent server class (the class name followed by "Pk",
 * built from the id string). It names its server class and opens the object it keys.
 */
public interface CachePrimaryKey {

	/** The full name of the server class, for example "Sample.Company". */
	String getCacheClass();

	/** Opens the server object with this key's id in db. */
	ObjectHandle getCacheObject(Database db) throws CacheException;
}
