/*
 * Rounds and formats float values, including two-decimal English-locale price text that a string
 * resource wraps as its format pattern.
 */
package com.brivivel.sydera.utils

import android.content.Context
import com.brivivel.sydera.R
import java.math.BigDecimal
import java.util.Locale

fun Float.roundTo(location: Int): Float {
    var bd = BigDecimal(this.toDouble())
    bd = bd.setScale(location, BigDecimal.ROUND_HALF_EVEN)
    return bd.toFloat()
}

fun Float.formatWithoutTrailingZeros(): String {
    // Strips a trailing dot and zeros: 3.0f gives "3", while 2.5f stays "2.5".
    return toString().replace("\\.?0*$".toRegex(), "")
}

fun Float.getPriceString(context: Context): String =
    "${String.format(
        context.getString(R.string.jp_default_currency),
        this.getPriceStringNoCurrency()
    )}"

fun Float.getPriceStringNoCurrency(): String {
    return String.format(Locale.ENGLISH, "%.2f", this)
}
