/*
 * Gives Java code typed access to a server-side persistent class whose name is held in
 * CACHE_CLASS_NAME, and every call here is addressed by that name. Static methods open, delete or
 * test objects by Id or Oid. They cast the Database argument to SysDatabase, so any other Database
 * type fails with ClassCastException before a server call. An instance wraps one server object in
 * the inherited mInternal field. Each property getter and setter packs its value into a Dataholder
 * and passes it through mInternal, together with that property's ii/jj/kk index numbers. The sys_
 * methods pack their arguments into Dataholder arrays and run the server class method of the same
 * name (with a leading percent sign) through db.runClassMethod.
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

/**
 * Holds no Java fields of its own; each property value lives on the server object held in the
 * inherited mInternal, so an accessor reads or writes the server on every call.
 */
public class CompiledParameter extends Persistent {

	/**
	 * The server class name passed to every open, delete, exists, check and class-method call in
	 * this file. The two query names near the end spell the same name out in full rather than
	 * building it from this field.
	 */
	private static String CACHE_CLASS_NAME = "%Dictionary.CompiledParameter" ;
	/**
	 * Each property has three index numbers: getters pass ii and jj, setters pass ii, jj and kk,
	 * and the check methods pass all three to checkZobjValid. jj is 0 for every property, and ii
	 * equals kk for every property except parent. The values are used as they stand and must match
	 * what the server side expects.
	 */
	private static int ii_CompilerGenerated = 3;
	private static int jj_CompilerGenerated = 0;
	private static int kk_CompilerGenerated = 3;
	private static int ii_Constraint = 4;
	private static int jj_Constraint = 0;
	private static int kk_Constraint = 4;
	private static int ii_Default = 5;
	private static int jj_Default = 0;
	private static int kk_Default = 5;
	private static int ii_Description = 6;
	private static int jj_Description = 0;
	private static int kk_Description = 6;
	private static int ii_Final = 7;
	private static int jj_Final = 0;
	private static int kk_Final = 7;
	private static int ii_Flags = 8;
	private static int jj_Flags = 0;
	private static int kk_Flags = 8;
	private static int ii__Id = 9;
	private static int jj__Id = 0;
	private static int kk__Id = 9;
	private static int ii_InheritedId = 10;
	private static int jj_InheritedId = 0;
	private static int kk_InheritedId = 10;
	private static int ii_KeywordError = 11;
	private static int jj_KeywordError = 0;
	private static int kk_KeywordError = 11;
	private static int ii_KeywordModified = 12;
	private static int jj_KeywordModified = 0;
	private static int kk_KeywordModified = 12;
	private static int ii_Name = 13;
	private static int jj_Name = 0;
	private static int kk_Name = 13;
	private static int ii_NotInheritable = 14;
	private static int jj_NotInheritable = 0;
	private static int kk_NotInheritable = 14;
	private static int ii_Origin = 15;
	private static int jj_Origin = 0;
	private static int kk_Origin = 15;
	private static int ii_SequenceNumber = 16;
	private static int jj_SequenceNumber = 0;
	private static int kk_SequenceNumber = 16;
	private static int ii_Type = 17;
	private static int jj_Type = 0;
	private static int kk_Type = 17;
	/**
	 * parent is the one property whose ii (19) and kk (18) differ. Reads pass 19 only, while
	 * writes pass both 19 and 18, so keep the two values separate when editing.
	 */
	private static int ii_parent = 19;
	private static int jj_parent = 0;
	private static int kk_parent = 18;

	/**
	 * Wraps a server object that already exists, such as one returned by openCacheObject, without
	 * making any server call of its own.
	 */
	public CompiledParameter(CacheObject oid) throws CacheException {
		super(oid);
	}
	
	/**
	 * Creates a new server object of CACHE_CLASS_NAME through SysDatabase.newCacheObject; nothing
	 * is saved by this constructor itself.
	 */
	public CompiledParameter(Database db) throws CacheException {
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}
		
