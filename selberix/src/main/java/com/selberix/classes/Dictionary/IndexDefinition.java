/*
 * Wraps one persistent server object of class "%Dictionary.IndexDefinition" as a Java object and
 * exposes that class's class methods and queries as statics. Statics open, delete or test objects
 * by Id or Oid through SysDatabase, while instances read and write numbered property slots through
 * the inherited mInternal. Every accessor takes its slot numbers from the shared static ii/jj/kk
 * triples. The sys_ methods pack their arguments into a Dataholder array, run the server method of
 * the same name, and either return its value or pass the status to parseStatus. An instance needs
 * its backing object from a constructor or _open before any accessor is called.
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
 * Holds no instance fields of its own: every property value lives in the backing object reached
 * through mInternal.
 */
public class IndexDefinition extends Persistent
{
	/**
	 * Server class name passed to every open, delete, exists, new-object and class-method call, so
	 * all of them address the same server class.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.IndexDefinition";

	/**
	 * Each property has an ii, jj and kk number. Getters pass ii and jj, while setters and
	 * checkZobjValid also pass kk. Every jj is 0. Up to Name, kk equals ii, so Condition uses 3
	 * for both.
	 */
	private static int ii_Condition = 3;
	private static int jj_Condition = 0;
	private static int kk_Condition = ii_Condition;
	private static int ii_Data = 4;
	private static int jj_Data = 0;
	private static int kk_Data = ii_Data;
	private static int ii_Description = 5;
	private static int jj_Description = 0;
	private static int kk_Description = ii_Description;
	private static int ii_Extent = 6;
	private static int jj_Extent = 0;
	private static int kk_Extent = ii_Extent;
	private static int ii_IdKey = 7;
	private static int jj_IdKey = 0;
	private static int kk_IdKey = ii_IdKey;
	private static int ii_Name = 8;
	private static int jj_Name = 0;
	private static int kk_Name = ii_Name;
	/**
	 * After Name, ii skips 9, and from here kk is ii minus one. Parameters is 10 with kk 9, and
	 * Unique is 16 with kk 15.
	 */
	private static int ii_Parameters = 10;
	private static int jj_Parameters = 0;
	private static int kk_Parameters = ii_Parameters - 1;
	private static int ii_PrimaryKey = 11;
	private static int jj_PrimaryKey = 0;
	private static int kk_PrimaryKey = ii_PrimaryKey - 1;
	private static int ii_Properties = 12;
	private static int jj_Properties = 0;
	private static int kk_Properties = ii_Properties - 1;
	private static int ii_SequenceNumber = 13;
	private static int jj_SequenceNumber = 0;
	private static int kk_SequenceNumber = ii_SequenceNumber - 1;
	private static int ii_SqlName = 14;
	private static int jj_SqlName = 0;
	private static int kk_SqlName = ii_SqlName - 1;
	private static int ii_Type = 15;
	private static int jj_Type = 0;
	private static int kk_Type = ii_Type - 1;
	private static int ii_Unique = 16;
	private static int jj_Unique = 0;
	private static int kk_Unique = ii_Unique - 1;
	/**
	 * ii skips 17 as well, so kk for parent is 18 - 2 = 16. Together the kk values run without a
	 * gap from 3 (Condition) to 16 (parent).
	 */
	private static int ii_parent = 18;
	private static int jj_parent = 0;
	private static int kk_parent = ii_parent - 2;
	/**
	 * Lazily filled by checkAllFieldsValid and checkAllMethods, and then reused by both.
	 */
	static Class indexDefinitionClass;

	/**
	 * Wraps an already existing backing object, as the _open methods obtain through
	 * newJavaInstance.
	 */
	public IndexDefinition(CacheObject cacheobject) throws CacheException
	{
		super(cacheobject);
	}

