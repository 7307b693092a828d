/*
 * Java-side proxy for the server class named in CACHE_CLASS_NAME. Each instance wraps a
 * CacheObject reached through the inherited mInternal. Every property getter and setter goes
 * through mInternal.getProperty/setProperty, keyed by a static index, sub and limit triple. Static
 * helpers either cast the Database to SysDatabase to open, delete or test objects, or call a
 * server class method by name through runClassMethod and turn the returned Dataholder into a Java
 * value. Methods with no return value hand the returned status to conn.parseStatus. The check
 * methods share one lazily loaded Class object, cached in a static field by loadClass.
 */
package com.selberix.classes.Dictionary;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.StringHolder;

/**
 * The class declares no instance fields, so all per-object state lives in the wrapped CacheObject
 * and every accessor reads or writes it through mInternal.
 */
public class CompiledInstanceVar extends com.selberix.classes.Persistent {

	/**
	 * Wraps a CacheObject the caller has already opened or created; nothing is read from the
	 * server here.
	 */
	public CompiledInstanceVar(CacheObject co) throws CacheException {
		super(co);
	}

	/**
	 * Creates a new server object of CACHE_CLASS_NAME. The cast means db must really be a
	 * SysDatabase; any other Database implementation fails with ClassCastException before the
	 * superclass constructor runs.
	 */
	public CompiledInstanceVar(Database db) throws CacheException {
		super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
	}

	/**
	 * Opens an existing object by the string form of its Id and returns whatever Java instance the
	 * CacheObject builds. The static type is RegisteredObject, so callers cast to
	 * CompiledInstanceVar themselves.
	 */
	public static RegisteredObject _open(Database conn, Id _id)
			throws CacheException {
		CacheObject co = ((SysDatabase) conn).openCacheObject(CACHE_CLASS_NAME,
				_id.toString());
		return (RegisteredObject) co.newJavaInstance();
	}

	/**
	 * Same as the Id overload, but forwards the concurrency value to openCacheObject unchanged.
	 */
	public static RegisteredObject _open(Database conn, Id _id, int concurrency)
			throws CacheException {
		CacheObject co = ((SysDatabase) conn).openCacheObject(CACHE_CLASS_NAME,
				_id.toString(), concurrency);
		return (RegisteredObject) co.newJavaInstance();
	}

	/**
	 * Oid overload: passes the Oid's raw getData() value instead of a string form.
	 */
	public static RegisteredObject _open(Database conn, Oid _id)
			throws CacheException {
		CacheObject co = ((SysDatabase) conn).openCacheObject(CACHE_CLASS_NAME,
				_id.getData());
		return (RegisteredObject) co.newJavaInstance();
	}

	/**
	 * Oid overload with a concurrency value, passed through unchanged.
	 */
	public static RegisteredObject _open(Database conn, Oid _id, int concurrency)
			throws CacheException {
		CacheObject co = ((SysDatabase) conn).openCacheObject(CACHE_CLASS_NAME,
				_id.getData(), concurrency);
		return (RegisteredObject) co.newJavaInstance();
	}

	/**
	 * Deletes by Id directly through SysDatabase, without calling the server %DeleteId method that
	 * sys_DeleteId uses.
	 */
	public static void delete(Database conn, Id _id) throws CacheException {
		((SysDatabase) conn).deleteObject(CACHE_CLASS_NAME, _id);
	}

	public static void delete(Database conn, Id _id, int concurrency)
			throws CacheException {
		((SysDatabase) conn).deleteObject(CACHE_CLASS_NAME, _id, concurrency);
	}

	/**
	 * Alias that only delegates to delete, so both names behave the same way.
	 */
	public static void _deleteId(Database conn, Id _id) throws CacheException {
		delete(conn, _id);
	}

	public static void _deleteId(Database conn, Id _id, int concurrency)
			throws CacheException {
		delete(conn, _id, concurrency);
	}

	/**
	 * Asks SysDatabase whether an object of CACHE_CLASS_NAME exists under this Id.
	 */
	public static boolean exists(Database conn, Id _id) throws CacheException {
		return ((SysDatabase) conn).existsObject(CACHE_CLASS_NAME, _id);
	}

