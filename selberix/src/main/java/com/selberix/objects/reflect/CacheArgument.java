package com.selberix.objects.reflect;

/**
 * A formal argument of a server method.
 */
public interface CacheArgument {

	/**
	 * Formal name of the argument as the server method declares it.
	 */
	String getName();

	/** Server type of the argument. */
	String getTypeName();

	/** Java type the argument is projected to. */
	String getJavaTypeName();

	/**
	 * Bits of CacheModifier (LITERAL, BY_REFERENCE, DEFAULT_VALUE).
	 */
	int getModifiers();
}
