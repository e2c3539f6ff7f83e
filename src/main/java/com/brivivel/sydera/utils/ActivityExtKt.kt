/*
 * Reads a typed value from an activity's intent extras. It throws IllegalStateException when the
 * intent has no extras, and otherwise relies on the Bundle extractArg check for presence and type.
 */
package com.brivivel.sydera.utils

import android.app.Activity

inline fun <reified T : Any> Activity.extractArg(key: String, errorMessage: String? = null): T? =
    this.extractArg(key, T::class.java, errorMessage)

fun <T : Any> Activity.extractArg(key: String, clazz: Class<T>, errorMessage: String? = null): T? {
    val nonNullExtras = this.intent?.extras
        ?: throw IllegalStateException("Cannot read value for '$key' if no extras have been set")

    return nonNullExtras.extractArg(key, clazz, errorMessage)
}
