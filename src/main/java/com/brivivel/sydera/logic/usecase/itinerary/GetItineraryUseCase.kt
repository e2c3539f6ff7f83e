/*
 * Fetches itineraries for a query, enriches each one through the live-timetable fetcher in
 * parallel, then sorts them by trip start and wraps them in a cacheable list. Itineraries made of
 * a single walking leg are then dropped, and lowest prices are added when pricing succeeds. The
 * list then gets a fresh cache id and is stored in the service manager. The data path runs in
 * order: fromCallable, flatMapObservable, flatMapSingle, toList, sort, wrap, filter and price,
 * then cache id.
 */
package com.brivivel.sydera.logic.usecase.itinerary

import io.reactivex.schedulers.Schedulers

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.ItineraryResult
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.cache.CacheId
import com.brivivel.sydera.utils.cache.CacheableList

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource

@ApplicationScope
class GetItineraryUseCase(
    private val ticketsServiceRepository: TicketServiceRepository,
    private val tisServiceManager: TisServiceManager,
    private val liveTimetableFetcher: LiveTimetableFetcher
) : UseCaseSingle<CacheableList<Itinerary>, GetItineraryUseCase.GetItineraryUseCaseParams>() {

    private fun addLowestPrices(
        list: CacheableList<Itinerary>,
        filters: PassengerClassFilters
    ): CacheableList<Itinerary> {
        return ticketsServiceRepository.addLowestPricesInfo(list, filters)!!
    }

    /**
     * Each timetable request subscribes on the io scheduler, so flatMapSingle emits results in
     * completion order; the later sort restores tripStart order. One failed timetable fails the
     * whole Single.
     */
    private fun fetchLiveTimetables(single: Single<ItineraryResult>): Single<CacheableList<Itinerary>> {
        return single.flatMapObservable { extractItineraries(it) }
            .flatMapSingle { fetchLiveTimetable(it) }
            .toList()
            .map { sortByTripStart(it) }
            .map { toCacheableList(it) }
    }

    /**
     * The cache id is assigned last, so the cached list is exactly the filtered, priced list that
     * subscribers receive.
     */
    override fun buildSingle(param: GetItineraryUseCaseParams): Single<CacheableList<Itinerary>> {
        return Single.fromCallable { fetchItineraries(param) }
            .let { fetchLiveTimetables(it) }
            .map { filterAndAddLowestPrices(param, it) }
            .map { assignCacheId(it) }
    }

    fun getItinerarySingle(param: GetItineraryUseCaseParams): Single<CacheableList<Itinerary>> {
        return buildSingle(param)
    }

    private fun fetchItineraries(params: GetItineraryUseCaseParams): ItineraryResult {
        // If the manager returns null, the throw happens inside fromCallable, so the Single ends
        // with an error.
        return tisServiceManager.fetchItinerary(params.query)!!
    }

    private fun filterAndAddLowestPrices(
        params: GetItineraryUseCaseParams,
        itinerariesResponse: CacheableList<Itinerary>
    ): CacheableList<Itinerary> {
        // Hide itineraries that consist of a single walking leg
        val filteredItineraries = CacheableList<Itinerary>()
        // An itinerary is kept if it has more than one leg or exactly one non-Walk leg. For
        // example, [Walk] is dropped, while [Walk, Bus] and [Bus] are kept, and one with no legs
        // is dropped.
        for (itinerary in itinerariesResponse) {
            val legs = itinerary.tripDescription
            if (legs.size > 1) {
                filteredItineraries.add(itinerary)
                continue
            }
            if (legs.size == 1 && legs[0].transportMode != ItineraryLeg.TransportMode.Walk) {
                filteredItineraries.add(itinerary)
            }
        }
        // Add lowest prices info; fall back to the unpriced list on failure
        return try {
            addLowestPrices(
                filteredItineraries,
                params.passengerClassFilters
            )
        } catch (e: Exception) {
          filteredItineraries
        }
    }

    private fun fetchLiveTimetable(itinerary: Itinerary): SingleSource<Itinerary> {
        return liveTimetableFetcher.fetchTimetable(itinerary)
            .subscribeOn(Schedulers.io())
    }

    private fun assignCacheId(cacheableList: CacheableList<Itinerary>): CacheableList<Itinerary> {
        // Each call takes a new id, so every subscription stores its list under a distinct id.
        val itinerariesId = CacheId.next()
        cacheableList.cacheId = itinerariesId
        tisServiceManager.cacheItineraries(itinerariesId, cacheableList)
        return cacheableList
    }

    data class GetItineraryUseCaseParams(
        val query: ItineraryQuery,
        val passengerClassFilters: PassengerClassFilters,
    )

    companion object {

        private fun toCacheableList(list: List<Itinerary>): CacheableList<Itinerary> {
            return CacheableList(list)
        }

        private fun sortByTripStart(itineraries: List<Itinerary>): List<Itinerary> {
            return itineraries.sortedBy { itinerary -> itinerary.tripStart }
        }

        /**
         * A null itineraries container gives an empty stream, so the use case emits an empty list.
         */
        private fun extractItineraries(result: ItineraryResult): ObservableSource<Itinerary> {
            return Observable.fromIterable(
                result.itineraries?.itinerary.orEmpty()
            )
        }
    }
}
