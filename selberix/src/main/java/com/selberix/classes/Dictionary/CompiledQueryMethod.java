/*
 * Maps one stored %Dictionary.CompiledQueryMethod record onto a Java object by wrapping the
 * CacheObject given to the superclass, which is reached as mInternal. Instance getters and setters
 * reach each stored property through a fixed triple of static indices plus the property's text
 * name, converting values through Dataholder in both directions. Three properties return linked
 * objects rather than plain values. Static methods act on the class as a whole: they open, delete
 * and test records by Id or Oid through SysDatabase, run server-side class methods by name through
 * runClassMethod, and check the Java mapping through inherited helpers. Every instance method
 * works through mInternal, so an instance must come from a constructor or from _open.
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

/**
 * Members called here without a qualifier but not defined here, such as checkZobjValid,
 * checkAllFieldsValid, the three-argument exists and mInternal, come from Persistent or its
 * ancestors. This class holds only the wiring specific to this record type.
 */
public class CompiledQueryMethod extends Persistent
{
  /**
   * This is the server-side class name that the static calls pass to the database layer through
   * getCacheClassName. query_Extent repeats the name inline as part of its query name, so renaming
   * the class means changing both places.
   */
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledQueryMethod";

  /**
   * Each property has three indices. ii and jj go to getProperty, while all three go to
   * setProperty and checkZobjValid. jj is 0 for every property. Here kk equals ii, and it stays
   * that way for every property up to Id, which covers ii 3 to 15.
   */
  private static int ii_Abstract = 3;
  private static int jj_Abstract = 0;
  private static int kk_Abstract = ii_Abstract;

  private static int ii_ClassMethod = 4;
  private static int jj_ClassMethod = 0;
  private static int kk_ClassMethod = ii_ClassMethod;

  private static int ii_ClientName = 5;
  private static int jj_ClientName = 0;
  private static int kk_ClientName = ii_ClientName;

  private static int ii_CodeMode = 6;
  private static int jj_CodeMode = 0;
  private static int kk_CodeMode = ii_CodeMode;

  private static int ii_CompilerGenerated = 7;
  private static int jj_CompilerGenerated = 0;
  private static int kk_CompilerGenerated = ii_CompilerGenerated;

  private static int ii_DefaultArgs = 8;
  private static int jj_DefaultArgs = 0;
  private static int kk_DefaultArgs = ii_DefaultArgs;

  private static int ii_Description = 9;
  private static int jj_Description = 0;
  private static int kk_Description = ii_Description;

  private static int ii_Final = 10;
  private static int jj_Final = 0;
  private static int kk_Final = ii_Final;

  private static int ii_FormalSpec = 11;
  private static int jj_FormalSpec = 0;
  private static int kk_FormalSpec = ii_FormalSpec;

  private static int ii_FormalSpecParsed = 12;
  private static int jj_FormalSpecParsed = 0;
  private static int kk_FormalSpecParsed = ii_FormalSpecParsed;

  private static int ii_FormalType = 13;
  private static int jj_FormalType = 0;
  private static int kk_FormalType = ii_FormalType;

  private static int ii_GenerateAfter = 14;
  private static int jj_GenerateAfter = 0;
  private static int kk_GenerateAfter = ii_GenerateAfter;

  /**
   * _Id ends the first run, with ii 15 and kk 15. The Java member names carry an underscore, but
   * the text name passed with these indices is plain "Id".
   */
  private static int ii__Id = 15;
  private static int jj__Id = 0;
  private static int kk__Id = ii__Id;

  /**
   * ii skips 16 here, and kk is computed as ii - 1, so kk_Implementation is 16 and follows
   * directly after kk__Id (15). The offset grows by one at each later gap in ii. As a result the
   * kk values run 3 to 52 with no gaps, while ii runs 3 to 55 with 16, 40 and 54 unused.
   */
  private static int ii_Implementation = 17;
  private static int jj_Implementation = 0;
  private static int kk_Implementation = ii_Implementation - 1;

  private static int ii_InheritedId = 18;
  private static int jj_InheritedId = 0;
  private static int kk_InheritedId = ii_InheritedId - 1;

  private static int ii_KeywordError = 19;
  private static int jj_KeywordError = 0;
  private static int kk_KeywordError = ii_KeywordError - 1;

  private static int ii_KeywordModified = 20;
  private static int jj_KeywordModified = 0;
  private static int kk_KeywordModified = ii_KeywordModified - 1;

  private static int ii_Label = 21;
  private static int jj_Label = 0;
  private static int kk_Label = ii_Label - 1;

  private static int ii_Language = 22;
  private static int jj_Language = 0;
  private static int kk_Language = ii_Language - 1;

  /**
   * Name sits in the second run: ii 23 gives kk 22. Only setName and checkNameValid ever send the
   * 22.
   */
  private static int ii_Name = 23;
  private static int jj_Name = 0;
  private static int kk_Name = ii_Name - 1;

  private static int ii_NoContext = 24;
  private static int jj_NoContext = 0;
  private static int kk_NoContext = ii_NoContext - 1;

  private static int ii_NotForProperty = 25;
  private static int jj_NotForProperty = 0;
  private static int kk_NotForProperty = ii_NotForProperty - 1;

  private static int ii_NotInheritable = 26;
  private static int jj_NotInheritable = 0;
  private static int kk_NotInheritable = ii_NotInheritable - 1;

  private static int ii_OptimizedMAC = 27;
  private static int jj_OptimizedMAC = 0;
  private static int kk_OptimizedMAC = ii_OptimizedMAC - 1;

  private static int ii_OptimizedRun = 28;
  private static int jj_OptimizedRun = 0;
  private static int kk_OptimizedRun = ii_OptimizedRun - 1;

  private static int ii_Origin = 29;
  private static int jj_Origin = 0;
  private static int kk_Origin = ii_Origin - 1;

  private static int ii_OriginalName = 30;
  private static int jj_OriginalName = 0;
  private static int kk_OriginalName = ii_OriginalName - 1;

