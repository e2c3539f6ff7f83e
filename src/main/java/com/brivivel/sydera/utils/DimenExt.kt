/*
 * Converts dp and sp values to pixels. The Int dpToPx versions multiply by density and truncate,
 * while the Float versions round up. Despite their names, toDp and toSp also return pixels.
 */
package com.brivivel.sydera.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.ceil

fun Int.dpToPx(): Int {
    // Uses the system density rather than a context's: at 1.5, a value of 3 gives 4.5, truncated
    // to 4.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * At density 2.0, 10.3f gives 20.6, rounded up to 21.
 */
fun Float.dpToPx(context: Context): Int =
    ceil(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        ).toDouble()
    ).toInt()

fun Float.toDp(context: Context): Float =
    ceil(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        ).toDouble()
    ).toInt().toFloat()

fun Int.toDp(context: Context): Int =
    this.toFloat().toDp(context).toInt()

fun Int.toSp(context: Context): Int =
    this.toFloat().toSp(context).toInt()

fun Int.dpToPx(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

fun Float.toSp(context: Context): Float =
    ceil(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this,
            context.resources.displayMetrics
        ).toDouble()
    ).toInt().toFloat()
