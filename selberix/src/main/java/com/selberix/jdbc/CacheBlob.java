package com.selberix.jdbc;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class CacheBlob extends RealStream implements Blob {
	
	/**
	 * Wraps a server stream column of a result cursor; the size is fetched eagerly so length()
	 * needs no further round trip.
	 */
	CacheBlob(CacheConnection connection, String streamOID, int cursorNumber, int colNum, int type) throws SQLException {
		super(connection, streamOID, null, cursorNumber, colNum, type, 0);
		// do this to get the size
		getSize();
	}

	/**
	 * Wraps a stream handle returned as a stored procedure output value; column is always 1 and
	 * the type is always LONGVARBINARY.
	 */
	CacheBlob(CacheConnection connection, byte[] handle, int cursorNumber) throws SQLException {
		super(connection, null,  handle, cursorNumber, 1, Types.LONGVARBINARY, 0);
		// Handle-based blobs use a different size request than OID-based ones.
		getSPStreamSize();
	}

	/** 
	 * length returns the size of the blob
	 * 
	 * @return size of blob
	 */
	public long length() throws SQLException {
		return size;
	}

	/** 
	 * getBytes returns some bytes of a blob
	 * 
	 * @return the requested bytes
	 */
	public synchronized byte[] getBytes(long start, int size) throws SQLException {
		return getByteStream(start, size);
	}

	/** 
	 * binaryStream returns an InputStream to read the stream
	 * 
	 * @return stream over the blob
	 */
	public synchronized InputStream getBinaryStream() throws SQLException {
		// An OID-backed blob reopens the stream by OID; otherwise it reads through the raw handle
		// given at construction.
		if (streamOID != null)
			return new CacheInputStream(connection, streamOID, cursorNumber, 1, sqlType, 0);
		else
			return new CacheInputStream(connection, (byte[]) streamHandle, cursorNumber, 1);
	}

	/** 
	 * position - search for a pattern of bytes in a blob
	 * 
	 * @return position of pattern in blob
	 */
	public synchronized long position(byte[] pattern, long start) throws SQLException {
		return getPosition(pattern, start);
	}

	/** 
	 * position - search for a pattern of bytes in a blob
	 * 
	 * @return position of pattern in blob
	 */
	public synchronized long position(Blob pattern, long start) throws SQLException {
		// The pattern blob is read whole from position 1, so its length is narrowed to int and a
		// pattern over Integer.MAX_VALUE bytes is cut short.
		return getPosition(pattern.getBytes(1, (int) pattern.length()), start);
	}
	
	/** 
	 * setBinaryStream - not supported - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public OutputStream setBinaryStream(long pos) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * setBytes - not supported - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public int setBytes(long arg0, byte[] arg1) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * setBytes - not supported - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public int setBytes(long arg0, byte[] arg1, int arg2, int arg3) throws SQLException {
		throw new SQLException("Not supported", "IM001");
	}

	/** 
	 * truncate - not supported - always throws a SQLException
	 * 
	 * @return nothing
	 */
	public void truncate(long arg0) throws SQLException {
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

	public InputStream getBinaryStream(long pos, long length) throws SQLException {
		return new ByteArrayInputStream(getBytes(pos, (int) length));
	}
}
