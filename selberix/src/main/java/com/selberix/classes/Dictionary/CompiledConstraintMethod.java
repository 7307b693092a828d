/*
 * Gives Java code typed access to one persistent server-side class, named by CACHE_CLASS_NAME,
 * whose objects store the settings of a compiled constraint method. Static members work on the
 * extent without an instance: they open, delete and test objects by Id or Oid, check that fields
 * and methods match the server, and call the class's server methods by name. Instances wrap a
 * CacheObject held by the superclass. Each property's getter, setter and validity check passes the
 * same fixed triple of indices and the property's server name to inherited helpers. Nothing here
 * keeps state of its own apart from one lazily loaded Class reference.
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
 * Each instance is a thin proxy: it has no instance fields of its own and reads and writes every
 * value through the inherited mInternal. A value set here therefore lives only in the wrapped
 * object until the superclass or server stores it.
 */
public class CompiledConstraintMethod
	extends Persistent
{
	/**
	 * Server-side name used by every static open, delete, exists, check and runClassMethod call in
	 * this class. The extent query at the end builds its own literal from the same name with a
	 * suffix, so renaming the class means changing both places.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledConstraintMethod";

	//Property Abstract
	private static int ii_Abstract = 3;
	/**
	 * Every property in this class has a jj value of 0. Getters pass ii and jj, setters and
	 * validity checks pass ii, jj and kk, so all three of a property's fields must be changed
	 * together. Nothing in this class reassigns any of them.
	 */
	private static int jj_Abstract = 0;
	/**
	 * For the properties from Abstract through Id, ii and kk are equal, running 3, 4, 5 up to 15.
	 * The two sequences separate further down, so kk cannot be derived from ii.
	 */
	private static int kk_Abstract = 3;

	//Property ClassMethod
	private static int ii_ClassMethod = 4;
	private static int jj_ClassMethod = 0;
	private static int kk_ClassMethod = 4;

	//Property ClientName
	private static int ii_ClientName = 5;
	private static int jj_ClientName = 0;
	private static int kk_ClientName = 5;

	//Property CodeMode
	private static int ii_CodeMode = 6;
	private static int jj_CodeMode = 0;
	private static int kk_CodeMode = 6;

	//Property CompilerGenerated
	private static int ii_CompilerGenerated = 7;
	private static int jj_CompilerGenerated = 0;
	private static int kk_CompilerGenerated = 7;

	//Property DefaultArgs
	private static int ii_DefaultArgs = 8;
	private static int jj_DefaultArgs = 0;
	private static int kk_DefaultArgs = 8;

	//Property Description
	private static int ii_Description = 9;
	private static int jj_Description = 0;
	private static int kk_Description = 9;

	//Property Final
	private static int ii_Final = 10;
	private static int jj_Final = 0;
	private static int kk_Final = 10;

	//Property FormalSpec
	private static int ii_FormalSpec = 11;
	private static int jj_FormalSpec = 0;
	private static int kk_FormalSpec = 11;

	//Property FormalSpecParsed
	private static int ii_FormalSpecParsed = 12;
	private static int jj_FormalSpecParsed = 0;
	private static int kk_FormalSpecParsed = 12;

	//Property FormalType
	private static int ii_FormalType = 13;
	private static int jj_FormalType = 0;
	private static int kk_FormalType = 13;

	//Property GenerateAfter
	private static int ii_GenerateAfter = 14;
	private static int jj_GenerateAfter = 0;
	private static int kk_GenerateAfter = 14;

	//Property Id
	private static int ii__Id = 15;
	/**
	 * The server property is named "Id", but the Java fields carry a double underscore and the
	 * accessors are get_Id and set_Id. The string passed to the helpers must stay "Id" to match
	 * the server.
	 */
	private static int jj__Id = 0;
	private static int kk__Id = 15;

	//Property Implementation
	private static int ii_Implementation = 17;
	/**
	 * Here the two sequences separate: ii jumps from 15 to 17, skipping 16, while kk moves on from
	 * 15 to 16. From this property on, ii is one ahead of kk, for example InheritedId 18 against
	 * 17.
	 */
	private static int jj_Implementation = 0;
	private static int kk_Implementation = 16;

	//Property InheritedId
	private static int ii_InheritedId = 18;
	private static int jj_InheritedId = 0;
	private static int kk_InheritedId = 17;

	//Property KeywordError
	private static int ii_KeywordError = 19;
	private static int jj_KeywordError = 0;
	private static int kk_KeywordError = 18;

	//Property KeywordModified
	private static int ii_KeywordModified = 20;
	private static int jj_KeywordModified = 0;
	private static int kk_KeywordModified = 19;

	//Property Label
	private static int ii_Label = 21;
	private static int jj_Label = 0;
	private static int kk_Label = 20;

	//Property Language
	private static int ii_Language = 22;
	private static int jj_Language = 0;
	private static int kk_Language = 21;

	//Property Name
	private static int ii_Name = 23;
	private static int jj_Name = 0;
	private static int kk_Name = 22;

	//Property NoContext
	private static int ii_NoContext = 24;
	private static int jj_NoContext = 0;
	private static int kk_NoContext = 23;

	//Property NotForProperty
	private static int ii_NotForProperty = 25;
	private static int jj_NotForProperty = 0;
	private static int kk_NotForProperty = 24;

	//Property NotInheritable
	private static int ii_NotInheritable = 26;
	private static int jj_NotInheritable = 0;
	private static int kk_NotInheritable = 25;

	//Property OptimizedMAC
	private static int ii_OptimizedMAC = 27;
	private static int jj_OptimizedMAC = 0;
	private static int kk_OptimizedMAC = 26;

	//Property OptimizedRun
	private static int ii_OptimizedRun = 28;
	private static int jj_OptimizedRun = 0;
	private static int kk_OptimizedRun = 27;

	//Property Origin
	private static int ii_Origin = 29;
	private static int jj_Origin = 0;
	private static int kk_Origin = 28;

	//Property OriginalName
	private static int ii_OriginalName = 30;
	private static int jj_OriginalName = 0;
	private static int kk_OriginalName = 29;

	//Property PlaceAfter
	private static int ii_PlaceAfter = 31;
	private static int jj_PlaceAfter = 0;
	private static int kk_PlaceAfter = 30;

	//Property Private
	private static int ii_Private = 32;
	private static int jj_Private = 0;
	private static int kk_Private = 31;

	//Property ProcedureBlock
	private static int ii_ProcedureBlock = 33;
	private static int jj_ProcedureBlock = 0;
	private static int kk_ProcedureBlock = 32;

	//Property PublicList
	private static int ii_PublicList = 34;
	private static int jj_PublicList = 0;
	private static int kk_PublicList = 33;

	//Property ReturnType
	private static int ii_ReturnType = 35;
	private static int jj_ReturnType = 0;
	private static int kk_ReturnType = 34;

	//Property RtnLabel
	private static int ii_RtnLabel = 36;
	private static int jj_RtnLabel = 0;
	private static int kk_RtnLabel = 35;

	//Property Runnable
	private static int ii_Runnable = 37;
	private static int jj_Runnable = 0;
	private static int kk_Runnable = 36;

	//Property RuntimeClient
	private static int ii_RuntimeClient = 38;
	private static int jj_RuntimeClient = 0;
	private static int kk_RuntimeClient = 37;

	//Property RuntimeCodeMode
	private static int ii_RuntimeCodeMode = 39;
	private static int jj_RuntimeCodeMode = 0;
	private static int kk_RuntimeCodeMode = 38;

	//Property RuntimeImplementation
	private static int ii_RuntimeImplementation = 41;
	/**
	 * A second skip: RuntimeCodeMode has ii 39, and RuntimeImplementation jumps to ii 41 while kk
	 * is 39, so ii is now two ahead. RuntimeLanguage through WebMethod keep that gap of two,
	 * ending at 53 against 51.
	 */
	private static int jj_RuntimeImplementation = 0;
	private static int kk_RuntimeImplementation = 39;

	//Property RuntimeLanguage
	private static int ii_RuntimeLanguage = 42;
	private static int jj_RuntimeLanguage = 0;
	private static int kk_RuntimeLanguage = 40;

	//Property SequenceNumber
	private static int ii_SequenceNumber = 43;
	private static int jj_SequenceNumber = 0;
	private static int kk_SequenceNumber = 41;

	//Property ServerOnly
	private static int ii_ServerOnly = 44;
	private static int jj_ServerOnly = 0;
	private static int kk_ServerOnly = 42;

	//Property SoapBindingStyle
	private static int ii_SoapBindingStyle = 45;
	private static int jj_SoapBindingStyle = 0;
	private static int kk_SoapBindingStyle = 43;

	//Property SoapBodyUse
	private static int ii_SoapBodyUse = 46;
	private static int jj_SoapBodyUse = 0;
	private static int kk_SoapBodyUse = 44;

	//Property SoapNameSpace
	private static int ii_SoapNameSpace = 47;
	private static int jj_SoapNameSpace = 0;
	private static int kk_SoapNameSpace = 45;

	//Property SqlName
	private static int ii_SqlName = 48;
	private static int jj_SqlName = 0;
	private static int kk_SqlName = 46;

	//Property SqlProc
	private static int ii_SqlProc = 49;
	private static int jj_SqlProc = 0;
	private static int kk_SqlProc = 47;

	//Property Stub
	private static int ii_Stub = 50;
	private static int jj_Stub = 0;
	private static int kk_Stub = 48;

	//Property TagGenerator
	private static int ii_TagGenerator = 51;
	private static int jj_TagGenerator = 0;
	private static int kk_TagGenerator = 49;

	//Property UserActualType
	private static int ii_UserActualType = 52;
	private static int jj_UserActualType = 0;
	private static int kk_UserActualType = 50;

	//Property WebMethod
	private static int ii_WebMethod = 53;
	private static int jj_WebMethod = 0;
	private static int kk_WebMethod = 51;

	//Relationship parent
	private static int ii_parent = 55;
	/**
	 * A third skip: ii jumps from 53 to 55 while kk goes from 51 to 52, so the parent relationship
	 * has a gap of three between ii and kk.
	 */
	private static int jj_parent = 0;
	private static int kk_parent = 52;

	/**
	 * Wraps an object the database layer already holds, such as the one passed to newJavaInstance
	 * in the _open methods. It makes no server call of its own.
	 */
	public CompiledConstraintMethod(CacheObject cObj) throws CacheException
	{
		super(cObj);

	}

	/**
	 * Creates a new, unsaved server object of this class. The Database must be a SysDatabase, or
	 * the cast fails with ClassCastException before anything is created.
	 */
	public CompiledConstraintMethod(Database db) throws CacheException
	{

		super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens an existing object by Id: the Id is turned into a string with toString and passed with
	 * the class name. The CacheObject then builds its own Java wrapper, and the result is cast to
	 * RegisteredObject, not to this class, so callers cast again to use the typed getters.
	 */
	public static RegisteredObject _open(
		Database db,
		Id oid)
		throws CacheException
	{
		CacheObject cObj;
		cObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.toString());
		return (RegisteredObject) cObj.newJavaInstance();
	}

	/**
	 * Same as the plain Id overload, but also passes the concurrency value through to
	 * openCacheObject unchanged.
	 */
	public static RegisteredObject _open(
		Database db,
		Id oid,
		int concurrency)
		throws CacheException
	{
		CacheObject cObj;
		cObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.toString(), concurrency);
		return (RegisteredObject) cObj.newJavaInstance();
	}

	/**
	 * Oid overload: the lookup uses oid.getData() instead of a string form, so an Oid and an Id
	 * reach openCacheObject through different argument types.
	 */
	public static RegisteredObject _open(
		Database db,
		Oid oid)
		throws CacheException
	{
		CacheObject cObj;
		cObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData());
		return (RegisteredObject) cObj.newJavaInstance();
	}

	/**
	 * Oid form with the concurrency value passed through, combining the two previous overloads.
	 */
	public static RegisteredObject _open(
		Database db,
		Oid oid,
		int concurrency)
		throws CacheException
	{
		CacheObject cObj;
		cObj = ((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency);
		return (RegisteredObject) cObj.newJavaInstance();
	}

	/**
	 * Deletes by Id directly through SysDatabase.deleteObject, without opening the object or
	 * creating a wrapper.
	 */
	public static void delete(Database db, Id id) throws CacheException
	{
		((SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Concurrency variant of delete; the value is passed through as given.
	 */
	public static void delete(Database db, Id id, int concurrency)
		throws CacheException
	{
		((SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	}

	/**
	 * Same result as delete(db, id); it only forwards, so both names behave the same for any
	 * input.
	 */
	public static void _deleteId(Database db, Id id) throws CacheException
	{
		delete(db, id);
	}

	/**
	 * Forwarding variant of the concurrency delete.
	 */
	public static void _deleteId(Database db, Id id, int concurrency)
		throws CacheException
	{

		delete(db, id, concurrency);
	}

	/**
	 * Asks SysDatabase.existsObject whether an object of this class with the given Id exists. This
	 * is a direct lookup, unlike sys_ExistsId, which runs the server method "%ExistsId" with a
	 * string id.
	 */
	public static boolean exists(Database db, Id id) throws CacheException
	{
		return ((SysDatabase) db).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Wraps the primitive result of exists in a new Boolean object for callers that need the boxed
	 * type.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException
	{
		return (new Boolean(exists(db, id)));
	}

	/**
	 * Static, so callers can get the server class name without a database or an instance.
	 */
	public static String getCacheClassName()
	{
		return CACHE_CLASS_NAME;

	}

	/**
	 * Unlike getCacheClassName, this needs a live instance, because the class description comes
	 * from the wrapped object.
	 */
	public CacheClass getCacheClass() throws CacheException
	{
		return mInternal.getCacheClass();
	}

	/**
	 * Holds the Class object for this class once it has been loaded by name. It starts null and is
	 * filled on the first call to checkAllFieldsValid or checkAllMethods, and later calls reuse
	 * it.
	 */
	static Class compiledConstraintMethodClass;

	/**
	 * Passes the server class name and this Java class to the inherited field check. The ternary
	 * loads the Class only when the cached field is still null, and it stores it in the same
	 * expression, so the lookup by name happens at most once per load of this class.
	 */
	public static void checkAllFieldsValid(Database db)
		throws CacheException
	{
		checkAllFieldsValid(
			db,
			CACHE_CLASS_NAME,
			((compiledConstraintMethodClass == null)
				? (compiledConstraintMethodClass = classForName("com.selberix.classes.Dictionary.CompiledConstraintMethod"))
				: compiledConstraintMethodClass));
	}
	
	/**
	 * Oid form of exists; it forwards to a three-argument exists that is not declared in this
	 * class, adding the class name as the third argument.
	 */
	public static boolean exists(Database db, Oid oid) throws CacheException
	{
		return exists(db, oid, CACHE_CLASS_NAME);
	}
	
	/**
	 * Runs the inherited method check in the same way as checkAllFieldsValid, sharing the same
	 * cached Class field.
	 */
	public static void checkAllMethods(Database db)
		throws CacheException
	{
		checkAllMethods(
			db,
			CACHE_CLASS_NAME,
			((compiledConstraintMethodClass == null)
				? (compiledConstraintMethodClass = classForName("com.selberix.classes.Dictionary.CompiledConstraintMethod"))
				: compiledConstraintMethodClass));
	}
	
	/**
	 * Each checkXValid method follows this form: it passes the database, the class name, the
	 * server property name and that property's ii, jj and kk triple to checkZobjValid. A mismatch
	 * between these constants and the server shows up here, not in the getters.
	 */
	public static void checkAbstractValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);

	}
	
	/**
	 * Getters pass only ii and jj, plus a flag of 0 and the server name, and convert the result
	 * with getBoolean. The flag is 1 only where the value is read as a CacheObject, that is
	 * Implementation, RuntimeImplementation and parent.
	 */
	public Boolean getAbstract() throws CacheException
	{
		return mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean();
	}
	
	/**
	 * Setters wrap the value in a Dataholder and pass all three indices, with the same flag and
	 * name as the getter. A null Boolean is passed to the Dataholder as it is; no check is made
	 * here.
	 */
	public void setAbstract(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", dh);
	}
	
	public static void checkClassMethodValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "ClassMethod", ii_ClassMethod, jj_ClassMethod, kk_ClassMethod);

	}
	
	/**
	 * Same Boolean form as getAbstract, with the ClassMethod triple 4, 0 and 4.
	 */
	public Boolean getClassMethod() throws CacheException
	{
		return mInternal.getProperty(ii_ClassMethod, jj_ClassMethod, 0, "ClassMethod").getBoolean();
	}
	
	public void setClassMethod(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_ClassMethod, jj_ClassMethod, kk_ClassMethod, 0, "ClassMethod", dh);
	}
	
	public static void checkClientNameValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);

	}
	
	/**
	 * String getters use the same call as the Boolean ones and differ only in the final
	 * conversion, getString.
	 */
	public String getClientName() throws CacheException
	{
		return mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString();
	}
	
	/**
	 * String form of the setter; the Dataholder receives the String itself.
	 */
	public void setClientName(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", dh);
	}
	
	public static void checkCodeModeValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "CodeMode", ii_CodeMode, jj_CodeMode, kk_CodeMode);

	}
	
	public String getCodeMode() throws CacheException
	{
		return mInternal.getProperty(ii_CodeMode, jj_CodeMode, 0, "CodeMode").getString();
	}
	
	public void setCodeMode(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_CodeMode, jj_CodeMode, kk_CodeMode, 0, "CodeMode", dh);
	}
	
	public static void checkCompilerGeneratedValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "CompilerGenerated", ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);

	}
	
	public Boolean getCompilerGenerated() throws CacheException
	{
		return mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated").getBoolean();
	}
	
	public void setCompilerGenerated(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", dh);
	}
	
	public static void checkDefaultArgsValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "DefaultArgs", ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs);

	}
	
	/**
	 * Same String form as getClientName, using the DefaultArgs triple 8, 0 and 8.
	 */
	public String getDefaultArgs() throws CacheException
	{
		return mInternal.getProperty(ii_DefaultArgs, jj_DefaultArgs, 0, "DefaultArgs").getString();
	}
	
	public void setDefaultArgs(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_DefaultArgs, jj_DefaultArgs, kk_DefaultArgs, 0, "DefaultArgs", dh);
	}
	
	public static void checkDescriptionValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);

	}
	
	public String getDescription() throws CacheException
	{
		return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
	}
	
	public void setDescription(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", dh);
	}
	
	public static void checkFinalValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);

	}
	
	public Boolean getFinal() throws CacheException
	{
		return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
	}
	
	public void setFinal(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", dh);
	}
	
	public static void checkFormalSpecValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpec", ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);

	}
	
	/**
	 * String form again, with the FormalSpec triple 11, 0 and 11.
	 */
	public String getFormalSpec() throws CacheException
	{
		return mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString();
	}
	
	public void setFormalSpec(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", dh);
	}
	
	public static void checkFormalSpecParsedValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpecParsed", ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed);

	}
	
	/**
	 * Same call with the FormalSpecParsed triple 12, 0 and 12.
	 */
	public String getFormalSpecParsed() throws CacheException
	{
		return mInternal.getProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, 0, "FormalSpecParsed").getString();
	}
	
	public void setFormalSpecParsed(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_FormalSpecParsed, jj_FormalSpecParsed, kk_FormalSpecParsed, 0, "FormalSpecParsed", dh);
	}
	
	public static void checkFormalTypeValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "FormalType", ii_FormalType, jj_FormalType, kk_FormalType);

	}
	
	public String getFormalType() throws CacheException
	{
		return mInternal.getProperty(ii_FormalType, jj_FormalType, 0, "FormalType").getString();
	}
	
	public void setFormalType(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_FormalType, jj_FormalType, kk_FormalType, 0, "FormalType", dh);
	}
	
	public static void checkGenerateAfterValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "GenerateAfter", ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter);

	}
	
	public String getGenerateAfter() throws CacheException
	{
		return mInternal.getProperty(ii_GenerateAfter, jj_GenerateAfter, 0, "GenerateAfter").getString();
	}
	
	public void setGenerateAfter(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter, 0, "GenerateAfter", dh);
	}
	
	public static void check_IdValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Id", ii__Id, jj__Id, kk__Id);

	}
	
	/**
	 * One of two Integer properties, along with SequenceNumber. The value is read with getInteger
	 * under the server name "Id".
	 */
	public Integer get_Id() throws CacheException
	{
		return mInternal.getProperty(ii__Id, jj__Id, 0, "Id").getInteger();
	}
	
	/**
	 * Wraps an Integer in a Dataholder; the server name is "Id" even though the Java name has an
	 * underscore.
	 */
	public void set_Id(Integer val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", dh);
	}
	
	/**
	 * Implementation has a validity check but no setter. It is reached only through the reader and
	 * writer methods below.
	 */
	public static void checkImplementationValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Implementation", ii_Implementation, jj_Implementation, kk_Implementation);

	}
	
	/**
	 * Fetches the Implementation property with the flag set to 1 and reads it as a CacheObject,
	 * then asks the database behind the wrapped object for a reader over it. Each call makes a
	 * fresh property fetch and a new reader.
	 */
	public CacheReader getImplementationIn() throws CacheException
	{
		CacheObject tempCObj = mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();
		return mInternal.getDatabase().getReader(tempCObj);
	}
	
	/**
	 * Same fetch as getImplementationIn, but wraps the object in a writer instead, so content is
	 * written through the returned stream object, not through a setter.
	 */
	public CacheWriter getImplementationOut() throws CacheException
	{
		CacheObject tempCObj = mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();
		return mInternal.getDatabase().getWriter(tempCObj);
	}
	
	public static void checkInheritedIdValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "InheritedId", ii_InheritedId, jj_InheritedId, kk_InheritedId);

	}
	
	/**
	 * InheritedId is a Boolean here, unlike the Integer Id property; it uses the shifted triple
	 * 18, 0 and 17.
	 */
	public Boolean getInheritedId() throws CacheException
	{
		return mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId").getBoolean();
	}
	
	public void setInheritedId(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", dh);
	}
	
	public static void checkKeywordErrorValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);

	}
	
	public Boolean getKeywordError() throws CacheException
	{
		return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
	}
	
	public void setKeywordError(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", dh);
	}
	
	public static void checkKeywordModifiedValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);

	}
	
	public Boolean getKeywordModified() throws CacheException
	{
		return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
	}
	
	public void setKeywordModified(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", dh);
	}
	
	public static void checkLabelValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Label", ii_Label, jj_Label, kk_Label);

	}
	
	public String getLabel() throws CacheException
	{
		return mInternal.getProperty(ii_Label, jj_Label, 0, "Label").getString();
	}
	
	public void setLabel(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Label, jj_Label, kk_Label, 0, "Label", dh);
	}
	
	public static void checkLanguageValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);

	}
	
	public String getLanguage() throws CacheException
	{
		return mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString();
	}
	
	public void setLanguage(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", dh);
	}
	
	public static void checkNameValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);

	}
	
	/**
	 * Name uses ii 22 and kk 21, the gap of one that applies from Implementation through
	 * RuntimeCodeMode.
	 */
	public String getName() throws CacheException
	{
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
	}
	
	public void setName(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", dh);
	}
	
	public static void checkNoContextValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "NoContext", ii_NoContext, jj_NoContext, kk_NoContext);

	}
	
	public Boolean getNoContext() throws CacheException
	{
		return mInternal.getProperty(ii_NoContext, jj_NoContext, 0, "NoContext").getBoolean();
	}
	
	public void setNoContext(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_NoContext, jj_NoContext, kk_NoContext, 0, "NoContext", dh);
	}
	
	public static void checkNotForPropertyValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "NotForProperty", ii_NotForProperty, jj_NotForProperty, kk_NotForProperty);

	}
	
	public Boolean getNotForProperty() throws CacheException
	{
		return mInternal.getProperty(ii_NotForProperty, jj_NotForProperty, 0, "NotForProperty").getBoolean();
	}
	
	public void setNotForProperty(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_NotForProperty, jj_NotForProperty, kk_NotForProperty, 0, "NotForProperty", dh);
	}
	
	public static void checkNotInheritableValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);

	}
	
	public Boolean getNotInheritable() throws CacheException
	{
		return mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean();
	}
	
	public void setNotInheritable(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", dh);
	}
	
	public static void checkOptimizedMACValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "OptimizedMAC", ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC);

	}
	
	public String getOptimizedMAC() throws CacheException
	{
		return mInternal.getProperty(ii_OptimizedMAC, jj_OptimizedMAC, 0, "OptimizedMAC").getString();
	}
	
	public void setOptimizedMAC(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_OptimizedMAC, jj_OptimizedMAC, kk_OptimizedMAC, 0, "OptimizedMAC", dh);
	}
	
	public static void checkOptimizedRunValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "OptimizedRun", ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun);

	}
	
	public String getOptimizedRun() throws CacheException
	{
		return mInternal.getProperty(ii_OptimizedRun, jj_OptimizedRun, 0, "OptimizedRun").getString();
	}
	
	public void setOptimizedRun(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_OptimizedRun, jj_OptimizedRun, kk_OptimizedRun, 0, "OptimizedRun", dh);
	}
	
	public static void checkOriginValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);

	}
	
	public String getOrigin() throws CacheException
	{
		return mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin").getString();
	}
	
	public void setOrigin(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", dh);
	}
	
	public static void checkOriginalNameValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "OriginalName", ii_OriginalName, jj_OriginalName, kk_OriginalName);

	}
	
	public String getOriginalName() throws CacheException
	{
		return mInternal.getProperty(ii_OriginalName, jj_OriginalName, 0, "OriginalName").getString();
	}
	
	public void setOriginalName(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_OriginalName, jj_OriginalName, kk_OriginalName, 0, "OriginalName", dh);
	}
	
	public static void checkPlaceAfterValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "PlaceAfter", ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter);

	}
	
	public String getPlaceAfter() throws CacheException
	{
		return mInternal.getProperty(ii_PlaceAfter, jj_PlaceAfter, 0, "PlaceAfter").getString();
	}
	
	public void setPlaceAfter(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter, 0, "PlaceAfter", dh);
	}
	
	public static void checkPrivateValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Private", ii_Private, jj_Private, kk_Private);

	}
	
	public Boolean getPrivate() throws CacheException
	{
		return mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean();
	}
	
	public void setPrivate(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", dh);
	}
	
	public static void checkProcedureBlockValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);

	}
	
	/**
	 * ProcedureBlock is read and written as a String, not a Boolean, so callers must pass text.
	 */
	public String getProcedureBlock() throws CacheException
	{
		return mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getString();
	}
	
	public void setProcedureBlock(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", dh);
	}
	
	public static void checkPublicListValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "PublicList", ii_PublicList, jj_PublicList, kk_PublicList);

	}
	
	public String getPublicList() throws CacheException
	{
		return mInternal.getProperty(ii_PublicList, jj_PublicList, 0, "PublicList").getString();
	}
	
	public void setPublicList(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_PublicList, jj_PublicList, kk_PublicList, 0, "PublicList", dh);
	}
	
	public static void checkReturnTypeValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "ReturnType", ii_ReturnType, jj_ReturnType, kk_ReturnType);

	}
	
	public String getReturnType() throws CacheException
	{
		return mInternal.getProperty(ii_ReturnType, jj_ReturnType, 0, "ReturnType").getString();
	}
	
	public void setReturnType(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_ReturnType, jj_ReturnType, kk_ReturnType, 0, "ReturnType", dh);
	}
	
	public static void checkRtnLabelValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "RtnLabel", ii_RtnLabel, jj_RtnLabel, kk_RtnLabel);

	}
	
	public String getRtnLabel() throws CacheException
	{
		return mInternal.getProperty(ii_RtnLabel, jj_RtnLabel, 0, "RtnLabel").getString();
	}
	
	public void setRtnLabel(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_RtnLabel, jj_RtnLabel, kk_RtnLabel, 0, "RtnLabel", dh);
	}
	
	public static void checkRunnableValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Runnable", ii_Runnable, jj_Runnable, kk_Runnable);

	}
	
	public Boolean getRunnable() throws CacheException
	{
		return mInternal.getProperty(ii_Runnable, jj_Runnable, 0, "Runnable").getBoolean();
	}
	
	public void setRunnable(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Runnable, jj_Runnable, kk_Runnable, 0, "Runnable", dh);
	}
	
	public static void checkRuntimeClientValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeClient", ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient);

	}
	
	public Boolean getRuntimeClient() throws CacheException
	{
		return mInternal.getProperty(ii_RuntimeClient, jj_RuntimeClient, 0, "RuntimeClient").getBoolean();
	}
	
	public void setRuntimeClient(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_RuntimeClient, jj_RuntimeClient, kk_RuntimeClient, 0, "RuntimeClient", dh);
	}
	
	public static void checkRuntimeCodeModeValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeCodeMode", ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode);

	}
	
	public String getRuntimeCodeMode() throws CacheException
	{
		return mInternal.getProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, 0, "RuntimeCodeMode").getString();
	}
	
	public void setRuntimeCodeMode(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_RuntimeCodeMode, jj_RuntimeCodeMode, kk_RuntimeCodeMode, 0, "RuntimeCodeMode", dh);
	}
	
	public static void checkRuntimeImplementationValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeImplementation", ii_RuntimeImplementation, jj_RuntimeImplementation, kk_RuntimeImplementation);

	}
	
	/**
	 * Same pattern as getImplementationIn, but with the RuntimeImplementation triple 41, 0 and 39,
	 * where ii is two ahead of kk.
	 */
	public CacheReader getRuntimeImplementationIn() throws CacheException
	{
		CacheObject tempCObj = mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject();
		return mInternal.getDatabase().getReader(tempCObj);
	}
	
	/**
	 * Writer counterpart for RuntimeImplementation; as with Implementation, there is no setter.
	 */
	public CacheWriter getRuntimeImplementationOut() throws CacheException
	{
		CacheObject tempCObj = mInternal.getProperty(ii_RuntimeImplementation, jj_RuntimeImplementation, 1, "RuntimeImplementation").getCacheObject();
		return mInternal.getDatabase().getWriter(tempCObj);
	}
	
	public static void checkRuntimeLanguageValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "RuntimeLanguage", ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage);

	}
	
	public String getRuntimeLanguage() throws CacheException
	{
		return mInternal.getProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, 0, "RuntimeLanguage").getString();
	}
	
	public void setRuntimeLanguage(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_RuntimeLanguage, jj_RuntimeLanguage, kk_RuntimeLanguage, 0, "RuntimeLanguage", dh);
	}
	
	public static void checkSequenceNumberValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);

	}
	
	/**
	 * Integer property read with getInteger, using ii 43 and kk 41.
	 */
	public Integer getSequenceNumber() throws CacheException
	{
		return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
	}
	
	public void setSequenceNumber(Integer val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", dh);
	}
	
	public static void checkServerOnlyValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "ServerOnly", ii_ServerOnly, jj_ServerOnly, kk_ServerOnly);

	}
	
	public Boolean getServerOnly() throws CacheException
	{
		return mInternal.getProperty(ii_ServerOnly, jj_ServerOnly, 0, "ServerOnly").getBoolean();
	}
	
	public void setServerOnly(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_ServerOnly, jj_ServerOnly, kk_ServerOnly, 0, "ServerOnly", dh);
	}
	
	public static void checkSoapBindingStyleValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);

	}
	
	public String getSoapBindingStyle() throws CacheException
	{
		return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
	}
	
	public void setSoapBindingStyle(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", dh);
	}
	
	public static void checkSoapBodyUseValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);

	}
	
	public String getSoapBodyUse() throws CacheException
	{
		return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
	}
	
	public void setSoapBodyUse(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", dh);
	}
	
	public static void checkSoapNameSpaceValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "SoapNameSpace", ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);

	}
	
	public String getSoapNameSpace() throws CacheException
	{
		return mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString();
	}
	
	public void setSoapNameSpace(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", dh);
	}
	
	public static void checkSqlNameValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);

	}
	
	public String getSqlName() throws CacheException
	{
		return mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
	}
	
	public void setSqlName(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", dh);
	}
	
	public static void checkSqlProcValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "SqlProc", ii_SqlProc, jj_SqlProc, kk_SqlProc);

	}
	
	public Boolean getSqlProc() throws CacheException
	{
		return mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean();
	}
	
	public void setSqlProc(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", dh);
	}
	
	public static void checkStubValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "Stub", ii_Stub, jj_Stub, kk_Stub);

	}
	
	public String getStub() throws CacheException
	{
		return mInternal.getProperty(ii_Stub, jj_Stub, 0, "Stub").getString();
	}
	
	public void setStub(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_Stub, jj_Stub, kk_Stub, 0, "Stub", dh);
	}
	
	public static void checkTagGeneratorValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "TagGenerator", ii_TagGenerator, jj_TagGenerator, kk_TagGenerator);

	}
	
	public String getTagGenerator() throws CacheException
	{
		return mInternal.getProperty(ii_TagGenerator, jj_TagGenerator, 0, "TagGenerator").getString();
	}
	
	public void setTagGenerator(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_TagGenerator, jj_TagGenerator, kk_TagGenerator, 0, "TagGenerator", dh);
	}
	
	public static void checkUserActualTypeValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "UserActualType", ii_UserActualType, jj_UserActualType, kk_UserActualType);

	}
	
	public String getUserActualType() throws CacheException
	{
		return mInternal.getProperty(ii_UserActualType, jj_UserActualType, 0, "UserActualType").getString();
	}
	
	public void setUserActualType(String val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_UserActualType, jj_UserActualType, kk_UserActualType, 0, "UserActualType", dh);
	}
	
	public static void checkWebMethodValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "WebMethod", ii_WebMethod, jj_WebMethod, kk_WebMethod);

	}
	
	/**
	 * Last plain property; WebMethod's triple 53, 0 and 51 closes the stretch where ii is two
	 * ahead of kk.
	 */
	public Boolean getWebMethod() throws CacheException
	{
		return mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean();
	}
	
	public void setWebMethod(Boolean val) throws CacheException
	{
		Dataholder dh = new Dataholder(val);
		mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", dh);
	}
	
	public static void checkparentValid(Database db)
		throws CacheException
	{
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);

	}
	
	/**
	 * Reads the parent relationship as an object with flag 1. An absent parent returns null;
	 * otherwise the object builds its own Java wrapper, which is cast to CompiledConstraint and
	 * throws ClassCastException if it is another type.
	 */
	public CompiledConstraint getparent() throws CacheException
	{
		CacheObject cObj1;
		cObj1 = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
		// Needed here because newJavaInstance is called on the result, so an absent relationship
		// would otherwise throw NullPointerException.
		if (cObj1 == null)
			return null;
		return ((CompiledConstraint) (cObj1.newJavaInstance()));
	}
	
	/**
	 * Puts the CompiledConstraint wrapper itself into the Dataholder and passes the parent triple
	 * 55, 0 and 52 with flag 1, matching the getter.
	 */
	public void setparent(CompiledConstraint RelVal) throws CacheException
	{
		Dataholder dh = new Dataholder(RelVal);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", dh);
	}
	
	/**
	 * Runs the server method "%BMEBuilt" with one argument passed by reference. refs lists the
	 * 1-based stack positions of by-reference arguments, so refs[0] = 1 marks stack[0].
	 */
	public static Boolean sys_BMEBuilt(Database db, StringHolder pChildren)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		int[] refs = new int[1];
		// pChildren must not be null, since its value field is read here; its current value is
		// sent in.
		stack[0] = Dataholder.create(pChildren.value);
		refs[0] = 1;
		stack = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", refs, stack, 0);
	 	// The returned stack is laid out differently from the one sent. Index 0 holds the method's
	 	// return value, and the by-reference output follows at index 1, so pChildren is updated
	 	// from stack[1] and the result is read from stack[0].
	 	pChildren.set(stack[1].getString());
		return stack[0].getBoolean();

	}
	
	/**
	 * Calls with no arguments and hands the single returned Dataholder to db.parseStatus instead
	 * of returning it, so any outcome is reported through parseStatus.
	 */
	public static void sys_BuildIndices(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", stack, 0));

	}
	
	/**
	 * Same call with the property list as its one positional argument.
	 */
	public static void sys_BuildIndices(Database db, SList pProperties)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pProperties);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", stack, 0));

	}
	
	/**
	 * Same no-argument, status-returning form as sys_BuildIndices, for "%CheckUnique".
	 */
	public static void sys_CheckUnique(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", stack, 0));

	}
	
	/**
	 * Property-list form of sys_CheckUnique.
	 */
	public static void sys_CheckUnique(Database db, SList pProperties)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pProperties);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", stack, 0));

	}
	
	/**
	 * Returns the server's string directly without parseStatus, so this call yields a value
	 * instead of a status.
	 */
	public static String sys_ClassName(Database db, Boolean pFullname)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pFullname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", stack, 0).getString();

	}
	
	/**
	 * Runs "%Delete" with an empty argument array, leaving every argument to its server-side
	 * default.
	 */
	public static void sys_Delete(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", stack, 0));

	}
	
	/**
	 * Passes the Oid as the first and only argument.
	 */
	public static void sys_Delete(Database db, Oid pId)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pId);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", stack, 0));

	}
	
	/**
	 * Arguments are positional: the Oid at index 0 and the concurrency value at index 1.
	 */
	public static void sys_Delete(Database db, Oid pId, Integer pConcurrency)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[2];
		stack[0] = new Dataholder(pId);
		stack[1] = new Dataholder(pConcurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", stack, 0));

	}
	
	/**
	 * Three arguments, of which the last two are passed by reference. Their 1-based positions 2
	 * and 3 go into refs, in the same order as the holders are updated afterwards.
	 */
	public static void sys_DeleteExtent(Database db, Integer pConcurrency, StringHolder pChildren, StringHolder pOldSwizzleList)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[3];
		int[] refs = new int[2];
		stack[0] = new Dataholder(pConcurrency);
		stack[1] = Dataholder.create(pChildren.value);
		refs[0] = 2;
		stack[2] = Dataholder.create(pOldSwizzleList.value);
		refs[1] = 3;
		// The returned stack holds the status at index 0, then the two by-reference outputs at
		// indexes 1 and 2, in the order given by refs.
		stack = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", refs, stack, 0);
	 	// Both holders are updated before parseStatus is called, so they carry the server's values
	 	// whatever parseStatus then does with the status.
	 	pChildren.set(stack[1].getString());
	 	pOldSwizzleList.set(stack[2].getString());
		db.parseStatus(stack[0]);

	}
	
	/**
	 * Takes the id as a String, unlike the static delete methods, which take an Id and call
	 * deleteObject directly.
	 */
	public static void sys_DeleteId(Database db, String pId)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pId);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", stack, 0));

	}
	
	/**
	 * String id at index 0 and concurrency at index 1.
	 */
	public static void sys_DeleteId(Database db, String pId, Integer pConcurrency)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[2];
		stack[0] = new Dataholder(pId);
		stack[1] = new Dataholder(pConcurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", stack, 0));

	}
	
	/**
	 * Server-side existence test by Oid, returning the boxed result of "%Exists" as given. It does
	 * not go through existsObject as exists does.
	 */
	public static Boolean sys_Exists(Database db, Oid pId)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pId);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", stack, 0).getBoolean();

	}
	
	/**
	 * String-id form, running "%ExistsId" on the server.
	 */
	public static Boolean sys_ExistsId(Database db, String pId)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pId);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", stack, 0).getBoolean();

	}
	
	/**
	 * Returns the server's answer as an Integer, not a Boolean, so callers compare it with a
	 * number.
	 */
	public static Integer sys_Extends(Database db, String pClassname)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pClassname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", stack, 0).getInteger();

	}
	
	/**
	 * Two overloads of "%GetParameter": this one sends no arguments, and the next sends one
	 * String.
	 */
	public static String sys_GetParameter(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", stack, 0).getString();

	}
	
	public static String sys_GetParameter(Database db, String metricName)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(metricName);
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", stack, 0).getString();

	}
	
	/**
	 * Same shape as sys_Extends, returning an Integer from "%IsA".
	 */
	public static Integer sys_IsA(Database db, String pClassname)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pClassname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", stack, 0).getInteger();

	}
	
	/**
	 * Takes no arguments and reports only through parseStatus.
	 */
	public static void sys_KillExtent(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", stack, 0));

	}
	
	/**
	 * Returns the server string directly, with no status handling.
	 */
	public static String sys_PackageName(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", stack, 0).getString();

	}
	
	/**
	 * No-argument and property-list overloads follow the same pattern as sys_BuildIndices.
	 */
	public static void sys_PurgeIndices(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", stack, 0));

	}
	
	public static void sys_PurgeIndices(Database db, SList pProperties)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pProperties);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", stack, 0));

	}
	
	/**
	 * Three overloads of "%SortBegin" send zero, one or two positional arguments. The two-argument
	 * form places the index list at 0 and the unique flag at 1.
	 */
	public static void sys_SortBegin(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", stack, 0));

	}
	
	public static void sys_SortBegin(Database db, SList pIndices)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pIndices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", stack, 0));

	}
	
	/**
	 * The Integer is passed as it is; a null value still occupies position 1 in the stack.
	 */
	public static void sys_SortBegin(Database db, SList pIndices, Integer pUnique)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[2];
		stack[0] = new Dataholder(pIndices);
		stack[1] = new Dataholder(pUnique);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", stack, 0));

	}
	
	/**
	 * Overloads of "%SortEnd" mirror those of sys_SortBegin, with the second argument named
	 * pDoIndices.
	 */
	public static void sys_SortEnd(Database db)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", stack, 0));

	}
	
	public static void sys_SortEnd(Database db, SList pIndices)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[1];
		stack[0] = new Dataholder(pIndices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", stack, 0));

	}
	
	/**
	 * Index list at position 0 and the pDoIndices value at position 1.
	 */
	public static void sys_SortEnd(Database db, SList pIndices, Integer pDoIndices)
		throws CacheException
	{

		Dataholder[] stack = new Dataholder[2];
		stack[0] = new Dataholder(pIndices);
		stack[1] = new Dataholder(pDoIndices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", stack, 0));

	}
	
	/**
	 * Builds a query object for the extent query named after the server class. The two trailing
	 * zeros are passed to CacheQuery as given; nothing is run until the caller uses the query.
	 */
	public static CacheQuery query_Extent(Database db) throws CacheException
	{
		return new CacheQuery(db, "%Dictionary.CompiledConstraintMethod_Extent", 0, 0);
	}
	
	/**
	 * Loads a class by name for the lazy Class field. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError with the same message, an Error, so callers such as checkAllFieldsValid
	 * need not declare it.
	 */
	static Class classForName(String name) 
	{
		
			try 
			{
				return  Class.forName(name);
			} 
			catch (ClassNotFoundException e) 
			{
				// The original exception is not kept as the cause; only its message reaches the
				// new error.
				throw new NoClassDefFoundError(e.getMessage());
			}
		
		
	}

}
