package com.brivivel.core.utils

import android.content.Context
import android.text.format.DateFormat
import android.util.Pair
import com.brivivel.core.R
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.Ticket
import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtils {

    companion object {
        /**
         * Base date for hex timestamps: 2010-01-01T00:00:00Z.
         */
        const val TICKETSUPPLY_EPOCH = 1262304000000
    }

    /**
     * Formats milliseconds into a human readable duration such as "0hr 55mins" or
     * "2hrs 15mins".
     *
     * @param msec the supplied duration in milliseconds
     * @return the suggested human readable duration.
     */
    fun formatDurationHoursMinutes(msec: Long): String {
        // Format milliseconds to approx. nearest minute.
        var millis = msec
        // Adding 30 seconds before truncating rounds to the nearest minute. For example, 89,999 ms
        // becomes 119,999 ms, which gives 1 min, and 90,000 ms gives 2 mins.
        millis += TimeUnit.SECONDS.toMillis(30)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // A duration that rounds to zero is shown as "1" minute, so the text never reads "0hr
        // 0min". The plural check below still sees minutes == 0, so the unit stays "min".
        val minuteString =
            if (minutes == 0L && hours == 0L)"1"
            else minutes.toString()
        val durationString : String
        // Only counts above 1 take the plural, so 0 shows as "0hr".
        durationString = if (hours > 1 ) String.format(Locale.UK, "%dhrs", hours) else String.format(Locale.UK, "%dhr", hours)
        val minutesOrMinute = if (minutes > 1) String.format("%smins", minuteString) else String.format("%smin", minuteString)

        return "$durationString $minutesOrMinute"
    }

    /**
     * Same as [formatDayDateTime], but using the UTC time zone.
     */
    fun formatUtcDayDateTime(context: Context, date: Date?): String {
        val cal = Calendar.getInstance()
        // The calendar and both format calls use UTC, so the ordinal day matches the named weekday
        // and the time. Mixing zones could give a different day near midnight.
        cal.timeZone = TimeZone.getTimeZone("UTC")
        cal.time = date
        return context.getString(
            R.string.day_date_time,
            formatDateUtc("EEEE", date),
            Integer.toString(cal.get(Calendar.DAY_OF_MONTH))
                    + getDayOrdinalSuffix(cal.get(Calendar.DAY_OF_MONTH)),
            formatDateUtc("MMMM 'at' HH:mm", date)
        )
    }

    /*
        returns the time in Europe/London in format "HH:mm" ; e.g 14:15
     */
    fun formatTimeLondon(date: Date?): String? {
        // The time is always shown in UK local time, whatever the device zone is, so it follows
        // daylight saving. A null date gives null.
        val zonedDate = date?.toInstant()?.atZone(ZoneId.of("Europe/London"))
        val timeText = formatZoned("HH:mm", zonedDate)
        return timeText?.lowercase(
            Locale.getDefault()
        )
    }

    /**
     * Returns true if the supplied time is today.
     *
     * @param value the supplied date value
     * @return true if the supplied date is today
     */
    fun isSameDay(value: Date?): Boolean {
        if (value == null) {
            return false
        }

        val now = Calendar.getInstance()
        val calValue = Calendar.getInstance()
        calValue.time = value

        // Comparing year plus day-of-year in the device zone is what makes this a "today" check,
        // because now is the current time.
        return calValue[Calendar.YEAR] == now[Calendar.YEAR] && calValue[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
    }

    /**
     * Parses the date time in the format: 2014-06-04T11:23:12.437+0100
     *
     * @param dateStr the date time string to be converted to a date object.
     */
    fun parseApiDate(dateStr: String): Date? {
        return try {
            // The formats are tried from most to least specific. First comes an offset with
            // optional colon, then a literal 'Z' with millis, then a literal 'Z' without millis.
            // Every step reads the text as UTC, and only the first honours a numeric offset.
            getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(dateStr)
        } catch (pex: Exception) {
            try {
                getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(dateStr)
            } catch (e: Exception) {
                try {
                    getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(dateStr)
                } catch (ex: Exception) {
                    val message = String.format("unexpected parseException in parseAPIDate for %s", dateStr)
                    // The error is logged only when all three formats fail, and null is returned.
                    // Earlier failures are swallowed so the next format can be tried.
                    CrashlyticsLogger.logError(message, ex)
                    null
                }
            }
        }
    }

    /**
     * Formats the date as day of week, day of month with ordinal suffix, and month with time.
     *
     * @param context      the context to access the string resource
     * @param date         the date
     *
     * @return the formatted date time.
     */
    fun formatDayDateTime(
        context: Context,
        date: Date?
    ): String {
        // The device default zone is used here, which matches formatDate, since that also has no
        // zone set.
        val dateCalendar: Calendar = Calendar.getInstance()
        dateCalendar.time = date

        return context.getString(
            R.string.day_date_time,
            formatDate("EEEE", date),
            Integer.toString(dateCalendar.get(Calendar.DAY_OF_MONTH))
                    + getDayOrdinalSuffix(dateCalendar.get(Calendar.DAY_OF_MONTH)),
            formatDate("MMMM 'at' HH:mm", date)
        )
    }

    /**
     * Formats the time of the date as "HH:mm".
     *
     * @param date the date.
     * @return the formatted time.
     */
    fun formatTime(date: Date?): String {
        return formatDate("HH:mm", date).lowercase(
            Locale.getDefault()
        )
    }

    /**
     * Formats a date to e.g. "31 May, 08:43"
     *
     * @param date the date.
     * @return the formatted date time.
     */
    fun formatDateAndTime(date: Date): String {
        return formatDate("d MMM, ", date) + formatTime(date)
    }

    /**
     * Formats a date to e.g. "31 May, 08:43" UTC
     *
     * @param date the date object
     * @return the UTC formatted date time
     */
    fun formatDateTimeUtc(date: Date?): String {
        val dateFormat = SimpleDateFormat("d MMM, ", Locale.UK)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val timeFormat = SimpleDateFormat("HH:mm", Locale.UK)
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")

        return dateFormat.format(date) + timeFormat.format(date)
    }

    /**
     * Returns true if the supplied date lies one day after today.
     *
     * @param date the date to check.
     * @return true if the date is one day after today, false otherwise.
     */
    private fun isYesterday(date: Date): Boolean {
        // Shifting the date back one day and asking whether that is today means the check is true
        // when the date falls tomorrow in the device time zone.
        return android.text.format.DateUtils.isToday(date.time - android.text.format.DateUtils.DAY_IN_MILLIS)
    }

    /**
     * Null-safe comparison of two dates; null sorts first.
     */
    fun compareDates(first: Date?, second: Date?): Int {
        // Identity comes first, so two nulls compare as equal before the null ordering is applied.
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        return if (second == null) {
            1
        } else {
            first.compareTo(second)
        }
    }

    /**
     * Formats the fixed period start and end dates (UTC) of the ticket into the given string resource.
     */
    private fun getFixedPeriodString(context: Context?, ticket: Ticket, resId: Int): String? {
        val startDateUtc = ticket.ticketFixedPeriodStartDate
        val endDateUtc = ticket.ticketFixedPeriodEndDate
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.UK)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // The dates are formatted before this check, and the text is built only for fixed-period
        // tickets. A null context or a non-fixed ticket gives null.
        if (ticket.isFixedPeriodTicket) {
            val start = sdf.format(startDateUtc)
            val end = sdf.format(endDateUtc)
            context?.let {
                return context.getString(resId, start, end)
            }
        }
        return null
    }

    fun getFixedPeriodLabel(context: Context?, ticket: Ticket): String? {
        return getFixedPeriodString(context, ticket, R.string.fixed_period_validity)
    }

    fun getTicketValidityText(
        context: Context?,
        ticket: Ticket?,
        isStandardReturn: Boolean, // Whether a return ticket uses the return duration text.
    ): String? {
        val startTime = ticket?.startDate
        val endTime = ticket?.getEndDate()
        val startOffset = ticket?.startOffsetFromMidnight ?: 0
        val expiryOffset = ticket?.expireOffsetFromStart ?: 0
        val validityMinutes = ticket?.fixedActiveDuration ?: 0
        val durationCategoryCode = ticket?.durationCategory

        // The checks run in priority order: student, weekly, fixed duration, offsets, and then no
        // validity. A student ticket with a fixed duration still takes the student text.
        if (ticket?.isStudentTicket == true) {
            return getFixedPeriodString(context, ticket, R.string.student_ticket_validity)

        } else if (DurationCategoryCode.WEEKLY_TICKET == durationCategoryCode) {
            return context?.resources?.getString(R.string.weekly_ticket_validity)

        } else if (validityMinutes > 0) {
            var quantityString: String? = null
            // Whole hours use the plural resource. Otherwise the result reads, for example, 90 min
            // as "1h 30m".
            val validityHours = validityMinutes / 60
            val remainder = validityMinutes % 60
            if (remainder == 0)
                quantityString = context?.resources?.getQuantityString(
                    R.plurals.hours,
                    validityHours,
                    validityHours
                )
            else {
                quantityString = String.format("%dh %sm", validityHours, remainder)
            }

            // The return wording applies only when the caller asks for it and the ticket category
            // is RETURN. Any other timed ticket gets the generic duration text.
            if (DurationCategoryCode.RETURN == durationCategoryCode && isStandardReturn) {
                return context?.getString(R.string.return_duration_validity, quantityString)
            }
            else {
                return context?.getString(R.string.duration_validity, quantityString)
            }

        } else if (startOffset > 0 || expiryOffset > 0) {

            val durationMinutes = startOffset + expiryOffset
            val totalDurationHours = durationMinutes / 60
            // 168 hours is one week. From a week up, the text gives a day count, with 200 hours
            // giving 8 days. From 24 hours up to a week, it gives a start-to-end time range. Below
            // 24 hours, it gives a same-day range.
            if (totalDurationHours >= 24) {
                if (totalDurationHours >= 168) {
                    return context?.getString(
                        R.string.days_validity,
                        totalDurationHours / 24
                    )
                } else {
                    return context?.getString(
                        R.string.validity_range_multi_day,
                        formatTime(startTime!!),
                        formatTime(endTime!!)
                    )
                }
            } else {
                return context?.getString(
                    R.string.validity_range_same_day,
                    formatTime(startTime!!),
                    formatTime(endTime!!)
                )
            }
        }
        return context?.getString(R.string.no_validity)
    }

    /**
     * Returns the expiry text for the ticket's end date, or null if it has none.
     */
    fun getExpiryText(context: Context, ticket: Ticket): String? {
        return if (ticket.getEndDate() != null) {
            context.getString(
                R.string.expires_on,
                formatDate("HH:mm, dd MMMM yy", ticket.getEndDate()!!)
            )
        } else {
            null
        }
    }

    /**
     * Adds an ordinal suffix to the expiration date, consisting of an "st", "rd", "nd" or "th" suffix.
     *
     * @param date The expiration date.
     * @return The date with the ordinal suffix as a [String].
     */
    fun addOrdinalSuffix(date: String): String {
        // Only the leading day gets the suffix: "1 Jan, 12:01" becomes "1st Jan, 12:01". A text
        // that does not start with a day of the month (1 to 31) is returned as it is.
        val day = date.takeWhile { it.isDigit() }
        val dayOfMonth = day.toIntOrNull()
        if (dayOfMonth == null || dayOfMonth !in 1..31) {
            return date
        }
        return day + getDayOrdinalSuffix(dayOfMonth) + date.substring(day.length)
    }

    /**
     * Formats the duration in milliseconds into the format "1d: 2h: 3m: 4s", leaving out the days when there are none.
     *
     * @param durationMillis the duration in milliseconds.
     * @return the formatted duration.
     */
    fun formatElapsed(durationMillis: Long): String {

        // Determine days,hours, minutes and seconds
        var rest = durationMillis
        // For a duration under a day, days is already 0, so this assignment has no effect. Days
        // are shown only when at least one full day has passed. For example, 90,061,000 ms gives
        // "1d: 1h: 1m: 1s".
        var days = TimeUnit.MILLISECONDS.toDays(rest)
        val showDays = days > 0
        if (!showDays) {
            days = 0
        }

        rest -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(rest)

        // Each unit is recomputed from the full duration minus the larger units already taken, so
        // the seconds come out as the remainder below one minute.
        rest = durationMillis - TimeUnit.DAYS.toMillis(days)
        rest -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(rest)

        rest = durationMillis - TimeUnit.DAYS.toMillis(days)
        rest -= TimeUnit.MINUTES.toMillis(minutes)
        rest -= TimeUnit.HOURS.toMillis(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(rest)

        // Format string for days/hours/min/secs
        return if (showDays) String.format(
            "%dd: %dh: %dm: %ds",
            days,
            hours,
            minutes,
            seconds
        ) else String.format("%dh: %dm: %ds", hours, minutes, seconds)
    }

    /**
     * Returns the date format for the requested JSON date format.
     *
     * @param jsonDateFormat the JSON date format
     * @return the date format
     */
    fun getJsonDateFormat(jsonDateFormat: String): SimpleDateFormat {
        return when (jsonDateFormat) {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ" -> {
                val jsonSimpleDateFormat = createJsonDateFormatReadingOffsetColon()
                // A "+0000" zone ID is expected to resolve to a zero offset, so patterns without
                // an offset are read and written as UTC.
                jsonSimpleDateFormat.timeZone = TimeZone.getTimeZone("+0000")
                jsonSimpleDateFormat
            }
            "yyyy-MM-dd'Z'" -> {
                val dateOnlyFormat = SimpleDateFormat(jsonDateFormat, Locale.UK)
                // A date-only value is interpreted in UK local time rather than UTC.
                dateOnlyFormat.timeZone = TimeZone.getTimeZone("Europe/London")
                dateOnlyFormat
            }
            else -> {
                val genericDateFormat = SimpleDateFormat(jsonDateFormat, Locale.UK)
                genericDateFormat.timeZone = TimeZone.getTimeZone("+0000")
                genericDateFormat
            }
        }
    }

    /**
     * Returns a JSON date format that writes a colon into the zone offset.
     *
     * @return the JSON date format
     */
    private fun createJsonDateFormatWritingOffsetColon(): SimpleDateFormat {
        return object : SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK) {
            @Override
            override fun format(
                date: Date,
                toAppendTo: StringBuffer,
                pos: FieldPosition
            ): StringBuffer {
                val b = super.format(date, toAppendTo, pos)
                // Puts a colon two characters from the end, turning a "+0100" offset into
                // "+01:00". This assumes the pattern always ends with the four-digit offset.
                return b.insert(b.length - 2, ':')
            }
        }
    }

    /**
     * Returns a JSON date format that accepts a colon in the zone offset when parsing.
     *
     * @return a simple date format
     */
    private fun createJsonDateFormatReadingOffsetColon(): SimpleDateFormat {
        return object : SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.UK) {
            @Override
            override fun parse(
                source: String,
                pos: ParsePosition
            ): Date {
                // Removes only a colon that has exactly two digits after it at the end of the
                // string, so "+01:00" becomes "+0100", which the "Z" pattern accepts. The colons
                // between hour, minute and second are left alone.
                val pattern = ":(?=[0-9]{2}$)" // Identify the non-compatible colon in the JSON date format
                return super.parse(source.replaceFirst(pattern.toRegex(), ""), pos)
            }
        }
    }

    /**
     * Formats the date with the supplied pattern in the UK locale.
     *
     * @param format The type of format you want to format the time to.
     * @param date The date
     * @return The formatted date.
     */
    fun formatDate(format: String, date: Date?): String {
        return createDateFormat(format).format(date)
    }

    /**
     * Formats the date, prefixed by "(Tomorrow)" or by the day name unless the date is today.
     *
     * @param format The type of format you want to format the time to.
     * @param date The date
     * @return The formatted date.
     */
    fun formatDateRelative(format: String, date: Date): String {
        val formatted = createDateFormat(format).format(date)

        // Today shows no prefix, tomorrow shows "(Tomorrow)", and any other day, past or future,
        // is prefixed with its day name.
        return if (isSameDay(date))
            formatted
        else if (isYesterday(date)) {
            String.format("(%s) %s", "Tomorrow", formatted)
        } else {
            String.format("(%s) %s", getDayName(date), formatted)
        }
    }

    fun formatDateUtc(format: String, date: Date?): String {
        val formatter = createDateFormat(format)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    private fun getDayOrdinalSuffix(dayOfMonth: Int): String {
        // This throws IllegalArgumentException for a day outside 1 to 31.
        require(!(dayOfMonth < 1 || dayOfMonth > 31)) { "illegal day of month: $dayOfMonth" }
        // 11 to 13 take "th" even though they end in 1 to 3. Without this check, 11 would become
        // "11st".
        if (dayOfMonth in 11..13) {
            return "th"
        }
        return when (dayOfMonth % 10) {
            1 -> {
                "st"
            }
            2 -> {
                "nd"
            }
            3 -> {
                "rd"
            }
            else -> {
                "th"
            }
        }
    }

    /**
     * Formats a duration in the format "20 <hr> 20 <min>", leaving out the hours when there are none.
     *
     * @param msec the duration in milliseconds
     * @param hr the hours unit label
     * @param min the minutes unit label
     */
    fun formatDurationWithUnits(msec: Long, hr: String?, min: String?): String {
        val hoursAndMinutes = toHoursAndMinutes(msec)

        return if (hoursAndMinutes.first > 0) {
            String.format("%d %s %s %s", hoursAndMinutes.first, hr, hoursAndMinutes.second, min)
        } else {
            String.format("%s %s", hoursAndMinutes.second, min)
        }
    }

    /**
     * Formats a duration as e.g. "2h 5m", or "5m" when there are no hours.
     */
    fun formatDurationShort(msec: Long): String {
        val hoursAndMinutes = toHoursAndMinutes(msec)

        return if (hoursAndMinutes.first > 0) {
            String.format("%dh %sm", hoursAndMinutes.first, hoursAndMinutes.second)
        } else {
            String.format("%sm", hoursAndMinutes.second)
        }
    }

    /**
     * Resets the time of day of the calendar to midnight and returns the resulting date.
     */
    fun getStartOfDay(calendar: Calendar): Date {
        // This changes the passed calendar in place, and the calendar's own time zone decides
        // which midnight is used.
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        return calendar.time
    }

    fun toHexTimestamp(date: Date): String {
        // The value is whole seconds since TICKETSUPPLY_EPOCH, in lowercase hex, with the
        // sub-second part truncated. For example, one hour after the epoch gives 3600 s, which is
        // "e10". A date before the epoch gives a negative offset, which toHexString prints as its
        // two's-complement form.
        val offset = date.time - TICKETSUPPLY_EPOCH
        return java.lang.Long.toHexString(TimeUnit.MILLISECONDS.toSeconds(offset))
    }

    /**
     * Returns true if daylight savings is active now.
     */
    fun isDaylightSavingsNow(): Boolean {
        // This refers to UK daylight saving, independent of the device zone.
        return ZoneId.of("Europe/London").rules.isDaylightSavings(
            Instant.now()
        )
    }

    fun formatZoned(pattern: String, date: ZonedDateTime?): String? {
        return date?.format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * Returns a date format in UK.
     *
     * @param dateFormat the date format
     * @return the UK's date format
     */
    fun createDateFormat(dateFormat: String): SimpleDateFormat {
        // A new instance is made on every call, so the returned format is not shared between
        // threads.
        return SimpleDateFormat(dateFormat, Locale.UK)
    }

    /**
     * Returns the day's name for the supplied date in the form 'Monday' etc.
     *
     * @param date the date which requires to know the corresponding day's name
     * @return the name of the day
     */
    private fun getDayName(date: Date): String {
        return DateFormat.format("EEEE", date).toString()
    }

    /**
     * Convenience wrapper for converting ms to hours and minutes. [Pair.first]
     * is the hour count, [Pair.second] is the minute count string ("1" when both
     * the hours and the minutes round to zero).
     *
     * @param duration duration in ms
     */
    private fun toHoursAndMinutes(duration: Long): Pair<Long, String> {
        // Format milliseconds to approx. nearest minute.
        var millis = duration
        // This uses the same half-minute rounding and the same "1" minimum as
        // formatDurationHoursMinutes. For example, 3,629,000 ms gives 1 hour and "0".
        millis += TimeUnit.SECONDS.toMillis(30)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val minuteString =
            if (minutes == 0L && hours == 0L) "1"
            else minutes.toString()

        return Pair(hours, minuteString)
    }
}
