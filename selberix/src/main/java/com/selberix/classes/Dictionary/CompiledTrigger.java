/*
 * Exposes one persistent server-side class, named by CACHE_CLASS_NAME, as a Java object whose data
 * lives in the inherited mInternal handle rather than in Java fields. Each property is addressed
 * by an ID/SUB/KEY triple of constants: getters read with ID and SUB, setters also pass KEY, and
 * the matching check...Valid method hands the same triple to checkZobjValid. Static helpers open,
 * delete and test objects by casting the Database to SysDatabase. The sys_ methods forward to
 * server class methods through runClassMethod, returning by-reference values in a result array and
 * passing status results to parseStatus.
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

/** Java projection of the Cache class %Dictionary.CompiledTrigger. **/

public class CompiledTrigger extends Persistent {

	/**
	 * Server class name used by the new-object constructor, every _open, delete and exists helper,
	 * every runClassMethod call and both reflective checks; the two query methods spell the same
	 * name out in their query strings instead of reading this field.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledTrigger";
	/**
	 * Each property has an ID, SUB and KEY constant; ID is what getProperty reads by, and
	 * setProperty receives all three. For every property from CODE through TIME the ID and KEY are
	 * equal (3 to 18) and every SUB is 0, so renumbering one constant without its accessor and
	 * check method changes which slot they address.
	 */
	private static int CODE_ID = 3;
	private static int CODE_SUB = 0;
	private static int CODE_KEY = 3;
	private static int COMPILER_GENERATED_ID = 4;
	private static int COMPILER_GENERATED_SUB = 0;
	private static int COMPILER_GENERATED_KEY = 4;
	private static int DESCRIPTION_ID = 5;
	private static int DESCRIPTION_SUB = 0;
	private static int DESCRIPTION_KEY = 5;
	private static int EVENT_ID = 6;
	private static int EVENT_SUB = 0;
	private static int EVENT_KEY = 6;
	private static int FINAL_ID = 7;
	private static int FINAL_SUB = 0;
	private static int FINAL_KEY = 7;
	private static int ID_ID = 8;
	private static int ID_SUB = 0;
	private static int ID_KEY = 8;
	private static int INHERITED_ID_ID = 9;
	private static int INHERITED_ID_SUB = 0;
	private static int INHERITED_ID_KEY = 9;
	private static int KEYWORD_ERROR_ID = 10;
	private static int KEYWORD_ERROR_SUB = 0;
	private static int KEYWORD_ERROR_KEY = 10;
	private static int KEYWORD_MODIFIED_ID = 11;
	private static int KEYWORD_MODIFIED_SUB = 0;
	private static int KEYWORD_MODIFIED_KEY = 11;
	private static int NAME_ID = 12;
	private static int NAME_SUB = 0;
	private static int NAME_KEY = 12;
	private static int NOT_INHERITABLE_ID = 13;
	private static int NOT_INHERITABLE_SUB = 0;
	private static int NOT_INHERITABLE_KEY = 13;
	private static int ORDER_ID = 14;
	private static int ORDER_SUB = 0;
	private static int ORDER_KEY = 14;
	private static int ORIGIN_ID = 15;
	private static int ORIGIN_SUB = 0;
	private static int ORIGIN_KEY = 15;
	private static int SEQUENCE_NUMBER_ID = 16;
	private static int SEQUENCE_NUMBER_SUB = 0;
	private static int SEQUENCE_NUMBER_KEY = 16;
	private static int SQL_NAME_ID = 17;
	private static int SQL_NAME_SUB = 0;
	private static int SQL_NAME_KEY = 17;
	private static int TIME_ID = 18;
	private static int TIME_SUB = 0;
	private static int TIME_KEY = 18;
	/**
	 * The only triple whose ID and KEY differ: getparent reads by ID 20 while setparent also
	 * passes KEY 19.
	 */
	private static int PARENT_ID = 20;
	private static int PARENT_SUB = 0;
	private static int PARENT_KEY = 19;
	/**
	 * Filled lazily by checkAllFieldsValid and checkAllMethods via classForName; null until one of
	 * them first runs, after which both reuse the cached value.
	 */
	static Class compiledTriggerClass;

	/**
	 * Wraps an already opened or created server object; this is the constructor reached when _open
	 * calls newJavaInstance.
	 */
	public CompiledTrigger(CacheObject obj) throws CacheException {
		super(obj);
	}

