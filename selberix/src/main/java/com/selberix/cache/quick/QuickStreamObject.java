/*
 * Keeps a binary stream value in memory. Bytes written through the output wrapper are appended to
 * a ByteArrayOutputStream. The input wrapper reads from an InputStream that, when missing, is
 * rebuilt as a snapshot of everything written so far. getIn and getOut each create their wrapper
 * once and cache it, and both reach back into this object to share mIS and mOS. A write, or a
 * close of the input side, drops mIS, so the next read starts again at the first byte of the whole
 * buffer. Property access, instance creation and save return null or 0 and do nothing else.
 */
package com.selberix.cache.quick;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class QuickStreamObject extends QuickCacheObject {

    /**
     * is may be null, in which case the first read builds one from os. os is dereferenced by every
     * write and every rebuild, so it must not be null.
     */
    public QuickStreamObject(QuickCacheClass clazz, InputStream is,
            ByteArrayOutputStream os) {
        super(clazz);
        mIS = is;
        mOS = os;
    }

    public Dataholder getProperty(int column, int oid,
            int offset, String jcc)
            throws CacheException {
        return null;
    }

    public void setProperty(int column, int oid,
            int offset, int length, String jcc, Dataholder value)
            throws CacheException {
    }

    public Object newJavaInstance() throws CacheException {
        return null;
    }

    public int save(boolean useLock) throws CacheException {
        return 0;
    }

    /**
     * The wrapper is created on the first call and cached, so every later call returns the same
     * instance sharing this object's buffers.
     */
    public CacheInputStream getIn() throws CacheException {
        if (mIn == null) {
            mIn = new QuickCacheInputStream(this);
        }
        return mIn;
    }

    public CacheOutputStream getOut() throws CacheException {
        if (mOut == null) {
            mOut = new QuickCacheOutputStream(this);
        }
        return mOut;
    }

    /**
     * Returns null until getOut has created the output wrapper, and the input wrapper after that,
     * so no input is offered for setting until an output side exists.
     */
    protected InputStream getInForSetting() throws CacheException {
        if (mOut == null)
            return null;
        return getIn();
    }

    private QuickCacheOutputStream mOut = null;
    private QuickCacheInputStream mIn = null;
    /**
     * Null means there is no current read position; the next check rebuilds it from mOS, starting
     * at byte zero.
     */
    private InputStream mIS;
    private ByteArrayOutputStream mOS;

    static class QuickCacheInputStream extends CacheInputStream {

        public QuickCacheInputStream(QuickStreamObject parent)
                throws CacheException {
            super(null);
            mParent = parent;
        }

        /**
         * Makes one underlying read of up to maxlen bytes. For example, maxlen 10 with 4 bytes
         * left returns a 4-byte copy, and end of stream (-1) or a read of 0 gives an empty array.
         */
        public synchronized byte[] read(int maxlen) throws IOException {
            byte[] b = new byte[maxlen];
            // Must run before the read so that a stream dropped by a write or close is rebuilt
            // from the current buffer contents.
            check();
            int size = mParent.mIS.read(b);
            if (size <= 0) {
                return new byte[0];
            } else if (size == maxlen) {
                return b;
            }
            byte[] tmp = new byte[size];
            System.arraycopy(b, 0, tmp, 0, size);
            return tmp;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            check();
            return mParent.mIS.read(b, off, len);
        }

        public int available() throws IOException {
            check();
            return mParent.mIS.available();
        }

        public boolean markSupported() {
            if (mParent.mIS == null)
                return true;
            return mParent.mIS.markSupported();
        }

        /**
         * Unlike the reading methods this does not call check, so after a write or close has
         * dropped the stream, reset fails instead of working on a fresh stream that has no mark.
         */
        public synchronized void reset() throws IOException {
            if (mParent.mIS == null)
                throw new IOException(
                        "Either nothing was marked or write occured afterwards");
            mParent.mIS.reset();
        }

        public synchronized void mark(int readlimit) {
            check();
            mParent.mIS.mark(readlimit);
        }

        /**
         * Only drops the read position; the bytes remain in mOS, so a later read starts over from
         * the first byte.
         */
        public void close() throws IOException {
            mParent.mIS = null;
        }

        public void rewind() throws CacheException {
            throw new CacheException(
                "Operation is not supported with Light connection");
        }

        public void seek(long offset) throws IOException {
            throw new IOException(
                "Operation is not supported with Light connection");
        }

        public synchronized long tell() {
            throw new RuntimeException(
                "Operation is not supported with Light connection");
        }

        /**
         * Takes a snapshot copy of the buffer, so bytes written later are seen only after a write
         * has dropped this stream.
         */
        private void check() {
            if (mParent.mIS == null) {
                mParent.mIS = new ByteArrayInputStream(
                    mParent.mOS.toByteArray());
            }
        }

        private QuickStreamObject mParent;
    }

    static class QuickCacheOutputStream extends CacheOutputStream {

        public QuickCacheOutputStream(QuickStreamObject parent)
                throws CacheException {
            super(null);
            mParent = parent;
        }

        public void rewind() throws CacheException {
            throw new CacheException(
                "Operation is not supported by Light connection");
        }

        /**
         * Appends to the shared buffer; this is the only write method overridden here.
         */
        public void write(byte[] b) throws IOException {
            mParent.mOS.write(b);
            mParent.mIS = null;  // to reset input stream
        }

        /**
         * Does nothing, so the written bytes stay available to the input wrapper.
         */
        public void close() throws IOException {
        }

        public void flush() throws IOException {
            mParent.mOS.flush();
        }

        private QuickStreamObject mParent;
    }

}
