/*
 * Wraps one object of the server class named by CACHE_CLASS_NAME and exposes its properties and
 * methods as Java calls. Each instance reaches the server through the inherited mInternal handle:
 * property access goes through getProperty and setProperty with three index numbers per property,
 * and method calls pack their arguments into Dataholder arrays for runInstanceMethod. Methods that
 * return a status hand it to getDatabase().parseStatus, while the rest convert the reply with
 * getString or getInteger. Static members run class methods through a Database and let callers
 * check this class's fields and methods against the server class, loading the Class object lazily
 * into sysResultSetClass.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.StatusCodeHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Serializable proxy whose state lives on the server side of mInternal; construct it from an
 * existing CacheObject or have a Database create a new server object for it.
 */
class SysResultSet extends RegisteredObject  implements java.io.Serializable {

/**
 * Server class name used when creating objects, running class methods and checking fields, so all
 * three stay bound to the same server class.
 */
private static String CACHE_CLASS_NAME = "%Library.ResultSet";

/**
 * Index triple for ClassName: getters pass ii and jj, setters also pass kk, and
 * check_classNameValid passes all three so the check covers the same numbers the accessors use.
 */
private static int ii__className = 2;
private static int jj__className = 0;
private static int kk__className = 2;

/**
 * Index triple for QueryName, used in the same pattern as the ClassName triple.
 */
private static int ii__queryName = 10;
private static int jj__queryName = 0;
private static int kk__queryName = 10;

/**
 * Index triple for RuntimeMode, used in the same pattern as the ClassName triple.
 */
private static int ii__runtimeMode = 12;
private static int jj__runtimeMode = 0;
private static int kk__runtimeMode = 12;



/**
 * Wraps a server object the caller already holds, with no server call here.
 */
public SysResultSet(CacheObject oRef) throws CacheException {
	super (oRef);
}

/**
 * Creates a new server object of CACHE_CLASS_NAME; om must be a SysDatabase or the cast throws
 * ClassCastException before any server call.
 */
public SysResultSet(Database om) throws CacheException {
	super (((SysDatabase)om).newCacheObject (CACHE_CLASS_NAME));
}

/**
 * Same as the one-argument constructor, but also passes the extra string to newCacheObject.
 */
public SysResultSet(Database om, String systemSchemaManager) throws CacheException {
	super (((SysDatabase)om).newCacheObject (CACHE_CLASS_NAME, systemSchemaManager));
}

static public String getCacheClassName () {
	return CACHE_CLASS_NAME;
}

/**
 * Asks the wrapped object for its class description, so the result reflects the server side, not
 * this Java type.
 */
public CacheClass getCacheClass () throws CacheException {
		return mInternal.getCacheClass ();
}

/**
 * On the first call, loads this Class through classForName and stores it in sysResultSetClass;
 * later calls reuse the stored value.
 */
static public void checkAllFieldsValid (Database om) throws CacheException {
	checkAllFieldsValid (om,
		CACHE_CLASS_NAME,
		(sysResultSetClass == null) ? (sysResultSetClass=classForName ("com.selberix.classes.SysResultSet")) : sysResultSetClass);
}

/**
 * Checks the server's methods against this Java class, using the same lazy Class lookup as
 * checkAllFieldsValid.
 */
static public void checkAllMethods (Database om) throws CacheException {
	checkAllMethods (om,
		CACHE_CLASS_NAME,
		(sysResultSetClass == null) ? (sysResultSetClass=classForName ("com.selberix.classes.SysResultSet")) : sysResultSetClass);
}







/**
 * Checks that the ClassName property still matches the name and the three index numbers this class
 * was built with.
 */
static public void check_classNameValid (Database om) throws CacheException {
	checkZobjValid (om, CACHE_CLASS_NAME,"ClassName", ii__className, jj__className, kk__className);
}

/**
 * Reads with the ii and jj indices and a literal 0, then takes the string form of the returned
 * Dataholder.
 */
public String get_className () throws CacheException {
	return ((String)mInternal.getProperty(ii__className, jj__className,0,"ClassName").getString());
}

public void set_className (String className) throws CacheException {
	// The value is wrapped in a Dataholder because setProperty takes the value in that form,
	// together with all three indices.
	Dataholder oData = new Dataholder(className);
	mInternal.setProperty(ii__className, jj__className, kk__className,0,"ClassName", oData);
}




static public void check_queryNameValid (Database om) throws CacheException {
	checkZobjValid (om, CACHE_CLASS_NAME,"QueryName", ii__queryName, jj__queryName, kk__queryName);
}

public String get_queryName () throws CacheException {
	return ((String)mInternal.getProperty(ii__queryName, jj__queryName,0,"QueryName").getString());
}

public void set_queryName (String queryName) throws CacheException {
	Dataholder oData = new Dataholder(queryName);
	mInternal.setProperty(ii__queryName, jj__queryName, kk__queryName,0,"QueryName", oData);
}




static public void check_runtimeModeValid (Database om) throws CacheException {
	checkZobjValid (om, CACHE_CLASS_NAME,"RuntimeMode", ii__runtimeMode, jj__runtimeMode, kk__runtimeMode);
}

public String get_runtimeMode () throws CacheException {
	return ((String)mInternal.getProperty(ii__runtimeMode, jj__runtimeMode,0,"RuntimeMode").getString());
}

public void set_runtimeMode (String runtimeMode) throws CacheException {
	Dataholder oData = new Dataholder(runtimeMode);
	mInternal.setProperty(ii__runtimeMode, jj__runtimeMode, kk__runtimeMode,0,"RuntimeMode", oData);
}



/**
 * Runs the server method ClassNameSet with the single name argument and passes the returned status
 * to parseStatus, so nothing is returned to the caller.
 */
public void _classNameSet (String className) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(className);
	oRetVal = mInternal.runInstanceMethod("ClassNameSet",  arrayOfDataHolders, 0);
	getDatabase ().parseStatus (oRetVal);
}

