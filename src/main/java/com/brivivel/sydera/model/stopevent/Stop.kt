/*
 * Models a transit stop that holds its scheduled events, overlays live monitoring data onto them
 * and orders them for display. applyLiveTimes clears every live time, walks the events in
 * scheduled order and gives each monitored call to the first event that matches it. The sorting
 * getters rank events by live departure when one is set, otherwise by scheduled departure. The
 * events list is shared mutable state, so the sorted views reflect live data only after
 * applyLiveTimes has run.
 */
package com.brivivel.sydera.model.stopevent

import com.brivivel.core.Constants
import com.brivivel.core.cache.Cacheable
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.livetimes.MonitoredCall
import com.brivivel.sydera.model.livetimes.StopMonitor
import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.Date
import kotlin.math.abs
import io.reactivex.Observable

/**
 * Cached through Cacheable with a size estimate of one plus the number of events. distanceFromUser
 * is computed once, at construction, from walkLeg and does not follow later changes to walkLeg.
 */
@kotlinx.serialization.Serializable
data class Stop(
    @SerialName("StopLabel")
    var stopLabel: String? = null,
    @SerialName("SMSCode")
    var smsCode: String? = null,
    @SerialName("CompassPoint")
    var compassPoint: String? = null,
    @SerialName("Name")
    var name: String? = null,
    @SerialName("Geocode")
    var geoCode: GeoCode? = null,
    @SerialName("WalkLeg")
    var walkLeg: WalkLeg? = null) : Serializable, Cacheable {

    //PROPERTIES
    //--------------------

    @Transient
    var events: ArrayList<Event>? = ArrayList()

    // 1.05 m/s ~ 67 m/min ~ 4 km/h
    @Transient
    var distanceFromUser = walkLeg?.legPath?.totalDistance ?: 0


    //OVERRIDE
    //--------------------------
    override fun estimatedSizeClass() = 1 + (events?.size ?: 0)

    //SETTERS
    //-------------------------
    /**
     * Sets the live departure time from the [StopMonitor] object
     * @param liveTimes the [StopMonitor] object
     *
     */
    fun applyLiveTimes(liveTimes : StopMonitor) {
        // Clearing first drops live times from an earlier feed and makes every event eligible
        // again, because events that already have a live time are skipped when matching.
        events?.forEach {
            it?.liveDepartureTime = null
        }
        // Sorting happens after the clear, so the order is by scheduled departure. The list holds
        // the same Event objects, so the writes made while matching land on events.
        val events: List<Event> = getEventsSortedByArrivals()
        // When monitoredCalls is null, nothing is applied and every live time stays cleared.
        liveTimes.monitoredCalls?.monitoredCall?.forEach {
            applyLiveTimeToEvent(events, it)
        }
    }

    /**
     * Walks events in the given order, comparing departure times when both the call and the event
     * have one and arrival times otherwise. For example, a call with no aimed departure is
     * compared by arrival even if the event has a departure time.
     */
    private fun applyLiveTimeToEvent(events: List<Event>?, call: MonitoredCall) {
        if (events == null) return
        events.forEach { event ->
            event?.let {
                if (it.liveDepartureTime == null) {
                    val (departureDate, preferredDate) = if (call.aimedDepartureTime != null && event.departureTime != null) {
                        call.aimedDepartureTime to event.departureTime
                    }
                    else {
                        call.aimedArrivalTime to event.arrivalTime
                    }

                    if (departureDate != null && preferredDate != null) {
                        // A call matches only if its aimed time is within
                        // Constants.SECONDS_120_MILLIS of the scheduled time, whichever sign the
                        // difference has.
                        if (abs((preferredDate.time - departureDate.time).toDouble()) <= Constants.SECONDS_120_MILLIS) {
                            // After the time check, a match also needs the same service number,
                            // the same direction name ignoring case, and the same stop label.
                            if (event.getServiceNumber() == call.lineRef) {
                                if (event.trip!!.service!!.direction!!.name.equals(call.direction, ignoreCase = true)) {
                                    if (event.stopLabel == call.stopPointLabel) {
                                        // events are sorted by departure, so the first match wins
                                        event.liveDepartureTime = call.expectedDepartureTime ?: call.expectedArrivalTime
                                        event.cancelled = call.cancelled
                                        // Returning here means a call updates at most one event.
                                        // Because assigned events are skipped, each event also
                                        // takes at most one call.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //GETTERS
    //--------------------------

    fun getEventsSortedByArrivals(): List<Event> {
        // With null events this returns a fresh empty list.
        if(events == null)
            return ArrayList()

        val comparator = { lhs: Event, rhs: Event ->
            //sort by live times if they are available. 
            val lhsDate = if (lhs.liveDepartureTime != null) lhs.liveDepartureTime else lhs.departureTime
            val rhsDate = if (rhs.liveDepartureTime != null) rhs.liveDepartureTime else rhs.departureTime
            DateUtils().compareDates(lhsDate, rhsDate)
        }

        // fromIterable is synchronous, so blockingGet returns at once. The result is a new list
        // and events keeps its stored order.
        return Observable.fromIterable(events).toSortedList { a, b ->
            comparator(a, b)
        }.blockingGet()
    }

    fun getEventsSortedByBusesAndArrivals(): List<List<Event>> {
        return getEventsSortedByBusesAndArrivals(System.currentTimeMillis())
    }

    private fun getEventsSortedByBusesAndArrivals(timestampMs: Long): List<List<Event>> {

        if(events == null)
            return ArrayList()

        // The key joins serviceId and destinationBoard, so "12" and "City" give "12City". Each
        // route and destination pair forms its own group.
        val groupedEvents = Observable.fromIterable(events)
                .groupBy { "${it?.trip!!.service!!.serviceId}${it.trip!!.destinationBoard}" }

        // Each group is sorted so its soonest event comes first.
        val fastestBuses = groupedEvents.flatMap { list ->
            list.toSortedList { event1, event2 ->
                //sort by live times if they are available.
                val lhsDate = if (event1.liveDepartureTime != null) event1.liveDepartureTime else event1.departureTime
                val rhsDate = if (event2.liveDepartureTime != null) event2.liveDepartureTime else event2.departureTime
                DateUtils().compareDates(lhsDate, rhsDate)
            }.toObservable()
        }

        //we now have the buses in order of soonest arrivals
        //rebuild the array with a closure that sorts it to get the buses in order form
        //order events by arrivals
        return fastestBuses.toSortedList { lhs, rhs ->
            val lhsTime = lhs[0].liveDepartureTime ?: lhs[0].departureTime
            val rhsTime = rhs[0].liveDepartureTime ?: rhs[0].departureTime
            DateUtils().compareDates(lhsTime, rhsTime)
        }.blockingGet()

    }

    /**
     * Returns the scheduled departureTime, not the live one, of the first event in the soonest
     * group for this service. It returns null when no group matches.
     */
    fun getDepartureTimeForService(serviceId: String): Date? {
        getEventsSortedByBusesAndArrivals().forEach {
            val event = it?.firstOrNull()
            val trip = event?.trip
            val service = trip?.service
            val id = service?.serviceId

            if (event != null) {
                if (serviceId == id) {
                    return event.departureTime
                }
            }
        }
        return null
    }

    fun getDistanceFromUserInMinutes(): Int {
        // Uses 67 m per minute. For example, 500 m gives 7.46, which rounds to 7. A distance of 0
        // or 30 m rounds to 0, which is raised to 1.
        val dist = Math.round(distanceFromUser * 1.0 / 67).toInt()
        return if (dist > 0) dist else 1
    }

    fun getFirstEvent(serviceId: String?): Event? {
        if (serviceId == null) return null
        // Searches in stored order, not sorted order, and skips cancelled events.
        return events?.firstOrNull {
            !it.cancelled && it.trip?.service?.serviceId == serviceId
        }
    }

    fun getTowardsName(): String? {
        // Read from the first stored event. It is null when events is null or empty.
        return events?.firstOrNull()?.towardsName
    }
}
