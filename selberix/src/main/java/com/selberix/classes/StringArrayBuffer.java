package com.selberix.classes;

import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.SystemError;

import java.sql.SQLException;

/**
 * Buffer of an array of data types. Blocks come from SysDatabase.getArrayBuffer, whose data is
 * the nested list that ArrayBuffer describes: flags, then key and value of each element.
 */
class StringArrayBuffer extends ArrayBuffer {

    /**
     * Java type of the values, shared by all ArrayOfDataTypes wrappers of one array.
     */
    String mValueType;

    private final SysAbstractArray mSysArray;

    /**
     * The array is kept as SysAbstractArray so that dbGetAt can call _getAt on it directly.
     */
    StringArrayBuffer(SysAbstractArray array) throws CacheException {
        super(array);
        mSysArray = array;
    }

    protected Object dbGetAt(String key) throws CacheException {
        return mSysArray._getAt(key);
    }

    protected Object getArrayBuffer(String key, int capacity) throws CacheException {
        // A null block from the database is passed back as null, with no list created.
        Object data = mArray.getDatabase().getArrayBuffer(mArray.getOref(), key, mBufferSize, capacity);
        if (data == null) {
            return null;
        }
        try {
            // The raw block is wrapped in a new list, so callers always get the nested list form
            // that ArrayBuffer describes.
            Object ret = SysListProxy.createSysList();
            SysListProxy.setSysList(ret, data);
            return ret;
        } catch (SQLException e) {
            // A failure to wrap the block surfaces as SystemError, with the SQLException kept as
            // its cause.
            throw new SystemError(e, "Failed to process received array buffer");
        }
    }

    protected Object getFromDataholder(Dataholder value) throws CacheException {
        // Values of this buffer are strings, so each holder is read with getString.
        return value.getString();
    }
}
