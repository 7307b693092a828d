/*
 * Maps one server-side object of the class named in CACHE_CLASS_NAME onto Java getters and
 * setters, and adds static helpers that open, delete, test and query stored instances. Each
 * instance wraps the CacheObject held in the inherited mInternal. Every property call passes that
 * property's ii_ and jj_ constants, its name and a mode flag to mInternal, and setters also pass
 * the kk_ constant. Static helpers cast the given Database to SysDatabase, so they need that
 * implementation. The sys_ methods pack their arguments into Dataholder arrays, run the server
 * class method of the same name through runClassMethod, and then either return its value or hand
 * the status to parseStatus.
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
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

public class MethodDefinition extends Persistent {

	/**
	 * Server-side class name. Every constructor, open, delete, exists and sys_ call uses it, so
	 * one edit here moves the whole proxy to another class. The two query names below spell it out
	 * again and would have to be changed separately.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.MethodDefinition";

	/**
	 * Each property has three constants. Getters pass only ii_ and jj_, while setters and
	 * checkZobjValid pass all three. Up to GenerateAfter the ii_ and kk_ values are equal
	 * (Abstract is 3 and 3).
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
	private static int ii_Description = 7;
	private static int jj_Description = 0;
	private static int kk_Description = 7;
	private static int ii_Final = 8;
	private static int jj_Final = 0;
	private static int kk_Final = 8;
	private static int ii_FormalSpec = 9;
	private static int jj_FormalSpec = 0;
	private static int kk_FormalSpec = 9;
	private static int ii_GenerateAfter = 10;
	private static int jj_GenerateAfter = 0;
	private static int kk_GenerateAfter = 10;
	/**
	 * From here on, ii_ and kk_ differ. Implementation is 12 against 11, and each later property
	 * keeps ii_ one above kk_ until parent. Whatever value sits in the ii_ slot, it must not be
	 * copied into the kk_ slot.
	 */
	private static int ii_Implementation = 12;
	private static int jj_Implementation = 0;
	private static int kk_Implementation = 11;
	private static int ii_Language = 13;
	private static int jj_Language = 0;
	private static int kk_Language = 12;
	private static int ii_Name = 14;
	private static int jj_Name = 0;
	private static int kk_Name = 13;
	private static int ii_NotForProperty = 15;
	private static int jj_NotForProperty = 0;
	private static int kk_NotForProperty = 14;
	private static int ii_NotInheritable = 16;
	private static int jj_NotInheritable = 0;
	private static int kk_NotInheritable = 15;
	private static int ii_PlaceAfter = 17;
	private static int jj_PlaceAfter = 0;
	private static int kk_PlaceAfter = 16;
	private static int ii_Private = 18;
	private static int jj_Private = 0;
	private static int kk_Private = 17;
	private static int ii_ProcedureBlock = 19;
	private static int jj_ProcedureBlock = 0;
	private static int kk_ProcedureBlock = 18;
	private static int ii_PublicList = 20;
	private static int jj_PublicList = 0;
	private static int kk_PublicList = 19;
	private static int ii_ReturnType = 21;
	private static int jj_ReturnType = 0;
	private static int kk_ReturnType = 20;
	private static int ii_SequenceNumber = 22;
	private static int jj_SequenceNumber = 0;
	private static int kk_SequenceNumber = 21;
	private static int ii_ServerOnly = 23;
	private static int jj_ServerOnly = 0;
	private static int kk_ServerOnly = 22;
	private static int ii_SoapBindingStyle = 24;
	private static int jj_SoapBindingStyle = 0;
	private static int kk_SoapBindingStyle = 23;
	private static int ii_SoapBodyUse = 25;
	private static int jj_SoapBodyUse = 0;
	private static int kk_SoapBodyUse = 24;
	private static int ii_SoapNameSpace = 26;
	private static int jj_SoapNameSpace = 0;
	private static int kk_SoapNameSpace = 25;
	private static int ii_SqlName = 27;
	private static int jj_SqlName = 0;
	private static int kk_SqlName = 26;
	private static int ii_SqlProc = 28;
	private static int jj_SqlProc = 0;
	private static int kk_SqlProc = 27;
	private static int ii_WebMethod = 29;
	private static int jj_WebMethod = 0;
	private static int kk_WebMethod = 28;
	/**
	 * The gap widens to two here (31 against 29). Like Implementation, parent is read in mode 1
	 * and comes back as a CacheObject rather than a plain value.
	 */
	private static int ii_parent = 31;
	private static int jj_parent = 0;
	private static int kk_parent = 29;


	/**
	 * Wraps a CacheObject that already exists, so no server object is created. The factories in
	 * this class reach this constructor indirectly through newJavaInstance.
	 */
	public MethodDefinition(CacheObject internl) throws CacheException {
		super(internl);
	}


	/**
	 * Creates a new, unsaved server object of this class. Passing a Database that is not a
	 * SysDatabase fails with a ClassCastException before super runs.
	 */
	public MethodDefinition(Database db) throws CacheException {
		super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens the stored object whose id string is id.toString(), then lets the CacheObject build
	 * its Java proxy. The result is typed RegisteredObject, so callers cast it down to
	 * MethodDefinition themselves.
	 */
	public static RegisteredObject _open(Database db, Id id) throws CacheException {
		return (RegisteredObject) (
			((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance()
		);
	}

	/**
	 * Same as the two-argument form, except that concurrencyType is forwarded unchanged to
	 * openCacheObject.
	 */
	public static RegisteredObject _open(Database db, Id id, int concurrencyType) throws CacheException {
		return (RegisteredObject) (
			((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrencyType).newJavaInstance()
		);
	}

	/**
	 * Opens by object reference and passes oref.getData() where the Id overloads pass
	 * id.toString(). The proxy is built and returned as in the Id overloads.
	 */
	public static RegisteredObject _open(Database db, Oid oref) throws CacheException {
		return (RegisteredObject) (
			((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData()).newJavaInstance()
		);
	}

	/**
	 * The Oid overload with a concurrency setting. The value is forwarded unchanged to
	 * openCacheObject.
	 */
	public static RegisteredObject _open(Database db, Oid oref, int concurrencyType) throws CacheException {
		return (RegisteredObject) (
			((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oref.getData(), concurrencyType).newJavaInstance()
		);
	}

	/**
	 * Deletes by Id through SysDatabase.deleteObject without opening the object first. The
	 * concurrency overload below differs only in forwarding concurrencyType.
	 */
	public static void delete(Database db, Id id) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
	}

	public static void delete(Database db, Id id, int concurrencyType) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrencyType);
	}

	/**
	 * The two _deleteId overloads add no behaviour and simply delegate to delete with the same
	 * arguments.
	 */
	public static void _deleteId(Database db, Id id) throws CacheException {
		delete(db, id);
	}

	public static void _deleteId(Database db, Id id, int concurrencyType) throws CacheException {
		delete(db, id, concurrencyType);
	}

	/**
	 * Asks SysDatabase whether a stored object of this class has the given Id, without loading it.
	 */
	public static boolean exists(Database db, Id id) throws CacheException {
		return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Boxes the primitive result of exists for callers that need a Boolean object.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean(exists(db, id));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Delegates to the wrapped CacheObject, so it needs a live instance, unlike the static
	 * getCacheClassName.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	/**
	 * The conditional expression loads this class by name only while methodDefinitionClass is
	 * null, stores it there and reuses it on later calls. checkAllMethods below shares the same
	 * cached field.
	 */
	public static void checkAllFieldsValid(Database db) throws CacheException {
		checkAllFieldsValid(db, CACHE_CLASS_NAME, (methodDefinitionClass == null) ? (methodDefinitionClass = classForName("com.selberix.classes.Dictionary.MethodDefinition")) : methodDefinitionClass);
	}

	/**
	 * Delegates to the inherited three-argument exists, supplying this class's server name for the
	 * Oid lookup.
	 */
	public static boolean exists(Database db, Oid oref) throws CacheException {
		return exists(db, oref, CACHE_CLASS_NAME);
	}

	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, (methodDefinitionClass == null) ? (methodDefinitionClass = classForName("com.selberix.classes.Dictionary.MethodDefinition")) : methodDefinitionClass);
	}

	/**
	 * Each checkX Valid method hands checkZobjValid the property name and all three of its
	 * constants. If a constant pair is edited, the matching check, getter and setter must stay in
	 * step.
	 */
	public static void checkAbstractValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Abstract", ii_Abstract, jj_Abstract, kk_Abstract);
	}

	/**
	 * Mode 0 reads a plain value. getBoolean converts the Dataholder result to the declared Java
	 * type, and the other getters do the same with getString or getInteger.
	 */
	public Boolean getAbstract() throws CacheException {
		return mInternal.getProperty(ii_Abstract, jj_Abstract, 0, "Abstract").getBoolean();
	}

	/**
	 * The setter wraps the value in a Dataholder and writes it with kk_Abstract added. Every other
	 * plain setter below follows this pattern with its own constants and name.
	 */
	public void setAbstract( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_Abstract, jj_Abstract, kk_Abstract, 0, "Abstract", c_val);
	}

	public static void checkClassMethodValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ClassMethod", ii_ClassMethod, jj_ClassMethod, kk_ClassMethod);
	}

	public Boolean getClassMethod() throws CacheException {
		return mInternal.getProperty(ii_ClassMethod, jj_ClassMethod, 0, "ClassMethod").getBoolean();
	}

	public void setClassMethod( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_ClassMethod, jj_ClassMethod, kk_ClassMethod, 0, "ClassMethod", c_val);
	}

	public static void checkClientNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ClientName", ii_ClientName, jj_ClientName, kk_ClientName);
	}

	/**
	 * String properties use the same mode-0 read, and only the converter changes to getString.
	 */
	public String getClientName() throws CacheException {
		return mInternal.getProperty(ii_ClientName, jj_ClientName, 0, "ClientName").getString();
	}

	public void setClientName( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_ClientName, jj_ClientName, kk_ClientName, 0, "ClientName", c_val);
	}

	public static void checkCodeModeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "CodeMode", ii_CodeMode, jj_CodeMode, kk_CodeMode);
	}

	/**
	 * The value is passed through as a String, and nothing in this class restricts which strings
	 * are accepted.
	 */
	public String getCodeMode() throws CacheException {
		return mInternal.getProperty(ii_CodeMode, jj_CodeMode, 0, "CodeMode").getString();
	}

	public void setCodeMode( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_CodeMode, jj_CodeMode, kk_CodeMode, 0, "CodeMode", c_val);
	}

	public static void checkDescriptionValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
	}

	public String getDescription() throws CacheException {
		return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
	}

	/**
	 * The setter writes with kk_Description, which equals ii_Description at 7, so the numbering
	 * here is still aligned.
	 */
	public void setDescription( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", c_val);
	}

	public static void checkFinalValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
	}

	public Boolean getFinal() throws CacheException {
		return mInternal.getProperty(ii_Final, jj_Final, 0, "Final").getBoolean();
	}

	public void setFinal( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", c_val);
	}

	public static void checkFormalSpecValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "FormalSpec", ii_FormalSpec, jj_FormalSpec, kk_FormalSpec);
	}

	/**
	 * Returns the stored text as-is. This class does no parsing of its contents.
	 */
	public String getFormalSpec() throws CacheException {
		return mInternal.getProperty(ii_FormalSpec, jj_FormalSpec, 0, "FormalSpec").getString();
	}

	public void setFormalSpec( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_FormalSpec, jj_FormalSpec, kk_FormalSpec, 0, "FormalSpec", c_val);
	}

	public static void checkGenerateAfterValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "GenerateAfter", ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter);
	}

	public String getGenerateAfter() throws CacheException {
		return mInternal.getProperty(ii_GenerateAfter, jj_GenerateAfter, 0, "GenerateAfter").getString();
	}

	public void setGenerateAfter( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_GenerateAfter, jj_GenerateAfter, kk_GenerateAfter, 0, "GenerateAfter", c_val);
	}

	public static void checkImplementationValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Implementation", ii_Implementation, jj_Implementation, kk_Implementation);
	}

	/**
	 * Implementation is not read as a value. The mode-1 read yields a CacheObject, and the
	 * database wraps it in a reader for streaming its contents. Each call fetches the property
	 * again.
	 */
	public CacheReader getImplementationIn() throws CacheException {
		CacheObject c_val = mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();
		return mInternal.getDatabase().getReader(c_val);
	}

	/**
	 * Same mode-1 fetch as getImplementationIn, but the database returns a writer over that
	 * object. No setter exists, so this writer is the only way this class changes Implementation.
	 */
	public CacheWriter getImplementationOut() throws CacheException {
		CacheObject c_val = mInternal.getProperty(ii_Implementation, jj_Implementation, 1, "Implementation").getCacheObject();
		return mInternal.getDatabase().getWriter(c_val);
	}

	public static void checkLanguageValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Language", ii_Language, jj_Language, kk_Language);
	}

	public String getLanguage() throws CacheException {
		return mInternal.getProperty(ii_Language, jj_Language, 0, "Language").getString();
	}

	/**
	 * Uses kk_Language (12), one below ii_Language (13). Copying the constants from an earlier
	 * property would shift the write to the wrong slot.
	 */
	public void setLanguage( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_Language, jj_Language, kk_Language, 0, "Language", c_val);
	}

	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	/**
	 * getName takes no arguments, so it reads the stored Name property rather than describing this
	 * Java class.
	 */
	public String getName() throws CacheException {
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
	}

	public void setName( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", c_val);
	}

	public static void checkNotForPropertyValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "NotForProperty", ii_NotForProperty, jj_NotForProperty, kk_NotForProperty);
	}

	public Boolean getNotForProperty() throws CacheException {
		return mInternal.getProperty(ii_NotForProperty, jj_NotForProperty, 0, "NotForProperty").getBoolean();
	}

	public void setNotForProperty( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_NotForProperty, jj_NotForProperty, kk_NotForProperty, 0, "NotForProperty", c_val);
	}

	public static void checkNotInheritableValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
	}

	public Boolean getNotInheritable() throws CacheException {
		return mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable").getBoolean();
	}

	public void setNotInheritable( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", c_val);
	}

	public static void checkPlaceAfterValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "PlaceAfter", ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter);
	}

	public String getPlaceAfter() throws CacheException {
		return mInternal.getProperty(ii_PlaceAfter, jj_PlaceAfter, 0, "PlaceAfter").getString();
	}

	public void setPlaceAfter( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_PlaceAfter, jj_PlaceAfter, kk_PlaceAfter, 0, "PlaceAfter", c_val);
	}

	public static void checkPrivateValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Private", ii_Private, jj_Private, kk_Private);
	}

	public Boolean getPrivate() throws CacheException {
		return mInternal.getProperty(ii_Private, jj_Private, 0, "Private").getBoolean();
	}

	public void setPrivate( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_Private, jj_Private, kk_Private, 0, "Private", c_val);
	}

	public static void checkProcedureBlockValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ProcedureBlock", ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock);
	}

	/**
	 * ProcedureBlock is typed String here even though several other flag-like properties are
	 * Boolean, so callers get and pass its raw text.
	 */
	public String getProcedureBlock() throws CacheException {
		return mInternal.getProperty(ii_ProcedureBlock, jj_ProcedureBlock, 0, "ProcedureBlock").getString();
	}

	public void setProcedureBlock( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_ProcedureBlock, jj_ProcedureBlock, kk_ProcedureBlock, 0, "ProcedureBlock", c_val);
	}

	public static void checkPublicListValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "PublicList", ii_PublicList, jj_PublicList, kk_PublicList);
	}

	public String getPublicList() throws CacheException {
		return mInternal.getProperty(ii_PublicList, jj_PublicList, 0, "PublicList").getString();
	}

	public void setPublicList( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_PublicList, jj_PublicList, kk_PublicList, 0, "PublicList", c_val);
	}

	public static void checkReturnTypeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ReturnType", ii_ReturnType, jj_ReturnType, kk_ReturnType);
	}

	public String getReturnType() throws CacheException {
		return mInternal.getProperty(ii_ReturnType, jj_ReturnType, 0, "ReturnType").getString();
	}

	public void setReturnType( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_ReturnType, jj_ReturnType, kk_ReturnType, 0, "ReturnType", c_val);
	}

	public static void checkSequenceNumberValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
	}

	/**
	 * The only Integer property, so it converts with getInteger and wraps an Integer on the way
	 * back in.
	 */
	public Integer getSequenceNumber() throws CacheException {
		return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
	}

	public void setSequenceNumber( Integer val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", c_val);
	}

	public static void checkServerOnlyValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ServerOnly", ii_ServerOnly, jj_ServerOnly, kk_ServerOnly);
	}

	public Boolean getServerOnly() throws CacheException {
		return mInternal.getProperty(ii_ServerOnly, jj_ServerOnly, 0, "ServerOnly").getBoolean();
	}

	public void setServerOnly( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_ServerOnly, jj_ServerOnly, kk_ServerOnly, 0, "ServerOnly", c_val);
	}

	public static void checkSoapBindingStyleValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SoapBindingStyle", ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle);
	}

	public String getSoapBindingStyle() throws CacheException {
		return mInternal.getProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, 0, "SoapBindingStyle").getString();
	}

	public void setSoapBindingStyle( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_SoapBindingStyle, jj_SoapBindingStyle, kk_SoapBindingStyle, 0, "SoapBindingStyle", c_val);
	}

	public static void checkSoapBodyUseValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SoapBodyUse", ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse);
	}

	public String getSoapBodyUse() throws CacheException {
		return mInternal.getProperty(ii_SoapBodyUse, jj_SoapBodyUse, 0, "SoapBodyUse").getString();
	}

	public void setSoapBodyUse( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_SoapBodyUse, jj_SoapBodyUse, kk_SoapBodyUse, 0, "SoapBodyUse", c_val);
	}

	public static void checkSoapNameSpaceValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SoapNameSpace", ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace);
	}

	public String getSoapNameSpace() throws CacheException {
		return mInternal.getProperty(ii_SoapNameSpace, jj_SoapNameSpace, 0, "SoapNameSpace").getString();
	}

	public void setSoapNameSpace( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_SoapNameSpace, jj_SoapNameSpace, kk_SoapNameSpace, 0, "SoapNameSpace", c_val);
	}

	public static void checkSqlNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);
	}

	public String getSqlName() throws CacheException {
		return mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
	}

	public void setSqlName( String val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", c_val);
	}

	public static void checkSqlProcValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SqlProc", ii_SqlProc, jj_SqlProc, kk_SqlProc);
	}

	/**
	 * Boolean, like Abstract. The write uses kk_SqlProc 27 against ii_SqlProc 28.
	 */
	public Boolean getSqlProc() throws CacheException {
		return mInternal.getProperty(ii_SqlProc, jj_SqlProc, 0, "SqlProc").getBoolean();
	}

	public void setSqlProc( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_SqlProc, jj_SqlProc, kk_SqlProc, 0, "SqlProc", c_val);
	}

	public static void checkWebMethodValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "WebMethod", ii_WebMethod, jj_WebMethod, kk_WebMethod);
	}

	public Boolean getWebMethod() throws CacheException {
		return mInternal.getProperty(ii_WebMethod, jj_WebMethod, 0, "WebMethod").getBoolean();
	}

	public void setWebMethod( Boolean val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_WebMethod, jj_WebMethod, kk_WebMethod, 0, "WebMethod", c_val);
	}

	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	/**
	 * The mode-1 read returns the owning object as a CacheObject. A null result gives null here,
	 * and anything else becomes its Java proxy, cast to ClassDefinition.
	 */
	public ClassDefinition getparent() throws CacheException {
		CacheObject c_val = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
		return c_val == null ? null : (ClassDefinition) c_val.newJavaInstance();
	}

	/**
	 * Writes in mode 1, with the ClassDefinition proxy wrapped directly in a Dataholder.
	 */
	public void setparent( ClassDefinition val) throws CacheException {
		Dataholder c_val = new Dataholder(val);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", c_val);
	}

	/**
	 * With no arguments the array is empty and the server method runs with its own defaults. The
	 * result is a status, which goes to parseStatus instead of being returned.
	 */
	public static void sys_BuildIndices(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
		db.parseStatus(res);
	}

	/**
	 * Wraps the SList as the single argument. Otherwise it runs the same way as the no-argument
	 * overload.
	 */
	public static void sys_BuildIndices(Database db,com.selberix.objects.SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%BuildIndices",args,0);
		db.parseStatus(res);
	}

	/**
	 * The same status-only pattern as sys_BuildIndices, applied to the server's %CheckUnique.
	 */
	public static void sys_CheckUnique(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
		db.parseStatus(res);
	}

	public static void sys_CheckUnique(Database db,com.selberix.objects.SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%CheckUnique",args,0);
		db.parseStatus(res);
	}

	/**
	 * Returns the server's answer as a String, and no parseStatus step follows, because the result
	 * is a value and not a status.
	 */
	public static java.lang.String sys_ClassName(Database db,Boolean fullname) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(fullname);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%ClassName",args,0);
		return res.getString();
	}

	/**
	 * These %Delete overloads send 0, 1 or 2 arguments in the same order as their Java parameters.
	 * Their status results are checked by parseStatus.
	 */
	public static void sys_Delete(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
		db.parseStatus(res);
	}

	public static void sys_Delete(Database db,Oid oid) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(oid);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%Delete",args,0);
		db.parseStatus(res);
	}

	public static void sys_Delete(Database db,Oid oid,java.lang.Integer concurrency) throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(oid);
		args[1] = new Dataholder(concurrency);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%Delete",args,0);
		db.parseStatus(res);
	}

	/**
	 * Uses the runClassMethod overload that takes refs_args and returns an array. With no
	 * by-reference arguments, only res[0], the status, is read.
	 */
	public static void sys_DeleteExtent(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		int[] refs_args = new int[0];
		Dataholder[] res = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", refs_args, args, 0);
		db.parseStatus(res[0]);
	}

	public static void sys_DeleteExtent(Database db,java.lang.Integer concurrency) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		int[] refs_args = new int[0];
		args[0] = new Dataholder(concurrency);
		Dataholder[] res = db.runClassMethod( CACHE_CLASS_NAME, "%DeleteExtent",refs_args,args,0);
		db.parseStatus(res[0]);
	}

	/**
	 * refs_args holds the 1-based position of each by-reference argument. Here n sits in args[1],
	 * so refs_args[0] is 2. After the status in res[0], res[1] carries the server's new value of n
	 * back into the holder.
	 */
	public static void sys_DeleteExtent(Database db,java.lang.Integer concurrency, StringHolder n) throws CacheException {
		Dataholder[] args = new Dataholder[2];
		int[] refs_args = new int[1];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(n.value);
		refs_args[0] = 2;
		Dataholder[] res = db.runClassMethod( CACHE_CLASS_NAME, "%DeleteExtent",refs_args,args,0);
		db.parseStatus(res[0]);
		n.set( res[1].getString());
	}

	/**
	 * Same scheme with two by-reference arguments. n is at position 2 and oids at position 3, so
	 * refs_args is {2, 3}. The outputs return in that order as res[1] and res[2], after the status
	 * in res[0]. The holders are updated only once parseStatus has returned.
	 */
	public static void sys_DeleteExtent(Database db,java.lang.Integer concurrency, StringHolder n, StringHolder oids) throws CacheException {
		Dataholder[] args = new Dataholder[3];
		int[] refs_args = new int[2];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(n.value);
		refs_args[0] = 2;
		args[2] = Dataholder.create(oids.value);
		refs_args[1] = 3;
		Dataholder[] res = db.runClassMethod( CACHE_CLASS_NAME, "%DeleteExtent",refs_args,args,0);
		db.parseStatus(res[0]);
		n.set( res[1].getString());
		oids.set( res[2].getString());
	}

	/**
	 * Deletes by a raw id String through the server method, unlike the Id-based delete, which goes
	 * through SysDatabase.deleteObject.
	 */
	public static void sys_DeleteId(Database db,java.lang.String id) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%DeleteId",args,0);
		db.parseStatus(res);
	}

	public static void sys_DeleteId(Database db,java.lang.String id,java.lang.Integer concurrency) throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(id);
		args[1] = new Dataholder(concurrency);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%DeleteId",args,0);
		db.parseStatus(res);
	}

	/**
	 * Returns the server's Boolean answer directly, with no status check.
	 */
	public static Boolean sys_Exists(Database db,Oid oid) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(oid);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%Exists",args,0);
		return res.getBoolean();
	}

	/**
	 * Same as sys_Exists, but it looks up by id String instead of by Oid.
	 */
	public static Boolean sys_ExistsId(Database db,java.lang.String id) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%ExistsId",args,0);
		return res.getBoolean();
	}

	/**
	 * With the argument array left empty, the server applies its own default for the parameter
	 * name.
	 */
	public static java.lang.String sys_GetParameter(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%GetParameter",args,0);
		return res.getString();
	}

	public static java.lang.String sys_GetParameter(Database db,java.lang.String parameter) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(parameter);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%GetParameter",args,0);
		return res.getString();
	}

	/**
	 * The result comes back as an Integer, not a Boolean, so callers compare it numerically.
	 */
	public static java.lang.Integer sys_IsA(Database db,java.lang.String classname) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(classname);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%IsA",args,0);
		return res.getInteger();
	}

	/**
	 * Takes no arguments and has no overloads, unlike the other extent-level methods here. Its
	 * status goes to parseStatus.
	 */
	public static void sys_KillExtent(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args, 0);
		db.parseStatus(res);
	}

	public static java.lang.String sys_PackageName(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%PackageName",args,0);
		return res.getString();
	}

	/**
	 * Same argument shapes as sys_BuildIndices, with an empty array or a single SList, and a
	 * status check at the end.
	 */
	public static void sys_PurgeIndices(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
		db.parseStatus(res);
	}

	public static void sys_PurgeIndices(Database db,com.selberix.objects.SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%PurgeIndices",args,0);
		db.parseStatus(res);
	}

	/**
	 * The three %SortBegin overloads add the SList and then the indices Integer in that order.
	 * sys_SortEnd below mirrors them argument for argument.
	 */
	public static void sys_SortBegin(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
		db.parseStatus(res);
	}

	public static void sys_SortBegin(Database db,com.selberix.objects.SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%SortBegin",args,0);
		db.parseStatus(res);
	}

	public static void sys_SortBegin(Database db,com.selberix.objects.SList list,java.lang.Integer indices) throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(list);
		args[1] = new Dataholder(indices);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%SortBegin",args,0);
		db.parseStatus(res);
	}

	/**
	 * Takes the same argument shapes as sys_SortBegin, in the same order.
	 */
	public static void sys_SortEnd(Database db) throws CacheException {
		Dataholder[] args = new Dataholder[0];
		Dataholder res = db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
		db.parseStatus(res);
	}

	public static void sys_SortEnd(Database db,com.selberix.objects.SList list) throws CacheException {
		Dataholder[] args = new Dataholder[1];
		args[0] = new Dataholder(list);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%SortEnd",args,0);
		db.parseStatus(res);
	}

	public static void sys_SortEnd(Database db,com.selberix.objects.SList list,java.lang.Integer indices) throws CacheException {
		Dataholder[] args = new Dataholder[2];
		args[0] = new Dataholder(list);
		args[1] = new Dataholder(indices);
		Dataholder res = db.runClassMethod( CACHE_CLASS_NAME, "%SortEnd",args,0);
		db.parseStatus(res);
	}

	/**
	 * Builds a CacheQuery by the name of a query defined for this class. The query name is written
	 * out here instead of being built from CACHE_CLASS_NAME.
	 */
	public static CacheQuery query_Extent(Database db) throws CacheException {
		return new CacheQuery(db, "%Dictionary.MethodDefinition_Extent", 0, 0);
	}

	/**
	 * Same as query_Extent, but it names the Summary query and passes 1 and 2 where query_Extent
	 * passes 0 and 0.
	 */
	public static CacheQuery query_Summary(Database db) throws CacheException {
		return new CacheQuery(db, "%Dictionary.MethodDefinition_Summary", 1, 2);
	}
	/**
	 * Stays null until checkAllFieldsValid or checkAllMethods first runs. After that it holds the
	 * loaded Class for both of them.
	 */
	static Class methodDefinitionClass;


	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String name) {
		try {
			return(Class.forName(name));
		} catch (ClassNotFoundException ex) {
 // ClassNotFoundException is checked and NoClassDefFoundError is not. Converting one into the
 // other lets the check methods call this inside a conditional expression without a try block.
 throw new NoClassDefFoundError(ex.getMessage());}
	}
}
