package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Property writes made on objects whose snapshot the client cache holds. They are kept here
 * instead of being sent one by one, read back by getProperty, and sent all at once at the front of
 * the context of the next server call.
 * <p>
 * Layout written by makeSetZList, the first part of every request context when the cache is on:
 * <pre>
 *   [int n]                       number of pending writes, 0 when none
 *   then per write, in the order the writes were first made:
 *   [int oref]
 *   [string property name]
 *   [int isObjRef]                1 when the value is an object reference, else 0
 *   [value]                       as Dataholder.stuff writes it; an object as its int oref,
 *                                 a null value as a NULL item
 * </pre>
 * The server applies them as it applies BI (setProperty) messages, before the request itself.
 * A later write to the same node and position replaces an earlier one.
 */
class UnsetProperties {

	private final boolean mIsUnicode;
	private final String mServerLocale;

	/**
	 * Pending writes by oref, ii and jj.
	 */
	private final Map mPending = new LinkedHashMap();

	UnsetProperties(boolean isUnicode, String serverLocale) {
		mIsUnicode = isUnicode;
		mServerLocale = serverLocale;
	}

	/**
	 * Writes the pending writes into sysList and drops them. cache is the calling cache; this
	 * layout needs nothing from it.
	 */
	synchronized void makeSetZList(Object sysList, CacheIface cache) throws CacheException {
		try {
			// The locale is set before any string so that names and values are written in the
			// server's encoding.
			SysListProxy.setServerLocale(sysList, mIsUnicode, mServerLocale);
			// The count is written even when it is zero, so the server always finds it first in
			// the context.
			SysListProxy.setInteger(sysList, mPending.size());
			for (Iterator it = mPending.values().iterator(); it.hasNext(); ) {
				Entry e = (Entry) it.next();
				SysListProxy.setInteger(sysList, e.oref);
				SysListProxy.setString(sysList, e.name);
				SysListProxy.setInteger(sysList, e.isObjRef ? 1 : 0);
				e.value.stuff(sysList);
			}
		} catch (SQLException ex) {
			throw new SystemError(ex, "Failed to send changed properties to server");
		}
		// Cleared only after every write went into sysList; when one fails, the SystemError leaves
		// them all pending.
		mPending.clear();
	}

	synchronized void setProperty(int oref, int ii, int jj, int kk, boolean isObjRef,
			String propName, Dataholder v) throws CacheException {
		// kk and the name are not part of the key: a later write to the same oref, ii and jj
		// replaces value, name and kind.
		mPending.put(new Key(oref, ii, jj), new Entry(oref, propName, isObjRef, v));
	}

	/**
	 * True when a write to this node and position is pending with the same kind of value.
	 */
	synchronized boolean find(int oref, int ii, int jj, boolean isObj) {
		Entry e = (Entry) mPending.get(new Key(oref, ii, jj));
		// A pending value of the other kind counts as absent.
		return e != null && e.isObjRef == isObj;
	}

	synchronized Dataholder getProperty(int oref, int ii, int jj, boolean isObj) throws CacheException {
		Entry e = (Entry) mPending.get(new Key(oref, ii, jj));
		if (e == null || e.isObjRef != isObj)
			throw new CacheException("No changed value of property " + ii + "," + jj + " of oref " + oref);
		return e.value;
	}

	synchronized void clear() {
		mPending.clear();
	}

	private static final class Key {
		final int oref, ii, jj;

		Key(int oref, int ii, int jj) {
			this.oref = oref;
			this.ii = ii;
			this.jj = jj;
		}

		public boolean equals(Object o) {
			if (!(o instanceof Key))
				return false;
			Key k = (Key) o;
			return k.oref == oref && k.ii == ii && k.jj == jj;
		}

		public int hashCode() {
			// For oref 1, ii 2, jj 0 this gives (31 + 2) * 31 = 1023.
			return (oref * 31 + ii) * 31 + jj;
		}
	}

	private static final class Entry {
		final int oref;
		final String name;
		final boolean isObjRef;
		final Dataholder value;

		Entry(int oref, String name, boolean isObjRef, Dataholder value) {
			this.oref = oref;
			this.name = name;
			this.isObjRef = isObjRef;
			this.value = value;
		}
	}
}