  private static int ii_PlaceAfter = 31;
  private static int jj_PlaceAfter = 0;
  private static int kk_PlaceAfter = ii_PlaceAfter - 1;

  private static int ii_Private = 32;
  private static int jj_Private = 0;
  private static int kk_Private = ii_Private - 1;

  private static int ii_ProcedureBlock = 33;
  private static int jj_ProcedureBlock = 0;
  private static int kk_ProcedureBlock = ii_ProcedureBlock - 1;

  private static int ii_PublicList = 34;
  private static int jj_PublicList = 0;
  private static int kk_PublicList = ii_PublicList - 1;

  private static int ii_ReturnType = 35;
  private static int jj_ReturnType = 0;
  private static int kk_ReturnType = ii_ReturnType - 1;

  private static int ii_RtnLabel = 36;
  private static int jj_RtnLabel = 0;
  private static int kk_RtnLabel = ii_RtnLabel - 1;

  private static int ii_Runnable = 37;
  private static int jj_Runnable = 0;
  private static int kk_Runnable = ii_Runnable - 1;

  private static int ii_RuntimeClient = 38;
  private static int jj_RuntimeClient = 0;
  private static int kk_RuntimeClient = ii_RuntimeClient - 1;

  /**
   * RuntimeCodeMode is the last entry with offset 1: ii 39 gives kk 38.
   */
  private static int ii_RuntimeCodeMode = 39;
  private static int jj_RuntimeCodeMode = 0;
  private static int kk_RuntimeCodeMode = ii_RuntimeCodeMode - 1;

  /**
   * ii skips 40 here, so the offset becomes 2 and ii 41 gives kk 39, directly after
   * kk_RuntimeCodeMode (38). Adding or moving a property means recomputing every later offset if
   * kk is to stay consecutive as it is now.
   */
  private static int ii_RuntimeImplementation = 41;
  private static int jj_RuntimeImplementation = 0;
  private static int kk_RuntimeImplementation = ii_RuntimeImplementation - 2;

  private static int ii_RuntimeLanguage = 42;
  private static int jj_RuntimeLanguage = 0;
  private static int kk_RuntimeLanguage = ii_RuntimeLanguage - 2;

  /**
   * SequenceNumber has ii 43 and kk 41. It is one of the two Integer-typed properties.
   */
  private static int ii_SequenceNumber = 43;
  private static int jj_SequenceNumber = 0;
  private static int kk_SequenceNumber = ii_SequenceNumber - 2;

  private static int ii_ServerOnly = 44;
  private static int jj_ServerOnly = 0;
  private static int kk_ServerOnly = ii_ServerOnly - 2;

  private static int ii_SoapBindingStyle = 45;
  private static int jj_SoapBindingStyle = 0;
  private static int kk_SoapBindingStyle = ii_SoapBindingStyle - 2;

  private static int ii_SoapBodyUse = 46;
  private static int jj_SoapBodyUse = 0;
  private static int kk_SoapBodyUse = ii_SoapBodyUse - 2;

  private static int ii_SoapNameSpace = 47;
  private static int jj_SoapNameSpace = 0;
  private static int kk_SoapNameSpace = ii_SoapNameSpace - 2;

  private static int ii_SqlName = 48;
  private static int jj_SqlName = 0;
  private static int kk_SqlName = ii_SqlName - 2;

  private static int ii_SqlProc = 49;
  private static int jj_SqlProc = 0;
  private static int kk_SqlProc = ii_SqlProc - 2;

  private static int ii_Stub = 50;
  private static int jj_Stub = 0;
  private static int kk_Stub = ii_Stub - 2;

  private static int ii_TagGenerator = 51;
  private static int jj_TagGenerator = 0;
  private static int kk_TagGenerator = ii_TagGenerator - 2;

  private static int ii_UserActualType = 52;
  private static int jj_UserActualType = 0;
  private static int kk_UserActualType = ii_UserActualType - 2;

  private static int ii_WebMethod = 53;
  private static int jj_WebMethod = 0;
  private static int kk_WebMethod = ii_WebMethod - 2;

  /**
   * ii skips 54, so the offset becomes 3 and ii 55 gives kk 52, the highest kk value. parent is
   * read and written with the object flag 1 rather than 0.
   */
  private static int ii_parent = 55;
  private static int jj_parent = 0;
  private static int kk_parent = ii_parent - 3;

  /**
   * Wraps a CacheObject that already exists. No database call is made here.
   */
  public CompiledQueryMethod(CacheObject mInternal)
      throws CacheException
  {
    super(mInternal);
  }

  /**
   * Creates a fresh server object of this class through SysDatabase.newCacheObject and wraps it.
   * The Database must really be a SysDatabase; otherwise the cast throws ClassCastException before
   * any server work.
   */
  public CompiledQueryMethod(Database db)
     throws CacheException
  {
    super(((com.selberix.cache.SysDatabase)db).newCacheObject(CompiledQueryMethod.getCacheClassName()));
  }

  /**
   * Opens an existing record by Id, passing the Id as a string from toString(), and lets the
   * returned CacheObject build its Java wrapper through newJavaInstance. The result is typed as
   * RegisteredObject, so callers cast it to CompiledQueryMethod themselves.
   */
  public static RegisteredObject _open(Database db, Id id)
      throws CacheException
  {
    return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(
      getCacheClassName(), id.toString()).newJavaInstance();
  }

  /**
   * Same as the two-argument form, but the concurrency value is forwarded to openCacheObject
   * without being checked here.
   */
  public static RegisteredObject _open(Database db, Id id, int concurrency)
       throws CacheException
  {
    return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(
      getCacheClassName(), id.toString(), concurrency).newJavaInstance();
  }

  /**
   * For an Oid, the raw data from getData is passed instead of an Id string, and the same
   * openCacheObject path builds the wrapper.
   */
  public static RegisteredObject _open(Database db, Oid oid)
      throws CacheException
  {
    return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(
      getCacheClassName(), oid.getData()).newJavaInstance();
  }

