/*
 * Turns one itinerary into a Single itinerary; GetItineraryUseCase calls it per itinerary.
 */
package com.brivivel.sydera.logic.usecase.itinerary

import com.brivivel.sydera.model.itinerary.Itinerary

import io.reactivex.Single

interface LiveTimetableFetcher {
    fun fetchTimetable(itinerary: Itinerary): Single<Itinerary>
}
