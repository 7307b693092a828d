/*
 * Exposes one server-side dictionary class, named by CACHE_CLASS_NAME, as a Java proxy whose
 * property reads and writes all go through the CacheObject field mInternal inherited from
 * Persistent. Instances come either from the constructors, which create a new server object, or
 * from the static _open overloads, which open an existing one by id. Each getter and setter
 * addresses its property by a fixed index, sub-index and limit triple held in the static fields.
 * The static delete, exists and check methods work on the Database directly, without an instance,
 * by casting it to SysDatabase. The sys_ methods forward to the server class method of the same
 * name through db.runClassMethod: they pack arguments into Dataholder arrays, then either return
 * the unwrapped result or pass a status to db.parseStatus.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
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
import com.selberix.objects.reflect.CacheClass;

/**
 * Holds no property values in Java fields. Each accessor reads or writes through mInternal at the
 * time of the call, and the static fields below are shared by every instance.
 */
public class StorageSQLMapDefinition extends com.selberix.classes.Persistent
{
   /**
    * Server class name used by every open, delete, exists, check and class-method call here.
    * query_Extent and the loadClass call sites write related names out literally, so a rename must
    * touch those strings too.
    */
   private static String CACHE_CLASS_NAME = "%Dictionary.StorageSQLMapDefinition";

   /**
    * Each property has an Index, SubIndex and Limit triple. Getters pass Index and SubIndex,
    * setters add Limit, and the checkXValid methods pass all three. Index values skip 6, 12, 16
    * and 19, while Limit values run from 3 through 16 without gaps, so one cannot be computed from
    * the other: Condition is index 3 with limit 3, but Data is index 7 with limit 6. Every
    * SubIndex is 0.
    */
   private static int conditionIndex = 3;
   private static int conditionSubIndex = 0;
   private static int conditionLimit = 3;
   private static int conditionFieldsIndex = 4;
   private static int conditionFieldsSubIndex = 0;
   private static int conditionFieldsLimit = 4;
   private static int conditionalWithHostVarsIndex = 5;
   private static int conditionalWithHostVarsSubIndex = 0;
   private static int conditionalWithHostVarsLimit = 5;
   private static int dataIndex = 7;
   private static int dataSubIndex = 0;
   private static int dataLimit = 6;
   private static int globalIndex = 8;
   private static int globalSubIndex = 0;
   private static int globalLimit = 7;
   private static int nameIndex = 9;
   private static int nameSubIndex = 0;
   private static int nameLimit = 8;
   private static int populationPctIndex = 10;
   private static int populationPctSubIndex = 0;
   private static int populationPctLimit = 9;
   private static int populationTypeIndex = 11;
   private static int populationTypeSubIndex = 0;
   private static int populationTypeLimit = 10;
   private static int rowIdSpecsIndex = 13;
   private static int rowIdSpecsSubIndex = 0;
   private static int rowIdSpecsLimit = 11;
   private static int rowReferenceIndex = 14;
   private static int rowReferenceSubIndex = 0;
   private static int rowReferenceLimit = 12;
   private static int structureIndex = 15;
   private static int structureSubIndex = 0;
   private static int structureLimit = 13;
   private static int subscriptsIndex = 17;
   private static int subscriptsSubIndex = 0;
   private static int subscriptsLimit = 14;
   private static int typeIndex = 18;
   private static int typeSubIndex = 0;
   private static int typeLimit = 15;
   /**
    * parent is the only object-valued property typed as StorageDefinition rather than
    * RelationshipObject; its triple is index 20, sub-index 0, limit 16.
    */
   private static int parentIndex = 20;
   private static int parentSubIndex = 0;
   private static int parentLimit = 16;

   /**
    * Hands an existing server object handle to the Persistent constructor; every accessor below
    * then works on it through the inherited mInternal field.
    */
   public StorageSQLMapDefinition(CacheObject mInternal)
      throws CacheException
   {
      super(mInternal);
   }

