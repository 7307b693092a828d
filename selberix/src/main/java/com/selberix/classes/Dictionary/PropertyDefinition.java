/*
 * Wraps one record of the database class named in CACHE_CLASS_NAME as a Java object, reading and
 * writing each of its properties through the inherited mInternal handle by a fixed node, sub and
 * slot triple kept in static fields. Every property gets three members built on the same triple: a
 * static check method handing it to checkZobjValid, a getter and a setter. Static helpers open,
 * delete and test for records by Id or Oid through SysDatabase casts. The sys_ methods call
 * database-side class methods by name with arguments packed into Dataholder arrays, and the two
 * query_ methods build CacheQuery objects by query name.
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
 * Declares no instance fields of its own, so every property value read or written here goes
 * through mInternal from Persistent; an instance from either constructor or from _open is usable
 * right away with the getters and setters.
 */
public class PropertyDefinition extends Persistent {
  /**
   * Used by every open, delete, exists, check and class-method call below, but the two query names
   * at the end spell the class out as literal strings, so changing this field does not change
   * which queries are built.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.PropertyDefinition";

  /**
   * Each property has a Node, Sub and Slot field. Getters pass only node and sub, while setters
   * and checks also pass the slot. Every Sub is 0, and node equals slot from Calculated (3)
   * through NotInheritable (13). These fields are static and not final, so one assignment would
   * change the address used by every instance and every check.
   */
  private static int calculatedNode = 3;
  private static int calculatedSub = 0;
  private static int calculatedSlot = 3;

  private static int cardinalityNode = 4;
  private static int cardinalitySub = 0;
  private static int cardinalitySlot = 4;

  private static int clientNameNode = 5;
  private static int clientNameSub = 0;
  private static int clientNameSlot = 5;

  private static int collectionNode = 6;
  private static int collectionSub = 0;
  private static int collectionSlot = 6;

  private static int descriptionNode = 7;
  private static int descriptionSub = 0;
  private static int descriptionSlot = 7;

  private static int finalNode = 8;
  private static int finalSub = 0;
  private static int finalSlot = 8;

  private static int initialExpressionNode = 9;
  private static int initialExpressionSub = 0;
  private static int initialExpressionSlot = 9;

  private static int inverseNode = 10;
  private static int inverseSub = 0;
  private static int inverseSlot = 10;

  private static int multiDimensionalNode = 11;
  private static int multiDimensionalSub = 0;
  private static int multiDimensionalSlot = 11;

  /**
   * Name reads from node 12, which is also its slot; it is the last property before the node and
   * slot sequences part.
   */
  private static int nameNode = 12;
  private static int nameSub = 0;
  private static int nameSlot = 12;

  private static int notInheritableNode = 13;
  private static int notInheritableSub = 0;
  private static int notInheritableSlot = 13;

  /**
   * The node sequence skips 14 while the slot sequence goes on at 14, so from Parameters onward
   * node runs one above slot, for example ReadOnly at node 17 and slot 16; a new property must
   * take both numbers from the right sequence.
   */
  private static int parametersNode = 15;
  private static int parametersSub = 0;
  private static int parametersSlot = 14;

  private static int privateNode = 16;
  private static int privateSub = 0;
  private static int privateSlot = 15;

  private static int readOnlyNode = 17;
  private static int readOnlySub = 0;
  private static int readOnlySlot = 16;

  private static int relationshipNode = 18;
  private static int relationshipSub = 0;
  private static int relationshipSlot = 17;

  /**
   * Required follows the shifted pattern: node 19 and slot 18, one apart like every property from
   * Parameters to Type.
   */
  private static int requiredNode = 19;
  private static int requiredSub = 0;
  private static int requiredSlot = 18;

  private static int sequenceNumberNode = 20;
  private static int sequenceNumberSub = 0;
  private static int sequenceNumberSlot = 19;

  private static int sqlCollationNode = 21;
  private static int sqlCollationSub = 0;
  private static int sqlCollationSlot = 20;

