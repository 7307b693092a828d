/*
 * A Java proxy for the server class named in CACHE_CLASS_NAME. Each instance wraps one server
 * object, which the superclass keeps as mInternal. Instance getters and setters reach each
 * property through a fixed triple of index constants plus the property name. Static helpers open,
 * delete and test objects through SysDatabase using the class name. The sys_ methods call server
 * class methods by name through runClassMethod, packing arguments into Dataholder arrays and, for
 * void calls, handing the returned value to parseStatus.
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

/**
 * Every static helper here takes a Database and casts it to SysDatabase where it needs
 * object-level calls, so passing any other Database implementation fails with a
 * ClassCastException.
 */
public class CompiledStorageSQLMap extends com.selberix.classes.Persistent {

	/**
	 * Server class name used by the Database constructor, every _open, delete, exists and check
	 * helper, and every sys_ call. getCacheClassName exposes it.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledStorageSQLMap";

	/**
	 * Each property has three constants. Getters pass ii and jj, while setters and checkZobjValid
	 * also pass kk. jj is 0 for every property. ii and kk are equal only through
	 * ConditionalWithHostVars (3, 4, 5). From Data on, kk trails ii, for example 7 and 6 for Data,
	 * 15 and 13 for RowIdSpecs, and 22 and 18 for parent. Neither can be derived from the other.
	 */
	private static int ii_Condition = 3;
	private static int jj_Condition = 0;
	private static int kk_Condition = 3;

	private static int ii_ConditionFields = 4;
	private static int jj_ConditionFields = 0;
	private static int kk_ConditionFields = 4;

	private static int ii_ConditionalWithHostVars = 5;
	private static int jj_ConditionalWithHostVars = 0;
	private static int kk_ConditionalWithHostVars = 5;

	/**
	 * Data is one of the object-valued properties. Its accessors pass 1 where the string and
	 * Boolean properties pass 0.
	 */
	private static int ii_Data = 7;
	private static int jj_Data = 0;
	private static int kk_Data = 6;

	private static int ii_Global = 8;
	private static int jj_Global = 0;
	private static int kk_Global = 7;

	private static int ii_KeywordError = 9;
	private static int jj_KeywordError = 0;
	private static int kk_KeywordError = 8;

	private static int ii_KeywordModified = 10;
	private static int jj_KeywordModified = 0;
	private static int kk_KeywordModified = 9;

	private static int ii_Name = 11;
	private static int jj_Name = 0;
	private static int kk_Name = 10;

	private static int ii_PopulationPct = 12;
	private static int jj_PopulationPct = 0;
	private static int kk_PopulationPct = 11;

	private static int ii_PopulationType = 13;
	private static int jj_PopulationType = 0;
	private static int kk_PopulationType = 12;

	/**
	 * Here ii skips from 13 to 15 while kk steps from 12 to 13, which widens the gap between them.
	 */
	private static int ii_RowIdSpecs = 15;
	private static int jj_RowIdSpecs = 0;
	private static int kk_RowIdSpecs = 13;

	private static int ii_RowReference = 16;
	private static int jj_RowReference = 0;
	private static int kk_RowReference = 14;

	private static int ii_Structure = 17;
	private static int jj_Structure = 0;
	private static int kk_Structure = 15;

	private static int ii_Subscripts = 19;
	private static int jj_Subscripts = 0;
	private static int kk_Subscripts = 16;

	private static int ii_Type = 20;
	private static int jj_Type = 0;
	private static int kk_Type = 17;

	/**
	 * Triple for the owning CompiledStorage object, read and written by getparent and setparent.
	 */
	private static int ii_parent = 22;
	private static int jj_parent = 0;
	private static int kk_parent = 18;

	/**
	 * Wraps an already existing server object. Accessors then reach it through the inherited
	 * mInternal.
	 */
	public CompiledStorageSQLMap(CacheObject InternalMapsCacheObject) throws CacheException {
		super(InternalMapsCacheObject);
	}

