/*
 * Lets Java code work with server-side %Dictionary.ProjectionDefinition objects through the object
 * binding. Each instance wraps a CacheObject held in the inherited mInternal field, and its
 * getters and setters reach properties by passing fixed index constants plus the property name to
 * getProperty and setProperty. Static helpers cast the Database to SysDatabase to open, delete or
 * test objects by Id or Oid, and the sys_ methods pack their arguments into Dataholder arrays and
 * invoke a server class method by name. The check methods share a lazily loaded Class reference,
 * and the two query factories build CacheQuery objects for named class queries.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.ArrayOfDataTypes;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SList;
import com.selberix.objects.StringHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * This class is the Java proxy class for the Caché class %Dictionary.ProjectionDefinition.
 * 
 */
public class ProjectionDefinition extends Persistent {
	
	/** Java proxy class constructor, used internally by the Cache Java Binding. */
	public ProjectionDefinition(CacheObject object) throws CacheException {
		// Wraps an object the binding already holds, so no new server object is created here.
		super(object);
	}
	
	/** Creates a new instance of ProjectionDefinition in the specified Cache database. */
	public ProjectionDefinition(Database db) throws CacheException {
		// Asks the database for a fresh server object of CACHE_CLASS_NAME; db must be a
		// SysDatabase or the cast throws ClassCastException.
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}
	
	public static RegisteredObject _open(Database db, Id id) throws CacheException {
		// The Id is sent in its toString form, and newJavaInstance builds the Java proxy, which is
		// returned as a RegisteredObject for the caller to downcast.
		return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
	}
	
