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
 * Java view of the Cache class named in CACHE_CLASS_NAME. Each property is reached through an
 * Index/Sub/End triple that is passed unchanged to mInternal and checkZobjValid, so the three
 * numbers of a property must stay together.
 */
public class CompiledConstraint extends Persistent {

  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledConstraint";
  private static int categoryIndex = 3;
  private static int categorySub = 0;
  private static int categoryEnd = 3;
  private static int compilerGeneratedIndex = 4;
  private static int compilerGeneratedSub = 0;
  private static int compilerGeneratedEnd = 4;
  private static int deferrableIndex = 5;
  private static int deferrableSub = 0;
  private static int deferrableEnd = 5;
  private static int finalIndex = 6;
  private static int finalSub = 0;
  private static int finalEnd = 6;
  private static int idIndex = 7;
  private static int idSub = 0;
  private static int idEnd = 7;
  private static int inheritedIdIndex = 8;
  private static int inheritedIdSub = 0;
  private static int inheritedIdEnd = 8;
  private static int initialmodeIndex = 9;
  private static int initialmodeSub = 0;
  private static int initialmodeEnd = 9;
  private static int keywordErrorIndex = 10;
  private static int keywordErrorSub = 0;
  private static int keywordErrorEnd = 10;
  private static int keywordModifiedIndex = 11;
  private static int keywordModifiedSub = 0;
  private static int keywordModifiedEnd = 11;
  /**
   * From here on the Index and End values no longer match. Index skips 12, 17 and 21, while End
   * keeps counting up by one from 3 to 19. Change an Index or an End only together with the slot
   * it stands for, never by renumbering one series to match the other.
   */
  private static int methodsIndex = 13;
  private static int methodsSub = 0;
  private static int methodsEnd = 12;
  private static int nameIndex = 14;
  private static int nameSub = 0;
  private static int nameEnd = 13;
  private static int notInheritableIndex = 15;
  private static int notInheritableSub = 0;
  private static int notInheritableEnd = 14;
  private static int originIndex = 16;
  private static int originSub = 0;
  private static int originEnd = 15;
  private static int parametersIndex = 18;
  private static int parametersSub = 0;
  private static int parametersEnd = 16;
  private static int sqlNameIndex = 19;
  private static int sqlNameSub = 0;
  private static int sqlNameEnd = 17;
  private static int typeIndex = 20;
  private static int typeSub = 0;
  private static int typeEnd = 18;
  private static int parentIndex = 22;
  private static int parentSub = 0;
  private static int parentEnd = 19;
  /**
   * Wraps an existing Cache object representation in a Java instance
   * of this class.
   * @param obj a reference to the cache object representation of the
   * object
   * @exception com.selberix.objects.CacheException If a problem occurs during
   * initialization of the java reference to the persistent object.
   */
  public CompiledConstraint(CacheObject obj) throws CacheException {
    super(obj);
  }

