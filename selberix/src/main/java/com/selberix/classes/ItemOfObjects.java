/*
 * Wraps a collection element that is held either as a live RegisteredObject or only as an Id, so
 * the two forms can be compared and converted. equals matches a wrapper against another of the
 * same runtime class. It compares objects with objects, Ids with Ids, or the Id of a Persistent
 * object with a bare Id. The static helpers reduce any accepted element (Id, Oid, wrapper or
 * Persistent) to an Oid, an Id, or the value a setter stores. They throw CacheException for any
 * other type.
 */
package com.selberix.classes;

import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;

public class ItemOfObjects {
	/**
	 * Each constructor sets only one of these two fields and leaves the other null.
	 */
	private RegisteredObject mRegisteredObject = null;
	private Id mId = null;

	public ItemOfObjects(RegisteredObject registeredObject) {
		mRegisteredObject = registeredObject;
	}

	public ItemOfObjects(Id id) {
		mId = id;
	}
	
	public RegisteredObject getRegisteredObject() {
		return mRegisteredObject;
	}
	
	public Id getId() {
		return mId;
	}

	/**
	 * Example: a wrapper around a Persistent whose getId() returns Id X equals a wrapper built
	 * from X, in either order, because both branches bridge through Persistent.getId().
	 */
	public boolean equals(Object obj) {
		if( obj == null )
			return false;
		if( !this.getClass().isInstance(obj) ) // the one who calls will get false
			return false;
		ItemOfObjects second = (ItemOfObjects) obj;
		try {
			if (getRegisteredObject() != null) {				// "this" is registered
				RegisteredObject oldObj = getRegisteredObject();
				if (second.getRegisteredObject() != null) {		// "obj" is registered
					return oldObj.equals(second.getRegisteredObject());
				} else {										// "obj" is not registered (only Id exists)
					Id newObjId = second.getId();
					if (newObjId == null)
						return false;
					// A registered object that is not Persistent has no Id to offer, so it never
					// matches an Id-only wrapper.
					if( !(oldObj instanceof Persistent) ) return false;
					Id oldObjId = ((Persistent) oldObj).getId();
					return newObjId.equals(oldObjId);
				}
			} else {	// "this" is not registered (only Id exists)
				Id oldObjId = getId();
				RegisteredObject newRegisteredObject = second.getRegisteredObject();
				Id newObjId = second.getId();
				if (oldObjId != null) {
					if (newObjId != null)
						return newObjId.equals(oldObjId);
					else {
						if( !(newRegisteredObject instanceof Persistent) ) return false;
						Id newObjId2 = ((Persistent) newRegisteredObject).getId();
						// A Persistent object that returns a null Id compares as unequal.
						return oldObjId.equals(newObjId2);
					}
				} else {
					// Two wrappers that both hold nothing are equal, while an empty wrapper never
					// equals one that holds something.
					return ((newObjId == null) && (newRegisteredObject == null));
				}
			}
		} catch (CacheException e) {
			// equals cannot declare checked exceptions, so cache failures leave as
			// CacheCollectionException.
			throw new CacheCollectionException(e);
		}
	}

	/**
	 * Accepts only an Oid, an ItemOfObjectsWithClassName or a Persistent. A bare Id, an
	 * ItemOfObjects or null all reach the throw at the end.
	 */
	public static Oid getObjectOid(Object item) throws CacheException {
		Oid oid = null;
		if (item instanceof Oid)
			oid = (Oid) item;
		else if (item instanceof ItemOfObjectsWithClassName) {
			ItemOfObjectsWithClassName nobj = (ItemOfObjectsWithClassName) item;
			RegisteredObject obj = nobj.getRegisteredObject();
			// A wrapped object that is not Persistent falls back to the wrapper's own Oid, which
			// is null when the wrapper was built from an object.
			if (obj != null && obj instanceof Persistent)
				oid = ((Persistent) obj).getOid();
			else
				oid = nobj.getOid();
		} else if (item instanceof Persistent) {
			oid = ((Persistent) item).getOid();
		} else {
			throw new CacheException("Incorrect type of element in _find");
		}

		return oid;
	}

	/**
	 * Accepts more forms than getObjectOid: a bare Id or an ItemOfObjects is taken as is, and an
	 * Oid is reduced to its Id. null still throws.
	 */
	public static Id getObjectId(Object item) throws CacheException {
		Id id = null;
		if (item instanceof Id)
			id = (Id) item;
		else if (item instanceof Oid)
			id = ((Oid) item).getId();
		else if (item instanceof ItemOfObjects) {
			ItemOfObjects nobj = (ItemOfObjects) item;
			RegisteredObject obj = nobj.getRegisteredObject();
			// Same fallback as for Oids: a non-Persistent wrapped object yields the wrapper's Id,
			// which is null for object-built wrappers.
			if (obj != null && obj instanceof Persistent)
				id = ((Persistent) obj).getId();
			else
				id = nobj.getId();
		} else if (item instanceof ItemOfObjectsWithClassName) {
			ItemOfObjectsWithClassName nobj = (ItemOfObjectsWithClassName) item;
			Oid oid = null;
			RegisteredObject obj = nobj.getRegisteredObject();
			if (obj != null && obj instanceof Persistent)
				oid = ((Persistent) obj).getOid();
			else
				oid = nobj.getOid();
			// An item with neither a Persistent object nor an Oid yields a null Id.
			id = (oid == null) ? null : oid.getId();
		} else if (item instanceof Persistent) {
			id = ((Persistent) item).getId();
		} else {
			throw new CacheException("Incorrect type of element in _find");
		}

		return id;
	}
	
	/**
	 * Unwraps the intermediate wrappers into what a setter stores: the registered object when
	 * present, otherwise the Id or Oid. Plain handles, Ids, Oids and null pass through unchanged,
	 * and any other type throws with its class name.
	 */
	static Object getSettableObject(Object item) throws CacheException{
		if (item == null)
			return item;									// return null
		else if (item instanceof ObjectHandle)
			return item;									// if "item" is Registered or Persistent, so it is ok too.
		else if (item instanceof Id)
			return item;
		else if (item instanceof Oid)
			return item;
		else if (item instanceof ItemOfObjects) {
			ItemOfObjects intermediate_object = (ItemOfObjects) item;
			RegisteredObject ro = intermediate_object.getRegisteredObject();
			if( ro != null) return ro;
			return intermediate_object.getId();
		} else if (item instanceof ItemOfObjectsWithClassName) {
			ItemOfObjectsWithClassName intermediate_object = (ItemOfObjectsWithClassName) item;
			RegisteredObject ro = intermediate_object.getRegisteredObject();
			if( ro != null) return ro;
			return intermediate_object.getOid();
		} else {
			throw new CacheException("Incorrect type of element in _Set: " + item.getClass().getName());
		}
	}
};
