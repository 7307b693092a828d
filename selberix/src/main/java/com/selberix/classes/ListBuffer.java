package com.selberix.classes;

import com.selberix.cache.CacheEvent;
import com.selberix.cache.CacheEventListener;
import com.selberix.cache.CacheObject;
import com.selberix.cache.Dataholder;
import com.selberix.jdbc.SysListProxy;
import com.selberix.objects.CacheException;
import com.selberix.objects.CacheServerSensitive;
import com.selberix.objects.SystemError;

import java.sql.SQLException;
import java.util.Set;

/**
 * Keeps one block of consecutive elements of a server list, fetched in one server call, and
 * answers reads of positions inside it. Positions outside the block load the block that starts
 * there (auto load), or go to the server one by one when auto load is off.
 * <p>
 * The block is asked with getListBuffer(from, to): 1-based positions, both included. The hook
 * returns a list whose first item is a nested list with one item per element of the block, in
 * order, starting at position from (fewer items when the list ends earlier; a null element is an
 * empty item), or null when no element exists at from. For lists of objects (M3, request
 * [oref][from][to]) the items are orefs and a second nested list holds their class names.
 * <p>
 * The buffer is kept in the proxy's user data and closes when the proxy is discarded
 * (CacheEvent.OBJECT_DISCARDED). It registers for the list's oref with the database; any
 * server call that touches the list drops the block and the remembered count.
 */
abstract class ListBuffer implements CacheServerSensitive, CacheEventListener {

    /**
     * Elements per block for new buffers. 0 (the default) means the lists are not buffered:
     * only a database with a client cache tells the buffer of changes made by others.
     */
    private static int sDefaultBufferSize = 0;

    /** The list's proxy. */
    protected CacheObject mList;
    /** Elements per block. */
    protected int mBufferSize;

    private final SysAbstractList mInternal;
    private boolean mAutoLoad = true;
    private boolean mClosed = false;
    /**
     * -1 means the count is not known.
     */
    private int mCount = -1;
    /** Elements of the block (a list of items), null when no block is loaded. */
    private Object mItems = null;
    /**
     * 1-based position of the block's first element; mSize is its item count.
     */
    private int mStart = 0;
    private int mSize = 0;

    ListBuffer(SysAbstractList list, int capacity) throws CacheException {
        mInternal = list;
        mList = list.getProxy();
        // Zero or less, including the default size 0, becomes a one-element block.
        mBufferSize = capacity > 0 ? capacity : 1;
        // Registered by oref, so server calls touching the list reach onServerCall.
        mList.getDatabase().registerSensitiveObject(this, mList.getOref());
    }

    ListBuffer(SysAbstractList list) throws CacheException {
        this(list, getDefaultBufferSize());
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
     * The buffered element at a 1-based position, loading its block when auto load is on.
     * The data is null when the position is not buffered.
     */
    public synchronized DataWithIndex getAt(int pos) throws CacheException {
        if (!inBlock(pos) && mAutoLoad && !mClosed) {
            load(pos);
        }
        if (!inBlock(pos)) {
            // Index 0 with null data marks a miss, also when the buffer is closed or the server
            // had nothing at pos.
            return new DataWithIndex(null, 0);
        }
        try {
            // Offset from the block start: mStart 11 and pos 13 give item 2 and index 3.
            Object item = SysListProxy.getWrappedItem(mItems, pos - mStart);
            return new DataWithIndex(new Dataholder(Dataholder.WRAPPED_ITEM, item), pos - mStart + 1);
        } catch (SQLException e) {
            throw new SystemError(e, "Failed to read buffered list element " + pos);
        }
    }

    public abstract Object _getAt(Integer index) throws CacheException;

    /** Fetches the block of positions index..capacity (see the class comment). */
    protected abstract Object getListBuffer(int index, int capacity) throws CacheException;

    private boolean inBlock(int pos) {
        // Covers mStart to mStart + mSize - 1, e.g. 11 to 15 for five items.
        return mItems != null && pos >= mStart && pos < mStart + mSize;
    }

    private void load(int pos) throws CacheException {
        // Dropped first, so a null reply or a failure leaves no block from earlier.
        mItems = null;
        // Example: pos 11 and block size 10 ask for positions 11 to 20.
        Object ret = getListBuffer(pos, pos + mBufferSize - 1);
        if (ret == null) {
            return;
        }
        try {
            Object items = SysListProxy.getSysList(ret, 0);
            // May be below mBufferSize when the list ends inside the block.
            mSize = SysListProxy.countItems(items);
            mStart = pos;
            mItems = items;
        } catch (SQLException e) {
            throw new SystemError(e, "Failed to process received list buffer");
        }
    }

    /**
     * Drops the block and the count; the next read asks the server again.
     */
    public synchronized void invalidateCache() throws CacheException {
        mItems = null;
        mCount = -1;
    }

    public synchronized boolean onServerCall(Set orefs) throws CacheException {
        mItems = null;
        mCount = -1;
        // Returns false once the buffer is closed.
        return !mClosed;
    }

    public synchronized void onDatabaseDestroy() throws CacheException {
        mItems = null;
        mCount = -1;
        mClosed = true;
    }

    public void handleEvent(CacheEvent event) throws CacheException {
        if (event.getType() == CacheEvent.OBJECT_DISCARDED) {
            close();
        }
    }

    /**
     * Not synchronized; a second call only invalidates again, since unregistering is guarded by
     * mClosed.
     */
    public void close() throws CacheException {
        invalidateCache();
        if (!mClosed) {
            mClosed = true;
            mList.getDatabase().unRegisterSensitiveObject(this);
        }
    }
}
