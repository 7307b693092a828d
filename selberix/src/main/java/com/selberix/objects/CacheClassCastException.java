package com.selberix.objects;

import com.selberix.objects.reflect.CacheClass;

/**
 * An object can not be cast to a server class that is not one of its superclasses.
 */
public class CacheClassCastException extends CacheException {

	public CacheClassCastException(CacheClass from, CacheClass to) {
		// Either class may be null; its name then shows as null in the message.
		super("Can not cast object of class " + (from == null ? null : from.getName())
			+ " to class " + (to == null ? null : to.getName()));
	}
}
