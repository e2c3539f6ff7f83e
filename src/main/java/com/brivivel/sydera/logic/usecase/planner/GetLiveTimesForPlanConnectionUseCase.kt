package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.logic.TisRepository
import com.brivivel.sydera.model.livetimes.EstimatedTimetable
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesResponse
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

import io.reactivex.Single

/**
 * Looks up live times for the Brivivel legs of the planner store's current connection and writes
 * them into those legs in place.
 */
class GetLiveTimesForPlanConnectionUseCase(
    private val tisRepository: TisRepository,
    private val journeyPlannerStore: JourneyPlannerStore
) {

    fun fetchLiveTimes(): Single<PlanConnection?> {
        val planConnection = journeyPlannerStore.planConnection
            ?: return Single.error(IllegalStateException("No plan connection is stored"))
        val brivivelLegs = brivivelLegs(planConnection) ?: return Single.just(planConnection)
        if (brivivelLegs.isEmpty()) {
            return Single.just(planConnection)
        }
        // One request per Brivivel leg; a failed request becomes an empty response, so one leg's
        // failure leaves that leg unchanged without failing the zip.
        val singles = brivivelLegs.map { leg ->
            tisRepository.fetchEstimatedTimetable(
                    leg.serviceNumber,
                    leg.opCo,
                    leg.direction,
                    scheduledDepartureDate(leg),
                    gtfsPrefixOfFirstStop(leg)
                )
                .onErrorReturnItem(TimetableLiveTimesResponse(null))
                .map { response ->
                    response.estimatedTimetable.let {
                        applyLiveTimes(leg, it)
                    }
                    // The emitted value is ignored; the zip only waits for every leg to finish.
                    true
                }
        }
        // Emit the connection once the live times of every leg have been applied
        return Single.zip(singles) { planConnection }
    }

    private fun applyLiveTimes(leg: Leg, timetable: EstimatedTimetable?) {
        // No timetable means the leg keeps whatever live values it already had.
        if (timetable == null) return
        leg.isAltered = timetable.altered
        leg.intermediatePlaces?.forEach {
            val stop = timetable.estimatedCalls?.firstOrNull { call ->
                call.stopPointLabel == it.stopLabel
            }
            it.estimatedDepartureTime = stop?.expectedDepartureTime
            // A stop missing from the estimated calls takes the cancelled flag of the whole
            // timetable.
            it.isCancelled = if (stop != null) stop.cancelled else timetable.cancelled
        }

        leg.from?.let { from ->
            val stop = timetable.estimatedCalls?.firstOrNull {
                it.stopPointLabel == from.stopLabel
            }
            from.estimatedDepartureTime = stop?.expectedDepartureTime
            from.isCancelled = if (stop != null) stop.cancelled else timetable.cancelled
        }

        leg.to?.let { to ->
            val stop = timetable.estimatedCalls?.firstOrNull {
                it.stopPointLabel == to.stopLabel
            }
            to.estimatedDepartureTime = stop?.expectedDepartureTime
            // Only the destination stop also receives an expected arrival time.
            to.estimateArrivalTime = stop?.expectedArrivalTime
            to.isCancelled = if (stop != null) stop.cancelled else timetable.cancelled
        }
    }

    /**
     * Builds the departure as service-date midnight in London plus the first stop's offset in
     * seconds, e.g. 2024-03-05 with 27000 gives 07:30 local; the zone keeps daylight-saving days
     * right.
     */
    private fun scheduledDepartureDate(leg: Leg): Date {
        val serviceDate = leg.serviceDate
        val departure = leg.trip?.stoptimes?.firstOrNull()?.scheduledDeparture
        if (serviceDate != null && departure != null) {
            return Date.from(
                LocalDate.parse(serviceDate)
                    .atStartOfDay(ZoneId.of("Europe/London"))
                    .plusSeconds(departure.toInt().toLong())
                    .toInstant()
            )
        }
        // Without a service date or first scheduled departure, the current time is used.
        return Date()
    }

    /**
     * Returns null when the connection has no edges, which the caller treats like having no
     * Brivivel legs.
     */
    private fun brivivelLegs(connection: PlanConnection): List<Leg>? {
        val itineraries = connection.edges?.mapNotNull {
            it.node
        } ?: return null

        return itineraries.flatMap { it.legs ?: emptyList() }.filter { it.isBrivivelLeg }
    }

    /**
     * Returns the text before the first colon of the first stop's gtfsId, or an empty string when
     * there is no first stop.
     */
    private fun gtfsPrefixOfFirstStop(leg: Leg): String {
        val gtfsId: String = leg.trip?.stoptimes?.firstOrNull()?.stop?.gtfsId ?: return ""
        return gtfsId.split(":").firstOrNull() ?: ""
    }
}
