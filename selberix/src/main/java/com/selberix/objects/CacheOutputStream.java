/*
 * Adapts a server-side BinaryStream to a java.io.OutputStream, and every write funnels into
 * write(byte[]). When the stream supports stream IO, the whole buffer is sent in one
 * sendBinaryStream call on the JBindDatabase, using the object reference taken from the stream.
 * Otherwise it falls back to _write calls of at most OLD_LIMIT bytes. Whether stream IO is
 * supported is checked once and then cached.
 */
package com.selberix.objects;

import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.classes.BinaryStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * This class wraps a BinaryStream object writting on it as a
 * standard Java OutputStream.
 */
public class CacheOutputStream extends OutputStream
                               implements Serializable {

    // Cache limitations on single writes
    private static final int OLD_LIMIT = 30000;

    private BinaryStream mStream;
    private Boolean      mStreamIOSupported;

    public CacheOutputStream(BinaryStream stream) throws CacheException {
        mStreamIOSupported = null;
        mStream            = stream;
    }

    public void write(byte[] buff, int off, int len)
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
            return;
        }

        // This copies the slice into an array of the exact length, because write(byte[]) sends the
        // whole array.
        byte[] b = new byte[len];
        System.arraycopy(buff, off, b, 0, len);
        write(b);
    }

    public void write(byte[] buff) throws IOException {
        try {

            if (isStreamIOSupported()) {
                String      oref   = Streams.getOref(mStream);
                InputStream stream = new ByteArrayInputStream(buff);
                ((JBindDatabase)mStream.getDatabase())
                    .sendBinaryStream(oref, stream, buff.length);
            }
            else {
                // In this branched we expect that original
                // Cache limitation on stream writes still hold
                if (buff.length < OLD_LIMIT) {
                    // Buffers under 30000 bytes go in a single call. A buffer of exactly 30000
                    // bytes takes the loop and is sent as one chunk.
                    mStream._write(buff);
                } else {
                    int    idx = 0;
                    int    len;

                    while (idx < buff.length) {
                        // This splits the buffer into OLD_LIMIT pieces, so 70000 bytes go as
                        // 30000, 30000 and 10000.
                        len = buff.length > (idx + OLD_LIMIT) ?
                              OLD_LIMIT : buff.length - idx;
                        byte[] b = new byte[len];
                        System.arraycopy(buff, idx, b, 0, len);
                        mStream._write(b);
                        idx += len;
                    }
                }
            }
        } catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }

    public void write(int b) throws IOException {
        write(new byte[] { (byte) b });
    }


    public void flush() throws IOException{
        try {
            mStream._flush();
        } catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }

    private boolean isStreamIOSupported() throws IOException {
        // A null value means the check has not run yet. With no stream the method returns false
        // without caching a result.
        if (mStreamIOSupported == null) {
            if (mStream == null) {
               return false;
            }
            mStreamIOSupported = Streams.isStreamIOSupported(mStream);
        }

        return mStreamIOSupported.booleanValue();
    }

    /**
     * Rewinds the stream back to the start of the stream.
     */

    public void rewind() throws CacheException {
       mStream._rewind();
    }

    public void close() throws IOException {
        // Flushing comes before the rewind so that pending output reaches the stream first.
        flush();
        try {
            // Rewind so that underlying stream is not dependant
            // on access to original locator
            rewind();
        } catch (CacheException ex) {
            throw new IOException(ex.toString());
        }
    }

}
