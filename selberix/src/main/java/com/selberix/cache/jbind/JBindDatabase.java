/*
 * Binds Java objects to server objects over one Cache JDBC connection per instance, and keeps one
 * instance per connection in a static map with a reference count that getDatabase raises and close
 * lowers. Most server requests follow the same path: beforeServerCall packs cached data and
 * pending closed orefs into the shared mSetList, the DBAdapter sends it, and the reply is wrapped
 * as a SysList. ServerOutputProcessor then evaluates server output in that reply, and evalCache
 * hands the cache data to the CacheIface. Closed orefs build up in mClosedOrefs as (oref, count)
 * pairs; they travel with the next request, or are flushed in separate requests when no cache is
 * used. initClientDatabase must finish before any call, because myAdapter throws until the
 * connection is marked open; forceClose sends the destroy request and then closes the adapter.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.CacheObject;
import com.selberix.cache.DatabaseWithReferenceMap;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.cache.jdbcutil.ConnectionUtils;
import com.selberix.cache.jdbcutil.ParseUtils;
import com.selberix.cache.quick.QuickDatabase;
import com.selberix.classes.ObjectHandle;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.ObjectFactory;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheMultiException;
import com.selberix.objects.CacheNullValueException;
import com.selberix.objects.CacheProtocolUpdatedException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.CacheUnsupportedProtocolException;
import com.selberix.objects.DatabaseExistsException;
import com.selberix.objects.InvalidClassException;
import com.selberix.objects.Logger;
import com.selberix.objects.Oid;
import com.selberix.objects.ReferenceCountingException;
import com.selberix.objects.StatusCode;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;

import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class JBindDatabase
    extends DatabaseWithReferenceMap
    implements ObjectFactory
{
	/**
	 * Marks the 5.0.5 protocol: isProtocol505 is true on a new server when mAgreedVersion is below
	 * this value, and always true on an old server.
	 */
	private static final double PROTOCOL_505 = 2.12;
	/**
	 * Set to true by initClientDatabase only when no client cache is used. When it is true,
	 * beforeServerCall and forceClose send closed orefs in separate flush requests, and the
	 * outgoing list carries a zero count instead of the pairs.
	 */
	private boolean FLUSH_REF_CNT = false;

	/*
	Maximal binary length of the closed orefs list before it is flushed to server.
	*/
	private static final int MAX_LIST_LEN = 30000;

	/*
	Oref passed for calls that are not bound to an object
	*/
	private static final int OID_FOR_STATIC_CALLS = -1;

	/**
	 * Protocol version read from the initDb reply. mAgreedVersion is the smaller of this value and
	 * the adapter's own version; for example, server 2.15 with client 2.13 gives an agreed version
	 * of 2.13.
	 */
	private double mServerVersion;
	private double mAgreedVersion;

	// Statistics
	private Statistics m_statistics;

	// Cache
	private CacheIface m_cache;

	// Other connection-related stuff
	private Set mMessageListeners;
	/**
	 * Set from the URL in the owning constructors and from connection metadata in the wrapping
	 * constructor; getConnectionString falls back to the connection's toString when this is null.
	 */
	private String mConnectionString;
	/**
	 * Becomes true inside initClientDatabase right after the adapter is created, and false in
	 * forceClose before the adapter is closed. While it is false, myAdapter throws a
	 * RuntimeException, forceClose refuses to run again and finalize does nothing.
	 */
	private boolean isConnectionOpen = false;
	/**
	 * Cleared only by the private constructor that wraps a caller's connection. forceClose passes
	 * this value to the adapter's close, so a supplied connection is closed differently from one
	 * opened by initConnection.
	 */
	private boolean amIConnectionOwner = true;

	/**
	 * Most code reaches the adapter through myAdapter, which checks isConnectionOpen. The
	 * statistics getters and isLowLevelConnectionClosed read this field directly, so they still
	 * work after close.
	 */
	DBAdapter mAdapter;

    /**
     * Maps each registered CacheServerSensitive object to its oref set, which may be null. The map
     * is created lazily, passed to the cache on every evalCache, and set back to null after
     * notifyDestroySensitiveObjects.
     */
    private Map mSensetiveObjectsSet;

	// Closed orefs waiting for server ref count decrease
	private Object mClosedOrefs;

	// Closing stuff
	private boolean cachingOnCloseEnabled = true;

	// A temp stuff
	private Object mSetList;
	/**
	 * Created last in initClientDatabase. Every reply handler calls it before evalCache to process
	 * server output and errors.
	 */
	private ServerOutputProcessor mServerOutputProcessor;


	///////////////////////////////////////////////////////////////////////////
	// Debugging stuff
	private Set debugCacheSet;
	///////////////////////////////////////////////////////////////////////////

	/*
		Global map of connection->database. Used to make sure Database is only constructed once per connection.
	*/
	private static Map databases = null;

	/*
		Reference count. Every Database retrieved for the same connection makes it
		1 higher, as close() makes it 1 lower.
	*/
	private int mRefCount = 0;

	/*
	Java transaction level
	*/
	private int mTransactionLevel = 0;


	/*
		Public constructors open a new connection which is owned by this Database.
	*/
	public JBindDatabase(String url, String uid, String pwd)
		throws CacheException
	{
		// A cache type of -1 makes initClientDatabase take the type from
		// ConnectionUtils.determineCacheType.
		this(url, uid, pwd, -1);
	}


	public JBindDatabase(String url, String uid, String pwd, int cacheType)
		throws CacheException
	{
		// Whether statistics are collected comes from ConnectionUtils when the caller does not
		// say.
		this(url, uid, pwd, cacheType, ConnectionUtils.determineStatisticsUsage());
	}


	/*
		Opens connection, creates one if necessary, instantiates database according to cacheType
	*/
	public JBindDatabase(String url, String uid, String pwd, int cacheType, boolean enableStats)
		throws CacheException
	{
		// The connection is opened before initialization; initConnection marks this instance as
		// its owner, so forceClose later closes it with the adapter.
		Connection connection = initConnection(url, uid, pwd);
		try {
			// Only SQLExceptions from reading the init reply are wrapped here; CacheExceptions
			// such as DatabaseExistsException or CacheUnsupportedProtocolException propagate
			// unchanged.
			initClientDatabase(connection, cacheType, enableStats);
		} catch (SQLException e) {
			throw new CacheException(e, "Failed to initialize connection to Cache.");
		}
	}

	/*
		Create database using existing physical connection.
	*/
	private JBindDatabase(Connection userConnection)
		throws CacheException
	{
		// Cleared first, so forceClose passes false to the adapter's close for a connection the
		// caller supplied.
		this.amIConnectionOwner = false;

		// Unwrap to the underlying Cache connection if necessary
		Connection connection = userConnection;
		// A wrapping JDBC connection is unwrapped through CustomMsgDBAdapter, so the map key and
		// the init request use the Cache connection itself.
		if (!(connection instanceof CacheConnection)) {
			connection = CustomMsgDBAdapter.getCacheConnection(connection);
		}

		try {
			// No URL string is given to this constructor, so the URL is read from the connection
			// metadata.
			mConnectionString = connection.getMetaData().getURL();
		} catch (SQLException e) {
			throw new CacheServerException(e, "Can not determine Connection URL");
		}

		try {
			// Passing -1 leaves the cache type to ConnectionUtils, as the three-argument public
			// constructor does.
			initClientDatabase(connection, -1, ConnectionUtils.determineStatisticsUsage());
		} catch (SQLException e) {
			throw new CacheException(e, "Failed to initialize connection to Cache.");
		}
	}


	/*
		Creates new instance of database for given connection takes care of proper synchronization.
	*/
	public static JBindDatabase getDatabase(Connection connection)
		throws CacheException
	{
		// Locking the caller's connection object serializes lookup and creation for callers that
		// pass the same object, so two threads cannot both miss the map and each build a Database.
		synchronized (connection) {
			Connection conn = null;
			if (connection instanceof CacheConnection) {
				conn = connection;
			} else {
				conn = CustomMsgDBAdapter.getCacheConnection(connection);
			}

			// databases is still null until the first Database is initialized; in that case the
			// code falls through and constructs a new one.
			if (databases != null && databases.containsKey(conn)) {
				JBindDatabase tmp = (JBindDatabase) databases.get(conn);
				try {
					// If the connection now reports a different server job than the cached
					// Database's mProcess, the entry is stale. It is removed and a fresh Database
					// is built, and the old instance's count is left as it is. For example, cached
					// 4120 and reported 5310 give a new instance.
					if (((CacheConnection)conn).getCacheJobID() != tmp.mProcess) {
						databases.remove(conn);
						return new JBindDatabase(conn);
					}
				} catch (SQLException e) {
					throw new CacheException(e, "Attempt to use closed connection to construct Database");
				}
				// The shared instance is reused, so each getDatabase call adds one reference that
				// a matching close must remove.
				tmp.mRefCount++;
				if (Logger.debugOn()) {
					Logger.out.println("Increased ref count for Database " + tmp.mProcess + " it is now " + tmp.mRefCount);
				}
				return tmp;
			} else {
				return new JBindDatabase(conn);
			}
		}
	}

	/*
		Returns type of cache being used by current connection
	*/
	public int getCacheType() {
		// Returns 0 without a cache, the same value that the cacheType 0 branch of
		// initClientDatabase maps to a null cache.
		if (m_cache == null) {
			// No cache
			return 0;
		} else {
			return m_cache.getType();
		}
	}


	/*
		Prints statistics
	*/
	public void printStatistics() {
		// m_statistics is null when statistics were disabled at construction, so both print
		// methods do nothing then.
		if (m_statistics != null) {
			m_statistics.print();
		}
	}


	/*
		Print statistics on specified PrintStream
	*/
	public void printStatistics(PrintStream s) {
		if (m_statistics != null) {
			m_statistics.print(s);
		}
	}

	/*
	  Returns class with given name
	*/
	public CacheClass getCacheClass(String className)
		throws CacheException
	{
		if (className == null) {
			throw new InvalidClassException("Class can not be null");
		}
		// A class that is already loaded is shared and its mReferences count raised; otherwise a
		// new JBindCacheClass is built. Either way each returned instance counts as one reference.
		JBindCacheClass result = (JBindCacheClass) getCacheClassIfLoaded(className);
		if (result == null) {
			return new JBindCacheClass(this, className);
		} else {
			result.mReferences += 1;
			return result;
		}
	}

	protected ReadOnlyDatabase getReadOnlyDatabase() throws CacheException {
		// The cast relies on initClientDatabase always creating the adapter as a
		// CustomMsgDBAdapter; myAdapter throws once the Database is closed.
		return new ReadOnlyDatabase((CustomMsgDBAdapter) myAdapter());
	}

	/*
		Prepares statement.
	*/
    public PreparedStatement prepareStatement(String query)
			throws CacheException
    {
        // Like createStatement and prepareCall, this only delegates to the adapter, so it throws a
        // RuntimeException after close.
        return this.myAdapter().prepareStatement(query);
    }

	/*
		Creates statement
	*/
	public Statement createStatement()
			throws CacheException
	{
		return this.myAdapter().createStatement();
	}

	/*
		Prepares callable statement
	*/
	public CallableStatement prepareCall(String proc)
			throws CacheException
	{
        return this.myAdapter().prepareCall(proc);
	}


	/*
		Internal methods =========================================================
	*/

	 /*
	  Gets a range of list elements from server.
	*/
	public Object getListBuffer(int host_list_oref, int start_inx, int end_inx)
		throws CacheException
	{
		if (Logger.debugOn()) {
			Logger.out.println("Getting list buffer for " + host_list_oref + " [" + start_inx + ',' + end_inx + ']');
		}
		// Plain list reads skip beforeServerCall, so no cache data or closed orefs go with them,
		// and no server locale is set on the reply, unlike getObjectListBuffer.
		return SysListProxy.createSysList(myAdapter().getListElements(host_list_oref, start_inx, end_inx), false);
	}


	/**
	 * The threshold depends on the server generation: a new server supports collection put from
	 * agreed version 2.09, an old one from 2.16. For example, agreed 2.12 gives true on a new
	 * server and false on an old one.
	 */
	public boolean isCollectionPutSupported()
	{
		if (myAdapter().isNewServer()) {
			return (this.mAgreedVersion >= 2.09);
		} else {
			return (this.mAgreedVersion >= 2.16);
		}
    }

	public void putListElements(int host_list_oref, Collection elements)
		throws CacheException
	{
		if (Logger.debugOn()) {
			Logger.out.println("Adding " + elements.size() + " elements to list " + host_list_oref);
		}
		// Sent straight to the adapter without beforeServerCall, so pending closed orefs and cache
		// data stay queued for the next call.
		this.myAdapter().putListElements(host_list_oref, elements);

    }


    public void putArrayElements(int host_array_oref, Map elements)
            throws CacheException
    {
        if (Logger.debugOn()) {
            Logger.out.println("Putting " + elements.size() + " elements into array " + host_array_oref);
        }
        this.myAdapter().putArrElements(host_array_oref, elements);
    }


	public void putObjListElements(int host_list_oref, Collection elements)
		throws CacheException
	{
		// beforeServerCall writes the cache data and the closed-oref section that the rest of this
		// method appends to; -1 charges the call to the static statistics entry.
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);
		if (Logger.debugOn()) {
			Logger.out.println("Adding " + elements.size() + " object elements to list " + host_list_oref);
		}
		try {
			Object mySetList = SysListProxy.createSysList(setData);
			// The appended layout is the list oref, the element count, then one oref per element;
			// for example, elements with orefs 7 and 9 added to list 3 give 3, 2, 7, 9.
			SysListProxy.skipAll(mySetList);
			SysListProxy.setInteger(mySetList, host_list_oref);
			SysListProxy.setInteger(mySetList, elements.size());
			for (Iterator it = elements.iterator(); it.hasNext(); ) {
				// Every element must be an ObjectHandle; any other type fails here with a
				// ClassCastException before anything is sent.
				ObjectHandle element = (ObjectHandle) it.next();
				int oref = element.getOref();
				SysListProxy.setInteger(mySetList, oref);
			}
			byte[] buffer = this.myAdapter().putObjListElements(mySetList);
			Object result = SysListProxy.createSysList(buffer);
			int return_code = SysListProxy.getInteger(result);
			// Any first reply integer other than 1 is treated as failure, before server output or
			// cache data is evaluated.
			if (return_code != 1) {
				throw new CacheServerException("Invalid server response");
			}
			// Server output is evaluated before the cache data in the reply, the same order used
			// by every other reply handler.
			this.mServerOutputProcessor.evalResultList(result);
			evalCache(result, null, false);
		} catch (SQLException e) {
			throw new CacheException("Failed to send objects to server  to add to list " + host_list_oref);
		}
	}



	public void putObjArrayElements(int host_array_oref, Map elements)
		throws CacheException
	{
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);
		if (Logger.debugOn()) {
			Logger.out.println("Putting " + elements.size() + " object elements into array " + host_array_oref);
		}
		try {
			Object mySetList = SysListProxy.createSysList(setData);
			SysListProxy.skipAll(mySetList);
			// For each entry, the value's oref is written first and then the key, serialized by a
			// Dataholder; for example, key "a" mapped to oref 5 in array 8 gives 8, 1, 5, "a".
			SysListProxy.setInteger(mySetList, host_array_oref);
			SysListProxy.setInteger(mySetList, elements.size());
			for (Iterator it = elements.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry element = (Map.Entry) it.next();
				// Each map value must be an ObjectHandle; the key may be any type that
				// Dataholder.create accepts.
				int oref = ((ObjectHandle) element.getValue()).getOref();
				SysListProxy.setInteger(mySetList, oref);
				(Dataholder.create(element.getKey())).stuff(mySetList);
			}
			byte[] buffer = this.myAdapter().putObjArrElements(mySetList);
			Object result = SysListProxy.createSysList(buffer);
			int return_code = SysListProxy.getInteger(result);
			if (return_code != 1) {
				throw new CacheServerException("Invalid server response");
			}
			this.mServerOutputProcessor.evalResultList(result);
			evalCache(result, null, false);
		} catch (SQLException e) {
			throw new CacheException("Failed to send objects to server  to add to list " + host_array_oref);
		}
	}


	/*
		Get part of an array
	*/
	public Object getArrayBuffer(int host_array_oref, String key, int start_inx, int end_inx)
		throws CacheException
	{
		if (Logger.debugOn()) {
			Logger.out.println("Getting array buffer for " + host_array_oref + " [" + key + ',' + start_inx + ',' + end_inx + ']');
		}
		return SysListProxy.createSysList(myAdapter().getArrayElements(host_array_oref, key, start_inx, end_inx), false);
	}


	public Object getObjectListBuffer(int host_list_oref, int start_inx, int end_inx)
		throws CacheException
	{
		// Unlike getListBuffer, the object variants send the beforeServerCall data and pass the
		// reply through afterGetObjectBuffer.
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);
		if (Logger.debugOn()) {
			Logger.out.println("Getting list buffer for " + host_list_oref + " [" + start_inx + ',' + end_inx + ']');
		}
		byte[] data = this.myAdapter().getObjectListElements(setData, host_list_oref, start_inx, end_inx);
		return afterGetObjectBuffer(data);
	}


	public Object getObjectArrayBuffer(int host_array_oref, String key, int start_inx, int end_inx)
		throws CacheException
	{
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);
		if (Logger.debugOn()) {
			Logger.out.println("Getting array buffer for " + host_array_oref + " [" + key + ',' + start_inx + ',' + end_inx + ']');
		}
		// Sends the prepared outgoing list with the array oref, key and index range; the reply is
		// handled like the list variant.
		byte[] data = this.myAdapter().getObjectArrayElements(setData, host_array_oref, key, start_inx, end_inx);
		return afterGetObjectBuffer(data);
	}


	private Object afterGetObjectBuffer(byte[] data)
		throws CacheException
	{
		// Applies the unicode flag and locale from mInfo to the reply, as every handler that reads
		// strings from the server does.
		Object result = SysListProxy.createSysList(data, false);
		SysListProxy.setServerLocale(result, mInfo.isUnicode, mInfo.locale);
		return result;
	}


	/*
	      Objects sensitive to server output ========================================
	*/

	/*
		Puts object into the set that is sensitive to server commands
	*/
    public void registerSensitiveObject(CacheServerSensitive sensitiveObj)
    {
		// Registers the object with a null oref set.
		this.registerSensitiveObject(sensitiveObj, (Set) null);
    }


	/*
		Puts object into the set that is sensitive to server commands
	*/
	public void registerSensitiveObject(CacheServerSensitive sensitiveObj, ObjectHandle oref)
	{
		// Wraps the handle in a one-element set; a null handle gives a set that holds null.
		Set oref_set = new HashSet();
		oref_set.add(oref);
		this.registerSensitiveObject(sensitiveObj, oref_set);
	}


	/*
		Puts object into the set that is sensitive to server commands
	*/
	public void registerSensitiveObject(CacheServerSensitive sensitiveObj, int oref)
	{
		Set oref_set = new HashSet();
		// The int is boxed, so sets built by this overload hold Integers while the ObjectHandle
		// overload stores handles.
		oref_set.add(new Integer(oref));
		this.registerSensitiveObject(sensitiveObj, oref_set);
	}


	/*
		Puts object into the set that is sensitive to server commands
	*/
	public synchronized void registerSensitiveObject(CacheServerSensitive sensitiveObj, Set orefSet)
	{
		// The map is created lazily; put replaces the oref set of an object that is already
		// registered.
		if (mSensetiveObjectsSet == null) {
			mSensetiveObjectsSet = new HashMap();
		}
		mSensetiveObjectsSet.put(sensitiveObj, orefSet);
	}


	/*
		Removes CacheServerSensitive object from set
	*/
	public synchronized boolean unRegisterSensitiveObject(CacheServerSensitive sensitiveObj)
	{
		if (mSensetiveObjectsSet == null) {
			return false;
		}
		// Returns false both for an unknown object and when nothing was ever registered.
		return mSensetiveObjectsSet.remove(sensitiveObj) != null;
	}

	/*
	  Returns true if low-level (DBAdapter) connection is closed.
	*/
	public boolean isLowLevelConnectionClosed() throws CacheException
	{
		// Uses mAdapter directly rather than myAdapter, so it can be asked after close without the
		// not-open RuntimeException.
		return mAdapter.isConnectionClosed();
	}

	/*
	  Statistics methods =======================================================
	*/

	/*
	  Inserts meta info to Statistics
	*/
	void insertStatisticObject(int oref, String className)
	{
		// Does nothing when statistics are disabled.
		if (m_statistics != null) {
			m_statistics.insertObject(oref, className);
		}
	}


	/*
	  Actual communication methods; called from JBindCacheObject and
	    JBindCacheClass ==========================================================
	*/

	/*
	  Runs given method on given object
	*/
	Dataholder[] runMethod(int oref, String className, String methodName, int[] argsTypes, Dataholder[] args, int callType)
			throws CacheException
	{
		// callType 1 places returned objects in the temporary map, and 3 is the only value that
		// turns off oref extraction; for example, callType 2 gives storeInTempMap false and
		// extractOref true.
		boolean storeInTempMap = callType == 1;
		boolean extractOref = callType != 3;

		// Must run before the request is built: it records the call in statistics, closes
		// discarded objects, and packs cache data plus closed orefs into setData.
		byte[] setData = beforeServerCall(oref);

		if (Logger.debugOn()) {
			Logger.out.print(mProcess + ": running method " + className + "<" + oref + ">." + methodName + " (");
			for (int i = 0; i < args.length; i++) {
				Logger.out.print("" + args[i]);
				if (i < args.length-1) {
					Logger.out.print(", ");
				}
			}
			Logger.out.println(")");
		}

		// Protocol version passed to the adapter: 1 for 5.0.5 protocol, 2 otherwise
		int connectionType = isProtocol505() ? 1 : 2;

		// Object arguments must be open in this database
        for (int i = 0; i < args.length; i++) {
			// Only type-1026 holders with an object are checked, the type code getServerObject
			// uses for opened objects. An argument from another Database is rejected before any
			// traffic, and the message counts from 1, so the third argument reports "Argument #3".
			if (args[i].getType() == 1026 && args[i].getObject() != null) {
				if (!this.equals(args[i].getCacheObject().getDatabase())) {
					throw new CacheException("Argument #" + (i+1) + " in call to method " + methodName + " is not open on the server.");
				}
			}
        }

		// connectionType is 1 for the 5.0.5 protocol and 2 otherwise; setData goes along so the
		// queued cache data and closed orefs reach the server with this call.
		byte[] getData = this.myAdapter().runMethod(oref, className, methodName, argsTypes, args, extractOref, setData, storeInTempMap, connectionType);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Returned from method " + className + "<" + oref + ">." + methodName);
		}

		// Prepare data for evaluation
		Object getSL = SysListProxy.createSysList(getData, false);
		// The locale must be set before any strings in the return data are read.
		SysListProxy.setServerLocale(getSL, mInfo.isUnicode, mInfo.locale);
		String contextStringToSend = "Error processing return values from method " + className + "<" + oref + ">." + methodName;

		Dataholder[] result;
		// The two protocols lay out replies differently: 5.0.5 puts return values in a nested list
		// that is read first, while later protocols start with a string that must be empty,
		// followed by output, cache data and return values.
		if (isProtocol505()) {
			Object getListSL;
			try {
				 getListSL = SysListProxy.getSysList(getSL);
			} catch (SQLException e) {
				throw new CacheException(e, contextStringToSend);
			}
			this.mServerOutputProcessor.evalResultList(getSL);
			result = this.mServerOutputProcessor.evalMethodReturn505(getListSL, args, argsTypes, storeInTempMap, contextStringToSend);
			evalCache(getSL, null, false);
		} else {
			try {
				String str = SysListProxy.getString(getSL);
				if (str != null && str.length() > 0) {
					// A non-empty leading string is treated as a protocol mismatch and raised as a
					// SystemError, with the string appended to the message.
					throw new SystemError("Empty string was expected in server output" + str);
				}
			} catch (SQLException e) {
				throw new SystemError("Empty string was expected in server output");
			}
			this.mServerOutputProcessor.evalResultList(getSL);
			// Cache evaluation, return decoding and clearing the temporary map run under this
			// Database's lock, so another thread's call cannot fill or clear the temporary map
			// between these steps.
			synchronized(JBindDatabase.this) {
				// Unlike the 5.0.5 branch, this passes addObjects true, so returned objects are
				// added to the cache before evalMethodReturnA reads the return values.
				this.evalCache(getSL, null, true);
				result = this.mServerOutputProcessor.evalMethodReturnA(getSL, args, argsTypes, callType, contextStringToSend);
				if (m_cache != null) {
					// The temporary map is cleared only after the return values are decoded,
					// because evalMethodReturnA runs with it still filled.
					m_cache.clearTempMap();
				}
			}
		}

		// Evaluate results
		if (result.length > 0 && Logger.debugOn()) {
			Logger.out.print(mProcess + ": Return values from method " + className + "<" + oref + ">." + methodName + ": [");
			for (int i = 0; i < result.length - 1; i++) {
				Logger.out.print(result[i] + ", ");
			}
			Logger.out.println("" + result[result.length - 1] + "]");
		}

		return result;
	}


	/*
	  Opens object
	*/
	protected Dataholder getServerObject(Object getList, boolean takeCare)
			throws SQLException, CacheException
	{
		// A null OrefInfo (empty string or oref of 0 or less) leaves the object null, so the
		// caller gets a type-1026 holder that wraps null rather than an exception.
		OrefInfo opened = this.parseReturnedOref(getList, false);
		CacheObject object = null;
		if (opened != null && opened.oref != 0) {
			object = onGetFromServer(opened.oref, opened.className);
			// The opened object is checked against the temporary map only when takeCare is true
			// and a cache exists.
			if (takeCare && m_cache != null) {
				m_cache.checkIfInTempMap((JBindCacheObject)object);
			}
        }
		return new Dataholder(1026, object);
	}


	/*
	  Run class method
	*/
	public Dataholder[] runClassMethod(String className, String methodName, int[] argsTypes, Dataholder[] args,
                                       int callType)
			throws CacheException
	{
		// Class methods run as methods on oref -1, which initClientDatabase registers in
		// statistics under "Static".
		return this.runMethod(OID_FOR_STATIC_CALLS, className, methodName, argsTypes, args, callType);
	}

	/*
	  Delete object
	*/
	protected Dataholder deleteObjectByOID(byte[] oid, int concurrency)
		  throws CacheException
	{
		// A negative concurrency becomes 1; for example, -1 becomes 1, while 0 passes through
		// unchanged.
		if (concurrency < 0) {
			concurrency = 1;
		}

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Deleting object with id: " + new String(oid) + ", concurrency = " + concurrency);
		}

		// Delete calls no beforeServerCall, so no cache data or closed orefs go with it, and the
		// reply goes only through evalServerErrors, never evalCache.
		byte[] getData = this.myAdapter().deleteObj(oid, concurrency);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Deleting done.");
		}

		Object getSL = SysListProxy.createSysList(getData, false);

		this.mServerOutputProcessor.evalServerErrors(getSL);
		try {
			Object result = SysListProxy.getWrappedItem(getSL);
			// The reply item is returned raw in a type-4096 holder; a malformed reply becomes a
			// SystemError.
			return new Dataholder(4096, result);
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to interpet server return");
		}
	}



	/*
		Prepares data sent with a server call: cached data and closed orefs.
	*/
	private synchronized byte[] beforeServerCall(int oref)
		throws CacheException
	{
		// Each server round trip resets the oref's local-call counter and raises its cache-call
		// counter.
		if (m_statistics != null) {
			StatisticObject stat = m_statistics.getObject(oref);
			stat.clearLocalCalls();
			stat.incrementCacheCalls();
		}

		// Runs before the outgoing list is filled.
		closeDiscardedObjects(false);

		boolean needsFlushing = false;
		// Without a cache this flag is set, so closed orefs are flushed in separate requests first
		// and this request carries no closed-oref section.
		if (FLUSH_REF_CNT) {
			needsFlushing = true;
			this.flushServerReferenceCount();
		}

		try {
			// mSetList is a single scratch list reused by every call; this method is synchronized
			// so two threads cannot fill it at once, and the returned bytes are what the caller
			// sends.
			SysListProxy.clearList(mSetList);
			if (m_cache != null) {
				m_cache.putData(mSetList);
			}
			if (!needsFlushing) {
				/*
				Send accumulated closed orefs together with the request.
				*/
				synchronized(mClosedOrefs) {
					addClosedOrefs();
				}
			}
			byte[] result = SysListProxy.getBinaryData(mSetList);
			return result;
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to prepare input for server call");
		}
	}


	/**
	 * Writes a pair count and then the closed orefs. Each entry is an (oref, count) pair, so the
	 * count is the item count halved; for example, 6 items give 3. The closed list is cleared
	 * after concatenation so the same decreases are not sent twice, and with nothing pending a
	 * single 0 keeps the section present.
	 */
	private final void addClosedOrefs()
		throws SQLException, CacheException
	{
		Object purgeListBuffer = this.prepareFlushReferenceCountList();
		if (purgeListBuffer == null) {
			SysListProxy.setInteger(mSetList, 0);
		} else {
			int len = SysListProxy.countItems(purgeListBuffer);
			int purgeCount = len/2;
			SysListProxy.setInteger(mSetList, purgeCount);
			SysListProxy.concatenate(mSetList, purgeListBuffer);
			SysListProxy.clearList(mClosedOrefs);
		}
	}


	/*
	  Opens object
	*/
	protected CacheObject openObjectByOID(Oid oid, int lock_mode, int concurrency)
		throws CacheException
	{
		// The open request carries cache data and closed orefs from beforeServerCall.
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Opening object " + oid.getClassName() + "<" + oid.getId().toString() + ">");
		}
		byte[] getData;

		// Open requests are serialized on the global databases map, which initClientDatabase and
		// forceClose also lock, so an open cannot interleave with another Database being created
		// or destroyed.
		synchronized (databases) {
			getData = myAdapter().openObj(oid.getData(), lock_mode, concurrency, setData);
		}

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Done opening object " + oid.getClassName() + "<" + oid.getId().toString() + ">");
		}

		// Parse result
		Object getSysList = SysListProxy.createSysList(getData, false);
		SysListProxy.setServerLocale(getSysList, mInfo.isUnicode, mInfo.locale);

		CacheObject object = null;
		try {
			// The nested wrapper list that holds the "oref@class" string is taken out first;
			// evalResultList then handles the rest of the reply.
			Object getdataWrapperList = SysListProxy.getSysList(getSysList);
			this.mServerOutputProcessor.evalResultList(getSysList);
			synchronized(JBindDatabase.this) {
				this.evalCache(getSysList, null, true);
				// The Oid is passed so getOpenedObject can set it on an object that has none.
				object = getOpenedObject(getdataWrapperList, oid, null);
				if (m_cache != null) {
					m_cache.clearTempMap();
				}
			}
		} catch (SQLException e) {
			throw new CacheException(e, "Failed to open object of class " + oid.getClassName() + " with id "+ oid.getId().toString());
		} catch (CacheException ex) {
			int status = ex.getCode();
			String msg = ex.getMessage();
			String newMsg = "Failed to open object of class " + oid.getClassName() + " with id "+ oid.getId().toString() + "; error code " + status;
			throw new CacheException(newMsg, status, ex);
		}
		// A null object means the reply held an empty string or an oref of 0 or less.
		if (object == null) {
			throw new CacheException("Failed to open object of class " + oid.getClassName() + " with id "+ oid.getId().toString() + " for unknown reason");
		} else {
		  return object;
		}
	}


	protected CacheObject openObjectByID(String className, String id, int lock_mode, int concurrency)
	  throws CacheException
	{
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Opening object by id " + className + "<" + id + ">");
		}

		byte[] getData;

		synchronized (databases) {
			getData = myAdapter().openIdObj(className, id, lock_mode, concurrency, setData);
		}

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": Done opening object " + className + "<" + id + ">");
		}

		// Parse result
		Object getSysList = SysListProxy.createSysList(getData, false);
		SysListProxy.setServerLocale(getSysList, mInfo.isUnicode, mInfo.locale);

		CacheObject object = null;
		try {
			Object getListdataWrapperList = SysListProxy.getSysList(getSysList);
			this.mServerOutputProcessor.evalResultList(getSysList);
			synchronized(JBindDatabase.this) {
				this.evalCache(getSysList, null, true);
				// A null Oid with the id makes getOpenedObject build an Oid from the id and the
				// class name the server returned.
				object = getOpenedObject(getListdataWrapperList, null, id);
				if (m_cache != null) {
					m_cache.clearTempMap();
				}
			}
		} catch (SQLException e) {
			throw new CacheException(e, "Failed to open object of class " + className + " with id "+ id);
		} catch (CacheException ex) {
			int status = ex.getCode();
			String msg = ex.getMessage();
			String newMsg = "Failed to open object of class " + className + " with id "+ id + "; error code " + status;
			throw new CacheException(newMsg, status, ex);
		}
		if (object == null) {
			throw new CacheException("Failed to open object of class " + className + " with id "+ id + " for unknown reason");
		} else {
		  return object;
		}
	}


	/*
	  Returns internal oref from get list
	*/
	private OrefInfo parseReturnedOref(Object getListbuff, boolean takeCare)
		throws SQLException, CacheException
	{
		// The reply string has the form "oref@className"; null or empty means no object was
		// returned.
		String idStr = SysListProxy.getString(getListbuff);
		if (idStr == null || idStr.length() == 0) {
			return null;
		} else {
			return parseOrefString(idStr);
		}
	}


	private OrefInfo parseOrefString(String str) {
		int i = str.indexOf('@');
		int oref = Integer.parseInt(str.substring(0, i));
		if (oref <= 0) {
			return null;
		}
		String className = str.substring(i + 1);
		return new OrefInfo(oref, className);
	}


	/*
	  Given key is not null only if object was opened by Id.
	*/
	private CacheObject getOpenedObject(Object getdataWrapperList, Oid oid, String key)
		throws SQLException, CacheException
	{
        OrefInfo openedObj = parseReturnedOref(getdataWrapperList, true);
        if (openedObj == null) {
            return null;
        }

        // An object opened by id has no Oid yet, so one is built from the key and the class name
        // the server returned.
        if(oid == null){
            oid = new Oid(key, openedObj.className);
        }

		int oref = openedObj.oref;
		CacheObject object = onGetFromServer(oref, openedObj.className);
		// getMe gives the underlying JBindCacheObject, which is needed for the temporary-map check
		// and the Oid.
		JBindCacheObject object_ = (JBindCacheObject) object.getMe();

		if (m_cache != null) {
			m_cache.checkIfInTempMap(object_);
		}

		// The Oid is set only when a cache is in use and the object has none, so an object that is
		// already open keeps its first Oid.
		if (m_cache != null && !object_.isOidSet()) {
			object_.setOid(oid);
		}
		return object;
	}


	/*
		Gets property value from cache, or from server if it is not cached
	*/
	Dataholder getProperty(int oref, int propertyType, int displayType, int callType
	  , String propertyName)
		throws CacheException
	{
		Dataholder result;

		// An oref that is not cached is read with getFromCache, which sends a server request.
		if (!inCache(oref)) {
			if (Logger.getDebugCache()) {
				// In cache debug mode, reports an oref that was served from the cache earlier and
				// now is not.
				checkNotInCache(oref);
			}
			result = getFromCache(oref, propertyType, displayType, propertyName, callType);
		} else {
			if (Logger.getDebugCache()) {
				checkInCache(oref);
			}
			if (m_statistics != null) {
				StatisticObject stat = m_statistics.getObject(oref);
				stat.incrementLocalCalls();
				stat.incrementJavaCalls();
			}
			// A cache hit returns directly; null from the cache means the value is not held, so
			// the code falls back to a server request.
			result = m_cache.getProperty(oref, propertyType, displayType, callType, propertyName);
			if (result != null) {
				return result;
			} else {
				result = getFromCache(oref, propertyType, displayType, propertyName, callType);
			}
		}
		return result;
	}



	/*
		Sets property value in cache, or on server if object is not cached
	*/
	void setProperty(int oref, int propertyType, int displayType, int callType, int setType, String propertyName, Dataholder valueHolder)
		throws CacheException
	{
		if (!inCache(oref)) {
			// For setType 1, a holder of another type is converted to type 512 from its integer
			// value, and save_oid is true only in that case.
			if (setType == 1 &&  valueHolder.getType() != 512) {
				valueHolder = new Dataholder(512, valueHolder.getInteger());
			}
			setInCacheMsg(oref, propertyName, setType == 1, valueHolder);
		} else {
			if (m_statistics != null) {
				StatisticObject stat = m_statistics.getObject(oref);
				stat.incrementLocalCalls();
				stat.incrementJavaCalls();
			}
			// A cached object is updated in the client cache only; no server request is made here.
			m_cache.setProperty(oref, propertyType, displayType, callType, setType, propertyName, valueHolder);
		}
	}


	public CacheObject newCacheObject(String className)
		throws CacheException
	{
		// getCacheClass raises the class's reference count each call; verification happens once,
		// under a lock on the class object, so concurrent creators do not verify twice.
		CacheClass cls = getCacheClass(className);
		synchronized (cls) {
			if (!cls.isVerified()) {
				cls.verifyClass();
			}
		}
		// %New runs as a class method with callType 1, so the new object goes through the
		// temporary map; the first return value holds it.
		return runClassMethod(className, "%New", new int[0], new Dataholder[0], 1)[0].getCacheObject();
	}


	/*
	  Creates an instance of CacheObject in Light Database
	*/
	public CacheObject newClientObject(String className) throws CacheException {
		return getLightDatabase().newClientObject(className);
	}

	/*
	  Deserializes an instance of CacheObject in Light Database
	*/
	public CacheObject deserializeObject(String className, byte[] data) throws CacheException {
		return getLightDatabase().deserializeObject(className, data);
	}

	/*
	  Deserializes a serializeable %Stream instance of cache object
	*/
	public Object deserialize(Object cacheStream) throws SQLException {
		try {
			// Only the CacheException message goes into the SQLException; the cast requires the
			// light database to be a QuickDatabase.
			return ((QuickDatabase)this.getLightDatabase()).deserialize(cacheStream);
		} catch (CacheException ex) {
			throw new SQLException(ex.getMessage());
		}
	}


	/*
	  Returns Light Database for the same connection
	*/
	public final SysDatabase getLightDatabase() throws CacheException {
		// The light database is taken for the same JDBC connection; if this Database has a class
		// loader other than the thread's context loader, that loader is copied to it.
		SysDatabase lightConn = (SysDatabase) CacheDatabase.getLightDatabase(this.myAdapter().getConnection());
		ClassLoader myLoader = this.getClassLoader();
		if (myLoader != null && myLoader != Thread.currentThread().getContextClassLoader()) {
			lightConn.setClassLoader(myLoader);
		}
		return lightConn;
	}


	public CacheObject newCacheObject(String className, String property)
		throws CacheException
	{
		CacheClass cls = getCacheClass(className);
		synchronized (cls) {
			if (!cls.isVerified()) {
				cls.verifyClass();
			}
		}

		// Same as the one-argument form, but %New gets the given string as its single argument.
		return runClassMethod(className, "%New", new int[0], new Dataholder[] {new Dataholder(property)}, 1)[0].getCacheObject();
	}


	public String getConnectionString() {
		if (mConnectionString != null) {
			return mConnectionString;
		} else {
			return this.myAdapter().getConnection().toString();
		}
	}


	/*
	  Protected methods ==========================================================
	*/
	void increaseServerReferenceCount(int oref) throws CacheException {
		// Objects already in the map are reference counted on the client side
		if (findInMap(oref) != null) {
			return;
		}
		try {
			// Only orefs not yet in the client map get a server increase; a failure is logged and
			// rethrown unchanged.
			this.myAdapter().increaseServerReferenceCount(oref);
		} catch (CacheException e) {
			if (Logger.debugOn()) {
					Logger.out.println(mProcess + ": Failed to increase ref count for oref " + oref);
			}
			throw e;
		}
	}

	public void processObjectBuffer(Object dataList, Object getList, CacheServerSensitive requestor)
		throws CacheException
	{
		// Server output is evaluated first, then the cache data, with the requestor passed and
		// addObjects false.
		mServerOutputProcessor.evalResultList(getList);
		evalCache(getList, requestor, false);
	}


	protected void removeFromCache(int oref) throws SystemError {
		if (m_cache != null) {
			m_cache.remove(oref);
		}
	}


	public void decreaseServerReferenceCount(int oref, int loc_ref_cnt)
			throws CacheException
	{

		/*
		Accumulate closed references in a list and put ref counting list on server with cache request list.
		*/
		if (cachingOnCloseEnabled) {
			// With caching on close, each decrease is queued as a pair under the list lock. A list
			// over 29990 bytes is flushed first, so a list at 29995 bytes is sent and the new pair
			// starts an empty list.
			synchronized (mClosedOrefs) {
				if (SysListProxy.getBinaryLength(mClosedOrefs) > MAX_LIST_LEN - 10) {
					if (Logger.getDebugReferenceCountLevel() > 0) {
						Logger.out.println(mProcess + ": decreased ref list is more than " + (MAX_LIST_LEN - 10) + ", flushing.");
					}
					flushServerReferenceCount();
				}
				try {
					SysListProxy.setInteger(mClosedOrefs, oref);
					SysListProxy.setInteger(mClosedOrefs, loc_ref_cnt);
				} catch (SQLException ex) {
					throw new SystemError (ex, "Failed to decrease ref count");
				}
			}
			if (Logger.getDebugReferenceCountLevel() > 0) {
				Logger.out.println(mProcess + ": preparing to decrease server ref " + "count for oref " + oref + " by " + loc_ref_cnt);
			}
		} else {
			// In immediate mode the decrease is dropped once the connection is closed, and a count
			// of 0 or less sends nothing.
			if (this.isLowLevelConnectionClosed()) {
				return;
			}
			if (loc_ref_cnt > 0) {
				try {
					if (Logger.getDebugReferenceCountLevel() > 0) {
						Logger.out.println(mProcess + ": decreasing server ref count " + "for oref " + oref + " by " + loc_ref_cnt);
					}
					this.myAdapter().decreaseServerReferenceCount(oref, loc_ref_cnt);
				} catch (CacheServerException ex) {
					String msg = "Failed to decrease reference count for oref " + oref + " by " + loc_ref_cnt;
					if (Logger.getDebugReferenceCountLevel() > 0) {
						Logger.out.println(mProcess + ": ERROR: " + msg + ". Reason: " + ex.getMessage());
					}
					// A server failure is logged and wrapped as a ReferenceCountingException that
					// names the oref and the count.
					throw new ReferenceCountingException(ex, msg);
				}
			}
		}
	}


	/**
		Creates instance of CacheField according to given type
	*/
	public CacheField createCacheField(String className, String fieldName, String type, String display
											, int dbType, int friendlyCode, int length) {
		return new JBindCacheField(this, className, fieldName, type, display, dbType, friendlyCode, length);
	}

	/*
		Profiling for class
	*/
	public void setProfileOn(int profileType) {
		this.myAdapter().setProfileOn(profileType);
	}


	public void setProfileOff(int profileType) {
		this.myAdapter().setProfileOff(profileType);
	}


	public long getServerTime() {
		// These statistics getters use mAdapter directly, so they skip the open check in
		// myAdapter.
		return mAdapter.getServerTime();
	}


	public int getNumberOfServerCalls() {
		return mAdapter.getNumberServerCalls();
	}


	public long getServerTime(int callType) {
		return mAdapter.getServerTime(callType);
	}


	public int getNumberOfServerCalls(int callType) {
		return mAdapter.getNumberServerCalls(callType);
	}


	/**
	 * Rewinds and returns the shared mClosedOrefs list itself, or null when it was never created
	 * or is empty; callers hold its lock and clear it once the contents are sent.
	 */
	private Object prepareFlushReferenceCountList ()
		throws CacheException
	{
		if (mClosedOrefs == null) {
			return null;
		}

		try {
			SysListProxy.rewind(mClosedOrefs);
			if (SysListProxy.atEnd(mClosedOrefs)) {
				if (Logger.getDebugReferenceCountLevel() > 1) {
					Logger.out.println(mProcess + ": Empty flush list.");
				}
				return null;
			}
			if (Logger.getDebugReferenceCountLevel() > 1) {
				Logger.out.println(mProcess + ": " + listOfReferencesToString(mClosedOrefs));
			}
		} catch (SQLException e) {
			throw new SystemError(e, "Error preparing closed refs list");
		}
		return mClosedOrefs;
	}


	void flushServerReferenceCount()
			throws CacheException
	{
		byte[] response;
		try {
			// Each pass sends the whole current list under the lock and clears it; pairs added by
			// other threads while the reply is checked go out on the next pass, and the loop ends
			// when the list is empty.
			while (true) {
				synchronized(mClosedOrefs) {
					Object subReferenceList = prepareFlushReferenceCountList();
					if (subReferenceList == null) {
						return;
					}
					response = this.myAdapter().decreaseServerReferenceCount(SysListProxy.getBinaryData(subReferenceList));
					SysListProxy.clearList(mClosedOrefs);
				}
				// A null or empty response, or a reply list that is already at its end, counts as
				// success.
				if (response == null || response.length == 0) {
					if (Logger.getDebugReferenceCountLevel() > 0) {
						Logger.out.println(mProcess + ": decreased server ref count for buffer");
					}
				} else {
					Object respSysList = SysListProxy.createSysList(response, false);
					if (SysListProxy.atEnd(respSysList)) {
						if (Logger.getDebugReferenceCountLevel() > 0) {
							Logger.out.println(mProcess + ": decreased server ref count for buffer");
						}
						continue;
					}

					// Error happened. Generate exception
					int oref = -1;
					int loc_ref_cnt = -1;
					String errorMsg = "";
					try {
						errorMsg = SysListProxy.getString(respSysList);
						oref = SysListProxy.getInteger(respSysList);
						loc_ref_cnt = SysListProxy.getInteger(respSysList);
					} catch (Exception ex) { }
					String msg = "Failed to decrease reference count for oref " + oref + " by " + loc_ref_cnt + ": " + errorMsg;

					if (Logger.getDebugReferenceCountLevel() > 0) {
						Logger.out.println(mProcess + ": ERROR: " + msg);
						// The full reply is printed only at debug level 1, because higher levels
						// already printed the list before sending.
						if (Logger.getDebugReferenceCountLevel() <= 1) {
							Logger.out.println(listOfReferencesToString(respSysList));
						}
					}
					throw new ReferenceCountingException(msg);
				}
			}
		} catch (CacheServerException ex) {
				String msg = "Failed to decrease reference count for buffer";
				if (Logger.getDebugReferenceCountLevel() > 0) {
					Logger.out.println(mProcess + ": ERROR: " + msg + ". Reason: " + ex.getMessage());
				}
				throw new ReferenceCountingException(ex, msg);
		} catch (ReferenceCountingException ex) {
				throw ex;
		} catch (Throwable ex) {
				// Any other failure, including runtime errors, is logged and wrapped as a
				// CacheException.
				String msg = "Failed to decrease reference count for buffer";
				if (Logger.getDebugReferenceCountLevel() > 0) {
					Logger.out.println(mProcess + ": UNEXPECTED ERROR: " + msg + ". Reason: " + ex.getMessage());
				}
				throw new CacheException(ex, "Unexpected error: " + msg);
		}
	}


	/**
	 * Reads pairs until the end: a list 5, 1, 9, 2 yields "(5,1)(9,2)". On a read error it returns
	 * the error text followed by what was built so far.
	 */
	private String listOfReferencesToString (Object set_list) {
		StringBuffer debug = new StringBuffer();
		try {
			SysListProxy.rewind(set_list);
			while ( ! SysListProxy.atEnd(set_list)) {
				int oref = SysListProxy.getInteger(set_list);
				int loc_ref_cnt = SysListProxy.getInteger(set_list);
				debug.append("(" + oref + "," + loc_ref_cnt + ")");
			}
		} catch (Exception ex) {
			return "Failed to write list (" + ex + ")" + debug.toString();
		}
		return debug.toString();

	}


	protected CacheObject createCacheObjectByOref(String className, int oref)
		throws CacheException
	{
		// Builds a plain JBindCacheObject for an oref already known on the server.
		return new JBindCacheObject(this, className, oref);
	}


	/*
	  Streaming methods =======================================================
	*/


	public void sendBinaryStream(String paramName, InputStream dataStream, int length)
		throws CacheException
	{
		this.myAdapter().sendBinaryStream(paramName, dataStream, length);
	}


	public void sendCharacterStream(String paramName, Reader dataStream, int length)
		throws CacheException
	{
		myAdapter().sendCharacterStream(paramName, dataStream, length);
	}


	/*
	  Private methods ======================================================
	*/

	private void evalCache(Object getList, CacheServerSensitive requestor, boolean addObjects)
		throws CacheException
	{
		/* Helping to load data from pCache */
		if (m_cache != null) {
			// The cache gets the reply, the sensitive-object map, the requestor and the
			// add-objects flag; without a cache the cache data in the reply is not evaluated.
			m_cache.getData(getList, mSensetiveObjectsSet, requestor, addObjects);
		}
	}


	private Dataholder getFromCache(int oref, int propertyType, int displayType, String propertyName, int callType)
		throws CacheException
	{
		Dataholder result;

		// callType 1 means the property holds an object, returned as a getServerObject holder;
		// otherwise the raw item goes in a type-4096 holder.
		boolean storeOref = callType == 1;

		byte[] setData = beforeServerCall(oref);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": getting property <" + oref + ">." + propertyName);
		}
		byte[] getData = this.myAdapter().getProperty(setData, oref, propertyName, storeOref);
		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": got the property <" + oref + ">." + propertyName);
		}

		// Parse result
		try {
			Object getSysList = SysListProxy.createSysList(getData, false);
			SysListProxy.setServerLocale(getSysList, mInfo.isUnicode, mInfo.locale);
			Object dataList = SysListProxy.getSysList(getSysList);
			this.mServerOutputProcessor.evalResultList(getSysList);
			if (storeOref) {
				result = getServerObject(dataList, false);
			} else {
				result = new Dataholder(4096, SysListProxy.getWrappedItem(dataList));
			}
			// Cache data is evaluated after the value is extracted from the nested list.
			evalCache(getSysList, null, false);
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to process result of getting property " + propertyName + " of oref " + oref);
		}
		return result;
	}


	private void setInCacheMsg(int oref, String propertyName, boolean save_oid, Dataholder valueHolder)
		throws CacheException
	{
		byte[] setData = beforeServerCall(oref);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": setting property <" + oref + ">." + propertyName + " to " + valueHolder.getObject());
		}

		byte[] getData = this.myAdapter().setProperty(setData, oref, propertyName, save_oid, valueHolder);

		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": set the property <" + oref + ">." + propertyName);
		}

		// Parse result
		Object getSysList = SysListProxy.createSysList(getData, false);
		SysListProxy.setServerLocale(getSysList, mInfo.isUnicode, mInfo.locale);
		try {
			// The first reply item is skipped before output evaluation, the same pattern
			// transactionMsg uses.
			SysListProxy.skip(getSysList, 1);
		} catch (SQLException ex) {
			throw new SystemError(ex, "Failed to process result of getting property " + propertyName + " of oref " + oref);
		}
		this.mServerOutputProcessor.evalResultList(getSysList);
		evalCache(getSysList, null, false);
	}


	private boolean inCache(int oref) throws SystemError {
		// Without a cache every oref counts as not cached, so every property access goes to the
		// server.
		if (m_cache == null) {
			return false;
		} else {
			return m_cache.find(oref);
		}
	}


	protected void addObjectToMap(int oref, CacheObject object) throws ReferenceCountingException {
		// Only delegates to the superclass.
		super.addObjectToMap(oref, object);
	}


	/**
	 * Debug aid that records orefs served from the cache; checkNotInCache uses the set to report
	 * orefs that later leave the cache. Both methods throw SystemError outside cache debug mode,
	 * and entries are only ever added.
	 */
	private void checkInCache(int oref)
		throws CacheException
	{
		if ( ! Logger.getDebugCache()) {
			throw new SystemError("method checkCache can be called only in debug mode");
		}
		if (debugCacheSet == null) {
			debugCacheSet = new HashSet();
		}
		Integer val = new Integer(oref);
		if ( ! debugCacheSet.contains(val)) {
			this.debugCacheSet.add(val);
		}
	}


	private void checkNotInCache(int oref)
		throws CacheException
	{
		if ( ! Logger.getDebugCache()) {
			throw new SystemError("method checkCache can be called only in debug mode");
		}
		if (debugCacheSet == null) {
			return;
		}
		Integer val = new Integer(oref);
		if (debugCacheSet.contains(val)) {
			Logger.out.println(mProcess + ": Oref " + oref + " was removed from cache.");
		}
	}



	/**
	 * Every registered object gets onDatabaseDestroy, then the map is dropped so a later
	 * registration starts a new map.
	 */
	private void notifyDestroySensitiveObjects()
		throws CacheException
	{
	    if (mSensetiveObjectsSet == null) {
			return;
		}
		for (Iterator it = mSensetiveObjectsSet.keySet().iterator(); it.hasNext();) {
			CacheServerSensitive sensetiveObj = (CacheServerSensitive) it.next();
			sensetiveObj.onDatabaseDestroy();
		}
		mSensetiveObjectsSet = null;
	}


	/*
	  Closes object on server
	*/
	public void closeObject(Object internalObjectRef)
		throws CacheException
	{
		OrefInfo oref;
		if (internalObjectRef instanceof String) {
			oref = parseOrefString((String) internalObjectRef);
		} else if (internalObjectRef instanceof OrefInfo) {
			oref = (OrefInfo) internalObjectRef;
		} else {
			throw new CacheException("Unknown type of Internal Object reference");
		}
		closeObject(oref.oref);
	}


	/*
		Listen to connection close event and closes Database.
	*/
	public void onConnectionClosed()
	{
		if (Logger.debugOn()) {
			Logger.out.println(mProcess + ": " + this + ": Connection closed event received.");
		}
		try {
			// The count is forced to 0 before close decrements it, so close runs with -1 however
			// many getDatabase users remain; for example, 3 becomes 0 and then -1.
			this.mRefCount = 0;
			this.close();
		} catch (Exception ex) {
			ConnectionUtils.processErrorOnConnectionClose(ex, this, mProcess);
		}
	}


	public synchronized Map close()
		throws CacheException
	{
		// The count is lowered first; if processCloseDatabase rejects the close, nothing is torn
		// down and a copy of the object map is returned.
		this.mRefCount--;
		if ( ! ConnectionUtils.processCloseDatabase(this, this.mRefCount, mProcess)) {
			return getCopyOfMap();
		}
		// Sensitive objects are notified while the map still exists, before super.close does the
		// teardown.
		this.notifyDestroySensitiveObjects();
		Map copyMap = super.close();
		return copyMap;
	}


	protected synchronized Map forceClose() throws CacheException {
		// Errors are collected rather than thrown, so every closing step runs; all are reported
		// together in one CacheMultiException at the end.
		Vector errors = new Vector();
		// 1a. Check if connection is opened
		if (!isConnectionOpen) {
			throw new CacheException("Attempt to close already closed Database " + this);
		}

		// 1b. Flush reference counts if they are not sent with the close request
		boolean sendFlush = false;
		try {
			if (FLUSH_REF_CNT) {
				sendFlush = true;
				this.flushServerReferenceCount();
			}
		} catch (Throwable ex) {
			 errors.add(ex);
		}

		try {
			// 1c. Fill buffer
			SysListProxy.clearList(mSetList);
			if (m_cache != null) {
				m_cache.putData(mSetList);
			}

			if (sendFlush) {
				/*
				Counted earlier
				*/
				SysListProxy.setInteger(mSetList, 0);
			} else {
				Object purgeListBuffer = this.prepareFlushReferenceCountList();
				if (purgeListBuffer == null) {
					SysListProxy.setInteger(mSetList, 0);
				} else {
					int len = SysListProxy.countItems(purgeListBuffer);
					int purgeCount = len/2;
					SysListProxy.setInteger(mSetList, purgeCount);
					SysListProxy.concatenate(mSetList, purgeListBuffer);
					SysListProxy.clearList(mClosedOrefs);
				}
			}
		} catch (SQLException ex) {
			errors.add(ex);
		}

		// 2a. destroy

		Map map = new TreeMap();
		byte[] destroyResult = null;
		try {
			destroyResult = SysListProxy.getBinaryData(mSetList);

			// The destroy request and the map removal run under the global map lock, in step with
			// the check and put in initClientDatabase.
			synchronized (databases) {
				if (Logger.debugOn()) {
					Logger.out.println("Sending request to server to close Database " + mProcess + ": " + this);
				}
				int cacheType = 0;
				if (m_cache != null) {
					cacheType = m_cache.getType();
				}

				// Sends whether a cache is used, its type (0 without one) and the prepared buffer;
				// the reply replaces the request bytes in destroyResult.
				destroyResult = myAdapter().destroyDb(m_cache != null, cacheType, destroyResult);
				// The map entry is removed only while it is this Database; a newer Database built
				// for the same connection after a new server job keeps its entry.
				if (databases.get(myAdapter().getConnection()) == this) {
					databases.remove(myAdapter().getConnection());
				}
				if (Logger.debugOn()) {
					Logger.out.println("Done closing Database " + mProcess + ": " + this);
				}
			}
		} catch (Throwable ex) {
			errors.add(ex);
		}

		// 2b. Process output
		if (destroyResult != null) {
			// The reply "OK", in any case, means success with an empty result list. Anything else
			// is parsed as a list, its errors are collected into errors, and it is read as
			// integer-string pairs into a TreeMap sorted by key.
			String statusStr = new String(destroyResult);
			boolean errorHappened = true;
			Object destroyList;
			if ( ! statusStr.equalsIgnoreCase("OK")) {
				destroyList = SysListProxy.createSysList(destroyResult, false);
				this.mServerOutputProcessor.evalClosingErrros(destroyList, errors);
				errorHappened = true;
			} else {
				destroyList = SysListProxy.createSysList();
			}

			/*
				If record set does not wrap an exception, but its status is not OK,
				we should add an exception
			*/
			if (errorHappened == false) {
				errors.add(new CacheException("Error closing database, status: " + statusStr));
			}

			if (errorHappened) {
				// Reading stops at the end of the list or on the first read failure, which is
				// added to errors.
				while (destroyList != null && ! SysListProxy.atEnd(destroyList)) {
					try {
						map.put(SysListProxy.getIntegerWrapper(destroyList), SysListProxy.getString(destroyList));
					} catch (Throwable ex) {
						errors.add(ex);
						errorHappened = false;
						break;
					}
					if ( ! errorHappened) {
						break;
					}
				}
			}
		}

		((CacheConnection)this.myAdapter().getConnection()).registerDatabase().unregister(this);
		try {
			// The flag is cleared before the adapter is closed, so myAdapter refuses further calls
			// even if close fails.
			this.isConnectionOpen = false;
			mAdapter.close(this.amIConnectionOwner);
		} catch (Throwable ex) {
			errors.add(ex);
		}

		if ( ! errors.isEmpty()) {
			int len = errors.size();
			String str = "; status = '" + new String(destroyResult) + "'";
			throw new CacheMultiException(len + " exception(s) occured during closing Database " +  mProcess + ": " + this, errors);
		}

		// Holds the integer-string pairs from the destroy reply; it is empty when the server
		// answered "OK".
		return map;
	}


	/* Finalize ==============================================
	*/

	protected void finalize() throws Throwable {
		// Runs close only while the connection is still open, so a Database already closed is not
		// closed again.
		if(!this.isConnectionOpen)
			return;

		this.close();
	}


	/*
	  Constructors ============================================================
	*/
	private synchronized Connection initConnection(String conUrl, String uid, String pwd)
		throws CacheException
	{
		this.amIConnectionOwner = true;

		// The URL is normalized by ConnectionUtils, stored, and then used to open the connection.
		this.mConnectionString = ConnectionUtils.createURLString(conUrl);
		return ConnectionUtils.staticInitConnection(mConnectionString, uid, pwd);
	}


	/*
		Creates database adapter, sets up connection parameters,
		process number, namespace, etc.
	*/
	private synchronized void initClientDatabase(Connection connection, int cacheType, boolean enableStats)
		throws CacheException, SQLException
	{
		/*
		  Update global map
		*/
		if (databases == null) {
			// Created by the first Database as a synchronized map, so single calls such as those
			// in getDatabase are locked; multi-step sequences lock the map explicitly.
			databases = Collections.synchronizedMap(new HashMap());
		}

		// Read from settings; it is forced to false later when no cache is used.
		this.cachingOnCloseEnabled = ConnectionUtils.determineCacheOnClose();

		/*
		  Create listener bunch
		*/
		mMessageListeners = new HashSet();
		// Installs the default MessagePrinter, which setConsoleOutput later redirects.
		this.mMessageListeners.add(new MessagePrinter());

		// Create statistics
		if (enableStats) {
			m_statistics = new Statistics();
			// Oref -1 is registered as "Static" so statistics calls for static requests find an
			// entry.
			m_statistics.insertObject(OID_FOR_STATIC_CALLS, "Static");
		} else {
			m_statistics = null;
		}

		if (cacheType < 0) {
			cacheType = ConnectionUtils.determineCacheType();
		}
		/*
		Validate with global map
		*/
		synchronized (databases) {
			// A second Database for a connection that is already mapped is refused; getDatabase
			// removes stale entries before constructing.
			if (databases.containsKey(connection)) {
				throw new DatabaseExistsException(0);
			}
			this.mAdapter = new CustomMsgDBAdapter(connection);
			// Marked open before initDb, because myAdapter throws while the flag is false.
			this.isConnectionOpen = true;

			// Send message to open database
			boolean useCache = cacheType > 0;
			// The init reply is read in a fixed order: version-supported flag, server version,
			// unicode flag, namespace, system version, object version, and an optional server
			// process number.
			byte[] initResult = myAdapter().initDb(useCache, cacheType);
			Object initList = SysListProxy.createSysList(initResult);
			mInfo.clientVersionSupported = SysListProxy.getBoolean(initList);
			this.mServerVersion = SysListProxy.getDouble(initList);
			this.mAgreedVersion = myAdapter().getVersion();
			// The agreed version is the lower of the two; for example, client 2.13 with server
			// 2.10 gives 2.10.
			if (mServerVersion < mAgreedVersion) {
				mAgreedVersion = mServerVersion;
			}
			mInfo.protocolServerVersion = String.valueOf(mServerVersion);
			mInfo.protocolClientVersion = String.valueOf(myAdapter().getVersion());
			// Servers below 2.08 are rejected after the versions are stored in mInfo, which the
			// exception receives.
			if (mServerVersion < 2.08) {
				throw new CacheUnsupportedProtocolException(mInfo);
			}

			this.mInfo.isUnicode = SysListProxy.getBoolean(initList);
			mInfo.namespace = SysListProxy.getString(initList);
			mInfo.connectionInfo = mConnectionString;
			mInfo.cacheSystemVersion = SysListProxy.getString(initList);
			mInfo.cacheObjectVersion = SysListProxy.getString(initList);

			// Unicode servers use UTF-8; otherwise the locale comes from the Cache connection.
			if (mInfo.isUnicode) {
				mInfo.locale = "UTF-8";
			} else {
				mInfo.locale = ((CacheConnection)connection).getServerLocale();
			}

			// 0 means no cache, 1 a CacheProcessor and 2 a CacheLAZY; any other value throws while
			// the connection is already marked open and before this instance is put in the map.
			switch (cacheType) {
				case 0:
					m_cache = null;
					break;
				case 1:
					m_cache = new CacheProcessor(this, mInfo.isUnicode, mInfo.locale);
					break;
				case 2:
					m_cache = new CacheLAZY(this, mInfo.isUnicode, mInfo.locale);
					break;
				default:
					throw new CacheException("Unknown cache type: " + cacheType);
			}
			// Only agreed versions above 2.13 turn on sending Oids in the cache.
			if (m_cache != null && this.mAgreedVersion > 2.13) {
				m_cache.setOidSent(true);
			}

			long processNumber = -1;
			long serverProcess = -1;
			try {
				processNumber = ((CacheConnection)connection).getCacheJobID();
			} catch (SQLException ex) {
				throw new CacheException(ex, "Attempt to use closed connection to construct Database");
			} catch (ClassCastException ex) {
				// A connection that is not a CacheConnection keeps -1, so the server-reported
				// number is used.
				processNumber = -1;
			}
			if ( ! SysListProxy.atEnd(initList)) {
				serverProcess = SysListProxy.getLong(initList);
			}
			// Only two known, different numbers fail. JDBC 4120 with server 4120 passes, and JDBC
			// -1 with server 77 gives mProcess 77.
			if (processNumber > 0 && serverProcess > 0 && processNumber != serverProcess) {
				throw new SystemError("Inconsistent process number: JDBC returned " + processNumber + " cppAPi returned " + serverProcess);
			}

			// Set parameters according to server's response
			this.mProcess = (processNumber > 0) ? processNumber : serverProcess;
			mInfo.processNumber = mProcess;


			// Checked after the process number is stored, so mInfo reports it in the exception.
			if (!mInfo.clientVersionSupported) {
				throw new CacheUnsupportedProtocolException(mInfo);
			}

			if (Logger.debugOn()) {
				Logger.out.println("Opened Database " + mProcess + ": " + this);
			}

			// Closing stuff
			/*
			It is synchronized block on global variable to make sure that freshly open database
			does not fall into another thread.
			*/
			this.mRefCount++;
			// The count becomes 1 and the map entry is added only after the version and process
			// checks pass, still inside the lock.
			databases.put(connection, this);

			if (m_cache == null) {
				// Without a cache, closed orefs are flushed separately and decreases are sent
				// immediately.
				this.FLUSH_REF_CNT = true;
			}

            if (this.m_cache == null) {
				this.cachingOnCloseEnabled = false;
			}
		}

		// A server newer than the client by more than 0.001 is rejected unless obsolete protocols
		// are allowed; for example, server 2.16 against client 2.15 fails. The entry is removed
		// first, so the connection is not left mapped.
		if (mServerVersion > myAdapter().getVersion() + 0.001 && ! ConnectionUtils.determineObsoleteProtocolOK() ) {
			databases.remove(connection);
			throw new CacheProtocolUpdatedException(this);
		}

		// A temp stuff
		mSetList = SysListProxy.createSysList();
		// The scratch lists are created only here, so closed-oref and outgoing-list code cannot
		// run before initialization finishes.
		SysListProxy.setServerLocale(mSetList, mInfo.isUnicode, mInfo.locale);
		mClosedOrefs = SysListProxy.createSysList();

		// Created last; the Database is then registered with the connection, and forceClose
		// unregisters it.
		mServerOutputProcessor = new ServerOutputProcessor(this);
		((CacheConnection) connection).registerDatabase().register(this);

	}


	/* ========================================================================
		Transaction management
	*/

	/**
		For Java use only.
	*/
	public void transactionStart()
		throws CacheException
	{
		// Mode 1 starts a transaction, 2 commits and 3 rolls back.
		this.transactionControl(1);
	}


	public void transactionCommit()
		throws CacheException
	{
		this.transactionControl(2);
	}


	public void transactionRollback()
		throws CacheException
	{
		this.transactionControl(3);
	}

	private void transactionControl(int mode)
		throws CacheException
	{
		// The mode is stored only after transactionMsg returns without an exception, so a failed
		// request keeps the previous value.
		this.transactionMsg(mode);
		this.mTransactionLevel = mode;
	}


	/**
		Handles communication related to transactions management
	*/
	public void transactionMsg(int mode)
		throws CacheException
	{
		// Transaction requests carry cache data and closed orefs like any other call.
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);
		byte[] getData = this.myAdapter().transactionControl(setData, mode);
		Object getList = SysListProxy.createSysList(getData, false);
		SysListProxy.setServerLocale(getList, mInfo.isUnicode, mInfo.locale);


		try {
			// The first item is skipped, then server output and cache data are evaluated.
			SysListProxy.skip(getList, 1);
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to parse return data");
		}
		this.mServerOutputProcessor.evalResultList(getList);
		this.evalCache(getList, null, false);
	}

	/**
		Returns the last transaction control mode sent to server.
	*/
	public int transactionLevel()
		throws CacheException
	{
		return this.mTransactionLevel;
	}


	///////////////////////////////////////////////////////////////////////////

	/**
		Parses status code. If error is reported, decomposes it and throws exception.
	*/
	public int parseStatus(StatusCode statusCode)
			throws CacheException
	{
		// A non-error status returns its code; an error status is decomposed on the server.
		if ( ! statusCode.isError()) {
			return statusCode.getCode();
		} else {
			return this.decomposeStatusMsg(statusCode.getBytes());
		}
	}

	/**
		Parses status code. If error is reported, decomposes it and throws exception.
	*/
	public int parseStatus(Dataholder valueHolder)
		throws CacheException
	{
		try {
			// A nonzero integer is returned as it is; zero, a non-numeric value or null falls
			// through to decomposing the binary value.
			int code = valueHolder.getIntValue();
			if (code != 0) {
				return code;
			}
		} catch (NumberFormatException e) {
			;
		} catch (CacheNullValueException e) {
			;
		}
		return this.decomposeStatusMsg(valueHolder.getBinary());
	}

	private int decomposeStatusMsg(byte[] statusBits)
		throws CacheException
	{
		// The server decomposes the status; if an integer status is present, a CacheException
		// carries its text and code, otherwise 1 is returned.
		Object statusSysList = SysListProxy.createSysList(this.myAdapter().decomposeStatus(statusBits));
		this.mServerOutputProcessor.evalServerErrors(statusSysList);
		try {
			Integer status = SysListProxy.getIntegerWrapper(statusSysList);
			if (status != null) {
				String errorText = SysListProxy.getString(statusSysList);
				throw new CacheException(errorText, status.intValue());
			}
		} catch (SQLException ex) {
			throw new SystemError (ex, "Failed to decompose status " + statusSysList);
		}
		return 1;
	}


	public int getReflectionVersion()
		throws CacheServerException
	{
		return this.myAdapter().getReflectionVersion();
	}

	/**
		Returns already opened object with given oref from the map.
	*/

	protected JBindCacheObject find(int oref)
	  throws SystemError
	{
		return (JBindCacheObject) findInMap(oref);
	}




	/*
		Opens objects of given class and of given SQL query
	*/
	public Iterator openByQuery(String className, String where)
		throws CacheException
	{
		// ParseUtils turns the class name and where clause into the SQL that is sent.
		return openObjectsByQuery(className, ParseUtils.sqlForOpenyQuery(className, where), null);
	}

	public Iterator openByQuery(String className, String where, Object[] args)
		throws CacheException
	{
		return openObjectsByQuery(className, ParseUtils.sqlForOpenyQuery(className, where), args);
	}

	/*
		Opens objects of given SQL query
	*/
	public Iterator openByQuery(String query) throws CacheException {
		// The class name is taken from the query text itself.
		String className = ParseUtils.retrieveClassNameFromQuery(query);
		return openObjectsByQuery(className, query, null);
	}

	public Iterator openByQuery(String query, Object[] args)
    throws CacheException {
		String className = ParseUtils.retrieveClassNameFromQuery(query);
		return openObjectsByQuery(className, query, args);
	}

	private Iterator openObjectsByQuery(String className, String sql, Object[] args)
		throws CacheException
	{
		// The bulk load sends the prepared cache data and closed orefs along with the query.
		byte[] setData = beforeServerCall(OID_FOR_STATIC_CALLS);
		if (Logger.debugOn()) {
			Logger.out.print("Opening objects of class " + className + " by query \"" + sql + "\"");
			if (args != null && args.length > 0) {
				Logger.out.print(" [");
				for (int i = 0; i < args.length; i++) {
					if (i > 0) {
						Logger.out.print(',');
					}
					Logger.out.print(args[i]);
				}
				Logger.out.println("]");
			} else {
				Logger.out.println(" []");
			}
		}
		byte[] getData = myAdapter().bulkLoad(setData, className, sql, args);
		Object getSysList = SysListProxy.createSysList(getData, false);
		SysListProxy.setServerLocale(getSysList, mInfo.isUnicode, mInfo.locale);

		Dataholder result;
		try {
			Object getListdataWrapperList = SysListProxy.getSysList(getSysList);
			this.mServerOutputProcessor.evalResultList(getSysList);
			// The server returns one object that holds the results; takeCare is false, so no
			// temporary-map check is made.
			result = getServerObject(getListdataWrapperList, false);

		} catch (SQLException e) {
			throw new CacheException(e, "Error opening objects by query \"" + sql + "\"");
		}

		// Cache data is evaluated after the result object is built, outside the try.
		this.evalCache(getSysList, null, false);
		if (Logger.debugOn()) {
			Logger.out.println("Returned list with oref " + result.getString());
		}
		// The result object is turned into a Java List, and iterating it walks the opened objects.
		List objList = (List) result.getCacheObject().newJavaInstance();
		return objList.iterator();
	}


	public void createObjects(String className, Collection objects) throws CacheException {
		throw new CacheException("This feature is not implemented yet. It is only implemented in Light Database now.");
	}

	public void saveObjects(String className, Collection objects) throws CacheException {
		throw new CacheException("This feature is not implemented yet. It is only implemented in Light Database now.");
	}

    /**
     * Gets result set by executing given query on server
     * @param sql - query to execute.
     * @throws CacheException 
     * @return result set
     */
    public ResultSet getCacheResultSet(String sql) throws CacheException
    {
        return this.myAdapter().getCacheResultSet(sql);
    }
    
	
	/**
		Methods related to messages ===========================================
	*/

	/**
		Sets the print stream for custom console output listener
	*/
	public void setConsoleOutput(PrintStream paramPrintStream) {
		// Only MessagePrinter listeners get the new stream; other listeners are left unchanged.
		for (Iterator it = this.mMessageListeners.iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof MessagePrinter) {
				((MessagePrinter) obj).setStream(paramPrintStream);
			}
		}
	}


	/**
		Adds new MessageListener.
	*/
	public boolean addListener(EventListener listener) {
		// CacheServerSensitive listeners go into the sensitive map with a null oref set instead of
		// the message listeners, and removeListener searches only the message listeners.
		if (listener instanceof CacheServerSensitive) {
			registerSensitiveObject((CacheServerSensitive) listener);
			return true;
		} else {
			return this.mMessageListeners.add(listener);
		}
	}


	/**
		Removes message listener
	*/
	public boolean removeListener(EventListener listener) {
		return this.mMessageListeners.remove(listener);
	}

	/**
	  Used by child objects in callback
	*/
	protected Iterator messageListneres() {
		return mMessageListeners.iterator();
	}


	/**
		internal methods ======================================================
	*/
	protected double getProtocolVersion() {
		return this.mAgreedVersion;
	}


	public boolean isLightConnection() {
		return false;
	}


	/*
	  Returns true if the 5.0.5 protocol is used
	*/
	protected boolean isProtocol505() {
		// Old servers always use 5.0.5; new servers use it when the agreed version is below 2.12,
		// so 2.11 gives true and 2.12 gives false.
		if ( ! myAdapter().isNewServer()) {
			return true;
		}
		return (mAgreedVersion < PROTOCOL_505);
	}


    private DBAdapter myAdapter() {
	    // Every adapter call that goes through here fails with a RuntimeException before
	    // initialization and after forceClose.
	    if (isConnectionOpen) {
			return mAdapter;
		}
		else {
			throw new RuntimeException("Database connection is not open.");
		}
	}


	/**
	 * Holds the oref and class name parsed from an "oref@className" reply string.
	 */
	static private class OrefInfo {

		public OrefInfo(int oref, String className) {
			this.oref = oref;
			this.className = className;
		}

		public int oref;
		public String className;
	}
}
