/*
 * Groups a journey's origin, destination, target time type, time in epoch milliseconds and
 * passenger filters, and turns that time into a Date when asked.
 */
package com.brivivel.sydera.model.journey

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.planner.TargetTimeType
import java.util.Date

/**
 * With time 0, getDate reads the clock on every call, so repeated calls can differ, while time
 * 1000 always gives Date(1000).
 */
data class JourneyInfo(
        val origin: SCLocation,
        val destination: SCLocation,
        val targetTimeType: TargetTimeType,
        val time: Long,
        val passengers: PassengerClassFilters
) {

    // A time of 0 stands for the current moment
    fun getDate() : Date = Date(if (time == 0L) System.currentTimeMillis() else time)
}
