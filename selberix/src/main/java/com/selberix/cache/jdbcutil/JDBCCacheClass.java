package com.selberix.cache.jdbcutil;

import com.selberix.cache.AbstractCacheClass;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerException;
import com.selberix.objects.InvalidClassException;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheQueryInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Base for class metadata read through a JDBCAdapter; properties, queries and superclasses are
 * each fetched on first request and then kept for the life of the object.
 */
public abstract class JDBCCacheClass extends AbstractCacheClass {

	/*
	 * Map of cached query info objects, organized by query name
	 */
	private Map mQueryMap = null;
	
	/*
	 * Adapter used to communicate with Cache server via JDBC
	 */
	private JDBCAdapter mAdapter;
	
	/* 
	 * Corresponding Database object
	 */
	private SysDatabase mDB;
	
	/*
	 * Array of class properties
	 */
	protected byte[] mProperties = null;
	
	
	/*
	 * Array of superclasses as a CacheClass objects
	 */
	protected CacheClass[] mSuperClasses;
	
	/**
	 * Array of class queries - CacheQueryInfo objects
	 */
	private CacheQueryInfo[] mQueries;
	
		
	public JDBCCacheClass (String name, JDBCAdapter adapter, SysDatabase db)
	{
		super(name);
		mAdapter = adapter;
		mDB = db;
	}
	
	
	public CacheField[] getFields() throws CacheException {
	    Vector vFields = getFieldsAsVector();
	    return ((CacheField[])vFields.toArray(new CacheField[vFields.size()]));
	}// end method getFields


	/**
	 * checkProperties runs first so mProperties is non-null here; an unknown class throws
	 * InvalidClassException instead of yielding an empty list.
	 */
	protected Vector getFieldsAsVector() throws CacheException {
		checkProperties();
	    Vector vFields = new Vector();
	    Iterator iter = new FieldIterator(getDatabase(), mProperties);
	    while (iter.hasNext()) {
	        vFields.add(iter.next());
	    }
	    return vFields;
	}// end method getFieldsAsVector

	
	/**
	 * Once built, mQueries is returned as is; queries added to the map later through getQuery do
	 * not appear in it.
	 */
	public CacheQueryInfo[] getQueries() throws CacheException {
		if(mQueries != null) {
			return mQueries;
		}
		byte[] nameData = mAdapter.getClassQueries(mTypeName);
		if(nameData == null) {
			throw new CacheServerException("Failed to get queries for class " + getName());
		}
		
		if(mQueryMap == null) {
			mQueryMap = new HashMap();
		}
		
		Object sysList;

		try {
			// The reply starts with a status item, checked before any entries are read, followed
			// by name, implementation and count triples.
			sysList = SysListProxy.createSysList(nameData);
			Object oStatusList = SysListProxy.getWrappedItem(sysList);
			Dataholder status = new Dataholder(4096, oStatusList);
		    getDatabase().parseStatus(status);

			while(!SysListProxy.atEnd(sysList)) {
				String qName = SysListProxy.getString(sysList);
				String qImpl = SysListProxy.getString(sysList);
				int qCount = SysListProxy.getInteger(sysList);
				JDBCCacheQueryInfo qinfo = new JDBCCacheQueryInfo(getDatabase(), this, qName, qImpl, qCount);
				// Entries are keyed by name, so a repeated name keeps only the last triple, and
				// any entry made earlier by getQuery is replaced.
				mQueryMap.put(qName, qinfo);
			}
						
		}
		catch(SQLException e) {
		    throw new CacheException(e, "Failed to get queries for class " + getName());
		}
		
		// Array order follows HashMap iteration, not the order the server sent.
		mQueries = new CacheQueryInfo[mQueryMap.size()];
		int ind = 0;
	    for (Iterator it = mQueryMap.values().iterator(); it.hasNext();) {
	     	CacheQueryInfo cacheQueryInfo = (CacheQueryInfo) it.next();
	      	mQueries[ind++] = cacheQueryInfo;
	    }
		return mQueries;
	}