	/**
	 * Asks the server to create a new object of CACHE_CLASS_NAME and wraps it, so nothing is
	 * opened from storage.
	 */
	public CompiledStorageSQLMap(Database db) throws CacheException {
		super( ( (SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens the stored object whose Id, converted with toString, matches. newJavaInstance builds
	 * the Java wrapper, and callers must cast the returned RegisteredObject to this class.
	 */
	public static RegisteredObject _open(Database db, Id id) throws CacheException {
	return ((RegisteredObject)( ( (SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, ((com.selberix.objects.Id)(id)).toString() ).newJavaInstance()));
    }

	/**
	 * Same as the Id overload, but forwards dLockTime unchanged to openCacheObject.
	 */
	public static RegisteredObject _open(Database db, Id id, int dLockTime) throws CacheException {
	return ((RegisteredObject)( ( (SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, ((com.selberix.objects.Id)(id)).toString(), dLockTime ).newJavaInstance()));
    }

	/**
	 * Oid variant. It passes the Oid's getData value instead of a string id.
	 */
	public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
	return ((RegisteredObject)( ( (SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, ((com.selberix.objects.Oid)(oid)).getData() ).newJavaInstance()));
    }

	/**
	 * Oid variant that also forwards dLockTime.
	 */
	public static RegisteredObject _open(Database db, Oid oid, int dLockTime) throws CacheException {
	return ((RegisteredObject)( ( (SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, ((com.selberix.objects.Oid)(oid)).getData(), dLockTime ).newJavaInstance()));
    }

	/**
	 * Removes the stored object with this Id through SysDatabase.deleteObject, without opening it
	 * first.
	 */
	public static void delete(Database db, Id id) throws CacheException {
		( (SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id);
	}

	public static void delete(Database db, Id id, int dLockTime) throws CacheException {
		( (SysDatabase) db).deleteObject(CACHE_CLASS_NAME, id, dLockTime);
	}

	/**
	 * Underscore-named alias that only delegates to delete with the same arguments.
	 */
	public static void _deleteId(Database db, Id id) throws CacheException {
		delete(db, id);
	}

	public static void _deleteId(Database db, Id id, int dLockTime) throws CacheException {
		delete(db, id, dLockTime);
	}

	/**
	 * Asks the server whether an object with this Id exists in CACHE_CLASS_NAME.
	 */
	public static boolean exists(Database db, Id id) throws CacheException {
		return ( (SysDatabase) db).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Boxes the primitive result of exists into a Boolean.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean( exists(db, id));
	}

	public static String getCacheClassName(){
		return CACHE_CLASS_NAME;
	}

	/**
	 * Metadata comes from the wrapped object, so this needs an instance, unlike getCacheClassName.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	/**
	 * On the first call, loads this class's own Class object into compiledStorageSQLMapClass and
	 * reuses it afterwards. It then passes the class together with the server class name to the
	 * inherited checker.
	 */
	public static void checkAllFieldsValid(Database db) throws CacheException {
		checkAllFieldsValid(db, CACHE_CLASS_NAME, ((compiledStorageSQLMapClass == null) ? (compiledStorageSQLMapClass = loadClass("com.selberix.classes.Dictionary.CompiledStorageSQLMap")) : compiledStorageSQLMapClass));
	}

	/**
	 * Oid existence is delegated to the inherited three-argument exists, with this class name.
	 */
	public static boolean exists(Database db, Oid oid) throws CacheException{
		return exists(db, oid, CACHE_CLASS_NAME);
	}

	/**
	 * Uses the same lazily cached Class object as checkAllFieldsValid.
	 */
	public static void checkAllMethods(Database db) throws CacheException {
		checkAllMethods(db, CACHE_CLASS_NAME, ((compiledStorageSQLMapClass == null) ? (compiledStorageSQLMapClass = loadClass("com.selberix.classes.Dictionary.CompiledStorageSQLMap")) : compiledStorageSQLMapClass));
	}

	/**
	 * Checks one property with the same name and triple that its accessors use. If a constant
	 * changes, all three places must stay in step.
	 */
	public static void checkConditionValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Condition", ii_Condition, jj_Condition, kk_Condition);
	}

	/**
	 * Reads with ii and jj and flag 0, then converts the returned Dataholder with getString.
	 */
	public String getCondition() throws CacheException {
		return mInternal.getProperty(ii_Condition, jj_Condition, 0, "Condition").getString();
	}

	/**
	 * Wraps the value in a Dataholder and writes it with the full triple and flag 0.
	 */
	public void setCondition(String aCondition) throws CacheException {
		Dataholder dhaCondition = new Dataholder(aCondition);
		mInternal.setProperty(ii_Condition, jj_Condition, kk_Condition, 0, "Condition", dhaCondition);
	}

	public static void checkConditionFieldsValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ConditionFields", ii_ConditionFields, jj_ConditionFields, kk_ConditionFields);
	}

	public String getConditionFields() throws CacheException {
		return mInternal.getProperty(ii_ConditionFields, jj_ConditionFields, 0, "ConditionFields").getString();
	}

	public void setConditionFields(String aConditionFields) throws CacheException {
		Dataholder dhaConditionFields = new Dataholder(aConditionFields);
		mInternal.setProperty(ii_ConditionFields, jj_ConditionFields, kk_ConditionFields, 0, "ConditionFields", dhaConditionFields);
	}

	public static void checkConditionalWithHostVarsValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "ConditionalWithHostVars", ii_ConditionalWithHostVars, jj_ConditionalWithHostVars, kk_ConditionalWithHostVars);
	}

	/**
	 * Boolean properties use the same flag 0 as strings. Only the conversion, getBoolean, differs.
	 */
	public Boolean getConditionalWithHostVars() throws CacheException {
		return mInternal.getProperty(ii_ConditionalWithHostVars, jj_ConditionalWithHostVars, 0, "ConditionalWithHostVars").getBoolean();
	}

	/**
	 * The Boolean is wrapped as given into the Dataholder.
	 */
	public void setConditionalWithHostVars(Boolean aConditionalWithHostVars) throws CacheException {
		Dataholder dhaConditionalWithHostVars = new Dataholder(aConditionalWithHostVars);
		mInternal.setProperty(ii_ConditionalWithHostVars, jj_ConditionalWithHostVars, kk_ConditionalWithHostVars, 0, "ConditionalWithHostVars", dhaConditionalWithHostVars);
	}

	public static void checkDataValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Data", ii_Data, jj_Data, kk_Data);
	}

	/**
	 * Reads with flag 1, the object-valued form. A null CacheObject yields null. Otherwise
	 * newJavaInstance builds the wrapper, which is cast to RelationshipObject.
	 */
	public RelationshipObject getData() throws CacheException {
		CacheObject cacheObject = mInternal.getProperty(ii_Data, jj_Data, 1, "Data").getCacheObject();
		if(cacheObject == null) {
			return null;
		}
		return (RelationshipObject)(cacheObject.newJavaInstance());
	}

	/**
	 * Writes with flag 1, matching getData.
	 */
	public void setData(RelationshipObject aData) throws CacheException {
		Dataholder dhaData = new Dataholder(aData);
		mInternal.setProperty(ii_Data, jj_Data, kk_Data, 1, "Data", dhaData);
	}

	public static void checkGlobalValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Global", ii_Global, jj_Global, kk_Global);
	}

	public String getGlobal() throws CacheException {
		return mInternal.getProperty(ii_Global, jj_Global, 0, "Global").getString();
	}

	public void setGlobal(String aGlobal) throws CacheException {
		Dataholder dhaGlobal = new Dataholder(aGlobal);
		mInternal.setProperty(ii_Global, jj_Global, kk_Global, 0, "Global", dhaGlobal);
	}

	public static void checkKeywordErrorValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
	}

	public Boolean getKeywordError() throws CacheException {
		return mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError").getBoolean();
	}

	public void setKeywordError(Boolean aKeywordError) throws CacheException {
		Dataholder dhaKeywordError = new Dataholder(aKeywordError);
		mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", dhaKeywordError);
	}

	public static void checkKeywordModifiedValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
	}

