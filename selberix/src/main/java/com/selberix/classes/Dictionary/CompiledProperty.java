/*
 * Java proxy for the server class %Dictionary.CompiledProperty: each instance wraps one server
 * object, reached through the inherited mInternal, and every accessor forwards to
 * mInternal.getProperty or setProperty with a fixed index triple and the server-side property
 * name. Static methods open, delete and test existence by Id or Oid through the Database cast to
 * SysDatabase. The sys_ methods call server class methods by name through runClassMethod, packing
 * arguments into Dataholder arrays and copying by-reference outputs back into StringHolder
 * objects. The check...Valid methods hand each property's name and triple to inherited checks so
 * they can be compared with the server. Apart from the wrapped object, the only state is a lazily
 * cached Class used by the two whole-class checks.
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
 * Adds no instance fields of its own; all property state lives in the server object held in the
 * inherited mInternal, so every getter and setter is a round trip through that object.
 */
public class CompiledProperty extends Persistent {
   /**
    * Server class name sent with almost every call here; the two query names and the class$ lookup
    * use their own string literals, so renaming the server class means editing those literals too.
    */
   private static String CACHE_CLASS_NAME = "%Dictionary.CompiledProperty";
   /**
    * Each property has an ii, jj and kk value. Getters pass ii and jj, setters pass all three, and
    * the matching check method passes all three to checkZobjValid. jj is 0 for every property. kk
    * equals ii through KeywordModified (19) and then trails it, for example Methods 21/20,
    * Parameters 27/25, UDLTexts 46/43, parent 48/44. Editing one value changes the getter, setter
    * and check for that property at once.
    */
   private static int ii_Asynchronous = 3,jj_Asynchronous = 0,kk_Asynchronous = 3,ii_Cachable = 4,
      jj_Cachable = 0,kk_Cachable = 4,ii_Calculated = 5,jj_Calculated = 0,kk_Calculated = 5,ii_Cardinality = 6,
      jj_Cardinality = 0,kk_Cardinality = 6,ii_ClientName = 7,jj_ClientName = 0,kk_ClientName = 7,ii_Collection = 8,
      jj_Collection = 0,kk_Collection = 8,ii_CompilerGenerated = 9,jj_CompilerGenerated = 0,kk_CompilerGenerated = 9,
      ii_Description = 10,jj_Description = 0,kk_Description = 10,ii_DirectRefOnGet = 11,jj_DirectRefOnGet = 0,kk_DirectRefOnGet = 11,
      ii_DirectRefOnSet = 12,jj_DirectRefOnSet = 0,kk_DirectRefOnSet = 12,ii_Final = 13,jj_Final = 0,kk_Final = 13,
      ii__Id = 14,jj__Id = 0,kk__Id = 14,ii_InheritedId = 15,jj_InheritedId = 0,kk_InheritedId = 15,
      ii_InitialExpression = 16,jj_InitialExpression = 0,kk_InitialExpression = 16,ii_Inverse = 17,jj_Inverse = 0,
      kk_Inverse = 17,ii_KeywordError = 18,jj_KeywordError = 0,kk_KeywordError = 18,ii_KeywordModified = 19,
      jj_KeywordModified = 0,kk_KeywordModified = 19,ii_Methods = 21,jj_Methods = 0,kk_Methods = 20,
      ii_MultiDimensional = 22,jj_MultiDimensional = 0,kk_MultiDimensional = 21,ii_Name = 23,jj_Name = 0,
      kk_Name = 22,ii_NotInheritable = 24,jj_NotInheritable = 0,kk_NotInheritable = 23,ii_Origin = 25,
      jj_Origin = 0,kk_Origin = 24,ii_Parameters = 27,jj_Parameters = 0,kk_Parameters = 25,
      ii_Private = 28,jj_Private = 0,kk_Private = 26,ii_ReadOnly = 29,jj_ReadOnly = 0,kk_ReadOnly = 27,
      ii_Relationship = 30,jj_Relationship = 0,kk_Relationship = 28,ii_Required = 31,jj_Required = 0,
      kk_Required = 29,ii_RuntimeType = 32,jj_RuntimeType = 0,kk_RuntimeType = 30,ii_SequenceNumber = 33,
      jj_SequenceNumber = 0,kk_SequenceNumber = 31,ii_SqlCollation = 34,jj_SqlCollation = 0,kk_SqlCollation = 32,
      ii_SqlColumnNumber = 35,jj_SqlColumnNumber = 0,kk_SqlColumnNumber = 33,ii_SqlComputeCode = 36,
      jj_SqlComputeCode = 0,kk_SqlComputeCode = 34,ii_SqlComputeOnChange = 37,jj_SqlComputeOnChange = 0,
      kk_SqlComputeOnChange = 35,ii_SqlComputed = 38,jj_SqlComputed = 0,kk_SqlComputed = 36,
      ii_SqlFieldName = 39,jj_SqlFieldName = 0,kk_SqlFieldName = 37,ii_SqlListDelimiter = 40,
      jj_SqlListDelimiter = 0,kk_SqlListDelimiter = 38,ii_SqlListType = 41,jj_SqlListType = 0,
      kk_SqlListType = 39,ii_Storable = 42,jj_Storable = 0,kk_Storable = 40,ii_Transient = 43,
      jj_Transient = 0,kk_Transient = 41,ii_Type = 44,jj_Type = 0,kk_Type = 42,
      ii_UDLTexts = 46,jj_UDLTexts = 0,kk_UDLTexts = 43,ii_parent = 48,jj_parent = 0,kk_parent = 44;
	// lazily resolved class object passed to the validity checks
	static Class compiledPropertyClass;
	/**
	 * Wraps a server object that already exists; no server call is made here, and the wrapped
	 * object is handed to Persistent, which holds it as mInternal.
	 */
	public CompiledProperty(CacheObject co) throws CacheException {
		super(co);
	}
	/**
	 * Creates a new server object of CACHE_CLASS_NAME; db must really be a SysDatabase, or the
	 * cast throws ClassCastException before any server call.
	 */
	public CompiledProperty(Database db) throws CacheException{
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}
	/**
	 * Opens by Id, sending id.toString() as the key, then builds a Java proxy with
	 * newJavaInstance. The result is typed RegisteredObject, so callers that want these accessors
	 * must cast it.
	 */
	public static RegisteredObject _open(Database db, Id id)throws CacheException
	{ return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,id.toString()).newJavaInstance(); }
	/**
	 * Same as the Id open, with the concurrency value passed through unchanged to openCacheObject.
	 */
	public static RegisteredObject _open(Database db, Id id,int concurrency)throws CacheException
	{ return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,id.toString(),concurrency).newJavaInstance(); }
	/**
	 * Opens by Oid, sending the raw oid.getData() instead of a string id.
	 */
	public static RegisteredObject _open(Database db, Oid oid)throws CacheException
	{ return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oid.getData()).newJavaInstance(); }
	/**
	 * Oid open with an explicit concurrency value, passed through unchanged.
	 */
	public static RegisteredObject _open(Database db, Oid oid,int concurrency)throws CacheException
	{ return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME,oid.getData(),concurrency).newJavaInstance(); }
	/**
	 * _deleteId and delete have identical bodies; both remove the object directly through
	 * SysDatabase.deleteObject rather than through a server method call.
	 */
	public static void _deleteId(Database db, Id id)throws CacheException
	{ ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id); }
	/**
	 * Concurrency form of _deleteId; it matches the two-argument delete below line for line.
	 */
	public static void _deleteId(Database db, Id id,int concurrency)throws CacheException
	{ ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id,concurrency); }
	/**
	 * Alias of _deleteId(db, id): same call, same arguments.
	 */
	public static void delete(Database db, Id id)throws CacheException
	{ ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id); }
	/**
	 * Alias of _deleteId(db, id, concurrency).
	 */
	public static void delete(Database db, Id id,int concurrency)throws CacheException
	{ ((SysDatabase)db).deleteObject(CACHE_CLASS_NAME,id,concurrency); }
	/**
	 * Existence test by Id, answered by SysDatabase.existsObject for this class name.
	 */
	public static boolean exists(Database db, Id id)throws CacheException
	{ return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME,id); }
	/**
	 * Boxes the primitive result of exists(db, id) into a Boolean; no extra server work is done.
	 */
	public static Boolean _existsId(Database db, Id id)throws CacheException
	{ return new Boolean(exists(db,id)); }
	/**
	 * The Oid form delegates to the inherited three-argument exists, supplying this class's server
	 * name.
	 */
	public static boolean exists(Database db, Oid oid)throws CacheException
	{ return exists(db,oid,CACHE_CLASS_NAME); }
	/**
	 * Static and local: returns the constant without contacting the server.
	 */
	public static String getCacheClassName(){ return CACHE_CLASS_NAME; }
	/**
	 * Asks the wrapped object for its class description, so it needs a live proxy rather than just
	 * a database handle.
	 */
	public CacheClass getCacheClass() throws CacheException
	{ return mInternal.getCacheClass(); }
	/**
	 * On the first call this resolves the Class by name through class$ and stores it in
	 * compiledPropertyClass; later calls reuse the stored value. If the class cannot be loaded,
	 * class$ throws NoClassDefFoundError.
	 */
	public static void checkAllFieldsValid(Database db) throws CacheException
	{ checkAllFieldsValid(db,CACHE_CLASS_NAME,compiledPropertyClass != null ? compiledPropertyClass : (compiledPropertyClass = class$("com.selberix.classes.Dictionary.CompiledProperty"))); }
	/**
	 * Shares the same cached Class as checkAllFieldsValid, so whichever of the two runs first
	 * fills the cache for both.
	 */
	public static void checkAllMethods(Database db) throws CacheException
	{ checkAllMethods(db,CACHE_CLASS_NAME,compiledPropertyClass != null ? compiledPropertyClass : (compiledPropertyClass = class$("com.selberix.classes.Dictionary.CompiledProperty"))); }
	/**
	 * Per-property check pattern used for every property below: the server name plus that
	 * property's ii, jj, kk triple, handed to the inherited checkZobjValid.
	 */
	public static void checkAsynchronousValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Asynchronous",ii_Asynchronous,jj_Asynchronous,kk_Asynchronous); }
	/**
	 * Scalar getter pattern: the fourth argument is 0 and the value is converted by getBoolean.
	 * Object-valued properties pass 1 instead and read getCacheObject.
	 */
	public Boolean getAsynchronous() throws CacheException
	{ return mInternal.getProperty(ii_Asynchronous,jj_Asynchronous,0,"Asynchronous").getBoolean(); }
	/**
	 * Setter pattern: the value is wrapped in a Dataholder and sent with the full triple, 0 and
	 * the server name, which must match the name the getter reads.
	 */
	public void setAsynchronous(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Asynchronous,jj_Asynchronous,kk_Asynchronous,0,"Asynchronous",d);
	}
	public static void checkCachableValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Cachable",ii_Cachable,jj_Cachable,kk_Cachable); }
	public Boolean getCachable() throws CacheException
	{ return mInternal.getProperty(ii_Cachable,jj_Cachable,0,"Cachable").getBoolean(); }
	public void setCachable(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Cachable,jj_Cachable,kk_Cachable,0,"Cachable",d);
	}
	public static void checkCalculatedValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Calculated",ii_Calculated,jj_Calculated,kk_Calculated); }
	/**
	 * Read back through getBoolean, like the other flag properties; the conversion comes from the
	 * Dataholder, not from this class.
	 */
	public Boolean getCalculated() throws CacheException
	{ return mInternal.getProperty(ii_Calculated,jj_Calculated,0,"Calculated").getBoolean(); }
	public void setCalculated(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Calculated,jj_Calculated,kk_Calculated,0,"Calculated",d);
	}
	public static void checkCardinalityValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Cardinality",ii_Cardinality,jj_Cardinality,kk_Cardinality); }
	/**
	 * Cardinality is carried as a plain String, so any value is passed to the server without
	 * checks on this side.
	 */
	public String getCardinality() throws CacheException
	{ return mInternal.getProperty(ii_Cardinality,jj_Cardinality,0,"Cardinality").getString(); }
	public void setCardinality(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Cardinality,jj_Cardinality,kk_Cardinality,0,"Cardinality",d);
	}
	public static void checkClientNameValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"ClientName",ii_ClientName,jj_ClientName,kk_ClientName); }
	public String getClientName() throws CacheException
	{ return mInternal.getProperty(ii_ClientName,jj_ClientName,0,"ClientName").getString(); }
	public void setClientName(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_ClientName,jj_ClientName,kk_ClientName,0,"ClientName",d);
	}
	public static void checkCollectionValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Collection",ii_Collection,jj_Collection,kk_Collection); }
	/**
	 * Collection is a String property here, not an object reference: it uses 0 and getString,
	 * unlike the object-valued accessors further down.
	 */
	public String getCollection() throws CacheException
	{ return mInternal.getProperty(ii_Collection,jj_Collection,0,"Collection").getString(); }
	public void setCollection(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Collection,jj_Collection,kk_Collection,0,"Collection",d);
	}
	public static void checkCompilerGeneratedValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"CompilerGenerated",ii_CompilerGenerated,jj_CompilerGenerated,kk_CompilerGenerated); }
	public Boolean getCompilerGenerated() throws CacheException
	{ return mInternal.getProperty(ii_CompilerGenerated,jj_CompilerGenerated,0,"CompilerGenerated").getBoolean(); }
	public void setCompilerGenerated(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_CompilerGenerated,jj_CompilerGenerated,kk_CompilerGenerated,0,"CompilerGenerated",d);
	}
	public static void checkDescriptionValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Description",ii_Description,jj_Description,kk_Description); }
	/**
	 * Description uses the same scalar String path as the other text properties.
	 */
	public String getDescription() throws CacheException
	{ return mInternal.getProperty(ii_Description,jj_Description,0,"Description").getString(); }
	public void setDescription(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Description,jj_Description,kk_Description,0,"Description",d);
	}
	public static void checkDirectRefOnGetValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"DirectRefOnGet",ii_DirectRefOnGet,jj_DirectRefOnGet,kk_DirectRefOnGet); }
	public Boolean getDirectRefOnGet() throws CacheException
	{ return mInternal.getProperty(ii_DirectRefOnGet,jj_DirectRefOnGet,0,"DirectRefOnGet").getBoolean(); }
	public void setDirectRefOnGet(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_DirectRefOnGet,jj_DirectRefOnGet,kk_DirectRefOnGet,0,"DirectRefOnGet",d);
	}
	public static void checkDirectRefOnSetValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"DirectRefOnSet",ii_DirectRefOnSet,jj_DirectRefOnSet,kk_DirectRefOnSet); }
	public Boolean getDirectRefOnSet() throws CacheException
	{ return mInternal.getProperty(ii_DirectRefOnSet,jj_DirectRefOnSet,0,"DirectRefOnSet").getBoolean(); }
	public void setDirectRefOnSet(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_DirectRefOnSet,jj_DirectRefOnSet,kk_DirectRefOnSet,0,"DirectRefOnSet",d);
	}
	public static void checkFinalValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Final",ii_Final,jj_Final,kk_Final); }
	public Boolean getFinal() throws CacheException
	{ return mInternal.getProperty(ii_Final,jj_Final,0,"Final").getBoolean(); }
	public void setFinal(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Final,jj_Final,kk_Final,0,"Final",d);
	}
	/**
	 * The Java names carry an extra underscore (ii__Id, get_Id) while the server name sent is
	 * "Id"; keep both sides in step when renaming.
	 */
	public static void check_IdValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Id",ii__Id,jj__Id,kk__Id); }
	/**
	 * Read as an Integer through getInteger, one of only two Integer-typed properties in this
	 * class (with SequenceNumber).
	 */
	public Integer get_Id() throws CacheException
	{ return mInternal.getProperty(ii__Id,jj__Id,0,"Id").getInteger(); }
	public void set_Id(Integer x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii__Id,jj__Id,kk__Id,0,"Id",d);
	}
	public static void checkInheritedIdValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"InheritedId",ii_InheritedId,jj_InheritedId,kk_InheritedId); }
	public Boolean getInheritedId() throws CacheException
	{ return mInternal.getProperty(ii_InheritedId,jj_InheritedId,0,"InheritedId").getBoolean(); }
	public void setInheritedId(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_InheritedId,jj_InheritedId,kk_InheritedId,0,"InheritedId",d);
	}
	public static void checkInitialExpressionValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"InitialExpression",ii_InitialExpression,jj_InitialExpression,kk_InitialExpression); }
	/**
	 * InitialExpression is sent and read as an opaque String; nothing here evaluates it.
	 */
	public String getInitialExpression() throws CacheException
	{ return mInternal.getProperty(ii_InitialExpression,jj_InitialExpression,0,"InitialExpression").getString(); }
	public void setInitialExpression(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_InitialExpression,jj_InitialExpression,kk_InitialExpression,0,"InitialExpression",d);
	}
	public static void checkInverseValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Inverse",ii_Inverse,jj_Inverse,kk_Inverse); }
	public String getInverse() throws CacheException
	{ return mInternal.getProperty(ii_Inverse,jj_Inverse,0,"Inverse").getString(); }
	public void setInverse(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Inverse,jj_Inverse,kk_Inverse,0,"Inverse",d);
	}
	public static void checkKeywordErrorValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"KeywordError",ii_KeywordError,jj_KeywordError,kk_KeywordError); }
	public Boolean getKeywordError() throws CacheException
	{ return mInternal.getProperty(ii_KeywordError,jj_KeywordError,0,"KeywordError").getBoolean(); }
	public void setKeywordError(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_KeywordError,jj_KeywordError,kk_KeywordError,0,"KeywordError",d);
	}
	public static void checkKeywordModifiedValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"KeywordModified",ii_KeywordModified,jj_KeywordModified,kk_KeywordModified); }
	public Boolean getKeywordModified() throws CacheException
	{ return mInternal.getProperty(ii_KeywordModified,jj_KeywordModified,0,"KeywordModified").getBoolean(); }
	public void setKeywordModified(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_KeywordModified,jj_KeywordModified,kk_KeywordModified,0,"KeywordModified",d);
	}
	public static void checkMethodsValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Methods",ii_Methods,jj_Methods,kk_Methods); }
	/**
	 * Object-valued getter: the fourth argument is 1 and the raw CacheObject is read. A null
	 * object gives null; otherwise a new Java proxy is built on each call and cast to
	 * RelationshipObject, which throws ClassCastException if the proxy type differs.
	 */
	public RelationshipObject getMethods() throws CacheException
	{ CacheObject co = mInternal.getProperty(ii_Methods,jj_Methods,1,"Methods").getCacheObject();
	if (co == null) {return null;}
	return (RelationshipObject)co.newJavaInstance();
	}
	/**
	 * The setter also passes 1, so the getter and setter for an object-valued property must agree
	 * on that flag.
	 */
	public void setMethods(RelationshipObject x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Methods,jj_Methods,kk_Methods,1,"Methods",d);
	}
	public static void checkMultiDimensionalValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"MultiDimensional",ii_MultiDimensional,jj_MultiDimensional,kk_MultiDimensional); }
	public Boolean getMultiDimensional() throws CacheException
	{ return mInternal.getProperty(ii_MultiDimensional,jj_MultiDimensional,0,"MultiDimensional").getBoolean(); }
	public void setMultiDimensional(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_MultiDimensional,jj_MultiDimensional,kk_MultiDimensional,0,"MultiDimensional",d);
	}
	public static void checkNameValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Name",ii_Name,jj_Name,kk_Name); }
	/**
	 * Name goes through the scalar String path; the server name "Name" is the key used by both
	 * this getter and setName.
	 */
	public String getName() throws CacheException
	{ return mInternal.getProperty(ii_Name,jj_Name,0,"Name").getString(); }
	public void setName(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Name,jj_Name,kk_Name,0,"Name",d);
	}
	public static void checkNotInheritableValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"NotInheritable",ii_NotInheritable,jj_NotInheritable,kk_NotInheritable); }
	public Boolean getNotInheritable() throws CacheException
	{ return mInternal.getProperty(ii_NotInheritable,jj_NotInheritable,0,"NotInheritable").getBoolean(); }
	public void setNotInheritable(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_NotInheritable,jj_NotInheritable,kk_NotInheritable,0,"NotInheritable",d);
	}
	public static void checkOriginValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Origin",ii_Origin,jj_Origin,kk_Origin); }
	public String getOrigin() throws CacheException
	{ return mInternal.getProperty(ii_Origin,jj_Origin,0,"Origin").getString(); }
	public void setOrigin(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Origin,jj_Origin,kk_Origin,0,"Origin",d);
	}
	public static void checkParametersValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Parameters",ii_Parameters,jj_Parameters,kk_Parameters); }
	/**
	 * Same object-valued pattern as getMethods, but the proxy is cast to ArrayOfDataTypes.
	 */
	public ArrayOfDataTypes getParameters() throws CacheException
	{ CacheObject co = mInternal.getProperty(ii_Parameters,jj_Parameters,1,"Parameters").getCacheObject();
	if (co == null) {return null;}
	return (ArrayOfDataTypes)co.newJavaInstance();
	}
	/**
	 * Passes 1 like the other object-valued setters; the Dataholder wraps the Java proxy object
	 * itself.
	 */
	public void setParameters(ArrayOfDataTypes x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Parameters,jj_Parameters,kk_Parameters,1,"Parameters",d);
	}
	public static void checkPrivateValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Private",ii_Private,jj_Private,kk_Private); }
	public Boolean getPrivate() throws CacheException
	{ return mInternal.getProperty(ii_Private,jj_Private,0,"Private").getBoolean(); }
	public void setPrivate(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Private,jj_Private,kk_Private,0,"Private",d);
	}
	public static void checkReadOnlyValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"ReadOnly",ii_ReadOnly,jj_ReadOnly,kk_ReadOnly); }
	public Boolean getReadOnly() throws CacheException
	{ return mInternal.getProperty(ii_ReadOnly,jj_ReadOnly,0,"ReadOnly").getBoolean(); }
	public void setReadOnly(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_ReadOnly,jj_ReadOnly,kk_ReadOnly,0,"ReadOnly",d);
	}
	public static void checkRelationshipValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Relationship",ii_Relationship,jj_Relationship,kk_Relationship); }
	public Boolean getRelationship() throws CacheException
	{ return mInternal.getProperty(ii_Relationship,jj_Relationship,0,"Relationship").getBoolean(); }
	public void setRelationship(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Relationship,jj_Relationship,kk_Relationship,0,"Relationship",d);
	}
	public static void checkRequiredValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Required",ii_Required,jj_Required,kk_Required); }
	public Boolean getRequired() throws CacheException
	{ return mInternal.getProperty(ii_Required,jj_Required,0,"Required").getBoolean(); }
	public void setRequired(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Required,jj_Required,kk_Required,0,"Required",d);
	}
	public static void checkRuntimeTypeValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"RuntimeType",ii_RuntimeType,jj_RuntimeType,kk_RuntimeType); }
	/**
	 * RuntimeType is a separate String property from Type and has its own triple (32/0/30 versus
	 * 44/0/42).
	 */
	public String getRuntimeType() throws CacheException
	{ return mInternal.getProperty(ii_RuntimeType,jj_RuntimeType,0,"RuntimeType").getString(); }
	public void setRuntimeType(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_RuntimeType,jj_RuntimeType,kk_RuntimeType,0,"RuntimeType",d);
	}
	public static void checkSequenceNumberValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SequenceNumber",ii_SequenceNumber,jj_SequenceNumber,kk_SequenceNumber); }
	/**
	 * Integer-valued like get_Id, read through getInteger.
	 */
	public Integer getSequenceNumber() throws CacheException
	{ return mInternal.getProperty(ii_SequenceNumber,jj_SequenceNumber,0,"SequenceNumber").getInteger(); }
	public void setSequenceNumber(Integer x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SequenceNumber,jj_SequenceNumber,kk_SequenceNumber,0,"SequenceNumber",d);
	}
	public static void checkSqlCollationValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlCollation",ii_SqlCollation,jj_SqlCollation,kk_SqlCollation); }
	public String getSqlCollation() throws CacheException
	{ return mInternal.getProperty(ii_SqlCollation,jj_SqlCollation,0,"SqlCollation").getString(); }
	public void setSqlCollation(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlCollation,jj_SqlCollation,kk_SqlCollation,0,"SqlCollation",d);
	}
	public static void checkSqlColumnNumberValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlColumnNumber",ii_SqlColumnNumber,jj_SqlColumnNumber,kk_SqlColumnNumber); }
	/**
	 * Unlike SequenceNumber, SqlColumnNumber is read through getString and set from a String, so
	 * callers get text, not an Integer.
	 */
	public String getSqlColumnNumber() throws CacheException
	{ return mInternal.getProperty(ii_SqlColumnNumber,jj_SqlColumnNumber,0,"SqlColumnNumber").getString(); }
	public void setSqlColumnNumber(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlColumnNumber,jj_SqlColumnNumber,kk_SqlColumnNumber,0,"SqlColumnNumber",d);
	}
	public static void checkSqlComputeCodeValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlComputeCode",ii_SqlComputeCode,jj_SqlComputeCode,kk_SqlComputeCode); }
	/**
	 * SqlComputeCode is carried as an opaque String; this proxy neither parses nor runs it.
	 */
	public String getSqlComputeCode() throws CacheException
	{ return mInternal.getProperty(ii_SqlComputeCode,jj_SqlComputeCode,0,"SqlComputeCode").getString(); }
	public void setSqlComputeCode(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlComputeCode,jj_SqlComputeCode,kk_SqlComputeCode,0,"SqlComputeCode",d);
	}
	public static void checkSqlComputeOnChangeValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlComputeOnChange",ii_SqlComputeOnChange,jj_SqlComputeOnChange,kk_SqlComputeOnChange); }
	public String getSqlComputeOnChange() throws CacheException
	{ return mInternal.getProperty(ii_SqlComputeOnChange,jj_SqlComputeOnChange,0,"SqlComputeOnChange").getString(); }
	public void setSqlComputeOnChange(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlComputeOnChange,jj_SqlComputeOnChange,kk_SqlComputeOnChange,0,"SqlComputeOnChange",d);
	}
	public static void checkSqlComputedValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlComputed",ii_SqlComputed,jj_SqlComputed,kk_SqlComputed); }
	/**
	 * Boolean, while the related SqlComputeCode and SqlComputeOnChange are Strings.
	 */
	public Boolean getSqlComputed() throws CacheException
	{ return mInternal.getProperty(ii_SqlComputed,jj_SqlComputed,0,"SqlComputed").getBoolean(); }
	public void setSqlComputed(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlComputed,jj_SqlComputed,kk_SqlComputed,0,"SqlComputed",d);
	}
	public static void checkSqlFieldNameValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlFieldName",ii_SqlFieldName,jj_SqlFieldName,kk_SqlFieldName); }
	public String getSqlFieldName() throws CacheException
	{ return mInternal.getProperty(ii_SqlFieldName,jj_SqlFieldName,0,"SqlFieldName").getString(); }
	public void setSqlFieldName(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlFieldName,jj_SqlFieldName,kk_SqlFieldName,0,"SqlFieldName",d);
	}
	public static void checkSqlListDelimiterValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlListDelimiter",ii_SqlListDelimiter,jj_SqlListDelimiter,kk_SqlListDelimiter); }
	/**
	 * The delimiter travels as a String; an empty or multi-character value is passed through
	 * unchanged.
	 */
	public String getSqlListDelimiter() throws CacheException
	{ return mInternal.getProperty(ii_SqlListDelimiter,jj_SqlListDelimiter,0,"SqlListDelimiter").getString(); }
	public void setSqlListDelimiter(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlListDelimiter,jj_SqlListDelimiter,kk_SqlListDelimiter,0,"SqlListDelimiter",d);
	}
	public static void checkSqlListTypeValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"SqlListType",ii_SqlListType,jj_SqlListType,kk_SqlListType); }
	public String getSqlListType() throws CacheException
	{ return mInternal.getProperty(ii_SqlListType,jj_SqlListType,0,"SqlListType").getString(); }
	public void setSqlListType(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_SqlListType,jj_SqlListType,kk_SqlListType,0,"SqlListType",d);
	}
	public static void checkStorableValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Storable",ii_Storable,jj_Storable,kk_Storable); }
	public Boolean getStorable() throws CacheException
	{ return mInternal.getProperty(ii_Storable,jj_Storable,0,"Storable").getBoolean(); }
	public void setStorable(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Storable,jj_Storable,kk_Storable,0,"Storable",d);
	}
	public static void checkTransientValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Transient",ii_Transient,jj_Transient,kk_Transient); }
	public Boolean getTransient() throws CacheException
	{ return mInternal.getProperty(ii_Transient,jj_Transient,0,"Transient").getBoolean(); }
	public void setTransient(Boolean x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Transient,jj_Transient,kk_Transient,0,"Transient",d);
	}
	public static void checkTypeValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"Type",ii_Type,jj_Type,kk_Type); }
	/**
	 * Type is a scalar String, so a class reference is held by name here rather than as a proxy
	 * object.
	 */
	public String getType() throws CacheException
	{ return mInternal.getProperty(ii_Type,jj_Type,0,"Type").getString(); }
	public void setType(String x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_Type,jj_Type,kk_Type,0,"Type",d);
	}
	public static void checkUDLTextsValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"UDLTexts",ii_UDLTexts,jj_UDLTexts,kk_UDLTexts); }
	/**
	 * Object-valued, same pattern as getMethods: null when the server holds no object, else a
	 * fresh RelationshipObject proxy.
	 */
	public RelationshipObject getUDLTexts() throws CacheException
	{ CacheObject co = mInternal.getProperty(ii_UDLTexts,jj_UDLTexts,1,"UDLTexts").getCacheObject();
	if (co == null) {return null;}
	return (RelationshipObject)co.newJavaInstance();
	}
	public void setUDLTexts(RelationshipObject x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_UDLTexts,jj_UDLTexts,kk_UDLTexts,1,"UDLTexts",d);
	}
	public static void checkparentValid(Database db) throws CacheException
	{ checkZobjValid(db,CACHE_CLASS_NAME,"parent",ii_parent,jj_parent,kk_parent); }
	/**
	 * Returns the owning class as a CompiledClass proxy; the lowercase name matches the server
	 * name "parent" and is used as is.
	 */
	public CompiledClass getparent() throws CacheException
	{ CacheObject co = mInternal.getProperty(ii_parent,jj_parent,1,"parent").getCacheObject();
	if (co == null) {return null;}
	return (CompiledClass)co.newJavaInstance();
	}
	/**
	 * Object-valued setter (flag 1) taking a CompiledClass proxy.
	 */
	public void setparent(CompiledClass x) throws CacheException {
	 Dataholder d = new Dataholder(x);
	mInternal.setProperty(ii_parent,jj_parent,kk_parent,1,"parent",d);
	}
	/**
	 * By-reference call protocol: pd holds the arguments, and ps lists the one-based positions of
	 * those passed by reference. Here ps[0] = 1 marks class_name (pd[0]). In the result, rs[0] is
	 * the method's return value and rs[1] the updated class_name, which is written back into the
	 * caller's holder.
	 */
	public static Boolean sys_BMEBuilt(Database db,StringHolder class_name) throws CacheException
	{
		Dataholder[] pd=new Dataholder[1];
		int[] ps=new int[1];
		// By-reference arguments are built with Dataholder.create from the holder's current value;
		// by-value arguments elsewhere use new Dataholder.
		pd[0]= Dataholder.create(class_name.value);
		ps[0]= 1;
		// This runClassMethod overload takes the ps array; the by-value calls below use a form
		// without it.
		Dataholder[] rs = db.runClassMethod(CACHE_CLASS_NAME,"%BMEBuilt",ps,pd,0);
		// Overwrites the caller's holder before the return value is read, so the holder changes
		// even though the result is returned separately.
		class_name.set(rs[1].getString());
		Boolean ret = rs[0].getBoolean();
		return ret;
	}
	/**
	 * Status-returning pattern: an empty argument array for the no-argument form, and the single
	 * result goes to db.parseStatus instead of being returned.
	 */
	public static void sys_BuildIndices(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",pd ,0)); }
	/**
	 * Same server method with the index list as the only argument; the overload chosen decides how
	 * many arguments the server sees.
	 */
	public static void sys_BuildIndices(Database db,SList index_list) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(index_list); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",pd ,0)); }
	/**
	 * Same shape as sys_BuildIndices: no arguments, result passed to parseStatus.
	 */
	public static void sys_CheckUnique(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",pd ,0)); }
	public static void sys_CheckUnique(Database db,SList index_list) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(index_list); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",pd ,0)); }
	/**
	 * Value-returning pattern: the result is converted with getString and returned directly, with
	 * no parseStatus step.
	 */
	public static String sys_ClassName(Database db,Boolean fullname) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(fullname); return  db.runClassMethod(CACHE_CLASS_NAME,"%ClassName",pd ,0).getString(); }
	/**
	 * Server-side delete with no arguments; the one- and two-argument forms below add the Oid and
	 * then concurrency.
	 */
	public static void sys_Delete(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",pd ,0)); }
	public static void sys_Delete(Database db,Oid oid) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(oid); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",pd ,0)); }
	/**
	 * The Oid and concurrency go as by-value arguments in that order.
	 */
	public static void sys_Delete(Database db,Oid oid,
		Integer concurrency) throws CacheException
	{ Dataholder[] pd=new Dataholder[2]; pd[0]= new Dataholder(oid);pd[1]= new Dataholder(concurrency); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",pd ,0)); }
	/**
	 * Worked layout: pd[0] is concurrency (by value), pd[1] fail_count and pd[2] fail_ltbl (both
	 * by reference), so ps = {2, 3}. The result array is then rs[0] status, rs[1] fail_count,
	 * rs[2] fail_ltbl.
	 */
	public static void sys_DeleteExtent(Database db,
		Integer concurrency,StringHolder fail_count,
		StringHolder fail_ltbl) throws CacheException
	{
		Dataholder pd[] = new Dataholder[3];
		int[] ps=new int[2];
		pd[0]= new Dataholder(concurrency);pd[1]= Dataholder.create(fail_count.value);
		// ps entries are one-based: fail_count sits at pd[1], so position 2; fail_ltbl at pd[2],
		// so position 3. concurrency is not listed, so nothing comes back for it.
		ps[0]= 2;pd[2]= Dataholder.create(fail_ltbl.value);
		ps[1]= 3;
		Dataholder [] rs= db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",ps,pd,0);
		// Both holders are filled from rs before the status is examined, so a caller still sees
		// fail_count and fail_ltbl if parseStatus throws.
		fail_count.set(rs[1].getString());
		fail_ltbl.set(rs[2].getString());
		db.parseStatus(rs[0]);
	}
	/**
	 * Deletes through a server method call with a String id, a different route from the static
	 * delete methods, which go through SysDatabase.deleteObject with an Id.
	 */
	public static void sys_DeleteId(Database db,String id) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(id); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",pd ,0)); }
	public static void sys_DeleteId(Database db,String id,
		Integer concurrency) throws CacheException
	{ Dataholder[] pd=new Dataholder[2]; pd[0]= new Dataholder(id);pd[1]= new Dataholder(concurrency); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",pd ,0)); }
	/**
	 * Returns the server's answer as a Boolean; compare exists(db, oid), which goes through the
	 * inherited check instead.
	 */
	public static Boolean sys_Exists(Database db,Oid oid) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(oid); return  db.runClassMethod(CACHE_CLASS_NAME,"%Exists",pd ,0).getBoolean(); }
	/**
	 * String-id counterpart of sys_Exists, also a server method call.
	 */
	public static Boolean sys_ExistsId(Database db,String id) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(id); return  db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",pd ,0).getBoolean(); }
	/**
	 * Returns the server result converted with getInteger, not a Boolean.
	 */
	public static Integer sys_Extends(Database db,
		String classname) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(classname); return  db.runClassMethod(CACHE_CLASS_NAME,"%Extends",pd ,0).getInteger(); }
	/**
	 * No-argument form; the one-argument overload below sends param_name as the only argument.
	 */
	public static String sys_GetParameter(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; return  db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",pd ,0).getString(); }
	public static String sys_GetParameter(Database db,
		String param_name) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(param_name); return  db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",pd ,0).getString(); }
	/**
	 * Same shape as sys_Extends: one class name in, an Integer out through getInteger.
	 */
	public static Integer sys_IsA(Database db,
		String classname) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(classname); return  db.runClassMethod(CACHE_CLASS_NAME,"%IsA",pd ,0).getInteger(); }
	/**
	 * No-argument status call; the result goes to parseStatus.
	 */
	public static void sys_KillExtent(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",pd ,0)); }
	/**
	 * No arguments, String result returned directly.
	 */
	public static String sys_PackageName(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; return  db.runClassMethod(CACHE_CLASS_NAME,"%PackageName",pd ,0).getString(); }
	/**
	 * PurgeIndices follows the same overload pattern as BuildIndices: with no list, or with the
	 * index list as the single argument.
	 */
	public static void sys_PurgeIndices(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",pd ,0)); }
	public static void sys_PurgeIndices(Database db,
		SList index_list) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(index_list); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",pd ,0)); }
	/**
	 * SortBegin and SortEnd each come in three arities; each overload sends only the arguments it
	 * receives.
	 */
	public static void sys_SortBegin(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",pd ,0)); }
	public static void sys_SortBegin(Database db,SList index_list) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(index_list); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",pd ,0)); }
	/**
	 * Two by-value arguments in order: index list, then count.
	 */
	public static void sys_SortBegin(Database db,SList index_list,
		Integer count) throws CacheException
	{ Dataholder[] pd=new Dataholder[2]; pd[0]= new Dataholder(index_list);pd[1]= new Dataholder(count); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",pd ,0)); }
	/**
	 * No-argument form of SortEnd, parallel to the no-argument SortBegin.
	 */
	public static void sys_SortEnd(Database db) throws CacheException
	{ Dataholder[] pd=new Dataholder[0]; db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",pd ,0)); }
	public static void sys_SortEnd(Database db,SList index_list) throws CacheException
	{ Dataholder[] pd=new Dataholder[1]; pd[0]= new Dataholder(index_list); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",pd ,0)); }
	/**
	 * The second argument is percentcomplete, sent by value after the index list.
	 */
	public static void sys_SortEnd(Database db,SList index_list,
		Integer percentcomplete) throws CacheException
	{ Dataholder[] pd=new Dataholder[2]; pd[0]= new Dataholder(index_list);pd[1]= new Dataholder(percentcomplete); db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",pd ,0)); }
	/**
	 * The query name is its own literal, not built from CACHE_CLASS_NAME; the two numeric
	 * arguments are passed to CacheQuery as given.
	 */
	public static CacheQuery query_Extent(Database db) throws CacheException{
		 return new CacheQuery(db,"%Dictionary.CompiledProperty_Extent",0,0); }
	/**
	 * Same construction as query_Extent with the _Summary name and different numeric arguments.
	 */
	public static CacheQuery query_Summary(Database db) throws CacheException{
		 return new CacheQuery(db,"%Dictionary.CompiledProperty_Summary",1,2); }
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so the two whole-class check methods that call it need not declare it.
	 */
	static Class class$(String className) {
		try {
			// Class.forName with one argument loads through the class loader that defined this
			// class.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage());}
	}
}
