/*
 * Contract for client handles to server objects: identity by oref, class lookup, persistence
 * calls, property and instance method access, user data, and two counters. The reference count
 * methods track server-side references, while increaseCount and decreaseCount track local use that
 * drives discarding and reinstatement.
 */
package com.selberix.cache;

import com.selberix.objects.CacheException;
import com.selberix.objects.Id;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.Oid;
import com.selberix.objects.reflect.CacheClass;

public interface CacheObject {
    final static int     CLOSE_IMMEDIATELY = 0;

    CacheObject getMe();

    String getTypeName();
    int getOref() throws ObjectClosedException;
    Object getZRef() throws CacheException;
    SysDatabase getDatabase();
    void setCacheClass(CacheClass cls) throws CacheException;
    Object newJavaInstance() throws CacheException;
    Object newJavaInstance(boolean cleanup) throws CacheException;
    CacheClass getCacheClass() throws CacheException;


    Id getId() throws CacheException;
    Oid getOid() throws CacheException;
    int save(boolean param1) throws CacheException;
    void delete() throws CacheException;

    Object getSerialState(Object serialContext) throws CacheException;

    boolean isClosed();
    void forceClose() throws CacheException;
    void increaseReferenceCount() throws CacheException;
    void decreaseReferenceCount() throws CacheException;

    Dataholder  getProperty(int spec1, int spec2, int oid, String name)
        throws CacheException;
    void setProperty(int spec, int spec1, int spec2, int oid, String name, Dataholder value)
        throws CacheException;

    /**
     * The three-argument form in AbstractCacheObject calls this one with no input indexes and
     * returns the first result.
     */
    Dataholder[] runInstanceMethod(String methodName,  int[] ins, Dataholder[] outs, int flags)
        throws CacheException;
    Dataholder runInstanceMethod(String methodName, Dataholder[] params, int flags)
        throws CacheException;

    void setUserData(Object data);
    Object getUserData();

    void increaseCount() throws CacheException;
    void decreaseCount() throws CacheException;
}
