package com.selberix.objects;

import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.classes.CharacterStream;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

/**
 * This class wraps a CharacterStream object writing on it as a
 * standard Java Writer.
 */
public class CacheWriter extends Writer implements Serializable {

    // Cache limitations on single writes
    private static final int OLD_LIMIT = 30000;

    private CharacterStream mStream;
    /**
     * Null until first checked, then the cached result of the server capability query.
     */
    private Boolean         mStreamIOSupported;

    public CacheWriter(CharacterStream stream) throws CacheException {
        mStream = stream;
    }

    /**
     * Follows the Writer contract: a null buffer or bad range throws, and len 0 returns without
     * contacting the server; (off + len) < 0 catches overflow.
     */
    public void write(char[] buff, int off, int len) throws IOException {
        if (buff == null) {
            throw new NullPointerException();
        }
        else if ((off < 0) || (off > buff.length) || (len < 0) ||
                 ((off + len) > buff.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        else if (len == 0) {
            return;
        }

        try {
            // When supported, the whole buffer goes to the server in one transfer.
            if (isStreamIOSupported()) {
                String oref = Streams.getOref(mStream);
                ((JBindDatabase)mStream.getDatabase())
                    .sendCharacterStream(oref, new CharArrayReader(buff, off, len), len);
            }
            else {
                // Otherwise in pieces below the old server limit on single writes.
                int idx = off;
                int end = off + len;
                while (idx < end) {
                    // Each piece is at most OLD_LIMIT - 1 = 29999 characters: 65000 go as 29999,
                    // 29999 and 5002.
                    int n = Math.min(OLD_LIMIT - 1, end - idx);
                    mStream._write(new String(buff, idx, n));
                    idx += n;
                }
            }
        } catch (CacheException ex) {
            // Keeps the CacheException as cause, so callers can get it back through
            // getCacheException.
            throw new CacheIOException(ex);
        }
    }

    public void flush() throws IOException {
        try {
            mStream._flush();
        } catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }

    private boolean isStreamIOSupported() throws IOException {
        // The server is asked once per writer; with a null stream the answer is false and nothing
        // is cached.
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
        // Flush first so buffered data reaches the server before the rewind. The writer is not
        // marked closed, so later writes still go through.
        flush();
        try {
            // Rewind so that underlying stream is not dependant
            // on access to original locator
            rewind();
        } catch (CacheException ex) {
            throw new CacheIOException(ex);
        }
    }
}
