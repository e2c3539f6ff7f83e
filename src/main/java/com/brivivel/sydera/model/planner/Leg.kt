/*
 * Leg holds one serializable planner leg, with service, situation and alteration state declared in
 * the class body alongside the constructor fields. Derived properties read the trip and route:
 * direction comes from the trip's directionId, the two farestages come from matching end-stop
 * gtfsIds against trip stoptimes, and identifiers come from the route description. Departure time
 * combines serviceDate with the first stoptime's scheduled seconds.
 */
package com.brivivel.sydera.model.planner

import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Situation
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Leg(
    var serviceDate: String? = null,
    var steps: List<Steps>? = null,
    var interlineWithPreviousLeg: Boolean? = null,
    var agency: Agency? = null,
    var route: Route? = null,
    var intermediatePlaces: List<Place>? = null,
    var from: From? = null,
    @SerialName("to") var to: To? = null,
    var legGeometry: LegGeometry? = null,
    var duration: Double? = null,
    var distance: Double? = null,
    var mode: Mode? = null,
    var headsign: String? = null,
    var trip: Trip? = null,
    var start: Start? = null,
    var end: End? = null
) : java.io.Serializable {
    var brivivelService: Service? = null
    var situations: List<Situation>? = null
    var isAltered: Boolean = false

    val direction: Service.Direction? get() {
        return trip?.directionId?.let {
            // Only "1" maps to Inbound; any other value maps to Outbound, and a null directionId
            // yields null.
            if (it == "1") Service.Direction.Inbound
            else Service.Direction.Outbound
        }
    }

    val destinationFarestage: String? get() {
        val gtfsId = to?.stop?.gtfsId
        if (gtfsId != null) {
            // The first stoptime whose stop matches supplies its headsign, so no match gives null.
            return trip?.stoptimes?.find { it.stop?.gtfsId == gtfsId }?.headsign
        }
        return null
    }

    val originFarestage: String? get() {
        val gtfsId = from?.stop?.gtfsId
        if (gtfsId != null) {
            return trip?.stoptimes?.find { it.stop?.gtfsId == gtfsId }?.headsign
        }
        return null
    }

    /**
     * Uses the trip's first stoptime, not necessarily the one for this leg's from stop.
     */
    fun getOriginDepartureTime(): Date {
        val dateStr = serviceDate
        val seconds = trip?.stoptimes?.firstOrNull()?.scheduledDeparture

        var time : Date? = null
        if (seconds != null && dateStr != null) {
            val date = LocalDate.parse(dateStr)
            // Seconds count from London midnight of the service date, so 3600 gives 01:00 that
            // day.
            time = Date.from(date.atStartOfDay(ZoneId.of("Europe/London")).plusSeconds(seconds.toLong()).toInstant())
        }

        // Falls back to the current time when the date or seconds are missing.
        return time ?: Date()
    }

    val serviceId: String? get() {
        // Takes the first space-separated token of the route description; the result is also null
        // whenever direction is null.
        val line = route?.desc?.split(' ')?.firstOrNull()
        return line?.let { line ->
            direction?.let { direction ->
                when (direction) {
                    Service.Direction.Inbound -> line + ""
                    else -> line + ""
                }
            }
        }
    }

    val serviceNumber get() = route?.shortName

    /**
     * Matches the agency name case-insensitively.
     */
    val isBrivivelLeg get() = agency?.name?.contains("Brivivel", true) == true

    val disruptions get() = this.situations?.filter { it.category == Situation.SituationCategory.ServiceDisruption }
    val opCo get() = route?.desc?.split(' ')?.last()

    // Cancelled only when every intermediate place and both ends are cancelled and the leg was not altered
    fun isCancelled() : Boolean{
        // A null list means not cancelled, while an empty list passes the check below and leaves
        // the decision to the two ends.
        val places = this.intermediatePlaces ?: return false
        if(!places.all { it.isCancelled }){
            return false
        }
        return from?.isCancelled == true && to?.isCancelled == true && !isAltered
    }
}
