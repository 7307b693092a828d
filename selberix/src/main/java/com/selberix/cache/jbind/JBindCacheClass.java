package com.selberix.cache.jbind;

import com.selberix.objects.CacheException;
import com.selberix.objects.InvalidClassException;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheMethod;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Support class for Java binding to Cache DB Represents a CacheClass using JDBC
 * to interact with a Cache database.
 */

class JBindCacheClass extends ReadOnlyCacheClass {

	/**
	 * Methods array
	 */
	private byte[] mMethods = null;

	/**
	 * Number of references to this class
	 */
	protected int mReferences;

	/**
	 * Methods Map
	 */
	private Map mMethodsMap = null;

	/**
	 * constructor a new Cache class
	 */
	JBindCacheClass(JBindDatabase db, String typeName) throws CacheException {
		// The database adapter must implement CustomMsgDBAdapter, or this cast throws
		// ClassCastException.
		super(typeName, (CustomMsgDBAdapter) db.mAdapter, db);

		// Starts with one reference for its creator; each close gives one back.
		mReferences = 1;
		if (db != null)
			db.addClass(this, null);
	}

	/**
	 * Get an array containing all methods of the class
	 */
	public CacheMethod[] getMethods() throws CacheException {
		checkMethods();
		CacheMethod[] array = new CacheMethod[mMethodsMap.size()];
		array = (CacheMethod[]) mMethodsMap.values().toArray(array);
		return array;
	}

	/**
	 * Get a method signature
	 */
	public Iterator getMethodSignatures() throws CacheException {
		checkMethods();
		return new MethodSignatureIterator(myDB(), mMethods);
	}

	/**
	 * Get a method
	 */
	public CacheMethod getMethod(String signature) throws CacheException {

		checkMethods();

		// Extract method name
		int braceIdx = signature.indexOf('(');
		// Only the part before '(' is used as the key. A signature starting with '(' keeps the
		// whole string, because braceIdx must be greater than 0.
		String name = signature;
		if (braceIdx > 0)
			name = name.substring(0, braceIdx);
		name = name.trim();

		CacheMethod method = (CacheMethod) mMethodsMap.get(name);
		if (method != null)
			return method;

		// Methods not found here are looked up in the superclasses in their listed order, and the
		// first match is used.
		CacheClass[] base = this.getCacheSuperclasses();
		for (int i = 0; i < base.length; i++) {
			method = base[i].getMethod(signature);
			if (method != null)
				return method;
		}

		return null;
	}

	public void close() {
		mReferences--;				
		// The class is removed from the database only when the last reference is closed. The
		// finalizer also calls close, so an extra explicit close lowers the count twice.
		if (mReferences <= 0)
			myDB().removeClass(this);			
	}

	protected void finalize() throws Throwable {
		close();
	}

	/**
	 * Loads lazily: the raw method list is fetched once and the map is built from it on first use.
	 */
	private void checkMethods() throws CacheException {
		if (mMethods == null) {
			mMethods = myDB().mAdapter
					.getClassMethods(mTypeName);
			if (mMethods == null)
				throw new InvalidClassException(getName(), "Class " + getName()
						+ " not found in Cache");
		}

		if (mMethodsMap == null) {
			mMethodsMap = (Map) new TreeMap();
			Iterator iter = new MethodIterator(myDB(), this, mMethods);
			while (iter.hasNext()) {
				CacheMethod f = (CacheMethod) iter.next();
				// Methods are keyed by name only, so a class with overloaded methods cannot be
				// described and raises an error.
				Object obj = mMethodsMap.put(f.getName(), f);
				if (obj != null)
					/* this method is overloaded */
					throw new CacheException("Method " + f.getName()
							+ " is overloaded.");
			}
		}

	}

	private JBindDatabase myDB() {
		return (JBindDatabase) getDatabase();
	}

}
