package com.selberix.cache.jbind;

import com.selberix.cache.AbstractCacheMethod;
import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheArgument;
import com.selberix.objects.reflect.CacheClass;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A server method of a class open through a JBindDatabase; invoke runs it with B7/B8.
 */
class JBindCacheMethod extends AbstractCacheMethod {

	private final JBindDatabase mDB;
	private final CacheArgument[] mArguments;

	JBindCacheMethod(JBindDatabase db, CacheClass cls, String ret, String jret, String name,
			int modifiers, CacheArgument[] arguments) {
		super(cls, ret, jret, name);
		mDB = db;
		mModifiers = modifiers;
		mArguments = arguments;
	}

	/**
	 * Returns the array itself, so changes made by callers show in this method.
	 */
	public CacheArgument[] getArgumentTypes() {
		return mArguments;
	}

	public Iterator getArgumentIterator() {
		// The iterator is backed by the array, and its remove is unsupported.
		return Arrays.asList(mArguments).iterator();
	}

	protected Database getDatabase() {
		return mDB;
	}

	/**
	 * Sent like the other calls of this binding: an instance method with its oref and no class
	 * name, a class method (oref 0 or less) with oref -1 and the class name.
	 */
	protected Dataholder[] runMethodLow(int oref, String classCacheName, String methodName,
			int[] outargs, Dataholder[] actualArgs, int runFlags) throws CacheException {
		if (oref > 0)
			return mDB.runMethod(oref, "", methodName, outargs, actualArgs, runFlags);
		return mDB.runMethod(-1, classCacheName, methodName, outargs, actualArgs, runFlags);
	}
}