	public Boolean getKeywordModified() throws CacheException {
		return mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified").getBoolean();
	}

	public void setKeywordModified(Boolean aKeywordModified) throws CacheException {
		Dataholder dhaKeywordModified = new Dataholder(aKeywordModified);
		mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", dhaKeywordModified);
	}

	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	public String getName() throws CacheException {
		return mInternal.getProperty(ii_Name, jj_Name, 0, "Name").getString();
	}

	public void setName(String aName) throws CacheException {
		Dataholder dhaName = new Dataholder(aName);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", dhaName);
	}

	public static void checkPopulationPctValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "PopulationPct", ii_PopulationPct, jj_PopulationPct, kk_PopulationPct);
	}

	/**
	 * PopulationPct travels as a String. No numeric parsing happens here.
	 */
	public String getPopulationPct() throws CacheException {
		return mInternal.getProperty(ii_PopulationPct, jj_PopulationPct, 0, "PopulationPct").getString();
	}

	public void setPopulationPct(String aPopulationPct) throws CacheException {
		Dataholder dhaPopulationPct = new Dataholder(aPopulationPct);
		mInternal.setProperty(ii_PopulationPct, jj_PopulationPct, kk_PopulationPct, 0, "PopulationPct", dhaPopulationPct);
	}

	public static void checkPopulationTypeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "PopulationType", ii_PopulationType, jj_PopulationType, kk_PopulationType);
	}

	public String getPopulationType() throws CacheException {
		return mInternal.getProperty(ii_PopulationType, jj_PopulationType, 0, "PopulationType").getString();
	}

	public void setPopulationType(String aPopulationType) throws CacheException {
		Dataholder dhaPopulationType = new Dataholder(aPopulationType);
		mInternal.setProperty(ii_PopulationType, jj_PopulationType, kk_PopulationType, 0, "PopulationType", dhaPopulationType);
	}

	public static void checkRowIdSpecsValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "RowIdSpecs", ii_RowIdSpecs, jj_RowIdSpecs, kk_RowIdSpecs);
	}

	/**
	 * Same null-or-wrap path as getData, on the RowIdSpecs triple.
	 */
	public RelationshipObject getRowIdSpecs() throws CacheException {
		CacheObject cacheObject = mInternal.getProperty(ii_RowIdSpecs, jj_RowIdSpecs, 1, "RowIdSpecs").getCacheObject();
		if(cacheObject == null) {
			return null;
		}
		return (RelationshipObject)(cacheObject.newJavaInstance());
	}

	/**
	 * Object-valued write with flag 1, like setData.
	 */
	public void setRowIdSpecs(RelationshipObject aRowIdSpecs) throws CacheException {
		Dataholder dhaRowIdSpecs = new Dataholder(aRowIdSpecs);
		mInternal.setProperty(ii_RowIdSpecs, jj_RowIdSpecs, kk_RowIdSpecs, 1, "RowIdSpecs", dhaRowIdSpecs);
	}

	public static void checkRowReferenceValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "RowReference", ii_RowReference, jj_RowReference, kk_RowReference);
	}

	public String getRowReference() throws CacheException {
		return mInternal.getProperty(ii_RowReference, jj_RowReference, 0, "RowReference").getString();
	}

	public void setRowReference(String aRowReference) throws CacheException {
		Dataholder dhaRowReference = new Dataholder(aRowReference);
		mInternal.setProperty(ii_RowReference, jj_RowReference, kk_RowReference, 0, "RowReference", dhaRowReference);
	}

	public static void checkStructureValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Structure", ii_Structure, jj_Structure, kk_Structure);
	}

	public String getStructure() throws CacheException {
		return mInternal.getProperty(ii_Structure, jj_Structure, 0, "Structure").getString();
	}

	public void setStructure(String aStructure) throws CacheException {
		Dataholder dhaStructure = new Dataholder(aStructure);
		mInternal.setProperty(ii_Structure, jj_Structure, kk_Structure, 0, "Structure", dhaStructure);
	}

	public static void checkSubscriptsValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Subscripts", ii_Subscripts, jj_Subscripts, kk_Subscripts);
	}

	/**
	 * Same null-or-wrap path as getData, on the Subscripts triple.
	 */
	public RelationshipObject getSubscripts() throws CacheException {
		CacheObject cacheObject = mInternal.getProperty(ii_Subscripts, jj_Subscripts, 1, "Subscripts").getCacheObject();
		if(cacheObject == null) {
			return null;
		}
		return (RelationshipObject)(cacheObject.newJavaInstance());
	}

	public void setSubscripts(RelationshipObject aSubscripts) throws CacheException {
		Dataholder dhaSubscripts = new Dataholder(aSubscripts);
		mInternal.setProperty(ii_Subscripts, jj_Subscripts, kk_Subscripts, 1, "Subscripts", dhaSubscripts);
	}

	public static void checkTypeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type);
	}

	public String getType() throws CacheException {
		return mInternal.getProperty(ii_Type, jj_Type, 0, "Type").getString();
	}

	public void setType(String aType) throws CacheException {
		Dataholder dhaType = new Dataholder(aType);
		mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", dhaType);
	}

	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	/**
	 * Same null-or-wrap path, but the wrapper is cast to CompiledStorage, so the stored object
	 * must produce that type.
	 */
	public com.selberix.classes.Dictionary.CompiledStorage getparent() throws CacheException {
		CacheObject cacheObject = mInternal.getProperty(ii_parent, jj_parent, 1, "parent").getCacheObject();
		if(cacheObject == null) {
			return null;
		}
		return (CompiledStorage)(cacheObject.newJavaInstance());
	}

	/**
	 * Object-valued write with flag 1 for the owning CompiledStorage.
	 */
	public void setparent(com.selberix.classes.Dictionary.CompiledStorage aparent) throws CacheException {
		Dataholder dhaparent = new Dataholder(aparent);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", dhaparent);
	}

	/**
	 * The bitset marks which arguments come back. Its single entry is 1 for dhas[0], so an entry
	 * equals the argument's array index plus one. In the result array, dha[0] is the Boolean
	 * return and dha[1] is the updated bmelist. That value is copied into the holder before
	 * returning.
	 */
	public static Boolean sys_BMEBuilt(Database db, StringHolder bmelist) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		int bitset[] = new int[1];
		dhas[0] = Dataholder.create(bmelist.value);
		bitset[0] = 1;
		// This overload of runClassMethod, with a bitset, returns an array rather than a single
		// Dataholder.
		Dataholder dha[] = db.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", bitset, dhas, 0);
		bmelist.set(dha[1].getString());
		return dha[0].getBoolean();
	}

	/**
	 * Void server calls hand their single returned Dataholder to parseStatus instead of returning
	 * it.
	 */
	public static void sys_BuildIndices(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", dhas, 0));
	}

	/**
	 * Sends idxlist as the one argument. The no-argument overload sends an empty array.
	 */
	public static void sys_BuildIndices(Database db, SList idxlist) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(idxlist);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", dhas, 0));
	}

	public static void sys_CheckUnique(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", dhas, 0));
	}

	/**
	 * Sends unlist as the one argument, the same way sys_BuildIndices sends idxlist.
	 */
	public static void sys_CheckUnique(Database db, SList unlist) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(unlist);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", dhas, 0));
	}

	/**
	 * The result is returned directly as a String, with no status check.
	 */
	public static String sys_ClassName(Database db, Boolean fullname) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(fullname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", dhas, 0).getString();
	}

	public static void sys_Delete(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", dhas, 0));
	}

	public static void sys_Delete(Database db, Oid sysoid) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(sysoid);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", dhas, 0));
	}

	/**
	 * Argument order matters: sysoid first, then concurrency.
	 */
	public static void sys_Delete(Database db, Oid sysoid, Integer concurrency) throws CacheException {
		Dataholder dhas[] = new Dataholder[2];
		dhas[0] = new Dataholder(sysoid);
		dhas[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%Delete", dhas, 0));
	}

	/**
	 * The bitset {2, 3} marks dhas[1] and dhas[2], the two holders, for return. concurrency in
	 * dhas[0] is sent only. In the result array, dha[0] is the status, and dha[1] and dha[2] carry
	 * the new bmelist and idxlist values.
	 */
	public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder bmelist, StringHolder idxlist) throws CacheException {
		Dataholder dhas[] = new Dataholder[3];
		int bitset[] = new int[2];
		dhas[0] = new Dataholder(concurrency);
		dhas[1] = Dataholder.create(bmelist.value);
		bitset[0] = 2;
		dhas[2] = Dataholder.create(idxlist.value);
		bitset[1] = 3;
		Dataholder dha[] = db.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", bitset, dhas, 0);
		// The holders are updated before parseStatus runs, so they carry the returned values even
		// if parseStatus then throws.
		bmelist.set(dha[1].getString());
		idxlist.set(dha[2].getString());
		db.parseStatus(dha[0]);
	}

	/**
	 * Takes the id as a plain String, unlike the static delete, which takes an Id.
	 */
	public static void sys_DeleteId(Database db, String id) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(id);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", dhas, 0));
	}

	/**
	 * Argument order matters: id first, then concurrency.
	 */
	public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
		Dataholder dhas[] = new Dataholder[2];
		dhas[0] = new Dataholder(id);
		dhas[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", dhas, 0));
	}

	/**
	 * Returns the server's Boolean directly, with no parseStatus step.
	 */
	public static Boolean sys_Exists(Database db, Oid sysoid) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(sysoid);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Exists", dhas, 0).getBoolean();
	}

	public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(id);
		return db.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", dhas, 0).getBoolean();
	}

	/**
	 * The answer comes back as an Integer via getInteger, not as a Boolean.
	 */
	public static Integer sys_Extends(Database db, String classname) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(classname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%Extends", dhas, 0).getInteger();
	}

	/**
	 * Sends an empty argument array. The other overload sends the parameter name.
	 */
	public static String sys_GetParameter(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", dhas, 0).getString();
	}

	public static String sys_GetParameter(Database db, String parameter) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(parameter);
		return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", dhas, 0).getString();
	}

	/**
	 * Same shape as sys_Extends: one class-name argument and an Integer result.
	 */
	public static Integer sys_IsA(Database db, String classname) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(classname);
		return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", dhas, 0).getInteger();
	}

	/**
	 * A status-only call with no arguments, checked through parseStatus.
	 */
	public static void sys_KillExtent(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", dhas, 0));
	}

	public static String sys_PackageName(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", dhas, 0).getString();
	}

	/**
	 * Same overload pattern as sys_BuildIndices: no arguments, or a single idxlist.
	 */
	public static void sys_PurgeIndices(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", dhas, 0));
	}

	public static void sys_PurgeIndices(Database db, SList idxlist) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(idxlist);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices", dhas, 0));
	}

	/**
	 * Three overloads send zero, one or two arguments. Each one's status goes through parseStatus.
	 */
	public static void sys_SortBegin(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", dhas, 0));
	}

	public static void sys_SortBegin(Database db, SList idlist) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(idlist);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", dhas, 0));
	}

	/**
	 * Argument order matters: idlist, then numsubnodes.
	 */
	public static void sys_SortBegin(Database db, SList idlist, Integer numsubnodes) throws CacheException {
		Dataholder dhas[] = new Dataholder[2];
		dhas[0] = new Dataholder(idlist);
		dhas[1] = new Dataholder(numsubnodes);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", dhas, 0));
	}

	/**
	 * Mirrors the sys_SortBegin overloads argument for argument.
	 */
	public static void sys_SortEnd(Database db) throws CacheException {
		Dataholder dhas[] = new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", dhas, 0));
	}

	public static void sys_SortEnd(Database db, SList idlist) throws CacheException {
		Dataholder dhas[] = new Dataholder[1];
		dhas[0] = new Dataholder(idlist);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", dhas, 0));
	}

	public static void sys_SortEnd(Database db, SList idlist, Integer numsubnodes) throws CacheException {
		Dataholder dhas[] = new Dataholder[2];
		dhas[0] = new Dataholder(idlist);
		dhas[1] = new Dataholder(numsubnodes);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", dhas, 0));
	}

	/**
	 * Builds a CacheQuery over the server query named after this class with the _Extent suffix,
	 * passing 0 and 0 through unchanged.
	 */
	public static CacheQuery query_Extent(Database db) throws CacheException {
		return new CacheQuery(db, "%Dictionary.CompiledStorageSQLMap_Extent", 0, 0);
	}

	/**
	 * Holds this class's Class object. It stays null until checkAllFieldsValid or checkAllMethods
	 * first loads it.
	 */
	static Class compiledStorageSQLMapClass;

	/**
	 * Resolves the class by name with Class.forName. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError with the same message, an unchecked Error, so callers need no catch.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException _ex) {
		throw new NoClassDefFoundError(_ex.getMessage());
	}
}

}
