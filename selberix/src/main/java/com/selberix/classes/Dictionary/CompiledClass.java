package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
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

public class CompiledClass extends com.selberix.classes.Persistent
{
  private static String CACHE_CLASS_NAME = "%Dictionary.CompiledClass";
  private static int ii_Abstract = 3;
  private static int jj_Abstract = 0;
  private static int kk_Abstract = 3;
  private static int ii_Ancestry = 4;
  private static int jj_Ancestry = 0;
  private static int kk_Ancestry = 4;
  private static int ii_ClassDefinitionError = 5;
  private static int jj_ClassDefinitionError = 0;
  private static int kk_ClassDefinitionError = 5;
  private static int ii_ClassType = 6;
  private static int jj_ClassType = 0;
  private static int kk_ClassType = 6;
  private static int ii_ClientDataType = 7;
  private static int jj_ClientDataType = 0;
  private static int kk_ClientDataType = 7;
  private static int ii_ClientDataTypeEnum = 8;
  private static int jj_ClientDataTypeEnum = 0;
  private static int kk_ClientDataTypeEnum = 8;
  private static int ii_ClientInfo = 9;
  private static int jj_ClientInfo = 0;
  private static int kk_ClientInfo = 9;
  private static int ii_ClientName = 10;
  private static int jj_ClientName = 0;
  private static int kk_ClientName = 10;
  private static int ii_CompilationSignature = 11;
  private static int jj_CompilationSignature = 0;
  private static int kk_CompilationSignature = 11;
  private static int ii_CompileAfter = 12;
  private static int jj_CompileAfter = 0;
  private static int kk_CompileAfter = 12;
  private static int ii_Constraints = 14;
  private static int jj_Constraints = 0;
  private static int kk_Constraints = 13;
  private static int ii_DdlAllowed = 15;
  private static int jj_DdlAllowed = 0;
  private static int kk_DdlAllowed = 14;
  private static int ii_Deployed = 16;
  private static int jj_Deployed = 0;
  private static int kk_Deployed = 15;
  private static int ii_Description = 17;
  private static int jj_Description = 0;
  private static int kk_Description = 16;
  private static int ii_Dynamic = 18;
  private static int jj_Dynamic = 0;
  private static int kk_Dynamic = 17;
  private static int ii_Final = 19;
  private static int jj_Final = 0;
  private static int kk_Final = 18;
  private static int ii_ForeignKeys = 21;
  private static int jj_ForeignKeys = 0;
  private static int kk_ForeignKeys = 19;
  private static int ii_HasDerivedClass = 22;
  private static int jj_HasDerivedClass = 0;
  private static int kk_HasDerivedClass = 20;
  private static int ii_Hidden = 23;
  private static int jj_Hidden = 0;
  private static int kk_Hidden = 21;
  private static int ii_Import = 24;
  private static int jj_Import = 0;
  private static int kk_Import = 22;
  private static int ii_Importall = 25;
  private static int jj_Importall = 0;
  private static int kk_Importall = 23;
  private static int ii_IncludeCode = 26;
  private static int jj_IncludeCode = 0;
  private static int kk_IncludeCode = 24;
  private static int ii_IncludeCodeAll = 27;
  private static int jj_IncludeCodeAll = 0;
  private static int kk_IncludeCodeAll = 25;
  private static int ii_IncludeGenerator = 28;
  private static int jj_IncludeGenerator = 0;
  private static int kk_IncludeGenerator = 26;
  private static int ii_IncludeMGenAll = 29;
  private static int jj_IncludeMGenAll = 0;
  private static int kk_IncludeMGenAll = 27;
  private static int ii_Indices = 31;
  private static int jj_Indices = 0;
  private static int kk_Indices = 28;
  private static int ii_InstanceVars = 33;
  private static int jj_InstanceVars = 0;
  private static int kk_InstanceVars = 29;
  private static int ii_KeywordError = 34;
  private static int jj_KeywordError = 0;
  private static int kk_KeywordError = 30;
  private static int ii_KeywordModified = 35;
  private static int jj_KeywordModified = 0;
  private static int kk_KeywordModified = 31;
  private static int ii_Language = 36;
  private static int jj_Language = 0;
  private static int kk_Language = 32;
  private static int ii_Methods = 38;
  private static int jj_Methods = 0;
  private static int kk_Methods = 33;
  private static int ii_ModificationAuxiliary = 39;
  private static int jj_ModificationAuxiliary = 0;
  private static int kk_ModificationAuxiliary = 34;
  private static int ii_ModificationLevel = 40;
  private static int jj_ModificationLevel = 0;
  private static int kk_ModificationLevel = 35;
  private static int ii_Modified = 41;
  private static int jj_Modified = 0;
  private static int kk_Modified = 36;
  private static int ii_ModifiedBitCount = 42;
  private static int jj_ModifiedBitCount = 0;
  private static int kk_ModifiedBitCount = 37;
  private static int ii_Name = 43;
  private static int jj_Name = 0;
  private static int kk_Name = 38;
  private static int ii_NoContext = 44;
  private static int jj_NoContext = 0;
  private static int kk_NoContext = 39;
  private static int ii_OdbcType = 45;
  private static int jj_OdbcType = 0;
  private static int kk_OdbcType = 40;
  private static int ii_Owner = 46;
  private static int jj_Owner = 0;
  private static int kk_Owner = 41;
  private static int ii_Parameters = 48;
  private static int jj_Parameters = 0;
  private static int kk_Parameters = 42;
  private static int ii_PrimarySuper = 49;
  private static int jj_PrimarySuper = 0;
  private static int kk_PrimarySuper = 43;
  private static int ii_ProcedureBlock = 50;
  private static int jj_ProcedureBlock = 0;
  private static int kk_ProcedureBlock = 44;
  private static int ii_Procedures = 51;
  private static int jj_Procedures = 0;
  private static int kk_Procedures = 45;
  private static int ii_Projections = 53;
  private static int jj_Projections = 0;
  private static int kk_Projections = 46;
  private static int ii_Properties = 55;
  private static int jj_Properties = 0;
  private static int kk_Properties = 47;
  private static int ii_PropertyClass = 56;
  private static int jj_PropertyClass = 0;
  private static int kk_PropertyClass = 48;
  private static int ii_Queries = 58;
  private static int jj_Queries = 0;
  private static int kk_Queries = 49;
  private static int ii_ReferenceTo = 59;
  private static int jj_ReferenceTo = 0;
  private static int kk_ReferenceTo = 50;
  private static int ii_ReferencedBy = 60;
  private static int jj_ReferencedBy = 0;
  private static int kk_ReferencedBy = 51;
  private static int ii_RoutineCount = 61;
  private static int jj_RoutineCount = 0;
  private static int kk_RoutineCount = 52;
  private static int ii_Routines = 62;
  private static int jj_Routines = 0;
  private static int kk_Routines = 53;
  private static int ii_SlotCount = 63;
  private static int jj_SlotCount = 0;
  private static int kk_SlotCount = 54;
  private static int ii_SoapBindingStyle = 64;
  private static int jj_SoapBindingStyle = 0;
  private static int kk_SoapBindingStyle = 55;
  private static int ii_SoapBodyUse = 65;
  private static int jj_SoapBodyUse = 0;
  private static int kk_SoapBodyUse = 56;
  private static int ii_SqlCategory = 66;
  private static int jj_SqlCategory = 0;
  private static int kk_SqlCategory = 57;
  private static int ii_SqlQualifiedNameQ = 67;
  private static int jj_SqlQualifiedNameQ = 0;
  private static int kk_SqlQualifiedNameQ = 58;
  private static int ii_SqlRoutinePrefix = 68;
  private static int jj_SqlRoutinePrefix = 0;
  private static int kk_SqlRoutinePrefix = 59;
  private static int ii_SqlRowIdName = 69;
  private static int jj_SqlRowIdName = 0;
  private static int kk_SqlRowIdName = 60;
  private static int ii_SqlRowIdPrivate = 70;
  private static int jj_SqlRowIdPrivate = 0;
  private static int kk_SqlRowIdPrivate = 61;
  private static int ii_SqlSchemaName = 71;
  private static int jj_SqlSchemaName = 0;
  private static int kk_SqlSchemaName = 62;
  private static int ii_SqlTableName = 72;
  private static int jj_SqlTableName = 0;
  private static int kk_SqlTableName = 63;
  private static int ii_StorageStrategy = 73;
  private static int jj_StorageStrategy = 0;
  private static int kk_StorageStrategy = 64;
  private static int ii_Storages = 75;
  private static int jj_Storages = 0;
  private static int kk_Storages = 65;
  private static int ii_Super = 76;
  private static int jj_Super = 0;
  private static int kk_Super = 66;
  private static int ii_System = 77;
  private static int jj_System = 0;
  private static int kk_System = 67;
  private static int ii_Tables = 78;
  private static int jj_Tables = 0;
  private static int kk_Tables = 68;
  private static int ii_TimeChanged = 79;
  private static int jj_TimeChanged = 0;
  private static int kk_TimeChanged = 69;
  private static int ii_TimeCreated = 80;
  private static int jj_TimeCreated = 0;
  private static int kk_TimeCreated = 70;
  private static int ii_Triggers = 82;
  private static int jj_Triggers = 0;
  private static int kk_Triggers = 71;
  private static int ii_UDLTexts = 84;
  private static int jj_UDLTexts = 0;
  private static int kk_UDLTexts = 72;
  private static int ii_ViewQuery = 85;
  private static int jj_ViewQuery = 0;
  private static int kk_ViewQuery = 73;
  private static int ii_Views = 86;
  private static int jj_Views = 0;
  private static int kk_Views = 74;
  private static int ii_XDatas = 88;
  private static int jj_XDatas = 0;
  private static int kk_XDatas = 75;
  static Class compiledClass;
  
