/*
 * Passes each map operation it declares straight to the wrapped map, and adds valuesAsList, a list
 * view of the values in the order the map's entry set iterates them. The list is built once and
 * reads the live map through ValueListIterator, which walks entrySet and remembers its position so
 * that reads at rising indexes keep moving forward instead of starting over.
 */
package com.selberix.cache;

import java.util.AbstractSequentialList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class WrapperMap implements Map {

    private Map map;

    private List values;

    public WrapperMap(Map map) {
        super();
        this.map = map;
    }

    public int hashCode() {
        return this.map.hashCode();
    }

    public Object put(Object key, Object value) {
        return this.map.put(key, value);
    }

    public boolean equals(Object obj) {
        return this.map.equals(obj);
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

    public Collection values() {
        return this.map.values();
    }

    public int size() {
        return this.map.size();
    }

    public void clear() {
        this.map.clear();
    }

    public Object remove(Object key) {
        return this.map.remove(key);
    }

    public Set keySet() {
        return this.map.keySet();
    }

    public Set entrySet() {
        return this.map.entrySet();
    }

    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    public boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    public void putAll(Map t) {
        this.map.putAll(t);
    }

    /**
     * The list is made on the first call and the same instance is returned after that; it reads
     * through this wrapper, so it shows later changes to the map.
     */
    public List valuesAsList() {
        if (this.values == null)
            this.values = new ValueList(this);
        return this.values;
    }

    protected Object getInternal() {
        return this.map;
    }

    /**
     * Indexed reads share one cached iterator: after get(3), get(5) costs two more entry steps,
     * while a lower index starts again from the first entry.
     */
    static protected class ValueList extends AbstractSequentialList {

        private final WrapperMap wrapper;

        public ValueList(WrapperMap wrapper) {
            super();
            this.wrapper = wrapper;
            this.getIterator = wrapper.createValueListIterator(0);
        }

        public Object get(int index) {
            try {
                this.getIterator.jump(index);
                return this.getIterator.next();
            } catch (ConcurrentModificationException e) {
                this.getIterator = this.wrapper.createValueListIterator(0);
                this.getIterator.jump(index);
                return this.getIterator.next();
            }
        }

        public ListIterator listIterator(int index) {
            return this.wrapper.createValueListIterator(index);
        }

        public int size() {
            return this.wrapper.size();
        }

        public boolean contains(Object o) {
            return this.wrapper.containsValue(o);
        }

        private ValueListIterator getIterator;

    }

    /**
     * Both ValueList and listIterator get their iterators here, so a subclass can supply its own.
     */
    protected ValueListIterator createValueListIterator(int index) {
        return new ValueListIterator(index);
    }

    /**
     * idx is the index just before the cursor, starting at -1, so nextIndex is idx + 1.
     */
    protected class ValueListIterator implements ListIterator {

        private Iterator entries;

        private int idx = -1;

        /** True after previous, whose value is then the next entry of entries. */
        private boolean backwards = false;

        public ValueListIterator(int index) {
            super();
            this.entries = WrapperMap.this.entrySet().iterator();
            jump(index);
        }

        /**
         * Leaves the cursor so that next() returns the value at index. From idx -1, jump(3) calls
         * entries.next() three times and sets idx to 2. An index past the size makes
         * entries.next() throw NoSuchElementException.
         */
        protected void jump(int index) {
            if (this.idx > (index - 1)) {
                this.entries = WrapperMap.this.entrySet().iterator();
                this.idx = -1;
            }

            for (int i = this.idx + 1; i < index; ++i)
                this.entries.next();
            this.idx = index - 1;
        }

        public boolean hasNext() {
            return this.entries.hasNext();
        }

        public Object next() {
            this.backwards = false;
            ++this.idx;
            return ((Map.Entry) this.entries.next()).getValue();
        }

        /**
         * entries.remove() acts on the entry the iterator consumed last, so after previous() the
         * pending entry is consumed first.
         */
        public void remove() {
            if (this.backwards)
                this.entries.next();
            this.backwards = false;
            this.entries.remove();
        }

        public int nextIndex() {
            return this.idx + 1;
        }

        public int previousIndex() {
            return this.idx;
        }

        public boolean hasPrevious() {
            return this.idx >= 0;
        }

        /**
         * Rebuilds the position twice, once to read the value at idx and once to put the cursor
         * back before it, so that next() returns the same value.
         */
        public Object previous() {
            int index = this.idx;
            jump(index);
            Object value = next();
            jump(index);
            this.backwards = true;
            return value;
        }

        public void add(Object o) {
            throw new UnsupportedOperationException(
                    "Method add() is not implemented.");
        }

        public void set(Object o) {
            throw new UnsupportedOperationException(
                    "Method set() is not implemented.");
        }

    }

}
