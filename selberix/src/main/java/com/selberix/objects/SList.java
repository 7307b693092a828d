package com.selberix.objects;

import com.selberix.cache.Dataholder;
import com.selberix.classes.ObjectHandle;
import com.selberix.jdbc.SysListProxy;

import java.sql.SQLException;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

/**
 * $List, a simplified implementation of AbstractList. $List is always
 * automatically converted in/out to a Cache $List.
 * <p>
 * In general this implementation follows JDK convention for AbstractList
 */
public class SList extends AbstractList {
	/**
	 * The underlying JDBC $List. Every operation here goes through SysListProxy.
	 */
	Object mSysList;

	int mDefaultElementType = 24;

	/**
	 * Constructs an empty $List. Server Locale for this $List is set to UTF
	 * encoding.
	 */
	public SList() {
		mSysList = SysListProxy.createSysList();
		SysListProxy.setServerLocale(mSysList, true, null);
	}

	/**
	 * Constructs a $List that wraps existing sysList. The new $List is converted
	 * from UTF-8 locale prior to the sysList's contents.
	 * 
	 * @param aSysList
	 *            Existing JDBC $List
	 */
	public SList(Object aSysList) {
		mSysList = aSysList;
		SysListProxy.setServerLocale(mSysList, true, null);
	}

	/**
	 * Constructs a $List that wraps existing sysList. Boolean parameter tells if
	 * locale conversion is necessary prior to the contenst of sysList.
	 * 
	 * @param aSysList
	 *            Existing JDBC $List
	 * @param utfCoded
	 *            true if aSysList is in UTF encoding (locale conversion is NOT
	 *            necessary during this $List construction), false, if aSysList
	 *            is in Server's Locale.
	 */
	public SList(Object aSysList, boolean utfCoded) {
		mSysList = aSysList;
		// Only a list in the server locale needs setServerLocale. A UTF-coded list is left as it
		// is.
		if (!utfCoded) {
			SysListProxy.setServerLocale(mSysList, true, null);
		}
	}

	/**
	 * Sets Java encoding to be used to convert data that are retrieved from the
	 * underlying JDBC $List. If null is passed then ClientLocale will be used.
	 */
	public void setEncoding(String ClientLocale) {
		SysListProxy.setServerLocale(mSysList, true, ClientLocale);
	}
	
	/**
	 * Tries to implicitly coearce data stored at the provided index to the provided type. 
	 *  
	 * @param index - index into the list
	 * @param propertyType is a class name or data type, e.g. String, short, Object, etc....
	 * @return
	 * @throws CacheException
	 */
	public Object getAs(int index, String propertyType) throws CacheException {
		try {
			return new Dataholder(4096, SysListProxy.getWrappedItem(mSysList, index))
			.getObject(propertyType);
		} catch (SQLException e) {
			// This SQLState is treated as "no item at this index" and becomes
			// IndexOutOfBoundsException. Any other failure becomes CacheException.
			if ("S1002".equals(e.getSQLState())) {
				throw new IndexOutOfBoundsException("No data at Index " + index + " in the List: " + e.getMessage());
			} else {
				throw new CacheException(e, "Failed to get data at position " + index + " as " + propertyType);
			}
		}
	}

	/**
	 * tries to get data at the index as the type of target
	 *  @param i index into the List
	 *  @param target - to determine the type
	 */
	public Object getAs(int i, Class target) throws CacheException {
		return getAs(i, target.getName());
	}
	
	/**
	 * tries to get data at the index as object based on data type
	 * @param i index 
	 * @param target the object and data type it is used to figure 
	 * @return object of corrected type
	 * @throws CacheException
	 */
	public Object getAs(int i, Object target) throws CacheException {
		return getAs(i, target.getClass());
	}

	/**
	 * Returns Object stored at the provided index. (part of AbstractList API)
	 * 
	 * @param index
	 * @return stored object or null if there is no data at the Node at the
	 *         specified index
	 */
	public Object get(int index) {
		Object item;

		try {
			// List.get cannot throw checked exceptions, so failures become
			// IndexOutOfBoundsException or IllegalStateException.
			item = SysListProxy.getObject(mSysList, index);
		} catch (SQLException e) {
			if ("S1002".equals(e.getSQLState())) {
				throw new IndexOutOfBoundsException("No data at Index " + index + " in the List: " + e.getMessage());
			} else {
				throw new IllegalStateException("List is corrupted: " + e.getMessage());
			}
		}
		return item;
	}

