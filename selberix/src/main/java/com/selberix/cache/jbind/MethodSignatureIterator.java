package com.selberix.cache.jbind;

import com.selberix.objects.CacheException;
import com.selberix.objects.reflect.CacheMethod;

import java.util.NoSuchElementException;

/**
 * An iterator over the method signatures of a Cache class, such as "Read(%Library.Integer&)",
 * read from the same description as MethodIterator.
 */
class MethodSignatureIterator extends MethodIterator {

	MethodSignatureIterator(JBindDatabase db, byte[] methodsDesc) throws CacheException {
		// No declaring class is passed, so methods are built with a null class and errors carry an
		// empty class name.
		super(db, null, methodsDesc);
	}

	/**
	 * Returns the signature String of the next method.
	 */
	public Object next() {
		CacheMethod m = (CacheMethod) super.next();
		try {
			return m.getSignature();
		} catch (CacheException e) {
			// A failure to build the signature is rethrown unchecked, because Iterator.next cannot
			// throw CacheException.
			throw new NoSuchElementException(e.getMessage());
		}
	}
}
