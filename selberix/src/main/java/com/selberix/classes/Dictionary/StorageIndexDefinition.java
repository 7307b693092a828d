/*
 * Java proxy for the database class named by CACHE_CLASS_NAME. An instance wraps a native object
 * (the inherited mInternal) and reads and writes three properties through fixed index triples.
 * Static helpers cast the Database to SysDatabase to open, delete or test objects by Id or Oid.
 * The sys_ methods pack arguments into Dataholder arrays, call runClassMethod with the class name
 * and an upper-case method name, then pass the status to parseStatus or convert the return value.
 * checkAllFieldsValid and checkAllMethods share a lazily filled Class field.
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

/**
 * Mixes per-object accessors, which need a wrapped native object from one of the constructors,
 * with static helpers that only need a Database.
 */
public class StorageIndexDefinition extends Persistent
{

        /**
         * Passed as the class name to the open, delete, exists, check and sys_ helpers;
         * query_Extent builds its query name from its own literal instead.
         */
        private static String 	CACHE_CLASS_NAME = "%Dictionary.StorageIndexDefinition";

    /**
     * Location's index triple: ii and jj go to getProperty, all three go to setProperty and
     * checkZobjValid. For this property ii and kk are both 3.
     */
    private static int ii_Location = 3;
    private static int jj_Location = 0;
    private static int kk_Location = 3;

    /**
     * Name's index triple, used the same way as Location's; here ii and kk are both 4.
     */
    private static int ii_Name = 4;
    private static int jj_Name = 0;
    private static int kk_Name = 4;

    /**
     * Unlike the other two triples, ii (6) and kk (5) differ here, so neither can be derived from
     * the other when adding or editing properties.
     */
    private static int ii_parent = 6;
    private static int jj_parent = 0;
    private static int kk_parent = 5;


    /**
     * Stays null until checkAllFieldsValid or checkAllMethods first runs; the conditional
     * expression in those methods fills it, and later calls reuse it.
     */
    static Class storageIndexDefinitionClass;


        /**
         * This will be used by Cache to instantiate a new Java representation
         * of a given CacheObject instance.
         */
        public StorageIndexDefinition(CacheObject nativeObj) throws CacheException
                { super(nativeObj); }

