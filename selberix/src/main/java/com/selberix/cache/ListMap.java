package com.selberix.cache;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Maps Cache object arrays (which have integer keys) to Java lists.
 * 
 * The keys are the list's zero-based indexes.
 */

public class ListMap extends AbstractMap {

    private List list;

    public ListMap (List aList) {
         list = aList;
    }
    
    /**
     * Returns a set of key-value pairs for this list.
     */
    public Set entrySet() {
        return new EntrySet(this);
    }
    
    /**
     * Performs a put operation on the ListMap.
     * Puts the object at index key, growing the list if needed.
     * Key must be an Integer.
     * Returns the old value at that index.
     */    
    public Object put(Object key, Object value) {
        // Null and non-Integer keys are rejected. A negative index fails in list.set.
        if (key == null || !(key instanceof Integer))
            throw new ClassCastException("Key must be an Integer.");
        int index = ((Integer) key).intValue();
        // For example, with size 2, put(5, x) grows the list to 6 with nulls at 2 to 4, then sets
        // index 5.
        if (index >= list.size())
            resizeList(index+1);
        return list.set(index,value);
    }
    
    /**
     * Grows the list to the given size by appending nulls.
     * If the current size is already at least the desired size,
     * nothing happens.
     */
    private synchronized void resizeList (int desiredSize) {
        if (desiredSize <= list.size())
            return;
            
        // cannot depend on the internal implementation of the list
        if (list instanceof Vector)
            ((Vector) list).setSize(desiredSize);
        else if (list instanceof ArrayList) {
            int listSize = list.size();
            ArrayList aList = (ArrayList) list;
            // Reserves the space once before the nulls are appended one by one.
            aList.ensureCapacity(desiredSize);
            
            for (int i=listSize; i<desiredSize; i++)
                aList.add(null);
        }
        else {
            // Other lists must support add, or growing fails.
            int listSize = list.size();
            for (int i=listSize; i<desiredSize; i++)
                list.add(null);
        }
    }
    
    /**
     * Wrapper for Map.Entry objects of this array.
     */    
    private class MapEntry implements Map.Entry {
        // 0-based indexing
        private int idx;
        
        public MapEntry(int i) {
            idx = i;
        }
        
        /**
         * Returns key as an Integer object.
         */
        public Object getKey() {
            return new Integer(idx);
        }
        
        /**
         * Returns the value at the given index.
         */        
        public Object getValue() {
            return list.get(idx);
        }
        
        /**
         * Replaces value at given index.
         */
        public Object setValue(Object value) {
            return list.set(idx,value);
        }   
        
        /**
         * Entries are equal when their lists are equal under List.equals and their indexes match.
         * This is consistent with hashCode returning the index.
         */
        public boolean equals(Object o) {
            if (!(o instanceof MapEntry))
                return false;
            MapEntry other = (MapEntry) o;
            if (!other.isMyList(list))
                return false;
            return idx == other.idx;
        }  
        
        public int hashCode() {
            return idx;
        }
        
        private boolean isMyList(List otherList) {
            return list.equals(otherList);
        }
        
    } // end-MapEntry

    /**
     * Iterates over the list's key-value pairs.
     */
    private class EntryIterator implements Iterator {
        // index of the next entry
        int idx;
        
        public EntryIterator() {
            idx = 0;
        }
        
        public boolean hasNext() {
            // The size is read live, so the list may change between calls.
            return (idx < list.size());
        }
        
        public Object next() {
            // There is no bounds check here. An entry past the end is created, and only its
            // getValue or setValue fails.
            return new MapEntry(idx++);
        }
        
        /**
         * Removes the element last returned by next(). 
         */
        public void remove() {
            // converts 'next' index back to current index
            idx--;
            // Removal shifts the later elements down, so their keys drop by one. Stepping idx back
            // keeps the next element from being skipped.
            list.remove(idx);
        }    
    } // end-EntryIterator
    
    
    /**
     * Set of all of the array elements.
     */
    private static class EntrySet extends AbstractSet {
        private final ListMap outer;
        
        private EntrySet(ListMap m) {
            outer = m;
        }

        public int size() {
            return outer.list.size();
        }
               
        public Iterator iterator() {
            return outer.new EntryIterator();
        }
    } // end-EntrySet
    
} // end-ListMap
