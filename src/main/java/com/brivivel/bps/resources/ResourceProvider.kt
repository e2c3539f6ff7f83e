package com.brivivel.bps.resources

import androidx.annotation.StringRes

/**
 * Reads the values the payment module keeps in resources.
 */
interface ResourceProvider {
    fun getString(@StringRes resId: Int): String
}
