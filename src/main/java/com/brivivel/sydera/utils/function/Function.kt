/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.brivivel.sydera.utils.function

fun interface Function<T> {
    fun apply(value: T)
}
