/*
 * Groups recent journeys into list sections by counting whole days between each journey's last
 * planned date and a given current date. Each journey goes under the first configured header whose
 * day offset is at least that count, or else under a fallback header built from the default text.
 * Sections are ordered by offset with the fallback last, and journeys within a section run newest
 * first.
 */
package com.brivivel.sydera.views.planner.recentjourneys.adapter

import androidx.annotation.StringRes
import com.brivivel.sydera.views.common.headeredadapter.ListWithHeaderItem
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class JourneyHistoryDateAggregator(
    private val timeRangedHeader: List<TimeRangedHeader>,
    private val defaultHeaderTextId: Int,
) {
    data class TimeRangedHeader(
        val daysOffset: Int,
        @StringRes val headerTextId: Int,
    )

    /**
     * Int.MAX_VALUE sorts this header after every configured one.
     */
    private val fallbackHeader: TimeRangedHeader = TimeRangedHeader(Int.MAX_VALUE, defaultHeaderTextId)

    private fun Date.dayOfYear(): Int {
        return Calendar.getInstance().also {
            it.time = this
        }.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Adds the default zone's offset to the UTC millis before dividing by a day's millis, so each
     * day starts at local midnight.
     */
    private fun Date.epochDay(): Long {
        val zoneOffset = TimeZone.getDefault().getOffset(time)
        return (time + zoneOffset) / (24L * 60 * 60 * 1000)
    }

    private fun findHeaderFor(journey: RecentJourney, currentDate: Date): TimeRangedHeader {
        val journeyDay = journey.lastPlannedDate.epochDay()
        val currentDateDay = currentDate.epochDay()
        // Whole calendar days in the default time zone are compared, so a journey from 30 Dec
        // seen on 2 Jan gives an offset of 3.
        val offset = (currentDateDay - journeyDay).toInt()

        // A journey dated after currentDate gives a negative offset and lands under the first
        // header.
        return timeRangedHeader.firstOrNull { it.daysOffset >= offset }
            ?: fallbackHeader
    }

    fun aggregate(
        journeys: List<RecentJourney>,
        currentDate: Date,
    ): List<Pair<ListWithHeaderItem.Header<RecentJourney>, List<ListWithHeaderItem.Item<RecentJourney>>>> {
        return journeys
            .asSequence()
            .sortedBy { it.lastPlannedDate }
            .fold(mutableMapOf<TimeRangedHeader, List<RecentJourney>>()) { acc, journey ->
                val header = findHeaderFor(journey, currentDate)
                val currentJourneys = acc[header].orEmpty()
                val newJourneys = currentJourneys + journey
                acc[header] = newJourneys

                acc
            }
            .toList()
            .sortedBy { it.first.daysOffset }
            .map { (header, journeys) ->
                val headerItem = ListWithHeaderItem.Header<RecentJourney>(header.headerTextId)
                val journeyItems = journeys
                    .sortedByDescending { it.lastPlannedDate }
                    .map { ListWithHeaderItem.Item(it) }

                headerItem to journeyItems
            }
            .toList()
    }
}
