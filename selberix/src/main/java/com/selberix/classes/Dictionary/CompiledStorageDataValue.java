/*
 * Java proxy for objects of the server-side class named in CACHE_CLASS_NAME, used through a
 * Database that is cast to SysDatabase. Each instance wraps a CacheObject held as mInternal
 * (inherited from Persistent), and its getters and setters reach properties through fixed index
 * triples. Static methods open, delete or test objects by Id or Oid. The sys_ methods pack their
 * arguments into Dataholder arrays, call the server class method of the same name through
 * runClassMethod, and pass status results to parseStatus. Methods with StringHolder parameters use
 * the by-reference form of runClassMethod, which returns the result and the updated reference
 * arguments.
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

public class CompiledStorageDataValue extends com.selberix.classes.Persistent {

  /**
   * Server class name passed on every open, delete, exists and class-method call below, so all of
   * them act on the same extent.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageDataValue";

  /**
   * Index triple for a property: getters pass only ii and jj, setters pass all three, and
   * checkZobjValid passes all three. For parent, kk (7) differs from ii (8), so a new property's
   * kk cannot be assumed to equal its ii.
   */
  private static int ii_KeywordError = 3;
  private static int jj_KeywordError = 0;
  private static int kk_KeywordError = 3;

  private static int ii_KeywordModified = 4;
  private static int jj_KeywordModified = 0;
  private static int kk_KeywordModified = 4;

  private static int ii_Name = 5;
  private static int jj_Name = 0;
  private static int kk_Name = 5;

  private static int ii_Value = 6;
  private static int jj_Value = 0;
  private static int kk_Value = 6;

  private static int ii_parent = 8;
  private static int jj_parent = 0;
  private static int kk_parent = 7;

  /**
   * Wraps an existing CacheObject, such as one produced by newJavaInstance in the _open methods,
   * without creating anything on the server.
   */
  public CompiledStorageDataValue(CacheObject cobj) throws CacheException {
    super(cobj);
  }

  /**
   * Creates a new server object of this class. Casting db to SysDatabase throws ClassCastException
   * for any other Database implementation.
   */
  public CompiledStorageDataValue(Database db) throws CacheException {
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Opens by Id using its string form. newJavaInstance builds the Java wrapper, which the caller
   * may cast to CompiledStorageDataValue.
   */
  public static RegisteredObject _open(
      Database db, com.selberix.objects.Id id)
      throws CacheException {
    return (RegisteredObject)
        ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,
            id.toString()).newJavaInstance();
  }

  /**
   * Same as the Id overload, but passes the concurrency value through unchanged.
   */
  public static RegisteredObject _open(Database db,
      com.selberix.objects.Id id, int concurrency)
      throws CacheException {
    return (RegisteredObject)
        ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,
            id.toString(),
            concurrency).newJavaInstance();
  }

  /**
   * Opens by Oid, passing its raw data rather than a string form of the id.
   */
  public static RegisteredObject _open(Database db,
      com.selberix.objects.Oid oid)
      throws CacheException {
    return (RegisteredObject)
        ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,
            oid.getData()).newJavaInstance();
  }

  public static RegisteredObject _open(Database db,
      com.selberix.objects.Oid oid, int concurrency)
      throws CacheException {
    return (RegisteredObject)
        ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(),
            concurrency).newJavaInstance();
  }

  /**
   * Deletes by Id directly through SysDatabase without opening the object first.
   */
  public static void delete(Database db, com.selberix.objects.Id id)
      throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }

  public static void delete(Database db, com.selberix.objects.Id id,
      int concurrency) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
  }

  /**
   * Alias for delete; adds no behaviour of its own.
   */
  public static void _deleteId(Database db, com.selberix.objects.Id id)
      throws CacheException {
    delete(db,id);
  }

  public static void _deleteId(Database db, com.selberix.objects.Id id,
      int concurrency) throws CacheException {
    delete(db,id,concurrency);
  }

  public static boolean exists(Database db, com.selberix.objects.Id id)
      throws CacheException {
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }

  /**
   * Boxes the primitive result of exists into one of the two shared Boolean constants.
   */
  public static Boolean _existsId(Database db, com.selberix.objects.Id id)
      throws CacheException {
    return (exists(db,id)) ? Boolean.TRUE : Boolean.FALSE;
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  public CacheClass getCacheClass() throws CacheException {
    return this.mInternal.getCacheClass();
  }

  /**
   * Checks fields against the Java class. The first call loads the class by name and stores it in
   * compiledStorageDataValueClass, and later calls reuse the stored value.
   */
  public static void checkAllFieldsValid(Database db) throws CacheException {
    checkAllFieldsValid(db, CACHE_CLASS_NAME,
        (compiledStorageDataValueClass == null) ?
        (compiledStorageDataValueClass =
        loadClass("com.selberix.classes.Dictionary.CompiledStorageDataValue")) :
        compiledStorageDataValueClass);
  }

  /**
   * The Oid overload delegates to the inherited three-argument exists, while the Id overload calls
   * SysDatabase directly.
   */
  public static boolean exists(Database db, com.selberix.objects.Oid oid)
      throws CacheException {
    return exists(db, oid, CACHE_CLASS_NAME);
  }

  /**
   * Uses the same lazy class loading as checkAllFieldsValid and shares its stored Class value.
   */
  public static void checkAllMethods(Database db) throws CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME,
        (compiledStorageDataValueClass == null) ?
        (compiledStorageDataValueClass =
        loadClass("com.selberix.classes.Dictionary.CompiledStorageDataValue")) :
        compiledStorageDataValueClass);
  }

