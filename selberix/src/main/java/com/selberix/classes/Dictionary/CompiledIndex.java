/*
 * Wraps one stored %Dictionary.CompiledIndex object so Java code can read and write its properties
 * and call that class's methods on the server. Each instance keeps the wrapped CacheObject in the
 * inherited mInternal field. Every getter and setter goes through mInternal with a fixed node, sub
 * and slot triple declared at the top, plus the property name as a string. The static _open,
 * delete and exists helpers cast the Database to SysDatabase and address objects by
 * CACHE_CLASS_NAME. The sys_ methods pack arguments into Dataholder arrays and invoke the named
 * class method through runClassMethod. They then either hand the result to parseStatus or unwrap
 * it as a value.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.ArrayOfDataTypes;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.RelationshipObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Static members take a Database argument and need no instance. Instance members need a wrapper
 * built by one of the two constructors or returned by _open, because every one of them reads or
 * writes through mInternal.
 */
public class CompiledIndex extends Persistent
{
  /// The internal name of this Cache Class.
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledIndex";

  // Class property numbers.
  private static int buildPurgeNode = 3;
  /**
   * Each property is addressed by three numbers. Node and Sub are passed to both getProperty and
   * setProperty, while Slot goes only to setProperty. Sub is 0 for every property in this class,
   * and up to KeywordModified the node and slot values are equal.
   */
  private static int buildPurgeSub = 0;
  private static int buildPurgeSlot = 3;

  private static int compilationSignatureNode = 4;
  private static int compilationSignatureSub = 0;
  private static int compilationSignatureSlot = 4;

  private static int compilerGeneratedNode = 5;
  private static int compilerGeneratedSub = 0;
  private static int compilerGeneratedSlot = 5;

  private static int conditionNode = 6;
  private static int conditionSub = 0;
  private static int conditionSlot = 6;

  private static int dataNode = 7;
  private static int dataSub = 0;
  private static int dataSlot = 7;

  private static int descriptionNode = 8;
  private static int descriptionSub = 0;
  private static int descriptionSlot = 8;

  private static int extentNode = 9;
  private static int extentSub = 0;
  private static int extentSlot = 9;

  private static int finalNode = 10;
  private static int finalSub = 0;
  private static int finalSlot = 10;

  private static int idNode = 11;
  private static int idSub = 0;
  private static int idSlot = 11;

  private static int idKeyNode = 12;
  private static int idKeySub = 0;
  private static int idKeySlot = 12;

  private static int inheritedIdNode = 13;
  private static int inheritedIdSub = 0;
  private static int inheritedIdSlot = 13;

  private static int keywordErrorNode = 14;
  private static int keywordErrorSub = 0;
  private static int keywordErrorSlot = 14;

  private static int keywordModifiedNode = 15;
  private static int keywordModifiedSub = 0;
  private static int keywordModifiedSlot = 15;

  /**
   * From Methods onward the node and slot numbers part ways. The node skips 16 and lands on 17,
   * while the slot continues at 16, so neither can be derived from the other and each must be
   * edited on its own.
   */
  private static int methodsNode = 17;
  private static int methodsSub = 0;
  private static int methodsSlot = 16;

  private static int nameNode = 18;
  private static int nameSub = 0;
  private static int nameSlot = 17;

  private static int notInheritableNode = 19;
  private static int notInheritableSub = 0;
  private static int notInheritableSlot = 18;

  private static int originNode = 20;
  private static int originSub = 0;
  private static int originSlot = 19;

  /**
   * The node jumps again here, from 20 to 22, while the slot only moves from 19 to 20, so the gap
   * between node and slot is now two.
   */
  private static int parametersNode = 22;
  private static int parametersSub = 0;
  private static int parametersSlot = 20;

  private static int posIntNode = 23;
  private static int posIntSub = 0;
  private static int posIntSlot = 21;

  private static int primaryKeyNode = 24;
  private static int primaryKeySub = 0;
  private static int primaryKeySlot = 22;

  private static int propertiesNode = 25;
  private static int propertiesSub = 0;
  private static int propertiesSlot = 23;

