/*
 * Adapts a list held by a SysAbstractList to java.util.List, turning Java's zero-based indexes
 * into the backing list's one-based positions by adding one, and subtracting one from positions
 * that _find returns. Each List method delegates to an underscore-prefixed extension method and
 * rethrows CacheException as an unchecked CacheCollectionException. Values pass through subclass
 * conversion hooks and must be Strings in internal form. Reads use an optional ListBuffer when one
 * is attached, while each write goes to mInternal after invalidateCache has cleared the buffer.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.SystemError;

import java.util.AbstractList;

public abstract class AbstractCacheList extends AbstractList implements ObjectHandle {

    public int size() {
        try {
            return _count().intValue();
        } catch(CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    public Object get(int index) {
        try {
            // Index 0 becomes position 1, so get(2) reads position 3; no range check is done here,
            // so out-of-range handling is left to the buffer or backing list.
            return _getAt(new Integer(index + 1));
        } catch(CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Replaces the value at the specified position and returns the previous value.
     */
    public Object set(int index, Object value) {
        // The old value is fetched by a separate read before the write so it can be returned; that
        // read may be served by the buffer.
        Object oldval = get(index);
        try {
            _setAt(new Integer(index + 1), value);
        }
        catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
        return oldval;
    }

    public void add(int index, Object value) {
        try {
            // add(0, x) inserts at position 1, the front of the backing list.
            _insertAt(new Integer(index + 1), value);
        }
        catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Append value
     * @return always true
     */
    public boolean add(Object value) {
        try {
            // The value is converted inside _insert.
            _insert(value);
            return true;
        } catch(CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    public int indexOf(Object value) {
        try {
            // No start index is passed; a null result means not found and maps to -1, otherwise
            // position 4 becomes index 3.
            Integer pos = _find(valueExternal2internal(value), null);
            return pos == null ? -1 : pos.intValue() - 1;
        } catch(CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    public Object remove(int index) {
        try {
            // _removeAt already converts the removed element to external form, so it is returned
            // directly.
            return _removeAt(new Integer(index + 1));
        } catch(CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Removes all the elements from the list.
     */
    public void clear() {
        try {
            _clear();
        } catch(CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

//---internal methods
    private SysAbstractList getInternal() {
        return mInternal;
    }

    protected abstract Object valueExternal2internal(Object key);

    protected abstract Object valueInternal2external(Object key);
//--- extension methods
    public Integer _count() throws CacheException {
        // Counts from the buffer when one is attached, otherwise asks the backing list.
        return (mBuffer != null) ?
               new Integer(mBuffer.count()) :
               getInternal()._count();
    }

    public Object _getAt(Integer index) throws CacheException {
        Object ret = (mBuffer != null) ?
                     mBuffer._getAt(index) :
                     getInternal()._getAt(index);
        return valueInternal2external(ret);
    }

    public void _insert(Object value) throws CacheException {
        invalidateCache();
        // The cast requires valueExternal2internal to produce a String; invalidation comes first
        // so buffered reads cannot miss the new element.
        getInternal()._insert((String)valueExternal2internal(value));
    }

    public void _insertAt(Integer index, Object value) throws CacheException {
        invalidateCache();
        getInternal()._insertAt(index, (String)valueExternal2internal(value));
    }

    public void _setAt(Integer index, Object value) throws CacheException {
        invalidateCache();
        getInternal()._setAt(index, (String)valueExternal2internal(value));
    }

    /**
     * @return the element being removed
     */
    public Object _removeAt(Integer index) throws CacheException {
        invalidateCache();
        return valueInternal2external(getInternal()._removeAt(index));
    }

    public Integer _find(Object value,
                         Integer startIndex) throws CacheException {
        // Takes a value already in internal form and does no conversion itself; indexOf converts
        // before calling.
        return getInternal()._find((String)value, startIndex);
    }

    public void _clear() throws CacheException {
        invalidateCache();
        getInternal()._clear();
    }

    public CacheObject getProxy() {
        return mInternal.getProxy();
    }    
    //--- helper methods
    public RegisteredObject getRegisteredObject() throws CacheException {
        return mInternal;
    }

    public int getBufferSize() {
        return (mBuffer != null) ? mBuffer.getBufferSize() : 0;
    }

    public static int getDefaultBufferSize() {
        return ListBuffer.getDefaultBufferSize();
    }

    public static void setDefaultBufferSize(int size) {
        ListBuffer.setDefaultBufferSize(size);
    }

    public boolean getAutoLoad() throws CacheException {
        // Only available once setBuffer has attached a buffer.
        if (mBuffer != null)
            return mBuffer.getAutoLoad();
        else
            throw new CacheException("This List does not support bufferization.");
    }

    public void setAutoLoad(boolean flag) throws CacheException {
        if (mBuffer != null)
            mBuffer.setAutoLoad(flag);
        else
            throw new CacheException("This List does not support bufferization.");
    }

    // Keeps a reference or an array of values, loaded earlier.
    // Used in buffered mode to keep multiple values loaded
    // together with the array.
    private ListBuffer mBuffer = null;

    /**
     * Backing list that every delegating method dereferences; subclasses must set it before use.
     */
    protected SysAbstractList mInternal;

    /**
     * A buffer can be attached once only; a second call throws SystemError.
     */
    protected void setBuffer(ListBuffer buffer) throws CacheException {
        if (mBuffer != null) {
            throw new SystemError("Buffer already set.");
        }
        mBuffer = buffer;
    }

    public void close() throws CacheException {
        // Only the buffer is closed; mInternal stays open.
        if (mBuffer != null) {
            mBuffer.close();
        }
    }

//--- interface ObjectHandle methods
    public int getOref() throws ObjectClosedException {
        return mInternal.getOref();
    }

    public final Object getZRef() throws CacheException {
        return mInternal.getZRef();
    }

    public Database getDatabase() {
        return mInternal.getDatabase();
    }

    public void _close() throws CacheException {
        close();
    }

    public String _className() throws CacheException {
        return mInternal._className();
    }

    public String _className(Boolean extentcur) throws CacheException {
        return mInternal._className(extentcur);
    }

    public Integer _isModified() throws CacheException {
        return mInternal._isModified();
    }


    public void _normalizeObject() throws CacheException {
        mInternal._normalizeObject();
    }

    public String _packageName() throws CacheException {
        return mInternal._packageName();
    }


    public void _validateObject() throws CacheException {
        mInternal._validateObject();
    }

    public void _validateObject(Integer options) throws CacheException {
        mInternal._validateObject(options);
    }

    /**
     *  Any operation changing the state of collection should call invalidateCache()
     */
    protected void invalidateCache() throws CacheException {
        if (mBuffer != null) mBuffer.invalidateCache();
    }

    public String toString() {
        // The element listing comes from AbstractList's iteration, which reads each element
        // through size and get.
        return mInternal.toString() + ": " + super.toString();
    }
}
