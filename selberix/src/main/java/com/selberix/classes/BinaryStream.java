/*
 * Binds the server %Library.BinaryStream class, which deals in byte arrays where AbstractStream
 * uses strings. It adds factory methods that wrap this object in a CacheInputStream or
 * CacheOutputStream, and a static _open that fetches an existing object by Oid. The instance
 * methods follow the same pattern as AbstractStream: they build a Dataholder array, call
 * runInstanceMethod by name, and unpack the reply. The static check methods resolve this class
 * lazily into binaryStreamClass.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheInputStream;
import com.selberix.objects.CacheOutputStream;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Binary stream class. This is an entry point to getting InputStream and
 * OutputStream connection.
 */

public class BinaryStream extends SerialStream implements java.io.Serializable {

  private static String CACHE_CLASS_NAME = "%Library.BinaryStream" ;

  public BinaryStream(CacheObject oref) throws CacheException {
    super(oref);
  }
  public BinaryStream(Database db) throws CacheException {
    // The cast requires db to be a SysDatabase. The object is created under this file's own
    // CACHE_CLASS_NAME, not a superclass name.
    super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Returns an InputStream instance to read from this stream.
   *
   * @return an InputStream object
   * @throws CacheException
   */
  public CacheInputStream getInputStream() throws CacheException {
    // Each call builds a new wrapper around this stream, so two calls give two independent stream
    // objects.
    return new CacheInputStream(this);
  }


  /**
   * Returns an OutputStream instance to write into this stream.
   *
   * @return an OutputStream object
   * @throws CacheException
   */
  public CacheOutputStream getOutputStream() throws CacheException{
    return new CacheOutputStream(this);
  }

  public static RegisteredObject _open(Database db, com.selberix.objects.Oid oid)
      throws CacheException {
    // Opens the server object by the raw data of oid and asks it for its Java instance, cast to
    // RegisteredObject. A null oid throws a NullPointerException.
    return (RegisteredObject)((SysDatabase) db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  public CacheClass getCacheClass()
      throws CacheException {
    return mInternal.getCacheClass();
  }

  public static void checkAllFieldsValid(Database db)
      throws CacheException {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, binaryStreamClass != null ? binaryStreamClass
        : (binaryStreamClass = classForName("com.selberix.classes.BinaryStream")));
  }

  public static void checkAllMethods(Database db)
      throws CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME, binaryStreamClass != null ? binaryStreamClass
        : (binaryStreamClass = classForName("com.selberix.classes.BinaryStream")));
  }

  public void _moveToEnd()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    mInternal.runInstanceMethod("MoveToEnd", _args, 3);
  }

  public byte[] _read(IntegerHolder len)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    int _byRefArgs[] = new int[1];
    _args[0] = new Dataholder(len.value);
    _byRefArgs[0] = 1;
    Dataholder _tmp[] = mInternal.runInstanceMethod("Read", _byRefArgs, _args, 0);
    len.set(_tmp[1].getInteger());
    // The reply array holds the bytes read at index 0, returned through getBinary, and the updated
    // length at index 1, copied into len first.
    return _tmp[0].getBinary();
  }

  public void _write()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    // Calls Write with an empty argument array, unlike the overload below, which sends the buffer.
    mInternal.runInstanceMethod("Write", _args, 3);
  }

  public void _write(byte buffer[])
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(buffer);
    mInternal.runInstanceMethod("Write", _args, 3);
  }

  static Class binaryStreamClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

}