  /**
   * The node skips 26 while the slot stays sequential, which widens the gap to three: node 27
   * against slot 24.
   */
  private static int propertyCollectionNode = 27;
  private static int propertyCollectionSub = 0;
  private static int propertyCollectionSlot = 24;

  private static int sequenceNumberNode = 28;
  private static int sequenceNumberSub = 0;
  private static int sequenceNumberSlot = 25;

  private static int sqlNameNode = 29;
  private static int sqlNameSub = 0;
  private static int sqlNameSlot = 26;

  private static int systemAssignedNode = 30;
  private static int systemAssignedSub = 0;
  private static int systemAssignedSlot = 27;

  private static int typeNode = 31;
  private static int typeSub = 0;
  private static int typeSlot = 28;

  private static int uniqueNode = 32;
  private static int uniqueSub = 0;
  private static int uniqueSlot = 29;

  /**
   * Parent has the widest gap, node 34 against slot 30, because the node also skips 33 after
   * Unique at 32/29.
   */
  private static int parentNode = 34;
  private static int parentSub = 0;
  private static int parentSlot = 30;

  // End of class property numbers.

    static Class compiledIndexClass;    

  /**
   * Constructor for creating wrapper using an existing object.
   * Does NOT create a new Cache object.
   */
  public CompiledIndex(CacheObject cacheObj)
    throws CacheException
  {
    // Only wraps the given object. No database call is made, and the class of cacheObj is not
    // checked here.
    super(cacheObj);
  }

