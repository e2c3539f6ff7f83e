/*
 * Turns a duration in seconds into a localized plural phrase, using the largest of seconds,
 * minutes, hours or days that the value reaches.
 */
package com.brivivel.sydera.utils

import android.content.Context
import com.brivivel.sydera.R

const val SECONDS_IN_MINUTE = 60L
const val SECONDS_IN_HOUR = 60 * 60L
const val SECONDS_IN_DAY = 60 * 60 * 24L

/**
 * Each branch truncates, so 5400 seconds is at least an hour but under a day and becomes 1 hour,
 * while 59 seconds stays in seconds. The count is passed twice: once to choose the plural form and
 * once as the format argument.
 */
fun Long.representIntervalInSecondsAsTimeString(context: Context): String {
    val seconds = this

    return if (seconds < SECONDS_IN_MINUTE) {
        context.resources.getQuantityString(
            R.plurals.passenger_fare_duration_valid_seconds,
            seconds.toInt(),
            seconds.toInt()
        )
    } else if (seconds < SECONDS_IN_HOUR) {
        val minutes = (seconds / SECONDS_IN_MINUTE).toInt()

        context.resources.getQuantityString(
            R.plurals.passenger_fare_duration_valid_minutes,
            minutes,
            minutes
        )
    } else if (seconds < SECONDS_IN_DAY) {
        val hours = (seconds / SECONDS_IN_HOUR).toInt()

        context.resources.getQuantityString(
            R.plurals.passenger_fare_duration_valid_hours,
            hours,
            hours
        )
    } else {
        val days = (seconds / SECONDS_IN_DAY).toInt()

        context.resources.getQuantityString(
            R.plurals.passenger_fare_duration_valid_days,
            days,
            days
        )
    }
}
