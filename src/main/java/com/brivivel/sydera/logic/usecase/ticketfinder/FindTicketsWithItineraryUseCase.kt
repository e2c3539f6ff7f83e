/*
 * Fetches itineraries for a query, then looks up tickets for the first one and emits both as a
 * pair. The itinerary fetch runs when the Single is subscribed, and the ticket lookup is chained
 * after it.
 */
package com.brivivel.sydera.logic.usecase.ticketfinder

import io.reactivex.schedulers.Schedulers

import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.tickets.DurationCategoryGroup
import com.brivivel.sydera.model.tickets.PassengerClassFilters

import io.reactivex.Single

class FindTicketsWithItineraryUseCase(
        private val tisServiceManager: TisServiceManager,
        private val findTicketsForTheJourneyUseCase: FindTicketsForTheJourneyUseCase,
) {
    fun findTicketsWithItinerary(
            query: ItineraryQuery,
            passengerClassFilters: PassengerClassFilters,
            durationCategory: Set<DurationCategoryCode>,
    ): Single<Pair<List<Itinerary>, List<DurationCategoryGroup>?>> {
        return Single
            .fromCallable { tisServiceManager.fetchItinerary(query) }
            .map { it.itineraries?.itinerary.orEmpty() }
            .flatMap { itineraries ->
                findTicketsForTheJourneyUseCase
                    .findTickets(itineraries.firstOrNull(), passengerClassFilters, durationCategory)
                    .subscribeOn(Schedulers.io())
                    .map { ticketGroupsByCategory -> Pair(itineraries, ticketGroupsByCategory) }
            }
    }
}
