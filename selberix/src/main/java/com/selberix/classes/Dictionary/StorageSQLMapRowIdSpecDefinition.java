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
 * Java proxy for the Cache class %Dictionary.StorageSQLMapRowIdSpecDefinition.
 */
public class StorageSQLMapRowIdSpecDefinition extends Persistent {

  /**
   * Cache class name passed to every database call below; all open, delete, exists and
   * class-method calls address the server class by this string, so it must match the server class
   * exactly.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.StorageSQLMapRowIdSpecDefinition";
  
  /**
   * Each property has an (ii, jj, kk) triple. Getters pass only ii and jj, setters and validity
   * checks also pass kk. Expression, Field and Name use kk equal to ii, while parent has ii 7 and
   * kk 6, so the two indexes must not be assumed equal when adding or editing properties.
   */
  private static int ii_Expression = 3,  jj_Expression = 0, kk_Expression = 3;
  private static int ii_Field = 4,  jj_Field = 0, kk_Field = 4;
  private static int ii_Name = 5,  jj_Name = 0, kk_Name = 5;
  /**
   * parent is the only object-valued property here; its getter and setter pass 1 where the scalar
   * properties pass 0.
   */
  private static int ii_parent = 7,  jj_parent = 0, kk_parent = 6;

  /**
   * factory method: correctly create proxy object for instance of object
   *
   * @return RegisteredObject
   */
  public static RegisteredObject _open(Database db, Id id) throws CacheException {
    // The Database must be a SysDatabase or the cast throws ClassCastException. The returned proxy
    // comes from newJavaInstance, so callers cast it to the concrete type themselves.
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }  

