package com.selberix.cache;

import com.selberix.objects.CacheException;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheModifier;

/**
 * Database independent part of the descriptions of class members (fields):
 * name, types, default value and modifiers.
 * <p>
 * The reflection data gives no modifiers for fields, so getModifiers() works out LITERAL from
 * the Java type the field is projected to: a value type that Dataholder converts to
 * (String, Integer, Date, SList, ... in short or java.* form), byte[] or StatusCode is a literal;
 * any other class (generated proxies, collections, streams) is an object reference. A field
 * with neither a Java type nor a server type is a literal.
 */
public abstract class GeneralCacheDescription {

	protected SysDatabase mDB;
	protected String mName;
	protected String mDefaultValue;
	protected String mTypeName;
	protected String mElementTypeName;
	protected String mJavaTypeName;
	/** Modifier bits given by the subclass; LITERAL is added by getModifiers(). */
	protected int mModifier;

	public GeneralCacheDescription() {
	}

	public String getName() {
		return mName;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public String getElementTypeName() {
		return mElementTypeName;
	}

	public String getJavaTypeName() {
		return mJavaTypeName;
	}

	public int getModifiers() {
		return isDataType() ? (mModifier | CacheModifier.LITERAL) : mModifier;
	}

	/**
	 * The server class of the member's type.
	 */
	public CacheClass getType() throws CacheException {
		return mDB.getCacheClass(mTypeName);
	}

	/**
	 * Works out the LITERAL bit from the Java type name, ignoring surrounding spaces. A Java type
	 * name that toIntType cannot map makes it throw, and the member then counts as an object
	 * reference.
	 */
	private boolean isDataType() {
		String java = mJavaTypeName == null ? "" : mJavaTypeName.trim();
		if (java.length() == 0) {
			// With no Java type, the member is a literal only when its server type is blank as
			// well.
			return mTypeName == null || mTypeName.trim().length() == 0;
		}
		if (java.equals("byte[]") || java.equals("com.selberix.objects.StatusCode")) {
			return true;
		}
		try {
			int type = Dataholder.toIntType(java);
			// The three object kinds from Dataholder mean an object reference; every other
			// recognized type is a value.
			return type != Dataholder.REG_OBJECT && type != Dataholder.OREF && type != Dataholder.CACHE_OBJECT;
		} catch (CacheException e) {
			return false;
		}
	}

	public String toString() {
		return mTypeName + " " + mName;
	}
}
