/*
 * Typed helpers for Android Bundles. extractArg and the require functions throw when a key is
 * absent or holds the wrong type, while put routes a value to the matching typed setter.
 */
package com.brivivel.sydera.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun <T : Any> Bundle.extractArg(key: String, clazz: Class<T>, errorMessage: String? = null): T {
    // Both a missing key and a stored null throw, using the caller's message when one is given.
    val value = get(key) ?: throw IllegalStateException(errorMessage ?: "There is no value for $key")
    if (clazz.isInstance(value)) {
        return value as T
    }

    throw IllegalStateException("Can't cast value $value to ${clazz.name}")
}

fun <T> Bundle.put(key: String, value: T) {
    // Order matters here: String is tested before CharSequence so strings use putString, and
    // Parcelable is tested before Serializable so a class implementing both is parcelled.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}

inline fun <reified T : Serializable> Bundle?.requireSerializable(key: String): T {
    val serializable = this?.getSerializable(key)
    return requireNotNull(serializable as? T) { "Bundle value for key '$key' was null" }
}

inline fun <reified T : Parcelable> Bundle?.requireParcelable(key: String): T {
    val parcelable = this?.getParcelable<T>(key)
    return requireNotNull(parcelable as? T) { "Bundle value for key '$key' was null" }
}

fun Bundle?.requireBoolean(key: String): Boolean {
    // getBoolean returns false for a missing key, so this throws only when the bundle itself is
    // null. requireInt behaves the same way, with 0 as its default.
    val booleanNullable = this?.getBoolean(key)
    return requireNotNull(booleanNullable) { "Bundle value for key '$key' was null" }
}

fun Bundle?.requireInt(key: String): Int {
    val intNullable = this?.getInt(key)
    return requireNotNull(intNullable) { "Bundle value for key '$key' was null" }
}

fun Bundle?.requireString(key: String): String {
    val stringNullable = this?.getString(key)
    return requireNotNull(stringNullable) { "Bundle value for key '$key' was null" }
}
