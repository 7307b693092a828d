package com.selberix.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Public door to the stream upload of RealStream, for writing a stream property that the server
 * names by oref.
 */
public class StreamHelper {

	/**
	 * 1 is the binary streamType code from Stream, and the character variant below passes 4. oref
	 * names the target stream property.
	 */
	public static void sendBinaryStream(CacheConnection c, String oref, InputStream in, int length) throws SQLException {
		RealStream.sendStream(c, in, length, 1, Types.LONGVARBINARY, 0, oref);
	}

	public static void sendCharacterStream(CacheConnection c, String oref, Reader in, int length) throws SQLException {
		RealStream.sendStream(c, in, length, 4, Types.LONGVARCHAR, 0, oref);
	}
}
