package com.selberix.jdbc;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;
import java.io.IOException;
import java.io.StringReader;

public class CacheClob extends RealStream implements java.sql.Clob {

	/**
	 * Wraps a server stream column of a result cursor; the size is read eagerly so length()
	 * answers locally.
	 */
	CacheClob(CacheConnection connection, String streamOID, int cursorNumber, int colno, int type) throws SQLException {
		super(connection, streamOID, null, cursorNumber, colno, type, 0);
		// do this to get the size
		getSize();
	}
	
	/**
	 * Wraps a stored procedure output handle; the column is always 0 and the type always
	 * LONGVARCHAR.
	 */
	CacheClob(CacheConnection connection, byte[] oid, int cursorNumber) throws SQLException {
		super(connection, null, oid, cursorNumber, 0, Types.LONGVARCHAR, 0);
		getSPStreamSize();
	}

	/** 
	 * length gets the length of this Clob
	 * 
	 * @return the length of the stream
	 */
	public long length() throws SQLException {
		return size;
	}

	/** 
	 * getSubString gets some characters from this Clob
	 * 
	 * @return the requested characters
	 */
    synchronized public String getSubString(long offset, int length) throws SQLException {
    	// Bytes become text through the platform default charset, so the result depends on the JVM
    	// locale.
    	return new String(getByteStream(offset, length));
	}

	/** 
	 * getCharacterStream gets a CharacterStream on this Clob
	 * 
	 * @return a reader over the stream
	 */
	synchronized public Reader getCharacterStream() throws SQLException {
		if (streamOID != null)
			return new CacheReader(connection, streamOID, cursorNumber, sqlType, 0);
		else
			return new CacheReader(connection, (byte[]) streamHandle, cursorNumber);
	}

	/** 
	 * getAsciiStream gets an AsciiStream on this Clob
	 * 
	 * @return an input stream over the stream
	 */
	synchronized public InputStream getAsciiStream() throws SQLException {
		if (streamOID != null)
			return new CacheInputStream(connection, streamOID, cursorNumber, 0, sqlType, 0);
		else
			return new CacheInputStream(connection, (byte[]) streamHandle, cursorNumber, 1);
	}

	/** 
	 * position - get the position of the pattern in the CLOB
	 * 
	 * @return the position
	 */
	synchronized public long position(String pattern, long start) throws SQLException {
		return getPosition(pattern.getBytes(), start);
	}

	/** 
	 * position - get the position of the pattern in the CLOB
	 * 
	 * @return the position
	 */
	synchronized public long position(Clob pattern, long start) throws SQLException {
		// The pattern is read whole from position 1 with its length narrowed to int, then turned
		// into bytes in the platform charset.
		return getPosition(pattern.getSubString(1, (int) pattern.length()).getBytes(), start);
	}

	/** 
	 * setString - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public int setString(long pos, String str) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * setString - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public int setString(long pos, String str, int offset, int len) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * setAsciiStream - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public OutputStream setAsciiStream(long pos) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * setCharacterStream - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public Writer setCharacterStream(long pos) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * truncate - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public void truncate(long len) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}


	/**
	 * Closes the server stream.
	 */
	public void free() throws SQLException {
		try {
			close();
		} catch (IOException e) {
			throw new SQLException(e.getMessage());
		}
	}

	public Reader getCharacterStream(long pos, long length) throws SQLException {
		return new StringReader(getSubString(pos, (int) length));
	}
}
