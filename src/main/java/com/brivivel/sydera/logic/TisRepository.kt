/*
 * Builds requests to a timetable service and a live-times service and returns their answers as
 * RxJava Singles. A timetable is fetched either around a departure time or by paging one step
 * earlier or later from a known column. Paged results then pass through withLiveTimes, which
 * builds a live-times query from the timetable's first row and service, then writes the estimated
 * calls and the cancellation flag back into the same TimetableResult object. Live-times and
 * matching-services lookups can also be made directly from plain values. The class holds no
 * mutable state of its own.
 */
package com.brivivel.sydera.logic

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.busservice.IncludedOperators
import com.brivivel.sydera.model.busservice.MatchingServices
import com.brivivel.sydera.model.busservice.ResponseCharacteristics
import com.brivivel.sydera.model.busservice.ServiceQuery
import com.brivivel.sydera.model.itinerary.Operator
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.livetimes.EstimatedTimetableRequest
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesQuery
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesResponse
import com.brivivel.sydera.model.servicetimetable.TimetableQuery
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import com.brivivel.sydera.service.LiveTimesService
import com.brivivel.sydera.service.TisService
import io.reactivex.Single
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@ApplicationScope
class TisRepository(
    private val tisService: TisService,
    private val liveTimesService: LiveTimesService
) {
    companion object {
        /**
         * Takes the scheduled time and stop label from the first timetable row, and the operator,
         * number and direction from the service. Any missing piece becomes null in the request
         * instead of failing. The direction enum name is uppercased with a fixed UK locale, so the
         * value sent does not depend on the device locale.
         */
        fun buildLiveTimesQuery(timetableResult: TimetableResult): TimetableLiveTimesQuery {
            val firstRow = timetableResult.timetableRowsWrapper.timetableRows[0]
            val scheduledTime = firstRow?.getScheduledTime()?.let {
                DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(it)
            }
            val stopLabel = firstRow?.stop?.stopLabel
            val service = timetableResult.service
            val operatorCode = service?.operatorCode
            val serviceNumber = service?.serviceNumber
            val direction = service?.direction?.name?.uppercase(Locale.UK)
            // Argument order is number, direction, time, stop, operator; fetchEstimatedTimetable
            // builds the same request from plain values in the same order.
            val estimatedTimetableRequest = EstimatedTimetableRequest(
                serviceNumber, direction, scheduledTime,
                stopLabel, operatorCode
            )
            return TimetableLiveTimesQuery(estimatedTimetableRequest)
        }
    }

    /**
     * Chooses which way fetchTimetableColumn pages from a known column.
     */
    enum class TimetableRequestType {
        EARLIER,
        LATER
    }

    /**
     * Asks for a service timetable around a target departure time and builds the result from its
     * first column (index 0). With no date, the target is three minutes before now, e.g. 10:00:00
     * gives 09:57:00.
     */
    fun fetchServiceTimetable(serviceId: String, date: Date?): Single<TimetableResult> {
        // The second argument is the same fixed string that every query in this class passes.
        val timetableQuery = TimetableQuery(serviceId, "third-party-44")
        val format = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val now = format.format(
            date ?: Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3))
        )
        timetableQuery.departure.targetDepartureTime.value = now
        // The map mutates and returns the same result object; unlike fetchTimetableColumn, this
        // path adds no live times.
        return tisService.getServiceTimetable(timetableQuery).map {
            it.setTimetableFromColumn(0)
            it
        }
    }

    /**
     * Enriches the given result in place and always emits that same object. If the live-times call
     * fails, onErrorReturn hands back the timetable unchanged, so a live-times error never fails
     * the caller's Single.
     */
    private fun withLiveTimes(timetableResult: TimetableResult): Single<TimetableResult> {
        val liveTimesQuery = buildLiveTimesQuery(timetableResult)
        return liveTimesService.getTimetableLiveTimesRx(liveTimesQuery)
            .map {
                // enrich timetable
                if (timetableResult.timetableRowsWrapper != null) {
                    // Every non-null row receives the full list of estimated calls; matching calls
                    // to a row is left to applyLiveTimes.
                    for (i in 0 until timetableResult.timetableRowsWrapper.timetableRows.size) {
                        val tbs = timetableResult.timetableRowsWrapper.timetableRows[i]
                        tbs?.apply {
                            applyLiveTimes(it.estimatedTimetable?.estimatedCalls)
                        }
                    }

                    timetableResult.service?.apply {
                        // Only an explicit true marks the service cancelled; a null or missing
                        // estimated timetable sets it to false.
                        isCancelled = it.estimatedTimetable?.cancelled == true
                    }
                }

                timetableResult
            }
            .onErrorReturn {
                timetableResult
            }
    }

    /**
     * Pages one step from columnId, asking for up to two columns on the requested side and none on
     * the other.
     */
    fun fetchTimetableColumn(
        serviceId: String,
        columnId: String,
        type: TimetableRequestType
    ): Single<TimetableResult> {
        val timetableQuery = TimetableQuery(serviceId, "third-party-44")
        if (type == TimetableRequestType.EARLIER) {
            timetableQuery.departure.beforeColumnId = columnId
            timetableQuery.responseCharacteristics.maxLaterTimetableColumns.value = 0
            timetableQuery.responseCharacteristics.maxEarlierTimetableColumns.value = 2
        } else {
            timetableQuery.departure.afterColumnId = columnId
            timetableQuery.responseCharacteristics.maxLaterTimetableColumns.value = 2
            timetableQuery.responseCharacteristics.maxEarlierTimetableColumns.value = 0
        }
        return tisService.getServiceTimetable(timetableQuery)
            .map { timetableResult ->
                when (type) {
                    TimetableRequestType.EARLIER -> {
                        // A second returned column means another earlier column exists, so the
                        // flag is set. For example, 2 columns gives true and the timetable is
                        // built from index 1, while 1 column gives false and index 0.
                        timetableResult.hasEarlierTimetable =
                            timetableResult.timetableColumnsWrapper.timetableColumns.size > 1
                        timetableResult.setTimetableFromColumn(
                            timetableResult.timetableColumnsWrapper.timetableColumns.size - 1)
                        timetableResult
                    }
                    TimetableRequestType.LATER -> {
                        // Here the first column is used, and a second column likewise marks that
                        // more later columns exist.
                        timetableResult.hasLaterTimetable =
                            timetableResult.timetableColumnsWrapper.timetableColumns.size > 1
                        timetableResult.setTimetableFromColumn(0)
                        timetableResult
                    }
                }
            }
            .flatMap {
                // Unlike fetchServiceTimetable, column results always go through live-times
                // enrichment.
                withLiveTimes(it)
            }
    }

    /**
     * Asks the live-times service directly for one departure, formatting the time the same way
     * buildLiveTimesQuery does.
     */
    fun fetchEstimatedTimetable(
            serviceNumber: String?,
            operatorCode: String?,
            direction: Service.Direction?,
            originDepartureTime: Date,
            stopLabel: String?
    ): Single<TimetableLiveTimesResponse> {
        val format = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val estimatedTimetableRequest = EstimatedTimetableRequest(
            serviceNumber, direction?.name?.uppercase(Locale.UK),
            format.format(originDepartureTime), stopLabel, operatorCode
        )
        return liveTimesService.getTimetableLiveTimesRx(TimetableLiveTimesQuery(estimatedTimetableRequest))
    }

    fun fetchMatchingServices(
        serviceNumber: String,
        opCo: String,
        direction: Service.Direction
    ): Single<com.brivivel.sydera.model.busservice.ServiceResult> {
        // Direction goes to the services lookup lowercased, whereas live-times requests send it
        // uppercased.
        val directionValue = direction.name.lowercase()

        // The query restricts results to the single operator opCo and to serviceNumber; the third
        // argument is sent as null and response characteristics keep their defaults.
        return tisService.getServices(
            ServiceQuery(
                "third-party-44",
                directionValue,
                null,
                IncludedOperators(
                    operator = listOf(
                        Operator(
                            operatorCode = opCo
                        )
                    )
                ),
                MatchingServices(serviceNumber),
                ResponseCharacteristics()
            )
        )
    }
}
