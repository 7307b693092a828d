/*
 * Adapts a keyed array held by a SysAbstractArray to java.util.Map, so callers can use standard
 * map operations on it. Each map method converts keys and values through abstract hooks supplied
 * by subclasses, calls an underscore-prefixed extension method, and rethrows any CacheException as
 * an unchecked CacheCollectionException. Reads and traversal steps use an optional ArrayBuffer
 * when one has been attached, otherwise mInternal directly. Removal and clear first call
 * invalidateCache so the buffer does not keep stale values. The key and entry views walk the array
 * in key order, where a null or empty key marks the end of traversal.
 */
package com.selberix.classes;

import com.selberix.cache.CacheObject;
import com.selberix.objects.CacheCollectionException;
import com.selberix.objects.CacheException;
import com.selberix.objects.Database;
import com.selberix.objects.ObjectClosedException;
import com.selberix.objects.StringHolder;
import com.selberix.objects.SystemError;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class AbstractCacheArray extends AbstractMap implements ObjectHandle {

    /**
     * Detached pair handed out by EntryIterator; setValue changes only this object, not the stored
     * array. equals and hashCode follow the Map.Entry contract: null keys and values compare equal
     * to each other and hash as zero.
     */
    private static class Entry implements Map.Entry {
        private final Object key;
        private Object value;

        Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        public Object setValue(Object value) {
            Object old = this.value;
            this.value = value;
            return old;
        }

        public boolean equals(Object obj) {
            if (!(obj instanceof Map.Entry)) return false; // do not cause exceptions
            Map.Entry other = (Map.Entry)obj;
            return (key == null ? other.getKey() == null : key.equals(other.getKey())) &&
                   (value == null ? other.getValue() == null : value.equals(other.getValue()));
        }
        public int hashCode() {
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        public String toString() {
            return String.valueOf(key) + '=' + value;
        }
    }


    /**
     * Returns true if the key is defined in the array.
     */
    public boolean containsKey(Object key) {
        try {
            // The external key is converted before the lookup, and _isDefined answers from the
            // buffer when one is attached.
            return _isDefined(keyExternal2internal(key)).booleanValue();
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Returns true if value is in array
     */
    public boolean containsValue(Object value) {
        try {
            // The value is converted to internal form first so it is compared in the stored
            // representation; any non-null result from _find counts as found.
            return _find(valueExternal2internal(value)) != null;
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Note that returning null does not necessarily mean that
     * the Map contains no mapping for the key; it is also possible
     * that the Map explicitly maps the key to null.
     */
    public Object get(Object key) {
        try {
            // The converted key is turned into a String because _getAt takes a string key; _getAt
            // already applies valueInternal2external, so no further conversion happens here.
            return _getAt(keyExternal2internal(key).toString());
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    public Object put(Object key, Object value) {
        Object oldVal;
        try {
            // The old value is read before writing so it can be returned as the Map contract
            // requires; it is null both when the key was absent and when it mapped to null.
            oldVal = get(key);
            _setAt(keyExternal2internal(key), valueExternal2internal(value));
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
        return oldVal;
    }

    public void putAll(Map map) {
        try {
            // Each entry is written directly with _setAt, without reading old values; an exception
            // partway through leaves the earlier entries already written.
            for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry)i.next();
                _setAt(keyExternal2internal(e.getKey()), valueExternal2internal(e.getValue()));
            }
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Removes the entry for the key and returns its previous value, or null.
     */
    public Object remove(Object key) {
        Object oldval = null;
        try {
            oldval = this._removeAt(keyExternal2internal(key));
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
        // A null result from _removeAt is returned as is; any other result is converted to
        // external form.
        return oldval == null ? null : valueInternal2external(oldval);
    }

    public int size() {
        try {
            return _count().intValue();
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Removes all elements from local database for this array.
     */
    public void clear() {
        try {
            _clear();
        } catch (CacheException ex) {
            throw new CacheCollectionException(ex);
        }
    }

    /**
     * Holds the next key to hand out in mKey and the last returned raw key in mReturnedKey; remove
     * deletes by that remembered key, so each next allows at most one remove.
     */
    private class KeyIterator implements Iterator {
        private Object mKey;
        private String mReturnedKey;
        
        KeyIterator() throws CacheException {
            // For an empty array _first yields null or an empty string, which makes hasNext false
            // at once.
            mKey = _first();
            mReturnedKey = null;
        }
        public boolean hasNext() {
            return (mKey != null) && !mKey.equals("");
        }
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            try {
                Object ext = keyInternal2external(mKey);
                // The raw key is saved before advancing because _next overwrites mKey and remove
                // needs the key just returned; the cast requires internal keys to be strings.
                mReturnedKey = (String)mKey;
                mKey = _next(mKey);
                return ext;
            }
            catch (CacheException ex) {
                throw new CacheCollectionException(ex);
            }
        }

        public void remove() {
            if (mReturnedKey == null) {
                throw new IllegalStateException();
            }
            try {
                _removeAt(mReturnedKey);
            }
            catch (CacheException ex) {
                throw new CacheCollectionException(ex);
            }
            // Clearing the remembered key makes a second remove without an intervening next throw
            // IllegalStateException.
            mReturnedKey = null;
        }
    }
    
    /**
     * Advances key and value in one call per step: _getNext writes the following key into the
     * StringHolder and returns that key's value, so mKey and mValue hold the next entry to hand
     * out.
     */
    private class EntryIterator implements Iterator {
        private StringHolder mKey;
        private Object mValue;
        private String mReturnedKey;

        EntryIterator() throws CacheException {
            // An empty starting key is normalised to null inside _getNext, which is how the first
            // entry is fetched.
            mKey = new StringHolder("");
            mValue = _getFirst(mKey);
            mReturnedKey = null;
        }
        public boolean hasNext() {
            return (mKey.value != null) && !mKey.value.equals("");
        }
        public Object next() {
            Entry entry;
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            try {
                entry = new Entry(keyInternal2external(mKey.value),
                                  valueInternal2external(mValue));
                mReturnedKey = mKey.value;
                // _getNext changes mKey.value in place, which is why the returned key was copied
                // to mReturnedKey beforehand.
                mValue = _getNext(mKey);
                return entry;
            }
            catch (CacheException ex) {
                throw new CacheCollectionException(ex);
            }
        }
        public void remove() {
            if (mReturnedKey == null) {
                throw new IllegalStateException();
            }
            try {
                _removeAt(mReturnedKey);
            }
            catch (CacheException ex) {
                throw new CacheCollectionException(ex);
            }
            mReturnedKey = null;
        }
    }
    
    /**
     * Live view backed by the array; every operation delegates to the map, so changes through the
     * view change the array itself.
     */
    private static class KeySet extends AbstractSet {
        private final AbstractCacheArray array;

        private KeySet(AbstractCacheArray array) {
            this.array = array;
        }

        public Iterator iterator() {
            try {
                return array.new KeyIterator();
            }
            catch (CacheException ex) {
                throw new CacheCollectionException(ex);
            }
        }
        public boolean contains(Object key) {
            return array.containsKey(key);
        }
        public boolean remove(Object key) {
            // Reports true only if the removed key had a non-null value, so a key mapped to null
            // is deleted but reported as not removed.
            return array.remove(key) != null;
        }
        public int size() {return array.size();}
        public void clear() {array.clear();}
    }

    /**
     * Live entry view whose iterator yields detached Entry objects built from converted keys and
     * values.
     */
    private static class EntrySet extends AbstractSet {
        private final AbstractCacheArray array;

        private EntrySet(AbstractCacheArray array) {
            this.array = array;
        }

        public Iterator iterator() {
            try {
                return array.new EntryIterator();
            }
            catch (CacheException ex) {
                throw new CacheCollectionException(ex);
            }
        }
        public boolean contains(Object obj) {
            if (!(obj instanceof Map.Entry)) return false;
            Map.Entry entry = (Map.Entry) obj;
            Object value = array.get(entry.getKey());
            // A key mapped to null counts as absent, so an entry with a null value is never
            // contained and cannot be removed through this view.
            if (value == null) return false;
            return value.equals(entry.getValue());
        }
        public boolean remove(Object obj) {
            if (!contains(obj)) return false;
            return array.remove(((Map.Entry)obj).getKey()) != null;
        }
        public int size() {return array.size();}
        public void clear() {array.clear();}
    }

    /**
     * Each view is created on first request and reused afterwards; the fields are transient so the
     * views are not serialized.
     */
    private transient Set keySet = null;
    public Set keySet() {
        if (keySet == null) {
            keySet = new KeySet(this);
        }
        return keySet;
    }

    private transient Set entrySet = null;
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet(this);
        }
        return entrySet;
    }

    //--- extension methods
    public Integer _count() throws CacheException {
        return mBuffer != null ? new Integer(mBuffer.count()) : getInternal()._count();
    }

    public Object _first() throws CacheException {
        // Passing null to the internal _next asks for the first key; the string result is
        // converted by DataConverter.string2object.
        return DataConverter.string2object(getInternal()._next(null));
    }

    public Object _next(Object key) throws CacheException {
        // An empty key is turned into null, the same start marker _first passes, so the empty end
        // marker can be passed back in to restart traversal.
        if ((key != null) && key.equals("")) {
            key = null;
        }
        return mBuffer != null ?
               DataConverter.string2object(mBuffer._next((String)key)) :
               DataConverter.string2object(getInternal()._next((String)key));
    }

    public Object _previous(Object key) throws CacheException {
        // Same empty-to-null rule as _next, applied when stepping backwards.
        if ((key != null) && key.equals("")) {
            key = null;
        }
        return mBuffer != null ?
               DataConverter.string2object(mBuffer._previous((String)key)) :
               DataConverter.string2object(getInternal()._previous((String)key));
    }

    public Object _getFirst(StringHolder key) throws CacheException {
        // Fetches the first entry only if the caller's holder starts with a null or empty key.
        return _getNext(key);
    }

    public Object _getNext(StringHolder key) throws CacheException {
        // The normalisation is written into the caller's holder, so a holder that held an empty
        // string holds null afterwards.
        if ((key.value != null) && key.value.equals("")) {
            key.value = null;
        }
        return mBuffer != null ?
               mBuffer._getNext(key) :
               getInternal()._getNext(key);
    }

    public Object _getPrevious(StringHolder key) throws CacheException {
        if ((key.value != null) && key.value.equals("")) {
            key.value = null;
        }
        return mBuffer != null ?
               mBuffer._getPrevious(key) :
               getInternal()._getPrevious(key);
    }

    public Object _removeAt(Object key) throws CacheException {
        // The buffer is invalidated before removing so later buffered reads do not return the
        // removed entry; the removal itself always goes to mInternal and needs a String key.
        invalidateCache();
        return getInternal()._removeAt((String)key);
    }

    public Boolean _isDefined(Object key) throws CacheException {
        return mBuffer != null ?
               mBuffer._isDefined((String)key) :
               getInternal()._isDefined((String)key);
    }

    public Object _getAt(String key) throws CacheException {
        // Both sources return internal values, so the result is always converted before it reaches
        // the caller.
        Object ret = mBuffer != null ?
                     mBuffer._getAt(key) :
                     getInternal()._getAt(key);
        return valueInternal2external(ret);
    }

    public void _clear() throws CacheException {
        // Invalidates the buffer before clearing the backing array, as with removal.
        invalidateCache();
        getInternal()._clear();
    }

    //--- internal Methods
    private SysAbstractArray getInternal() throws CacheException {
        return mInternal;
    }

    /**
     * Subclasses supply the conversions between caller-facing keys and values and their internal
     * form, and also implement _find and _setAt.
     */
    protected abstract Object keyExternal2internal(Object key);

    protected abstract Object keyInternal2external(Object key);

    protected abstract Object valueExternal2internal(Object key);

    protected abstract Object valueInternal2external(Object key);

    public abstract Object _find(Object value) throws CacheException;

    public abstract void _setAt(Object key, Object value) throws CacheException;

    public CacheObject getProxy() {
        return mInternal.getProxy();
    }    
    //--- helper methods
    public RegisteredObject getRegisteredObject() throws CacheException {
        return mInternal;
    }

    public int getBufferSize() {
        return mBuffer != null ? mBuffer.getBufferSize() : 0;
    }

    public static int getDefaultBufferSize() {
        return ArrayBuffer.getDefaultBufferSize();
    }

    public static void setDefaultBufferSize(int size) {
        ArrayBuffer.setDefaultBufferSize(size);
    }

    public boolean getAutoLoad() throws CacheException {
        if (mBuffer != null) {
            return mBuffer.getAutoLoad();
        }
        else {
            // Auto-loading is a buffer setting, so it is only available after setBuffer has
            // attached a buffer.
            throw new CacheException("This List does not support bufferization.");
        }
    }

    public void setAutoLoad(boolean flag) throws CacheException {
        if (mBuffer != null) {
            mBuffer.setAutoLoad(flag);
        }
        else {
            throw new CacheException("This List does not support bufferization.");
        }
    }

    // Keeps a reference or an array of values, loaded earlier.
    // Used in buffered mode to keep multiple values loaded
    // together with the array.
    private ArrayBuffer mBuffer = null;

    /**
     * Backing array object that every delegating method here dereferences; subclasses must set it
     * before any of them is called.
     */
    protected SysAbstractArray mInternal;

    /**
     * The buffer can be attached once only; a second call throws SystemError even if it passes the
     * same buffer.
     */
    protected void setBuffer(ArrayBuffer buffer) throws CacheException {
        if (mBuffer != null) {
            throw new SystemError("Buffer already set.");
        }
        mBuffer = buffer;
    }

    public void close() throws CacheException {
        // Closing releases only the buffer; mInternal is not closed here.
        if (mBuffer != null) {
            mBuffer.close();
        }
    }

//--- interface ObjectHandle methods
    public int getOref() throws ObjectClosedException {
        return mInternal.getOref();
    }

    public final Object getZRef() throws CacheException {
        Object res = mInternal.getZRef();
        return res;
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
        // Prefixes the standard map listing with the backing object's string; AbstractMap builds
        // that listing by iterating entrySet, so every entry is read.
        return mInternal.toString() + ": " + super.toString();
    }
}
