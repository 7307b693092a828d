/*
 * Provides a Java proxy for the server-side class named "%Dictionary.CompiledForeignKey", with
 * each instance wrapping a CacheObject held in the inherited mInternal field. Static _open, delete
 * and exists methods cast the Database to SysDatabase and address server objects by that class
 * name. Instance getters and setters read and write properties through mInternal using fixed
 * per-property index values plus the property's server name. The sys_ methods pack arguments into
 * Dataholder arrays for db.runClassMethod and then convert the result, copy back out-arguments, or
 * hand a returned status to db.parseStatus. The query_ methods build CacheQuery objects by query
 * name.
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
 * Holds no data of its own beyond the wrapped mInternal object; an instance must come from one of
 * the constructors or from _open before any getter or setter is used, since every accessor goes
 * through mInternal.
 */
public class CompiledForeignKey extends Persistent
{
  /**
   * Every static open, delete, exists, check and runClassMethod call uses this name, and it is not
   * final, so reassigning it would redirect all of them to another server class.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledForeignKey";
  /**
   * Each property has a triple of Index, SubIndex and EndIndex. Getters pass Index and SubIndex,
   * setters also pass EndIndex, and the check methods pass all three to checkZobjValid. Editing a
   * value here changes which slot every accessor for that property touches.
   */
  private static int             compilerGeneratedIndex = 3;
  private static int             compilerGeneratedSubIndex = 0;
  private static int             compilerGeneratedEndIndex = 3;
  private static int             descriptionIndex = 4;
  private static int             descriptionSubIndex = 0;
  private static int             descriptionEndIndex = 4;
  private static int             finalIndex = 5;
  private static int             finalSubIndex = 0;
  private static int             finalEndIndex = 5;
  private static int             _IdIndex = 6;
  private static int             _IdSubIndex = 0;
  private static int             _IdEndIndex = 6;
  private static int             inheritedIdIndex = 7;
  private static int             inheritedIdSubIndex = 0;
  private static int             inheritedIdEndIndex = 7;
  private static int             keywordErrorIndex = 8;
  private static int             keywordErrorSubIndex = 0;
  private static int             keywordErrorEndIndex = 8;
  private static int             keywordModifiedIndex = 9;
  private static int             keywordModifiedSubIndex = 0;
  private static int             keywordModifiedEndIndex = 9;
  private static int             nameIndex = 10;
  private static int             nameSubIndex = 0;
  private static int             nameEndIndex = 10;
  private static int             notInheritableIndex = 11;
  private static int             notInheritableSubIndex = 0;
  private static int             notInheritableEndIndex = 11;
  private static int             onDeleteIndex = 12;
  private static int             onDeleteSubIndex = 0;
  private static int             onDeleteEndIndex = 12;
  private static int             onUpdateIndex = 13;
  private static int             onUpdateSubIndex = 0;
  private static int             onUpdateEndIndex = 13;
  private static int             originIndex = 14;
  private static int             originSubIndex = 0;
  private static int             originEndIndex = 14;
  private static int             propertiesIndex = 15;
  private static int             propertiesSubIndex = 0;
  private static int             propertiesEndIndex = 15;
  private static int             referencedClassIndex = 16;
  private static int             referencedClassSubIndex = 0;
  private static int             referencedClassEndIndex = 16;
  private static int             referencedKeyIndex = 17;
  private static int             referencedKeySubIndex = 0;
  private static int             referencedKeyEndIndex = 17;
  private static int             sequenceNumberIndex = 18;
  private static int             sequenceNumberSubIndex = 0;
  private static int             sequenceNumberEndIndex = 18;
  private static int             sqlNameIndex = 19;
  private static int             sqlNameSubIndex = 0;
  private static int             sqlNameEndIndex = 19;
  /**
   * The parent triple is used by getparent and setparent, which pass 1 rather than 0 as the fourth
   * argument because this property holds an object reference instead of a literal value; its
   * EndIndex (20) is not equal to its Index (21), unlike the other triples.
   */
  private static int             parentIndex = 21;
  private static int             parentSubIndex = 0;
  private static int             parentEndIndex = 20;
  /**
   * Filled lazily by checkAllFieldsValid and checkAllMethods on first use. The field is neither
   * volatile nor guarded, so two threads calling at once may both call classForName and assign it.
   */
  static Class 	classCompiledForeignKey;
  
   
  /**
   * Wraps an already existing server object, such as one that newJavaInstance produced for _open.
   */
  public CompiledForeignKey(CacheObject cacheObj) throws CacheException { super(cacheObj); }
  /**
   * Creates a new, unsaved server object of this class; db must actually be a SysDatabase or the
   * cast throws ClassCastException.
   */
  public CompiledForeignKey(Database db) throws CacheException
  {
    super (((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }
  
  /**
   * Opens the stored object whose id is oref.toString() and lets the server object build its own
   * Java proxy, which is returned typed only as RegisteredObject, so callers must cast to
   * CompiledForeignKey themselves.
   */
  public static RegisteredObject _open(Database db, Id oref) throws CacheException {
    CacheObject mInternal = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.toString());
    return (RegisteredObject) mInternal.newJavaInstance();
  }
  
  /**
   * Same as the two-argument _open but forwards a concurrency value unchanged to openCacheObject.
   */
  public static RegisteredObject _open(Database db, Id oref, int concurrency) throws CacheException {
    CacheObject mInternal = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.toString(), concurrency);
    return (RegisteredObject) mInternal.newJavaInstance();
  }

  /**
   * The Oid overload passes the raw oref.getData() rather than a string form of the id.
   */
  public static RegisteredObject _open(Database db, Oid oref) throws CacheException {
    CacheObject mInternal = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData());
    return (RegisteredObject) mInternal.newJavaInstance();
  }
  
