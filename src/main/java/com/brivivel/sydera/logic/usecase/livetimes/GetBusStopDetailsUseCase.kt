/*
 * Produces a StopUIModel for one stop label, either once or repeatedly on the polling interval
 * read from databaseManager. Each load asks tisServiceManager for the stop and wraps it in an
 * Optional, so a missing stop reaches subscribers as an empty Optional rather than an error. A
 * present stop gets its distance from the searched location and a favourite flag from
 * favouritesManager before mapping. Every error is logged; with auto refresh the whole chain is
 * resubscribed after one polling period, otherwise the error ends the stream.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

/**
 * Use Case used to fetch [StopUIModel] stop detail information for a bus stop
 */
@ApplicationScope
class GetBusStopDetailsUseCase(
    var tisServiceManager: TisServiceManager,
    var databaseManager: DatabaseProvider,
    var favouritesManager: FavouritesManager
) : UseCase<Optional<StopUIModel>, GetBusStopDetailsUseCase.BusStopDetailParams>() {

    override fun buildObservable(busStopDetailParams: BusStopDetailParams): Observable<Optional<StopUIModel>> {
        val stops: Observable<Optional<Stop>>
        if (busStopDetailParams.isAutoRefresh) {
            // Initial delay 0 makes the first tick fire at once, then one every polling period;
            // with a 30000 ms period, loads happen at 0 s, 30 s, 60 s and so on.
            val intervalTimer = Observable.interval(
                0,
                databaseManager.getPollingTimeOrDefault(),
                TimeUnit.MILLISECONDS
            )
            stops = intervalTimer.map { loadStopOnTick(busStopDetailParams, it) }
        } else {
            // The lookup runs on subscription, emits a single Optional and completes, so without
            // auto refresh there is exactly one load.
            stops = Observable.fromCallable { loadStopOnce(busStopDetailParams) }
        }

        // retryWhen sits after the interval, so a retry resubscribes the interval itself and
        // polling restarts with an immediate tick at index 0.
        return stops.map { optionalStop -> mapOptionalStop(busStopDetailParams, optionalStop) }
            .retryWhen { errors -> retryOnErrors(busStopDetailParams, errors) }
    }

    /**
     * The tick index is not used; every tick performs the same lookup as loadStopOnce.
     */
    private fun loadStopOnTick(params: BusStopDetailParams, index: Long): Optional<Stop> {
        val stop: Stop? = tisServiceManager.findStopEventForStop(params.stopLabel, null)
        return Optional(stop)
    }

    private fun loadStopOnce(busStopDetailParams: BusStopDetailParams): Optional<Stop> {
        val stop: Stop? =
            tisServiceManager.findStopEventForStop(busStopDetailParams.stopLabel, null)
        return Optional(stop)
    }

    private fun mapOptionalStop(
        params: BusStopDetailParams,
        optionalStop: Optional<Stop>
    ): Optional<StopUIModel> {
        // An absent stop skips distance and favourite work and is passed on as an empty Optional,
        // so subscribers must check hasValue.
        if (!optionalStop.hasValue()) {
            return Optional<StopUIModel>(null)
        }

        // The Maybe chain is resolved with blockingGet, so the model is built synchronously on
        // whichever thread delivered the Optional.
        return Maybe.just(optionalStop.value)
            .map { stop -> buildStopUIModel(params, stop) }
            .map { stopUIModel -> Optional<StopUIModel>(stopUIModel) }
            .blockingGet()
    }

    private fun buildStopUIModel(params: BusStopDetailParams, stop: Stop): StopUIModel? {
        if (params.searchedLocation != null) {
            // This writes the distance onto the Stop object itself; without a searched location,
            // distanceFromUser keeps whatever value the stop already had.
            stop.distanceFromUser =
                LocationLiveData.distanceMeters(params.searchedLocation.geocode, stop.geoCode)
        }
        val mapper = BusStopMapper()
        val favouriteStops = favouritesManager.favouriteStops
        // Stops are matched to favourites by stopLabel; the first match returns a model flagged as
        // favourite, and a null or empty favourites list falls through to the non-favourite case.
        if (favouriteStops != null && !favouriteStops.isEmpty()) {
            for (favouritesEntity in favouriteStops) {
                if (favouritesEntity.busStop.stopLabel == stop.stopLabel) {
                    return mapper.createStopUIModel(stop, true, if (params.isSorted) 1 else 0)
                }
            }
        }
        return mapper.createStopUIModel(stop, false, if (params.isSorted) 1 else 0)
    }

    private fun retryOnErrors(
        params: BusStopDetailParams,
        errors: Observable<Throwable?>
    ): ObservableSource<*> {
        // Logging happens before the retry decision, so every error is reported whether or not it
        // is retried.
        val logErrors = errors.map { error -> logError(error!!) }

        // With auto refresh each error resubscribes after one polling period, so polling carries
        // on after failures. Otherwise the error is passed on to the subscriber and no retry is
        // made.
        return if (params != null && params.isAutoRefresh) logErrors.flatMap { error ->
            retryDelay(
                error
            )
        } else logErrors.flatMap { error -> Observable.error<Long>(error) }
    }

    /**
     * The error is ignored; the timer's single emission after one polling period is what triggers
     * resubscription.
     */
    private fun retryDelay(it: Throwable): Observable<Long> {
        return Observable.timer(databaseManager.getPollingTimeOrDefault(), TimeUnit.MILLISECONDS)
    }

    /**
     * Returns the same Throwable so the error keeps flowing after being logged.
     */
    private fun logError(error: Throwable): Throwable {
        CrashlyticsLogger.logException(error)
        return error
    }

    class BusStopDetailParams(
        val stopLabel: String?,
        val isSorted: Boolean,
        val isAutoRefresh: Boolean,
        val searchedLocation: SCLocation?
    ) {
        /**
         * Defaults: no stop label, not sorted, no auto refresh and no searched location.
         */
        class BusStopDetailParamsBuilder {
            private var stopLabel: String? = null
            private var sorted = false
            private var autoRefresh = false
            private var searchedLocation: SCLocation? = null
            fun setStopLabel(stopLabel: String?): BusStopDetailParamsBuilder {
                this.stopLabel = stopLabel
                return this
            }

            fun setSorted(sorted: Boolean): BusStopDetailParamsBuilder {
                this.sorted = sorted
                return this
            }

            fun setAutoRefresh(autoRefresh: Boolean): BusStopDetailParamsBuilder {
                this.autoRefresh = autoRefresh
                return this
            }

            fun setSearchedLocation(searchedLocation: SCLocation?): BusStopDetailParamsBuilder {
                this.searchedLocation = searchedLocation
                return this
            }

            fun build(): BusStopDetailParams {
                return BusStopDetailParams(stopLabel, sorted, autoRefresh, searchedLocation)
            }

            override fun toString(): String {
                return ("GetBusStopDetailsUseCase.BusStopDetailParams.BusStopDetailParamsBuilder(stopLabel="
                        + stopLabel
                        + ", sorted="
                        + sorted
                        + ", autoRefresh="
                        + autoRefresh
                        + ", searchedLocation="
                        + searchedLocation
                        + ")")
            }
        }

        /**
         * Entry point for building params; build() copies the builder's current values into a new
         * BusStopDetailParams.
         */
        companion object {
            fun newBuilder(): BusStopDetailParamsBuilder {
                return BusStopDetailParamsBuilder()
            }
        }
    }
}
