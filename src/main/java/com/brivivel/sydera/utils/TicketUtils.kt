/*
 * Picks the left-mark colour for a ticket. Weekly tickets use vista_color, and every other
 * category, including null, uses country_color.
 */
package com.brivivel.sydera.utils

import android.content.Context

import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.sydera.R

object TicketUtils {

    @JvmStatic
    fun getLeftMarkColor(context: Context, durationCategoryCode: DurationCategoryCode?): Int {
        val colorAttribute: Int = if (DurationCategoryCode.WEEKLY_TICKET == durationCategoryCode) {
            R.attr.vista_color
        } else {
            R.attr.country_color
        }
        // Returns a colour resource id, not a colour int, so callers must still resolve it before
        // drawing.
        return getColorResIdByAttribute(context, colorAttribute)
    }
}
