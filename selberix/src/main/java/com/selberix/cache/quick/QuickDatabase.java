/*
 * Implements the object database interface over one JDBC connection by mapping classes to SQL
 * tables: it opens, creates, saves and deletes objects through a QuickDBAdapter, keys each row
 * with an SQLRow built from class name and id, and can keep an identity cache of opened
 * QuickPersistentObject instances under those keys. A static registry maps each CacheConnection to
 * its QuickDatabase. getDatabase reuses a registered instance by raising a reference count, and
 * close lowers that count. Bulk paths pack a count plus per-object values into one server list
 * through SysListProxy, send it in a single adapter call, then walk the returned list in the same
 * order. Several server-side features of the full interface only throw CacheException or
 * SystemError here.
 */
package com.selberix.cache.quick;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.cache.jdbcutil.ConnectionUtils;
import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.classes.ObjectHandle;
import com.selberix.classes.Persistent;
import com.selberix.classes.RegisteredObject;
import com.selberix.classes.SerialObject;
import com.selberix.jdbc.CacheConnection;
import com.selberix.jdbc.CacheResultSet;
import com.selberix.jdbc.ObjectFactory;
import com.selberix.jdbc.QuickStatement;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.DatabaseExistsException;
import com.selberix.objects.DatabaseUtilities;
import com.selberix.objects.Id;
import com.selberix.objects.Logger;
import com.selberix.objects.ObjectServerInfo;
import com.selberix.objects.Oid;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class QuickDatabase implements SysDatabase, Mappings, ObjectFactory
{
	/**
	 * Process-wide registry from CacheConnection to the QuickDatabase built on it. It is created
	 * lazily by the first construction, wrapped by Collections.synchronizedMap, and also locked as
	 * a whole while a new database checks and registers itself.
	 */
	private static Map		databases	= null;
	/**
	 * Identity cache from SQLRow to QuickPersistentObject. It stays null when
	 * ConnectionUtils.determineCacheType() returns 0, and every lookup, insert and removal below
	 * is skipped in that case.
	 */
	private Map					mCache;

	/**
	 * True only when the public constructor opened the connection itself. close hands this flag to
	 * the adapter's close.
	 */
	private boolean			amIConnectionOwner;

	private QuickDBAdapter	mAdapter;
	/**
	 * mClassMap caches QuickCacheClass instances by class name. mReverseClassMap maps a module to
	 * a class name as recorded by addClass. mElementKeyMap memoises each child class's element_key
	 * offset.
	 */
	private Map							mClassMap, mReverseClassMap, mElementKeyMap;

	/**
	 * Prepared statements for query opens, keyed by the exact SQL text, so any textual difference
	 * prepares a new statement. The map is created on first use.
	 */
	private Map							mBulkLoadStatements;
	private String					mURL;

	private ClassLoader			mClassLoader	= null;
	private ObjectServerInfo	mInfo;
	/**
	 * Server process number captured at setup. getDatabase compares it with the connection's
	 * current job id to spot a registry entry left from another server process.
	 */
	private long				        mProcess;
	/**
	 * Number of holders of this instance: 1 after setup, plus one for each getDatabase reuse,
	 * minus one for each close; onConnectionClosed forces it to 0 first.
	 */
	private int							mRefCount			= 0;
	/**
	 * Guard read by myAdapter: while false, every call that reaches the adapter or connection
	 * through myAdapter or myConnection throws RuntimeException.
	 */
	private boolean         isConnectionOpen = false;

	/**
	 * Builds the JDBC URL from the data source name and opens a fresh connection, so this instance
	 * is marked as the connection's owner before the shared setup runs.
	 */
	public QuickDatabase(String dns, String user, String password) throws CacheException
	{
		mURL = ConnectionUtils.createURLString(dns);
		CacheConnection con = ConnectionUtils.staticInitConnection(mURL, user, password);
		amIConnectionOwner = true;
		initClientDatabase(con);
	}

	/**
	 * Wraps a caller's connection, converting it through JDBCAdapter when it is not already a
	 * CacheConnection. The URL comes from the connection metadata, and ownership stays with the
	 * caller.
	 */
	private QuickDatabase(Connection con) throws CacheException
	{
		CacheConnection ccon;

		if (con instanceof CacheConnection)
			ccon = (CacheConnection)con;
		else
			ccon = JDBCAdapter.getCacheConnection(con);

		amIConnectionOwner = false;
		try
		{
			mURL = ccon.getMetaData().getURL();
		} catch (SQLException se)
		{
			throw new CacheServerException(se, "Can not determine Connection URL");
		}

		initClientDatabase(ccon);
	}

	/**
	 * Shared setup for both constructors, run under the registry lock. A connection that already
	 * has a database is rejected. Otherwise it creates the adapter, fills the server info, forces
	 * autocommit on and decides whether to keep an identity cache. It then registers this instance
	 * in the static map and with the connection's database registry, which close later unregisters
	 * from.
	 */
	private final void initClientDatabase(CacheConnection con) throws CacheException
	{
		if (databases == null)
			databases = Collections.synchronizedMap(new HashMap());

		synchronized (databases)
		{
			// Only one database may exist per connection. The exception carries the server job id,
			// or 0 when the id cannot be read.
			if (databases.containsKey(con))
				try
				{
					throw new DatabaseExistsException((int)con.getCacheJobID());
				} catch (SQLException se)
				{
					throw new DatabaseExistsException(0);
				}

			mAdapter = new QuickDBAdapter(con);
			// Must be set before the myAdapter() call a few lines down, because myAdapter refuses
			// to return the adapter while this flag is false.
			isConnectionOpen = true;
			mClassMap = new HashMap();
			mReverseClassMap = new HashMap();
			mElementKeyMap = new HashMap();

			mInfo = new ObjectServerInfo();
			myAdapter().setupServerInfo(mInfo);
			mProcess = mInfo.processNumber;

			try
			{
				// Autocommit on is the resting state. transactionStart turns it off, and commit or
				// rollback turn it back on.
				myConnection().setAutoCommit(true);
			} catch (SQLException ex)
			{
				throw new SystemError(ex, "Failed to set autocommit to true.");
			}

			if (ConnectionUtils.determineCacheType() != 0)
				mCache = new HashMap();

			// Once this entry exists, getDatabase on the same connection returns this instance
			// instead of constructing another.
			databases.put(con, this);
			mRefCount++;
			con.registerDatabase().register(this);
		}
	}

	/**
	 * Returns the registered database for a connection, or constructs one when none is registered.
	 * A registry hit is reused only while the connection's job id still equals the recorded
	 * process number. Otherwise the stale entry is removed and a fresh database is built. Each
	 * reuse raises the reference count, so each getDatabase is balanced by one close.
	 */
	public static QuickDatabase getDatabase(Connection con) throws CacheException
	{
		CacheConnection ccon;
		// Locking the caller's connection object serialises lookup and construction for that
		// connection.
		synchronized (con)
		{
			if (con instanceof CacheConnection)
				ccon = (CacheConnection)con;
			else
				ccon = JDBCAdapter.getCacheConnection(con);

			if (databases == null || !databases.containsKey(ccon))
				return new QuickDatabase(ccon);

			QuickDatabase qdb = (QuickDatabase)databases.get(ccon);
			try
			{
				// Example: an entry recorded as process 1200 while the connection now reports job
				// 1350 is dropped and replaced by a new database.
				if (ccon.getCacheJobID() != qdb.mProcess)
				{
					databases.remove(ccon);
					return new QuickDatabase(ccon);
				}
			} catch (SQLException se)
			{
				throw new CacheException(se, "Attempt to use closed connection to construct Database");
			}

			qdb.mRefCount++;
			if (Logger.debugOn())
				Logger.out.println("Increased ref count for Database "+qdb.mProcess+" it is now "+qdb.mRefCount);
			return qdb;
		}
	}

	/**
	 * Only the no-timeout case is served. A timeout of 0 or less delegates to the three-argument
	 * overload, and any positive timeout is refused.
	 */
	public CacheObject openCacheObject(String name, byte[] id, int concurrency, int timeout) throws CacheException
	{
		if (timeout <= 0)
			return openCacheObject(name, id, concurrency);

		throw new CacheException("Timeout is not supported in this implementation of Database interface.");
	}

	/**
	 * Passes concurrency -1, which openObjectByRow turns into a read-only open.
	 */
	public CacheObject openCacheObject(String name, byte[] id) throws CacheException
	{
		return openCacheObject(name, id, -1);
	}

	/**
	 * The row takes both class and id from the Oid. No class name is passed, so openObjectByRow
	 * falls back to the row's class name.
	 */
	public CacheObject openCacheObject(Oid oid, int concurrency, int timeout) throws CacheException
	{
		if (timeout > 0)
			throw new CacheException("Timeout is not supported in this implementation of Database interface.");

		return openObjectByRow(new SQLRow(oid), concurrency, null);
	}

	public CacheObject openCacheObject(String name, String id) throws CacheException
	{
		return openObjectByRow(new SQLRow(id, name), -1, name);
	}

	public CacheObject openCacheObject(String name, String id, int concurrency) throws CacheException
	{
		return openObjectByRow(new SQLRow(id, name), concurrency, name);
	}

	public CacheObject openCacheObject(String name, String id, int concurrency, int timeout) throws CacheException
	{
		SQLRow row = new SQLRow(id, name);

		if (timeout > 0)
			throw new CacheException("Timeout is not supported in this implementation of Database interface.");

		return openObjectByRow(row, concurrency, name);
	}

	/**
	 * Serial classes are not stored as rows, so their bytes are deserialized straight into an
	 * embedded object. For other classes, the bytes are parsed by the SQLRow byte constructor into
	 * an id and possibly a class name.
	 */
	public CacheObject openCacheObject(String name, byte[] id, int concurrency) throws CacheException
	{
		if (((QuickCacheClass)getCacheClass(name)).isSerial())
			return deserializeObject(name, id);

		return openObjectByRow(new SQLRow(id, name), concurrency, name);
	}

	/**
	 * Common single-object open path. It returns the cached object for the row when present.
	 * Otherwise it resolves the class, loads the row through the adapter and wraps the data with
	 * createCacheObject, which also caches the result.
	 */
	private CacheObject openObjectByRow(SQLRow row, int concurrency, String className) throws CacheException
	{
		QuickPersistentObject po = null;
		if (mCache != null)
			po = (QuickPersistentObject)mCache.get(row);
		if (po != null)
			return po;

		// && binds tighter than ||, so the row's class name replaces the given one when the name
		// is null, or when it starts with % and the row has a class name. getClassName builds
		// schema.table when no name was stored.
		if (className == null || className.startsWith("%") && row.getClassName() != null)
			className = row.getClassName();

		boolean readOnly;
		// Only a positive concurrency opens for write. Zero and every negative value, including
		// the -1 default, open read-only.
		if (concurrency > 0)
			readOnly = false;
		else
			// for all CONCUR_* set to CONCUR_READ_ONLY
			readOnly = true;

		QuickCacheClass qcc = (QuickCacheClass)getCacheClass(className);

		// Read-only goes to the adapter as 1 and writable as 0. createCacheObject receives the
		// same code, so a subclass reload keeps the mode.
		return createCacheObject(loadObject(row, readOnly ? 1 : 0), qcc, row, className, null, readOnly ? 1 : 0, 7502);
	}

	/**
	 * Wraps loaded server data as a QuickPersistentObject. parseClassName reads the object's
	 * actual class from the data. When that class differs from the requested one, the row is
	 * rebuilt for it, the cache is checked under the new key, and the data is reloaded from that
	 * class's table. The result is cached under the row, or under the requested class and id when
	 * no row was given.
	 */
	private QuickPersistentObject createCacheObject(Object openValue, QuickCacheClass qcc,
		SQLRow row, String newClass, String id, int openValueCode, int opencode) throws CacheException
	{
		if (Logger.getDebugCache())
			Logger.out.println("Recieved data for object: "+openValue);
		String realClass = parseClassName(qcc, openValue);
		QuickPersistentObject po = null;

		if (realClass != null && !realClass.equals(newClass))
		{ // we likely got data for a subclass
			// rebuild row if possible
			if (id == null)
				id = row.getId();
			row = new SQLRow(id, realClass);

			if (mCache != null)
				po = (QuickPersistentObject)mCache.get(row);

			if (po != null)
				return po;

			// Reuses the caller's openValueCode, so a read-only open stays read-only after the
			// reload for the actual class.
			openValue = loadObject(row, openValueCode);
			qcc = (QuickCacheClass)getCacheClass(realClass);
		}

		po = new QuickPersistentObject(qcc, openValue, opencode);

		addToMap(po, row, newClass, id);
		return po;
	}

	/**
	 * No-op without an identity cache. With no row, the key is rebuilt from name and id, so
	 * bulk-loaded objects land under the key a later single open of that class and id would build.
	 */
	protected void addToMap(QuickPersistentObject po, SQLRow row, String name, String oid) throws CacheException
	{
		if (mCache == null)
			return;

		if (row == null)
			row = new SQLRow(oid, name);

		mCache.put(row, po);
	}

	protected void removeFromMap(String name, String oid) throws CacheException
	{
		if (mCache == null)
			return;

		SQLRow row = new SQLRow(oid, name);
		mCache.remove(row);
	}

	/**
	 * Builds "select <get columns> from <table>" for the class and appends the caller's text after
	 * "where" only when it is non-blank. The text is inserted as given.
	 */
	public Iterator openByQuery(String className, String query) throws CacheException
	{
		QuickCacheClass qcc = (QuickCacheClass)getCacheClass(className);
		String from = QuickCacheClass.className2tableName(className);
		String select = "select "+qcc.getColumnsSQL()+" from "+from;
		if (query != null && query.trim().length() > 0)
			select += " where "+query;
		return openByQuery(select, qcc, null);
	}

	public Iterator openByQuery(String className, String query, Object[] params)
		throws CacheException
	{
		QuickCacheClass qcc = (QuickCacheClass)getCacheClass(className);
		String from = QuickCacheClass.className2tableName(className);
		String select = "select "+qcc.getColumnsSQL()+" from "+from;
		if (query != null && query.trim().length() > 0)
			select += " where "+query;
		return openByQuery(select, qcc, params);
	}

	/**
	 * Full-SQL form. The buffer is read back after SQLParser.forBulkLoad, so any change that call
	 * makes to the text is what runs. Its return value picks the class used to build the results.
	 */
	public Iterator openByQuery(String select) throws CacheException
	{
		StringBuffer sb = new StringBuffer(select);
		QuickCacheClass qcc = SQLParser.forBulkLoad(sb, this, null);
		return openByQuery(sb.toString(), qcc, null);
	}

	public Iterator openByQuery(String select, Object[] params) throws CacheException
	{
		StringBuffer sb = new StringBuffer(select);
		QuickCacheClass qcc = SQLParser.forBulkLoad(sb, this, null);
		return openByQuery(sb.toString(), qcc, params);
	}

	/**
	 * Finds the zero-based position of the id column, binds params in array order starting at
	 * index 1, executes through the adapter and returns a lazy iterator. A failure to prepare,
	 * bind or execute becomes CacheServerException carrying the SQL text.
	 */
	private Iterator openByQuery(String select, QuickCacheClass qcc, Object[] params)
		throws CacheException
	{
		// Get-column indexes are one-based while wire positions are zero-based. Example: an id
		// field at get column 1 is read at position 0.
		int idTabColumn = qcc.getIdField().getColumnIndexForGet()-1;

		if (Logger.getDebugCache())
			Logger.out.println("Opening by query: "+select);

		try
		{
			PreparedStatement st = getStatementForOpen(select);

			if (params != null)
			{
				for (int i = 0; i < params.length; i++)
					st.setObject(i+1, params[i]);
			}

			ResultSet rs = myAdapter().executeQuery(st);
			return new ResultSetIterator(rs, qcc, idTabColumn);
		} catch (SQLException e)
		{
			throw new CacheServerException(e, "Failed to open objects of class "+qcc.getName()+" by query: "+select);
		}

	}

	/**
	 * Lazy iterator that turns each result row into a Java instance. hasNext advances the result
	 * set and parks the built object in current. next hands out that object and clears it, so
	 * repeated hasNext calls without next do not skip rows. Checked exceptions surface as
	 * RuntimeException because Iterator methods cannot declare them.
	 */
	class ResultSetIterator implements Iterator
	{
		private int idColumn;
		private QuickCacheClass cacheClass;
		private CacheResultSet resultSet;
		private Object current;

		public ResultSetIterator(ResultSet resultSet, QuickCacheClass cacheClass, int idColumn)
		{
			// The cast requires the adapter's result set to be a CacheResultSet, because
			// nextObject reads its raw wire row.
			this.resultSet = (CacheResultSet)resultSet;
			this.cacheClass = cacheClass;
			this.idColumn = idColumn;
			this.current = null;
		}

		public boolean hasNext()
		{
			if (current != null)
				return true;
			try
			{
				return nextObject();
			} catch (Exception e)
			{
				throw new RuntimeException("Fatal Error: "+e.getMessage());
			}
		}

		public Object next()
		{
			// A call to next without a prior hasNext advances by itself. At the end of the rows it
			// throws NoSuchElementException.
			if (current == null)
			{
				try
				{
					if (!nextObject())
						throw new NoSuchElementException();
				} catch (SQLException e)
				{
					throw new RuntimeException("Fatal Error: "+e.getMessage());
				} catch (CacheException e)
				{
					throw new RuntimeException("Fatal Error: "+e.getMessage());
				}
			}

			Object o = current;
			current = null;
			return o;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		/**
		 * Advances one row and keys it by the id read from the wire data under the iterator's
		 * class. A cached object for that key is reused instead of being rebuilt from the row, and
		 * new ones are built read-only. Returns false once the result set is exhausted.
		 */
		private boolean nextObject() throws SQLException, CacheException
		{
			if (!resultSet.next())
				return false;

			Object wire = resultSet.getWire();
			String oid = SysListProxy.getString(wire, idColumn);

			SQLRow row = new SQLRow(oid, cacheClass.getName());
			QuickPersistentObject o = null;
			if (mCache != null)
				o = (QuickPersistentObject)mCache.get(row);

			if (o == null)
				o = createCacheObject(wire, cacheClass, row, cacheClass.getName(), oid,
					1, 7501);
			else if (Logger.getDebugCache())
				Logger.out.println("Skipping object "+row.id);

			this.current = o.newJavaInstance(true); // CacheObject is not
													// reusable
			return true;
		}
	}

	/**
	 * Every query open with identical SQL text reuses and rebinds the same PreparedStatement from
	 * this map.
	 */
	private PreparedStatement getStatementForOpen(String sql) throws SQLException
	{
		if (mBulkLoadStatements == null)
			mBulkLoadStatements = new HashMap();

		PreparedStatement ps = (PreparedStatement)mBulkLoadStatements.get(sql);
		if (ps != null)
			return ps;

		ps = myConnection().prepareStatement(sql);

		mBulkLoadStatements.put(sql, ps);
		return ps;
	}

	/**
	 * Opens many objects of one class in one server round trip. prepareForBulkLoad serves cache
	 * hits directly and returns false when nothing is left to load. Otherwise bulkLoad fetches the
	 * remaining ids and postBulkLoad appends one instance per returned row. The result therefore
	 * lists cached objects first and loaded ones after, not necessarily in the order of ids.
	 */
	public Collection openObjects(String type, Collection ids, int concurrency)
		throws CacheException
	{
		ArrayList res = new ArrayList(ids.size());
		Object list = SysListProxy.createSysList();

		try
		{
			if (!prepareForBulkLoad(res, list, type, ids))
				return res;

			boolean readOnly;
			if (concurrency > 0)
				readOnly = false;
			else
				// for all CONCUR_* set to CONCUR_READ_ONLY
				readOnly = true;

			Object load = bulkLoad(type, list, readOnly ? 1 : 0);

			postBulkLoad(res, list, load, type, readOnly ? 1 : 0);

			return res;
		} catch (SQLException se)
		{
			throw new CacheException(se, "Error opening a set of object of class "+type);
		}
	}

	/**
	 * Fills the caller's list with a count followed by ids. With a cache, each id is turned into a
	 * string and looked up under its class: hits go to res as new Java instances, and misses are
	 * written to l2, whose size becomes the count. Without a cache, every id goes in unchanged
	 * after ids.size(). Example: ids 3, 5 and 8 with 5 cached add one instance and write 2, 3, 8.
	 * An empty collection returns false with a cache but is still sent with count 0 without one.
	 */
	private boolean prepareForBulkLoad(List res, Object list, String type, Collection ids)
		throws CacheException, SQLException
	{
		int cnt;

		if (mCache != null)
		{
			cnt = 0;
			Object l2 = SysListProxy.createSysList();
			Iterator i = ids.iterator();
			while (i.hasNext())
			{
				Object s = i.next();
				String sid;

				if (s instanceof String)
					sid = (String)s;
				else
					sid = s.toString();

				SQLRow id = new SQLRow(sid, type);
				CacheObject co = (CacheObject)mCache.get(id);

				if (co != null)
					res.add(co.newJavaInstance());
				else
				{
					SysListProxy.setString(l2, sid);
					cnt++;
				}
			}

			if (cnt == 0)
				return false;

			// the count, then the ids, into the caller's list
			SysListProxy.setInteger(list, cnt);
			SysListProxy.concatenate(list, l2);
		} else
		{
			SysListProxy.setInteger(list, ids.size());
			Iterator i = ids.iterator();
			while (i.hasNext())
				SysListProxy.setObject(list, i.next());
		}

		return true;
	}

	/**
	 * Rewinds the request list to read back the count, then walks the server result. Each object's
	 * sub-list is paired with the next id from the request list purely by position, so rows must
	 * come back in request order. Example: a count of 2 with one returned row throws "Only 1 out
	 * of 2 objects were opened.", after res already holds the built object.
	 */
	private void postBulkLoad(List res, Object list, Object load, String type, int openValueCode)
		throws CacheException, SQLException
	{
		SysListProxy.rewind(list);
		int qty = SysListProxy.getInteger(list);
		int i = 0;
		while (!SysListProxy.atEnd(load))
		{
			// each returned object is one row of the class's get columns
			Object opv = SysListProxy.getSubList(load, ((QuickCacheClass)getCacheClass(type)).getNumberOfColumnsForGet());

			Object co = createCacheObject(opv, (QuickCacheClass)getCacheClass(type), null, type,
				SysListProxy.getString(list), openValueCode, 7502).newJavaInstance();

			res.add(co);
			i++;
		}

		if (i != qty)
			throw new SystemError(new StringBuffer().append("Only ").append(i).append(
				" out of ").append(qty).append(" objects were opened.").toString());
	}

	/**
	 * Rewinds the wire data, reads the class-name column (offsets are one-based, hence the -1),
	 * and returns the text between the last two ~ characters. Example: for "a~Pkg.Cls~" the cut at
	 * the last ~ leaves "a~Pkg.Cls", and the part after its last ~ is "Pkg.Cls". A null column
	 * returns null, which createCacheObject treats as no subclass.
	 */
	private String parseClassName(QuickCacheClass qcc, Object wcl) throws CacheException
	{
		int offset = qcc.getXClassNameColumn();
		String cname;
		try
		{
			SysListProxy.rewind(wcl);
			cname = SysListProxy.getString(wcl, offset-1);
		} catch (SQLException se)
		{
			throw new CacheException(se, "Failed to determine real class of opened object");
		}

		if (cname == null)
			return null;

		int xpos = cname.lastIndexOf('~');
		String sq = cname.substring(0, xpos);

		return sq.substring(sq.lastIndexOf('~')+1, xpos);
	}

	/**
	 * Loads by Oid always open read-only (code 1).
	 */
	protected Object loadObject(Oid oid) throws CacheException
	{
		return loadObject(new SQLRow(oid), 1);
	}

	/**
	 * Loads one row by schema, table and id. A null from the adapter means nothing was found and
	 * becomes CacheException with code 5809.
	 */
	private Object loadObject(SQLRow row, int readOnly) throws CacheException
	{
		Object o;

		o = myAdapter().load(row.schema, row.table, row.getId(), readOnly);

		if (o == null)
			throw new CacheException(new StringBuffer().append(
				"Failed to open object of class ").append(row.getClassName()).append(
				" with id ").append(row.getId()).toString(), 5809);

		return o;
	}

	/**
	 * The row is built from the class name alone, only to derive the schema and table for the
	 * adapter's bulk load.
	 */
	private Object bulkLoad(String type, Object list, int readOnly) throws CacheException
	{
		SQLRow row = new SQLRow(type);
		Object o;

		o = myAdapter().bulkLoad(row.schema, row.table, list, readOnly);

		if (o == null)
			throw new CacheException(new StringBuffer().append(
				"Failed to open set of objects of class ").append(row.getClassName())
				.toString(), 5809);

		return o;
	}

	/**
	 * Verifies the class at most once, under the class object's own lock, then picks the object
	 * kind. Persistent classes get a QuickPersistentObject, classes with serial storage get an
	 * embedded object over a fresh SerialStorage, and all others get a plain embedded object.
	 */
	public CacheObject newCacheObject(String className) throws CacheException
	{
		QuickCacheClass cc = (QuickCacheClass)getCacheClass(className);
		synchronized (cc)
		{
			if (!cc.isVerified())
				cc.verifyClass();
		}

		if (cc.isPersistent())
			return new QuickPersistentObject(cc);
		if (cc.hasSerialStorage())
		{
			SerialStorage ss = new SerialStorage(cc, null);
			return new QuickEmbeddedObject(ss);
		}
		return new QuickEmbeddedObject(cc);
	}

	public CacheObject deserializeObject(String className, byte[] b) throws CacheException
	{
		SerialStorage ss = new SerialStorage(this, className, SysListProxy.createSysList(b));
		return new QuickEmbeddedObject(ss);
	}

	public CacheObject deserializeObject(String className, Object list) throws CacheException
	{
		SerialStorage ss = new SerialStorage(this, className, list);
		return new QuickEmbeddedObject(ss);
	}

	/**
	 * ObjectFactory hook. Null data, or a list already read to its end, decodes to null. Otherwise
	 * the list is deserialized without a class name and a Java instance is returned.
	 * CacheException is rethrown as SQLException that keeps only the message.
	 */
	public Object deserialize(Object data) throws SQLException
	{
		try
		{
			if (data == null || SysListProxy.atEnd(data))
				return null;
			return deserializeObject(null, data).newJavaInstance();
		} catch (CacheException ce)
		{
			throw new SQLException(ce.getMessage());
		}
	}

	public CacheObject newClientObject(String name) throws CacheException
	{
		return newCacheObject(name);
	}

	public CacheObject newCacheObject(String className, String oid) throws CacheException
	{
		throw new CacheException("Constructor with argument is not "+
			" supported in Light mode.");
	}

	/**
	 * Child tables are addressed through a row built from the class name, so setupTable's schema
	 * mapping applies to them as well.
	 */
	protected ArrayList getListOfReferencesAsChildTable(String className, Object pid, int pidtype, int idcol,
		int fieldcol) throws CacheException
	{
		SQLRow row = new SQLRow(className);
		return myAdapter().getListAsChildTable(row.schema, row.table, pid, pidtype, idcol,
			0, fieldcol);
	}

	protected HashMap getArrayOfReferencesAsChildTable(String className, Object pid, int pidtype, int idcol,
		int fieldcol) throws CacheException
	{
		SQLRow row = new SQLRow(className);
		return myAdapter().getArrayAsChildTable(row.schema, row.table, pid, pidtype, idcol,
			0, fieldcol);
	}

	/**
	 * Bulk insert for objects of one class. Each proxy saves into its own list, and the lists are
	 * concatenated after a leading count and sent in one bulkCreate call. The result yields one
	 * new id per object, assigned in a second pass over the same collection, so both passes must
	 * iterate in the same order. Objects whose save returned 2 are saved again individually once
	 * all ids are set. Finally invalidate(null) is called on every proxy.
	 */
	public void createObjects(String className, Collection list) throws CacheException
	{
		if (!serverSupportsBulk())
			throw new CacheServerException("Server does not support operation. Upgrade to a later version");

		int s = list.size();

		if (Logger.getDebugCache())
			Logger.out.println("Creating "+s+" objects of type "+className);

		// createSysList also applies the server's Unicode flag and locale to this outer list,
		// while the per-object lists come straight from SysListProxy.createSysList.
		Object plist = createSysList();
		try
		{
			SysListProxy.setInteger(plist, s);
		} catch (SQLException e)
		{
			throw new SystemError(e, "Weird error: empty list is corrupted.");
		}

		int i = 0;
		List scheduled = new ArrayList();

		Iterator j = list.iterator();
		while (j.hasNext())
		{
			Persistent p = (Persistent)j.next();
			QuickPersistentObject qo = (QuickPersistentObject)p.getProxy();

			Object l = SysListProxy.createSysList();

			// Save codes 0 and 1 need no further work, 2 defers a second save until after the
			// insert, and any other code is fatal.
			switch (qo.save(l, true, false))
			{
				case 0:
				case 1:
					break;

				case 2:
					scheduled.add(p);
					break;
				default:
					throw new SystemError("Unknown code from save.");
			}

			try
			{
				SysListProxy.concatenate(plist, l);
			} catch (SQLException e)
			{
				throw new SystemError(e, "Data is corrupted.");
			}

			if (Logger.getDebugCache())
				Logger.out.println(i+": values: "+l.toString());

			i++;
		}

		SQLRow row = new SQLRow(className);
		Object result = myAdapter().bulkCreate(row.schema, row.table,
			4, plist, 0);

		i = 0;
		QuickCacheField idf = ((QuickCacheClass)getCacheClass(className)).getIdField();
		j = list.iterator();
		while (j.hasNext())
		{
			Object oid;
			try
			{
				// If the result holds fewer ids than objects, this read fails, and the message
				// reports how many ids had been assigned before it.
				oid = SysListProxy.getObject(result);
			} catch (SQLException e)
			{
				throw new CacheException(e, new StringBuffer().append("Only ").append(i)
					.append(" objects were created successfully.").toString());
			}
			((QuickPersistentObject)((Persistent)j.next()).getProxy()).setProperty(idf,
				Dataholder.create(oid));
			i++;
		}

		if (Logger.getDebugCache())
			Logger.out.println("Scheduling for second save: "+scheduled.size()+" objects");

		j = scheduled.iterator();
		while (j.hasNext())
			((Persistent)j.next()).getProxy().save(false);

		j = list.iterator();
		while (j.hasNext())
		{
			QuickPersistentObject qo = (QuickPersistentObject)((Persistent)j.next())
				.getProxy();
			qo.invalidate(null);
		}
	}

	/**
	 * Bulk update counterpart of createObjects. Each object's list starts with its current id as a
	 * string, followed by its saved values. All lists follow one leading count and go to a single
	 * bulkStore call, with nothing to read back. Deferred second saves and invalidation then
	 * follow in the same order as in createObjects.
	 */
	public void saveObjects(String className, Collection list) throws CacheException
	{
		if (!serverSupportsBulk())
			throw new CacheServerException("Server does not support operation. Upgrade to a later version");

		int s = list.size();

		if (Logger.getDebugCache())
			Logger.out.println("Saving "+s+" objects of type "+className);

		Object plist = createSysList();
		try
		{
			SysListProxy.setInteger(plist, s);
		} catch (SQLException e)
		{
			throw new SystemError(e, "Weird error: empty list is corrupted.");
		}

		int i = 0;
		List scheduled = new ArrayList();

		Iterator j = list.iterator();
		while (j.hasNext())
		{
			Persistent p = (Persistent)j.next();
			QuickPersistentObject qo = (QuickPersistentObject)p.getProxy();

			Object l = SysListProxy.createSysList();
			try
			{
				SysListProxy.setString(l, qo.getId().toString());
			} catch (SQLException e)
			{
				throw new SystemError(e, "List is corrupted.");
			}

			switch (qo.save(l, true, false))
			{
				case 0:
				case 1:
					break;

				case 2:
					scheduled.add(p);
					break;
				default:
					throw new SystemError("Unknown code from save.");
			}

			try
			{
				SysListProxy.concatenate(plist, l);
			} catch (SQLException e)
			{
				throw new SystemError(e, "List is corrupted.");
			}

			if (Logger.getDebugCache())
				Logger.out.println(i+": values: "+l.toString());

			i++;
		}

		SQLRow row = new SQLRow(className);
		myAdapter().bulkStore(row.schema, row.table, plist, 0);

		((QuickCacheClass)getCacheClass(className)).getIdField();

		if (Logger.getDebugCache())
			Logger.out.println("Scheduling for second save: "+scheduled.size()+" objects");

		j = scheduled.iterator();
		while (j.hasNext())
			((Persistent)j.next()).getProxy().save(false);

		j = list.iterator();
		while (j.hasNext())
		{
			QuickPersistentObject qo = (QuickPersistentObject)((Persistent)j.next())
				.getProxy();
			qo.invalidate(null);
		}
	}

	/**
	 * Inserts one row from an already built value list and returns the new id, which the adapter
	 * returns as an Integer.
	 */
	protected int create(String className, Object list) throws CacheException
	{
		SQLRow row = new SQLRow(className);

		if (Logger.getDebugCache())
		{
			Logger.out.println("Creating object of type "+className);
			Logger.out.println("Values: "+list.toString());
		}

		return ((Integer)myAdapter().create(row.schema, row.table,
			4, list, 1)).intValue();
	}

	/**
	 * Inserts a child-table row under the parent id and returns the adapter's result as a string.
	 */
	protected String createChild(String className, Object parentId, Object list)
		throws CacheException
	{
		SQLRow row = new SQLRow(className);
		return (String)saveChildRow(row, parentId, 12, list);
	}

	protected void save(Oid oid, Object list) throws CacheException
	{
		SQLRow row = new SQLRow(oid);

		if (Logger.getDebugCache())
		{
			Logger.out.print("Updating object of type "+row.getClassName());
			Logger.out.println("; id: "+row.getId());
			Logger.out.println("Values: "+list.toString());
		}

		myAdapter().store(row.schema, row.table, row.getId(), list, 0);
	}

	/**
	 * Rewrites a list-valued child table. Every row of the parent is removed first, then each
	 * element is inserted with its one-based position as key, so keys always run 1 to n without
	 * gaps. Example: [a, b] becomes rows keyed 1 and 2.
	 */
	protected void saveChildList(String className, String parentId, List value, boolean modified)
		throws CacheException
	{
		SQLRow row = new SQLRow(className);

		myAdapter().childTableRowRemove(row.schema, row.table, parentId, 0);

		int idx = getKeyColumn(className);
		int i = 0;
		Iterator j = value.iterator();

		while (j.hasNext())
			saveValueAsChild(row, parentId, 4, idx, new Integer(++i), j.next(),
				modified);
	}

	public boolean isLightConnection()
	{
		return true;
	}

	/**
	 * Same remove-then-insert rewrite for map-valued child tables, using each map key as the
	 * element key, in the map's iteration order. Errors are rewrapped with the map's text.
	 */
	protected void saveChildArray(String className, String parentId, Map value, boolean modified)
		throws CacheException
	{
		SQLRow row = new SQLRow(className);

		myAdapter().childTableRowRemove(row.schema, row.table, parentId, 0);

		int idx = getKeyColumn(className);
		try
		{
			Iterator j = value.entrySet().iterator();
			while (j.hasNext())
			{
				Map.Entry et = (Map.Entry)j.next();
				saveValueAsChild(row, parentId, 12, idx, et.getKey(),
					et.getValue(), modified);
			}
		} catch (CacheException ce)
		{
			throw new CacheException(ce, "Error attempting to save array "+value);
		}
	}

	/**
	 * Finds whether element_key is the first or second value of a child row, memoised per class.
	 * The one-based set column minus 2 is stored, and the save helpers compare it with 0. Example:
	 * column 2 gives 0, so the key is written before the value. Column 3 gives 1, so the value
	 * comes first.
	 */
	protected int getKeyColumn(String className) throws CacheException
	{
		Integer idx = (Integer)mElementKeyMap.get(className);
		if (idx != null)
			return idx.intValue();

		JDBCAdapter.TableColumnInfo col = (JDBCAdapter.TableColumnInfo)getTableColumnNumbers(className, false)
			.get("element_key");
		if (col == null)
			throw new CacheException(new StringBuffer().append(
				"Failed to determine column number for element_key in table ").append(
				className).toString());

		idx = new Integer(col.columnForSet-2);
		mElementKeyMap.put(className, idx);
		return idx.intValue();
	}

	/**
	 * Dispatches on the value's type. Persistent is tested first, so an object that is both
	 * Persistent and RegisteredObject takes the reference path. Other registered objects are
	 * written column by column, and anything else is written as a plain value. List-filling
	 * SQLExceptions become SystemError.
	 */
	private void saveValueAsChild(SQLRow row, String parentId, int pidtype, int keyColumn, Object key,
		Object value, boolean modified) throws CacheException
	{
		try
		{
			if (value instanceof Persistent)
				savePersistentAsChild(row, parentId, pidtype, keyColumn, key, (Persistent)value,
					modified);
			else if (value instanceof RegisteredObject)
				saveSerialAsChild(row, parentId, pidtype, keyColumn, key, (RegisteredObject)value,
					modified);
			else
				saveDatatypeAsChild(row, parentId, pidtype, keyColumn, key, value);
		} catch (SQLException se)
		{
			throw new SystemError(se, "Failed to stuff values to SysList");
		}
	}

	/**
	 * Writes an embedded object as one child row over the class's set columns minus an offset of
	 * 2. Example: 6 set columns give 4 slots. Slots 0 and 1 hold the key and a placeholder in the
	 * order given by idx. Each other slot starts as UNCHANGED_OBJECT and is filled from the
	 * proxy's properties whose field exists on the child class. Slots still unchanged are sent as
	 * undefined.
	 */
	private void saveSerialAsChild(SQLRow row, String pid, int pidt, int idx, Object key,
		RegisteredObject ro, boolean recursion) throws CacheException, SQLException
	{
		// The child class is looked up through the two-argument getCacheClass, so it is cached in
		// mClassMap under the row's text.
		QuickCacheClass qcc = getCacheClass(ro.getCacheClass().getName(), row.toString());

		int offset = 2;
		int n = qcc.getNumberOfColumnsForSet()-offset;

		Vector props = new Vector(n);

		props.setSize(n);

		for (int i = 1; i < n; i++)
			props.set(i, QuickStatement.UNCHANGED_OBJECT);

		try
		{
			// With fewer than two slots, these set calls fail, and the failure is reported with
			// class, key, row, key type, key column and slot count.
			if (idx == 0)
			{
				props.set(0, key);
				props.set(1, QuickStatement.UNCHANGED_OBJECT);
			} else
			{
				props.set(0, QuickStatement.UNCHANGED_OBJECT);
				props.set(1, key);
			}
		} catch (Exception e)
		{
			throw new CacheException(
				new StringBuffer().append("Failed to save child object of class ").append(
					qcc.getName()).append(" with key ").append(key).append(" row ").append(
					row.toString()).append(" (key type: ").append(pidt).append(
					" key column: ").append(idx).append(" n = ").append(n).append(")")
					.toString());
		}

		Iterator i;
		Object oref = ro.getProxy();
		QuickCacheObject co = (QuickCacheObject)oref;

		if (co instanceof QuickEmbeddedObject)
			i = ((QuickEmbeddedObject)co).getAllProperties();
		else if (co instanceof QuickPersistentObject)
			i = ((QuickPersistentObject)co).getAllProperties();
		else
			throw new CacheException(new StringBuffer().append(
				"Unsupported type for serial object in child table ").append(row.schema)
				.append(".").append(row.table).append(": ").append(
					co.getClass().getName()).toString());

		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry)i.next();
			QuickCacheField qcf = (QuickCacheField)qcc.getField((String)e.getKey());

			if (qcf == null)
				continue;

			// Properties land at their own set column minus the same offset of 2, so they line up
			// with the slots counted above.
			int pi = qcf.getColumnIndexForSet()-offset;

			Object value = e.getValue();
			Object o = co.valueToSave(qcf, value, recursion);
			// A null from valueToSave leaves the slot as it was.
			if (o != null)
				props.set(pi, o);
		}

		Object l = SysListProxy.createSysList();
		SysListProxy
			.setInteger(l, n);
		for (int j = 0; j < n; j++)
		{
			if (props.get(j).equals(QuickStatement.UNCHANGED_OBJECT))
				SysListProxy.setUndefined(l);
			else
				SysListProxy.setObject(l, props.get(j));
		}
		saveChildRow(row, pid, pidt, l);
	}

	/**
	 * A referenced object without an id is saved first so that its id can be stored. The row holds
	 * exactly two values, the key and the id string, ordered by idx.
	 */
	private void savePersistentAsChild(SQLRow row, String pid, int pidt, int idx, Object key,
		Persistent prop, boolean recursion) throws CacheException, SQLException
	{
		Id id = prop.getId();

		if (id == null)
		{
			prop.save(recursion);
			id = prop.getId(); // no need to track for changed ids here since a
								// foreign table reference
		}

		Object vl = SysListProxy.createSysList();
		SysListProxy.setInteger(vl, 2);

		if (idx == 0)
		{
			SysListProxy.setObject(vl, key);
			SysListProxy.setString(vl, id.toString());
		} else
		{
			SysListProxy.setString(vl, id.toString());
			SysListProxy.setObject(vl, key);
		}

		saveChildRow(row, pid, pidt, vl);
	}

	/**
	 * Single insert point for child rows: createChild and all three save helpers end here.
	 */
	private Object saveChildRow(SQLRow row, Object pid, int pidt, Object list) throws CacheException
	{
		if (Logger.getDebugCache())
		{
			Logger.out.print("Updating child object of type "+row.getClassName());
			Logger.out.println("; parent id: "+pid);
			Logger.out.println("values: "+list.toString());
		}

		return myAdapter().childTableRowInsert(row.schema, row.table, pidt, pid, list, 0);
	}

	/**
	 * Uses the same two-value layout as references, with the value itself in place of an id
	 * string.
	 */
	private void saveDatatypeAsChild(SQLRow row, String pid, int pidt, int idx, Object key,
		Object prop) throws CacheException, SQLException
	{
		Object vl = SysListProxy.createSysList();
		SysListProxy.setInteger(vl, 2);

		if (idx == 0)
		{
			SysListProxy.setObject(vl, key);
			SysListProxy.setObject(vl, prop);
		} else
		{
			SysListProxy.setObject(vl, prop);
			SysListProxy.setObject(vl, key);
		}
		saveChildRow(row, pid, pidt, vl);
	}

	/**
	 * Turns a list of persistent objects into a server list of their id strings, saving first any
	 * object that has no id yet. The connection's Unicode flag and locale are passed to the
	 * wrapper.
	 */
	protected Object wrapRefList(List value) throws CacheException
	{
		ArrayList al = new ArrayList(value.size());
		Iterator i = value.iterator();
		while (i.hasNext())
		{
			Persistent prop = (Persistent)i.next();
			Id id = prop.getId();
			if (id == null)
			{
				prop.save();
				id = prop.getId(); // no need to track for changed ids here
									// since a foreign table reference
			}
			al.add(id.toString());
		}

		try
		{
			return SysListProxy.wrapListOfReferences(al, myConnection().isServerUnicode(),
				myConnection().getServerLocale());
		} catch (SQLException e)
		{
			throw new CacheException(e, "Failed to wrap list of references");
		}
	}

	/**
	 * Serializes each element and wraps the results as a list of datatypes.
	 */
	protected Object wrapSerialList(List value) throws CacheException
	{
		ArrayList al = new ArrayList(value.size());
		Iterator i = value.iterator();
		while (i.hasNext())
			al.add(((SerialObject)i.next()).serialize());
		try
		{
			return SysListProxy.wrapListOfDatatypes(al, myConnection().isServerUnicode(),
				myConnection().getServerLocale());
		} catch (SQLException e)
		{
			throw new CacheException(e, "Failed to wrap list of serial objects");
		}
	}

	protected Object wrapPrimList(List value) throws CacheException
	{
		try
		{
			return SysListProxy.wrapListOfDatatypes(value, myConnection().isServerUnicode(),
				myConnection().getServerLocale());
		} catch (SQLException se)
		{
			throw new CacheException(se, "Failed to wrap list of references");
		}
	}

	/**
	 * Map form of wrapRefList: keys are kept and each value is replaced by its id string. Objects
	 * are not saved here, so every value must already have an id.
	 */
	protected Object wrapRefArray(Map value) throws CacheException
	{
		HashMap ids = new HashMap(value.size());

		Iterator i = value.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry en = (Map.Entry)i.next();
			Persistent prop = (Persistent)en.getValue();
			ids.put(en.getKey(), prop.getId().toString()); // no need to track
															// for changed ids
															// here since a
															// foreign table
															// reference
		}

		try
		{
			return SysListProxy.wrapMapOfReferences(ids, myConnection().isServerUnicode(),
				myConnection().getServerLocale());
		} catch (SQLException se)
		{
			throw new CacheException(se, "Failed to wrap array of references");
		}
	}

	protected Object wrapPrimArray(Map value) throws CacheException
	{
		try
		{
			return SysListProxy.wrapMapOfDatatypes(value, myConnection().isServerUnicode(),
				myConnection().getServerLocale());
		} catch (SQLException se)
		{
			throw new CacheException(se, "Failed to wrap list of references");
		}
	}

	/**
	 * Keeps the keys and replaces each value with its serialized form before wrapping.
	 */
	protected Object wrapSerialArray(Map value) throws CacheException
	{
		Map ids = new HashMap(value.size());

		Iterator i = value.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry en = (Map.Entry)i.next();
			SerialObject prop = (SerialObject)en.getValue();
			ids.put(en.getKey(), prop.serialize());
		}

		try
		{
			return SysListProxy.wrapMapOfDatatypes(ids, myConnection().isServerUnicode(),
				myConnection().getServerLocale());
		} catch (SQLException e)
		{
			throw new CacheException(e, "Failed to wrap list of references");
		}
	}

	/**
	 * Stream and reader conversions in both directions are delegated to the adapter.
	 */
	protected Object wrapBinaryStream(InputStream stream) throws CacheException
	{
		return myAdapter().wrapBinaryStream(stream);
	}

	protected Object wrapCharacterStream(Reader rd) throws CacheException
	{
		return myAdapter().wrapCharacterStream(rd);
	}

	protected InputStream getJDBCBinaryStream(Object value) throws SQLException
	{
		return myAdapter().getBinaryStream(value);
	}

	protected Reader getJDBCCharacterStream(Object value) throws SQLException
	{
		return myAdapter().getReader(value);
	}

	public void deleteObject(Oid oid) throws CacheException
	{
		deleteObject(oid, -1);
	}
	public void deleteObject(Oid oid, int timeout) throws CacheException
	{
		deleteObject(new SQLRow(oid), timeout);
	}
	public void deleteObject(String name, Id oid) throws CacheException
	{
		deleteObject(name, oid, -1);
	}
	public void deleteObject(String name, Id oid, int timeout) throws CacheException
	{
		deleteObject(new SQLRow(oid.toString(), name), timeout);
	}

	/**
	 * Tells a cached object that it was deleted through objectDeleted, then removes the row
	 * through the adapter. The public overloads pass -1 as timeout.
	 */
	private void deleteObject(SQLRow row, int timeout) throws CacheException
	{
		QuickPersistentObject po = null;

		if (mCache != null)
			po = (QuickPersistentObject)mCache.get(row);

		if (po != null)
			po.objectDeleted();

		myAdapter().remove(row.schema, row.table, row.getId(), 0);
	}

	public CacheField createCacheField(String oclass, String fieldName, String objType,
		String tableName, int typ, int columnForGet, int columnForSet)
	{
		return new QuickCacheField(this, oclass, fieldName, objType, tableName, typ,
			columnForGet, columnForSet);
	}

	/**
	 * This and the next two methods belong to integer-handle bookkeeping and always throw
	 * SystemError in this implementation.
	 */
	public CacheObject getCacheObjectUnsafe(String name, int id) throws CacheException
	{
		throw new SystemError(
			"This method never should have been called "+" in this implementation of Database");
	}
	public boolean ensureInMap(int oid, String oclass) throws CacheException
	{
		throw new SystemError(
			"This method never should have been called "+" in this implementation of Database");
	}

	public void releaseFromMap(int oid) throws CacheException
	{
		throw new SystemError(
			"This method never should have been called "+" in this implementation of Database");
	}

	public int getCacheType() throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public Dataholder[] runClassMethod(String name, String method, int[] oref,
		Dataholder[] args, int version) throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public Dataholder runClassMethod(String name, String method, Dataholder[] args, int version)
		throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public void closeObject(int oid) throws CacheException
	{
	}

	/**
	 * Drops one object from the identity cache. An Oid or a ZRef is turned into the same SQLRow an
	 * open would have built, and any other type is rejected. Without a cache the method returns at
	 * once, before any type check.
	 */
	public void closeObject(Object oref) throws CacheException
	{
		if (mCache == null)
			return;

		SQLRow row;
		if (oref instanceof Oid)
			row = new SQLRow((Oid)oref);
		else if (oref instanceof QuickCacheObject.ZRef)
		{
			QuickCacheObject.ZRef iref = (QuickCacheObject.ZRef)oref;
			row = new SQLRow(iref.getIdString(), iref.getClassName());
		} else
			throw new CacheException(
				new StringBuffer().append("Unknown type of Internal Object reference: ")
					.append(oref.getClass().getName()).toString());

		mCache.remove(row);
	}

	public CacheInputStream getInputStream(int id) throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	public CacheReader getReader(int id) throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	public CacheOutputStream getOutputStream(int id) throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	public CacheWriter getWriter(int id) throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	/**
	 * These four accessors cast to the stream or reader wrapper and return one of its ends, so an
	 * object of another type fails with ClassCastException.
	 */
	public CacheInputStream getInputStream(CacheObject cs) throws CacheException
	{
		return ((QuickStreamObject)cs).getIn();
	}

	public CacheReader getReader(CacheObject rd) throws CacheException
	{
		return ((QuickReaderObject)rd).getIn();
	}

	public CacheOutputStream getOutputStream(CacheObject cs) throws CacheException
	{
		return ((QuickStreamObject)cs).getOut();
	}

	public CacheWriter getWriter(CacheObject cw) throws CacheException
	{
		return ((QuickReaderObject)cw).getOut();
	}

	public ResultSet getCacheResultSet(String query) throws CacheException
	{
		return myAdapter().getCacheResultSet(query);
	}

	public boolean existsObject(Oid oid) throws CacheException
	{
		return existsObject(new SQLRow(oid));
	}
	public boolean existsObject(String className, Id id) throws CacheException
	{
		return existsObject(new SQLRow(id.toString(), className));
	}

	/**
	 * Counts rows of schema.table matching "ID=<id>" through the adapter. A count of 1 means
	 * present, 0 means absent, and any other count raises SystemError. Example: SQLUser.Person[12]
	 * is checked with "ID=12". Adapter failures are rewrapped with table and id.
	 */
	private boolean existsObject(SQLRow row) throws CacheException
	{
		try
		{
			String tabName = new StringBuffer().append(row.schema).append('.').append(row.table)
				.toString();
			int res = myAdapter().countElements(tabName, new StringBuffer().append("ID=")
				.append(row.getId()).toString());
			if (res == 1)
				return true;

			if (res == 0)
				return false;

			throw new SystemError("Unknown error checking object existence");
		} catch (CacheServerException se)
		{
			throw new CacheException(se, new StringBuffer().append(
				"Failed to check for object existence: table: ").append(row.schema)
				.append('.').append(row.table).append("; id: ").append(row.getId())
				.toString());
		}
	}

	public Statement createStatement() throws CacheException
	{
		try
		{
			return myConnection().createStatement();
		} catch (SQLException ex)
		{
			throw new CacheServerException(ex, "Failed to create SQL statement.");
		}
	}

	public PreparedStatement prepareStatement(String sqlText) throws CacheException
	{
		try
		{
			return myConnection().prepareStatement(sqlText);
		} catch (SQLException ex)
		{
			throw new CacheServerException(ex, "Failed to prepare SQL statement: "+sqlText);
		}
	}

	public CallableStatement prepareCall(String sqlCallText) throws CacheException
	{
		myAdapter(); // to check that connection was not closed
		return QuickDBAdapter.prepareCall(myConnection(), sqlCallText);
	}

	/**
	 * Reads mAdapter directly instead of through myAdapter, so it still answers after close
	 * instead of throwing.
	 */
	public boolean isLowLevelConnectionClosed() throws CacheException
	{
		try
		{
			return mAdapter == null || mAdapter.getConnection() == null
				|| mAdapter.getConnection().isClosed();
		} catch (SQLException se)
		{
			throw new CacheException(se, "Failed to check whether connection is closed.");
		}
	}

	public Object getListBuffer(int oref, int field, int nbOfElements) throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	public Object getArrayBuffer(int oref, String key, int field, int nbOfElements)
		throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	public Object getObjectListBuffer(int oref, int field, int nbOfElements) throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	public Object getObjectArrayBuffer(int oref, String key, int field, int nbOfElements)
		throws CacheException
	{
		throw new CacheException("Not yet implemented feature.");
	}

	// methods below are for server distributed functionality, this is not
	// doable in Light
	public void registerSensitiveObject(CacheServerSensitive rt) throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public void registerSensitiveObject(CacheServerSensitive rt, Set cobts) throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public void registerSensitiveObject(CacheServerSensitive rt, ObjectHandle obj)
		throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public void registerSensitiveObject(CacheServerSensitive rt, int oref) throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public boolean unRegisterSensitiveObject(CacheServerSensitive rt) throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public void processObjectBuffer(Object o, Object wire, CacheServerSensitive rt)
		throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	public void decreaseServerReferenceCount(int oref, int delta) throws CacheException
	{
		throw new CacheException("Not supported feature. Use full Database implementation.");
	}

	/**
	 * Forcing the count to 0 means close runs from 0 however many holders remain. Errors are
	 * passed to ConnectionUtils rather than thrown to the event source.
	 */
	public void onConnectionClosed()
	{
		if (Logger.debugOn())
			Logger.out.println(mProcess+": "+toString()+": Connection closed event received.");
		try
		{
			mRefCount = 0;
			close();
		} catch (Exception e)
		{
			ConnectionUtils.processErrorOnConnectionClose(e, this, mProcess);
		}
	}

	/**
	 * Lowers the count and asks ConnectionUtils whether this close is final. If not, it returns a
	 * TreeMap copy of the cache (ordered by SQLRow.compareTo), or null, and leaves everything
	 * open. A final close clears the cache, unregisters from the connection, marks the database
	 * closed and hands the ownership flag to the adapter's close. The registry entry is removed
	 * only if it still points to this instance, so a newer database on the same connection stays
	 * registered. The cache map returned is then empty.
	 */
	public Map close() throws CacheException
	{
		mRefCount--;
		if (!ConnectionUtils.processCloseDatabase(this, mRefCount, mProcess))
			return mCache == null ? null : new TreeMap(mCache);

		// The already-closed check comes after the decrement and the ConnectionUtils call, so a
		// repeated close still lowers the count first.
		if(!isConnectionOpen)
			throw new CacheException("Attempt to close already closed Database " + toString());

		closeAllObjects();
		mAdapter.getConnection()
			.registerDatabase()
			.unregister(this);

		isConnectionOpen = false;
		mAdapter.close(amIConnectionOwner);
		if (databases.get(mAdapter.getConnection()) == this)
			databases.remove(mAdapter.getConnection());

		return mCache;
	}

	public synchronized void closeAllObjects()
	{
		if (mCache != null)
			mCache.clear();
	}

	public void setProfileOn(int value)
	{
		myAdapter().setProfileOn(value);
	}

	public void setProfileOff(int value)
	{
		myAdapter().setProfileOff(value);
	}

	public int getNumberOfOpenObjects()
	{
		if (mCache != null)
			return mCache.size();
		else
			return 0;
	}

	public long getServerTime()
	{
		return myAdapter().getServerTime();
	}

	public int getNumberOfServerCalls()
	{
		return myAdapter().getNumberServerCalls();
	}

	public long getServerTime(int type)
	{
		return myAdapter().getServerTime(type);
	}

	public int getNumberOfServerCalls(int type)
	{
		return myAdapter().getNumberServerCalls(type);
	}

	public void printStatistics(PrintStream to)
	{
		System.out.println("Not yet implemented feature.");
	}

	public void printStatistics()
	{
		printStatistics(System.out);
	}

	/**
	 * Returns a clone, so callers cannot change the stored info. Returns null if cloning is
	 * refused.
	 */
	public ObjectServerInfo getServerInfo() throws CacheException
	{
		try
		{
			return (ObjectServerInfo)mInfo.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return null;
	}

	/**
	 * Never throws on an error status: it returns 0 for errors and the code otherwise. The
	 * Dataholder overload below throws instead.
	 */
	public int parseStatus(StatusCode sc) throws CacheException
	{
		if (!sc.isError())
			return sc.getCode();
		else
			return 0;
	}

	public int parseStatus(Dataholder sc) throws CacheException
	{
		StatusCode status = sc.getStatusCode();
		if (status.isError())
			throw new CacheException(new StringBuffer().append("Code: ").append(
				status.getCode()).append("; Text: ").append(status.getText()).toString(),
				status.getCode());

		return status.getCode();
	}

	public DatabaseUtilities utilities()
	{
		return new DatabaseUtilities(this);
	}

	/**
	 * Transactions are delimited by autocommit: start turns it off, and commit or rollback end the
	 * transaction and restore the autocommit state set at construction.
	 */
	public void transactionStart() throws CacheException
	{
		try
		{
			myConnection().setAutoCommit(false);
		} catch (SQLException e)
		{
			throw new SystemError(e, "Failed to set autocommit to false.");
		}
	}

	public void transactionCommit() throws CacheException
	{
		try
		{
			myConnection().commit();
			myConnection().setAutoCommit(true);
		} catch (SQLException e)
		{
			throw new CacheException(e, "Failed to commit transaction.");
		}
	}

	public void transactionRollback() throws CacheException
	{
		try
		{
			myConnection().rollback();
			myConnection().setAutoCommit(true);
		} catch (SQLException e)
		{
			throw new CacheException(e, "Failed to commit transaction.");
		}
	}

	public JDBCAdapter.TableInfo getTableColumnNumbers(String tableName, boolean insert)
		throws CacheServerException
	{
		return myAdapter().getTableColumnNumbers(tableName, insert);
	}

	public JDBCAdapter.TableInfo getSerialState(String className) throws CacheServerException
	{
		return myAdapter().getSerialStateInfo(className);
	}

	public JDBCAdapter.TableInfo getEmptyTableInfo()
	{
		return JDBCAdapter.TableInfo.getEmpty();
	}

	public String getInverseRelated(String qkey, String key) throws CacheServerException
	{
		return myAdapter().getInverseRelated(qkey, key);
	}

	protected boolean isSysOrefSupported()
	{
		return true;
	}

	protected void removeFromCache(int oref)
	{
	}

	/**
	 * Creates and caches a QuickCacheClass on first request. Later calls with the same name return
	 * that instance until removeClass or removeClassFromMap drops it.
	 */
	public CacheClass getCacheClass(String name) throws CacheException
	{
		QuickCacheClass qcc = (QuickCacheClass)getCacheClassIfLoaded(name);
		if (qcc == null)
		{
			qcc = new QuickCacheClass(this, name);
			mClassMap.put(name, qcc);
		}
		return qcc;
	}

	public CacheClass getCacheClassIfLoaded(String cname) throws CacheException
	{
		QuickCacheClass qcc = (QuickCacheClass)mClassMap.get(cname);
		return qcc;
	}

	/**
	 * Derives the class name from the table name and caches under that name, so a later
	 * getCacheClass with the derived name finds this same instance.
	 */
	public QuickCacheClass getCacheClassForTable(String table) throws CacheException
	{
		String name = QuickCacheClass.tableName2className(table);
		QuickCacheClass qcc = (QuickCacheClass)mClassMap.get(name);
		if (qcc == null)
		{
			qcc = new QuickCacheClass(this, name, table, false);
			mClassMap.put(name, qcc);
		}
		return qcc;
	}

	/**
	 * Caches under the second argument only. The first argument is used just when the class is
	 * built.
	 */
	public QuickCacheClass getCacheClass(String table, String name) throws CacheException
	{
		QuickCacheClass qcc = (QuickCacheClass)mClassMap.get(name);
		if (qcc == null)
		{
			qcc = new QuickCacheClass(this, table, name);
			mClassMap.put(name, qcc);
		}
		return qcc;
	}

	protected byte[] getClassMethods(String className) throws CacheException
	{
		return myAdapter().getClassMethods(className);
	}

	protected byte[] getQueryProcInfo(String className, String query) throws CacheException
	{
		return myAdapter().getQueryProcInfo(className, query);
	}

	protected String getJavaPackage(String className) throws CacheException
	{
		return myAdapter().getJavaPackage(className);
	}

	protected String getClassType(String className) throws CacheException
	{
		return myAdapter().getClassType(className);
	}

	protected void removeClassFromMap(String classname)
	{
		mClassMap.remove(classname);
	}

	/**
	 * Records only the module-to-class-name pair read by getCacheClassName. The class itself is
	 * not added to mClassMap, and nothing is recorded for a null module.
	 */
	public void addClass(CacheClass cls, String module) throws CacheException
	{
		if (module != null)
			mReverseClassMap.put(module, cls.getName());
	}

	public void removeClass(CacheClass cls)
	{
		mClassMap.remove(cls.getName());
	}

	public String getCacheClassName(String classPath) throws CacheException
	{
		return (String)mReverseClassMap.get(classPath);
	}

	/**
	 * Falls back to the loader of this class until setClassLoader supplies one. Passing null
	 * restores the fallback.
	 */
	public ClassLoader getClassLoader()
	{
		if (mClassLoader != null)
			return mClassLoader;
		else
			return this.getClass().getClassLoader();
	}

	public void setClassLoader(ClassLoader loader)
	{
		mClassLoader = loader;
	}

	public long getProcessNumber()
	{
		return mProcess;
	}

	public int getReflectionVersion() throws CacheServerException
	{
		return myAdapter().getReflectionVersion();
	}

	protected final Object createSysList()
	{
		Object l = SysListProxy.createSysList();
		SysListProxy.setServerLocale(l, myConnection().isServerUnicode(), myConnection().getServerLocale());
		return l;
	}

	/**
	 * Two databases are equal when their adapters are equal. A closed database on either side
	 * makes myAdapter throw.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		if (!(o instanceof QuickDatabase))
			return false;

		QuickDatabase qd = (QuickDatabase)o;

		return myAdapter().equals(qd.myAdapter());
	}

	public String getConnectionString()
	{
		return mURL;
	}

	public void setConsoleOutput(PrintStream stream)
	{
	}

	public boolean addListener(EventListener listener)
	{
		return false;
	}

	public boolean removeListener(EventListener listener)
	{
		return false;
	}

	protected JDBCAdapter getAdapter()
	{
		return myAdapter();
	}

	private final CacheConnection myConnection()
	{
		return myAdapter().getConnection();
	}

	/**
	 * Central open-state guard. Every adapter or connection use passes through here, except close
	 * and isLowLevelConnectionClosed, which read mAdapter directly.
	 */
	private final QuickDBAdapter myAdapter()
	{
	  if(isConnectionOpen)
		  return mAdapter;
	  
	  throw new RuntimeException("Database connection is not open.");
	}

	// bulk operations need server object version 5.1 or later, or a 5.0 build after 1909
	private boolean serverSupportsBulk()
	{
		// Example: version 6.0 passes whatever its build number, 5.0 build 1910 passes, and 5.0
		// build 1909 and all 4.x versions fail.
		if (mInfo.getMajorObjectVersion() < 5)
			return false;
		if (mInfo.getMajorObjectVersion() > 5)
			return true;
		if (mInfo.getMinorObjectVersion() >= 1)
			return true;
		if (mInfo.getMajorObjectBuildNumber() > 1909)
			return true;
		return false;
	}

	/**
	 * Key for a table, or for one row of it. The class name is split at its last dot into schema
	 * and table. The id is kept as a string and, when it parses, as an int used in comparisons. As
	 * the identity cache key, its equals and hashCode decide what counts as a cache hit.
	 */
	private static class SQLRow implements Comparable
	{
		private String mClassName, id;
		private int iId = 0;
		public String schema, table;

		public SQLRow(Oid oid) throws CacheException
		{
			this(oid.getClassName());
			setupId(oid.getId().toString());
		}

		/**
		 * The bytes are read as a server list: the first element is the id, and a non-empty second
		 * element overrides the given class name. A read failure is ignored. The id stays unset if
		 * the first read failed, and the given name is kept if the second failed.
		 */
		public SQLRow(byte[] wid, String classname) throws CacheException
		{
			try
			{
				Object list = SysListProxy.createSysList(wid, false);
				setupId(SysListProxy.getString(list, 0));
				String clname = SysListProxy.getString(list, 1);
				if (clname != null && clname.length() != 0)
					classname = clname;
			} catch (SQLException se)
			{
			}

			setupTable(classname);
		}

		public SQLRow(String cl) throws CacheException
		{
			setupTable(cl);
		}

		public SQLRow(String oid, String cl) throws CacheException
		{
			setupTable(cl);
			setupId(oid);
		}

		public String getId()
		{
			return id;
		}

		public String getClassName()
		{
			if (mClassName == null)
				return new StringBuffer().append(schema).append(".").append(table)
					.toString();
			return mClassName;
		}

		/**
		 * Null or non-numeric ids get iId -1, which equals and hashCode treat as having no numeric
		 * form. Example: "42" gives 42 and "abc" gives -1.
		 */
		private final void setupId(String i)
		{
			id = i;
			try
			{
				iId = Integer.parseInt(id);
			} catch (Exception e)
			{
				iId = -1;
			}
		}

		/**
		 * Example: "User.Person" becomes schema SQLUser and table Person, "a.b.Cls" becomes schema
		 * a_b and table Cls, and "Cls" without a dot gets an empty schema.
		 */
		private final void setupTable(String cl)
		{
			mClassName = cl;

			int pos = cl.lastIndexOf('.');
			if (pos < 0)
			{
				table = cl;
				schema = "";
			} else
			{
				table = cl.substring(pos+1);
				schema = cl.substring(0, pos);
				if (schema.equals("User"))
					schema = "SQLUser";
				else
					schema = schema.replace('.', '_');
			}
		}

		public String toString()
		{
			String res = new StringBuffer().append(schema).append(".").append(table)
				.toString();
			if (id != null)
				res = new StringBuffer().append(res).append("[").append(id.toString())
					.append("]").toString();
			return res;
		}

		/**
		 * Compares ids first, as ints when this id parsed and then as strings, then compares table
		 * and schema. The stored class name itself is not compared, so two names mapping to the
		 * same schema and table give equal keys.
		 */
		public boolean equals(Object o)
		{
			if (!(o instanceof SQLRow))
				return false;

			SQLRow sr = (SQLRow)o;

			if (id == null && sr.id != null)
				return false;
			if (iId >= 0 && iId != sr.iId)
				return false;
			if ((id != null && !id.equals(sr.id)))
				return false;

			if (table == null && sr.table != null)
				return false;
			if (table != null && !table.equals(sr.table))
				return false;

			if (schema == null && sr.schema != null)
				return false;
			if (schema != null && !schema.equals(sr.schema))
				return false;

			return true;
		}

		public int hashCode()
		{
			int res = new StringBuffer().append((table==null ? table : ""))
				.append((schema==null ? schema : "")).toString().hashCode();
			// An id that parses to a positive int adds that int. Any other non-null id adds its
			// string hash.
			if (iId > 0)
				res += iId;
			else if (id != null)
				res += id.hashCode();
			return res;
		}

		/**
		 * Orders by class name text, then by id. A row without an id sorts after one that has an
		 * id, and two rows without ids compare equal. Non-SQLRow arguments are compared by string
		 * form.
		 */
		public int compareTo(Object o)
		{
			if (o instanceof SQLRow)
			{
				SQLRow s = (SQLRow)o;

				int res = getClassName().compareTo(s.getClassName());
				if (res != 0)
					return res;

				if (id == null)
				{
					if (s.id == null)
						return 0;
					else
						return 1;
				}

				return id.compareTo(s.id);
			}

			return toString().compareTo(o.toString());
		}
	}

}
