/*
 * Java proxy for the server class named in CACHE_CLASS_NAME. Static methods open, delete and test
 * objects by Id or Oid through a SysDatabase, and instance getters and setters read and write the
 * wrapped object's properties through the inherited mInternal. The sys_ methods call server class
 * methods by name. Each property is addressed by its own static ii/jj/kk triple plus its name, and
 * object-valued properties come back as Java wrappers built with newJavaInstance. Class-method
 * arguments travel in Dataholder arrays; status results go to parseStatus and by-reference values
 * are copied back into StringHolders.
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

public class CompiledProjection extends Persistent {
	
	/**
	 * Server class name used by every open, delete, exists, check and class-method call below, so
	 * changing it redirects all of them at once.
	 */
	private static String CACHE_CLASS_NAME="%Dictionary.CompiledProjection";

	// Properties
	private static int ii_Description=3;
	/**
	 * Each property owns a triple of ii, jj and kk; every jj is 0, and the triple is handed
	 * unchanged to the check, get and set calls for that property.
	 */
	private static int jj_Description=0;
	private static int kk_Description=3;
	private static int ii_KeywordError=4;
	private static int jj_KeywordError=0;
	private static int kk_KeywordError=4;
	private static int ii_KeywordModified=5;
	private static int jj_KeywordModified=0;
	private static int kk_KeywordModified=5;
	private static int ii_Name=6;
	private static int jj_Name=0;
	private static int kk_Name=6;
	private static int ii_Origin=7;
	private static int jj_Origin=0;
	private static int kk_Origin=7;
	/**
	 * From Parameters onward ii and kk no longer match (Parameters is ii 9 but kk 8, parent is ii
	 * 13 but kk 11). Getters pass only ii and jj while setters and checkers also pass kk, so a
	 * change to kk alone affects only writes and checks.
	 */
	private static int ii_Parameters=9;
	private static int jj_Parameters=0;
	private static int kk_Parameters=8;
	private static int ii_SequenceNumber=10;
	private static int jj_SequenceNumber=0;
	private static int kk_SequenceNumber=9;
	private static int ii_Type=11;
	private static int jj_Type=0;
	private static int kk_Type=10;
	private static int ii_parent=13;
	private static int jj_parent=0;
	private static int kk_parent=11;
	
	/**
	 * Cached Class object for this wrapper, null until the first checkAllFieldsValid or
	 * checkAllMethods call fills it through loadClass.
	 */
	static Class compiledProjectionClass;

	/**
	 * Wraps a server object that already exists; all property access then goes through mInternal,
	 * which the superclass sets from this object.
	 */
	public CompiledProjection(CacheObject object) throws CacheException {
		super(object);
	}
	
	/**
	 * Creates a new, unsaved server object of CACHE_CLASS_NAME; any Database that is not a
	 * SysDatabase fails the cast with ClassCastException.
	 */
	public CompiledProjection(Database db) throws CacheException {
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}
	
	/**
	 * Opens by Id, passing the id's string form, and returns whatever Java wrapper newJavaInstance
	 * builds for the opened object.
	 */
	public static RegisteredObject _open(Database db, Id id) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString()).newJavaInstance();
	}
	
	/**
	 * Same as the Id overload but forwards a concurrency value to openCacheObject unchanged.
	 */
	public static RegisteredObject _open(Database db, Id id, int concurrency) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, id.toString(), concurrency).newJavaInstance();
	}
	
	/**
	 * Opens by Oid, passing its raw data instead of a string id.
	 */
	public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
	}
	
	public static RegisteredObject _open(Database db, Oid oid, int concurrency) throws CacheException {
		return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(), concurrency).newJavaInstance();
	}
	
	/**
	 * Deletes through the SysDatabase helper rather than by calling the server %Delete method the
	 * way sys_Delete does.
	 */
	public static void delete(Database db, Id oid) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oid);	
	}

	public static void delete(Database db, Id oid, int concurrency) throws CacheException {
		((SysDatabase)db).deleteObject(CACHE_CLASS_NAME, oid, concurrency);	
	}

	/**
	 * Underscore-prefixed alias that simply forwards to delete, with the same arguments and
	 * exceptions.
	 */
	public static void _deleteId(Database db, Id oid) throws CacheException {
		delete(db, oid);	
	}

	public static void _deleteId(Database db, Id oid, int concurrency) throws CacheException {
		delete(db, oid, concurrency);	
	}

	/**
	 * Checks existence locally through SysDatabase.existsObject, without running a server class
	 * method.
	 */
	public static boolean exists(Database db, Id id) throws CacheException {
		return ((SysDatabase)db).existsObject(CACHE_CLASS_NAME, id);	
	}

	/**
	 * Boxes the primitive result of exists(db, id) for callers that expect a Boolean.
	 */
	public static Boolean _existsId(Database db, Id id) throws CacheException {
		return new Boolean(exists(db, id));
	}

	static public String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}


	/**
	 * Returns the class description held by the wrapped object, not a lookup by CACHE_CLASS_NAME.
	 */
	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	public static void checkAllFieldsValid(Database db) throws CacheException {
		// Assigns the cached Class inside the conditional expression, so loadClass runs only while
		// the field is still null; later calls reuse the stored value.
		checkAllFieldsValid(db, CACHE_CLASS_NAME, compiledProjectionClass == null ? (compiledProjectionClass = loadClass("com.selberix.classes.Dictionary.CompiledProjection")) : compiledProjectionClass);  
	}

	/**
	 * The Oid overload delegates to the inherited three-argument exists with this class's server
	 * name.
	 */
	public static boolean exists(Database db, Oid oid) throws CacheException {
		return exists(db, oid, CACHE_CLASS_NAME);
	}

	public static void checkAllMethods(Database db) throws CacheException {
		// Uses the same lazy Class cache as checkAllFieldsValid, so whichever of the two runs
		// first fills it.
		checkAllMethods(db, CACHE_CLASS_NAME, compiledProjectionClass == null ? (compiledProjectionClass = loadClass("com.selberix.classes.Dictionary.CompiledProjection")) : compiledProjectionClass);
	}
	

	/**
	 * Checks the Description property's position against the server class using its name and its
	 * ii/jj/kk triple.
	 */
	public static void checkDescriptionValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Description", ii_Description, jj_Description, kk_Description);
	}
	
	/* LITERAL */
	public String getDescription() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_Description, jj_Description, 0, "Description");
		// The getter passes flag 0 for a literal value, and the holder is read straight back as a
		// String.
		return _rtn.getString();
	}	


	public void setDescription(String value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		// Setters wrap the value in a Dataholder and pass the full triple, including kk, which
		// getters never use.
		mInternal.setProperty(ii_Description, jj_Description, kk_Description, 0, "Description", _arg);
	}	

	public static void checkKeywordErrorValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordError", ii_KeywordError, jj_KeywordError, kk_KeywordError);
	}
	
	/* LITERAL */
	public Boolean getKeywordError() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_KeywordError, jj_KeywordError, 0, "KeywordError");
		// KeywordError is read as a boxed Boolean; the null case is left to Dataholder.getBoolean.
		return _rtn.getBoolean();
	}	


	public void setKeywordError(Boolean value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		mInternal.setProperty(ii_KeywordError, jj_KeywordError, kk_KeywordError, 0, "KeywordError", _arg);
	}	

	public static void checkKeywordModifiedValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "KeywordModified", ii_KeywordModified, jj_KeywordModified, kk_KeywordModified);
	}
	
	/* LITERAL */
	public Boolean getKeywordModified() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_KeywordModified, jj_KeywordModified, 0, "KeywordModified");
		// Same literal path as KeywordError, with KeywordModified's own triple.
		return _rtn.getBoolean();
	}	


	public void setKeywordModified(Boolean value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		mInternal.setProperty(ii_KeywordModified, jj_KeywordModified, kk_KeywordModified, 0, "KeywordModified", _arg);
	}	

	public static void checkNameValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii_Name, jj_Name, kk_Name);
	}
	
	/* LITERAL */
	public String getName() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_Name, jj_Name, 0, "Name");
		// Name uses triple 6/0/6 and, like the other literals, flag 0.
		return _rtn.getString();
	}	


	public void setName(String value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		mInternal.setProperty(ii_Name, jj_Name, kk_Name, 0, "Name", _arg);
	}	

	public static void checkOriginValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Origin", ii_Origin, jj_Origin, kk_Origin);
	}
	
	/* LITERAL */
	public String getOrigin() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_Origin, jj_Origin, 0, "Origin");
		// Origin is read as a String through the literal path.
		return _rtn.getString();
	}	


	public void setOrigin(String value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		mInternal.setProperty(ii_Origin, jj_Origin, kk_Origin, 0, "Origin", _arg);
	}	

	public static void checkParametersValid(Database db) throws CacheException {
		// Parameters is checked with ii 9 but kk 8, so the two indexes cannot be taken as equal
		// here.
		checkZobjValid(db, CACHE_CLASS_NAME, "Parameters", ii_Parameters, jj_Parameters, kk_Parameters);
	}
	
	/* OREF */
	public ArrayOfDataTypes getParameters() throws CacheException {
		
		/* OREF */
		Dataholder _rtn = mInternal.getProperty(ii_Parameters, jj_Parameters, 1, "Parameters");
		CacheObject _this = _rtn.getCacheObject();
		// An empty reference gives null instead of calling newJavaInstance; otherwise the new
		// wrapper is cast to ArrayOfDataTypes, and a different wrapper type would throw
		// ClassCastException.
		return (_this == null) ? null : (ArrayOfDataTypes)_this.newJavaInstance();
	}	


	public void setParameters(ArrayOfDataTypes value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		// The whole ArrayOfDataTypes wrapper goes into the Dataholder, and flag 1 matches the
		// getter's object-reference handling.
		mInternal.setProperty(ii_Parameters, jj_Parameters, kk_Parameters, 1, "Parameters", _arg);
	}	

	public static void checkSequenceNumberValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "SequenceNumber", ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber);
	}
	
	/* LITERAL */
	public Integer getSequenceNumber() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_SequenceNumber, jj_SequenceNumber, 0, "SequenceNumber");
		// SequenceNumber is read as a boxed Integer through the literal path.
		return _rtn.getInteger();
	}	


	public void setSequenceNumber(Integer value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		mInternal.setProperty(ii_SequenceNumber, jj_SequenceNumber, kk_SequenceNumber, 0, "SequenceNumber", _arg);
	}	

	public static void checkTypeValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "Type", ii_Type, jj_Type, kk_Type);
	}
	
	/* LITERAL */
	public String getType() throws CacheException {
		
		/* LITERAL */
		Dataholder _rtn = mInternal.getProperty(ii_Type, jj_Type, 0, "Type");
		// Type is read as a String through the literal path.
		return _rtn.getString();
	}	


	public void setType(String value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		mInternal.setProperty(ii_Type, jj_Type, kk_Type, 0, "Type", _arg);
	}	

	public static void checkparentValid(Database db) throws CacheException {
		checkZobjValid(db, CACHE_CLASS_NAME, "parent", ii_parent, jj_parent, kk_parent);
	}
	
	/* OREF */
	public CompiledClass getparent() throws CacheException {
		
		/* OREF */
		Dataholder _rtn = mInternal.getProperty(ii_parent, jj_parent, 1, "parent");
		CacheObject _this = _rtn.getCacheObject();
		// Returns null when no parent is referenced; otherwise the wrapper is cast to
		// CompiledClass.
		return (_this == null) ? null : (CompiledClass)_this.newJavaInstance();
	}	


	public void setparent(CompiledClass value) throws CacheException {
		Dataholder _arg = new Dataholder(value);
		// Stores the CompiledClass wrapper as an object reference with the parent triple.
		mInternal.setProperty(ii_parent, jj_parent, kk_parent, 1, "parent", _arg);
	}	


	// Class Methods
	public static Boolean sys_BMEBuilt(Database db, StringHolder pid) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		// _argOut holds the 1-based positions of by-reference arguments; here pid is argument 1.
		int _argOut[]=new int[1];
		_arg[0]=Dataholder.create(pid.value);
		_argOut[0]=1;
		// The result array holds the method's return value at index 0 and then one entry per
		// _argOut position, so _rtn[1] is the updated pid.
		Dataholder _rtn[] = db.runClassMethod(CACHE_CLASS_NAME,"%BMEBuilt",_argOut,_arg,0);
	    // Copies the by-reference value back into the caller's holder before the Boolean result is
	    // returned.
	    pid.set(_rtn[1].getString());
		return _rtn[0].getBoolean();
	}

	public static void sys_BuildIndices(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// Methods that return a status hand it to parseStatus instead of returning it to the
		// caller.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",_arg,0));
		return;
	}

	public static void sys_BuildIndices(Database db, SList multiprocess) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		// Passes the SList as the only argument; the no-argument overload sends an empty array.
		_arg[0] = new Dataholder(multiprocess);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%BuildIndices",_arg,0));
		return;
	}

	public static void sys_CheckUnique(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",_arg,0));
		return;
	}

	public static void sys_CheckUnique(Database db, SList multiprocess) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(multiprocess);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%CheckUnique",_arg,0));
		return;
	}

	/* LITERAL */
	public static String sys_ClassName(Database db, Boolean fullname) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		// The Boolean fullname is sent as the single argument, and the result comes back as a
		// String.
		_arg[0]=new Dataholder(fullname);
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%ClassName",_arg,0);
		return _rtn.getString();
	}

	public static void sys_Delete(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// Server-side %Delete called with no arguments, unlike the Oid overloads below.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",_arg,0));
		return;
	}

	public static void sys_Delete(Database db, Oid oid) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(oid);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",_arg,0));
		return;
	}

	public static void sys_Delete(Database db, Oid oid, Integer concurrency) throws CacheException {
		Dataholder _arg[]=new Dataholder[2];
		_arg[0] = new Dataholder(oid);
		// Oid and concurrency are sent in that order as arguments 1 and 2.
		_arg[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%Delete",_arg,0));
		return;
	}

	public static void sys_DeleteExtent(Database db, Integer concurrency, StringHolder deletecount, StringHolder idlocks) throws CacheException {
		Dataholder _arg[]=new Dataholder[3];
		// Two by-reference slots: deletecount is argument 2 and idlocks is argument 3, so _argOut
		// becomes {2, 3}.
		int _argOut[]=new int[2];
		_arg[0]=new Dataholder(concurrency);
		_arg[1]=Dataholder.create(deletecount.value);
		_argOut[0]=2;
		_arg[2]=Dataholder.create(idlocks.value);
		_argOut[1]=3;
		// For this call _rtn[0] is the status, _rtn[1] is deletecount and _rtn[2] is idlocks, in
		// the order of _argOut.
		Dataholder _rtn[] = db.runClassMethod(CACHE_CLASS_NAME,"%DeleteExtent",_argOut,_arg,0);
	    deletecount.set(_rtn[1].getString());
	    idlocks.set(_rtn[2].getString());
		// Both holders are updated before the status is parsed, so the caller's holders get the
		// new values even when parseStatus throws.
		db.parseStatus(_rtn[0]);
		return;
	}

	public static void sys_DeleteId(Database db, String id) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		// Takes the id as a plain String, unlike the static delete methods above, which take an Id
		// object.
		_arg[0] = new Dataholder(id);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",_arg,0));
		return;
	}

	public static void sys_DeleteId(Database db, String id, Integer concurrency) throws CacheException {
		Dataholder _arg[]=new Dataholder[2];
		_arg[0] = new Dataholder(id);
		_arg[1] = new Dataholder(concurrency);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%DeleteId",_arg,0));
		return;
	}

	public static Boolean sys_Exists(Database db, Oid oid) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(oid);
		// Unlike exists, this runs the server %Exists method and reads its result as a Boolean.
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%Exists",_arg,0);
		return _rtn.getBoolean();
	}

	public static Boolean sys_ExistsId(Database db, String id) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(id);
		// Same server-call pattern as sys_Exists but keyed by a String id.
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%ExistsId",_arg,0);
		return _rtn.getBoolean();
	}

	/* LITERAL */
	public static Integer sys_Extends(Database db, String classname) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0]=new Dataholder(classname);
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%Extends",_arg,0);
		// The server result is read as an Integer, not as a Boolean.
		return _rtn.getInteger();
	}

	/* LITERAL */
	public static String sys_GetParameter(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// Runs %GetParameter with no arguments; the overload below passes the parameter name.
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",_arg,0);
		return _rtn.getString();
	}

	/* LITERAL */
	public static String sys_GetParameter(Database db, String parameter) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0]=new Dataholder(parameter);
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%GetParameter",_arg,0);
		return _rtn.getString();
	}

	/* LITERAL */
	public static Integer sys_IsA(Database db, String fulltype) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0]=new Dataholder(fulltype);
		// The result of %IsA is read as an Integer, like sys_Extends.
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%IsA",_arg,0);
		return _rtn.getInteger();
	}

	public static void sys_KillExtent(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// Runs %KillExtent with no arguments and parses the returned status.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%KillExtent",_arg,0));
		return;
	}

	/* LITERAL */
	public static String sys_PackageName(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// Returns the server's %PackageName result as a String.
		Dataholder _rtn = db.runClassMethod(CACHE_CLASS_NAME,"%PackageName",_arg,0);
		return _rtn.getString();
	}

	public static void sys_PurgeIndices(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// Same status-only pattern as sys_BuildIndices, sending no arguments.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",_arg,0));
		return;
	}

	public static void sys_PurgeIndices(Database db, SList multiprocess) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(multiprocess);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%PurgeIndices",_arg,0));
		return;
	}

	public static void sys_SortBegin(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		// The three sys_SortBegin overloads differ only in how many of multiprocess and maxram are
		// sent.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",_arg,0));
		return;
	}

	public static void sys_SortBegin(Database db, SList multiprocess) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(multiprocess);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",_arg,0));
		return;
	}

	public static void sys_SortBegin(Database db, SList multiprocess, Integer maxram) throws CacheException {
		Dataholder _arg[]=new Dataholder[2];
		_arg[0] = new Dataholder(multiprocess);
		_arg[1] = new Dataholder(maxram);
		// multiprocess and maxram go in that order, as arguments 1 and 2.
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortBegin",_arg,0));
		return;
	}

	public static void sys_SortEnd(Database db) throws CacheException {
		Dataholder _arg[]=new Dataholder[0];
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",_arg,0));
		return;
	}

	public static void sys_SortEnd(Database db, SList multiprocess) throws CacheException {
		Dataholder _arg[]=new Dataholder[1];
		_arg[0] = new Dataholder(multiprocess);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",_arg,0));
		return;
	}

	/**
	 * Like sys_SortBegin, but the second argument is commit instead of maxram.
	 */
	public static void sys_SortEnd(Database db, SList multiprocess, Integer commit) throws CacheException {
		Dataholder _arg[]=new Dataholder[2];
		_arg[0] = new Dataholder(multiprocess);
		_arg[1] = new Dataholder(commit);
		db.parseStatus(db.runClassMethod(CACHE_CLASS_NAME,"%SortEnd",_arg,0));
		return;
	}


	// Queries
	public static CacheQuery query_Extent(Database db) throws CacheException {
		// Builds a query on the server query named from this class plus "_Extent"; the two numeric
		// arguments are passed to CacheQuery unchanged.
		return new CacheQuery(db, "%Dictionary.CompiledProjection_Extent", 0, 0);
	}
	public static CacheQuery query_Summary(Database db) throws CacheException {
		// Same as query_Extent but for "_Summary", passing 1 and 2 to CacheQuery.
		return new CacheQuery(db, "%Dictionary.CompiledProjection_Summary", 1, 2);
	}


	/* 
	 * Utility method for loading classes.
	 */				
	static Class loadClass(String name) {
		try {
			return Class.forName(name);				
		} catch(ClassNotFoundException x) {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
			// callers need no catch and the failure surfaces as an Error.
			throw new NoClassDefFoundError(x.getMessage());
		}		
	}	
	
	

}