	/**
	 * Creates a new server object of CACHE_CLASS_NAME. The cast means any Database that is not a
	 * SysDatabase fails with ClassCastException.
	 */
	public IndexDefinition(Database database) throws CacheException
	{
		super(((SysDatabase)database).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens the stored object whose id is id.toString(), then lets the backing object build its
	 * Java wrapper. The caller casts the result to IndexDefinition as needed.
	 */
	public static RegisteredObject _open(Database database, Id id) throws CacheException
	{
		return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
	}

	/**
	 * Same as the Id overload, but also hands the int i through to openCacheObject unchanged.
	 */
	public static RegisteredObject _open(Database database, Id id, int i) throws CacheException
	{
		return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, id.toString(), i).newJavaInstance();
	}

	/**
	 * Opens by Oid, passing its raw getData() form instead of a string id.
	 */
	public static RegisteredObject _open(Database database, Oid oid) throws CacheException
	{
		return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
	}

	public static RegisteredObject _open(Database database, Oid oid, int i) throws CacheException
	{
		return (RegisteredObject)((SysDatabase)database).openCacheObject(CACHE_CLASS_NAME, oid.getData(), i).newJavaInstance();
	}

	/**
	 * Deletes through SysDatabase without opening the object first.
	 */
	public static void delete(Database database, Id id) throws CacheException
	{
		((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, id);
	}

	public static void delete(Database database, Id id, int i) throws CacheException
	{
		((SysDatabase)database).deleteObject(CACHE_CLASS_NAME, id, i);
	}

	/**
	 * Underscore alias that only delegates to delete with the same arguments.
	 */
	public static void _deleteId(Database database, Id id) throws CacheException
	{
		delete(database, id);
	}

	public static void _deleteId(Database database, Id id, int i) throws CacheException
	{
		delete(database, id, i);
	}

	/**
	 * Asks the server directly whether an object with this Id exists.
	 */
	public static boolean exists(Database database, Id id) throws CacheException
	{
		return ((SysDatabase)database).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Boxes the result of exists for callers that expect a Boolean object.
	 */
	public static Boolean _existsId(Database database, Id id) throws CacheException
	{
		return new Boolean(exists(database, id));
	}

	public static String getCacheClassName()
	{
		return CACHE_CLASS_NAME;
	}

	/**
	 * Delegates to the backing object, so the result describes the server class of the wrapped
	 * instance.
	 */
	public CacheClass getCacheClass() throws CacheException
	{
		return mInternal.getCacheClass();
	}

	/**
	 * Checks every field of this Java class against the server class.
	 */
	public static void checkAllFieldsValid(Database database) throws CacheException
	{
		// Loads the class once by name and caches it in indexDefinitionClass. On later calls the
		// cached value is used without another lookup.
		checkAllFieldsValid(database, CACHE_CLASS_NAME, indexDefinitionClass == null ? (indexDefinitionClass = classForName("com.selberix.classes.Dictionary.IndexDefinition")) : indexDefinitionClass);
	}

	/**
	 * Delegates to the inherited three-argument exists, supplying this class's server name.
	 */
	public static boolean exists(Database database, Oid oid) throws CacheException
	{
		return exists(database, oid, CACHE_CLASS_NAME);
	}

	/**
	 * Checks the methods of this Java class against the server class, using the same cached Class
	 * as checkAllFieldsValid.
	 */
	public static void checkAllMethods(Database database) throws CacheException
	{
		checkAllMethods(database, CACHE_CLASS_NAME, indexDefinitionClass == null ? (indexDefinitionClass = classForName("com.selberix.classes.Dictionary.IndexDefinition")) : indexDefinitionClass);
	}

	/**
	 * Each checkXValid passes the property name and its ii, jj, kk triple to checkZobjValid, so a
	 * slot number change must be made in the static fields only.
	 */
	public static void checkConditionValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Condition", ii_Condition, jj_Condition, kk_Condition);
	}

	/**
	 * Reads slot ii_Condition, jj_Condition. The 0 is the flag used for literal values, while
	 * Parameters and parent pass 1.
	 */
	public String getCondition() throws CacheException
	{
		return mInternal.getProperty(ii_Condition, jj_Condition, 0, "Condition").getString();
	}

	public void setCondition(String condition) throws CacheException
	{
		// Each setter wraps its value in a Dataholder and writes it with the full triple,
		// including kk, which getters never pass.
		Dataholder newData = new Dataholder(condition);
		mInternal.setProperty(ii_Condition, jj_Condition, kk_Condition, 0, "Condition", newData);
	}

	public static void checkDataValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Data", ii_Data, jj_Data, kk_Data);
	}

	public String getData() throws CacheException
	{
		return mInternal.getProperty(ii_Data, jj_Data, 0, "Data").getString();
	}

	public void setData(String data) throws CacheException
	{
		Dataholder newData = new Dataholder(data);
		mInternal.setProperty(ii_Data, jj_Data, kk_Data, 0, "Data", newData);
	}

	public static void checkDescriptionValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
	}

