/*
 * Wraps the server list class named in CACHE_CLASS_NAME. Besides construction and opening, it
 * exposes static class methods that convert values between logical, display and ODBC forms. Each
 * static call builds a Dataholder array sized to the arguments given, runs the class method of the
 * same name through the Database, and returns the result as a String. Overloads differ only in how
 * many trailing arguments they send, so omitted ones are absent from the server call rather than
 * passed as null.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

/**
 *  this is class cover for a Cache class
 *
 *  ListOfDataTypes
 *
 *
 */
public class SysListOfDataTypes extends com.selberix.classes.SysAbstractList implements Serializable {

	/**
	 * Used by the constructor, _open, the checks and every class method below.
	 */
	private static  String CACHE_CLASS_NAME = "%Library.ListOfDataTypes";

	// constructors
	
	/**
	 * internal constructor as defined by Cache argument object (DON'T USE this constructor)
	 */
	public SysListOfDataTypes (CacheObject cobj) throws CacheException{
		super(cobj);
	}
	
	/**
	 *  constructs a new empty object
	 */
	public SysListOfDataTypes (Database db) throws CacheException {
		// Because of the cast, only a SysDatabase can create a new list; other Database types fail
		// with ClassCastException.
		super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 *  opens an existing object
	 */
	public static RegisteredObject _open (Database db, Oid oid) throws CacheException {
		// Opens by the oid's raw data and casts the result to RegisteredObject, not to this class.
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
		// The Class is loaded lazily into sysListOfDataTypesClass and shared with checkAllMethods.
		checkAllFieldsValid(db, CACHE_CLASS_NAME, 
			sysListOfDataTypesClass == null ? (sysListOfDataTypesClass = loadClass("com.selberix.classes.SysListOfDataTypes")) : sysListOfDataTypesClass);
	}

	/**
	 * check validity of this class, specifically -- method's signatures
	 */
	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, 
			sysListOfDataTypesClass == null ? (sysListOfDataTypesClass = loadClass("com.selberix.classes.SysListOfDataTypes")) : sysListOfDataTypesClass);
	}
	
	/**
	 * Class method, so it needs only db; val is sent first and id second.
	 */
	public static void _buildValueArray(Database db, byte[] val, byte[] id) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(val);
		tempArg[1] = new Dataholder(id);
		db.runClassMethod(CACHE_CLASS_NAME, "BuildValueArray", tempArg,  3);
	}
		
	public static String _displayToLogical(Database db) throws CacheException {
		// A zero-length array makes the call with no arguments at all.
		Dataholder[] tempArg = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "DisplayToLogical", tempArg,  0).getString();
	}
		
	public static String _displayToLogical(Database db, String val) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(val);
		return db.runClassMethod(CACHE_CLASS_NAME, "DisplayToLogical", tempArg,  0).getString();
	}
		
	/**
	 * val comes before format, so val keeps position zero as in the one-argument overload.
	 */
	public static String _displayToLogical(Database db, String val, String format) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(val);
		tempArg[1] = new Dataholder(format);
		return db.runClassMethod(CACHE_CLASS_NAME, "DisplayToLogical", tempArg,  0).getString();
	}
		
	public static String _logicalToDisplay(Database db) throws CacheException {
		// Same three-overload pattern as DisplayToLogical, converting the other way.
		Dataholder[] tempArg = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "LogicalToDisplay", tempArg,  0).getString();
	}
		
	public static String _logicalToDisplay(Database db, String val) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(val);
		return db.runClassMethod(CACHE_CLASS_NAME, "LogicalToDisplay", tempArg,  0).getString();
	}
		
	public static String _logicalToDisplay(Database db, String val, String format) throws CacheException {
		Dataholder[] tempArg = new Dataholder[2];
		tempArg[0] = new Dataholder(val);
		tempArg[1] = new Dataholder(format);
		return db.runClassMethod(CACHE_CLASS_NAME, "LogicalToDisplay", tempArg,  0).getString();
	}
		
	/**
	 * LogicalToOdbc and OdbcToLogical have only no-argument and one-argument forms, with no format
	 * variant.
	 */
	public static String _logicalToOdbc(Database db) throws CacheException {
		Dataholder[] tempArg = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc", tempArg,  0).getString();
	}
		
	public static String _logicalToOdbc(Database db, String val) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(val);
		return db.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc", tempArg,  0).getString();
	}
		
	public static String _odbcToLogical(Database db) throws CacheException {
		Dataholder[] tempArg = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical", tempArg,  0).getString();
	}
		
	public static String _odbcToLogical(Database db, String val) throws CacheException {
		Dataholder[] tempArg = new Dataholder[1];
		tempArg[0] = new Dataholder(val);
		return db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical", tempArg,  0).getString();
	}
		

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing wrapper class surfaces
	 * from the checks as an Error.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Null until the first validity check loads it, then reused by both checks.
	 */
	static Class sysListOfDataTypesClass;
	
}
