/*
 * Acts as a Java handle for the server-side class named by CACHE_CLASS_NAME, whose objects carry
 * the string properties Delimiter, Name, Node, Piece and RetrievalCode plus a parent reference.
 * Each instance wraps an inherited mInternal object, and its accessors address a property by its
 * name and by three static index numbers. Static methods either work through SysDatabase, for
 * opening, deleting and existence checks, or call the server class's methods by name through
 * db.runClassMethod, passing arguments as Dataholder arrays. Every static method casts its
 * Database to SysDatabase or calls the Database directly, so the caller supplies the connection
 * each time.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;

/**
 * Holds no property values in Java fields; every getter and setter goes through mInternal, so what
 * a getter returns depends on the state of that wrapped object.
 */
public class StorageSQLMapDataDefinition extends com.selberix.classes.Persistent
{


  
  /**
   * Used when a wrapped object already exists, so no new server object is created here.
   */
  public StorageSQLMapDataDefinition(com.selberix.cache.CacheObject obj) throws CacheException
  {
    super(obj);
  }

  
  public StorageSQLMapDataDefinition(Database db) throws CacheException
  {
    // Creates a fresh object of CACHE_CLASS_NAME on the server side; the cast throws
    // ClassCastException when db is not a SysDatabase.
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  
  public static RegisteredObject _open(Database db, Id id) throws CacheException
  {
    // Opens by the string form of the id and lets newJavaInstance pick the Java wrapper, which is
    // then cast to RegisteredObject.
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }

  
  public static RegisteredObject _open(Database db, Id id, int i) throws CacheException
  {
    // The extra int is handed unchanged to openCacheObject; its meaning is defined there.
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), i).newJavaInstance();
  }

  
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException
  {
    // An Oid is opened by its getData() value rather than by toString(), unlike the Id overloads.
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  
  public static RegisteredObject _open(Database db, Oid oid, int i) throws CacheException
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), i).newJavaInstance();
  }

  
  /**
   * Deletes through SysDatabase.deleteObject directly, not through the server's %Delete method
   * used by sys_Delete.
   */
  public static void delete(Database db, Id id) throws CacheException
  {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }

  
  public static void delete(Database db, Id id, int i) throws CacheException
  {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, i);
  }

  
  /**
   * Alias kept alongside delete; both paths end in SysDatabase.deleteObject.
   */
  public static void _deleteId(Database db, Id id) throws CacheException
  {
    delete(db, id);
  }

  
  public static void _deleteId(Database db, Id id, int i) throws CacheException
  {
    delete(db, id, i);
  }

  
  public static boolean exists(Database db, Id id) throws CacheException
  {
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }

  
  public static Boolean _existsId(Database db, Id id) throws CacheException
  {
    // Wraps the primitive result of exists in a Boolean object for callers that need the boxed
    // type.
    return new Boolean(exists(db, id));
  }

  public static String getCacheClassName()
  {
    return CACHE_CLASS_NAME;
  }

  public com.selberix.objects.reflect.CacheClass getCacheClass() throws CacheException
  {
    return mInternal.getCacheClass();
  }

  
  public static void checkAllFieldsValid(Database db) throws CacheException
  {
    // The class reference is loaded on first use and cached in storageSQLMapDataDefinitionClass;
    // if two threads race, both load the same Class, so the cached value is the same either way.
    checkAllFieldsValid(db, 
      CACHE_CLASS_NAME, 
      (storageSQLMapDataDefinitionClass == null) ? (storageSQLMapDataDefinitionClass = loadClass("com.selberix.classes.Dictionary.StorageSQLMapDataDefinition")) : storageSQLMapDataDefinitionClass);
  }

  
  public static boolean exists(Database db, Oid oid) throws CacheException
  {
    // Unlike the Id overload, the Oid check goes through the inherited three-argument exists
    // rather than SysDatabase.existsObject.
    return exists(db, oid, CACHE_CLASS_NAME);
  }

  
  public static void checkAllMethods(Database db) throws CacheException
  {
    checkAllMethods(db, 
      CACHE_CLASS_NAME, 
      (storageSQLMapDataDefinitionClass == null) ? (storageSQLMapDataDefinitionClass = loadClass("com.selberix.classes.Dictionary.StorageSQLMapDataDefinition")) : storageSQLMapDataDefinitionClass);
  }

  
  /**
   * Each property has an ii/jj/kk triple: getProperty receives ii and jj, setProperty receives ii,
   * jj and kk. For Delimiter ii and kk are both 3, but they need not match, as parent shows.
   */
  private static int ii_Delimiter = 3;

  
  private static int jj_Delimiter = 0;

  
  private static int kk_Delimiter = 3;

  public static void checkDelimiterValid(Database db) throws CacheException
  {
    // checkZobjValid is given the property name and its full index triple, so the three numbers
    // here must be kept in step with the getter and setter.
    checkZobjValid(db, CACHE_CLASS_NAME, "Delimiter", ii_Delimiter, jj_Delimiter, kk_Delimiter);
  }

  public String getDelimiter() throws CacheException
  { 
    // The literal 0 is the type flag used for every plain string property here; parent passes 1
    // instead and reads the result with getCacheObject rather than getString.
    return mInternal.getProperty(ii_Delimiter, jj_Delimiter, 
0, "Delimiter").getString();
  }

  public void setDelimiter(String value) throws CacheException
  { 
    // The value is wrapped in a Dataholder before being stored; the same pattern is used by every
    // setter in this class.
    Dataholder ival = new Dataholder(value);
    mInternal.setProperty(ii_Delimiter, jj_Delimiter, kk_Delimiter, 0, "Delimiter", ival);
  }

  
  private static int ii_Name = 4;

  
  private static int jj_Name = 0;

  
  private static int kk_Name = 4;

  /**
   * Same check as for Delimiter, with Name's triple 4, 0, 4.
   */
  public static void checkNameValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
  }

  public String getName() throws CacheException
  { 
    return mInternal.getProperty(ii_Name, jj_Name, 
0, "Name").getString();
  }

  public void setName(String value) throws CacheException
  { 
    Dataholder ival = new Dataholder(value);
    mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", ival);
  }

  
  private static int ii_Node = 5;

  
  private static int jj_Node = 0;

  
  private static int kk_Node = 5;

  /**
   * Same check, using Node's triple 5, 0, 5.
   */
  public static void checkNodeValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Node", ii_Node, jj_Node, kk_Node);
  }

  public String getNode() throws CacheException
  { 
    return mInternal.getProperty(ii_Node, jj_Node, 
0, "Node").getString();
  }

  public void setNode(String value) throws CacheException
  { 
    Dataholder ival = new Dataholder(value);
    mInternal.setProperty(ii_Node, jj_Node, kk_Node, 0, "Node", ival);
  }

  
  private static int ii_Piece = 6;

  
  private static int jj_Piece = 0;

  
  private static int kk_Piece = 6;

  /**
   * Same check, using Piece's triple 6, 0, 6.
   */
  public static void checkPieceValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Piece", ii_Piece, jj_Piece, kk_Piece);
  }

  public String getPiece() throws CacheException
  { 
    return mInternal.getProperty(ii_Piece, jj_Piece, 
0, "Piece").getString();
  }

  public void setPiece(String value) throws CacheException
  { 
    Dataholder ival = new Dataholder(value);
    mInternal.setProperty(ii_Piece, jj_Piece, kk_Piece, 0, "Piece", ival);
  }

  
  private static int ii_RetrievalCode = 7;

  
  private static int jj_RetrievalCode = 0;

  
  private static int kk_RetrievalCode = 7;

  /**
   * Same check, using RetrievalCode's triple 7, 0, 7.
   */
  public static void checkRetrievalCodeValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "RetrievalCode", ii_RetrievalCode, jj_RetrievalCode, kk_RetrievalCode);
  }

  public String getRetrievalCode() throws CacheException
  { 
    return mInternal.getProperty(ii_RetrievalCode, jj_RetrievalCode, 
0, "RetrievalCode").getString();
  }

  public void setRetrievalCode(String value) throws CacheException
  { 
    Dataholder ival = new Dataholder(value);
    mInternal.setProperty(ii_RetrievalCode, jj_RetrievalCode, kk_RetrievalCode, 0, "RetrievalCode", ival);
  }

  
  /**
   * Here ii is 9 while kk is 8, so the get side uses 9 and 0 and the set side uses 9, 0 and 8;
   * changing one number without the others breaks either reads, writes or checkparentValid.
   */
  private static int ii_parent = 9;

  
  private static int jj_parent = 0;

  
  private static int kk_parent = 8;

  public static void checkparentValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
  }

  public com.selberix.classes.Dictionary.StorageSQLMapDefinition getparent() throws CacheException
  { 
    // Reads with type flag 1, so the value comes back as a wrapped object, not a string.
    com.selberix.cache.CacheObject obj = mInternal.getProperty(ii_parent, jj_parent, 
1, "parent").getCacheObject();
    // An unset reference yields a null object, and this returns null instead of calling
    // newJavaInstance on it.
    if (obj == null) return null;
    // The cast assumes the referenced object's Java wrapper is a StorageSQLMapDefinition; any
    // other type throws ClassCastException.
    return (com.selberix.classes.Dictionary.StorageSQLMapDefinition)obj.newJavaInstance();
  }

  public void setparent(com.selberix.classes.Dictionary.StorageSQLMapDefinition value) throws CacheException
  { 
    Dataholder ival = new Dataholder(value);
    // Stores the reference with the same flag 1 used by getparent, so the two must change
    // together.
    mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", ival);
  }

  public static void sys_BuildIndices(Database db) throws CacheException
  {
    // An empty array makes the server method run with no arguments.
    Dataholder _args[] = new Dataholder[0];
    
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", _args, 0);
    // The result is a status value, so it goes to db.parseStatus and nothing is returned to the
    // caller.
    db.parseStatus(ret);
  }

  public static void sys_BuildIndices(Database db, SList indexnames) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    // The list of index names is passed as one argument; the zero-argument overload passes none.
    _args[0] = new Dataholder(indexnames);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_CheckUnique(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_CheckUnique(Database db, SList indexnames) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(indexnames);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", _args, 0);
    db.parseStatus(ret);
  }

  public static String sys_ClassName(Database db, Boolean fullFormat) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(fullFormat);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", _args, 0);
    // The result here is a plain value, not a status, so it is returned as a string without
    // parseStatus.
    return ret.getString();
  }

  public static void sys_Delete(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_Delete(Database db, Oid oid) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    // The Oid is passed as the first argument; the three-argument overload adds concurrency as the
    // second.
    _args[0] = new Dataholder(oid);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException
  {
    Dataholder _args[] = new Dataholder[2];
    _args[0] = new Dataholder(oid);
    _args[1] = new Dataholder(concurrency);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_DeleteExtent(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    int _lv[] = new int[0];
    // This runClassMethod overload also takes _lv, the positions of arguments passed by reference;
    // an empty _lv means none, and ret[0] holds the method's own return value.
    Dataholder ret[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _lv, _args, 0);
    db.parseStatus(ret[0]);
  }

  public static void sys_DeleteExtent(Database db, Integer concurrency) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    int _lv[] = new int[0];
    _args[0] = new Dataholder(concurrency);
    Dataholder ret[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _lv, _args, 0);
    db.parseStatus(ret[0]);
  }

  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder SQLCODE) throws CacheException
  {
    Dataholder _args[] = new Dataholder[2];
    int _lv[] = new int[1];
    _args[0] = new Dataholder(concurrency);
    // Dataholder.create seeds the by-reference slot with the holder's current value so the server
    // sees it on entry.
    _args[1] = Dataholder.create(SQLCODE.value);
    // _lv entries count arguments from 1: _args[1] is position 2. With SQLCODE at position 2, its
    // updated value comes back in ret[1].
    _lv[0] = 2;
    Dataholder ret[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _lv, _args, 0);
    db.parseStatus(ret[0]);
    // Writes the server's output back into the caller's holder only after parseStatus has handled
    // ret[0].
    SQLCODE.set(ret[1].getString());
  }

  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder SQLCODE, StringHolder Message) throws CacheException
  {
    Dataholder _args[] = new Dataholder[3];
    int _lv[] = new int[2];
    _args[0] = new Dataholder(concurrency);
    _args[1] = Dataholder.create(SQLCODE.value);
    _lv[0] = 2;
    _args[2] = Dataholder.create(Message.value);
    // Both by-reference arguments are listed, so _lv is {2, 3} and the outputs arrive as ret[1]
    // for SQLCODE and ret[2] for Message.
    _lv[1] = 3;
    Dataholder ret[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", _lv, _args, 0);
    db.parseStatus(ret[0]);
    SQLCODE.set(ret[1].getString());
    Message.set(ret[2].getString());
  }

  public static void sys_DeleteId(Database db, String id) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(id);
    // The id is sent as a string, unlike delete, which passes an Id object to SysDatabase.
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException
  {
    Dataholder _args[] = new Dataholder[2];
    _args[0] = new Dataholder(id);
    _args[1] = new Dataholder(concurrency);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", _args, 0);
    db.parseStatus(ret);
  }

  public static Boolean sys_Exists(Database db, Oid oid) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(oid);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", _args, 0);
    // Existence is read straight from the result as a Boolean with no status check.
    return ret.getBoolean();
  }

  public static Boolean sys_ExistsId(Database db, String id) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(id);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", _args, 0);
    return ret.getBoolean();
  }

  public static String sys_GetParameter(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    // With no argument the server method runs with no parameter name; the overload below passes
    // one.
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", _args, 0);
    return ret.getString();
  }

  public static String sys_GetParameter(Database db, String paramName) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(paramName);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", _args, 0);
    return ret.getString();
  }

  public static Integer sys_IsA(Database db, String className) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(className);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", _args, 0);
    // The answer comes back as an Integer rather than a Boolean.
    return ret.getInteger();
  }

  public static void sys_KillExtent(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    // Runs the server's %KillExtent as a status-returning call, like the other no-argument sys_
    // methods.
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", _args, 0);
    db.parseStatus(ret);
  }

  public static String sys_PackageName(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", _args, 0);
    return ret.getString();
  }

  public static void sys_PurgeIndices(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_PurgeIndices(Database db, SList indexnames) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(indexnames);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_SortBegin(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    // The sort methods come in three arities; each extra Java parameter adds one argument in
    // order: index names, then index.
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_SortBegin(Database db, SList indexnames) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(indexnames);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_SortBegin(Database db, SList indexnames, Integer index) throws CacheException
  {
    Dataholder _args[] = new Dataholder[2];
    _args[0] = new Dataholder(indexnames);
    _args[1] = new Dataholder(index);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_SortEnd(Database db) throws CacheException
  {
    Dataholder _args[] = new Dataholder[0];
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_SortEnd(Database db, SList indexnames) throws CacheException
  {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(indexnames);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _args, 0);
    db.parseStatus(ret);
  }

  public static void sys_SortEnd(Database db, SList indexnames, Integer index) throws CacheException
  {
    Dataholder _args[] = new Dataholder[2];
    _args[0] = new Dataholder(indexnames);
    _args[1] = new Dataholder(index);
    Dataholder ret = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _args, 0);
    db.parseStatus(ret);
  }

  public static CacheQuery query_Extent(Database db) throws CacheException
  {
    // The query name is the class name plus a suffix, for example
    // "%Dictionary.StorageSQLMapDataDefinition_Extent"; the two zeros are passed to CacheQuery as
    // they stand.
    return new CacheQuery(db, CACHE_CLASS_NAME+"_Extent",0,0);
  }


  /**
   * Server class name used by every open, delete, exists, check and class-method call in this
   * class.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.StorageSQLMapDataDefinition";

  /**
   * Package-private cache for the Java class object; null until a check method first loads it.
   */
  static Class storageSQLMapDataDefinitionClass;

  static Class loadClass(final String className) 
  { 
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Turns the checked ClassNotFoundException into an Error, so the check methods need no
      // catch; only the message is carried over, not the exception itself.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
