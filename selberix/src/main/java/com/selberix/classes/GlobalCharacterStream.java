/*
 * Wraps a server-side character stream object, named by CACHE_CLASS_NAME, and adds ReadLine plus
 * instance calls to clear it, copy into it from another stream, read its last-modified time and
 * run OutputToDevice. A constructor either wraps an existing CacheObject or has the SysDatabase
 * create one, and every instance call goes through mInternal. ReadLine and the length-taking
 * OutputToDevice pass an IntegerHolder in and write the server's value back into it.
 */
package com.selberix.classes;

import com.selberix.objects.IntegerHolder;

import java.sql.Timestamp;

public class GlobalCharacterStream extends CharacterStream implements java.io.Serializable {

  private static String CACHE_CLASS_NAME = "%Library.GlobalCharacterStream";

  /**
   * Lazily filled Class cache shared by the two static check methods.
   */
  static java.lang.Class globalCharacterStreamClass;

  public GlobalCharacterStream(com.selberix.cache.CacheObject internal) throws com.selberix.objects.CacheException {
	  super(internal);
  }

  public GlobalCharacterStream(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
	  // db must be a SysDatabase, or the cast throws ClassCastException.
	  super(((com.selberix.cache.SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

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
    checkAllFieldsValid(db, CACHE_CLASS_NAME, globalCharacterStreamClass == null ? (globalCharacterStreamClass = loadClass("com.selberix.classes.GlobalCharacterStream")) : globalCharacterStreamClass);
  }

  public static void checkAllMethods(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME,  globalCharacterStreamClass == null ? (globalCharacterStreamClass = loadClass("com.selberix.classes.GlobalCharacterStream")) : globalCharacterStreamClass);
  }

  /**
   * Sends lengthHolder's current value as the argument and asks for index 1 back. result[0] is
   * returned as the line, and result[1] replaces the holder's value; for example, a holder sent
   * with 100 ends up with whatever result[1] carries. A null holder throws NullPointerException
   * first.
   */
  public String _readLine(IntegerHolder lengthHolder) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(lengthHolder.value)};
    com.selberix.cache.Dataholder[] result = mInternal.runInstanceMethod("ReadLine", new int[] {1}, arg, 0);
    lengthHolder.set(result[1].getInteger());
    return (String)(result[0].getString());
  }

  public void _clear() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("Clear", arg, 3);
    return;
  }

  /**
   * A null source is sent as a Dataholder built from null, so getOref is called only on a non-null
   * stream.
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
   * Reads the reply of LastModifiedGet as a Timestamp.
   */
  public java.sql.Timestamp _lastModifiedGet() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("LastModifiedGet", arg, 0);
    return (Timestamp) result.getTimestamp();
  }

  /**
   * The array-returning call form is used with index list {0}, but no element of the reply is
   * read.
   */
  public void _outputToDevice() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result[] = mInternal.runInstanceMethod("OutputToDevice", new int[] {0}, arg, 3);
    return;
  }

  /**
   * Like ReadLine, sends the holder's value and then copies result[1] back into it, so the caller
   * sees the server's value afterwards.
   */
  public void _outputToDevice(IntegerHolder lengthWritten) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(lengthWritten.value)};
    com.selberix.cache.Dataholder result[] = mInternal.runInstanceMethod("OutputToDevice", new int[] {1}, arg, 3);
    lengthWritten.set(result[1].getInteger());
  }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, carrying over only the message.
    */
   static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException ex) {
         throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
   } // loadClass(String)
}
