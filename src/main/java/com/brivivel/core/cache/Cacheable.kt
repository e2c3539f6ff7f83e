/*
 * Declares one method through which implementers report an integer size class.
 */
package com.brivivel.core.cache

interface Cacheable {
    fun estimatedSizeClass(): Int
}
