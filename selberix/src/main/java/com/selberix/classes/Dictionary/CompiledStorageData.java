/*
 * Maps the server class %Dictionary.CompiledStorageData onto a Java proxy: each instance wraps a
 * CacheObject, reached through the inherited mInternal field, and its getters and setters read and
 * write properties by a fixed triple of static index numbers plus the property name. Static
 * methods open, delete and test objects by Id or Oid through a SysDatabase. The sys_ methods
 * forward to server class methods of the same name through Db.runClassMethod, packing their
 * arguments into Dataholder arrays. Calls that return a status hand it to Db.parseStatus, and
 * calls with StringHolder arguments copy output values back into those holders.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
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

public class CompiledStorageData extends Persistent {
	
	/**
	 * Every open, delete, exists, check and class-method call below passes this name, so changing
	 * it retargets all of them at once; query_Extent is the exception, because it spells the
	 * extent name out literally.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageData";
	
	/**
	 * Each property has an ii/jj/kk triple: getters pass only ii and jj, setters add kk, and the
	 * matching checkXValid passes all three. For most properties ii equals kk, but Values (10 and
	 * 9) and parent (12 and 10) differ, so their setters' third number is not their first.
	 */
	private static int ii_Attribute = 3;
	private static int jj_Attribute = 0;
	private static int kk_Attribute = 3;
	
	private static int ii_KeywordError = 4;
	private static int jj_KeywordError = 0;
	private static int kk_KeywordError = 4;
	
	private static int ii_KeywordModified = 5;
	private static int jj_KeywordModified = 0;
	private static int kk_KeywordModified = 5;
	
	private static int ii_Name = 6;
	private static int jj_Name = 0;
	private static int kk_Name = 6;
	
	private static int ii_Structure = 7;
	private static int jj_Structure = 0;
	private static int kk_Structure = 7;
	
	private static int ii_Subscript = 8;
	private static int jj_Subscript = 0;
	private static int kk_Subscript = 8;
	
	private static int ii_Values = 10;
	private static int jj_Values = 0;
	private static int kk_Values = 9;
	
	private static int ii_parent = 12;
	private static int jj_parent = 0;
	private static int kk_parent = 10;
	
	
	/**
	 * Holds the result of loadClass. It is filled by the first call to checkAllFieldsValid or
	 * checkAllMethods, reused after that, and stays null until one of them runs.
	 */
	static Class compiledStorageDataClass;
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so callers need no catch block and the failure surfaces as an Error.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



	

	
	/**
	 * Hands an existing CacheObject to Persistent without asking the database for anything new.
	 */
	public CompiledStorageData(CacheObject obj) throws CacheException {
		super(obj);
	}
	
	/**
	 * Asks the database for a fresh object of CACHE_CLASS_NAME. Db must really be a SysDatabase,
	 * or the cast throws ClassCastException.
	 */
	public CompiledStorageData(Database Db) throws CacheException {
		super(((SysDatabase) Db).newCacheObject(CACHE_CLASS_NAME));
	}
	
	/**
	 * Opens by Id, using id.toString() as the key, and converts the result with newJavaInstance.
	 * The cast throws ClassCastException if the instance is not a RegisteredObject.
	 */
	public static RegisteredObject _open(Database Db, Id id) throws CacheException {
		return (RegisteredObject)((SysDatabase)Db).openCacheObject(CACHE_CLASS_NAME,id.toString()).newJavaInstance();
	}	
	
	/**
	 * Same as the overload above, but also passes the concurrency value through unchanged.
	 */
	public static RegisteredObject _open(Database Db, Id id, int concurrency) throws CacheException {
		return (RegisteredObject)((SysDatabase)Db).openCacheObject(CACHE_CLASS_NAME,id.toString(), concurrency).newJavaInstance();
	}


	
	/**
	 * The Oid overloads use oid.getData() as the key instead of a string form of an Id.
	 */
	public static RegisteredObject _open(Database Db, Oid oid) throws CacheException {
		return (RegisteredObject)((SysDatabase)Db).openCacheObject(CACHE_CLASS_NAME,oid.getData()).newJavaInstance();
	}	
	
	public static RegisteredObject _open(Database Db, Oid oid, int concurrency) throws CacheException {
		return (RegisteredObject)((SysDatabase)Db).openCacheObject(CACHE_CLASS_NAME,oid.getData(), concurrency).newJavaInstance();
	}

	/**
	 * Deletes by Id directly through SysDatabase.deleteObject, not through the server %DeleteId
	 * method further down; the concurrency overload differs only in passing that value on.
	 */
	public static void delete(Database Db, Id id) throws CacheException {
		((SysDatabase) Db).deleteObject(CACHE_CLASS_NAME, id);
	}
	
	public static void delete(Database Db, Id id, int concurrency) throws CacheException {
		((SysDatabase) Db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	} 
	
	/**
	 * These underscore-prefixed aliases only forward to delete and add no behaviour of their own.
	 */
	public static void _deleteId(Database Db, Id id) throws CacheException {
		delete(Db, id);
	}

	public static void _deleteId(Database Db, Id id, int concurrency) throws CacheException {
		delete(Db, id, concurrency);
	}

	/**
	 * Returns the primitive result; _existsId below wraps the same answer in a Boolean object.
	 */
	public static boolean exists(Database Db, Id id) throws CacheException {
		return ((SysDatabase) Db).existsObject(CACHE_CLASS_NAME, id);
	}
	
	public static Boolean _existsId(Database Db, Id id) throws CacheException {
		return new Boolean(exists(Db, id));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Takes the class metadata from the wrapped object rather than looking it up by name.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}



	/**
	 * The ternary loads the class once and stores it in compiledStorageDataClass, so later calls
	 * skip Class.forName. The literal passed to loadClass must match this class's real package and
	 * name, or loading fails.
	 */
	public static void checkAllFieldsValid(Database Db) throws CacheException {
	
		   
		 checkAllFieldsValid(Db, CACHE_CLASS_NAME, 
		           (compiledStorageDataClass == null) ?  
		        		   (compiledStorageDataClass = loadClass("com.selberix.classes.Dictionary.CompiledStorageData")) :
		        			   compiledStorageDataClass);
	   


	}


	/**
	 * The Oid form delegates to the inherited three-argument exists; the Id form above uses
	 * SysDatabase.existsObject instead.
	 */
	public static boolean exists(Database Db, Oid oid) throws CacheException
	{
		return exists(Db, oid, CACHE_CLASS_NAME);
	}



	/**
	 * Uses the same lazy loading as checkAllFieldsValid and shares its cached field, so whichever
	 * of the two runs first does the loading.
	 */
	public static void checkAllMethods(Database Db) throws CacheException {

		checkAllMethods(Db, CACHE_CLASS_NAME, 
        (compiledStorageDataClass == null) ?  
        		(compiledStorageDataClass = loadClass("com.selberix.classes.Dictionary.CompiledStorageData")) :
        			compiledStorageDataClass);


	}
	
	/**
	 * Checks Attribute with the same triple that getAttribute and setAttribute use; each
	 * checkXValid below follows this pattern for its own property.
	 */
	public static void checkAttributeValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "Attribute", ii_Attribute, jj_Attribute, kk_Attribute);

	}
	
	/**
	 * Reads by ii and jj with flag 0, the value every String and Boolean property here passes, and
	 * converts the Dataholder with getString.
	 */
	public String getAttribute() throws CacheException {

		return mInternal.getProperty(ii_Attribute, jj_Attribute, 
				0,
				"Attribute").getString();

	}
	
	/**
	 * Wraps the value in a Dataholder and writes it with the full triple, passing the property
	 * name alongside the numbers.
	 */
	public void setAttribute(String Attribute) throws CacheException {
		Dataholder value = new Dataholder(Attribute);
		mInternal.setProperty(ii_Attribute, jj_Attribute, kk_Attribute,
				0,
				"Attribute", 
				value
				);
	}
	public static void checkKeywordErrorValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);

	}
	
	/**
	 * Returns the wrapper type Boolean, which matches the parameter type of setKeywordError.
	 */
	public Boolean getKeywordError() throws CacheException {

		return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 
				0,
				"KeywordError").getBoolean();

	}
	
	public void setKeywordError(Boolean KeywordError) throws CacheException {
		Dataholder value = new Dataholder(KeywordError);
		mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError,
				0,
				"KeywordError", 
				value
				);
	}
	public static void checkKeywordModifiedValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);

	}
	
	public Boolean getKeywordModified() throws CacheException {

		return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 
				0,
				"KeywordModified").getBoolean();

	}
	
	public void setKeywordModified(Boolean KeywordModified) throws CacheException {
		Dataholder value = new Dataholder(KeywordModified);
		mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified,
				0,
				"KeywordModified", 
				value
				);
	}
	public static void checkNameValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);

	}
	
	/**
	 * Name uses the triple 6, 0, 6, following the same read and write pattern as Attribute.
	 */
	public String getName() throws CacheException {

		return mInternal.getProperty(ii_Name, jj_Name, 
				0,
				"Name").getString();

	}
	
	public void setName(String Name) throws CacheException {
		Dataholder value = new Dataholder(Name);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name,
				0,
				"Name", 
				value
				);
	}
	public static void checkStructureValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "Structure", ii_Structure, jj_Structure, kk_Structure);

	}
	
	public String getStructure() throws CacheException {

		return mInternal.getProperty(ii_Structure, jj_Structure, 
				0,
				"Structure").getString();

	}
	
	public void setStructure(String Structure) throws CacheException {
		Dataholder value = new Dataholder(Structure);
		mInternal.setProperty(ii_Structure, jj_Structure, kk_Structure,
				0,
				"Structure", 
				value
				);
	}
	public static void checkSubscriptValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "Subscript", ii_Subscript, jj_Subscript, kk_Subscript);

	}
	
	public String getSubscript() throws CacheException {

		return mInternal.getProperty(ii_Subscript, jj_Subscript, 
				0,
				"Subscript").getString();

	}
	
	public void setSubscript(String Subscript) throws CacheException {
		Dataholder value = new Dataholder(Subscript);
		mInternal.setProperty(ii_Subscript, jj_Subscript, kk_Subscript,
				0,
				"Subscript", 
				value
				);
	}
	public static void checkValuesValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "Values", ii_Values, jj_Values, kk_Values);

	}
	
	/**
	 * Object-valued properties pass flag 1 instead of 0 and read with getCacheObject. A null
	 * CacheObject yields null; otherwise newJavaInstance builds the Java wrapper, which is cast to
	 * RelationshipObject.
	 */
	public RelationshipObject getValues() throws CacheException {

		
		   CacheObject obj = mInternal.getProperty(ii_Values, jj_Values, 
				   1,
				"Values").getCacheObject();
		   
		 return (obj == null) ? null : (RelationshipObject)obj.newJavaInstance();
		   
		

	}
	
	/**
	 * Writes with ii 10, jj 0 and kk 9, whereas getValues passes only 10 and 0.
	 */
	public void setValues(RelationshipObject Values) throws CacheException {
		Dataholder value = new Dataholder(Values);
		mInternal.setProperty(ii_Values, jj_Values, kk_Values,
				1,
				"Values", 
				value
				);
	}
	public static void checkparentValid(Database Db) throws CacheException {

		checkZobjValid(Db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);

	}
	
	/**
	 * Follows the same pattern as getValues with the parent numbers 12 and 0, and casts the result
	 * to CompiledStorage.
	 */
	public CompiledStorage getparent() throws CacheException {

		
		   CacheObject obj = mInternal.getProperty(ii_parent, jj_parent, 
				   1,
				"parent").getCacheObject();
		   
		 return (obj == null) ? null : (CompiledStorage)obj.newJavaInstance();
		   
		

	}
	
	/**
	 * Writes with kk 10, whereas getparent reads with ii 12.
	 */
	public void setparent(CompiledStorage parent) throws CacheException {
		Dataholder value = new Dataholder(parent);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent,
				1,
				"parent", 
				value
				);
	}
	

	/**
	 * Sends id as an in-out string. stringTypeIndexes holds the one-based position of each such
	 * argument, so methodArgs[0] is listed as 1. In the output array, slot 0 holds the method's
	 * return value and slot 1 the updated string, which is copied into id before the Boolean is
	 * returned.
	 */
	public static java.lang.Boolean sys_BMEBuilt(Database Db, StringHolder id) throws CacheException {
		
		
		Dataholder[] methodArgs = new Dataholder[1];
		int[] stringTypeIndexes = new int[1];
		methodArgs[0] = Dataholder.create(id.value);
		stringTypeIndexes[0] = 1;
		
		Dataholder[] methodArgsOut = Db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", stringTypeIndexes, methodArgs, 0);
		id.set(methodArgsOut[1].getString());
		return methodArgsOut[0].getBoolean();

	}

	/**
	 * Sends an empty argument array, gives the returned status to Db.parseStatus, and returns
	 * nothing to the caller.
	 */
	public static void sys_BuildIndices(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	/**
	 * Wraps the list in a Dataholder as the only argument; otherwise it matches the no-argument
	 * form.
	 */
	public static void sys_BuildIndices(Database Db, SList iidlist) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(iidlist);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_CheckUnique(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_CheckUnique(Database Db, SList iddlist) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(iddlist);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	/**
	 * Reads the single Dataholder result as a String and makes no parseStatus call.
	 */
	public static String sys_ClassName(Database Db, Boolean fullname) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(fullname);
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", methodArgs, 0);
		return methodReturn.getString();
	}
	/**
	 * The three %Delete overloads differ only in how many arguments they put in the array: none,
	 * then oid, then oid and concurrency, in that order.
	 */
	public static void sys_Delete(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%Delete", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_Delete(Database Db, Oid oid) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(oid);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%Delete", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_Delete(Database Db, Oid oid, Integer concurrency) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[2];
		methodArgs[0] = new Dataholder(oid);
		methodArgs[1] = new Dataholder(concurrency);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%Delete", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	/**
	 * concurrency sits at methodArgs[0] and is not an in-out string, so the two holders are listed
	 * as positions 2 and 3. The output array puts the status in slot 0 and the holder values in
	 * slots 1 and 2, in the order of stringTypeIndexes, not at their argument positions.
	 */
	public static void sys_DeleteExtent(Database Db, Integer concurrency, StringHolder oid, StringHolder oid2) throws CacheException {
	
		
		Dataholder[] methodArgs = new Dataholder[3];
		int[] stringTypeIndexes = new int[2];
		methodArgs[0] = new Dataholder(concurrency);
		methodArgs[1] = Dataholder.create(oid.value);
		stringTypeIndexes[0] = 2;
		methodArgs[2] = Dataholder.create(oid2.value);
		stringTypeIndexes[1] = 3;
		
		Dataholder[] methodArgsOut = Db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", stringTypeIndexes, methodArgs, 0);
		// The holders are updated before the status is parsed, so their new values are already
		// stored when parseStatus runs.
		oid.set(methodArgsOut[1].getString());
		oid2.set(methodArgsOut[2].getString());
		
		Dataholder methodStatusReturn = methodArgsOut[0];
		Db.parseStatus(methodStatusReturn);
	}
	/**
	 * Takes the id as a plain String and calls the server %DeleteId, unlike the Id-based delete
	 * above, which goes through SysDatabase.deleteObject.
	 */
	public static void sys_DeleteId(Database Db, String id) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(id);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_DeleteId(Database Db, String id, Integer concurrency) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[2];
		methodArgs[0] = new Dataholder(id);
		methodArgs[1] = new Dataholder(concurrency);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	/**
	 * Asks the server %Exists method and reads the answer straight from the returned Dataholder,
	 * unlike the exists methods above.
	 */
	public static Boolean sys_Exists(Database Db, Oid oid) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(oid);
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%Exists", methodArgs, 0);
		return methodReturn.getBoolean();
	}
	public static Boolean sys_ExistsId(Database Db, String id) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(id);
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", methodArgs, 0);
		return methodReturn.getBoolean();
	}
	/**
	 * %Extends and %IsA both send a class name and return the server's answer as an Integer, not a
	 * Boolean.
	 */
	public static Integer sys_Extends(Database Db, String classname) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(classname);
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%Extends", methodArgs, 0);
		return methodReturn.getInteger();
	}
	/**
	 * Sends an empty argument array; the overload below sends the parameter name as its one
	 * argument.
	 */
	public static String sys_GetParameter(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", methodArgs, 0);
		return methodReturn.getString();
	}
	public static String sys_GetParameter(Database Db, String parameter) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(parameter);
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", methodArgs, 0);
		return methodReturn.getString();
	}
	public static Integer sys_IsA(Database Db, String classname) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(classname);
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%IsA", methodArgs, 0);
		return methodReturn.getInteger();
	}
	/**
	 * Takes no arguments, and its status is parsed like those of the other status-returning calls.
	 */
	public static void sys_KillExtent(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static String sys_PackageName(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", methodArgs, 0);
		return methodReturn.getString();
	}
	/**
	 * Mirrors sys_BuildIndices: there is a no-argument form and a form with an SList, and both
	 * parse the returned status.
	 */
	public static void sys_PurgeIndices(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_PurgeIndices(Database Db, SList iidlist) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(iidlist);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	/**
	 * The %SortBegin and %SortEnd overloads grow the argument list from none, to indexlist, to
	 * indexlist and systemmode, always in that order, and each one parses the returned status.
	 */
	public static void sys_SortBegin(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_SortBegin(Database Db, SList indexlist) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(indexlist);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_SortBegin(Database Db, SList indexlist, Integer systemmode) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[2];
		methodArgs[0] = new Dataholder(indexlist);
		methodArgs[1] = new Dataholder(systemmode);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_SortEnd(Database Db) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[0];
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_SortEnd(Database Db, SList indexlist) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[1];
		methodArgs[0] = new Dataholder(indexlist);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	public static void sys_SortEnd(Database Db, SList indexlist, Integer systemmode) throws CacheException {
	

		Dataholder[] methodArgs = new Dataholder[2];
		methodArgs[0] = new Dataholder(indexlist);
		methodArgs[1] = new Dataholder(systemmode);
		Dataholder methodStatusReturn = Db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", methodArgs, 0);
		Db.parseStatus(methodStatusReturn);
	}
	



	/**
	 * The extent name is written out in full rather than built from CACHE_CLASS_NAME, so changing
	 * that constant does not change it. The two zeros are passed unchanged to CacheQuery.
	 */
	public static CacheQuery query_Extent(Database Db) throws CacheException {
       return new CacheQuery(Db, "%Dictionary.CompiledStorageData_Extent", 0, 0);
    }


}