  /**
   * Creates a new object of this class in Cache and associates it with
   * a Java object instance.
   *
   * @param database a reference to the database.
   */
  public CompiledConstraint(Database database) throws CacheException {
    // The Database must actually be a SysDatabase. Any other implementation fails this cast with
    // ClassCastException before anything is created.
    super(((SysDatabase) database).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Opens the stored object of this class with the given id and returns
   * its Java instance.
   * @param database reference to an instance of the Database class.
   * @param oid identifies the stored object in the persistent class
   * in the Cache database.
   * @exception com.selberix.objects.CacheException if a Cache related
   * error occurs.
   */
  public static RegisteredObject _open(Database database, Id oid) throws CacheException {
    // An Id is passed by its toString form, while the Oid overloads below pass oid.getData(). A
    // null oid throws NullPointerException here.
    return (RegisteredObject)(((SysDatabase)database).openCacheObject( CACHE_CLASS_NAME, oid.toString()).newJavaInstance());
  }
  /**
   * Opens the stored object of this class with the given id, using the
   * given concurrency mode, and returns its Java instance.
   * @param database reference to an instance of the Database class.
   * @param oid identifies the stored object in the persistent class
   * in the Cache database.
   * @param concurrency the concurrency mode to open the object with.
   * @exception com.selberix.objects.CacheException if a Cache related
   * error occurs.
   */
  public static RegisteredObject _open(Database database, Id oid, int concurrency) throws CacheException {
    // Same as the Id overload above, with the concurrency mode passed through unchanged.
    return (RegisteredObject)(((SysDatabase)database).openCacheObject( CACHE_CLASS_NAME, oid.toString(), concurrency).newJavaInstance());
  }
  /**
   * Opens the stored object of this class with the given OID and returns
   * its Java instance.
   * @param database reference to an instance of the Database class.
   * @param oid identifies the stored object in the Cache database.
   * @exception com.selberix.objects.CacheException if a Cache related
   * error occurs.
   */
  public static RegisteredObject _open(Database database, Oid oid) throws CacheException {
    // Opens by the raw OID data rather than by an id string.
    return (RegisteredObject)(((SysDatabase)database).openCacheObject( CACHE_CLASS_NAME, oid.getData()).newJavaInstance());
  }
  /**
   * Opens the stored object of this class with the given OID, using the
   * given concurrency mode, and returns its Java instance.
   * @param database reference to an instance of the Database class.
   * @param oid identifies the stored object in the Cache database.
   * @param concurrency the concurrency mode to open the object with.
   * @exception com.selberix.objects.CacheException if a Cache related
   * error occurs.
   */
  public static RegisteredObject _open(Database database, Oid oid, int concurrency) throws CacheException {
    // Same as the Oid overload above, with the concurrency mode passed through unchanged.
    return (RegisteredObject)(((SysDatabase)database).openCacheObject( CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance());
  }

  /**
   * Deletes the stored object of this class with the given id.
   * @param database a reference to an instance of the Database class.
   * @param id identifies the stored object in the persistent class
   * in the Cache database.
   * @exception com.selberix.objects.CacheException if a Cache related error
   * occurs.
   */
  public static void delete(Database database, Id id) throws CacheException {
    ((SysDatabase)database).deleteObject( CACHE_CLASS_NAME, id);
  }
  /**
   * Deletes the stored object of this class with the given id, passing
   * the given concurrency mode.
   * @param database a reference to an instance of the Database class.
   * @param id identifies the stored object in the persistent class
   * in the Cache database.
   * @param concurrency the concurrency mode.
   * @exception com.selberix.objects.CacheException if a Cache related error
   * occurs.
   */

  public static void delete(Database database, Id id, int concurrency) throws CacheException {
    ((SysDatabase)database).deleteObject( CACHE_CLASS_NAME, id, concurrency);
  }

  /**
   * Deletes the stored object of this class with the given id.
   * @param database a reference to an instance of the Database class.
   * @param id identifies the stored object in the persistent class
   * in the Cache database.
   * @exception com.selberix.objects.CacheException if a Cache related error
   * occurs.
   * @see #delete(com.selberix.objects.Database, com.selberix.objects.Id)
   */
  public static void _deleteId(Database database, Id id) throws CacheException {
    // Alias kept alongside delete. All behaviour comes from delete(Database, Id).
    delete(database,id);
  }
  /**
   * Deletes the stored object of this class with the given id, passing
   * the given concurrency mode.
   * @param database a reference to an instance of the Database class.
   * @param id identifies the stored object in the persistent class
   * in the Cache database.
   * @param concurrency the concurrency mode.
   * @exception com.selberix.objects.CacheException if a Cache related error
   * occurs.
   * @see #delete(com.selberix.objects.Database, com.selberix.objects.Id, int)
   */
  public static void _deleteId(Database database, Id id, int concurrency) throws CacheException {
    // Alias for the concurrency overload of delete.
    delete(database, id, concurrency);
  }

  /**
   * Check if an object of this persistent class with the given id exists.
   * @param database a reference to an instance of the Database class.
   * @param id identifies the stored object in the persistent class
   * in the Cache database.
   * @return true if such object exists.
   * @exception com.selberix.objects.CacheException if a Cache related error
   * occurs.
   */
  public static boolean exists(Database database, Id id) throws CacheException {
    // As in _open, the Database is cast to SysDatabase.
    return ((SysDatabase)database).existsObject(CACHE_CLASS_NAME, id);
  }

  /**
   * Boxed form of exists, for callers that expect a Boolean object.
   */
  public static Boolean _existsId(Database database, Id id) throws CacheException {
    return new Boolean(exists(database, id));
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }
  public CacheClass getCacheClass() throws CacheException {
    return mInternal.getCacheClass();
  }

  public static void checkAllFieldsValid(Database database) throws CacheException {
  // The Class object is looked up by name on first use and kept in compiledConstraintClass, so
  // later calls skip the lookup.
  checkAllFieldsValid(database, CACHE_CLASS_NAME, compiledConstraintClass==null?(compiledConstraintClass=loadClass("com.selberix.classes.Dictionary.CompiledConstraint")):compiledConstraintClass);
  }

  public static boolean exists(Database database, Oid oid) throws CacheException {
    // The Oid overload uses the inherited three-argument check with this class's Cache name.
    return exists(database, oid, CACHE_CLASS_NAME);
  }

  public static void checkAllMethods(Database database) throws CacheException {
    // Shares the cached Class object with checkAllFieldsValid.
    checkAllMethods(database, CACHE_CLASS_NAME, compiledConstraintClass==null?(compiledConstraintClass=loadClass("com.selberix.classes.Dictionary.CompiledConstraint")):compiledConstraintClass);
  }
  public static void checkCategoryValid(Database database) throws CacheException {
    // Passes the same triple that getCategory and setCategory use. A check against a different
    // triple would test a different slot.
    checkZobjValid(database, CACHE_CLASS_NAME, "Category", categoryIndex, categorySub, categoryEnd);
  }



  public  String getCategory() throws CacheException {
    return mInternal.getProperty(categoryIndex, categorySub,  0, "Category").getString();}


  public  void setCategory(String Category) throws CacheException {
    Dataholder _thisholder = new Dataholder(Category);
    mInternal.setProperty(categoryIndex, categorySub, categoryEnd,  0, "Category", _thisholder);
  }


  public static void checkCompilerGeneratedValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "CompilerGenerated", compilerGeneratedIndex, compilerGeneratedSub, compilerGeneratedEnd);
  }



  public  Boolean getCompilerGenerated() throws CacheException {
    return mInternal.getProperty(compilerGeneratedIndex, compilerGeneratedSub,  0, "CompilerGenerated").getBoolean();}


  public  void setCompilerGenerated(Boolean CompilerGenerated) throws CacheException {
    Dataholder _thisholder = new Dataholder(CompilerGenerated);
    mInternal.setProperty(compilerGeneratedIndex, compilerGeneratedSub, compilerGeneratedEnd,  0, "CompilerGenerated", _thisholder);
  }


  public static void checkDeferrableValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Deferrable", deferrableIndex, deferrableSub, deferrableEnd);
  }



