/*
 * LRU cache capped at 1000 units, where each entry weighs its value's estimatedSizeClass.
 */
package com.sydera.utils.cache;

import android.util.LruCache;

public class DataCache extends LruCache {
    DataCache() {
        super(1000);
    }

    /**
     * Values must be Cacheable, or the cast throws ClassCastException.
     */
    @Override
    protected int sizeOf(Object key, Object value) {
        return estimateSize(key, (Cacheable)value);
    }

    protected int estimateSize(Object key, Cacheable value){
        return value.estimatedSizeClass();
    }

}
