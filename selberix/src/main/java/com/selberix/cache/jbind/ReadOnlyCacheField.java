/*
 * Describes one property for reading from read-only objects. Each get overload reduces its target
 * to a CacheObject: an ObjectHandle is unwrapped to its proxy, and an Integer or int is treated as
 * an oref and looked up in the database. The property is then read by its first two indexes.
 * Literal properties are converted to mJavaTypeName; other properties are resolved to the
 * referenced object and returned as a new Java instance. Both set overloads always throw.
 */
package com.selberix.cache.jbind;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.GeneralCacheDescription;
import com.selberix.cache.SysDatabase;
import com.selberix.classes.ObjectHandle;
import com.selberix.objects.CacheException;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

public class ReadOnlyCacheField extends GeneralCacheDescription implements CacheField {

	public ReadOnlyCacheField(
			SysDatabase pDB,
			String pName, String pTypeName, String pElemTypeName,
			String pJavaTypeName, int pFirstIndex, int pSecondIndex,
			int pThirdIndex)
	{
		super();
		mDB = pDB;
		mName = pName;
		// The default value is empty and the modifier is zero; the constructor takes neither as
		// input.
		mDefaultValue = "";
		mTypeName = pTypeName;
		mElementTypeName = pElemTypeName;
		mJavaTypeName = pJavaTypeName;
		mModifier = 0;
		mFirstIndex = pFirstIndex;
		mSecondIndex = pSecondIndex;
		mThirdIndex = pThirdIndex;
	}

	//
	// Implementation of CacheField
	//

	public int getII() { return mFirstIndex; }

	public int getJJ() { return mSecondIndex; }

	public int getKK() { return mThirdIndex; }

	public Object get(int pOref) throws CacheException
	{
		// An oref that does not resolve gives a CacheException naming it; for example, oref 42
		// gives "Oref 42 is invalid".
		CacheObject cobj = mDB.getCacheObjectUnsafe(null, pOref);
		if(cobj == null)
			throw new CacheException("Oref " + pOref + " is invalid");
		return get(cobj);
	}

	public Object get(Object pObj) throws CacheException
	{
		if(pObj instanceof ObjectHandle)
		{
			return get(((ObjectHandle)pObj).getProxy());
		} else if(pObj instanceof Integer)
		{
			// An Integer such as 42 is handled exactly as the oref 42.
			return get(((Integer)pObj).intValue());
		} else
		{
			throw new CacheException("Can not get field value on object of type "
					+ pObj.getClass().getName());
		}
	}

	public Object get(CacheObject pObj) throws CacheException
	{
		boolean literal = CacheModifier.isLiteral(getModifiers());
		// Non-literal properties ask for the associated object
		int collice = literal ? 0 : 1;
		Dataholder hldr = pObj.getProperty(
				this.mFirstIndex, this.mSecondIndex, collice, this.mName);
		Object retval;
		if(literal)
		{
			retval = hldr.getObject(mJavaTypeName);
		} else
		{
			CacheObject cobj = hldr.getCacheObject();
			// A property that holds no object gives null; otherwise newJavaInstance(true) builds
			// the instance with its properties.
			retval = (cobj == null) ? null : cobj.newJavaInstance(true);
		}
		return retval;
	}

	public void set(int pOref, Object pVal) throws CacheException
	{
		throw new CacheException("Can not set property in read-only mode");
	}

	public void set(Object pObj, Object pVal) throws CacheException
	{
		throw new CacheException("Can not set property in read-only mode");
	}

	//
	// End of implementation
	//

	private final int mFirstIndex;
	/**
	 * Together with mFirstIndex, this selects the slot that getProperty reads from the object's
	 * value reader.
	 */
	private final int mSecondIndex;
	private final int mThirdIndex;
}
