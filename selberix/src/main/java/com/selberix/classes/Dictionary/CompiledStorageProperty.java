/*
 * Wraps one persistent object of the server class named in CACHE_CLASS_NAME and exposes its six
 * properties and the class's server-side methods to Java. Each instance holds a CacheObject in the
 * inherited mInternal, and its getters and setters pass per-property index, sub and limit values
 * from the static fields at the bottom to mInternal.getProperty and setProperty. The static
 * helpers open, delete or test stored objects by casting the Database argument to SysDatabase. The
 * sys_ methods pack their arguments into Dataholder arrays and run the named class method through
 * database.runClassMethod. The parent property links each object to a CompiledStorage wrapper.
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
 * Persistent supplies mInternal and the inherited checkAllFieldsValid, checkAllMethods,
 * checkZobjValid and exists(db, oid, name) overloads that the static helpers below delegate to.
 */
public class CompiledStorageProperty extends Persistent
{

  /**
   * Wraps an existing server object without creating anything; the _open methods reach this path
   * through newJavaInstance.
   */
  public CompiledStorageProperty(CacheObject c) throws com.selberix.objects.CacheException {
    super(c);
  }

  /**
   * Creates a new, unsaved server object of CACHE_CLASS_NAME; a Database that is not a SysDatabase
   * makes the cast throw ClassCastException before anything is created.
   */
  public CompiledStorageProperty(Database db) throws com.selberix.objects.CacheException {
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Opens a stored object by the string form of its Id and returns the Java wrapper built by
   * newJavaInstance, typed as RegisteredObject so callers must cast it to this class.
   */
  public static RegisteredObject _open(Database db, Id id) throws com.selberix.objects.CacheException {
     return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance());
  }

