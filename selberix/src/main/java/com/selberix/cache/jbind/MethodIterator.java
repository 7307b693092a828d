package com.selberix.cache.jbind;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.InvalidClassException;
import com.selberix.objects.reflect.CacheArgument;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over the methods of a Cache class, yielding a JBindCacheMethod for each. It reads
 * the reply of the class methods stored procedure (JDBCAdapter.getClassMethods). Note, it is not
 * a general purpose iterator to be used by applications.
 * <p>
 * Layout of the description, a list:
 * <pre>
 *   [status]                      wrapped item; int 1 is OK, any other value is an error status
 *   then per method:
 *   [string method name]
 *   [string return type class]    "" when the method returns nothing
 *   [string Java return type]     "" when the method returns nothing
 *   [int modifiers]               CacheModifier bits of the method: static, server only,
 *                                 returns value, literal (not object) return value
 *   [int nArgs]
 *   then per argument, in declaration order:
 *   [string argument name]
 *   [string type class]
 *   [string Java type]
 *   [int modifiers]               CacheModifier bits of the argument: by reference, has a
 *                                 default value, literal (not object)
 *   [string default value]        "" when none
 * </pre>
 */
class MethodIterator implements Iterator {

	private final JBindDatabase mDB;
	private final JBindCacheClass mClass;

	/**
	 * A single cursor over the description; every call to next moves it forward.
	 */
	private final Object mSysList;

	/**
	 * cls is the declaring class of the methods; it may be null when only signatures are wanted.
	 */
	MethodIterator(JBindDatabase db, JBindCacheClass cls, byte[] methodsDesc) throws CacheException {
		mDB = db;
		mClass = cls;
		try {
			mSysList = SysListProxy.createSysList(methodsDesc, false);
			// Reading the status item here moves the cursor to the first method entry, so hasNext
			// and next start on a method name.
			Dataholder dh = new Dataholder(4096, SysListProxy.getWrappedItem(mSysList));
			try {
				// Any status other than OK is rethrown with the class name attached, and the
				// iterator is never built.
				db.parseStatus(dh);
			} catch (CacheException e) {
				// An empty class name is reported when no declaring class was given, as for
				// MethodSignatureIterator.
				throw new InvalidClassException(db, cls == null ? "" : cls.getName(),
						"Failed to get methods of class. Error message: "
								+ e.getMessage(), e.getCode(), e);
			}
		} catch (SQLException ex) {
			throw new InvalidClassException(db, cls == null ? "" : cls.getName(),
					"Failed to get methods of class. Error message: " + ex.getMessage(),
					ex.getErrorCode(), ex);
		}
	}

	public boolean hasNext() {
		return !SysListProxy.atEnd(mSysList);
	}

	/**
	 * Returns the next method. A read error in the middle of an entry is reported as
	 * NoSuchElementException.
	 */
	public Object next() {
		if (SysListProxy.atEnd(mSysList))
			throw new NoSuchElementException();
		try {
			String name = SysListProxy.getString(mSysList);
			String returnType = SysListProxy.getString(mSysList);
			String javaReturnType = SysListProxy.getString(mSysList);
			int modifiers = SysListProxy.getInteger(mSysList);
			// The argument count comes from the stream; a negative count makes the array
			// allocation throw NegativeArraySizeException, which the catch below does not handle.
			CacheArgument[] args = new CacheArgument[SysListProxy.getInteger(mSysList)];
			// All five fields of every argument are read, so the cursor ends on the next method
			// name or at the end of the list.
			for (int i = 0; i < args.length; i++) {
				String argName = SysListProxy.getString(mSysList);
				String argType = SysListProxy.getString(mSysList);
				String argJavaType = SysListProxy.getString(mSysList);
				int argModifiers = SysListProxy.getInteger(mSysList);
				String defaultValue = SysListProxy.getString(mSysList);
				args[i] = new JBindCacheArgument(mDB, argName, argType, argJavaType,
						argModifiers, defaultValue);
			}
			return new JBindCacheMethod(mDB, mClass, returnType, javaReturnType, name,
					modifiers, args);
		} catch (SQLException ex) {
			// Iterator.next cannot throw checked exceptions, so the SQL error is rethrown
			// unchecked and keeps only its message.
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