  /**
   * Combines the Oid lookup with an explicit concurrency value.
   */
  public static RegisteredObject _open(Database db, Oid oref, int concurrency) throws CacheException {
    CacheObject mInternal = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData(), concurrency);
    return (RegisteredObject) mInternal.newJavaInstance();
  }
  
  /**
   * Deletes by class name and Id without opening the object first.
   */
  public static void delete(Database db, Id oref) throws CacheException 
  {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oref);
  }
      
  /**
   * Forwards the concurrency value unchanged to deleteObject.
   */
  public static void delete(Database db, Id oref, int concurrency) throws CacheException 
  {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oref, concurrency);
  }
      
  /**
   * Only an alias for delete, so both names behave identically.
   */
  public static void _deleteId(Database db, Id id) throws CacheException
  {
    delete(db, id);
  }
  
  /**
   * Alias for the concurrency overload of delete.
   */
  public static void _deleteId(Database db, Id id, int concurrency) throws CacheException
  {
    delete(db, id, concurrency);
  }
  
  /**
   * Checks existence by class name and Id through SysDatabase, so db must be a SysDatabase.
   */
  public static boolean exists(Database db, Id oref) throws CacheException 
  {
    return (((SysDatabase)db).existsObject(CACHE_CLASS_NAME, oref));
  }

  /**
   * Boxes the primitive result from exists; it never returns null.
   */
  public static Boolean _existsId(Database db, Id id) throws CacheException
  {
    return new Boolean(exists(db, id));
  }
  
  /**
   * Static access to the server class name, usable without a Database or instance.
   */
  public static String getCacheClassName()
  {
    return CACHE_CLASS_NAME;
  }
  
  /**
   * Asks the wrapped object for its class metadata, so it needs a constructed or opened instance.
   */
  public CacheClass getCacheClass() throws CacheException
  {
    return mInternal.getCacheClass();
  }

  /**
   * Resolves this proxy's Java Class once, caches it in classCompiledForeignKey, and passes it
   * with the server class name to the inherited checkAllFieldsValid.
   */
  public static void checkAllFieldsValid(Database db) throws CacheException 
  {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, (classCompiledForeignKey==null?(classCompiledForeignKey = classForName("com.selberix.classes.Dictionary.CompiledForeignKey")):classCompiledForeignKey));
  }
  
  /**
   * Unlike the Id overload, this delegates to an inherited three-argument exists instead of
   * calling SysDatabase directly.
   */
  public static boolean exists(Database db, Oid oref) throws CacheException 
  {
    return exists(db, oref, CACHE_CLASS_NAME);
  }
  
  /**
   * Uses the same lazy Class lookup as checkAllFieldsValid before delegating to the inherited
   * checkAllMethods.
   */
  public static void checkAllMethods(Database db) throws CacheException 
  {
    checkAllMethods(db, CACHE_CLASS_NAME, (classCompiledForeignKey==null?(classCompiledForeignKey = classForName("com.selberix.classes.Dictionary.CompiledForeignKey")):classCompiledForeignKey));
  }

  /**
   * Each check...Valid method passes the server property name and its index triple to the
   * inherited checkZobjValid; they are static and need no instance.
   */
  public static void checkCompilerGeneratedValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "CompilerGenerated", compilerGeneratedIndex, compilerGeneratedSubIndex, compilerGeneratedEndIndex);
  }

  /**
   * Getters read the slot with kind 0 (a literal value) and convert the returned Dataholder, here
   * to Boolean.
   */
  public Boolean getCompilerGenerated() throws CacheException
  {
    return mInternal.getProperty(compilerGeneratedIndex, compilerGeneratedSubIndex, 0, "CompilerGenerated").getBoolean();
  }

  /**
   * Setters box the value in a Dataholder and write it to the same slot the getter reads, also
   * passing EndIndex.
   */
  public void setCompilerGenerated(Boolean val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(compilerGeneratedIndex, compilerGeneratedSubIndex, compilerGeneratedEndIndex, 0, "CompilerGenerated", b);
  }

  public static void checkDescriptionValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Description", descriptionIndex, descriptionSubIndex, descriptionEndIndex);
  }

  /**
   * Same literal-slot read as the Boolean getters, converted with getString.
   */
  public String getDescription() throws CacheException
  {
    return mInternal.getProperty(descriptionIndex, descriptionSubIndex, 0, "Description").getString();
  }

  public void setDescription(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(descriptionIndex, descriptionSubIndex, descriptionEndIndex, 0, "Description", b);
  }

  public static void checkFinalValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Final", finalIndex, finalSubIndex, finalEndIndex);
  }

  public Boolean getFinal() throws CacheException
  {
    return mInternal.getProperty(finalIndex, finalSubIndex, 0, "Final").getBoolean();
  }

  public void setFinal(Boolean val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(finalIndex, finalSubIndex, finalEndIndex, 0, "Final", b);
  }

  /**
   * The Java name carries a leading underscore, but the server property name passed is "Id".
   */
  public static void check_IdValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Id", _IdIndex, _IdSubIndex, _IdEndIndex);
  }

  /**
   * Reads slot 6 as an Integer under the server name "Id".
   */
  public Integer get_Id() throws CacheException
  {
    return mInternal.getProperty(_IdIndex, _IdSubIndex, 0, "Id").getInteger();
  }

  /**
   * Writes slot 6 using the same "Id" server name that get_Id reads.
   */
  public void set_Id(Integer val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(_IdIndex, _IdSubIndex, _IdEndIndex, 0, "Id", b);
  }

  public static void checkInheritedIdValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "InheritedId", inheritedIdIndex, inheritedIdSubIndex, inheritedIdEndIndex);
  }

  public Boolean getInheritedId() throws CacheException
  {
    return mInternal.getProperty(inheritedIdIndex, inheritedIdSubIndex, 0, "InheritedId").getBoolean();
  }

  public void setInheritedId(Boolean val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(inheritedIdIndex, inheritedIdSubIndex, inheritedIdEndIndex, 0, "InheritedId", b);
  }

  public static void checkKeywordErrorValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", keywordErrorIndex, keywordErrorSubIndex, keywordErrorEndIndex);
  }

  public Boolean getKeywordError() throws CacheException
  {
    return mInternal.getProperty(keywordErrorIndex, keywordErrorSubIndex, 0, "KeywordError").getBoolean();
  }

  public void setKeywordError(Boolean val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(keywordErrorIndex, keywordErrorSubIndex, keywordErrorEndIndex, 0, "KeywordError", b);
  }

  public static void checkKeywordModifiedValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedIndex, keywordModifiedSubIndex, keywordModifiedEndIndex);
  }

  public Boolean getKeywordModified() throws CacheException
  {
    return mInternal.getProperty(keywordModifiedIndex, keywordModifiedSubIndex, 0, "KeywordModified").getBoolean();
  }

  public void setKeywordModified(Boolean val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(keywordModifiedIndex, keywordModifiedSubIndex, keywordModifiedEndIndex, 0, "KeywordModified", b);
  }

  public static void checkNameValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameIndex, nameSubIndex, nameEndIndex);
  }

  public String getName() throws CacheException
  {
    return mInternal.getProperty(nameIndex, nameSubIndex, 0, "Name").getString();
  }

  public void setName(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(nameIndex, nameSubIndex, nameEndIndex, 0, "Name", b);
  }

  public static void checkNotInheritableValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", notInheritableIndex, notInheritableSubIndex, notInheritableEndIndex);
  }

  public Boolean getNotInheritable() throws CacheException
  {
    return mInternal.getProperty(notInheritableIndex, notInheritableSubIndex, 0, "NotInheritable").getBoolean();
  }

  public void setNotInheritable(Boolean val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(notInheritableIndex, notInheritableSubIndex, notInheritableEndIndex, 0, "NotInheritable", b);
  }

  public static void checkOnDeleteValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "OnDelete", onDeleteIndex, onDeleteSubIndex, onDeleteEndIndex);
  }

  /**
   * OnDelete is stored and returned as a plain String; no values are checked on the Java side.
   */
  public String getOnDelete() throws CacheException
  {
    return mInternal.getProperty(onDeleteIndex, onDeleteSubIndex, 0, "OnDelete").getString();
  }

  public void setOnDelete(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(onDeleteIndex, onDeleteSubIndex, onDeleteEndIndex, 0, "OnDelete", b);
  }

  public static void checkOnUpdateValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "OnUpdate", onUpdateIndex, onUpdateSubIndex, onUpdateEndIndex);
  }

  /**
   * OnUpdate is likewise passed through as a String with no Java-side check.
   */
  public String getOnUpdate() throws CacheException
  {
    return mInternal.getProperty(onUpdateIndex, onUpdateSubIndex, 0, "OnUpdate").getString();
  }

  public void setOnUpdate(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(onUpdateIndex, onUpdateSubIndex, onUpdateEndIndex, 0, "OnUpdate", b);
  }

  public static void checkOriginValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Origin", originIndex, originSubIndex, originEndIndex);
  }

  public String getOrigin() throws CacheException
  {
    return mInternal.getProperty(originIndex, originSubIndex, 0, "Origin").getString();
  }

  public void setOrigin(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(originIndex, originSubIndex, originEndIndex, 0, "Origin", b);
  }

  public static void checkPropertiesValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Properties", propertiesIndex, propertiesSubIndex, propertiesEndIndex);
  }

  /**
   * Properties is read as one String rather than as a list.
   */
  public String getProperties() throws CacheException
  {
    return mInternal.getProperty(propertiesIndex, propertiesSubIndex, 0, "Properties").getString();
  }

  public void setProperties(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(propertiesIndex, propertiesSubIndex, propertiesEndIndex, 0, "Properties", b);
  }

  public static void checkReferencedClassValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "ReferencedClass", referencedClassIndex, referencedClassSubIndex, referencedClassEndIndex);
  }

  public String getReferencedClass() throws CacheException
  {
    return mInternal.getProperty(referencedClassIndex, referencedClassSubIndex, 0, "ReferencedClass").getString();
  }

  public void setReferencedClass(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(referencedClassIndex, referencedClassSubIndex, referencedClassEndIndex, 0, "ReferencedClass", b);
  }

  public static void checkReferencedKeyValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "ReferencedKey", referencedKeyIndex, referencedKeySubIndex, referencedKeyEndIndex);
  }

  public String getReferencedKey() throws CacheException
  {
    return mInternal.getProperty(referencedKeyIndex, referencedKeySubIndex, 0, "ReferencedKey").getString();
  }

  public void setReferencedKey(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(referencedKeyIndex, referencedKeySubIndex, referencedKeyEndIndex, 0, "ReferencedKey", b);
  }

  public static void checkSequenceNumberValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", sequenceNumberIndex, sequenceNumberSubIndex, sequenceNumberEndIndex);
  }

  /**
   * Integer getter following the same slot pattern as get_Id.
   */
  public Integer getSequenceNumber() throws CacheException
  {
    return mInternal.getProperty(sequenceNumberIndex, sequenceNumberSubIndex, 0, "SequenceNumber").getInteger();
  }

  public void setSequenceNumber(Integer val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(sequenceNumberIndex, sequenceNumberSubIndex, sequenceNumberEndIndex, 0, "SequenceNumber", b);
  }

  public static void checkSqlNameValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlName", sqlNameIndex, sqlNameSubIndex, sqlNameEndIndex);
  }

  public String getSqlName() throws CacheException
  {
    return mInternal.getProperty(sqlNameIndex, sqlNameSubIndex, 0, "SqlName").getString();
  }

  public void setSqlName(String val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(sqlNameIndex, sqlNameSubIndex, sqlNameEndIndex, 0, "SqlName", b);
  }

  /**
   * Validates the object-valued parent slot using the parent triple.
   */
  public static void checkparentValid(Database db) throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentIndex, parentSubIndex, parentEndIndex);
  }

  /**
   * Reads the slot with kind 1 to obtain a CacheObject. An empty reference returns null; otherwise
   * the server object builds its own Java proxy, which is cast to CompiledClass.
   */
  public CompiledClass getparent() throws CacheException
  {
    CacheObject objVal = mInternal.getProperty(parentIndex, parentSubIndex, 1, "parent").getCacheObject();
    if (objVal == null) return null;
    return (CompiledClass) objVal.newJavaInstance();
  }

  /**
   * Wraps the CompiledClass proxy itself in a Dataholder with kind 1, so the slot stores an object
   * reference.
   */
  public void setparent(CompiledClass val) throws CacheException
  {
    Dataholder b = new Dataholder(val);
    mInternal.setProperty(parentIndex, parentSubIndex, parentEndIndex, 1, "parent", b);
  }

  /**
   * Out-argument pattern: rtn[0] carries par1's current value and outpos[0] = 1 marks argument 1
   * as by-reference. The call returns a new array whose element 0 is the method result and element
   * 1 is the updated argument, so with one out-argument the result has two elements. par1 is
   * updated before the Boolean is returned.
   */
  public static Boolean sys_BMEBuilt(Database db, StringHolder par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    int outpos[] = new int[1];
    rtn[0] = Dataholder.create(par1.value); outpos[0] = 1;
    rtn = db.runClassMethod(CACHE_CLASS_NAME,"%BMEBuilt", outpos, rtn,0);
    par1.set(rtn[1].getString());
    return rtn[0].getBoolean();
  }
  /**
   * Status pattern: the call sends no arguments and hands the returned status Dataholder to
   * db.parseStatus instead of returning it, so reporting any error is left to parseStatus.
   */
  public static void sys_BuildIndices(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Same as the no-argument form but sends the SList as the single argument.
   */
  public static void sys_BuildIndices(Database db, SList par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Follows the same status pattern as sys_BuildIndices.
   */
  public static void sys_CheckUnique(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique", rtn,0);
    db.parseStatus(res);
  }
  public static void sys_CheckUnique(Database db, SList par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Returns the result string directly; there is no parseStatus step.
   */
  public static String sys_ClassName(Database db, Boolean par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%ClassName", rtn,0);
    return res.getString();
  }
  /**
   * No-argument call of the server %Delete; its status goes through parseStatus.
   */
  public static void sys_Delete(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%Delete", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Sends the Oid as the first argument.
   */
  public static void sys_Delete(Database db, Oid par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%Delete", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Arguments keep their order: the Oid goes in position 0 and the Integer in position 1.
   */
  public static void sys_Delete(Database db, Oid par1, Integer par2) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[2];
    rtn[0] = new Dataholder(par1);
    rtn[1] = new Dataholder(par2);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%Delete", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Two by-reference arguments at positions 2 and 3, so outpos is {2, 3}. In the returned array
   * rtn[0] is the status, and rtn[1] and rtn[2] are the new values for par2 and par3. Both holders
   * are updated before parseStatus runs, so they keep the returned values even if status handling
   * raises.
   */
  public static void sys_DeleteExtent(Database db, Integer par1, StringHolder par2, StringHolder par3) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[3];
    int outpos[] = new int[2];
    rtn[0] = new Dataholder(par1);
    rtn[1] = Dataholder.create(par2.value); outpos[0] = 2;
    rtn[2] = Dataholder.create(par3.value); outpos[1] = 3;
    rtn = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent", outpos, rtn,0);
    par2.set(rtn[1].getString());
    par3.set(rtn[2].getString());
    db.parseStatus(rtn[0]);
  }
  /**
   * Deletes by a string id through the server method, unlike the static delete, which goes through
   * SysDatabase.deleteObject.
   */
  public static void sys_DeleteId(Database db, String par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Sends the id and an Integer as the second argument.
   */
  public static void sys_DeleteId(Database db, String par1, Integer par2) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[2];
    rtn[0] = new Dataholder(par1);
    rtn[1] = new Dataholder(par2);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Returns the server's Boolean result directly, with no status step.
   */
  public static Boolean sys_Exists(Database db, Oid par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%Exists", rtn,0);
    return res.getBoolean();
  }
  /**
   * String-id counterpart of sys_Exists.
   */
  public static Boolean sys_ExistsId(Database db, String par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId", rtn,0);
    return res.getBoolean();
  }
  /**
   * Returns the server result as an Integer rather than a Boolean.
   */
  public static Integer sys_Extends(Database db, String par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%Extends", rtn,0);
    return res.getInteger();
  }
  /**
   * Sends no arguments and returns the server string unchanged.
   */
  public static String sys_GetParameter(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter", rtn,0);
    return res.getString();
  }
  /**
   * Sends one String argument and returns the resulting string.
   */
  public static String sys_GetParameter(Database db, String par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter", rtn,0);
    return res.getString();
  }
  /**
   * Same calling shape as sys_Extends: one String in, one Integer out.
   */
  public static Integer sys_IsA(Database db, String par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%IsA", rtn,0);
    return res.getInteger();
  }
  /**
   * No-argument status call to the server %KillExtent.
   */
  public static void sys_KillExtent(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Returns the server string with no status handling.
   */
  public static String sys_PackageName(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%PackageName", rtn,0);
    return res.getString();
  }
  /**
   * Status pattern with no arguments.
   */
  public static void sys_PurgeIndices(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Status pattern with a single SList argument.
   */
  public static void sys_PurgeIndices(Database db, SList par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices", rtn,0);
    db.parseStatus(res);
  }
  /**
   * The three sys_SortBegin overloads differ only in how many leading arguments they send (none,
   * the SList, or the SList and an Integer).
   */
  public static void sys_SortBegin(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Sends the SList as the single argument.
   */
  public static void sys_SortBegin(Database db, SList par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Sends the SList and an Integer, in that order.
   */
  public static void sys_SortBegin(Database db, SList par1, Integer par2) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[2];
    rtn[0] = new Dataholder(par1);
    rtn[1] = new Dataholder(par2);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Overloads mirror sys_SortBegin, but they call %SortEnd.
   */
  public static void sys_SortEnd(Database db) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[0];
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Sends the SList as the single argument.
   */
  public static void sys_SortEnd(Database db, SList par1) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[1];
    rtn[0] = new Dataholder(par1);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", rtn,0);
    db.parseStatus(res);
  }
  /**
   * Sends the SList and an Integer, in that order.
   */
  public static void sys_SortEnd(Database db, SList par1, Integer par2) throws CacheException
  {
    Dataholder rtn[] = new Dataholder[2];
    rtn[0] = new Dataholder(par1);
    rtn[1] = new Dataholder(par2);
    Dataholder res = db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", rtn,0);
    db.parseStatus(res);
  }

  /**
   * The query name is the server class name followed by "_Extent"; the two numeric arguments (0,
   * 0) are passed unchanged to CacheQuery.
   */
  public static CacheQuery query_Extent(Database db) throws CacheException
  {
    return new CacheQuery(db, "%Dictionary.CompiledForeignKey_Extent", 0, 0);
  }
  /**
   * Same as query_Extent but names the "_Summary" query and passes 1 and 2 as the numeric
   * arguments.
   */
  public static CacheQuery query_Summary(Database db) throws CacheException
  {
    return new CacheQuery(db, "%Dictionary.CompiledForeignKey_Summary", 1, 2);
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the message,
   * so the lazy lookups in the check methods need no try block.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cfe) {
      throw new NoClassDefFoundError(cfe.getMessage());
    }
  }
}