	public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
		// Same as the Id overload, but the concurrency value is passed unchanged to
		// openCacheObject.
		return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
	}
	
	public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
		// Opens by the Oid's raw data instead of a string id, so either kind of identifier reaches
		// the same openCacheObject call.
		return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
	}
	
	public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
		return (RegisteredObject) ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
	}
	
	/**
	 * Deletes through SysDatabase directly rather than through a server class method call like
	 * sys_DeleteId.
	 */
	public static void delete(Database db, Id id) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
	}
	
	public static void delete(Database db, Id id, int concurrency) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	}
	
	/**
	 * Only forwards to delete, so both names behave identically.
	 */
	public static void _deleteId(Database db, Id id) throws CacheException {
		delete(db, id);
	}
	
	public static void _deleteId(Database db, Id id, int concurrency) throws CacheException {
		delete(db, id, concurrency);
	}
	
	public static boolean exists(Database db, Id id) throws CacheException {
		return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
	}
	
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		// Boxes the primitive result of exists so callers that expect an object type get a
		// Boolean.
		return new Boolean(exists(db, id));
	}
	
	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}
	
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}
	
	public static void checkAllFieldsValid(Database db) throws CacheException {
		// The first call loads this class by name and stores it in projectionDefinitionClass
		// inside the conditional expression; later calls reuse the stored Class.
		Persistent.checkAllFieldsValid(db, CACHE_CLASS_NAME, projectionDefinitionClass == null ? projectionDefinitionClass = loadClass("com.selberix.classes.Dictionary.ProjectionDefinition") : projectionDefinitionClass); 
	}
	
	public static boolean exists(Database db, Oid oid) throws CacheException {
		// Delegates to the inherited Oid-based exists, supplying this class's server name.
		return exists(db, oid, CACHE_CLASS_NAME); 
	}
	
	public static void checkAllMethods(Database db) throws CacheException {
		// Uses the same lazy Class lookup as checkAllFieldsValid, so whichever check runs first
		// fills the shared field.
		Persistent.checkAllMethods(db, CACHE_CLASS_NAME, projectionDefinitionClass == null ? projectionDefinitionClass = loadClass("com.selberix.classes.Dictionary.ProjectionDefinition") : projectionDefinitionClass); 
	}
	
	public static void checkDescriptionValid(Database db) throws CacheException {
		// Passes the property name with all three Description indices, the same ones the getter
		// and setter use.
		Persistent.checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description); 
	}
	
	public String getDescription() throws CacheException {
		// Getters pass only the ii and jj indices plus a flag; the flag is 0 for the plain values
		// in this class and 1 for the object-valued Parameters and parent.
		return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
	}
	
	public void setDescription(String value) throws CacheException {
		Dataholder value_ = new Dataholder(value);
		// Setters additionally pass the kk index; the value is wrapped in a Dataholder before it
		// is sent.
		mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", value_); 
	}
	
	public static void checkNameValid(Database db) throws CacheException {
		Persistent.checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name); 
	}
	
	public String getName() throws CacheException {
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
	}
	
	public void setName(String value) throws CacheException {
		Dataholder value_ = new Dataholder(value);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", value_); 
	}
	
	public static void checkParametersValid(Database db) throws CacheException {
		Persistent.checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", ii_Parameters, jj_Parameters, kk_Parameters); 
	}
	
	/**
	 * Returns null when the property holds no object; otherwise the wrapped CacheObject is turned
	 * into its Java proxy and cast to ArrayOfDataTypes.
	 */
	public ArrayOfDataTypes getParameters() throws CacheException {
		CacheObject obj = mInternal.getProperty(ii_Parameters, jj_Parameters, 1, "Parameters").getCacheObject();
		if (obj == null) return null;
		return (ArrayOfDataTypes) obj.newJavaInstance();
	}
	
	public void setParameters(ArrayOfDataTypes value) throws CacheException {
		Dataholder value_ = new Dataholder(value);
		// Uses flag 1 like getParameters, matching the object-valued path.
		mInternal.setProperty(ii_Parameters, jj_Parameters, kk_Parameters, 1, "Parameters", value_); 
	}
	
	public static void checkSequenceNumberValid(Database db) throws CacheException {
		Persistent.checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber); 
	}
	
	public Integer getSequenceNumber() throws CacheException {
		// Read through getInteger, so the Java type is Integer rather than String.
		return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
	}
	
	public void setSequenceNumber(Integer value) throws CacheException {
		Dataholder value_ = new Dataholder(value);
		mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", value_); 
	}
	
	public static void checkTypeValid(Database db) throws CacheException {
		Persistent.checkZobjValid(db, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type); 
	}
	
	public String getType() throws CacheException {
		return mInternal.getProperty(ii_Type, jj_Type, 0, "Type").getString();
	}
	
	public void setType(String value) throws CacheException {
		Dataholder value_ = new Dataholder(value);
		mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", value_); 
	}
	
	public static void checkparentValid(Database db) throws CacheException {
		Persistent.checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent); 
	}
	
	/**
	 * Follows the same null check and proxy conversion as getParameters, cast to ClassDefinition
	 * instead.
	 */
	public ClassDefinition getparent() throws CacheException {
		CacheObject obj = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
		if (obj == null) return null;
		return (ClassDefinition) obj.newJavaInstance();
	}
	
	public void setparent(ClassDefinition value) throws CacheException {
		Dataholder value_ = new Dataholder(value);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", value_); 
	}
	
	public static void sys_BuildIndices(Database db) throws CacheException {
		// An empty argument array sends the call with no arguments; the result is handed to
		// parseStatus instead of being returned.
		Dataholder inParams__[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",inParams__, 0));
	}
	
	public static void sys_BuildIndices(Database db, SList indicesList) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		// The index list becomes the single positional argument.
		inParams__[0] = new Dataholder(indicesList);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",inParams__, 0));
	}
	
	public static void sys_CheckUnique(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",inParams__, 0));
	}
	
	public static void sys_CheckUnique(Database db, SList indicesList) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(indicesList);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",inParams__, 0));
	}
	
	public static String sys_ClassName(Database db, Boolean fullName) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(fullName);                              
		// Returns the server result as a string directly, without passing it through parseStatus.
		return db.runClassMethod(CACHE_CLASS_NAME,"%ClassName",inParams__, 0).getString();
	}
	
	public static void sys_Delete(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",inParams__, 0));
	}
	
	public static void sys_Delete(Database db, Oid id) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		// Deletes by Oid through a server class method, unlike the static delete methods, which go
		// through SysDatabase.
		inParams__[0] = new Dataholder(id);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",inParams__, 0));
	}
	
	public static void sys_Delete(Database db, Oid id, Integer concurrency) throws CacheException {
		Dataholder inParams__[] = new Dataholder[2];
		inParams__[0] = new Dataholder(id);                              
		// Arguments go by position: Oid first, concurrency second.
		inParams__[1] = new Dataholder(concurrency);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",inParams__, 0));
	}
	
	public static void sys_DeleteExtent(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		int outPos__[] = new int[0];
		// This overload of runClassMethod returns an array whose element 0 carries the status;
		// with an empty outPos__ no output arguments come back.
		Dataholder results__[] = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outPos__,inParams__, 0); 
		db.parseStatus(results__[0]);
	}
	
	public static void sys_DeleteExtent(Database db, Integer concurrency) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		int outPos__[] = new int[0];
		inParams__[0] = new Dataholder(concurrency);                              
		Dataholder results__[] = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outPos__,inParams__, 0); 
		db.parseStatus(results__[0]);
	}
	
	public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder oid) throws CacheException {
		Dataholder inParams__[] = new Dataholder[2];
		int outPos__[] = new int[1];
		inParams__[0] = new Dataholder(concurrency);                              
		inParams__[1] = Dataholder.create(oid.value);                              
		// Output positions are 1-based over inParams__: oid sits at index 1, so its position is 2,
		// and its returned value lands in results__[1].
		outPos__[0] = 2;
		Dataholder results__[] = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outPos__,inParams__, 0); 
		db.parseStatus(results__[0]);
		// Runs after parseStatus, so if parseStatus throws, the holder keeps its old value.
		oid.set(results__[1].getString());
	}
	
	public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder oid, StringHolder bigOid) throws CacheException {
		Dataholder inParams__[] = new Dataholder[3];
		int outPos__[] = new int[2];
		inParams__[0] = new Dataholder(concurrency);                              
		inParams__[1] = Dataholder.create(oid.value);                              
		outPos__[0] = 2;
		inParams__[2] = Dataholder.create(bigOid.value);                              
		// With both holders by reference, positions 2 and 3 map to results__[1] and results__[2]
		// in that order; for example concurrency, oid and bigOid sit at positions 1, 2 and 3.
		outPos__[1] = 3;
		Dataholder results__[] = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",outPos__,inParams__, 0); 
		db.parseStatus(results__[0]);
		oid.set(results__[1].getString());
		// Both holders are refreshed only after the status has been parsed.
		bigOid.set(results__[2].getString());
	}
	
	public static void sys_DeleteId(Database db, String id) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(id);                              
		// Takes a string id, unlike the static _deleteId, which takes an Id and goes through
		// SysDatabase.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",inParams__, 0));
	}
	
	public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
		Dataholder inParams__[] = new Dataholder[2];
		inParams__[0] = new Dataholder(id);                              
		inParams__[1] = new Dataholder(concurrency);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",inParams__, 0));
	}
	
	public static Boolean sys_Exists(Database db, Oid id) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(id);                              
		// The result is read as a Boolean and is not parsed as a status.
		return db.runClassMethod(CACHE_CLASS_NAME,"%Exists",inParams__, 0).getBoolean();
	}
	
	public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(id);                              
		// String-id counterpart of sys_Exists, which takes an Oid.
		return db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",inParams__, 0).getBoolean();
	}
	
	public static String sys_GetParameter(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		// With no argument the call is sent with an empty parameter list; the overload below
		// supplies the parameter name.
		return db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",inParams__, 0).getString();
	}
	
	public static String sys_GetParameter(Database db, String paramName) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(paramName);                              
		return db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",inParams__, 0).getString();
	}
	
	public static Integer sys_IsA(Database db, String fullName) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(fullName);                              
		// Result is read as an Integer rather than a Boolean.
		return db.runClassMethod(CACHE_CLASS_NAME,"%IsA",inParams__, 0).getInteger();
	}
	
	public static void sys_KillExtent(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		// Status is parsed like the other extent and index calls.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",inParams__, 0));
	}
	
	public static String sys_PackageName(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		// Returns the server string directly.
		return db.runClassMethod(CACHE_CLASS_NAME,"%PackageName",inParams__, 0).getString();
	}
	
	public static void sys_PurgeIndices(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",inParams__, 0));
	}
	
	public static void sys_PurgeIndices(Database db, SList indicesList) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(indicesList);                              
		// Passes the index list as the only argument, like the matching sys_BuildIndices overload.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",inParams__, 0));
	}
	
	public static void sys_SortBegin(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",inParams__, 0));
	}
	
	public static void sys_SortBegin(Database db, SList indexList) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(indexList);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",inParams__, 0));
	}
	
	public static void sys_SortBegin(Database db, SList indexList, Integer flags) throws CacheException {
		Dataholder inParams__[] = new Dataholder[2];
		inParams__[0] = new Dataholder(indexList);                              
		// flags is sent as the second positional argument after the index list.
		inParams__[1] = new Dataholder(flags);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",inParams__, 0));
	}
	
	public static void sys_SortEnd(Database db) throws CacheException {
		Dataholder inParams__[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",inParams__, 0));
	}
	
	public static void sys_SortEnd(Database db, SList indexList) throws CacheException {
		Dataholder inParams__[] = new Dataholder[1];
		inParams__[0] = new Dataholder(indexList);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",inParams__, 0));
	}
	
	public static void sys_SortEnd(Database db, SList indexList, Integer commit) throws CacheException {
		Dataholder inParams__[] = new Dataholder[2];
		inParams__[0] = new Dataholder(indexList);                              
		// commit is sent as the second positional argument after the index list.
		inParams__[1] = new Dataholder(commit);                              
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",inParams__, 0));
	}
	
	public static CacheQuery query_Extent(Database db) throws CacheException {
		// The query name is the server class name joined to the query name with an underscore; the
		// two integers are passed to CacheQuery unchanged.
		return new CacheQuery(db,"%Dictionary.ProjectionDefinition_Extent", 0, 0);
	}
	
	public static CacheQuery query_Summary(Database db) throws CacheException {
		// Same naming pattern as query_Extent, with a different pair of integers.
		return new CacheQuery(db,"%Dictionary.ProjectionDefinition_Summary", 1, 2);
	}
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the check
	 * methods need not declare it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException cne) {
			throw new NoClassDefFoundError(cne.getMessage());
		}
	}
	/**
	 * Every static call, query name and the new-object constructor depend on this server class
	 * name.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.ProjectionDefinition";
	/**
	 * Each property has an ii, jj and kk index; getters use ii and jj, while setters and check
	 * methods use all three, so changing one value here changes every access to that property.
	 */
	private static int ii_Description = 3;
	/**
	 * The jj index is 0 for all six properties in this class.
	 */
	private static int jj_Description = 0;
	private static int kk_Description = 3;
	private static int ii_Name = 4;
	private static int jj_Name = 0;
	private static int kk_Name = 4;
	/**
	 * Parameters' ii and kk differ by one, 6 and 5, as do those of SequenceNumber, Type and
	 * parent.
	 */
	private static int ii_Parameters = 6;
	private static int jj_Parameters = 0;
	private static int kk_Parameters = 5;
	private static int ii_SequenceNumber = 7;
	private static int jj_SequenceNumber = 0;
	private static int kk_SequenceNumber = 6;
	private static int ii_Type = 8;
	private static int jj_Type = 0;
	private static int kk_Type = 7;
	/**
	 * parent has the largest ii value in this class, 10, against kk 8.
	 */
	private static int ii_parent = 10;
	private static int jj_parent = 0;
	private static int kk_parent = 8;
	/**
	 * Null until the first checkAllFieldsValid or checkAllMethods call stores the loaded Class,
	 * which both then reuse.
	 */
	static Class projectionDefinitionClass;
}
