/*
 * Fragment helpers that read a typed value from the fragment's arguments and set the host window's
 * brightness. Reading an argument throws when no arguments are set, and the brightness calls do
 * nothing without an activity.
 */
package com.brivivel.sydera.utils

import android.view.Window
import androidx.fragment.app.Fragment

//fragment
inline fun <reified T : Any> Fragment.extractArg(key: String, defaultValue: String? = null): T {
    return arguments?.extractArg(key, T::class.java, defaultValue) ?: error("Can't read value for '$key' if no extras have been set ")
}

//fragment
fun Fragment.setDefaultBrightness() {
    activity?.window?.also {
        setScreenBrightness(it, -1f)
    }
}

fun Fragment.setMaxBrightness() {
    activity?.window?.also {
        setScreenBrightness(it, 1f)
    }
}
private fun setScreenBrightness(window: Window, screenBrightness: Float) {
    val layoutParams = window.attributes.apply {
        this.screenBrightness = screenBrightness
    }
    // The window applies the new brightness only when its attributes are reassigned.
    window.attributes = layoutParams
}
