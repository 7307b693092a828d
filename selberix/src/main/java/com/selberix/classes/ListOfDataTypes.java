package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.cache.jbind.JBindDatabase;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;

import java.util.Collection;

/**
 * A server list of data types as a java.util.List. Values are stored as strings; with a value
 * type set they are read back as that Java type.
 */
public class ListOfDataTypes extends AbstractCacheList
{
    /**
     * Empty means no value type, so valueInternal2external returns the stored value unchanged.
     */
    private String mValueType = "";

    /**
     * A String in the proxy's user data is the element type of the property holding the list.
     */
    public ListOfDataTypes(CacheObject oref) throws CacheException {
        mInternal = new SysListOfDataTypes(oref);
        // User data that is not a String, null included, leaves the value type empty.
        Object type = oref.getUserData();
        if (type instanceof String)
            setValueType((String)type);
    }

    /**
     * Don't care which cache class it is - this is the default one
     */
    public ListOfDataTypes(Database db) throws CacheException {
        mInternal = new SysListOfDataTypes(db);
    }

    /**
     * Specify java datatype for converting value to.
     * @param valueType java class name
     */
    public void setValueType(String valueType) {
        // Null clears the type. Other names are kept in the form DataConverter.convertClassName
        // returns.
        if (valueType == null) mValueType = "";
        else mValueType = DataConverter.convertClassName(valueType);
    }

    /**{@inheritDoc}
     * Values are sent in one server call when the server supports it.
     */
    public boolean addAll(Collection c) {
        Database db = getDatabase();
        // The bulk put needs a JBindDatabase that reports support. Otherwise each element goes
        // through the inherited one-by-one path.
        if (!(db instanceof JBindDatabase) || !((JBindDatabase)db).isCollectionPutSupported()) {
            return super.addAll(c); //do it one by one
        }
        try {
            ((JBindDatabase)db).putListElements(getOref(), c);
            // The bulk put bypasses the per-element path, so cached elements are dropped after it.
            invalidateCache();
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
        // Any non-empty c gives true. Beyond the exception, the server's outcome is not checked.
        return !c.isEmpty();
    }

    protected Object valueExternal2internal(Object value) {
        if (value == null) return null;
        try {
            return DataConverter.datatype2string(value);
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
    }

    protected Object valueInternal2external(Object value) {
        if (value == null || mValueType.equals("")) return value;
        try {
            return DataConverter.string2datatype(value, mValueType);
        } catch (CacheException e) {
            throw new CacheCollectionException(e);
        }
    }
}
