/*
 * Wraps a server-side binary stream object, named by CACHE_CLASS_NAME, and adds instance calls to
 * clear it, copy into it from another stream, read its last-modified time and run OutputToDevice.
 * A constructor either wraps an existing CacheObject or has the SysDatabase create one, and every
 * instance call goes through mInternal. Copy calls accept any AbstractStream and send its oref.
 */
package com.selberix.classes;

import com.selberix.objects.IntegerHolder;

import java.sql.Timestamp;

public class GlobalBinaryStream extends BinaryStream implements java.io.Serializable {

  private static String CACHE_CLASS_NAME = "%Library.GlobalBinaryStream";

  /**
   * Lazily filled Class cache shared by checkAllFieldsValid and checkAllMethods.
   */
  static java.lang.Class globalBinaryStreamClass;

  public GlobalBinaryStream(com.selberix.cache.CacheObject internal) throws com.selberix.objects.CacheException {
	  super(internal);
  }

  public GlobalBinaryStream(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
	  super(((com.selberix.cache.SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Only this oid-based open exists here, with no lock-timeout overload; a null oid throws
   * NullPointerException at getData.
   */
  public static RegisteredObject _open(com.selberix.objects.Database db, com.selberix.objects.Oid oid) throws com.selberix.objects.CacheException {
	  return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  public com.selberix.objects.reflect.CacheClass getCacheClass() throws com.selberix.objects.CacheException {
    return mInternal.getCacheClass();
  }

  public static void checkAllFieldsValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkAllFieldsValid(db, CACHE_CLASS_NAME, globalBinaryStreamClass == null ? (globalBinaryStreamClass = loadClass("com.selberix.classes.GlobalBinaryStream")) : globalBinaryStreamClass);
  }

  public static void checkAllMethods(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME,  globalBinaryStreamClass == null ? (globalBinaryStreamClass = loadClass("com.selberix.classes.GlobalBinaryStream")) : globalBinaryStreamClass);
  }

  public void _clear() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("Clear", arg, 3);
    return;
  }

  /**
   * A null source is sent as a Dataholder built from null instead of calling getOref, which would
   * throw NullPointerException.
   */
  public void _copyFrom(com.selberix.classes.AbstractStream source) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {(source != null) ? new com.selberix.cache.Dataholder(source.getOref()) : new com.selberix.cache.Dataholder(2, null)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("CopyFrom", arg, 3);
    return;
  }

  /**
   * Same null handling as _copyFrom, but the server method run is CopyFromAndSave.
   */
  public void _copyFromAndSave(com.selberix.classes.AbstractStream source) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {(source != null) ? new com.selberix.cache.Dataholder(source.getOref()) : new com.selberix.cache.Dataholder(2, null)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("CopyFromAndSave", arg, 3);
    return;
  }

  /**
   * Runs LastModifiedGet and reads the reply as a Timestamp.
   */
  public java.sql.Timestamp _lastModifiedGet() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("LastModifiedGet", arg, 0);
    return (Timestamp) result.getTimestamp();
  }

  /**
   * Uses the array-returning call form with index list {0} and no arguments, and no element of the
   * reply is read.
   */
  public void _outputToDevice() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result[] = mInternal.runInstanceMethod("OutputToDevice", new int[] {0}, arg, 3);
    return;
  }

  /**
   * Sends the holder's current value as the argument, then stores result[1] back into it. A null
   * holder throws NullPointerException before any server call.
   */
  public void _outputToDevice(IntegerHolder lengthWritten) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(lengthWritten.value)};
    com.selberix.cache.Dataholder result[] = mInternal.runInstanceMethod("OutputToDevice", new int[] {1}, arg, 3);
    lengthWritten.set(result[1].getInteger());
  }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, keeping only its message.
    */
   static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException ex) {
         throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
   } // loadClass(String)
}
