/*
 * Wraps one server-side %Dictionary.XDataDefinition object so Java code can read and write its
 * Data, Description, Name, SchemaSpec, SequenceNumber and parent properties, and can call that
 * class's server methods. Instance accessors go through mInternal and address each property by the
 * Index, Sub and Pos numbers that the static block fills in. Static helpers cast the Database to
 * SysDatabase to open, delete or test objects by Id or Oid. The sys_ methods pack arguments into
 * Dataholder arrays, run the matching class method by name and hand any returned status to
 * db.parseStatus.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

public class XDataDefinition extends Persistent
{
  /**
   * Each property has three static ints: Index and Sub go to both getProperty and setProperty, and
   * Pos goes only to setProperty. All of them are assigned in the static block at the end of the
   * class, not here.
   */
  private static int DataIndex;

  private static int DataSub;

  private static int DataPos;

  private static int DescriptionIndex;

  private static int DescriptionSub;

  private static int DescriptionPos;

  private static int NameIndex;

  private static int NameSub;

  private static int NamePos;

  private static int SchemaSpecIndex;

  private static int SchemaSpecSub;

  private static int SchemaSpecPos;

  private static int SequenceNumberIndex;

  private static int SequenceNumberSub;

  private static int SequenceNumberPos;

  private static int parentIndex;

  private static int parentSub;

  private static int parentPos;

  /**
   * Wraps an existing CacheObject handle; nothing else is created or loaded.
   */
  public XDataDefinition(CacheObject obj) throws CacheException
  {
    super(obj);
  }

  /**
   * Creates a new object of the server class; db must be a SysDatabase, or the cast throws
   * ClassCastException.
   */
  public XDataDefinition(Database db) throws CacheException
  {
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Opens by Id using its string form; the instance made by newJavaInstance is returned only as a
   * RegisteredObject, so callers must cast it further themselves.
   */
  public static RegisteredObject _open(Database db, Id id) throws CacheException
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }

  /**
   * Same as the Id overload, with the concurrency value passed through unchanged.
   */
  public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
  }

  /**
   * The Oid overloads pass oid.getData() instead of a string.
   */
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
  }

  /**
   * Deletes directly through SysDatabase.deleteObject, unlike sys_Delete, which runs the server's
   * %Delete class method.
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
   * _deleteId and _existsId only forward to delete and exists.
   */
  public static void _deleteId(Database db, Id id) throws CacheException
  {
    delete(db, id);
  }

  public static void _deleteId(Database db, Id id, int concurrency) throws CacheException
  {
    delete(db, id, concurrency);
  }

  public static boolean exists(Database db, Id id) throws CacheException
  {
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }

  /**
   * Boxes the primitive result of exists.
   */
  public static Boolean _existsId(Database db, Id id) throws CacheException
  {
    return new Boolean(exists(db, id));
  }

  public static String getCacheClassName()
  {
    return CACHE_CLASS_NAME;
  }

  public CacheClass getCacheClass() throws CacheException
  {
    return mInternal.getCacheClass();
  }

  /**
   * The Class object is looked up by name on first use and stored in xDataDefinitionClass, so
   * later calls skip the lookup; checkAllMethods shares that same static field.
   */
  public static void checkAllFieldsValid(Database db)
    throws CacheException
  {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, xDataDefinitionClass == null ? (xDataDefinitionClass = classForName("com.selberix.classes.Dictionary.XDataDefinition")) : xDataDefinitionClass);
  }

  /**
   * Delegates to the inherited three-argument exists and supplies this class's server name.
   */
  public static boolean exists(Database db, Oid oid)
    throws CacheException
  {
    return exists(db, oid, CACHE_CLASS_NAME);
  }

  public static void checkAllMethods(Database db)
    throws CacheException
  {
    checkAllMethods(db, CACHE_CLASS_NAME, xDataDefinitionClass == null ? (xDataDefinitionClass = classForName("com.selberix.classes.Dictionary.XDataDefinition")) : xDataDefinitionClass);
  }

  /**
   * Each check...Valid method passes the property name with its Index, Sub and Pos to the
   * inherited checkZobjValid; these must match the static block's values for the same property.
   */
  public static void checkDataValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Data", DataIndex, DataSub, DataPos);
  }

  /**
   * Data has no setter. It is read back as an object (flag 1), and its content is read through a
   * CacheReader built on that CacheObject.
   */
  public CacheReader getDataIn()
    throws CacheException
  {
    CacheObject lobj = this.mInternal.getProperty(DataIndex, DataSub, 1, "Data").getCacheObject();
    return this.mInternal.getDatabase().getReader(lobj);
  }

  /**
   * Fetches the same Data object as getDataIn but returns a writer on it, so writes go through the
   * stream and not through setProperty.
   */
  public CacheWriter getDataOut()
    throws CacheException
  {
    CacheObject lobj = this.mInternal.getProperty(DataIndex, DataSub, 1, "Data").getCacheObject();
    return this.mInternal.getDatabase().getWriter(lobj);
  }

  public static void checkDescriptionValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Description", DescriptionIndex, DescriptionSub, DescriptionPos);
  }

  /**
   * The fourth argument is 0 for literal properties read as strings or integers, and 1 for Data
   * and parent, which are read back as CacheObject.
   */
  public String getDescription()
    throws CacheException
  {
    return this.mInternal.getProperty(DescriptionIndex, DescriptionSub, 0, "Description").getString();
  }

  /**
   * The value is wrapped in a Dataholder and sent with Pos as well as Index and Sub.
   */
  public void setDescription(String val)
    throws CacheException
  {
    Dataholder vobj = new Dataholder(val);
    this.mInternal.setProperty(DescriptionIndex, DescriptionSub, DescriptionPos, 0, "Description", vobj);
  }

  public static void checkNameValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", NameIndex, NameSub, NamePos);
  }

  public String getName()
    throws CacheException
  {
    return this.mInternal.getProperty(NameIndex, NameSub, 0, "Name").getString();
  }

  public void setName(String val)
    throws CacheException
  {
    Dataholder vobj = new Dataholder(val);
    this.mInternal.setProperty(NameIndex, NameSub, NamePos, 0, "Name", vobj);
  }

  public static void checkSchemaSpecValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SchemaSpec", SchemaSpecIndex, SchemaSpecSub, SchemaSpecPos);
  }

  public String getSchemaSpec()
    throws CacheException
  {
    return this.mInternal.getProperty(SchemaSpecIndex, SchemaSpecSub, 0, "SchemaSpec").getString();
  }

  public void setSchemaSpec(String val)
    throws CacheException
  {
    Dataholder vobj = new Dataholder(val);
    this.mInternal.setProperty(SchemaSpecIndex, SchemaSpecSub, SchemaSpecPos, 0, "SchemaSpec", vobj);
  }

  public static void checkSequenceNumberValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", SequenceNumberIndex, SequenceNumberSub, SequenceNumberPos);
  }

  /**
   * Returns the boxed Integer from getInteger; the matching setter also takes an Integer.
   */
  public Integer getSequenceNumber()
    throws CacheException
  {
    return this.mInternal.getProperty(SequenceNumberIndex, SequenceNumberSub, 0, "SequenceNumber").getInteger();
  }

  public void setSequenceNumber(Integer val)
    throws CacheException
  {
    Dataholder vobj = new Dataholder(val);
    this.mInternal.setProperty(SequenceNumberIndex, SequenceNumberSub, SequenceNumberPos, 0, "SequenceNumber", vobj);
  }

  public static void checkparentValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIndex, parentSub, parentPos);
  }

  /**
   * Returns null when the stored reference holds no object. Otherwise the wrapper made by
   * newJavaInstance is cast to ClassDefinition, and the cast throws ClassCastException if the
   * wrapper is some other type.
   */
  public ClassDefinition getparent()
    throws CacheException
  {
    CacheObject lobj = this.mInternal.getProperty(parentIndex, parentSub, 1, "parent").getCacheObject();
    if (lobj == null) return null;
    return (ClassDefinition)lobj.newJavaInstance();
  }

  /**
   * Sends the ClassDefinition wrapper itself in a Dataholder, with the object flag 1.
   */
  public void setparent(ClassDefinition val)
    throws CacheException
  {
    Dataholder vobj = new Dataholder(val);
    this.mInternal.setProperty(parentIndex, parentSub, parentPos, 1, "parent", vobj);
  }

  /**
   * The sys_ methods share one pattern: one Dataholder per argument in server order, a call by
   * method name, then either parseStatus on the returned status or a typed read of the result.
   * Overloads differ only in how many trailing arguments they pass.
   */
  public static void sys_BuildIndices(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0);
    db.parseStatus(status);
  }

  public static void sys_BuildIndices(Database db, SList list_0)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(list_0);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0);
    db.parseStatus(status);
  }

  public static void sys_CheckUnique(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0);
    db.parseStatus(status);
  }

  public static void sys_CheckUnique(Database db, SList list_0)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(list_0);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0);
    db.parseStatus(status);
  }

  /**
   * The result is read as a string and not treated as a status, so parseStatus is not called.
   */
  public static String sys_ClassName(Database db, Boolean quote)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(quote);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", params, 0);
    return result.getString();
  }

  /**
   * With no arguments the server method runs with its own defaults; the overloads below add the
   * oid and then the concurrency.
   */
  public static void sys_Delete(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0);
    db.parseStatus(status);
  }

  public static void sys_Delete(Database db, Oid oid)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(oid);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0);
    db.parseStatus(status);
  }

  public static void sys_Delete(Database db, Oid oid, Integer concurrency)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[2];
    params[0] = new Dataholder(oid);
    params[1] = new Dataholder(concurrency);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0);
    db.parseStatus(status);
  }

  /**
   * This runClassMethod overload takes a paramspec array and returns an array whose first element
   * is the status. An empty paramspec means no argument comes back by reference.
   */
  public static void sys_DeleteExtent(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    int[] paramspec = new int[0];
    Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", paramspec, params, 0);
    db.parseStatus(result[0]);
  }

  public static void sys_DeleteExtent(Database db, Integer concurrency)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    int[] paramspec = new int[0];
    params[0] = new Dataholder(concurrency);
    Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", paramspec, params, 0);
    db.parseStatus(result[0]);
  }

  /**
   * paramspec[0] = 2 marks the second argument, params[1], as passed by reference, so positions
   * count from 1. The server's new value comes back in result[1] and is copied into i__qcount; the
   * holder must not be null, because its value is read first.
   */
  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder i__qcount)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[2];
    int[] paramspec = new int[1];
    params[0] = new Dataholder(concurrency);
    params[1] = Dataholder.create(i__qcount.value);
    paramspec[0] = 2;
    Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", paramspec, params, 0);
    db.parseStatus(result[0]);
    i__qcount.set(result[1].getString());
  }

  /**
   * Trace: params = {concurrency, qcount, qdel} and paramspec = {2, 3}. result[0] is the status,
   * result[1] goes to i__qcount and result[2] to i__qdel, in paramspec order. The holders are
   * updated only after parseStatus returns.
   */
  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder i__qcount, StringHolder i__qdel)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[3];
    int[] paramspec = new int[2];
    params[0] = new Dataholder(concurrency);
    params[1] = Dataholder.create(i__qcount.value);
    paramspec[0] = 2;
    params[2] = Dataholder.create(i__qdel.value);
    paramspec[1] = 3;
    Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", paramspec, params, 0);
    db.parseStatus(result[0]);
    i__qcount.set(result[1].getString());
    i__qdel.set(result[2].getString());
  }

  /**
   * Takes the id as a plain string, whereas delete takes an Id object.
   */
  public static void sys_DeleteId(Database db, String id)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(id);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0);
    db.parseStatus(status);
  }

  public static void sys_DeleteId(Database db, String id, Integer concurrency)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[2];
    params[0] = new Dataholder(id);
    params[1] = new Dataholder(concurrency);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0);
    db.parseStatus(status);
  }

  public static Boolean sys_Exists(Database db, Oid oid)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(oid);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", params, 0);
    return result.getBoolean();
  }

  /**
   * Runs the server's %ExistsId and reads a Boolean, unlike exists, which asks SysDatabase and
   * returns a primitive.
   */
  public static Boolean sys_ExistsId(Database db, String id)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(id);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", params, 0);
    return result.getBoolean();
  }

  public static String sys_GetParameter(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0);
    return result.getString();
  }

  public static String sys_GetParameter(Database db, String param)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(param);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0);
    return result.getString();
  }

  /**
   * The server's answer is returned as an Integer rather than a Boolean.
   */
  public static Integer sys_IsA(Database db, String c)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(c);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", params, 0);
    return result.getInteger();
  }

  /**
   * Takes no arguments and passes the returned status straight to parseStatus.
   */
  public static void sys_KillExtent(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", params, 0);
    db.parseStatus(status);
  }

  public static String sys_PackageName(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", params, 0);
    return result.getString();
  }

  public static void sys_PurgeIndices(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0);
    db.parseStatus(status);
  }

  public static void sys_PurgeIndices(Database db, SList list_0)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(list_0);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0);
    db.parseStatus(status);
  }

  public static void sys_SortBegin(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0);
    db.parseStatus(status);
  }

  /**
   * The list is wrapped as a single Dataholder; the next overload adds the flags value after it in
   * the same order.
   */
  public static void sys_SortBegin(Database db, SList list_0)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(list_0);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0);
    db.parseStatus(status);
  }

  public static void sys_SortBegin(Database db, SList list_0, Integer flags)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[2];
    params[0] = new Dataholder(list_0);
    params[1] = new Dataholder(flags);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0);
    db.parseStatus(status);
  }

  public static void sys_SortEnd(Database db)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[0];
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0);
    db.parseStatus(status);
  }

  public static void sys_SortEnd(Database db, SList list_0)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[1];
    params[0] = new Dataholder(list_0);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0);
    db.parseStatus(status);
  }

  /**
   * The commit value is forwarded unchanged as the second argument.
   */
  public static void sys_SortEnd(Database db, SList list_0, Integer commit)
    throws CacheException
  {
    Dataholder[] params = new Dataholder[2];
    params[0] = new Dataholder(list_0);
    params[1] = new Dataholder(commit);
    Dataholder status = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0);
    db.parseStatus(status);
  }

  /**
   * Query names are the class name, an underscore and the query name; Extent is built with both
   * trailing numbers zero.
   */
  public static CacheQuery query_Extent(Database db)
    throws CacheException
  {
    return new CacheQuery(db, "%Dictionary.XDataDefinition_Extent", 0, 0);
  }

  /**
   * Differs from query_Extent only in the query name and the two numbers passed to CacheQuery as
   * given.
   */
  public static CacheQuery query_Summary(Database db)
    throws CacheException
  {
    return new CacheQuery(db, "%Dictionary.XDataDefinition_Summary", 1, 2);
  }

  /**
   * Server class name used by every call above; it is assigned in textual order before the static
   * block runs.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.XDataDefinition";

  /**
   * Reflected Class of this wrapper, filled lazily by checkAllFieldsValid or checkAllMethods.
   */
  static Class xDataDefinitionClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so callers need no catch.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException x)
    {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  /**
   * Index and Pos do not move together (parent has Index 10 but Pos 8), so each must be kept as
   * its own value when a property is added or moved.
   */
  static
  {
    DataIndex = 4;
    DataSub = 0;
    DataPos = 3;

    DescriptionIndex = 5;
    DescriptionSub = 0;
    DescriptionPos = 4;

    NameIndex = 6;
    NameSub = 0;
    NamePos = 5;

    SchemaSpecIndex = 7;
    SchemaSpecSub = 0;
    SchemaSpecPos = 6;

    SequenceNumberIndex = 8;
    SequenceNumberSub = 0;
    SequenceNumberPos = 7;

    parentIndex = 10;
    parentSub = 0;
    parentPos = 8;
  }
}
