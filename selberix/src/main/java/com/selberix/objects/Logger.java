package com.selberix.objects;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

/**
 * This class provides logger functionality used by Caché.
 */
public class Logger implements Serializable {

	/**
	 * All state is static and shared across the JVM. The first accessor call loads the settings
	 * from system properties.
	 */
	static private boolean initialized = false;
	static private boolean isOn = false;

	static private boolean debugCache = false;
	static private boolean useThreadId = true;

	static private int debugRefCount = 0;

	static private String connectionLog = null;

	static public PrintWriter out = null;


	/**
		Checks debug mode.  Initially taken from the com.selberix.debug property.
		@see #setDebug(boolean)
	*/
	static public boolean debugOn() {
		if (!initialized) {
			init();
		}
		return isOn;
	}

	/**
		Turns on or off debug mode by setting a flag.
		@see #debugOn()
	*/
	static public void setDebug(boolean flag) {
		if (!initialized) {
			init();
		}
		isOn = flag;
	}

	/**
		Gets debug flag level for the reference counting.
		@see #setDebugReferenceCountLevel(int)
	*/
	static public int getDebugReferenceCountLevel() {
		if (!initialized) {
			init();
		}

		return debugRefCount;
	}

	/**
		Setup desired level of the debug level for the reference counting.
		Information is displayed on the standard output or a file setup by
		com.selberix.debug.logfile property.
			 
		@see #getDebugReferenceCountLevel()
		@see PrintWriter
	*/
	static public void setDebugReferenceCountLevel (int fDebugRefCount) {
		if (!initialized) {
			init();
		}
		debugRefCount = fDebugRefCount;
	}

	static public boolean getDebugCache() {
		if (!initialized) {
			init();
		}
		return debugCache;
	}

	static public void getDebugCache(boolean pDebugCache) {
		if (!initialized) {
			init();
		}
		debugCache = pDebugCache;
	}

	/**
		Returns a file name to save network trace.  Initially taken from
		the com.selberix.debugConnection.file property.
	*/
	static public String getConnectionLog() {
		if (!initialized) {
			init();
		}
		return connectionLog;
	}

	static public void setConnectionLog(String fConnectionLog) {
		if (!initialized) {
			init();
		}
		connectionLog = fConnectionLog;
	}

	//------------------------
	// implementation

	static private void init() {

		if (initialized) {
			return;
		}

		// getProperty returns -1 when a property is unset, which leaves the default in place. Any
		// positive value counts as on.
		int debug = getProperty("com.selberix.debug");

		if (debug==0)
			isOn = false;
		else if (debug>0)
			isOn = true;

		debug = getProperty("com.selberix.debugCache");
		if (debug==0)
			debugCache = false;
		else if (debug>0)
			debugCache = true;

		debug = getProperty("com.selberix.debug.threads");
		if (debug==0)
			useThreadId = false;
		else if (debug>0)
			useThreadId = true;

		debug = getProperty("com.selberix.debugReferenceCount");
		if (debug >= 0){
			debugRefCount = debug;
		}
				
		// The log file is truncated on every start. Autoflush is set so output survives a crash.
		String logFileName = System.getProperty("com.selberix.debug.logfile");
		if (logFileName != null){
			try {

				if (useThreadId)
					out = new ThreadPrintWriter( new FileWriter(logFileName), true);
				else
					out = new PrintWriter( new FileWriter(logFileName), true);

			} catch (IOException ex) {
				// A log file that cannot be opened fails the first Logger call rather than
				// silently dropping output.
				throw new RuntimeException("Can not open file for logging: " + logFileName);
			}
		} else {
			out = new PrintWriter(System.out, true);
		}

			connectionLog = System.getProperty ("com.selberix.debugConnection.file");

        // This is set last, and there is no locking, so concurrent first calls may each run init.
        initialized = true;
	}

		/**
		 * Adds the thread name once at the start of each line. This relies on every line ending
		 * through println(String).
		 */
		public static class ThreadPrintWriter extends PrintWriter {

			private boolean newLine = true;

			public ThreadPrintWriter(Writer	out, boolean autoFlush) {
				super(out, autoFlush);
			}

			public synchronized void print(String s) {
				if (newLine) {
					super.print(Thread.currentThread().getName()+": ");
				}

				super.print(s);
				newLine = false;
			}

			public synchronized void println(String s) {
				if (newLine) {
					super.print(Thread.currentThread().getName()+": ");
					newLine = false;
				}

				super.println(s);
				newLine = true;
			}
		}

	/**
	 * Accepts "true" (1), "false" (0), or a non-negative integer, and returns -1 when the property
	 * is unset. Any other value throws.
	 */
	private static int getProperty(String property) {
		String debug = System.getProperty(property);

		if (debug!=null) {
			if (debug.equalsIgnoreCase("true"))
				return 1;
			else if (debug.equalsIgnoreCase("false"))
				return 0;

			try {
				int d = Integer.parseInt(debug);
				if (d>=0)
					return d;
			} catch (NumberFormatException ex) {
			}

			throw new RuntimeException("Unable to parse value of property "+
									   property+ ": "+debug);
		}
		return -1;
	}
}
