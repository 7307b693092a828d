/*
 * Wraps a server-side character stream object, named by CACHE_CLASS_NAME, with the same creation,
 * open and class-method plumbing as the binary file stream, plus a TranslateTable property and a
 * Unicode check. A constructor either wraps an existing CacheObject or has the SysDatabase make a
 * new one, and instance calls go through mInternal. TranslateTable is read directly as a property
 * but written through a server method whose status is passed to parseStatus. Filename has no
 * direct accessors and is reached only through FilenameGet and FilenameSet. Static methods take
 * the Database explicitly and wrap each argument in a Dataholder.
 */
package com.selberix.classes;

import com.selberix.objects.Oid;

public class FileCharacterStream extends CharacterStream implements java.io.Serializable {

  /**
   * Server class name shared by every constructor, open and class-method call in this class.
   */
  private static String CACHE_CLASS_NAME = "%Library.FileCharacterStream";

  /**
   * Index triple for Filename, used only by check_filenameValid.
   */
  private static int filenameIi = -1;
  private static int filenameJj = 0;
  private static int filenameKk = 0;

  /**
   * Index triple for TranslateTable. Ii and Jj are also used by get_translateTable for its direct
   * read, while Kk reaches only checkZobjValid.
   */
  private static int translateTableIi = 11;
  private static int translateTableJj = 0;
  private static int translateTableKk = 11;

  /**
   * Lazily filled Class cache shared by the two static check methods; it stays null until one of
   * them runs.
   */
  static java.lang.Class fileCharacterStreamClass;

  public FileCharacterStream(com.selberix.cache.CacheObject internal) throws com.selberix.objects.CacheException {
	  super(internal);
  }

  /**
   * db must be a SysDatabase, or the cast throws ClassCastException before a server object is
   * made.
   */
  public FileCharacterStream(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
	  super(((com.selberix.cache.SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
  }

  /**
   * Opens by oid and wraps the handle through newJavaInstance; the return is typed as
   * RegisteredObject, so callers cast to FileCharacterStream. A null oid throws
   * NullPointerException at getData.
   */
  public static RegisteredObject _open(com.selberix.objects.Database db, com.selberix.objects.Oid oid) throws com.selberix.objects.CacheException {
	  return (RegisteredObject)((com.selberix.cache.SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
  }

  /**
   * Identical to the two-argument open except that lockTimeout is forwarded unchanged to
   * openCacheObject.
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
    // The first caller loads and stores the Class; for example, checkAllFieldsValid then
    // checkAllMethods does one Class.forName lookup, not two.
    checkAllFieldsValid(db, CACHE_CLASS_NAME, fileCharacterStreamClass == null ? (fileCharacterStreamClass = loadClass("com.selberix.classes.FileCharacterStream")) : fileCharacterStreamClass);
  }

  public static void checkAllMethods(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkAllMethods(db, CACHE_CLASS_NAME,  fileCharacterStreamClass == null ? (fileCharacterStreamClass = loadClass("com.selberix.classes.FileCharacterStream")) : fileCharacterStreamClass);
  }

  public static void check_filenameValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "Filename", filenameIi, filenameJj, filenameKk );
  }

  /**
   * Checks TranslateTable by name with all three of its indexes, including Kk, which the getter
   * does not use.
   */
  public static void check_translateTableValid(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    checkZobjValid(db, CACHE_CLASS_NAME, "TranslateTable", translateTableIi, translateTableJj, translateTableKk );
  }

  /**
   * Reads TranslateTable directly through getProperty with Ii 11, Jj 0 and a literal 0 in third
   * place, without running any server method; the returned Dataholder is read as a string.
   */
  public String get_translateTable() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder val;
    val = mInternal.getProperty(translateTableIi, translateTableJj, 0, "TranslateTable");
    return (String)val.getString();
  }

  /**
   * Writing does not mirror the read: it goes through _translateTableSet, so the server's
   * TranslateTableSet method runs and its reply is passed to parseStatus.
   */
  public void set_translateTable(String val) throws com.selberix.objects.CacheException {
    _translateTableSet(val);
  }

  /**
   * Wraps the Boolean as the only argument and reads the reply as a string.
   */
  public static String _className(com.selberix.objects.Database db, java.lang.Boolean full) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(full)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", arg, 0);
    return (String)(result.getString());
  }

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

  /**
   * The reply is read as an Integer, unlike the string replies of the neighbouring class methods.
   */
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
   * The reply of DeleteStream is passed to parseStatus rather than returned, so the caller gets no
   * value.
   */
  public static void _deleteStream(com.selberix.objects.Database db, Oid oid) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(oid)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "DeleteStream", arg, 0);
    db.parseStatus(result);
    return;
  }

  public String _filenameGet() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("FilenameGet", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Sets Filename through the server's FilenameSet, then passes the reply to parseStatus on this
   * object's database.
   */
  public void _filenameSet(String filename) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("FilenameSet", arg, 0);
    getDatabase().parseStatus(result);
    return;
  }

  /**
   * The argument order is filename then dir, and it is kept as given in the Dataholder array.
   */
  public static String _getStreamIdForFile(com.selberix.objects.Database db, String filename, String dir) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename), new com.selberix.cache.Dataholder(dir)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "GetStreamIdForFile", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Runs IsFileUnicode on this instance with no arguments and reads the reply as a Boolean.
   */
  public Boolean _isFileUnicode() throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("IsFileUnicode", arg, 0);
    return (Boolean)(result.getBoolean());
  }

  /**
   * Links the stream to filename through LinkToFile, with the same status handling as
   * _filenameSet.
   */
  public void _linkToFile(String filename) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(filename)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("LinkToFile", arg, 0);
    getDatabase().parseStatus(result);
    return;
  }

  /**
   * Both overloads call LogicalToOdbc; the one-argument form sends filename as its sole argument.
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

  public static String _newFileName(com.selberix.objects.Database db) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "NewFileName", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Same server method as the no-argument form, with localDir sent as the only argument.
   */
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

  /**
   * Sends odbcFilename as the sole argument to OdbcToLogical and reads the reply as a string.
   */
  public static String _odbcToLogical(com.selberix.objects.Database db, String odbcFilename) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(odbcFilename)};
    com.selberix.cache.Dataholder result = db.runClassMethod(CACHE_CLASS_NAME, "OdbcToLogical", arg, 0);
    return (String)(result.getString());
  }

  /**
   * Reached both directly and from set_translateTable, so both routes run the same server method
   * and status handling.
   */
  public void _translateTableSet(String translateTable) throws com.selberix.objects.CacheException {
    com.selberix.cache.Dataholder arg[] = {new com.selberix.cache.Dataholder(translateTable)};
    com.selberix.cache.Dataholder result = mInternal.runInstanceMethod("TranslateTableSet", arg, 0);
    getDatabase().parseStatus(result);
    return;
  }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError so the static check methods need
    * not declare a checked exception.
    */
   static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException ex) {
         throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
   } // loadClass(String)
}
