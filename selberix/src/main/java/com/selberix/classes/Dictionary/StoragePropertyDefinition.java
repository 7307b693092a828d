/*
 * Java proxy for the server class %Dictionary.StoragePropertyDefinition: static methods open,
 * delete, check and query objects of that class through a SysDatabase, and instance accessors read
 * and write its four properties on the wrapped object. Every server call is routed by the
 * CACHE_CLASS_NAME string, and property calls pass the matching ii_/jj_/kk_ numbers so each
 * accessor addresses its own slot. The sys_ methods put their Java arguments into a Dataholder
 * array in argument order, run the server class method of the same name with a leading %, and then
 * either return the converted result or pass a status to parseStatus. A Class object is loaded on
 * first use, cached in a static field and shared by the two bulk check methods.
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

public class StoragePropertyDefinition extends Persistent {

	/**
	 * Server class name used by every open, delete, exists, check and class-method call;
	 * query_Extent uses its own literal string instead.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.StoragePropertyDefinition";

	/**
	 * Each property has an ii_/jj_/kk_ triple. Getters pass only ii_ and jj_, while setters and
	 * checkZobjValid pass all three. For Name, Selectivity and StreamLocation, ii_ equals kk_ (3,
	 * 4, 5), but parent pairs ii_ 7 with kk_ 6, so one value cannot be taken for the other when
	 * editing.
	 */
	private static int ii_Name = 3;

	private static int jj_Name = 0;

	private static int kk_Name = 3;

	private static int ii_Selectivity = 4;

	private static int jj_Selectivity = 0;

	private static int kk_Selectivity = 4;

	private static int ii_StreamLocation = 5;

	private static int jj_StreamLocation = 0;

	private static int kk_StreamLocation = 5;

	private static int ii_parent = 7;

	private static int jj_parent = 0;

	private static int kk_parent = 6;


	/**
	 * Wraps a CacheObject supplied by the caller, whereas the Database constructor asks the server
	 * for a new one.
	 */
	public StoragePropertyDefinition(CacheObject obj) throws CacheException {
		super(obj);	
	}

	/**
	 * Creates a new server object of CACHE_CLASS_NAME; db must be a SysDatabase, or the cast
	 * throws ClassCastException, as in every static method here that casts db.
	 */
	public StoragePropertyDefinition(Database db) throws CacheException {
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens by the Id's string form. The result is only cast to RegisteredObject, so callers cast
	 * further to StoragePropertyDefinition themselves.
	 */
	public static RegisteredObject _open(Database db, Id id) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,id.toString()).newJavaInstance();
	}
	
	/**
	 * Same as the Id overload, but forwards the concurrency value to openCacheObject unchanged.
	 */
	public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,id.toString(),concurrency).newJavaInstance();
	}
	
	/**
	 * The Oid overloads pass oid.getData() rather than a string id.
	 */
	public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oid.getData()).newJavaInstance();
	}
	
	public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oid.getData(),concurrency).newJavaInstance();
	}
	
	/**
	 * Deletes by Id through SysDatabase.deleteObject without opening the object first.
	 */
	public static void delete(Database db, Id id) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id);
	}

	public static void delete(Database db, Id id, int concurrency) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id,concurrency);
	}
	
	/**
	 * Alias for delete(db, id); both names reach the same deleteObject call.
	 */
	public static void _deleteId(Database db, Id id) throws CacheException {
		delete(db, id);
	}
	
	public static void _deleteId(Database db, Id id, int concurrency) throws CacheException {
		delete(db, id, concurrency);
	}
	
	public static boolean exists(Database db, Id id) throws CacheException {
		return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME,id);
	}
	
	/**
	 * Boxes the result of exists(db, id) for callers that expect a Boolean object.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean(exists(db, id));
	}
	
	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Class metadata comes from mInternal, inherited from Persistent, not from a lookup by
	 * CACHE_CLASS_NAME.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	/**
	 * On the first call the ternary loads this class by name, stores it in
	 * storagePropertyDefinitionClass and yields it. Later calls, including those from
	 * checkAllMethods, reuse the stored Class.
	 */
	public static void checkAllFieldsValid(Database db) throws CacheException {
		checkAllFieldsValid(db, CACHE_CLASS_NAME, 
		storagePropertyDefinitionClass == null?storagePropertyDefinitionClass = loadClass("com.selberix.classes.Dictionary.StoragePropertyDefinition"):storagePropertyDefinitionClass);
	}

	/**
	 * The Oid check delegates to the inherited three-argument exists with this class's name,
	 * unlike the Id overload, which calls existsObject directly.
	 */
	public static boolean exists(Database db, Oid oid) throws CacheException {
		return exists(db, oid, CACHE_CLASS_NAME);
	}

	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, 
		storagePropertyDefinitionClass == null?storagePropertyDefinitionClass = loadClass("com.selberix.classes.Dictionary.StoragePropertyDefinition"):storagePropertyDefinitionClass);
	}

	/**
	 * Validates the Name slot using its full triple; the other check*Valid methods differ only in
	 * the property name and triple they pass.
	 */
	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	/**
	 * Passes 0 as the fourth argument and reads the result as a String; getparent passes 1 and
	 * reads a CacheObject instead.
	 */
	public String getName() throws CacheException {
      	Dataholder dataholder = mInternal.getProperty(ii_Name, jj_Name, 0, "Name");
     	return dataholder.getString();
	}

	/**
	 * Wraps the string in a Dataholder and writes it with the full triple and flag 0; the
	 * parameter goes to the Dataholder constructor as given.
	 */
	public void setName(String parameter) throws CacheException {
     	Dataholder dataholder  = new Dataholder(parameter);
     	mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", dataholder);
	}

	public static void checkSelectivityValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Selectivity", ii_Selectivity, jj_Selectivity, kk_Selectivity);
	}

	/**
	 * Selectivity is read and returned as a String, so any numeric reading is left to the caller.
	 */
	public String getSelectivity() throws CacheException {
      	Dataholder dataholder = mInternal.getProperty(ii_Selectivity, jj_Selectivity, 0, "Selectivity");
     	return dataholder.getString();
	}

	public void setSelectivity(String parameter) throws CacheException {
     	Dataholder dataholder  = new Dataholder(parameter);
     	mInternal.setProperty(ii_Selectivity, jj_Selectivity, kk_Selectivity, 0, "Selectivity", dataholder);
	}

	public static void checkStreamLocationValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "StreamLocation", ii_StreamLocation, jj_StreamLocation, kk_StreamLocation);
	}

	/**
	 * Same pattern as getName, addressing slot 5/0 with flag 0.
	 */
	public String getStreamLocation() throws CacheException {
      	Dataholder dataholder = mInternal.getProperty(ii_StreamLocation, jj_StreamLocation, 0, "StreamLocation");
     	return dataholder.getString();
	}

	public void setStreamLocation(String parameter) throws CacheException {
     	Dataholder dataholder  = new Dataholder(parameter);
     	mInternal.setProperty(ii_StreamLocation, jj_StreamLocation, kk_StreamLocation, 0, "StreamLocation", dataholder);
	}

	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	/**
	 * Reads the reference with flag 1. An empty reference yields null; otherwise the CacheObject
	 * becomes a Java instance cast to StorageDefinition, and that cast throws ClassCastException
	 * if the instance has another type.
	 */
	public StorageDefinition getparent() throws CacheException {
      	Dataholder dataholder = mInternal.getProperty(ii_parent, jj_parent, 1, "parent");
        CacheObject temp = dataholder.getCacheObject();
		
		if (temp == null) {
           return null;
        }
		
		return (StorageDefinition)temp.newJavaInstance();
	}

	/**
	 * Stores the StorageDefinition reference with kk_parent 6 and flag 1, building the Dataholder
	 * directly from the Java object.
	 */
	public void setparent(StorageDefinition parameter) throws CacheException {
     	Dataholder dataholder  = new Dataholder(parameter);
     	mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", dataholder);
	}

	/**
	 * The no-argument form sends an empty params array; the SList overload sends the chosen
	 * indices as its single argument.
	 */
	public static void sys_BuildIndices(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		// The trailing 0 is passed on every runClassMethod call in this class; the returned status
		// goes to parseStatus instead of back to the caller.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0));
	}

	public static void sys_BuildIndices(Database db, SList indices) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0));
	}

	public static void sys_CheckUnique(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0));
	}

	public static void sys_CheckUnique(Database db, SList indices) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0));
	}

	/**
	 * Returns the result string directly, with no parseStatus step.
	 */
	public static String sys_ClassName(Database db, Boolean fullnameFlag) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(fullnameFlag);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", params, 0).getString();
	}

  	public static void sys_Delete(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0));
  	}

  	public static void sys_Delete(Database db, Oid oid) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(oid);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0));
  	}

  	/**
  	 * The concurrency argument follows the oid in position two, matching the order of the params
  	 * array.
  	 */
  	public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException {
		Dataholder[] params = new Dataholder[2];
		params[0] = new Dataholder(oid);
		params[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0));
  	}

  	/**
  	 * Uses the runClassMethod overload that takes an out array; element 0 of the returned array is
  	 * the status.
  	 */
  	public static void sys_DeleteExtent(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		int[] out = new int[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", out, params, 0)[0]);
  	}

  	public static void sys_DeleteExtent(Database db, Integer firstid) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		int[] out  = new int[0];
		params[0] = new Dataholder(firstid);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", out, params, 0)[0]);
  	}

  	/**
  	 * out lists the arguments read back: out[0] = 2 marks the second argument, lastid (params[1]),
  	 * so ret[1] holds its new value after ret[0], the status. lastid must not be null, because
  	 * lastid.value is read before the call.
  	 */
  	public static void sys_DeleteExtent(Database db, Integer firstid, StringHolder lastid) throws CacheException {
		Dataholder[] params = new Dataholder[2];
		int[] out = new int[1];
		params[0] = new Dataholder(firstid);
		params[1] = Dataholder.create(lastid.value);
		out[0] = 2;
		Dataholder[] ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", out, params, 0);
		db.parseStatus(ret[0]);
		lastid.set(ret[1].getString());
  	}

  	/**
  	 * With out = {2, 3}, ret[1] and ret[2] bring back lastid and cursor in that order; both
  	 * holders are set only after parseStatus runs on ret[0].
  	 */
  	public static void sys_DeleteExtent(Database db, Integer firstid, StringHolder lastid,  StringHolder cursor) throws CacheException {
		Dataholder[] params = new Dataholder[3];
		int[] out = new int[2];
		params[0] = new Dataholder(firstid);
		params[1] = Dataholder.create(lastid.value);
		out[0] = 2;
		params[2] = Dataholder.create(cursor.value);
		out[1] = 3;
		Dataholder[] ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", out, params, 0);
		db.parseStatus(ret[0]);
		lastid.set(ret[1].getString());
		cursor.set(ret[2].getString());
  	}

  	/**
  	 * The String id overloads go through the server's %DeleteId, unlike delete(db, Id), which uses
  	 * SysDatabase.deleteObject.
  	 */
  	public static void sys_DeleteId(Database db, String id) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(id);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0));
  	}

  	public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
		Dataholder[] params = new Dataholder[2];
		params[0] = new Dataholder(id);
		params[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0));
  	}

  	/**
  	 * The parameter named Oid shadows the type name inside this method; the result is returned in
  	 * its Boolean form.
  	 */
  	public static Boolean sys_Exists(Database db, Oid Oid) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(Oid);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", params, 0).getBoolean();
	}

  	/**
  	 * Despite its name, oid is a string id sent to %ExistsId.
  	 */
  	public static Boolean sys_ExistsId(Database db, String oid) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(oid);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", params, 0).getBoolean();
	}

  	public static String sys_GetParameter(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0).getString();
	}

  	public static String sys_GetParameter(Database db, String value) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(value);
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0).getString();
	}

  	/**
  	 * Returns the Integer form of the %IsA result for the given class name.
  	 */
  	public static Integer sys_IsA(Database db, String name) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(name);
		return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", params, 0).getInteger();
	}

  	/**
  	 * Runs %KillExtent with no arguments and checks its status through parseStatus.
  	 */
  	public static void sys_KillExtent(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", params, 0));
	}

  	public static String sys_PackageName(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", params, 0).getString();
	}

  	/**
  	 * %PurgeIndices takes the same optional indices list as %BuildIndices.
  	 */
  	public static void sys_PurgeIndices(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0));
	}

  	public static void sys_PurgeIndices(Database db, SList indices) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0));
	}

  	/**
  	 * The sort methods take the same optional indices list; the three-argument forms add unique as
  	 * a second argument.
  	 */
  	public static void sys_SortBegin(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0));
	}

  	public static void sys_SortBegin(Database db, SList indices) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0));
	}

  	public static void sys_SortBegin(Database db, SList indices, Integer unique) throws CacheException {
		Dataholder[] params = new Dataholder[2];
		params[0] = new Dataholder(indices);
		params[1] = new Dataholder(unique);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0));
	}

  	public static void sys_SortEnd(Database db) throws CacheException {
		Dataholder[] params = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0));
	}

  	public static void sys_SortEnd(Database db, SList indices) throws CacheException {
		Dataholder[] params = new Dataholder[1];
		params[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0));
	}

  	public static void sys_SortEnd(Database db, SList indices, Integer unique) throws CacheException {
		Dataholder[] params = new Dataholder[2];
		params[0] = new Dataholder(indices);
		params[1] = new Dataholder(unique);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0));
	}

	/**
	 * Builds a query over the server's Extent query with two 0 arguments. The query name is a
	 * literal, so it does not follow changes to CACHE_CLASS_NAME.
	 */
	public static CacheQuery query_Extent(Database db) throws CacheException {
		return new CacheQuery(db, "%Dictionary.StoragePropertyDefinition_Extent", 0, 0);
	}


	/**
	 * Package-private cache for this class's Class object, filled on first use by the two bulk
	 * check methods.
	 */
	static Class storagePropertyDefinitionClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the check
     * methods need no extra throws clause; only the message is carried over, not the exception
     * itself.
     */
    static Class loadClass(String classname) {
        try {
              return Class.forName(classname);
        } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
