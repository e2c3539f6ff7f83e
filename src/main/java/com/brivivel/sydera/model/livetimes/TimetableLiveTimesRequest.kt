/*
 * Builds an estimated-timetable request for one service and direction from a timetable result. The
 * request's origin is the first timetable row's stop and scheduled time. A missing source value
 * leaves the matching field null, except the operator, which keeps its default.
 */
package com.brivivel.sydera.model.livetimes

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.servicetimetable.TimetableBusStop
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import java.util.Locale

data class TimetableLiveTimesRequest(@JsonProperty("EstimatedTimetableRequest") var estimatedTimetableRequest: EstimatedTimetableRequest = EstimatedTimetableRequest()) {
    companion object {
        @JvmStatic
        fun createForTimetableResult(timetableResult: TimetableResult): TimetableLiveTimesRequest {
            val request = TimetableLiveTimesRequest()
            request.estimatedTimetableRequest.service = timetableResult.service?.serviceNumber
            // A fixed locale keeps the upper-casing independent of the default locale.
            request.estimatedTimetableRequest.direction = timetableResult.service?.direction?.name?.toUpperCase(Locale.UK)
            // Only the first row is read, and it must be a bus stop, because a row of any other
            // type fails this cast.
            val firstStop = timetableResult.timetableRowsWrapper.timetableRows[0] as TimetableBusStop?
            if (firstStop != null) {
                request.estimatedTimetableRequest.originStopPointLabel = firstStop.stop?.stopLabel
                val date = firstStop.scheduledTime
                var formattedDate: String? = null
                if (date != null) {
                    // The quoted 'Z' is written as a literal letter and is not derived from any
                    // time zone.
                    formattedDate = DateUtils.p("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date)
                }
                // A missing scheduled time still sets the origin label but leaves the departure
                // time null.
                request.estimatedTimetableRequest.originDepartureTime = formattedDate
            }
            val code = timetableResult.service?.operatorCode
            if (code != null) {
                request.estimatedTimetableRequest.operatorRef = code
            }
            return request
        }

    }
}
