/*
 * A cacheable ArrayList whose cache weight is the sum of its elements' weights.
 */
package com.brivivel.sydera.utils.cache

import com.brivivel.core.cache.Cacheable
import java.io.Serializable

class CacheableList<E : Cacheable>() : ArrayList<E>(), Cacheable {
    constructor(collection: Collection<E>) : this() { addAll(collection) }
    var cacheId: Serializable? = null

    override val size: Int
        get() = super.size

    /**
     * Null entries add 0, so an empty list weighs 0.
     */
    override fun estimatedSizeClass(): Int = sumBy { it?.estimatedSizeClass() ?: 0 }
}
