package com.selberix.EJB.util;

import com.selberix.objects.Logger;

/**
 * Error log of the EJB helpers. Lines go to the library's log writer, Logger.out: the file named
 * by the com.selberix.debug.logfile property, or standard output.
 */
public class Log {

	/**
	 * Writes one error line. Errors are written whether or not debug mode is on.
	 */
	public static void logerror(String message) {
		// debugOn() loads the logger's settings, which opens Logger.out on first use
		Logger.debugOn();
		// Each call writes one line with the "EJB error: " prefix.
		Logger.out.println("EJB error: " + message);
	}
}
