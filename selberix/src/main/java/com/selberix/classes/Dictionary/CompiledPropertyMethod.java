/*
 * Java-side wrapper for stored objects of the server class named in CACHE_CLASS_NAME, where each
 * operation goes either through the inherited mInternal handle or through a Database cast to
 * SysDatabase. Static _open, delete, exists and check methods find stored objects by Id or Oid.
 * Instance getters and setters read or write one property at a time by passing that property's
 * fixed ii_/jj_/kk_ constants together with its name. Each sys_ method packs its arguments into a
 * Dataholder array and runs the server class method of the same name with a leading percent sign.
 * It then either decodes the returned value or hands it to parseStatus. By-reference arguments
 * travel in StringHolder objects, which are refilled from the returned array after the call.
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
 * Extends Persistent, which supplies mInternal and the helpers called here without qualification:
 * checkZobjValid, checkAllFieldsValid, checkAllMethods and the three-argument exists. Every public
 * member either delegates to those helpers or goes straight to the database.
 */
public class CompiledPropertyMethod extends Persistent
{
    
    
    
    /**
     * Server class name used as the key for every open, delete, exists, check and class-method
     * call, and returned by getCacheClassName. query_Extent spells the same name out as a literal
     * with an _Extent suffix instead of building it from this field, so renaming the class means
     * changing both places.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledPropertyMethod";
    /**
     * Each property has an ii_, jj_ and kk_ constant. Getters pass ii and jj. Setters and the
     * check method pass all three. Every jj_ value in this class is 0.
     */
    private static	int	ii_Abstract = 3;
    private static	int	jj_Abstract = 0;
    private static	int	kk_Abstract = 3;
    private static	int	ii_ClassMethod = 4;
    private static	int	jj_ClassMethod = 0;
    private static	int	kk_ClassMethod = 4;
    private static	int	ii_ClientName = 5;
    private static	int	jj_ClientName = 0;
    private static	int	kk_ClientName = 5;
    private static	int	ii_CodeMode = 6;
    private static	int	jj_CodeMode = 0;
    private static	int	kk_CodeMode = 6;
    private static	int	ii_CompilerGenerated = 7;
    private static	int	jj_CompilerGenerated = 0;
    private static	int	kk_CompilerGenerated = 7;
    private static	int	ii_DefaultArgs = 8;
    private static	int	jj_DefaultArgs = 0;
    private static	int	kk_DefaultArgs = 8;
    private static	int	ii_Description = 9;
    private static	int	jj_Description = 0;
    private static	int	kk_Description = 9;
    private static	int	ii_Final = 10;
    private static	int	jj_Final = 0;
    private static	int	kk_Final = 10;
    private static	int	ii_FormalSpec = 11;
    private static	int	jj_FormalSpec = 0;
    private static	int	kk_FormalSpec = 11;
    private static	int	ii_FormalSpecParsed = 12;
    private static	int	jj_FormalSpecParsed = 0;
    private static	int	kk_FormalSpecParsed = 12;
    private static	int	ii_FormalType = 13;
    private static	int	jj_FormalType = 0;
    private static	int	kk_FormalType = 13;
    private static	int	ii_GenerateAfter = 14;
    private static	int	jj_GenerateAfter = 0;
    private static	int	kk_GenerateAfter = 14;
    /**
     * _Id is the last property whose ii and kk values are equal (15 and 15). From Implementation
     * on, the ii series skips 16, 40 and 54 while kk stays consecutive, so the two must be read
     * separately: Implementation uses ii 17 with kk 16.
     */
    private static	int	ii__Id = 15;
    private static	int	jj__Id = 0;
    private static	int	kk__Id = 15;
    /**
     * First divergence: ii is 17 but kk is 16. From here through RuntimeCodeMode, each ii value is
     * one above its kk value, for example Name with ii 23 and kk 22.
     */
    private static	int	ii_Implementation = 17;
    private static	int	jj_Implementation = 0;
    private static	int	kk_Implementation = 16;
    private static	int	ii_InheritedId = 18;
    private static	int	jj_InheritedId = 0;
    private static	int	kk_InheritedId = 17;
    private static	int	ii_KeywordError = 19;
    private static	int	jj_KeywordError = 0;
    private static	int	kk_KeywordError = 18;
    private static	int	ii_KeywordModified = 20;
    private static	int	jj_KeywordModified = 0;
    private static	int	kk_KeywordModified = 19;
    private static	int	ii_Label = 21;
    private static	int	jj_Label = 0;
    private static	int	kk_Label = 20;
    private static	int	ii_Language = 22;
    private static	int	jj_Language = 0;
    private static	int	kk_Language = 21;
    private static	int	ii_Name = 23;
    private static	int	jj_Name = 0;
    private static	int	kk_Name = 22;
    private static	int	ii_NoContext = 24;
    private static	int	jj_NoContext = 0;
    private static	int	kk_NoContext = 23;
    private static	int	ii_NotForProperty = 25;
    private static	int	jj_NotForProperty = 0;
    private static	int	kk_NotForProperty = 24;
    private static	int	ii_NotInheritable = 26;
    private static	int	jj_NotInheritable = 0;
    private static	int	kk_NotInheritable = 25;
    private static	int	ii_OptimizedMAC = 27;
    private static	int	jj_OptimizedMAC = 0;
    private static	int	kk_OptimizedMAC = 26;
    private static	int	ii_OptimizedRun = 28;
    private static	int	jj_OptimizedRun = 0;
    private static	int	kk_OptimizedRun = 27;
    private static	int	ii_Origin = 29;
    private static	int	jj_Origin = 0;
    private static	int	kk_Origin = 28;
    private static	int	ii_OriginalName = 30;
    private static	int	jj_OriginalName = 0;
    private static	int	kk_OriginalName = 29;
    private static	int	ii_PlaceAfter = 31;
    private static	int	jj_PlaceAfter = 0;
    private static	int	kk_PlaceAfter = 30;
    private static	int	ii_Private = 32;
    private static	int	jj_Private = 0;
    private static	int	kk_Private = 31;
    private static	int	ii_ProcedureBlock = 33;
    private static	int	jj_ProcedureBlock = 0;
    private static	int	kk_ProcedureBlock = 32;
    private static	int	ii_PublicList = 34;
    private static	int	jj_PublicList = 0;
    private static	int	kk_PublicList = 33;
    private static	int	ii_ReturnType = 35;
    private static	int	jj_ReturnType = 0;
    private static	int	kk_ReturnType = 34;
    private static	int	ii_RtnLabel = 36;
    private static	int	jj_RtnLabel = 0;
    private static	int	kk_RtnLabel = 35;
    private static	int	ii_Runnable = 37;
    private static	int	jj_Runnable = 0;
    private static	int	kk_Runnable = 36;
    private static	int	ii_RuntimeClient = 38;
    private static	int	jj_RuntimeClient = 0;
    private static	int	kk_RuntimeClient = 37;
    private static	int	ii_RuntimeCodeMode = 39;
    private static	int	jj_RuntimeCodeMode = 0;
    private static	int	kk_RuntimeCodeMode = 38;
    /**
     * Second skip: ii jumps from 39 to 41 while kk only steps from 38 to 39. From this property
     * through WebMethod (ii 53, kk 51), the ii value is two above kk.
     */
    private static	int	ii_RuntimeImplementation = 41;
    private static	int	jj_RuntimeImplementation = 0;
    private static	int	kk_RuntimeImplementation = 39;
    private static	int	ii_RuntimeLanguage = 42;
    private static	int	jj_RuntimeLanguage = 0;
    private static	int	kk_RuntimeLanguage = 40;
    private static	int	ii_SequenceNumber = 43;
    private static	int	jj_SequenceNumber = 0;
    private static	int	kk_SequenceNumber = 41;
    private static	int	ii_ServerOnly = 44;
    private static	int	jj_ServerOnly = 0;
    private static	int	kk_ServerOnly = 42;
    private static	int	ii_SoapBindingStyle = 45;
    private static	int	jj_SoapBindingStyle = 0;
    private static	int	kk_SoapBindingStyle = 43;
    private static	int	ii_SoapBodyUse = 46;
    private static	int	jj_SoapBodyUse = 0;
    private static	int	kk_SoapBodyUse = 44;
    private static	int	ii_SoapNameSpace = 47;
    private static	int	jj_SoapNameSpace = 0;
    private static	int	kk_SoapNameSpace = 45;
    private static	int	ii_SqlName = 48;
    private static	int	jj_SqlName = 0;
    private static	int	kk_SqlName = 46;
    private static	int	ii_SqlProc = 49;
    private static	int	jj_SqlProc = 0;
    private static	int	kk_SqlProc = 47;
    private static	int	ii_Stub = 50;
    private static	int	jj_Stub = 0;
    private static	int	kk_Stub = 48;
    private static	int	ii_TagGenerator = 51;
    private static	int	jj_TagGenerator = 0;
    private static	int	kk_TagGenerator = 49;
    private static	int	ii_UserActualType = 52;
    private static	int	jj_UserActualType = 0;
    private static	int	kk_UserActualType = 50;
    private static	int	ii_WebMethod = 53;
    private static	int	jj_WebMethod = 0;
    private static	int	kk_WebMethod = 51;
    /**
     * Third skip: ii 55 against kk 52, a gap of three. parent, like Implementation and
     * RuntimeImplementation, is read with flag 1 and an object value rather than flag 0 and a
     * literal.
     */
    private static	int	ii_parent = 55;
    private static	int	jj_parent = 0;
    private static	int	kk_parent = 52;
    
