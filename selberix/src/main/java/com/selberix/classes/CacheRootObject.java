/*
 * Base wrapper that holds a CacheObject proxy in mInternal and forwards identity, database and
 * property access to it. The constructor takes a reference on the proxy; releaseInternal, release
 * and finalize give it back once and null mInternal, after which methods that use the proxy fail.
 * getField and getString find field metadata in a static map keyed "className:fieldName", filling
 * it for the whole class on a miss, then read the property by its ii/jj indices. castTo checks
 * server-side assignability before either reusing this wrapper or building a new one over the same
 * proxy.
 */
package com.selberix.classes;

import com.selberix.cache.AbstractCacheObject;
import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.objects.CacheClassCastException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.reflect.CacheClass;
import com.selberix.objects.reflect.CacheField;
import com.selberix.objects.reflect.CacheModifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
Represents the root abstract class for all generated Cache classes
*/

public abstract class CacheRootObject extends CacheGeneric implements ObjectHandle {
    /** The underlying Cache object proxy */
    protected  CacheObject    mInternal;
    /**
     * When false, getField and getString throw instead of looking up fields.
     */
    private static boolean USE_FIELD_MAP = true;
    /**
     * Shared across all instances and synchronized; keys are
     * "className:fieldName".
     */
    private static Map fieldMap = Collections.synchronizedMap(new HashMap());
    /**
     * Subclasses declare their own static field and getCacheClassName of the same name; statics
     * are hidden, not overridden, so the class named in the call decides the result.
     */
    private static String CACHE_CLASS_NAME = "%Library.RegisteredObject";
    
    
    // public interface
    /** Use to create wrapper on CacheObject
    @param obj a CacheObject instance
    @throws CacheException if db error
    */
    protected CacheRootObject(CacheObject obj) throws CacheException {
        mInternal = obj;
        // This reference is given back by releaseInternal.
        obj.increaseCount();
    }
    
    /** Returns OREF
    @return OREF
    @throws ObjectClosedException if the underlying CacheObject is closed
    */
    public final int getOref() throws ObjectClosedException {
        return mInternal.getOref();
    }
    /** Returns string representation
    @return string representation
    */
    public String toString() {
        try {
            // A CacheException while building the text yields "<Closed Object>" instead of
            // propagating.
            return String.valueOf(getZRef());
        }
        catch (CacheException CacheExc) {
            return "<Closed Object>";
        }
    }
    /** Object's equality
    @return true if equal
    @param obj the object to compare with
    */
    public boolean equals(Object obj) {
        if(!(obj instanceof CacheRootObject)) return false;
        CacheRootObject cacheObj = (CacheRootObject)obj;
        // Equal only when both the proxies and their databases are equal; hashCode uses the proxy
        // alone, which stays consistent with this.
        return (mInternal.equals(cacheObj.mInternal)
            &&  getDatabase().equals(cacheObj.getDatabase()));
        
    }
    /** Returns current Cache connection object
    @return the Database object
    */
    public final Database getDatabase() {
        return mInternal.getDatabase();
    }
    
    public static String getCacheClassName() {
        return CACHE_CLASS_NAME;
    }
    
    
    public Object getField(String name) throws CacheException {
        if(!USE_FIELD_MAP) throw new CacheException("Not supported method");
        String key = mInternal.getCacheClass().getName()+':'+name;   
        CacheField currField =  (CacheField)fieldMap.get(key);
        if(currField==null) {
            // Loads every field of this object's class at once, so a name still missing afterwards
            // does not exist in that class.
            setUpField();
            currField =  (CacheField)fieldMap.get(key)  ;
            if(currField==null) {
                throw new CacheException("No field with name "+name+" in class "+mInternal.getCacheClass().getName());
            }
        }
        
        boolean isLiteral = CacheModifier.isLiteral(currField.getModifiers());
        // Literal fields are read with hint 0 and converted using the field's Java type name;
        // other fields are read with hint 1 and their proxy becomes a new Java wrapper, or null
        // when there is none.
        int hint = isLiteral ? 0 : 1;
        Dataholder d = mInternal.getProperty(currField.getII(),currField.getJJ(),hint,name);
        if(isLiteral)
            return d.getObject(currField.getJavaTypeName());
        CacheObject cacheObject = d.getCacheObject();
        return  cacheObject == null ? null : cacheObject.newJavaInstance();
        }
        
