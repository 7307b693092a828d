package com.selberix.objects;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

/**
 * This is an unchecked exception that can happen in CacheCollection iterators.  It may hold
 * a CacheException as a cause.  This is needed for iterators which defined in java.util.
 * interfaces which do not throw checked exceptions.
 */


public class CacheCollectionException extends RuntimeException implements
                                                               Serializable {

    /**
     * Set only by the CacheException constructor; when null, message and traces come from this
     * exception itself.
     */
    CacheException mSource;


    CacheException getCacheCause() {
        return mSource;
    }


    public CacheCollectionException(String message) {
        super(message);
    }

    public CacheCollectionException(CacheException source) {
        mSource = source;
    }

    /**
     * Delegates to the wrapped CacheException so callers see the server message rather than a null
     * one.
     */
    public String getMessage() {
        if (mSource != null) {
            return mSource.getMessage();
        } else {
            return super.getMessage();
        }
    }

    /**
     * With a cause, the full trace of the CacheException is printed instead of this wrapper's Java
     * stack.
     */
    public void printStackTrace(PrintWriter stream) {
        if (mSource != null) {
            mSource.printFullTrace(stream);
        } else {
            super.printStackTrace(stream);
        }
    }

    public void printStackTrace(PrintStream stream) {
        if (mSource != null) {
            mSource.printFullTrace(stream);
        } else {
            super.printStackTrace(stream);
        }
    }

    /**
     * Without a cause, falls back to the ordinary Java stack trace through an autoflushing
     * PrintStream.
     */
    public void printFullTrace(OutputStream stream) {
        if (mSource != null) {
            mSource.printFullTrace(stream);
        } else {
            printStackTrace(new PrintStream(stream, true));
        }
    }

    /**
     * Prints the server stack trace for this exception into a destination java.io.Writer object
     *
     * @param writer a java.io.Writer object
     */
    public void printFullTrace(Writer writer) {
        // Same fallback for writers, wrapped in an autoflushing PrintWriter.
        if (mSource != null) {
            mSource.printFullTrace(writer);
        } else {
            printStackTrace(new PrintWriter(writer, true));
        }
    }
}
