package com.selberix.jdbc;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Provides a Reader over character stream data
 */
public class CacheReader extends Reader {

  private boolean ready;
  private Stream stream;

  CacheReader(CacheConnection cid, String oid, int location, int length, int encoding) throws SQLException {

    ready = false;
    // 4 = unicode stream
    stream = new RealStream(cid, oid, null, location, 4, length, encoding);
    ((RealStream) stream).getSize();

    // We have a size nailed down. If 0, the stored character
    // stream is empty
    if (stream.size > 0)
      ready = true;

  }

  CacheReader(CacheConnection cid, byte[] params) throws SQLException {

    ready = false;
    stream = new RealStream(cid, null, params, 0, 4, -1, 0);
    ((RealStream) stream).getSizeOpen();
    if (stream.size > 0)
      ready = true;

  }


  CacheReader(CacheConnection cid, byte[] params, int spparam) throws SQLException {

    ready = false;
    stream = new RealStream(cid, null, params, spparam, 4, -1, 0);
    ((RealStream) stream).getSPStreamSize();
    if (stream.size > 0)
      ready = true;

  }

  CacheReader(String data) throws SQLException {

    ready = false;
    stream = new FakeStream(data.toCharArray(), 4, -1, 0);
    // A reader over in-memory data is ready even when the string is empty.
    ready = true;

  }

  public boolean ready() {
    return ready;
  }

  public int read() throws IOException {
    char b[] = new char[1];
    int r = read(b, 0, 1);
    if (r <= 0)
      return -1;
    return b[0];
  }


  /**
   * Reads up to length characters into the given buffer.
   * Returns -1 when no data is available.
   */

  public synchronized int read(char bytes[], int offset, int length) throws IOException {
    int bytesRead;
    int moreBytes;

    if (!ready)
      return -1;
    else if (length == 0)
      return 0;
    else {
      try {
        bytesRead = 0;
        // The loop fetches until the requested length is filled, because one fetch may return
        // fewer characters than asked for.
        do {

          moreBytes = stream.fetchStream(bytes,offset + bytesRead,
                               length - bytesRead);
          // A negative fetch result ends the read: it is returned as is when nothing was read yet,
          // otherwise the characters read so far are returned and the next call reports the end.
          if (moreBytes < 0)
            if (bytesRead == 0)
              return moreBytes;
            else
              return bytesRead;
          bytesRead += moreBytes;
        } while (bytesRead < length);
        return bytesRead;
      } catch(Exception e) {
        throw new IOException("Unable to read stream data");
      }
    }
  }


  protected boolean isNull() {
    return (stream.isNull());
  }

  public void close() throws IOException {
   stream.close();
   ready = false;
  }

  // Workhorse for String-based methods

  protected final String toUnicodeString() throws SQLException {
    try {
      if (stream.size == 0)
        return "";

      // Read the whole stream into a char[] and build the String
      // from the characters actually read

      char[] buffer = new char[stream.size];
      // The buffer is sized from the reported stream size, but the String is built only from the
      // count actually read.
      int readIn = read(buffer);
      return new String(buffer,0,readIn);
    }
    catch (Exception e) {
      throw new SQLException("Error read stream data " + e.getMessage(),"S1000");
    }
  }
}