/**
 * Takes no arguments; sends an empty array rather than null and passes the returned status to
 * parseStatus.
 */
public void close () throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[0];
	oRetVal = mInternal.runInstanceMethod("Close",  arrayOfDataHolders, 0);
	getDatabase ().parseStatus (oRetVal);
}

/**
 * Result is read as an Integer straight from the reply, with no status parsing.
 */
public Integer _containsId () throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[0];
	oRetVal = mInternal.runInstanceMethod("ContainsId",  arrayOfDataHolders, 0);
	return oRetVal.getInteger ();
}

/**
 * Packs the sixteen strings in order, arg1 at index 0 through arg16 at index 15, so the server
 * sees them in the same positions.
 */
public void _execute (String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[16];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(arg1);
	arrayOfDataHolders[i++] = new Dataholder(arg2);
	arrayOfDataHolders[i++] = new Dataholder(arg3);
	arrayOfDataHolders[i++] = new Dataholder(arg4);
	arrayOfDataHolders[i++] = new Dataholder(arg5);
	arrayOfDataHolders[i++] = new Dataholder(arg6);
	arrayOfDataHolders[i++] = new Dataholder(arg7);
	arrayOfDataHolders[i++] = new Dataholder(arg8);
	arrayOfDataHolders[i++] = new Dataholder(arg9);
	arrayOfDataHolders[i++] = new Dataholder(arg10);
	arrayOfDataHolders[i++] = new Dataholder(arg11);
	arrayOfDataHolders[i++] = new Dataholder(arg12);
	arrayOfDataHolders[i++] = new Dataholder(arg13);
	arrayOfDataHolders[i++] = new Dataholder(arg14);
	arrayOfDataHolders[i++] = new Dataholder(arg15);
	arrayOfDataHolders[i++] = new Dataholder(arg16);
	oRetVal = mInternal.runInstanceMethod("Execute",  arrayOfDataHolders, 0);
	getDatabase ().parseStatus (oRetVal);
}

/**
 * Sends the caller's array unchanged, so its length and element order are the caller's to choose.
 */
public void _execute (Dataholder[] arg) throws CacheException {
	 Dataholder oRetVal;
	oRetVal = mInternal.runInstanceMethod("Execute", arg , 0);
	getDatabase ().parseStatus (oRetVal);
} 
/**
 * Looks up the current row's value by column name and returns it as a string.
 */
public String _get (String columnName) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(columnName);
	oRetVal = mInternal.runInstanceMethod("Get",  arrayOfDataHolders, 0);
	return oRetVal.getString ();
}

