/*
 * Java wrapper for the server class "%Library.CharacterStream", built on SerialStream. Each
 * wrapper method packs its arguments into a Dataholder array and runs the server instance method
 * of the same name through mInternal. getReader and getWriter wrap this object in character-stream
 * adapters. The static checkAllFieldsValid and checkAllMethods pass this class to the CacheGeneric
 * checks, loading its Class object lazily into characterStreamClass.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheReader;
import com.selberix.objects.CacheWriter;
import com.selberix.objects.Database;
import com.selberix.objects.IntegerHolder;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

import java.io.Serializable;

public class CharacterStream extends SerialStream implements Serializable {
    /**
     * Hides the field of the same name in CacheRootObject, so static lookups through this class
     * return this name.
     */
    private static String CACHE_CLASS_NAME = "%Library.CharacterStream";
    
    
    //===========================================================
    public CharacterStream(CacheObject obj) throws CacheException {
        super(obj);
    }
    
    public CharacterStream(Database database) throws CacheException {
        // Creates a new server object of this class; the Database must be a SysDatabase or the
        // cast fails.
        super(((SysDatabase)database).newCacheObject(CACHE_CLASS_NAME));
    }
    
    public CacheReader getReader()  throws CacheException {
        return new CacheReader(this);
    }
    
    public CacheWriter getWriter()  throws CacheException {
        return new CacheWriter(this);
    }
    
    
    public static RegisteredObject _open(Database db, Oid oid) throws CacheException {
        // Opens an existing server object from the raw oid data and returns the Java wrapper that
        // its proxy builds.
        return (RegisteredObject)((SysDatabase)db).openCacheObject(CACHE_CLASS_NAME, oid.getData()).newJavaInstance();
    }
    
    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }
    
    public CacheClass getCacheClass() throws CacheException {
        return mInternal.getCacheClass();
    }
    

    public static void checkAllFieldsValid(Database db)  throws CacheException {
        // Loads this class's Class object on first use and reuses it afterwards.
        checkAllFieldsValid(db, CACHE_CLASS_NAME, characterStreamClass == null ? (characterStreamClass = classForName("com.selberix.classes.CharacterStream")) : characterStreamClass);
    }

    transient static Class characterStreamClass;


    
    public static void checkAllMethods(Database db)  throws CacheException {
        checkAllMethods(db, CACHE_CLASS_NAME, characterStreamClass == null ? (characterStreamClass = classForName("com.selberix.classes.CharacterStream")) : characterStreamClass);
    }
    
    

    public String get_lineTerminator() throws CacheException  {
        return _lineTerminatorGet();
    }

    public void set_lineTerminator(String _property) throws CacheException {
        _lineTerminatorSet(_property);
    }
    // method wrappers ========================================
    
    public String _lineTerminatorGet() throws CacheException {
        Dataholder[] inParams = new Dataholder[ 0 ];
        
        
        
        // Calls whose result is used pass 0 as the last argument; calls with no result pass 3.
        Dataholder retval = mInternal.runInstanceMethod("LineTerminatorGet", inParams, 0);
        return retval.getString();
        
    
    }
    
    public void _lineTerminatorSet(String l) throws CacheException {
        Dataholder[] inParams = new Dataholder[1];
        inParams[0] = new Dataholder(l);
        mInternal.runInstanceMethod("LineTerminatorSet", inParams, 3);
    }
    
    public void _moveToEnd() throws CacheException {
        Dataholder[] inParams = new Dataholder[ 0 ];
        
        
        
        mInternal.runInstanceMethod("MoveToEnd", inParams, 3);
        
    
    }

    public String _read(IntegerHolder len) throws CacheException {
        Dataholder[] inParams = new Dataholder[1];      
        inParams[0] = new Dataholder( len.value );
        int[] paramTypes = new int[1];
        // the length argument is passed by reference
        paramTypes[0] = 1;
        // outParams[0] holds the returned text and outParams[1] the by-reference length. len goes
        // in as the requested count and is overwritten with the value the server returns.
        Dataholder[] outParams = mInternal.runInstanceMethod("Read", paramTypes, inParams, 0);
        len.set(outParams[1].getInteger());
        return outParams[0].getString();
    }
    
    public String _readLine(IntegerHolder len) throws CacheException {
        Dataholder[] inParams = new Dataholder[1];
        inParams[0] = new Dataholder(len.value);
        int[] paramTypes = new int[1];
        // the length argument is passed by reference
        paramTypes[0] = 1;
        // The same by-reference exchange as _read: len is sent and then replaced by the server's
        // value from outParams[1].
        Dataholder[] outParams = mInternal.runInstanceMethod("ReadLine", paramTypes, inParams, 0);
        len.set(outParams[1].getInteger());
        return outParams[0].getString();
        
    }
    
    public void _write()  throws CacheException {
        Dataholder[] inParams = new Dataholder[0];
        // Runs Write with an empty argument array; the one-argument overload below passes the
        // text.
        mInternal.runInstanceMethod("Write", inParams, 3);
        

    }
    
    public void _write(String s)  throws CacheException {
        Dataholder[] inParams = new Dataholder[1];
        inParams[0] = new Dataholder(s);
        mInternal.runInstanceMethod("Write", inParams, 3);
    }
    
    public void _writeLine() throws CacheException  {
        Dataholder[] inParams = new Dataholder[ 0 ];
        // Runs WriteLine with no text; the overload below passes the text to write.
        mInternal.runInstanceMethod("WriteLine", inParams, 3);
        
        
    }
    
    
    public void _writeLine( String s ) throws CacheException {
        Dataholder[] inParams = new Dataholder[1];
        inParams[0] = new Dataholder(s);
        mInternal.runInstanceMethod("WriteLine", inParams, 3);
        
        
    }
    
    //===========================================================
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }


    
}
