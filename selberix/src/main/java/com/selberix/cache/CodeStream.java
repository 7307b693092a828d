/*
 * Exposes one server-side class, named by CACHE_CLASS_NAME, as a Java object whose state lives in
 * the CacheObject it wraps. That object is either handed in or created through the database. Reads
 * go through mInternal, using the index and position constants to find the Val stream; the reader
 * and writer are built from it. The static sys_ methods call class methods on the server by name
 * with a Dataholder array. The check methods pass this Java class, resolved once and cached, to
 * inherited validation routines.
 */
package com.selberix.cache;

import com.selberix.objects.CacheException;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

public class CodeStream extends Output implements Serializable {

    /**
     * Every constructor and static call targets this name, so changing it moves all of them to
     * another server class.
     */
    private static String CACHE_CLASS_NAME = "%Compiler.LG.CodeStream";
    /**
     * Val is found by valIdx and valPos; checkValValid and both stream getters must use the same
     * pair, and valKind is passed only to the check.
     */
    private static int valIdx = 4;
    private static int valPos = 0;
    private static int valKind = 3;

    // Loaded lazily on first use
    static Class codeStreamClass;

    public CodeStream(CacheObject object) throws CacheException {
        super(object);
    }

    public CodeStream(Database db) throws CacheException {
        // The cast requires db to be a SysDatabase; any other Database implementation fails with
        // ClassCastException.
        super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    public static void checkAllFieldsValid(Database db) throws CacheException {
        // The Class is looked up on the first call and stored in codeStreamClass, so later calls
        // here and in checkAllMethods reuse it.
        checkAllFieldsValid(db, CACHE_CLASS_NAME, ((codeStreamClass == null) ? (codeStreamClass = loadClass("com.selberix.cache.CodeStream")) :
                                                   codeStreamClass));
    }

    public static void checkAllMethods(Database db) throws CacheException {
        checkAllMethods(db, CACHE_CLASS_NAME, ((codeStreamClass == null) ? (codeStreamClass = loadClass("com.selberix.cache.CodeStream")) :
                                               codeStreamClass));
    }

    public static void checkValValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Val", valIdx, valPos, valKind);
    }

    public CacheReader getValIn() throws CacheException {
        // The flag 1 goes with an object-valued read here, as with Streams in CodeStreamColn,
        // because the property holds a stream object rather than a string.
        CacheObject stream = mInternal.getProperty(valIdx, valPos, 1, "Val").getCacheObject();
        return mInternal.getDatabase().getReader(stream);
    }

    public CacheWriter getValOut() throws CacheException {
        // Each call looks the property up again, so a reader and a writer taken separately refer
        // to whatever stream object Val holds at that moment.
        CacheObject stream = mInternal.getProperty(valIdx, valPos, 1, "Val").getCacheObject();
        return mInternal.getDatabase().getWriter(stream);
    }

    public static String sys_ClassName(Database db, Boolean scope) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        // scope is the only argument; the server's reply is converted to a String.
        args[0] = new Dataholder(scope);
        return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0).getString();
    }

    public static String sys_GetParameter(Database db) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        // Only the argument count separates this overload from the one that sends paramname.
        return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
    }

    public static String sys_GetParameter(Database db, String paramname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(paramname);
        return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
    }

    public static Integer sys_IsA(Database db, String classname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(classname);
        // The reply is read as an Integer, unlike the String-returning calls around it.
        return db.runClassMethod(CACHE_CLASS_NAME, "%IsA", args, 0).getInteger();
    }

    public static String sys_PackageName(Database db) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        return db.runClassMethod(CACHE_CLASS_NAME, "%PackageName", args, 0).getString();
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an unchecked error lets the lazy initializers in
            // the check methods run without a try/catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