	/**
	 * Opens by Id, using id.toString() as the key. The result is whatever Java instance
	 * newJavaInstance builds for the opened object, typed only as RegisteredObject, so callers
	 * cast it.
	 */
	public static RegisteredObject _open(Database db, Id id)
	throws CacheException {
		CacheObject oid = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString());
		return (RegisteredObject)oid.newJavaInstance();
	}
	
	/**
	 * Same as the Id overload, but passes the caller's concurrency value to openCacheObject
	 * unchanged.
	 */
	public static RegisteredObject _open(Database db, Id id, int concurrency)
	throws CacheException {
		CacheObject oid = ((SysDatabase)db).openCacheObject(
			CACHE_CLASS_NAME, id.toString(), concurrency);
		return (RegisteredObject)oid.newJavaInstance();
	}
	
  /**
   * Opens by Oid, passing oid.getData() where the Id overloads pass a string.
   */
  public static RegisteredObject _open(Database db, Oid oid)
  throws CacheException {
    CacheObject cacheObject = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData());
    return (RegisteredObject)cacheObject.newJavaInstance();
  }

  /**
   * Oid form of the open call with a concurrency value passed through unchanged.
   */
  public static RegisteredObject _open(Database db, Oid oid, int concurrency)
  throws CacheException {
    CacheObject cacheObject = ((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency);
    return (RegisteredObject)cacheObject.newJavaInstance();
  }

	/**
	 * Deletes directly through SysDatabase.deleteObject by class name and Id, without opening the
	 * object first.
	 */
	public static void delete(Database db, Id id) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id);
	}
	
	public static void delete(Database db, Id id, int concurrency)
	throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, id, concurrency);
	}
	
	/**
	 * Underscore-named form that delegates to delete, so both names have the same effect.
	 */
	public static void _deleteId(Database db, Id id)
	throws CacheException {
		CompiledParameter.delete(db, id);
	}
	
	/**
	 * Delegates to the concurrency overload of delete.
	 */
	public static void _deleteId(Database db, Id id, int concurrency)
	throws CacheException {
		CompiledParameter.delete(db, id, concurrency);
	}
	
	/**
	 * Answers through SysDatabase.existsObject for this class name and Id.
	 */
	public static boolean exists(Database db, Id id) throws CacheException {
		return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);
	}
	
	/**
	 * Boxes the primitive result of exists into a Boolean for callers that expect the object form.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean(exists(db, id));
	}
	
	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	/**
	 * Asks the wrapped server object for its class description, so it needs an instance built from
	 * a CacheObject.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

  /**
   * Resolves the Java class lazily: the first call loads it with classForName and stores it in
   * compiledParameterClass, and later calls reuse the stored value. The class name string passed
   * to classForName must match this class's own full name.
   */
  public static void checkAllFieldsValid(Database db)
      throws CacheException {
    checkAllFieldsValid(db,
        CACHE_CLASS_NAME,
        compiledParameterClass == null ?
        (compiledParameterClass = classForName("com.selberix.classes.Dictionary.CompiledParameter")) :
        compiledParameterClass);
  }

  /**
   * Oid form of exists, delegating to the inherited three-argument exists with this class name.
   */
  public static boolean exists(Database db, Oid oid) throws CacheException {
    return exists(db, oid, CACHE_CLASS_NAME);
  }

  /**
   * Uses the same lazy class lookup as checkAllFieldsValid before checking methods against the
   * server class.
   */
  public static void checkAllMethods(Database db)
      throws CacheException {
    checkAllMethods(db,
        CACHE_CLASS_NAME,
        compiledParameterClass == null ?
        (compiledParameterClass = classForName("com.selberix.classes.Dictionary.CompiledParameter")) :
        compiledParameterClass);
  }

	/**
	 * Each check method passes the server-side property name and its index triple to the inherited
	 * checkZobjValid.
	 */
	public static void checkCompilerGeneratedValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "CompilerGenerated", ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated);
	}

	/**
	 * Getters pass 0 as the fourth argument; only parent passes 1. This one converts the returned
	 * Dataholder with getBoolean.
	 */
	public Boolean getCompilerGenerated() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_CompilerGenerated, jj_CompilerGenerated, 0, "CompilerGenerated");
		return data.getBoolean();
	}

	/**
	 * Setters wrap the value in a new Dataholder and write it through mInternal; the change is
	 * made on the wrapped server object.
	 */
	public void setCompilerGenerated(Boolean value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_CompilerGenerated, jj_CompilerGenerated, kk_CompilerGenerated, 0, "CompilerGenerated", data);
	}

	public static void checkConstraintValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Constraint", ii_Constraint, jj_Constraint, kk_Constraint);
	}

	/**
	 * Returns the Dataholder's string form; the other string properties below follow this same
	 * pattern.
	 */
	public String getConstraint() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Constraint, jj_Constraint, 0, "Constraint");
		return data.getString();
	}

	public void setConstraint(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Constraint, jj_Constraint, kk_Constraint, 0, "Constraint", data);
	}

	public static void checkDefaultValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Default", ii_Default, jj_Default, kk_Default);
	}

	public String getDefault() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Default, jj_Default, 0, "Default");
		return data.getString();
	}

	public void setDefault(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Default, jj_Default, kk_Default, 0, "Default", data);
	}

	public static void checkDescriptionValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
	}

	public String getDescription() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Description, jj_Description, 0, "Description");
		return data.getString();
	}

	public void setDescription(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", data);
	}

	public static void checkFinalValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Final", ii_Final, jj_Final, kk_Final);
	}

	public Boolean getFinal() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Final, jj_Final, 0, "Final");
		return data.getBoolean();
	}

	public void setFinal(Boolean value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Final, jj_Final, kk_Final, 0, "Final", data);
	}

	public static void checkFlagsValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Flags", ii_Flags, jj_Flags, kk_Flags);
	}

	public String getFlags() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Flags, jj_Flags, 0, "Flags");
		return data.getString();
	}

	public void setFlags(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Flags, jj_Flags, kk_Flags, 0, "Flags", data);
	}

	/**
	 * Java names carry an underscore prefix (_Id, ii__Id), but the server property name passed
	 * here is plain Id.
	 */
	public static void check_IdValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Id", ii__Id, jj__Id, kk__Id);
	}

	/**
	 * Read back with getInteger, so the Java type is Integer where most other properties are
	 * String or Boolean.
	 */
	public Integer get_Id() throws CacheException {
		Dataholder data = mInternal.getProperty(ii__Id, jj__Id, 0, "Id");
		return data.getInteger();
	}

	public void set_Id(Integer value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii__Id, jj__Id, kk__Id, 0, "Id", data);
	}

	public static void checkInheritedIdValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "InheritedId", ii_InheritedId, jj_InheritedId, kk_InheritedId);
	}

	public Boolean getInheritedId() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_InheritedId, jj_InheritedId, 0, "InheritedId");
		return data.getBoolean();
	}

	public void setInheritedId(Boolean value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_InheritedId, jj_InheritedId, kk_InheritedId, 0, "InheritedId", data);
	}

	public static void checkKeywordErrorValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
	}

	public Boolean getKeywordError() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError");
		return data.getBoolean();
	}

	public void setKeywordError(Boolean value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", data);
	}

	public static void checkKeywordModifiedValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
	}

	public Boolean getKeywordModified() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified");
		return data.getBoolean();
	}

	public void setKeywordModified(Boolean value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", data);
	}

	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}

	public String getName() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Name, jj_Name, 0, "Name");
		return data.getString();
	}

	public void setName(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", data);
	}

	public static void checkNotInheritableValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "NotInheritable", ii_NotInheritable, jj_NotInheritable, kk_NotInheritable);
	}

	public Boolean getNotInheritable() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_NotInheritable, jj_NotInheritable, 0, "NotInheritable");
		return data.getBoolean();
	}

	public void setNotInheritable(Boolean value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_NotInheritable, jj_NotInheritable, kk_NotInheritable, 0, "NotInheritable", data);
	}

	public static void checkOriginValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);
	}

	public String getOrigin() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin");
		return data.getString();
	}

	public void setOrigin(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", data);
	}

	public static void checkSequenceNumberValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
	}

	/**
	 * Integer-valued like _Id, read with getInteger.
	 */
	public Integer getSequenceNumber() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber");
		return data.getInteger();
	}

	public void setSequenceNumber(Integer value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", data);
	}

	public static void checkTypeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type);
	}

	public String getType() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_Type, jj_Type, 0, "Type");
		return data.getString();
	}

	public void setType(String value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", data);
	}

	/**
	 * Uses the parent triple, in which ii and kk differ.
	 */
	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}

	/**
	 * Reads with 1 in the fourth position and takes the value as a CacheObject. A null reference
	 * gives null. Otherwise the object's Java instance is cast to CompiledClass, which throws
	 * ClassCastException if that instance is of another type.
	 */
	public CompiledClass getparent() throws CacheException {
		Dataholder data = mInternal.getProperty(ii_parent, jj_parent, 1, "parent");
		CacheObject oid = data.getCacheObject();
		return oid == null ? null : (CompiledClass)oid.newJavaInstance();
	}

	/**
	 * Writes the CompiledClass wrapper itself in a Dataholder, again with 1 in the fourth
	 * position, unlike the scalar setters.
	 */
	public void setparent(CompiledClass value) throws CacheException {
		Dataholder data = new Dataholder(value);
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", data);
	}

	/**
	 * Passes iname by reference. inxs lists the 1-based positions of by-reference arguments, and
	 * the array overload of runClassMethod returns the method's result in ret[0], followed by one
	 * slot per inxs entry. Here inxs = {1}, so ret[1] carries iname's new value.
	 */
	public static Boolean sys_BMEBuilt(Database db, StringHolder iname)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		int inxs[] = new int[1];
		args[0] = Dataholder.create(iname.value);
		inxs[0] = 1;
		Dataholder ret[] = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%BMEBuilt", inxs, args, 0);
		// The holder is updated with the server's value before the Boolean result is returned.
		iname.set(ret[1].getString());
		return (Boolean)ret[0].getBoolean();
	}

	/**
	 * No-argument form. The server returns a status, which goes to db.parseStatus instead of being
	 * handed back, so this method returns nothing.
	 */
	public static void sys_BuildIndices(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%BuildIndices", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Same call with an SList of indices as the single argument; the overload chosen decides how
	 * many arguments the server method receives.
	 */
	public static void sys_BuildIndices(Database db, SList indices)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(indices);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%BuildIndices", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Status-returning like sys_BuildIndices: nothing is returned, and the status goes to
	 * db.parseStatus.
	 */
	public static void sys_CheckUnique(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%CheckUnique", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Passes the SList as the only argument.
	 */
	public static void sys_CheckUnique(Database db, SList indices)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(indices);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%CheckUnique", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Returns the server's string directly, with no status parsing.
	 */
	public static String sys_ClassName(Database db, Boolean fullname)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(fullname);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%ClassName", args, 0);
		return (String)ret.getString();
	}

	/**
	 * Three overloads send 0, 1 or 2 arguments; each one sends only the arguments it declares.
	 */
	public static void sys_Delete(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%Delete", args, 0);
		db.parseStatus(ret);
	}

	public static void sys_Delete(Database db, Oid oid)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(oid);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%Delete", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * oid and concurrency go in that order, as args[0] and args[1].
	 */
	public static void sys_Delete(Database db, Oid oid, Integer concurrency)
	throws CacheException {
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(oid);
		args[1] = new Dataholder(concurrency);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%Delete", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * concurrency goes by value as argument 1, while startId and endId go by reference as
	 * arguments 2 and 3. For example, inxs = {2, 3} makes ret[1] the new startId and ret[2] the
	 * new endId, with ret[0] holding the status.
	 */
	public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder startId, StringHolder endId)
	throws CacheException {
		Dataholder args[] = new Dataholder[3];
		int inxs[] = new int[2];
		args[0] = new Dataholder(concurrency);
		args[1] = Dataholder.create(startId.value);
		inxs[0] = 2;
		args[2] = Dataholder.create(endId.value);
		inxs[1] = 3;
		Dataholder ret[] = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%DeleteExtent", inxs, args, 0);
		// The holders are written before the status in ret[0] is examined.
		startId.set(ret[1].getString());
		endId.set(ret[2].getString());
		db.parseStatus(ret[0]);
	}

	/**
	 * Takes the id as a plain String, unlike the static delete, which takes an Id object.
	 */
	public static void sys_DeleteId(Database db, String id)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%DeleteId", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * The id and concurrency values go in that order.
	 */
	public static void sys_DeleteId(Database db, String id, Integer concurrency)
	throws CacheException {
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(id);
		args[1] = new Dataholder(concurrency);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%DeleteId", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Asks the server method directly, whereas the static exists goes through
	 * SysDatabase.existsObject.
	 */
	public static Boolean sys_Exists(Database db, Oid oid)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(oid);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%Exists", args, 0);
		return (Boolean)ret.getBoolean();
	}

	/**
	 * String-id form of the server existence check, returning the server's Boolean.
	 */
	public static Boolean sys_ExistsId(Database db, String id)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(id);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%ExistsId", args, 0);
		return (Boolean)ret.getBoolean();
	}

	/**
	 * Returns the server's result as an Integer rather than a Boolean.
	 */
	public static Integer sys_Extends(Database db, String classname)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(classname);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%Extends", args, 0);
		return (Integer)ret.getInteger();
	}

	/**
	 * Sends no argument; the overload below sends a parameter name.
	 */
	public static String sys_GetParameter(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%GetParameter", args, 0);
		return (String)ret.getString();
	}

	/**
	 * Sends the parameter name as the single argument and returns the server's string.
	 */
	public static String sys_GetParameter(Database db, String param)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(param);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%GetParameter", args, 0);
		return (String)ret.getString();
	}

	/**
	 * Integer result, like sys_Extends.
	 */
	public static Integer sys_IsA(Database db, String classname)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(classname);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%IsA", args, 0);
		return (Integer)ret.getInteger();
	}

	/**
	 * Status-returning, with the status passed to db.parseStatus and nothing returned.
	 */
	public static void sys_KillExtent(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%KillExtent", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Returns the server's string directly.
	 */
	public static String sys_PackageName(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%PackageName", args, 0);
		return (String)ret.getString();
	}

	/**
	 * The no-argument form; the overload below limits the call to an SList of indices.
	 */
	public static void sys_PurgeIndices(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%PurgeIndices", args, 0);
		db.parseStatus(ret);
	}

	public static void sys_PurgeIndices(Database db, SList indices)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(indices);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%PurgeIndices", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Three overloads send 0, 1 (indices) or 2 (indices, reset) arguments.
	 */
	public static void sys_SortBegin(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%SortBegin", args, 0);
		db.parseStatus(ret);
	}

	public static void sys_SortBegin(Database db, SList indices)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(indices);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%SortBegin", args, 0);
		db.parseStatus(ret);
	}

	public static void sys_SortBegin(Database db, SList indices, Integer reset)
	throws CacheException {
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(indices);
		args[1] = new Dataholder(reset);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%SortBegin", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * Overloads mirror sys_SortBegin, with commit as the second argument in place of reset.
	 */
	public static void sys_SortEnd(Database db)
	throws CacheException {
		Dataholder args[] = new Dataholder[0];
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%SortEnd", args, 0);
		db.parseStatus(ret);
	}

	public static void sys_SortEnd(Database db, SList indices)
	throws CacheException {
		Dataholder args[] = new Dataholder[1];
		args[0] = new Dataholder(indices);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%SortEnd", args, 0);
		db.parseStatus(ret);
	}

	/**
	 * indices and commit go in that order.
	 */
	public static void sys_SortEnd(Database db, SList indices, Integer commit)
	throws CacheException {
		Dataholder args[] = new Dataholder[2];
		args[0] = new Dataholder(indices);
		args[1] = new Dataholder(commit);
		Dataholder ret = db.runClassMethod(
			CACHE_CLASS_NAME,
			"%SortEnd", args, 0);
		db.parseStatus(ret);
	}

  /**
   * Builds a query object for the named server query; the two numbers are passed to CacheQuery as
   * they stand.
   */
  public static CacheQuery query_Extent(Database db)
      throws CacheException {
    return new CacheQuery(db, "%Dictionary.CompiledParameter_Extent", 0, 0);
  }

  /**
   * Same pattern for the Summary query, with its own pair of numbers.
   */
  public static CacheQuery query_Summary(Database db)
      throws CacheException {
    return new CacheQuery(db, "%Dictionary.CompiledParameter_Summary", 1, 2);
  }

  // Loads a class by name; callers cache the result in compiledParameterClass.
  static Class compiledParameterClass;
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message.
   * This lets the ternaries in checkAllFieldsValid and checkAllMethods call it without catching or
   * declaring that exception.
   */
  static Class classForName(String s) { 
	try {
      return Class.forName(s);
	} catch (ClassNotFoundException e) {
	  throw new NoClassDefFoundError(e.getMessage());
	}
  }

}
