package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheQuery;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.reflect.CacheClass;

/**
 * Java projection of the Cache class %Library.File. Provides file I/O 
 * and some rudimentary file system manipulation methods.
 * 
 */
public class File extends AbstractStream implements java.io.Serializable
{

     /**
      * Wraps an existing server object reference.
      */
     public File(CacheObject ref) throws CacheException {super (ref);}

     /**
      * Creates a new server-side instance and so needs a SysDatabase, because any other Database
      * implementation makes the cast fail.
      */
     public File(Database db) throws CacheException
     {
         super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
     }

    // Class Literal
    private static java.lang.String CACHE_CLASS_NAME = "%Library.File"; 

    /**
     * Returns the cache class name
     */
    public static java.lang.String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    /**
     * Get the specific cache class
     */
    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

  /**
     * Checks that all properties can be accessed properly
     */
    public static void checkAllFieldsValid(Database db) throws CacheException {
        checkAllFieldsValid(db, CACHE_CLASS_NAME, File.class);}
  /**
     * Checks that all methods can be accessed properly
     */
    public static void checkAllMethods(Database db) throws CacheException {
        checkAllMethods(db, CACHE_CLASS_NAME, File.class);}
    /**
     * Property slot indices passed to checkZobjValid. A value of -1 marks a property with no
     * stored slot, so its getter runs the DateCreatedGet method.
     */
    private static int ii__dateCreated = -1;
    private static int jj__dateCreated = 0;
    private static int kk__dateCreated = 0;