  private static int sqlColumnNumberNode = 22;
  private static int sqlColumnNumberSub = 0;
  private static int sqlColumnNumberSlot = 21;

  private static int sqlComputeCodeNode = 23;
  private static int sqlComputeCodeSub = 0;
  private static int sqlComputeCodeSlot = 22;

  private static int sqlComputeOnChangeNode = 24;
  private static int sqlComputeOnChangeSub = 0;
  private static int sqlComputeOnChangeSlot = 23;

  private static int sqlComputedNode = 25;
  private static int sqlComputedSub = 0;
  private static int sqlComputedSlot = 24;

  private static int sqlFieldNameNode = 26;
  private static int sqlFieldNameSub = 0;
  private static int sqlFieldNameSlot = 25;

  private static int sqlListDelimiterNode = 27;
  private static int sqlListDelimiterSub = 0;
  private static int sqlListDelimiterSlot = 26;

  private static int sqlListTypeNode = 28;
  private static int sqlListTypeSub = 0;
  private static int sqlListTypeSlot = 27;

  private static int transientNode = 29;
  private static int transientSub = 0;
  private static int transientSlot = 28;

  private static int typeNode = 30;
  private static int typeSub = 0;
  private static int typeSlot = 29;

  /**
   * Node jumps by two here (30 to 32) while slot goes from 29 to 30, widening the gap between them
   * to two.
   */
  private static int udlTextsNode = 32;
  private static int udlTextsSub = 0;
  private static int udlTextsSlot = 30;

  /**
   * The gap widens again, to node 34 and slot 31, so parent's node and slot differ by three.
   */
  private static int parentNode = 34;
  private static int parentSub = 0;
  private static int parentSlot = 31;



  /**
   * Wraps a handle that already exists, such as one coming back from a database call, without
   * asking the database for a new object.
   */
  public PropertyDefinition(CacheObject co) throws CacheException {
    super(co);
  }

