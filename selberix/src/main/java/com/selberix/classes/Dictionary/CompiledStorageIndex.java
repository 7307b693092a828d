/*
 * Java-side proxy for one persistent server class, whose name is held in CACHE_CLASS_NAME. An
 * instance wraps a CacheObject and reads or writes its five properties through the inherited
 * mInternal, addressing each property by an index, subindex and slot number plus its name. Static
 * helpers cast the Database to SysDatabase to open, delete or test objects by Id or Oid. The sys_
 * methods pack their arguments into a Dataholder array and call the matching server class method
 * through runClassMethod. They then either return the converted result or pass the returned status
 * to parseStatus.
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
 * Every instance method delegates to the wrapped CacheObject, and every static method is keyed by
 * CACHE_CLASS_NAME, so the class holds no Java-side state beyond the cached Class reference.
 */
public  class CompiledStorageIndex extends Persistent {
  /**
   * Server class name passed to every open, delete, exists, check and runClassMethod call here;
   * the query name in query_Extent repeats it as a literal rather than reading this field.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageIndex" ;
  /**
   * Each property has an index and subindex, used by both getter and setter, and a slot, which
   * only the setter and the check method pass.
   */
  private static int keywordErrorIndex = 3;
  private static int keywordErrorSubIndex = 0;
  private static int keywordErrorSlot = 3;
  private static int keywordModifiedIndex = 4;
  private static int keywordModifiedSubIndex = 0;
  private static int keywordModifiedSlot = 4;
  private static int locationIndex = 5;
  private static int locationSubIndex = 0;
  private static int locationSlot = 5;
  private static int nameIndex = 6;
  private static int nameSubIndex = 0;
  private static int nameSlot = 6;
  /**
   * Index and slot are not interchangeable: the parent property uses index 8 but slot 7, while the
   * other four properties use equal numbers.
   */
  private static int parentIndex = 8;
  private static int parentSubIndex = 0;
  private static int parentSlot = 7;

  /**
   * Wraps an existing CacheObject, as produced by newJavaInstance in the _open methods and in
   * getparent.
   */
  public CompiledStorageIndex(CacheObject internal) throws CacheException {
    super(internal);
  }

  /**
   * Creates a new server object of this class; the cast means the Database must actually be a
   * SysDatabase or a ClassCastException is thrown.
   */
  public CompiledStorageIndex(Database database) throws CacheException {
    super(((SysDatabase)database).newCacheObject(CompiledStorageIndex.getCacheClassName()));
  }

  /**
   * Opens by Id through its string form, then asks the CacheObject for its Java wrapper and casts
   * it to RegisteredObject; callers cast further to CompiledStorageIndex.
   */
  public static RegisteredObject _open(Database database, Id id) throws CacheException {
    return (RegisteredObject)((SysDatabase)database).openCacheObject(getCacheClassName(), id.toString()).newJavaInstance();
  }

  /**
   * The concurrency value is passed through unchanged to openCacheObject.
   */
  public static RegisteredObject _open(Database database, Id id, int concurrency) throws CacheException {
    return (RegisteredObject)((SysDatabase)database).openCacheObject(getCacheClassName(), id.toString(), concurrency).newJavaInstance();
  }

