package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.Oid;

import java.util.Map;

public class ArrayOfObjects extends AbstractCacheArray
{
    /**
     * Unlike ArrayOfDataTypes, the key type starts as "String"; setKeyType(null) still sets it to
     * "".
     */
    private String mKeyType = "String";

    public ArrayOfObjects(CacheObject oref) throws CacheException {
        mInternal = new SysArrayOfObjects(oref);
        setupBuffer();
    }

    /**
     * Don't care which cache class it is - this is the default one
     */
    public ArrayOfObjects(Database db) throws CacheException {
        // No buffer is attached on this path; only the oref constructor calls setupBuffer.
        mInternal = new SysArrayOfObjects(db);
    }

    protected ArrayOfObjects() throws CacheException {}

    /**{@inheritDoc}
     *
     */
    public void putAll(Map m) {
        JBindDatabase db = (JBindDatabase)mInternal.getDatabase();
        if (!db.isCollectionPutSupported()) {
            super.putAll(m); //do it one by one
            return;
        }
        try {
            db.putObjArrayElements(mInternal.getOref(), m);
            invalidateCache();
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
    }

    /**
     * @return java datatype name for converting key (see set/getKeyType)
     */
    public String getKeyType() {
        return mKeyType;
    }

    /**
     * Specify java datatype for converting key to.
     * @param keyType java class name
     */
    public void setKeyType(String keyType) {
        mKeyType = (keyType == null)?"":keyType;
    }

    protected Object keyExternal2internal(Object key) { return  key; }
    protected Object keyInternal2external(Object key) {return  key; }
    protected Object valueExternal2internal(Object value) {return  value; }
    protected Object valueInternal2external(Object value) { return  value; }

    /**
     * {@inheritDoc}
     * Returns the key (a String) of the element that holds the object.
     */
    public Object _find(Object key) throws CacheException {
        Oid oid = ItemOfObjects.getObjectOid(key);
        return getInternal()._find(oid, "");
    }

    /**
     * {@inheritDoc}
     * @param value value of type String, int, long, float, double, boolean, Oid
     * or Cache Registered Object instance.
     */
    public void _setAt(Object key, Object value) throws CacheException {
        // Numeric and boolean keys are turned into their text form, e.g. Integer 5 becomes "5".
        if (key instanceof Integer || key instanceof Short || key instanceof Long ||
            key instanceof Float || key instanceof Double || key instanceof Boolean) {
            key = key.toString();
        }
        if (!(key instanceof String))
            throw new CacheException("Key: " + key + " must be String.");

        // key is already known to be a String here; an empty key is rejected with
        // ArrayIndexOutOfBoundsException.
        if (key == null || key.equals(""))
            throw new ArrayIndexOutOfBoundsException("Empty string is used an index to cache array");
        invalidateCache();
        value = ItemOfObjects.getSettableObject(value);
        // A handle returns at once; an Oid is set with _setObjectAt only; anything else is passed
        // as text to _setObjectIdAt.
        if (value instanceof ObjectHandle) {
            getInternal()._setAt(key, (ObjectHandle)value);
            return;
        } else if (value instanceof Oid) {
            getInternal()._setObjectAt(key, (Oid)value);
            return;
        }
        getInternal()._setObjectIdAt(key, value.toString());
    }

    /**
     *
     * @return java class to which this array element datatype is mapped
     */
    public String getElementType() throws CacheException {
        return getInternal().get_elementType();
    }

    void setValueType(String valueType) throws CacheException {
        getInternal().set_elementType(valueType == null?"":valueType);
    }

    public String getValueType() throws CacheException {
        return getInternal().get_elementType();
    }

    public static String getCacheClassName() { return SysArrayOfObjects.getCacheClassName(); }

    protected void setupBuffer() throws CacheException {
        SysArrayOfObjects cArr = getInternal();
        int type = cArr.getDatabase().getCacheType();
        // Buffering also needs a positive cache type from the database, besides a default buffer
        // size above 1.
        if (ArrayBuffer.getDefaultBufferSize() > 1 && type > 0) { //caching allowed
            Object o = cArr.getUserData();
            // An existing buffer on the object is reused so all wrappers of one collection share a
            // cache.
            if (o != null && o instanceof ArrayBuffer) {
                setBuffer((ArrayBuffer)o);
             } else {
                ArrayBuffer buffer = new ObjectArrayBuffer(cArr);
                setBuffer(buffer);
                cArr.setUserData(buffer);
            }
        }
    }

    private final SysArrayOfObjects getInternal() {
        return (SysArrayOfObjects)mInternal;
    }
}
