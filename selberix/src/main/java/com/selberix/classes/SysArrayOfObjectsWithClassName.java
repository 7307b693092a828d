package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
 *  this is class cover for a Cache class
 *
 *  ArrayOfObjectsWithClassName
 *
 *
 */
public class SysArrayOfObjectsWithClassName extends com.selberix.classes.SysArrayOfObjects implements Serializable {

	/**
	 * This class keeps its own name field, which hides the parent's. Each static method below
	 * therefore targets %Library.ArrayOfObjectsWithClassName.
	 */
	private static  String CACHE_CLASS_NAME = "%Library.ArrayOfObjectsWithClassName";

	// constructors
	
	/**
	 * internal constructor as defined by Cache argument object (DON'T USE this constructor)
	 */
	public SysArrayOfObjectsWithClassName (CacheObject cobj) throws CacheException{
		super(cobj);
	}
	
	/**
	 *  constructs a new empty object
	 */
	public SysArrayOfObjectsWithClassName (Database db) throws CacheException {
		// Creates the server object as %Library.ArrayOfObjectsWithClassName and hands it to the
		// parent's CacheObject constructor, which keeps the parent's CACHE_CLASS_NAME from being
		// used.
		super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 *  opens an existing object
	 */
	public static RegisteredObject _open (Database db, Oid oid) throws CacheException {
		return (RegisteredObject) ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
	}
	
	/**
	 *  returns Cache class name for this object
	 */
	public static String getCacheClassName(){
		return CACHE_CLASS_NAME;
	}
	
	/**
	 * returns runtime metadata for this class
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}
	
	/**
	 * check validity of this class, specifically -- field's types
	 */
	public static void checkAllFieldsValid(Database db) throws CacheException {
		// The Class is cached in this class's own static field, separate from the parent's cache.
		// The lazy load has no lock, so it may run twice, which is harmless.
		checkAllFieldsValid(db, CACHE_CLASS_NAME, 
			sysArrayOfObjectsWithClassNameClass == null ? (sysArrayOfObjectsWithClassNameClass = loadClass("com.selberix.classes.SysArrayOfObjectsWithClassName")) : sysArrayOfObjectsWithClassNameClass);
	}

	/**
	 * check validity of this class, specifically -- method's signatures
	 */
	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, 
			sysArrayOfObjectsWithClassNameClass == null ? (sysArrayOfObjectsWithClassNameClass = loadClass("com.selberix.classes.SysArrayOfObjectsWithClassName")) : sysArrayOfObjectsWithClassNameClass);
	}
	
	/**
	 * This static loadClass hides the parent's identical method. A missing class becomes
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	static Class sysArrayOfObjectsWithClassNameClass;
	
}
