/*
 * Reads node values of a stored object in one of two modes: from an array of raw byte nodes, or
 * from a map of Integer node numbers to Dataholder values plus an Oid. A non-null mValueMap
 * selects map mode, otherwise mZobjval is used. In both modes a node's bytes are parsed as a
 * SysList, and jj picks a 1-based item within it. In map mode, jj 0 means the whole holder stored
 * for the node.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.Oid;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.Map;

public class ZObjValReader {
	public ZObjValReader(byte[][] data) {
		mZobjval = data;
	}

	public ZObjValReader(Map valueMap, Oid oid) {
		mValueMap = valueMap;
		mOid = oid;
	}


	/**
	 * Node numbers are 1-based, so node 1 is mZobjval[0].
	 */
	private byte[] getAt(int i) {
		return mZobjval[i-1];
	}

	public boolean isSwizzled(int i, int jj) throws CacheException {
		Dataholder h;
		byte[] b = null;
		if (mValueMap != null) {
			Integer I = new Integer(i);
			h = (Dataholder) mValueMap.get(I);
			// In map mode a missing entry means the node has no value yet, so it counts as not
			// swizzled.
			if (h == null) // this is new node
				return false;
			if(jj > 0)
				b = h.getBinary();	
			else
				return !isObjNull(jj, h);
		}
		if(b == null)
			b = getAt(i);
		try {
			Object list = SysListProxy.createSysList(b, false);
			if(SysListProxy.atEnd(list))
				return false;
			if (jj < 1)
				return false;					
			if( jj > 1)
			{
				// Skipping jj - 1 items leaves the cursor on item jj; for jj 3 two items are
				// skipped.
				if(!SysListProxy.skip(list, jj - 1))
					return false;
				if (SysListProxy.atEnd(list))
					return false;
			}
			return Dataholder.isSwizzled(list);
		} catch (SQLException e) {
			throw new SystemError(e, "Bad data in cache for nodes [" + i + ';' + jj + "]");
		}
	}
	
	public Dataholder getProperty(int i, int jj) throws CacheException {
		Dataholder h;
		Object dataListProxy = null;
		byte[] b;
		if (mValueMap != null) {
			Integer I = new Integer(i);

			h = (Dataholder) mValueMap.get(I);
			// jj 0 returns the stored holder as is, possibly null; negative jj throws.
			if (jj <= 0) { // oid or jj == 0
				switch (jj) {
				case 0:
					return h;
				default:
					throw new SystemError("Unsupported jj value: " + jj);
				}
			} else {
				if (h == null) // this is new node
					return null;
				b = h.getBinary();
			}
		} else {
			b = getAt(i);
		}
		try {
			dataListProxy = SysListProxy.createSysList(b, false);
			// Item jj sits at index jj - 1, and its value is wrapped in a Dataholder of type 4096.
			Object argData = SysListProxy.getWrappedItem(dataListProxy, jj - 1);
			h = new Dataholder(4096, argData);
		} catch (SQLException e) {
			throw new SystemError(e, "Bad data in cache for nodes [" + i + ';' + jj + "]");
		}
		return h;
	}
	
	/**
	 * Only whole-node holders (jj 0) are cached, and only in map mode.
	 */
	protected void setCachedObject(int i, int jj, Dataholder h) {
		if (mValueMap == null)
			return;
		if (jj != 0) {
			return;
		}
		Integer I = new Integer(i);
		mValueMap.put(I, h);
	}

	

	public Oid getOid() {
		return mOid;
	}


	
	private static final boolean isObjNull(int i, Dataholder h) throws CacheException
	{
		// NOTE: null object is defined as Cache's oref == 0
		// or an empty string. At this point we care about object
		// being null not nessesarily its class.
		switch (i) {
		case 0:
			switch (h.getType()) {
			case 2:
			case 4:
			case 6:
			case 15:
			case 512:
			case 4096:
				// For these types null means oref 0, so "0@X" or an empty string is null; type
				// 1026 is never null.
				return getOrefFromDataholder(h) == 0;
			case 1026:
				return false;
			default:
				byte[] bb = h.getBinary();
				return bb == null || bb.length == 0;

			}
		default:
			throw new SystemError("Unsupported jj value: " + i);
		}
		
	}
	
	
	private static int getOrefFromDataholder(Dataholder h) throws CacheException
	{
		String s = h.getString();
		if(s == null || s.length() == 0)
			return 0;
		int k = s.indexOf('@');
		if(k < 0)
			return Integer.parseInt(s);
		else
			return Integer.parseInt(s.substring(0, k));
	}
	
	public String toString()
	{
		if(mZobjval != null)
			return super.toString();
		else
		{
			String s = mOid != null ? mOid.toString() + ": " : "";
			return s + mValueMap.toString();
		}
	}

	protected Map mValueMap;
	protected Oid mOid;

	protected byte[][] mZobjval;

	protected static final int MAX_ZOBJVAL_NODE = 6;
}