    /**
     * Checks that the implementation of property _dateCreated is valid
     */
    public static void check_dateCreatedValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "DateCreated", ii__dateCreated, jj__dateCreated, kk__dateCreated);
    }

    /**
    * Date the file was created.
    */
    public java.sql.Date get_dateCreated() throws CacheException {

        // Delegates to the computed-property method instead of reading a slot, because ii is -1.
        return _dateCreatedGet();
    }
    private static int ii__dateModified = -1;
    private static int jj__dateModified = 0;
    private static int kk__dateModified = 0;

    /**
     * Checks that the implementation of property _dateModified is valid
     */
    public static void check_dateModifiedValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "DateModified", ii__dateModified, jj__dateModified, kk__dateModified);
    }

    /**
    * Date the file was last modified.
    */
    public java.sql.Date get_dateModified() throws CacheException {

        return _dateModifiedGet();
    }
    /**
     * The setter index kk matches ii for settable properties. No setter exists for IsOpen.
     */
    private static int ii__isOpen = 3;
    private static int jj__isOpen = 0;
    private static int kk__isOpen = 3;

    /**
     * Checks that the implementation of property _isOpen is valid
     */
    public static void check_isOpenValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "IsOpen", ii__isOpen, jj__isOpen, kk__isOpen);
    }

    public java.lang.Boolean get_isOpen() throws CacheException {

        // The third argument of 0 stands in place of kk on reads.
        com.selberix.cache.Dataholder tmp = mInternal.getProperty(ii__isOpen, jj__isOpen, 0, "IsOpen");
        return tmp.getBoolean();   
    }
    private static int ii__mode = 4;
    private static int jj__mode = 0;
    private static int kk__mode = 4;

    /**
     * Checks that the implementation of property _mode is valid
     */
    public static void check_modeValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Mode", ii__mode, jj__mode, kk__mode);
    }

    /**
     * The open mode that actually worked for the file.
     */
    public java.lang.String get_mode() throws CacheException {

        com.selberix.cache.Dataholder tmp = mInternal.getProperty(ii__mode, jj__mode, 0, "Mode");
        return tmp.getString();   
    }
    public void set_mode(java.lang.String val) throws CacheException {
        com.selberix.cache.Dataholder dhVal = new com.selberix.cache.Dataholder(val);
        // Writing Mode changes only the stored property and does not reopen the file.
        mInternal.setProperty(ii__mode, jj__mode, kk__mode, 0, "Mode", dhVal);
    }
    private static int ii__name = 5;
    private static int jj__name = 0;
    private static int kk__name = 5;

    /**
     * Checks that the implementation of property _name is valid
     */
    public static void check_nameValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Name", ii__name, jj__name, kk__name);
    }

    /**
     * Name of the file.
     */
    public java.lang.String get_name() throws CacheException {

        com.selberix.cache.Dataholder tmp = mInternal.getProperty(ii__name, jj__name, 0, "Name");
        return tmp.getString();   
    }
    public void set_name(java.lang.String val) throws CacheException {
        com.selberix.cache.Dataholder dhVal = new com.selberix.cache.Dataholder(val);
        mInternal.setProperty(ii__name, jj__name, kk__name, 0, "Name", dhVal);
    }

    /**
     * Returns the name of the class.
     */
    public static java.lang.String _className(Database db, java.lang.Boolean fullname) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(fullname)};
        // The trailing 0 passed to runClassMethod is also passed for every other call in this
        // class.
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "%ClassName",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns the value of a class parameter. If the parameter is not found, <var>value</var> is set to the empty string.
     */
    public static java.lang.String _getParameter(Database db) throws CacheException {

        // Sends no arguments, so the server picks its default parameter name.
        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "%GetParameter",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns the value of the named class parameter. If the parameter is not found, <var>value</var> is set to the empty string.
     */
    public static java.lang.String _getParameter(Database db, 
                java.lang.String parameterName) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(parameterName)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "%GetParameter",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns 1 if the current object is a member of the class specified by the class name, classname, and returns 0, if it is not
     */
    public static java.lang.Integer _isA(Database db, java.lang.String classname) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(classname)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "%IsA",dhArgs, 0);
        return _dhRetVal.getInteger();
    } 

    /**
     * Returns the package name of a class
     */
    public static java.lang.String _packageName(Database db) throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "%PackageName",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Clears (resets, empties) a file.
     */
    public void _clear() throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "Clear",dhArgs, 0);
        // Converts a failed %Status from the server into a CacheException, so an error never
        // passes silently.
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Closes an opened file.
     */
    public void close() throws CacheException {

        Dataholder[] dhArgs = {             };
        // Passes 3 rather than 0 and ignores any return value, so a failed close raises nothing
        // here.
        mInternal.runInstanceMethod( "Close",dhArgs, 3);
        return;
    } 

    /**
     * Copies a file
     */
    public static java.lang.Boolean _copyFile(Database db, 
                java.lang.String pSourceFileName, 
                java.lang.String pDestFileName) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(pSourceFileName),new Dataholder(pDestFileName)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "CopyFile",dhArgs, 0);
        // The result is a nullable Boolean, while delete and exists return a primitive boolean
        // through getBooleanValue.
        return _dhRetVal.getBoolean();
    } 

    /**
     * Creates a directory
     */
    public static java.lang.Boolean _createDirectory(Database db, 
                java.lang.String pDirectory) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(pDirectory)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "CreateDirectory",dhArgs, 0);
        return _dhRetVal.getBoolean();
    } 

    /**
     * Creates a directory chain
     */
    public static java.lang.Boolean _createDirectoryChain(Database db, 
                java.lang.String pDirectory) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(pDirectory)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "CreateDirectoryChain",dhArgs, 0);
        return _dhRetVal.getBoolean();
    } 

    /**
     * Creates a new directory inside a parent directory
     */
    public static java.lang.Boolean _createNewDir(Database db, 
                java.lang.String pParentDir, 
                java.lang.String pDirName) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(pParentDir),new Dataholder(pDirName)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "CreateNewDir",dhArgs, 0);
        return _dhRetVal.getBoolean();
    } 

    /**
     * Returns the date the file was created.
     */
    public java.sql.Date _dateCreatedGet() throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "DateCreatedGet",dhArgs, 0);
        return _dhRetVal.getDate();
    } 

    /**
     * Returns the date the file was last modified.
     */
    public java.sql.Date _dateModifiedGet() throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "DateModifiedGet",dhArgs, 0);
        return _dhRetVal.getDate();
    } 

    /**
     * Deletes a file if it exists and not currently opened.
     */
    public static boolean delete(Database db, java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "Delete",dhArgs, 0);
        // Returns the server's success flag and does not throw when the file is missing or open.
        return _dhRetVal.getBooleanValue();
    } 

    /**
     * Checks if a directory exists
     */
    public static boolean directoryExists(Database db, 
                java.lang.String pDirectory) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(pDirectory)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "DirectoryExists",dhArgs, 0);
        return _dhRetVal.getBooleanValue();
    } 

    /**
     * Checks if a file exists
     */
    public static boolean exists(Database db, java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "Exists",dhArgs, 0);
        return _dhRetVal.getBooleanValue();
    } 

    /**
     * Extracts the directory from the fully qualified filename.
     */
    public static java.lang.String _getDirectory(Database db, 
                java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "GetDirectory",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns the file's creation date as a string.
     */
    public static java.lang.String _getFileDateCreated(Database db, 
                java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "GetFileDateCreated",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns the file's modification date as a string.
     */
    public static java.lang.String _getFileDateModified(Database db, 
                java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "GetFileDateModified",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns the size of the named file.
     */
    public static java.lang.Integer _getFileSize(Database db, 
                java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "GetFileSize",dhArgs, 0);
        return _dhRetVal.getInteger();
    } 

    /**
     * Extract the filename from the fully qualified filename.
     */
    public static java.lang.String _getFilename(Database db, 
                java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "GetFilename",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Returns the timestamp of the last time this file instance wrote to the file.
     */
    public java.sql.Timestamp _lastModifiedGet() throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "LastModifiedGet",dhArgs, 0);
        return _dhRetVal.getTimestamp();
    } 

    /**
     * Returns the manager's directory as an absolute pathname.
     */
    public static java.lang.String _managerDirectory(Database db) throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "ManagerDirectory",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Normalizes a directory name into proper directory syntax.
     */
    public static java.lang.String _normalizeDirectory(Database db, 
                java.lang.String directory) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(directory)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "NormalizeDirectory",dhArgs, 0);
        return _dhRetVal.getString();
    } 

    /**
     * Opens a file. <var>filename</var> specifies the name of the file to open.
     */
    public void open(java.lang.String filename) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(filename)};
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "Open",dhArgs, 0);
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Reads up to <var>size</var> characters from the file; <var>size</var> is
     * updated with the value returned by the server.
     */
    public java.lang.String _read(IntegerHolder size) throws CacheException {

        // Sends size by reference, marked by argType {1}, so the server can write the number of
        // characters actually read back into it.
        Dataholder[] dhArgs = {Dataholder.create(size.value)};
        int[] argType = {1};
        Dataholder[] _dhRetVal = mInternal.runInstanceMethod( "Read",
            argType, dhArgs, 0);
        // Slot 0 carries the return value and slot 1 carries the updated by-reference argument. A
        // null size throws before the call is made.
        size.set(_dhRetVal[1].getInteger());
        return _dhRetVal[0].getString();
    } 

    /**
     * Removes a directory
     */
    public static java.lang.Integer _removeDirectory(Database db, 
                java.lang.String directory) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(directory)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "RemoveDirectory",dhArgs, 0);
        // Returns the server's integer result as is, with no parseStatus check.
        return _dhRetVal.getInteger();
    } 

    /**
     * This method attempts to rename the <var>oldpath</var> name to <var>newpath</var> name.
     */
    public static java.lang.Integer _rename(Database db, 
                java.lang.String oldpath, 
                java.lang.String newpath) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(oldpath),new Dataholder(newpath)};
        Dataholder _dhRetVal = db.runClassMethod(
            CACHE_CLASS_NAME, "Rename",dhArgs, 0);
        // Returns an integer result rather than a %Status, so no exception is raised on failure.
        return _dhRetVal.getInteger();
    } 

    /**
     * Rewinds the file back to its beginning.
     */
    public void _rewind() throws CacheException {

        Dataholder[] dhArgs = {             };
        // Resets the read position, which is needed before rereading data that was just written.
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "Rewind",dhArgs, 0);
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Returns the size of the file.
     */
    public java.lang.Integer _sizeGet() throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "SizeGet",dhArgs, 0);
        return _dhRetVal.getInteger();
    } 

    /**
     * Calls the Write method of the file without arguments.
     */
    public void _write() throws CacheException {

        // Runs Write with no data and still checks its returned status.
        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "Write",dhArgs, 0);
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Writes a string to the file.
     */
    public void _write(java.lang.String data) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(data)};
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "Write",dhArgs, 0);
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Writes a line terminator to the file.
     */
    public void _writeLine() throws CacheException {

        Dataholder[] dhArgs = {             };
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "WriteLine",dhArgs, 0);
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Writes a string followed by a line terminator to the file.
     */
    public void _writeLine(java.lang.String data) throws CacheException {

        Dataholder[] dhArgs = {new Dataholder(data)};
        Dataholder _dhRetVal = mInternal.runInstanceMethod( "WriteLine",dhArgs, 0);
        getDatabase().parseStatus(_dhRetVal);
        return;
    } 

    /**
     * Returns a list of drives.<br><br>
     */
    public static com.selberix.objects.CacheQuery query_DriveList(Database db) throws CacheException 
    {
        // The last two numbers are passed straight to CacheQuery and differ for each query: 0,0
        // here, 4,3 for FileSet and 1,2 for ParseDirectory.
        return new CacheQuery(db, "%Library.File_DriveList", 0, 0);
    }
    /**
     * Returns the set of files that match the parameters passed in.
     */
    public static com.selberix.objects.CacheQuery query_FileSet(Database db) throws CacheException 
    {
        return new CacheQuery(db, "%Library.File_FileSet", 4, 3);
    }
    /**
     * Returns a list of files and directories specified by filename.
     */
    public static com.selberix.objects.CacheQuery query_ParseDirectory(Database db) throws CacheException 
    {
        return new CacheQuery(db, "%Library.File_ParseDirectory", 1, 2);
    }
}
