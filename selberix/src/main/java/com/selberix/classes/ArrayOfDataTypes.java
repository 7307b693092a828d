package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;

import java.util.Map;

public class ArrayOfDataTypes extends AbstractCacheArray
{
    private String mKeyType = "";
    private String mValueType = "";

    /**
     * Don't care which cache class it is - this is the default one
     */
    public ArrayOfDataTypes(Database db) throws CacheException {
        // No buffer is attached on this path; caching is set up only when wrapping an existing
        // oref.
        mInternal = new SysArrayOfDataTypes(db);
    }

    public ArrayOfDataTypes(CacheObject oref) throws CacheException {
        mInternal = new SysArrayOfDataTypes(oref);
        // Buffering is used only when the default buffer size exceeds 1.
        if (ArrayBuffer.getDefaultBufferSize() > 1) { //caching allowed
            Object buff = oref.getUserData();
            // A String left as user data on the oref is taken as the value type, not as a buffer,
            // and is then dropped so a fresh buffer replaces it.
            if (buff != null && buff instanceof String) { //user specified value type - don't keep
                //this value class
                setValueType((String)buff);
                buff = null;
            }

            if (buff != null && buff instanceof ArrayBuffer)  {
                this.setBuffer((ArrayBuffer)buff);
                // A shared StringArrayBuffer can carry the value type set by an earlier wrapper of
                // the same oref; a null there keeps the current type.
                if (buff instanceof StringArrayBuffer) { //check if value type was set there
                    String mvt = ((StringArrayBuffer)buff).mValueType;
                    if (mvt != null)
                        mValueType = mvt;
                }
            } else {
                // The new buffer is stored back on the oref so later wrappers of the same object
                // share it and its value type.
                buff = new StringArrayBuffer(mInternal);
                ((StringArrayBuffer)buff).mValueType = mValueType;
                setBuffer((ArrayBuffer)buff);
                oref.setUserData(buff);
            }
        }
    }

    /**
     *
     * @return java datatype name for converting key (see set/getKeyType)
     */
    public String getKeyType() {
        return mKeyType;
    }

    /**
     *
     * Specify java datatype for converting key to.
     * @param keyType java class name
     */
    public void setKeyType(String keyType) {
        mKeyType = (keyType == null)?"":keyType;
    }

    /**
     *
     * @return java datatype name for converting value (see set/getValueType)
     */
    public String getValueType() {
        return mValueType;
    }

    /**
     * Specify java datatype for converting value to.
     * @param valueType java class name
     */
    public void setValueType(String valueType) {
        // Null clears conversion; any other name is normalised by DataConverter before storage.
        if (valueType == null) mValueType = "";
        else mValueType = DataConverter.convertClassName(valueType);
    }

    public static String getCacheClassName() { return SysArrayOfDataTypes.getCacheClassName(); }

    /**{@inheritDoc}
     *
     */
    public void putAll(Map m) {
        JBindDatabase db = (JBindDatabase)mInternal.getDatabase();
        // Without bulk put support the base class inserts entries one by one.
        if (!db.isCollectionPutSupported()) {
            super.putAll(m); //do it one by one
            return;
        }
        try {
            db.putArrayElements(mInternal.getOref(), m);
            // After a bulk put on the server the local buffer no longer matches, so it is
            // invalidated.
            invalidateCache();
        } catch (CacheException e) {
            // Map.putAll cannot throw the checked CacheException, so it is wrapped in an unchecked
            // CacheCollectionException.
            throw new CacheCollectionException(e);
        }
    }

    protected Object keyExternal2internal(Object key) {
        // An empty type means keys pass through unchanged; otherwise they are stored as strings.
        if (mKeyType  == null || mKeyType.equals("")) return key;
        try {
            return DataConverter.datatype2string(key);
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
    }

    protected Object keyInternal2external(Object key) {
        if (mKeyType  == null || mKeyType.equals("")) return key;
        try {
            return DataConverter.string2datatype(key, mKeyType);
        } catch(CacheException e) {
            throw new CacheCollectionException(e);
        }
    }

    protected Object valueExternal2internal(Object value) {
        if (mValueType  == null || mValueType.equals("")) return value;
        try {
            return DataConverter.datatype2string(value);
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
    }

    protected Object valueInternal2external(Object value) {
        if (mValueType  == null || mValueType.equals("")) return value;
        try {
            return DataConverter.string2datatype(value, mValueType);
        } catch(CacheException e) {
            throw new CacheCollectionException(e);
        }
    }

    /**
     * {@inheritDoc}
     * This value will be returned as Cache ByteString object as
     * this object is assumed to have datatype collection value type
     */
    public Object _find(Object key) throws CacheException {
        // The key must be a String or this cast throws ClassCastException.
        return DataConverter.string2object(getInternal()._find((String)key, ""));
    }

    public void _setAt(Object value, Object key) throws CacheException {
        // The cache is dropped before the write so a failed write cannot leave a stale cached
        // value.
        invalidateCache();
        getInternal()._setAt(value, key);
    }

    private SysArrayOfDataTypes getInternal() {
        return (SysArrayOfDataTypes)mInternal;
    }
}