    /**
     * Wraps a CacheObject the caller already holds and hands it to Persistent unchanged. The
     * instance methods below then do all their work through the inherited mInternal.
     */
    public CompiledPropertyMethod(CacheObject aCacheObject) throws CacheException
    {
        super(aCacheObject);
    }
    
    /**
     * Class object for this type, loaded by reflection on the first call to checkAllFieldsValid or
     * checkAllMethods and reused afterwards. It stays null until one of those runs.
     */
    static  Class compiledPropertyMethodClass;
    
    
    /**
     * Asks the database for a fresh CacheObject of CACHE_CLASS_NAME and wraps it. The Database
     * must be a SysDatabase, or the cast throws ClassCastException before any server call is made.
     */
    public CompiledPropertyMethod(Database db) throws CacheException
    {
        super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
    }
    
    
    /**
     * Opens the stored object keyed by the Id's toString form and returns whatever newJavaInstance
     * builds. The result is typed as RegisteredObject, so code that wants this class's getters has
     * to cast it.
     */
    public static RegisteredObject _open(Database aDb, Id aId) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) aDb).openCacheObject(CACHE_CLASS_NAME, aId.toString()).newJavaInstance();
        
    }
    
    /**
     * Same lookup as the two-argument form, but the concurrency value is passed to openCacheObject
     * unchanged. No range check happens on this side.
     */
    public static RegisteredObject _open(Database aDb, Id aId, int aConcurrency) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) aDb).openCacheObject(CACHE_CLASS_NAME, aId.toString(), aConcurrency).newJavaInstance();
    }
    
    /**
     * Opens by object id instead of by Id. The key is the raw value from getData, not a string
     * rendering as in the Id overloads.
     */
    public static RegisteredObject _open(Database aDb, Oid oid) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) aDb).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }
    
    /**
     * Oid lookup with a concurrency value forwarded as is. Like every _open here, it requires a
     * SysDatabase.
     */
    public static RegisteredObject _open(Database aDb, Oid oid, int aConcurrency) throws CacheException
    {
        return (RegisteredObject) ((SysDatabase) aDb).openCacheObject(CACHE_CLASS_NAME, oid.getData(), aConcurrency).newJavaInstance();
    }
    
    
    /**
     * Removes the stored object through SysDatabase.deleteObject without opening or wrapping it.
     * This differs from sys_DeleteId, which runs the server class method by name and checks its
     * status.
     */
    public static void delete(Database aDb, Id aId) throws CacheException
    {
        ((SysDatabase) aDb).deleteObject(CACHE_CLASS_NAME, aId);
        
    }
    
    /**
     * Concurrency variant of delete. The value goes straight to deleteObject.
     */
    public static void delete(Database aDb, Id aId, int aConcurrency) throws CacheException
    {
        ((SysDatabase) aDb).deleteObject(CACHE_CLASS_NAME, aId, aConcurrency);
    }
    
    /**
     * Alias kept in the underscore naming style. It forwards to delete, so both names end in the
     * same deleteObject call.
     */
    public static void _deleteId(Database aDb, Id aId) throws CacheException
    {
        delete(aDb, aId);
    }
    
    /**
     * Underscore alias for the concurrency form of delete.
     */
    public static void _deleteId(Database aDb, Id aId, int aConcurrency) throws CacheException
    {
        delete(aDb, aId, aConcurrency);
    }
    
    /**
     * Existence test by Id through SysDatabase.existsObject, returning a primitive boolean.
     */
    public static boolean exists(Database aDb, Id aId) throws CacheException
    {
        return ((SysDatabase) aDb).existsObject(CACHE_CLASS_NAME, aId);
    }
    
    /**
     * Boxes the result of exists into a Boolean object for callers that expect the wrapper type. A
     * false result is still a non-null Boolean.
     */
    public static Boolean _existsId(Database aDb, Id aId) throws CacheException
    {
        return (new Boolean(exists(aDb, aId)));
    }
    
    /**
     * Static access to the server class name. It needs no database or open object.
     */
    public static String getCacheClassName()
    {
        return CACHE_CLASS_NAME;
    }
    
    /**
     * Instance-level counterpart to getCacheClassName. It asks the wrapped object for its class
     * descriptor, so it needs a live mInternal.
     */
    public CacheClass getCacheClass() throws CacheException
    {
        return mInternal.getCacheClass();
    }
    
    
    /**
     * Passes the server class name and this Java class to the inherited field check. The ternary
     * loads and stores the Class on first use and returns the stored one on later calls.
     */
    public static void checkAllFieldsValid(Database aDb) throws CacheException
    {
        checkAllFieldsValid(aDb, CACHE_CLASS_NAME, compiledPropertyMethodClass == null ? compiledPropertyMethodClass = classForName("com.selberix.classes.Dictionary.CompiledPropertyMethod") : compiledPropertyMethodClass);
    }
    
    
    /**
     * Oid-based existence test. It delegates to the inherited three-argument exists, not to
     * existsObject as the Id form does.
     */
    public static boolean exists(Database aDb, Oid oid) throws CacheException
    {
        return exists(aDb, oid, CACHE_CLASS_NAME);
    }
    
    
    /**
     * Inherited method check, using the same lazily cached Class object as checkAllFieldsValid.
     */
    public static void checkAllMethods(Database aDb) throws CacheException
    {
        checkAllMethods(aDb, CACHE_CLASS_NAME, compiledPropertyMethodClass == null ? compiledPropertyMethodClass = classForName("com.selberix.classes.Dictionary.CompiledPropertyMethod") : compiledPropertyMethodClass);
    }
    
    /**
     * Each checkXValid method passes the property name and its three constants to checkZobjValid.
     * Abstract uses 3, 0, 3.
     */
    public static void checkAbstractValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);
    }
    
    public Boolean getAbstract() throws CacheException
    {
        // getBoolean decodes the stored value as a Boolean. The 0 flag marks a literal value,
        // unlike the 1 passed for object-valued properties such as parent.
        return (mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean());
    }
    
    public void setAbstract(Boolean aValue) throws CacheException
    {
        // Boxes the argument in a Dataholder before the write. The setter passes kk as well as ii
        // and jj, which the getter does not.
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", value);
    }

    
    public static void checkClassMethodValid(Database db) throws CacheException
    {
        // ClassMethod uses constants 4, 0, 4.
        checkZobjValid(db, CACHE_CLASS_NAME, "ClassMethod", ii_ClassMethod, jj_ClassMethod, kk_ClassMethod);
    }
    
    public Boolean getClassMethod() throws CacheException
    {
        // Boolean read at position 4 with the literal flag 0.
        return (mInternal.getProperty(ii_ClassMethod, jj_ClassMethod, 0, "ClassMethod").getBoolean());
    }
    
    public void setClassMethod(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_ClassMethod, jj_ClassMethod, kk_ClassMethod, 0, "ClassMethod", value);
    }

    
    public static void checkClientNameValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);
    }
    
    public String getClientName() throws CacheException
    {
        // ClientName is a string property at ii 5. getString decodes it.
        return (mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString());
    }
    
    public void setClientName(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", value);
    }

    
    public static void checkCodeModeValid(Database db) throws CacheException
    {
        // CodeMode check uses 6, 0, 6.
        checkZobjValid(db, CACHE_CLASS_NAME, "CodeMode", ii_CodeMode, jj_CodeMode, kk_CodeMode);
    }
    
    public String getCodeMode() throws CacheException
    {
        // String read at ii 6.
        return (mInternal.getProperty(ii_CodeMode, jj_CodeMode, 0, "CodeMode").getString());
    }
    
    public void setCodeMode(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_CodeMode, jj_CodeMode, kk_CodeMode, 0, "CodeMode", value);
    }

    
    public static void checkCompilerGeneratedValid(Database db) throws CacheException
    {
        // CompilerGenerated uses 7, 0, 7 and is Boolean-valued.
        checkZobjValid(db, CACHE_CLASS_NAME, "CompilerGenerated", ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);
    }
    
    public Boolean getCompilerGenerated() throws CacheException
    {
        return (mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated").getBoolean());
    }
    
    public void setCompilerGenerated(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", value);
    }

    
    public static void checkDefaultArgsValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "DefaultArgs", ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs);
    }
    
    public String getDefaultArgs() throws CacheException
    {
        // DefaultArgs is a string read at ii 8.
        return (mInternal.getProperty(ii_DefaultArgs, jj_DefaultArgs, 0, "DefaultArgs").getString());
    }
    
    public void setDefaultArgs(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs, 0, "DefaultArgs", value);
    }

    
    public static void checkDescriptionValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
    }
    
    public String getDescription() throws CacheException
    {
        // Description is a string at position 9 in both the ii and kk series.
        return (mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString());
    }
    
    public void setDescription(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", value);
    }

    
    public static void checkFinalValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
    }
    
    public Boolean getFinal() throws CacheException
    {
        // Final is a Boolean read at ii 10.
        return (mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean());
    }
    
    public void setFinal(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", value);
    }

    
    public static void checkFormalSpecValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpec", ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);
    }
    
    public String getFormalSpec() throws CacheException
    {
        // FormalSpec is a string at ii 11. It is stored separately from FormalSpecParsed at 12,
        // and neither setter updates the other.
        return (mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString());
    }
    
    public void setFormalSpec(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", value);
    }

    
    public static void checkFormalSpecParsedValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpecParsed", ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed);
    }
    
    public String getFormalSpecParsed() throws CacheException
    {
        // FormalSpecParsed is a string at ii 12. It has its own setter, so the value is written
        // directly rather than derived from FormalSpec here.
        return (mInternal.getProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, 0, "FormalSpecParsed").getString());
    }
    
    public void setFormalSpecParsed(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed, 0, "FormalSpecParsed", value);
    }

    
    public static void checkFormalTypeValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "FormalType", ii_FormalType, jj_FormalType, kk_FormalType);
    }
    
    public String getFormalType() throws CacheException
    {
        // FormalType is a string at ii 13.
        return (mInternal.getProperty(ii_FormalType, jj_FormalType, 0, "FormalType").getString());
    }
    
    public void setFormalType(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_FormalType, jj_FormalType, kk_FormalType, 0, "FormalType", value);
    }

    
    public static void checkGenerateAfterValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "GenerateAfter", ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter);
    }
    
    public String getGenerateAfter() throws CacheException
    {
        // GenerateAfter is a string at ii 14.
        return (mInternal.getProperty(ii_GenerateAfter, jj_GenerateAfter, 0, "GenerateAfter").getString());
    }
    
    public void setGenerateAfter(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter, 0, "GenerateAfter", value);
    }

    
    public static void check_IdValid(Database db) throws CacheException
    {
        // The server property name passed here is "Id", while the Java members are named _Id to
        // keep them apart from other Id uses.
        checkZobjValid(db, CACHE_CLASS_NAME, "Id", ii__Id, jj__Id, kk__Id);
    }
    
    public Integer get_Id() throws CacheException
    {
        // getInteger decodes the value at ii 15 as an Integer, one of only two Integer properties
        // along with SequenceNumber.
        return (mInternal.getProperty(ii__Id, jj__Id, 0, "Id").getInteger());
    }
    
    public void set_Id(Integer aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", value);
    }

    
    public static void checkImplementationValid(Database db) throws CacheException
    {
        // The check for this stream-like property uses ii 17 and kk 16, the first pair that
        // differ.
        checkZobjValid(db, CACHE_CLASS_NAME, "Implementation", ii_Implementation, jj_Implementation, kk_Implementation);
    }
    
    public CacheReader getImplementationIn() throws CacheException
    {
        // Fetches the property with flag 1 so the result comes back as a CacheObject. The database
        // then wraps that object in a reader.
        CacheObject fi = (mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject());
        return (mInternal.getDatabase().getReader(fi));
    }
    
    public CacheWriter getImplementationOut() throws CacheException
    {
        // Re-fetches the same property instead of reusing a reader's object, then asks the
        // database for a writer over it. The class has no setter for Implementation, so this
        // writer is the only way to change it from Java.
        CacheObject fi = (mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject());
        return (mInternal.getDatabase().getWriter(fi));
    }
    
    
    public static void checkInheritedIdValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "InheritedId", ii_InheritedId, jj_InheritedId, kk_InheritedId);
    }
    
    public Boolean getInheritedId() throws CacheException
    {
        // InheritedId is a Boolean at ii 18. It has no link to the _Id property at ii 15.
        return (mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId").getBoolean());
    }
    
    public void setInheritedId(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", value);
    }

    
    public static void checkKeywordErrorValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
    }
    
    public Boolean getKeywordError() throws CacheException
    {
        // KeywordError is a Boolean read at ii 19.
        return (mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean());
    }
    
    public void setKeywordError(Boolean aValue) throws CacheException
    {
        // Writes at kk 18, one below the ii 19 used for the read.
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", value);
    }

    
    public static void checkKeywordModifiedValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
    }
    
    public Boolean getKeywordModified() throws CacheException
    {
        // KeywordModified is a Boolean read at ii 20 and written at kk 19.
        return (mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean());
    }
    
    public void setKeywordModified(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", value);
    }

    
    public static void checkLabelValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Label", ii_Label, jj_Label, kk_Label);
    }
    
    public String getLabel() throws CacheException
    {
        // Label is a string read at ii 21 and written at kk 20.
        return (mInternal.getProperty(ii_Label, jj_Label, 0, "Label").getString());
    }
    
    public void setLabel(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Label, jj_Label, kk_Label, 0, "Label", value);
    }

    
    public static void checkLanguageValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);
    }
    
    public String getLanguage() throws CacheException
    {
        // Language is a string read at ii 22 and written at kk 21.
        return (mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString());
    }
    
    public void setLanguage(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", value);
    }

    
    public static void checkNameValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }
    
    public String getName() throws CacheException
    {
        // Name is read at ii 23. setName writes at kk 22.
        return (mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString());
    }
    
    public void setName(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", value);
    }

    
    public static void checkNoContextValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "NoContext", ii_NoContext, jj_NoContext, kk_NoContext);
    }
    
    public Boolean getNoContext() throws CacheException
    {
        // NoContext is a Boolean at ii 24, kk 23.
        return (mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean());
    }
    
    public void setNoContext(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", value);
    }

    
    public static void checkNotForPropertyValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "NotForProperty", ii_NotForProperty, jj_NotForProperty, kk_NotForProperty);
    }
    
    public Boolean getNotForProperty() throws CacheException
    {
        // NotForProperty is a Boolean at ii 25, kk 24.
        return (mInternal.getProperty(ii_NotForProperty, jj_NotForProperty, 0, "NotForProperty").getBoolean());
    }
    
    public void setNotForProperty(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_NotForProperty, jj_NotForProperty, kk_NotForProperty, 0, "NotForProperty", value);
    }

    
    public static void checkNotInheritableValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
    }
    
    public Boolean getNotInheritable() throws CacheException
    {
        // NotInheritable is a Boolean at ii 26, kk 25.
        return (mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean());
    }
    
    public void setNotInheritable(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", value);
    }

    
    public static void checkOptimizedMACValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "OptimizedMAC", ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC);
    }
    
    public String getOptimizedMAC() throws CacheException
    {
        // OptimizedMAC is read as a string at ii 27, not as a Boolean.
        return (mInternal.getProperty(ii_OptimizedMAC, jj_OptimizedMAC, 0, "OptimizedMAC").getString());
    }
    
    public void setOptimizedMAC(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC, 0, "OptimizedMAC", value);
    }

    
    public static void checkOptimizedRunValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "OptimizedRun", ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun);
    }
    
    public String getOptimizedRun() throws CacheException
    {
        // OptimizedRun is a string at ii 28, kk 27.
        return (mInternal.getProperty(ii_OptimizedRun, jj_OptimizedRun, 0, "OptimizedRun").getString());
    }
    
    public void setOptimizedRun(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun, 0, "OptimizedRun", value);
    }

    
    public static void checkOriginValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);
    }
    
    public String getOrigin() throws CacheException
    {
        // Origin is a string at ii 29, kk 28.
        return (mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin").getString());
    }
    
    public void setOrigin(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", value);
    }

    
    public static void checkOriginalNameValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "OriginalName", ii_OriginalName, jj_OriginalName, kk_OriginalName);
    }
    
    public String getOriginalName() throws CacheException
    {
        // OriginalName is a string at ii 30, kk 29.
        return (mInternal.getProperty(ii_OriginalName, jj_OriginalName, 0, "OriginalName").getString());
    }
    
    public void setOriginalName(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_OriginalName, jj_OriginalName, kk_OriginalName, 0, "OriginalName", value);
    }

    
    public static void checkPlaceAfterValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "PlaceAfter", ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter);
    }
    
    public String getPlaceAfter() throws CacheException
    {
        // PlaceAfter is a string at ii 31, kk 30.
        return (mInternal.getProperty(ii_PlaceAfter, jj_PlaceAfter, 0, "PlaceAfter").getString());
    }
    
    public void setPlaceAfter(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter, 0, "PlaceAfter", value);
    }

    
    public static void checkPrivateValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Private", ii_Private, jj_Private, kk_Private);
    }
    
    public Boolean getPrivate() throws CacheException
    {
        // Private is a Boolean at ii 32, kk 31.
        return (mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean());
    }
    
    public void setPrivate(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", value);
    }

    
    public static void checkProcedureBlockValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
    }
    
    public String getProcedureBlock() throws CacheException
    {
        // ProcedureBlock is decoded with getString, not getBoolean, at ii 33.
        return (mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getString());
    }
    
    public void setProcedureBlock(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", value);
    }

    
    public static void checkPublicListValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "PublicList", ii_PublicList, jj_PublicList, kk_PublicList);
    }
    
    public String getPublicList() throws CacheException
    {
        // PublicList is a single string at ii 34, kk 33, not a list type.
        return (mInternal.getProperty(ii_PublicList, jj_PublicList, 0, "PublicList").getString());
    }
    
    public void setPublicList(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_PublicList, jj_PublicList, kk_PublicList, 0, "PublicList", value);
    }

    
    public static void checkReturnTypeValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "ReturnType", ii_ReturnType, jj_ReturnType, kk_ReturnType);
    }
    
    public String getReturnType() throws CacheException
    {
        // ReturnType is a string at ii 35, kk 34.
        return (mInternal.getProperty(ii_ReturnType, jj_ReturnType, 0, "ReturnType").getString());
    }
    
    public void setReturnType(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_ReturnType, jj_ReturnType, kk_ReturnType, 0, "ReturnType", value);
    }

    
    public static void checkRtnLabelValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "RtnLabel", ii_RtnLabel, jj_RtnLabel, kk_RtnLabel);
    }
    
    public String getRtnLabel() throws CacheException
    {
        // RtnLabel is a string at ii 36, kk 35.
        return (mInternal.getProperty(ii_RtnLabel, jj_RtnLabel, 0, "RtnLabel").getString());
    }
    
    public void setRtnLabel(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_RtnLabel, jj_RtnLabel, kk_RtnLabel, 0, "RtnLabel", value);
    }

    
    public static void checkRunnableValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Runnable", ii_Runnable, jj_Runnable, kk_Runnable);
    }
    
    public Boolean getRunnable() throws CacheException
    {
        // Runnable is a Boolean at ii 37, kk 36.
        return (mInternal.getProperty(ii_Runnable, jj_Runnable, 0, "Runnable").getBoolean());
    }
    
    public void setRunnable(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Runnable, jj_Runnable, kk_Runnable, 0, "Runnable", value);
    }

    
    public static void checkRuntimeClientValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeClient", ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient);
    }
    
    public Boolean getRuntimeClient() throws CacheException
    {
        // RuntimeClient is a Boolean at ii 38, kk 37.
        return (mInternal.getProperty(ii_RuntimeClient, jj_RuntimeClient, 0, "RuntimeClient").getBoolean());
    }
    
    public void setRuntimeClient(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient, 0, "RuntimeClient", value);
    }

    
    public static void checkRuntimeCodeModeValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeCodeMode", ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode);
    }
    
    public String getRuntimeCodeMode() throws CacheException
    {
        // RuntimeCodeMode is a string at ii 39, kk 38, the last property before the second gap in
        // the ii series.
        return (mInternal.getProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, 0, "RuntimeCodeMode").getString());
    }
    
    public void setRuntimeCodeMode(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode, 0, "RuntimeCodeMode", value);
    }

    
    public static void checkRuntimeImplementationValid(Database db) throws CacheException
    {
        // The check uses ii 41 and kk 39, two apart.
        checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeImplementation", ii_RuntimeImplementation, jj_RuntimeImplementation, kk_RuntimeImplementation);
    }
    
    public CacheReader getRuntimeImplementationIn() throws CacheException
    {
        // Works like getImplementationIn: flag 1 returns a CacheObject, which the database wraps
        // in a reader.
        CacheObject fi = (mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject());
        return (mInternal.getDatabase().getReader(fi));
    }
    
    public CacheWriter getRuntimeImplementationOut() throws CacheException
    {
        // Writer over the same object. Like Implementation, this property has no setter.
        CacheObject fi = (mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject());
        return (mInternal.getDatabase().getWriter(fi));
    }
    
    
    public static void checkRuntimeLanguageValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeLanguage", ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage);
    }
    
    public String getRuntimeLanguage() throws CacheException
    {
        // RuntimeLanguage is a string at ii 42, kk 40.
        return (mInternal.getProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, 0, "RuntimeLanguage").getString());
    }
    
    public void setRuntimeLanguage(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage, 0, "RuntimeLanguage", value);
    }

    
    public static void checkSequenceNumberValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
    }
    
    public Integer getSequenceNumber() throws CacheException
    {
        // SequenceNumber is an Integer at ii 43, kk 41.
        return (mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger());
    }
    
    public void setSequenceNumber(Integer aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", value);
    }

    
    public static void checkServerOnlyValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "ServerOnly", ii_ServerOnly, jj_ServerOnly, kk_ServerOnly);
    }
    
    public Boolean getServerOnly() throws CacheException
    {
        // ServerOnly is a Boolean at ii 44, kk 42.
        return (mInternal.getProperty(ii_ServerOnly, jj_ServerOnly, 0, "ServerOnly").getBoolean());
    }
    
    public void setServerOnly(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_ServerOnly, jj_ServerOnly, kk_ServerOnly, 0, "ServerOnly", value);
    }

    
    public static void checkSoapBindingStyleValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
    }
    
    public String getSoapBindingStyle() throws CacheException
    {
        // SoapBindingStyle is a string at ii 45, kk 43.
        return (mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString());
    }
    
    public void setSoapBindingStyle(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", value);
    }

    
    public static void checkSoapBodyUseValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
    }
    
    public String getSoapBodyUse() throws CacheException
    {
        // SoapBodyUse is a string at ii 46, kk 44.
        return (mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString());
    }
    
    public void setSoapBodyUse(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", value);
    }

    
    public static void checkSoapNameSpaceValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "SoapNameSpace", ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);
    }
    
    public String getSoapNameSpace() throws CacheException
    {
        // SoapNameSpace is a string at ii 47, kk 45.
        return (mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString());
    }
    
    public void setSoapNameSpace(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", value);
    }

    
    public static void checkSqlNameValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);
    }
    
    public String getSqlName() throws CacheException
    {
        // SqlName is a string at ii 48, kk 46.
        return (mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString());
    }
    
    public void setSqlName(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", value);
    }

    
    public static void checkSqlProcValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "SqlProc", ii_SqlProc, jj_SqlProc, kk_SqlProc);
    }
    
    public Boolean getSqlProc() throws CacheException
    {
        // SqlProc is a Boolean at ii 49, kk 47.
        return (mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean());
    }
    
    public void setSqlProc(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", value);
    }

    
    public static void checkStubValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "Stub", ii_Stub, jj_Stub, kk_Stub);
    }
    
    public String getStub() throws CacheException
    {
        // Stub is a string at ii 50, kk 48.
        return (mInternal.getProperty(ii_Stub, jj_Stub, 0, "Stub").getString());
    }
    
    public void setStub(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_Stub, jj_Stub, kk_Stub, 0, "Stub", value);
    }

    
    public static void checkTagGeneratorValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "TagGenerator", ii_TagGenerator, jj_TagGenerator, kk_TagGenerator);
    }
    
    public String getTagGenerator() throws CacheException
    {
        // TagGenerator is a string at ii 51, kk 49.
        return (mInternal.getProperty(ii_TagGenerator, jj_TagGenerator, 0, "TagGenerator").getString());
    }
    
    public void setTagGenerator(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_TagGenerator, jj_TagGenerator, kk_TagGenerator, 0, "TagGenerator", value);
    }

    
    public static void checkUserActualTypeValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "UserActualType", ii_UserActualType, jj_UserActualType, kk_UserActualType);
    }
    
    public String getUserActualType() throws CacheException
    {
        // UserActualType is a string at ii 52, kk 50.
        return (mInternal.getProperty(ii_UserActualType, jj_UserActualType, 0, "UserActualType").getString());
    }
    
    public void setUserActualType(String aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_UserActualType, jj_UserActualType, kk_UserActualType, 0, "UserActualType", value);
    }

    
    public static void checkWebMethodValid(Database db) throws CacheException
    {
        checkZobjValid(db, CACHE_CLASS_NAME, "WebMethod", ii_WebMethod, jj_WebMethod, kk_WebMethod);
    }
    
    public Boolean getWebMethod() throws CacheException
    {
        // WebMethod is a Boolean at ii 53, kk 51, the last literal property.
        return (mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean());
    }
    
    public void setWebMethod(Boolean aValue) throws CacheException
    {
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", value);
    }

    
    public static void checkparentValid(Database db) throws CacheException
    {
        // The check passes the lower-case name "parent", matching the Java accessors.
        checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }
    
    public CompiledProperty getparent() throws CacheException
    {
        // Flag 1 returns the related object as a CacheObject rather than as a literal.
        CacheObject co = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
        // With no related object present, the method returns null instead of calling
        // newJavaInstance on a null reference, which would throw NullPointerException.
        if ( co == null )
            return null;
        // The Java wrapper is built by the CacheObject itself and cast to CompiledProperty. A
        // wrapper of another type would fail here with ClassCastException.
        return ((CompiledProperty) co.newJavaInstance());
    }
    
    public void setparent(CompiledProperty aValue) throws CacheException
    {
        // Like the getter, the setter passes flag 1, and it writes at kk 52 while the getter reads
        // at ii 55.
        Dataholder	value = new Dataholder(aValue);
        mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", value);
    }

    
    public static Boolean sys_BMEBuilt(Database aDb,  StringHolder modspec) throws CacheException
    {
        // One argument, one by-reference marker. The marker value 1 names the first argument
        // position, so positions are counted from 1, not 0.
        Dataholder[] _args = new Dataholder[1];
        int[] _byrefsArr = new int[1];
        // Reads modspec.value up front, so a null holder throws NullPointerException before any
        // server call is made.
        _args[0] = Dataholder.create(modspec.value);
        _byrefsArr[0] = 1;
        // The by-reference overload of runClassMethod returns an array. Slot 0 holds the method's
        // return value and slot 1 the updated modspec.
        Dataholder[] _retArr = aDb.runClassMethod(CACHE_CLASS_NAME,"%BMEBuilt",_byrefsArr,_args,0);
        // Copies the updated by-reference value back into the caller's holder before the Boolean
        // result is decoded.
        modspec.set(_retArr[1].getString());
        return (_retArr[0].getBoolean());
    }
    
    
    public static void sys_BuildIndices(Database aDb) throws CacheException
    {
        // An empty argument array lets the server method use its own defaults. Its status goes to
        // parseStatus instead of being returned.
        Dataholder[] _args = new Dataholder[0];
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",_args,0));
    }
    
    public static void sys_BuildIndices(Database aDb,  SList idxlist) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // The index list is passed as a single SList argument. The result is handled by
        // parseStatus, as in the no-argument form.
        _args[0] = new Dataholder(idxlist);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",_args,0));
    }
    
    
    
    
    
    public static void sys_CheckUnique(Database aDb) throws CacheException
    {
        // Runs the server uniqueness check with no arguments and passes the returned status to
        // parseStatus.
        Dataholder[] _args = new Dataholder[0];
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",_args,0));
    }
    
    public static void sys_CheckUnique(Database aDb,  SList unique) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Same check restricted to the given SList argument.
        _args[0] = new Dataholder(unique);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",_args,0));
    }
    
    
    
    
    public static String sys_ClassName(Database aDb,  Boolean fullname) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        _args[0] = new Dataholder(fullname);
        // Returns the string directly. There is no parseStatus here, because the result is a name,
        // not a status.
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%ClassName",_args,0).getString());
    }
    
    
    
    
    
    
    
    
    public static void sys_Delete(Database aDb) throws CacheException
    {
        // Runs the server delete with no arguments. Compare the static delete above, which uses
        // deleteObject.
        Dataholder[] _args = new Dataholder[0];
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%Delete",_args,0));
    }
    
    public static void sys_Delete(Database aDb,  Oid oid) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Passes the Oid as the first argument and checks the returned status.
        _args[0] = new Dataholder(oid);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%Delete",_args,0));
    }
    
    public static void sys_Delete(Database aDb,  Oid oid,  Integer concurrency) throws CacheException
    {
        // The Oid is the first argument and the concurrency value the second, the order the server
        // method receives them in.
        Dataholder[] _args = new Dataholder[2];
        _args[0] = new Dataholder(oid);
        _args[1] = new Dataholder(concurrency);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%Delete",_args,0));
    }
    
    
    
    
    public static void sys_DeleteExtent(Database aDb,  Integer concurrency,  StringHolder initialextent,  StringHolder ioextentset) throws CacheException
    {
        // Three arguments, two of them by reference. The byref array records positions 2 and 3,
        // the 1-based slots of initialextent and ioextentset.
        Dataholder[] _args = new Dataholder[3];
        int[] _byrefsArr = new int[2];
        _args[0] = new Dataholder(concurrency);
        _args[1] = Dataholder.create(initialextent.value);
        _byrefsArr[0] = 2;
        _args[2] = Dataholder.create(ioextentset.value);
        _byrefsArr[1] = 3;
        // In the returned array, slot 0 is the status, slot 1 the updated initialextent and slot 2
        // the updated ioextentset.
        Dataholder[] _retArr = aDb.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",_byrefsArr,_args,0);
        // Both holders are refreshed before parseStatus runs. If parseStatus throws on the status,
        // the caller still sees the server's updated values in the holders.
        initialextent.set(_retArr[1].getString());
        ioextentset.set(_retArr[2].getString());
        // The status is checked last, after the by-reference values have been copied out.
        aDb.parseStatus(_retArr[0]);
    }
    
    
    
    public static void sys_DeleteId(Database aDb,  String id) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Deletes by a string id through the server method, not through deleteObject.
        _args[0] = new Dataholder(id);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",_args,0));
    }
    
    public static void sys_DeleteId(Database aDb,  String id,  Integer concurrency) throws CacheException
    {
        Dataholder[] _args = new Dataholder[2];
        // The id and the concurrency value are passed in that order. The status is checked by
        // parseStatus.
        _args[0] = new Dataholder(id);
        _args[1] = new Dataholder(concurrency);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",_args,0));
    }
    
    
    
    public static Boolean sys_Exists(Database aDb,  Oid oid) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        _args[0] = new Dataholder(oid);
        // Server-side existence test by Oid, decoded as a Boolean. The static exists overloads are
        // separate Java-side paths.
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%Exists",_args,0).getBoolean());
    }
    
    
    
    public static Boolean sys_ExistsId(Database aDb,  String id) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        _args[0] = new Dataholder(id);
        // Same test keyed by a string id instead of an Id object.
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",_args,0).getBoolean());
    }
    
    
    
    
    
    
    
    public static Integer sys_Extends(Database aDb,  String sclass) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        _args[0] = new Dataholder(sclass);
        // Returns the server's answer as an Integer, not a Boolean. The caller has to interpret
        // the number.
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%Extends",_args,0).getInteger());
    }
    
    public static String sys_GetParameter(Database aDb ) throws CacheException
    {
        // With no arguments, the server method sees no parameter name. Its result is returned as a
        // string.
        Dataholder[] _args = new Dataholder[0];
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",_args,0).getString());
    }
    
    public static String sys_GetParameter(Database aDb,  String parameter) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Looks up the named parameter and returns the server's string result unchanged.
        _args[0] = new Dataholder(parameter);
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",_args,0).getString());
    }
    
    
    
    
    
    
    
    
    
    
    
    public static Integer sys_IsA(Database aDb,  String fulltype) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        _args[0] = new Dataholder(fulltype);
        // Like sys_Extends, this returns an Integer decoded from the server's result.
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%IsA",_args,0).getInteger());
    }
    
    
    
    public static void sys_KillExtent(Database aDb) throws CacheException
    {
        Dataholder[] _args = new Dataholder[0];
        // Runs the server extent kill with no arguments and passes the status to parseStatus.
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",_args,0));
    }
    
    
    
    
    
    
    
    public static String sys_PackageName(Database aDb ) throws CacheException
    {
        Dataholder[] _args = new Dataholder[0];
        // Returns the server-computed package name as a string. No status check is made.
        return (aDb.runClassMethod(CACHE_CLASS_NAME,"%PackageName",_args,0).getString());
    }
    
    
    
    
    
    public static void sys_PurgeIndices(Database aDb) throws CacheException
    {
        Dataholder[] _args = new Dataholder[0];
        // Runs the server method with no arguments and checks its status.
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",_args,0));
    }
    
    public static void sys_PurgeIndices(Database aDb,  SList idxlist) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Restricts the purge to the given SList argument.
        _args[0] = new Dataholder(idxlist);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",_args,0));
    }
    
    
    
    public static void sys_SortBegin(Database aDb ) throws CacheException
    {
        // No-argument form. The status goes through parseStatus.
        Dataholder[] _args = new Dataholder[0];
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",_args,0));
    }
    
    public static void sys_SortBegin(Database aDb,  SList items) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Passes the items list as the only argument.
        _args[0] = new Dataholder(items);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",_args,0));
    }
    
    public static void sys_SortBegin(Database aDb,  SList items,  Integer colno) throws CacheException
    {
        Dataholder[] _args = new Dataholder[2];
        // The items list comes first and the column number second.
        _args[0] = new Dataholder(items);
        _args[1] = new Dataholder(colno);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",_args,0));
    }
    
    
    
    
    public static void sys_SortEnd(Database aDb ) throws CacheException
    {
        // No-argument counterpart to sys_SortBegin.
        Dataholder[] _args = new Dataholder[0];
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",_args,0));
    }
    
    public static void sys_SortEnd(Database aDb,  SList items) throws CacheException
    {
        Dataholder[] _args = new Dataholder[1];
        // Passes only the items list.
        _args[0] = new Dataholder(items);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",_args,0));
    }
    
    public static void sys_SortEnd(Database aDb,  SList items,  Integer colno) throws CacheException
    {
        Dataholder[] _args = new Dataholder[2];
        // Same two-argument order as sys_SortBegin: items, then colno.
        _args[0] = new Dataholder(items);
        _args[1] = new Dataholder(colno);
        aDb.parseStatus(aDb.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",_args,0));
    }
    
    
    public static CacheQuery query_Extent(Database aDb ) throws CacheException
    {
        // Builds a query object over the extent, named by the class name plus _Extent. The two
        // trailing zeros go to CacheQuery as is.
        return new CacheQuery(aDb,"%Dictionary.CompiledPropertyMethod_Extent",0,0);
    }
    
    
    
    
    /**
     * Used only by the lazy caching of compiledPropertyMethodClass. ClassNotFoundException is
     * turned into NoClassDefFoundError, an unchecked Error, so the check methods need not declare
     * it, and only the original message is kept.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException ex)	{ throw new java.lang.NoClassDefFoundError(ex.getMessage());}
    }
}