	/**
	 * Boxes the primitive result of exists into a new Boolean object.
	 */
	public static Boolean _existsId(Database conn, Id _id) throws CacheException {
		return new Boolean(exists(conn, _id));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Returns the class metadata that the wrapped object reports, so it describes the server class
	 * rather than this Java type.
	 */
	public com.selberix.objects.reflect.CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	/**
	 * Passes the Class object for this proxy. It is loaded on the first call and stored in the
	 * static field, so later calls reuse it. A missing class surfaces as the NoClassDefFoundError
	 * thrown by loadClass.
	 */
	public static void checkAllFieldsValid(Database conn) throws CacheException {
		checkAllFieldsValid(
                    conn, CACHE_CLASS_NAME, 
                    (_cls_com_selberix_classes_Dictionary_CompiledInstanceVar==null)?
                       (_cls_com_selberix_classes_Dictionary_CompiledInstanceVar=loadClass("com.selberix.classes.Dictionary.CompiledInstanceVar")):
                       _cls_com_selberix_classes_Dictionary_CompiledInstanceVar);
	}

	/**
	 * The Oid overload delegates to the inherited three-argument exists, adding CACHE_CLASS_NAME.
	 */
	public static boolean exists(Database conn, Oid _oid) throws CacheException {
		return exists(conn, _oid, CACHE_CLASS_NAME);
	}

	/**
	 * Uses the same lazy Class lookup as checkAllFieldsValid, so whichever of the two runs first
	 * fills the cache for both.
	 */
	public static void checkAllMethods(Database conn) throws CacheException {
		checkAllMethods(
		    conn, CACHE_CLASS_NAME,
                    (_cls_com_selberix_classes_Dictionary_CompiledInstanceVar==null)?
                       (_cls_com_selberix_classes_Dictionary_CompiledInstanceVar=loadClass("com.selberix.classes.Dictionary.CompiledInstanceVar")):
                       _cls_com_selberix_classes_Dictionary_CompiledInstanceVar);
	}

	/**
	 * Each check…Valid method passes the property's server name and its index, sub and limit
	 * triple to the inherited checkZobjValid. If a triple changes, its getter, setter and check
	 * method must stay in step.
	 */
	public static void checkCompilerGeneratedValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "CompilerGenerated",
				compilerGeneratedIndex, compilerGeneratedSub,
				compilerGeneratedLimit);
	}

	/**
	 * Reads the slot by index and sub only; the limit is used by the setter alone. The fourth
	 * argument is 0 for every scalar property and 1 for parent, whose value is an object
	 * reference.
	 */
	public java.lang.Boolean getCompilerGenerated() throws CacheException {
		Dataholder _property = mInternal.getProperty(compilerGeneratedIndex,
				compilerGeneratedSub, 0, "CompilerGenerated");
		Boolean _propertyScalar = _property.getBoolean();
		return _propertyScalar;
	}

	/**
	 * Any Boolean, including null, is wrapped in a Dataholder and written with the full index, sub
	 * and limit triple.
	 */
	public void setCompilerGenerated(java.lang.Boolean val)
			throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(compilerGeneratedIndex, compilerGeneratedSub,
				compilerGeneratedLimit, 0, "CompilerGenerated", _dataholder);
	}

	public static void check_IdValid(Database conn) throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "Id", idIndex, idSub, idLimit);
	}

	/**
	 * Reads slot 4 and converts it with getInteger, so the result is an Integer object rather than
	 * an int.
	 */
	public Integer get_Id() throws CacheException {
		Dataholder _property = mInternal.getProperty(idIndex, idSub, 0, "Id");
		Integer _propertyScalar = _property.getInteger();
		return _propertyScalar;
	}

	public void set_Id(Integer val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(idIndex, idSub, idLimit, 0, "Id", _dataholder);
	}

	public static void checkInheritedIdValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "InheritedId", inheritedIdIndex,
				inheritedIdSub, inheritedIdLimit);
	}

	public java.lang.Boolean getInheritedId() throws CacheException {
		Dataholder _property = mInternal.getProperty(inheritedIdIndex,
				inheritedIdSub, 0, "InheritedId");
		Boolean _propertyScalar = _property.getBoolean();
		return _propertyScalar;
	}

	public void setInheritedId(java.lang.Boolean val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(inheritedIdIndex, inheritedIdSub,
				inheritedIdLimit, 0, "InheritedId", _dataholder);
	}

	public static void checkInitialExpressionValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "InitialExpression",
				initialExpressionIndex, initialExpressionSub,
				initialExpressionLimit);
	}

	/**
	 * String properties use the same slot pattern as the Boolean ones, converting with getString.
	 */
	public java.lang.String getInitialExpression() throws CacheException {
		Dataholder _property = mInternal.getProperty(initialExpressionIndex,
				initialExpressionSub, 0, "InitialExpression");
		String _propertyScalar = _property.getString();
		return _propertyScalar;
	}

	public void setInitialExpression(java.lang.String val)
			throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(initialExpressionIndex, initialExpressionSub,
				initialExpressionLimit, 0, "InitialExpression", _dataholder);
	}

	public static void checkKeywordErrorValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "KeywordError",
				keywordErrorIndex, keywordErrorSub, keywordErrorLimit);
	}

	public java.lang.Boolean getKeywordError() throws CacheException {
		Dataholder _property = mInternal.getProperty(keywordErrorIndex,
				keywordErrorSub, 0, "KeywordError");
		Boolean _propertyScalar = _property.getBoolean();
		return _propertyScalar;
	}

	public void setKeywordError(java.lang.Boolean val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(keywordErrorIndex, keywordErrorSub,
				keywordErrorLimit, 0, "KeywordError", _dataholder);
	}

	public static void checkKeywordModifiedValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "KeywordModified",
				keywordModifiedIndex, keywordModifiedSub,
				keywordModifiedLimit);
	}

	public java.lang.Boolean getKeywordModified() throws CacheException {
		Dataholder _property = mInternal.getProperty(keywordModifiedIndex,
				keywordModifiedSub, 0, "KeywordModified");
		Boolean _propertyScalar = _property.getBoolean();
		return _propertyScalar;
	}

	public void setKeywordModified(java.lang.Boolean val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(keywordModifiedIndex, keywordModifiedSub,
				keywordModifiedLimit, 0, "KeywordModified", _dataholder);
	}

	public static void checkModifiedBitValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "ModifiedBit", modifiedBitIndex,
				modifiedBitSub, modifiedBitLimit);
	}

	/**
	 * ModifiedBit is stored in slot 9 and read back as an Integer.
	 */
	public Integer getModifiedBit() throws CacheException {
		Dataholder _property = mInternal.getProperty(modifiedBitIndex,
				modifiedBitSub, 0, "ModifiedBit");
		Integer _propertyScalar = _property.getInteger();
		return _propertyScalar;
	}

	public void setModifiedBit(Integer val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(modifiedBitIndex, modifiedBitSub,
				modifiedBitLimit, 0, "ModifiedBit", _dataholder);
	}

	public static void checkMultiDimensionalValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "MultiDimensional",
				multiDimensionalIndex, multiDimensionalSub,
				multiDimensionalLimit);
	}

	public java.lang.Boolean getMultiDimensional() throws CacheException {
		Dataholder _property = mInternal.getProperty(multiDimensionalIndex,
				multiDimensionalSub, 0, "MultiDimensional");
		Boolean _propertyScalar = _property.getBoolean();
		return _propertyScalar;
	}

	public void setMultiDimensional(java.lang.Boolean val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(multiDimensionalIndex, multiDimensionalSub,
				multiDimensionalLimit, 0, "MultiDimensional", _dataholder);
	}

	public static void checkNameValid(Database conn) throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "Name", nameIndex, nameSub,
				nameLimit);
	}

	public java.lang.String getName() throws CacheException {
		Dataholder _property = mInternal.getProperty(nameIndex, nameSub, 0,
				"Name");
		String _propertyScalar = _property.getString();
		return _propertyScalar;
	}

	public void setName(java.lang.String val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(nameIndex, nameSub, nameLimit, 0, "Name",
				_dataholder);
	}

	public static void checkNotInheritableValid(Database conn)
			throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "NotInheritable",
				notInheritableIndex, notInheritableSub, notInheritableLimit);
	}

	public java.lang.Boolean getNotInheritable() throws CacheException {
		Dataholder _property = mInternal.getProperty(notInheritableIndex,
				notInheritableSub, 0, "NotInheritable");
		Boolean _propertyScalar = _property.getBoolean();
		return _propertyScalar;
	}

	public void setNotInheritable(java.lang.Boolean val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(notInheritableIndex, notInheritableSub,
				notInheritableLimit, 0, "NotInheritable", _dataholder);
	}

	public static void checkOriginValid(Database conn) throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "Origin", originIndex, originSub,
				originLimit);
	}

	public java.lang.String getOrigin() throws CacheException {
		Dataholder _property = mInternal.getProperty(originIndex, originSub,
				0, "Origin");
		String _propertyScalar = _property.getString();
		return _propertyScalar;
	}

	public void setOrigin(java.lang.String val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(originIndex, originSub, originLimit, 0,
				"Origin", _dataholder);
	}

	public static void checkRefSlotValid(Database conn) throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "RefSlot", refSlotIndex,
				refSlotSub, refSlotLimit);
	}

	/**
	 * RefSlot and Slot occupy consecutive slots 14 and 15, both read as strings.
	 */
	public java.lang.String getRefSlot() throws CacheException {
		Dataholder _property = mInternal.getProperty(refSlotIndex, refSlotSub,
				0, "RefSlot");
		String _propertyScalar = _property.getString();
		return _propertyScalar;
	}

	public void setRefSlot(java.lang.String val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(refSlotIndex, refSlotSub, refSlotLimit, 0,
				"RefSlot", _dataholder);
	}

	public static void checkSlotValid(Database conn) throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "Slot", slotIndex, slotSub,
				slotLimit);
	}

	public java.lang.String getSlot() throws CacheException {
		Dataholder _property = mInternal.getProperty(slotIndex, slotSub, 0,
				"Slot");
		String _propertyScalar = _property.getString();
		return _propertyScalar;
	}

	public void setSlot(java.lang.String val) throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(slotIndex, slotSub, slotLimit, 0, "Slot",
				_dataholder);
	}

	public static void checkparentValid(Database conn) throws CacheException {
		checkZobjValid(conn, CACHE_CLASS_NAME, "parent", parentIndex, parentSub,
				parentLimit);
	}

	/**
	 * Returns null when the slot holds no object. Otherwise it builds the Java instance for the
	 * referenced CacheObject and casts it, which throws ClassCastException if that object does not
	 * map to CompiledClass.
	 */
	public com.selberix.classes.Dictionary.CompiledClass getparent()
			throws CacheException {
		Dataholder _property = mInternal.getProperty(parentIndex, parentSub,
				1, "parent");
		CacheObject _propertyObj = _property.getCacheObject();
		if (_propertyObj == null)
			return null;
		else
			return (com.selberix.classes.Dictionary.CompiledClass) _propertyObj
					.newJavaInstance();
	}

	/**
	 * Wraps the CompiledClass proxy itself in the Dataholder and uses reference mode 1, matching
	 * getparent.
	 */
	public void setparent(
			com.selberix.classes.Dictionary.CompiledClass val)
			throws CacheException {
		Dataholder _dataholder = new Dataholder(val);
		mInternal.setProperty(parentIndex, parentSub, parentLimit, 1,
				"parent", _dataholder);
	}

	/**
	 * pOref lists the 1-based positions of arguments passed by reference; here argument 1. The
	 * result array puts the method's return value at index 0 and each by-reference argument's new
	 * value after it. So _result[1] is written back into pOutWhy, and _result[0] becomes the
	 * returned Boolean.
	 */
	public static java.lang.Boolean sys_BMEBuilt(Database conn,
			StringHolder pOutWhy) throws CacheException {
		Dataholder[] pArgs = { Dataholder.create(pOutWhy.value) };
		int[] pOref = { 1 };
		Dataholder[] _result;
		_result = conn.runClassMethod(CACHE_CLASS_NAME, "%BMEBuilt", pOref,
				pArgs, 0);
		pOutWhy.set(_result[1].getString());
		return _result[0].getBoolean();
	}

	/**
	 * Runs %BuildIndices with no arguments and hands the returned status to parseStatus instead of
	 * returning it.
	 */
	public static void sys_BuildIndices(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%BuildIndices", pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Same call, but limits the server method to the objects in the pOids list.
	 */
	public static void sys_BuildIndices(Database conn,
			com.selberix.objects.SList pOids) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%BuildIndices", pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Runs %CheckUnique over everything; the overload below passes a list of objects.
	 */
	public static void sys_CheckUnique(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%CheckUnique", pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_CheckUnique(Database conn,
			com.selberix.objects.SList pOids) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%CheckUnique", pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Returns the server's %ClassName answer as a string; pFullName is forwarded as the only
	 * argument.
	 */
	public static java.lang.String sys_ClassName(Database conn, Boolean pFullName)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pFullName) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%ClassName",
				pArgs, 0);
		return _result.getString();
	}

	/**
	 * Calls %Delete with no arguments. The overloads below add an Oid and then a concurrency
	 * value, each forwarded in order.
	 */
	public static void sys_Delete(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%Delete",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_Delete(Database conn, Oid pOid) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOid) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%Delete",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_Delete(Database conn, Oid pOid, Integer pConcurrency)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOid), new Dataholder(pConcurrency) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%Delete",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * The three arguments are range size, position and maximum; pOref {2, 3} marks the last two as
	 * by-reference. For example, the result array holds the status at index 0, the new pPos at 1
	 * and the new pMax at 2. Both holders are updated before parseStatus runs, so they are already
	 * changed even when the status reports an error.
	 */
	public static void sys_DeleteExtent(Database conn, Integer pRangeSize,
			StringHolder pPos, StringHolder pMax) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pRangeSize),
				Dataholder.create(pPos.value), Dataholder.create(pMax.value) };
		int[] pOref = { 2, 3 };
		Dataholder[] _result;
		_result = conn.runClassMethod(CACHE_CLASS_NAME, "%DeleteExtent", pOref,
				pArgs, 0);
		pPos.set(_result[1].getString());
		pMax.set(_result[2].getString());
		conn.parseStatus(_result[0]);
	}

	/**
	 * Takes the id as a plain String, unlike the static delete, which takes an Id object and goes
	 * through SysDatabase.
	 */
	public static void sys_DeleteId(Database conn, String pId)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pId) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%DeleteId",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Adds a concurrency argument after the id, forwarded as given.
	 */
	public static void sys_DeleteId(Database conn, String pId, Integer pConcurrency)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pId), new Dataholder(pConcurrency) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%DeleteId",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Server-side existence test by Oid, returned as a Boolean object.
	 */
	public static java.lang.Boolean sys_Exists(Database conn, Oid pOid)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOid) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%Exists",
				pArgs, 0);
		return _result.getBoolean();
	}

	/**
	 * Server-side existence test by String id.
	 */
	public static java.lang.Boolean sys_ExistsId(Database conn, String pId)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pId) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%ExistsId",
				pArgs, 0);
		return _result.getBoolean();
	}

	/**
	 * Returns the server answer as an Integer, not a Boolean, so callers compare against a number.
	 */
	public static java.lang.Integer sys_Extends(Database conn, String pIdOfClass)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pIdOfClass) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%Extends",
				pArgs, 0);
		return _result.getInteger();
	}

	/**
	 * Without an argument the server method runs with no parameter name. The overload below passes
	 * one.
	 */
	public static java.lang.String sys_GetParameter(Database conn)
			throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%GetParameter", pArgs, 0);
		return _result.getString();
	}

	public static java.lang.String sys_GetParameter(Database conn,
			String pParameterName) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pParameterName) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%GetParameter", pArgs, 0);
		return _result.getString();
	}

	/**
	 * Like sys_Extends, returns the raw Integer the server sends back.
	 */
	public static java.lang.Integer sys_IsA(Database conn, String pIdOfClass)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pIdOfClass) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%IsA", pArgs,
				0);
		return _result.getInteger();
	}

	/**
	 * Runs %KillExtent and reports failure only through parseStatus.
	 */
	public static void sys_KillExtent(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%KillExtent",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Returns the server's %PackageName result as a string.
	 */
	public static java.lang.String sys_PackageName(Database conn)
			throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%PackageName", pArgs, 0);
		return _result.getString();
	}

	/**
	 * Runs %PurgeIndices over everything; the overload below restricts it to the listed objects.
	 */
	public static void sys_PurgeIndices(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%PurgeIndices", pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_PurgeIndices(Database conn,
			com.selberix.objects.SList pOids) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME,
				"%PurgeIndices", pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * SortBegin and SortEnd each forward to the server method of the same name. The Java side
	 * keeps no state between the two calls.
	 */
	public static void sys_SortBegin(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_SortBegin(Database conn,
			com.selberix.objects.SList pOids) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Passes the object list and a sequence number as the two arguments, in that order.
	 */
	public static void sys_SortBegin(Database conn, com.selberix.objects.SList pOids,
			Integer pSeqNo) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids), new Dataholder(pSeqNo) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%SortBegin",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_SortEnd(Database conn) throws CacheException {
		Dataholder[] pArgs = {};
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	public static void sys_SortEnd(Database conn, com.selberix.objects.SList pOids)
			throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Mirrors the three-argument sys_SortBegin, forwarding the same argument order to %SortEnd.
	 */
	public static void sys_SortEnd(Database conn, com.selberix.objects.SList pOids,
			Integer pSeqNo) throws CacheException {
		Dataholder[] pArgs = { new Dataholder(pOids), new Dataholder(pSeqNo) };
		Dataholder _result = conn.runClassMethod(CACHE_CLASS_NAME, "%SortEnd",
				pArgs, 0);
		conn.parseStatus(_result);
	}

	/**
	 * Builds a query object for the server query named by the class name plus _Extent; the two
	 * integers are passed to CacheQuery as given.
	 */
	public static com.selberix.objects.CacheQuery query_Extent(Database conn)
			throws CacheException {
		return new com.selberix.objects.CacheQuery(conn,
				"%Dictionary.CompiledInstanceVar_Extent", 0, 0);
	}

	/**
	 * Same, for the _Summary query, with the integers 1 and 2.
	 */
	public static com.selberix.objects.CacheQuery query_Summary(Database conn)
			throws CacheException {
		return new com.selberix.objects.CacheQuery(conn,
				"%Dictionary.CompiledInstanceVar_Summary", 1, 2);
	}

	/**
	 * Server class name used by the constructor, by every static helper and in the query names.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledInstanceVar";

	/**
	 * Each property has an index, a sub and a limit. Every sub is 0, and index equals limit for
	 * every property except parent, which has index 17 and limit 16.
	 */
	private static int compilerGeneratedIndex = 3;

	private static int compilerGeneratedSub = 0;

	private static int compilerGeneratedLimit = 3;

	private static int idIndex = 4;

	private static int idSub = 0;

	private static int idLimit = 4;

	private static int inheritedIdIndex = 5;

	private static int inheritedIdSub = 0;

	private static int inheritedIdLimit = 5;

	private static int initialExpressionIndex = 6;

	private static int initialExpressionSub = 0;

	private static int initialExpressionLimit = 6;

	private static int keywordErrorIndex = 7;

	private static int keywordErrorSub = 0;

	private static int keywordErrorLimit = 7;

	private static int keywordModifiedIndex = 8;

	private static int keywordModifiedSub = 0;

	private static int keywordModifiedLimit = 8;

	private static int modifiedBitIndex = 9;

	private static int modifiedBitSub = 0;

	private static int modifiedBitLimit = 9;

	private static int multiDimensionalIndex = 10;

	private static int multiDimensionalSub = 0;

	private static int multiDimensionalLimit = 10;

	private static int nameIndex = 11;

	private static int nameSub = 0;

	private static int nameLimit = 11;

	private static int notInheritableIndex = 12;

	private static int notInheritableSub = 0;

	private static int notInheritableLimit = 12;

	private static int originIndex = 13;

	private static int originSub = 0;

	private static int originLimit = 13;

	private static int refSlotIndex = 14;

	private static int refSlotSub = 0;

	private static int refSlotLimit = 14;

	private static int slotIndex = 15;

	private static int slotSub = 0;

	private static int slotLimit = 15;

	/**
	 * parent is the only object-valued property; its index and limit are passed to getProperty and
	 * setProperty exactly as declared.
	 */
	private static int parentIndex = 17;

	private static int parentSub = 0;

	private static int parentLimit = 16;
        
        /**
         * Null until the first check method runs. It is neither volatile nor synchronized, so
         * concurrent first calls may each run loadClass and store the Class that Class.forName
         * resolves.
         */
        static Class _cls_com_selberix_classes_Dictionary_CompiledInstanceVar;
        /**
         * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
         * static check methods need not declare it. The original exception message is kept.
         */
        static Class loadClass( String clsName ) {
          Class recclass;
          try {
            recclass = Class.forName(clsName);
          } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          return recclass;
        }

}
