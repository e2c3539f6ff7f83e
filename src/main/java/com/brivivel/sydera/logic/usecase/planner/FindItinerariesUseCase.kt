/*
 * Runs an itinerary search through GetItineraryUseCase and, once it succeeds, records the origin
 * and destination pair in journey history before packaging the results with the request's search
 * settings. Output repeats every Params field except getItineraryUseCaseParams, from which it
 * takes only passengerClassFilters. The history write sits in doOnSuccess, so a failed search
 * stores nothing, and the write runs on whatever thread delivers the search result.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase
import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.persistence.JourneyHistoryDao
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.utils.toEntity
import com.brivivel.sydera.views.planner.TargetTimeType
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

@ApplicationScope
class FindItinerariesUseCase constructor(
    private val getItineraryUseCase: GetItineraryUseCase,
    private val journeyHistoryDao: JourneyHistoryDao
) : UseCaseSingle<FindItinerariesUseCase.Output, FindItinerariesUseCase.Params>() {

    /**
     * Nothing is searched or saved until subscription, and an exception thrown by the DAO inside
     * doOnSuccess turns the whole result into an error instead of emitting Output.
     */
    public override fun buildSingle(params: Params): Single<Output> {
        return getItineraryUseCase.getItinerarySingle(params.getItineraryUseCaseParams)
            .doOnSuccess { itineraries ->
                saveHistory(params.origin, params.destination)
            }
            .map { itineraries ->
                Output(
                    itineraries = itineraries,
                    origin = params.origin,
                    destination = params.destination,
                    passengerClassFilters = params.getItineraryUseCaseParams.passengerClassFilters,
                    passengers = params.passengers,
                    leavingArrivingDate = params.leavingArrivingDate,
                    targetTimeType = params.targetTimeType,
                )
            }
    }

    /**
     * Calls buildSingle directly, bypassing whatever execute in the base class adds around
     * it.
     */
    fun findItineraries(params: Params): Single<Output> {
        return buildSingle(params)
    }

    private fun saveHistory(
        origin: SCLocation,
        destination: SCLocation
    ) {
        // lastSearchDate is the device clock at the moment the search succeeded, not the
        // leavingArrivingDate the user searched for.
        val journeyHistory = JourneyHistory(
            locationFrom = origin.toEntity(),
            locationTo = destination.toEntity(),
            lastSearchDate = Calendar.getInstance().time
        )

        // Every successful search reaches this insert, including repeats of the same origin and
        // destination pair.
        journeyHistoryDao.insertJourneyHistory(journeyHistory)
    }

    /**
     * Carries the found itineraries together with the inputs that produced them, so the result can
     * be shown without keeping Params around.
     */
    data class Output(
        val itineraries: CacheableList<Itinerary>,
        val origin: SCLocation,
        val destination: SCLocation,
        val passengerClassFilters: PassengerClassFilters,
        val passengers: Int,
        val leavingArrivingDate: Date,
        val targetTimeType: TargetTimeType
    )

    data class Params(
        val getItineraryUseCaseParams: GetItineraryUseCase.GetItineraryUseCaseParams,
        val origin: SCLocation,
        val destination: SCLocation,
        val passengers: Int,
        val leavingArrivingDate: Date,
        val targetTimeType: TargetTimeType
    )

}