	/**
	 * Creates a fresh server object of CACHE_CLASS_NAME; dbase must be a SysDatabase or the cast
	 * throws ClassCastException before anything is created.
	 */
	public CompiledTrigger(Database dbase) throws CacheException {
		super(((SysDatabase) dbase).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens by Id, sending its string form; the returned CacheObject builds its own Java proxy
	 * through newJavaInstance, which is then cast to RegisteredObject for the caller.
	 */
	public static RegisteredObject _open(Database dbase, Id id)
			throws CacheException {
		CacheObject o;
		o = ((SysDatabase) dbase).openCacheObject(CACHE_CLASS_NAME, id
				.toString());
		return (RegisteredObject) o.newJavaInstance();
	}

	/**
	 * Same as the Id overload but passes the concurrency value unchanged to openCacheObject.
	 */
	public static RegisteredObject _open(Database dbase, Id id, int concurrency)
			throws CacheException {
		CacheObject o;
		o = ((SysDatabase) dbase).openCacheObject(CACHE_CLASS_NAME, id
				.toString(), concurrency);
		return (RegisteredObject) o.newJavaInstance();
	}

	/**
	 * Opens by Oid, sending its raw getData value instead of a string id.
	 */
	public static RegisteredObject _open(Database dbase, Oid oid)
			throws CacheException {
		CacheObject o;
		o = ((SysDatabase) dbase).openCacheObject(CACHE_CLASS_NAME, oid
				.getData());
		return (RegisteredObject) o.newJavaInstance();
	}

	public static RegisteredObject _open(Database dbase, Oid oid,
			int concurrency) throws CacheException {
		CacheObject o;
		o = ((SysDatabase) dbase).openCacheObject(CACHE_CLASS_NAME, oid
				.getData(), concurrency);
		return (RegisteredObject) o.newJavaInstance();
	}

	/**
	 * Removes the object with this id from the server extent; as with the other static helpers,
	 * dbase must be a SysDatabase.
	 */
	public static void delete(Database dbase, Id id) throws CacheException {
		((SysDatabase) dbase).deleteObject(CACHE_CLASS_NAME, id);
	}

	public static void delete(Database dbase, Id id, int concurrency)
			throws CacheException {
		((SysDatabase) dbase).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	}

	/**
	 * Alias that only delegates to delete, so both names behave identically.
	 */
	public static void _deleteId(Database dbase, Id id) throws CacheException {
		delete(dbase, id);
	}

	public static void _deleteId(Database dbase, Id id, int concurrency)
			throws CacheException {
		delete(dbase, id, concurrency);
	}

	/**
	 * Asks the server whether an object of this class with the given id exists.
	 */
	public static boolean exists(Database dbase, Id id) throws CacheException {
		return ((SysDatabase) dbase).existsObject(CACHE_CLASS_NAME, id);
	}

	/**
	 * Boxes the primitive result of exists for callers that expect a Boolean object.
	 */
	public static Boolean _existsId(Database dbase, Id id)
			throws CacheException {
		return new Boolean(exists(dbase, id));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Reads class metadata through the live server handle, so it needs an instance rather than a
	 * Database.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	/**
	 * Validates every projected field against the server class; on first use it loads this Java
	 * class by name and caches it in compiledTriggerClass.
	 */
	public static void checkAllFieldsValid(Database dbase)
			throws CacheException {
		checkAllFieldsValid(dbase, CACHE_CLASS_NAME, (compiledTriggerClass == null ? (compiledTriggerClass = classForName("com.selberix.classes.Dictionary.CompiledTrigger"))
				: compiledTriggerClass));
	}

	/**
	 * Oid overload; delegates to the inherited three-argument exists with this class name.
	 */
	public static boolean exists(Database dbase, Oid oid) throws CacheException {
		return exists(dbase, oid, CACHE_CLASS_NAME);
	}

	/**
	 * Method counterpart of checkAllFieldsValid, sharing the same lazily cached Class object.
	 */
	public static void checkAllMethods(Database dbase) throws CacheException {
		checkAllMethods(dbase, CACHE_CLASS_NAME, (compiledTriggerClass == null ? (compiledTriggerClass = classForName("com.selberix.classes.Dictionary.CompiledTrigger"))
				: compiledTriggerClass));
	}

	/**
	 * Passes the same Code triple the accessors use; a check method and its getter and setter must
	 * be kept on one set of constants.
	 */
	public static void checkCodeValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Code", CODE_ID, CODE_SUB,
				CODE_KEY);
	}

	/** Property code;<br>Trigger code.<br>**/
	public String getCode() throws CacheException {
		// The fourth argument 0 marks a plain value, as in every getter except getparent; the name
		// string goes along with the numeric ID.
		Dataholder result = mInternal.getProperty(CODE_ID, CODE_SUB, 0, "Code");
		return result.getString();
	}

	public void setCode(String code) throws CacheException {
		// Wraps the Java value in a Dataholder so setProperty can send it; unlike the getter this
		// call also carries CODE_KEY.
		Dataholder theDh = new Dataholder(code);
		mInternal.setProperty(CODE_ID, CODE_SUB, CODE_KEY, 0, "Code", theDh);
	}

	public static void checkCompilerGeneratedValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "CompilerGenerated",
				COMPILER_GENERATED_ID, COMPILER_GENERATED_SUB,
				COMPILER_GENERATED_KEY);
	}

	/** Property compilerGenerated;<br>**/
	public Boolean getCompilerGenerated() throws CacheException {
		// Read back through getBoolean, so the caller gets a Boolean object rather than a
		// primitive.
		Dataholder result = mInternal.getProperty(COMPILER_GENERATED_ID,
				COMPILER_GENERATED_SUB, 0, "CompilerGenerated");
		return result.getBoolean();
	}

	public void setCompilerGenerated(Boolean compilerGenerated)
			throws CacheException {
		Dataholder theDh = new Dataholder(compilerGenerated);
		mInternal.setProperty(COMPILER_GENERATED_ID, COMPILER_GENERATED_SUB,
				COMPILER_GENERATED_KEY, 0, "CompilerGenerated", theDh);
	}

	public static void checkDescriptionValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Description", DESCRIPTION_ID,
				DESCRIPTION_SUB, DESCRIPTION_KEY);
	}

	/** Property description;<br>The description of this trigger.<br>**/
	public String getDescription() throws CacheException {
		Dataholder result = mInternal.getProperty(DESCRIPTION_ID,
				DESCRIPTION_SUB, 0, "Description");
		return result.getString();
	}

	public void setDescription(String description) throws CacheException {
		Dataholder theDh = new Dataholder(description);
		mInternal.setProperty(DESCRIPTION_ID, DESCRIPTION_SUB, DESCRIPTION_KEY,
				0, "Description", theDh);
	}

	public static void checkEventValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Event", EVENT_ID, EVENT_SUB,
				EVENT_KEY);
	}

	/** Property event;<br>The event on which this trigger is fired.<br>**/
	public String getEvent() throws CacheException {
		// Returned as a plain String; the code applies no check on which events are valid.
		Dataholder result = mInternal.getProperty(EVENT_ID, EVENT_SUB, 0,
				"Event");
		return result.getString();
	}

	public void setEvent(String event) throws CacheException {
		Dataholder theDh = new Dataholder(event);
		mInternal.setProperty(EVENT_ID, EVENT_SUB, EVENT_KEY, 0, "Event", theDh);
	}

	public static void checkFinalValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Final", FINAL_ID, FINAL_SUB,
				FINAL_KEY);
	}

	/** Property final;<br>**/
	public Boolean getFinal() throws CacheException {
		// Java keyword final cannot be a parameter name, which is why the setter below names its
		// argument theFinal.
		Dataholder result = mInternal.getProperty(FINAL_ID, FINAL_SUB, 0,
				"Final");
		return result.getBoolean();
	}

	public void setFinal(Boolean theFinal) throws CacheException {
		Dataholder theDh = new Dataholder(theFinal);
		mInternal.setProperty(FINAL_ID, FINAL_SUB, FINAL_KEY, 0, "Final", theDh);
	}

	public static void check_IdValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Id", ID_ID, ID_SUB, ID_KEY);
	}

	/** Property Id (internal);<br>Id of the trigger.<br>**/
	public Integer get_Id() throws CacheException {
		// Leading underscore keeps this apart from any inherited id accessor; the value is read as
		// an Integer.
		Dataholder result = mInternal.getProperty(ID_ID, ID_SUB, 0, "Id");
		return result.getInteger();
	}

	/**
	 * The parameter is named Id, which hides the imported Id type inside this method body.
	 */
	public void set_Id(Integer Id) throws CacheException {
		Dataholder theDh = new Dataholder(Id);
		mInternal.setProperty(ID_ID, ID_SUB, ID_KEY, 0, "Id", theDh);
	}

	public static void checkInheritedIdValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "InheritedId", INHERITED_ID_ID,
				INHERITED_ID_SUB, INHERITED_ID_KEY);
	}

	/** Property inheritedId;<br>**/
	public Boolean getInheritedId() throws CacheException {
		Dataholder result = mInternal.getProperty(INHERITED_ID_ID,
				INHERITED_ID_SUB, 0, "InheritedId");
		return result.getBoolean();
	}

	public void setInheritedId(Boolean inheritedId) throws CacheException {
		Dataholder theDh = new Dataholder(inheritedId);
		mInternal.setProperty(INHERITED_ID_ID, INHERITED_ID_SUB,
				INHERITED_ID_KEY, 0, "InheritedId", theDh);
	}

	public static void checkKeywordErrorValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "KeywordError",
				KEYWORD_ERROR_ID, KEYWORD_ERROR_SUB, KEYWORD_ERROR_KEY);
	}

	/** Property keywordError;<br>**/
	public Boolean getKeywordError() throws CacheException {
		Dataholder result = mInternal.getProperty(KEYWORD_ERROR_ID,
				KEYWORD_ERROR_SUB, 0, "KeywordError");
		return result.getBoolean();
	}

	public void setKeywordError(Boolean keywordError) throws CacheException {
		Dataholder theDh = new Dataholder(keywordError);
		mInternal.setProperty(KEYWORD_ERROR_ID, KEYWORD_ERROR_SUB,
				KEYWORD_ERROR_KEY, 0, "KeywordError", theDh);
	}

	public static void checkKeywordModifiedValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "KeywordModified",
				KEYWORD_MODIFIED_ID, KEYWORD_MODIFIED_SUB,
				KEYWORD_MODIFIED_KEY);
	}

	/** Property keywordModified;<br>**/
	public Boolean getKeywordModified() throws CacheException {
		Dataholder result = mInternal.getProperty(KEYWORD_MODIFIED_ID,
				KEYWORD_MODIFIED_SUB, 0, "KeywordModified");
		return result.getBoolean();
	}

	public void setKeywordModified(Boolean keywordModified)
			throws CacheException {
		Dataholder theDh = new Dataholder(keywordModified);
		mInternal.setProperty(KEYWORD_MODIFIED_ID, KEYWORD_MODIFIED_SUB,
				KEYWORD_MODIFIED_KEY, 0, "KeywordModified", theDh);
	}

	public static void checkNameValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Name", NAME_ID, NAME_SUB,
				NAME_KEY);
	}

	/** Property name;<br>Name of this trigger.<br>**/
	public String getName() throws CacheException {
		// Same read pattern as the other string properties: slot NAME_ID, SUB 0, plain-value flag
		// 0.
		Dataholder result = mInternal.getProperty(NAME_ID, NAME_SUB, 0, "Name");
		return result.getString();
	}

	public void setName(String name) throws CacheException {
		Dataholder theDh = new Dataholder(name);
		mInternal.setProperty(NAME_ID, NAME_SUB, NAME_KEY, 0, "Name", theDh);
	}

	public static void checkNotInheritableValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "NotInheritable",
				NOT_INHERITABLE_ID, NOT_INHERITABLE_SUB, NOT_INHERITABLE_KEY);
	}

	/** Property notInheritable;<br>**/
	public Boolean getNotInheritable() throws CacheException {
		Dataholder result = mInternal.getProperty(NOT_INHERITABLE_ID,
				NOT_INHERITABLE_SUB, 0, "NotInheritable");
		return result.getBoolean();
	}

	public void setNotInheritable(Boolean notInheritable) throws CacheException {
		Dataholder theDh = new Dataholder(notInheritable);
		mInternal.setProperty(NOT_INHERITABLE_ID, NOT_INHERITABLE_SUB,
				NOT_INHERITABLE_KEY, 0, "NotInheritable", theDh);
	}

	public static void checkOrderValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Order", ORDER_ID, ORDER_SUB,
				ORDER_KEY);
	}

	/** Property order;<br>**/
	public Integer getOrder() throws CacheException {
		// Order, SequenceNumber and the Id property are the getters read as Integer through
		// getInteger.
		Dataholder result = mInternal.getProperty(ORDER_ID, ORDER_SUB, 0,
				"Order");
		return result.getInteger();
	}

	public void setOrder(Integer order) throws CacheException {
		Dataholder theDh = new Dataholder(order);
		mInternal.setProperty(ORDER_ID, ORDER_SUB, ORDER_KEY, 0, "Order", theDh);
	}

	public static void checkOriginValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Origin", ORIGIN_ID,
				ORIGIN_SUB, ORIGIN_KEY);
	}

	/** Property origin;<br>**/
	public String getOrigin() throws CacheException {
		Dataholder result = mInternal.getProperty(ORIGIN_ID, ORIGIN_SUB, 0,
				"Origin");
		return result.getString();
	}

	public void setOrigin(String origin) throws CacheException {
		Dataholder theDh = new Dataholder(origin);
		mInternal.setProperty(ORIGIN_ID, ORIGIN_SUB, ORIGIN_KEY, 0, "Origin",
				theDh);
	}

	public static void checkSequenceNumberValid(Database dbase)
			throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "SequenceNumber",
				SEQUENCE_NUMBER_ID, SEQUENCE_NUMBER_SUB, SEQUENCE_NUMBER_KEY);
	}

	/** Property sequenceNumber;<br>**/
	public Integer getSequenceNumber() throws CacheException {
		Dataholder result = mInternal.getProperty(SEQUENCE_NUMBER_ID,
				SEQUENCE_NUMBER_SUB, 0, "SequenceNumber");
		return result.getInteger();
	}

	public void setSequenceNumber(Integer sequenceNumber) throws CacheException {
		Dataholder theDh = new Dataholder(sequenceNumber);
		mInternal.setProperty(SEQUENCE_NUMBER_ID, SEQUENCE_NUMBER_SUB,
				SEQUENCE_NUMBER_KEY, 0, "SequenceNumber", theDh);
	}

	public static void checkSqlNameValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "SqlName", SQL_NAME_ID,
				SQL_NAME_SUB, SQL_NAME_KEY);
	}

	/** Property sqlName;<br>SQL name of this trigger.<br>**/
	public String getSqlName() throws CacheException {
		Dataholder result = mInternal.getProperty(SQL_NAME_ID, SQL_NAME_SUB, 0,
				"SqlName");
		return result.getString();
	}

	public void setSqlName(String sqlName) throws CacheException {
		Dataholder theDh = new Dataholder(sqlName);
		mInternal.setProperty(SQL_NAME_ID, SQL_NAME_SUB, SQL_NAME_KEY, 0,
				"SqlName", theDh);
	}

	public static void checkTimeValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "Time", TIME_ID, TIME_SUB,
				TIME_KEY);
	}

	/** Property time;<br>**/
	public String getTime() throws CacheException {
		// Time is handed over as a String; no date or number parsing happens here.
		Dataholder result = mInternal.getProperty(TIME_ID, TIME_SUB, 0, "Time");
		return result.getString();
	}

	public void setTime(String time) throws CacheException {
		Dataholder theDh = new Dataholder(time);
		mInternal.setProperty(TIME_ID, TIME_SUB, TIME_KEY, 0, "Time", theDh);
	}

	public static void checkparentValid(Database dbase) throws CacheException {
		checkZobjValid(dbase, CACHE_CLASS_NAME, "parent", PARENT_ID, PARENT_SUB,
				PARENT_KEY);
	}

	/** Property parent;<br>Reference to the parent compiled class definition<br>**/
	public CompiledClass getparent() throws CacheException {
		// Flag 1, used only for this property, reads the value as an object reference instead of a
		// literal.
		Dataholder result = mInternal.getProperty(PARENT_ID, PARENT_SUB, 1,
				"parent");
		CacheObject oid = result.getCacheObject();
		// An unset reference yields null here, so getparent returns null rather than failing.
		if (oid == null) {
			return null;
		} else {
			// The referenced server object builds its own proxy; the cast throws
			// ClassCastException if that proxy is not a CompiledClass.
			return (CompiledClass) oid.newJavaInstance();
		}
	}

	public void setparent(CompiledClass parent) throws CacheException {
		// Wraps the CompiledClass proxy in a Dataholder and writes it with KEY 19 and the
		// reference flag 1, matching the read in getparent.
		Dataholder theDh = new Dataholder(parent);
		mInternal.setProperty(PARENT_ID, PARENT_SUB, PARENT_KEY, 1, "parent",
				theDh);
	}

	public static Boolean sys_BMEBuilt(Database dbase, StringHolder noParallel)
			throws CacheException {
		Dataholder result[];
		// One argument in total, and the positions array says which arguments are passed by
		// reference.
		Dataholder theDhs[] = new Dataholder[1];
		int thePositions[] = new int[1];
		// Sends the holder's current value; a null noParallel holder throws NullPointerException
		// before the server is called.
		theDhs[0] = Dataholder.create(noParallel.value);
		// Positions are 1-based: 1 marks the first argument as by-reference so the server sends
		// its updated value back.
		thePositions[0] = 1;
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt",
				thePositions, theDhs, 0);
		// result[0] is the method's return value and result[1] the new value of the first
		// by-reference argument, copied back into the holder before returning.
		noParallel.set(result[1].getString());
		return result[0].getBoolean();

	}

	public static void sys_BuildIndices(Database dbase) throws CacheException {
		Dataholder result;
		// An empty argument array calls the server method with all its defaults.
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", theDhs,
				0);
		// The result is a status and is handed to parseStatus instead of being returned, so the
		// caller gets no value from this call.
		dbase.parseStatus(result);

	}

	public static void sys_BuildIndices(Database dbase, SList indices)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		// The SList is passed whole as the single argument to select which indices are processed.
		theDhs[0] = new Dataholder(indices);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%BuildIndices", theDhs,
				0);
		dbase.parseStatus(result);

	}

	public static void sys_CheckUnique(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", theDhs,
				0);
		dbase.parseStatus(result);

	}

	public static void sys_CheckUnique(Database dbase, SList indices)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(indices);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%CheckUnique", theDhs,
				0);
		dbase.parseStatus(result);

	}

	/**
	 * Unlike the status-returning calls, this one returns the server's string directly with no
	 * parseStatus step.
	 */
	public static String sys_ClassName(Database dbase, Boolean fullname)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(fullname);
		result = dbase
				.runClassMethod(CACHE_CLASS_NAME, "%ClassName", theDhs, 0);
		return result.getString();

	}

	public static void sys_Delete(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%Delete", theDhs, 0);
		dbase.parseStatus(result);

	}

	/**
	 * Deletes by Oid through the server %Delete class method, unlike delete above, which goes
	 * through SysDatabase.deleteObject.
	 */
	public static void sys_Delete(Database dbase, Oid oid) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(oid);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%Delete", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_Delete(Database dbase, Oid oid, Integer concurrency)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[2];
		theDhs[0] = new Dataholder(oid);
		theDhs[1] = new Dataholder(concurrency);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%Delete", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_DeleteExtent(Database dbase, Integer concurrency,
			StringHolder noParallel, StringHolder noIndices)
			throws CacheException {
		Dataholder result[];
		// Three arguments: concurrency by value at position 1, then the two holders.
		Dataholder theDhs[] = new Dataholder[3];
		// Two by-reference positions, one for each StringHolder.
		int thePositions[] = new int[2];
		theDhs[0] = new Dataholder(concurrency);
		theDhs[1] = Dataholder.create(noParallel.value);
		// Example: positions {2, 3} mean arguments 2 and 3 come back, as result[1] and result[2]
		// in that order.
		thePositions[0] = 2;
		theDhs[2] = Dataholder.create(noIndices.value);
		thePositions[1] = 3;
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent",
				thePositions, theDhs, 0);
		// The holders are updated before the status is parsed, so they carry the server's values
		// even when the status check that follows throws.
		noParallel.set(result[1].getString());
		noIndices.set(result[2].getString());
		// result[0] holds the returned status of %DeleteExtent.
		dbase.parseStatus(result[0]);

	}

	/**
	 * Id arrives here as a String, not the Id type used by delete and _deleteId.
	 */
	public static void sys_DeleteId(Database dbase, String Id)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(Id);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_DeleteId(Database dbase, String Id,
			Integer concurrency) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[2];
		theDhs[0] = new Dataholder(Id);
		theDhs[1] = new Dataholder(concurrency);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%DeleteId", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static Boolean sys_Exists(Database dbase, Oid oid)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(oid);
		// Returns the server's answer as a Boolean without a parseStatus step.
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%Exists", theDhs, 0);
		return result.getBoolean();

	}

	public static Boolean sys_ExistsId(Database dbase, String id)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(id);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%ExistsId", theDhs, 0);
		return result.getBoolean();

	}

	/**
	 * Result is read as an Integer rather than a Boolean.
	 */
	public static Integer sys_Extends(Database dbase, String className)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(className);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%Extends", theDhs, 0);
		return result.getInteger();

	}

	public static String sys_GetParameter(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase
				.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", theDhs, 0);
		return result.getString();

	}

	public static String sys_GetParameter(Database dbase, String parameter)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(parameter);
		result = dbase
				.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", theDhs, 0);
		return result.getString();

	}

	/**
	 * Same shape as sys_Extends: one class-name argument, Integer result.
	 */
	public static Integer sys_IsA(Database dbase, String ClassName)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(ClassName);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%IsA", theDhs, 0);
		return result.getInteger();

	}

	/**
	 * No arguments; the outcome is reported only through parseStatus.
	 */
	public static void sys_KillExtent(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%KillExtent", theDhs,
				0);
		dbase.parseStatus(result);

	}

	/**
	 * Asks the server for the package part of the class name; no local string splitting is done.
	 */
	public static String sys_PackageName(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%PackageName", theDhs,
				0);
		return result.getString();

	}

	/**
	 * Without a list the server method runs on its default index set; the overload below narrows
	 * it with an SList.
	 */
	public static void sys_PurgeIndices(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices",
				theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_PurgeIndices(Database dbase, SList indices)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(indices);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%PurgeIndices",
				theDhs, 0);
		dbase.parseStatus(result);

	}

	/**
	 * Three overloads send zero, one or two arguments, and the server fills in the defaults for
	 * any left out.
	 */
	public static void sys_SortBegin(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_SortBegin(Database dbase, SList indices)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(indices);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", theDhs, 0);
		dbase.parseStatus(result);

	}

	/**
	 * The flag is sent after the index list, so it can only be given together with indices.
	 */
	public static void sys_SortBegin(Database dbase, SList indices,
			Integer flag) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[2];
		theDhs[0] = new Dataholder(indices);
		theDhs[1] = new Dataholder(flag);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%SortBegin", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_SortEnd(Database dbase) throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[0];
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", theDhs, 0);
		dbase.parseStatus(result);

	}

	/**
	 * Mirrors the sys_SortBegin overloads argument for argument.
	 */
	public static void sys_SortEnd(Database dbase, SList indices)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[1];
		theDhs[0] = new Dataholder(indices);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", theDhs, 0);
		dbase.parseStatus(result);

	}

	public static void sys_SortEnd(Database dbase, SList indices, Integer flag)
			throws CacheException {
		Dataholder result;
		Dataholder theDhs[] = new Dataholder[2];
		theDhs[0] = new Dataholder(indices);
		theDhs[1] = new Dataholder(flag);
		result = dbase.runClassMethod(CACHE_CLASS_NAME, "%SortEnd", theDhs, 0);
		dbase.parseStatus(result);

	}

	/** Query Extent of <class>CompiledTrigger</class>.<br>**/
	public static CacheQuery query_Extent(Database dbase) throws CacheException {
		// The query name is the class name plus _Extent; both numeric arguments are 0.
		return new CacheQuery(dbase,
				"%Dictionary.CompiledTrigger_Extent", 0, 0);
	}

	/** Query Summary of <class>CompiledTrigger</class>.<br>**/
	public static CacheQuery query_Summary(Database dbase)
			throws CacheException {
		// Same construction as query_Extent, with the Summary query name and the values 1 and 2
		// passed as given.
		return new CacheQuery(dbase,
				"%Dictionary.CompiledTrigger_Summary", 1, 2);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the check
	 * methods need not declare it; only the message is kept, not the original exception as cause.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
