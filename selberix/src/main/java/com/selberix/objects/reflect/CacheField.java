package com.selberix.objects.reflect;

import com.selberix.objects.CacheException;

/**
 * A property of a server class. Its value is read and written by object (a proxy or its oref);
 * (ii, jj, kk) are the property's indices used by the wire protocol.
 */
public interface CacheField {

	String getName();

	/**
	 * Bits of CacheModifier (LITERAL, READ_ONLY).
	 */
	int getModifiers();

	/** Server type of the property. */
	String getTypeName();

	/** Server type of the elements, for collection properties. */
	String getElementTypeName();

	/** Java type the property is projected to. */
	String getJavaTypeName();

	CacheClass getType() throws CacheException;

	/**
	 * getII, getJJ and getKK go together into CacheObject.setProperty, as in
	 * CacheClassGeneratorTest.
	 */
	int getII();

	int getJJ();

	int getKK();

	/**
	 * The oref form names the server object directly; the Object form takes a proxy or its oref.
	 */
	Object get(int oref) throws CacheException;

	Object get(Object obj) throws CacheException;

	void set(int oref, Object value) throws CacheException;

	void set(Object obj, Object value) throws CacheException;
}