  /**
   * Combines the Oid lookup with a concurrency value; both go straight to openCacheObject.
   */
  public static RegisteredObject _open(Database db, Oid oid, int concurrency)
       throws CacheException
  {
    return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(
      getCacheClassName(), oid.getData(), concurrency).newJavaInstance();
  }

  /**
   * Removes the record with this Id through SysDatabase.deleteObject, keyed by this class name. No
   * wrapper object is opened first.
   */
  public static void delete(Database db, Id id)
         throws CacheException
    {
      ((SysDatabase)db).deleteObject(getCacheClassName(), id);
    }

  /**
   * A delete with a concurrency value, which deleteObject receives unchanged.
   */
  public static void delete(Database db, Id id, int concurrency)
         throws CacheException
    {
      ((SysDatabase)db).deleteObject(getCacheClassName(), id, concurrency);
    }

  /**
   * An alias that forwards to delete, so both names behave the same. Changing delete changes this
   * one too.
   */
  public static void _deleteId(Database db, Id id)
      throws CacheException
  {
    delete(db, id);
  }

  /**
   * Forwards to the concurrency form of delete with the same arguments.
   */
  public static void _deleteId(Database db, Id id, int concurrency)
        throws CacheException
  {
    delete(db, id, concurrency);
  }

  /**
   * Asks SysDatabase.existsObject whether a record of this class exists for the Id; no object is
   * opened.
   */
  public static boolean exists(Database db, Id id)
            throws CacheException
   {
     return ((SysDatabase)db).existsObject(getCacheClassName(), id);
   }

  /**
   * Boxes the result of exists into a java.lang.Boolean for callers that need an object. Because a
   * new Boolean is built every time, the result is never null.
   */
  public static Boolean _existsId(Database db, Id id)
           throws CacheException
  {
    return new Boolean(exists(db, id));
  }

  /**
   * The static operations in this class get the class name through this method, except
   * query_Extent.
   */
  public static String getCacheClassName()
  {
    return CACHE_CLASS_NAME;
  }

  /**
   * Takes the class metadata from the wrapped CacheObject rather than building it here. It
   * therefore reflects whatever server object mInternal refers to.
   */
  public CacheClass getCacheClass()
            throws CacheException
  {
    return mInternal.getCacheClass();
  }

  /**
   * Holds this class's own Class object once it is loaded, and is shared by checkAllFieldsValid
   * and checkAllMethods. It stays null until one of them first runs.
   */
  static Class compiledQueryMethodClass;

  /**
   * Passes the class name and this Java Class to the inherited checkAllFieldsValid. The
   * conditional loads the Class by name on the first call and stores it in
   * compiledQueryMethodClass, so later calls reuse the stored value.
   */
  public static void checkAllFieldsValid(Database dbConnection)
                      throws CacheException
  {
    checkAllFieldsValid(dbConnection, getCacheClassName(),
    compiledQueryMethodClass == null
    ? (compiledQueryMethodClass = loadClass("com.selberix.classes.Dictionary.CompiledQueryMethod"))
    : compiledQueryMethodClass);
  }

  /**
   * The Oid form of exists delegates to an inherited three-argument exists that takes the class
   * name explicitly. This differs from exists(Database, Id), which goes to
   * SysDatabase.existsObject.
   */
  public static boolean exists(Database dbConnection, Oid oid)
                     throws CacheException
  {
    return exists(dbConnection, oid, getCacheClassName());
  }

  /**
   * Uses the same lazy Class lookup as checkAllFieldsValid. Whichever of the two runs first stores
   * the Class, and the other reuses it.
   */
  public static void checkAllMethods(Database dbConnection)
                      throws CacheException
  {
    checkAllMethods(dbConnection, getCacheClassName(),
    compiledQueryMethodClass == null
    ? (compiledQueryMethodClass = loadClass("com.selberix.classes.Dictionary.CompiledQueryMethod"))
    : compiledQueryMethodClass);
  }

