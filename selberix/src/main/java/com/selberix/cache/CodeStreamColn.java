/*
 * Gives Java access to a server-side collection class with two properties: Dir, a string, and
 * Streams, an object exposed as a Map. Each accessor locates its property in the wrapped
 * CacheObject by an index and position pair kept in static fields. Reads pass 0 for the string and
 * 1 for the object. Writes also pass the kind value, which the per-property check methods use as
 * well. Static sys_ methods forward class-method calls to the server, and the lazily cached Class
 * feeds the inherited field and method checks.
 */
package com.selberix.cache;

import com.selberix.classes.RegisteredObject;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;
import java.util.Map;

public class CodeStreamColn extends RegisteredObject implements Serializable {

    private static String CACHE_CLASS_NAME = "%Compiler.LG.CodeStreamColn";
    /**
     * Dir sits at index 1, position 0. checkDirValid, getDir and setDir must all use these same
     * values.
     */
    private static int dirIdx = 1;
    private static int dirPos = 0;
    private static int dirKind = 1;

    /**
     * Streams uses index 3 and kind 2. These must match across checkStreamsValid, getStreams and
     * setStreams.
     */
    private static int streamsIdx = 3;
    private static int streamsPos = 0;
    private static int streamsKind = 2;

    // Loaded lazily on first use
    static Class codeStreamColnClass;

    public CodeStreamColn(CacheObject object) throws CacheException {
        super(object);
    }

    public CodeStreamColn(Database db) throws CacheException {
        // Casting to SysDatabase means only that implementation can create a new server object
        // here.
        super(((SysDatabase)db).newCacheObject(CACHE_CLASS_NAME));
    }

    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }

    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }

    public static void checkAllFieldsValid(Database db) throws CacheException {
        // The Class is loaded once into codeStreamColnClass and shared with checkAllMethods.
        checkAllFieldsValid(db, CACHE_CLASS_NAME, ((codeStreamColnClass == null) ? (codeStreamColnClass = loadClass("com.selberix.cache.CodeStreamColn")) :
                                                   codeStreamColnClass));
    }

    public static void checkAllMethods(Database db) throws CacheException {
        checkAllMethods(db, CACHE_CLASS_NAME, ((codeStreamColnClass == null) ? (codeStreamColnClass = loadClass("com.selberix.cache.CodeStreamColn")) :
                                               codeStreamColnClass));
    }

    public static void checkDirValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Dir", dirIdx, dirPos, dirKind);
    }

    public String getDir() throws CacheException {
        // The flag 0 pairs with getString, matching setDir's string value.
        return mInternal.getProperty(dirIdx, dirPos, 0, "Dir").getString();
    }

    public void setDir(String Dir) throws CacheException {
        Dataholder val = new Dataholder(Dir);
        // Unlike the getter, the setter also sends dirKind, the same kind value that checkDirValid
        // checks.
        mInternal.setProperty(dirIdx, dirPos, dirKind, 0, "Dir", val);
    }
    public static void checkStreamsValid(Database db) throws CacheException {
        checkZobjValid(db, CACHE_CLASS_NAME, "Streams", streamsIdx, streamsPos, streamsKind);
    }

    public Map getStreams() throws CacheException {
        CacheObject obj = mInternal.getProperty(streamsIdx, streamsPos, 1, "Streams").getCacheObject();
        // An empty property returns null instead of a Map, so callers must check for null before
        // using the result.
        if (obj == null) {
            return null;
        } else {
            // The server object's Java form is cast to Map; a result that is not a Map throws
            // ClassCastException.
            return (Map) obj.newJavaInstance();
        }
    }

    public void setStreams(Map Streams) throws CacheException {
        Dataholder val = new Dataholder(Streams);
        // The flag 1 matches getStreams, so the Map is stored as an object value rather than a
        // string.
        mInternal.setProperty(streamsIdx, streamsPos, streamsKind, 1, "Streams", val);
    }

    public static String sys_ClassName(Database db, Boolean scope) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(scope);
        return db.runClassMethod(CACHE_CLASS_NAME, "%ClassName", args, 0).getString();
    }

    public static String sys_GetParameter(Database db) throws CacheException {
        Dataholder args[] = new Dataholder[0];
        return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
    }

    public static String sys_GetParameter(Database db, String paramname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(paramname);
        // The named parameter is sent as the single argument; the result comes back as a String.
        return db.runClassMethod(CACHE_CLASS_NAME, "%GetParameter", args, 0).getString();
    }

    public static Integer sys_IsA(Database db, String classname) throws CacheException {
        Dataholder args[] = new Dataholder[1];
        args[0] = new Dataholder(classname);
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
            // The checked lookup failure becomes NoClassDefFoundError, so the check methods need
            // not declare or catch it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
