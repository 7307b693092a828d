package com.selberix.jdbc;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Base of the streams behind CacheInputStream and CacheReader: RealStream reads from the server,
 * FakeStream from memory. streamType is 0 for ascii, 1 for binary and 4 for character data.
 */
abstract class Stream {
	protected int streamType;
	protected int sqlType;
	protected int size;
	/**
	 * available() returns this field unchanged. This class never sets it, so it stays 0 unless a
	 * subclass does.
	 */
	protected int available;
	/**
	 * Units still allowed to be read; 0 means the limit is used up and a negative value means no
	 * limit.
	 */
	protected int maxStreamSize = -1;
	protected boolean closed = false;

	Stream(int streamType, int sqlType, int size) {
		this.streamType = streamType;
		this.sqlType = sqlType;
		this.size = size;
	}

	/**
	 * Copies up to len units into buf (a byte[] or a char[]) at off and returns the count, or -1
	 * at the end of the stream.
	 */
	abstract int fetchStream(Object buf, int off, int len) throws SQLException;

	/**
	 * Unlike fetchStream, close reports a failure as an IOException.
	 */
	abstract void close() throws IOException;

	boolean isNull() {
		return false;
	}

	int available() {
		return available;
	}
}
