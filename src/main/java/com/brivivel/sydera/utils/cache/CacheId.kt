/*
 * Hands out sequential integer-backed identifiers; the synchronized counter keeps concurrent calls
 * from receiving the same value.
 */
package com.brivivel.sydera.utils.cache

import java.io.Serializable

data class CacheId private constructor(private val id: Int): Serializable {

    override fun hashCode(): Int = 59 + id

    companion object {
        private var index = 0
        @Synchronized
        fun next(): CacheId {
            return CacheId(index++)
        }
    }
}
