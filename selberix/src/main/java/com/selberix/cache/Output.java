/*
 * Proxy for the server class named by CACHE_CLASS_NAME: each method packs its Java arguments into
 * a Dataholder array and forwards them by name, either as a class method through a Database or as
 * an instance method through the wrapped mInternal object. Write and skip-line calls hand the
 * returned holder to the database's parseStatus, while the indent calls discard it. The static
 * check methods pass the server class name and this Java class, resolved once and cached in
 * outputClass, to the inherited checks.
 */
package com.selberix.cache;

import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

public abstract class Output extends RegisteredObject implements Serializable {
	/**
	 * Names the server class that the constructor and every call below address.
	 */
	private static String CACHE_CLASS_NAME = "%Compiler.LG.Output";

	public Output(CacheObject me) throws CacheException {
		super(me);
	}

	/**
	 * Creates a new server instance; db must also be a SysDatabase, or the cast throws
	 * ClassCastException.
	 */
	public Output(Database db) throws CacheException {
		super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
	}

	public static String getCacheClassName() {
		return CACHE_CLASS_NAME;
	}

	public CacheClass getCacheClass() throws CacheException {
		return mInternal.getCacheClass();
	}

	public static void checkAllFieldsValid(Database database) throws CacheException {
		// The conditional assignment resolves this class and caches it in outputClass on first
		// use.
		checkAllFieldsValid(database, CACHE_CLASS_NAME, outputClass==null ? (outputClass = classForName("com.selberix.cache.Output")) : outputClass);
	}

	public static void checkAllMethods(Database database) throws CacheException {
		checkAllMethods(database, CACHE_CLASS_NAME, outputClass==null ? (outputClass = classForName("com.selberix.cache.Output")) : outputClass);
	}

	/**
	 * Class methods need no instance: they run through the database by name with type 0, and the
	 * result is read back with getString.
	 */
	public static String sys_ClassName(Database pDatabase,  Boolean p1) throws CacheException {
		Dataholder[] args = new Dataholder[1];

		args[0]=new Dataholder(p1);
		Dataholder ret=pDatabase.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0);
		return (String) ret.getString();
	}

	public void sys_DecIndent() throws CacheException {
		Dataholder[] cols = new Dataholder[0];

		// The indent calls use type 3 and ignore the returned holder, while the write calls below
		// use type 0 and pass their result to parseStatus.
		mInternal.runInstanceMethod("%DecIndent", cols, 3);
	}

	public static String sys_GetParameter(Database pDatabase) throws CacheException {
		Dataholder[] args = new Dataholder[0];

		Dataholder ret=pDatabase.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);
		return (String) ret.getString();
	}

	public static String sys_GetParameter(Database pDatabase,  String pStrParp) throws CacheException {
		Dataholder[] args = new Dataholder[1];

		args[0]=new Dataholder(pStrParp);
		Dataholder ret=pDatabase.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0);
		return (String) ret.getString();
	}

	public void sys_IncIndent() throws CacheException {
		Dataholder[] cols = new Dataholder[0];

		mInternal.runInstanceMethod("%IncIndent", cols, 3);
	}

	public static Integer sys_IsA(Database pDatabase,  String p0) throws CacheException {
		Dataholder[] args = new Dataholder[1];

		args[0]=new Dataholder(p0);
		Dataholder ret=pDatabase.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0);
		// Unlike the other class methods, this result is read back as an Integer.
		return (Integer) ret.getInteger();
	}

	public static String sys_PackageName(Database pDatabase) throws CacheException {
		Dataholder[] args = new Dataholder[0];

		Dataholder ret=pDatabase.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0);
		return (String) ret.getString();
	}

	public void sys_ResetIndent() throws CacheException {
		Dataholder[] cols = new Dataholder[0];

		mInternal.runInstanceMethod("%ResetIndent", cols, 3);
	}

	public void sys_SetIndentSize(Integer p0) throws CacheException {
		Dataholder[] cols = new Dataholder[1];

		cols[0]=new Dataholder(p0);
		mInternal.runInstanceMethod("%SetIndentSize", cols, 3);
	}

	public void sys_SkipLn() throws CacheException {
		Dataholder[] cols = new Dataholder[0];

		Dataholder ret = mInternal.runInstanceMethod("%SkipLn", cols, 0);
		getDatabase().parseStatus(ret);
	}

	public void sys_Write(String p0) throws CacheException {
		Dataholder[] cols = new Dataholder[1];

		cols[0]=new Dataholder(p0);
		Dataholder ret = mInternal.runInstanceMethod("%Write", cols, 0);
		getDatabase().parseStatus(ret);
	}

	public void sys_WriteLineNoIndent(String p0) throws CacheException {
		Dataholder[] cols = new Dataholder[1];

		cols[0]=new Dataholder(p0);
		Dataholder ret = mInternal.runInstanceMethod("%WriteLineNoIndent", cols, 0);
		getDatabase().parseStatus(ret);
	}

	public void sys_WriteLn(String p0) throws CacheException {
		Dataholder[] cols = new Dataholder[1];

		cols[0]=new Dataholder(p0);
		Dataholder ret = mInternal.runInstanceMethod("%WriteLn", cols, 0);
		getDatabase().parseStatus(ret);
	}

	public void sys_WriteNoIndent(String p0) throws CacheException {
		Dataholder[] cols = new Dataholder[1];

		cols[0]=new Dataholder(p0);
		Dataholder ret = mInternal.runInstanceMethod("%WriteNoIndent", cols, 0);
		getDatabase().parseStatus(ret);
	}

	static Class outputClass;

	/**
	 * Turns a missing class into NoClassDefFoundError with the same message.
	 */
	static Class<?> classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

}
