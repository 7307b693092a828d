/*
 * Adapts a server-side BinaryStream to a java.io.InputStream by tracking the byte position locally
 * in mCurPos. Every read, skip and seek goes through read(int len), which asks the stream for up
 * to len bytes and advances mCurPos by the count the server reports. mark and reset record and
 * restore that position. Moving backward is done by rewinding to zero and skipping forward again.
 */
package com.selberix.objects;

import com.selberix.classes.BinaryStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * This class wraps a BinaryStream object reading on it as a
 * standard Java InputStream.
 */
public class CacheInputStream extends InputStream
                              implements Serializable {

    private BinaryStream mStream;
    private long         mMark;
    private long         mCurPos;

    // Cache limitation on load
    private static final int MAX_READ_LEN = 32000;

    public CacheInputStream(BinaryStream stream) throws CacheException {
        mStream = stream;
        mMark   = -1;
        mCurPos = 0;
    }

    public int read(byte[] buff, int off, int len)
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

        // The server may return fewer than len bytes, and an empty array is treated as end of
        // stream.
        byte[] data = read(len);

        int cnt = data.length;
        if (cnt > 0) {
            System.arraycopy(data, 0, buff, off, cnt);
        }

        // Empty read from the Stream server side
        // indicates end of stream
        if (cnt == 0) {
            cnt = -1;
        }

        return cnt;
    }

    public int read() throws IOException {
        byte[] b = read(1);

        // Masking with 0xFF gives 0 to 255, so a byte of value -1 is not mistaken for end of
        // stream.
        if (b.length == 1) {
            return b[0] & 0xFF;
        } else {
            return -1;
        }
    }

    /**
     * Rewinds the stream back to the start of the stream.
     */
    public void rewind() throws CacheException {
        mStream._rewind();
        mCurPos = 0;
    }

    /**
     * Returns the current position in the stream (this is an
     * offset in the stream)
     *
     * @return the current position
     */
    public synchronized long tell() {
        return mCurPos;
    }

    public boolean markSupported() {
        return true;
    }

    public synchronized void mark(int readlimit) {
        mMark = mCurPos;
    }

    public synchronized void reset() throws IOException {
        // If mark was never called, mMark is -1: reset then rewinds to 0, and skip(-1) does
        // nothing.
        seek(mMark);
    }

    public synchronized void seek(long n) throws IOException {
        if (n > mCurPos) {
            skip(n - mCurPos);
        }
        else if (n < mCurPos) {
            // Going backward needs a rewind to 0 and then a forward skip of n; from position 100,
            // seek(40) rewinds and skips 40.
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
            // Chunks are capped at MAX_READ_LEN, so skip(70000) reads 32000, 32000 and then 6000.
            // A short chunk means end of stream and stops the loop.
            want = n > MAX_READ_LEN ? MAX_READ_LEN : (int) n;
            len = read(want).length;
            skiped += len;
            n   -= len;
            if (len < want) {
                break;
            }
        }

        return skiped;
    }

    public synchronized byte[] read(int len) throws IOException {
        try {
            // The holder carries the requested length in, and _read replaces it with the number of
            // bytes actually read.
            IntegerHolder count = new IntegerHolder(new Integer(len));

            byte[] data = mStream._read(count);

            len = count.value;
            if (len  <= 0) {
                return new byte[0];
            }

            mCurPos += len;

            // A one-byte count with empty data becomes a single zero byte, so the length check
            // below passes.
            if (len == 1 && data.length == 0) {
                data    = new byte[1];
                data[0] = 0;
            }

            if (len != data.length) {
                throw new IOException("Inconsistent data reading " +
                                      " Cache Stream: " +
                                      len + "/" + data.length);
            }

            return data;
        }

        catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }

    public int available() throws IOException {
        try {
            // The bytes left are the total stream size minus the locally tracked position.
            return (int) (mStream._sizeGet().intValue() - mCurPos);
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

}
