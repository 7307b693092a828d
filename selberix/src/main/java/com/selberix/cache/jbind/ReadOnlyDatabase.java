package com.selberix.cache.jbind;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.cache.jdbcutil.ConnectionUtils;
import com.selberix.cache.jdbcutil.ParseUtils;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.RelationshipObject;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.DatabaseUtilities;
import com.selberix.objects.Id;
import com.selberix.objects.Logger;
import com.selberix.objects.ObjectServerInfo;
import com.selberix.objects.Oid;
import com.selberix.objects.StatusCode;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: Implementation of Database interface for working in read-only
 *                 mode</p>
 */
public class ReadOnlyDatabase implements SysDatabase {

	/**
	 * Adapter class used for communication with server
	 * Note it is created by calling 'connect()'
	 */
	private CustomMsgDBAdapter mAdapter = null;

	/**
	 * URL and credentials to access server. May be null.
	 */
	private String mURL = null, mUser = null, mPassword = null;

	/**
	 * This flag indicated whether adapter connection has been 
	 * created already during initialization, or
	 * it should be done dynamically
	 */
	private boolean mConnected;

	private ObjectServerInfo mInfo;

	/**
	 * An integer code that encodes the current version
	 * of the reflection layer on the server.
	 */
	private int mReflectionVersion = -1;

	/**
	 * Objects built from server data.
	 *
	 * <p>Map: [Integer oid, CacheObject]</p>
	 */
	private Map mOrefs;

	/**
	 * <p>Map: [String , CacheClass]</p>
	 *
	 * List of loaded classes accessible by [classname,CacheClass]
	 */
	private Map mClassMap;

	/**
	 * Depth of connection nesting
	 */
	private int mDepth;

	/**
	 * Root object of the last server response;
	 * returned by openCacheObject and used by openByQuery etc.
	 */
	private ReadOnlyCacheObject mRoot = null;

	// ----------------------- Construstors ----------------------------------

	/**
   * Create object using raw JDBC connection
   * @param connection - connection object; must be open
   * @throws CacheException in case of any problems
   */
	public ReadOnlyDatabase(final Connection connection) throws CacheException {
		mAdapter = new CustomMsgDBAdapter(connection);
		mConnected = true;

		initClientDatabase();
	}

	/**
   * Create object using low-level adapter
   * @param adapter - adapter to use
   * @throws CacheException
   */
	public ReadOnlyDatabase(final CustomMsgDBAdapter adapter) throws
		CacheException {
		mAdapter = adapter;
		mConnected = true;

		initClientDatabase();
	}

	/**
   * Create object using URL and credentials to connect.
   * Note that connection will be opened only when actually needed.
   */
	public ReadOnlyDatabase(final String url, final String user,
							final String password) throws CacheException {
		mURL = ConnectionUtils.createURLString(url);
		mUser = user;
		mPassword = password;

		// Note that connection is not guaranteed at this point!
		mConnected = false;

		initClientDatabase();
	}

	private void initClientDatabase() throws CacheException {
		mOrefs = new HashMap();
		mClassMap = new HashMap();
		mInfo = null;

		mDepth = 0;
	}

	/**
	 * If caller has not opened connection manually, we will
	 * do this automatically and close it on exit (if nesting depth is 0)
	 */
	public CacheObject openCacheObject(String className, byte[] data)
		throws CacheException {
		connect();

		// An oid with an empty class name is rebuilt from its id plus the given className, so the
		// server receives fully qualified oid data.
		Oid oid = new Oid(data);
		if (oid.getClassName().equals("")) {
			// Populate correct className in oid
			String _id = oid.getId().toString();
			oid = new Oid(_id, className);
			data = oid.getData();
		}
		try {
			Object sysList = sysListForData(mAdapter.loadReadOnly(className, data));
			processOrefs(sysList, true);
		} finally {
			disconnect();
		}
		return mRoot;
	}

	public CacheObject openCacheObject(String className, String id)
		throws CacheException {
		connect();
		try {
			Object sysList = sysListForData(mAdapter.loadReadOnly(className, id));
			processOrefs(sysList, true);
		} finally {
			disconnect();
		}
		return mRoot;
	}

