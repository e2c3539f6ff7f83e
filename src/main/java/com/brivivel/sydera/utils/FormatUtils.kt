/*
 * Date, time and number formatting helpers. The Date and Long formatters create a new DateUtils on
 * each call, while the date comparison and ISO parsing use java.time directly.
 */
package com.brivivel.sydera.utils

import com.brivivel.core.utils.DateUtils
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

fun Date.formatHHmm(): String {
    return DateUtils().formatDate("HH:mm", this)
}

fun Long.formatHHmmRounded(): String {
    return DateUtils().formatDurationHoursMinutes(this)
}

/**
 * Compares calendar days in the device's default time zone, so two instants a few hours apart can
 * fall on different days across midnight.
 */
fun isSameDate(date1: Date, date2: Date): Boolean =
    date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() ==
            date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * OffsetDateTime.parse needs an offset such as Z or +01:00 and throws on any other text.
 */
fun stringToDate(isoString: String): Date {
    val offsetDateTime = OffsetDateTime.parse(isoString)
    return Date.from(offsetDateTime.toInstant())
}

@JvmName("stringToDateOf")
fun String.stringToDate(): Date = stringToDate(this)

fun Float.withTrailingDigits(n: Int): String {
    return String.format("%.${n}f", this)
}
