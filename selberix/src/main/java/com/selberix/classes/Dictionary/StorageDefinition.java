package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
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
 * Java projection of the Cache class <CODE>%Dictionary.StorageDefinition</CODE>.
 * <p>This is a persistent object,  in that its properties
 * can be saved to and loaded from a Caché database.
 * <p>This class extends <CODE>com.selberix.classes.Persistent</CODE>.
 */
public class StorageDefinition extends Persistent {

  /**
   * Every static helper and class-method call below reaches the server through
   * getCacheClassName(), which returns this field, so this string must stay equal to the Cache
   * class name that the queries in query_Extent and query_Summary also use as their prefix.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.StorageDefinition";

  /**
   * Property name <CODE>data</CODE>.
   */
  private static int dataIndex = 4;
  /**
   * Each property has a triple of Index, SubIndex and Key. Index and SubIndex select the slot read
   * by mInternal.getProperty. setProperty also receives Key. checkZobjValid compares all three
   * against the server class, so changing one without the server side makes that check fail.
   */
  private static int dataSubIndex = 0;
  /**
   * The Key values run from 3 to 24 with no gaps across the properties, in declaration order. The
   * Index values skip some numbers, such as 12, 15 and 17, so Key cannot be derived from Index.
   */
  private static int dataKey = 3;

  /**
   * Property name <CODE>dataLocation</CODE>.
   */
  private static int dataLocationIndex = 5;
  private static int dataLocationSubIndex = 0;
  private static int dataLocationKey = 4;

  /**
   * Property name <CODE>defaultData</CODE>.
   */
  private static int defaultDataIndex = 6;
  private static int defaultDataSubIndex = 0;
  private static int defaultDataKey = 5;

  /**
   * Property name <CODE>description</CODE>.
   */
  private static int descriptionIndex = 7;
  private static int descriptionSubIndex = 0;
  private static int descriptionKey = 6;

  /**
   * Property name <CODE>final</CODE>.
   */
  private static int finalIndex = 8;
  private static int finalSubIndex = 0;
  private static int finalKey = 7;

  /**
   * Property name <CODE>idExpression</CODE>.
   */
  private static int idExpressionIndex = 9;
  private static int idExpressionSubIndex = 0;
  private static int idExpressionKey = 8;

  /**
   * Property name <CODE>idLocation</CODE>.
   */
  private static int idLocationIndex = 10;
  private static int idLocationSubIndex = 0;
  private static int idLocationKey = 9;

  /**
   * Property name <CODE>indexLocation</CODE>.
   */
  private static int indexLocationIndex = 11;
  private static int indexLocationSubIndex = 0;
  private static int indexLocationKey = 10;

  /**
   * Property name <CODE>indices</CODE>.
   */
  private static int indicesIndex = 13;
  /**
   * Indices is object-valued, so its getter passes 1 instead of 0 as the fourth getProperty
   * argument and reads the value with getCacheObject.
   */
  private static int indicesSubIndex = 0;
  private static int indicesKey = 11;

  /**
   * Property name <CODE>name</CODE>.
   */
  private static int nameIndex = 14;
  private static int nameSubIndex = 0;
  private static int nameKey = 12;

  /**
   * Property name <CODE>properties</CODE>.
   */
  private static int propertiesIndex = 16;
  /**
   * Properties is object-valued, like Data, Indices and SQLMaps. It is read and written with the
   * object flag 1.
   */
  private static int propertiesSubIndex = 0;
  private static int propertiesKey = 13;

  /**
   * Property name <CODE>SQLMaps</CODE>.
   */
  private static int sQLMapsIndex = 18;
  /**
   * The Java field keeps the lower-case "sQL" prefix, while the Cache property name passed as a
   * string is "SQLMaps". Only the string is sent to the server.
   */
  private static int sQLMapsSubIndex = 0;
  private static int sQLMapsKey = 14;

  /**
   * Property name <CODE>sequenceNumber</CODE>.
   */
  private static int sequenceNumberIndex = 19;
  private static int sequenceNumberSubIndex = 0;
  private static int sequenceNumberKey = 15;

  /**
   * Property name <CODE>SqlChildSub</CODE>.
   */
  private static int sqlChildSubIndex = 20;
  /**
   * This is the SubIndex of the SqlChildSub property. The doubled "Sub" comes from joining the
   * property name with the suffix.
   */
  private static int sqlChildSubSubIndex = 0;
  private static int sqlChildSubKey = 16;

  /**
   * Property name <CODE>SqlIdExpression</CODE>.
   */
  private static int sqlIdExpressionIndex = 21;
  private static int sqlIdExpressionSubIndex = 0;
  private static int sqlIdExpressionKey = 17;

  /**
   * Property name <CODE>SqlRowIdName</CODE>.
   */
  private static int sqlRowIdNameIndex = 22;
  private static int sqlRowIdNameSubIndex = 0;
  private static int sqlRowIdNameKey = 18;

  /**
   * Property name <CODE>SqlRowIdProperty</CODE>.
   */
  private static int sqlRowIdPropertyIndex = 23;
  private static int sqlRowIdPropertySubIndex = 0;
  private static int sqlRowIdPropertyKey = 19;

