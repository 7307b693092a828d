package com.selberix.EJB.objects;

import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;

/**
 * The class generated for a serial server class: a plain serializable copy of the object's state,
 * with no home.
 */
public interface CacheSerial extends CacheGeneratedEJBObject {

	/** Copies the state of the server object oh into this object. */
	void serialLoad(EJBDB db, ObjectHandle oh);

	/** Copies this object's state into the server object oh. */
	void serialStore(EJBDB db, ObjectHandle oh);

	/** Creates a new, empty server object of this object's server class. */
	ObjectHandle _newCacheObject(EJBDB db) throws CacheException;
}
