/*
 * Buffers elements of a server-side array of objects, keyed by string index, and turns buffered
 * orefs into Java object handles. getArrayBuffer first releases what the previous block held, then
 * fetches a new block. It records each oref's class name and sorts the orefs into those newly
 * counted on the server (unused) and those already in the database map (locked). getFromDataholder
 * builds a handle from an oref and its recorded class, and dbGetAt reads one element through the
 * server's GetAt when needed. clearUnusedOrefs runs before each fetch and on invalidate, destroy
 * and close.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheNullValueException;
import com.selberix.objects.InvalidClassException;
import com.selberix.objects.Logger;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class ObjectArrayBuffer extends ArrayBuffer {

	/**
	 * Maps each oref of the current block to its class name; processArrayBuffer fills it and
	 * getFromDataholder reads it.
	 */
	private Map mClassBuffer = null;
	/**
	 * Orefs whose server reference count was raised for this block and not yet consumed by
	 * getFromDataholder; each is decremented once on clear.
	 */
	private Set mUnusedOrefs = null;
	/**
	 * Orefs found already present in the database map; each is released from that map on clear.
	 */
	private Set mLockedOrefs = null;

	ObjectArrayBuffer(SysArrayOfObjects array, int capacity)
			throws CacheException {
		super(array, capacity);
		mUnusedOrefs = new HashSet();
		mLockedOrefs = new HashSet();
		mClassBuffer = new TreeMap();
	}

	ObjectArrayBuffer(SysArrayOfObjects array) throws CacheException {
		super(array);
		mUnusedOrefs = new HashSet();
		mLockedOrefs = new HashSet();
		mClassBuffer = new TreeMap();
	}

	/**
	 * Reads one element straight from the server. An integer result is treated as an oref of the
	 * generic registered class, and a null integer means no element.
	 */
	protected Object dbGetAt(String index) throws CacheException {
		Dataholder[] params = { new Dataholder(index) };
		Dataholder result = mArray.runInstanceMethod("GetAt", params, 1);
		CacheObject r = null;
		if (result.getType() == 1026) // result holds a cache object
			r = result.getCacheObject();
		else {
			Integer oref = result.getInteger();
			if (oref != null) {
				int iOref = oref.intValue();
				String className = RegisteredObject.getCacheClassName();
				r = mArray.getDatabase()
						.getCacheObjectUnsafe(className, iOref);
			} else
				return null;
		}
		if (r != null)
			return r.newJavaInstance(true);

		return null;
	}

	protected Object getArrayBuffer(String index, int capacity)
			throws CacheException {
		// Runs before the new fetch so the previous block's counts and map entries are returned
		// and its class names dropped.
		clearUnusedOrefs();
		SysDatabase sdb = mArray.getDatabase();
		Object buff = sdb.getObjectArrayBuffer(mArray.getOref(), index,
				mBufferSize, capacity);
		Object ret = null;
		Object bufferList = null;
		try {
			bufferList = SysListProxy.createSysList();
			ret = processArrayBuffer(sdb, buff, bufferList);
		} catch (SQLException e) {
			throw new SystemError(e,
					"Failed to process received array object buffer");
		}
		// Gives the list of newly counted orefs back to the database together with the raw buffer.
		sdb.processObjectBuffer(bufferList, buff, this);
		return ret;
	}
	
	
	/**
	 * The buffer's first sublist holds two further sublists read in step: orefs, and class names.
	 * The oref list starts with one leading integer and then alternates an array key and an oref.
	 * Returns the outer sublist, or null when it is empty.
	 */
	private Object processArrayBuffer(SysDatabase db, Object buff,	Object bufferList) throws CacheException, SQLException {
		Object orefClassBuffer = SysListProxy.getSysList(buff);
		if (SysListProxy.atEnd(orefClassBuffer))
			return null;

		Object it = SysListProxy.getSysList(orefClassBuffer); // iterator for oref
		Object classIt = SysListProxy.getSysList(orefClassBuffer);

		// iterate through orefs and classnames buffers simultaneously
		SysListProxy.getInteger(it); // skip the leading value
		while (!SysListProxy.atEnd(it)) {
			SysListProxy.getString(it); // skip the array key
			int oref = SysListProxy.getInteger(it);
			String className = SysListProxy.getString(classIt);
			// The class name has already been read here, so skipping a zero oref keeps both
			// iterators aligned.
			if (oref == 0) // this is like NULL object. Was processed in Oref
							// Buffer table
				continue;

			if (className == null)
				throw new InvalidClassException("Class can not be null");
			// need some tuning here to avoid problem - buffer could contain
			// oref of existing object, but we need
			// to increase JDBC counter anyway, so avoiding buffer will lead to
			// releasing object object at the end of method
			Integer orefInt = new Integer(oref);
			// The locked-set check short-circuits, so ensureInMap is called at most once per oref
			// while this buffer keeps it locked.
			boolean present = mLockedOrefs.contains(orefInt)
					|| db.ensureInMap(oref, className);
			if (!present) {
				if (mUnusedOrefs.add(orefInt)) // increased JDBC access counter
												// only once
					SysListProxy.setInteger(bufferList, oref);
				if (Logger.getDebugReferenceCountLevel() > 0)
					Logger.out.println("Buffer: Added oref = " + oref);
			} else {
				mLockedOrefs.add(orefInt);
				if (Logger.getDebugReferenceCountLevel() > 0)
					Logger.out.println("Buffer: Skipped oref = " + oref);
			}
			mClassBuffer.put(new Integer(oref), className);
		}
		return orefClassBuffer;
	}
	
	public void onDatabaseDestroy() throws CacheException {
		clearUnusedOrefs();
		super.onDatabaseDestroy();
	}

	public void invalidateCache() throws CacheException {
		clearUnusedOrefs();
		super.invalidateCache();
	}

	/**
	 * Returns one server reference per unused oref and one map entry per locked oref, then empties
	 * both sets and the class map. With both sets empty it only logs, at debug level above 1, and
	 * leaves the class map untouched.
	 */
	private void clearUnusedOrefs() throws CacheException {
		if (mUnusedOrefs.isEmpty() && mLockedOrefs.isEmpty()) {
			if (Logger.getDebugReferenceCountLevel() > 1)
				Logger.out.println("Buffer: no orefs to remove.");
			return;
		}
		SysDatabase sdb = mArray.getDatabase();
		for (Iterator it = mUnusedOrefs.iterator(); it.hasNext();) {
			Integer oref = (Integer) it.next();
			if (Logger.getDebugReferenceCountLevel() > 0)
				Logger.out.println("Buffer: Removed oref = " + oref);
			sdb.decreaseServerReferenceCount(oref, 1);
		}
		for (Iterator it = mLockedOrefs.iterator(); it.hasNext();) {
			Integer oref = (Integer) it.next();
			sdb.releaseFromMap(oref);
		}
		mLockedOrefs.clear();
		mUnusedOrefs.clear();		
		mClassBuffer.clear();
	}

	/**
	 * A null value in the holder gives a null element.
	 */
	protected Object getFromDataholder(Dataholder dh) throws CacheException {
		int iOref = -1;
		try {
			iOref = dh.getIntValue();
		} catch (CacheNullValueException e) {
			return null;
		}
		// Removing the oref from the unused set marks its server count as consumed, so
		// clearUnusedOrefs will not decrement it again.
		boolean firstEncounter = !mUnusedOrefs.remove(new Integer(iOref));
		String className = (String) mClassBuffer.get(new Integer(iOref));
		// A missing class name means the oref did not come from the current block.
		if (className == null) {
			throw new InvalidClassException(
					"Class name is null for oref " + iOref + " Array: " + mArray);
		}
		SysDatabase sdb = mArray.getDatabase();
		CacheObject cacheObj = sdb.getCacheObjectUnsafe(className, iOref);
		cacheObj.setCacheClass(sdb.getCacheClass(className));
		return (ObjectHandle) cacheObj.newJavaInstance(true);
	}


	/**
	 * invalidateCache releases the held orefs before the superclass closes.
	 */
	public void close() throws CacheException {
		invalidateCache();
		super.close();
	}
	
    protected void finalize() throws Throwable {
    	close();
		super.finalize();
    }

}
