/*
 * Signals use of a Caché object that was already closed, and keeps that object in mObject. When
 * the Logger reference-count debug level is above zero, each constructor also writes the object's
 * type name (if the object is non-null) and this exception's stack trace to Logger.out.
 */
package com.selberix.objects;

import com.selberix.cache.CacheObject;

import java.io.Serializable;

public class ObjectClosedException extends CacheException implements Serializable	{
	CacheObject mObject;

  
	public ObjectClosedException(CacheObject obj, int oref) {
		super("Attempt to access previously closed object with previous oref "+oref+" object: "+obj);
	
		mObject = obj;
  
		if (Logger.getDebugReferenceCountLevel() > 0){
			if (obj != null) Logger.out.println("Object class: "+obj.getTypeName());
			printStackTrace(Logger.out);
		}
	}

	public ObjectClosedException(CacheObject obj, String msg) {
		super(msg);
		mObject = obj;
		if (Logger.getDebugReferenceCountLevel() > 0){
			 if (obj != null) Logger.out.println("Object class: "+obj.getTypeName());
      printStackTrace(Logger.out);
		}
	}
}
