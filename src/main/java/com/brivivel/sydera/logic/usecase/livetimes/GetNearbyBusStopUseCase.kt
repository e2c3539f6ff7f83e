/*
 * Loads bus stops near a given location, maps each to a StopUIModel marked as favourite or not,
 * and packs them into a GetNearbyStopsResults carrying the list's cache id. Stream errors are
 * turned into result objects, so subscribers receive a result either way. progressUpdateSubject is
 * set to true when the chain is subscribed and to false on each result or error, giving observers
 * a loading signal separate from the data. When the location or its geocode is null, the stop
 * source is tisServiceManager.emptyStops() instead of a nearby search. buildObservable does not
 * read isAutoRefresh.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@ApplicationScope
class GetNearbyBusStopUseCase(
    var tisServiceManager: TisServiceManager,
    var databaseManager: DatabaseProvider,
    var favouritesManager: FavouritesManager
) : UseCase<GetNearbyStopsResults, GetNearbyBusStopUseCase.GetNearbyBusStopParams>() {

    /**
     * A PublishSubject only delivers values emitted after an observer subscribes, so progress
     * observers must subscribe before the use case is subscribed to see the true signal.
     */
    val progressUpdateSubject: Subject<Boolean> = PublishSubject.create()

    override fun buildObservable(params: GetNearbyBusStopParams): Observable<GetNearbyStopsResults> {
        // doOnError is placed before onErrorReturn, so progress is switched off before the error
        // is replaced by an error result.
        return selectLocationSource(params)
                .doOnSubscribe { progressUpdateSubject.onNext(true) }
                .flatMap { cacheableList -> buildNearbyResults(params, cacheableList) }
                .doOnNext { progressUpdateSubject.onNext(false) }
                .doOnError { progressUpdateSubject.onNext(false) }
                .onErrorReturn { toErrorResults(it) }
    }

    private fun buildNearbyResults(
            params: GetNearbyBusStopParams,
            cacheableList: CacheableList<Stop>
    ): Observable<GetNearbyStopsResults> {

        // Each CacheableList emitted upstream produces exactly one results object: toList gathers
        // all mapped stops in source order, and an empty list yields results with an empty model
        // list.
        return Observable.fromIterable(cacheableList)
                .map { stop -> mapStopToUIModel(params, stop) }
                .toList()
                .toObservable()
                .map { stopUIModels -> toResults(cacheableList, stopUIModels) }
    }

    private fun mapStopToUIModel(
            params: GetNearbyBusStopParams,
            stop: Stop
    ): StopUIModel {
        val mapper = BusStopMapper()
        // The favourites list is read again for every stop, and a stop is a favourite when any
        // entry has the same stopLabel.
        val favouriteStops = favouritesManager.favouriteStops
        if (favouriteStops != null && !favouriteStops.isEmpty()) {
            for (favouritesEntity in favouriteStops) {
                if (favouritesEntity.busStop.stopLabel == stop.stopLabel) {
                    return mapper.createStopUIModel(stop, true, if (params.isShouldBeSorted) 2 else 0)
                }
            }
        }
        return mapper.createStopUIModel(stop, false, if (params.isShouldBeSorted) 2 else 0)
    }


    private fun toResults(
            cacheableList: CacheableList<Stop>,
            stopUIModels: List<StopUIModel>
    ): GetNearbyStopsResults {
        // Successful results carry type 2 together with the models and the cache id of the list
        // they came from.
        return GetNearbyStopsResults.newBuilder()
                .setResultType(2)
                .setStopUIModels(stopUIModels)
                .setCacheId(cacheableList.cacheId)
                .build()
    }

    private fun selectLocationSource(params: GetNearbyBusStopParams): Observable<CacheableList<Stop>> {
        // The safe call makes both a null location and a location without a geocode fall back to
        // the empty stops source.
        val geocode = params.location?.geocode
        return if (geocode == null) {
            tisServiceManager.emptyStops()
        } else tisServiceManager.getNearbyStopsForLocation(params.location)
    }

    private fun toErrorResults(it: Throwable): GetNearbyStopsResults {
        // NoResultsException is turned into a type 4 result without being logged; any other error
        // is logged and becomes type 3, and both keep the Throwable in the result.
        if (it is NoResultsException) {
            return GetNearbyStopsResults.newBuilder()
                    .setResultType(4)
                    .setError(it)
                    .build()
        }

        CrashlyticsLogger.logException(it)
        return GetNearbyStopsResults.newBuilder()
                .setResultType(3)
                .setError(it)
                .build()
    }
    /**
     * Immutable parameters for one request; build them through newBuilder.
     */
    class GetNearbyBusStopParams(
            val isAutoRefresh: Boolean,
            val isShouldBeSorted: Boolean,
            val location: SCLocation?
    ) {
        override fun toString(): String {
            return "GetNearbyBusStopUseCase.GetNearbyBusStopParams(isAutoRefresh=" + isAutoRefresh + ", shouldBeSorted=" + isShouldBeSorted + ", location=" + location + ")"
        }

        /**
         * Defaults: no auto refresh, not sorted and no location, which leads to the empty stops
         * source.
         */
        class GetNearbyBusStopParamsBuilder {
            private var isAutoRefresh = false
            private var shouldBeSorted = false
            private var location: SCLocation? = null
            fun setAutoRefresh(autoRefresh: Boolean): GetNearbyBusStopParamsBuilder {
                isAutoRefresh = autoRefresh
                return this
            }

            fun setShouldBeSorted(shouldBeSorted: Boolean): GetNearbyBusStopParamsBuilder {
                this.shouldBeSorted = shouldBeSorted
                return this
            }

            fun setLocation(location: SCLocation?): GetNearbyBusStopParamsBuilder {
                this.location = location
                return this
            }

            fun build(): GetNearbyBusStopParams {
                return GetNearbyBusStopParams(isAutoRefresh, shouldBeSorted, location)
            }

            override fun toString(): String {
                return "GetNearbyBusStopUseCase.GetNearbyBusStopParams.GetNearbyBusStopParamsBuilder(shouldBeSorted=" + shouldBeSorted + ", location=" + location + ")"
            }
        }

        /**
         * Entry point for building params; build() snapshots the builder's current field values.
         */
        companion object {
            fun newBuilder(): GetNearbyBusStopParamsBuilder {
                return GetNearbyBusStopParamsBuilder()
            }
        }
    }
}
