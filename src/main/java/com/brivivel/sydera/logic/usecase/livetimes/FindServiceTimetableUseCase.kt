/*
 * Loads a service timetable as a stream of results. It uses the given stop label and departure
 * time when both are set; otherwise it finds a stop from the last stored timetable or a previous
 * label. Each timetable is stored, flagged as near the user or not, and mapped to a type 2 result,
 * while errors become type 3 or 4 results. With auto refresh on, the whole chain runs again after
 * each completion, following a polling delay.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.servicetimetable.TimetableBusStop
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.utils.reactive.Optional

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Date
import java.util.concurrent.TimeUnit

class FindServiceTimetableUseCase (var tisServiceManager: TisServiceManager,
                                            var databaseManager: DatabaseProvider) : UseCase<ServiceTimetableFindingResults, FindServiceTimetableUseCase.Params>() {
    private var selectedStop: Stop? = null
    /**
     * Sends true on every subscription, including each poll, and false on each termination; as a
     * PublishSubject it replays nothing to late observers.
     */
    val progressUpdateSubject: Subject<Boolean> = PublishSubject.create<Boolean>()

    var timetableServiceMapper = TimetableServiceMapper()
    private var timetableResult: TimetableResult? = null

    /**
     * Final chain execute composer function
     */
    public override fun buildObservable(params: FindServiceTimetableUseCase.Params): Observable<ServiceTimetableFindingResults> {

        // Only when both values are set is the timetable requested directly, with no stop lookup
        // and no use of stored state.
        val timetableLoadObservable = if (params.nearestStopLabel != null && params.nearestStopDepartureTime != null) {
            val serviceId = params.serviceId
            tisServiceManager.getTimetable(serviceId, params.nearestStopDepartureTime, params.nearestStopLabel)
        } else {
            // These steps run again on every resubscription, so a poll looks up the stop from the
            // timetable stored by the previous run, falling back to previousBusStopLabel when none
            // is found.
            findLastSelectedBusStop()
                .flatMap { fetchStopForService(params, it) }
                .map { storeSelectedStop(it) }
                .flatMapObservable { loadTimetableForDeparture(params, it) }
        }

        // doOnTerminate hides progress on both completion and error. onErrorReturn then turns an
        // error into a result followed by completion, so repeatWhen still polls after a failure.
        return timetableLoadObservable
            .map { storeTimetableResult(it) }
            .doOnSubscribe { showProgress(it) }
            .map { mapTimetableToResults(params, it) }
            .doOnTerminate { hideProgress() }
            .onErrorReturn { toErrorResult(it) }
            .repeatWhen { buildRepeatTrigger(params, it) }
    }

    /**
     * Null params count as not auto refreshed. Without auto refresh, takeWhile with a false
     * predicate completes on the first signal, ending the stream after one run; with it, each
     * completion waits one timer before resubscribing.
     */
    private fun buildRepeatTrigger(params: Params?, observable: Observable<Any>): ObservableSource<*>? {
        return if (params?.isAutoRefreshed == true) {
            observable.concatMap { delayPolling(it) }
        } else observable.takeWhile { neverRepeat(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun neverRepeat(ignore: Any): Boolean {
        return false
    }

    private fun storeSelectedStop(stop: Stop): Stop {
        selectedStop = if (stop.stopLabel != null) stop else null
        return stop
    }

    /**
     * A stop without a label, such as the blank fallback Stop, is requested with an empty label
     * string.
     */
    private fun loadTimetableForDeparture(params: Params,
                                          stop: Stop): Observable<TimetableResult> {
        return tisServiceManager.getTimetable(
            params.serviceId,
            stop.getDepartureTimeForService(params.serviceId),
            stop.stopLabel ?: ""
        )
    }

    /**
     * The interval is read in milliseconds from the database provider at every completion, so a
     * changed setting applies to the next wait.
     */
    private fun delayPolling(ignore: Any): Observable<out Long>? {
        return Observable.timer(databaseManager.getPollingTimeOrDefault().toLong(), TimeUnit.MILLISECONDS)
    }

    /**
     * Prefers the label of the stop found in the last timetable. A present TimetableBusStop must
     * carry a stop, or the !! throws and the run ends as a type 3 result. An empty lookup yields a
     * blank Stop().
     */
    private fun fetchStopForService(params: Params, lastSeenBusStop: Optional<TimetableBusStop>): Single<Stop> {
        return tisServiceManager.findNearestStopByLabel(
            params.serviceId,
            if (lastSeenBusStop.hasValue()) lastSeenBusStop.value!!.stop!!.stopLabel else params.previousBusStopLabel
        )
            .toSingle(Stop())
    }

    /**
     * fromCallable delays reading timetableResult until subscription; before any timetable has
     * loaded, the Optional wraps null.
     */
    private fun findLastSelectedBusStop(): Single<Optional<TimetableBusStop>> {
        return Single.fromCallable<Optional<TimetableBusStop>> { Optional<TimetableBusStop>(timetableResult?.let { tisServiceManager.findNearestTimetableStop(it) }) }
    }

    private fun showProgress(disposable: Disposable?) {
        progressUpdateSubject.onNext(true)
    }

    private fun hideProgress() {
        progressUpdateSubject.onNext(false)
    }

    /**
     * The stored result feeds the next poll's stop lookup, and nearWithUser is true exactly when
     * findNearestTimetableStop returns a stop.
     */
    private fun storeTimetableResult(timeTable: TimetableResult): TimetableResult {
        this.timetableResult = timeTable
        timeTable.nearWithUser = tisServiceManager.findNearestTimetableStop(timeTable) != null
        return timeTable
    }

    private fun mapTimetableToResults(params: Params, timeTable: TimetableResult): ServiceTimetableFindingResults {
        return ServiceTimetableFindingResults.builder()
            .setResultType(2)
            .setBusRouteUIModel(timetableServiceMapper.buildBusRouteUIModel(timeTable, params.serviceId))
            .build()
    }

    private fun toErrorResult(e: Throwable): ServiceTimetableFindingResults {
        if (e is NoResultsException) {
            CrashlyticsLogger.logException(e)
            return ServiceTimetableFindingResults.builder()
                .setResultType(4)
                .setError(e)
                .build()
        }
        CrashlyticsLogger.logException(e)
        return ServiceTimetableFindingResults.builder()
            .setResultType(3)
            .setError(e)
            .build()
    }

    class Params(
        val isAutoRefreshed: Boolean,
        val serviceId: String,
        val nearestStopLabel: String?,
        val nearestStopDepartureTime: Date?,
        val previousBusStopLabel: String?,
        val isUsePreviousBusStopOnFindingNearby: Boolean,
        private val status: Status?
    ) {

        override fun toString(): String {
            return "FindServiceTimetableUseCase.Params(isAutoRefreshed=$isAutoRefreshed, serviceId=$serviceId, nearestStopLabel=$nearestStopLabel, nearestStopDepartureTime=$nearestStopDepartureTime, previousBusStopLabel=$previousBusStopLabel, usePreviousBusStopOnFindingNearby=$isUsePreviousBusStopOnFindingNearby)"
        }

        class ParamsBuilder internal constructor() {
            private var isAutoRefreshed: Boolean = false
            private var serviceId: String? = null
            private var nearestStopLabel: String? = null
            private var nearestStopDepartureTime: Date? = null
            private var previousBusStopLabel: String? = null
            private var usePreviousBusStopOnFindingNearby: Boolean = false
            private var status: Status? = null

            fun setAutoRefreshed(isAutoRefreshed: Boolean): ParamsBuilder {
                this.isAutoRefreshed = isAutoRefreshed
                return this
            }

            fun setServiceId(serviceId: String?): ParamsBuilder {
                this.serviceId = serviceId
                return this
            }

            fun setNearestStopLabel(nearestStopLabel: String?): ParamsBuilder {
                this.nearestStopLabel = nearestStopLabel
                return this
            }

            fun setNearestStopDepartureTime(nearestStopDepartureTime: Date?): ParamsBuilder {
                this.nearestStopDepartureTime = nearestStopDepartureTime
                return this
            }

            fun setUsePreviousBusStopOnFindingNearby(usePreviousBusStopOnFindingNearby: Boolean): ParamsBuilder {
                this.usePreviousBusStopOnFindingNearby = usePreviousBusStopOnFindingNearby
                return this
            }

            fun setStatus(status: Status?): ParamsBuilder {
                this.status = status
                return this
            }

            /**
             * serviceId!! throws a NullPointerException if setServiceId was never called or was
             * given null; previousBusStopLabel is always passed as null from this builder.
             */
            fun build(): Params {
                return Params(isAutoRefreshed, serviceId!!, nearestStopLabel, nearestStopDepartureTime, previousBusStopLabel, usePreviousBusStopOnFindingNearby, status)
            }

            override fun toString(): String {
                return "FindServiceTimetableUseCase.Params.ParamsBuilder(isAutoRefreshed=$isAutoRefreshed, serviceId=$serviceId, nearestStopLabel=$nearestStopLabel, nearestStopDepartureTime=$nearestStopDepartureTime, previousBusStopLabel=$previousBusStopLabel, usePreviousBusStopOnFindingNearby=$usePreviousBusStopOnFindingNearby, status=$status)"
            }
        }

        companion object {

            fun builder(): ParamsBuilder {
                return ParamsBuilder()
            }
        }
    }
}