        public String getString(String name) throws CacheException {
            if(!USE_FIELD_MAP) throw new CacheException("Not supported method");
            String key = mInternal.getCacheClass().getName()+':'+name;
            
            CacheField currField =  (CacheField)fieldMap.get(key);
            if(currField==null) {
                setUpField();
                currField =  (CacheField)fieldMap.get(key)  ;
                if(currField==null) {
                    throw new CacheException("No field with name "+name+" in class "+mInternal.getCacheClass().getName());
                }
            }
            // Always reads with hint 0 and converts to a string, whatever the field's type.
            return mInternal.getProperty(currField.getII(),currField.getJJ(),0,name).getString();
            
            
            
        }
        
        private void setUpField() throws CacheException {
            CacheClass cacheClass = mInternal.getCacheClass();
            String className = cacheClass.getName();
            CacheField[] cacheFields = cacheClass.getFields();
            for(int i=0;i<cacheFields.length;i++) {
                String key = className+':'+cacheFields[i].getName();
                // Prints each key to standard output as it is stored.
                System.out.println("Adding: "+key);
                fieldMap.put(key,cacheFields[i]);
            }
        }
        public ObjectHandle castTo(CacheClass dstClass) throws CacheException {
            CacheClass srcClass= mInternal.getCacheClass();
            
            // The server-side check comes first; if the source class is not assignable to the
            // target, CacheClassCastException is thrown.
            if(!dstClass.isAssignableFrom(srcClass))
                throw new CacheClassCastException(srcClass,dstClass);
            Class dstJavaClass = dstClass.getJavaClass();
            // If this wrapper already is an instance of the target Java class, it is returned
            // itself; otherwise a new wrapper is built over the same proxy.
            if(dstJavaClass.isAssignableFrom(this.getClass()))
                return this;
            return (ObjectHandle)dstClass.newInstance(mInternal);
        }
        
        
        //========================== Service PUBLIC Methods ===============================
        
        public final void _close() throws CacheException {
            // Closes the object on the server by its oref; mInternal stays set and the reference
            // count is not changed here.
            getDatabase().closeObject(getOref());
        }
        
        
        public int hashCode() {
            // After release mInternal is null and the hash becomes 1.
            return mInternal==null ? 1 : mInternal.hashCode();
        }
        
        protected Object getUserData() {
            return mInternal.getUserData();
        }
        
        protected void setUserData(Object obj) {
            mInternal.setUserData(obj);
        }
        
        /**
         * Swaps the proxy without taking or giving back reference counts.
         */
        protected void changeInternal(CacheObject obj) {
            mInternal = obj;
        }
        
        public CacheObject getProxy() {
            return mInternal;
    }      
    
    //======================== overrides ===============
    public void releaseInternal(boolean forceDelete) throws CacheException {
        // A second release throws, since the first one nulled mInternal.
        if(mInternal==null) throw new ObjectClosedException(null, "Object has been already released");
        // Locking on the database serializes releases on the same connection.
        synchronized(getDatabase()) {
            // An already closed proxy returns early without decrementing and leaves mInternal set.
            if(mInternal.isClosed()) return;
            // forceDelete needs the AbstractCacheObject implementation for the immediate
            // decrement.
            if(forceDelete) ((AbstractCacheObject)mInternal).decreaseCountImmediately();
            else mInternal.decreaseCount();
                mInternal = null;
        }
        
        
    }
    
    public void release() throws CacheException {
        releaseInternal(false);
    }
    
    protected void finalize() throws Throwable {
        // The null check keeps an explicitly released object from throwing during finalization.
        if(mInternal != null)
            releaseInternal(false);
        super.finalize();
    }
    
}
