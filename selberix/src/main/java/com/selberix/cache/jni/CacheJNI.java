package com.selberix.cache.jni;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Bridge into the call-in interface of the server process that runs this code. One call is one
 * sequence on the server's argument stack, made while holding the lock: push the method with the
 * oref it runs on, push its arguments, invoke, pop the return value, release the lock.
 * <p>
 * The native library is loaded on the first getLock. Its name is the system property
 * com.selberix.jni.library (default "selberixjni", looked up on java.library.path); a value that
 * contains a path separator is loaded as that file.
 * <p>
 * Strings cross the bridge one char per server byte (ISO-8859-1), both ways. So a binary server
 * string, such as the Oid list that %Oid returns, comes back as a String whose chars are its
 * bytes. Errors of the call-in interface are thrown into Java as CallinException.
 */
public final class CacheJNI {
	/**
	 * A value containing a path separator is passed to System.load as a file. Any other value is a
	 * bare name for System.loadLibrary.
	 */
	private static final String LIBRARY_PROPERTY = "com.selberix.jni.library";
	private static final String DEFAULT_LIBRARY = "selberixjni";

	/**
	 * One process-wide lock, because every call shares the server's single argument stack. It is
	 * reentrant, so a holder may call getLock again, but each getLock then needs its own
	 * releaseLock.
	 */
	private static final ReentrantLock LOCK = new ReentrantLock();
	private static boolean sLoaded = false;

	private CacheJNI() {
	}

	/**
	 * Takes the lock for one call sequence, loading the library first if needed. When the
	 * library can't be loaded, a CallinException is thrown and the lock is not taken.
	 */
	public static void getLock() throws CallinException {
		load();
		LOCK.lock();
	}

	/**
	 * Releases the lock if the current thread holds it, so it is safe in catch blocks.
	 */
	public static void releaseLock() {
		// Each call drops one hold. A thread that took the lock twice stays the owner after one
		// release.
		if (LOCK.isHeldByCurrentThread())
			LOCK.unlock();
	}

	/**
	 * Synchronized so that concurrent first calls load the library only once. sLoaded is set only
	 * after a successful load, so a failed load is tried again on the next getLock.
	 */
	private static synchronized void load() throws CallinException {
		if (sLoaded)
			return;
		String lib = System.getProperty(LIBRARY_PROPERTY, DEFAULT_LIBRARY);
		try {
			// '/' is checked as well as File.separatorChar, so a forward-slash path is also loaded
			// as a file where the separator is '\'.
			if (lib.indexOf('/') >= 0 || lib.indexOf(File.separatorChar) >= 0)
				System.load(lib);
			else
				System.loadLibrary(lib);
		} catch (UnsatisfiedLinkError | SecurityException e) {
			throw new CallinException("In-process server library " + lib + " not available: " + e.getMessage());
		}
		sLoaded = true;
	}

	/**
	 * Starts a call of method on the object oref; wantsReturn is 1 when a value is to be
	 * returned, 0 when none.
	 */
	public static native void native_PushMethod(int oref, String method, int wantsReturn) throws CallinException;

	public static native void PushString(String value) throws CallinException;

	/**
	 * Runs the pushed method with the last nArgs pushed arguments.
	 */
	public static native void InvokeMethod(int nArgs) throws CallinException;

	public static native String PopString() throws CallinException;

	public static native int PopInt() throws CallinException;

	/**
	 * Adds a reference to the object oref; CloseOref takes one away and the server frees the
	 * object with its last reference.
	 */
	public static native void IncrementCountOref(int oref) throws CallinException;

	public static native void CloseOref(int oref) throws CallinException;
}
