/*
 * Java-side proxy for stored objects of the server class named in CACHE_CLASS_NAME. Static methods
 * open, delete and test existence of instances through a SysDatabase, and instances read and write
 * each property through the inherited mInternal handle. Each property has a check, a getter and a
 * setter that share one ii/jj/kk triple of constants. Literal properties pass 0 as the fourth
 * accessor argument, while Methods, Parameters and parent pass 1 and turn the returned CacheObject
 * into a Java wrapper with newJavaInstance. The static dispatch methods run server class methods
 * by name through db.runClassMethod and then return the converted result, hand a status to
 * db.parseStatus, or copy by-reference outputs back into StringHolder arguments.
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
	CompiledQuery class
*/
public class CompiledQuery extends Persistent {

	/**
	 * Server class name sent with every open, delete, exists, validation and class-method call in
	 * this class. The two query methods at the end spell the same name literally, so changing this
	 * value alone would leave them pointing at the old class.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledQuery";

	/**
	 * Each property has an ii, jj and kk constant. Getters pass only ii and jj to getProperty,
	 * while setters and the checkXValid methods pass all three. Every jj here is 0, and ii equals
	 * kk for each property from ClientInfo through KeywordModified.
	 */
	private static int ii_ClientInfo = 3;
	private static int jj_ClientInfo = 0;
	private static int kk_ClientInfo = 3;
	private static int ii_ColCaptions = 4;
	private static int jj_ColCaptions = 0;
	private static int kk_ColCaptions = 4;
	private static int ii_ColNames = 5;
	private static int jj_ColNames = 0;
	private static int kk_ColNames = 5;
	private static int ii_CompilerGenerated = 6;
	private static int jj_CompilerGenerated = 0;
	private static int kk_CompilerGenerated = 6;
	private static int ii_Description = 7;
	private static int jj_Description = 0;
	private static int kk_Description = 7;
	private static int ii_ExtendedInfo = 8;
	private static int jj_ExtendedInfo = 0;
	private static int kk_ExtendedInfo = 8;
	private static int ii_Final = 9;
	private static int jj_Final = 0;
	private static int kk_Final = 9;
	private static int ii_FormalSpec = 10;
	private static int jj_FormalSpec = 0;
	private static int kk_FormalSpec = 10;
	private static int ii_FormalSpecParsed = 11;
	private static int jj_FormalSpecParsed = 0;
	private static int kk_FormalSpecParsed = 11;
	/**
	 * The Java members for this property have a leading underscore (check_IdValid, get_Id,
	 * set_Id), but every call to the server passes the name "Id".
	 */
	private static int ii__Id = 12;
	private static int jj__Id = 0;
	private static int kk__Id = 12;
	private static int ii_InheritedId = 13;
	private static int jj_InheritedId = 0;
	private static int kk_InheritedId = 13;
	private static int ii_KeywordError = 14;
	private static int jj_KeywordError = 0;
	private static int kk_KeywordError = 14;
	private static int ii_KeywordModified = 15;
	private static int jj_KeywordModified = 0;
	private static int kk_KeywordModified = 15;
	/**
	 * From Methods on, ii runs ahead of kk and the gap widens: Methods is 17 against 16,
	 * Parameters 22 against 20, parent 38 against 35. ii skips 16, 21 and 37, while kk rises by
	 * one each time with no gaps. Neither value can therefore be derived from the other when a
	 * property is added or moved.
	 */
	private static int ii_Methods = 17;
	private static int jj_Methods = 0;
	private static int kk_Methods = 16;
	private static int ii_Name = 18;
	private static int jj_Name = 0;
	private static int kk_Name = 17;
	private static int ii_NotInheritable = 19;
	private static int jj_NotInheritable = 0;
	private static int kk_NotInheritable = 18;
	private static int ii_Origin = 20;
	private static int jj_Origin = 0;
	private static int kk_Origin = 19;
	/**
	 * Parameters is one of the three object-valued properties, which is why its accessors below
	 * pass 1 instead of 0.
	 */
	private static int ii_Parameters = 22;
	private static int jj_Parameters = 0;
	private static int kk_Parameters = 20;
	private static int ii_ParmNames = 23;
	private static int jj_ParmNames = 0;
	private static int kk_ParmNames = 21;
	private static int ii_Private = 24;
	private static int jj_Private = 0;
	private static int kk_Private = 22;
	private static int ii_SequenceNumber = 25;
	private static int jj_SequenceNumber = 0;
	private static int kk_SequenceNumber = 23;
	private static int ii_SoapBindingStyle = 26;
	private static int jj_SoapBindingStyle = 0;
	private static int kk_SoapBindingStyle = 24;
	private static int ii_SoapBodyUse = 27;
	private static int jj_SoapBodyUse = 0;
	private static int kk_SoapBodyUse = 25;
	private static int ii_SoapNameSpace = 28;
	private static int jj_SoapNameSpace = 0;
	private static int kk_SoapNameSpace = 26;
	private static int ii_SqlName = 29;
	private static int jj_SqlName = 0;
	private static int kk_SqlName = 27;
	private static int ii_SqlProc = 30;
	private static int jj_SqlProc = 0;
	private static int kk_SqlProc = 28;
	private static int ii_SqlQuery = 31;
	private static int jj_SqlQuery = 0;
	private static int kk_SqlQuery = 29;
	private static int ii_SqlView = 32;
	private static int jj_SqlView = 0;
	private static int kk_SqlView = 30;
	private static int ii_SqlViewName = 33;
	private static int jj_SqlViewName = 0;
	private static int kk_SqlViewName = 31;
	private static int ii_Type = 34;
	private static int jj_Type = 0;
	private static int kk_Type = 32;
	private static int ii_UserActualType = 35;
	private static int jj_UserActualType = 0;
	private static int kk_UserActualType = 33;
	private static int ii_WebMethod = 36;
	private static int jj_WebMethod = 0;
	private static int kk_WebMethod = 34;
	/**
	 * parent ends both sequences with 38 and 35. Like Methods and Parameters, it is read and
	 * written as an object rather than a literal.
	 */
	private static int ii_parent = 38;
	private static int jj_parent = 0;
	private static int kk_parent = 35;

