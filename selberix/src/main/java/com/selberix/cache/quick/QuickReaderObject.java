/*
 * Presents a character-stream property as a reader and writer sharing one buffer. Written text is
 * appended to mOS. Reads use mIS, which is the stream given at construction or, after a write or
 * close, a fresh CharArrayReader over everything written so far. getIn and getOut create one
 * reader and one writer lazily and reuse them, and newJavaInstance returns the reader. Save and
 * property access do nothing here.
 */
package com.selberix.cache.quick;

import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Reader;

class QuickReaderObject extends QuickCacheObject {
	/**
	 * Nulled by every write and by close, which makes the next read rebuild it from mOS.
	 */
	private Reader				mIS;
	private CharArrayWriter		mOS;
	private QuickCacheWriter	mOut = null;
	private QuickCacheReader	mIn = null;

	static class QuickCacheReader extends CacheReader {
		private final QuickReaderObject outer;

		public QuickCacheReader(QuickReaderObject theOuter)
			throws CacheException
		{
			super(null);
			outer = theOuter;
		}

		/**
		 * Reads at most len chars; end of stream or zero chars read returns an empty string, not
		 * null.
		 */
		public synchronized String read(int len)
			throws IOException
		{
			char[] array = new char[len];
			check();
			int rc = outer.mIS.read(array);
			if (rc > 0) return new String(array, 0, rc);
			return "";
		}

		public int read(char[] cbuf, int off, int len)
			throws IOException
		{
			check();
			return outer.mIS.read(cbuf, off, len);
		}

		public boolean ready()
			throws IOException
		{
			check();
			return outer.mIS.ready();
		}

		public boolean markSupported() {
			// With no current reader, mark support is reported because check will build a
			// CharArrayReader.
			if (outer.mIS == null)return true;
			return outer.mIS.markSupported();
		}

		public synchronized void reset()
			throws IOException
		{
			// Unlike the read methods, reset does not rebuild the reader, so a reset after a write
			// or close throws.
			if (outer.mIS == null)
				throw new IOException("Either nothing was marked or write occured afterwards");
			outer.mIS.reset();
		}

		public synchronized void mark(int readAheadLimit)
			throws IOException
		{
			check();
			outer.mIS.mark(readAheadLimit);
		}

		public void close() {
			outer.mIS = null;
		}

		/**
		 * Rewind, seek and tell are not supported and always throw.
		 */
		public void rewind()
			throws CacheException
		{
			throw new CacheException("Operation is not supported with Light connection");
		}

		public void seek(long offset) throws IOException {
			throw new IOException("Operation is not supported with Light connection");
		}

		public synchronized long tell() {
			throw new RuntimeException("Operation is not supported with Light connection");
		}

		//*************************************************************
		//	Private
		//*************************************************************
		private void check() {
			// Rebuilds from the whole written buffer, so reading restarts at its first character.
			if (outer.mIS == null) {
				outer.mIS = new CharArrayReader(outer.mOS.toCharArray());
			}
		}
	}

	static class QuickCacheWriter extends CacheWriter {
		private final QuickReaderObject outer;

		public QuickCacheWriter(QuickReaderObject theOuter)
			throws CacheException
		{
			super(null);
			outer = theOuter;
		}

		public void rewind()
			throws CacheException
		{
			throw new CacheException("Operation is not supported by Light connection");
		}

		public void write(char[] array)
			throws IOException
		{
			outer.mOS.write(array);
			// Drops the reader so the next read sees the new text.
			outer.mIS = null;
		}

		public void write(char[] buf, int off, int len) throws IOException {
			outer.mOS.write(buf, off, len);
			outer.mIS = null;
		}

		public void close() throws IOException {
		}

		public void flush() throws IOException {
			outer.mOS.flush();
		}
	}

	public QuickReaderObject(QuickCacheClass class_, Reader string, CharArrayWriter outString) {
		super(class_);
		mIS = string;
		mOS = outString;
	}

	public int save(boolean includingContainedObjects)
		throws CacheException
	{
		return 0;
	}

	public Dataholder getProperty(int collectionType, int expressionIndex, int tokenIndex, String propertyName)
		throws CacheException
	{
		return null;
	}

	public void setProperty(int collectionType,
			int expressionIndex,
			int tokenOffset,
			int cSequenceNumber,
			String cExpressionName,
			Dataholder value)
		throws CacheException
	{
	}

	public Object newJavaInstance() throws CacheException {
		return getIn();
	}

	public Object newJavaInstance(boolean readOnly) throws CacheException {
		return newJavaInstance();
	}

	public CacheReader getIn() throws CacheException {
		if (mIn == null)mIn = new QuickCacheReader(this);
		return mIn;
	}

	public CacheWriter getOut() throws CacheException {
		if (mOut == null)mOut = new QuickCacheWriter(this);
		return mOut;
	}

	/**
	 * Returns a reader only once a writer has been handed out; otherwise null.
	 */
	protected Reader getInForSetting() throws CacheException {
		if (mOut == null)return null;
		return getIn();
	}
}