	public String getDescription() throws CacheException
	{
		return mInternal.getProperty(ii_Description, jj_Description, 0, "Description").getString();
	}

	public void setDescription(String description) throws CacheException
	{
		Dataholder newData = new Dataholder(description);
		mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", newData);
	}

	public static void checkExtentValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Extent", ii_Extent, jj_Extent, kk_Extent);
	}

	/**
	 * Boolean-typed properties (Extent, IdKey, PrimaryKey, Unique) are read with getBoolean rather
	 * than getString.
	 */
	public Boolean getExtent() throws CacheException
	{
		return mInternal.getProperty(ii_Extent, jj_Extent, 0, "Extent").getBoolean();
	}

	public void setExtent(Boolean extent) throws CacheException
	{
		Dataholder newData = new Dataholder(extent);
		mInternal.setProperty(ii_Extent, jj_Extent, kk_Extent, 0, "Extent", newData);
	}

	public static void checkIdKeyValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "IdKey", ii_IdKey, jj_IdKey, kk_IdKey);
	}

	public Boolean getIdKey() throws CacheException
	{
		return mInternal.getProperty(ii_IdKey, jj_IdKey, 0, "IdKey").getBoolean();
	}

	public void setIdKey(Boolean idKey) throws CacheException
	{
		Dataholder newData = new Dataholder(idKey);
		mInternal.setProperty(ii_IdKey, jj_IdKey, kk_IdKey, 0, "IdKey", newData);
	}

	public static void checkNameValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	public String getName() throws CacheException
	{
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
	}

	public void setName(String name) throws CacheException
	{
		Dataholder newData = new Dataholder(name);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", newData);
	}

	public static void checkParametersValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Parameters", ii_Parameters, jj_Parameters, kk_Parameters);
	}

	/**
	 * Object-valued property: read with flag 1 so the slot yields a backing object instead of a
	 * literal.
	 */
	public ArrayOfDataTypes getParameters() throws CacheException
	{
		CacheObject cacheobject;
		// An empty slot gives a null backing object, and this method then returns null instead of
		// a wrapper.
		if((cacheobject = mInternal.getProperty(ii_Parameters, jj_Parameters, 1, "Parameters").getCacheObject()) == null)
		{
			return null;
		} else
		{
			// Builds the Java wrapper through newJavaInstance, then casts it to ArrayOfDataTypes.
			return (ArrayOfDataTypes)cacheobject.newJavaInstance();
		}
	}

	/**
	 * Writes with flag 1 and kk_Parameters (9), matching the object-valued read in getParameters.
	 */
	public void setParameters(ArrayOfDataTypes array) throws CacheException
	{
		Dataholder newData = new Dataholder(array);
		mInternal.setProperty(ii_Parameters, jj_Parameters, kk_Parameters, 1, "Parameters", newData);
	}

	public static void checkPrimaryKeyValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "PrimaryKey", ii_PrimaryKey, jj_PrimaryKey, kk_PrimaryKey);
	}

	public Boolean getPrimaryKey() throws CacheException
	{
		return mInternal.getProperty(ii_PrimaryKey, jj_PrimaryKey, 0, "PrimaryKey").getBoolean();
	}

	public void setPrimaryKey(Boolean primaryKey) throws CacheException
	{
		Dataholder newData = new Dataholder(primaryKey);
		mInternal.setProperty(ii_PrimaryKey, jj_PrimaryKey, kk_PrimaryKey, 0, "PrimaryKey", newData);
	}

	public static void checkPropertiesValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Properties", ii_Properties, jj_Properties, kk_Properties);
	}

	public String getProperties() throws CacheException
	{
		return mInternal.getProperty(ii_Properties, jj_Properties, 0, "Properties").getString();
	}

	public void setProperties(String properties) throws CacheException
	{
		Dataholder newData = new Dataholder(properties);
		mInternal.setProperty(ii_Properties, jj_Properties, kk_Properties, 0, "Properties", newData);
	}

	public static void checkSequenceNumberValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
	}

	/**
	 * SequenceNumber is the only property read as Integer.
	 */
	public Integer getSequenceNumber() throws CacheException
	{
		return mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber").getInteger();
	}

	public void setSequenceNumber(Integer sequenceNumber) throws CacheException
	{
		Dataholder newData = new Dataholder(sequenceNumber);
		mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", newData);
	}

	public static void checkSqlNameValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "SqlName", ii_SqlName, jj_SqlName, kk_SqlName);
	}

	public String getSqlName() throws CacheException
	{
		return mInternal.getProperty(ii_SqlName, jj_SqlName, 0, "SqlName").getString();
	}

	public void setSqlName(String sqlName) throws CacheException
	{
		Dataholder newData = new Dataholder(sqlName);
		mInternal.setProperty(ii_SqlName, jj_SqlName, kk_SqlName, 0, "SqlName", newData);
	}

	public static void checkTypeValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type);
	}

	public String getType() throws CacheException
	{
		return mInternal.getProperty(ii_Type, jj_Type, 0, "Type").getString();
	}

	public void setType(String type) throws CacheException
	{
		Dataholder newData = new Dataholder(type);
		mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", newData);
	}

	public static void checkUniqueValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "Unique", ii_Unique, jj_Unique, kk_Unique);
	}

	public Boolean getUnique() throws CacheException
	{
		return mInternal.getProperty(ii_Unique, jj_Unique, 0, "Unique").getBoolean();
	}

	public void setUnique(Boolean uniqueFlag) throws CacheException
	{
		Dataholder newData = new Dataholder(uniqueFlag);
		mInternal.setProperty(ii_Unique, jj_Unique, kk_Unique, 0, "Unique", newData);
	}

	public static void checkparentValid(Database database) throws CacheException
	{
		checkZobjValid(database, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	/**
	 * Returns the ClassDefinition held in slot 18, or null when that slot holds no object.
	 */
	public ClassDefinition getparent() throws CacheException
	{
		CacheObject cacheobject;
		if((cacheobject = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject()) == null)
		{
			return null;
		} else
		{
			return (ClassDefinition)cacheobject.newJavaInstance();
		}
	}

	/**
	 * Stores the given ClassDefinition in slot 18 with kk 16 and flag 1, like setParameters.
	 */
	public void setparent(ClassDefinition classDefinition) throws CacheException
	{
		Dataholder newData = new Dataholder(classDefinition);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", newData);
	}

	/**
	 * Runs %BuildIndices with no arguments. The returned status goes to parseStatus because this
	 * method returns nothing to the caller.
	 */
	public static void sys_BuildIndices(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Same call, with the SList passed as the only argument.
	 */
	public static void sys_BuildIndices(Database database, SList sList) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(sList);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Follows the same pattern as sys_BuildIndices: zero or one SList argument, status passed to
	 * parseStatus.
	 */
	public static void sys_CheckUnique(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
		database.parseStatus(status);
	}

	public static void sys_CheckUnique(Database database, SList sList) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(sList);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Methods that return a value (ClassName, Exists, ExistsId, GetParameter, IsA, PackageName)
	 * give back the converted Dataholder directly and call parseStatus on nothing.
	 */
	public static String sys_ClassName(Database database, Boolean fullyQualified) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(fullyQualified);
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0);
		return ret.getString();
	}

	/**
	 * %Delete is called with an empty argument array here. Other overloads add the Oid and a
	 * concurrency value, in that position order.
	 */
	public static void sys_Delete(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
		database.parseStatus(status);
	}

	public static void sys_Delete(Database database, Oid id) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
		database.parseStatus(status);
	}

	public static void sys_Delete(Database database, Oid id, Integer concurrency) throws CacheException
	{
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(id);
		args[1] = new Dataholder(concurrency);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%Delete", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Uses the runClassMethod overload that accepts a by-reference list. With an empty list,
	 * results holds only the status, at index 0.
	 */
	public static void sys_DeleteExtent(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		int byreflist[] = new int[0];
		Dataholder results[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, args, 0);
		database.parseStatus(results[0]);
	}

	public static void sys_DeleteExtent(Database database, Integer concurrency) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		int byreflist[] = new int[0];
		args[0] = new Dataholder(concurrency);
		Dataholder results[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, args, 0);
		database.parseStatus(results[0]);
	}

	/**
	 * nerrors is in-out: its current value is sent, and afterwards it is replaced by the string
	 * the server writes back.
	 */
	public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder nerrors) throws CacheException
	{
		Dataholder args[] = new Dataholder[2];
		// byreflist marks which arguments come back by reference. Position 2 is args[1], so
		// positions count from 1.
		int byreflist[] = new int[1];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(nerrors.value);
		byreflist[0] = 2;
		Dataholder results[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, args, 0);
		database.parseStatus(results[0]);
		// results[0] is the status, and by-reference outputs follow in byreflist order, so nerrors
		// reads results[1].
		nerrors.set(results[1].getString());
	}

	/**
	 * Extends the previous overload with nupdated as a second in-out argument.
	 */
	public static void sys_DeleteExtent(Database database, Integer concurrency, StringHolder nerrors, StringHolder nupdated) throws CacheException
	{
		Dataholder args[] = new Dataholder[3];
		int byreflist[] = new int[2];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(nerrors.value);
		byreflist[0] = 2;
		args[2] = Dataholder.create(nupdated.value);
		// nupdated is args[2], so its position is 3 and its output lands in results[2]: status,
		// nerrors, nupdated.
		byreflist[1] = 3;
		Dataholder results[] = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", byreflist, args, 0);
		database.parseStatus(results[0]);
		nerrors.set(results[1].getString());
		nupdated.set(results[2].getString());
	}

	/**
	 * Deletes by a string id through the server method, unlike delete, which goes through
	 * SysDatabase with an Id.
	 */
	public static void sys_DeleteId(Database database, String id) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0);
		database.parseStatus(status);
	}

	public static void sys_DeleteId(Database database, String id, Integer concurrency) throws CacheException
	{
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(id);
		args[1] = new Dataholder(concurrency);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Converts the server result with getBoolean, so a false answer returns normally instead of
	 * raising an error.
	 */
	public static Boolean sys_Exists(Database database, Oid id) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%Exists", args, 0);
		return ret.getBoolean();
	}

	public static Boolean sys_ExistsId(Database database, String id) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", args, 0);
		return ret.getBoolean();
	}

	public static String sys_GetParameter(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);
		return ret.getString();
	}

	public static String sys_GetParameter(Database database, String parameterName) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(parameterName);
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);
		return ret.getString();
	}

	/**
	 * Returns the server's answer as an Integer rather than a Boolean.
	 */
	public static Integer sys_IsA(Database database, String className) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(className);
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0);
		return ret.getInteger();
	}

	/**
	 * Runs %KillExtent with no arguments and checks the returned status.
	 */
	public static void sys_KillExtent(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", args, 0);
		database.parseStatus(status);
	}

	public static String sys_PackageName(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = database.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0);
		return ret.getString();
	}

	public static void sys_PurgeIndices(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
		database.parseStatus(status);
	}

	public static void sys_PurgeIndices(Database database, SList sList) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(sList);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", args, 0);
		database.parseStatus(status);
	}

	public static void sys_SortBegin(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
		database.parseStatus(status);
	}

	public static void sys_SortBegin(Database database, SList sList) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(sList);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Passes the SList and RAMGB as the two arguments in that order.
	 */
	public static void sys_SortBegin(Database database, SList sList, Integer RAMGB) throws CacheException
	{
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(sList);
		args[1] = new Dataholder(RAMGB);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", args, 0);
		database.parseStatus(status);
	}

	public static void sys_SortEnd(Database database) throws CacheException
	{
		Dataholder args[] = new Dataholder[0];
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
		database.parseStatus(status);
	}

	public static void sys_SortEnd(Database database, SList sList) throws CacheException
	{
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(sList);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Passes the SList and commit as the two arguments in that order.
	 */
	public static void sys_SortEnd(Database database, SList sList, Integer commit) throws CacheException
	{
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(sList);
		args[1] = new Dataholder(commit);
		Dataholder status = database.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", args, 0);
		database.parseStatus(status);
	}

	/**
	 * Builds a query on "%Dictionary.IndexDefinition_Extent" with the numeric arguments 0 and 0.
	 * Nothing runs until the caller uses the CacheQuery.
	 */
	public static CacheQuery query_Extent(Database database) throws CacheException
	{
		return new CacheQuery(database, "%Dictionary.IndexDefinition_Extent", 0, 0);
	}

	/**
	 * Same as query_Extent, but for "%Dictionary.IndexDefinition_Summary" with the numeric
	 * arguments 1 and 2.
	 */
	public static CacheQuery query_Summary(Database database) throws CacheException
	{
		return new CacheQuery(database, "%Dictionary.IndexDefinition_Summary", 1, 2);
	}

	/**
	 * Used only to fill indexDefinitionClass, and is always called with this class's own fully
	 * qualified name.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			// Turns the checked exception into an Error, so callers of the check methods need no
			// extra catch. The original message is kept.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
