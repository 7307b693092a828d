/*
 * Maps one server-side persistent class, named by CACHE_CLASS_NAME, onto a Java object whose
 * property reads and writes go through the wrapped server object held in the inherited mInternal
 * field. Static helpers open, delete and test instances by calling the SysDatabase the caller's
 * Database is cast to, while the sys_ methods invoke server class methods by name through
 * runClassMethod with their arguments boxed in Dataholder arrays. Methods whose server counterpart
 * returns a status hand the result to parseStatus, and by-reference arguments are listed by
 * position in an index array and copied back from the returned array.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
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

public class CompiledStorageSQLMapRowIdSpec extends Persistent {

	/**
	 * Every constructor, open, delete, exists, check and sys_ call names the server class through
	 * this value; query_Extent instead spells the same name in its own literal with an added
	 * suffix, so a rename has to change both places.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageSQLMapRowIdSpec";

	//property locations
	private static int ii_Expression = 3;
	private static int jj_Expression = 0;
	private static int kk_Expression = 3;
	private static int ii__Field = 4;
	private static int jj__Field = 0;
	private static int kk__Field = 4;
	private static int ii_KeywordError = 5;
	private static int jj_KeywordError = 0;
	private static int kk_KeywordError = 5;
	private static int ii_KeywordModified = 6;
	private static int jj_KeywordModified = 0;
	private static int kk_KeywordModified = 6;
	private static int ii_Name = 7;
	private static int jj_Name = 0;
	private static int kk_Name = 7;
	/**
	 * For parent the ii and kk values differ (9 and 8), unlike every other property here where
	 * they match, so each of the three numbers must be kept as it stands when editing these
	 * locations.
	 */
	private static int ii_parent = 9;
	private static int jj_parent = 0;
	private static int kk_parent = 8;

	/**
	 * Filled on first use by checkAllFieldsValid or checkAllMethods and reused afterwards, so
	 * Class.forName runs only while this is still null.
	 */
	static Class compiledStorageSQLMapRowIdSpecClass;

	/**
	 * Wraps an already existing server object, for example one produced by newJavaInstance in the
	 * _open methods.
	 */
	public CompiledStorageSQLMapRowIdSpec(CacheObject obj) throws CacheException{
		super(obj);
	}

	/**
	 * Creates a fresh server object of this class; db must really be a SysDatabase, otherwise the
	 * cast throws ClassCastException before anything reaches the server.
	 */
	public CompiledStorageSQLMapRowIdSpec(Database db ) throws CacheException{
		super(((SysDatabase)(db)).newCacheObject(CACHE_CLASS_NAME));
	}

	//open instance
	public static RegisteredObject _open(Database db, Id id) throws CacheException {
          // Opens the stored instance by the string form of the id and converts the server object
          // back to a Java wrapper with newJavaInstance, so the caller must cast the returned
          // RegisteredObject to this class.
          return (RegisteredObject)((SysDatabase)(db)).openCacheObject(CACHE_CLASS_NAME,id.toString()).newJavaInstance();
	}

	/**
	 * Same as the plain open, but the concurrency value is handed to openCacheObject unchanged.
	 */
	public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
          return (RegisteredObject)((SysDatabase)(db)).openCacheObject(CACHE_CLASS_NAME,id.toString(), concurrency).newJavaInstance();
	}

	/**
	 * The Oid variants pass the Oid's raw data rather than a string id.
	 */
	public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
          return (RegisteredObject)((SysDatabase)(db)).openCacheObject(CACHE_CLASS_NAME,oid.getData()).newJavaInstance();
	}

	public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
          return (RegisteredObject)((SysDatabase)(db)).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
	}

	//delete instance
	public static void delete(Database db, Id id) throws CacheException	{
		((SysDatabase)(db)).deleteObject(CACHE_CLASS_NAME, id);
	}

	public static void delete(Database db, Id id,  int concurrency) throws CacheException	{
		((SysDatabase)(db)).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	}

	/**
	 * Underscore-prefixed alias that only forwards to delete with the same arguments.
	 */
	public static void _deleteId(Database db, Id id) throws CacheException	{
		delete(db,id);
	}

	public static void _deleteId(Database db, Id id,  int concurrency) throws CacheException	{
		delete(db,id, concurrency);
	}

	//exists instance
	public static boolean exists(Database db, Id id) throws CacheException	{
		return ((SysDatabase)(db)).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Boxes the primitive result of exists, so it never returns null.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException	{
		return new Boolean(exists(db,id));
	}

	public static String getCacheClassName(){
		return CACHE_CLASS_NAME;
	}

	public CacheClass getCacheClass() throws CacheException{
		return mInternal.getCacheClass();
	}

 public static void checkAllFieldsValid(Database db) throws CacheException {
	 // The conditional both assigns and yields the cached Class, so the reflective lookup happens
	 // at most once per non-null result.
	 checkAllFieldsValid(db, CACHE_CLASS_NAME, compiledStorageSQLMapRowIdSpecClass==null?(compiledStorageSQLMapRowIdSpecClass = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapRowIdSpec")):compiledStorageSQLMapRowIdSpecClass);
  }

  public static boolean exists(Database db, Oid oid) throws CacheException {
    // Delegates to the inherited three-argument exists, which is given the server class name to
    // check the Oid against.
    return exists(db, oid, CACHE_CLASS_NAME);
  }

	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, compiledStorageSQLMapRowIdSpecClass==null?(compiledStorageSQLMapRowIdSpecClass = classForName("com.selberix.classes.Dictionary.CompiledStorageSQLMapRowIdSpec")):compiledStorageSQLMapRowIdSpecClass);
	}

	public static void checkExpressionValid(Database db) throws CacheException {
		// Each check method passes the property name together with its ii, jj and kk triple, so
		// these calls must use the same numbers as the matching getter and setter.
		checkZobjValid(db, CACHE_CLASS_NAME, "Expression", ii_Expression, jj_Expression, kk_Expression);
	}

	public String getExpression() throws CacheException {
		// Getters pass only ii and jj with a 0 flag; the flag is 0 for every scalar property and 1
		// only for the object-valued parent.
		return mInternal.getProperty(ii_Expression, jj_Expression, 0, "Expression").getString();
	}

	public void setExpression(String value) throws CacheException {
		Dataholder oArg = new Dataholder(value);
		// Setters additionally pass kk, so a wrong kk affects writes while reads still look
		// correct.
		mInternal.setProperty(ii_Expression, jj_Expression, kk_Expression, 0, "Expression", oArg);
	}

	public static void check_FieldValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Field", ii__Field, jj__Field, kk__Field);
	}

	public String get_Field() throws CacheException {
		return mInternal.getProperty(ii__Field, jj__Field, 0, "Field").getString();
	}

	public void set_Field(String value) throws CacheException {
		Dataholder oArg = new Dataholder(value);
		mInternal.setProperty(ii__Field, jj__Field, kk__Field, 0, "Field", oArg);
	}

	public static void checkKeywordErrorValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
	}

	public Boolean getKeywordError() throws CacheException {
		return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
	}

	public void setKeywordError(Boolean value) throws CacheException {
		Dataholder oArg = new Dataholder(value);
		mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", oArg);
	}

	public static void checkKeywordModifiedValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
	}

	public Boolean getKeywordModified() throws CacheException {
		return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
	}

	public void setKeywordModified(Boolean value) throws CacheException {
		Dataholder oArg = new Dataholder(value);
		mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", oArg);
	}

	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	/**
	 * Name is read and written as an Integer, not a String, so callers must supply a number.
	 */
	public Integer getName() throws CacheException {
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getInteger();
	}

	public void setName(Integer value) throws CacheException {
		Dataholder oArg = new Dataholder(value);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", oArg);
	}

	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	public CompiledStorageSQLMap getparent() throws CacheException {
		// Flag 1 makes the value come back as a server object reference rather than a scalar, and
		// the null check lets an unset parent return null instead of failing in newJavaInstance.
		CacheObject _cachevar = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
		if ( _cachevar == null) return null;
		return (CompiledStorageSQLMap)_cachevar.newJavaInstance();
	}

	public void setparent(CompiledStorageSQLMap value) throws CacheException {
		Dataholder oArg = new Dataholder(value);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", oArg);
	}

	//====================================================
	//class methods not related to any specific property

	// the holder is passed by reference and updated from the server's output
	public static Boolean sys_BMEBuilt(Database db, StringHolder holder ) throws CacheException {
		// The array of one element marks argument position 1 as by-reference, so the server's
		// output for that slot comes back in oRet[1] while oRet[0] carries the return value.
		Dataholder[] oArgs = new Dataholder[1];
		int[] oIndex= new int[1];
		oArgs[0] = Dataholder.create(holder.value);
		oIndex[0] = 1;
		Dataholder[] oRet = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", oIndex, oArgs, 0);
		// The holder is updated before the Boolean is returned; with holder.value null the call
		// still sends whatever Dataholder.create makes of null.
		holder.set(oRet[1].getString());
		return oRet[0].getBoolean();
	}

	public static void sys_BuildIndices(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		// parseStatus turns a failing server status into a CacheException, so these void wrappers
		// report errors only by throwing.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices", oArgs, 0));
	}

	public static void sys_BuildIndices(Database db, SList indices ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", oArgs, 0));
	}

	public static void sys_CheckUnique(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique", oArgs, 0));
	}

	public static void sys_CheckUnique(Database db, SList indices ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", oArgs, 0));
	}

	public static String sys_ClassName(Database db, Boolean qualified ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(qualified);
		// The server result is returned directly without parseStatus, so an error status here
		// would surface as a string rather than as an exception.
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", oArgs, 0);
		return oRet.getString();
	}

	//====================================================
	// common methods

	public static void sys_Delete(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete", oArgs, 0));
	}

	public static void sys_Delete(Database db, Oid id ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(id);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", oArgs, 0));
	}

	public static void sys_Delete(Database db, Oid id, Integer concurrency ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[2];
		oArgs[0] = new Dataholder(id);
		oArgs[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", oArgs, 0));
	}

	// count and full are passed by reference and updated from the server's output
	public static void sys_DeleteExtent(Database db, Integer initValue, StringHolder count, StringHolder full ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[3];
		// Positions 2 and 3 are marked by-reference while initValue at position 1 is passed by
		// value, so oRet holds the status at index 0 and the two outputs at indices 1 and 2 in
		// that order.
		int[] oIndex= new int[2];
		oArgs[0] = new Dataholder(initValue);
		oArgs[1] = Dataholder.create(count.value);
		oIndex[0] = 2;
		oArgs[2] = Dataholder.create(full.value);
		oIndex[1] = 3;
		Dataholder[] oRet = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", oIndex, oArgs, 0);
		// Both holders are written back before the status is parsed, so count and full still
		// reflect the server's output even when parseStatus then throws.
		count.set(oRet[1].getString());
		full.set(oRet[2].getString());
		db.parseStatus(oRet[0]);
	}

	public static void sys_DeleteId(Database db, String id ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(id);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", oArgs, 0));
	}

	public static void sys_DeleteId(Database db, String id, Integer concurrency ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[2];
		oArgs[0] = new Dataholder(id);
		oArgs[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", oArgs, 0));
	}

	/**
	 * Unlike exists, this asks the server's own %Exists method and returns its Boolean result
	 * without going through SysDatabase.
	 */
	public static Boolean sys_Exists(Database db, Oid id ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(id);
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%Exists", oArgs, 0);
		return oRet.getBoolean();
	}

	public static Boolean sys_ExistsId(Database db, String id ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(id);
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", oArgs, 0);
		return oRet.getBoolean();
	}

	public static Integer sys_Extends(Database db, String classname ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(classname);
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%Extends", oArgs, 0);
		// The server answer is read as an Integer, so callers test it numerically rather than as a
		// Boolean.
		return oRet.getInteger();
	}

	public static String sys_GetParameter(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", oArgs, 0);
		return oRet.getString();
	}

	public static String sys_GetParameter(Database db, String parameterName ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(parameterName);
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", oArgs, 0);
		return oRet.getString();
	}

	public static Integer sys_IsA(Database db, String comparison ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(comparison);
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", oArgs, 0);
		return oRet.getInteger();
	}

	public static void sys_KillExtent(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent", oArgs, 0));
	}

	public static String sys_PackageName(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		Dataholder oRet = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", oArgs, 0);
		return oRet.getString();
	}

	public static void sys_PurgeIndices(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices", oArgs, 0));
	}

	public static void sys_PurgeIndices(Database db, SList indices ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", oArgs, 0));
	}

	public static void sys_SortBegin(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		// The sort methods come in overloads with zero, one or two arguments that map one to one
		// onto the server call's leading arguments.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin", oArgs, 0));
	}

	public static void sys_SortBegin(Database db, SList indices ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", oArgs, 0));
	}

	public static void sys_SortBegin(Database db, SList indices, Integer namespace ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[2];
		oArgs[0] = new Dataholder(indices);
		oArgs[1] = new Dataholder(namespace);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", oArgs, 0));
	}

	public static void sys_SortEnd(Database db ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd", oArgs, 0));
	}

	public static void sys_SortEnd(Database db, SList indices ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[1];
		oArgs[0] = new Dataholder(indices);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", oArgs, 0));
	}

	public static void sys_SortEnd(Database db, SList indices, Integer namespace ) throws CacheException {
		Dataholder[] oArgs = new Dataholder[2];
		oArgs[0] = new Dataholder(indices);
		oArgs[1] = new Dataholder(namespace);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", oArgs, 0));
	}

	public static CacheQuery query_Extent(Database db ) throws CacheException {
		// The query name is built from the class name plus the suffix _Extent, here written out as
		// a literal.
		return new CacheQuery(db, "%Dictionary.CompiledStorageSQLMapRowIdSpec_Extent", 0 , 0);
	}

	static Class classForName(String className){
		try{
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
		  // Rethrows the checked ClassNotFoundException as NoClassDefFoundError with the same
		  // message, so the static check methods need not declare it and the failure propagates as
		  // an Error.
		  throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
