package com.selberix.classes;

import com.selberix.cache.CacheEvent;
import com.selberix.cache.CacheEventListener;
import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.StringHolder;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps one block of consecutive elements (in key order) of a server array, fetched in one
 * server call, and answers reads from it. What the block can not answer loads the block around
 * the key (auto load), or goes to the server when auto load is off.
 * <p>
 * The block is asked as (key, size, back), size being mBufferSize and back the capacity
 * argument of getArrayBuffer: the server sends at most size elements in key order, starting
 * back elements before the first key that is equal to or follows key ("" = the first key of the
 * array), clipped at the start of the array. getArrayBuffer returns a list whose first item is a
 * nested list: an int of flags (1 = the block starts at the array's first key, 2 = it ends at
 * the array's last key), then a key (string) and a value item for each element (a null value is
 * an empty item); or null when the block is empty. On the wire the requests carry
 * [oref][key][size][back] (M2 for data types, M4 for objects); M2's data item is that nested
 * list, M4's reply holds it followed by the nested list of the objects' class names.
 * <p>
 * The buffer is kept in the proxy's user data and closes when the proxy is discarded
 * (CacheEvent.OBJECT_DISCARDED). It registers for the array's oref with the database; any
 * server call that touches the array drops the block and the remembered count.
 */
abstract class ArrayBuffer implements CacheServerSensitive, CacheEventListener {

    /**
     * Elements per block for new buffers. 0 (the default) means the arrays are not buffered:
     * only a database with a client cache tells the buffer of changes made by others.
     */
    private static int sDefaultBufferSize = 0;

    /** The array's proxy. */
    protected CacheObject mArray;
    /** Elements per block. */
    protected int mBufferSize;

    private final SysAbstractArray mInternal;
    private boolean mAutoLoad = true;
    private boolean mClosed = false;
    /**
     * -1 means the count is not known. Any value of 0 or more is served without a server call.
     */
    private int mCount = -1;
    /** Keys and values of the block; null when no block is loaded. */
    private List mKeys = null;
    private List mValues = null;
    /**
     * mFirst and mLast come from the flags of the last load and only mean something while mKeys is
     * not null.
     */
    private boolean mFirst;
    private boolean mLast;

    ArrayBuffer(SysAbstractArray array, int capacity) throws CacheException {
        mInternal = array;
        mArray = array.getProxy();
        // A capacity of 0 or less becomes 1, so a buffer built with the default size 0 still
        // fetches one-element blocks.
        mBufferSize = capacity > 0 ? capacity : 1;
        // Once registered, any server call on this oref reaches onServerCall and drops the block.
        mArray.getDatabase().registerSensitiveObject(this, mArray.getOref());
    }

    ArrayBuffer(SysAbstractArray array) throws CacheException {
        this(array, getDefaultBufferSize());
    }

    public static int getDefaultBufferSize() {
        return sDefaultBufferSize;
    }

    public static void setDefaultBufferSize(int size) {
        sDefaultBufferSize = size;
    }

    public int getBufferSize() {
        return mBufferSize;
    }

    public boolean getAutoLoad() {
        return mAutoLoad;
    }

    public void setAutoLoad(boolean flag) {
        mAutoLoad = flag;
    }

    /**
     * Number of elements; asked from the server once until the buffer is invalidated.
     */
    public synchronized int count() throws CacheException {
        if (mCount < 0) {
            mCount = mInternal._count().intValue();
        }
        return mCount;
    }

    /**
     * The key after key (the first key for null), or null at the end.
     */
    public synchronized String _next(String key) throws CacheException {
        String ret = nextInBlock(key);
        // When the block shows that key is the array's last key, null is returned without a server
        // call.
        if (ret != null || knownLast(key)) {
            return ret;
        }
        if (canLoad()) {
            // the new block starts at key, or at the first key after key when key is undefined
            load(key == null ? "" : key, 0);
            if (mKeys.isEmpty()) {
                return null;
            }
            // When key is null or missing from the array, the block starts after it, so its first
            // key is the answer. For example, key "b" absent with block ["c", "d"] gives "c".
            if (key == null || !key.equals(mKeys.get(0))) {
                return (String) mKeys.get(0);
            }
            if (mKeys.size() > 1) {
                return (String) mKeys.get(1);
            }
            // The block held only key, and the flags show nothing follows it.
            if (mLast) {
                return null;
            }
        }
        // Reached with auto load off, or when a loaded block still could not answer.
        return mInternal._next(key);
    }

    /**
     * The key before key (the last key for null), or null at the start.
     */
    public synchronized String _previous(String key) throws CacheException {
        if (key != null) {
            String ret = previousInBlock(key);
            if (ret == null && !knownFirst(key) && canLoad()) {
                // Going back mBufferSize - 1 places key near the end of the block. With size 10,
                // up to 9 earlier keys arrive with it.
                load(key, mBufferSize - 1);
                ret = previousInBlock(key);
            }
            if (ret != null || knownFirst(key)) {
                return ret;
            }
        } else if (mKeys != null && mLast && mKeys.size() > 0) {
            return (String) mKeys.get(mKeys.size() - 1);
        }
        return mInternal._previous(key);
    }

