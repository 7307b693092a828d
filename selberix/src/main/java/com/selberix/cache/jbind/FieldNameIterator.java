package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.InvalidClassException;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that traverse field names of Cache
 * class. Note, it is not a general purpose
 * iterator to be used by applications.
 */
class FieldNameIterator implements Iterator {
	/**
	 * A single cursor over the class description list; every call to next moves it forward.
	 */
	private final Object mSysList;
	private boolean hasElementTypeField;

	FieldNameIterator(byte[] classDesc, Database mDB)
			throws InvalidClassException, CacheException {
		// reflection version 2 and later carries an extra element type field
		hasElementTypeField = ((SysDatabase)mDB).getReflectionVersion() >= 2;
		try {
			mSysList = SysListProxy.createSysList(classDesc, false);
			Object wrappedStream = SysListProxy.getWrappedItem(mSysList);
			Dataholder dh = new Dataholder(4096, wrappedStream);
			try {
				// The list starts with a status; an error status becomes InvalidClassException
				// before iteration begins.
				mDB.parseStatus(dh);
			} catch (CacheException e) {
				String cacheMsg = e.getMessage();
				int code = e.getCode();
				throw new InvalidClassException(mDB, "",
						"Failed to get fields of class. Error message: "
								+ cacheMsg, code, e);
			}
		} catch (SQLException ex) {
			String msg = ex.getMessage();
			int code = ex.getErrorCode();
			throw new InvalidClassException(mDB, "",
					"Failed to get fields of class. Error message: " + msg,
					code, ex);
		}
	}

	/**
	 * Returns true if the iteration has more elements.
	 */
	public boolean hasNext() {
		return !SysListProxy.atEnd(mSysList);
	}

	/**
	 * Returns the next element in the iteration.
	 */
	public Object next() {
		if (SysListProxy.atEnd(mSysList))
			throw new NoSuchElementException();

		// Each entry is skipped so that only the name is read. With the extra element type field
		// the entry has one more leading item: 4 before the name instead of 3, and 3 after it in
		// both layouts.
		final int skipCount1, skipCount2;
		if (hasElementTypeField) {
			skipCount1 = 4;
			skipCount2 = 3;
		} else {
			skipCount1 = 3;
			skipCount2 = 3;
		}
		try {
			SysListProxy.skip(mSysList, skipCount1);
			String name = SysListProxy.getString(mSysList);
			SysListProxy.skip(mSysList, skipCount2);
			return name;
		} catch (SQLException ex) {
			// A read error in the middle of an entry is reported as NoSuchElementException,
			// leaving the cursor part way through that entry.
			throw new NoSuchElementException(ex.getMessage());
		}
	}

	/**
	 * Removes from the underlying collection the last element returned by the
	 * iterator (optional operation).
	 * <p/>
	 * 
	 * <b>Throws UnsupportedOperationException</b> since this method is not
	 * supported.
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
