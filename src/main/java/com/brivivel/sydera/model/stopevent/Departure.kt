/*
 * Serializable departure record that pairs an optional target time with earliest and latest leeway
 * strings, whose defaults are built from one minutes format.
 */
package com.brivivel.sydera.model.stopevent

import com.brivivel.sydera.model.servicetimetable.TargetDepartureTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class Departure(
    @SerialName("TargetDepartureTime")
    var targetDepartureTime: TargetDepartureTime?,
    @SerialName("EarliestDepartureLeeway")
    var earliestDepartureLeeway: String = String.format(Locale.UK, DEPARTURE_LEEWAY_FORMAT, 15),
    @SerialName("LatestDepartureLeeway")
    var latestDepartureLeeway: String = String.format(Locale.UK, DEPARTURE_LEEWAY_FORMAT, 480)
) {
    companion object {
        /**
         * Formatting 15 gives PT15M and 480 gives PT480M, and Locale.UK keeps the digits
         * independent of the default locale.
         */
        const val DEPARTURE_LEEWAY_FORMAT = "PT%dM"
    }
}