/**
 * Returns the column count as an Integer taken from the reply.
 */
public Integer _getColumnCount () throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[0];
	oRetVal = mInternal.runInstanceMethod("GetColumnCount",  arrayOfDataHolders, 0);
	return oRetVal.getInteger ();
}

/**
 * Column index is wrapped as an Integer and the header comes back as a string.
 */
public String _getColumnHeader (Integer columnIndex) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(columnIndex);
	oRetVal = mInternal.runInstanceMethod("GetColumnHeader",  arrayOfDataHolders, 0);
	return oRetVal.getString ();
}

public String _getColumnName (Integer columnIndex) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(columnIndex);
	oRetVal = mInternal.runInstanceMethod("GetColumnName",  arrayOfDataHolders, 0);
	return oRetVal.getString ();
}

/**
 * Reads the current row's value at the given column index as a string.
 */
public String _getData (Integer columnIndex) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(columnIndex);
	oRetVal = mInternal.runInstanceMethod("GetData",  arrayOfDataHolders, 0);
	return oRetVal.getString ();
}

/**
 * Same as _getData but selects the column by name instead of by index.
 */
public String _getDataByName (String columnName) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(columnName);
	oRetVal = mInternal.runInstanceMethod("GetDataByName",  arrayOfDataHolders, 0);
	return oRetVal.getString ();
}

/**
 * Returns the parameter count as an Integer taken from the reply.
 */
public Integer _getParamCount () throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[0];
	oRetVal = mInternal.runInstanceMethod("GetParamCount",  arrayOfDataHolders, 0);
	return oRetVal.getInteger ();
}

/**
 * Returns the name of the parameter at the given index as a string.
 */
public String _getParamName (Integer paramIndex) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(paramIndex);
	oRetVal = mInternal.runInstanceMethod("GetParamName",  arrayOfDataHolders, 0);
	return oRetVal.getString ();
}

/**
 * Advances the result set on the server and returns its Integer reply, while writing the status it
 * reports back into sc.
 */
public Integer _next (StatusCodeHolder sc) throws CacheException {
	 Dataholder[] oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[1];
	int[] arrayOfByRefFlags = new int[1];
	int i = 0;
	// the status code is passed by reference; its new value comes back after the return value
	arrayOfDataHolders[i] = new Dataholder(sc.value);
	// Flag 1 marks slot 0 as by-reference, which is what makes the reply an array rather than a
	// single Dataholder.
	arrayOfByRefFlags[i++] = 1;
	oRetVal = mInternal.runInstanceMethod("Next", arrayOfByRefFlags, arrayOfDataHolders, 0);
	// sc is updated before the return value is read; if the reply cannot be read as a status, sc
	// keeps its old value.
	sc.set(oRetVal[1].getStatusCode ());
	return oRetVal[0].getInteger ();
}

/**
 * Same sixteen-argument layout as _execute, sent to the server method Prepare, with the status
 * passed to parseStatus.
 */
public void _prepare (String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16) throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[16];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(arg1);
	arrayOfDataHolders[i++] = new Dataholder(arg2);
	arrayOfDataHolders[i++] = new Dataholder(arg3);
	arrayOfDataHolders[i++] = new Dataholder(arg4);
	arrayOfDataHolders[i++] = new Dataholder(arg5);
	arrayOfDataHolders[i++] = new Dataholder(arg6);
	arrayOfDataHolders[i++] = new Dataholder(arg7);
	arrayOfDataHolders[i++] = new Dataholder(arg8);
	arrayOfDataHolders[i++] = new Dataholder(arg9);
	arrayOfDataHolders[i++] = new Dataholder(arg10);
	arrayOfDataHolders[i++] = new Dataholder(arg11);
	arrayOfDataHolders[i++] = new Dataholder(arg12);
	arrayOfDataHolders[i++] = new Dataholder(arg13);
	arrayOfDataHolders[i++] = new Dataholder(arg14);
	arrayOfDataHolders[i++] = new Dataholder(arg15);
	arrayOfDataHolders[i++] = new Dataholder(arg16);
	oRetVal = mInternal.runInstanceMethod("Prepare",  arrayOfDataHolders, 0);
	getDatabase ().parseStatus (oRetVal);
}

