package com.selberix.cache.quick;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over the elements of an array, in index order.
 */
class ArrayIterator implements Iterator {

    /**
     * The array is not copied. Element changes made after construction show up during iteration.
     */
    private final Object[] mArray;
    private int mNext = 0;

    ArrayIterator(Object[] a) {
        mArray = a;
    }

    public boolean hasNext() {
        return mNext < mArray.length;
    }

    public Object next() {
        if (mNext >= mArray.length)
            throw new NoSuchElementException();
        // Returns the current element, then advances; mNext never passes mArray.length.
        return mArray[mNext++];
    }

    /**
     * <b>Throws UnsupportedOperationException</b> since the array can not shrink.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
