/*
 * Wraps a server-side %Library.AbstractStream object so Java code can drive it through mInternal.
 * Each stream operation packs its arguments into a Dataholder array, calls the server method by
 * name through runInstanceMethod, and unpacks the reply with a typed getter. The AtEnd property
 * uses getProperty and setProperty with the static atEndI/J/K indices instead. The lastModified
 * and size getters go through LastModifiedGet and SizeGet, so every read is a fresh round trip.
 * The static check methods compare this Java class, resolved by name and kept in
 * abstractStreamClass, against the server class.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Abstract class for all Cache Stream classes.
 */

public class AbstractStream extends RegisteredObject implements java.io.Serializable {

  private static String CACHE_CLASS_NAME = "%Library.AbstractStream" ;

  public AbstractStream(CacheObject oref) throws CacheException {
    super(oref);
  }

  public AbstractStream(Database db) throws CacheException {
    // Creates a new server object of this class. Because of the cast, db must be a SysDatabase, or
    // a ClassCastException is thrown before any object is created.
    super(((SysDatabase) db).newCacheObject(CACHE_CLASS_NAME));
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
    // The first call from either check method resolves the Class by name and stores it in
    // abstractStreamClass, so later calls to both methods reuse it without another reflection
    // lookup.
    checkAllFieldsValid(db, CACHE_CLASS_NAME, abstractStreamClass != null ? abstractStreamClass
        : (abstractStreamClass = classForName("com.selberix.classes.AbstractStream")));
  }

