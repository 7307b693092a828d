package com.selberix.classes;

import com.selberix.cache.Dataholder;

/**
 * One slot of a ListBuffer: the buffered value (null when the position is not in the buffer)
 * and its 1-based position within the buffered block.
 */
class DataWithIndex {

    Dataholder data;
    /**
     * Zero when data is null; otherwise 1 for the block's first element.
     */
    int index;

    DataWithIndex(Dataholder data, int index) {
        this.data = data;
        this.index = index;
    }
}
