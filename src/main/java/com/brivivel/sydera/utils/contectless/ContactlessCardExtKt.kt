/*
 * Picks a card's display label: its nickname if set, otherwise a localized mask filled with the
 * last four digits.
 */
@file:JvmName("ContactlessCardExtKt")

package com.brivivel.sydera.utils.contectless

import android.content.Context
import com.brivivel.sydera.R
import com.brivivel.sydera.model.contactless.ContactlessCard

fun ContactlessCard.getNameToDisplay(context: Context): String {
    return nickname ?: String.format(context.getString(R.string.contactless_mask_with_variable_symbols), this.lastFourDigits)
}