/// Object property accessors

  public static void checkKeywordErrorValid(Database db) throws CacheException {
    // Validates the KeywordError slot with the same triple the accessors use, so a change to the
    // indices is checked here too.
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError,
        jj_KeywordError, kk_KeywordError);
  }

  public Boolean getKeywordError() throws CacheException {
     // The 0 flag goes with reading a plain value through getBoolean; the parent accessors pass 1
     // and read a CacheObject instead.
     return this.mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
  }

  public void setKeywordError(Boolean KeywordError) throws CacheException {
    // The Boolean is wrapped in a Dataholder because setProperty takes the value in that form.
    Dataholder temp = new Dataholder(KeywordError);
    this.mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", temp);
  }

  public static void checkKeywordModifiedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified,
        jj_KeywordModified, kk_KeywordModified);
  }

  public Boolean getKeywordModified() throws CacheException {
     return this.mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
  }

  public void setKeywordModified(Boolean KeywordModified) throws CacheException {
    Dataholder temp = new Dataholder(KeywordModified);
    this.mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", temp);
  }

  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name,
        jj_Name, kk_Name);
  }

  /**
   * Name is held as an Integer, not a String, so callers read and write numbers.
   */
  public Integer getName() throws CacheException {
     return this.mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getInteger();
  }

  public void setName(Integer Name) throws CacheException {
    Dataholder temp = new Dataholder(Name);
    this.mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", temp);
  }

  public static void checkValueValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Value", ii_Value,
        jj_Value, kk_Value);
  }

  /**
   * Value is read as a String through the same pattern as the other plain properties.
   */
  public String getValue() throws CacheException {
     return this.mInternal.getProperty(ii_Value, jj_Value, 0, "Value").getString();
  }

  public void setValue(String Value) throws CacheException {
    Dataholder temp = new Dataholder(Value);
    this.mInternal.setProperty(ii_Value, jj_Value, kk_Value, 0, "Value", temp);
  }

  public static void checkparentValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent,
        jj_parent, kk_parent);
  }

  public com.selberix.classes.Dictionary.CompiledStorageData getparent() throws CacheException {
    // Flag 1 marks an object-valued property: the result is read as a CacheObject rather than a
    // literal.
    CacheObject handledBy = this.mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
    // Returns null when no parent object is referenced, before newJavaInstance would be called on
    // null.
    if (handledBy == null) return null;
    // The cast throws ClassCastException if the referenced object's Java wrapper is not a
    // CompiledStorageData.
    return (com.selberix.classes.Dictionary.CompiledStorageData) (handledBy.newJavaInstance());
  }

  public void setparent(com.selberix.classes.Dictionary.CompiledStorageData parent) throws CacheException {
    // Stores the parent reference with the same object flag 1 that getparent uses to read it.
    Dataholder temp = new Dataholder(parent);
    this.mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", temp);
  }

  public static Boolean sys_BMEBuilt( Database db, StringHolder docId) 
      throws CacheException {
    // docId is an in/out argument, so this uses the by-reference form of runClassMethod.
    Dataholder tempr[],arr[]=new Dataholder[1];
    // offref lists the 1-based positions of by-reference arguments: here position 1, which is
    // arr[0].
    int offref[]=new int[1];
    arr[0]=Dataholder.create(docId.value);
    offref[0]=1;
    tempr=db.runClassMethod(CACHE_CLASS_NAME,"%BMEBuilt",offref,arr,0);
    // tempr[0] holds the method's return value and tempr[1] the updated docId, which is written
    // back into the caller's holder.
    docId.set(tempr[1].getString());
    return tempr[0].getBoolean();
  }

  public static void sys_BuildIndices( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    // An empty argument array calls the server method with no arguments; the returned status goes
    // to parseStatus instead of being returned.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",arr,0));
  }

  public static void sys_BuildIndices( Database db,SList indexList) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    // The indexList overload passes a single argument, so the server method receives the list in
    // place of its default.
    arr[0]=new Dataholder(indexList);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",arr,0));
  }

  public static void sys_CheckUnique( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",arr,0));
  }

  public static void sys_CheckUnique( Database db,SList indexList) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(indexList);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",arr,0));
  }

  /**
   * Returns the method's string result directly; no status is parsed.
   */
  public static String sys_ClassName( Database db,Boolean fullyQualified) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(fullyQualified);
    return db.runClassMethod(CACHE_CLASS_NAME,"%ClassName",arr,0).getString();
  }

  public static void sys_Delete( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",arr,0));
  }

  public static void sys_Delete( Database db,Oid oid) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(oid);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",arr,0));
  }

  public static void sys_Delete( Database db,Oid oid,Integer concurrency) 
      throws CacheException {
    // Arguments are positional: the Oid first, then concurrency.
    Dataholder arr[]=new Dataholder[2];
    arr[0]=new Dataholder(oid);
    arr[1]=new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",arr,0));
  }

  public static void sys_DeleteExtent( Database db,Integer concurrency,StringHolder pStart,StringHolder pFinish) 
      throws CacheException {
    // pStart and pFinish are in/out and concurrency is passed by value.
    Dataholder tempr[],arr[]=new Dataholder[3];
    int offref[]=new int[2];
    arr[0]=new Dataholder(concurrency);
    arr[1]=Dataholder.create(pStart.value);
    // Positions are 1-based over arr: arr[1] is position 2 and arr[2] is position 3, giving offref
    // = {2, 3}.
    offref[0]=2;
    arr[2]=Dataholder.create(pFinish.value);
    offref[1]=3;
    tempr=db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",offref,arr,0);
    // Reference results come back in offref order: tempr[1] is pStart and tempr[2] is pFinish,
    // while tempr[0] is the status.
    pStart.set(tempr[1].getString());
    pFinish.set(tempr[2].getString());
    // The status is parsed only after both holders are updated, so the caller sees the returned
    // range even if parseStatus raises an error.
    db.parseStatus(tempr[0]);
  }

  public static void sys_DeleteId( Database db,String id) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(id);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",arr,0));
  }

  public static void sys_DeleteId( Database db,String id,Integer concurrency) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[2];
    arr[0]=new Dataholder(id);
    arr[1]=new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",arr,0));
  }

  /**
   * The Boolean result is returned directly, with no status to parse.
   */
  public static Boolean sys_Exists( Database db,Oid oid) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(oid);
    return db.runClassMethod(CACHE_CLASS_NAME,"%Exists",arr,0).getBoolean();
  }

  public static Boolean sys_ExistsId( Database db,String id) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(id);
    return db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",arr,0).getBoolean();
  }

  /**
   * Returns the server's Integer result unchanged rather than converting it to a boolean.
   */
  public static Integer sys_Extends( Database db,String classname) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(classname);
    return db.runClassMethod(CACHE_CLASS_NAME,"%Extends",arr,0).getInteger();
  }

  /**
   * The no-argument overload lets the server method use its own default parameter.
   */
  public static String sys_GetParameter( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    return db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",arr,0).getString();
  }

  public static String sys_GetParameter( Database db,String param) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(param);
    return db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",arr,0).getString();
  }

  public static Integer sys_IsA( Database db,String classname) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(classname);
    return db.runClassMethod(CACHE_CLASS_NAME,"%IsA",arr,0).getInteger();
  }

  /**
   * Takes no arguments and reports its outcome only through the parsed status.
   */
  public static void sys_KillExtent( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",arr,0));
  }

  public static String sys_PackageName( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    return db.runClassMethod(CACHE_CLASS_NAME,"%PackageName",arr,0).getString();
  }

  public static void sys_PurgeIndices( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",arr,0));
  }

  public static void sys_PurgeIndices( Database db,SList indexList) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(indexList);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",arr,0));
  }

  public static void sys_SortBegin( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",arr,0));
  }

  public static void sys_SortBegin( Database db,SList indexList) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(indexList);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",arr,0));
  }

  /**
   * lockTimer is passed as the second argument, after indexList.
   */
  public static void sys_SortBegin( Database db,SList indexList,Integer lockTimer) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[2];
    arr[0]=new Dataholder(indexList);
    arr[1]=new Dataholder(lockTimer);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",arr,0));
  }

  public static void sys_SortEnd( Database db) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",arr,0));
  }

  public static void sys_SortEnd( Database db,SList indexList) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[1];
    arr[0]=new Dataholder(indexList);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",arr,0));
  }

  /**
   * commit is passed as the second argument, after indexList.
   */
  public static void sys_SortEnd( Database db,SList indexList,Integer commit) 
      throws CacheException {
    Dataholder arr[]=new Dataholder[2];
    arr[0]=new Dataholder(indexList);
    arr[1]=new Dataholder(commit);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",arr,0));
  }

  public static CacheQuery query_Extent( Database db) 
      throws CacheException {
    // Names the query by appending _Extent to the class name as a literal, so it must change along
    // with CACHE_CLASS_NAME.
    return (new CacheQuery(db,
        "%Dictionary.CompiledStorageDataValue_Extent" ,0,0));
  }

  /**
   * Holds the Class object loaded on first use by the check methods; it stays null until one of
   * them runs.
   */
  static java.lang.Class compiledStorageDataValueClass;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
   * not declare it. Only the message is carried over, not the exception as cause.
   */
  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className) ;
    }
    catch(java.lang.ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage()) ;
    }
  }

}
