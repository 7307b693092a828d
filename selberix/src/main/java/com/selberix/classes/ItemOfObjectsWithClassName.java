/*
 * Holds a collection element either as a live RegisteredObject or as an Oid only, mirroring the
 * Id-based item but keyed by Oid. equals follows the same four cases, using Persistent.getOid() to
 * bridge an object and a bare Oid. It rethrows CacheException as the unchecked
 * CacheCollectionException.
 */
package com.selberix.classes;

import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Oid;

public class ItemOfObjectsWithClassName {
	private RegisteredObject mRegisteredObject = null;
	private Oid mOid = null;

	public ItemOfObjectsWithClassName(RegisteredObject registeredObject) {
		mRegisteredObject = registeredObject;
	}

	public ItemOfObjectsWithClassName(Oid oid) {
		mOid = oid;
	}
	
	public RegisteredObject getRegisteredObject() {
		return mRegisteredObject;
	}

	public Oid getOid() {
		return mOid;
	}

	/**
	 * Example: a wrapper built from Oid O equals a wrapper around a Persistent whose getOid()
	 * returns O, whichever side the call starts from. Two wrappers that both hold nothing are also
	 * equal.
	 */
	public boolean equals(Object obj) {
		if( obj == null )
			return false;
		if( !this.getClass().isInstance(obj) ) // the one who calls will get false
			return false;
		ItemOfObjectsWithClassName second = (ItemOfObjectsWithClassName) obj;
		try {
			if (getRegisteredObject() != null) {				// "this" is registered
				RegisteredObject oldObj = getRegisteredObject();
				if (second.getRegisteredObject() != null) {		// "obj" is registered
					return oldObj.equals(second.getRegisteredObject());
				} else {										// "obj" is not registered (only Oid exists)
					Oid newObjOid = second.getOid();
					if (newObjOid == null)
						return false;
					// A non-Persistent object has no Oid, so it cannot match an Oid-only wrapper.
					if( !(oldObj instanceof Persistent) ) return false;
					Oid oldObjId = ((Persistent) oldObj).getOid();
					return newObjOid.equals(oldObjId);
				}
			} else {	// "this" is not registered (only Oid exists)
				Oid oldObjOid = getOid();
				RegisteredObject newRegisteredObject = second.getRegisteredObject();
				Oid newObjOid = second.getOid();
				if (oldObjOid != null) {
					if (newObjOid != null)
						return newObjOid.equals(oldObjOid);
					else {
						if( !(newRegisteredObject instanceof Persistent) ) return false;
						Oid newObjId2 = ((Persistent) newRegisteredObject).getOid();
						// Returns false when the Persistent object returns a null
						// Oid.
						return oldObjOid.equals(newObjId2);
					}
				} else {
					return ((newObjOid == null) && (newRegisteredObject == null));
				}
			}
		} catch (CacheException e) {
			throw new CacheCollectionException(e);
		}
	}

};