  /**
   * Constructor for creating wrapper and creating a new Cache object.
   * Does not relate to any particular stored object.
   */
  public CompiledIndex(Database db)
    throws CacheException
  {
    // The cast means db must actually be a SysDatabase; any other Database implementation fails
    // with ClassCastException before anything is created. The new object is created by
    // CACHE_CLASS_NAME, so its class is this one.
    super(((com.selberix.cache.SysDatabase)db).
      newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Open an object from the database, using the ROid.
   * @param oid The ROid of the object to open.
   */
  public static RegisteredObject _open(Database db, Oid oid)
    throws CacheException
  {
    // An Oid is passed as its raw data, while the Id overloads below pass id.toString(). The
    // opened CacheObject supplies its Java instance through newJavaInstance, which is cast to
    // RegisteredObject.
    return (RegisteredObject) ((com.selberix.cache.SysDatabase)db).
      openCacheObject(CACHE_CLASS_NAME, (oid.getData())).newJavaInstance();
  }

  /**
   * Open an object from the database, using the ROid.
   * @param oid The ROid of the object to open.
   */
  public static RegisteredObject _open(Database db, Oid oid, int concur)
    throws CacheException
  {
    // Same as the two-argument form, except that concur is passed straight through to
    // openCacheObject without any check here.
    return (RegisteredObject) ((com.selberix.cache.SysDatabase)db).
      openCacheObject(CACHE_CLASS_NAME, (oid.getData()), concur).
      newJavaInstance();
  }

  /**
   * Open an object from the database, using the ID.
   * @param id The ID of the object to open.
   */
  public static RegisteredObject _open(Database db, Id id)
    throws CacheException
  {
    // Identifies the object by the string form of the Id rather than by Oid data.
    return (RegisteredObject) ((com.selberix.cache.SysDatabase)db).
      openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }

  /**
   * Open an object from the database, using the ID.
   * @param id The ID of the object to open.
   */
  public static RegisteredObject _open(Database db, Id id, int concur)
    throws CacheException
  {
    return (RegisteredObject) ((com.selberix.cache.SysDatabase)db).
      openCacheObject(CACHE_CLASS_NAME, id.toString(), concur).
      newJavaInstance();
  }

  /**
   * Delete an object from the database.
   * @param id The ID of the object to attempt to delete.
   */
  public static void _deleteId(Database db, Id id)
    throws CacheException
  {
    // Alias for delete; the underscore form and the plain form reach the same deleteObject call
    // with the same arguments.
    CompiledIndex.delete(db, id);
  }

  /**
   * Delete an object from the database.
   * @param id The ID of the object to attempt to delete.
   */
  public static void _deleteId(Database db, Id id, int concur)
    throws CacheException
  {
    // The concurrency value is forwarded unchanged to the three-argument delete.
    CompiledIndex.delete(db, id, concur);
  }

  public static void delete(Database db, Id id)
    throws CacheException
  {
    ((com.selberix.cache.SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }

  public static void delete(Database db, Id id, int concur)
    throws CacheException
  {
    ((com.selberix.cache.SysDatabase)db).
      deleteObject(CACHE_CLASS_NAME, id, concur);
  }

  /**
   * Does the specified object exist in the database?
   */
  public static boolean exists(Database db, Id id)
    throws CacheException
  {
    // Asks the database by class name and Id. Unlike _existsId, this returns a primitive boolean.
    return((com.selberix.cache.SysDatabase)db).
      existsObject(CACHE_CLASS_NAME, id);
  }

  public static Boolean _existsId(Database db, Id id)
    throws CacheException
  {
    // Boxes the primitive answer of exists into a new Boolean object.
    return new Boolean(exists(db, id));
  }

  /**
   * Does a stored object exist with the specified ROid?
   */
  public static boolean exists(Database db, com.selberix.objects.Oid oid)
    throws CacheException 
  {
    // Delegates to the inherited three-argument exists and supplies this class name, so the ROid
    // is checked against CompiledIndex.
    return exists(db, oid, CACHE_CLASS_NAME);
  }

  public static String getCacheClassName()
  {
    return CACHE_CLASS_NAME;
  }

  public CacheClass getCacheClass()
    throws CacheException
  {
    // Answers from the wrapped object rather than from CACHE_CLASS_NAME, so it reflects whatever
    // class the wrapped CacheObject has.
    return mInternal.getCacheClass();
  }

  public static void checkAllFieldsValid(Database db)
    throws CacheException
  {
    // compiledIndexClass is loaded on the first call of either check method and reused afterwards.
    // The assignment inside the conditional both stores the class and passes it on.
    checkAllFieldsValid(db, CACHE_CLASS_NAME,
        compiledIndexClass != null ? compiledIndexClass :
        (compiledIndexClass = classForName("com.selberix.classes.Dictionary.CompiledIndex")));
  }

  public static void checkAllMethods(Database db)
    throws CacheException
  {
    // Shares the same cached Class with checkAllFieldsValid, so whichever of the two runs first
    // performs the lookup.
    checkAllMethods(db, CACHE_CLASS_NAME,
        compiledIndexClass != null ? compiledIndexClass :
        (compiledIndexClass = classForName("com.selberix.classes.Dictionary.CompiledIndex")));
  }

  public static void checkBuildPurgeValid(Database db)
    throws CacheException
  {
    // Checks a single property by name against its node, sub and slot. The name string and the
    // three numbers here must stay in step with the getter and setter that follow.
    checkZobjValid(db, CACHE_CLASS_NAME, "BuildPurge", buildPurgeNode, 
      buildPurgeSub, buildPurgeSlot);
  }

  public Boolean getBuildPurge()
    throws CacheException
  {
    // Getters pass the node, the sub and a 0 flag, but no slot. The 0 is used for plain values,
    // while object-valued properties such as Methods pass 1. The returned Dataholder is unwrapped
    // with the accessor that fits the declared Java type.
    return mInternal.getProperty(buildPurgeNode, buildPurgeSub, 0,
      "BuildPurge").getBoolean();
  }

  public void setBuildPurge(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    // Setters wrap the value in a Dataholder and pass node, sub, slot, the 0 value flag and the
    // property name, in that order. For BuildPurge all three numbers are 3, 0 and 3.
    mInternal.setProperty(buildPurgeNode, buildPurgeSub, buildPurgeSlot, 0,
      "BuildPurge", holder);
  }

  public static void checkCompilationSignatureValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "CompilationSignature", 
      compilationSignatureNode, compilationSignatureSub, compilationSignatureSlot);
  }

  public String getCompilationSignature()
    throws CacheException
  {
    // String properties unwrap the holder with getString. CompilationSignature reads node 4, sub
    // 0.
    return mInternal.getProperty(compilationSignatureNode, compilationSignatureSub, 0,
      "CompilationSignature").getString();
  }

  public void setCompilationSignature(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(compilationSignatureNode, compilationSignatureSub, 
      compilationSignatureSlot, 0, "CompilationSignature", holder);
  }

  public static void checkCompilerGeneratedValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "CompilerGenerated", 
      compilerGeneratedNode, compilerGeneratedSub, compilerGeneratedSlot);
  }

