package com.selberix.objects.reflect;

import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;

import java.util.Iterator;

/**
 * A method of a server class, which can be invoked on an object or, when static, on none.
 */
public interface CacheMethod {

	/** The name only, not the signature. */
	String getName();

	/**
	 * Bits of CacheModifier (STATIC, SERVER_ONLY, RETURNS_VALUE, LITERAL for a literal result).
	 */
	int getModifiers();

	/** "name(type1,type2&)", with "&" marking by-reference arguments. */
	String getSignature() throws CacheException;

	/**
	 * One CacheArgument per formal argument, in the same declaration order as getArgumentIterator.
	 */
	CacheArgument[] getArgumentTypes() throws CacheException;

	/** Iterates the CacheArguments in declaration order. */
	Iterator getArgumentIterator() throws CacheException;

	/**
	 * Runs the method. Holders and Dataholders among the arguments of by-reference parameters
	 * receive the values the server returns for them.
	 */
	Object invoke(RegisteredObject obj, Object[] args) throws CacheException;

	/**
	 * Same as invoking on a proxy, but the object is named by its oref.
	 */
	Object invoke(int oref, Object[] args) throws CacheException;
}
