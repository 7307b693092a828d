/*
 * Wraps the server class named in CACHE_CLASS_NAME as a Java object. Each instance method packs
 * its arguments into a Dataholder array, runs the server method of the matching name through
 * mInternal, and unpacks the result. Iteration methods take a StringHolder that is both input key
 * and output, so repeated calls with the same holder walk the collection. Object results come back
 * as integer ids that are turned into Java wrappers through the database. Static methods use the
 * Database argument instead of an instance.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheNullValueException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 *  this is class cover for a Cache class
 *
 *  ArrayOfObjects
 *
 *
 */
public class SysArrayOfObjects extends com.selberix.classes.SysAbstractArray {

	/**
	 * Server class name shared by the constructors, _open, the class-method call and the validity
	 * checks, so changing it retargets all of them at once.
	 */
	private static  String CACHE_CLASS_NAME = "%Library.ArrayOfObjects";

	// constructors
	
	/**
	 * internal constructor as defined by Cache argument object (DON'T USE this constructor)
	 */
	public SysArrayOfObjects (CacheObject cobj) throws CacheException{
		// Wraps an already existing server object handle; no server call is made here.
		super(cobj);
	}
	
	/**
	 *  constructs a new empty object
	 */
	public SysArrayOfObjects (Database db) throws CacheException {
		// The cast to SysDatabase means any other Database implementation fails with
		// ClassCastException before a server object is created.
		super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 *  opens an existing object
	 */
	public static RegisteredObject _open (Database db, Oid oid) throws CacheException {
		// Opens by the raw data of the oid and asks the returned handle for its Java wrapper; a
		// null oid throws NullPointerException at getData.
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
		// The Class object is loaded on first use and kept in sysArrayOfObjectsClass, which
		// checkAllMethods also reads and fills, so either check may be called first.
		checkAllFieldsValid(db, CACHE_CLASS_NAME, 
			sysArrayOfObjectsClass == null ? (sysArrayOfObjectsClass = loadClass("com.selberix.classes.SysArrayOfObjects")) : sysArrayOfObjectsClass);
	}

	/**
	 * check validity of this class, specifically -- method's signatures
	 */
	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, 
			sysArrayOfObjectsClass == null ? (sysArrayOfObjectsClass = loadClass("com.selberix.classes.SysArrayOfObjects")) : sysArrayOfObjectsClass);
	}
	
	// property indexes
	private static int elementTypeIndex = 1;
	
	/**
	 * Slot and kind belong with elementTypeIndex, and the getter, the setter and
	 * check_elementTypeValid all read these fields, so they must change together; the getter
	 * passes 0 where the setter and the check pass the kind.
	 */
	private static int elementTypeSlot = 1;
	
	private static int elementTypeKind = 2;
	
	
	/**
	 * check validity of property ElementType
	 */
	public static void check_elementTypeValid(Database db) throws CacheException {
		// Checks ElementType on the server with the same index, slot and kind that the accessors
		// use.
		checkZobjValid(db, CACHE_CLASS_NAME, "ElementType", elementTypeIndex, elementTypeSlot, elementTypeKind);
	}
	
	public String get_elementType() throws CacheException {
		// Reads the property by index and slot, with its name passed alongside, and converts the
		// result to a String.
		return mInternal.getProperty(elementTypeIndex, elementTypeSlot, 0, "ElementType").getString();
	}
	
	public void set_elementType(String _value) throws CacheException {
		Dataholder arg = new Dataholder(_value);
		mInternal.setProperty(elementTypeIndex, elementTypeSlot, elementTypeKind, 0, "ElementType", arg);
	}
	
	/**
	 * Sends only the key; the overload below adds iter as a second argument in the same call.
	 */
	public void _unSwizzleAt(String id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(id);
		mInternal.runInstanceMethod("%UnSwizzleAt", tempArg,  3);
	}
		
	public void _unSwizzleAt(String id, Integer iter) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(id);
		tempArg[1] = new Dataholder(iter);
		mInternal.runInstanceMethod("%UnSwizzleAt", tempArg,  3);
	}
		
	/**
	 * Runs BuildValueArray as a class method through db, so no instance is needed; val is sent
	 * first and id second.
	 */
	public static void _buildValueArray(Database db, byte[] val, byte[] id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(val);
		tempArg[1] = new Dataholder(id);
		db.runClassMethod(CACHE_CLASS_NAME, "BuildValueArray", tempArg,  3);
	}
		
	/**
	 * The oid is sent first and the value second; the server's answer is returned as a String.
	 */
	public String _find(Oid id, String value) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(id);
		tempArg[1] = new Dataholder(value);
		return mInternal.runInstanceMethod("Find", tempArg,  0).getString();
	}
		
	/**
	 * GetAt's result is read as an integer object id, looked up under RegisteredObject's server
	 * class name and wrapped as a Java instance. If reading the id throws CacheNullValueException,
	 * null is returned instead of the exception.
	 */
	public Object _getAt(String id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(id);
		Dataholder ret = mInternal.runInstanceMethod("GetAt", tempArg,  1);
		try {
		int _id = ret.getIntValue();
		String _className = com.selberix.classes.RegisteredObject.getCacheClassName();
		return (com.selberix.classes.RegisteredObject) ((mInternal.getDatabase()).getCacheObjectUnsafe(_className, _id)).newJavaInstance();
		} catch (CacheNullValueException e) {
			return null;
		}
	}
		
	/**
	 * The holder's current value is sent as the single argument, with tempTypes giving its type
	 * code; ret[0] holds the method's result and ret[1] the updated argument, which is written
	 * back into the holder.
	 */
	public Object _getNext(StringHolder id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		int[] tempTypes = new int[1];
		tempArg[0] = new Dataholder(id.value);
		tempTypes[0] = 1;
		Dataholder[] ret = mInternal.runInstanceMethod("GetNext", tempTypes, tempArg, 1);
		// The holder is updated before the element is resolved, so it keeps the new key even when
		// the element read returns null or throws.
		id.set(ret[1].getString());
		try {
		int _id = ret[0].getIntValue();
		String _className = com.selberix.classes.RegisteredObject.getCacheClassName();
		return (com.selberix.classes.ObjectHandle) ((mInternal.getDatabase()).getCacheObjectUnsafe(_className, _id)).newJavaInstance();
		} catch (CacheNullValueException e) {
			return null;
		}
	}
		
	/**
	 * Returns the element as an Oid rather than a Java wrapper, so nothing is opened on the Java
	 * side.
	 */
	public Oid _getObjectAt(String id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(id);
		return mInternal.runInstanceMethod("GetObjectAt", tempArg,  0).getOid();
	}
		
	public Oid _getObjectAt(String id, Integer iter) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(id);
		tempArg[1] = new Dataholder(iter);
		return mInternal.runInstanceMethod("GetObjectAt", tempArg,  0).getOid();
	}
		
	/**
	 * Same lookup as _getObjectAt, but the id comes back as a String.
	 */
	public String _getObjectIdAt(String id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(id);
		return mInternal.runInstanceMethod("GetObjectIdAt", tempArg,  0).getString();
	}
		
	public String _getObjectIdAt(String id, Integer iter) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(id);
		tempArg[1] = new Dataholder(iter);
		return mInternal.runInstanceMethod("GetObjectIdAt", tempArg,  0).getString();
	}
		
	/**
	 * Same in/out holder pattern as _getNext, but both the result and the key are read as Strings
	 * and no object is resolved.
	 */
	public String _getObjectIdNext(StringHolder id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		int[] tempTypes = new int[1];
		tempArg[0] = new Dataholder(id.value);
		tempTypes[0] = 1;
		Dataholder[] ret = mInternal.runInstanceMethod("GetObjectIdNext", tempTypes, tempArg, 0);
		id.set(ret[1].getString());
		return ret[0].getString();
	}
		
	/**
	 * Backward counterpart of _getObjectIdNext, with the same write-back of ret[1] into the
	 * holder.
	 */
	public String _getObjectIdPrevious(StringHolder id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		int[] tempTypes = new int[1];
		tempArg[0] = new Dataholder(id.value);
		tempTypes[0] = 1;
		Dataholder[] ret = mInternal.runInstanceMethod("GetObjectIdPrevious", tempTypes, tempArg, 0);
		id.set(ret[1].getString());
		return ret[0].getString();
	}
		
	/**
	 * Writes the new key from ret[1] into the holder, then returns ret[0] as an Oid.
	 */
	public Oid _getObjectNext(StringHolder id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		int[] tempTypes = new int[1];
		tempArg[0] = new Dataholder(id.value);
		tempTypes[0] = 1;
		Dataholder[] ret = mInternal.runInstanceMethod("GetObjectNext", tempTypes, tempArg, 0);
		id.set(ret[1].getString());
		return ret[0].getOid();
	}
		
	public Oid _getObjectPrevious(StringHolder id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		int[] tempTypes = new int[1];
		tempArg[0] = new Dataholder(id.value);
		tempTypes[0] = 1;
		Dataholder[] ret = mInternal.runInstanceMethod("GetObjectPrevious", tempTypes, tempArg, 0);
		id.set(ret[1].getString());
		return ret[0].getOid();
	}
		
	/**
	 * Backward counterpart of _getNext; it resolves ret[0] the same way and returns null on
	 * CacheNullValueException.
	 */
	public Object _getPrevious(StringHolder id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		int[] tempTypes = new int[1];
		tempArg[0] = new Dataholder(id.value);
		tempTypes[0] = 1;
		Dataholder[] ret = mInternal.runInstanceMethod("GetPrevious", tempTypes, tempArg, 1);
		id.set(ret[1].getString());
		try {
		int _id = ret[0].getIntValue();
		String _className = com.selberix.classes.RegisteredObject.getCacheClassName();
		return (com.selberix.classes.RegisteredObject) ((mInternal.getDatabase()).getCacheObjectUnsafe(_className, _id)).newJavaInstance();
		} catch (CacheNullValueException e) {
			return null;
		}
	}
		
	/**
	 * Although declared to return Object, the returned value is the Oid read from RemoveAt's
	 * result.
	 */
	public Object _removeAt(String id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(id);
		return mInternal.runInstanceMethod("RemoveAt", tempArg,  0).getOid();
	}
		
	public void _setAt(String val, com.selberix.classes.RegisteredObject ob) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		// The object goes first and the key second; a null ob still sends a holder, with null in
		// place of the object reference.
		tempArg[0] = ob == null ? new Dataholder(0x200, null ) : new Dataholder(0x200, ob.getOref());
		tempArg[1] = new Dataholder(val);
		mInternal.runInstanceMethod("SetAt", tempArg,  3);
	}
		
	/**
	 * iter is sent first and ob second, with Dataholder.create choosing how ob is packed.
	 */
	public void _setObjectAt(Object ob, Oid iter) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(iter);
		tempArg[1] = Dataholder.create(ob);
		mInternal.runInstanceMethod("SetObjectAt", tempArg,  3);
	}
		
	/**
	 * Key first and object second, the same order as _setObjectAt.
	 */
	public void _setObjectIdAt(Object ob, String id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(id);
		tempArg[1] = Dataholder.create(ob);
		mInternal.runInstanceMethod("SetObjectIdAt", tempArg,  3);
	}
		
	/**
	 * Define and IsDefined both take the element as a String and return the server's answer as a
	 * Boolean.
	 */
	public Boolean _define(String elem) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(elem);
		return mInternal.runInstanceMethod("Define", tempArg,  0).getBoolean();
	}
		
	public Boolean _isDefined(String elem) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(elem);
		return mInternal.runInstanceMethod("IsDefined", tempArg,  0).getBoolean();
	}
		

	/**
	 * Turns a missing class into NoClassDefFoundError, which is unchecked, so callers that declare
	 * only CacheException need not handle it.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Cache for this wrapper's Class, null until the first validity check fills it.
	 */
	static Class sysArrayOfObjectsClass;
	
}