	/**
   * Initializes connection if it was not open
   * Creates Adapter and serverInfo instances if they have not been created
   */
	private void connect() throws CacheException {
		if (mConnected) {
			return;
		}
		// Depth is only counted for URL-based instances; an externally supplied connection is
		// never opened or closed here. A nested call (depth above 1) reuses the adapter opened by
		// the outermost call.
		++mDepth;
		if (mDepth > 1) {
			return;
		}

		final CacheConnection connection = ConnectionUtils.staticInitConnection(
			mURL, mUser, mPassword);
		mAdapter = new CustomMsgDBAdapter(connection);

		// Server info and reflection version are fetched once on the first real connection and
		// kept across reconnects, because they describe the server rather than the connection.
		if (mInfo == null) {
			mInfo = new ObjectServerInfo();
			mAdapter.setupServerInfo(mInfo);
		}
		if (mReflectionVersion < 0) {
			mReflectionVersion = mAdapter.getReflectionVersion();
		}
	}

	/**
   * Closes adapter connection if allowed, that is, if connection depth is 0 and 
   * connection has not been created externally 
   */
	private void disconnect() throws CacheException {
		if (mConnected) {
			return;
		}
		// Every connect() must be paired with exactly one disconnect(), or the depth drifts: one
		// missing disconnect keeps the connection open for good, and an extra one drives the depth
		// below zero and closes an adapter an outer caller is still using.
		--mDepth;
		if (mDepth > 0) {
			return;
		}
		// The adapter is dropped after closing, so any use of mAdapter before the next connect()
		// on a URL-based instance fails.
		mAdapter.close(true);
		mAdapter = null;
	}

	/**
   * Processes collection of sysLists assuming that
   * list order represent dependency tree:
   * if child requires parent to be build, parent precedes child in the list
   * (i.e. whoever calls this method must re-arrange list to satisfy
   *  this requirement)
   */
	private void processOrefs(Object sysList, boolean keepExistingRoot) throws
		CacheException {
		PrintWriter out = null;
		mRoot = null;
		if (Logger.getDebugCache()) {
			out = Logger.out;
		}
		try {
			// Objects are built in list order. A collection that refers to an object by oref can
			// only resolve it if that object appeared earlier in the same response or an earlier
			// one; otherwise createObject throws.
			while (!SysListProxy.atEnd(sysList)) {
				processOref(sysList, out, keepExistingRoot);
			}

		} catch (SQLException e) {
			throw new CacheException(e, "Failed to get Data");
		}
	}

	/**
   * (Re)build object from result list. Object is put into the oref map, replacing current reference if exists
   * @param sysList
   * @param out
   * @param keepExistingRoot
   * @throws CacheException
   * @throws SQLException
   */
	private void processOref(final Object sysList, final PrintWriter out,
							 final boolean keepExistingRoot) throws
		CacheException, SQLException {
		String sysIdClass = SysListProxy.getString(sysList);
		// Separate id from className
		int pos = sysIdClass.indexOf('@');
		int oid;
		String className = null;
		oid = Integer.parseInt(sysIdClass.substring(0, pos));
		className = sysIdClass.substring(pos + 1);

		Object sysOid = SysListProxy.getSysList(sysList);
		// The node count is read before the nodes, and exactly that many nodes must be consumed,
		// so the stream stays aligned for the collection data or the next object that follows.
		int nnodes = SysListProxy.getInteger(sysList);
		Map nodes = new HashMap(nnodes);
		if (out != null) {
			out.println("Got oref=" + sysIdClass + "; nnodes=" + nnodes);
			out.println("Got oid = " + sysOid);
		}

		for (int i = 0; i < nnodes; i++) {
			CacheProcessor.processNode(nodes, sysList, out);
		}
		ReadOnlyCacheObject object;
		// For collection classes the collection payload follows the nodes in the same stream;
		// other classes carry only the nodes, which are wrapped in a reader.
		if (isCollection(className)) {
			Object collection = processCollection(sysList, out);

			object = new ReadOnlyCollectionObject(collection, className, oid);
		} else {
			ZObjValReader reader = new ZObjValReader(nodes, new Oid(sysOid));
			object = new ReadOnlyCacheObject(this, className, oid, reader);
		}

		final Object key = this.constructKey(className, oid);
		// A later object with the same oid replaces the earlier entry, because the key ignores the
		// class name.
		mOrefs.put(key, object);
		// This ensures the class reflection is loaded and cached while the connection is still
		// open; the returned value itself is not used here.
		ReadOnlyCacheClass c = (ReadOnlyCacheClass) this.getCacheClass(
			className);
		// First object, or caller asked to replace the root
		if (mRoot == null || !keepExistingRoot) {
			mRoot = object;
		}
	}

