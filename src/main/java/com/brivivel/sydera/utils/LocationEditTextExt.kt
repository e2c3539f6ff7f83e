/*
 * Sets and clears location text on TextView and EditText through matching helpers. The color
 * parameter is a colour resource id resolved through the view's context, and the current-location
 * variants wrap the text in a formatted string resource.
 */
package com.brivivel.sydera.utils

import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R

fun TextView.setLocationText(location: String, color: Int = R.color.primaryText) {
    setText(location, TextView.BufferType.NORMAL)
    setTextColor(ContextCompat.getColor(context, color))
}

fun TextView.setCurrentLocationText(location: String) {
    val gpsLocation = context.getString(R.string.current_location_gps, location)
    setLocationText(gpsLocation)
}

fun TextView.clearLocationText() {
    setText(null, TextView.BufferType.NORMAL)
}

fun EditText.setLocationText(location: String, color: Int = R.color.primaryText) {
    setText(location, TextView.BufferType.NORMAL)
    setTextColor(ContextCompat.getColor(context, color))
    // Moves the cursor to the start so the field shows the beginning of a long location.
    setSelection(0)
}

fun EditText.setCurrentLocationText(location: String) {
    val gpsLocation = context.getString(R.string.current_location_gps, location)
    setLocationText(gpsLocation)
}

/**
 * Only the text is cleared; the last text colour stays set.
 */
fun EditText.clearLocationText() {
    setText(null, TextView.BufferType.NORMAL)
}
