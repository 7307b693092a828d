/*
 * Acts as a Java proxy for the server class named in CACHE_CLASS_NAME. Each instance wraps a
 * CacheObject that the Persistent superclass holds in mInternal, and the property getters and
 * setters read and write through it by fixed slot numbers. Static methods open, delete and test
 * for objects by casting the Database to SysDatabase. The sys_ methods call the class's % methods
 * by packing Dataholder arrays for db.runClassMethod. The check methods compare this Java layout
 * with the server class through inherited helpers, and they share the lazily loaded
 * definitionClass.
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

public class StorageSQLMapSubInvalidconditionDefinition extends Persistent 
{
    /**
     * Every static call, every new or opened object and the getCacheClassName result use this
     * name, so the value must match the server class exactly.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.StorageSQLMapSubInvalidconditionDefinition";

    /**
     * Wraps a server object the caller has already obtained; nothing is created or opened here.
     */
    public StorageSQLMapSubInvalidconditionDefinition(CacheObject cacheObject) throws CacheException
    {
        super(cacheObject);
    }



    /**
     * Creates a new server object of this class; db must really be a SysDatabase or the cast
     * throws ClassCastException.
     */
    public StorageSQLMapSubInvalidconditionDefinition(Database db) throws CacheException
    {
       super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens by the Id's string form and turns the returned CacheObject into a Java object with
     * newJavaInstance; the result is typed as RegisteredObject, so callers cast it.
     */
    public static RegisteredObject _open(Database db, Id id) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    /**
     * Same as the Id overload, but passes the concurrency value through unchanged to
     * openCacheObject.
     */
    public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
    }

    /**
     * Oid overloads pass oid.getData() instead of a string id.
     */
    public static RegisteredObject _open(Database db, Oid oid) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }

    /**
     * Deletes by Id within this class; like the open methods it depends on the SysDatabase cast.
     */
    public static void delete(Database db, Id id) throws CacheException
    {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
    }

    public static void delete(Database db, Id id, int concurrency) throws CacheException
    {
        ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

    /**
     * Only forwards to delete, so both names behave the same.
     */
    public static void _deleteId(Database db, Id id) throws CacheException
    {
    	delete(db, id);
    }

    public static void _deleteId(Database db, Id id, int concurrency) throws CacheException
    {
    	delete(db, id, concurrency);
    }

    /**
     * Existence check by Id, answered by SysDatabase.existsObject for this class name.
     */
    public static boolean exists(Database db, Id id) throws CacheException {
    	return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
    }




	/**
	 * Wraps the primitive from exists(db, id) in a Boolean object.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean(exists(db, id));
	}




    public static String getCacheClassName() {return CACHE_CLASS_NAME;}


    public CacheClass getCacheClass() throws CacheException 
    {
    	return mInternal.getCacheClass();
    }

	/**
	 * Starts null and is filled on the first call to checkAllFieldsValid or checkAllMethods; later
	 * calls reuse the loaded Class.
	 */
	static Class definitionClass = null;

	public static void checkAllFieldsValid(Database db) throws CacheException
	{
		// On the first call definitionClass is null, so classForName loads the class and the
		// assignment stores it; on a second call the stored value is passed as it is.
		checkAllFieldsValid(db, CACHE_CLASS_NAME, definitionClass==null ? (definitionClass = classForName("com.selberix.classes.Dictionary.StorageSQLMapSubInvalidconditionDefinition")) : definitionClass);
	}




    /* return true if object with specified oid exists in database */
	public static boolean exists(Database db, Oid oid) throws CacheException
	{
		// Oid existence is resolved by the inherited three-argument exists, not by SysDatabase
		// directly.
		return exists(db, oid, CACHE_CLASS_NAME);
	}


    public static void checkAllMethods(Database db) throws CacheException
    {
        checkAllMethods(db, CACHE_CLASS_NAME, definitionClass==null ? (definitionClass = classForName("com.selberix.classes.Dictionary.StorageSQLMapSubInvalidconditionDefinition")) : definitionClass);
    }




	/**
	 * Slot triple for Expression. ii and jj go to both getProperty and setProperty, while kk goes
	 * only to setProperty and checkZobjValid; here ii and kk are both 3.
	 */
	private static int ii_Expression = 3;
	private static int jj_Expression = 0;
	private static int kk_Expression = 3;

    public static void checkExpressionValid(Database db) throws CacheException
    {
    	// Asks the inherited checker whether the server still places Expression at slots 3, 0, 3.
    	checkZobjValid(db, CACHE_CLASS_NAME, "Expression", ii_Expression, jj_Expression, kk_Expression);
    }

	public String getExpression() throws CacheException
	{
    	// The fourth argument is 0 for Expression and Name, but 1 for parent, which holds an
    	// object reference.
    	Dataholder value = mInternal.getProperty(ii_Expression, jj_Expression, 0, "Expression");
    	return (value.getString());
	}

	public void setExpression(String val) throws CacheException
	{
        Dataholder data = new Dataholder(val);
	    // Unlike the getter, the setter also passes kk, which is 3 here.
	    mInternal.setProperty(ii_Expression, jj_Expression, kk_Expression, 0, "Expression", data );
	}


	/**
	 * Name uses slots 4, 0, 4 and is typed Integer in both the getter and the setter.
	 */
	private static int ii_Name = 4;
	private static int jj_Name = 0;
	private static int kk_Name = 4;

    public static void checkNameValid(Database db) throws CacheException
    {
    	checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

	public Integer getName() throws CacheException
	{
    	Dataholder value = mInternal.getProperty(ii_Name, jj_Name, 0, "Name");
    	// Reads the held value as an Integer.
    	return (value.getInteger());
	}

	public void setName(Integer val) throws CacheException
	{
        Dataholder data = new Dataholder(val);
	    mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", data );
	}


	/**
	 * For parent, ii is 6 but kk is 5, so the getter reads with 6, 0 and the setter writes with 6,
	 * 0, 5; keep both in step with the server layout.
	 */
	private static int ii_parent = 6;
	private static int jj_parent = 0;
	private static int kk_parent = 5;

    public static void checkparentValid(Database db) throws CacheException
    {
    	checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }

	public StorageSQLMapSubDefinition getparent() throws CacheException
	{
    	Dataholder value = mInternal.getProperty(ii_parent, jj_parent, 1, "parent");
    	CacheObject obj = value.getCacheObject(); 
    	// An empty reference gives null here instead of calling newJavaInstance on a null object.
    	if (obj == null) return null;
    	// The cast assumes the referenced server object maps to StorageSQLMapSubDefinition.
    	return (StorageSQLMapSubDefinition) obj.newJavaInstance();
	}

	public void setparent(StorageSQLMapSubDefinition val) throws CacheException
	{
        Dataholder data = new Dataholder(val);
	    // The flag 1 matches the getter, marking parent as an object reference.
	    mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", data );
	}




    public static void sys_BuildIndices(Database db) throws CacheException
    {
    	// An empty argument array means no arguments are sent; the returned status goes to
    	// db.parseStatus rather than back to the caller.
    	Dataholder[] args = new Dataholder[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",args, 0));
    }




    public static void sys_BuildIndices(Database db, SList idList) throws CacheException
    {
    	// The idList overload sends the SList as the single argument in a Dataholder.
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",args, 0));
    }

    public static void sys_CheckUnique(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",args, 0));
    }

    public static void sys_CheckUnique(Database db, SList idList) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",args, 0));
    }

    public static String sys_ClassName(Database db, Boolean fullname) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(fullname)};
    	// %ClassName's result is read as a string instead of being handled as a status.
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%ClassName",args, 0)).getString();
    }

    public static void sys_Delete(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",args, 0));
    }

    public static void sys_Delete(Database db, Oid oid) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(oid)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",args, 0));
    }

    public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(oid), new Dataholder(concurrency)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",args, 0));
    }

    public static void sys_DeleteExtent(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
    	// This runClassMethod overload returns an array; element 0 is the status and any
    	// by-reference outputs follow it.
    	int[] byRefArgs = new int[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",byRefArgs, args, 0)[0]);
    }

    public static void sys_DeleteExtent(Database db, Integer concurrency) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(concurrency)};
    	int[] byRefArgs = new int[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",byRefArgs, args, 0)[0]);
    }

    public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder count) throws CacheException
    {
    	// count is sent by value from count.value, and byRefArgs marks position 2 (concurrency is
    	// 1, count is 2) as by-reference.
    	Dataholder[] args = new Dataholder[]{new Dataholder(concurrency), Dataholder.create(count.value)};
    	int[] byRefArgs = new int[]{2};
    	Dataholder[] results = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",byRefArgs, args, 0);
        db.parseStatus(results[0]);
        // count is set from results[1] only after the status in results[0] has gone to
        // parseStatus.
        count.set(results[1].getString());	
    }

    public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder count, StringHolder extentStorageGlobal) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(concurrency), Dataholder.create(count.value), Dataholder.create(extentStorageGlobal.value)};
    	// With two by-reference positions, results[1] returns count and results[2] returns
    	// extentStorageGlobal, in the order of byRefArgs.
    	int[] byRefArgs = new int[]{2,3};
    	Dataholder[] results = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",byRefArgs, args, 0);
        db.parseStatus(results[0]);
        count.set(results[1].getString());
        extentStorageGlobal.set(results[2].getString());
    }


    /**
     * Takes the id as a String and runs the server's %DeleteId, unlike delete, which takes an Id
     * object and goes through SysDatabase.
     */
    public static void sys_DeleteId(Database db, String id) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(id)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",args, 0));
    }

    public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(id), new Dataholder(concurrency)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",args, 0));
    }

    public static Boolean sys_Exists(Database db, Oid oid) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(oid)};
    	// %Exists gives its answer as a Boolean value, not as a status.
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%Exists",args, 0)).getBoolean();
    }

    public static Boolean sys_ExistsId(Database db, String id) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(id)};
    	// Same as sys_Exists, but by string id.
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",args, 0)).getBoolean();
    }

    public static String sys_GetParameter(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",args, 0)).getString();
    }

    public static String sys_GetParameter(Database db, String parameterName) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(parameterName)};
    	// Sends the parameter name as the only argument and returns the server's answer as a
    	// string.
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",args, 0)).getString();
    }

    public static Integer sys_IsA(Database db, String className) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(className)};
    	// %IsA returns its result as an Integer, not a Boolean.
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%IsA",args, 0)).getInteger();
    }

    public static void sys_KillExtent(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
        // Runs %KillExtent with no arguments and only checks the status.
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",args, 0));
    }

    public static String sys_PackageName(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
    	return (db.runClassMethod(CACHE_CLASS_NAME,"%PackageName",args, 0)).getString();
    }

    public static void sys_PurgeIndices(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",args, 0));
    }

    /**
     * With an idList, only the listed ids are passed along with the %PurgeIndices call.
     */
    public static void sys_PurgeIndices(Database db, SList idList) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",args, 0));
    }

    public static void sys_SortBegin(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",args, 0));
    }

    public static void sys_SortBegin(Database db, SList idList) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",args, 0));
    }

    public static void sys_SortBegin(Database db, SList idList, Integer rebuildIndex) throws CacheException
    {
    	// The three-argument overload sends idList and then rebuildIndex, in that order.
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList), new Dataholder(rebuildIndex)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",args, 0));
    }

    public static void sys_SortEnd(Database db) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",args, 0));
    }

    public static void sys_SortEnd(Database db, SList idList) throws CacheException
    {
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",args, 0));
    }

    public static void sys_SortEnd(Database db, SList idList, Integer purgeData) throws CacheException
    {
    	// Sends idList and then purgeData to %SortEnd.
    	Dataholder[] args = new Dataholder[]{new Dataholder(idList), new Dataholder(purgeData)};
        db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",args, 0));
    }





    public static CacheQuery query_Extent(Database db) throws CacheException
    {
        // The query name is the class name with _Extent appended; the Java code sends no row
        // filter of its own.
        return new CacheQuery(db, "%Dictionary.StorageSQLMapSubInvalidconditionDefinition_Extent", 0, 0);
    }



   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the check
    * methods that call it need no extra throws clause.
    */
   static Class classForName(String className) {
   try {
   return Class.forName(className);
   } catch (ClassNotFoundException ex) {throw new NoClassDefFoundError(ex.getMessage());
   }
   }
}