  public CompiledClass(CacheObject mInternal) throws CacheException 
  {
    super(mInternal);
  }
  
  //constructors
  
  public CompiledClass(Database db) throws CacheException 
  {
    super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }
  
  //CacheObject methods
  
  public static RegisteredObject _open(Database db, Id id) throws CacheException 
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
  }
  
  public static RegisteredObject _open(Database db, Id id, int lockmode) throws CacheException 
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), lockmode).newJavaInstance();
  }
  
  public static RegisteredObject _open(Database db, Oid oid) throws CacheException 
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }
  
  public static RegisteredObject _open(Database db, Oid oid, int lockmode) throws CacheException 
  {
    return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), lockmode).newJavaInstance();
  }
  
  public static void delete(Database db, Id id) throws CacheException 
  {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
  }
  
  public static void delete(Database db, Id id, int lockmode) throws CacheException 
  {
    ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, lockmode);
  }
  public static void _deleteId(Database db, Id id) throws CacheException {
    delete(db, id);
  }
  public static void _deleteId(Database db, Id id, int lockmode) throws CacheException {
    delete(db, id, lockmode);
  }
  
  public static boolean exists(Database db, Id id) throws CacheException 
  {
    return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
  }
  
  public static Boolean _existsId(Database db, Id id) throws CacheException 
  {
    return new Boolean(CompiledClass.exists(db, id));
  }
  
  public static String getCacheClassName() 
  {
    return CACHE_CLASS_NAME;
  }
  
  public CacheClass getCacheClass() throws CacheException 
  {
    return mInternal.getCacheClass();
  }
    public static void checkAllFieldsValid(Database db) throws CacheException { 
      checkAllFieldsValid(db, 
                          CACHE_CLASS_NAME,
                          compiledClass == null ? compiledClass = classForName("com.selberix.classes.Dictionary.CompiledClass") : compiledClass);
  }
  public static boolean exists(Database db, Oid osid) throws CacheException {
    return exists(db, osid, CACHE_CLASS_NAME);
  }
  public static void checkAllMethods(Database db) throws CacheException { 
    checkAllMethods(db, 
                      CACHE_CLASS_NAME,
                      compiledClass == null ? compiledClass = classForName("com.selberix.classes.Dictionary.CompiledClass") : compiledClass);
  }
  /**
   * Is true if this class is an abstract class, which cannot have instances.
   * <br>
   * @generated
   */
  public static void checkAbstractValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);
  }
  
  /**
   * Is true if this class is an abstract class, which cannot have instances.
   * <br>
   * @generated
   */
  public Boolean getAbstract() throws CacheException {
    return mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean(); 
  }
  
  /**
   * Is true if this class is an abstract class, which cannot have instances.
   * <br>
   * @generated
   */
  public void setAbstract(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", zzval);
  }
  
  public static void checkAncestryValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Ancestry", ii_Ancestry, jj_Ancestry, kk_Ancestry);
  }
  
  public String getAncestry() throws CacheException {
    return mInternal.getProperty(ii_Ancestry, jj_Ancestry, 0, "Ancestry").getString(); 
  }
  
  public void setAncestry(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Ancestry, jj_Ancestry, kk_Ancestry, 0, "Ancestry", zzval);
  }
  
  /**
   * Set by the system compiler when there is an error in the class that is too severe to compile. 
   * The UI should avoid presenting such classes to the developer or allowing them to be selected.
   * <br>
   * @generated
   */
  public static void checkClassDefinitionErrorValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClassDefinitionError", ii_ClassDefinitionError, jj_ClassDefinitionError, kk_ClassDefinitionError);
  }
  
  /**
   * Set by the system compiler when there is an error in the class that is too severe to compile. 
   * The UI should avoid presenting such classes to the developer or allowing them to be selected.
   * <br>
   * @generated
   */
  public Boolean getClassDefinitionError() throws CacheException {
    return mInternal.getProperty(ii_ClassDefinitionError, jj_ClassDefinitionError, 0, "ClassDefinitionError").getBoolean(); 
  }
  
  /**
   * Set by the system compiler when there is an error in the class that is too severe to compile. 
   * The UI should avoid presenting such classes to the developer or allowing them to be selected.
   * <br>
   * @generated
   */
  public void setClassDefinitionError(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ClassDefinitionError, jj_ClassDefinitionError, kk_ClassDefinitionError, 0, "ClassDefinitionError", zzval);
  }
  
  public static void checkClassTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClassType", ii_ClassType, jj_ClassType, kk_ClassType);
  }
  
  public String getClassType() throws CacheException {
    return mInternal.getProperty(ii_ClassType, jj_ClassType, 0, "ClassType").getString(); 
  }
  
  public void setClassType(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ClassType, jj_ClassType, kk_ClassType, 0, "ClassType", zzval);
  }
  
  public static void checkClientDataTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClientDataType", ii_ClientDataType, jj_ClientDataType, kk_ClientDataType);
  }
  
  public String getClientDataType() throws CacheException {
    return mInternal.getProperty(ii_ClientDataType, jj_ClientDataType, 0, "ClientDataType").getString(); 
  }
  
  public void setClientDataType(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ClientDataType, jj_ClientDataType, kk_ClientDataType, 0, "ClientDataType", zzval);
  }
  
  public static void checkClientDataTypeEnumValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClientDataTypeEnum", ii_ClientDataTypeEnum, jj_ClientDataTypeEnum, kk_ClientDataTypeEnum);
  }
  
  public Integer getClientDataTypeEnum() throws CacheException {
    return mInternal.getProperty(ii_ClientDataTypeEnum, jj_ClientDataTypeEnum, 0, "ClientDataTypeEnum").getInteger(); 
  }
  
  public void setClientDataTypeEnum(Integer val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ClientDataTypeEnum, jj_ClientDataTypeEnum, kk_ClientDataTypeEnum, 0, "ClientDataTypeEnum", zzval);
  }
  
  public static void checkClientInfoValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClientInfo", ii_ClientInfo, jj_ClientInfo, kk_ClientInfo);
  }
  
  public String getClientInfo() throws CacheException {
    return mInternal.getProperty(ii_ClientInfo, jj_ClientInfo, 0, "ClientInfo").getString(); 
  }
  
  public void setClientInfo(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ClientInfo, jj_ClientInfo, kk_ClientInfo, 0, "ClientInfo", zzval);
  }
  
  public static void checkClientNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);
  }
  
  public String getClientName() throws CacheException {
    return mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString(); 
  }
  
  public void setClientName(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", zzval);
  }
  
  public static void checkCompilationSignatureValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "CompilationSignature", ii_CompilationSignature, jj_CompilationSignature, kk_CompilationSignature);
  }
  
  public String getCompilationSignature() throws CacheException {
    return mInternal.getProperty(ii_CompilationSignature, jj_CompilationSignature, 0, "CompilationSignature").getString(); 
  }
  
  public void setCompilationSignature(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_CompilationSignature, jj_CompilationSignature, kk_CompilationSignature, 0, "CompilationSignature", zzval);
  }
  
  public static void checkCompileAfterValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "CompileAfter", ii_CompileAfter, jj_CompileAfter, kk_CompileAfter);
  }
  
  public String getCompileAfter() throws CacheException {
    return mInternal.getProperty(ii_CompileAfter, jj_CompileAfter, 0, "CompileAfter").getString(); 
  }
  
  public void setCompileAfter(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_CompileAfter, jj_CompileAfter, kk_CompileAfter, 0, "CompileAfter", zzval);
  }
  
  public static void checkConstraintsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Constraints", ii_Constraints, jj_Constraints, kk_Constraints);
  }
  
  public RelationshipObject getConstraints() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Constraints, jj_Constraints, 1, "Constraints").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  public void setConstraints(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Constraints, jj_Constraints, kk_Constraints, 1, "Constraints", zzval);
  }
  
  public static void checkDdlAllowedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "DdlAllowed", ii_DdlAllowed, jj_DdlAllowed, kk_DdlAllowed);
  }
  
  public Boolean getDdlAllowed() throws CacheException {
    return mInternal.getProperty(ii_DdlAllowed, jj_DdlAllowed, 0, "DdlAllowed").getBoolean(); 
  }
  
  public void setDdlAllowed(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_DdlAllowed, jj_DdlAllowed, kk_DdlAllowed, 0, "DdlAllowed", zzval);
  }
  
  public static void checkDeployedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Deployed", ii_Deployed, jj_Deployed, kk_Deployed);
  }
  
  public Boolean getDeployed() throws CacheException {
    return mInternal.getProperty(ii_Deployed, jj_Deployed, 0, "Deployed").getBoolean(); 
  }
  
  public void setDeployed(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Deployed, jj_Deployed, kk_Deployed, 0, "Deployed", zzval);
  }
  
  public static void checkDescriptionValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
  }
  
  public String getDescription() throws CacheException {
    return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString(); 
  }
  
  public void setDescription(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", zzval);
  }
  
  public static void checkDynamicValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Dynamic", ii_Dynamic, jj_Dynamic, kk_Dynamic);
  }
  
  public Boolean getDynamic() throws CacheException {
    return mInternal.getProperty(ii_Dynamic, jj_Dynamic, 0, "Dynamic").getBoolean(); 
  }
  
  public void setDynamic(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Dynamic, jj_Dynamic, kk_Dynamic, 0, "Dynamic", zzval);
  }
  
  /**
   * Is true if this class is a final class, which cannot be extended by another class.
   * <br>
   * @generated
   */
  public static void checkFinalValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
  }
  
  /**
   * Is true if this class is a final class, which cannot be extended by another class.
   * <br>
   * @generated
   */
  public Boolean getFinal() throws CacheException {
    return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean(); 
  }
  
  /**
   * Is true if this class is a final class, which cannot be extended by another class.
   * <br>
   * @generated
   */
  public void setFinal(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", zzval);
  }
  
  /**
   * Array of CompiledForeignKey objects.
   * <br>
   * @generated
   */
  public static void checkForeignKeysValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ForeignKeys", ii_ForeignKeys, jj_ForeignKeys, kk_ForeignKeys);
  }
  
  /**
   * Array of CompiledForeignKey objects.
   * <br>
   * @generated
   */
  public RelationshipObject getForeignKeys() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_ForeignKeys, jj_ForeignKeys, 1, "ForeignKeys").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledForeignKey objects.
   * <br>
   * @generated
   */
  public void setForeignKeys(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ForeignKeys, jj_ForeignKeys, kk_ForeignKeys, 1, "ForeignKeys", zzval);
  }
  
  public static void checkHasDerivedClassValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "HasDerivedClass", ii_HasDerivedClass, jj_HasDerivedClass, kk_HasDerivedClass);
  }
  
  public Boolean getHasDerivedClass() throws CacheException {
    return mInternal.getProperty(ii_HasDerivedClass, jj_HasDerivedClass, 0, "HasDerivedClass").getBoolean(); 
  }
  
  public void setHasDerivedClass(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_HasDerivedClass, jj_HasDerivedClass, kk_HasDerivedClass, 0, "HasDerivedClass", zzval);
  }
  
  public static void checkHiddenValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Hidden", ii_Hidden, jj_Hidden, kk_Hidden);
  }
  
  public Boolean getHidden() throws CacheException {
    return mInternal.getProperty(ii_Hidden, jj_Hidden, 0, "Hidden").getBoolean(); 
  }
  
  public void setHidden(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Hidden, jj_Hidden, kk_Hidden, 0, "Hidden", zzval);
  }
  
  public static void checkImportValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Import", ii_Import, jj_Import, kk_Import);
  }
  
  public String getImport() throws CacheException {
    return mInternal.getProperty(ii_Import, jj_Import, 0, "Import").getString(); 
  }
  
  public void setImport(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Import, jj_Import, kk_Import, 0, "Import", zzval);
  }
  
  public static void checkImportallValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Importall", ii_Importall, jj_Importall, kk_Importall);
  }
  
  public String getImportall() throws CacheException {
    return mInternal.getProperty(ii_Importall, jj_Importall, 0, "Importall").getString(); 
  }
  
  public void setImportall(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Importall, jj_Importall, kk_Importall, 0, "Importall", zzval);
  }
  
  public static void checkIncludeCodeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "IncludeCode", ii_IncludeCode, jj_IncludeCode, kk_IncludeCode);
  }
  
  public String getIncludeCode() throws CacheException {
    return mInternal.getProperty(ii_IncludeCode, jj_IncludeCode, 0, "IncludeCode").getString(); 
  }
  
  public void setIncludeCode(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_IncludeCode, jj_IncludeCode, kk_IncludeCode, 0, "IncludeCode", zzval);
  }
  
  public static void checkIncludeCodeAllValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "IncludeCodeAll", ii_IncludeCodeAll, jj_IncludeCodeAll, kk_IncludeCodeAll);
  }
  
  public String getIncludeCodeAll() throws CacheException {
    return mInternal.getProperty(ii_IncludeCodeAll, jj_IncludeCodeAll, 0, "IncludeCodeAll").getString(); 
  }
  
  public void setIncludeCodeAll(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_IncludeCodeAll, jj_IncludeCodeAll, kk_IncludeCodeAll, 0, "IncludeCodeAll", zzval);
  }
  
  public static void checkIncludeGeneratorValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "IncludeGenerator", ii_IncludeGenerator, jj_IncludeGenerator, kk_IncludeGenerator);
  }
  
  public String getIncludeGenerator() throws CacheException {
    return mInternal.getProperty(ii_IncludeGenerator, jj_IncludeGenerator, 0, "IncludeGenerator").getString(); 
  }
  
  public void setIncludeGenerator(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_IncludeGenerator, jj_IncludeGenerator, kk_IncludeGenerator, 0, "IncludeGenerator", zzval);
  }
  
  public static void checkIncludeMGenAllValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "IncludeMGenAll", ii_IncludeMGenAll, jj_IncludeMGenAll, kk_IncludeMGenAll);
  }
  
  public String getIncludeMGenAll() throws CacheException {
    return mInternal.getProperty(ii_IncludeMGenAll, jj_IncludeMGenAll, 0, "IncludeMGenAll").getString(); 
  }
  
  public void setIncludeMGenAll(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_IncludeMGenAll, jj_IncludeMGenAll, kk_IncludeMGenAll, 0, "IncludeMGenAll", zzval);
  }
  
  /**
   * Array of CompiledIndex objects.
   * <br>
   * @generated
   */
  public static void checkIndicesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Indices", ii_Indices, jj_Indices, kk_Indices);
  }
  
  /**
   * Array of CompiledIndex objects.
   * <br>
   * @generated
   */
  public RelationshipObject getIndices() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Indices, jj_Indices, 1, "Indices").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledIndex objects.
   * <br>
   * @generated
   */
  public void setIndices(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Indices, jj_Indices, kk_Indices, 1, "Indices", zzval);
  }
  
  public static void checkInstanceVarsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "InstanceVars", ii_InstanceVars, jj_InstanceVars, kk_InstanceVars);
  }
  
  public RelationshipObject getInstanceVars() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_InstanceVars, jj_InstanceVars, 1, "InstanceVars").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  public void setInstanceVars(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_InstanceVars, jj_InstanceVars, kk_InstanceVars, 1, "InstanceVars", zzval);
  }
  
  public static void checkKeywordErrorValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
  }
  
  public Boolean getKeywordError() throws CacheException {
    return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean(); 
  }
  
  public void setKeywordError(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", zzval);
  }
  
  public static void checkKeywordModifiedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
  }
  
  public Boolean getKeywordModified() throws CacheException {
    return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean(); 
  }
  
  public void setKeywordModified(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", zzval);
  }
  
  public static void checkLanguageValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);
  }
  
  public String getLanguage() throws CacheException {
    return mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString(); 
  }
  
  public void setLanguage(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", zzval);
  }
  
  /**
   * Array of CompiledMethod objects
   * <br>
   * @generated
   */
  public static void checkMethodsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Methods", ii_Methods, jj_Methods, kk_Methods);
  }
  
  /**
   * Array of CompiledMethod objects
   * <br>
   * @generated
   */
  public RelationshipObject getMethods() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Methods, jj_Methods, 1, "Methods").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledMethod objects
   * <br>
   * @generated
   */
  public void setMethods(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Methods, jj_Methods, kk_Methods, 1, "Methods", zzval);
  }
  
  public static void checkModificationAuxiliaryValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ModificationAuxiliary", ii_ModificationAuxiliary, jj_ModificationAuxiliary, kk_ModificationAuxiliary);
  }
  
  public String getModificationAuxiliary() throws CacheException {
    return mInternal.getProperty(ii_ModificationAuxiliary, jj_ModificationAuxiliary, 0, "ModificationAuxiliary").getString(); 
  }
  
  public void setModificationAuxiliary(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ModificationAuxiliary, jj_ModificationAuxiliary, kk_ModificationAuxiliary, 0, "ModificationAuxiliary", zzval);
  }
  
  public static void checkModificationLevelValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ModificationLevel", ii_ModificationLevel, jj_ModificationLevel, kk_ModificationLevel);
  }
  
  public Integer getModificationLevel() throws CacheException {
    return mInternal.getProperty(ii_ModificationLevel, jj_ModificationLevel, 0, "ModificationLevel").getInteger(); 
  }
  
  public void setModificationLevel(Integer val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ModificationLevel, jj_ModificationLevel, kk_ModificationLevel, 0, "ModificationLevel", zzval);
  }
  
  public static void checkModifiedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Modified", ii_Modified, jj_Modified, kk_Modified);
  }
  
  public String getModified() throws CacheException {
    return mInternal.getProperty(ii_Modified, jj_Modified, 0, "Modified").getString(); 
  }
  
  public void setModified(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Modified, jj_Modified, kk_Modified, 0, "Modified", zzval);
  }
  
  public static void checkModifiedBitCountValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ModifiedBitCount", ii_ModifiedBitCount, jj_ModifiedBitCount, kk_ModifiedBitCount);
  }
  
  public Integer getModifiedBitCount() throws CacheException {
    return mInternal.getProperty(ii_ModifiedBitCount, jj_ModifiedBitCount, 0, "ModifiedBitCount").getInteger(); 
  }
  
  public void setModifiedBitCount(Integer val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ModifiedBitCount, jj_ModifiedBitCount, kk_ModifiedBitCount, 0, "ModifiedBitCount", zzval);
  }
  
  public static void checkNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
  }
  
  public String getName() throws CacheException {
    return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString(); 
  }
  
  public void setName(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", zzval);
  }
  
  public static void checkNoContextValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "NoContext", ii_NoContext, jj_NoContext, kk_NoContext);
  }
  
  public Boolean getNoContext() throws CacheException {
    return mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean(); 
  }
  
  public void setNoContext(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", zzval);
  }
  
  public static void checkOdbcTypeValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "OdbcType", ii_OdbcType, jj_OdbcType, kk_OdbcType);
  }
  
  public String getOdbcType() throws CacheException {
    return mInternal.getProperty(ii_OdbcType, jj_OdbcType, 0, "OdbcType").getString(); 
  }
  
  public void setOdbcType(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_OdbcType, jj_OdbcType, kk_OdbcType, 0, "OdbcType", zzval);
  }
  
  /**
   * User name of the current owner of the class.
   * <br>
   * @generated
   */
  public static void checkOwnerValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Owner", ii_Owner, jj_Owner, kk_Owner);
  }
  
  /**
   * User name of the current owner of the class.
   * <br>
   * @generated
   */
  public String getOwner() throws CacheException {
    return mInternal.getProperty(ii_Owner, jj_Owner, 0, "Owner").getString(); 
  }
  
  /**
   * User name of the current owner of the class.
   * <br>
   * @generated
   */
  public void setOwner(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Owner, jj_Owner, kk_Owner, 0, "Owner", zzval);
  }
  
  /**
   * Array of CompiledParameter objects.
   * <br>
   * @generated
   */
  public static void checkParametersValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", ii_Parameters, jj_Parameters, kk_Parameters);
  }
  
  /**
   * Array of CompiledParameter objects.
   * <br>
   * @generated
   */
  public RelationshipObject getParameters() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Parameters, jj_Parameters, 1, "Parameters").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledParameter objects.
   * <br>
   * @generated
   */
  public void setParameters(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Parameters, jj_Parameters, kk_Parameters, 1, "Parameters", zzval);
  }
  
  public static void checkPrimarySuperValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "PrimarySuper", ii_PrimarySuper, jj_PrimarySuper, kk_PrimarySuper);
  }
  
  public String getPrimarySuper() throws CacheException {
    return mInternal.getProperty(ii_PrimarySuper, jj_PrimarySuper, 0, "PrimarySuper").getString(); 
  }
  
  public void setPrimarySuper(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_PrimarySuper, jj_PrimarySuper, kk_PrimarySuper, 0, "PrimarySuper", zzval);
  }
  
  public static void checkProcedureBlockValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
  }
  
  public Boolean getProcedureBlock() throws CacheException {
    return mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getBoolean(); 
  }
  
  public void setProcedureBlock(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", zzval);
  }
  
  public static void checkProceduresValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Procedures", ii_Procedures, jj_Procedures, kk_Procedures);
  }
  
  public String getProcedures() throws CacheException {
    return mInternal.getProperty(ii_Procedures, jj_Procedures, 0, "Procedures").getString(); 
  }
  
  public void setProcedures(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Procedures, jj_Procedures, kk_Procedures, 0, "Procedures", zzval);
  }
  
  /**
   * Array of CompiledProjection objects.
   * <br>
   * @generated
   */
  public static void checkProjectionsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Projections", ii_Projections, jj_Projections, kk_Projections);
  }
  
  /**
   * Array of CompiledProjection objects.
   * <br>
   * @generated
   */
  public RelationshipObject getProjections() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Projections, jj_Projections, 1, "Projections").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledProjection objects.
   * <br>
   * @generated
   */
  public void setProjections(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Projections, jj_Projections, kk_Projections, 1, "Projections", zzval);
  }
  
  /**
   * Array of CompiledProperty objects.
   * <br>
   * @generated
   */
  public static void checkPropertiesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Properties", ii_Properties, jj_Properties, kk_Properties);
  }
  
  /**
   * Array of CompiledProperty objects.
   * <br>
   * @generated
   */
  public RelationshipObject getProperties() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Properties, jj_Properties, 1, "Properties").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledProperty objects.
   * <br>
   * @generated
   */
  public void setProperties(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Properties, jj_Properties, kk_Properties, 1, "Properties", zzval);
  }
  
  public static void checkPropertyClassValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "PropertyClass", ii_PropertyClass, jj_PropertyClass, kk_PropertyClass);
  }
  
  public String getPropertyClass() throws CacheException {
    return mInternal.getProperty(ii_PropertyClass, jj_PropertyClass, 0, "PropertyClass").getString(); 
  }
  
  public void setPropertyClass(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_PropertyClass, jj_PropertyClass, kk_PropertyClass, 0, "PropertyClass", zzval);
  }
  
  /**
   * Array of CompiledQuery objects.
   * <br>
   * @generated
   */
  public static void checkQueriesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Queries", ii_Queries, jj_Queries, kk_Queries);
  }
  
  /**
   * Array of CompiledQuery objects.
   * <br>
   * @generated
   */
  public RelationshipObject getQueries() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Queries, jj_Queries, 1, "Queries").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledQuery objects.
   * <br>
   * @generated
   */
  public void setQueries(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Queries, jj_Queries, kk_Queries, 1, "Queries", zzval);
  }
  
  public static void checkReferenceToValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ReferenceTo", ii_ReferenceTo, jj_ReferenceTo, kk_ReferenceTo);
  }
  
  public String getReferenceTo() throws CacheException {
    return mInternal.getProperty(ii_ReferenceTo, jj_ReferenceTo, 0, "ReferenceTo").getString(); 
  }
  
  public void setReferenceTo(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ReferenceTo, jj_ReferenceTo, kk_ReferenceTo, 0, "ReferenceTo", zzval);
  }
  
  public static void checkReferencedByValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ReferencedBy", ii_ReferencedBy, jj_ReferencedBy, kk_ReferencedBy);
  }
  
  public String getReferencedBy() throws CacheException {
    return mInternal.getProperty(ii_ReferencedBy, jj_ReferencedBy, 0, "ReferencedBy").getString(); 
  }
  
  public void setReferencedBy(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ReferencedBy, jj_ReferencedBy, kk_ReferencedBy, 0, "ReferencedBy", zzval);
  }
  
  public static void checkRoutineCountValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "RoutineCount", ii_RoutineCount, jj_RoutineCount, kk_RoutineCount);
  }
  
  public Integer getRoutineCount() throws CacheException {
    return mInternal.getProperty(ii_RoutineCount, jj_RoutineCount, 0, "RoutineCount").getInteger(); 
  }
  
  public void setRoutineCount(Integer val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_RoutineCount, jj_RoutineCount, kk_RoutineCount, 0, "RoutineCount", zzval);
  }
  
  public static void checkRoutinesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Routines", ii_Routines, jj_Routines, kk_Routines);
  }
  
  public String getRoutines() throws CacheException {
    return mInternal.getProperty(ii_Routines, jj_Routines, 0, "Routines").getString(); 
  }
  
  public void setRoutines(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Routines, jj_Routines, kk_Routines, 0, "Routines", zzval);
  }
  
  public static void checkSlotCountValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SlotCount", ii_SlotCount, jj_SlotCount, kk_SlotCount);
  }
  
  public Integer getSlotCount() throws CacheException {
    return mInternal.getProperty(ii_SlotCount, jj_SlotCount, 0, "SlotCount").getInteger(); 
  }
  
  public void setSlotCount(Integer val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SlotCount, jj_SlotCount, kk_SlotCount, 0, "SlotCount", zzval);
  }
  
  /**
   * document|rpc
   * <br>
   * @generated
   */
  public static void checkSoapBindingStyleValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
  }
  
  /**
   * document|rpc
   * <br>
   * @generated
   */
  public String getSoapBindingStyle() throws CacheException {
    return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString(); 
  }
  
  /**
   * document|rpc
   * <br>
   * @generated
   */
  public void setSoapBindingStyle(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", zzval);
  }
  
  /**
   * literal|encoded
   * <br>
   * @generated
   */
  public static void checkSoapBodyUseValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
  }
  
  /**
   * literal|encoded
   * <br>
   * @generated
   */
  public String getSoapBodyUse() throws CacheException {
    return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString(); 
  }
  
  /**
   * literal|encoded
   * <br>
   * @generated
   */
  public void setSoapBodyUse(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", zzval);
  }
  
  public static void checkSqlCategoryValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlCategory", ii_SqlCategory, jj_SqlCategory, kk_SqlCategory);
  }
  
  public String getSqlCategory() throws CacheException {
    return mInternal.getProperty(ii_SqlCategory, jj_SqlCategory, 0, "SqlCategory").getString(); 
  }
  
  public void setSqlCategory(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlCategory, jj_SqlCategory, kk_SqlCategory, 0, "SqlCategory", zzval);
  }
  
  public static void checkSqlQualifiedNameQValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlQualifiedNameQ", ii_SqlQualifiedNameQ, jj_SqlQualifiedNameQ, kk_SqlQualifiedNameQ);
  }
  
  public String getSqlQualifiedNameQ() throws CacheException {
    return mInternal.getProperty(ii_SqlQualifiedNameQ, jj_SqlQualifiedNameQ, 0, "SqlQualifiedNameQ").getString(); 
  }
  
  public void setSqlQualifiedNameQ(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlQualifiedNameQ, jj_SqlQualifiedNameQ, kk_SqlQualifiedNameQ, 0, "SqlQualifiedNameQ", zzval);
  }
  
  public static void checkSqlRoutinePrefixValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlRoutinePrefix", ii_SqlRoutinePrefix, jj_SqlRoutinePrefix, kk_SqlRoutinePrefix);
  }
  
  public String getSqlRoutinePrefix() throws CacheException {
    return mInternal.getProperty(ii_SqlRoutinePrefix, jj_SqlRoutinePrefix, 0, "SqlRoutinePrefix").getString(); 
  }
  
  public void setSqlRoutinePrefix(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlRoutinePrefix, jj_SqlRoutinePrefix, kk_SqlRoutinePrefix, 0, "SqlRoutinePrefix", zzval);
  }
  
  public static void checkSqlRowIdNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlRowIdName", ii_SqlRowIdName, jj_SqlRowIdName, kk_SqlRowIdName);
  }
  
  public String getSqlRowIdName() throws CacheException {
    return mInternal.getProperty(ii_SqlRowIdName, jj_SqlRowIdName, 0, "SqlRowIdName").getString(); 
  }
  
  public void setSqlRowIdName(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlRowIdName, jj_SqlRowIdName, kk_SqlRowIdName, 0, "SqlRowIdName", zzval);
  }
  
  public static void checkSqlRowIdPrivateValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlRowIdPrivate", ii_SqlRowIdPrivate, jj_SqlRowIdPrivate, kk_SqlRowIdPrivate);
  }
  
  public Boolean getSqlRowIdPrivate() throws CacheException {
    return mInternal.getProperty(ii_SqlRowIdPrivate, jj_SqlRowIdPrivate, 0, "SqlRowIdPrivate").getBoolean(); 
  }
  
  public void setSqlRowIdPrivate(Boolean val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlRowIdPrivate, jj_SqlRowIdPrivate, kk_SqlRowIdPrivate, 0, "SqlRowIdPrivate", zzval);
  }
  
  public static void checkSqlSchemaNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlSchemaName", ii_SqlSchemaName, jj_SqlSchemaName, kk_SqlSchemaName);
  }
  
  public String getSqlSchemaName() throws CacheException {
    return mInternal.getProperty(ii_SqlSchemaName, jj_SqlSchemaName, 0, "SqlSchemaName").getString(); 
  }
  
  public void setSqlSchemaName(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlSchemaName, jj_SqlSchemaName, kk_SqlSchemaName, 0, "SqlSchemaName", zzval);
  }
  
  public static void checkSqlTableNameValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "SqlTableName", ii_SqlTableName, jj_SqlTableName, kk_SqlTableName);
  }
  
  public String getSqlTableName() throws CacheException {
    return mInternal.getProperty(ii_SqlTableName, jj_SqlTableName, 0, "SqlTableName").getString(); 
  }
  
  public void setSqlTableName(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_SqlTableName, jj_SqlTableName, kk_SqlTableName, 0, "SqlTableName", zzval);
  }
  
  /**
   * Which storage strategy used with this class
   * <br>
   * @generated
   */
  public static void checkStorageStrategyValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "StorageStrategy", ii_StorageStrategy, jj_StorageStrategy, kk_StorageStrategy);
  }
  
  /**
   * Which storage strategy used with this class
   * <br>
   * @generated
   */
  public String getStorageStrategy() throws CacheException {
    return mInternal.getProperty(ii_StorageStrategy, jj_StorageStrategy, 0, "StorageStrategy").getString(); 
  }
  
  /**
   * Which storage strategy used with this class
   * <br>
   * @generated
   */
  public void setStorageStrategy(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_StorageStrategy, jj_StorageStrategy, kk_StorageStrategy, 0, "StorageStrategy", zzval);
  }
  
  /**
   * Array of CompiledStorage objects.
   * <br>
   * @generated
   */
  public static void checkStoragesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Storages", ii_Storages, jj_Storages, kk_Storages);
  }
  
  /**
   * Array of CompiledStorage objects.
   * <br>
   * @generated
   */
  public RelationshipObject getStorages() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Storages, jj_Storages, 1, "Storages").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledStorage objects.
   * <br>
   * @generated
   */
  public void setStorages(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Storages, jj_Storages, kk_Storages, 1, "Storages", zzval);
  }
  
  public static void checkSuperValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Super", ii_Super, jj_Super, kk_Super);
  }
  
  public String getSuper() throws CacheException {
    return mInternal.getProperty(ii_Super, jj_Super, 0, "Super").getString(); 
  }
  
  public void setSuper(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Super, jj_Super, kk_Super, 0, "Super", zzval);
  }
  
  public static void checkSystemValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "System", ii_System, jj_System, kk_System);
  }
  
  public String getSystem() throws CacheException {
    return mInternal.getProperty(ii_System, jj_System, 0, "System").getString(); 
  }
  
  public void setSystem(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_System, jj_System, kk_System, 0, "System", zzval);
  }
  
  public static void checkTablesValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Tables", ii_Tables, jj_Tables, kk_Tables);
  }
  
  public String getTables() throws CacheException {
    return mInternal.getProperty(ii_Tables, jj_Tables, 0, "Tables").getString(); 
  }
  
  public void setTables(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Tables, jj_Tables, kk_Tables, 0, "Tables", zzval);
  }
  
  public static void checkTimeChangedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "TimeChanged", ii_TimeChanged, jj_TimeChanged, kk_TimeChanged);
  }
  
  public String getTimeChanged() throws CacheException {
    return mInternal.getProperty(ii_TimeChanged, jj_TimeChanged, 0, "TimeChanged").getString(); 
  }
  
  public void setTimeChanged(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_TimeChanged, jj_TimeChanged, kk_TimeChanged, 0, "TimeChanged", zzval);
  }
  
  public static void checkTimeCreatedValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "TimeCreated", ii_TimeCreated, jj_TimeCreated, kk_TimeCreated);
  }
  
  public String getTimeCreated() throws CacheException {
    return mInternal.getProperty(ii_TimeCreated, jj_TimeCreated, 0, "TimeCreated").getString(); 
  }
  
  public void setTimeCreated(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_TimeCreated, jj_TimeCreated, kk_TimeCreated, 0, "TimeCreated", zzval);
  }
  
  /**
   * Array of CompiledTrigger objects.
   * <br>
   * @generated
   */
  public static void checkTriggersValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Triggers", ii_Triggers, jj_Triggers, kk_Triggers);
  }
  
  /**
   * Array of CompiledTrigger objects.
   * <br>
   * @generated
   */
  public RelationshipObject getTriggers() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_Triggers, jj_Triggers, 1, "Triggers").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledTrigger objects.
   * <br>
   * @generated
   */
  public void setTriggers(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Triggers, jj_Triggers, kk_Triggers, 1, "Triggers", zzval);
  }
  
  public static void checkUDLTextsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "UDLTexts", ii_UDLTexts, jj_UDLTexts, kk_UDLTexts);
  }
  
  public RelationshipObject getUDLTexts() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_UDLTexts, jj_UDLTexts, 1, "UDLTexts").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  public void setUDLTexts(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_UDLTexts, jj_UDLTexts, kk_UDLTexts, 1, "UDLTexts", zzval);
  }
  
  public static void checkViewQueryValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "ViewQuery", ii_ViewQuery, jj_ViewQuery, kk_ViewQuery);
  }
  
  public String getViewQuery() throws CacheException {
    return mInternal.getProperty(ii_ViewQuery, jj_ViewQuery, 0, "ViewQuery").getString(); 
  }
  
  public void setViewQuery(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_ViewQuery, jj_ViewQuery, kk_ViewQuery, 0, "ViewQuery", zzval);
  }
  
  public static void checkViewsValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Views", ii_Views, jj_Views, kk_Views);
  }
  
  public String getViews() throws CacheException {
    return mInternal.getProperty(ii_Views, jj_Views, 0, "Views").getString(); 
  }
  
  public void setViews(String val) throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_Views, jj_Views, kk_Views, 0, "Views", zzval);
  }
  
  /**
   * Array of CompiledXData objects.
   * <br>
   * @generated
   */
  public static void checkXDatasValid(Database db) throws CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "XDatas", ii_XDatas, jj_XDatas, kk_XDatas);
  }
  
  /**
   * Array of CompiledXData objects.
   * <br>
   * @generated
   */
  public RelationshipObject getXDatas() throws CacheException {
    CacheObject cacheobj = mInternal.getProperty(ii_XDatas, jj_XDatas, 1, "XDatas").getCacheObject(); 
    return cacheobj == null ? null : (RelationshipObject) cacheobj.newJavaInstance();
  }
  
  /**
   * Array of CompiledXData objects.
   * <br>
   * @generated
   */
  public void setXDatas(RelationshipObject val)  throws CacheException {
    Dataholder zzval = new Dataholder(val);
    mInternal.setProperty(ii_XDatas, jj_XDatas, kk_XDatas, 1, "XDatas", zzval);
  }
  
  public static Boolean sys_BMEBuilt(Database db, StringHolder oDatabaseName) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    int zzindexs[] = new int[1];
    zzobjs[0] = Dataholder.create(oDatabaseName.value);
    zzindexs[0] = 1;
    zzobjs = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", zzindexs, zzobjs, 0);
    oDatabaseName.set(zzobjs[1 + 0].getString());
    return zzobjs[0].getBoolean();

  }
  
  public static void sys_BuildIndices(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", zzobjs, 0));

  }
  
  public static void sys_BuildIndices(Database db, SList lKeys) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(lKeys);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", zzobjs, 0));

  }
  
  public static void sys_CheckUnique(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", zzobjs, 0));

  }
  
  public static void sys_CheckUnique(Database db, SList lKeys) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(lKeys);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", zzobjs, 0));

  }
  
  /**
   * Returns the name of this class. Optionally removes package name.
   * <br>
   * @generated
   */
  public static String sys_ClassName(Database db, Boolean pRemoveQualifier) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(pRemoveQualifier);
    return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", zzobjs, 0).getString();

  }
  
  public static void sys_Delete(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", zzobjs, 0));

  }
  
  public static void sys_Delete(Database db, Oid oid) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(oid);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", zzobjs, 0));

  }
  
  public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[2];
    zzobjs[0] = new Dataholder(oid);
    zzobjs[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", zzobjs, 0));

  }
  
  public static void sys_DeleteExtent(Database db, Integer pConcurrency, StringHolder pKillcount, StringHolder pVisitcount) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[3];
    int zzindexs[] = new int[2];
    zzobjs[0] = new Dataholder(pConcurrency);
    zzobjs[1] = Dataholder.create(pKillcount.value);
    zzindexs[0] = 2;
    zzobjs[2] = Dataholder.create(pVisitcount.value);
    zzindexs[1] = 3;
    zzobjs = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", zzindexs, zzobjs, 0);
    pKillcount.set(zzobjs[1 + 0].getString());
    pVisitcount.set(zzobjs[1 + 1].getString());
    db.parseStatus(zzobjs[0]);

  }
  
  public static void sys_DeleteId(Database db, String id) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(id);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", zzobjs, 0));

  }
  
  public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[2];
    zzobjs[0] = new Dataholder(id);
    zzobjs[1] = new Dataholder(concurrency);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", zzobjs, 0));

  }
  
  public static Boolean sys_Exists(Database db, Oid oid) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(oid);
    return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", zzobjs, 0).getBoolean();

  }
  
  public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(id);
    return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", zzobjs, 0).getBoolean();

  }
  
  public static String sys_GetParameter(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", zzobjs, 0).getString();

  }
  
  public static String sys_GetParameter(Database db, String pname) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(pname);
    return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", zzobjs, 0).getString();

  }
  
  public static Integer sys_Extends(Database db, String className) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(className);
    return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", zzobjs, 0).getInteger();

  }
  
  /**
   * Given the name of this class or some ancestral class, returns true(1) if the current object is an instance of that class; false(0) if it is not.
   * <br>
   * @generated
   */
  public static Integer sys_IsA(Database db, String classname) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(classname);
    return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", zzobjs, 0).getInteger();

  }
  
  /**
   * Kills indexes, extent and extent counter for this class.
   * <br>
   * @generated
   */
  public static void sys_KillExtent(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", zzobjs, 0));

  }
  
  public static String sys_PackageName(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", zzobjs, 0).getString();

  }
  
  public static void sys_PurgeIndices(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", zzobjs, 0));

  }
  
  public static void sys_PurgeIndices(Database db, SList lkeys) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(lkeys);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", zzobjs, 0));

  }
  
  public static void sys_SortBegin(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", zzobjs, 0));

  }
  
  public static void sys_SortBegin(Database db, SList lsorted) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(lsorted);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", zzobjs, 0));

  }
  
  public static void sys_SortBegin(Database db, SList lsorted, Integer iwhich) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[2];
    zzobjs[0] = new Dataholder(lsorted);
    zzobjs[1] = new Dataholder(iwhich);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", zzobjs, 0));

  }
  
  public static void sys_SortEnd(Database db) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[0];
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", zzobjs, 0));

  }
  
  public static void sys_SortEnd(Database db, SList lsorted) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[1];
    zzobjs[0] = new Dataholder(lsorted);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", zzobjs, 0));

  }
  
  public static void sys_SortEnd(Database db, SList lsorted, Integer iwhich) throws CacheException {
    Dataholder zzobjs[] = new Dataholder[2];
    zzobjs[0] = new Dataholder(lsorted);
    zzobjs[1] = new Dataholder(iwhich);
    db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", zzobjs, 0));

  }
  
  public static CacheQuery query_Extent(Database db) throws CacheException {
    return new CacheQuery(db, "%Dictionary.CompiledClass_Extent", 0, 0);
  }
  
  public static CacheQuery query_MemberSummary(Database db) throws CacheException {
    return new CacheQuery(db, "%Dictionary.CompiledClass_MemberSummary", 2, 3);
  }
  
  public static CacheQuery query_Summary(Database db) throws CacheException {
    return new CacheQuery(db, "%Dictionary.CompiledClass_Summary", 0, 0);
  }
  static java.lang.Class classForName(String name) {
    try {return Class.forName(name);}
    catch (ClassNotFoundException exc) {throw new NoClassDefFoundError(exc.getMessage());}
  }
}
