/*
 * Delegating CacheObject in which every interface method forwards to one AbstractCacheObject. The
 * wrapper adds a one-time count conversion: the constructor raises the wrapped object's count, and
 * the first newJavaInstance call raises the reference count and lowers that count again.
 * Finalization does the same when no instance was ever created. mInstantiated makes the conversion
 * happen at most once per wrapper.
 */
package com.selberix.cache;

import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

class WrapperCacheObject implements CacheObject {

    /**
     * If increaseCount throws, construction fails and no wrapper holds the count.
     */
    public WrapperCacheObject(AbstractCacheObject obj) throws CacheException {
        mCacheObject = obj;
        mInstantiated = false;
        obj.increaseCount();
    }

    /**
     * Returns the wrapped object itself, not this wrapper.
     */
    public CacheObject getMe() {
        return mCacheObject;
    }

    public void setProperty(int oref, int property, int params, int returnType,
            String expr, Dataholder val) throws CacheException {
        mCacheObject.setProperty(oref,property,params,returnType,expr,val);
    }

    public Dataholder getProperty(int oref, int property, int params,
            String expr) throws CacheException {
        return mCacheObject.getProperty(oref,property,params,expr);
    }

    public int save(boolean writeOnly) throws CacheException {
        return mCacheObject.save(writeOnly);
    }

    /**
     * The argument is ignored and null is always passed on.
     */
    public Object getSerialState(Object o) throws CacheException {
        return mCacheObject.getSerialState(null);
    }

    public String getTypeName() {
        return mCacheObject.getTypeName();
    }

    public void delete() throws CacheException {
        mCacheObject.delete();
    }

    public boolean isClosed() {
        return mCacheObject.isClosed();
    }

    public int getOref() throws ObjectClosedException {
        return mCacheObject.getOref();
    }

    public Object getZRef() throws CacheException {
        return mCacheObject.getZRef();
    }

    public SysDatabase getDatabase() {
        return mCacheObject.getDatabase();
    }

    public void setCacheClass(CacheClass cClass) throws CacheException {
        mCacheObject.setCacheClass(cClass);
    }

    /**
     * Example: the first call raises the reference count by one and lowers the count by one, and
     * later calls only delegate. If the delegate throws, neither count changes and the flag stays
     * false.
     */
    public Object newJavaInstance() throws CacheException {
        Object out = mCacheObject.newJavaInstance();
        if (!mInstantiated) {
            increaseReferenceCount();
            mCacheObject.decreaseCount();
        }
        mInstantiated = true;
        return out;
    }

    /**
     * Same one-time conversion as the no-argument form, and both forms share the flag.
     */
    public Object newJavaInstance(boolean serial) throws CacheException {
        Object out = mCacheObject.newJavaInstance(serial);
        if (!mInstantiated) {
            increaseReferenceCount();
            mCacheObject.decreaseCount();
        }
        mInstantiated = true;
        return out;
    }

    public CacheClass getCacheClass() throws CacheException {
        return mCacheObject.getCacheClass();
    }
    
    public Id getId() throws CacheException {
    	return mCacheObject.getId();
    }
    
    public Oid getOid() throws CacheException {
    	return mCacheObject.getOid();
    }
    
    public void forceClose() throws CacheException {
        mCacheObject.forceClose();
    }
    
    public void increaseReferenceCount() throws CacheException {
        mCacheObject.increaseReferenceCount();
    }
    
    public void decreaseReferenceCount() throws CacheException {
        mCacheObject.decreaseReferenceCount();
    }
    
    public Dataholder runInstanceMethod(String methodName, Dataholder[] arguments, int type)
    	throws CacheException {
        return mCacheObject.runInstanceMethod(methodName, arguments, type);
    }
    
    public Dataholder[] runInstanceMethod(String methodName, int[] argIndex, Dataholder[] arguments, int type)
    	throws CacheException {
    	return mCacheObject.runInstanceMethod(methodName,argIndex,arguments,type);
    }
    
    public void setUserData(Object userData) {
        mCacheObject.setUserData(userData);
    }

    public Object getUserData() {
        return mCacheObject.getUserData();
    }
    
    public void decreaseCount() throws CacheException {
        mCacheObject.decreaseCount();
    }
    
    public void increaseCount() throws CacheException {
        mCacheObject.increaseCount();
    }
    
    /**
     * Performs the conversion for a wrapper that never produced a Java instance, so the count
     * raised in the constructor is not left raised; the null check covers a cleared field.
     */
    protected void finalize() throws Throwable {
        if (!mInstantiated && mCacheObject != null) {
            increaseReferenceCount();
            mCacheObject.decreaseCount();
        }
        mInstantiated = true;
        super.finalize();
    }
    
    private boolean mInstantiated;
    /**
     * Package-private, so other classes in this package can read or replace the wrapped object.
     */
    AbstractCacheObject mCacheObject;

}
