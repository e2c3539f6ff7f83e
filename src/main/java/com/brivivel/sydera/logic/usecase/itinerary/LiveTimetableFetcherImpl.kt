/*
 * Fills an itinerary's vehicle legs with live departure estimates and cancellation flags. For each
 * vehicle leg, the code fetches a scheduled timetable through the TIS service and picks the column
 * for the leg's service. It then builds a live-times query from that column and runs it on the
 * live-times service. Matching estimated calls are copied onto the leg's stop places. Legs and
 * itinerary are changed in place, and any error makes the result fall back to the itinerary object
 * that was passed in.
 */
package com.brivivel.sydera.logic.usecase.itinerary

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.logic.TisRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.livetimes.EstimatedCall
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesQuery
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesResponse
import com.brivivel.sydera.model.servicetimetable.TimetableQuery
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import com.brivivel.sydera.service.LiveTimesService

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

class LiveTimetableFetcherImpl constructor(private val tisService: TisServiceManager, private val liveTimesService: LiveTimesService) : LiveTimetableFetcher {

    override fun fetchTimetable(itinerary: Itinerary): Single<Itinerary> {
        val legs = Observable
                .fromIterable(itinerary.legs)
                .concatMapSingle { leg ->
                    if (leg.transportMode?.isVehicle == true) {
                        this.applyLiveTimesToLeg(leg)
                    } else {
                        // Walking, waiting and other non-vehicle legs pass through without any
                        // request.
                        Single.just(leg)
                    }
                }
                .toList()
        // On failure the legs list is not replaced, but legs handled before the error may already
        // carry updated stop places and isAltered.
        return this.attachLegs(legs, itinerary).onErrorReturn { itinerary }
    }

    private fun getAvlLiveTimetables(query: TimetableLiveTimesQuery): Single<LiveTimetable> {
        // fromCallable delays the blocking execute() until subscription and turns any exception it
        // throws into an error of the Single.
        return Single.fromCallable { this.fetchLiveTimetableResponse(query) }
                .map { this.toLiveTimetable(it) }
    }

    private fun fetchLiveTimetableResponse(query: TimetableLiveTimesQuery): Response<TimetableLiveTimesResponse> {
        return liveTimesService.getTimetableLiveTimes(query).execute()
    }

    private fun toLiveTimetable(response: Response<TimetableLiveTimesResponse>): LiveTimetable {
        // A missing body gives an empty call list with both flags false, so no stop gets a time.
        val esi = response.body()?.estimatedTimetable
        return LiveTimetable(esi?.estimatedCalls ?: emptyList(), esi?.cancelled ?: false, esi?.altered ?: false)
    }

    private fun fetchTimetableForLeg(leg: ItineraryLeg): Single<TimetableResult> {
        return Single.fromCallable { this.queryTimetableForLeg(leg) }
    }

    private fun queryTimetableForLeg(leg: ItineraryLeg): TimetableResult? {
        // The second entry of the trip's places is used as the boarding stop; its time and stop
        // label fill the query's departure.
        val embarkLeg = leg.trip?.tripStopsWrapper?.place?.get(1)
        val query = TimetableQuery(leg.trip?.service?.serviceId, "third-party-44")
        query.departure.targetDepartureTime.value = DateUtils().getJsonDateFormat(DATE_FORMAT_PATTERN_WITH_MS).format(embarkLeg?.time)
        query.departure.departureStopLabel = embarkLeg?.stop?.stopLabel
        return tisService.fetchTimetableResult(query)
    }

    // Starts the timetable at the first column of the given service, or at the first column if none matches.
    private fun selectTimetableColumn(timetable: TimetableResult, serviceRef: String): TimetableResult {
        // indexOfFirst returns -1 when nothing matches; a match at index 3 starts at column 3,
        // while a match at 0 and no match both start at 0.
        val columnIndex = timetable.timetableColumnsWrapper.timetableColumns.indexOfFirst { it.serviceRef?.contains(serviceRef) == true }
        timetable.setTimetableFromColumn(if (columnIndex > 0) columnIndex else 0)
        return timetable
    }

    private fun attachLegs(legs: Single<List<ItineraryLeg>>, itinerary: Itinerary): Single<Itinerary> {
        // The same itinerary object is returned with its legs replaced, not a copy.
        return legs.map { l ->
            itinerary.legs = l
            itinerary
        }
    }

    private fun matchEstimatedCalls(points: List<ItineraryLeg.ItineraryLegEmbarkationPoint>,
                                    embCalls: List<EstimatedCall>, isCancelled: Boolean): List<ItineraryLeg.ItineraryLegEmbarkationPoint> {
        val out = ArrayList<ItineraryLeg.ItineraryLegEmbarkationPoint>(points.size)

        for (point in points) {
            var match: EstimatedCall? = null
            val stop = point.stop
            // The first call whose stopPointLabel equals the stop label wins; later duplicates are
            // ignored.
            for (embCall in embCalls) {
                if (stop?.stopLabel == embCall.stopPointLabel) {
                    match = embCall
                    break
                }
            }
            point.estimatedDepartureTime = match?.expectedDepartureTime
            // With no match, the estimated time becomes null and cancellation takes the
            // timetable-wide flag; a match with a null cancelled value also takes that flag.
            point.isCancelled = match?.cancelled ?: isCancelled
            out.add(point)
        }

        return out
    }

    private fun applyLiveTimesToLeg(leg: ItineraryLeg): Single<ItineraryLeg> {
        return this.fetchTimetableForLeg(leg)
                .map { columns ->
                    val serviceId = leg.trip?.service?.serviceId ?: return@map null
                    this.selectTimetableColumn(columns, serviceId)
                }
                .map { TisRepository.buildLiveTimesQuery(it!!) }
                .flatMap { this.getAvlLiveTimetables(it) }
                .map { timetable ->
                    leg.trip?.tripStopsWrapper?.place = leg.trip?.tripStopsWrapper?.place?.let { this.matchEstimatedCalls(it, timetable.estimatedCalls, timetable.defaultIsCancelled) }
                    leg.isAltered = timetable.isAltered
                    leg
                }
    }

    /**
     * defaultIsCancelled is the fallback cancellation for stops that have no per-call value.
     */
    data class LiveTimetable(val estimatedCalls: List<EstimatedCall>, val defaultIsCancelled: Boolean, val isAltered: Boolean)

    companion object {
        private val DATE_FORMAT_PATTERN_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
