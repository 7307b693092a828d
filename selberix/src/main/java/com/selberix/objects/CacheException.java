package com.selberix.objects;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.sql.SQLException;

/**
 * Base of all checked exceptions of the object binding. It carries the server error code
 * (0 when none is known) and an optional cause. Built from a cause, the code is taken from it:
 * an SQLException gives its error code, a CacheException its own code.
 * Never pass a bare null as the only argument: (String) and (Throwable) would both fit.
 */
public class CacheException extends Exception implements Serializable {

	private int mCode;

	public CacheException(String msg) {
		super(msg);
	}

	public CacheException(String msg, int code) {
		super(msg);
		mCode = code;
	}

	public CacheException(String msg, int code, Throwable cause) {
		super(msg, cause);
		mCode = code;
	}

	public CacheException(Throwable cause) {
		// A null cause gives a null message and code 0; otherwise the message is the cause's
		// toString.
		this(cause, cause == null ? null : cause.toString());
	}

	public CacheException(Throwable cause, String msg) {
		super(msg, cause);
		mCode = codeOf(cause);
	}

	/**
	 * The server error code, or 0 when none is known.
	 */
	public int getCode() {
		return mCode;
	}

	/**
	 * Only the cause itself is examined, not its own causes; a CacheIOException gives the code of
	 * the CacheException it wraps.
	 */
	static int codeOf(Throwable cause) {
		if (cause instanceof SQLException)
			return ((SQLException) cause).getErrorCode();
		if (cause instanceof CacheException)
			return ((CacheException) cause).getCode();
		if (cause instanceof CacheIOException)
			return ((CacheIOException) cause).getCacheException().getCode();
		return 0;
	}

	/**
	 * Prints the stack trace with the whole cause chain, and for SQL causes also the
	 * exceptions chained by getNextException.
	 */
	public void printFullTrace(OutputStream stream) {
		// A PrintStream is used as is; any other stream is wrapped with autoflush so each line
		// reaches it.
		PrintWriter out = new PrintWriter(stream instanceof PrintStream ? stream : new PrintStream(stream, true), true);
		printFullTrace(out);
	}

	/**
	 * Prints the server stack trace for this exception into a destination java.io.Writer object
	 *
	 * @param writer a java.io.Writer object
	 */
	public void printFullTrace(Writer writer) {
		PrintWriter out = writer instanceof PrintWriter ? (PrintWriter) writer : new PrintWriter(writer, true);
		printStackTrace(out);
		// printStackTrace already prints the cause chain; this walk adds only the SQL exceptions
		// chained by getNextException, which it does not show.
		for (Throwable t = getCause(); t != null; t = t.getCause()) {
			if (t instanceof SQLException) {
				for (SQLException n = ((SQLException) t).getNextException(); n != null; n = n.getNextException()) {
					out.print("Next exception: ");
					n.printStackTrace(out);
				}
			}
		}
		out.flush();
	}
}
