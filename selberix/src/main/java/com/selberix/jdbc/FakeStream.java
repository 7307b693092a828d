package com.selberix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

/**
 * In-memory stream over a byte[] or char[] value that the client already holds, so reading it
 * needs no connection.
 */
class FakeStream extends Stream {
	private Object data;
	private int pos = 0;

	/**
	 * data is a byte[] or a char[]; a positive maxFieldSize caps the units that can be read.
	 */
	FakeStream(Object data, int streamType, int sqlType, int maxFieldSize) {
		super(streamType, sqlType, 0);
		this.data = data;
		// size counts chars for a char[] and bytes for a byte[]. For example, 10 chars with
		// maxFieldSize 4 leave 4 readable.
		size = (data instanceof char[]) ? ((char[]) data).length : ((byte[]) data).length;
		if (maxFieldSize > 0 && size > maxFieldSize)
			size = maxFieldSize;
		available = size;
	}

	synchronized int fetchStream(Object buf, int off, int len) throws SQLException {
		if (closed)
			throw new SQLException("This stream object is closed", "08003");
		// Returns -1 once all size units have been read, so callers see the end of data the way
		// InputStream.read reports it.
		if (available <= 0)
			return -1;
		if (len > available)
			len = available;
		// buf must be the same array type as data, since System.arraycopy throws
		// ArrayStoreException otherwise.
		System.arraycopy(data, pos, buf, off, len);
		pos += len;
		available -= len;
		return len;
	}

	void close() throws IOException {
		closed = true;
		available = 0;
	}

	/**
	 * Reads a stream parameter of a non-LONGVARxxx type inline: a binary stream (type 1) as
	 * byte[], an ascii stream (type 0) or a Reader (type 4) as String. A Reader with a negative
	 * length is read to its end.
	 */
	static Object sendStream(Object data, int length, int streamType) throws SQLException, IOException {
		if (streamType == 4) {
			Reader in = (Reader) data;
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			while (length < 0 || sb.length() < length) {
				int want = (length < 0) ? buf.length : Math.min(buf.length, length - sb.length());
				int n = in.read(buf, 0, want);
				// A Reader that ends before length chars stops the loop, and the string holds only
				// what was read.
				if (n < 0)
					break;
				sb.append(buf, 0, n);
			}
			return sb.toString();
		}
		if (length < 0)
			throw new SQLException("Negative length supported only with Reader", "S1000");
		InputStream in = (InputStream) data;
		byte[] b = new byte[length];
		int got = 0;
		while (got < length) {
			int n = in.read(b, got, length - got);
			if (n < 0)
				break;
			got += n;
		}
		// A stream that ends early yields a shorter array rather than one padded with trailing
		// zero bytes.
		if (got < length) {
			byte[] shorter = new byte[got];
			System.arraycopy(b, 0, shorter, 0, got);
			b = shorter;
		}
		// ISO-8859-1 maps each ascii stream byte to exactly one char.
		return (streamType == 1) ? (Object) b : new String(b, "ISO-8859-1");
	}
}