  public static void checkAllMethods(Database db)
      throws CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME, abstractStreamClass != null ? abstractStreamClass
        : (abstractStreamClass = classForName("com.selberix.classes.AbstractStream")));
  }

  public static void check_atEndValid(Database db)
      throws CacheException {
    // Uses the same three index fields that set_atEnd passes, so changing atEndI/J/K changes
    // checking and property access together.
    checkZobjValid(db, CACHE_CLASS_NAME, "AtEnd", atEndI, atEndJ, atEndK);
  }

  public Boolean get_atEnd()
      throws CacheException {
    // Reads with only the first two indices and 0 in the slot where set_atEnd passes atEndK, and
    // converts the Dataholder reply with getBoolean.
    return mInternal.getProperty(atEndI, atEndJ, 0, "AtEnd").getBoolean();
  }

  public void set_atEnd(Boolean atEnd)
      throws CacheException {
    Dataholder _tmp = new Dataholder(atEnd);
    mInternal.setProperty(atEndI, atEndJ, atEndK, 0, "AtEnd", _tmp);
  }

  public java.sql.Timestamp get_lastModified()
      throws CacheException {
    // Each call makes a server round trip through _lastModifiedGet, and no value is cached on the
    // Java side; get_size works the same way through _sizeGet.
    return _lastModifiedGet();
  }

  public Integer get_size()
      throws CacheException {
    return _sizeGet();
  }

  public void _clear()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    // In this class, calls that return a value pass 0 as the last argument, and void calls such as
    // this one pass 3.
    mInternal.runInstanceMethod("Clear", _args, 3);
  }

  public void _copyFrom(AbstractStream source)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    // A null source is sent as Dataholder(2, null) instead of being dereferenced, so CopyFrom is
    // still called and getOref is never reached on null.
    _args[0] = (source == null) ? (new Dataholder(2, null)) : new Dataholder(source.getOref());
    mInternal.runInstanceMethod("CopyFrom", _args, 3);
  }

  public Boolean _deleteAttribute(String key)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(key);
    return mInternal.runInstanceMethod("DeleteAttribute", _args, 0).getBoolean();
  }

  public void _flush()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    mInternal.runInstanceMethod("Flush", _args, 3);
  }

  public String _getAttribute(String key)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(key);
    return mInternal.runInstanceMethod("GetAttribute", _args, 0).getString();
  }

  public String _getAttribute(String key, String dfltVal)
      throws CacheException {
    Dataholder _args[] = new Dataholder[2];
    _args[0] = new Dataholder(key);
    // Calls the same GetAttribute server method as the one-argument overload, with dfltVal
    // appended as a second argument.
    _args[1] = new Dataholder(dfltVal);
    return mInternal.runInstanceMethod("GetAttribute", _args, 0).getString();
  }

  public void _inputFromDevice()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    // This runInstanceMethod overload takes the _byRefArgs array even when there are no arguments,
    // and its single slot is left at 0.
    int _byRefArgs[] = new int[1];
    mInternal.runInstanceMethod("InputFromDevice", _byRefArgs, _args, 3);
  }

  public void _inputFromDevice(IntegerHolder len)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    int _byRefArgs[] = new int[1];
    _args[0] = new Dataholder(len.value);
    // Marks the first argument with 1. After the call, index 1 of the reply array is copied back
    // into len, so the caller sees the new value. len must not be null, because len.value is read
    // before the call.
    _byRefArgs[0] = 1;
    Dataholder _tmp[] = mInternal.runInstanceMethod("InputFromDevice", _byRefArgs, _args, 3);
    len.set(_tmp[1].getInteger());
  }

  public void _inputFromDevice(IntegerHolder len, Integer timeout)
      throws CacheException {
    Dataholder _args[] = new Dataholder[2];
    int _byRefArgs[] = new int[1];
    _args[0] = new Dataholder(len.value);
    _byRefArgs[0] = 1;
    _args[1] = new Dataholder(timeout);
    // Same as the one-argument overload, with timeout sent as the second argument; only len is
    // copied back from the reply.
    Dataholder _tmp[] = mInternal.runInstanceMethod("InputFromDevice", _byRefArgs, _args, 3);
    len.set(_tmp[1].getInteger());
  }

  public Boolean _isDefinedAttribute(String key)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(key);
    return mInternal.runInstanceMethod("IsDefinedAttribute", _args, 0).getBoolean();
  }

  public java.sql.Timestamp _lastModifiedGet()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    return mInternal.runInstanceMethod("LastModifiedGet", _args, 0).getTimestamp();
  }

  public void _moveToEnd()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    mInternal.runInstanceMethod("MoveToEnd", _args, 3);
  }

  public String _nextAttribute(String key)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(key);
    return mInternal.runInstanceMethod("NextAttribute", _args, 0).getString();
  }

  public void _outputToDevice()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    int _byRefArgs[] = new int[1];
    mInternal.runInstanceMethod("OutputToDevice", _byRefArgs, _args, 3);
  }

  public void _outputToDevice(IntegerHolder len)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    int _byRefArgs[] = new int[1];
    _args[0] = new Dataholder(len.value);
    _byRefArgs[0] = 1;
    Dataholder _tmp[] = mInternal.runInstanceMethod("OutputToDevice", _byRefArgs, _args, 3);
    len.set(_tmp[1].getInteger());
  }

  public String _read(IntegerHolder len)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    int _byRefArgs[] = new int[1];
    _args[0] = new Dataholder(len.value);
    _byRefArgs[0] = 1;
    Dataholder _tmp[] = mInternal.runInstanceMethod("Read", _byRefArgs, _args, 0);
    // The reply array holds the returned text at index 0 and the updated length at index 1. len is
    // set before the text is returned.
    len.set(_tmp[1].getInteger());
    return _tmp[0].getString();
  }

  public void _rewind()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    mInternal.runInstanceMethod("Rewind", _args, 3);
  }

  public void _setAttribute(String key, String val)
      throws CacheException {
    Dataholder _args[] = new Dataholder[2];
    _args[0] = new Dataholder(key);
    _args[1] = new Dataholder(val);
    mInternal.runInstanceMethod("SetAttribute", _args, 3);
  }

  public Integer _sizeGet()
      throws CacheException {
    Dataholder _args[] = new Dataholder[0];
    return mInternal.runInstanceMethod("SizeGet", _args, 0).getInteger();
  }

  public void _write(String buffer)
      throws CacheException {
    Dataholder _args[] = new Dataholder[1];
    _args[0] = new Dataholder(buffer);
    mInternal.runInstanceMethod("Write", _args, 3);
  }

  private static int atEndI = 1;
  private static int atEndJ = 1;
  private static int atEndK = 1;

  static Class abstractStreamClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Rethrows as an unchecked Error, so the static check methods need not declare
      // ClassNotFoundException.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

}
