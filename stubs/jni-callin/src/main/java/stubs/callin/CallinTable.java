package stubs.callin;

import java.io.File;

/**
 * Stand-in only: lets a test reach the object table of the stand-in call-in library
 * (src/main/c/callin.c), which stands in for the server process that runs in-process code. A test
 * creates its objects here (the server would create them itself) and reads their reference counts.
 * The library is the one com.selberix.cache.jni.CacheJNI loads, found the same way: system property
 * com.selberix.jni.library, default "selberixjni" on java.library.path.
 */
public final class CallinTable {
	static {
		String lib = System.getProperty("com.selberix.jni.library", "selberixjni");
		if (lib.indexOf('/') >= 0 || lib.indexOf(File.separatorChar) >= 0)
			System.load(lib);
		else
			System.loadLibrary(lib);
	}

	private CallinTable() {
	}

	/**
	 * Creates a new, unsaved object of the class (full name, e.g. "Sample.Person") with one
	 * reference, and returns its oref.
	 */
	public static native int create(String className);

	/**
	 * The reference count of the object, or 0 once its last reference is closed.
	 */
	public static native int count(int oref);
}