  public  Boolean getDeferrable() throws CacheException {
    return mInternal.getProperty(deferrableIndex, deferrableSub,  0, "Deferrable").getBoolean();}


  public  void setDeferrable(Boolean Deferrable) throws CacheException {
    Dataholder _thisholder = new Dataholder(Deferrable);
    mInternal.setProperty(deferrableIndex, deferrableSub, deferrableEnd,  0, "Deferrable", _thisholder);
  }


  public static void checkFinalValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Final", finalIndex, finalSub, finalEnd);
  }



  public  Boolean getFinal() throws CacheException {
    return mInternal.getProperty(finalIndex, finalSub,  0, "Final").getBoolean();}


  public  void setFinal(Boolean Final) throws CacheException {
    Dataholder _thisholder = new Dataholder(Final);
    mInternal.setProperty(finalIndex, finalSub, finalEnd,  0, "Final", _thisholder);
  }


  public static void check_IdValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Id", idIndex, idSub, idEnd);
  }



  /** 
  Implementation of the <b> Id</b> property getter method.
  @category Attribute
  */
  public  Integer get_Id() throws CacheException {
    // Id maps to Integer. A stored value that is not an integer depends on how
    // Dataholder.getInteger converts it.
    return mInternal.getProperty(idIndex, idSub,  0, "Id").getInteger();}


  public  void set_Id(Integer Id) throws CacheException {
    Dataholder _thisholder = new Dataholder(Id);
    mInternal.setProperty(idIndex, idSub, idEnd,  0, "Id", _thisholder);
  }


  public static void checkInheritedIdValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "InheritedId", inheritedIdIndex, inheritedIdSub, inheritedIdEnd);
  }



  public  Boolean getInheritedId() throws CacheException {
    return mInternal.getProperty(inheritedIdIndex, inheritedIdSub,  0, "InheritedId").getBoolean();}


  public  void setInheritedId(Boolean InheritedId) throws CacheException {
    Dataholder _thisholder = new Dataholder(InheritedId);
    mInternal.setProperty(inheritedIdIndex, inheritedIdSub, inheritedIdEnd,  0, "InheritedId", _thisholder);
  }


  public static void checkInitialmodeValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Initialmode", initialmodeIndex, initialmodeSub, initialmodeEnd);
  }



  public  String getInitialmode() throws CacheException {
    return mInternal.getProperty(initialmodeIndex, initialmodeSub,  0, "Initialmode").getString();}


  public  void setInitialmode(String Initialmode) throws CacheException {
    Dataholder _thisholder = new Dataholder(Initialmode);
    mInternal.setProperty(initialmodeIndex, initialmodeSub, initialmodeEnd,  0, "Initialmode", _thisholder);
  }


  public static void checkKeywordErrorValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", keywordErrorIndex, keywordErrorSub, keywordErrorEnd);
  }



  public  Boolean getKeywordError() throws CacheException {
    return mInternal.getProperty(keywordErrorIndex, keywordErrorSub,  0, "KeywordError").getBoolean();}


  public  void setKeywordError(Boolean KeywordError) throws CacheException {
    Dataholder _thisholder = new Dataholder(KeywordError);
    mInternal.setProperty(keywordErrorIndex, keywordErrorSub, keywordErrorEnd,  0, "KeywordError", _thisholder);
  }


  public static void checkKeywordModifiedValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", keywordModifiedIndex, keywordModifiedSub, keywordModifiedEnd);
  }



  public  Boolean getKeywordModified() throws CacheException {
    return mInternal.getProperty(keywordModifiedIndex, keywordModifiedSub,  0, "KeywordModified").getBoolean();}


  public  void setKeywordModified(Boolean KeywordModified) throws CacheException {
    Dataholder _thisholder = new Dataholder(KeywordModified);
    mInternal.setProperty(keywordModifiedIndex, keywordModifiedSub, keywordModifiedEnd,  0, "KeywordModified", _thisholder);
  }


  public static void checkMethodsValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Methods", methodsIndex, methodsSub, methodsEnd);
  }



  public  RelationshipObject getMethods() throws CacheException {
    // The fourth argument is 1 for the object-valued properties (Methods, Parameters, parent) and
    // 0 for the plain string, boolean and integer ones. Passing the wrong flag changes how the
    // value is read.
    CacheObject to = mInternal.getProperty(methodsIndex, methodsSub,  1, "Methods").getCacheObject();
    // An unset relationship gives no CacheObject. Return null rather than calling newJavaInstance
    // on it.
    if (to == null)
      return null;
    return (RelationshipObject)to.newJavaInstance();} 



  public  void setMethods(RelationshipObject Methods) throws CacheException {
    Dataholder _thisholder = new Dataholder(Methods);
    mInternal.setProperty(methodsIndex, methodsSub, methodsEnd,  1, "Methods", _thisholder);
  }


  public static void checkNameValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Name", nameIndex, nameSub, nameEnd);
  }



  public  String getName() throws CacheException {
    return mInternal.getProperty(nameIndex, nameSub,  0, "Name").getString();}

  /** 
  Property <b> Name</b> - Implementation of the property setter method.
  @category Attribute
  */

  public  void setName(String Name) throws CacheException {
    Dataholder _thisholder = new Dataholder(Name);
    mInternal.setProperty(nameIndex, nameSub, nameEnd,  0, "Name", _thisholder);
  }


  public static void checkNotInheritableValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "NotInheritable", notInheritableIndex, notInheritableSub, notInheritableEnd);
  }



  public  Boolean getNotInheritable() throws CacheException {
    return mInternal.getProperty(notInheritableIndex, notInheritableSub,  0, "NotInheritable").getBoolean();}


  public  void setNotInheritable(Boolean NotInheritable) throws CacheException {
    Dataholder _thisholder = new Dataholder(NotInheritable);
    mInternal.setProperty(notInheritableIndex, notInheritableSub, notInheritableEnd,  0, "NotInheritable", _thisholder);
  }


  public static void checkOriginValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Origin", originIndex, originSub, originEnd);
  }



  public  String getOrigin() throws CacheException {
    return mInternal.getProperty(originIndex, originSub,  0, "Origin").getString();}


  public  void setOrigin(String Origin) throws CacheException {
    Dataholder _thisholder = new Dataholder(Origin);
    mInternal.setProperty(originIndex, originSub, originEnd,  0, "Origin", _thisholder);
  }


  public static void checkParametersValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Parameters", parametersIndex, parametersSub, parametersEnd);
  }



  public  ArrayOfDataTypes getParameters() throws CacheException {
    // Same object-valued read as Methods. An empty slot yields null instead of an empty
    // ArrayOfDataTypes.
    CacheObject to = mInternal.getProperty(parametersIndex, parametersSub,  1, "Parameters").getCacheObject();
    if (to == null)
      return null;
    return (ArrayOfDataTypes)to.newJavaInstance();} 



  public  void setParameters(ArrayOfDataTypes Parameters) throws CacheException {
    Dataholder _thisholder = new Dataholder(Parameters);
    mInternal.setProperty(parametersIndex, parametersSub, parametersEnd,  1, "Parameters", _thisholder);
  }


  public static void checkSqlNameValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "SqlName", sqlNameIndex, sqlNameSub, sqlNameEnd);
  }



  public  String getSqlName() throws CacheException {
    return mInternal.getProperty(sqlNameIndex, sqlNameSub,  0, "SqlName").getString();}


  public  void setSqlName(String SqlName) throws CacheException {
    Dataholder _thisholder = new Dataholder(SqlName);
    mInternal.setProperty(sqlNameIndex, sqlNameSub, sqlNameEnd,  0, "SqlName", _thisholder);
  }


  public static void checkTypeValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "Type", typeIndex, typeSub, typeEnd);
  }

  /** 
  Implementation of the <b> Type</b> property getter method.
  @category Attribute
  */

  public  String getType() throws CacheException {
    return mInternal.getProperty(typeIndex, typeSub,  0, "Type").getString();}


  public  void setType(String Type) throws CacheException {
    Dataholder _thisholder = new Dataholder(Type);
    mInternal.setProperty(typeIndex, typeSub, typeEnd,  0, "Type", _thisholder);
  }


  public static void checkparentValid(Database database) throws CacheException {
    checkZobjValid(database, CACHE_CLASS_NAME, "parent", parentIndex, parentSub, parentEnd);
  }



  public  CompiledClass getparent() throws CacheException {
    // parent is read as an object with flag 1 and cast to CompiledClass. A stored object of
    // another Java type would fail here with ClassCastException.
    CacheObject to = mInternal.getProperty(parentIndex, parentSub,  1, "parent").getCacheObject();
    if (to == null)
      return null;
    return (CompiledClass)to.newJavaInstance();} 



  public  void setparent(CompiledClass parent) throws CacheException {
    // A null parent is wrapped in a Dataholder and passed on like any other value. This method
    // does no null check of its own.
    Dataholder _thisholder = new Dataholder(parent);
    mInternal.setProperty(parentIndex, parentSub, parentEnd,  1, "parent", _thisholder);
  }

  public static java.lang.Boolean sys_BMEBuilt(Database database, StringHolder depth) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    int[] outPos = new int[1];
    // depth is in/out. Its current value goes in, and the reply value replaces it.
    _thismultiholder[0] = Dataholder.create(depth.value);
    // outPos marks argument position 1, counted from 1, as an output. result[0] is then the
    // method's return value and result[1] is the value written back to depth.
    outPos[0] = 1;
    // The outPos overload of runClassMethod returns an array. The overloads without outPos return
    // a single Dataholder.
    Dataholder[] result = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", outPos, _thismultiholder, 0);
    // depth is updated before the Boolean is returned, so callers see the new depth even when the
    // result is false.
    depth.set(result[1].getString());
    return result[0].getBoolean();
  }

  public static void sys_BuildIndices(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    // Calls that return only a status pass the reply through parseStatus, so a failure surfaces as
    // a CacheException and not as a return value.
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", _thismultiholder, 0));
  }

  public static void sys_BuildIndices(Database database, SList IndexList) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(IndexList);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", _thismultiholder, 0));
  }

  public static void sys_CheckUnique(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", _thismultiholder, 0));
  }

  public static void sys_CheckUnique(Database database, SList IndexList) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(IndexList);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", _thismultiholder, 0));
  }

  public static java.lang.String sys_ClassName(Database database, java.lang.Boolean quoted) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(quoted);
    // Returns the string result directly. No status is parsed for value-returning methods.
    return database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", _thismultiholder, 0).getString();
  }

  public static void sys_Delete(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", _thismultiholder, 0));
  }

  public static void sys_Delete(Database database, Oid oid) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(oid);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", _thismultiholder, 0));
  }

  public static void sys_Delete(Database database, Oid oid, java.lang.Integer concurrency) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[2];
    _thismultiholder[0] = new Dataholder(oid);
    _thismultiholder[1] = new Dataholder(concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%Delete", _thismultiholder, 0));
  }

  public static void sys_DeleteExtent(Database database, java.lang.Integer concurrency, StringHolder start, StringHolder stop) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[3];
    // There are two output positions, one for each StringHolder. concurrency, at position 1, is
    // input only.
    int[] outPos = new int[2];
    _thismultiholder[0] = new Dataholder(concurrency);
    _thismultiholder[1] = Dataholder.create(start.value);
    // Positions are 1-based over the argument list. 2 is start and 3 is stop, which come back as
    // result[1] and result[2].
    outPos[0] = 2;
    _thismultiholder[2] = Dataholder.create(stop.value);
    outPos[1] = 3;
    Dataholder[] result = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", outPos, _thismultiholder, 0);
    // The out values are copied back before the status is checked. start and stop are therefore
    // refreshed even when parseStatus then throws.
    start.set(result[1].getString());
    stop.set(result[2].getString());
    // result[0] holds the status of %DeleteExtent. parseStatus turns an error status into a
    // CacheException.
    database.parseStatus(result[0]);
  }

  /**
   * The id here is a plain string. The static delete methods above take an Id object and go
   * through SysDatabase.
   */
  public static void sys_DeleteId(Database database, java.lang.String id) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(id);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", _thismultiholder, 0));
  }

  public static void sys_DeleteId(Database database, java.lang.String id, java.lang.Integer concurrency) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[2];
    _thismultiholder[0] = new Dataholder(id);
    _thismultiholder[1] = new Dataholder(concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", _thismultiholder, 0));
  }

  /**
   * %Exists and %ExistsId are both run on the server. exists(Database, Id) above goes through
   * SysDatabase.existsObject instead.
   */
  public static java.lang.Boolean sys_Exists(Database database, Oid oid) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(oid);
    return database.runClassMethod(CACHE_CLASS_NAME, "%Exists", _thismultiholder, 0).getBoolean();
  }

  public static java.lang.Boolean sys_ExistsId(Database database, java.lang.String id) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(id);
    return database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", _thismultiholder, 0).getBoolean();
  }

  public static java.lang.Integer sys_Extends(Database database, java.lang.String Class) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(Class);
    return database.runClassMethod(CACHE_CLASS_NAME, "%Extends", _thismultiholder, 0).getInteger();
  }

  public static java.lang.String sys_GetParameter(Database database) throws CacheException {
    // The zero-argument overload sends an empty argument array and leaves the parameter name to
    // the server-side default.
    Dataholder[] _thismultiholder = new Dataholder[0];
    return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", _thismultiholder, 0).getString();
  }

  public static java.lang.String sys_GetParameter(Database database, java.lang.String parameter) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(parameter);
    return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", _thismultiholder, 0).getString();
  }

  public static java.lang.Integer sys_IsA(Database database, java.lang.String Class) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(Class);
    return database.runClassMethod(CACHE_CLASS_NAME, "%IsA", _thismultiholder, 0).getInteger();
  }

  public static void sys_KillExtent(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", _thismultiholder, 0));
  }

  public static java.lang.String sys_PackageName(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    return database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", _thismultiholder, 0).getString();
  }

  public static void sys_PurgeIndices(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", _thismultiholder, 0));
  }

  public static void sys_PurgeIndices(Database database, SList IndexList) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(IndexList);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", _thismultiholder, 0));
  }

  public static void sys_SortBegin(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _thismultiholder, 0));
  }

  public static void sys_SortBegin(Database database, SList IndexList) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(IndexList);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _thismultiholder, 0));
  }

  public static void sys_SortBegin(Database database, SList IndexList, java.lang.Integer concurrency) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[2];
    _thismultiholder[0] = new Dataholder(IndexList);
    _thismultiholder[1] = new Dataholder(concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", _thismultiholder, 0));
  }

  public static void sys_SortEnd(Database database) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[0];
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _thismultiholder, 0));
  }

  public static void sys_SortEnd(Database database, SList IndexList) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[1];
    _thismultiholder[0] = new Dataholder(IndexList);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _thismultiholder, 0));
  }

  public static void sys_SortEnd(Database database, SList IndexList, java.lang.Integer concurrency) throws CacheException {
    Dataholder[] _thismultiholder = new Dataholder[2];
    _thismultiholder[0] = new Dataholder(IndexList);
    _thismultiholder[1] = new Dataholder(concurrency);
    database.parseStatus(database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", _thismultiholder, 0));
  }
  public static CacheQuery query_Extent(Database database) throws CacheException {
    // Named query of the Cache class, opened with the two numeric arguments 0 and 0.
    return new CacheQuery(database, "%Dictionary.CompiledConstraint_Extent", 0, 0);			
  }
  public static CacheQuery query_Summary(Database database) throws CacheException {
    // Same form as query_Extent, but with the numbers 1 and 2. Keep them as they are when changing
    // the query.
    return new CacheQuery(database, "%Dictionary.CompiledConstraint_Summary", 1, 2);			
  }

  /**
   * Filled lazily by the check methods through loadClass. It stays null until one of them runs.
   */
  static Class compiledConstraintClass;

  static Class loadClass(String name)
  {
    try{
        // Loads the class by its fully qualified name using Class.forName.
        return (Class.forName(name));
    } catch (ClassNotFoundException e)
	{
	  // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an Error. Callers
	  // such as the check methods therefore need no throws clause for it.
	  throw new NoClassDefFoundError(e.getMessage());
	}
  }
}