  public Boolean getCompilerGenerated()
    throws CacheException
  {
    return mInternal.getProperty(compilerGeneratedNode, compilerGeneratedSub, 0,
      "CompilerGenerated").getBoolean();
  }

  public void setCompilerGenerated(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(compilerGeneratedNode, compilerGeneratedSub, 
      compilerGeneratedSlot, 0, "CompilerGenerated", holder);
  }

  public static void checkConditionValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Condition", conditionNode, conditionSub, 
      conditionSlot);
  }

  public String getCondition()
    throws CacheException
  {
    return mInternal.getProperty(conditionNode, conditionSub, 0, "Condition").
      getString();
  }

  public void setCondition(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(conditionNode, conditionSub, conditionSlot, 0, 
      "Condition", holder);
  }

  public static void checkDataValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Data", dataNode, dataSub, dataSlot);
  }

  public String getData()
    throws CacheException
  {
    return mInternal.getProperty(dataNode, dataSub, 0, "Data").getString();
  }

  public void setData(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(dataNode, dataSub, dataSlot, 0, "Data", holder);
  }

  public static void checkDescriptionValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Description", descriptionNode, 
      descriptionSub, descriptionSlot);
  }

  public String getDescription()
    throws CacheException
  {
    return mInternal.getProperty(descriptionNode, descriptionSub, 0, 
      "Description").getString();
  }

  public void setDescription(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(descriptionNode, descriptionSub, descriptionSlot, 0, 
      "Description", holder);
  }

  public static void checkExtentValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Extent", extentNode, extentSub, 
      extentSlot);
  }

  public Boolean getExtent()
    throws CacheException
  {
    // Boolean properties unwrap with getBoolean, and Extent reads node 9, sub 0.
    return mInternal.getProperty(extentNode, extentSub, 0, "Extent").getBoolean();
  }

  public void setExtent(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(extentNode, extentSub, extentSlot, 0, "Extent", holder);
  }

  public static void checkFinalValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Final", finalNode, finalSub, finalSlot);
  }

  public Boolean getFinal()
    throws CacheException
  {
    return mInternal.getProperty(finalNode, finalSub, 0, "Final").getBoolean();
  }

  public void setFinal(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(finalNode, finalSub, finalSlot, 0, "Final", holder);
  }

  public static void check_IdValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Id", idNode, idSub, idSlot);
  }

  public Integer get_Id()
    throws CacheException
  {
    // The property name sent is plain Id, even though the Java accessors carry an underscore
    // prefix.
    return mInternal.getProperty(idNode, idSub, 0, "Id").getInteger();
  }

  public void set_Id(Integer pInteger)
    throws CacheException
  {
    Dataholder holder = new Dataholder(pInteger);
    // Writes node 11 with slot 11; for Id, node and slot still coincide.
    mInternal.setProperty(idNode, idSub, idSlot, 0, "Id", holder);
  }

  public static void checkIdKeyValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "IdKey", idKeyNode, idKeySub, idKeySlot);
  }

  public Boolean getIdKey()
    throws CacheException
  {
    return mInternal.getProperty(idKeyNode, idKeySub, 0, "IdKey").getBoolean();
  }

  public void setIdKey(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(idKeyNode, idKeySub, idKeySlot, 0, "IdKey", holder);
  }

  public static void checkInheritedIdValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "InheritedId", inheritedIdNode, 
      inheritedIdSub, inheritedIdSlot);
  }

  public Boolean getInheritedId()
    throws CacheException
  {
    return mInternal.getProperty(inheritedIdNode, inheritedIdSub, 0, 
      "InheritedId").getBoolean();
  }

  public void setInheritedId(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(inheritedIdNode, inheritedIdSub, inheritedIdSlot, 0, 
      "InheritedId", holder);
  }

  public static void checkKeywordErrorValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", keywordErrorNode, 
      keywordErrorSub, keywordErrorSlot);
  }

  public Boolean getKeywordError()
    throws CacheException
  {
    return mInternal.getProperty(keywordErrorNode, keywordErrorSub, 0,
      "KeywordError").getBoolean();
  }

  public void setKeywordError(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(keywordErrorNode, keywordErrorSub, keywordErrorSlot, 0,
      "KeywordError", holder);
  }

  public static void checkKeywordModifiedValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedNode, 
      keywordModifiedSub, keywordModifiedSlot);
  }

  public Boolean getKeywordModified()
    throws CacheException
  {
    return mInternal.getProperty(keywordModifiedNode, keywordModifiedSub, 0, 
      "KeywordModified").getBoolean();
  }

  public void setKeywordModified(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(keywordModifiedNode, keywordModifiedSub, 
      keywordModifiedSlot, 0, "KeywordModified", holder);
  }

  public static void checkMethodsValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Methods", methodsNode, methodsSub, 
      methodsSlot);
  }

  public RelationshipObject getMethods()
    throws CacheException
  {
    // Object-valued properties pass 1 in the flag position, and the holder is read as a
    // CacheObject instead of a scalar.
    CacheObject obj = mInternal.getProperty(methodsNode, methodsSub, 
      1, "Methods").getCacheObject();
    // An unset reference comes back as null and is returned as null rather than as an empty
    // wrapper.
    if (obj == null) return null;
    // The object's Java instance from newJavaInstance is cast to RelationshipObject; a different
    // type would fail with ClassCastException here.
    return (RelationshipObject) obj.newJavaInstance();
  }

  public void setMethods(RelationshipObject obj)
    throws CacheException
  {
    Dataholder holder = new Dataholder(obj);
    // Setting an object property also passes the 1 flag, matching getMethods. The write uses slot
    // 16 while the read uses node 17.
    mInternal.setProperty(methodsNode, methodsSub, methodsSlot, 1,
      "Methods", holder);
  }

  public static void checkNameValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameNode, nameSub, nameSlot);
  }

  public String getName()
    throws CacheException
  {
    return mInternal.getProperty(nameNode, nameSub, 0, "Name").getString();
  }

  public void setName(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    // Name writes slot 17 but reads node 18, one of the properties where the two differ.
    mInternal.setProperty(nameNode, nameSub, nameSlot, 0, "Name", holder);
  }

  public static void checkNotInheritableValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", notInheritableNode, 
      notInheritableSub, notInheritableSlot);
  }

  public Boolean getNotInheritable()
    throws CacheException
  {
    return mInternal.getProperty(notInheritableNode, notInheritableSub, 0,
      "NotInheritable").getBoolean();
  }

  public void setNotInheritable(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(notInheritableNode, notInheritableSub, 
      notInheritableSlot, 0, "NotInheritable", holder);
  }

  public static void checkOriginValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Origin", originNode, originSub, 
      originSlot);
  }

  public String getOrigin()
    throws CacheException
  {
    return mInternal.getProperty(originNode, originSub, 0, "Origin").getString();
  }

  public void setOrigin(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(originNode, originSub, originSlot, 0, "Origin", holder);
  }

  public static void checkParametersValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", parametersNode, 
      parametersSub, parametersSlot);
  }

  public ArrayOfDataTypes getParameters()
    throws CacheException
  {
    // Uses the same null-or-instance pattern as getMethods, but the result is cast to
    // ArrayOfDataTypes.
    CacheObject obj = mInternal.getProperty(parametersNode, parametersSub, 
      1, "Parameters").getCacheObject();
    if (obj == null) return null;
    return (ArrayOfDataTypes) obj.newJavaInstance();
  }

  public void setParameters(ArrayOfDataTypes obj)
    throws CacheException
  {
    Dataholder holder = new Dataholder(obj);
    // Stores the collection with flag 1 at slot 20; reads use node 22.
    mInternal.setProperty(parametersNode, parametersSub, parametersSlot,
      1, "Parameters", holder);
  }

  public static void checkPosIntValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "PosInt", posIntNode, posIntSub, 
      posIntSlot);
  }

  public Boolean getPosInt()
    throws CacheException
  {
    return mInternal.getProperty(posIntNode, posIntSub, 0, "PosInt").getBoolean();
  }

  public void setPosInt(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(posIntNode, posIntSub, posIntSlot, 0, "PosInt", holder);
  }

  public static void checkPrimaryKeyValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "PrimaryKey", primaryKeyNode, 
      primaryKeySub, primaryKeySlot);
  }

  public Boolean getPrimaryKey()
    throws CacheException
  {
    return mInternal.getProperty(primaryKeyNode, primaryKeySub, 0, 
      "PrimaryKey").getBoolean();
  }

  public void setPrimaryKey(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(primaryKeyNode, primaryKeySub, primaryKeySlot, 0, 
      "PrimaryKey", holder);
  }

  public static void checkPropertiesValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Properties", propertiesNode, 
      propertiesSub, propertiesSlot);
  }

  public String getProperties()
    throws CacheException
  {
    // This Properties accessor is a plain String at node 25, separate from the PropertyCollection
    // relationship below.
    return mInternal.getProperty(propertiesNode, propertiesSub, 0, "Properties").
      getString();
  }

  public void setProperties(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(propertiesNode, propertiesSub, propertiesSlot, 0, 
      "Properties", holder);
  }

  public static void checkPropertyCollectionValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "PropertyCollection", 
      propertyCollectionNode, propertyCollectionSub, propertyCollectionSlot);
  }

  public RelationshipObject getPropertyCollection()
    throws CacheException
  {
    // PropertyCollection reads node 27 with flag 1 and returns null when nothing is set.
    CacheObject obj = mInternal.getProperty(propertyCollectionNode, 
      propertyCollectionSub, 1, "PropertyCollection").getCacheObject();
    if (obj == null) return null;
    return (RelationshipObject) obj.newJavaInstance();
  }

  public void setPropertyCollection(RelationshipObject obj)
    throws CacheException
  {
    Dataholder holder= new Dataholder(obj);
    mInternal.setProperty(propertyCollectionNode, propertyCollectionSub, 
      propertyCollectionSlot, 1, "PropertyCollection", holder);
  }

  public static void checkSequenceNumberValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", sequenceNumberNode, 
      sequenceNumberSub, sequenceNumberSlot);
  }

  public Integer getSequenceNumber()
    throws CacheException
  {
    // Integer properties unwrap with getInteger. SequenceNumber and Id are the only Integer-typed
    // accessors in this class.
    return mInternal.getProperty(sequenceNumberNode, sequenceNumberSub, 0,
      "SequenceNumber").getInteger();
  }

  public void setSequenceNumber(Integer pInteger)
    throws CacheException
  {
    Dataholder holder = new Dataholder(pInteger);
    mInternal.setProperty(sequenceNumberNode, sequenceNumberSub, 
      sequenceNumberSlot, 0, "SequenceNumber", holder);
  }

  public static void checkSqlNameValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlName", sqlNameNode, sqlNameSub, 
      sqlNameSlot);
  }

  public String getSqlName()
    throws CacheException
  {
    return mInternal.getProperty(sqlNameNode, sqlNameSub, 0, "SqlName").
      getString();
  }

  public void setSqlName(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(sqlNameNode, sqlNameSub, sqlNameSlot, 0, "SqlName",
      holder);
  }

  public static void checkSystemAssignedValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "SystemAssigned", systemAssignedNode, 
      systemAssignedSub, systemAssignedSlot);
  }

  public Boolean getSystemAssigned()
    throws CacheException
  {
    return mInternal.getProperty(systemAssignedNode, systemAssignedSub, 0, 
      "SystemAssigned").getBoolean();
  }

  public void setSystemAssigned(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(systemAssignedNode, systemAssignedSub, 
      systemAssignedSlot, 0, "SystemAssigned", holder);
  }

  public static void checkTypeValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Type", typeNode, typeSub, typeSlot);
  }

  public String getType()
    throws CacheException
  {
    return mInternal.getProperty(typeNode, typeSub, 0, "Type").getString();
  }

  public void setType(String str)
    throws CacheException
  {
    Dataholder holder = new Dataholder(str);
    mInternal.setProperty(typeNode, typeSub, typeSlot, 0, "Type", holder);
  }

  public static void checkUniqueValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "Unique", uniqueNode, uniqueSub, 
      uniqueSlot);
  }

  public Boolean getUnique()
    throws CacheException
  {
    return mInternal.getProperty(uniqueNode, uniqueSub, 0, "Unique").getBoolean();
  }

  public void setUnique(Boolean bool)
    throws CacheException
  {
    Dataholder holder = new Dataholder(bool);
    mInternal.setProperty(uniqueNode, uniqueSub, uniqueSlot, 0, "Unique", holder);
  }

  public static void checkparentValid(Database db)
    throws CacheException
  {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentNode, parentSub, 
      parentSlot);
  }

  public CompiledClass getparent()
    throws CacheException
  {
    // The parent object comes back through the same flag-1 path and is cast to CompiledClass.
    CacheObject obj = mInternal.getProperty(parentNode, parentSub,
      1, "parent").getCacheObject();
    if (obj == null) return null;
    return (CompiledClass) obj.newJavaInstance();
  }

  public void setparent(CompiledClass obj)
    throws CacheException
  {
    Dataholder holder = new Dataholder(obj);
    // Writes the parent reference using slot 30, although reads use node 34.
    mInternal.setProperty(parentNode, parentSub, parentSlot, 1,
      "parent", holder);
  }

  public static Boolean sys_BMEBuilt(Database db, StringHolder pResult)
    throws CacheException
  {
    Dataholder[] res;
    // args holds the input values in call order, and retargs lists which argument positions come
    // back by reference.
    Dataholder[] args = new Dataholder[1];
    int[] retargs = new int[1];
   // Dataholder.create wraps the holder's current value for a by-reference argument; by-value
   // arguments elsewhere use new Dataholder.
   args[0] =  Dataholder.create(pResult.value);
    // Positions in retargs are counted from 1, so retargs[0] = 1 refers to args[0].
    retargs[0] = 1;
    // This runClassMethod overload takes retargs and returns an array. res[0] is the method's
    // return value, and res[1] onward are the by-reference outputs in retargs order.
    res = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", retargs, args, 0);
    // The output string is copied back into pResult before the return value is read.
    pResult.set(res[1].getString());
    // No parseStatus here: the Boolean return value goes straight to the caller.
    return res[0].getBoolean();
  }

  public static void sys_BuildIndices(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // Methods with no Java return value pass the result to parseStatus rather than discarding it.
    // The no-argument overloads send an empty array.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0));
  }

  public static void sys_BuildIndices(Database db, SList pIndices)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   // This overload differs from the one above only by sending a one-element array that carries
   // pIndices.
   args[0] = new Dataholder(pIndices);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0));
  }

  public static void sys_CheckUnique(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // Same shape as sys_BuildIndices: an empty argument array, with the result given to
    // parseStatus.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0));
  }

  public static void sys_CheckUnique(Database db, SList pIndices)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(pIndices);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0));
  }

  public static String sys_ClassName(Database db, Boolean pFullName)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(pFullName);
    // A value-returning method, so the result is read with getString and not passed to
    // parseStatus.
    return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0).getString();
  }

  public static void sys_Delete(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // With no arguments, %Delete is called with an empty array, just as sys_KillExtent and
    // sys_PurgeIndices are.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
  }

  public static void sys_Delete(Database db, Oid id)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   // The Oid is sent by value. The three %Delete overloads differ only in how many trailing
   // arguments they send.
   args[0] = new Dataholder(id);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
  }

  public static void sys_Delete(Database db, Oid id, Integer concurrency)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[2];
   args[0] = new Dataholder(id);
   // The concurrency value follows the Oid as the second argument; neither value is checked before
   // the call.
   args[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));
  }

  public static void sys_DeleteExtent(Database db, Integer concurrency, 
    StringHolder pMessage, StringHolder pMessage2)
    throws CacheException
  {
    Dataholder[] res;
    Dataholder[] args = new Dataholder[3];
    // Two by-reference arguments, so retargs has two entries.
    int[] retargs = new int[2];
   args[0] = new Dataholder(concurrency);
   args[1] =  Dataholder.create(pMessage.value);
    // args[1] is the second argument, so its 1-based position is 2; likewise args[2] maps to 3
    // below.
    retargs[0] = 2;
   args[2] =  Dataholder.create(pMessage2.value);
    retargs[1] = 3;
    // res[0] holds the status, res[1] the output for position 2, and res[2] the output for
    // position 3.
    res = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", retargs, args, 0);
    // Both messages are copied into their holders before the status reaches parseStatus, so they
    // are written first whatever that call does.
    pMessage.set(res[1].getString());
    pMessage2.set(res[2].getString());
    db.parseStatus(res[0]);
  }

  public static void sys_DeleteId(Database db, String id)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(id);
    // Takes the id as a String and sends it by value, unlike the static delete, which takes an Id
    // object.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));
  }

  public static void sys_DeleteId(Database db, String id, Integer concurrency)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[2];
   args[0] = new Dataholder(id);
   args[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));
  }

  public static Boolean sys_Exists(Database db, Oid oid)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(oid);
    // Returns the answer unwrapped with getBoolean and does not call parseStatus.
    return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0).getBoolean();
  }

  public static Boolean sys_ExistsId(Database db, String id)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(id);
    // The String id is sent by value, and the Boolean result is read directly.
    return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0).getBoolean();
  }

  public static Integer sys_Extends(Database db, String className)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(className);
    // %Extends is unwrapped as an Integer rather than a Boolean; the same holds for %IsA below.
    return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", args, 0).getInteger();
  }

  public static String sys_GetParameter(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // The no-argument overload still calls %GetParameter, just with an empty array rather than a
    // null name.
    return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
  }

  public static String sys_GetParameter(Database db, String pParameterName)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(pParameterName);
    return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
  }

  public static Integer sys_IsA(Database db, String className)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(className);
    // The class name is sent by value and the Integer answer is returned unchanged.
    return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0).getInteger();
  }

  public static void sys_KillExtent(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // No arguments; the returned status goes through parseStatus like the other void methods.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args, 0));
  }

  public static String sys_PackageName(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // Returns the string result directly without a status check.
    return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0).getString();
  }

  public static void sys_PurgeIndices(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // With no index list, an empty argument array is sent; the overload below sends pIndices
    // instead.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0));
  }

  public static void sys_PurgeIndices(Database db, SList pIndices)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(pIndices);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0));
  }

  public static void sys_SortBegin(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // Each %SortBegin overload sends only as many arguments as it receives, from none up to two.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0));
  }

  public static void sys_SortBegin(Database db, SList pSortBegin)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(pSortBegin);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0));
  }

  public static void sys_SortBegin(Database db, SList pSortBegin, 
    Integer ExtentSize)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[2];
   args[0] = new Dataholder(pSortBegin);
   // ExtentSize is sent as the second argument, after the SList.
   args[1] = new Dataholder(ExtentSize);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0));
  }

  public static void sys_SortEnd(Database db)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[0];
    // Mirrors sys_SortBegin with the same zero-, one- and two-argument forms for %SortEnd.
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0));
  }

  public static void sys_SortEnd(Database db, SList pSortEnd)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[1];
   args[0] = new Dataholder(pSortEnd);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0));
  }

  public static void sys_SortEnd(Database db, SList pSortEnd, 
    Integer ExtentSize)
    throws CacheException
  {
    Dataholder[] args = new Dataholder[2];
   args[0] = new Dataholder(pSortEnd);
   // As in sys_SortBegin, ExtentSize follows the list in second position.
   args[1] = new Dataholder(ExtentSize);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0));
  }

  public static CacheQuery query_Extent(Database db)
    throws CacheException
  {
    // The query name is the class name plus the _Extent suffix, and the two integers are passed
    // through as given.
    return new CacheQuery(db, "%Dictionary.CompiledIndex_Extent", 0, 0);
  }

  public static CacheQuery query_Summary(Database db)
    throws CacheException
  {
    // Differs from query_Extent only in its name suffix and the integers 1 and 2, which are not
    // interpreted here.
    return new CacheQuery(db, "%Dictionary.CompiledIndex_Summary", 1, 2);
  }

  static Class classForName(String name) {
        try {
            // Loads the class reflectively by its fully qualified name, as the two check methods
            // require.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
            // carries the same message, so callers need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