	protected boolean isObjectLoaded(Object key) {
		return mOrefs.containsKey(key);
	}

	/**
   * Forced retrieval of object. Used to reconstruct objects downwards dependency tree
   * @param className String
   * @param oid int
   * @return CacheObject
   * @throws CacheException
   */
	public CacheObject getCacheObjectUnsafe(final String className,
											final int oid) throws
		CacheException {
		final Object key = this.constructKey(className, oid);
		CacheObject object = ( (ReadOnlyCacheObject) mOrefs.get(key));
		if (Logger.getDebugReferenceCountLevel() > 1) {
			Logger.out.println("RODB: Oref " + oid + " was found in map");
		}
		return object;
	}

	/**
   * Returns class reflection, loading it from the server
   * if it has not been loaded yet.
   */
	public CacheClass getCacheClass(final String className) throws
		CacheException {
		CacheClass ccEx = getCacheClassIfLoaded(className);
		if (ccEx != null) {
			( ( (ReadOnlyCacheClass) ccEx)).setAdapter(mAdapter);
			return ccEx;
		}

		connect();
		ReadOnlyCacheClass cc = new ReadOnlyCacheClass(className, mAdapter, this);
		( (ReadOnlyCacheClass) cc).loadAll();
		disconnect();

		// The class is cached only after loadAll() succeeds, so a failed load is retried on the
		// next request.
		mClassMap.put(className, cc);

		return cc;

	}

	/**
   * Check if class reflection was loaded and return it if it was
   * @param className String
   * @return CacheClass
   * @throws CacheException
   */
	public CacheClass getCacheClassIfLoaded(String className) throws
		CacheException {
		return (CacheClass) mClassMap.get(className);
	}

	protected final Object constructKey(final String className, final int oid) {
		// For RO DB only oids are unique => Integer will work as key
		return new Integer(oid);
	}

	protected final Object constructKey(final String oRef) {
		// The expected format is "<oid>@<className>"; without '@' the substring call throws.
		final int pos = oRef.indexOf('@');
		final int oid = Integer.parseInt(oRef.substring(0, pos));
		return constructKey(oRef.substring(pos + 1), oid);
	}

	/**
   * Creates CacheField instance. It uses callback because
   * ReadOnly and Local field have different functionality, yet
   * both need to have access to some internal refs of Database
   * @param name String
   * @param parentClass String
   * @param type String
   * @param typeClass String
   * @param position int
   * @param typeCode int
   * @param collectionCode int
   * @return CacheField
   */
	public CacheField createCacheField(String name, String parentClass,
									   String type, String typeClass,
									   int position, int typeCode,
									   int collectionCode) {
		return new ReadOnlyCacheField(this, name, parentClass, type, typeClass,
									  position, typeCode, collectionCode);
	}

	/**
   * Acquires server information about environment
   */
	public ObjectServerInfo getServerInfo() throws CacheException {
		if (mInfo == null) {
			mInfo = new ObjectServerInfo();
			connect();
			mAdapter.setupServerInfo(mInfo);
			disconnect();
		}
		try {
			// Callers get a clone, so changing the returned info never alters the cached copy. If
			// cloning is unsupported, null is returned.
			return (ObjectServerInfo) mInfo.clone();
		} catch (java.lang.CloneNotSupportedException e) {
		}
		return null;
	}

	/**
   * Checks existence by counting objects of the class with the given ID.
   */
	public boolean existsObject(Oid oid) throws CacheException {
		return existsObject(oid.getClassName(), oid.getId());
	}