  /**
   * Property name <CODE>SqlTableNumber</CODE>.
   */
  private static int sqlTableNumberIndex = 24;
  private static int sqlTableNumberSubIndex = 0;
  /**
   * SqlTableNumber is handled as a String by its getter and setter, not as an Integer, even though
   * its name suggests a number.
   */
  private static int sqlTableNumberKey = 20;

  /**
   * Property name <CODE>state</CODE>.
   */
  private static int stateIndex = 25;
  private static int stateSubIndex = 0;
  private static int stateKey = 21;

  /**
   * Property name <CODE>streamLocation</CODE>.
   */
  private static int streamLocationIndex = 26;
  private static int streamLocationSubIndex = 0;
  private static int streamLocationKey = 22;

  /**
   * Property name <CODE>type</CODE>.
   */
  private static int typeIndex = 27;
  private static int typeSubIndex = 0;
  private static int typeKey = 23;

  /**
   * Property name <CODE>parent</CODE>.
   */
  private static int parentIndex = 29;
  private static int parentSubIndex = 0;
  /**
   * parent is the only object-valued property here that is typed as ClassDefinition and not
   * RelationshipObject. Its getter and setter use the object flag 1.
   */
  private static int parentKey = 24;


  /**
   * This wraps an existing server-side object. The _open methods reach it through newJavaInstance.
   */
  public StorageDefinition(CacheObject co) throws CacheException {
    super(co);
  }

  /**
   * Generate a CacheObject in the given database, to hold the data for an instance of the class <CODE>%Dictionary.StorageDefinition</CODE>. 
   */
  public StorageDefinition(Database db) throws CacheException {
  // db must be a SysDatabase, or the cast throws ClassCastException before any server object is
  // created. The new object is created for the class name held in CACHE_CLASS_NAME.
  super(((SysDatabase)db).newCacheObject(getCacheClassName()));
  }

  /** 
   * Get an existing instance of a StorageDefinition from the given database, 
   * given the given id.
   */  
  public static RegisteredObject _open(Database db, Id id) throws CacheException {
    // The Id is sent as its toString() form. The returned object is whatever Java instance the
    // opened CacheObject produces, cast to RegisteredObject.
    return (RegisteredObject)((SysDatabase)db).openCacheObject(getCacheClassName(), id.toString()).newJavaInstance();
  }


  /** 
   * Get an existing instance of a StorageDefinition from the given database, 
   * given the given id and open flags.
   */  
  public static RegisteredObject _open(Database db, Id id, int openFlags) throws CacheException {
    // openFlags is passed through unchanged to openCacheObject. This class does not interpret it.
    return (RegisteredObject)((SysDatabase)db).openCacheObject(getCacheClassName(), id.toString(), openFlags).newJavaInstance();
  }


