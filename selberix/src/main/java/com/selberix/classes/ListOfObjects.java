package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Id;
import com.selberix.objects.Oid;

import java.util.Collection;
import java.util.Iterator;

/**
 * A server list of objects as a java.util.List. Elements are read as objects; they can be
 * added and set as objects, Oids, Ids or ItemOfObjects.
 */
public class ListOfObjects extends AbstractCacheList
{
    public ListOfObjects(CacheObject oref) throws CacheException {
        mInternal = new SysListOfObjects(oref);
        // Only this constructor attaches a buffer. The Database constructor leaves none.
        setupBuffer();
    }

    /**
     * Don't care which cache class it is - this is the default one
     */
    public ListOfObjects(Database db) throws CacheException {
        mInternal = new SysListOfObjects(db);
    }

    /**
     * Leaves mInternal unset. RelationshipObject's local-list constructor reaches this one.
     */
    protected ListOfObjects() {}

    /**{@inheritDoc}
     * Objects are sent in one server call when the server supports it.
     */
    public boolean addAll(Collection c) {
        Database db = getDatabase();
        // One element that is not an ObjectHandle, such as an Oid, an Id or null, sends the whole
        // collection through the one-by-one path.
        if (!(db instanceof JBindDatabase) || !((JBindDatabase)db).isCollectionPutSupported()
            || !allHandles(c)) {
            return super.addAll(c); //do it one by one
        }
        try {
            ((JBindDatabase)db).putObjListElements(getOref(), c);
            invalidateCache();
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
        return !c.isEmpty();
    }

    /**
     * An empty collection counts as all handles.
     */
    private static boolean allHandles(Collection c) {
        for (Iterator it = c.iterator(); it.hasNext(); ) {
            if (!(it.next() instanceof ObjectHandle))
                return false;
        }
        return true;
    }

    /**
     * No conversion happens here. The typed dispatch happens in _insert, _insertAt, _setAt and
     * _find.
     */
    protected Object valueExternal2internal(Object value) { return value; }
    protected Object valueInternal2external(Object value) { return value; }

    public void _insert(Object value) throws CacheException {
        // The cache is invalidated before the server call, so it is dropped even when the call
        // throws.
        invalidateCache();
        // Oid and Id values go by reference. Anything else must be a RegisteredObject or null.
        Object v = ItemOfObjects.getSettableObject(value);
        if (v instanceof Oid)
            getInternal()._insertObject((Oid)v);
        else if (v instanceof Id)
            getInternal()._insertObjectId(v.toString());
        else
            getInternal()._insert(toRegistered(v));
    }

    public void _insertAt(Integer index, Object value) throws CacheException {
        invalidateCache();
        Object v = ItemOfObjects.getSettableObject(value);
        if (v instanceof Oid)
            getInternal()._insertObjectAt(index, (Oid)v);
        else if (v instanceof Id)
            getInternal()._insertObjectIdAt(index, v.toString());
        else
            getInternal()._insertAt(index, toRegistered(v));
    }

    public void _setAt(Integer index, Object value) throws CacheException {
        invalidateCache();
        Object v = ItemOfObjects.getSettableObject(value);
        if (v instanceof Oid)
            getInternal()._setObjectAt(index, (Oid)v);
        else if (v instanceof Id)
            getInternal()._setObjectIdAt(index, v.toString());
        else
            getInternal()._setAt(index, toRegistered(v));
    }

    /**
     * @return the Oid of the element removed
     */
    public Object _removeAt(Integer index) throws CacheException {
        invalidateCache();
        return getInternal()._removeRegisteredObjectAt(index);
    }

    /**
     * Position of an object (given as object, Oid, Id or ItemOfObjects) from startIndex on.
     */
    public Integer _find(Object value, Integer startIndex) throws CacheException {
        if (value instanceof Id)
            return getInternal()._findObjectId(value.toString(), startIndex);
        return getInternal()._find(ItemOfObjects.getObjectOid(value), startIndex);
    }

    /**
     * Null passes as a null RegisteredObject. Any other type throws with its class name.
     */
    private static RegisteredObject toRegistered(Object v) throws CacheException {
        if (v == null || v instanceof RegisteredObject)
            return (RegisteredObject)v;
        throw new CacheException("Incorrect type of list element: " + v.getClass().getName());
    }

    protected void setupBuffer() throws CacheException {
        SysListOfObjects cList = getInternal();
        int type = cList.getDatabase().getCacheType();
        // A buffer is attached only when the default size exceeds 1 and the cache type is
        // positive.
        if (ListBuffer.getDefaultBufferSize() > 1 && type > 0) { //caching allowed
            Object o = cList.getUserData();
            // An existing buffer on the object is shared by all wrappers of one collection.
            if (o instanceof ListBuffer) {
                setBuffer((ListBuffer)o);
            } else {
                ListBuffer buffer = new ObjectListBuffer(cList);
                setBuffer(buffer);
                // Stored as user data so the next wrapper of this collection finds it above.
                cList.setUserData(buffer);
            }
        }
    }

    private SysListOfObjects getInternal() {
        return (SysListOfObjects)mInternal;
    }
}