  /**
   * factory method: correctly create proxy object for instance of object
   *
   * @return RegisteredObject
   */
  public static RegisteredObject _open(Database db, Id id, int lockwait) throws CacheException {
    // Same as the two-argument open, with lockwait forwarded to openCacheObject.
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), lockwait).newJavaInstance();
  }  

  /**
   * factory method: correctly create proxy object for instance of object
   *
   * @return RegisteredObject
   */
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
    // Opens by the Oid's raw data rather than by an id string, so the Oid must already carry this
    // class's identity.
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }  

  /**
   * factory method: correctly create proxy object for instance of object
   *
   * @return RegisteredObject
   */
  public static RegisteredObject _open(Database db, Oid oid, int lockwait) throws CacheException {
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), lockwait).newJavaInstance();
  }  

  /**
   * delete the instance of object correctly
   */
  public static void delete(Database db, Id id) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }

  /**
   * delete the instance of object correctly
   */
  public static void delete(Database db, Id id, int lockwait) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, lockwait);
  }
  
  /**
   * delete the instance of object correctly
   */
  public static void _deleteId(Database db, Id id) throws CacheException {
    // Alias kept alongside delete; both names take the same path.
    delete(db, id);
  }

  /**
   * delete the instance of object correctly
   */
  public static void _deleteId(Database db, Id id, int lockwait) throws CacheException {
    // Alias of the lockwait variant of delete.
    delete(db, id, lockwait);
  }
  
  /**
   * look if the instance of object exists
   *
   * @return boolean
   */
  public static boolean exists(Database db, Id id) throws CacheException {
    // Same SysDatabase cast as the open methods.
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }

  /**
   * look if the instance of object exists
   *
   * @return Boolean
   */
  public static Boolean _existsId(Database db, Id id) throws CacheException {
    // Wraps the primitive result for callers that expect an object; it never returns null.
    return new Boolean(exists(db, id));
  }
  
  /**
   * Return class's name as set in CacheObject
   *
   * @return String
   */
  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }
  
  /**
   * Return CacheClass instance
   *
   * @return CacheClass
   */
  public CacheClass getCacheClass() throws CacheException {
    return mInternal.getCacheClass();
  }

  /**
   * Check all fields to be valid
   * 
   * @param db
   *            database to work
   * @exception CacheException
   */
  public static void checkAllFieldsValid(Database db) throws CacheException {
    // Passes this class object so the inherited check can reflect over this proxy's own accessors.
    checkAllFieldsValid(db, CACHE_CLASS_NAME, StorageSQLMapRowIdSpecDefinition.class);
  }

  /**
   * test object to be existent
   * 
   * @param db
   *            database to work
   * @param instance
   *            OID of instance to check
   * @exception CacheException
   */
  public static boolean exists(Database db, Oid instance)
      throws CacheException {
    // Oid overload of exists; it goes through the inherited three-argument form instead of
    // existsObject.
    return exists(db, instance, CACHE_CLASS_NAME);
  }

  /**
   * Check all methods
   * 
   * @param db
   *            database to work
   * @exception CacheException
   */
  public static void checkAllMethods(Database db) throws CacheException {
    // Same pattern as checkAllFieldsValid, with the inherited method handling the per-method
    // checks.
    checkAllMethods(db, CACHE_CLASS_NAME, StorageSQLMapRowIdSpecDefinition.class);
  }
  
  /**
   * Check property Expression for validness 
   *
   * @param db  database to work
   * @exception   CacheException  if it is not 
   */
  public static void checkExpressionValid(Database db) throws CacheException {
    // Uses the same index triple as the accessors, so a change to the Expression indexes must be
    // made in both places.
    checkZobjValid(db, CACHE_CLASS_NAME, "Expression", ii_Expression,  jj_Expression, kk_Expression);
  }

  /**
  * Getter for property Expression
  *
  * @return Expression value   */
  public String getExpression() throws CacheException {

    // The 0 marks a scalar (non-object) property; the parent accessors pass 1 instead.
    Dataholder theData = mInternal.getProperty(ii_Expression,  jj_Expression, 0, "Expression");
    return theData.getString();
  }

  /**
  * Setter for property Expression
  *
  * @param   theExpressionZbArg "Expression" property new value   */
  public void setExpression(String theExpressionZbArg) throws CacheException {
    // The setter passes kk as well as ii and jj, unlike the getter.
    Dataholder theData = new Dataholder(theExpressionZbArg);
    mInternal.setProperty(ii_Expression,  jj_Expression, kk_Expression, 0, "Expression", theData);
  }
  
  /**
   * Check property Field for validness 
   *
   * @param db  database to work
   * @exception   CacheException  if it is not 
   */
  public static void checkFieldValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Field", ii_Field,  jj_Field, kk_Field);
  }

  /**
  * Getter for property Field
  *
  * @return Field value   */
  public String getField() throws CacheException {

    // Field is read as a String in the same way as Expression.
    Dataholder theData = mInternal.getProperty(ii_Field,  jj_Field, 0, "Field");
    return theData.getString();
  }

  /**
  * Setter for property Field
  *
  * @param   theFieldZbArg "Field" property new value   */
  public void setField(String theFieldZbArg) throws CacheException {
    // Field setter follows the same pattern as setExpression, including the extra kk index.
    Dataholder theData = new Dataholder(theFieldZbArg);
    mInternal.setProperty(ii_Field,  jj_Field, kk_Field, 0, "Field", theData);
  }
  
  /**
   * Check property Name for validness 
   *
   * @param db  database to work
   * @exception   CacheException  if it is not 
   */
  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name,  jj_Name, kk_Name);
  }

  /**
  * Getter for property Name
  *
  * @return Name value   */
  public Integer getName() throws CacheException {

    // Name is read as an Integer here, not a String, so callers must not treat it as text.
    Dataholder theData = mInternal.getProperty(ii_Name,  jj_Name, 0, "Name");
    return theData.getInteger();
  }

  /**
  * Setter for property Name
  *
  * @param   theNameZbArg "Name" property new value   */
  public void setName(Integer theNameZbArg) throws CacheException {
    // Name setter takes an Integer, mirroring getName rather than the String properties.
    Dataholder theData = new Dataholder(theNameZbArg);
    mInternal.setProperty(ii_Name,  jj_Name, kk_Name, 0, "Name", theData);
  }
  
  /**
   * Check property parent for validness
   * 
   * @param db
   *            database to work
   * @exception CacheException
   *                if it is not
   */
  public static void checkparentValid(Database db) throws CacheException {
    // parent is lowercase in the string to match the property name used by the accessors.
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
  }

  /**
   * Getter for property parent
   * 
   * @return parent value, or null if not set
   */
  public StorageSQLMapDefinition getparent() throws CacheException {

    // Object-valued read marked by the 1; the Dataholder carries a CacheObject rather than a
    // scalar.
    Dataholder theData = mInternal.getProperty(ii_parent, jj_parent, 1, "parent");
    CacheObject id = theData.getCacheObject();
    // Returns null when parent is unset; otherwise the proxy is cast to StorageSQLMapDefinition.
    return id == null ? null : (StorageSQLMapDefinition) id.newJavaInstance();
  }

  /**
   * Setter for property parent
   * 
   * @param theparentZbArg
   *            "parent" property new value
   */
  public void setparent(StorageSQLMapDefinition theparentZbArg) throws CacheException {
    Dataholder theData = new Dataholder(theparentZbArg);
    // The object flag 1 must agree with the getter's flag, or the value would be written and read
    // in different forms.
    mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", theData);
  }

  /**
   * Calls class method %BuildIndices.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_BuildIndices(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    // The trailing 0 is passed unchanged to every runClassMethod call in this class.
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", theArgs, 0);
    // parseStatus converts a failure status returned by the server into a CacheException.
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %BuildIndices.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_BuildIndices(Database db, SList lockincrement) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(lockincrement) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %CheckUnique.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_CheckUnique(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %CheckUnique.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_CheckUnique(Database db, SList lockincrement) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(lockincrement) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %ClassName.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static String sys_ClassName(Database aDb, Boolean pFullname) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(pFullname) };
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%ClassName", theArgs, 0);
    // %ClassName returns a value, not a status, so it is read directly and parseStatus is not
    // called.
    return theStatus.getString();
  }

  /**
   * Calls class method %Delete.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_Delete(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %Delete.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_Delete(Database db, Oid id) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(id) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %Delete.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_Delete(Database db, Oid id, Integer arg2) throws CacheException {
    // arg2 is forwarded positionally as the second server argument.
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(id), new Dataholder(arg2) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %DeleteExtent.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_DeleteExtent(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    // An empty byreflist means no argument is returned by reference, so only the status at index 0
    // is read.
    int[] byreflist = new int[] {};
    Dataholder[] theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, theArgs, 0);
    db.parseStatus(theStatus[0]);
  }

  /**
   * Calls class method %DeleteExtent.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_DeleteExtent(Database db, Integer arg2) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(arg2) };
    int[] byreflist = new int[] {};
    Dataholder[] theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, theArgs, 0);
    db.parseStatus(theStatus[0]);
  }

  /**
   * Calls class method %DeleteExtent; the second argument is passed by reference.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_DeleteExtent(Database db, Integer arg2, StringHolder failedids) throws CacheException {
    // failedids.value is sent as the initial value of the by-reference argument.
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(arg2), Dataholder.create(failedids.value) };
    // The byreflist entries use 1-based positions in theArgs: 2 names failedids, not arg2.
    int[] byreflist = new int[] { 2 };
    Dataholder[] theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, theArgs, 0);
    // The status is parsed before failedids is updated, so a failed call throws and leaves the
    // holder unchanged.
    db.parseStatus(theStatus[0]);
    // Element 1 of the result holds the first by-reference output; element 0 is the status.
    failedids.set((String) (theStatus[1].getString()));
  }

  /**
   * Calls class method %DeleteExtent; the second and third arguments are passed by reference.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_DeleteExtent(Database db, Integer arg2, StringHolder failedids, StringHolder sc)
      throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(arg2), Dataholder.create(failedids.value),
        Dataholder.create(sc.value) };
    // Positions 2 and 3 come back as result elements 1 and 2, in the same order.
    int[] byreflist = new int[] { 2, 3 };
    Dataholder[] theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, theArgs, 0);
    // On a failure status neither holder is written, because the exception is thrown first.
    db.parseStatus(theStatus[0]);
    failedids.set((String) (theStatus[1].getString()));
    sc.set((String) (theStatus[2].getString()));
  }

  /**
   * Calls class method %DeleteId.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_DeleteId(Database db, String id) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(id) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %DeleteId.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_DeleteId(Database db, String id, Integer arg2) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(id), new Dataholder(arg2) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %Exists.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static Boolean sys_Exists(Database aDb, Oid id) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(id) };
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%Exists", theArgs, 0);
    // %Exists returns a boolean rather than a status, so no parseStatus call is made.
    return theStatus.getBoolean();
  }

  /**
   * Calls class method %ExistsId.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static Boolean sys_ExistsId(Database aDb, String id) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(id) };
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", theArgs, 0);
    return theStatus.getBoolean();
  }

  /**
   * Calls class method %GetParameter.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static String sys_GetParameter(Database aDb) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", theArgs, 0);
    return theStatus.getString();
  }

  /**
   * Calls class method %GetParameter.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static String sys_GetParameter(Database aDb, String parametername) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(parametername) };
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", theArgs, 0);
    return theStatus.getString();
  }

  /**
   * Calls class method %IsA.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static Integer sys_IsA(Database aDb, String classname) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(classname) };
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%IsA", theArgs, 0);
    // %IsA returns an Integer and is read without status parsing.
    return theStatus.getInteger();
  }

  /**
   * Calls class method %KillExtent.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_KillExtent(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %PackageName.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static String sys_PackageName(Database aDb) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = aDb.runClassMethod(CACHE_CLASS_NAME, "%PackageName", theArgs, 0);
    return theStatus.getString();
  }

  /**
   * Calls class method %PurgeIndices.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_PurgeIndices(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %PurgeIndices.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_PurgeIndices(Database db, SList lockincrement) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(lockincrement) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %SortBegin.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_SortBegin(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %SortBegin.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_SortBegin(Database db, SList pindices) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(pindices) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %SortBegin.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_SortBegin(Database db, SList pindices, Integer runlocation) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(pindices), new Dataholder(runlocation) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %SortEnd.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_SortEnd(Database db) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] {};
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %SortEnd.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_SortEnd(Database db, SList pindices) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(pindices) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * Calls class method %SortEnd.
   * 
   * @exception CacheException
   *                if occurs
   */
  public static void sys_SortEnd(Database db, SList indices, Integer runlocation) throws CacheException {
    Dataholder[] theArgs = new Dataholder[] { new Dataholder(indices), new Dataholder(runlocation) };
    Dataholder theStatus = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", theArgs, 0);
    db.parseStatus(theStatus);
  }

  /**
   * generated cacheObject constructor
   * 
   * @param instance [in] underlying CacheObject instance
   */
  public StorageSQLMapRowIdSpecDefinition(CacheObject instance) throws CacheException {
    // Wraps an existing server object; no new instance is created on the server.
    super(instance);
  }

  /**
   * constructor to create new instance of class in DB
   * 
   * @param db [in] Database instance to work with
   */
  public StorageSQLMapRowIdSpecDefinition(com.selberix.objects.Database db) throws CacheException {
    // Creates a new, unsaved server object; the Database must be a SysDatabase or the cast fails.
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }
  
  /**
   * The query name is the class name followed by _Extent. The two 0 arguments are passed to
   * CacheQuery unchanged.
   */
  static public CacheQuery query_Extent(Database aDb) throws CacheException {
    return new CacheQuery(aDb,
        "%Dictionary.StorageSQLMapRowIdSpecDefinition_Extent",0,0);
  }
  
}
