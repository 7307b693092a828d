/*
 * Public wrapper for a server array of data-type values. It adds creation and opening to the calls
 * inherited from SysAbstractArray. It also offers static class methods that run through
 * Database.runClassMethod under this class's server name. Creating an instance asks the
 * SysDatabase for a new server object, while _open asks it to open one by Oid and wraps the
 * result.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

/**
 * <br>
 * <br>
 * <b>An array of data type values.</b><br>
 * <br>
 * <b>Base Cache Class:</b> <code>%Library.ArrayOfDataTypes</code><br>
 * <br>
 */
public class SysArrayOfDataTypes extends SysAbstractArray {

	private static String CACHE_CLASS_NAME = "%Library.ArrayOfDataTypes";

	/* CacheClass/ClassName methods */
	public SysArrayOfDataTypes(CacheObject i) throws CacheException {
		super(i);
	}

	public SysArrayOfDataTypes(Database d) throws CacheException {
		// The Database must really be a SysDatabase, or the cast throws ClassCastException before
		// any server object is created.
		super(((SysDatabase)d).newCacheObject(CACHE_CLASS_NAME));
	}

	public static RegisteredObject _open(Database d, Oid oid)
			throws CacheException {
		// The opened object builds its own Java wrapper through newJavaInstance, which is then
		// cast to RegisteredObject; oid must not be null, since getData is called on it.
		return (RegisteredObject) ((SysDatabase)d)
				.openCacheObject(CACHE_CLASS_NAME, oid.getData())
				.newJavaInstance();
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	public CacheClass getCacheClass() throws CacheException {
		CacheClass rc = mInternal.getCacheClass();
		return rc;
	}

	public static void checkAllFieldsValid(Database d) throws CacheException {
		checkAllFieldsValid(d, CACHE_CLASS_NAME,
				com.selberix.classes.SysArrayOfDataTypes.class);
	}

	public static void checkAllMethods(Database d) throws CacheException {
		checkAllMethods(d, CACHE_CLASS_NAME,
				com.selberix.classes.SysArrayOfDataTypes.class);
	}

	/* Class methods */
	public static void _buildValueArray(Database d, byte[] p1, byte[] p2)
			throws CacheException {
		Dataholder[] inputs = new Dataholder[2];
		inputs[0] = new Dataholder(p1);
		inputs[1] = new Dataholder(p2);
		// The reply of runClassMethod is not kept, so no value is returned and no status is passed
		// to parseStatus.
		d.runClassMethod(CACHE_CLASS_NAME,
				"BuildValueArray", inputs, 3);
	}

	/**
	 * The no-argument and one-argument overloads call the same server method and differ only in
	 * how many Dataholders they send.
	 */
	public static String _logicalToOdbc(Database d) throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = d.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc",
				inputs, 0);
		return result.getString();
	}

	public static String _logicalToOdbc(Database d, String p1)
			throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = d.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc",
				inputs, 0);
		return result.getString();
	}

	public static String _odbcToLogical(Database d) throws CacheException {
		Dataholder[] inputs = new Dataholder[0];
		Dataholder result = d.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical",
				inputs, 0);
		return result.getString();
	}

	public static String _odbcToLogical(Database d, String p1)
			throws CacheException {
		Dataholder[] inputs = new Dataholder[1];
		inputs[0] = new Dataholder(p1);
		Dataholder result = d.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical",
				inputs, 0);
		return result.getString();
	}

}