	/**
   * See above
   */
	public boolean existsObject(String className, Id id) throws CacheException {
		boolean answ;
		connect();
		// The count is expected to be 0 or 1 because ID is unique; any other count is treated as
		// an internal error, and in that case disconnect() is skipped, so the depth stays raised.
		int nObjects = mAdapter.countElements(className,
											  "ID=" + id.toString());
		if (nObjects == 1) {
			answ = true;
		} else if (nObjects == 0) {
			answ = false;
		} else {
			throw new SystemError("Unknown error checking object existence");
		}

		disconnect();
		return answ;
	}

	/**
   * Returns server reflection version, cached after the first request.
   */
	public int getReflectionVersion() throws CacheException {
		if (mReflectionVersion < 0) {
			// On a URL-based instance connect() opens the adapter when needed, and the first real
			// connection may already fetch the version.
			connect();
			try {
				if (mReflectionVersion < 0) {
					mReflectionVersion = mAdapter.getReflectionVersion();
				}
			} finally {
				disconnect();
			}
		}
		return mReflectionVersion;
	}

	/**
   * Checks whether class name denotes a collection class
   * @param className String expected format
   * @return boolean
   */
	private static boolean isCollection(String className) {
		if (className == null) {
			return false;
		}
		if (className.startsWith("%Collection")) {
			return true;
		}
		if (className.startsWith("%Library.Array")) {
			return true;
		}
		if (className.startsWith("%Library.Relationship")) {
			return true;
		}
		if (className.startsWith("%Library.List")) {
			return true;
		}
		return false;
	}

	/**
   * Reads collection type code followed by the collection elements.
   */
	private Object processCollection(Object sysList, PrintWriter out) throws
		SQLException, CacheException {
		// Type codes: 1 is a list of literals, 2 an array of literals, 3 a list of object orefs, 4
		// an array of object orefs, and 5 a relationship built from a list of orefs.
		int type = SysListProxy.getInteger(sysList);
		if (out != null) {
			out.println("Processing collection of type " + type);
		}
		Object collection;
		switch (type) {
			case 1:
				collection = processList(sysList, false, out);
				break;
			case 2:
				collection = processArray(sysList, false, out);
				break;
			case 3:
				collection = processList(sysList, true, out);
				break;
			case 4:
				collection = processArray(sysList, true, out);
				break;
			case 5:
				List list = processList(sysList, true, out);
				collection = new RelationshipObject(list, this);
				break;
			default:
				throw new CacheException("Unknown collection type: " + type);
		}

		return collection;
	}