  /**
   * This is the pattern for every check*Valid method below: the property's text name and its ii,
   * jj and kk go to the inherited checkZobjValid. For Abstract the triple is (3, 0, 3).
   */
  public static void checkAbstractValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Abstract",
                   ii_Abstract, jj_Abstract, kk_Abstract);
  }

  /**
   * This is the pattern for every getter: ii and jj, flag 0 and the text name locate the value,
   * and getBoolean converts it. Getters never pass kk; only setters and checks do.
   */
  public java.lang.Boolean getAbstract()
      throws CacheException
  {
    return mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean();
  }

  /**
   * This is the pattern for every setter: the value is wrapped in a Dataholder and sent with all
   * three indices and flag 0. Whatever the caller gives, null included, reaches the Dataholder
   * constructor unchecked.
   */
  public void setAbstract(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", param);
  }

  public static void checkClassMethodValid(Database dbConnection)
       throws CacheException
   {
     checkZobjValid(dbConnection, getCacheClassName(),
                    "ClassMethod",
                    ii_ClassMethod, jj_ClassMethod, kk_ClassMethod);
   }

   /**
    * Reads ii 4 and jj 0; the matching kk of 4 is used only by the setter and the check.
    */
   public java.lang.Boolean getClassMethod()
       throws CacheException
   {
     return mInternal.getProperty(ii_ClassMethod, jj_ClassMethod, 0, "ClassMethod").getBoolean();
   }

   public void setClassMethod(java.lang.Boolean value)
       throws CacheException
   {
     Dataholder param = new Dataholder(value);
     mInternal.setProperty(ii_ClassMethod, jj_ClassMethod, kk_ClassMethod, 0, "ClassMethod", param);
   }

  public static void checkClientNameValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "ClientName",
                   ii_ClientName, jj_ClientName, kk_ClientName);
  }

  /**
   * String properties convert with getString instead of getBoolean; otherwise the call has the
   * same form as the Boolean getters.
   */
  public java.lang.String getClientName()
      throws CacheException
  {
    return mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString();
  }

  /**
   * Sends (5, 0, 5, 0, "ClientName", param). A change to ii_ClientName affects this setter,
   * getClientName and checkClientNameValid together.
   */
  public void setClientName(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", param);
  }

  public static void checkCodeModeValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "CodeMode",
                   ii_CodeMode, jj_CodeMode, kk_CodeMode);
  }

  public java.lang.String getCodeMode()
      throws CacheException
  {
    return mInternal.getProperty(ii_CodeMode, jj_CodeMode, 0, "CodeMode").getString();
  }

  /**
   * Sends (6, 0, 6, 0, "CodeMode", param); in this first run every setter repeats ii as kk.
   */
  public void setCodeMode(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_CodeMode, jj_CodeMode, kk_CodeMode, 0, "CodeMode", param);
  }

  public static void checkCompilerGeneratedValid(Database dbConnection)
             throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "CompilerGenerated",
                   ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);
  }

  /**
   * Uses the same Boolean conversion as getAbstract, here with ii 7.
   */
  public java.lang.Boolean getCompilerGenerated()
      throws CacheException
  {
    return mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated").getBoolean();
  }

  public void setCompilerGenerated(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", param);
  }

  public static void checkDefaultArgsValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "DefaultArgs",
                   ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs);
  }

  /**
   * The stored value comes back as text through getString; no parsing is done here.
   */
  public java.lang.String getDefaultArgs()
      throws CacheException
  {
    return mInternal.getProperty(ii_DefaultArgs, jj_DefaultArgs, 0, "DefaultArgs").getString();
  }

  public void setDefaultArgs(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs, 0, "DefaultArgs", param);
  }

  public static void checkDescriptionValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Description",
                   ii_Description, jj_Description, kk_Description);
  }

  public java.lang.String getDescription()
      throws CacheException
  {
    return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
  }

  /**
   * Sends (9, 0, 9, 0, "Description", param).
   */
  public void setDescription(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", param);
  }

  public static void checkFinalValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Final",
                   ii_Final, jj_Final, kk_Final);
  }

  public java.lang.Boolean getFinal()
      throws CacheException
  {
    return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
  }

  public void setFinal(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", param);
  }

  public static void checkFormalSpecValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "FormalSpec",
                   ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);
  }

  /**
   * The value of FormalSpec is stored and read at ii 11. FormalSpecParsed is a separate property
   * at ii 12, and neither accessor touches the other.
   */
  public java.lang.String getFormalSpec()
      throws CacheException
  {
    return mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString();
  }

  public void setFormalSpec(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", param);
  }

  public static void checkFormalSpecParsedValid(Database dbConnection)
       throws CacheException
   {
     checkZobjValid(dbConnection, getCacheClassName(),
                    "FormalSpecParsed",
                    ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed);
   }

   public java.lang.String getFormalSpecParsed()
       throws CacheException
   {
     return mInternal.getProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, 0, "FormalSpecParsed").getString();
   }

   /**
    * Writes only FormalSpecParsed. No code in this class derives it from FormalSpec or updates one
    * when the other changes.
    */
   public void setFormalSpecParsed(java.lang.String value)
       throws CacheException
   {
     Dataholder param = new Dataholder(value);
     mInternal.setProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed, 0, "FormalSpecParsed", param);
   }

  public static void checkFormalTypeValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "FormalType",
                   ii_FormalType, jj_FormalType, kk_FormalType);
  }

  public java.lang.String getFormalType()
      throws CacheException
  {
    return mInternal.getProperty(ii_FormalType, jj_FormalType, 0, "FormalType").getString();
  }

  public void setFormalType(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_FormalType, jj_FormalType, kk_FormalType, 0, "FormalType", param);
  }

  public static void checkGenerateAfterValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "GenerateAfter",
                   ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter);
  }

  /**
   * Reads ii 14, the last String property before Id.
   */
  public java.lang.String getGenerateAfter()
      throws CacheException
  {
    return mInternal.getProperty(ii_GenerateAfter, jj_GenerateAfter, 0, "GenerateAfter").getString();
  }

  public void setGenerateAfter(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter, 0, "GenerateAfter", param);
  }

  public static void check_IdValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Id",
                   ii__Id, jj__Id, kk__Id);
  }

  /**
   * An Integer property converted with getInteger. Id and SequenceNumber are the only
   * Integer-typed properties in this class.
   */
  public java.lang.Integer get_Id()
      throws CacheException
  {
    return mInternal.getProperty(ii__Id, jj__Id, 0, "Id").getInteger();
  }

  /**
   * Sends (15, 0, 15, 0, "Id", param). Id is the last property where kk equals ii.
   */
  public void set_Id(java.lang.Integer value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", param);
  }

  /**
   * Checked with the triple (17, 0, 16), the first property whose kk trails its ii.
   */
  public static void checkImplementationValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Implementation",
                   ii_Implementation, jj_Implementation, kk_Implementation);
  }

  /**
   * Reads the Implementation property with flag 1, which yields a CacheObject instead of a plain
   * value, then asks the wrapped object's own Database for a CacheReader over it. There is no
   * setter; the content changes only through the writer from getImplementationOut.
   */
  public CacheReader getImplementationIn()
        throws CacheException
   {
       return mInternal.getDatabase().getReader(
               mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject());
  }

  /**
   * Looks up the same property object as getImplementationIn but returns a CacheWriter. Each call
   * fetches the property again rather than reusing an earlier stream.
   */
  public CacheWriter getImplementationOut()
        throws CacheException
    {
      return mInternal.getDatabase().getWriter(
              mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject());
    }

  public static void checkInheritedIdValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "InheritedId",
                   ii_InheritedId, jj_InheritedId, kk_InheritedId);
  }

  /**
   * The triple is (18, 0, 17), from the second offset run, but the getter sends only 18 and 0.
   */
  public java.lang.Boolean getInheritedId()
      throws CacheException
  {
    return mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId").getBoolean();
  }

  public void setInheritedId(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", param);
  }

  public static void checkKeywordErrorValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "KeywordError",
                   ii_KeywordError, jj_KeywordError, kk_KeywordError);
  }

  public java.lang.Boolean getKeywordError()
      throws CacheException
  {
    return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
  }

  /**
   * Sends (19, 0, 18, 0, "KeywordError", param).
   */
  public void setKeywordError(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", param);
  }

  public static void checkKeywordModifiedValid(Database dbConnection)
       throws CacheException
   {
     checkZobjValid(dbConnection, getCacheClassName(),
                    "KeywordModified",
                    ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
   }

   public java.lang.Boolean getKeywordModified()
       throws CacheException
   {
     return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
   }

   public void setKeywordModified(java.lang.Boolean value)
       throws CacheException
   {
     Dataholder param = new Dataholder(value);
     mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", param);
   }

  public static void checkLabelValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Label",
                   ii_Label, jj_Label, kk_Label);
  }

  /**
   * Reads ii 21; the setter below pairs it with kk 20.
   */
  public java.lang.String getLabel()
      throws CacheException
  {
    return mInternal.getProperty(ii_Label, jj_Label, 0, "Label").getString();
  }

  public void setLabel(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Label, jj_Label, kk_Label, 0, "Label", param);
  }

  public static void checkLanguageValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Language",
                   ii_Language, jj_Language, kk_Language);
  }

  public java.lang.String getLanguage()
      throws CacheException
  {
    return mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString();
  }

  /**
   * Sends (22, 0, 21, 0, "Language", param).
   */
  public void setLanguage(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", param);
  }

  public static void checkNameValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Name",
                   ii_Name, jj_Name, kk_Name);
  }

  public java.lang.String getName()
      throws CacheException
  {
    return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
  }

  /**
   * Sends (23, 0, 22, 0, "Name", param). The text name must match the one in getName and
   * checkNameValid for all three to reach the same property.
   */
  public void setName(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", param);
  }

  public static void checkNoContextValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "NoContext",
                   ii_NoContext, jj_NoContext, kk_NoContext);
  }

  public java.lang.Boolean getNoContext()
      throws CacheException
  {
    return mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean();
  }

  public void setNoContext(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", param);
  }

  public static void checkNotForPropertyValid(Database dbConnection)
                throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "NotForProperty",
                   ii_NotForProperty, jj_NotForProperty, kk_NotForProperty);
  }

  /**
   * Reads ii 25 and converts the value with getBoolean.
   */
  public java.lang.Boolean getNotForProperty()
      throws CacheException
  {
    return mInternal.getProperty(ii_NotForProperty, jj_NotForProperty, 0, "NotForProperty").getBoolean();
  }

  public void setNotForProperty(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_NotForProperty, jj_NotForProperty, kk_NotForProperty, 0, "NotForProperty", param);
  }

  public static void checkNotInheritableValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "NotInheritable",
                   ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
  }

  public java.lang.Boolean getNotInheritable()
      throws CacheException
  {
    return mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean();
  }

  public void setNotInheritable(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", param);
  }

  public static void checkOptimizedMACValid(Database dbConnection)
              throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "OptimizedMAC",
                   ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC);
  }

  /**
   * Although the name looks like a flag, this property is typed String and converted with
   * getString.
   */
  public java.lang.String getOptimizedMAC()
      throws CacheException
  {
    return mInternal.getProperty(ii_OptimizedMAC, jj_OptimizedMAC, 0, "OptimizedMAC").getString();
  }

  public void setOptimizedMAC(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC, 0, "OptimizedMAC", param);
  }

  public static void checkOptimizedRunValid(Database dbConnection)
         throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "OptimizedRun",
                   ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun);
  }

  public java.lang.String getOptimizedRun()
      throws CacheException
  {
    return mInternal.getProperty(ii_OptimizedRun, jj_OptimizedRun, 0, "OptimizedRun").getString();
  }

  public void setOptimizedRun(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun, 0, "OptimizedRun", param);
  }

  public static void checkOriginValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Origin",
                   ii_Origin, jj_Origin, kk_Origin);
  }

  /**
   * Reads ii 29 as text.
   */
  public java.lang.String getOrigin()
      throws CacheException
  {
    return mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin").getString();
  }

  public void setOrigin(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", param);
  }

  public static void checkOriginalNameValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "OriginalName",
                   ii_OriginalName, jj_OriginalName, kk_OriginalName);
  }

  public java.lang.String getOriginalName()
      throws CacheException
  {
    return mInternal.getProperty(ii_OriginalName, jj_OriginalName, 0, "OriginalName").getString();
  }

  public void setOriginalName(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_OriginalName, jj_OriginalName, kk_OriginalName, 0, "OriginalName", param);
  }

  public static void checkPlaceAfterValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "PlaceAfter",
                   ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter);
  }

  /**
   * Reads ii 31 as text; setPlaceAfter below sends kk 30.
   */
  public java.lang.String getPlaceAfter()
      throws CacheException
  {
    return mInternal.getProperty(ii_PlaceAfter, jj_PlaceAfter, 0, "PlaceAfter").getString();
  }

  public void setPlaceAfter(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter, 0, "PlaceAfter", param);
  }

  public static void checkPrivateValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Private",
                   ii_Private, jj_Private, kk_Private);
  }

  public java.lang.Boolean getPrivate()
      throws CacheException
  {
    return mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean();
  }

  public void setPrivate(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", param);
  }

  public static void checkProcedureBlockValid(Database dbConnection)
                throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "ProcedureBlock",
                   ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
  }

  /**
   * Typed String and converted with getString, unlike the Boolean-typed properties around it.
   */
  public java.lang.String getProcedureBlock()
      throws CacheException
  {
    return mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getString();
  }

  public void setProcedureBlock(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", param);
  }

  public static void checkPublicListValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "PublicList",
                   ii_PublicList, jj_PublicList, kk_PublicList);
  }

  public java.lang.String getPublicList()
      throws CacheException
  {
    return mInternal.getProperty(ii_PublicList, jj_PublicList, 0, "PublicList").getString();
  }

  public void setPublicList(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_PublicList, jj_PublicList, kk_PublicList, 0, "PublicList", param);
  }

  public static void checkReturnTypeValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "ReturnType",
                   ii_ReturnType, jj_ReturnType, kk_ReturnType);
  }

  /**
   * Reads ii 35 as text.
   */
  public java.lang.String getReturnType()
      throws CacheException
  {
    return mInternal.getProperty(ii_ReturnType, jj_ReturnType, 0, "ReturnType").getString();
  }

  public void setReturnType(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_ReturnType, jj_ReturnType, kk_ReturnType, 0, "ReturnType", param);
  }

  public static void checkRtnLabelValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "RtnLabel",
                   ii_RtnLabel, jj_RtnLabel, kk_RtnLabel);
  }

  public java.lang.String getRtnLabel()
      throws CacheException
  {
    return mInternal.getProperty(ii_RtnLabel, jj_RtnLabel, 0, "RtnLabel").getString();
  }

  public void setRtnLabel(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_RtnLabel, jj_RtnLabel, kk_RtnLabel, 0, "RtnLabel", param);
  }

  public static void checkRunnableValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Runnable",
                   ii_Runnable, jj_Runnable, kk_Runnable);
  }

  /**
   * Reads ii 37 and converts it with getBoolean; setRunnable sends kk 36.
   */
  public java.lang.Boolean getRunnable()
      throws CacheException
  {
    return mInternal.getProperty(ii_Runnable, jj_Runnable, 0, "Runnable").getBoolean();
  }

  public void setRunnable(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Runnable, jj_Runnable, kk_Runnable, 0, "Runnable", param);
  }

  public static void checkRuntimeClientValid(Database dbConnection)
        throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "RuntimeClient",
                   ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient);
  }

  public java.lang.Boolean getRuntimeClient()
      throws CacheException
  {
    return mInternal.getProperty(ii_RuntimeClient, jj_RuntimeClient, 0, "RuntimeClient").getBoolean();
  }

  public void setRuntimeClient(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient, 0, "RuntimeClient", param);
  }

  public static void checkRuntimeCodeModeValid(Database dbConnection)
            throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "RuntimeCodeMode",
                   ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode);
  }

  /**
   * Reads ii 39, the last property before the gap at 40.
   */
  public java.lang.String getRuntimeCodeMode()
      throws CacheException
  {
    return mInternal.getProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, 0, "RuntimeCodeMode").getString();
  }

  public void setRuntimeCodeMode(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode, 0, "RuntimeCodeMode", param);
  }

  public static void checkRuntimeImplementationValid(Database dbConnection)
                throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "RuntimeImplementation",
                   ii_RuntimeImplementation, jj_RuntimeImplementation, kk_RuntimeImplementation);
  }

  /**
   * Uses the same reader pattern as getImplementationIn, but on the property at ii 41, the first
   * index after the gap at 40. Flag 1 again makes getProperty return an object.
   */
  public CacheReader getRuntimeImplementationIn()
        throws CacheException
   {
       return mInternal.getDatabase().getReader(
               mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject());
  }

  /**
   * Returns a writer over the same property object. Like the other stream accessors, it fetches
   * the property again on each call.
   */
  public CacheWriter getRuntimeImplementationOut()
        throws CacheException
    {
      return mInternal.getDatabase().getWriter(
              mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject());
    }

  public static void checkRuntimeLanguageValid(Database dbConnection)
           throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "RuntimeLanguage",
                   ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage);
  }

  public java.lang.String getRuntimeLanguage()
      throws CacheException
  {
    return mInternal.getProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, 0, "RuntimeLanguage").getString();
  }

  public void setRuntimeLanguage(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage, 0, "RuntimeLanguage", param);
  }

  public static void checkSequenceNumberValid(Database dbConnection)
           throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "SequenceNumber",
                   ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
  }

  /**
   * The second Integer property, converted with getInteger; ii 43 here and kk 41 in the setter.
   */
  public java.lang.Integer getSequenceNumber()
      throws CacheException
  {
    return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
  }

  public void setSequenceNumber(java.lang.Integer value)
      throws CacheException
  {
    // Sends (43, 0, 41, 0, "SequenceNumber", param).
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", param);
  }

  public static void checkServerOnlyValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "ServerOnly",
                   ii_ServerOnly, jj_ServerOnly, kk_ServerOnly);
  }

  public java.lang.Boolean getServerOnly()
      throws CacheException
  {
    return mInternal.getProperty(ii_ServerOnly, jj_ServerOnly, 0, "ServerOnly").getBoolean();
  }

  public void setServerOnly(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_ServerOnly, jj_ServerOnly, kk_ServerOnly, 0, "ServerOnly", param);
  }

  public static void checkSoapBindingStyleValid(Database dbConnection)
          throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "SoapBindingStyle",
                   ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
  }

  /**
   * Reads ii 45 as text.
   */
  public java.lang.String getSoapBindingStyle()
      throws CacheException
  {
    return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
  }

  public void setSoapBindingStyle(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", param);
  }

  public static void checkSoapBodyUseValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "SoapBodyUse",
                   ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
  }

  public java.lang.String getSoapBodyUse()
      throws CacheException
  {
    return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
  }

  public void setSoapBodyUse(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", param);
  }

  public static void checkSoapNameSpaceValid(Database dbConnection)
              throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "SoapNameSpace",
                   ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);
  }

  public java.lang.String getSoapNameSpace()
      throws CacheException
  {
    return mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString();
  }

  public void setSoapNameSpace(java.lang.String value)
      throws CacheException
  {
    // Sends (47, 0, 45, 0, "SoapNameSpace", param).
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", param);
  }

  public static void checkSqlNameValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "SqlName",
                   ii_SqlName, jj_SqlName, kk_SqlName);
  }

  public java.lang.String getSqlName()
      throws CacheException
  {
    return mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
  }

  public void setSqlName(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", param);
  }

  public static void checkSqlProcValid(Database dbConnection)
      throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "SqlProc",
                   ii_SqlProc, jj_SqlProc, kk_SqlProc);
  }

  /**
   * Reads ii 49 and converts it with getBoolean.
   */
  public java.lang.Boolean getSqlProc()
      throws CacheException
  {
    return mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean();
  }

  public void setSqlProc(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", param);
  }

  public static void checkStubValid(Database dbConnection)
              throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "Stub",
                   ii_Stub, jj_Stub, kk_Stub);
  }

  public java.lang.String getStub()
      throws CacheException
  {
    return mInternal.getProperty(ii_Stub, jj_Stub, 0, "Stub").getString();
  }

  public void setStub(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_Stub, jj_Stub, kk_Stub, 0, "Stub", param);
  }

  public static void checkTagGeneratorValid(Database dbConnection)
              throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "TagGenerator",
                   ii_TagGenerator, jj_TagGenerator, kk_TagGenerator);
  }

  /**
   * Reads ii 51 as text.
   */
  public java.lang.String getTagGenerator()
      throws CacheException
  {
    return mInternal.getProperty(ii_TagGenerator, jj_TagGenerator, 0, "TagGenerator").getString();
  }

  public void setTagGenerator(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_TagGenerator, jj_TagGenerator, kk_TagGenerator, 0, "TagGenerator", param);
  }

  public static void checkUserActualTypeValid(Database dbConnection)
            throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "UserActualType",
                   ii_UserActualType, jj_UserActualType, kk_UserActualType);
  }

  public java.lang.String getUserActualType()
      throws CacheException
  {
    return mInternal.getProperty(ii_UserActualType, jj_UserActualType, 0, "UserActualType").getString();
  }

  public void setUserActualType(java.lang.String value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_UserActualType, jj_UserActualType, kk_UserActualType, 0, "UserActualType", param);
  }

  public static void checkWebMethodValid(Database dbConnection)
            throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "WebMethod",
                   ii_WebMethod, jj_WebMethod, kk_WebMethod);
  }

  /**
   * Reads ii 53, the last plain-valued property before the gap at 54.
   */
  public java.lang.Boolean getWebMethod()
      throws CacheException
  {
    return mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean();
  }

  public void setWebMethod(java.lang.Boolean value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", param);
  }

  /**
   * Checked with the triple (55, 0, 52), the only one with an offset of 3.
   */
  public static void checkparentValid(Database dbConnection)
         throws CacheException
  {
    checkZobjValid(dbConnection, getCacheClassName(),
                   "parent",
                   ii_parent, jj_parent, kk_parent);
  }

  /**
   * Reads parent as an object with flag 1. If there is no linked object, the CacheObject is null
   * and null is returned, so callers must check for it. Otherwise newJavaInstance builds the
   * wrapper, and the cast to CompiledQuery throws ClassCastException if the stored object wraps a
   * different Java class.
   */
  public CompiledQuery getparent()
      throws CacheException
  {
    CacheObject o = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
    if (o == null) return null;
    return (CompiledQuery)o.newJavaInstance();
  }

  /**
   * Wraps the CompiledQuery in a Dataholder and stores it with flag 1, matching the getter. The
   * triple sent is (55, 0, 52).
   */
  public void setparent(CompiledQuery value)
      throws CacheException
  {
    Dataholder param = new Dataholder(value);
    mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", param);
  }

  /**
   * Calls the server class method %BMEBuilt with one by-reference argument and returns its Boolean
   * result. On return, the holder carries whatever value the server left in that argument.
   */
  public static java.lang.Boolean sys_BMEBuilt(Database dbConnection,StringHolder BMEBuiltList)
     throws CacheException
  {

    Dataholder params[] = new Dataholder[1];
    // refIndices lists the by-reference positions as array index plus one, so params[0] is marked
    // with 1.
    int refIndices[] = new int[1];
    // The holder's current value goes out as input, and its contents are replaced after the call.
    params[0]          = Dataholder.create(BMEBuiltList.value); refIndices[0] = 1;
    Dataholder result[] = dbConnection.runClassMethod(getCacheClassName(), "%BMEBuilt", refIndices, params, 0);
     // result[0] holds the return value and result[1] the by-reference value. The holder is
     // updated before the Boolean is returned.
     BMEBuiltList.set(result[1].getString());
     return result[0].getBoolean();
  }

  /**
   * The no-argument form sends an empty Dataholder array. The single result is a status, which
   * goes to parseStatus instead of being returned. This overload of runClassMethod, without
   * refIndices, returns one Dataholder rather than an array.
   */
  public static void sys_BuildIndices(Database dbConnection)
     throws CacheException
  {
    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%BuildIndices", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Passes the index list as the only argument; otherwise identical to the no-argument form.
   */
  public static void sys_BuildIndices(Database dbConnection,SList idxList)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(idxList);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%BuildIndices", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Follows the same status pattern as sys_BuildIndices: there is no return value, and the status
   * goes to parseStatus.
   */
  public static void sys_CheckUnique(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%CheckUnique", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Sends idxList as the single argument to %CheckUnique.
   */
  public static void sys_CheckUnique(Database dbConnection,SList idxList)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(idxList);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%CheckUnique", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Returns the server's answer as a String. fullExt is sent as given, null included.
   */
  public static java.lang.String sys_ClassName(Database dbConnection,java.lang.Boolean fullExt)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(fullExt);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%ClassName", param, 0);
    return result.getString();
  }

  /**
   * The no-argument form of %Delete; the server receives no arguments.
   */
  public static void sys_Delete(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%Delete", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Sends only the Oid, with no concurrency value.
   */
  public static void sys_Delete(Database dbConnection,Oid oid)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(oid);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%Delete", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * The arguments go in a fixed order, oid first and then concurrency, because positions in the
   * array decide how the server receives them.
   */
  public static void sys_Delete(Database dbConnection,Oid oid,java.lang.Integer concurrency)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[2];
    param[0] = new Dataholder(oid);
    param[1] = new Dataholder(concurrency);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%Delete", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Sends three arguments, the last two by reference.
   */
  public static void sys_DeleteExtent(Database dbConnection,java.lang.Integer concurrency,StringHolder defaultConcurrency,StringHolder bitmapChunkInUse)
     throws CacheException
  {


    Dataholder params[] = new Dataholder[3];
    // refIndices holds 2 and 3, which are the array positions of params[1] and params[2] plus one.
    int refIndices[] = new int[2];
    params[0]    = new Dataholder(concurrency);
    params[1]    = Dataholder.create(defaultConcurrency.value); refIndices[0] = 2;
    params[2]    = Dataholder.create(bitmapChunkInUse.value); refIndices[1] = 3;
    // The returned array is read as result[0] for the status, result[1] for defaultConcurrency and
    // result[2] for bitmapChunkInUse.
    Dataholder result[] = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%DeleteExtent", refIndices, params, 0);
    // Both holders are updated before the status is parsed, so they keep the returned values
    // whatever parseStatus then does.
    defaultConcurrency.set(result[1].getString());
    bitmapChunkInUse.set(result[2].getString());
    dbConnection.parseStatus(result[0]);
  }

  /**
   * Takes the id as a String and runs the server method %DeleteId. This differs from delete and
   * _deleteId, which take an Id object and go through SysDatabase.deleteObject.
   */
  public static void sys_DeleteId(Database dbConnection,java.lang.String id)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(id);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%DeleteId", param, 0);
    dbConnection.parseStatus(result);
  }

  public static void sys_DeleteId(Database dbConnection,java.lang.String id,java.lang.Integer concurrency)
     throws CacheException
  {

    // The id comes first and concurrency second; the array order is the order the server receives
    // them in.
    Dataholder param[] = new Dataholder[2];
    param[0] = new Dataholder(id);
    param[1] = new Dataholder(concurrency);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%DeleteId", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Asks the server class method directly. This differs from exists(Database, Oid), which goes
   * through the inherited helper.
   */
  public static java.lang.Boolean sys_Exists(Database dbConnection,Oid oid)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(oid);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%Exists", param, 0);
    return result.getBoolean();
  }

  /**
   * Returns the server's answer as a Boolean, taking the id as a String rather than as an Id.
   */
  public static java.lang.Boolean sys_ExistsId(Database dbConnection,java.lang.String id)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(id);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%ExistsId", param, 0);
    return result.getBoolean();
  }

  /**
   * Returns an Integer from getInteger, not a Boolean, and passes the number on as the server sent
   * it.
   */
  public static java.lang.Integer sys_Extends(Database dbConnection,java.lang.String classname)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(classname);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%Extends", param, 0);
    return result.getInteger();
  }

  /**
   * The no-argument form sends an empty array and returns the server's String unchanged.
   */
  public static java.lang.String sys_GetParameter(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%GetParameter", param, 0);
    return result.getString();
  }

  /**
   * Sends the parameter name as the single argument.
   */
  public static java.lang.String sys_GetParameter(Database dbConnection,java.lang.String parameter)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(parameter);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%GetParameter", param, 0);
    return result.getString();
  }

  /**
   * Like sys_Extends, this returns the server's Integer without converting it to a Boolean.
   */
  public static java.lang.Integer sys_IsA(Database dbConnection,java.lang.String classname)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(classname);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%IsA", param, 0);
    return result.getInteger();
  }

  /**
   * Runs %KillExtent with no arguments, and its status goes to parseStatus.
   */
  public static void sys_KillExtent(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%KillExtent", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Returns the String from %PackageName.
   */
  public static java.lang.String sys_PackageName(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%PackageName", param, 0);
    return result.getString();
  }

  /**
   * Has no arguments, and the status goes to parseStatus like the other index operations.
   */
  public static void sys_PurgeIndices(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%PurgeIndices", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Sends idxList as the single argument to %PurgeIndices.
   */
  public static void sys_PurgeIndices(Database dbConnection,SList idxList)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(idxList);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%PurgeIndices", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * sys_SortBegin and sys_SortEnd each come in three overloads, which add idxList and then
   * newRecordsOnly as trailing arguments. The server receives only as many arguments as the chosen
   * overload supplies.
   */
  public static void sys_SortBegin(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%SortBegin", param, 0);
    dbConnection.parseStatus(result);
  }

  public static void sys_SortBegin(Database dbConnection,SList idxList)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(idxList);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%SortBegin", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * idxList goes first and newRecordsOnly second.
   */
  public static void sys_SortBegin(Database dbConnection,SList idxList,java.lang.Integer newRecordsOnly)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[2];
    param[0] = new Dataholder(idxList);
    param[1] = new Dataholder(newRecordsOnly);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%SortBegin", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * The matching no-argument form for %SortEnd.
   */
  public static void sys_SortEnd(Database dbConnection)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[0];
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%SortEnd", param, 0);
    dbConnection.parseStatus(result);
  }

  public static void sys_SortEnd(Database dbConnection,SList idxList)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[1];
    param[0] = new Dataholder(idxList);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%SortEnd", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Has the same argument order as the three-argument sys_SortBegin: idxList, then newRecordsOnly.
   */
  public static void sys_SortEnd(Database dbConnection,SList idxList,java.lang.Integer newRecordsOnly)
     throws CacheException
  {

    Dataholder param[] = new Dataholder[2];
    param[0] = new Dataholder(idxList);
    param[1] = new Dataholder(newRecordsOnly);
    Dataholder result = dbConnection.runClassMethod(CompiledQueryMethod.getCacheClassName(), "%SortEnd", param, 0);
    dbConnection.parseStatus(result);
  }

  /**
   * Only constructs the CacheQuery for this class's extent query; nothing runs here. The query
   * name is written out in full rather than built from getCacheClassName, and the two integer
   * arguments go to the constructor unchanged.
   */
  public static CacheQuery query_Extent(Database dbConnection)
            throws CacheException
   {
     CacheQuery q = new CacheQuery(dbConnection,
              "%Dictionary.CompiledQueryMethod_Extent", 0, 0);
     return q;
   }

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the check
    * methods that call it need not declare it. It is static and package-private.
    */
   static Class loadClass(String className) {
     try {
       // Class.forName loads and initializes the named class if needed. Here the name is this
       // class, which is already initialized whenever one of its static methods is running.
       return Class.forName(className);
     } catch (ClassNotFoundException ex) {
       throw new NoClassDefFoundError(ex.getMessage());
     }
   }

}