  /** 
   * Get an existing instance of a StorageDefinition from the given database, 
   * given the given oid.
   */  
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
    // This overload opens by the raw Oid data, not by an id string.
    return (RegisteredObject)((SysDatabase)db).openCacheObject(getCacheClassName(), oid.getData()).newJavaInstance();
  }


  /** 
   * Get an existing instance of a StorageDefinition from the given database, 
   * given the given oid and open flags.
   */  
  public static RegisteredObject _open(Database db, Oid oid, int openFlags) throws CacheException {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(getCacheClassName(), oid.getData(), openFlags).newJavaInstance();
  }


  /** 
   * Delete an existing instance of a StorageDefinition from the given database, 
   * given the given id. 
   * This does not instantiate an object.
   */  
  public static void delete(Database db, Id id) throws CacheException {
    ((SysDatabase)db).deleteObject(getCacheClassName(), id); 
  }

  /** 
   * Delete an existing instance of a StorageDefinition from the given database, 
   * given the given id and delete flags. 
   * This does not instantiate an object.
   */  
  public static void delete(Database db, Id id, int deleteFlags) throws CacheException {
    ((SysDatabase)db).deleteObject(getCacheClassName(), id, deleteFlags); 
  }

  /**
   * Utility method to delete an instance given the id.
   * Note that this does not instantiate an object.
   */
  public static void _deleteId(Database db, Id id) throws CacheException {
    // This is the same as delete(db, id). It is kept as a separate entry point under the
    // underscore-prefixed name.
    delete(db, id);
  }

  /**
   * Utility method to delete an instance given the id and delete flags.
   * Note that this does not instantiate an object.
   */
  public static void _deleteId(Database db, Id id, int deleteFlags) throws CacheException {
    // This is the same as delete(db, id, deleteFlags).
    delete(db, id, deleteFlags);
  }

  /** 
   * Return true if there is an instance of the storage definition for the given Id, 
   * false if there is not.
   */  
  public static boolean exists(Database db, Id id) throws CacheException {
    // The check is made on the server by class name and id. No Java object is created.
    return ((SysDatabase)db).existsObject(getCacheClassName(), id); 
  }

  /**
   * Utility method to check if there is an instance of the storage definition for the given Id.
   * This method does not instantiate an object.
   */
  public static Boolean _existsId(Database db, Id id) throws CacheException {
    // This boxes the primitive result of exists so callers receive a Boolean object.
    return new Boolean(exists(db, id));
  }

  /**
   * Return the name of the Cache class that represents 
   * the storage definition in Cache. 
   */
  public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
  }

  /**
   * Return the underlying CacheClass object for this object.
   */
  public CacheClass getCacheClass() throws CacheException {
        // This delegates to the wrapped object. It therefore reflects the server-side class of
        // this instance, not the value of getCacheClassName().
        return mInternal.getCacheClass();
  }

  /**
   * This caches the Class for this file. It is filled on first use by checkAllFieldsValid or
   * checkAllMethods and reused after that.
   */
  static Class storageDefinitionClass;

  /**
   * Check the types of all the fields in the corresponding Cache class.
   */
  public static void checkAllFieldsValid(Database db) throws CacheException {
    // The ternary loads the class only while the cache is null and stores the result. Later calls
    // skip classForName.
    checkAllFieldsValid(db, StorageDefinition.getCacheClassName(), storageDefinitionClass == null ? (storageDefinitionClass = classForName("com.selberix.classes.Dictionary.StorageDefinition")) : storageDefinitionClass);
  }


  /**
   * Return true if there is an instance of the storage definition for the given OID, 
   * false if there is not.
   * This method does not instantiate an object.
   */
  public static boolean exists(Database db, Oid oid) throws CacheException {
    // This delegates to the inherited three-argument exists, using this class's Cache name.
    return exists(db, oid, StorageDefinition.getCacheClassName());
  }

  /**
   * Check the types of all the methods in the corresponding Cache class.
   */
  public static void checkAllMethods(Database db) throws CacheException {
    // This uses the same lazy-loading pattern as checkAllFieldsValid and shares the cached Class
    // with it.
    checkAllMethods(db, StorageDefinition.getCacheClassName(), storageDefinitionClass == null ? (storageDefinitionClass = classForName("com.selberix.classes.Dictionary.StorageDefinition")) : storageDefinitionClass);
  }

  /**
   * Checks the <B>Data</B> property against the Cache class.
   */
  public static void checkDataValid(Database db) throws CacheException {
    // Each check*Valid method passes the exact name string and triple that the matching getter and
    // setter use. If a name or number is changed in one place, it must be changed in all three.
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Data", dataIndex, dataSubIndex, dataKey);
  }

  /**
   * Returns the value of the <B>Data</B> property.
   */
  public RelationshipObject getData() throws CacheException {
    // The fourth argument, 1, marks an object-valued property. String, Boolean and Integer
    // properties pass 0.
    Dataholder dh = mInternal.getProperty(dataIndex, dataSubIndex, 1, "Data");
    CacheObject co = dh.getCacheObject();
    // When the relationship holds no object, this returns null instead of an empty
    // RelationshipObject. Callers must check for null.
    if (co == null) return null;
    RelationshipObject rel = (RelationshipObject)co.newJavaInstance();
    return rel;
  }

  /**
   * Sets the value of the <B>Data</B> property.
   */
  public void setData(RelationshipObject value) throws CacheException {
    // value is wrapped as it is given, so a null value is passed on to setProperty as a null
    // object.
    Dataholder dh = new Dataholder(value);
    // Setters pass Key in addition to Index and SubIndex, while getters do not.
    mInternal.setProperty(dataIndex, dataSubIndex, dataKey, 1, "Data", dh);
  }

  /**
   * Checks the <B>DataLocation</B> property against the Cache class.
   */
  public static void checkDataLocationValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "DataLocation", dataLocationIndex, dataLocationSubIndex, dataLocationKey);
  }

  /**
   * Returns the value of the <B>DataLocation</B> property.
   */
  public String getDataLocation() throws CacheException {
    // This returns dh.getString() directly, so the result is whatever the Dataholder yields for an
    // unset property. No default is applied here.
    Dataholder dh = mInternal.getProperty(dataLocationIndex, dataLocationSubIndex, 0, "DataLocation");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>DataLocation</B> property.
   */
  public void setDataLocation(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(dataLocationIndex, dataLocationSubIndex, dataLocationKey, 0, "DataLocation", dh);
  }

  /**
   * Checks the <B>DefaultData</B> property against the Cache class.
   */
  public static void checkDefaultDataValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "DefaultData", defaultDataIndex, defaultDataSubIndex, defaultDataKey);
  }

  /**
   * Returns the value of the <B>DefaultData</B> property.
   */
  public String getDefaultData() throws CacheException {
    Dataholder dh = mInternal.getProperty(defaultDataIndex, defaultDataSubIndex, 0, "DefaultData");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>DefaultData</B> property.
   */
  public void setDefaultData(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(defaultDataIndex, defaultDataSubIndex, defaultDataKey, 0, "DefaultData", dh);
  }

  /**
   * Checks the <B>Description</B> property against the Cache class.
   */
  public static void checkDescriptionValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Description", descriptionIndex, descriptionSubIndex, descriptionKey);
  }

  /**
   * Returns the value of the <B>Description</B> property.
   */
  public String getDescription() throws CacheException {
    Dataholder dh = mInternal.getProperty(descriptionIndex, descriptionSubIndex, 0, "Description");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>Description</B> property.
   */
  public void setDescription(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(descriptionIndex, descriptionSubIndex, descriptionKey, 0, "Description", dh);
  }

  /**
   * Checks the <B>Final</B> property against the Cache class.
   */
  public static void checkFinalValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Final", finalIndex, finalSubIndex, finalKey);
  }

  /**
   * Returns the value of the <B>Final</B> property.
   */
  public Boolean getFinal() throws CacheException {
    // This is returned as a boxed Boolean, so an unset value may come back as null and not false.
    // Unboxing it to boolean without a check can throw.
    Dataholder dh = mInternal.getProperty(finalIndex, finalSubIndex, 0, "Final");
    return (dh.getBoolean());
  }

  /**
   * Sets the value of the <B>Final</B> property.
   */
  public void setFinal(Boolean value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(finalIndex, finalSubIndex, finalKey, 0, "Final", dh);
  }

  /**
   * Checks the <B>IdExpression</B> property against the Cache class.
   */
  public static void checkIdExpressionValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "IdExpression", idExpressionIndex, idExpressionSubIndex, idExpressionKey);
  }

  /**
   * Returns the value of the <B>IdExpression</B> property.
   */
  public String getIdExpression() throws CacheException {
    Dataholder dh = mInternal.getProperty(idExpressionIndex, idExpressionSubIndex, 0, "IdExpression");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>IdExpression</B> property.
   */
  public void setIdExpression(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(idExpressionIndex, idExpressionSubIndex, idExpressionKey, 0, "IdExpression", dh);
  }

  /**
   * Checks the <B>IdLocation</B> property against the Cache class.
   */
  public static void checkIdLocationValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "IdLocation", idLocationIndex, idLocationSubIndex, idLocationKey);
  }

  /**
   * Returns the value of the <B>IdLocation</B> property.
   */
  public String getIdLocation() throws CacheException {
    Dataholder dh = mInternal.getProperty(idLocationIndex, idLocationSubIndex, 0, "IdLocation");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>IdLocation</B> property.
   */
  public void setIdLocation(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(idLocationIndex, idLocationSubIndex, idLocationKey, 0, "IdLocation", dh);
  }

  /**
   * Checks the <B>IndexLocation</B> property against the Cache class.
   */
  public static void checkIndexLocationValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "IndexLocation", indexLocationIndex, indexLocationSubIndex, indexLocationKey);
  }

  /**
   * Returns the value of the <B>IndexLocation</B> property.
   */
  public String getIndexLocation() throws CacheException {
    Dataholder dh = mInternal.getProperty(indexLocationIndex, indexLocationSubIndex, 0, "IndexLocation");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>IndexLocation</B> property.
   */
  public void setIndexLocation(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(indexLocationIndex, indexLocationSubIndex, indexLocationKey, 0, "IndexLocation", dh);
  }

  /**
   * Checks the <B>Indices</B> property against the Cache class.
   */
  public static void checkIndicesValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Indices", indicesIndex, indicesSubIndex, indicesKey);
  }

  /**
   * Returns the value of the <B>Indices</B> property.
   */
  public RelationshipObject getIndices() throws CacheException {
    Dataholder dh = mInternal.getProperty(indicesIndex, indicesSubIndex, 1, "Indices");
    CacheObject co = dh.getCacheObject();
    if (co == null) return null;
    RelationshipObject rel = (RelationshipObject)co.newJavaInstance();
    return rel;
  }

  /**
   * Sets the value of the <B>Indices</B> property.
   */
  public void setIndices(RelationshipObject value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(indicesIndex, indicesSubIndex, indicesKey, 1, "Indices", dh);
  }

  /**
   * Checks the <B>Name</B> property against the Cache class.
   */
  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Name", nameIndex, nameSubIndex, nameKey);
  }

  /**
   * Returns the value of the <B>Name</B> property.
   */
  public String getName() throws CacheException {
    Dataholder dh = mInternal.getProperty(nameIndex, nameSubIndex, 0, "Name");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>Name</B> property.
   */
  public void setName(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(nameIndex, nameSubIndex, nameKey, 0, "Name", dh);
  }

  /**
   * Checks the <B>Properties</B> property against the Cache class.
   */
  public static void checkPropertiesValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Properties", propertiesIndex, propertiesSubIndex, propertiesKey);
  }

  /**
   * Returns the value of the <B>Properties</B> property.
   */
  public RelationshipObject getProperties() throws CacheException {
    Dataholder dh = mInternal.getProperty(propertiesIndex, propertiesSubIndex, 1, "Properties");
    CacheObject co = dh.getCacheObject();
    if (co == null) return null;
    RelationshipObject rel = (RelationshipObject)co.newJavaInstance();
    return rel;
  }

  /**
   * Sets the value of the <B>Properties</B> property.
   */
  public void setProperties(RelationshipObject value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(propertiesIndex, propertiesSubIndex, propertiesKey, 1, "Properties", dh);
  }

  /**
   * Checks the <B>SQLMaps</B> property against the Cache class.
   */
  public static void checkSQLMapsValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SQLMaps", sQLMapsIndex, sQLMapsSubIndex, sQLMapsKey);
  }

  /**
   * Returns the value of the <B>SQLMaps</B> property.
   */
  public RelationshipObject getSQLMaps() throws CacheException {
    Dataholder dh = mInternal.getProperty(sQLMapsIndex, sQLMapsSubIndex, 1, "SQLMaps");
    CacheObject co = dh.getCacheObject();
    if (co == null) return null;
    RelationshipObject rel = (RelationshipObject)co.newJavaInstance();
    return rel;
  }

  /**
   * Sets the value of the <B>SQLMaps</B> property.
   */
  public void setSQLMaps(RelationshipObject value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sQLMapsIndex, sQLMapsSubIndex, sQLMapsKey, 1, "SQLMaps", dh);
  }

  /**
   * Checks the <B>SequenceNumber</B> property against the Cache class.
   */
  public static void checkSequenceNumberValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SequenceNumber", sequenceNumberIndex, sequenceNumberSubIndex, sequenceNumberKey);
  }

  /**
   * Returns the value of the <B>SequenceNumber</B> property.
   */
  public Integer getSequenceNumber() throws CacheException {
    // This is a boxed Integer, and the same null caution applies as for getFinal.
    Dataholder dh = mInternal.getProperty(sequenceNumberIndex, sequenceNumberSubIndex, 0, "SequenceNumber");
    return (dh.getInteger());
  }

  /**
   * Sets the value of the <B>SequenceNumber</B> property.
   */
  public void setSequenceNumber(Integer value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sequenceNumberIndex, sequenceNumberSubIndex, sequenceNumberKey, 0, "SequenceNumber", dh);
  }

  /**
   * Checks the <B>SqlChildSub</B> property against the Cache class.
   */
  public static void checkSqlChildSubValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SqlChildSub", sqlChildSubIndex, sqlChildSubSubIndex, sqlChildSubKey);
  }

  /**
   * Returns the value of the <B>SqlChildSub</B> property.
   */
  public String getSqlChildSub() throws CacheException {
    Dataholder dh = mInternal.getProperty(sqlChildSubIndex, sqlChildSubSubIndex, 0, "SqlChildSub");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>SqlChildSub</B> property.
   */
  public void setSqlChildSub(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sqlChildSubIndex, sqlChildSubSubIndex, sqlChildSubKey, 0, "SqlChildSub", dh);
  }

  /**
   * Checks the <B>SqlIdExpression</B> property against the Cache class.
   */
  public static void checkSqlIdExpressionValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SqlIdExpression", sqlIdExpressionIndex, sqlIdExpressionSubIndex, sqlIdExpressionKey);
  }

  /**
   * Returns the value of the <B>SqlIdExpression</B> property.
   */
  public String getSqlIdExpression() throws CacheException {
    Dataholder dh = mInternal.getProperty(sqlIdExpressionIndex, sqlIdExpressionSubIndex, 0, "SqlIdExpression");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>SqlIdExpression</B> property.
   */
  public void setSqlIdExpression(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sqlIdExpressionIndex, sqlIdExpressionSubIndex, sqlIdExpressionKey, 0, "SqlIdExpression", dh);
  }

  /**
   * Checks the <B>SqlRowIdName</B> property against the Cache class.
   */
  public static void checkSqlRowIdNameValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SqlRowIdName", sqlRowIdNameIndex, sqlRowIdNameSubIndex, sqlRowIdNameKey);
  }

  /**
   * Returns the value of the <B>SqlRowIdName</B> property.
   */
  public String getSqlRowIdName() throws CacheException {
    Dataholder dh = mInternal.getProperty(sqlRowIdNameIndex, sqlRowIdNameSubIndex, 0, "SqlRowIdName");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>SqlRowIdName</B> property.
   */
  public void setSqlRowIdName(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sqlRowIdNameIndex, sqlRowIdNameSubIndex, sqlRowIdNameKey, 0, "SqlRowIdName", dh);
  }

  /**
   * Checks the <B>SqlRowIdProperty</B> property against the Cache class.
   */
  public static void checkSqlRowIdPropertyValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SqlRowIdProperty", sqlRowIdPropertyIndex, sqlRowIdPropertySubIndex, sqlRowIdPropertyKey);
  }

  /**
   * Returns the value of the <B>SqlRowIdProperty</B> property.
   */
  public String getSqlRowIdProperty() throws CacheException {
    Dataholder dh = mInternal.getProperty(sqlRowIdPropertyIndex, sqlRowIdPropertySubIndex, 0, "SqlRowIdProperty");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>SqlRowIdProperty</B> property.
   */
  public void setSqlRowIdProperty(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sqlRowIdPropertyIndex, sqlRowIdPropertySubIndex, sqlRowIdPropertyKey, 0, "SqlRowIdProperty", dh);
  }

  /**
   * Checks the <B>SqlTableNumber</B> property against the Cache class.
   */
  public static void checkSqlTableNumberValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "SqlTableNumber", sqlTableNumberIndex, sqlTableNumberSubIndex, sqlTableNumberKey);
  }

  /**
   * Returns the value of the <B>SqlTableNumber</B> property.
   */
  public String getSqlTableNumber() throws CacheException {
    Dataholder dh = mInternal.getProperty(sqlTableNumberIndex, sqlTableNumberSubIndex, 0, "SqlTableNumber");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>SqlTableNumber</B> property.
   */
  public void setSqlTableNumber(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(sqlTableNumberIndex, sqlTableNumberSubIndex, sqlTableNumberKey, 0, "SqlTableNumber", dh);
  }

  /**
   * Checks the <B>State</B> property against the Cache class.
   */
  public static void checkStateValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "State", stateIndex, stateSubIndex, stateKey);
  }

  /**
   * Returns the value of the <B>State</B> property.
   */
  public String getState() throws CacheException {
    Dataholder dh = mInternal.getProperty(stateIndex, stateSubIndex, 0, "State");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>State</B> property.
   */
  public void setState(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(stateIndex, stateSubIndex, stateKey, 0, "State", dh);
  }

  /**
   * Checks the <B>StreamLocation</B> property against the Cache class.
   */
  public static void checkStreamLocationValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "StreamLocation", streamLocationIndex, streamLocationSubIndex, streamLocationKey);
  }

  /**
   * Returns the value of the <B>StreamLocation</B> property.
   */
  public String getStreamLocation() throws CacheException {
    Dataholder dh = mInternal.getProperty(streamLocationIndex, streamLocationSubIndex, 0, "StreamLocation");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>StreamLocation</B> property.
   */
  public void setStreamLocation(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(streamLocationIndex, streamLocationSubIndex, streamLocationKey, 0, "StreamLocation", dh);
  }

  /**
   * Checks the <B>Type</B> property against the Cache class.
   */
  public static void checkTypeValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "Type", typeIndex, typeSubIndex, typeKey);
  }

  /**
   * Returns the value of the <B>Type</B> property.
   */
  public String getType() throws CacheException {
    Dataholder dh = mInternal.getProperty(typeIndex, typeSubIndex, 0, "Type");
    return (dh.getString());
  }

  /**
   * Sets the value of the <B>Type</B> property.
   */
  public void setType(String value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    mInternal.setProperty(typeIndex, typeSubIndex, typeKey, 0, "Type", dh);
  }

  /**
   * Checks the <B>parent</B> property against the Cache class.
   */
  public static void checkparentValid(Database db) throws CacheException {
    checkZobjValid(db, StorageDefinition.getCacheClassName(), "parent", parentIndex, parentSubIndex, parentKey);
  }

  /**
   * Returns the owning class definition held in the <B>parent</B> property.
   */
  public ClassDefinition getparent() throws CacheException {
    Dataholder dh = mInternal.getProperty(parentIndex, parentSubIndex, 1, "parent");
    // When the storage definition has no owning class set, getCacheObject yields null and this
    // getter returns null.
    CacheObject co = dh.getCacheObject();
    if (co == null) return null;
    // The cast assumes that the server object for parent produces a ClassDefinition from
    // newJavaInstance. Any other class fails with ClassCastException.
    ClassDefinition rel = (ClassDefinition)co.newJavaInstance();
    return rel;
  }

  /**
   * Sets the owning class definition held in the <B>parent</B> property.
   */
  public void setparent(ClassDefinition value) throws CacheException {
    Dataholder dh = new Dataholder(value);
    // The object flag 1 matches getparent. Passing 0 here would treat the class definition as a
    // literal.
    mInternal.setProperty(parentIndex, parentSubIndex, parentKey, 1, "parent", dh);
  }

  /**
   * Runs the class method <CODE>%BuildIndices</CODE> and checks the returned status.
   */
  public static void sys_BuildIndices(Database db) throws CacheException {
    // An empty array sends no arguments to %BuildIndices. The returned status goes to
    // db.parseStatus and is not returned to the caller.
    Dataholder dataholders[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%BuildIndices", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%BuildIndices</CODE> for the given indices and checks the returned status.
   */
  public static void sys_BuildIndices(Database db, SList pIndex) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    // pIndex is the first and only positional argument. The order of the dataholders array is the
    // order of the method's arguments.
    dataholders[0] = new Dataholder(pIndex);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%BuildIndices", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%CheckUnique</CODE> and checks the returned status.
   */
  public static void sys_CheckUnique(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%CheckUnique", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%CheckUnique</CODE> for the given indices and checks the returned status.
   */
  public static void sys_CheckUnique(Database db, SList pIndex) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(pIndex);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%CheckUnique", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%ClassName</CODE> and returns its result.
   */
  public static String sys_ClassName(Database db, Boolean fullname) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    // fullname is sent as a boxed Boolean. The string result is returned as it is, without a
    // status check, because %ClassName returns a value and not a status.
    dataholders[0] = new Dataholder(fullname);
    Dataholder result = db.runClassMethod(getCacheClassName(), "%ClassName", dataholders, 0);
    return (result.getString());
  }

  /**
   * Runs the class method <CODE>%Delete</CODE> and checks the returned status.
   */
  public static void sys_Delete(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%Delete", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%Delete</CODE> for the given oid and checks the returned status.
   */
  public static void sys_Delete(Database db, Oid oid) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    // The overloads of %Delete differ only in how many leading arguments are filled in. Argument
    // positions are fixed, so concurrency cannot be sent without oid.
    dataholders[0] = new Dataholder(oid);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%Delete", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%Delete</CODE> for the given oid and concurrency and checks the returned status.
   */
  public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException {
    Dataholder dataholders[] = new Dataholder[2];
    dataholders[0] = new Dataholder(oid);
    dataholders[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%Delete", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%DeleteExtent</CODE> and checks the returned status.
   */
  public static void sys_DeleteExtent(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    // An empty byRefArgNumbers array selects the runClassMethod overload that returns an array.
    // Here results[0] is the status and there are no further elements.
    int byRefArgNumbers[] = new int[0];
    Dataholder results[] = db.runClassMethod(getCacheClassName(), "%DeleteExtent", byRefArgNumbers, dataholders, 0);
    db.parseStatus(results[0]); return;
  }

  /**
   * Runs the class method <CODE>%DeleteExtent</CODE> with the given concurrency and checks the returned status.
   */
  public static void sys_DeleteExtent(Database db, Integer concurrency) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    int byRefArgNumbers[] = new int[0];
    dataholders[0] = new Dataholder(concurrency);
    Dataholder results[] = db.runClassMethod(getCacheClassName(), "%DeleteExtent", byRefArgNumbers, dataholders, 0);
    db.parseStatus(results[0]); return;
  }

  /**
   * Runs the class method <CODE>%DeleteExtent</CODE>; the second argument is passed by reference
   * and updated from the result.
   */
  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder count) throws CacheException {
    Dataholder dataholders[] = new Dataholder[2];
    // byRefArgNumbers lists 1-based argument positions. The value 2 refers to dataholders[1],
    // which holds count.
    int byRefArgNumbers[] = new int[1];
    dataholders[0] = new Dataholder(concurrency);
    // Dataholder.create takes count.value as the starting value of the by-reference argument, and
    // count must not be null.
    dataholders[1] = Dataholder.create(count.value);
    // The position must match the slot in dataholders. If it pointed at slot 1, the concurrency
    // argument would be treated as the by-reference one.
    byRefArgNumbers[0] = 2;
    Dataholder results[] = db.runClassMethod(getCacheClassName(), "%DeleteExtent", byRefArgNumbers, dataholders, 0);
    // The status is checked before count is updated, so if parseStatus throws, count keeps its old
    // value.
    db.parseStatus(results[0]);
    // results[1] is the first by-reference value, in the order of byRefArgNumbers. It is not
    // indexed by argument position.
    count.set(results[1].getString()); return;
  }

  /**
   * Runs the class method <CODE>%DeleteExtent</CODE>; the second and third arguments are passed by reference
   * and updated from the result.
   */
  public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder count, StringHolder eFlag) throws CacheException {
    Dataholder dataholders[] = new Dataholder[3];
    // With two by-reference arguments, the results array holds the status followed by two values.
    // For example, positions {2, 3} map to results[1] for count and results[2] for eFlag.
    int byRefArgNumbers[] = new int[2];
    dataholders[0] = new Dataholder(concurrency);
    dataholders[1] = Dataholder.create(count.value);
    byRefArgNumbers[0] = 2;
    dataholders[2] = Dataholder.create(eFlag.value);
    // Position 3 refers to dataholders[2], which holds eFlag.
    byRefArgNumbers[1] = 3;
    Dataholder results[] = db.runClassMethod(getCacheClassName(), "%DeleteExtent", byRefArgNumbers, dataholders, 0);
    db.parseStatus(results[0]);
    // The holders are updated in the order of byRefArgNumbers: count first, then eFlag.
    count.set(results[1].getString());
    eFlag.set(results[2].getString()); return;
  }

  /**
   * Runs the class method <CODE>%DeleteId</CODE> for the given id and checks the returned status.
   */
  public static void sys_DeleteId(Database db, String id) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    // id is sent as a String, unlike the static delete methods, which take an Id.
    dataholders[0] = new Dataholder(id);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%DeleteId", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%DeleteId</CODE> for the given id and concurrency and checks the returned status.
   */
  public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
    Dataholder dataholders[] = new Dataholder[2];
    dataholders[0] = new Dataholder(id);
    dataholders[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%DeleteId", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%Exists</CODE> for the given oid and returns its result.
   */
  public static Boolean sys_Exists(Database db, Oid oid) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(oid);
    // The answer comes from the server method %Exists, not from SysDatabase.existsObject. The
    // result is a boxed Boolean.
    Dataholder result = db.runClassMethod(getCacheClassName(), "%Exists", dataholders, 0);
    return (result.getBoolean());
  }

  /**
   * Runs the class method <CODE>%ExistsId</CODE> for the given id and returns its result.
   */
  public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(id);
    Dataholder result = db.runClassMethod(getCacheClassName(), "%ExistsId", dataholders, 0);
    return (result.getBoolean());
  }

  /**
   * Runs the class method <CODE>%GetParameter</CODE> and returns its result.
   */
  public static String sys_GetParameter(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    // No parameter name is sent. Whatever %GetParameter returns for that call is passed back as a
    // String.
    Dataholder result = db.runClassMethod(getCacheClassName(), "%GetParameter", dataholders, 0);
    return (result.getString());
  }

  /**
   * Runs the class method <CODE>%GetParameter</CODE> for the given parameter and returns its result.
   */
  public static String sys_GetParameter(Database db, String parameter) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(parameter);
    Dataholder result = db.runClassMethod(getCacheClassName(), "%GetParameter", dataholders, 0);
    return (result.getString());
  }

  /**
   * Runs the class method <CODE>%IsA</CODE> for the given class name and returns its result.
   */
  public static Integer sys_IsA(Database db, String classname) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(classname);
    Dataholder result = db.runClassMethod(getCacheClassName(), "%IsA", dataholders, 0);
    // This returns the server's Integer result, not a Boolean.
    return (result.getInteger());
  }

  /**
   * Runs the class method <CODE>%KillExtent</CODE> and checks the returned status.
   */
  public static void sys_KillExtent(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    // The status of %KillExtent is checked like the others. This method takes no arguments.
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%KillExtent", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%PackageName</CODE> and returns its result.
   */
  public static String sys_PackageName(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(getCacheClassName(), "%PackageName", dataholders, 0);
    return (result.getString());
  }

  /**
   * Runs the class method <CODE>%PurgeIndices</CODE> and checks the returned status.
   */
  public static void sys_PurgeIndices(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%PurgeIndices", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%PurgeIndices</CODE> for the given indices and checks the returned status.
   */
  public static void sys_PurgeIndices(Database db, SList pIndex) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(pIndex);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%PurgeIndices", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%SortBegin</CODE> and checks the returned status.
   */
  public static void sys_SortBegin(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%SortBegin", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%SortBegin</CODE> for the given indices and checks the returned status.
   */
  public static void sys_SortBegin(Database db, SList pIndex) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(pIndex);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%SortBegin", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%SortBegin</CODE> for the given indices and journal flag and checks the returned status.
   */
  public static void sys_SortBegin(Database db, SList pIndex, Integer journal) throws CacheException {
    Dataholder dataholders[] = new Dataholder[2];
    dataholders[0] = new Dataholder(pIndex);
    dataholders[1] = new Dataholder(journal);
    // journal is the second positional argument. pIndex must be supplied for journal to be sent.
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%SortBegin", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%SortEnd</CODE> and checks the returned status.
   */
  public static void sys_SortEnd(Database db) throws CacheException {
    Dataholder dataholders[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%SortEnd", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%SortEnd</CODE> for the given indices and checks the returned status.
   */
  public static void sys_SortEnd(Database db, SList pIndex) throws CacheException {
    Dataholder dataholders[] = new Dataholder[1];
    dataholders[0] = new Dataholder(pIndex);
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%SortEnd", dataholders, 0)); return;
  }

  /**
   * Runs the class method <CODE>%SortEnd</CODE> for the given indices and journal flag and checks the returned status.
   */
  public static void sys_SortEnd(Database db, SList pIndex, Integer journal) throws CacheException {
    Dataholder dataholders[] = new Dataholder[2];
    dataholders[0] = new Dataholder(pIndex);
    dataholders[1] = new Dataholder(journal);
    // This mirrors the three-argument sys_SortBegin and sends the same argument order.
    db.parseStatus(db.runClassMethod(getCacheClassName(), "%SortEnd", dataholders, 0)); return;
  }

  /**
   * Query Extent.
   */
  public static CacheQuery query_Extent(Database db) throws CacheException {
    // The query is addressed as ClassName_QueryName. The two integer arguments are given as they
    // stand and differ from those of query_Summary.
    return new CacheQuery(db, "%Dictionary.StorageDefinition_Extent", 0, 0);
  }

  /**
   * Query Summary.
   */
  public static CacheQuery query_Summary(Database db) throws CacheException {
    // This uses the same naming scheme as query_Extent, with its own integer arguments.
    return new CacheQuery(db, "%Dictionary.StorageDefinition_Summary", 1, 2);
  }

  static Class classForName(String name) {
  try {
    // The name must be the fully qualified name of this class, or the lazy cache above stays null
    // and the load is retried on every call.
    return Class.forName(name);
  } catch (ClassNotFoundException e) {
    // The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError, so the
    // check methods need to declare only CacheException. Only the message is kept, not the
    // original exception.
    throw new NoClassDefFoundError(e.getMessage());
  }
  }

}