	/**
   * Retrieve list from data using two different principles.
   * If resolveAsObjects is true, it means that data holds IDs of objects that has to be looked up in map
   * @param sysList SysList Data holder
   * @param resolveAsObjects boolean
   * @return List
   */
	private List processList(Object sysList, boolean resolveAsObjects,
							 PrintWriter out) throws SQLException,
		CacheException {
		int size = SysListProxy.getInteger(sysList);
		if (out != null) {
			out.println("Getting " + size + " list elements");
		}
		// The size comes from the stream; a negative size makes the ArrayList constructor throw.
		List list = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			Object holder = SysListProxy.getString(sysList);

			if (resolveAsObjects) {
				holder = createObject( (String) holder);
			}

			list.add(holder);
		}
		return list;
	}

	/**
   * Here we rely on correct pair arrangement: first is string key, second holds value.
   * See comments for processList method
   * @param sysList ZSYSLIST
   * @param resolveAsObjects boolean
   * @param out PrintWriter
   * @throws SQLException
   * @throws CacheException
   * @return Map
   */
	private Map processArray(Object sysList, boolean resolveAsObjects,
							 PrintWriter out) throws SQLException,
		CacheException {
		int size = SysListProxy.getInteger(sysList);
		if (out != null) {
			out.println("Getting " + size + " array elements");
		}
		Map collection = new HashMap(size);
		for (int i = 0; i < size; i++) {
			String key = SysListProxy.getString(sysList);
			// Each entry takes two consecutive strings, key then value; a missing value would
			// shift every following read.
			Object value = SysListProxy.getString(sysList);

			if (out != null) {
				out.println("\t<" + key + "><" + value + ">");
			}

			if (resolveAsObjects) {
				value = createObject( (String) value);
			}

			// A repeated key keeps only its last value.
			collection.put(key, value);
		}
		return collection;
	}

	private Object createObject(String oRef) throws CacheException {
		final Object key = constructKey(oRef);
		final CacheObject object = (CacheObject) mOrefs.get(key);
		if (object == null) {
			throw new SystemError("Object " + oRef + " is not loaded.");
		} else if (Logger.getDebugReferenceCountLevel() > 1) {
			Logger.out.println("RODB: Oref " + oRef + " was found in map");
		}
		// Elements hold a new Java instance of the loaded object, not the map entry itself.
		return object.newJavaInstance();
	}

	// ------------------------------- Utility methods -----------------------------------------------------------------

	public static void main(String[] args) throws Exception {
		ReadOnlyDatabase db = new ReadOnlyDatabase(
			"jdbc:Cache://localhost:1972/SAMPLES/jdbc.log", "_SYSTEM", "sys");
		final String className = "Sample.Person";
		CacheObject object = db.openCacheObject(className, "1");
		System.out.println(object);
	}

	// --------------------  Other interface methods -----------------------------------

	public Dataholder runClassMethod(String className, String methodName,
									 Dataholder[] args, int flags) throws
		CacheException {
		return runClassMethod(className, methodName, new int[] {},
							  args, flags)[0];
	}

	public Dataholder[] runClassMethod(String className, String methodName,
									   int[] argPosToLoad, Dataholder[] args,
									   int flags) throws CacheException {
		boolean hasReturn = false;

		// Flag 1 means the method returns a value and flag 3 is rejected; every other flag is
		// treated as having no return value.
		switch (flags) {
			case 1:
				hasReturn = true;
				break;
			case 3:
				throw new CacheException(
					"Methods without return values  are not supported in read-only mode");
			default:
				hasReturn = false;
				break;
		}

		connect();

		if (Logger.debugOn()) {
			Logger.out.print("running method " + className + "." + methodName +
							 " (");
			for (int i = 0; i < args.length; i++) {
				Logger.out.print("" + args[i]);
				if (i < args.length - 1) {
					Logger.out.print(", ");
				}
			}
			Logger.out.println(")");
		}

		Object sysList = sysListForData(mAdapter.runMethodRO(className, methodName,
											  argPosToLoad, args, hasReturn));

		// Slot 0 is for the return value, and slots 1..n follow argPosToLoad in order.
		Dataholder[] result = new Dataholder[argPosToLoad.length + 1];
		try {
			// All wrapped items must be read before processOrefs, because the object records
			// follow them in the same stream.
			for (int i = 0; i <= argPosToLoad.length; i++) {
				result[i] = new Dataholder(4096,
										   SysListProxy.getWrappedItem(sysList));
			}
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to interpet server return");
		}

		// First rebuild all requested objects
		processOrefs(sysList, true);

		// Now process oref returned by function and methods byref parameters
		if (hasReturn) {
			// When a value is returned, the raw slot 0 is replaced with the root object, type
			// 1026.
			result[0] = new Dataholder(1026, mRoot);
		}
		for (int i = 0; i < argPosToLoad.length; ++i) {
			// argPosToLoad holds 1-based argument positions. Positions past the end of args stop
			// the loop; zero or negative positions are skipped.
			int parPos = argPosToLoad[i] - 1;
			if (parPos >= args.length) {
				break;
			}
			if (parPos < 0) {
				continue;
			}
			int parType = args[parPos].getType();
			// Only arguments of type 512 or 1026 are resolved from oref strings into loaded
			// objects; other types keep their raw value.
			boolean isRef = (parType == 512 ||
							 parType ==
							 1026);
			if (isRef) {
				result[i + 1] = getCacheObject(result[i + 1]);
			}
		}
		disconnect();
		return result;
	}

	protected Dataholder getCacheObject(Dataholder id) throws CacheException {
		String arg = id.getString();
		// A null or empty argument yields a type-1026 holder containing null.
		if ( (arg != null) && !arg.equals("")) {
			final int pos = arg.indexOf('@');
			final int oid;
			final String cls;
			final CacheObject obj;
			Dataholder holder;
			if (pos >= 0) {
				oid = Integer.parseInt(arg.substring(0, pos));
				// oid precedes the separator, class name follows it
				cls = arg.substring(pos + 1);

				if (!isObjectLoaded(constructKey(cls, oid))) {
					throw new CacheException("Object " + arg +
											 " is not loaded");
				}

				obj = getCacheObjectUnsafe(cls, oid);
				obj.setCacheClass(getCacheClass(cls));
				holder = new Dataholder(obj);

			} else {
				oid = Integer.parseInt(arg);
				// A bare oid is enough to find the object because keys ignore the class name, but
				// no class is attached in this case.
				if (!isObjectLoaded(constructKey("", oid))) {
					throw new CacheException("Object " + arg +
											 " is not loaded");
				}

				obj = getCacheObjectUnsafe("", oid);
				holder = new Dataholder(obj);

			}

			return holder;
		}

		return new Dataholder(1026, null);
	}

	/**
   * Creates list of objects of specified class 
   * that meet query defined by text and
   * corresponding values of variables
   * in query in the for of extrinsic parameters
   */
	public Iterator openByQuery(final String className, final String query) throws
		CacheException {
		final String sqlText = ParseUtils.sqlForOpenyQuery(className, query);
		return openObjectsByQuery(className, sqlText, null);
	}

	public Iterator openByQuery(String className, String query, Object[] p) throws
		CacheException {
		return openObjectsByQuery(className,
								  ParseUtils.sqlForOpenyQuery(className, query),
								  p);
	}

	public Iterator openByQuery(String query) throws CacheException {
		String className;
		String sqlTxt;
		className = ParseUtils.retrieveClassNameFromQuery(query);
		sqlTxt = query;
		return openObjectsByQuery(className, sqlTxt, null);

	}

	public Iterator openByQuery(String query, Object[] p) throws
		CacheException {
		String className;
		String sqlTxt;
		className = ParseUtils.retrieveClassNameFromQuery(query);
		sqlTxt = query;
		return openObjectsByQuery(className, sqlTxt, p);
	}

	/**
   * Loads all objects returned by the query and
   * returns an iterator over the resulting root list.
   */
	private Iterator openObjectsByQuery(String className, String query,
										Object[] args) throws CacheException {

		if (Logger.debugOn()) {
			Logger.out.print("Opening objects of class " + className +
							 " by query \"" + query + "\"");
			if (args != null && args.length > 0) {
				Logger.out.print(" [");
				for (int i = 0; i < args.length; ++i) {
					if (i > 0) {
						Logger.out.print( ',');
					}
					Logger.out.print(args[i]);
				}
				Logger.out.println("]");
			} else {
				Logger.out.println(" []");
			}
		}

		connect();
		Object sysList = sysListForData(mAdapter.bulkLoadRO(className, query, args));

		// keepExistingRoot=false makes the last object in the response the root, which is expected
		// to be the list collection of results; newJavaInstance() is cast to List.
		processOrefs(sysList, false);

		disconnect();
		return ( (List) mRoot.newJavaInstance()).iterator();
	}

	private Object sysListForData(byte[] data) {
		Object sysList = SysListProxy.createSysList(data, false);

		// The server locale is applied only once server info is known; until then the list is
		// created with default decoding.
		if (mInfo != null) {
			SysListProxy.setServerLocale(sysList, mInfo.isUnicode, mInfo.locale);
		}

		return sysList;
	}

	/**
   * This just closes Database, clears map and returns map of references
   * @return Map
   * @throws CacheException
   */
	public Map close() throws CacheException {
		// Only the object map is cleared; the connection and the class cache are left untouched,
		// and the map that is returned is now empty.
		closeAllObjects();
		return mOrefs;
	}

	/**
   * Part of Connection close mechanism.
   * <p>Called when a low-level connection failure has been detected;
   * clears all loaded objects.</p>
   */
	public void onConnectionClosed() {
		try {
			close();
		} catch (Exception e) {
			// Any failure while clearing is passed to the shared handler, because this callback
			// cannot throw.
			ConnectionUtils.processErrorOnConnectionClose(e, this, 0);
		}
	}

	/**
   * Forgets all loaded objects.
   */
	public synchronized void closeAllObjects() {
		// This is synchronized, but other accesses to mOrefs are not.
		mOrefs.clear();
	}

	// ---------------------- Methods that we do not implement

	/**
   * Classes cannot be added in read-only mode.
   */
	public void addClass(final CacheClass cc, final String ns) throws
		CacheException {;
	}

	/**
   * Classes cannot be removed in read-only mode.
   */
	public void removeClass(final CacheClass cc) throws CacheException {
		;
	}

	/**
   * Stream operations are not supported
   */
	public CacheInputStream getInputStream(CacheObject object) throws
		CacheException {
		return null;
	}

	public CacheInputStream getInputStream(int oid) throws CacheException {
		return null;
	}

	public CacheOutputStream getOutputStream(CacheObject object) throws
		CacheException {
		return null;
	}

	public CacheOutputStream getOutputStream(int oid) throws CacheException {
		return null;
	}

	// simple operations that we are not allowed

	public CacheObject newClientObject(String className) throws CacheException {
		throw new CacheException("Operation not supported in read-only mode.");
	}

	public CacheObject deserializeObject(String className, byte[] ser) throws
		CacheException {
		throw new CacheException("Operation not supported in read-only mode.");
	}

	public CacheObject newCacheObject(String className) throws CacheException {
		throw new CacheException("Operation not supported in read-only mode.");
	}

	public CacheObject newCacheObject(String className, String id) throws
		CacheException {
		throw new CacheException("Operation not supported in read-only mode.");
	}

	public CacheObject openCacheObject(String className, String id, int flags) throws
		CacheException {
		return null;
	}

	public CacheObject openCacheObject(String className, byte[] uid, int flags) throws
		CacheException {
		return null;
	}

	public CacheObject openCacheObject(String className, byte[] uid, int mode,
									   int opts) throws CacheException {
		return null;
	}

	public CacheObject openCacheObject(String className, String id, int mode,
									   int opts) throws CacheException {
		return null;
	}

	public Object getListBuffer(int _storeColumn, int type, int position) throws
		CacheException {
		return null;
	}

	public Object getArrayBuffer(int _storeColumn, String key, int type,
								 int position) throws CacheException {
		return null;
	}

	public Object getObjectListBuffer(int _storeColumn, int type, int position) throws
		CacheException {
		return null;
	}

	public Object getObjectArrayBuffer(int _storeColumn, String key, int type,
									   int position) throws CacheException {
		return null;
	}

	public void processObjectBuffer(Object store, Object buffer,
									CacheServerSensitive bsc) throws
		CacheException {
		;
	}

	public void decreaseServerReferenceCount(int _storeColumn, int oid) throws
		CacheException {
		;
	}

	public void deleteObject(Oid oid) throws CacheException {
		;
	}

	public void deleteObject(String className, Id id, int mode) throws
		CacheException {
		;
	}

	public void deleteObject(Oid oid, int mode) throws CacheException {
		;
	}

	public void deleteObject(String className, Id oid) throws CacheException {
		;
	}

	public String getCacheClassName(String className) throws CacheException {
		return null;
	}

	public long getProcessNumber() {
		return 0;
	}

	public boolean ensureInMap(int _storeColumn, String className) throws
		CacheException {
		return false;
	}

	public void releaseFromMap(int _storeColumn) throws CacheException {
		;
	}

	public ResultSet getCacheResultSet(String query) throws CacheException {
		return null;
	}

	public CacheReader getReader(int oid) throws CacheException {
		return null;
	}

	public CacheReader getReader(CacheObject object) throws CacheException {
		return null;
	}

	public CacheWriter getWriter(CacheObject object) throws CacheException {
		return null;
	}

	public CacheWriter getWriter(int oid) throws CacheException {
		return null;
	}

	public boolean equals(Object o) {
		return false;
	}

	public void setClassLoader(ClassLoader cl) {
		;
	}

	public ClassLoader getClassLoader() {
		return null;
	}

	public boolean addListener(EventListener el) {
		return false;
	}

	public boolean removeListener(EventListener el) {
		return false;
	}

	public void printStatistics() {
		;
	}

	public void printStatistics(PrintStream ps) {
		;
	}

	public String getConnectionString() {
		return null;
	}

   public Statement createStatement() throws CacheException {
      return null;
   }

   public PreparedStatement prepareStatement(String sql) throws CacheException {
      return null;
   }

   public CallableStatement prepareCall(String sql) throws CacheException {
      return null;
   }

   public void closeObject(int i) throws CacheException {

   }

   public void closeObject(Object o) throws CacheException {

   }

   public boolean isLowLevelConnectionClosed() throws CacheException {
      return false;
   }

   public boolean isLightConnection() {
      return false;
   }

   public int parseStatus(Dataholder dataholder) throws CacheException {
      return 0;
   }

   public int parseStatus(StatusCode statusCode) throws CacheException {
      return 0;
   }
   
   public void createObjects(String className, Collection coll) throws CacheException {
   }
   
   public void saveObjects(String className, Collection coll) throws CacheException {
   }

	public DatabaseUtilities utilities() {
		// There are no utilities in RO
		return null;
	}

   public void registerSensitiveObject(CacheServerSensitive object, Set coll) throws CacheException {

   }

   public void registerSensitiveObject(CacheServerSensitive object, int oref) throws CacheException {

   }

   public void registerSensitiveObject(CacheServerSensitive object) throws CacheException {

   }

   public void registerSensitiveObject(CacheServerSensitive cacheObject, ObjectHandle objectHandle) throws CacheException {

   }


   public boolean unRegisterSensitiveObject(CacheServerSensitive object) throws CacheException {
      return false;
   }


   public void transactionStart() throws CacheException {

   }


   public void transactionCommit() throws CacheException {

   }


   public void transactionRollback() throws CacheException {

   }


   public int getCacheType() throws CacheException {
      return 0;
   }


   public int getNumberOfOpenObjects() {
      return 0;
   }


   public long getServerTime() throws CacheException {
      return 0;
   }


   public long getServerTime(int type) throws CacheException {
      return 0;
   }


   public int getNumberOfServerCalls(int type) throws CacheException {
      return 0;
   }


   public int getNumberOfServerCalls() throws CacheException {
      return 0;
   }


   public void setProfileOn(int type) throws CacheException {

   }


   public void setProfileOff(int type) throws CacheException {

   }


   public void setConsoleOutput(PrintStream out) {

   }

    /**
     * Debug routine
     * @param ps PrintStream
     * @throws Exception
     */
    public void logMetadata(PrintStream ps) throws Exception {
        ps.println("Logging netadata content:");
        ps.println("There are " + mOrefs.size() + " objects in cache.");
        Map total = new HashMap();
        int classes = 0, properties = 0, methods = 0, paramsum = 0;
        // Objects are counted by the suffix of their type name, and each class is also tallied in
        // total.
        for (Iterator it = mOrefs.values().iterator(); it.hasNext(); ) {
            CacheObject object = (CacheObject) it.next();
            String className = object.getTypeName();
            if (className.endsWith("JavaClassDef"))
                classes++;
            else if (className.endsWith("JavaPropDef"))
                properties++;
            else if (className.endsWith("JavaMethodDef"))
                methods++;
            else if (className.endsWith("JavaMtdArgDef"))
                paramsum++;
            Integer counter = (Integer) total.get(className);
            if (counter == null)
                total.put(className, new Integer(1));
            else
                total.put(className, new Integer(counter.intValue() + 1));
        }
        ps.println("Classes: " + classes);
        ps.println("Properties: " + properties);
        ps.println("Methods: " + methods);
        ps.println("MtdArgDef: " + paramsum);
        ps.println("Total different classes: " + total.size());
        for (Iterator it = total.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            int i = ((Integer) entry.getValue()).intValue();
            ps.println(entry.getKey() + " \t" + i);
        }

    }

}