        /**
         * This will be used to instantiate a new StorageIndexDefinition in the database.
         */
        public StorageIndexDefinition(Database db) throws CacheException
                { super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME)); }


	  /**
	   * Turns the Id into its string form, opens the native object under this class name, and asks
	   * it for its Java wrapper; the caller must cast the RegisteredObject to the concrete type.
	   */
	  public static RegisteredObject _open(Database db, Id id) throws CacheException
            {	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance(); }

	  /**
	   * Same as the Id overload, but passes the concurrency level through to openCacheObject.
	   */
	  public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException
            {	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance(); }

	  /**
	   * Oid overloads hand the raw oid.getData() value to openCacheObject instead of a string id.
	   */
	  public static RegisteredObject _open(Database db, Oid oid) throws CacheException
            {	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance(); }

	  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException
            {	return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance(); }


	  /**
	   * Deletes by class name and Id through SysDatabase without opening the object first.
	   */
	  public static void delete(Database db, Id id) throws CacheException
            { ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id); }

	  public static void delete(Database db, Id id, int concurrency) throws CacheException
            { ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency); }

	  /**
	   * _deleteId and its concurrency overload only forward to delete, so both names behave
	   * identically.
	   */
	  public static void _deleteId(Database db, Id id) throws CacheException
            { delete(db, id); }

	  public static void _deleteId(Database db, Id id, int concurrency) throws CacheException
            { delete(db, id, concurrency); }

	  /**
	   * Asks SysDatabase whether an object of this class exists under the Id.
	   */
	  public static boolean exists(Database db, Id id) throws CacheException
        { return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id); }

	  /**
	   * new Boolean always creates a fresh object, so callers must compare the result with equals
	   * or unbox it, never with ==.
	   */
	  public static Boolean _existsId(Database db, Id id) throws CacheException
            { return new Boolean(exists(db, id)); }

	  public static String getCacheClassName()
            { return CACHE_CLASS_NAME; }

	  /**
	   * Reads the class description from the wrapped native object, so it works only on an
	   * instance, not by class name.
	   */
	  public CacheClass getCacheClass() throws CacheException
            { return mInternal.getCacheClass(); }


    /**
     * On the first call the conditional both loads and stores the Class; if the class cannot be
     * found, loadClass raises NoClassDefFoundError rather than a checked exception.
     */
    public static void checkAllFieldsValid(Database db) throws CacheException
       { checkAllFieldsValid(db,
                             CACHE_CLASS_NAME,
                             (storageIndexDefinitionClass == null
                                  ? storageIndexDefinitionClass = loadClass("com.selberix.classes.Dictionary.StorageIndexDefinition")
                             : storageIndexDefinitionClass)); }

    /**
     * Oid variant delegates to the inherited three-argument exists with this class name.
     */
    public static boolean exists(Database db, Oid oid) throws CacheException
        { return exists(db, oid, CACHE_CLASS_NAME); }

    /**
     * Uses the same lazy Class lookup as checkAllFieldsValid, so whichever runs first fills the
     * shared field.
     */
    public static void checkAllMethods(Database db) throws CacheException
       { checkAllMethods(db,
                         CACHE_CLASS_NAME,
                         (storageIndexDefinitionClass == null
                              ? storageIndexDefinitionClass = loadClass("com.selberix.classes.Dictionary.StorageIndexDefinition")
                         : storageIndexDefinitionClass)); }


    /**
     * Checks Location on the database side using the same triple that the getter and setter use.
     */
    public static void checkLocationValid(Database db) throws CacheException
      { checkZobjValid(db, CACHE_CLASS_NAME, "Location", ii_Location, jj_Location, kk_Location); }

    /**
     * Location of internal storage that corresponds to this index
     * @return The value of the 'Location' attribute.
     */
    public String getLocation() throws CacheException
     { Dataholder result = mInternal.getProperty(ii_Location, jj_Location, 0, "Location");
    // The 0 passed to getProperty marks a plain value, so the result is read as a String;
    // getparent passes 1 for an object reference.
    return (result.getString()); }
    /**
     * Set the value of the 'Location' attribute.
     * @param val String.
     */
    public void setLocation(String val) throws CacheException
      { Dataholder input = new Dataholder(val);
        // Wraps the string in a Dataholder and writes it with the full ii/jj/kk triple and type
        // flag 0.
        mInternal.setProperty(ii_Location, jj_Location, kk_Location, 0, "Location", input); }


    /**
     * Same check as checkLocationValid, but for Name's triple.
     */
    public static void checkNameValid(Database db) throws CacheException
      { checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name); }

    /**
     * Name of this index
     * @return The value of the 'Name' attribute.
     */
    public String getName() throws CacheException
     { Dataholder result = mInternal.getProperty(ii_Name, jj_Name, 0, "Name");
    return (result.getString()); }
    /**
     * Set the value of the 'Name' attribute.
     * @param val String.
     */
    public void setName(String val) throws CacheException
      { Dataholder input = new Dataholder(val);
        mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", input); }


    /**
     * Checks the parent reference using its uneven triple (6, 0, 5).
     */
    public static void checkparentValid(Database db) throws CacheException
      { checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent); }

    /**
     * Parent storage definition
     * @return The value of the 'parent' attribute.
     */
    public StorageDefinition getparent() throws CacheException
     { Dataholder result = mInternal.getProperty(ii_parent, jj_parent, 1, "parent");
    // The parent property is fetched with flag 1, so its value is read as a CacheObject, not a
    // string.
    CacheObject obj = result.getCacheObject();
    // Returns null when no parent is referenced; otherwise the native object's Java wrapper is
    // cast to StorageDefinition, which throws ClassCastException if the wrapper has another type.
    return (obj == null ? null : (StorageDefinition)obj.newJavaInstance()); }
    /**
     * Set the value of the 'parent' attribute.
     * @param val StorageDefinition.
     */
    public void setparent(StorageDefinition val) throws CacheException
      { Dataholder input = new Dataholder(val);
        // Writes the reference with flag 1, matching getparent; both methods must keep the same
        // flag.
        mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", input); }



    /**
     * The zero-argument overloads send an empty Dataholder array, letting the server-side method
     * use its own defaults.
     */
    public static void sys_BuildIndices(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       // The trailing 0 is passed unchanged by every sys_ call in this class.
       ret = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", input, 0);
       // The returned Dataholder holds a status, not a value, so it goes to parseStatus instead of
       // being returned.
       db.parseStatus(ret);
       }

    /**
     * Sends the SList as the single argument; otherwise it is the same as the no-argument
     * overload.
     */
    public static void sys_BuildIndices(Database db,
                                    SList initvalue) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(initvalue);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", input, 0);
       db.parseStatus(ret);
       }



    public static void sys_CheckUnique(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", input, 0);
       db.parseStatus(ret);
       }

    public static void sys_CheckUnique(Database db,
                                    SList uniqueindex) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(uniqueindex);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", input, 0);
       db.parseStatus(ret);
       }



    /**
     * Returns the method's string result directly and skips parseStatus, because the return value
     * is data rather than a status.
     */
    public static String sys_ClassName(Database db,
                                    Boolean fullname) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(fullname);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", input, 0);

       return ret.getString();
       }



    public static void sys_Delete(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", input, 0);
       db.parseStatus(ret);
       }

    public static void sys_Delete(Database db,
                                    Oid oid) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(oid);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", input, 0);
       db.parseStatus(ret);
       }

    /**
     * Arguments go in call order: the oid in slot 0 and the concurrency in slot 1.
     */
    public static void sys_Delete(Database db,
                                    Oid oid,
                                    Integer concurrency) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[2];

           input[0] = new Dataholder(oid);
           input[1] = new Dataholder(concurrency);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", input, 0);
       db.parseStatus(ret);
       }



    /**
     * Uses the runClassMethod overload that returns an array: ret[0] is the status, and later
     * entries are by-reference outputs in outputbyrefindex order.
     */
    public static void sys_DeleteExtent(Database db) throws CacheException
       {
       Dataholder[] ret;
       Dataholder[] input = new Dataholder[0];
       // An empty index array means no argument is returned by reference.
       int[] outputbyrefindex = new int[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", outputbyrefindex, input, 0);
       db.parseStatus(ret[0]);
       }

    public static void sys_DeleteExtent(Database db,
                                    Integer concurrency) throws CacheException
       {
       Dataholder[] ret;
       Dataholder[] input = new Dataholder[1];
       int[] outputbyrefindex = new int[0];

           input[0] = new Dataholder(concurrency);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", outputbyrefindex, input, 0);
       db.parseStatus(ret[0]);
       }

    public static void sys_DeleteExtent(Database db,
                                    Integer concurrency,
                                    StringHolder deletecount) throws CacheException
       {
       Dataholder[] ret;
       Dataholder[] input = new Dataholder[2];
       int[] outputbyrefindex = new int[1];

           input[0] = new Dataholder(concurrency);
           // Dataholder.create sends the holder's current value as the argument's starting value.
           input[1] = Dataholder.create(deletecount.value);
           // Positions are 1-based. deletecount sits in input[1], so its position is 2; its new
           // value comes back in ret[1].
           outputbyrefindex[0] = 2;

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", outputbyrefindex, input, 0);
       db.parseStatus(ret[0]);
       // Copies the returned count into the caller's holder as a string after the status check, so
       // nothing is written back if parseStatus raises.
       deletecount.set(ret[1].getString());
       }

    public static void sys_DeleteExtent(Database db,
                                    Integer concurrency,
                                    StringHolder deletecount,
                                    StringHolder faillogorerror) throws CacheException
       {
       Dataholder[] ret;
       Dataholder[] input = new Dataholder[3];
       int[] outputbyrefindex = new int[2];

           input[0] = new Dataholder(concurrency);
           input[1] = Dataholder.create(deletecount.value);
           // With two outputs, deletecount (input[1], position 2) returns in ret[1] and
           // faillogorerror (input[2], position 3) in ret[2].
           outputbyrefindex[0] = 2;
           input[2] = Dataholder.create(faillogorerror.value);
           outputbyrefindex[1] = 3;

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", outputbyrefindex, input, 0);
       db.parseStatus(ret[0]);
       deletecount.set(ret[1].getString());
       // Both holders are updated only after the status has been parsed, in the same order as
       // outputbyrefindex.
       faillogorerror.set(ret[2].getString());
       }



    /**
     * Takes the id as a plain String, unlike delete, which takes an Id object.
     */
    public static void sys_DeleteId(Database db,
                                    String id) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(id);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", input, 0);
       db.parseStatus(ret);
       }

    public static void sys_DeleteId(Database db,
                                    String id,
                                    Integer concurrency) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[2];

           input[0] = new Dataholder(id);
           input[1] = new Dataholder(concurrency);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", input, 0);
       db.parseStatus(ret);
       }



    /**
     * Returns the result as a Boolean without a status check, since %Exists yields a truth value.
     */
    public static Boolean sys_Exists(Database db,
                                    Oid oid) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(oid);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", input, 0);

       return ret.getBoolean();
       }



    /**
     * String-id counterpart of sys_Exists, also returning the method's Boolean directly.
     */
    public static Boolean sys_ExistsId(Database db,
                                    String id) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(id);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", input, 0);

       return ret.getBoolean();
       }



    /**
     * With no argument, the result depends entirely on the server-side method's default.
     */
    public static String sys_GetParameter(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", input, 0);

       return ret.getString();
       }

    public static String sys_GetParameter(Database db,
                                    String parameterName) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(parameterName);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", input, 0);

       return ret.getString();
       }



    /**
     * Returns the result as an Integer rather than a Boolean, just as the server supplies it.
     */
    public static Integer sys_IsA(Database db,
                                    String className) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(className);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", input, 0);

       return ret.getInteger();
       }



    /**
     * Takes no arguments and reports only a status, like sys_PurgeIndices.
     */
    public static void sys_KillExtent(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", input, 0);
       db.parseStatus(ret);
       }



    public static String sys_PackageName(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", input, 0);

       return ret.getString();
       }



    public static void sys_PurgeIndices(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", input, 0);
       db.parseStatus(ret);
       }

    /**
     * The SList overload forwards initvalue as the only argument.
     */
    public static void sys_PurgeIndices(Database db,
                                    SList initvalue) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(initvalue);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", input, 0);
       db.parseStatus(ret);
       }



    /**
     * The sys_SortBegin overloads add arguments by position: initvalue, then unique.
     */
    public static void sys_SortBegin(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", input, 0);
       db.parseStatus(ret);
       }

    public static void sys_SortBegin(Database db,
                                    SList initvalue) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(initvalue);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", input, 0);
       db.parseStatus(ret);
       }

    public static void sys_SortBegin(Database db,
                                    SList initvalue,
                                    Integer unique) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[2];

           input[0] = new Dataholder(initvalue);
           input[1] = new Dataholder(unique);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", input, 0);
       db.parseStatus(ret);
       }



    public static void sys_SortEnd(Database db) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[0];

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", input, 0);
       db.parseStatus(ret);
       }

    public static void sys_SortEnd(Database db,
                                    SList initvalue) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[1];

           input[0] = new Dataholder(initvalue);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", input, 0);
       db.parseStatus(ret);
       }

    /**
     * Mirrors the sys_SortBegin overloads, with commit in the second slot.
     */
    public static void sys_SortEnd(Database db,
                                    SList initvalue,
                                    Integer commit) throws CacheException
       {
       Dataholder ret;
       Dataholder[] input = new Dataholder[2];

           input[0] = new Dataholder(initvalue);
           input[1] = new Dataholder(commit);

       ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", input, 0);
       db.parseStatus(ret);
       }



    /**
     * Names the query with a literal that appends "_Extent" to the class name, so it must be
     * changed along with CACHE_CLASS_NAME; the query is returned without being run.
     */
    public static CacheQuery query_Extent(Database db) throws CacheException
       {
       CacheQuery query = new CacheQuery(db, "%Dictionary.StorageIndexDefinition_Extent", 0, 0);

       return query;
       }

         /**
          * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same
          * message, so the callers need not declare it.
          */
         static Class loadClass(String className)
            {
            try   { return Class.forName(className); }
            catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage()); } }

}
