package com.brivivel.sydera.logic.usecase.itinerary

import com.brivivel.sydera.model.itinerary.Itinerary

import ok.v_2

/**
 * Returns the itinerary with live timetable data applied, as a single-value stream.
 */
interface LiveTimetableFetcher {
    fun fetchTimetable(itinerary: Itinerary): v_2<Itinerary>
}