   /**
    * Asks the database for a new server object of CACHE_CLASS_NAME and wraps it. db must be a
    * SysDatabase, or the cast throws ClassCastException.
    */
   public StorageSQLMapDefinition(Database db)
      throws CacheException
   {
      this(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
   }

   /**
    * Opens the stored object whose id is oid.toString() and asks the server handle for its Java
    * proxy through newJavaInstance. The result is typed as RegisteredObject, so callers cast it
    * back to StorageSQLMapDefinition themselves.
    */
   public static RegisteredObject _open(Database db, Id oid)
      throws CacheException
   {
      return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.toString()).newJavaInstance());
   }

   /**
    * Same as the two-argument form, but forwards the concurrency value unchanged to
    * openCacheObject.
    */
   public static RegisteredObject _open(Database db, Id oid, int concurrency)
      throws CacheException
   {
      return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.toString(), concurrency).newJavaInstance());
   }

   /**
    * The Oid overloads pass oid.getData() instead of a string form of the id; otherwise they
    * behave like the Id overloads above.
    */
   public static RegisteredObject _open(Database db, Oid oid)
      throws CacheException
   {
      return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance());
   }

   public static RegisteredObject _open(Database db, Oid oid, int concurrency)
      throws CacheException
   {
      return (RegisteredObject)(((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance());
   }

   /**
    * Deletes by id without opening the object, so no instance of this class is needed.
    */
   public static void delete(Database db, Id id)
      throws CacheException
   {
      ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
   }

   /**
    * Concurrency variant; the value goes unchanged to deleteObject.
    */
   public static void delete(Database db, Id id, int concurrency)
      throws CacheException
   {
      ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
   }

   /**
    * Underscore-prefixed aliases that delegate to delete, giving the same outcome and exceptions.
    */
   public static void _deleteId(Database db, Id id)
      throws CacheException
   {
      StorageSQLMapDefinition.delete(db, id);
   }

   public static void _deleteId(Database db, Id id, int concurrency)
      throws CacheException
   {
      StorageSQLMapDefinition.delete(db, id, concurrency);
   }

   /**
    * Asks the database whether an object of this class exists under id, again by casting db to
    * SysDatabase.
    */
   public static boolean exists(Database db, Id id)
      throws CacheException
   {
      return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
   }

   /**
    * Boxes the primitive result of exists into a Boolean, so the return value is never null.
    */
   public static Boolean _existsId(Database db, Id id)
      throws CacheException
   {
      return new Boolean(StorageSQLMapDefinition.exists(db, id));
   }

   /**
    * Static accessor for the server class name, usable without an instance or a Database.
    */
   public static String getCacheClassName()
   {
      return CACHE_CLASS_NAME;
   }

   /**
    * Gets class metadata from the wrapped server object rather than looking it up by name, so it
    * needs an instance.
    */
   public CacheClass getCacheClass()
      throws CacheException
   {
      return mInternal.getCacheClass();
   }

   /**
    * On first use, the assignment inside the conditional loads the Java class into
    * classStorageSQLMapDefinition; later calls reuse it. The class is passed with the server class
    * name to the inherited checkAllFieldsValid. If the class cannot be found, loadClass throws
    * NoClassDefFoundError.
    */
   public static void checkAllFieldsValid(Database db)
      throws CacheException
   {
      checkAllFieldsValid(db, CACHE_CLASS_NAME, (classStorageSQLMapDefinition == null) ? (classStorageSQLMapDefinition = loadClass("com.selberix.classes.Dictionary.StorageSQLMapDefinition")) : classStorageSQLMapDefinition);
   }

   /**
    * Oid variant that delegates to the inherited three-argument exists with this class's name.
    */
   public static boolean exists(Database db, Oid oid)
      throws CacheException
   {
      return exists(db,  oid, CACHE_CLASS_NAME);
   }

   /**
    * Fills the lazily loaded class field the same way as checkAllFieldsValid and hands it to the
    * inherited checkAllMethods.
    */
   public static void checkAllMethods(Database db)
      throws CacheException
   {
      checkAllMethods(db, CACHE_CLASS_NAME, (classStorageSQLMapDefinition == null) ? (classStorageSQLMapDefinition = loadClass("com.selberix.classes.Dictionary.StorageSQLMapDefinition")) : classStorageSQLMapDefinition);
   }

   /**
    * Each checkXValid passes one property's name string and its full triple to the inherited
    * checkZobjValid, using the same name string as that property's getter and setter.
    */
   public static void checkConditionValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Condition", conditionIndex, conditionSubIndex, conditionLimit);
   }

   /**
    * String getters read the slot at (Index, SubIndex) with flag 0, passing the property name
    * alongside, and convert the result with getString.
    */
   public String getCondition()
      throws CacheException
   {
      return mInternal.getProperty(conditionIndex,  conditionSubIndex,  0, "Condition").getString();
   }

   /**
    * Setters wrap the argument in a Dataholder and write it with the property's Limit added.
    * Scalar properties pass flag 0, and object properties pass 1.
    */
   public void setCondition(String Condition)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Condition);
      mInternal.setProperty(conditionIndex, conditionSubIndex, conditionLimit, 0, "Condition", pValue);
   }

   public static void checkConditionFieldsValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "ConditionFields", conditionFieldsIndex, conditionFieldsSubIndex, conditionFieldsLimit);
   }

   public String getConditionFields()
      throws CacheException
   {
      return mInternal.getProperty(conditionFieldsIndex,  conditionFieldsSubIndex,  0, "ConditionFields").getString();
   }

   public void setConditionFields(String ConditionFields)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(ConditionFields);
      mInternal.setProperty(conditionFieldsIndex, conditionFieldsSubIndex, conditionFieldsLimit, 0, "ConditionFields", pValue);
   }

   public static void checkConditionalWithHostVarsValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "ConditionalWithHostVars", conditionalWithHostVarsIndex, conditionalWithHostVarsSubIndex, conditionalWithHostVarsLimit);
   }

   /**
    * The only Boolean-valued property. Its value comes back through getBoolean and is returned as
    * a boxed Boolean.
    */
   public Boolean getConditionalWithHostVars()
      throws CacheException
   {
      return mInternal.getProperty(conditionalWithHostVarsIndex,  conditionalWithHostVarsSubIndex,  0, "ConditionalWithHostVars").getBoolean();
   }

   public void setConditionalWithHostVars(Boolean ConditionalWithHostVars)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(ConditionalWithHostVars);
      mInternal.setProperty(conditionalWithHostVarsIndex, conditionalWithHostVarsSubIndex, conditionalWithHostVarsLimit, 0, "ConditionalWithHostVars", pValue);
   }

   public static void checkDataValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Data", dataIndex, dataSubIndex, dataLimit);
   }

   public com.selberix.classes.RelationshipObject getData()
      throws CacheException
   {
      // Flag 1 is passed for the four properties read as objects (Data, RowIdSpecs, Subscripts,
      // parent) and 0 for every string or boolean one; getCacheObject then yields the raw server
      // handle.
      CacheObject oRef = mInternal.getProperty(dataIndex,  dataSubIndex,  1, "Data").getCacheObject();
      
      // An empty reference gives a null handle, which maps to null rather than a proxy. Otherwise
      // newJavaInstance builds the Java wrapper and the cast fixes its type.
      return (oRef == null) ? null : ((com.selberix.classes.RelationshipObject)oRef.newJavaInstance());
   }

   /**
    * Passes the Java proxy itself to Dataholder and writes with flag 1, matching the flag getData
    * reads with.
    */
   public void setData(com.selberix.classes.RelationshipObject Data)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Data);
      mInternal.setProperty(dataIndex, dataSubIndex, dataLimit, 1, "Data", pValue);
   }

   public static void checkGlobalValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Global", globalIndex, globalSubIndex, globalLimit);
   }

   public String getGlobal()
      throws CacheException
   {
      return mInternal.getProperty(globalIndex,  globalSubIndex,  0, "Global").getString();
   }

   public void setGlobal(String Global)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Global);
      mInternal.setProperty(globalIndex, globalSubIndex, globalLimit, 0, "Global", pValue);
   }

   public static void checkNameValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameIndex, nameSubIndex, nameLimit);
   }

   public String getName()
      throws CacheException
   {
      return mInternal.getProperty(nameIndex,  nameSubIndex,  0, "Name").getString();
   }

   public void setName(String Name)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Name);
      mInternal.setProperty(nameIndex, nameSubIndex, nameLimit, 0, "Name", pValue);
   }

   public static void checkPopulationPctValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "PopulationPct", populationPctIndex, populationPctSubIndex, populationPctLimit);
   }

   /**
    * PopulationPct is stored and returned as a String, not a number, so callers parse it
    * themselves.
    */
   public String getPopulationPct()
      throws CacheException
   {
      return mInternal.getProperty(populationPctIndex,  populationPctSubIndex,  0, "PopulationPct").getString();
   }

   public void setPopulationPct(String PopulationPct)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(PopulationPct);
      mInternal.setProperty(populationPctIndex, populationPctSubIndex, populationPctLimit, 0, "PopulationPct", pValue);
   }

   public static void checkPopulationTypeValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "PopulationType", populationTypeIndex, populationTypeSubIndex, populationTypeLimit);
   }

   public String getPopulationType()
      throws CacheException
   {
      return mInternal.getProperty(populationTypeIndex,  populationTypeSubIndex,  0, "PopulationType").getString();
   }

   public void setPopulationType(String PopulationType)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(PopulationType);
      mInternal.setProperty(populationTypeIndex, populationTypeSubIndex, populationTypeLimit, 0, "PopulationType", pValue);
   }

   public static void checkRowIdSpecsValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "RowIdSpecs", rowIdSpecsIndex, rowIdSpecsSubIndex, rowIdSpecsLimit);
   }

   /**
    * Follows the same null-or-proxy pattern as getData, using the RowIdSpecs triple.
    */
   public com.selberix.classes.RelationshipObject getRowIdSpecs()
      throws CacheException
   {
      CacheObject oRef = mInternal.getProperty(rowIdSpecsIndex,  rowIdSpecsSubIndex,  1, "RowIdSpecs").getCacheObject();
      
      return (oRef == null) ? null : ((com.selberix.classes.RelationshipObject)oRef.newJavaInstance());
   }

   public void setRowIdSpecs(com.selberix.classes.RelationshipObject RowIdSpecs)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(RowIdSpecs);
      mInternal.setProperty(rowIdSpecsIndex, rowIdSpecsSubIndex, rowIdSpecsLimit, 1, "RowIdSpecs", pValue);
   }

   public static void checkRowReferenceValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "RowReference", rowReferenceIndex, rowReferenceSubIndex, rowReferenceLimit);
   }

   public String getRowReference()
      throws CacheException
   {
      return mInternal.getProperty(rowReferenceIndex,  rowReferenceSubIndex,  0, "RowReference").getString();
   }

   public void setRowReference(String RowReference)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(RowReference);
      mInternal.setProperty(rowReferenceIndex, rowReferenceSubIndex, rowReferenceLimit, 0, "RowReference", pValue);
   }

   public static void checkStructureValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Structure", structureIndex, structureSubIndex, structureLimit);
   }

   public String getStructure()
      throws CacheException
   {
      return mInternal.getProperty(structureIndex,  structureSubIndex,  0, "Structure").getString();
   }

   public void setStructure(String Structure)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Structure);
      mInternal.setProperty(structureIndex, structureSubIndex, structureLimit, 0, "Structure", pValue);
   }

   public static void checkSubscriptsValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Subscripts", subscriptsIndex, subscriptsSubIndex, subscriptsLimit);
   }

   /**
    * Follows the same null-or-proxy pattern as getData, using the Subscripts triple.
    */
   public com.selberix.classes.RelationshipObject getSubscripts()
      throws CacheException
   {
      CacheObject oRef = mInternal.getProperty(subscriptsIndex,  subscriptsSubIndex,  1, "Subscripts").getCacheObject();
      
      return (oRef == null) ? null : ((com.selberix.classes.RelationshipObject)oRef.newJavaInstance());
   }

   public void setSubscripts(com.selberix.classes.RelationshipObject Subscripts)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Subscripts);
      mInternal.setProperty(subscriptsIndex, subscriptsSubIndex, subscriptsLimit, 1, "Subscripts", pValue);
   }

   public static void checkTypeValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "Type", typeIndex, typeSubIndex, typeLimit);
   }

   public String getType()
      throws CacheException
   {
      return mInternal.getProperty(typeIndex,  typeSubIndex,  0, "Type").getString();
   }

   public void setType(String Type)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(Type);
      mInternal.setProperty(typeIndex, typeSubIndex, typeLimit, 0, "Type", pValue);
   }

   public static void checkparentValid(Database db)
      throws CacheException
   {
      checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIndex, parentSubIndex, parentLimit);
   }

   /**
    * Returns the owning StorageDefinition proxy, or null when the reference is empty. The property
    * name passed is the lower-case string "parent", unlike the capitalized names of the other
    * properties.
    */
   public com.selberix.classes.Dictionary.StorageDefinition getparent()
      throws CacheException
   {
      CacheObject oRef = mInternal.getProperty(parentIndex,  parentSubIndex,  1, "parent").getCacheObject();
      
      return (oRef == null) ? null : ((com.selberix.classes.Dictionary.StorageDefinition)oRef.newJavaInstance());
   }

   /**
    * Writes the owner reference with flag 1 and limit 16.
    */
   public void setparent(com.selberix.classes.Dictionary.StorageDefinition parent)
      throws CacheException
   {
      Dataholder pValue = new Dataholder(parent);
      mInternal.setProperty(parentIndex, parentSubIndex, parentLimit, 1, "parent", pValue);
   }


   /**
    * The sys_ methods run server class methods without an instance. Arguments go into a Dataholder
    * array in the server's parameter order, runClassMethod is called with a trailing 0, and the
    * reply is either converted or handed to db.parseStatus. This zero-argument form sends an empty
    * array.
    */
   public static void sys_BuildIndices(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0);
      db.parseStatus(returnValue);
   }

   /**
    * Passes the index list as the single argument; the SList overloads of CheckUnique,
    * PurgeIndices, SortBegin and SortEnd follow the same pattern.
    */
   public static void sys_BuildIndices(Database db, SList pIndexList)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pIndexList);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_CheckUnique(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_CheckUnique(Database db, SList pIndexList)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pIndexList);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", params, 0);
      db.parseStatus(returnValue);
   }

   /**
    * Returns the server's class-name result as a String. pFullName is forwarded as given, wrapped
    * in a Dataholder.
    */
   public static String sys_ClassName(Database db, Boolean pFullName)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pFullName);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", params, 0);
      return returnValue.getString();
   }

   /**
    * Calls %Delete with no arguments. The overloads below add the oid and then the concurrency
    * value, in that order.
    */
   public static void sys_Delete(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_Delete(Database db, Oid pOid)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pOid);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_Delete(Database db, Oid pOid, Integer pConcurrency)
         throws CacheException
{
      Dataholder[] params = new Dataholder[2];
      params[0] = new Dataholder(pOid);
      params[1] = new Dataholder(pConcurrency);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", params, 0);
      db.parseStatus(returnValue);
   }

   /**
    * Uses the by-reference form of runClassMethod, which returns an array whose element 0 is the
    * status. An empty pByRefParam tells it that no parameters come back by reference.
    */
   public static void sys_DeleteExtent(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      int[] pByRefParam = new int[0];
      Dataholder[] returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", pByRefParam, params, 0);
      db.parseStatus(returnValue[0]);
   }

   /**
    * The concurrency value is the only argument and is passed by value, so pByRefParam stays
    * empty.
    */
   public static void sys_DeleteExtent(Database db, Integer pConcurrency)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      int[] pByRefParam = new int[0];
      params[0] = new Dataholder(pConcurrency);
      Dataholder[] returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", pByRefParam, params, 0);
      db.parseStatus(returnValue[0]);
   }

   /**
    * pByRefParam lists which positions in params come back by reference, counted from one: the 2
    * here means params[1], the count. After the call, returnValue[0] holds the status and
    * returnValue[1] the new count, which is copied into pCount. pCount.value is read before the
    * call, so pCount itself must not be null.
    */
   public static void sys_DeleteExtent(Database db, Integer pConcurrency, StringHolder pCount)
         throws CacheException
{
      Dataholder[] params = new Dataholder[2];
      int[] pByRefParam = new int[1];
      params[0] = new Dataholder(pConcurrency);
      params[1] = Dataholder.create(pCount.value);
      pByRefParam[0] = 2;
      Dataholder[] returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", pByRefParam, params, 0);
      db.parseStatus(returnValue[0]);
      pCount.set(returnValue[1].getString());
   }

   /**
    * Extends the previous overload with pFailed at position 3. params has length 3 and pByRefParam
    * is {2, 3}, so the reply maps returnValue[1] to pCount and returnValue[2] to pFailed, in that
    * order. If parseStatus throws, neither holder is updated.
    */
   public static void sys_DeleteExtent(Database db, Integer pConcurrency, StringHolder pCount, StringHolder pFailed)
         throws CacheException
{
      Dataholder[] params = new Dataholder[3];
      int[] pByRefParam = new int[2];
      params[0] = new Dataholder(pConcurrency);
      params[1] = Dataholder.create(pCount.value);
      pByRefParam[0] = 2;
      params[2] = Dataholder.create(pFailed.value);
      pByRefParam[1] = 3;
      Dataholder[] returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", pByRefParam, params, 0);
      db.parseStatus(returnValue[0]);
      pCount.set(returnValue[1].getString());
      pFailed.set(returnValue[2].getString());
   }

   /**
    * Deletes by a string id rather than an Oid; the concurrency overload appends the concurrency
    * value as the second argument.
    */
   public static void sys_DeleteId(Database db, String pId)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pId);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_DeleteId(Database db, String pId, Integer pConcurrency)
         throws CacheException
{
      Dataholder[] params = new Dataholder[2];
      params[0] = new Dataholder(pId);
      params[1] = new Dataholder(pConcurrency);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", params, 0);
      db.parseStatus(returnValue);
   }

   /**
    * Returns the server's answer unwrapped through getBoolean instead of checking a status.
    */
   public static Boolean sys_Exists(Database db, Oid pOid)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pOid);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", params, 0);
      return returnValue.getBoolean();
   }

   /**
    * String-id counterpart of sys_Exists; it likewise returns the unwrapped Boolean.
    */
   public static Boolean sys_ExistsId(Database db, String pId)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pId);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", params, 0);
      return returnValue.getBoolean();
   }

   /**
    * Without a parameter name, the server call receives an empty array; the result is returned as
    * a String.
    */
   public static String sys_GetParameter(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0);
      return returnValue.getString();
   }

   public static String sys_GetParameter(Database db, String pParameterName)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pParameterName);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", params, 0);
      return returnValue.getString();
   }

   /**
    * Returns an Integer from getInteger rather than a Boolean, so callers compare it against
    * numbers.
    */
   public static Integer sys_IsA(Database db, String pName)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pName);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", params, 0);
      return returnValue.getInteger();
   }

   /**
    * Runs %KillExtent with no arguments and passes its status to parseStatus.
    */
   public static void sys_KillExtent(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", params, 0);
      db.parseStatus(returnValue);
   }

   /**
    * Returns the server-side package name as a String.
    */
   public static String sys_PackageName(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", params, 0);
      return returnValue.getString();
   }

   public static void sys_PurgeIndices(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_PurgeIndices(Database db, SList pIndexList)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pIndexList);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", params, 0);
      db.parseStatus(returnValue);
   }

   /**
    * SortBegin and SortEnd share the same three overloads: no arguments, an index list, then an
    * index list and a locking value, in that order.
    */
   public static void sys_SortBegin(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_SortBegin(Database db, SList pIndexList)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pIndexList);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_SortBegin(Database db, SList pIndexList, Integer pLocking)
         throws CacheException
{
      Dataholder[] params = new Dataholder[2];
      params[0] = new Dataholder(pIndexList);
      params[1] = new Dataholder(pLocking);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_SortEnd(Database db)
         throws CacheException
{
      Dataholder[] params = new Dataholder[0];
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_SortEnd(Database db, SList pIndexList)
         throws CacheException
{
      Dataholder[] params = new Dataholder[1];
      params[0] = new Dataholder(pIndexList);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0);
      db.parseStatus(returnValue);
   }

   public static void sys_SortEnd(Database db, SList pIndexList, Integer pLocking)
         throws CacheException
{
      Dataholder[] params = new Dataholder[2];
      params[0] = new Dataholder(pIndexList);
      params[1] = new Dataholder(pLocking);
      Dataholder returnValue = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", params, 0);
      db.parseStatus(returnValue);
   }


  /**
  * Query over the extent of this class.
  **/

   public static CacheQuery query_Extent(Database db)
	   throws CacheException
   {
	  // The query name is the server class name plus a literal _Extent suffix; the two numeric
	  // arguments are passed unchanged to CacheQuery.
	  return new CacheQuery(db, "%Dictionary.StorageSQLMapDefinition_Extent", 0, 0);
   }

   // Lazily loaded class object for this class
   static Class classStorageSQLMapDefinition;
   /**
    * Turns the checked ClassNotFoundException from Class.forName into an unchecked
    * NoClassDefFoundError with the same message, so the static check methods need not declare it.
    */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
         catch(ClassNotFoundException ex)
      {
         throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
   }
}
