package com.selberix.objects;

import com.selberix.jdbc.SysListProxy;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * Identifies an instance of an object class.
 * 
 */
public class Oid implements Serializable, Comparable {
	/**
	 * Holds a $List with the id at item 0 and the class name at item 1. The constructors write
	 * them in that order, and getId and getClassName read those positions.
	 */
	protected Object mData; // List

	/**
	 * Constructs Oid from a string id and class name.
	 * 
	 * @param oid
	 *            Id string.
	 * @param className
	 *            Any class name in the class hierarchy (subclass or superclass).
	 */
	public Oid(String oid, String className) {
		try {
			mData = SysListProxy.createSysList();
			SysListProxy.setString(mData, oid);
			SysListProxy.setString(mData, className);
		} catch (SQLException e) {
			throw new CacheRunTimeException(new CacheException(e));
		}
	}

	/**
	 * Constructs Oid from a string id with empty class name.
	 * 
	 * @param oid Id string.
	 */
	public Oid(String oid) {
		this(oid, "");
	}

	/**
	 * Constructs Oid from an id and class name.
	 * 
	 * @param oid
	 *            Id.
	 * @param className
	 *            Any class name in the class hierarchy (subclass or superclass).
	 */
	public Oid(Id oid, String className) {
		this(oid.toString(), className);
	}

	/**
	 * Constructs Oid from an integer id and class name.
	 * 
	 * @param oid Integer id.
	 * @param name Any class name in the class hierarchy (subclass or superclass).
	 * 
	 */
	public Oid(int oid, String name) {
		try {
			mData = SysListProxy.createSysList();
			SysListProxy.setInteger(mData, oid);
			SysListProxy.setString(mData, name);
		} catch (SQLException e) {
			throw new CacheRunTimeException(new CacheException(e));
		}
	}

	/**
	 * Constructs Oid from integer id.
	 * 
	 * @param oid Integer id.
	 */
	public Oid(int oid) {
		this(oid, "");
	}

	/**
	 * Wraps the given list object as it is, with no check of its layout. getId and getClassName
	 * still expect the id at 0 and the class name at 1.
	 */
	public Oid(Object oid) {
		mData = oid;
	}

	/** initialize from binary data 
	 */
	public Oid(byte[] aSysList) {
		// A null array gives an empty list, so undefined() then returns true.
		if (aSysList != null) {
			mData = SysListProxy.createSysList(aSysList, true);
		} else {
			mData = SysListProxy.createSysList();
		}
	}

	public byte[] getData() {
		return SysListProxy.getBinaryData(mData);
	}

	public String getClassName() throws CacheException {
		try {
			String name = SysListProxy.getString(mData, 1);
			return (name != null ? name : "");
		} catch (SQLException e) {
			// unreadable list: fall back to an empty class name
			return "";
		}
	}

	public Id getId() throws CacheException {
		try {
			return new Id(SysListProxy.getString(mData, 0));
		} catch (SQLException e) {
			// unreadable list: fall back to an empty id
			return new Id("");
		}
	}
	
	public String toIdString() {
		try {
			return getId().toString();
		} catch (CacheException e) {
			throw new CacheRunTimeException(e);
		}
	}

	/** return true if this Oid is empty, that is undefined 
	 * @throws SystemError 
	 *  */
	public boolean undefined() throws SystemError {
		try {
			// Rewinds first so that atEnd tests the whole list, not wherever an earlier read left
			// the cursor.
			SysListProxy.rewind(mData);
			return SysListProxy.atEnd(mData);
		} catch (SQLException e) {
			throw new SystemError(e, "Failed to get data from oid");
		}
	}

	/**
	 * @return String representation of Oid.
	 */
	public String toString() {
		// Decodes the raw list bytes with the platform default charset.
		return new String(getData());
	}

	/**
	 * @return true if this Oid is equal to the passed Oid.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof Oid))
			return false;

		Oid otherOid = (Oid) other;

		try {
			// short-circuit the test
			return getClassName().equals(otherOid.getClassName()) && getId().equals(otherOid.getId());
		} catch (CacheException e) {
			return false;
		}
	}

	/**
	 * Compares two Oids.
	 */
	public int compareTo(Object o) {
		// Comparable requires a ClassCastException for a non-Oid argument. A failed read is
		// reported the same way below.
		Oid oid = (Oid) o;
		try {
			int compareName = getClassName().compareTo(oid.getClassName());
			if (compareName != 0) {
				return compareName;
			} else {
				return getId().compareTo(oid.getId());
			}
		} catch (CacheException e) {
			throw new ClassCastException(e.toString());
		}
	}

	/**
	 * @return hashCode for this Oid.
	 */
	public int hashCode() {
		try {
			return 31 * getClassName().hashCode() + getId().hashCode();
		} catch (CacheException e) {
			return 0;
		}
	}
}
