/*
 * Represents one stored object in read-only mode. Its property values come from a ZObjValReader
 * addressed by two indexes. Referenced objects are resolved through ReadOnlyDatabase and written
 * back into the reader, so later reads of the same slot reuse them. setProperty, save, delete and
 * getSerialState throw CacheException. Closing, reference counting and user data do nothing, and
 * instance methods return null. Class metadata is looked up by name in the database on each
 * request.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.cache.jdbcutil.JDBCCacheClass;
import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

public class ReadOnlyCacheObject implements CacheObject {

	//
	// CacheObject implementation
	//

	public final Object getZRef() { return new Integer(mOref); }

	public final int getOref() { return mOref; }

	public ReadOnlyCacheObject(ReadOnlyDatabase pDB, String pClassName, int pOref,
			ZObjValReader pZobjval)
	{
		super();
		mDB = pDB;
		mClassName = pClassName;
		mOref = pOref;
		mZobjVal = pZobjval;
	}

	public Dataholder getProperty(int pFirstIdx, int pSecondIdx,
			int pIdxObjsStreams, String pFieldName) throws CacheException
	{
		// The value 1 is what ReadOnlyCacheField.get passes for non-literal properties.
		boolean needAssocObj = pIdxObjsStreams == 1;
		Dataholder retval = mZobjVal.getProperty(pFirstIdx, pSecondIdx);
		// A missing property becomes a holder wrapping null, so callers can always call methods on
		// the result.
		if(retval == null) {
			retval = Dataholder.create(null);
		}
		// Holders already of type 1026 are returned unchanged; any other holder is resolved
		// through the database, and the resolved holder replaces the stored one.
		if(needAssocObj && retval.getType() != 1026)
		{
			retval = getCacheObject(retval);
			// cache the resolved object
			setCachedObject(pFirstIdx, pSecondIdx, retval);
		}
		return retval;
	}

	public SysDatabase getDatabase() { return mDB; }

	private Dataholder getCacheObject(Dataholder pHldr) throws CacheException
	{
		Dataholder retval = ((ReadOnlyDatabase)getDatabase()).getCacheObject(pHldr);
		return retval;
	}

	private Object myKey() {	// To create a key value for this object
		return mDB.constructKey(mClassName, mOref);
	}

	private void setCachedObject(int pFirstIdx, int pSecondIdx, Dataholder pHldr)
	throws CacheException
	{
		mZobjVal.setCachedObject(pFirstIdx, pSecondIdx, pHldr);
	}

	public Oid getOid() throws CacheException
	{
		Oid retval = null;
		// The reader may be null, as in ReadOnlyCollectionObject; in that case there is no oid and
		// null is returned.
		if(mZobjVal != null)
			retval = mZobjVal.getOid();
		return retval;
	}

	public void setProperty(int pFirstIdx, int pSecondIdx, int pThirdIdx,
			int pFourthIdx, String pFieldName, Dataholder pValue) throws CacheException
	{
		throw new CacheException("Set is not supported in Read-Only mode");
	}

	public int save(boolean pDeep) throws CacheException
	{
		throw new CacheException("Save is not supported in Read-Only mode");
	}

	/**
	 * The message needs the class name, so building it looks the class up through getCacheClass.
	 */
	public Object getSerialState(Object pContext) throws CacheException
	{
		throw new CacheException("Object of class " + getCacheClass().getName()
				+ " is not serializable.");
	}

	public void delete() throws CacheException
	{
		throw new CacheException("Delete is not supported in Read-Only mode");
	}

	public boolean isClosed() { return false; }

	//
	// End of CacheObject implementation
	//

	public CacheObject getMe() { return this; }

	public void setCacheClass(CacheClass pClazz) throws CacheException {}

	public String getTypeName() { return mClassName; }

	public Object newJavaInstance() throws CacheException {
		return newJavaInstance(false);
	}

	/**
	 * The cast requires the database to return a JDBCCacheClass for mClassName, which
	 * ReadOnlyCacheClass satisfies.
	 */
	public Object newJavaInstance(boolean withproperties) throws CacheException {
		return ((JDBCCacheClass)getCacheClass()).newInstance(this, withproperties);
	}

	public CacheClass getCacheClass() throws CacheException {
		return mDB.getCacheClass(mClassName);
	}

	public Id getId() throws CacheException
	{
		return getOid().getId();
	}

	/**
	 * There is nothing to release or count in this mode, so these lifecycle hooks are empty.
	 */
	public void forceClose() throws CacheException {}

	public void increaseReferenceCount() throws CacheException {}

	public void decreaseReferenceCount() throws CacheException {}

	public Dataholder runInstanceMethod(String pName, Dataholder[] pArgs,
			int pNumReturnVals) throws CacheException
	{
		// No method is executed; both overloads return null.
		return null;
	}

	public Dataholder[] runInstanceMethod(String pName, int[] pArgsNames,
			Dataholder[] pArgs, int pNumReturnVals) throws CacheException
	{
		return null;
	}

	public void setUserData(Object pData) {}

	public Object getUserData() { return null; }

	public void increaseCount() throws CacheException {}

	public void decreaseCount() throws CacheException {}

	private String mClassName;
	private int mOref;
	private ZObjValReader mZobjVal;
	private ReadOnlyDatabase mDB;

	public String toString()
	{
		return "" + mOref + "@" + mClassName;
	}
}