/**
 * Returns the server's answer as an Integer, with no status parsing.
 */
public Integer _queryIsValid () throws CacheException {
	 Dataholder oRetVal;
	Dataholder[] arrayOfDataHolders = new Dataholder[0];
	oRetVal = mInternal.runInstanceMethod("QueryIsValid",  arrayOfDataHolders, 0);
	return oRetVal.getInteger ();
}

/**
 * Class method: needs no instance, only a Database to run on; the eighteen strings keep their
 * order, arg1 in slot 0.
 */
static public void _runQuery (Database om, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16, String arg17, String arg18) throws CacheException {
	Dataholder[] arrayOfDataHolders = new Dataholder[18];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(arg1);
	arrayOfDataHolders[i++] = new Dataholder(arg2);
	arrayOfDataHolders[i++] = new Dataholder(arg3);
	arrayOfDataHolders[i++] = new Dataholder(arg4);
	arrayOfDataHolders[i++] = new Dataholder(arg5);
	arrayOfDataHolders[i++] = new Dataholder(arg6);
	arrayOfDataHolders[i++] = new Dataholder(arg7);
	arrayOfDataHolders[i++] = new Dataholder(arg8);
	arrayOfDataHolders[i++] = new Dataholder(arg9);
	arrayOfDataHolders[i++] = new Dataholder(arg10);
	arrayOfDataHolders[i++] = new Dataholder(arg11);
	arrayOfDataHolders[i++] = new Dataholder(arg12);
	arrayOfDataHolders[i++] = new Dataholder(arg13);
	arrayOfDataHolders[i++] = new Dataholder(arg14);
	arrayOfDataHolders[i++] = new Dataholder(arg15);
	arrayOfDataHolders[i++] = new Dataholder(arg16);
	arrayOfDataHolders[i++] = new Dataholder(arg17);
	arrayOfDataHolders[i++] = new Dataholder(arg18);
	// The reply from runClassMethod is not stored, so this method returns nothing to the caller.
	om.runClassMethod (com.selberix.classes.SysResultSet.CACHE_CLASS_NAME, "RunQuery", arrayOfDataHolders, 3);
}

/**
 * Same eighteen-argument layout as _runQuery, sent to the server class method Test.
 */
static public void _test (Database om, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16, String arg17, String arg18) throws CacheException {
	Dataholder[] arrayOfDataHolders = new Dataholder[18];
	int i = 0;
	arrayOfDataHolders[i++] = new Dataholder(arg1);
	arrayOfDataHolders[i++] = new Dataholder(arg2);
	arrayOfDataHolders[i++] = new Dataholder(arg3);
	arrayOfDataHolders[i++] = new Dataholder(arg4);
	arrayOfDataHolders[i++] = new Dataholder(arg5);
	arrayOfDataHolders[i++] = new Dataholder(arg6);
	arrayOfDataHolders[i++] = new Dataholder(arg7);
	arrayOfDataHolders[i++] = new Dataholder(arg8);
	arrayOfDataHolders[i++] = new Dataholder(arg9);
	arrayOfDataHolders[i++] = new Dataholder(arg10);
	arrayOfDataHolders[i++] = new Dataholder(arg11);
	arrayOfDataHolders[i++] = new Dataholder(arg12);
	arrayOfDataHolders[i++] = new Dataholder(arg13);
	arrayOfDataHolders[i++] = new Dataholder(arg14);
	arrayOfDataHolders[i++] = new Dataholder(arg15);
	arrayOfDataHolders[i++] = new Dataholder(arg16);
	arrayOfDataHolders[i++] = new Dataholder(arg17);
	arrayOfDataHolders[i++] = new Dataholder(arg18);
	om.runClassMethod (com.selberix.classes.SysResultSet.CACHE_CLASS_NAME, "Test", arrayOfDataHolders, 3);
}




/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
 * initializers of the check calls need no try block; the message is kept.
 */
static Class classForName (String className) {
	try
	{
			return Class.forName (className);
	}
	catch (ClassNotFoundException cnfe)
	{
		throw new NoClassDefFoundError(cnfe.getMessage());
	}
}

/**
 * Null until checkAllFieldsValid or checkAllMethods first runs; shared by all instances.
 */
static Class  sysResultSetClass;
}
