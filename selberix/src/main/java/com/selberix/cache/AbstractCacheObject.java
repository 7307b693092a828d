/*
 * Base client-side handle for a server object, identified by an integer oref within a SysDatabase.
 * Server calls go through runInstanceMethod, and class, save and id lookups are built on it. Two
 * counts are kept: server-side references, which increaseReferenceCount and decreaseReferenceCount
 * change and here only log, and a local use count that drives the object's lifecycle. When the
 * local count reaches zero, the object is either reported to the database map as discarded, from
 * where increaseCount can reinstate it under a thread lock, or closed and removed at once. After
 * closing, mRef holds CLOSED_OREF and the old oref is kept for messages.
 */
package com.selberix.cache;

import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Logger;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.Oid;
import com.selberix.objects.ReferenceCountingException;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractCacheObject implements CacheObject {
    /**
     * Sentinel stored in mRef once the object is closed; isClosed, getOref and the count methods
     * all test for it.
     */
    static final int CLOSED_OREF = -123;
    protected SysDatabase mDB;
    protected String mTypeName;
    protected int mRef = CLOSED_OREF; // this is initial value
    protected int mServerSideReferences = 0;
    protected CacheClass mCacheClass = null;
    private Object mUserData = null;

    //It contains object oref before it is closed
    private int mOrefBeforeClose = 0;

    //up to zero says that it is not shared object
    private int mCount = -1;

    /**
     * Read only in increaseCount, where a true value lets a closed object reopen with its saved
     * oref; that method resets it to false.
     */
    private boolean mClosedAtOnce = false;

    /**
     * Registry of threads locking this objects to separate multithreaded
     * operations including garbage collection
     */
    private Set mLockedThreads;

    public CacheObject getMe() {
        return this;
    }

    /**
     * The given oref replaces the CLOSED_OREF default, so the object starts open; the database
     * must be a SysDatabase or the cast fails.
     */
    protected AbstractCacheObject(Database aDB, String typeName, int oref) {
        mDB = (SysDatabase)aDB;
        mTypeName = typeName;
        mRef = oref;
        mLockedThreads = new HashSet();
    }

    public String getTypeName() {
        return mTypeName;
    }

    public SysDatabase getDatabase() {
        return mDB;
    }

    /**
     * A closed object throws instead of returning the sentinel, and passes its saved oref to the
     * exception.
     */
    public final int getOref() throws ObjectClosedException {
        if (mRef == CLOSED_OREF)
            throw new ObjectClosedException(this, mOrefBeforeClose);
        return mRef;
    }

    /**
     * Unlike getOref, a closed object still yields its last oref if the saved value is above zero;
     * a saved value of zero or less is reported as never opened.
     */
    protected final int getOrefForced() throws ObjectClosedException {
        if (mRef == CLOSED_OREF)
        {
            if (mOrefBeforeClose > 0) return mOrefBeforeClose;
            throw new ObjectClosedException(this, "Attempt to access object that was never opened");
        }
        return mRef;
    }

    private Id getIdInternal() throws CacheException {
        Dataholder ans = runInstanceMethod("%Id", new Dataholder[]{}, 0);
        return new Id(ans.getString());
    }

    protected Oid getOidInternal() throws CacheException {
        Dataholder ans = runInstanceMethod("%Oid", new Dataholder[]{}, 0);
        return new Oid(ans.getBinary());
    }

    /**
     * Runs the server %Save method with the force flag and converts the returned holder into an
     * integer status through the database.
     */
    public int save(boolean force) throws CacheException {
        Dataholder ans = runInstanceMethod("%Save",
                new Dataholder[]{new Dataholder(force)},
                0);
        int sc = mDB.parseStatus(ans);
        return sc;
    }

    public Object getSerialState(Object serializer) throws CacheException {
        throw new CacheException("Object of class " + getCacheClass().getName() +
                                 " is not serializable.");
    }

    /**
     * Delegates to the array form with no input indexes and returns only the first result holder.
     */
    public Dataholder runInstanceMethod(String methodName, Dataholder[] params, int flag)
            throws CacheException {
        return runInstanceMethod(methodName, new int[0], params, flag)[0];
    }

    /**
     * Changes only the server-side counter and may log it; the local count used for discarding is
     * separate.
     */
    public void increaseReferenceCount() throws CacheException {
        mServerSideReferences++;
        if (Logger.getDebugReferenceCountLevel() > 0) {
            Logger.out.println("ref count for oref " + getOref() + " now is " + mServerSideReferences);
        }
    }

    public void decreaseReferenceCount() throws CacheException {
        mServerSideReferences--;
        if (Logger.getDebugReferenceCountLevel() > 0) {
            Logger.out.println("ref count for oref " + getOref() + " now is " + mServerSideReferences);
        }
    }

    public Object newJavaInstance()  throws CacheException {
        return newJavaInstance(false);
    }

    /**
     * Builds the Java wrapper through this object's class, which is fetched from the server on
     * first use; that class must be an AbstractCacheClass.
     */
    public Object newJavaInstance(boolean cleanup)  throws CacheException {
        return ((AbstractCacheClass)getCacheClass()).newInstance(this, cleanup);
    }

    public void setUserData(Object data)
    {
        mUserData = data;
    }

    public Object getUserData()
    {
        return mUserData;
    }

    /**
     * Asks the server for the class name via %ClassName on first use, resolves it through the
     * database and caches it. mTypeName is overwritten with that name, so it then reflects the
     * server class rather than the constructor argument.
     */
    public CacheClass getCacheClass() throws CacheException {
        if (mCacheClass == null) {
            Dataholder ans =
                runInstanceMethod("%ClassName", new Dataholder[]{new Dataholder(true)}, 0);
            String className = ans.getString();
            mCacheClass = mDB.getCacheClass(className);
            mTypeName = className;
        }
        return mCacheClass;
    }

    /**
     * A class can be set only once; passing an equal class again is allowed, and a different one
     * raises SystemError.
     */
    public void setCacheClass(CacheClass cls) throws CacheException {
        if (mCacheClass != null && !mCacheClass.equals(cls))
            throw new SystemError("Attempt to replace CacheClass");
        mCacheClass = cls;
        mTypeName = mCacheClass.getName();
    }

    /**
     * Equality is by oref only; a non-CacheObject argument, or a closed object on either side,
     * gives false because getOref throws.
     */
    public boolean equals(Object o) {
        try {
            CacheObject co = (CacheObject)o;
            return getOref() == co.getOref();
        }
        catch (ClassCastException e)    { return false; }
        catch (CacheException e)        { return false; }
    }

    public int hashCode() {
        return (getDatabase().hashCode() >> 16) + ((mRef > 0 ? 0 : mRef) << 16);
    }

    /**
     * removeFromMap looks up the oref through getOref and then sets the closed state, so it runs
     * after close.
     */
    public void forceClose() throws CacheException {
        if (Logger.getDebugReferenceCountLevel() > 0) {
            Logger.out.println("Forcibly closed Oref " + getOref() + ": " + mCount);
        }

        close();
        removeFromMap();
    }

   /**
    * A closed object throws unless mClosedAtOnce allows reopening with its saved oref and a count
    * of zero. A count of 0 means decreaseCount already discarded the object, so the calling thread
    * must hold its lock and the database is told the object is reinstated. A count of -1 means
    * never counted and becomes 0. Every path then releases this thread's lock and adds one, e.g. a
    * fresh object goes -1, 0, 1.
    */
   public synchronized void increaseCount() throws CacheException {
       if (mRef == CLOSED_OREF)
       {
           if (mClosedAtOnce)
           {
               mCount = 0;
               mClosedAtOnce = false;
               mRef = mOrefBeforeClose;
               mOrefBeforeClose = 0;
           }
           else throw new ObjectClosedException(this, mOrefBeforeClose);
       } else if (mCount == 0) {
           //Object has already been discarded
           if (!isLockedByMe())
               throw new SystemError("Discarded obj is not locked: " + mRef);
           DatabaseWithReferenceMap dbwrm = (DatabaseWithReferenceMap)mDB;
           if (Logger.getDebugReferenceCountLevel() > 2) {
               Logger.out.println(getOref() + ": " + toString());
           }
           dbwrm.objectReinstated(mRef, this);
       } else if (mCount == -1) mCount = 0;

       unlock();
       mCount++;

        if (Logger.getDebugReferenceCountLevel() > 2) {
            Logger.out.println("Increase local count for " + getOref() + ": " + mCount);
        }
    }


    /**
     * Holds both this object's monitor and the database's. Reaching zero reports the oref to the
     * database as discarded and sends event 100 to listening user data, but keeps the oref open so
     * increaseCount can reinstate the object. Counts of zero or below, including the -1 of a
     * never-counted object, are rejected.
     */
    public synchronized void decreaseCount() throws CacheException {
        synchronized (mDB) {
            if (mRef == CLOSED_OREF)
                throw new ObjectClosedException(this, mOrefBeforeClose);
            if (mCount <= 0)
                throw new ReferenceCountingException(
                        "Attempt to decrease zero reference count for oref " + mRef);
            mCount--;
            if (Logger.getDebugReferenceCountLevel() > 2) {
                Logger.out.println("Decrease local count for " + getOref() + ": " + mCount);
            }
            if (mCount == 0)
            {
                synchronized (mDB) {
                    DatabaseWithReferenceMap dbwrm = (DatabaseWithReferenceMap)mDB;
                    if (Logger.getDebugReferenceCountLevel() > 2) {
                        Logger.out.println(getOref() + ": " + toString());
                    }
                    dbwrm.objectDiscarded(getOref());
                    sendEvent(100);
                }
            }
        }
    }

    /**
     * Makes the same checks as decreaseCount, but reaching zero closes the object and removes it
     * from the database map right away instead of reporting it as discarded.
     */
    public synchronized void decreaseCountImmediately() throws CacheException
    {
        synchronized(mDB) {
            if (mRef == CLOSED_OREF)
                throw new ObjectClosedException(this, mOrefBeforeClose);
            if (mCount <= 0)
                throw new ReferenceCountingException(
                    "Attempt to decrease zero reference count for oref " + mRef);
            mCount--;
            if (Logger.getDebugReferenceCountLevel() > 2) {
                Logger.out.println("Decrease local count for " + getOref() + ": " + mCount);
            }
            if (mCount == 0) {
                if (Logger.getDebugReferenceCountLevel() > 2) {
                    Logger.out.println(getOref() + ": " + toString());
                }
                close();
                removeFromMap();
            }
        }
    }

    /**
     * Events go only to user data that implements CacheEventListener; with any other user data, or
     * none, nothing is sent.
     */
    private void sendEvent(int type) throws CacheException
    {
        if (mUserData instanceof CacheEventListener)
            ((CacheEventListener)mUserData).handleEvent(new CacheEvent(type, this));
    }

    protected abstract void close() throws CacheException;

    /**
     * Derived from the result of getOid.
     */
    public Id getId() throws CacheException
    {
        return getOid().getId();
    }

    public boolean isClosed()
    {
        return mRef == CLOSED_OREF;
    }

    protected void finalize() throws Throwable {
    }

    /**
     * Records the current thread in the lock registry; it returns false if this thread already
     * held the lock, so locks do not nest.
     */
    protected boolean lock() {
        synchronized (mLockedThreads) {
            return mLockedThreads.add(Thread.currentThread());
        }
    }

    /**
     * Returns false if the current thread held no lock; increaseCount calls it on every path.
     */
    public boolean unlock() {
        synchronized (mLockedThreads) {
            return mLockedThreads.remove(Thread.currentThread());
        }
    }

    public boolean isLocked() {
        return !mLockedThreads.isEmpty();
    }

    public boolean isLockedByMe() {
        return mLockedThreads.contains(Thread.currentThread());
    }

    /**
     * Unregisters by the current oref, so it must run before setOrefClosed replaces mRef with the
     * sentinel.
     */
    protected void removeFromMap() throws CacheException
    {
        ((DatabaseWithReferenceMap)mDB).removeObjectFromMap(getOref());
        setOrefClosed();
    }

    /**
     * Saves the live oref for getOrefForced and error messages before storing the sentinel.
     */
    void setOrefClosed()
    {
        mOrefBeforeClose = mRef;
        mRef = CLOSED_OREF;
    }

    /**
     * Shows the current mRef, so a closed object prints the CLOSED_OREF value.
     */
    public String toString() {
        return super.toString() + '[' + String.valueOf(mRef) + ']';
    }
}
