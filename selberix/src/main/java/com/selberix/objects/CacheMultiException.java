/*
 * Gathers several failures of one operation into one exception. Its full trace prints its own
 * stack first, then each gathered failure in list order.
 */
package com.selberix.objects;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Several errors of one operation (for example closing a Database); each is kept and printed.
 */
public class CacheMultiException extends CacheException {

	private final List mErrors;

	/**
	 * The list is kept as given, not copied, and must not be null, since printFullTrace iterates
	 * it.
	 */
	public CacheMultiException(String msg, List errors) {
		super(msg);
		mErrors = errors;
	}

	public void printFullTrace(Writer writer) {
		super.printFullTrace(writer);
		PrintWriter out = writer instanceof PrintWriter ? (PrintWriter) writer : new PrintWriter(writer, true);
		for (Iterator it = mErrors.iterator(); it.hasNext(); ) {
			Throwable t = (Throwable) it.next();
			// CacheException entries also print their cause chains and SQL next-exception chains.
			if (t instanceof CacheException)
				((CacheException) t).printFullTrace(out);
			else
				t.printStackTrace(out);
		}
		out.flush();
	}
}
