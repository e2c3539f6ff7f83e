package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import java.util.Calendar
import java.util.Date

@ApplicationScope
class GetSelectedWeekDateUseCase {

    /**
     * Get week start date as a "java.util.Date" prepared with the logic.
     * Returns a Date with the chosen time in the current locale time with a real correspondent start-date of week
     *
     * weeksBack = 0 (current week)
     * 1 (last week)
     * 2 (two weeks ago) etc.
     */
    fun getWeekStartDate(weeksBack: Int): Date {
        return getWeekStartCalendar(weeksBack).time
    }

    /**
     * Get week end date as a "java.util.Date" prepared with the logic @see #getWeekStartDate(int)
     */
    fun getWeekEndDate(weeksBack: Int): Date {
        // The end date is the Sunday six days after the start, and it keeps the current time of
        // day.
        return getWeekStartCalendar(weeksBack).apply {
            add(Calendar.DATE, 6)
        }.time
    }

    /**
     * Weeks start on Monday. For example, if today is Wednesday and weeksBack is 1, this gives
     * last week's Monday, 7 days before this Monday.
     */
    private fun getWeekStartCalendar(weeksBack: Int): Calendar {
        return Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            // CALENDAR_FIELD_WEEK is negative, so a positive weeksBack moves back in time and a
            // negative one moves forward.
            add(Calendar.DATE, weeksBack * CALENDAR_FIELD_WEEK)
        }
    }

    companion object {
        private const val CALENDAR_FIELD_WEEK = -7
    }
}
