/*
 * Describes a class in read-only mode, using the JDBC class metadata it extends. Every method
 * lookup throws CacheException. Field lookup searches this class's own properties first, then each
 * superclass in array order. loadAll eagerly prepares the property list, every superclass
 * (recursively) and the Java package name, which is cached after its first non-null lookup.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.SysDatabase;
import com.selberix.cache.jdbcutil.FieldIterator;
import com.selberix.cache.jdbcutil.JDBCAdapter;
import com.selberix.cache.jdbcutil.JDBCCacheClass;
import com.selberix.objects.CacheException;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheMethod;

import java.util.Iterator;

public class ReadOnlyCacheClass extends JDBCCacheClass {

	public
	ReadOnlyCacheClass(String pClassName, CustomMsgDBAdapter pAdapter,
			SysDatabase pDB)
	{
		super(pClassName, pAdapter, pDB);
	}

	//
	// Overrides from class CacheClass
	//

	public void close() {}

	public int getModifiers() { return 0; }

	public CacheMethod[] getMethods() throws CacheException
	{
		throw new CacheException("Methods are not supported in Read Only mode");
	}

	public CacheMethod getMethod(String methodName) throws CacheException
	{
		throw new CacheException("Methods are not supported in Read Only mode.");
	}

	public CacheField getField(String pName) throws CacheException
	{
		// Runs before mProperties is read, as getFieldNames and loadAll also do.
		checkProperties();

		FieldIterator iterator = new FieldIterator(getDatabase(), mProperties);

		while (iterator.hasNext())
		{
			CacheField f = (CacheField) iterator.next();
			// The first exact, case-sensitive match wins, so a field declared here shadows a
			// superclass field of the same name.
			if (pName.equals(f.getName()))
			{
				return f;
			}
		}

		// Superclasses are tried in array order and the first non-null answer is returned; if
		// nothing matches, the result is null rather than an exception.
		CacheClass[] superclasses = getCacheSuperclasses();
		for (int i = 0; i < superclasses.length; i++)
		{
			CacheClass superclass = superclasses[i];

			CacheField retval = superclass.getField(pName);
			if (retval != null) return retval;
		}

		return null;
	}

	public Iterator getFieldNames() throws CacheException
	{
		checkProperties();

		return new FieldNameIterator(mProperties, getDatabase());
	}

	public Iterator getMethodSignatures() throws CacheException
	{
		throw new CacheException("Methods are not supported in Read Only mode.");
	}

	//
	// End of overrides
	//

	protected String getJavaPackage() throws CacheException
	{
		// A null result from the superclass is not cached, so it is asked again on the next call.
		if (mJavaPackage == null) mJavaPackage = super.getJavaPackage();
		return mJavaPackage;
	}

	protected void loadAll() throws CacheException
	{
		checkProperties();
		loadSupers();
		if (mJavaPackage == null) mJavaPackage = super.getJavaPackage();
	}

	protected void loadSupers() throws CacheException
	{
		CacheClass[] cacheSuperclasses = getCacheSuperclasses();
		// Each superclass must be a ReadOnlyCacheClass or the cast throws ClassCastException;
		// loadAll recurses through the whole hierarchy.
		for (int i = 0; i < cacheSuperclasses.length; i++)
		{
			((ReadOnlyCacheClass)cacheSuperclasses[i]).loadAll();
		}
	}

	protected void setAdapter(JDBCAdapter pAdapter) {
		super.setAdapter(pAdapter);
	}

	/**
	 * Null until getJavaPackage or loadAll fills it.
	 */
	private String mJavaPackage;
}
