/*
 * Wraps a server-side binary stream object, named by CACHE_CLASS_NAME, so Java code can create it,
 * open it and call its methods through a database connection. A constructor either wraps an
 * existing CacheObject or asks the SysDatabase to make a new one, and every later instance call
 * goes through the inherited mInternal handle. Static methods take the Database explicitly and run
 * class methods by name. Each Java argument is wrapped in a Dataholder, and the single Dataholder
 * that comes back is unwrapped. Calls that return a status rather than a value hand it to
 * parseStatus instead of returning it.
 */
package com.selberix.classes;

import com.selberix.objects.Oid;

public class FileBinaryStream extends BinaryStream implements java.io.Serializable {

  /**
   * Server class name used by every constructor, open and class-method call here, so changing it
   * retargets all of them at once.
   */
  private static String CACHE_CLASS_NAME = "%Library.FileBinaryStream";

  /**
   * Index triple for the Filename property, passed unchanged to checkZobjValid by
   * check_filenameValid; no getter in this file reads the property with it.
   */
  private static int filenameIi = -1;
  private static int filenameJj = 0;
  private static int filenameKk = 0;

  /**
   * Lazily filled cache of this Class object, shared by checkAllFieldsValid and checkAllMethods;
   * it stays null until the first of them runs.
   */
  static java.lang.Class fileBinaryStreamClass;

  public FileBinaryStream(com.selberix.cache.CacheObject internal) throws com.selberix.objects.CacheException {
	  super(internal);
  }

  public FileBinaryStream(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
	  // db must be a SysDatabase, otherwise the cast throws ClassCastException before any server
	  // object is created.
	  super(((com.selberix.cache.SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Opens the stored object identified by oid and turns the returned handle into a Java wrapper
   * through newJavaInstance. The result is typed only as RegisteredObject, so callers cast again
   * to reach FileBinaryStream methods. A null oid throws NullPointerException at getData.
   */
  public static RegisteredObject _open(com.selberix.objects.Database db, com.selberix.objects.Oid oid) throws com.selberix.objects.CacheException {
	  return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  /**
   * Same as the two-argument open, but forwards lockTimeout unchanged to openCacheObject; for
   * example, passing 5 hands 5 to that call.
   */
  public static RegisteredObject _open(com.selberix.objects.Database db, com.selberix.objects.Oid oid, int lockTimeout) throws com.selberix.objects.CacheException {
	  return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData(),lockTimeout).newJavaInstance();
  }

  public static String getCacheClassName() {
    return CACHE_CLASS_NAME;
  }

  public com.selberix.objects.reflect.CacheClass getCacheClass() throws com.selberix.objects.CacheException {
    return mInternal.getCacheClass();
  }

  public static void checkAllFieldsValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    // The first call finds the cached Class null, loads it by name and stores it in the same
    // expression. A later checkAllMethods call then reuses the stored value without another
    // lookup.
    checkAllFieldsValid(db, CACHE_CLASS_NAME, fileBinaryStreamClass == null ? (fileBinaryStreamClass = loadClass("com.selberix.classes.FileBinaryStream")) : fileBinaryStreamClass);
  }

  public static void checkAllMethods(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME,  fileBinaryStreamClass == null ? (fileBinaryStreamClass = loadClass("com.selberix.classes.FileBinaryStream")) : fileBinaryStreamClass);
  }

  /**
   * Checks the Filename property by its server name together with the fixed index triple declared
   * above.
   */
  public static void check_filenameValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Filename", filenameIi, filenameJj, filenameKk );
  }

  /**
   * The Boolean is wrapped as the sole argument of the class method, and the reply is read back as
   * a string.
   */
  public static String _className(com.selberix.objects.Database db, java.lang.Boolean full) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(full)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Calls the server method with an empty argument array, unlike the overload below that sends one
   * parameter name.
   */
  public static String _getParameter(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", arg, 0);
    return (String)(result.getString());
  }

  public static String _getParameter(com.selberix.objects.Database db, String parameter) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(parameter)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", arg, 0);
    return (String)(result.getString());
  }

  public static java.lang.Integer _isA(com.selberix.objects.Database db, String className) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(className)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%IsA", arg, 0);
    return (java.lang.Integer)(result.getInteger());
  }

  public static String _packageName(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Runs the class method for oid and passes its reply to parseStatus instead of returning it, so
   * the caller gets no value back.
   */
  public static void _deleteStream(com.selberix.objects.Database db, Oid oid) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(oid)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "DeleteStream", arg, 0);
    db.parseStatus(result);
    return;
  }

  /**
   * Reads Filename by running the server's FilenameGet method rather than by a direct property
   * read.
   */
  public String _filenameGet() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("FilenameGet", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Sets Filename through FilenameSet, then passes the reply to parseStatus on the database this
   * object belongs to.
   */
  public void _filenameSet(String value) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(value)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("FilenameSet", arg, 0);
    getDatabase().parseStatus(result);
    return;
  }

  /**
   * Sends filename first and dir second; swapping the Java arguments swaps what the server sees in
   * each position.
   */
  public static String _getStreamIdForFile(com.selberix.objects.Database db, String filename, String dir) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename), new com.selberix.cache.Dataholder(dir)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "GetStreamIdForFile", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Same status handling as _filenameSet, but the server method run is LinkToFile.
   */
  public void _linkToFile(String filename) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("LinkToFile", arg, 0);
    getDatabase().parseStatus(result);
    return;
  }

  /**
   * This overload and the next one call the same server method; only the length of the argument
   * array differs, zero here and one there.
   */
  public static String _logicalToOdbc(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc", arg, 0);
    return (String)(result.getString());
  }

  public static String _logicalToOdbc(com.selberix.objects.Database db, String filename) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "LogicalToOdbc", arg, 0);
    return (String)(result.getString());
  }

  /**
   * As with the conversion pair above, the server method is the same with or without localDir;
   * only the argument count changes.
   */
  public static String _newFileName(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "NewFileName", arg, 0);
    return (String)(result.getString());
  }

  public static String _newFileName(com.selberix.objects.Database db, String localDir) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(localDir)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "NewFileName", arg, 0);
    return (String)(result.getString());
  }

  public static String _odbcToLogical(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical", arg, 0);
    return (String)(result.getString());
  }

  public static String _odbcToLogical(com.selberix.objects.Database db, String filename) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical", arg, 0);
    return (String)(result.getString());
  }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
    * check methods need not declare it; only the message text is carried over.
    */
   static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException ex) {
         throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
   } // loadClass(String)
}
