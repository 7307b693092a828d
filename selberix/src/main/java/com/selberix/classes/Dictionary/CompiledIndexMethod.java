/*
 * Exposes the server-side persistent class named in CACHE_CLASS_NAME as a Java object. Each
 * instance wraps a CacheObject handed to the Persistent superclass, and each getter or setter
 * reads or writes one property through the inherited mInternal. A property is addressed by its own
 * group of ii_, jj_ and kk_ fields plus its name string. Static methods need no instance: the
 * _open, delete and exists families cast the Database to SysDatabase and act on one stored object
 * by Id or Oid, while the sys_ methods call a named server class method through runClassMethod,
 * packing their arguments into a Dataholder array. The static check...Valid methods pass the same
 * groups and names to the inherited checkZobjValid, so a property's numbers and name must stay in
 * step across its check, getter and setter.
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

public class CompiledIndexMethod extends Persistent 
{
    /**
     * Server class name used by every open, delete, exists, check and sys_ call and by the
     * Database constructor, so changing it redirects all of them at once; query_Extent and the
     * class lookups spell their names out as literals and do not follow it.
     */
    private static String CACHE_CLASS_NAME = "%Dictionary.CompiledIndexMethod";
    /**
     * Each property has three ints. Getters pass its ii_ and jj_ to getProperty; setters and
     * checkZobjValid also take kk_. For Abstract they are 3, 0 and 3, and jj_ is 0 for every
     * property declared here.
     */
    private static int ii_Abstract = 3;
    private static int jj_Abstract = 0;
    private static int kk_Abstract = 3;
    private static int ii_ClassMethod = 4;
    private static int jj_ClassMethod = 0;
    private static int kk_ClassMethod = 4;
    private static int ii_ClientName = 5;
    private static int jj_ClientName = 0;
    private static int kk_ClientName = 5;
    private static int ii_CodeMode = 6;
    private static int jj_CodeMode = 0;
    private static int kk_CodeMode = 6;
    private static int ii_CompilerGenerated = 7;
    private static int jj_CompilerGenerated = 0;
    private static int kk_CompilerGenerated = 7;
    private static int ii_DefaultArgs = 8;
    private static int jj_DefaultArgs = 0;
    private static int kk_DefaultArgs = 8;
    private static int ii_Description = 9;
    private static int jj_Description = 0;
    private static int kk_Description = 9;
    private static int ii_Final = 10;
    private static int jj_Final = 0;
    private static int kk_Final = 10;
    private static int ii_FormalSpec = 11;
    private static int jj_FormalSpec = 0;
    private static int kk_FormalSpec = 11;
    private static int ii_FormalSpecParsed = 12;
    private static int jj_FormalSpecParsed = 0;
    private static int kk_FormalSpecParsed = 12;
    private static int ii_FormalType = 13;
    private static int jj_FormalType = 0;
    private static int kk_FormalType = 13;
    private static int ii_GenerateAfter = 14;
    private static int jj_GenerateAfter = 0;
    private static int kk_GenerateAfter = 14;
    /**
     * _Id is the last property whose ii_ and kk_ agree, both being 15; from Implementation on the
     * two values differ.
     */
    private static int ii__Id = 15;
    private static int jj__Id = 0;
    private static int kk__Id = 15;
    /**
     * ii_ jumps from 15 to 17 while kk_ moves on to 16, so for Implementation the getters use 17
     * and the check method uses 16. Copying one value into the other when adding a property would
     * address a different slot.
     */
    private static int ii_Implementation = 17;
    private static int jj_Implementation = 0;
    private static int kk_Implementation = 16;
    private static int ii_InheritedId = 18;
    private static int jj_InheritedId = 0;
    private static int kk_InheritedId = 17;
    private static int ii_KeywordError = 19;
    private static int jj_KeywordError = 0;
    private static int kk_KeywordError = 18;
    private static int ii_KeywordModified = 20;
    private static int jj_KeywordModified = 0;
    private static int kk_KeywordModified = 19;
    private static int ii_Label = 21;
    private static int jj_Label = 0;
    private static int kk_Label = 20;
    private static int ii_Language = 22;
    private static int jj_Language = 0;
    private static int kk_Language = 21;
    private static int ii_Name = 23;
    private static int jj_Name = 0;
    private static int kk_Name = 22;
    private static int ii_NoContext = 24;
    private static int jj_NoContext = 0;
    private static int kk_NoContext = 23;
    private static int ii_NotForProperty = 25;
    private static int jj_NotForProperty = 0;
    private static int kk_NotForProperty = 24;
    private static int ii_NotInheritable = 26;
    private static int jj_NotInheritable = 0;
    private static int kk_NotInheritable = 25;
    private static int ii_OptimizedMAC = 27;
    private static int jj_OptimizedMAC = 0;
    private static int kk_OptimizedMAC = 26;
    private static int ii_OptimizedRun = 28;
    private static int jj_OptimizedRun = 0;
    private static int kk_OptimizedRun = 27;
    private static int ii_Origin = 29;
    private static int jj_Origin = 0;
    private static int kk_Origin = 28;
    private static int ii_OriginalName = 30;
    private static int jj_OriginalName = 0;
    private static int kk_OriginalName = 29;
    private static int ii_PlaceAfter = 31;
    private static int jj_PlaceAfter = 0;
    private static int kk_PlaceAfter = 30;
    private static int ii_Private = 32;
    private static int jj_Private = 0;
    private static int kk_Private = 31;
    private static int ii_ProcedureBlock = 33;
    private static int jj_ProcedureBlock = 0;
    private static int kk_ProcedureBlock = 32;
    private static int ii_PublicList = 34;
    private static int jj_PublicList = 0;
    private static int kk_PublicList = 33;
    private static int ii_ReturnType = 35;
    private static int jj_ReturnType = 0;
    private static int kk_ReturnType = 34;
    private static int ii_RtnLabel = 36;
    private static int jj_RtnLabel = 0;
    private static int kk_RtnLabel = 35;
    private static int ii_Runnable = 37;
    private static int jj_Runnable = 0;
    private static int kk_Runnable = 36;
    private static int ii_RuntimeClient = 38;
    private static int jj_RuntimeClient = 0;
    private static int kk_RuntimeClient = 37;
    private static int ii_RuntimeCodeMode = 39;
    private static int jj_RuntimeCodeMode = 0;
    private static int kk_RuntimeCodeMode = 38;
    /**
     * ii_ skips 40 here while kk_ goes on from 38 to 39, widening the gap between the two from one
     * to two.
     */
    private static int ii_RuntimeImplementation = 41;
    private static int jj_RuntimeImplementation = 0;
    private static int kk_RuntimeImplementation = 39;
    private static int ii_RuntimeLanguage = 42;
    private static int jj_RuntimeLanguage = 0;
    private static int kk_RuntimeLanguage = 40;
    private static int ii_SequenceNumber = 43;
    private static int jj_SequenceNumber = 0;
    private static int kk_SequenceNumber = 41;
    private static int ii_ServerOnly = 44;
    private static int jj_ServerOnly = 0;
    private static int kk_ServerOnly = 42;
    private static int ii_SoapBindingStyle = 45;
    private static int jj_SoapBindingStyle = 0;
    private static int kk_SoapBindingStyle = 43;
    private static int ii_SoapBodyUse = 46;
    private static int jj_SoapBodyUse = 0;
    private static int kk_SoapBodyUse = 44;
    private static int ii_SoapNameSpace = 47;
    private static int jj_SoapNameSpace = 0;
    private static int kk_SoapNameSpace = 45;
    private static int ii_SqlName = 48;
    private static int jj_SqlName = 0;
    private static int kk_SqlName = 46;
    private static int ii_SqlProc = 49;
    private static int jj_SqlProc = 0;
    private static int kk_SqlProc = 47;
    private static int ii_Stub = 50;
    private static int jj_Stub = 0;
    private static int kk_Stub = 48;
    private static int ii_TagGenerator = 51;
    private static int jj_TagGenerator = 0;
    private static int kk_TagGenerator = 49;
    private static int ii_UserActualType = 52;
    private static int jj_UserActualType = 0;
    private static int kk_UserActualType = 50;
    private static int ii_WebMethod = 53;
    private static int jj_WebMethod = 0;
    private static int kk_WebMethod = 51;
    /**
     * ii_ skips 54, giving parent the values 55, 0 and 52, a gap of three. parent is the last
     * property and the only one typed as another proxy class, CompiledIndex.
     */
    private static int ii_parent = 55;
    private static int jj_parent = 0;
    private static int kk_parent = 52;
    
    /**
     * Class object for this type, filled on the first call of checkAllFieldsValid or
     * checkAllMethods through loadClass and reused afterwards. It stays null until one of those
     * two runs.
     */
    static Class compiledIndexMethodClass;

    /**
     * Wraps an existing server object; the superclass keeps it as mInternal, which every instance
     * accessor below reads and writes through.
     */
    public CompiledIndexMethod (CacheObject aCacheObject) throws CacheException
    {
        super(aCacheObject);
    }
    /**
     * Creates a new server object of CACHE_CLASS_NAME and wraps it through the other constructor.
     * The Database must be a SysDatabase, or the cast throws ClassCastException before any object
     * is created.
     */
    public CompiledIndexMethod(Database me) throws CacheException 
    {
        this(((SysDatabase) me).newCacheObject(CACHE_CLASS_NAME));
    }

    /**
     * Opens the stored object whose Id, converted with toString, names it, then asks the returned
     * CacheObject for its Java wrapper through newJavaInstance. The result is typed
     * RegisteredObject, so a caller that needs this class's accessors has to cast it.
     */
    public static RegisteredObject _open(Database database, Id id)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        return
            (RegisteredObject)
            me.openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
    }

    /**
     * Same as the Id overload, but forwards the concurrency value to openCacheObject unchanged; no
     * range check is made here.
     */
    public static RegisteredObject _open(Database database, Id id, int concurrency)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        return
            (RegisteredObject)
            me.openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
    }

    /**
     * Oid form: passes the raw oid.getData() instead of an id string; otherwise it matches the Id
     * overload, including the SysDatabase cast.
     */
    public static RegisteredObject _open(Database database, Oid oid)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        return 
            (RegisteredObject)
            me.openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }

    /**
     * Combines the two variations above: an Oid's data together with a concurrency value passed
     * through untouched.
     */
    public static RegisteredObject _open(Database database, Oid oid, int concurrency)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        return
            (RegisteredObject)
            me.openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
    }

    /**
     * Deletes by Id through SysDatabase.deleteObject directly. sys_DeleteId instead goes through a
     * server class method call and hands back a status to parseStatus.
     */
    public static void delete(Database database, Id id)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        me.deleteObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Same as delete(database, id), with the concurrency value forwarded to deleteObject as the
     * last argument.
     */
    public static void delete(Database database, Id id, int concurrency)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        me.deleteObject(CACHE_CLASS_NAME, id, concurrency);
    }

    /**
     * Underscore-named alias that only forwards to delete(database, id), so the two names behave
     * the same.
     */
    public static void _deleteId(Database database, Id id)
        throws CacheException
    {
        CompiledIndexMethod.delete(database, id);
    }

    /**
     * Alias for the concurrency overload of delete; it adds no checks of its own.
     */
    public static void _deleteId(Database database, Id id, int concurrency)
        throws CacheException
    {
        CompiledIndexMethod.delete(database, id, concurrency);
    }
    
    /**
     * Asks SysDatabase.existsObject by class name and Id. sys_ExistsId answers the same kind of
     * question from a String id by running the server's %ExistsId method.
     */
    public static boolean exists(Database database, Id id)
        throws CacheException
    {
        SysDatabase me = (SysDatabase)database;
        return me.existsObject(CACHE_CLASS_NAME, id);
    }

    /**
     * Boxes the primitive result of exists(database, id) into a new Boolean, so this method never
     * returns null; any CacheException from the lookup propagates.
     */
    public static Boolean _existsId(Database database, Id id)
        throws CacheException
    {
        return new Boolean(CompiledIndexMethod.exists(database, id));
    }

    /**
     * Static access to CACHE_CLASS_NAME, usable without a Database or an instance.
     */
    public static String getCacheClassName() 
    {
        return CACHE_CLASS_NAME;
    }

    /**
     * Delegates to the wrapped object, so the result describes the server class of this instance
     * and is not built here.
     */
    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    public static void checkAllFieldsValid(Database database) throws CacheException
    {
	// The conditional expression loads the class on the first call and stores it in
	// compiledIndexMethodClass, and later calls pass the stored value. The class name is a string
	// literal, so renaming or moving this Java class means updating it here and in
	// checkAllMethods.
	checkAllFieldsValid(database, CACHE_CLASS_NAME, (compiledIndexMethodClass == null) ? (compiledIndexMethodClass = loadClass("com.selberix.classes.Dictionary.CompiledIndexMethod")) : compiledIndexMethodClass);
    }

    /**
     * Oid-based existence check through the inherited three-argument exists, supplying this
     * class's name. The Id overload above goes to SysDatabase instead.
     */
    public static boolean exists(Database database, Oid oid) throws CacheException
    {
	return exists(database, oid, CACHE_CLASS_NAME);
    }

    public static void checkAllMethods(Database database) throws CacheException
    {
	// Same lazy class lookup as checkAllFieldsValid; whichever of the two runs first fills the
	// shared field.
	checkAllMethods(database, CACHE_CLASS_NAME,(compiledIndexMethodClass == null) ? (compiledIndexMethodClass = loadClass("com.selberix.classes.Dictionary.CompiledIndexMethod")) : compiledIndexMethodClass);
    }

    public static void checkAbstractValid(Database database) throws CacheException
    {
	// Passes Abstract's three values, 3, 0 and 3, with the name "Abstract" to checkZobjValid.
	// Every check...Valid method below has this shape with its own values, so a property's name
	// and numbers here must match those its accessors use.
	checkZobjValid(database, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);
    }

    public Boolean getAbstract() throws CacheException
    {
	// getProperty receives ii_, jj_, a flag and the name. The flag is 0 for scalar properties like
	// this one and 1 for the two stream properties and parent. The returned holder is converted
	// with getBoolean.
	return mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean();
    }

    public void setAbstract(Boolean fieldValue) throws CacheException
    {
	// Wraps the value in a Dataholder and writes it with setProperty, which takes kk_ after ii_
	// and jj_ and then the same flag used when reading (0 here). The value is not checked here, so
	// a null Boolean goes straight into the Dataholder.
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", value);
    }

    public static void checkClassMethodValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "ClassMethod", ii_ClassMethod, jj_ClassMethod, kk_ClassMethod);
    }

    public Boolean getClassMethod() throws CacheException
    {
	// Same read as getAbstract with the ClassMethod values; each Boolean property follows this
	// pattern and differs only in its fields and name.
	return mInternal.getProperty(ii_ClassMethod, jj_ClassMethod, 0, "ClassMethod").getBoolean();
    }

    public void setClassMethod(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_ClassMethod, jj_ClassMethod, kk_ClassMethod, 0, "ClassMethod", value);
    }

    public static void checkClientNameValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);
    }

    public String getClientName() throws CacheException
    {
	// String properties are read the same way as the Boolean ones and converted with getString
	// instead of getBoolean.
	return mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString();
    }

    public void setClientName(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	// Writes ClientName with its values 5, 0 and 5 and the scalar flag 0; setters for String
	// properties differ from the Boolean ones only in the parameter type.
	mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", value);
    }

    public static void checkCodeModeValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "CodeMode", ii_CodeMode, jj_CodeMode, kk_CodeMode);
    }

    public String getCodeMode() throws CacheException
    {
	return mInternal.getProperty(ii_CodeMode, jj_CodeMode, 0, "CodeMode").getString();
    }

    public void setCodeMode(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_CodeMode, jj_CodeMode, kk_CodeMode, 0, "CodeMode", value);
    }

    public static void checkCompilerGeneratedValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "CompilerGenerated", ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);
    }

    public Boolean getCompilerGenerated() throws CacheException
    {
	return mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated").getBoolean();
    }

    public void setCompilerGenerated(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", value);
    }

    public static void checkDefaultArgsValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "DefaultArgs", ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs);
    }

    public String getDefaultArgs() throws CacheException
    {
	return mInternal.getProperty(ii_DefaultArgs, jj_DefaultArgs, 0, "DefaultArgs").getString();
    }

    public void setDefaultArgs(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs, 0, "DefaultArgs", value);
    }

    public static void checkDescriptionValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
    }

    public String getDescription() throws CacheException
    {
	return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
    }

    public void setDescription(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", value);
    }

    public static void checkFinalValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
    }

    public Boolean getFinal() throws CacheException
    {
	return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
    }

    public void setFinal(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", value);
    }

    public static void checkFormalSpecValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "FormalSpec", ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);
    }

    public String getFormalSpec() throws CacheException
    {
	return mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString();
    }

    public void setFormalSpec(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", value);
    }

    public static void checkFormalSpecParsedValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "FormalSpecParsed", ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed);
    }

    public String getFormalSpecParsed() throws CacheException
    {
	return mInternal.getProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, 0, "FormalSpecParsed").getString();
    }

    public void setFormalSpecParsed(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed, 0, "FormalSpecParsed", value);
    }

    public static void checkFormalTypeValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "FormalType", ii_FormalType, jj_FormalType, kk_FormalType);
    }

    public String getFormalType() throws CacheException
    {
	return mInternal.getProperty(ii_FormalType, jj_FormalType, 0, "FormalType").getString();
    }

    public void setFormalType(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_FormalType, jj_FormalType, kk_FormalType, 0, "FormalType", value);
    }

    public static void checkGenerateAfterValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "GenerateAfter", ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter);
    }

    public String getGenerateAfter() throws CacheException
    {
	return mInternal.getProperty(ii_GenerateAfter, jj_GenerateAfter, 0, "GenerateAfter").getString();
    }

    public void setGenerateAfter(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter, 0, "GenerateAfter", value);
    }

    public static void check_IdValid(Database database) throws CacheException
    {
	// The name string passed is "Id" while the Java members use _Id and ii__Id. The string, not
	// the Java name, is what reaches checkZobjValid, so it must keep its form if the Java method
	// is renamed.
	checkZobjValid(database, CACHE_CLASS_NAME, "Id", ii__Id, jj__Id, kk__Id);
    }

    public Integer get_Id() throws CacheException
    {
	// Of the property getters, only this one and getSequenceNumber convert their holder with
	// getInteger.
	return mInternal.getProperty(ii__Id, jj__Id, 0, "Id").getInteger();
    }

    public void set_Id(Integer fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	// Writes Id with the values 15, 0 and 15, the last group in which ii_ and kk_ coincide.
	mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", value);
    }

    public static void checkImplementationValid(Database database) throws CacheException
    {
	// Implementation has no setter, so its kk_ value of 16 is passed on only by this check method.
	checkZobjValid(database, CACHE_CLASS_NAME, "Implementation", ii_Implementation, jj_Implementation, kk_Implementation);
    }

    public CacheReader getImplementationIn() throws CacheException
    {
	// Fetches Implementation with the object flag 1 and takes the holder's CacheObject, then asks
	// the owning database for a CacheReader over it. Content is read through the stream instead of
	// being returned as a string.
	CacheObject tempObj = mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();								     
	return mInternal.getDatabase().getReader(tempObj);
    }

    public CacheWriter getImplementationOut() throws CacheException
    {
	// Same lookup as getImplementationIn, but the object is wrapped in a CacheWriter, so new
	// content is written through the stream rather than assigned through setProperty.
	CacheObject tempObj = mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();								 							  						    return mInternal.getDatabase().getWriter(tempObj);
    }

    public static void checkInheritedIdValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "InheritedId", ii_InheritedId, jj_InheritedId, kk_InheritedId);
    }

    public Boolean getInheritedId() throws CacheException
    {
	// Although its name ends in Id, InheritedId is read with getBoolean and written from a
	// Boolean.
	return mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId").getBoolean();
    }

    public void setInheritedId(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", value);
    }

    public static void checkKeywordErrorValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
    }

    public Boolean getKeywordError() throws CacheException
    {
	return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
    }

    public void setKeywordError(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", value);
    }

    public static void checkKeywordModifiedValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
    }

    public Boolean getKeywordModified() throws CacheException
    {
	return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
    }

    public void setKeywordModified(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", value);
    }

    public static void checkLabelValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Label", ii_Label, jj_Label, kk_Label);
    }

    public String getLabel() throws CacheException
    {
	return mInternal.getProperty(ii_Label, jj_Label, 0, "Label").getString();
    }

    public void setLabel(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Label, jj_Label, kk_Label, 0, "Label", value);
    }

    public static void checkLanguageValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);
    }

    public String getLanguage() throws CacheException
    {
	return mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString();
    }

    public void setLanguage(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", value);
    }

    public static void checkNameValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
    }

    public String getName() throws CacheException
    {
	// Name is read and written as a plain String through the same scalar pattern.
	return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
    }

    public void setName(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", value);
    }

    public static void checkNoContextValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "NoContext", ii_NoContext, jj_NoContext, kk_NoContext);
    }

    public Boolean getNoContext() throws CacheException
    {
	return mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean();
    }

    public void setNoContext(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", value);
    }

    public static void checkNotForPropertyValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "NotForProperty", ii_NotForProperty, jj_NotForProperty, kk_NotForProperty);
    }

    public Boolean getNotForProperty() throws CacheException
    {
	return mInternal.getProperty(ii_NotForProperty, jj_NotForProperty, 0, "NotForProperty").getBoolean();
    }

    public void setNotForProperty(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_NotForProperty, jj_NotForProperty, kk_NotForProperty, 0, "NotForProperty", value);
    }

    public static void checkNotInheritableValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
    }

    public Boolean getNotInheritable() throws CacheException
    {
	return mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean();
    }

    public void setNotInheritable(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", value);
    }

    public static void checkOptimizedMACValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "OptimizedMAC", ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC);
    }

    public String getOptimizedMAC() throws CacheException
    {
	return mInternal.getProperty(ii_OptimizedMAC, jj_OptimizedMAC, 0, "OptimizedMAC").getString();
    }

    public void setOptimizedMAC(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC, 0, "OptimizedMAC", value);
    }

    public static void checkOptimizedRunValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "OptimizedRun", ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun);
    }

    public String getOptimizedRun() throws CacheException
    {
	return mInternal.getProperty(ii_OptimizedRun, jj_OptimizedRun, 0, "OptimizedRun").getString();
    }

    public void setOptimizedRun(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun, 0, "OptimizedRun", value);
    }

    public static void checkOriginValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);
    }

    public String getOrigin() throws CacheException
    {
	return mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin").getString();
    }

    public void setOrigin(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", value);
    }

    public static void checkOriginalNameValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "OriginalName", ii_OriginalName, jj_OriginalName, kk_OriginalName);
    }

    public String getOriginalName() throws CacheException
    {
	return mInternal.getProperty(ii_OriginalName, jj_OriginalName, 0, "OriginalName").getString();
    }

    public void setOriginalName(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_OriginalName, jj_OriginalName, kk_OriginalName, 0, "OriginalName", value);
    }

    public static void checkPlaceAfterValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "PlaceAfter", ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter);
    }

    public String getPlaceAfter() throws CacheException
    {
	return mInternal.getProperty(ii_PlaceAfter, jj_PlaceAfter, 0, "PlaceAfter").getString();
    }

    public void setPlaceAfter(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter, 0, "PlaceAfter", value);
    }

    public static void checkPrivateValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Private", ii_Private, jj_Private, kk_Private);
    }

    public Boolean getPrivate() throws CacheException
    {
	return mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean();
    }

    public void setPrivate(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", value);
    }

    public static void checkProcedureBlockValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
    }

    public String getProcedureBlock() throws CacheException
    {
	// ProcedureBlock is handled as a String, not a Boolean, by both its getter and its setter.
	return mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getString();
    }

    public void setProcedureBlock(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", value);
    }

    public static void checkPublicListValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "PublicList", ii_PublicList, jj_PublicList, kk_PublicList);
    }

    public String getPublicList() throws CacheException
    {
	return mInternal.getProperty(ii_PublicList, jj_PublicList, 0, "PublicList").getString();
    }

    public void setPublicList(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_PublicList, jj_PublicList, kk_PublicList, 0, "PublicList", value);
    }

    public static void checkReturnTypeValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "ReturnType", ii_ReturnType, jj_ReturnType, kk_ReturnType);
    }

    public String getReturnType() throws CacheException
    {
	return mInternal.getProperty(ii_ReturnType, jj_ReturnType, 0, "ReturnType").getString();
    }

    public void setReturnType(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_ReturnType, jj_ReturnType, kk_ReturnType, 0, "ReturnType", value);
    }

    public static void checkRtnLabelValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "RtnLabel", ii_RtnLabel, jj_RtnLabel, kk_RtnLabel);
    }

    public String getRtnLabel() throws CacheException
    {
	return mInternal.getProperty(ii_RtnLabel, jj_RtnLabel, 0, "RtnLabel").getString();
    }

    public void setRtnLabel(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_RtnLabel, jj_RtnLabel, kk_RtnLabel, 0, "RtnLabel", value);
    }

    public static void checkRunnableValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Runnable", ii_Runnable, jj_Runnable, kk_Runnable);
    }

    public Boolean getRunnable() throws CacheException
    {
	return mInternal.getProperty(ii_Runnable, jj_Runnable, 0, "Runnable").getBoolean();
    }

    public void setRunnable(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Runnable, jj_Runnable, kk_Runnable, 0, "Runnable", value);
    }

    public static void checkRuntimeClientValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeClient", ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient);
    }

    public Boolean getRuntimeClient() throws CacheException
    {
	return mInternal.getProperty(ii_RuntimeClient, jj_RuntimeClient, 0, "RuntimeClient").getBoolean();
    }

    public void setRuntimeClient(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient, 0, "RuntimeClient", value);
    }

    public static void checkRuntimeCodeModeValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeCodeMode", ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode);
    }

    public String getRuntimeCodeMode() throws CacheException
    {
	return mInternal.getProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, 0, "RuntimeCodeMode").getString();
    }

    public void setRuntimeCodeMode(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode, 0, "RuntimeCodeMode", value);
    }

    public static void checkRuntimeImplementationValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeImplementation", ii_RuntimeImplementation, jj_RuntimeImplementation, kk_RuntimeImplementation);
    }

    public CacheReader getRuntimeImplementationIn() throws CacheException
    {
	// Stream access like getImplementationIn, using RuntimeImplementation's values 41 and 0 with
	// the object flag 1 to obtain a CacheReader.
	CacheObject tempObj = mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject();						    return mInternal.getDatabase().getReader(tempObj);
    }

    public CacheWriter getRuntimeImplementationOut() throws CacheException
    {
	// Same lookup as getRuntimeImplementationIn, returning a CacheWriter instead; this property
	// also has no setter.
	CacheObject tempObj = mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject();							  							  						    							  						    return mInternal.getDatabase().getWriter(tempObj);
    }

    public static void checkRuntimeLanguageValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "RuntimeLanguage", ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage);
    }

    public String getRuntimeLanguage() throws CacheException
    {
	return mInternal.getProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, 0, "RuntimeLanguage").getString();
    }

    public void setRuntimeLanguage(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage, 0, "RuntimeLanguage", value);
    }

    public static void checkSequenceNumberValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
    }

    public Integer getSequenceNumber() throws CacheException
    {
	// Integer property; the Dataholder in the matching setter is built from an Integer.
	return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
    }

    public void setSequenceNumber(Integer fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", value);
    }

    public static void checkServerOnlyValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "ServerOnly", ii_ServerOnly, jj_ServerOnly, kk_ServerOnly);
    }

    public Boolean getServerOnly() throws CacheException
    {
	return mInternal.getProperty(ii_ServerOnly, jj_ServerOnly, 0, "ServerOnly").getBoolean();
    }

    public void setServerOnly(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_ServerOnly, jj_ServerOnly, kk_ServerOnly, 0, "ServerOnly", value);
    }

    public static void checkSoapBindingStyleValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
    }

    public String getSoapBindingStyle() throws CacheException
    {
	return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
    }

    public void setSoapBindingStyle(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", value);
    }

    public static void checkSoapBodyUseValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
    }

    public String getSoapBodyUse() throws CacheException
    {
	return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
    }

    public void setSoapBodyUse(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", value);
    }

    public static void checkSoapNameSpaceValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "SoapNameSpace", ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);
    }

    public String getSoapNameSpace() throws CacheException
    {
	return mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString();
    }

    public void setSoapNameSpace(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", value);
    }

    public static void checkSqlNameValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);
    }

    public String getSqlName() throws CacheException
    {
	return mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
    }

    public void setSqlName(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", value);
    }

    public static void checkSqlProcValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "SqlProc", ii_SqlProc, jj_SqlProc, kk_SqlProc);
    }

    public Boolean getSqlProc() throws CacheException
    {
	return mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean();
    }

    public void setSqlProc(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", value);
    }

    public static void checkStubValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "Stub", ii_Stub, jj_Stub, kk_Stub);
    }

    public String getStub() throws CacheException
    {
	return mInternal.getProperty(ii_Stub, jj_Stub, 0, "Stub").getString();
    }

    public void setStub(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_Stub, jj_Stub, kk_Stub, 0, "Stub", value);
    }

    public static void checkTagGeneratorValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "TagGenerator", ii_TagGenerator, jj_TagGenerator, kk_TagGenerator);
    }

    public String getTagGenerator() throws CacheException
    {
	return mInternal.getProperty(ii_TagGenerator, jj_TagGenerator, 0, "TagGenerator").getString();
    }

    public void setTagGenerator(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_TagGenerator, jj_TagGenerator, kk_TagGenerator, 0, "TagGenerator", value);
    }

    public static void checkUserActualTypeValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "UserActualType", ii_UserActualType, jj_UserActualType, kk_UserActualType);
    }

    public String getUserActualType() throws CacheException
    {
	return mInternal.getProperty(ii_UserActualType, jj_UserActualType, 0, "UserActualType").getString();
    }

    public void setUserActualType(String fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_UserActualType, jj_UserActualType, kk_UserActualType, 0, "UserActualType", value);
    }

    public static void checkWebMethodValid(Database database) throws CacheException
    {
	checkZobjValid(database, CACHE_CLASS_NAME, "WebMethod", ii_WebMethod, jj_WebMethod, kk_WebMethod);
    }

    public Boolean getWebMethod() throws CacheException
    {
	return mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean();
    }

    public void setWebMethod(Boolean fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", value);
    }

    public static void checkparentValid(Database database) throws CacheException
    {
	// Checks the parent reference with the values 55, 0 and 52, the widest gap between ii_ and kk_
	// in this class.
	checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
    }

    public CompiledIndex getparent() throws CacheException
    {
	// Reads parent with the object flag 1 and takes the holder's CacheObject rather than a
	// converted scalar.
	CacheObject tempObj = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
	// When no object is stored the method returns null rather than calling newJavaInstance on a
	// null reference.
	if (tempObj == null) 
	    return null;										     
	// Builds the Java wrapper and casts it to CompiledIndex, which throws ClassCastException if
	// newJavaInstance yields another type.
	return (CompiledIndex)tempObj.newJavaInstance();
    }

    public void setparent(CompiledIndex fieldValue) throws CacheException
    {
	Dataholder value = new Dataholder(fieldValue);
	// Wraps the CompiledIndex itself in a Dataholder and writes it with kk_parent and the object
	// flag 1, matching the flag used when reading.
	mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", value);
    }

    public static Boolean sys_BMEBuilt(Database database, StringHolder sOID) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	int []arr = new int[1];
	// arr lists which arguments are passed by reference; arr[0] = 1 marks the first and only
	// argument, whose starting value is taken from sOID.value.
	ph[0] = Dataholder.create(sOID.value); arr[0] = 1;
	// This runClassMethod overload takes arr and returns a whole array: the method's result at
	// index 0, then the by-reference arguments in order.
	ph = database.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", arr, ph, 0);
	// The updated first argument is at ph[1], so it is copied back into sOID; without this, a
	// change the server made to it would be lost to the caller.
	sOID.set(ph[1].getString()); 
	// ph[0] is the method's own result, converted to the Boolean this method returns.
	return ph[0].getBoolean();
    }

    public static void sys_BuildIndices(Database database) throws CacheException 
    {
	// The four-argument runClassMethod returns one Dataholder; an empty ph array means
	// %BuildIndices receives no arguments.
	Dataholder[] ph = new Dataholder[0];
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", ph, 0); 
	// The result is a status and is handed to database.parseStatus instead of being returned, so
	// the method itself yields nothing.
	database.parseStatus(r);
    }

    public static void sys_BuildIndices(Database database, SList pIndex) throws CacheException 
    {
	// One-element ph carries pIndex as the only argument; the rest matches the no-argument form.
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(pIndex);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_CheckUnique(Database database) throws CacheException 
    {
	// %CheckUnique with no arguments; its status goes to parseStatus like the index calls above.
	Dataholder[] ph = new Dataholder[0];
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_CheckUnique(Database database, SList pIndex) throws CacheException 
    {
	// %CheckUnique with pIndex as its only argument, status handled the same way.
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(pIndex);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", ph, 0); 
	database.parseStatus(r);
    }

    public static String sys_ClassName(Database database, Boolean pFullName) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(pFullName);
	// Returns the %ClassName result converted with getString; pFullName is the sole argument and
	// is sent as a Boolean.
	return database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", ph, 0).getString();
    }

    public static void sys_Delete(Database database) throws CacheException 
    {
	// %Delete with no arguments, unlike delete(database, id), which goes through
	// SysDatabase.deleteObject.
	Dataholder[] ph = new Dataholder[0];
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_Delete(Database database, Oid oid) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	// The Oid is wrapped as a single by-value argument.
	ph[0] = new Dataholder(oid);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_Delete(Database database, Oid oid, Integer cc) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[2];
	// Argument order is oid then cc; swapping them would send the concurrency value as the object
	// reference.
	ph[0] = new Dataholder(oid); 
	ph[1] = new Dataholder(cc);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_DeleteExtent(Database database, Integer cc, StringHolder limit, StringHolder offset) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[3];
	int []arr = new int[2];
	// cc is passed by value, so it is not listed in arr.
	ph[0] = new Dataholder(cc);
	// arr = {2, 3} marks the second and third arguments, limit and offset, as by-reference; their
	// starting values come from the holders.
	ph[1] = Dataholder.create(limit.value); arr[0] = 2;
	ph[2] = Dataholder.create(offset.value); arr[1] = 3;
	ph = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", arr, ph, 0);
	// After the call ph[0] holds the status and ph[1], ph[2] hold the updated limit and offset,
	// which are copied back into the holders before the status is passed to parseStatus.
	limit.set(ph[1].getString()); 
	offset.set(ph[2].getString()); 
	Dataholder r = ph[0]; 
	database.parseStatus(r);
    }

    public static void sys_DeleteId(Database database, String id) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	// Takes the id as a String, unlike delete and _deleteId, which take an Id object.
	ph[0] = new Dataholder(id);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_DeleteId(Database database, String id, Integer cc) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[2];
	// Order is id then cc, the same layout as the Oid form of sys_Delete.
	ph[0] = new Dataholder(id); 
	ph[1] = new Dataholder(cc);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", ph, 0); 
	database.parseStatus(r);
    }

    public static Boolean sys_Exists(Database database, Oid oid) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(oid);
	// The server's %Exists result converted with getBoolean; the Oid is the only argument.
	return database.runClassMethod(CACHE_CLASS_NAME, "%Exists", ph, 0).getBoolean();
    }

    public static Boolean sys_ExistsId(Database database, String id) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(id);
	// String-id counterpart of sys_Exists, running %ExistsId.
	return database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", ph, 0).getBoolean();
    }

    public static Integer sys_Extends(Database database, String name) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(name);
	// %Extends returns its answer as an Integer, not a Boolean, so callers compare the number.
	return database.runClassMethod(CACHE_CLASS_NAME, "%Extends", ph, 0).getInteger();
    }

    public static String sys_GetParameter(Database database) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[0];
	// %GetParameter with no argument at all; the one-argument overload below names the parameter.
	return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", ph, 0).getString();
    }

    public static String sys_GetParameter(Database database, String param) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(param);
	// Passes param as the only argument and returns the result as a string.
	return database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", ph, 0).getString();
    }

    public static Integer sys_IsA(Database database, String name) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(name);
	// Like sys_Extends, %IsA comes back as an Integer.
	return database.runClassMethod(CACHE_CLASS_NAME, "%IsA", ph, 0).getInteger();
    }

    public static void sys_KillExtent(Database database) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[0];
	// %KillExtent takes no arguments; its status goes to parseStatus.
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", ph, 0); 
	database.parseStatus(r);
    }

    public static String sys_PackageName(Database database) throws CacheException 
    {
	Dataholder[] ph = new Dataholder[0];
	// Returns the %PackageName result as a string; no arguments are sent.
	return database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", ph, 0).getString();
    }

    public static void sys_PurgeIndices(Database database) throws CacheException 
    {
	// %PurgeIndices with no arguments, status handled by parseStatus.
	Dataholder[] ph = new Dataholder[0];
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_PurgeIndices(Database database, SList pIndex) throws CacheException 
    {
	// Same call with pIndex as the only argument.
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(pIndex);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_SortBegin(Database database) throws CacheException 
    {
	// %SortBegin with no arguments; the overloads below add pIndex, or pArray and pValue.
	Dataholder[] ph = new Dataholder[0];
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_SortBegin(Database database, SList pIndex) throws CacheException 
    {
	// %SortBegin with pIndex alone.
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(pIndex);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_SortBegin(Database database, SList pArray, Integer pValue) throws CacheException 
    {
	// Two arguments in the order pArray, pValue, both by value.
	Dataholder[] ph = new Dataholder[2];
	ph[0] = new Dataholder(pArray); 
	ph[1] = new Dataholder(pValue);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_SortEnd(Database database) throws CacheException 
    {
	// %SortEnd with no arguments, the counterpart of the no-argument sys_SortBegin.
	Dataholder[] ph = new Dataholder[0];
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_SortEnd(Database database, SList pIndex) throws CacheException 
    {
	// %SortEnd with pIndex alone.
	Dataholder[] ph = new Dataholder[1];
	ph[0] = new Dataholder(pIndex);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", ph, 0); 
	database.parseStatus(r);
    }

    public static void sys_SortEnd(Database database, SList pArray, Integer pValue) throws CacheException 
    {
	// Two arguments in the order pArray, pValue, matching the two-argument sys_SortBegin.
	Dataholder[] ph = new Dataholder[2];
	ph[0] = new Dataholder(pArray); 
	ph[1] = new Dataholder(pValue);
	Dataholder r = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", ph, 0); 
	database.parseStatus(r);
    }

    public static CacheQuery query_Extent(Database database) throws CacheException 
    {
	// Builds a CacheQuery for the query named by the class name plus "_Extent". The name is
	// written out as a literal, so it does not follow a change to CACHE_CLASS_NAME.
	return new CacheQuery(database, "%Dictionary.CompiledIndexMethod_Extent", 0, 0);
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups in checkAllFieldsValid and checkAllMethods need not declare it. Only the message is
     * carried over; the original exception is not attached as a cause.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