  /**
   * The Oid overloads hand the Oid's raw data to openCacheObject instead of a string id.
   */
  public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
    return (RegisteredObject)((SysDatabase)database).openCacheObject(getCacheClassName(), oid.getData()).newJavaInstance();
  }

  public static RegisteredObject _open(Database database, Oid oid, int concurrency) throws CacheException {
    return (RegisteredObject)((SysDatabase)database).openCacheObject(getCacheClassName(), oid.getData(), concurrency).newJavaInstance();
  }

  /**
   * Deletes by Id through the SysDatabase; no Java object needs to be opened first.
   */
  public static void delete(Database database, Id id) throws CacheException {
    ((SysDatabase)database).deleteObject(getCacheClassName(), id);
  }

  public static void delete(Database database, Id id, int concurrency) throws CacheException {
    ((SysDatabase)database).deleteObject(getCacheClassName(), id, concurrency);
  }

  /**
   * Underscore-prefixed variants simply forward to delete with the same arguments.
   */
  public static void _deleteId(Database database, Id objid) throws CacheException {
    CompiledStorageIndex.delete(database, objid);
  }

  public static void _deleteId(Database database, Id objid, int concurrency) throws CacheException {
    CompiledStorageIndex.delete(database, objid, concurrency);
  }

  public static boolean exists(Database database, Id id) throws CacheException {
     return ((SysDatabase)database).existsObject(getCacheClassName(), id);
  }

  /**
   * Boxes the primitive result of exists(database, id) into a Boolean object.
   */
  public static Boolean _existsId(Database database, Id id) throws CacheException {
     return new Boolean(CompiledStorageIndex.exists(database, id));
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  public CacheClass getCacheClass() throws CacheException {
    return mInternal.getCacheClass();
  }

  /**
   * Lazily filled Class reference shared by checkAllFieldsValid and checkAllMethods, so
   * Class.forName runs only while it is still null.
   */
  static Class compiledStorageIndexClass;
  /**
   * Passes the server class name and this Java class to the inherited check so the two can be
   * compared.
   */
  public static void checkAllFieldsValid(Database database) throws CacheException {
    checkAllFieldsValid(database, CACHE_CLASS_NAME, (compiledStorageIndexClass == null ) ? (compiledStorageIndexClass = classForName("com.selberix.classes.Dictionary.CompiledStorageIndex")) : compiledStorageIndexClass);
  }

  public static boolean exists(Database database, Oid oid) throws CacheException {
    return exists(database, oid, CACHE_CLASS_NAME);
  }

  public static void checkAllMethods(Database database) throws CacheException {
    checkAllMethods(database, CACHE_CLASS_NAME, ((compiledStorageIndexClass == null)? (compiledStorageIndexClass = classForName("com.selberix.classes.Dictionary.CompiledStorageIndex")) : compiledStorageIndexClass));
  }

  /**
   * Each check*Valid method passes that property's name, index, subindex and slot to
   * checkZobjValid for comparison against the server class.
   */
  public static void checkKeywordErrorValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", keywordErrorIndex, keywordErrorSubIndex, keywordErrorSlot);
  }

  public Boolean getKeywordError() throws CacheException {
    // Getters pass 0 as the fourth argument for these plain properties; only the object-valued
    // parent getter passes 1.
    return mInternal.getProperty(keywordErrorIndex, keywordErrorSubIndex, 0, "KeywordError").getBoolean();
  }

  public void setKeywordError(Boolean value) throws CacheException {
    Dataholder holder;
    holder = new Dataholder(value);
    // The setter wraps the value in a Dataholder and also supplies the slot number, which the
    // getter does not need.
    mInternal.setProperty(keywordErrorIndex, keywordErrorSubIndex, keywordErrorSlot, 0, "KeywordError", holder);
  }

  public static void checkKeywordModifiedValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedIndex, keywordModifiedSubIndex, keywordModifiedSlot);
  }

  public Boolean getKeywordModified() throws CacheException {
    return mInternal.getProperty(keywordModifiedIndex, keywordModifiedSubIndex, 0, "KeywordModified").getBoolean();
  }

  public void setKeywordModified(Boolean value) throws CacheException {
    Dataholder holder;
    holder = new Dataholder(value);
    mInternal.setProperty(keywordModifiedIndex, keywordModifiedSubIndex, keywordModifiedSlot, 0, "KeywordModified", holder);
  }

  public static void checkLocationValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Location", locationIndex, locationSubIndex, locationSlot);
  }

  public String getLocation() throws CacheException {
    return mInternal.getProperty(locationIndex, locationSubIndex, 0, "Location").getString();
  }

  public void setLocation(String value) throws CacheException {
    Dataholder holder;
    holder = new Dataholder(value);
    mInternal.setProperty(locationIndex, locationSubIndex, locationSlot, 0, "Location", holder);
  }

  public static void checkNameValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Name", nameIndex, nameSubIndex, nameSlot);
  }

  public String getName() throws CacheException {
    return mInternal.getProperty(nameIndex, nameSubIndex, 0, "Name").getString();
  }

  public void setName(String value) throws CacheException {
    Dataholder holder;
    holder = new Dataholder(value);
    mInternal.setProperty(nameIndex, nameSubIndex, nameSlot, 0, "Name", holder);
  }

  public static void checkparentValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "parent", parentIndex, parentSubIndex, parentSlot);
  }

  public CompiledStorage getparent() throws CacheException {
    // parent is read as an object reference and comes back as a CacheObject rather than a plain
    // value.
    CacheObject object =  mInternal.getProperty(parentIndex, parentSubIndex, 1, "parent").getCacheObject();
    // An unset parent yields a null CacheObject, which is returned as null instead of calling
    // newJavaInstance on it.
    if (object==null) return null; else return (CompiledStorage)object.newJavaInstance();
  }

  public void setparent(CompiledStorage value) throws CacheException {
    Dataholder holder;
    holder = new Dataholder(value);
    // Stores the CompiledStorage wrapper itself in the Dataholder, flagged 1 as an object-valued
    // property like the getter.
    mInternal.setProperty(parentIndex, parentSubIndex, parentSlot, 1, "parent", holder);
  }


  /**
   * buildflag is an in/out argument: its current value is sent and the server's value is written
   * back into the holder.
   */
  public static Boolean sys_BMEBuilt(Database database, StringHolder buildflag) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    int[] outargs = new int[1] ;
    data[0] = Dataholder.create(buildflag.value);
    // outargs lists 1-based positions of output parameters; here position 1 is buildflag.
    outargs[0] = 1;
    // The result array starts with the return value, followed by the output arguments in outargs
    // order, so data[0] is the Boolean result and data[1] the new buildflag.
    data = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", outargs, data, 0);
    buildflag.set(data[1].getString());
    return data[0].getBoolean();
  }

  public static void sys_BuildIndices(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    // Status-returning server methods are passed to database.parseStatus rather than returned, so
    // these wrappers have no result of their own.
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", data, 0));
  }

  /**
   * The SList overload sends pIndex as the only argument, while the no-argument form sends an
   * empty array.
   */
  public static void sys_BuildIndices(Database database, SList pIndex) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(pIndex);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", data, 0));
  }

  public static void sys_CheckUnique(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", data, 0));
  }

  public static void sys_CheckUnique(Database database, SList pIndex) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(pIndex);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", data, 0));
  }

  /**
   * Value-returning methods like this one convert the single result directly and do not go through
   * parseStatus.
   */
  public static String sys_ClassName(Database database, Boolean fullname) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(fullname);
    return database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", data, 0).getString();
  }

  public static void sys_Delete(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", data, 0));
  }

  public static void sys_Delete(Database database, Oid id) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(id);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", data, 0));
  }

  public static void sys_Delete(Database database, Oid id, Integer concurrency) throws CacheException {
    Dataholder[] data = new Dataholder[2];
    data[0] = new Dataholder(id);
    data[1] = new Dataholder(concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", data, 0));
  }

  /**
   * increment and hint are both in/out, while concurrency is input only.
   */
  public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder increment, StringHolder hint) throws CacheException {
    Dataholder[] data = new Dataholder[3];
    int[] outargs = new int[2] ;
    data[0] = new Dataholder(concurrency);
    data[1] = Dataholder.create(increment.value);
    // Outputs are argument positions 2 and 3, increment and hint; concurrency at position 1 is not
    // listed, so it is not returned.
    outargs[0] = 2;
    data[2] = Dataholder.create(hint.value);
    outargs[1] = 3;
    // The call replaces data with the result array: status at index 0, then increment and hint at
    // 1 and 2 in outargs order.
    data = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", outargs, data, 0);
    increment.set(data[1].getString());
    hint.set(data[2].getString());
    // The status is checked only after both holders are updated, so their values are written back
    // even when the status reports an error.
    database.parseStatus(data[0]);
  }

  public static void sys_DeleteId(Database database, String id) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(id);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", data, 0));
  }

  public static void sys_DeleteId(Database database, String id, Integer concurrency) throws CacheException {
    Dataholder[] data = new Dataholder[2];
    data[0] = new Dataholder(id);
    data[1] = new Dataholder(concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", data, 0));
  }

  /**
   * Unlike exists(database, oid), this asks the server class method directly and returns its boxed
   * Boolean.
   */
  public static Boolean sys_Exists(Database database, Oid oid) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(oid);
    return database.runClassMethod(CACHE_CLASS_NAME, "%Exists", data, 0).getBoolean();
  }

  public static Boolean sys_ExistsId(Database database, String id) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(id);
    return database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", data, 0).getBoolean();
  }

  /**
   * Returns the server's answer as an Integer rather than a Boolean, and sys_IsA does the same.
   */
  public static Integer sys_Extends(Database database, String cls) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(cls);
    return database.runClassMethod(CACHE_CLASS_NAME, "%Extends", data, 0).getInteger();
  }

  public static String sys_GetParameter(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", data, 0).getString();
  }

  public static String sys_GetParameter(Database database, String parameterName) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(parameterName);
    return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", data, 0).getString();
  }

  public static Integer sys_IsA(Database database, String cls) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(cls);
    return database.runClassMethod(CACHE_CLASS_NAME, "%IsA", data, 0).getInteger();
  }

  public static void sys_KillExtent(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", data, 0));
  }

  public static String sys_PackageName(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    return database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", data, 0).getString();
  }

  public static void sys_PurgeIndices(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", data, 0));
  }

  public static void sys_PurgeIndices(Database database, SList pIndex) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(pIndex);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", data, 0));
  }

  public static void sys_SortBegin(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", data, 0));
  }

  public static void sys_SortBegin(Database database, SList pIndex) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(pIndex);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", data, 0));
  }

  /**
   * The second argument is sent at position 2 after pIndex, so pIndex must be given whenever
   * pMulti is.
   */
  public static void sys_SortBegin(Database database, SList pIndex, Integer pMulti) throws CacheException {
    Dataholder[] data = new Dataholder[2];
    data[0] = new Dataholder(pIndex);
    data[1] = new Dataholder(pMulti);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", data, 0));
  }

  public static void sys_SortEnd(Database database) throws CacheException {
    Dataholder[] data = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", data, 0));
  }

  public static void sys_SortEnd(Database database, SList pIndex) throws CacheException {
    Dataholder[] data = new Dataholder[1];
    data[0] = new Dataholder(pIndex);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", data, 0));
  }

  public static void sys_SortEnd(Database database, SList pIndex, Integer pAbort) throws CacheException {
    Dataholder[] data = new Dataholder[2];
    data[0] = new Dataholder(pIndex);
    data[1] = new Dataholder(pAbort);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", data, 0));
  }

  /**
   * Builds a query on the class's extent query by its qualified name; the two zero arguments are
   * passed to CacheQuery unchanged.
   */
  public static CacheQuery query_Extent(Database database) throws CacheException {
    return new CacheQuery(database, "%Dictionary.CompiledStorageIndex_Extent",0,0);
  }

  /**
   * Used only to fill compiledStorageIndexClass.
   */
  static Class classForName(String name) {
     try {
       return Class.forName(name);
     }
     catch (ClassNotFoundException e) {
       // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
       // keeps its message, so callers need no try block.
       throw new NoClassDefFoundError(e.getMessage());
     }
  }
 
}
