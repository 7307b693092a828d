package com.selberix.objects;

import com.selberix.classes.CharacterStream;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;

/**
 * This class wraps a CharacterStream object reading on it as a
 * standard Java Reader.
 */

public class CacheReader extends Reader
    implements Serializable {

    private CharacterStream mStream;
    /**
     * -1 until mark is called; reset with no mark rewinds to the start.
     */
    private long            mMark;
    /**
     * Character offset, used to derive how much remains in the stream.
     */
    private long            mCurPos;

    // Cache limitation on load
    private static final int MAX_READ_LEN = 32000;

    public CacheReader(CharacterStream stream) throws CacheException {
        mStream = stream;
        mMark   = -1;
        mCurPos = 0;
    }

    public int read(char[] buff, int off, int len)
                                           throws IOException {
        if (buff == null) {
            throw new NullPointerException();
        }
        else if ((off < 0)      ||
                 (off > buff.length) ||
                 (len < 0)           ||
                 ((off + len) > buff.length) ||
                 ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        else if (len == 0) {
            return 0;
        }

        String data = read(len);
        if (data == null) {
            // read(int) returns null when the server reads nothing; both null and empty mean end
            // of stream.
            return -1;
        }

        int cnt = data.length();
        if (cnt == 0) {
            return -1;
        }

        data.getChars(0, cnt, buff, off);
        return cnt;
    }

    public int read() throws IOException {
        String ch = read(1);

        // Safe at end of stream because read(int) returns "" or null when nothing is read.
        if (ch != null && ch.length() == 1) {
            return (int) ch.charAt(0);
        } else {
            return -1;
        }
    }


    /**
     * Rewinds the stream back to the beginning of the stream.
     */
    public void rewind() throws CacheException {
        mStream._rewind();
        mCurPos = 0;
    }

    /**
     * Get the current logical position in the stream (this
     * is just an offset number)
     *
     * @return the logical position in the stream.
     */
    public synchronized long tell() {
        return mCurPos;
    }

    public boolean markSupported() {
        return true;
    }

    public synchronized void mark(int readlimit) throws IOException {
        mMark = mCurPos;
    }

    /**
     * Resets the current position in the stream to be the last
     * marked position.
     */
    public synchronized void reset() throws IOException {
        seek(mMark);
    }

    /**
     * Moves to a position in the stream.
     *
     * @param n  the position in the stream to move to.
     */
    public synchronized void seek(long n) throws IOException {
        if (n > mCurPos) {
            skip(n - mCurPos);
        }
        else if (n < mCurPos) {
            try {
                rewind();
            } catch (CacheException ex) {
                throw new CacheIOException(ex);
            }
            skip(n);
        }
    }

    public long skip(long n) throws IOException {
        long skiped = 0;

        int want;
        int len;
        while (n > 0) {
            // Chunked like the byte stream; a short chunk ends the skip early.
            want = n > MAX_READ_LEN ? MAX_READ_LEN : (int) n;
            String chunk = read(want);
            len = chunk == null ? 0 : chunk.length();
            skiped += len;
            n   -= len;
            if (len < want) {
                break;
            }
        }

        return skiped;
    }

    public synchronized String read(int len) throws IOException {
        try {
            int size = getSize();
            // Limits the request to the characters left, so at the end this returns "" without
            // calling the server.
            if (len > size) {
                len = size;
            }
            if (len == 0) {
               return "";
            }

            IntegerHolder count = new IntegerHolder(new Integer(len));

            String data = mStream._read(count);
            // Returns null, not "", when the server reads nothing although characters were
            // expected.
            if ((len = count.value) <= 0) {
                return null;
            }
            mCurPos += len;

            // Do we need this big hammer to check that all is OK ???
            if (len != data.length()) {
                throw new IOException("Inconsistent data reading " +
                                      " Cache Stream: " +
                                      len + "/" + data.length());
            }

            return data;
        }

        catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }

    public boolean ready() throws IOException {
        try {
            // True only while characters remain after the current position.
            return (getSize() > 0);
        } catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }

    public void close() throws IOException {
        try {
            // Rewind so that underlying stream is not dependant
            // on access to original locator
            rewind();
        } catch (CacheException ex) {
            throw new IOException(ex.toString());
        }
    }

    private int getSize() throws CacheException {
        // Remaining characters are the server size minus the local position, truncated to int.
        return mStream._sizeGet().intValue() - (int) mCurPos;
    }

}
