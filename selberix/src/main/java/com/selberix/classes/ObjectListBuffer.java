/*
 * Buffers elements of a server-side list of objects by integer position and turns each buffered
 * oref into a Java object handle, much as the array buffer does. getListBuffer clears what the
 * previous block held and fetches a new block. processListBuffer then sorts the orefs into newly
 * counted (unused) and already mapped (locked) sets. Here class names are kept as the raw server
 * list and read by position in _getAt, and the oref list carries no leading value or keys. dbGetAt
 * serves elements whose data is not buffered.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheNullValueException;
import com.selberix.objects.Logger;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class ObjectListBuffer extends ListBuffer {

	/**
	 * Class-name sublist of the current block; _getAt reads it by position, so it must come from
	 * the same fetch as the oref data.
	 */
	private Object mClassBuffer = null;
	/**
	 * Orefs counted up on the server for this block and not yet consumed by _getAt; each is
	 * decremented once on clear.
	 */
	private Set mUnusedOrefs = null;
	/**
	 * Orefs already present in the database map; each is released from that map on clear.
	 */
	private Set mLockedOrefs = null;

	ObjectListBuffer(SysListOfObjects list, int capacity) throws CacheException{
		super(list, capacity);
		mUnusedOrefs = new HashSet();
		mLockedOrefs = new HashSet();
	}

	ObjectListBuffer(SysListOfObjects list) throws CacheException{
		super(list);
		mUnusedOrefs = new HashSet();
		mLockedOrefs = new HashSet();
	}
	
	protected Object getListBuffer(int index, int capacity) throws CacheException	{
		// Returns the previous block's server counts and map entries before new ones are taken.
		clearUnusedOrefs();		
		SysDatabase sdb = mList.getDatabase();
		Object buff = sdb.getObjectListBuffer(mList.getOref(), index, capacity);				
		Object ret = null;
		Object bufferList = null;
		try {
			bufferList = SysListProxy.createSysList();
			ret = processListBuffer(sdb, buff, bufferList);			
		}
		catch(SQLException e ) {
			throw new SystemError(e, "Failed to process received list object buffer");
		}
		// Gives the newly counted orefs back to the database together with the raw buffer.
		sdb.processObjectBuffer(bufferList, buff, this);
		return ret;
	}
	
	/**
	 * The buffer's first sublist holds an oref list followed by a class-name list, read one name
	 * per oref. Returns that container, or null when it is empty.
	 */
	private Object processListBuffer(SysDatabase db, Object buff, Object bufferList) throws CacheException, SQLException {
		Object orefClassBuffer = SysListProxy.getSysList(buff);
		if( SysListProxy.atEnd(orefClassBuffer) )
			return null;

		Object it = SysListProxy.getSysList(orefClassBuffer); // iterator for oref
		mClassBuffer = SysListProxy.getSysList(orefClassBuffer);
				
		// iterate through orefs and classnames buffers simultaneously
		while (!SysListProxy.atEnd(it)) {
			int oref = SysListProxy.getInteger(it);
			String className = SysListProxy.getString(mClassBuffer);
			// The class name was read first, so skipping a zero oref keeps both lists in step.
			if (oref == 0)	// this is like NULL object. Was processed in Oref Buffer table
				continue;
			//need some tuning here to avoid problem - buffer could contain oref of existing object, but we need
			// to increase JDBC counter anyway, so avoiding buffer will lead to releasing object object at the end of method
			Integer orefInt = new Integer(oref);
			// The locked-set check short-circuits, so ensureInMap runs at most once per oref while
			// it stays locked here.
			boolean present = mLockedOrefs.contains(orefInt) || db.ensureInMap(oref, className);
			if ( !present ) {
				if (mUnusedOrefs.add(orefInt)) // increased JDBC access counter only once
					SysListProxy.setInteger(bufferList, oref);
				if (Logger.getDebugReferenceCountLevel() > 0)
					Logger.out.println("Buffer: Added oref = " + oref);
			} else {
				mLockedOrefs.add(orefInt);
				if (Logger.getDebugReferenceCountLevel() > 0)
					Logger.out.println("Buffer: Skipped oref = " + oref);				
			}
		}				
		return orefClassBuffer;
	}
	
	/**
	 * Reads one element from the server. An integer result is taken as an oref of the generic
	 * registered class, and a null integer means no element.
	 */
	public Object dbGetAt(Integer index) throws CacheException {
		Dataholder[] params = {new Dataholder(index)};
		Dataholder result = mList.runInstanceMethod("GetAt",params,1);
		CacheObject r = null;
		if (result.getType() == 1026) // result holds a cache object
			r = result.getCacheObject();
		else {
			Integer oref = result.getInteger();
			if (oref != null) {
				int iOref = oref.intValue();
				String className = RegisteredObject.getCacheClassName();
				r = mList.getDatabase().getCacheObjectUnsafe(className, iOref);
			}
			else
				return null;
		}
		if (r != null)
			return r.newJavaInstance(true);

		return null;
	}
	
	/**
	 * Checks the index against count(), then builds the handle from the buffered holder. It falls
	 * back to a direct server read when getAt supplies no data.
	 */
	public Object _getAt(Integer index) throws CacheException {
		if (index == null || index.intValue() < 0 || index.intValue() > this.count())
			throw new ArrayIndexOutOfBoundsException("Invalid index " + index + " of List " + mList.getOref());
		DataWithIndex di = getAt(index.intValue());
		Dataholder dh = di.data;
		if( dh == null )
			return dbGetAt(index);
		try {
			int iOref = dh.getIntValue();
			// Removing the oref marks its server count as consumed, so clearUnusedOrefs will not
			// decrement it.
			boolean firstEncounter = !mUnusedOrefs.remove(new Integer(iOref));
			// di.index - 1 is the element's position in the buffered class-name list.
			String className = SysListProxy.getString(mClassBuffer, di.index-1);
			SysDatabase sdb = mList.getDatabase();
			CacheObject cacheObj = sdb.getCacheObjectUnsafe(className, iOref);
			cacheObj.setCacheClass(sdb.getCacheClass(className));
			return cacheObj.newJavaInstance(true);
		} catch (CacheNullValueException e) {
			return null;
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to process received array object buffer");
		}	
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
	 * Decrements one server count per unused oref and releases each locked oref from the map, then
	 * empties both sets. mClassBuffer is left as is, and with both sets empty the method only
	 * logs.
	 */
	private void clearUnusedOrefs() throws CacheException{
		if (mUnusedOrefs.isEmpty() && mLockedOrefs.isEmpty())
		{
			if (Logger.getDebugReferenceCountLevel() > 1)
				Logger.out.println("Buffer: no orefs to remove.");
			return;
		}
		SysDatabase sdb = mList.getDatabase();
		for (Iterator it = mUnusedOrefs.iterator(); it.hasNext(); )
		{
			Integer oref = (Integer) it.next();
			if (Logger.getDebugReferenceCountLevel() > 0)
				Logger.out.println("Buffer: Removed oref = " + oref );
			sdb.decreaseServerReferenceCount(oref, 1);
		}
		for (Iterator it = mLockedOrefs.iterator(); it.hasNext(); )
		{
			Integer oref = (Integer) it.next();
			sdb.releaseFromMap(oref);
		}		
		mLockedOrefs.clear();
		mUnusedOrefs.clear();		
	}
	
	/**
	 * invalidateCache returns the held orefs before the superclass closes.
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
