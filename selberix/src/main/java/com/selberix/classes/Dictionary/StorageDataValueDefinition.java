/*
 * Wraps one server-side persistent class, named by CACHE_CLASS_NAME, as a Java object. Static
 * helpers open, delete and test for stored objects by Id or Oid by casting the Database to
 * SysDatabase. Instance getters and setters read and write three properties through the inherited
 * mInternal handle, using the slot indices below. The sys_ methods pack their arguments into
 * Dataholder arrays and run the named server class method through database.runClassMethod. Methods
 * that return a status pass it to database.parseStatus instead of returning it; the others return
 * the converted result.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

public class StorageDataValueDefinition extends Persistent {
	/**
	 * Every static helper except query_Extent names the server class through this field, so opens,
	 * deletes, checks and method calls all follow it.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.StorageDataValueDefinition";
	// Property slot indices (get index, sub index, set index) used by the Cache binding
	private static int ii_Name = 3;
	private static int jj_Name = 0;
	private static int kk_Name = 3;
	private static int ii_Value = 4;
	private static int jj_Value = 0;
	private static int kk_Value = 4;
	/**
	 * Unlike Name and Value, whose get and set indices are equal, parent reads from slot 6 and
	 * writes to slot 5.
	 */
	private static int ii_parent = 6;
	private static int jj_parent = 0;
	private static int kk_parent = 5;

	/**
	 * The handle goes to the base class, and the property accessors below work through the
	 * inherited mInternal field.
	 */
	public StorageDataValueDefinition(CacheObject cacheObject) throws CacheException {
		super(cacheObject);
	}

	public StorageDataValueDefinition(Database database) throws CacheException {
		// Asks the database to create a new object of CACHE_CLASS_NAME; a Database that is not a
		// SysDatabase fails here with ClassCastException.
		super(((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens by the Id's string form, turns the server object into its Java wrapper with
	 * newJavaInstance and returns it typed only as RegisteredObject, so callers cast it
	 * themselves.
	 */
	public static RegisteredObject _open(Database database, Id id) throws CacheException {
		return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id
				.toString()).newJavaInstance();
	}

	/**
	 * Same as the Id overload, but the concurrency value is passed through unchanged to
	 * openCacheObject.
	 */
	public static RegisteredObject _open(Database database, Id id, int concurrency) throws CacheException {
		return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, id
				.toString(), concurrency).newJavaInstance();
	}

	/**
	 * The Oid overloads pass oid.getData() where the Id overloads pass id.toString().
	 */
	public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
		return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid
				.getData()).newJavaInstance();
	}

	public static RegisteredObject _open(Database database, Oid oid, int concurrency) throws CacheException {
		return (RegisteredObject) ((SysDatabase) database).openCacheObject(CACHE_CLASS_NAME, oid
				.getData(), concurrency).newJavaInstance();
	}

	/**
	 * Deletes through SysDatabase directly; no status value is returned or checked here.
	 */
	public static void delete(Database database, Id id) throws CacheException {
		((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id);
	}

	public static void delete(Database database, Id id, int concurrency) throws CacheException {
		((SysDatabase) database).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	}

	/**
	 * The underscore forms only forward to delete, so both spellings behave the same.
	 */
	public static void _deleteId(Database database, Id id) throws CacheException {
		delete(database, id);
	}

	public static void _deleteId(Database database, Id id, int concurrency) throws CacheException {
		delete(database, id, concurrency);
	}

	public static boolean exists(Database database, Id id) throws CacheException {
		return ((SysDatabase) database).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Boxes the primitive result of exists(Database, Id).
	 */
	public static Boolean _existsId(Database database, Id id) throws CacheException {
		return new Boolean(exists(database, id));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	public static void checkAllFieldsValid(Database database) throws CacheException {
		checkAllFieldsValid(database, CACHE_CLASS_NAME, StorageDataValueDefinition.class);
	}

	/**
	 * Delegates to the inherited three-argument helper with this class's server name.
	 */
	public static boolean exists(Database database, Oid oid) throws CacheException {
		return exists(database, oid, CACHE_CLASS_NAME);
	}

	public static void checkAllMethods(Database database) throws CacheException {
		checkAllMethods(database, CACHE_CLASS_NAME, StorageDataValueDefinition.class);
	}

	/**
	 * Checks the Name slot triple against the server definition, using the same indices the
	 * accessors use.
	 */
	public static void checkNameValid(Database database) throws CacheException {
		checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	/**
	 * Reads only the get and sub indices; the 0 argument is what the scalar properties pass, and
	 * the value is converted with getInteger.
	 */
	public Integer getName() throws CacheException {
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getInteger();
	}

	/**
	 * The set index kk_Name is needed only on writes, so getters never use it.
	 */
	public void setName(Integer name) throws CacheException {
		Dataholder dataholder = new Dataholder(name);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", dataholder);
	}

	public static void checkValueValid(Database database) throws CacheException {
		checkZobjValid(database, CACHE_CLASS_NAME, "Value", ii_Value, jj_Value, kk_Value);
	}

	/**
	 * Same pattern as getName, converted with getString instead.
	 */
	public String getValue() throws CacheException {
		return mInternal.getProperty(ii_Value, jj_Value, 0, "Value").getString();
	}

	public void setValue(String value) throws CacheException {
		Dataholder dataholder = new Dataholder(value);
		mInternal.setProperty(ii_Value, jj_Value, kk_Value, 0, "Value", dataholder);
	}

	public static void checkparentValid(Database database) throws CacheException {
		checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	/**
	 * Passes 1 where the scalar properties pass 0, and reads the result as a CacheObject rather
	 * than a plain value.
	 */
	public StorageDataDefinition getparent() throws CacheException {
		CacheObject cacheObject = mInternal.getProperty(ii_parent, jj_parent, 1, "parent")
				.getCacheObject();
		// With no referenced object the getter returns null instead of wrapping.
		if (cacheObject == null)
			return null;
		// The wrapper from newJavaInstance must be a StorageDataDefinition, or the cast throws
		// ClassCastException.
		return (StorageDataDefinition) cacheObject.newJavaInstance();
	}

	public void setparent(StorageDataDefinition parent) throws CacheException {
		Dataholder dataholder = new Dataholder(parent);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", dataholder);
	}

	/**
	 * The no-argument form sends an empty array. The returned status goes to parseStatus, so the
	 * method returns nothing.
	 */
	public static void sys_BuildIndices(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices",
				args, 0));
	}

	/**
	 * The list becomes the single server argument; the other SList overloads follow the same
	 * shape.
	 */
	public static void sys_BuildIndices(Database database, SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices",
				args, 0));
	}

	public static void sys_CheckUnique(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique",
				args, 0));
	}

	public static void sys_CheckUnique(Database database, SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique",
				args, 0));
	}

	/**
	 * Returns the server's string result directly; no status check applies.
	 */
	public static String sys_ClassName(Database database, Boolean flag) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(flag);
		return database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0).getString();
	}

	public static void sys_Delete(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database
				.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
	}

	/**
	 * Oid and concurrency become positional arguments 0 and 1, in the order the overloads add
	 * them.
	 */
	public static void sys_Delete(Database database, Oid oid) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(oid);
		database
				.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
	}

	public static void sys_Delete(Database database, Oid oid, Integer concurrency) throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(oid);
		args[1] = new Dataholder(concurrency);
		database
				.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
	}

	/**
	 * Uses the runClassMethod overload that returns an array even though nothing is by reference;
	 * results[0] carries the status.
	 */
	public static void sys_DeleteExtent(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		int[] byRefPositions = new int[0];
		Dataholder[] results = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",
				byRefPositions, args, 0);
		database.parseStatus(results[0]);
	}

	public static void sys_DeleteExtent(Database database, Integer concurrency) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		int[] byRefPositions = new int[0];
		args[0] = new Dataholder(concurrency);
		Dataholder[] results = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",
				byRefPositions, args, 0);
		database.parseStatus(results[0]);
	}

	/**
	 * firstHolder must be non-null because its current value is read to build the by-reference
	 * argument.
	 */
	public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder firstHolder)
			throws CacheException {
		Dataholder[] args = new Dataholder[2];
		int[] byRefPositions = new int[1];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(firstHolder.value);
		// second argument is passed by reference; its new value comes back in results[1]
		byRefPositions[0] = 2;
		Dataholder[] results = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",
				byRefPositions, args, 0);
		database.parseStatus(results[0]);
		// Overwrites the caller's holder with the server's value, after parseStatus has been
		// called on results[0].
		firstHolder.set(results[1].getString());
	}

	public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder firstHolder,
			StringHolder secondHolder) throws CacheException {
		Dataholder[] args = new Dataholder[3];
		int[] byRefPositions = new int[2];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(firstHolder.value);
		// With two by-reference arguments, positions 2 and 3 mark args[1] and args[2]. Their new
		// values return in results[1] and results[2], in that order.
		byRefPositions[0] = 2;
		args[2] = Dataholder.create(secondHolder.value);
		byRefPositions[1] = 3;
		Dataholder[] results = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",
				byRefPositions, args, 0);
		database.parseStatus(results[0]);
		firstHolder.set(results[1].getString());
		secondHolder.set(results[2].getString());
	}

	/**
	 * Takes the id as a plain String, unlike delete(Database, Id), and goes through the server
	 * method instead of SysDatabase.deleteObject.
	 */
	public static void sys_DeleteId(Database database, String id) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(id);
		database
				.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));
	}

	public static void sys_DeleteId(Database database, String id, Integer concurrency)
			throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(id);
		args[1] = new Dataholder(concurrency);
		database
				.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));
	}

	/**
	 * The Boolean result is returned as is, with no status parsing.
	 */
	public static Boolean sys_Exists(Database database, Oid oid) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(oid);
		return database.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0).getBoolean();
	}

	public static Boolean sys_ExistsId(Database database, String id) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(id);
		return database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0).getBoolean();
	}

	/**
	 * With no arguments, no parameter name is sent; the one-argument overload sends one.
	 */
	public static String sys_GetParameter(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0)
				.getString();
	}

	public static String sys_GetParameter(Database database, String parameterName) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(parameterName);
		return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0)
				.getString();
	}

	/**
	 * Returns the server's answer converted with getInteger rather than a Boolean.
	 */
	public static Integer sys_IsA(Database database, String className) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(className);
		return database.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0).getInteger();
	}

	public static void sys_KillExtent(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent",
				args, 0));
	}

	public static String sys_PackageName(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		return database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0)
				.getString();
	}

	public static void sys_PurgeIndices(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices",
				args, 0));
	}

	public static void sys_PurgeIndices(Database database, SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices",
				args, 0));
	}

	/**
	 * Each SortBegin overload has a SortEnd counterpart with the same argument shape, list first
	 * and then flag.
	 */
	public static void sys_SortBegin(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",
				args, 0));
	}

	public static void sys_SortBegin(Database database, SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",
				args, 0));
	}

	public static void sys_SortBegin(Database database, SList list, Integer flag)
			throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(list);
		args[1] = new Dataholder(flag);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",
				args, 0));
	}

	public static void sys_SortEnd(Database database) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",
				args, 0));
	}

	public static void sys_SortEnd(Database database, SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",
				args, 0));
	}

	public static void sys_SortEnd(Database database, SList list, Integer flag)
			throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(list);
		args[1] = new Dataholder(flag);
		database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",
				args, 0));
	}

	/**
	 * The query name is written out in full rather than built from CACHE_CLASS_NAME, so changing
	 * that field does not change this query.
	 */
	public static CacheQuery query_Extent(Database database) throws CacheException {
		return new CacheQuery(database, "%Dictionary.StorageDataValueDefinition_Extent", 0, 0);
	}
}
