/*
 * An application-scoped LRU cache that measures capacity in the entries' estimated size classes
 * rather than in entry counts.
 */
package com.brivivel.sydera.utils.cache

import android.util.LruCache
import com.brivivel.core.cache.Cacheable
import com.brivivel.sydera.dagger.scopes.ApplicationScope

@ApplicationScope
class LRUItineraryDataCache(maxSize: Int) : LruCache<Any, Cacheable>(maxSize) {
    override fun sizeOf(key: Any, value: Cacheable): Int = value.estimatedSizeClass()
}