  /**
   * Same as the Id overload, with the concurrency value passed through unchanged to
   * openCacheObject.
   */
  public static RegisteredObject _open(Database db, Id id, int concurrency) throws com.selberix.objects.CacheException {
     return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance());
  }

  /**
   * Opens by Oid, passing oid.getData() rather than a string, so the Oid and Id forms reach
   * different openCacheObject overloads.
   */
  public static RegisteredObject _open(Database db, Oid oid) throws com.selberix.objects.CacheException {
     return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance());
  }

  /**
   * Oid form with a concurrency value passed through unchanged.
   */
  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws com.selberix.objects.CacheException {
     return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance());
  }

  /**
   * Deletes the stored object directly through SysDatabase.deleteObject without opening it first.
   */
  public static void delete(Database db, Id id) throws com.selberix.objects.CacheException {
     ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }

  /**
   * Concurrency variant of delete; the value goes to deleteObject unchanged.
   */
  public static void delete(Database db, Id id, int concurrency) throws com.selberix.objects.CacheException {
     ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
  }

  /**
   * Underscore-prefixed alias that only forwards to delete, so both names behave identically.
   */
  public static void _deleteId(Database db, Id id) throws com.selberix.objects.CacheException {
     delete(db, id);
  }

  /**
   * Alias that forwards to the concurrency variant of delete.
   */
  public static void _deleteId(Database db, Id id, int concurrency) throws com.selberix.objects.CacheException {
     delete(db, id, concurrency);
  }

  /**
   * Tests existence by Id through SysDatabase.existsObject.
   */
  public static boolean exists(Database db, Id id) throws com.selberix.objects.CacheException {
     return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }

  /**
   * Boxes the result of exists; new Boolean builds a fresh wrapper object on each call.
   */
  public static Boolean _existsId(Database db, Id id) throws com.selberix.objects.CacheException {
     return new Boolean(exists(db, id));
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  /**
   * Asks the wrapped server object for its class description instead of looking it up by name.
   */
  public CacheClass getCacheClass() throws com.selberix.objects.CacheException {
    return mInternal.getCacheClass();
  }

  /**
   * Resolves this class's Class object on first use and caches it in compiledStoragePropertyClass,
   * so later calls skip the Class.forName lookup.
   */
  public static void checkAllFieldsValid(Database db) throws CacheException {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, (compiledStoragePropertyClass == null ? (compiledStoragePropertyClass = classForName("com.selberix.classes.Dictionary.CompiledStorageProperty")) : compiledStoragePropertyClass));
  }

  /**
   * The Oid form goes through the inherited three-argument exists rather than
   * SysDatabase.existsObject as the Id form does.
   */
  public static boolean exists(Database db, Oid oid) throws com.selberix.objects.CacheException {
    return (exists(db, oid, CACHE_CLASS_NAME));  }

  /**
   * Uses the same lazy Class lookup and cache as checkAllFieldsValid.
   */
  public static void checkAllMethods(Database db) throws CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME, (compiledStoragePropertyClass == null ? (compiledStoragePropertyClass = classForName("com.selberix.classes.Dictionary.CompiledStorageProperty")) : compiledStoragePropertyClass));
  }

  /**
   * Each checkXValid method hands one property's name and its index, sub and limit fields to the
   * inherited checkZobjValid, so it tests the same values the getter and setter use.
   */
  public static void checkKeywordErrorValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", keywordErrorIndex, keywordErrorSub, keywordErrorLimit);
  }

  /**
   * Reads the value with flag 0, the same flag every literal getter passes, and converts it with
   * getBoolean.
   */
  public Boolean getKeywordError() throws CacheException {
    return mInternal.getProperty(keywordErrorIndex, keywordErrorSub, 0, "KeywordError").getBoolean();
  }

  /**
   * Setters wrap the value in a Dataholder and pass the limit field as well, which getters never
   * use.
   */
  public void setKeywordError(Boolean value) throws CacheException {
    Dataholder val$ = new Dataholder(value);
    mInternal.setProperty(keywordErrorIndex, keywordErrorSub, keywordErrorLimit, 0, "KeywordError", val$);
  }

  public static void checkKeywordModifiedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedIndex, keywordModifiedSub, keywordModifiedLimit);
  }

  public Boolean getKeywordModified() throws CacheException {
    return mInternal.getProperty(keywordModifiedIndex, keywordModifiedSub, 0, "KeywordModified").getBoolean();
  }

  public void setKeywordModified(Boolean value) throws CacheException {
    Dataholder val$ = new Dataholder(value);
    mInternal.setProperty(keywordModifiedIndex, keywordModifiedSub, keywordModifiedLimit, 0, "KeywordModified", val$);
  }

  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameIndex, nameSub, nameLimit);
  }

  /**
   * String getters follow the KeywordError pattern and differ only in their field triplet and the
   * getString conversion.
   */
  public String getName() throws CacheException {
    return mInternal.getProperty(nameIndex, nameSub, 0, "Name").getString();
  }

  public void setName(String value) throws CacheException {
    Dataholder val$ = new Dataholder(value);
    mInternal.setProperty(nameIndex, nameSub, nameLimit, 0, "Name", val$);
  }

  public static void checkSelectivityValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Selectivity", selectivityIndex, selectivitySub, selectivityLimit);
  }

  public String getSelectivity() throws CacheException {
    return mInternal.getProperty(selectivityIndex, selectivitySub, 0, "Selectivity").getString();
  }

  public void setSelectivity(String value) throws CacheException {
    Dataholder val$ = new Dataholder(value);
    mInternal.setProperty(selectivityIndex, selectivitySub, selectivityLimit, 0, "Selectivity", val$);
  }

  public static void checkStreamLocationValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "StreamLocation", streamLocationIndex, streamLocationSub, streamLocationLimit);
  }

  public String getStreamLocation() throws CacheException {
    return mInternal.getProperty(streamLocationIndex, streamLocationSub, 0, "StreamLocation").getString();
  }

  public void setStreamLocation(String value) throws CacheException {
    Dataholder val$ = new Dataholder(value);
    mInternal.setProperty(streamLocationIndex, streamLocationSub, streamLocationLimit, 0, "StreamLocation", val$);
  }

  public static void checkparentValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIndex, parentSub, parentLimit);
  }

  /**
   * The reference property is read with flag 1 instead of 0 and comes back as a CacheObject rather
   * than a plain value.
   */
  public CompiledStorage getparent() throws CacheException {
    CacheObject plm$ = mInternal.getProperty(parentIndex, parentSub, 1, "parent").getCacheObject();
    // An empty reference yields a null CacheObject; returning null here avoids calling
    // newJavaInstance on it.
    if (plm$ == null) {
      return null;
    } else {
      // Builds the Java wrapper from the server object; the cast throws ClassCastException if that
      // wrapper is not a CompiledStorage.
      return (CompiledStorage)(plm$.newJavaInstance());
    }
  }

  /**
   * Passes the wrapper itself into the Dataholder with flag 1, mirroring getparent.
   */
  public void setparent(CompiledStorage value) throws CacheException {
    Dataholder val$ = new Dataholder(value);
    mInternal.setProperty(parentIndex, parentSub, parentLimit, 1, "parent", val$);
  }

  /**
   * propertyName is an in/out argument. pos$ lists the 1-based positions of the by-reference
   * arguments, and the result array holds the return value at index 0 followed by the updated
   * by-reference values in pos$ order, so position 1 comes back at index 1.
   */
  public static Boolean sys_BMEBuilt(Database database, StringHolder propertyName) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    int pos$[] = new int[1];
    args$[0] = Dataholder.create(propertyName.value);
    pos$[0] = 1;
    Dataholder aplm$[] = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", pos$, args$, 0);
    // The new property name is copied into the caller's holder before the Boolean is returned.
    propertyName.set(aplm$[1].getString());
    return aplm$[0].getBoolean();
  }

  public static void sys_BuildIndices(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    // Methods that return a status pass the result to database.parseStatus instead of returning it
    // to the caller.
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args$, 0));
  }

  /**
   * The SList overload sends the index list as the single argument; the zero-argument form sends
   * an empty array.
   */
  public static void sys_BuildIndices(Database database, SList _indices) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_indices);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args$, 0));
  }

  public static void sys_CheckUnique(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args$, 0));
  }

  public static void sys_CheckUnique(Database database, SList _indices) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_indices);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args$, 0));
  }

  /**
   * Returns the server's class name as a string; _fullname is passed through unchanged.
   */
  public static String sys_ClassName(Database database, Boolean _fullname) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_fullname);
    return database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args$, 0).getString();
  }

  public static void sys_Delete(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args$, 0));
  }

  public static void sys_Delete(Database database, Oid _oid) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_oid);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args$, 0));
  }

  public static void sys_Delete(Database database, Oid _oid, Integer _concurrency) throws CacheException {
    Dataholder args$[] = new Dataholder[2];
    args$[0] = new Dataholder(_oid);
    args$[1] = new Dataholder(_concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args$, 0));
  }

  /**
   * Arguments 2 and 3 are by-reference, so pos$ is {2, 3} and their updated values come back at
   * result indexes 1 and 2; _concurrency is input only.
   */
  public static void sys_DeleteExtent(Database database, Integer _concurrency, StringHolder _sc, StringHolder msg) throws CacheException {
    Dataholder args$[] = new Dataholder[3];
    int pos$[] = new int[2];
    args$[0] = new Dataholder(_concurrency);
    args$[1] = Dataholder.create(_sc.value);
    pos$[0] = 2;
    args$[2] = Dataholder.create(msg.value);
    pos$[1] = 3;
    Dataholder aplm$[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", pos$, args$, 0);
    // Both holders are updated before parseStatus runs, so the caller sees the returned values
    // even if parseStatus throws.
    _sc.set(aplm$[1].getString());
    msg.set(aplm$[2].getString());
    database.parseStatus(aplm$[0]);
  }

  /**
   * Deletes through the server's %DeleteId, unlike delete, which calls SysDatabase.deleteObject.
   */
  public static void sys_DeleteId(Database database, String _id) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_id);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args$, 0));
  }

  public static void sys_DeleteId(Database database, String _id, Integer _concurrency) throws CacheException {
    Dataholder args$[] = new Dataholder[2];
    args$[0] = new Dataholder(_id);
    args$[1] = new Dataholder(_concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args$, 0));
  }

  /**
   * Returns the server's Boolean directly, with no parseStatus step.
   */
  public static Boolean sys_Exists(Database database, Oid _oid) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_oid);
    return database.runClassMethod(CACHE_CLASS_NAME, "%Exists", args$, 0).getBoolean();
  }

  public static Boolean sys_ExistsId(Database database, String _id) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_id);
    return database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args$, 0).getBoolean();
  }

  /**
   * %Extends and %IsA both take a class name and return an Integer rather than a Boolean.
   */
  public static Integer sys_Extends(Database database, String _class) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_class);
    return database.runClassMethod(CACHE_CLASS_NAME, "%Extends", args$, 0).getInteger();
  }

  /**
   * With no item argument the server method runs with an empty argument array.
   */
  public static String sys_GetParameter(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args$, 0).getString();
  }

  public static String sys_GetParameter(Database database, String _item) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_item);
    return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args$, 0).getString();
  }

  public static Integer sys_IsA(Database database, String _class) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_class);
    return database.runClassMethod(CACHE_CLASS_NAME, "%IsA", args$, 0).getInteger();
  }

  public static void sys_KillExtent(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args$, 0));
  }

  public static String sys_PackageName(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    return database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args$, 0).getString();
  }

  public static void sys_PurgeIndices(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args$, 0));
  }

  public static void sys_PurgeIndices(Database database, SList _indices) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_indices);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args$, 0));
  }

  /**
   * The %SortBegin and %SortEnd overloads differ only in how many of the optional index-list and
   * lock-flag arguments they send.
   */
  public static void sys_SortBegin(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args$, 0));
  }

  public static void sys_SortBegin(Database database, SList _indices) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_indices);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args$, 0));
  }

  public static void sys_SortBegin(Database database, SList _indices, Integer _lockflag) throws CacheException {
    Dataholder args$[] = new Dataholder[2];
    args$[0] = new Dataholder(_indices);
    args$[1] = new Dataholder(_lockflag);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args$, 0));
  }

  public static void sys_SortEnd(Database database) throws CacheException {
    Dataholder args$[] = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args$, 0));
  }

  public static void sys_SortEnd(Database database, SList _indices) throws CacheException {
    Dataholder args$[] = new Dataholder[1];
    args$[0] = new Dataholder(_indices);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args$, 0));
  }

  public static void sys_SortEnd(Database database, SList _indices, Integer _lockflag) throws CacheException {
    Dataholder args$[] = new Dataholder[2];
    args$[0] = new Dataholder(_indices);
    args$[1] = new Dataholder(_lockflag);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args$, 0));
  }

  /**
   * Builds a CacheQuery over the class's Extent query name; it is only constructed here and not
   * run.
   */
  public static CacheQuery query_Extent(Database database) throws CacheException {
    return new CacheQuery(database, "%Dictionary.CompiledStorageProperty_Extent", 0, 0);
  }

  /**
   * Every database call in this class passes this name, so changing it retargets all of them
   * together.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageProperty";

  /**
   * Each property has an Index, Sub and Limit field that its getter, setter and checkXValid method
   * pass along as a set; Sub is 0 for all six properties.
   */
  private static int keywordErrorIndex = 3;
  private static int keywordErrorSub = 0;
  private static int keywordErrorLimit = 3;

  private static int keywordModifiedIndex = 4;
  private static int keywordModifiedSub = 0;
  private static int keywordModifiedLimit = 4;

  private static int nameIndex = 5;
  private static int nameSub = 0;
  private static int nameLimit = 5;

  private static int selectivityIndex = 6;
  private static int selectivitySub = 0;
  private static int selectivityLimit = 6;

  private static int streamLocationIndex = 7;
  private static int streamLocationSub = 0;
  private static int streamLocationLimit = 7;

  /**
   * Unlike the other properties, parent's limit is lower than its index; these values go to the
   * server as they stand.
   */
  private static int parentIndex = 9;
  private static int parentSub = 0;
  private static int parentLimit = 8;

  /**
   * Filled lazily by checkAllFieldsValid and checkAllMethods; it stays null until one of them
   * runs.
   */
  static Class compiledStoragePropertyClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
   * callers need no catch block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      // Only the message of the original exception is kept; the exception itself is not attached
      // as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