  /**
   * Wraps an already obtained server object by handing it straight to the Persistent constructor.
   */
  public CompiledQuery(CacheObject ext) throws CacheException {
    super(ext);
  }

  /*
   * CompiledQuery constructor. Creates an empty object
   */
  public CompiledQuery(Database db) throws CacheException {
    // Creates a new server object of CACHE_CLASS_NAME through newCacheObject instead of opening
    // one by id. The cast means any Database that is not a SysDatabase fails here with
    // ClassCastException.
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }
  /**
   * Opens by Id, sending the id in its toString form. newJavaInstance turns the opened CacheObject
   * into its Java wrapper, and the result is typed only as RegisteredObject. Callers that need the
   * property accessors must cast it to CompiledQuery.
   */
  public static RegisteredObject _open(Database db, Id id) throws CacheException {
	return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }
  /**
   * Same path as the two-argument form, but concurrency is passed on to openCacheObject unchanged;
   * no range check happens here.
   */
  public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
	return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
  }
  /**
   * Oid form: sends oid.getData() instead of a string id, then follows the same openCacheObject
   * and newJavaInstance path.
   */
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
	return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }
  /**
   * Oid form with concurrency, passed through without change as in the Id overload.
   */
  public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
	return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
  }
  /**
   * Deletes by Id through SysDatabase.deleteObject without first opening the object as a Java
   * wrapper.
   */
  public static void delete(Database db, Id id) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }
  /**
   * Differs from the two-argument delete only in passing concurrency on to deleteObject.
   */
  public static void delete(Database db, Id id, int concurrency) throws CacheException {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
  }

  /**
   * _deleteId and its concurrency overload only delegate to delete, so both names end in the same
   * deleteObject call.
   */
  public static void _deleteId(Database db, Id id) throws CacheException {
  	delete(db,id);
  }
  public static void _deleteId(Database db, Id id, int concurrency) throws CacheException {
  	delete(db,id,concurrency);
  }
  /**
   * Tests by Id through existsObject. _existsId boxes this same answer into a Boolean. The Oid
   * overload further down goes through the inherited three-argument exists instead.
   */
  public static boolean exists(Database db, Id id) throws CacheException {
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }
  public static Boolean _existsId(Database db, Id id) throws CacheException {
  	return new Boolean(exists(db,id));
  }
  /**
   * get cache class name 
   * @return String 
   */
  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }
  /**
   * get cache class
   * @return CacheClass
   */
  public CacheClass getCacheClass() throws CacheException {
    // Unlike the static getCacheClassName, this answer comes from the instance's mInternal handle
    // rather than from the constant.
    return mInternal.getCacheClass();
  }

  //Validating all proeprty ids of the class
  //throws exception if any property is not valid in current cache environment
  //
  private static Class compiledQueryClass;
  /**
   * The first call to checkAllFieldsValid or checkAllMethods loads this class by name and stores
   * it in compiledQueryClass, and later calls reuse it. If loading fails, loadClass throws before
   * the assignment runs, so the field stays null and the next call tries again.
   */
  public static void checkAllFieldsValid(Database db) throws CacheException {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, compiledQueryClass == null ? compiledQueryClass = loadClass("com.selberix.classes.Dictionary.CompiledQuery") : compiledQueryClass);
  }
  /**
   * Oid overload of exists: hands the class name to the inherited three-argument form instead of
   * calling existsObject directly.
   */
  public static boolean exists(Database db, Oid oid) throws CacheException {
    return exists(db, oid, CACHE_CLASS_NAME);
  }
  //Validating all method ids
  //throws exception if any method is not valid in current cache environment
  //
  public static void checkAllMethods(Database db) throws CacheException {
    // Shares the lazily stored Class with checkAllFieldsValid, so whichever of the two runs first
    // does the loading.
    checkAllMethods(db, CACHE_CLASS_NAME, compiledQueryClass == null ? compiledQueryClass = loadClass("com.selberix.classes.Dictionary.CompiledQuery") : compiledQueryClass);
  }

  ///////////////////////////////////////////////////ClientInfo Property Getter.....................
  //
  public static void checkClientInfoValid(Database db) throws CacheException {
    // Each checkXValid method passes the server property name with the same triple that its getter
    // and setter use, so it tests exactly the values those accessors rely on.
    checkZobjValid(db, CACHE_CLASS_NAME, "ClientInfo", ii_ClientInfo, jj_ClientInfo, kk_ClientInfo);
  }
  public String getClientInfo() throws CacheException {
    // Getters pass ii and jj, 0 for a literal value, and the server name. The Dataholder that
    // comes back is converted with getString, getBoolean or getInteger to match the property's
    // Java type.
    return mInternal.getProperty(ii_ClientInfo, jj_ClientInfo, 0, "ClientInfo").getString();
  }

  ///////////////////////////////////////////////////ClientInfo Property Setter.....................
  //
  public void setClientInfo(String mParameter) throws CacheException {
    // Setters wrap the argument in a Dataholder and pass all three constants plus the same 0 flag
    // and name. The getter, by contrast, passes only ii and jj.
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_ClientInfo, jj_ClientInfo, kk_ClientInfo, 0, "ClientInfo", h1);
  }
    
  ///////////////////////////////////////////////////ColCaptions Property Getter.....................
  //
  public static void checkColCaptionsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ColCaptions", ii_ColCaptions, jj_ColCaptions, kk_ColCaptions);
  }
  public String getColCaptions() throws CacheException {
    // String properties all follow this shape. Only the constants and the name string change, and
    // these must stay paired with the property or the wrong one is read.
    return mInternal.getProperty(ii_ColCaptions, jj_ColCaptions, 0, "ColCaptions").getString();
  }

  ///////////////////////////////////////////////////ColCaptions Property Setter.....................
  //
  public void setColCaptions(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_ColCaptions, jj_ColCaptions, kk_ColCaptions, 0, "ColCaptions", h1);
  }
    
  ///////////////////////////////////////////////////ColNames Property Getter.....................
  //
  public static void checkColNamesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ColNames", ii_ColNames, jj_ColNames, kk_ColNames);
  }
  public String getColNames() throws CacheException {
    return mInternal.getProperty(ii_ColNames, jj_ColNames, 0, "ColNames").getString();
  }

  ///////////////////////////////////////////////////ColNames Property Setter.....................
  //
  public void setColNames(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_ColNames, jj_ColNames, kk_ColNames, 0, "ColNames", h1);
  }
    
  ///////////////////////////////////////////////////CompilerGenerated Property Getter.....................
  //
  public static void checkCompilerGeneratedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "CompilerGenerated", ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);
  }
  public Boolean getCompilerGenerated() throws CacheException {
    // Boolean properties read through getBoolean and write a Boolean Dataholder:
    // CompilerGenerated, Final, InheritedId, KeywordError, KeywordModified, NotInheritable,
    // Private, SqlProc, SqlView and WebMethod.
    return mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated").getBoolean();
  }

  ///////////////////////////////////////////////////CompilerGenerated Property Setter.....................
  //
  public void setCompilerGenerated(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", h1);
  }
    
  ///////////////////////////////////////////////////Description Property Getter.....................
  //
  public static void checkDescriptionValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
  }
  public String getDescription() throws CacheException {
    return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
  }

  ///////////////////////////////////////////////////Description Property Setter.....................
  //
  public void setDescription(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", h1);
  }
    
  ///////////////////////////////////////////////////ExtendedInfo Property Getter.....................
  //
  public static void checkExtendedInfoValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ExtendedInfo", ii_ExtendedInfo, jj_ExtendedInfo, kk_ExtendedInfo);
  }
  public String getExtendedInfo() throws CacheException {
    return mInternal.getProperty(ii_ExtendedInfo, jj_ExtendedInfo, 0, "ExtendedInfo").getString();
  }

  ///////////////////////////////////////////////////ExtendedInfo Property Setter.....................
  //
  public void setExtendedInfo(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_ExtendedInfo, jj_ExtendedInfo, kk_ExtendedInfo, 0, "ExtendedInfo", h1);
  }
    
  ///////////////////////////////////////////////////Final Property Getter.....................
  //
  public static void checkFinalValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
  }
  public Boolean getFinal() throws CacheException {
    return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
  }

  ///////////////////////////////////////////////////Final Property Setter.....................
  //
  public void setFinal(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", h1);
  }
    
  ///////////////////////////////////////////////////FormalSpec Property Getter.....................
  //
  public static void checkFormalSpecValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpec", ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);
  }
  public String getFormalSpec() throws CacheException {
    // FormalSpec and FormalSpecParsed are separate String properties with adjacent triples, 10 and
    // 11. Setting one here does not touch the other.
    return mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString();
  }

  ///////////////////////////////////////////////////FormalSpec Property Setter.....................
  //
  public void setFormalSpec(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", h1);
  }
    
  ///////////////////////////////////////////////////FormalSpecParsed Property Getter.....................
  //
  public static void checkFormalSpecParsedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpecParsed", ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed);
  }
  public String getFormalSpecParsed() throws CacheException {
    return mInternal.getProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, 0, "FormalSpecParsed").getString();
  }

  ///////////////////////////////////////////////////FormalSpecParsed Property Setter.....................
  //
  public void setFormalSpecParsed(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed, 0, "FormalSpecParsed", h1);
  }
    
  ///////////////////////////////////////////////////_Id Property Getter.....................
  //
  public static void check_IdValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Id", ii__Id, jj__Id, kk__Id);
  }
  public Integer get_Id() throws CacheException {
    // Only _Id and SequenceNumber are Integer properties; both read through getInteger and write
    // an Integer Dataholder.
    return mInternal.getProperty(ii__Id, jj__Id, 0, "Id").getInteger();
  }

  ///////////////////////////////////////////////////_Id Property Setter.....................
  //
  public void set_Id(Integer mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    // Writes under the server name "Id" with the triple 12, 0, 12, even though the Java setter is
    // named set_Id.
    mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", h1);
  }
    
  ///////////////////////////////////////////////////InheritedId Property Getter.....................
  //
  public static void checkInheritedIdValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "InheritedId", ii_InheritedId, jj_InheritedId, kk_InheritedId);
  }
  public Boolean getInheritedId() throws CacheException {
    return mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId").getBoolean();
  }

  ///////////////////////////////////////////////////InheritedId Property Setter.....................
  //
  public void setInheritedId(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", h1);
  }
    
  ///////////////////////////////////////////////////KeywordError Property Getter.....................
  //
  public static void checkKeywordErrorValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
  }
  public Boolean getKeywordError() throws CacheException {
    return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
  }

  ///////////////////////////////////////////////////KeywordError Property Setter.....................
  //
  public void setKeywordError(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", h1);
  }
    
  ///////////////////////////////////////////////////KeywordModified Property Getter.....................
  //
  public static void checkKeywordModifiedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
  }
  public Boolean getKeywordModified() throws CacheException {
    return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
  }

  ///////////////////////////////////////////////////KeywordModified Property Setter.....................
  //
  public void setKeywordModified(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", h1);
  }
    
  ///////////////////////////////////////////////////Methods Property Getter.....................
  //
  public static void checkMethodsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Methods", ii_Methods, jj_Methods, kk_Methods);
  }
  public RelationshipObject getMethods() throws CacheException {
    // Object-valued read: passes 1 instead of 0 and takes getCacheObject. When no object comes
    // back, the method returns null rather than calling newJavaInstance on null. Otherwise the
    // wrapper is cast to RelationshipObject.
    CacheObject obj = mInternal.getProperty(ii_Methods, jj_Methods, 1, "Methods").getCacheObject();
    return obj == null ? null : (RelationshipObject) obj.newJavaInstance();
  }

  ///////////////////////////////////////////////////Methods Property Setter.....................
  //
  public void setMethods(RelationshipObject mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    // Passes 1 like the getter, so the wrapped RelationshipObject goes to setProperty as an object
    // value.
    mInternal.setProperty(ii_Methods, jj_Methods, kk_Methods, 1, "Methods", h1);
  }
    
  ///////////////////////////////////////////////////Name Property Getter.....................
  //
  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
  }
  public String getName() throws CacheException {
    // Name uses the triple 18, 0, 17, the first literal property after the ii and kk sequences
    // part.
    return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
  }

  ///////////////////////////////////////////////////Name Property Setter.....................
  //
  public void setName(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", h1);
  }
    
  ///////////////////////////////////////////////////NotInheritable Property Getter.....................
  //
  public static void checkNotInheritableValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
  }
  public Boolean getNotInheritable() throws CacheException {
    return mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean();
  }

  ///////////////////////////////////////////////////NotInheritable Property Setter.....................
  //
  public void setNotInheritable(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", h1);
  }
    
  ///////////////////////////////////////////////////Origin Property Getter.....................
  //
  public static void checkOriginValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);
  }
  public String getOrigin() throws CacheException {
    return mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin").getString();
  }

  ///////////////////////////////////////////////////Origin Property Setter.....................
  //
  public void setOrigin(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", h1);
  }
    
  ///////////////////////////////////////////////////Parameters Property Getter.....................
  //
  public static void checkParametersValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", ii_Parameters, jj_Parameters, kk_Parameters);
  }
  public ArrayOfDataTypes getParameters() throws CacheException {
    CacheObject obj = mInternal.getProperty(ii_Parameters, jj_Parameters, 1, "Parameters").getCacheObject();
    // Same null check as getMethods, but the wrapper is cast to ArrayOfDataTypes. A CacheObject
    // whose Java wrapper is of another type fails this cast with ClassCastException.
    return obj == null ? null : (ArrayOfDataTypes) obj.newJavaInstance();
  }

  ///////////////////////////////////////////////////Parameters Property Setter.....................
  //
  public void setParameters(ArrayOfDataTypes mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    // Object-valued write with flag 1 and the triple 22, 0, 20. These values differ from each
    // other, unlike the early literal properties.
    mInternal.setProperty(ii_Parameters, jj_Parameters, kk_Parameters, 1, "Parameters", h1);
  }
    
  ///////////////////////////////////////////////////ParmNames Property Getter.....................
  //
  public static void checkParmNamesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ParmNames", ii_ParmNames, jj_ParmNames, kk_ParmNames);
  }
  public String getParmNames() throws CacheException {
    return mInternal.getProperty(ii_ParmNames, jj_ParmNames, 0, "ParmNames").getString();
  }

  ///////////////////////////////////////////////////ParmNames Property Setter.....................
  //
  public void setParmNames(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_ParmNames, jj_ParmNames, kk_ParmNames, 0, "ParmNames", h1);
  }
    
  ///////////////////////////////////////////////////Private Property Getter.....................
  //
  public static void checkPrivateValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Private", ii_Private, jj_Private, kk_Private);
  }
  public Boolean getPrivate() throws CacheException {
    return mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean();
  }

  ///////////////////////////////////////////////////Private Property Setter.....................
  //
  public void setPrivate(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", h1);
  }
    
  ///////////////////////////////////////////////////SequenceNumber Property Getter.....................
  //
  public static void checkSequenceNumberValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
  }
  public Integer getSequenceNumber() throws CacheException {
    // Reads the Integer SequenceNumber with 25 and 0; its setter and check add the kk value 23.
    return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
  }

  ///////////////////////////////////////////////////SequenceNumber Property Setter.....................
  //
  public void setSequenceNumber(Integer mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", h1);
  }
    
  ///////////////////////////////////////////////////SoapBindingStyle Property Getter.....................
  //
  public static void checkSoapBindingStyleValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
  }
  public String getSoapBindingStyle() throws CacheException {
    return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
  }

  ///////////////////////////////////////////////////SoapBindingStyle Property Setter.....................
  //
  public void setSoapBindingStyle(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", h1);
  }
    
  ///////////////////////////////////////////////////SoapBodyUse Property Getter.....................
  //
  public static void checkSoapBodyUseValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
  }
  public String getSoapBodyUse() throws CacheException {
    return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
  }

  ///////////////////////////////////////////////////SoapBodyUse Property Setter.....................
  //
  public void setSoapBodyUse(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", h1);
  }
    
  ///////////////////////////////////////////////////SoapNameSpace Property Getter.....................
  //
  public static void checkSoapNameSpaceValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SoapNameSpace", ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);
  }
  public String getSoapNameSpace() throws CacheException {
    return mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString();
  }

  ///////////////////////////////////////////////////SoapNameSpace Property Setter.....................
  //
  public void setSoapNameSpace(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", h1);
  }
    
  ///////////////////////////////////////////////////SqlName Property Getter.....................
  //
  public static void checkSqlNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);
  }
  public String getSqlName() throws CacheException {
    return mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
  }

  ///////////////////////////////////////////////////SqlName Property Setter.....................
  //
  public void setSqlName(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", h1);
  }
    
  ///////////////////////////////////////////////////SqlProc Property Getter.....................
  //
  public static void checkSqlProcValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlProc", ii_SqlProc, jj_SqlProc, kk_SqlProc);
  }
  public Boolean getSqlProc() throws CacheException {
    return mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean();
  }

  ///////////////////////////////////////////////////SqlProc Property Setter.....................
  //
  public void setSqlProc(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", h1);
  }
    
  ///////////////////////////////////////////////////SqlQuery Property Getter.....................
  //
  public static void checkSqlQueryValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlQuery", ii_SqlQuery, jj_SqlQuery, kk_SqlQuery);
  }
  public String getSqlQuery() throws CacheException {
    return mInternal.getProperty(ii_SqlQuery, jj_SqlQuery, 0, "SqlQuery").getString();
  }

  ///////////////////////////////////////////////////SqlQuery Property Setter.....................
  //
  public void setSqlQuery(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SqlQuery, jj_SqlQuery, kk_SqlQuery, 0, "SqlQuery", h1);
  }
    
  ///////////////////////////////////////////////////SqlView Property Getter.....................
  //
  public static void checkSqlViewValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlView", ii_SqlView, jj_SqlView, kk_SqlView);
  }
  public Boolean getSqlView() throws CacheException {
    return mInternal.getProperty(ii_SqlView, jj_SqlView, 0, "SqlView").getBoolean();
  }

  ///////////////////////////////////////////////////SqlView Property Setter.....................
  //
  public void setSqlView(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SqlView, jj_SqlView, kk_SqlView, 0, "SqlView", h1);
  }
    
  ///////////////////////////////////////////////////SqlViewName Property Getter.....................
  //
  public static void checkSqlViewNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlViewName", ii_SqlViewName, jj_SqlViewName, kk_SqlViewName);
  }
  public String getSqlViewName() throws CacheException {
    return mInternal.getProperty(ii_SqlViewName, jj_SqlViewName, 0, "SqlViewName").getString();
  }

  ///////////////////////////////////////////////////SqlViewName Property Setter.....................
  //
  public void setSqlViewName(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_SqlViewName, jj_SqlViewName, kk_SqlViewName, 0, "SqlViewName", h1);
  }
    
  ///////////////////////////////////////////////////Type Property Getter.....................
  //
  public static void checkTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type);
  }
  public String getType() throws CacheException {
    return mInternal.getProperty(ii_Type, jj_Type, 0, "Type").getString();
  }

  ///////////////////////////////////////////////////Type Property Setter.....................
  //
  public void setType(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", h1);
  }
    
  ///////////////////////////////////////////////////UserActualType Property Getter.....................
  //
  public static void checkUserActualTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "UserActualType", ii_UserActualType, jj_UserActualType, kk_UserActualType);
  }
  public String getUserActualType() throws CacheException {
    return mInternal.getProperty(ii_UserActualType, jj_UserActualType, 0, "UserActualType").getString();
  }

  ///////////////////////////////////////////////////UserActualType Property Setter.....................
  //
  public void setUserActualType(String mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_UserActualType, jj_UserActualType, kk_UserActualType, 0, "UserActualType", h1);
  }
    
  ///////////////////////////////////////////////////WebMethod Property Getter.....................
  //
  public static void checkWebMethodValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "WebMethod", ii_WebMethod, jj_WebMethod, kk_WebMethod);
  }
  public Boolean getWebMethod() throws CacheException {
    return mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean();
  }

  ///////////////////////////////////////////////////WebMethod Property Setter.....................
  //
  public void setWebMethod(Boolean mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", h1);
  }
    
  ///////////////////////////////////////////////////parent Property Getter.....................
  //
  public static void checkparentValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
  }
  public CompiledClass getparent() throws CacheException {
    // Reads the owning object through the same object path and casts the wrapper to CompiledClass.
    // A null CacheObject gives a null result.
    CacheObject obj = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
    return obj == null ? null : (CompiledClass) obj.newJavaInstance();
  }

  ///////////////////////////////////////////////////parent Property Setter.....................
  //
  public void setparent(CompiledClass mParameter) throws CacheException {
    Dataholder h1 = new Dataholder(mParameter);
    // Object-valued write for parent with the highest triple, 38, 0, 35, and flag 1.
    mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", h1);
  }

  ///////////////////////////////////////////////////Dispatch methods............................
  //
  public static Boolean sys_BMEBuilt(Database db, StringHolder pMsg) throws CacheException {
		// By-reference call: argsRef carries the input value of pMsg, and argsRefType marks which
		// argument is passed by reference. Here code 1 marks argsRef[0]. After the call, result[1]
		// supplies pMsg's new value and result[0] the Boolean return.
		Dataholder[] argsRef = new Dataholder[1];		
		int[] argsRefType = new int[1];		
		// Reads pMsg.value, so a null StringHolder fails here with NullPointerException before any
		// server call is made.
		argsRef[0] = Dataholder.create(pMsg.value);
		argsRefType[0] = 1;
		Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", argsRefType, argsRef, 0);
		// pMsg is updated in place. The method's own return value is taken separately from
		// result[0].
		pMsg.set(result[1].getString());
		return result[0].getBoolean();		
  }
  /**
   * Status-returning call: the result of runClassMethod goes to db.parseStatus and nothing is
   * returned. Whatever the status carries reaches the caller only through that call. The empty
   * array sends no arguments.
   */
  public static void sys_BuildIndices(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", new Dataholder[] {}, 0));		
  }
  /**
   * SList overload: pSC goes as the single argument; the call is otherwise the same as the empty
   * form.
   */
  public static void sys_BuildIndices(Database db, SList pSC) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pSC);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0));		
  }
  /**
   * Same pair of overloads as %BuildIndices: no arguments, or pSC alone, with the status handed to
   * parseStatus.
   */
  public static void sys_CheckUnique(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", new Dataholder[] {}, 0));		
  }
  public static void sys_CheckUnique(Database db, SList pSC) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pSC);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0));		
  }
  /**
   * Returns the string result directly with no status check, unlike the void calls around it.
   * pFullName is the only argument.
   */
  public static String sys_ClassName(Database db, Boolean pFullName) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pFullName);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0).getString();		
  }
  /**
   * %Delete has three overloads sending zero, one or two arguments. The position in args is the
   * only thing that tells the server which parameter a value fills.
   */
  public static void sys_Delete(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", new Dataholder[] {}, 0));		
  }
  public static void sys_Delete(Database db, Oid pId) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pId);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));		
  }
  /**
   * The id must stay first and the concurrency second. Swapping them would send the concurrency in
   * the id position.
   */
  public static void sys_Delete(Database db, Oid pId, Integer pConcurrency) throws CacheException {
		Dataholder[] args = new Dataholder[2];		
		args[0] = new Dataholder(pId);
		args[1] = new Dataholder(pConcurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0));		
  }
  /**
   * Mixed call: argsRef holds three arguments, the first by value and the other two by reference,
   * so argsRefType has only two entries. Each code is one more than the index it marks (argsRef[1]
   * gets 2, argsRef[2] gets 3), the same rule as in sys_BMEBuilt. The matching slots of result are
   * read back below.
   */
  public static void sys_DeleteExtent(Database db, Integer pConcurrency, StringHolder DeleteExtentpExtentName, StringHolder DeleteExtentpExtentQual) throws CacheException {
		Dataholder[] argsRef = new Dataholder[3];		
		int[] argsRefType = new int[2];		
		argsRef[0] = new Dataholder(pConcurrency);
		argsRef[1] = Dataholder.create(DeleteExtentpExtentName.value);
		argsRefType[0] = 2;
		argsRef[2] = Dataholder.create(DeleteExtentpExtentQual.value);
		argsRefType[1] = 3;
		Dataholder[] result = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", argsRefType, argsRef, 0);
		// Both holders are set before parseStatus sees result[0], so they hold the server's values
		// even if the status then leads to an exception.
		DeleteExtentpExtentName.set(result[1].getString());
		DeleteExtentpExtentQual.set(result[2].getString());
		db.parseStatus(result[0]);		
  }
  /**
   * String-id counterpart of sys_Delete: the id goes as a plain string. The concurrency overload
   * adds it as the second argument.
   */
  public static void sys_DeleteId(Database db, String pId) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pId);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));		
  }
  public static void sys_DeleteId(Database db, String pId, Integer pConcurrency) throws CacheException {
		Dataholder[] args = new Dataholder[2];		
		args[0] = new Dataholder(pId);
		args[1] = new Dataholder(pConcurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0));		
  }
  /**
   * Returns the converted answer with no status step. These run as server class methods, whereas
   * the static exists methods above go through SysDatabase.
   */
  public static Boolean sys_Exists(Database db, Oid pId) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pId);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0).getBoolean();		
  }
  /**
   * %ExistsId takes a string id where %Exists takes an Oid. Both answers come back through
   * getBoolean.
   */
  public static Boolean sys_ExistsId(Database db, String pId) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pId);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0).getBoolean();		
  }
  /**
   * %Extends and %IsA both return an Integer through getInteger rather than a Boolean, so callers
   * compare the number themselves.
   */
  public static Integer sys_Extends(Database db, String pClassname) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pClassname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", args, 0).getInteger();		
  }
  /**
   * Two overloads: with no arguments, or with pParm as the single argument. Either way the string
   * result is returned without a status check.
   */
  public static String sys_GetParameter(Database db) throws CacheException {
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", new Dataholder[] {}, 0).getString();		
  }
  public static String sys_GetParameter(Database db, String pParm) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pParm);
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();		
  }
  public static Integer sys_IsA(Database db, String pCast) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pCast);
		return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0).getInteger();		
  }
  /**
   * Takes no arguments and returns nothing. The status from %KillExtent is handed to parseStatus.
   */
  public static void sys_KillExtent(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", new Dataholder[] {}, 0));		
  }
  /**
   * String result with no arguments and no status check, like %ClassName.
   */
  public static String sys_PackageName(Database db) throws CacheException {
		return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", new Dataholder[] {}, 0).getString();		
  }
  /**
   * Same shape as %BuildIndices and %CheckUnique: an empty call or pSC alone, with the status
   * handed to parseStatus.
   */
  public static void sys_PurgeIndices(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", new Dataholder[] {}, 0));		
  }
  public static void sys_PurgeIndices(Database db, SList pSC) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pSC);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0));		
  }
  /**
   * %SortBegin has three overloads. pSC is always first when present, and pIfNoIndex is added
   * second only in the three-argument form.
   */
  public static void sys_SortBegin(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", new Dataholder[] {}, 0));		
  }
  public static void sys_SortBegin(Database db, SList pSC) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pSC);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0));		
  }
  /**
   * The order pSC then pIfNoIndex is fixed by position in args, as with the other two-argument
   * calls.
   */
  public static void sys_SortBegin(Database db, SList pSC, Integer pIfNoIndex) throws CacheException {
		Dataholder[] args = new Dataholder[2];		
		args[0] = new Dataholder(pSC);
		args[1] = new Dataholder(pIfNoIndex);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0));		
  }
  /**
   * Mirrors the %SortBegin overloads, with pCommitted as the optional second argument.
   */
  public static void sys_SortEnd(Database db) throws CacheException {
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", new Dataholder[] {}, 0));		
  }
  public static void sys_SortEnd(Database db, SList pSC) throws CacheException {
		Dataholder[] args = new Dataholder[1];		
		args[0] = new Dataholder(pSC);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0));		
  }
  /**
   * pSC first, pCommitted second; the status again goes to parseStatus.
   */
  public static void sys_SortEnd(Database db, SList pSC, Integer pCommitted) throws CacheException {
		Dataholder[] args = new Dataholder[2];		
		args[0] = new Dataholder(pSC);
		args[1] = new Dataholder(pCommitted);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0));		
  }

  ///////////////////////////////////////////////////Query Extent................................
  //
  public static CacheQuery query_Extent(Database db) throws CacheException {
        // Builds a CacheQuery for the Extent query. The class-qualified name is spelled out here
        // rather than built from CACHE_CLASS_NAME. The two numbers are passed through as given.
        return new CacheQuery(db, "%Dictionary.CompiledQuery_Extent", 0, 0);
  }

  ///////////////////////////////////////////////////Query Summary................................
  //
  public static CacheQuery query_Summary(Database db) throws CacheException {
        // Same construction for the Summary query, but with the numbers 1 and 2 instead of 0 and
        // 0.
        return new CacheQuery(db, "%Dictionary.CompiledQuery_Summary", 1, 2);
  }


/*
 * loadClass catches CNF Exceptions and throws it back as NoCDFE, which is an Error.
 */

	static Class loadClass(String className) {
		// Called only with this class's own name, which the checkAll methods pass as a literal.
		// Renaming or moving the class without updating that string would make both checks fail.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException nex) {
			// Only the message of the ClassNotFoundException is carried over. Because the result
			// is an Error, it passes through the CacheException throws clauses of
			// checkAllFieldsValid and checkAllMethods without being declared.
			throw new java.lang.NoClassDefFoundError(nex.getMessage());
		}
	}

}
