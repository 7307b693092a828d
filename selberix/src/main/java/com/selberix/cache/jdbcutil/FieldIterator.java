package com.selberix.cache.jdbcutil;

import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.InvalidClassException;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the properties of a Cache class, yielding a CacheField for each. It reads the
 * reply of the class properties stored procedure, the same bytes jbind's FieldNameIterator reads.
 * Note, it is not a general purpose iterator to be used by applications.
 * <p>
 * Layout of the description, a list:
 * <pre>
 *   [status]                      wrapped item; int 1 is OK, any other value is an error status
 *   then per property, 8 items (7 before reflection version 2):
 *   [string type class]           e.g. "%Library.String", "Sample.Employee"
 *   [string element type class]   only from reflection version 2; "" when not a collection (the
 *                                 field's element type name is then null)
 *   [string Java type]            e.g. "java.lang.String"
 *   [int modifiers]               not used here: the field classes work out their own modifiers
 *   [string property name]
 *   [int ii] [int jj] [int kk]    node, position in the node, property number
 * </pre>
 */
public class FieldIterator implements Iterator {

	private final SysDatabase mDB;

	/**
	 * A single cursor over the description; every call to next moves it forward.
	 */
	private final Object mSysList;
	/**
	 * Fixed at construction from the server's reflection version; it decides whether each entry
	 * has 7 or 8 items.
	 */
	private final boolean hasElementTypeField;

	public FieldIterator(SysDatabase db, byte[] classProperties) throws CacheException {
		mDB = db;
		hasElementTypeField = db.getReflectionVersion() >= 2;
		try {
			mSysList = SysListProxy.createSysList(classProperties, false);
			// Reading the status moves the cursor past it, so hasNext and next start at the first
			// property.
			Dataholder dh = new Dataholder(4096, SysListProxy.getWrappedItem(mSysList));
			try {
				db.parseStatus(dh);
			} catch (CacheException e) {
				// The class name is not known here, so it is passed as "".
				throw new InvalidClassException(db, "",
						"Failed to get fields of class. Error message: "
								+ e.getMessage(), e.getCode(), e);
			}
		} catch (SQLException ex) {
			throw new InvalidClassException(db, "",
					"Failed to get fields of class. Error message: " + ex.getMessage(),
					ex.getErrorCode(), ex);
		}
	}

	public boolean hasNext() {
		// True as long as any data is left, even a partial entry; next then throws.
		return !SysListProxy.atEnd(mSysList);
	}

	/**
	 * Returns the next CacheField. A read error in the middle of an entry is reported as
	 * NoSuchElementException.
	 */
	public Object next() {
		if (SysListProxy.atEnd(mSysList))
			throw new NoSuchElementException();
		try {
			String typeName = SysListProxy.getString(mSysList);
			String elementTypeName = hasElementTypeField ? SysListProxy.getString(mSysList) : null;
			// An empty element type and a server below reflection version 2 both give null.
			if (elementTypeName != null && elementTypeName.isEmpty()) elementTypeName = null;
			String javaTypeName = SysListProxy.getString(mSysList);
			// Skips the modifiers item.
			SysListProxy.skip(mSysList, 1);
			String name = SysListProxy.getString(mSysList);
			int ii = SysListProxy.getInteger(mSysList);
			int jj = SysListProxy.getInteger(mSysList);
			int kk = SysListProxy.getInteger(mSysList);
			return mDB.createCacheField(name, typeName, elementTypeName, javaTypeName, ii, jj, kk);
		} catch (SQLException ex) {
			// Iterator.next cannot throw a checked exception, so only the SQLException message is
			// carried in the unchecked one.
			throw new NoSuchElementException(ex.getMessage());
		}
	}

	/**
	 * <b>Throws UnsupportedOperationException</b> since this method is not
	 * supported.
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