	/**
	 * Parses out suerclass information from Cache classes. 
	 * @param   data - array of bytes containing raw data.
	 * @param   className - the name of the class whose superclass information this
	 * 			method is parsing.
	 * @param   db - the connection to the database
	 * @return  an array of the CacheClass superclasses for this classes.
	 */
	protected static CacheClass[] parseSuperClassses(byte[] data, String className, SysDatabase db) 
	throws CacheException {
		// No ancestor data means no superclasses, not an error.
		if(data == null) {
			// there can be no superclasses
			return new CacheClass[0];
		}
		Object sysList = SysListProxy.createSysList(data);
		Vector scList = new Vector();
		boolean firstIsEmpty = false;
		int count = 0;
		
		while(!SysListProxy.atEnd(sysList)) {
			String scName = null;
			try {
				scName = SysListProxy.getString(sysList);
			}
			catch (SQLException e) {
				throw new CacheException(e, "Can not determine a superclass for Cache " +
					"class " + className);
			}
			if(scName == null || scName.equals("")) {
				firstIsEmpty = true;
			}		
			CacheClass scObj = db.getCacheClass(scName);
			if(scObj == null) {
				throw new InvalidClassException("Can not determine a superclass with "+
					" name \"" + scName + "\" for Cache class " + className);
			}
			scList.add(scObj);
			count++;	
		}
		// A list made of a single empty name is rejected; an unknown name anywhere in the list
		// throws InvalidClassException.
		if(firstIsEmpty && scList.size() == 1) {
			throw new InvalidClassException("Empty superclass for Cache class " + className);
		}
		
		// Return the superclass list as an array
		return (CacheClass[])scList.toArray(new CacheClass[scList.size()]);
	}// end method parseSuperClasses
	
	
	
	/**
	 * This method uses to get a CacheQueryInfo object for a query
	 * which name is passed in the parameter
	 * @param query - Query name
	 * @return CacheQueryInfo object with requested query
	 */
	public CacheQueryInfo getQuery(String query) throws CacheException {
		// Unknown names are not checked against the server here; a new entry is created and later
		// calls return the same instance.
		if(mQueryMap == null) {
			mQueryMap = new HashMap();
		}
		CacheQueryInfo qinfo = null;
		Object o = mQueryMap.get(query);
		if(o == null) {
			qinfo = new JDBCCacheQueryInfo(getDatabase(), mAdapter, this, query);
			mQueryMap.put(query, qinfo);	
		}
		else {
			qinfo = (CacheQueryInfo)o;
		}
	    return qinfo;	
	}// end method getQuery
	
	
	/**
	 * Transparently populates mProperties class member for a given class
	 */
	protected void checkProperties() throws CacheException {
		// Fetched once per object; a null reply means the class does not exist on the server.
		if(mProperties == null) {
			mProperties = mAdapter.getClassProperties(mTypeName);	
			if(mProperties == null) {
				throw new InvalidClassException(getName(), "Class " + getName() + " not found in Cache");
			}	
		}
	}// end method checkProperties

	public CacheClass[] getCacheSuperclasses() throws CacheException {
		// Cached after the first call, so later changes to the class's ancestors are not seen.
		if(mSuperClasses == null) {
			mSuperClasses = parseSuperClassses(
					mAdapter.getClassAncestors(mTypeName), 
					getName(),
					mDB);
		}
		return mSuperClasses;		
	}// end method getCacheSuperClasses
	
	public SysDatabase getDatabase() {
		return mDB;
	}
	
	protected void setAdapter(JDBCAdapter adapter) {
		mAdapter = adapter;
	}


	protected String getJavaPackage() throws CacheException {
	    String rawPackage = mAdapter.getJavaPackage(mTypeName);
	    
	     /** 
	      * We have to check for errors. Simple check - is the first character non digit. 
	      * If this is a digit and the rawPackage contains a ErrorCode:ErrorMessage pair, 
	      * the exception for rawPackage error will be thrown. Else - Exception for bad rawPackage
	      *  *
	      **/
		if(Character.isJavaIdentifierStart(rawPackage.charAt(0))) {
			return rawPackage;
		}
		else if(Character.isDigit(rawPackage.charAt(0))) {
			// This is an error condition!
			int ind = rawPackage.indexOf(':');
			// An error reply looks like "5001:text"; requiring ind > 0 means at least one
			// character before the colon, and a non-numeric code falls through to the generic
			// exception below.
			if(ind > 0) {
				try {
					int errCode = Integer.parseInt(rawPackage.substring(0, ind));
					String errText = rawPackage.substring(ind + 1);
					throw new InvalidClassException(null,
					    getName(),
					    errText,
					    errCode,
					    null);
				} catch (NumberFormatException e) {
					// The exception will be thrown bellow
				}
				// else will be thrown bellow
			}
		}			
		throw new CacheException("Bad package returned for class " + getName() + ": "
				+ rawPackage);
	}// end method getJavaPackage
	
}
