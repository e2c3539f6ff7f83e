/*
 * Holds a value for a fixed time measured from construction, through a SoftReference, so the value
 * also lapses early if the garbage collector clears it.
 */
package com.sydera.utils.cache;

import com.sydera.Constants;

import java.lang.ref.SoftReference;

/**
 * An class for values with timeouts
 * Contains soft reference to object
 * @param <T> type of the cached value
 */
public class CachedValueWithExpiration<T> {
    private final long timeoutMillis;
    private long timestampMillis;
    private SoftReference<T> reference;

    public CachedValueWithExpiration(T object) {
        this(object, Constants.defaultIntervalMillis);
    }

    public CachedValueWithExpiration(T object, long timeoutMillis) {
        reference = new SoftReference<T>(object);
        this.timeoutMillis = timeoutMillis;
        timestampMillis = System.currentTimeMillis();
    }

    /**
     * Once the value is invalid, drops the reference so it can never become valid again.
     */
    public T getValue() {
        if (isValid()) {
            return reference.get();
        } else {
            if (reference != null) {
                reference.clear();
                reference = null;
            }
            return null;
        }
    }

    /**
     * Uses a strict less-than: with a 5000 ms timeout created at time 1000, the value is valid at
     * 5999 and invalid at 6000.
     */
    public boolean isValid() {
        long now = System.currentTimeMillis();
        return reference != null &&
            reference.get() != null &&
            now - timestampMillis < timeoutMillis;
    }
}
