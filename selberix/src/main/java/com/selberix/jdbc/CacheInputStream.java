package com.selberix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

/**
 * Stream of data as <code>InputStream</code>. This class is used internally
 * to work with long string and long binary data. Losg data inside the
 * database are held in special stream storage and the real data should
 * be downloaded via connection server.
 *
 */
public class CacheInputStream extends InputStream {
  /**
   * Either a RealStream fetched through the connection or a FakeStream over a byte array.
   */
  private Stream stream;

  /**
   * The size is fetched at once so that stream.size is known before toByte or toUnicodeString size
   * their buffers.
   */
  CacheInputStream(CacheConnection conn, String oref, int lobType, int colType, int chunkLen, int pos)
      throws SQLException {
    stream = new RealStream(conn, oref, null, lobType, colType, chunkLen, pos);
    ((RealStream) stream).getSize();
  }

  CacheInputStream(CacheConnection conn, byte[] arr, int type, int colType) throws SQLException {
    if ( colType == 0 ) //read stream open
      stream = new RealStream(conn, null, arr, type, 1, -4, 0);
    else
      stream = new RealStream(conn, null, arr, type, 0, -1, 0);
    ((RealStream) stream).getSPStreamSize();
  }

  public CacheInputStream(CacheConnection conn, byte[] arr, int colType) throws SQLException {
    if ( colType == 0 ) //read stream open
      stream = new RealStream(conn, null, arr, 0, 1, -4, 0);
    else
      stream = new RealStream(conn, null, arr, 0, 0, -1, 0);
    ((RealStream) stream).getSizeOpen();
  }

  /**
   * Reads from the given array, so no connection is needed.
   */
  CacheInputStream(byte[] arr, int offset, int len, int type) throws SQLException {
    stream = new FakeStream(arr, offset, len, type);
  }

  /**
   * Returns number of bytes available for reading without blocking.
   *
   * @return number of bytes for read
   * @exception IOException if an I/O error occurs
   * @see java.io.InputStream
   */
  public int available() throws IOException {
    return stream.available();
  }

  /**
   * Reads one byte using <code>read(byte[], int, int)</code>.
   *
   * @return byte of read represented as integer or -1 if end of the
   * stream is reached.
   * @exception IOException if an I/O error occurs
   * @see java.io.InputStream
   */
  public int read() throws IOException {
    byte[] b = new byte[1];
    int n = read(b, 0, 1);

    if ( n <= 0 )
      return -1;

    // The mask turns bytes 0x80 to 0xFF into 128 to 255 rather than negative values, so -1 keeps
    // meaning end of stream. Byte -1 returns 255.
    return (b[0] & 0x000000ff);
  }

  /**
   * Replacement for <code>read(byte[], int, int)</code> method of
   * <code>InputStream</code> class. Keeps fetching from the stream until
   * <code>len</code> bytes are read or the end of the stream is reached.
   *
   * @param b array of bytes for reading in
   * @param off offset of first byte to read in
   * @param len number of bytes to read in
   * @return actual number of read bytes
   * @exception IOException if an I/O error occurs
   * @see java.io.InputStream
   */
  public synchronized int read(byte[] b, int off, int len) throws IOException {
    // Returns 0 at once without touching the stream.
    if ( len == 0 )
      return 0;

    try {
      int offset = 0;
      while ( true ) {
        // Loops because fetchStream may return fewer bytes than asked for.
        int n = stream.fetchStream(b, off + offset, len - offset);
        if ( n < 0 ) {
          // A negative count means end of data. It is returned as is only when nothing was read in
          // this call. Otherwise the partial count is returned, and the end shows on the next
          // call.
          if ( offset == 0 ) return n;
          return offset;
        }
        offset += n;
        if ( offset >= len ) return offset;
      }
    } catch ( Exception e ) {
      // Every failure, SQLException included, reaches the caller as IOException carrying only the
      // message.
      throw new IOException("Unable to read stream data: " + e.getMessage());
    }
  }

  /**
   * Closes this input stream and releases any system resources
   * associated with the stream.
   *
   * @exception IOException if an I/O error occurs
   * @see java.io.InputStream
   */
  public void close() throws IOException {
    stream.close();
  }

  protected boolean isNull() {
        return stream.isNull();
    }


  /**
   * Downloads data for entire stream and decodes it using UTF-8
   * encoding. Corresponding size of byte array must be known in
   * advance, i.e. by the corresponding methods.
   *
   * @return <code>java.lang.String</code> object
   * @exception SQLException if I/O error occurs or stream not open
   */
  protected final String toUnicodeString() throws SQLException {
    try {
      // A size of 0 gives an empty string without reading.
      if ( stream.size == 0 ) return "";
      InputStreamReader rdr = new InputStreamReader(this, "UTF-8");
      char[] buf = new char[stream.size];
      int sz = rdr.read(buf);
      return new String(buf, 0,sz);
    } catch ( Exception e ) {
      throw new SQLException("Error read stream data " + e.getMessage(), "S1000");
    }
  }

  /**
   * Downloads data for entire stream and saves it as byte array.
   * Corresponding size of byte array must be known in advance,
   * i.e. by the corresponding methods.
   *
   * @return byte array with binary data from database
   * @exception SQLException if error occurs
   */
  protected final byte[] toByte() throws SQLException {
    try {
      // The array length comes from stream.size, so the size must have been fetched first.
      byte[] barr = new byte[stream.size];
      read(barr, 0, stream.size);
      return barr;
    } catch ( Exception e ) {
      throw new SQLException("Error reading stream data"  , "S1000");
    }
  }

}
