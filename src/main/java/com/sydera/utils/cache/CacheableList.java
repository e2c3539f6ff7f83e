/*
 * An ArrayList of Cacheable items that is itself Cacheable, carrying an optional serializable
 * cacheId tag.
 */
package com.sydera.utils.cache;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

public class CacheableList<E extends Cacheable> extends ArrayList<E> implements Cacheable{
    @Nullable @Getter @Setter private Serializable cacheId;

    public CacheableList(int capacity) {
        super(capacity);
    }

    public CacheableList() {
    }

    public CacheableList(Collection<? extends E> collection) {
        super(collection);
    }

    /**
     * Sums each element's estimate: items weighing 2, 3 and 5 give 10, and an empty list weighs 0.
     */
    @Override
    public int estimatedSizeClass() {
        int count = 0;
        for (E object : this) {
            count += object.estimatedSizeClass();
        }
        return count;
    }
}
