/*
 * Keeps a softly referenced value and returns it only while the collector has kept it and the
 * validity window since construction has not elapsed.
 */
package com.brivivel.sydera.utils.cache

import com.brivivel.core.Constants
import java.lang.ref.SoftReference

class CachedValueWithExpiration<T : Any?> @JvmOverloads constructor(
    value: T,
    private val cachedValueValidity: Long = Constants.defaultTimeoutMillis
) {

    private var value: SoftReference<T?> = SoftReference<T?>(value)
    private val cachedTimestamp = System.currentTimeMillis()

    fun getValue(): T? {
        return if (isValid()) {
            return value.get()
        } else {
            value.clear()
            null
        }
    }

    fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        // With validity 5000 ms and a value cached at t=1000, t=5999 is valid and t=6000 is not.
        return value.get() != null && now - cachedTimestamp < cachedValueValidity
    }
}