	/**
	 * Return the size of this $List. (part of AbstractList API)
	 */
	public int size() {
		try {
			return SysListProxy.countItems(mSysList);
		} catch (SQLException e) {
			throw new IllegalStateException("List is corrupted: " + e.getMessage());
		}
	}

	/**
	 * Returns String presentation of this $List. (part of AbstractList API)
	 */
	public String toString() {
		return mSysList.toString();
	}

	/** 
	 * Returns the binary contents of this $List.
	 */
	public byte[] getData() {
		return SysListProxy.getBinaryData(mSysList);
	}

	/**
	 * This is not the AbstractList subList, because the name differs in case. The second argument
	 * to getSubList is toIndex - fromIndex and the third is fromIndex. For [2,5] that is 3, then
	 * 2, and equal indices pass 0.
	 */
	public SList sublist(int fromIndex, int toIndex) {
		// returns a new SList with the elements from fromIndex up to toIndex
		if (fromIndex < 0 || toIndex < 0 || toIndex < fromIndex) {
			throw new IndexOutOfBoundsException("Bad indices: " + "[" + fromIndex + "," + toIndex + "]");
		} else {
			// all is fine, we have valid index values
			try {
				Object list = SysListProxy.getSubList(mSysList, toIndex - fromIndex, fromIndex);
				// The result is marked UTF-coded, so no locale conversion is applied to it again.
				return new SList(list, true);
			} catch (SQLException e) {
				if ("S1002".equals(e.getSQLState())) {
					throw new IndexOutOfBoundsException("Second index is too big: " + "[" + fromIndex + "," + toIndex
							+ "]");
				} else {
					throw new IllegalStateException("List is corrupted: " + e.getMessage());
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.AbstractCollection#add(java.lang.Object)
	 */
	public boolean add(Object o) {
		// Always appends at the end and returns true, as Collection.add does for lists.
		appendObject(mSysList, o);
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.AbstractCollection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection c) {
		boolean changed = false;
		// if the collection is an SList then concatenate them
		if (c instanceof SList) {
			// An empty SList returns false and leaves this list untouched.
			if (c.isEmpty()) {
				return false;
			} else {
				try {
					// Another SList is joined in one step instead of being appended item by item.
					SysListProxy.concatenate(mSysList, ((SList) c).mSysList);
					return true;
				} catch (SQLException e) {
					throw new IllegalArgumentException("Failed to concatenate two $Lists. Reason:  " + e.getMessage());
				}
			}
		}
		// else go one by one
		for (Iterator iter = c.iterator(); iter.hasNext();) {
			Object element = iter.next();
			appendObject(mSysList, element);
			changed = true;
		}
		// True only if at least one element was appended.
		return changed;
	}

	/**
	 * Makes a $List containing one specified object
	 * 
	 * @param o
	 *            Object to store
	 * @return $List with this object.
	 */
	public static SList build(Object o) {
		Object list = SysListProxy.createSysList();
		appendObject(list, o);
		return new SList(list);
	}

	/**
	 * Makes a $List containing one specified char.
	 * 
	 * @param c
	 *            char to store
	 * @return $List with this char.
	 */
	public static SList build(char c) {
		// A char is stored as its int code, so 'A' is stored as 65.
		return build((int) c);
	}

	/**
	 * Makes a $List containing one specified byte.
	 * 
	 * @param b
	 *            byte to store
	 * @return $List with this byte.
	 */
	public static SList build(byte b) {
		// A byte is sign-extended, so (byte) 0xFF is stored as -1.
		return build((int) b);
	}

	/**
	 * Makes a $List containing one specified int.
	 * 
	 * @param i
	 *            int to add
	 * @return $List with this int.
	 */
	public static SList build(int i) {
		try {
			Object list = SysListProxy.createSysList();
			SysListProxy.setInteger(list, i);
			return new SList(list);
		} catch (SQLException e) {
			throw new IllegalArgumentException("Failed to add object " + i + " to $List. Reason:  " + e.getMessage());
		}
	}

	/**
	 * Makes a $List containing one specified long.
	 * 
	 * @param l
	 *            long to add
	 * @return $List with this long.
	 */
	public static SList build(long l) {
		try {
			Object list = SysListProxy.createSysList();
			SysListProxy.setLong(list, l);
			return new SList(list);
		} catch (SQLException e) {
			throw new IllegalArgumentException("Failed to add object " + l + " to $List. Reason:  " + e.getMessage());
		}
	}

	/**
	 * Makes a $List containing one specified float.
	 * 
	 * @param f
	 *            float to add
	 * @return $List with this float.
	 */
	public static SList build(float f) {
		try {
			Object list = SysListProxy.createSysList();
			// The float is widened to double, so 0.1f is stored as 0.10000000149011612.
			SysListProxy.setDouble(list, f);
			return new SList(list);
		} catch (SQLException e) {
			throw new IllegalArgumentException("Failed to add object " + f + " to $List. Reason:  " + e.getMessage());
		}
	}

	/**
	 * Makes a $List containing one specified double.
	 * 
	 * @param d
	 *            double to add
	 * @return $List with this double.
	 */
	public static SList build(double d) {
		try {
			Object list = SysListProxy.createSysList();
			SysListProxy.setDouble(list, d);
			return new SList(list);
		} catch (SQLException e) {
			throw new IllegalArgumentException("Failed to add object " + d + " to $List. Reason:  " + e.getMessage());
		}
	}

	/**
	 * Makes a $List containing one specified boolean.
	 * 
	 * @param b
	 *            boolean to add
	 * @return $List with this boolean.
	 */
	public static SList build(boolean b) {
		try {
			Object list = SysListProxy.createSysList();
			SysListProxy.setBoolean(list, b);
			return new SList(list);
		} catch (SQLException e) {
			throw new IllegalArgumentException("Failed to add object " + b + " to $List. Reason:  " + e.getMessage());
		}
	}

	/**
	 * Makes a $List containing all objects from specified Collection
	 * 
	 * @param c
	 *            Collection to add to $List
	 * @return $List with objects from given collection.
	 */
	public static SList buildAll(Collection c) {
		Object list = SysListProxy.createSysList();
		for (Iterator it = c.iterator(); it.hasNext();) {
			Object o = it.next();
			appendObject(list, o);
		}
		return new SList(list);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.AbstractList#clear()
	 */
	public void clear() {
		SysListProxy.clearList(mSysList);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.AbstractList#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof SList)) {
			return false;
		}

		SList otherSList = (SList) obj;
		// Compares the underlying list objects, not the elements one by one as AbstractList does.
		return mSysList.equals(otherSList.mSysList);
	}

	private static void appendObject(Object sysList, Object o) {
		try {
			// Moves the cursor past the last item so that the set call below appends instead of
			// writing at an earlier position.
			SysListProxy.skipAll(sysList);
		} catch (SQLException e1) {
			throw new IllegalStateException("List is corrupted: " + e1.getMessage());
		}

		try {
			if (o instanceof Dataholder) {
				((Dataholder) o).stuff(sysList);
			} else if (o instanceof ObjectHandle) {
				// An ObjectHandle is stored as its integer oref, not as the Java object.
				SysListProxy.setInteger(sysList, ((ObjectHandle) o).getOref());
			} else if (o instanceof SList) {
				// A nested SList is stored through its underlying list, not the wrapper.
				SysListProxy.setObject(sysList, ((SList) o).mSysList);
			} else {
				SysListProxy.setObject(sysList, o);
			}
		} catch (SQLException e) {
			// Both checked failures become IllegalArgumentException because add cannot throw
			// checked exceptions.
			throw new IllegalArgumentException("Failed to add object " + o + " to $List. Reason:  " + e.getMessage());
		} catch (CacheException e) {
			throw new IllegalArgumentException("Failed to add object " + o + " to $List. Reason:  " + e.getMessage());
		}
	}

}