    /**
     * Moves key to the next key and returns the value there (null at the end).
     */
    public synchronized Object _getNext(StringHolder key) throws CacheException {
        String next = _next(key.value);
        key.set(next);
        // The holder is moved before the value is read. At the end it becomes null and null is
        // returned.
        return next == null ? null : _getAt(next);
    }

    /**
     * Moves key to the previous key and returns the value there (null at the start).
     */
    public synchronized Object _getPrevious(StringHolder key) throws CacheException {
        String prev = _previous(key.value);
        key.set(prev);
        return prev == null ? null : _getAt(prev);
    }

    public synchronized Boolean _isDefined(String key) throws CacheException {
        if (indexOf(key) >= 0) {
            return Boolean.TRUE;
        }
        // A null key is never loaded; the server answers it directly.
        if (key == null || !canLoad()) {
            return mInternal._isDefined(key);
        }
        load(key, 0);
        return Boolean.valueOf(indexOf(key) >= 0);
    }

    public synchronized Object _getAt(String key) throws CacheException {
        int idx = indexOf(key);
        if (idx < 0 && key != null && canLoad()) {
            load(key, 0);
            idx = indexOf(key);
        }
        // A key the block does not hold is read from the server one element at a time.
        return idx >= 0 ? getFromDataholder((Dataholder) mValues.get(idx)) : dbGetAt(key);
    }

    /** Reads one element from the server. */
    protected abstract Object dbGetAt(String key) throws CacheException;

    /** Fetches a block (see the class comment). */
    protected abstract Object getArrayBuffer(String key, int capacity) throws CacheException;

    /** Converts a buffered value item. */
    protected abstract Object getFromDataholder(Dataholder value) throws CacheException;

    private boolean canLoad() {
        return mAutoLoad && !mClosed;
    }

    private int indexOf(String key) {
        return (mKeys == null || key == null) ? -1 : mKeys.indexOf(key);
    }

    private String nextInBlock(String key) {
        if (mKeys == null) {
            return null;
        }
        if (key == null) {
            return (mFirst && mKeys.size() > 0) ? (String) mKeys.get(0) : null;
        }
        int idx = mKeys.indexOf(key);
        return (idx >= 0 && idx + 1 < mKeys.size()) ? (String) mKeys.get(idx + 1) : null;
    }

    private String previousInBlock(String key) {
        int idx = indexOf(key);
        return idx > 0 ? (String) mKeys.get(idx - 1) : null;
    }

    /** True when the block shows that nothing follows key. */
    private boolean knownLast(String key) {
        if (mKeys == null || !mLast) {
            return false;
        }
        if (key == null) {
            return mFirst && mKeys.isEmpty();
        }
        return !mKeys.isEmpty() && key.equals(mKeys.get(mKeys.size() - 1));
    }

    /** True when the block shows that nothing comes before key. */
    private boolean knownFirst(String key) {
        return mKeys != null && mFirst && !mKeys.isEmpty() && key.equals(mKeys.get(0));
    }

    private void load(String key, int back) throws CacheException {
        // The old block is cleared before the fetch, so a failing fetch leaves no block behind.
        mKeys = null;
        mValues = null;
        Object ret = getArrayBuffer(key, back);
        List keys = new ArrayList();
        List values = new ArrayList();
        // For an empty reply, first holds only when the request began at the start with no back.
        // Last is assumed, so an empty block marks the array's end.
        boolean first = key.equals("") && back == 0;
        boolean last = true;
        try {
            Object pairs = ret == null ? null : SysListProxy.getSysList(ret, 0);
            if (pairs != null && !SysListProxy.atEnd(pairs)) {
                int flags = SysListProxy.getInteger(pairs);
                first = (flags & 1) != 0;
                last = (flags & 2) != 0;
                while (!SysListProxy.atEnd(pairs)) {
                    keys.add(SysListProxy.getString(pairs));
                    values.add(new Dataholder(Dataholder.WRAPPED_ITEM, SysListProxy.getWrappedItem(pairs)));
                }
            }
        } catch (SQLException e) {
            throw new SystemError(e, "Failed to process received array buffer");
        }
        mFirst = first;
        mLast = last;
        mKeys = keys;
        mValues = values;
    }

    /**
     * Drops the block and the count; the next read asks the server again.
     */
    public synchronized void invalidateCache() throws CacheException {
        mKeys = null;
        mValues = null;
        mCount = -1;
    }

    /**
     * Any server call on the array drops the block and the count. The result turns false once the
     * buffer is closed.
     */
    public synchronized boolean onServerCall(Set orefs) throws CacheException {
        mKeys = null;
        mValues = null;
        mCount = -1;
        return !mClosed;
    }

    /**
     * Marking the buffer closed stops auto load, so later reads go straight to the server.
     */
    public synchronized void onDatabaseDestroy() throws CacheException {
        mKeys = null;
        mValues = null;
        mCount = -1;
        mClosed = true;
    }

    public void handleEvent(CacheEvent event) throws CacheException {
        // Events other than OBJECT_DISCARDED are ignored.
        if (event.getType() == CacheEvent.OBJECT_DISCARDED) {
            close();
        }
    }

    public void close() throws CacheException {
        invalidateCache();
        // Unregistering happens only once. A repeated close only clears the block.
        if (!mClosed) {
            mClosed = true;
            mArray.getDatabase().unRegisterSensitiveObject(this);
        }
    }
}
