package com.selberix.cache.jni;

import com.selberix.objects.CacheException;

/**
 * An error of the server's call-in interface (unknown oref or method, a failed call, or the
 * library not being there), thrown into Java by the native side of CacheJNI.
 */
public class CallinException extends CacheException {

	/**
	 * Carries only a message; no cause is attached.
	 */
	public CallinException(String msg) {
		super(msg);
	}
}