  /**
   * Asks the database for a fresh object of CACHE_CLASS_NAME; db must actually be a SysDatabase or
   * the cast throws ClassCastException before anything is created.
   */
  public PropertyDefinition(Database db) throws CacheException {
    super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Converts the Id to its string form, opens the stored object, and lets newJavaInstance build
   * the Java wrapper; the declared return type is RegisteredObject, so callers cast it themselves.
   */
  public static RegisteredObject _open(Database db, Id id) throws CacheException {
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }

  /**
   * Same as the Id overload, with lockType handed unchanged to openCacheObject.
   */
  public static RegisteredObject _open(Database db, Id id, int lockType) throws CacheException {
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), lockType).newJavaInstance();
  }

  /**
   * Oid variant: passes oid.getData() rather than a string form of an id.
   */
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  /**
   * Oid open with lockType passed straight through to openCacheObject.
   */
  public static RegisteredObject _open(Database db, Oid oid, int lockType) throws CacheException {
    return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), lockType).newJavaInstance();
  }

  /**
   * Removes the stored record by Id through deleteObject without opening it into a Java object
   * first.
   */
  public static void delete(Database db, Id id) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }

  /**
   * Same delete with lockType passed through unchanged.
   */
  public static void delete(Database db, Id id, int lockType) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, lockType);
  }

  /**
   * Alias kept under the underscore name; it only forwards to delete, so both names behave
   * identically.
   */
  public static void _deleteId(Database db, Id id) throws CacheException {
    delete(db, id);
  }

  /**
   * Alias of the locking delete, forwarding both Id and lockType.
   */
  public static void _deleteId(Database db, Id id, int lockType) throws CacheException {
    delete(db, id, lockType);
  }

  /**
   * Id form asks SysDatabase.existsObject directly, while the Oid form further down goes through
   * the inherited three-argument exists.
   */
  public static boolean exists(Database db, Id n) throws CacheException {
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, n);
  }

  /**
   * Same answer as exists, boxed into a Boolean object for callers that need the wrapper type.
   */
  public static Boolean _existsId(Database db, Id n) throws CacheException {
    return new Boolean(exists(db, n));
  }

  /**
   * Static accessor, so code can learn the database class name without an instance.
   */
  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  /**
   * Instance method, unlike the static helpers: it reads the class description through this
   * object's own mInternal.
   */
  public CacheClass getCacheClass() throws CacheException {
    return mInternal.getCacheClass();
  }

  /**
   * Hands the database class name together with this Java class to the inherited helper of the
   * same name.
   */
  public static void checkAllFieldsValid(Database db) throws CacheException {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, PropertyDefinition.class);
  }

  /**
   * Oid overload of exists; delegates to the inherited helper that takes the class name as third
   * argument.
   */
  public static boolean exists(Database db, Oid id) throws CacheException {
    return exists(db, id, CACHE_CLASS_NAME);
  }

  /**
   * Hands the class name and this Java class to the inherited checkAllMethods.
   */
  public static void checkAllMethods(Database db) throws CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME, PropertyDefinition.class);
  }

  /**
   * Each check method passes the property's name and its full node, sub and slot triple to
   * checkZobjValid; this one covers Calculated at 3, 0, 3.
   */
  public static void checkCalculatedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Calculated", calculatedNode, calculatedSub, calculatedSlot);
  }

  /**
   * Getters call getProperty with node, sub, a flag and the property name, then convert the
   * result; the flag is 0 for plain values like this Boolean, and only Parameters, UDLTexts and
   * parent pass 1.
   */
  public Boolean getCalculated() throws CacheException {
    return mInternal.getProperty(calculatedNode, calculatedSub, 0, "Calculated").getBoolean();
  }

  /**
   * Setters wrap the value in a Dataholder and pass the slot as well as node and sub, with the
   * same flag as the matching getter; here that is 3, 0, 3 and flag 0.
   */
  public void setCalculated(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(calculatedNode, calculatedSub, calculatedSlot, 0, "Calculated", val);
  }

  public static void checkCardinalityValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Cardinality", cardinalityNode, cardinalitySub, cardinalitySlot);
  }

  /**
   * String properties use the same call as the Boolean ones and differ only in converting the
   * result with getString.
   */
  public String getCardinality() throws CacheException {
    return mInternal.getProperty(cardinalityNode, cardinalitySub, 0, "Cardinality").getString();
  }

  public void setCardinality(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(cardinalityNode, cardinalitySub, cardinalitySlot, 0, "Cardinality", val);
  }

  /**
   * ClientName check uses node 5, sub 0, slot 5.
   */
  public static void checkClientNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClientName", clientNameNode, clientNameSub, clientNameSlot);
  }

  public String getClientName() throws CacheException {
    return mInternal.getProperty(clientNameNode, clientNameSub, 0, "ClientName").getString();
  }

  public void setClientName(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(clientNameNode, clientNameSub, clientNameSlot, 0, "ClientName", val);
  }

  public static void checkCollectionValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Collection", collectionNode, collectionSub, collectionSlot);
  }

  public String getCollection() throws CacheException {
    return mInternal.getProperty(collectionNode, collectionSub, 0, "Collection").getString();
  }

  public void setCollection(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(collectionNode, collectionSub, collectionSlot, 0, "Collection", val);
  }

  /**
   * Description sits at node 7 and slot 7; the getter and setter below must keep using the same
   * pair.
   */
  public static void checkDescriptionValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Description", descriptionNode, descriptionSub, descriptionSlot);
  }

  public String getDescription() throws CacheException {
    return mInternal.getProperty(descriptionNode, descriptionSub, 0, "Description").getString();
  }

  public void setDescription(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(descriptionNode, descriptionSub, descriptionSlot, 0, "Description", val);
  }

  public static void checkFinalValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Final", finalNode, finalSub, finalSlot);
  }

  public Boolean getFinal() throws CacheException {
    return mInternal.getProperty(finalNode, finalSub, 0, "Final").getBoolean();
  }

  public void setFinal(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(finalNode, finalSub, finalSlot, 0, "Final", val);
  }

  public static void checkInitialExpressionValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "InitialExpression", initialExpressionNode, initialExpressionSub, initialExpressionSlot);
  }

  /**
   * InitialExpression is held and returned as a String, so any expression text is read back
   * exactly as getString gives it.
   */
  public String getInitialExpression() throws CacheException {
    return mInternal.getProperty(initialExpressionNode, initialExpressionSub, 0, "InitialExpression").getString();
  }

  public void setInitialExpression(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(initialExpressionNode, initialExpressionSub, initialExpressionSlot, 0, "InitialExpression", val);
  }

  public static void checkInverseValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Inverse", inverseNode, inverseSub, inverseSlot);
  }

  public String getInverse() throws CacheException {
    return mInternal.getProperty(inverseNode, inverseSub, 0, "Inverse").getString();
  }

  public void setInverse(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(inverseNode, inverseSub, inverseSlot, 0, "Inverse", val);
  }

  /**
   * MultiDimensional check uses 11, 0, 11, the last Boolean before Name where node still equals
   * slot.
   */
  public static void checkMultiDimensionalValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "MultiDimensional", multiDimensionalNode, multiDimensionalSub, multiDimensionalSlot);
  }

  public Boolean getMultiDimensional() throws CacheException {
    return mInternal.getProperty(multiDimensionalNode, multiDimensionalSub, 0, "MultiDimensional").getBoolean();
  }

  public void setMultiDimensional(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(multiDimensionalNode, multiDimensionalSub, multiDimensionalSlot, 0, "MultiDimensional", val);
  }

  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", nameNode, nameSub, nameSlot);
  }

  public String getName() throws CacheException {
    return mInternal.getProperty(nameNode, nameSub, 0, "Name").getString();
  }

  public void setName(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(nameNode, nameSub, nameSlot, 0, "Name", val);
  }

  public static void checkNotInheritableValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", notInheritableNode, notInheritableSub, notInheritableSlot);
  }

  public Boolean getNotInheritable() throws CacheException {
    return mInternal.getProperty(notInheritableNode, notInheritableSub, 0, "NotInheritable").getBoolean();
  }

  public void setNotInheritable(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(notInheritableNode, notInheritableSub, notInheritableSlot, 0, "NotInheritable", val);
  }

  /**
   * Parameters check passes node 15 with slot 14, the first triple where the two differ.
   */
  public static void checkParametersValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", parametersNode, parametersSub, parametersSlot);
  }

  /**
   * Object-valued getter: flag 1 makes getProperty return a CacheObject. When none is set the
   * method returns null; otherwise newJavaInstance builds the wrapper, which is cast to
   * ArrayOfDataTypes, so a different wrapper class would throw ClassCastException here.
   */
  public ArrayOfDataTypes getParameters() throws CacheException {
    CacheObject co = mInternal.getProperty(parametersNode, parametersSub, 1, "Parameters").getCacheObject();
    if (co != null) {
      return (ArrayOfDataTypes) co.newJavaInstance();
    }
    else return null;
  }

  /**
   * Object-valued setter: the whole ArrayOfDataTypes goes into one Dataholder and is stored with
   * flag 1 at node 15, slot 14.
   */
  public void setParameters(ArrayOfDataTypes value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(parametersNode, parametersSub, parametersSlot, 1, "Parameters", val);
  }

  public static void checkPrivateValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Private", privateNode, privateSub, privateSlot);
  }

  public Boolean getPrivate() throws CacheException {
    return mInternal.getProperty(privateNode, privateSub, 0, "Private").getBoolean();
  }

  public void setPrivate(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(privateNode, privateSub, privateSlot, 0, "Private", val);
  }

  /**
   * ReadOnly check: node 17, slot 16.
   */
  public static void checkReadOnlyValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ReadOnly", readOnlyNode, readOnlySub, readOnlySlot);
  }

  public Boolean getReadOnly() throws CacheException {
    return mInternal.getProperty(readOnlyNode, readOnlySub, 0, "ReadOnly").getBoolean();
  }

  public void setReadOnly(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(readOnlyNode, readOnlySub, readOnlySlot, 0, "ReadOnly", val);
  }

  public static void checkRelationshipValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Relationship", relationshipNode, relationshipSub, relationshipSlot);
  }

  /**
   * Relationship is a Boolean, unlike Cardinality and Inverse above, which are Strings.
   */
  public Boolean getRelationship() throws CacheException {
    return mInternal.getProperty(relationshipNode, relationshipSub, 0, "Relationship").getBoolean();
  }

  public void setRelationship(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(relationshipNode, relationshipSub, relationshipSlot, 0, "Relationship", val);
  }

  public static void checkRequiredValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Required", requiredNode, requiredSub, requiredSlot);
  }

  public Boolean getRequired() throws CacheException {
    return mInternal.getProperty(requiredNode, requiredSub, 0, "Required").getBoolean();
  }

  public void setRequired(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(requiredNode, requiredSub, requiredSlot, 0, "Required", val);
  }

  public static void checkSequenceNumberValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", sequenceNumberNode, sequenceNumberSub, sequenceNumberSlot);
  }

  /**
   * Integer properties convert with getInteger and are otherwise read like the Boolean and String
   * ones.
   */
  public Integer getSequenceNumber() throws CacheException {
    return mInternal.getProperty(sequenceNumberNode, sequenceNumberSub, 0, "SequenceNumber").getInteger();
  }

  /**
   * The Integer is boxed into the Dataholder as given and stored at node 20, slot 19.
   */
  public void setSequenceNumber(Integer value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sequenceNumberNode, sequenceNumberSub, sequenceNumberSlot, 0, "SequenceNumber", val);
  }

  public static void checkSqlCollationValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlCollation", sqlCollationNode, sqlCollationSub, sqlCollationSlot);
  }

  public String getSqlCollation() throws CacheException {
    return mInternal.getProperty(sqlCollationNode, sqlCollationSub, 0, "SqlCollation").getString();
  }

  public void setSqlCollation(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlCollationNode, sqlCollationSub, sqlCollationSlot, 0, "SqlCollation", val);
  }

  public static void checkSqlColumnNumberValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlColumnNumber", sqlColumnNumberNode, sqlColumnNumberSub, sqlColumnNumberSlot);
  }

  /**
   * SqlColumnNumber is the second Integer property, read from node 22.
   */
  public Integer getSqlColumnNumber() throws CacheException {
    return mInternal.getProperty(sqlColumnNumberNode, sqlColumnNumberSub, 0, "SqlColumnNumber").getInteger();
  }

  public void setSqlColumnNumber(Integer value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlColumnNumberNode, sqlColumnNumberSub, sqlColumnNumberSlot, 0, "SqlColumnNumber", val);
  }

  public static void checkSqlComputeCodeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlComputeCode", sqlComputeCodeNode, sqlComputeCodeSub, sqlComputeCodeSlot);
  }

  /**
   * SqlComputeCode is returned as one String, whatever its content.
   */
  public String getSqlComputeCode() throws CacheException {
    return mInternal.getProperty(sqlComputeCodeNode, sqlComputeCodeSub, 0, "SqlComputeCode").getString();
  }

  public void setSqlComputeCode(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlComputeCodeNode, sqlComputeCodeSub, sqlComputeCodeSlot, 0, "SqlComputeCode", val);
  }

  public static void checkSqlComputeOnChangeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlComputeOnChange", sqlComputeOnChangeNode, sqlComputeOnChangeSub, sqlComputeOnChangeSlot);
  }

  public String getSqlComputeOnChange() throws CacheException {
    return mInternal.getProperty(sqlComputeOnChangeNode, sqlComputeOnChangeSub, 0, "SqlComputeOnChange").getString();
  }

  public void setSqlComputeOnChange(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlComputeOnChangeNode, sqlComputeOnChangeSub, sqlComputeOnChangeSlot, 0, "SqlComputeOnChange", val);
  }

  public static void checkSqlComputedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlComputed", sqlComputedNode, sqlComputedSub, sqlComputedSlot);
  }

  /**
   * SqlComputed is Boolean, unlike SqlComputeCode and SqlComputeOnChange next to it, which are
   * Strings.
   */
  public Boolean getSqlComputed() throws CacheException {
    return mInternal.getProperty(sqlComputedNode, sqlComputedSub, 0, "SqlComputed").getBoolean();
  }

  public void setSqlComputed(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlComputedNode, sqlComputedSub, sqlComputedSlot, 0, "SqlComputed", val);
  }

  public static void checkSqlFieldNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlFieldName", sqlFieldNameNode, sqlFieldNameSub, sqlFieldNameSlot);
  }

  public String getSqlFieldName() throws CacheException {
    return mInternal.getProperty(sqlFieldNameNode, sqlFieldNameSub, 0, "SqlFieldName").getString();
  }

  public void setSqlFieldName(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlFieldNameNode, sqlFieldNameSub, sqlFieldNameSlot, 0, "SqlFieldName", val);
  }

  public static void checkSqlListDelimiterValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlListDelimiter", sqlListDelimiterNode, sqlListDelimiterSub, sqlListDelimiterSlot);
  }

  public String getSqlListDelimiter() throws CacheException {
    return mInternal.getProperty(sqlListDelimiterNode, sqlListDelimiterSub, 0, "SqlListDelimiter").getString();
  }

  public void setSqlListDelimiter(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlListDelimiterNode, sqlListDelimiterSub, sqlListDelimiterSlot, 0, "SqlListDelimiter", val);
  }

  public static void checkSqlListTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlListType", sqlListTypeNode, sqlListTypeSub, sqlListTypeSlot);
  }

  /**
   * SqlListType is stored at node 28, slot 27.
   */
  public String getSqlListType() throws CacheException {
    return mInternal.getProperty(sqlListTypeNode, sqlListTypeSub, 0, "SqlListType").getString();
  }

  public void setSqlListType(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(sqlListTypeNode, sqlListTypeSub, sqlListTypeSlot, 0, "SqlListType", val);
  }

  public static void checkTransientValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Transient", transientNode, transientSub, transientSlot);
  }

  public Boolean getTransient() throws CacheException {
    return mInternal.getProperty(transientNode, transientSub, 0, "Transient").getBoolean();
  }

  public void setTransient(Boolean value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(transientNode, transientSub, transientSlot, 0, "Transient", val);
  }

  public static void checkTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Type", typeNode, typeSub, typeSlot);
  }

  /**
   * Type is the last plain property with node and slot one apart (30 and 29).
   */
  public String getType() throws CacheException {
    return mInternal.getProperty(typeNode, typeSub, 0, "Type").getString();
  }

  public void setType(String value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(typeNode, typeSub, typeSlot, 0, "Type", val);
  }

  public static void checkUDLTextsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "UDLTexts", udlTextsNode, udlTextsSub, udlTextsSlot);
  }

  /**
   * Same pattern as getParameters with flag 1, but at node 32 and with the wrapper cast to
   * RelationshipObject; returns null when no object is held.
   */
  public RelationshipObject getUDLTexts() throws CacheException {
    CacheObject co = mInternal.getProperty(udlTextsNode, udlTextsSub, 1, "UDLTexts").getCacheObject();
    if (co != null) {
      return (RelationshipObject) co.newJavaInstance();
    }
    else return null;
  }

  /**
   * Stores the RelationshipObject with flag 1 at node 32, slot 30.
   */
  public void setUDLTexts(RelationshipObject value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(udlTextsNode, udlTextsSub, udlTextsSlot, 1, "UDLTexts", val);
  }

  /**
   * Lower-case parent check: the name string "parent" must match exactly, and the triple is 34, 0,
   * 31.
   */
  public static void checkparentValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", parentNode, parentSub, parentSlot);
  }

  /**
   * Returns the owning ClassDefinition wrapper read through flag 1 at node 34, or null when none
   * is set.
   */
  public ClassDefinition getparent() throws CacheException {
    CacheObject co = mInternal.getProperty(parentNode, parentSub, 1, "parent").getCacheObject();
    if (co != null) {
      return (ClassDefinition) co.newJavaInstance();
    }
    else return null;
  }

  /**
   * Stores the ClassDefinition with flag 1 at node 34, slot 31; the same triple the getter and
   * check use.
   */
  public void setparent(ClassDefinition value) throws CacheException {
    Dataholder val = new Dataholder(value);
    mInternal.setProperty(parentNode, parentSub, parentSlot, 1, "parent", val);
  }

  /**
   * Class-method calls build an argument array, run the named method on CACHE_CLASS_NAME with a
   * last argument of 0 every time, and hand the returned status to db.parseStatus. Here the array
   * is empty, so the method runs with no arguments.
   */
  public static void sys_BuildIndices(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * The SList goes in as the only argument, in position 0 of the array.
   */
  public static void sys_BuildIndices(Database db, SList indices) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(indices);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * No-argument CheckUnique; its status is checked the same way as BuildIndices.
   */
  public static void sys_CheckUnique(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Same call with the SList of indices as sole argument.
   */
  public static void sys_CheckUnique(Database db, SList indices) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(indices);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Returns the result string directly; methods that return a value, like this one, skip
   * parseStatus and hand back the converted result.
   */
  public static String sys_ClassName(Database db, Boolean fullname) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(fullname);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", inArgs, 0);
    return result.getString();
  }

  /**
   * Empty argument array; only the status is checked.
   */
  public static void sys_Delete(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", inArgs, 0);
    db.parseStatus(result);
  }

  public static void sys_Delete(Database db, Oid oid) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(oid);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Argument order matters: oid is sent first and concurrency second, matching their positions in
   * inArgs.
   */
  public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException {
    Dataholder inArgs[] = new Dataholder[2];
    inArgs[0] = new Dataholder(oid);
    inArgs[1] = new Dataholder(concurrency);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Uses the runClassMethod overload that returns an array; the empty int array means no argument
   * is by reference, so only result[0], the status, is read.
   */
  public static void sys_DeleteExtent(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", new int[0], inArgs, 0);
    db.parseStatus(result[0]);
  }

  /**
   * One argument, commitMode, and still no by-reference positions, so the reply again holds only
   * the status to check.
   */
  public static void sys_DeleteExtent(Database db, Integer commitMode) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(commitMode);
    Dataholder result[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", new int[0], inArgs, 0);
    db.parseStatus(result[0]);
  }

  // the int array lists the by-reference argument positions
  public static void sys_DeleteExtent(Database db, Integer commitMode, StringHolder env) throws CacheException {
    // env's current value goes in at inArgs[1], which is argument position 2 in the int array.
    // After the call result[0] is the status and result[1] the new env value; for example, if env
    // starts as an empty holder it is set to whatever string the method left in that argument.
    Dataholder inArgs[] = new Dataholder[2];
    inArgs[0] = new Dataholder(commitMode);
    inArgs[1] = Dataholder.create(env.value);
    Dataholder result[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", new int[]{2}, inArgs, 0);
    // Status is checked before env is updated, so when parseStatus throws, env keeps its old
    // value.
    db.parseStatus(result[0]);
    env.set(result[1].getString());
  }

  /**
   * With positions {2, 3}, the reply holds status in result[0], env in result[1] and nrows in
   * result[2]; each holder is updated only after parseStatus returns.
   */
  public static void sys_DeleteExtent(Database db, Integer commitMode, StringHolder env, StringHolder nrows) throws CacheException {
    Dataholder inArgs[] = new Dataholder[3];
    inArgs[0] = new Dataholder(commitMode);
    inArgs[1] = Dataholder.create(env.value);
    inArgs[2] = Dataholder.create(nrows.value);
    Dataholder result[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", new int[]{2, 3}, inArgs, 0);
    db.parseStatus(result[0]);
    env.set(result[1].getString());
    nrows.set(result[2].getString());
  }

  /**
   * Takes the id as a plain String, unlike delete, which takes an Id object.
   */
  public static void sys_DeleteId(Database db, String id) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(id);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * lockType is sent as the second argument after the id.
   */
  public static void sys_DeleteId(Database db, String id, Integer lockType) throws CacheException {
    Dataholder inArgs[] = new Dataholder[2];
    inArgs[0] = new Dataholder(id);
    inArgs[1] = new Dataholder(lockType);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Returns the Boolean from the call directly without a status check.
   */
  public static Boolean sys_Exists(Database db, Oid oid) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(oid);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", inArgs, 0);
    return result.getBoolean();
  }

  /**
   * String id variant of the existence test, also returning the Boolean without parseStatus.
   */
  public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(id);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", inArgs, 0);
    return result.getBoolean();
  }

  /**
   * No-argument form; the returned string is handed back as is.
   */
  public static String sys_GetParameter(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", inArgs, 0);
    return result.getString();
  }

  /**
   * name is the only argument, and the answer is returned as a String.
   */
  public static String sys_GetParameter(Database db, String name) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(name);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", inArgs, 0);
    return result.getString();
  }

  /**
   * Returns the reply as an Integer rather than a Boolean.
   */
  public static Integer sys_IsA(Database db, String name) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(name);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", inArgs, 0);
    return result.getInteger();
  }

  /**
   * No arguments; status checked through parseStatus.
   */
  public static void sys_KillExtent(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Returns the package name string directly.
   */
  public static String sys_PackageName(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", inArgs, 0);
    return result.getString();
  }

  /**
   * Empty argument array; the same call with an SList follows.
   */
  public static void sys_PurgeIndices(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * The SList is the sole argument, at position 0.
   */
  public static void sys_PurgeIndices(Database db, SList indices) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(indices);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * Sort methods share the pattern: optional SList first, then an Integer, with status checked
   * each time.
   */
  public static void sys_SortBegin(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", inArgs, 0);
    db.parseStatus(result);
  }

  public static void sys_SortBegin(Database db, SList indices) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(indices);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * workqueues goes second, after indices.
   */
  public static void sys_SortBegin(Database db, SList indices, Integer workqueues) throws CacheException {
    Dataholder inArgs[] = new Dataholder[2];
    inArgs[0] = new Dataholder(indices);
    inArgs[1] = new Dataholder(workqueues);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * No-argument form of SortEnd.
   */
  public static void sys_SortEnd(Database db) throws CacheException {
    Dataholder inArgs[] = new Dataholder[0];
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", inArgs, 0);
    db.parseStatus(result);
  }

  public static void sys_SortEnd(Database db, SList indices) throws CacheException {
    Dataholder inArgs[] = new Dataholder[1];
    inArgs[0] = new Dataholder(indices);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", inArgs, 0);
    db.parseStatus(result);
  }

  /**
   * updateIndices goes second, after indices.
   */
  public static void sys_SortEnd(Database db, SList indices, Integer updateIndices) throws CacheException {
    Dataholder inArgs[] = new Dataholder[2];
    inArgs[0] = new Dataholder(indices);
    inArgs[1] = new Dataholder(updateIndices);
    Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", inArgs, 0);
    db.parseStatus(result);
  }


  /**
   * Builds a query from the literal name with the class name plus "_Extent", passing 0 and 0 as
   * its two numeric arguments.
   */
  public static CacheQuery query_Extent(Database db) throws CacheException {
    return new CacheQuery(db, "%Dictionary.PropertyDefinition_Extent", 0, 0);
  }

  /**
   * Same construction for the Summary query, with 1 and 2 as its numeric arguments instead.
   */
  public static CacheQuery query_Summary(Database db) throws CacheException {
    return new CacheQuery(db, "%Dictionary.PropertyDefinition_Summary", 1, 2);
  }
}
