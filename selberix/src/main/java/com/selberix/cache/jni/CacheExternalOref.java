package com.selberix.cache.jni;

import com.selberix.cache.AbstractCacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.cache.SysDatabase;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;
import com.selberix.objects.SystemError;
import com.selberix.objects.reflect.CacheClass;

public class CacheExternalOref extends AbstractCacheObject {
    /**
     * Marks an Oref that refers to no server object; mRef starts with this value until init() or a
     * subclass supplies a real one.
     */
    static final int CLOSED_OREF = -123;
    protected SysDatabase mDB;
    protected String mTypeName;
    protected int mServerSideReferences = 0;
    protected CacheClass mCacheClass = null;
    private Object mUserData = null;
    private int mOrefBeforeClose = 0;
    private int mCount = -1;
    private int mOnHold = 0;
    private Oid mOid = null;

    /**
     * Default constructor: calls init() to obtain the Oref for a new object.
     */
    public CacheExternalOref() throws CacheException {
        super((Database) null, "", 0);
        // In this class init() returns CLOSED_OREF, so a usable reference comes only from a
        // subclass that overrides init().
        mRef = init();

    }

    public CacheExternalOref(CacheExternalOref oref) throws CacheException {
        super((Database) null, "", oref.mRef);

        try {
            incrementRefCount();
        } catch (CallinException e) {
            // The reference is marked closed before the failure propagates, so this wrapper never
            // holds a reference it could not register.
            mRef = CLOSED_OREF;
            throw e;
        }
    }

    protected CacheExternalOref(int ref) {
        super((Database) null, "", ref);
    }

    public final Object getZRef() throws CacheException {
        int oref = getOref();
        return String.valueOf(oref) + "@" + mTypeName;
    }

    /**
     * Returns the ID associated with this object, obtained by calling %Id.
     *
     * @return wrapped value of ID
     * @throws CacheException
     */
    private Id getIdInternal() throws CacheException {
    	String id;

        try {
            // The push, invoke and pop form one sequence and must all happen between getLock and
            // releaseLock.
            CacheJNI.getLock();
            CacheJNI.native_PushMethod(mRef, "%Id", 1);
            CacheJNI.InvokeMethod(0);
            id = CacheJNI.PopString();

            CacheJNI.releaseLock();

            return new Id(id);
        } catch (CallinException e) {
            throw (e);
        }
    }

    public void delete() throws CacheException {
    }

    /* Property methods */
    public Dataholder getProperty(int i, int i1, int i2, String s) throws CacheException {
        return null;
    }

    public void setProperty(int i, int i1, int i2, int i3, String s, Dataholder dh) throws CacheException {
    }

    public Oid getOid() throws CacheException {
        return getOidInternal();
    }

    /**
     * Returns Object ID (OID) used in reference to this object, obtained by calling %Oid.
     *
     * @return OID
     * @throws CacheException
     */
    protected Oid getOidInternal() throws CacheException {
    	String oid;
    	
        try {
            CacheJNI.getLock();
            CacheJNI.native_PushMethod(mRef, "%Oid", 1);
            CacheJNI.InvokeMethod(0);
            oid = CacheJNI.PopString();

            CacheJNI.releaseLock();
            return new Oid(oid.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        } catch (CallinException e) {
            CacheJNI.releaseLock();
            throw (e);
        }
    }

    public int save() throws CacheException {
        try {
            CacheJNI.getLock();
            CacheJNI.native_PushMethod(mRef, "%Save", 1);
            CacheJNI.InvokeMethod(0);
            // The %Save status is popped and returned to the caller.
            int status = CacheJNI.PopInt();

            CacheJNI.releaseLock();
            return status;
        } catch (CallinException e) {
            CacheJNI.releaseLock();
            throw (e);
        }
    }

    /* Methods */
    public Dataholder[] runInstanceMethod(String p1, int[] p2, Dataholder[] p3, int p4) throws CacheException {
        return null;
    }

    /**
     * Invokes an instance method with its arguments, each pushed as its string form.
     *
     * @param methodName name of instance method to invoke
     * @param args      array of arguments
     * @param returns   code of returned value; 3 pushes the method without a return value
     * @return the returned value as a string, or null when returns is 3
     * @throws CacheException
     */
    public Dataholder runInstanceMethod(String methodName, Dataholder[] args, int returns)
		throws CacheException {
    	
        try {
            CacheJNI.getLock();
            // A return code of 3 pushes the method with flag 0; every other code pushes it with
            // flag 1.
            if (returns==3)
             	CacheJNI.native_PushMethod(mRef, methodName, 0);
            else
            	CacheJNI.native_PushMethod(mRef, methodName, 1);

            // args must be non-null because its length is read.
            int count = args.length;
            for (int i = 0; i < count; i++) {
            	CacheJNI.PushString(args[i].getString());
            }

            CacheJNI.InvokeMethod(count);
            Dataholder value = returns == 3 ? null : new Dataholder(CacheJNI.PopString());
            CacheJNI.releaseLock();
            return value;
        } catch (CallinException e){
        	// The lock is released here as well, so a failed call does not leave it held.
        	CacheJNI.releaseLock();
            throw (e);
        }
    }

    /*  Special methods */

    public CacheClass getCacheClass() throws CacheException {

        // While mCacheClass is null, every call queries %ClassName again. The result fills only
        // mTypeName; mCacheClass is set only by setCacheClass, so this returns null until then.
        if (mCacheClass == null){
            try {
             CacheJNI.getLock();
             CacheJNI.native_PushMethod(mRef, "%ClassName", 1);
             CacheJNI.InvokeMethod(0);
             String name = CacheJNI.PopString();

             CacheJNI.releaseLock();

             mTypeName = name;
            } catch (CallinException e){
            	CacheJNI.releaseLock();
            	throw e;
            }
        }
        return mCacheClass;
    }

    /**
     * sets CacheClassReference for object
     *
     * @param c - CacheClass to assign
     * @throws CacheException
     */

    public void setCacheClass(CacheClass c) throws CacheException {
        // Setting an equal class again is allowed, but a different one is rejected. c must be
        // non-null, since its name is read right away.
        if ((mCacheClass != null) && (!mCacheClass.equals(c)))
            throw new SystemError("Attempt to replace CacheClass");
        else {
            mCacheClass = c;
            mTypeName = mCacheClass.getName();
        }
    }

    protected void incrementRefCount() throws CallinException {
    	CacheJNI.getLock();
    	
    	try{
    		CacheJNI.IncrementCountOref(mRef);
        } finally {
            CacheJNI.releaseLock();
        }
    }

    /**
     * Releases the server reference when the wrapper is collected. A CallinException is swallowed
     * so the lock is still released and finalization goes on.
     */
    protected void finalize() throws Throwable{
    	CacheJNI.getLock();
    	
    	try{
    		CacheJNI.CloseOref(mRef);
        } catch (CallinException e){}
        CacheJNI.releaseLock();
    }

    protected void close() throws CacheException {
        CacheJNI.getLock();
        try {
            CacheJNI.CloseOref(mRef);
            mRef = CLOSED_OREF;
        } finally {
            CacheJNI.releaseLock();
        }
    }

    /**
     * Subclasses override this to create the server object; the base class yields no reference.
     */
    protected int init() throws CacheException {
        return CLOSED_OREF; 
    }

    /**
     * The class name and connection flag are ignored here.
     */
    protected int init(String className, boolean conn) throws CacheException{
        return init();
    }
}
