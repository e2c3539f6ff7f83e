/*
 * Lets cache entries report their weight, in size units, for eviction.
 */
package com.sydera.utils.cache;

public interface Cacheable {
    int estimatedSizeClass();
}
