/*
 * Holds one stop row of a service timetable, decoded by kotlinx serialization. applyLiveTimes
 * overlays live estimates on it, while getScheduledTime reads the row's own first event.
 */
package com.brivivel.sydera.model.servicetimetable

import com.brivivel.core.utils.DateUtils2
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.livetimes.EstimatedCall
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TimetableBusStop(
	@SerialName("RowOrdinal")
    var rowOrdinal: Int? = null,
	@SerialName("Name")
    var name: String? = null,
	@SerialName("Stop")
    var stop: Stop? = Stop()
) : java.io.Serializable {
	@SerialName("Geocode")
    var geocode: GeoCode? = null
	@SerialName("Events")
    var events: Events? = Events()
    var isCancelled = false
    /**
     * Only Java serialization skips this; kotlinx serialization still reads and writes it.
     */
    @kotlin.jvm.Transient
    var distanceFromUser: Float = 0f
    @SerialName("liveDepartureTime")
    var liveDepartureTimeWrapper: String? = null
    @Transient
	var liveDepartureTime: Date? =
        if (liveDepartureTimeWrapper != null) DateUtils2.parseToDate(liveDepartureTimeWrapper!!) else null

    private fun isMatchingBusStopWithEstimatedCall(estimation: EstimatedCall): Boolean {
		// Never matches if rowOrdinal is null; visitNumber counts from 1, so row 0 matches visit 1.
		return (stop?.stopLabel == estimation.stopPointLabel && rowOrdinal?.let { it + 1 == estimation.visitNumber } == true)
	}

	fun applyLiveTimes(estimatedCalls: List<EstimatedCall>?) {
        // Reset first, so a stop with no matching call in this batch is not left cancelled.
        isCancelled = false
        if (estimatedCalls != null && stop?.stopLabel != null) {
			// Every call is checked, so if several match, the last one wins; with no match the
			// earlier live time stays.
			for (call in estimatedCalls) {
				if (isMatchingBusStopWithEstimatedCall(call)) {
                    // Departure is preferred; arrival is used when departure is absent.
                    liveDepartureTime = call.expectedDepartureTime ?: call.expectedArrivalTime
                    isCancelled = call.cancelled
				}
			}
		}
    }

    fun getScheduledTime(): Date? {
        // Null when events, their list, or its first entry is missing.
        return events?.events?.firstOrNull()?.scheduledEventTime?.date
    }
}
