/*
 * Gathers transit data by running blocking Retrofit calls against TisService, LiveTimesService and
 * VehiclesApiService and merging their results. A nearby-stop lookup starts at the vehicles API,
 * then queries stop events for up to 20 stop labels, then adds live times, and emits the stops
 * closest first through RxJava. A timetable lookup picks one service column and then applies live
 * times to it. executeTisCall and executeLiveTimesCall turn failed, empty or thrown responses into
 * null, and the Rx chains raise NoResultsException when data is missing. Route tracking keeps one
 * observer field and reports the user's place among a route's rows by distance.
 */
package com.brivivel.sydera.logic

import android.location.Location
import android.text.TextUtils
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.livetimes.NoResultsException
import com.brivivel.sydera.model.busservice.IncludedOperators
import com.brivivel.sydera.model.busservice.MatchingServices
import com.brivivel.sydera.model.busservice.ServiceQuery
import com.brivivel.sydera.model.busservice.ServiceResult
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.common.TisResult
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.ItineraryResult
import com.brivivel.sydera.model.itinerary.Operator
import com.brivivel.sydera.model.livetimes.StopLiveTimesResponse
import com.brivivel.sydera.model.livetimes.TimetableLiveTimesResponse
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults
import com.brivivel.sydera.model.servicetimetable.TargetDepartureTime
import com.brivivel.sydera.model.servicetimetable.TimetableBusStop
import com.brivivel.sydera.model.servicetimetable.TimetableQuery
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import com.brivivel.sydera.model.stopevent.Departure
import com.brivivel.sydera.model.stopevent.Event
import com.brivivel.sydera.model.stopevent.IncludedServices
import com.brivivel.sydera.model.stopevent.MaxEvents
import com.brivivel.sydera.model.stopevent.ResponseCharacteristics
import com.brivivel.sydera.model.stopevent.ServiceId
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.model.stopevent.StopEventQuery
import com.brivivel.sydera.model.stopevent.StopEventResult
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.model.stopevent.Stops
import com.brivivel.sydera.service.LiveTimesService
import com.brivivel.sydera.service.TisService
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.StopHelper
import com.brivivel.sydera.utils.cache.CacheId
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.utils.cache.LRUItineraryDataCache
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Call
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

/**
 * With a single scoped instance, the pending search calls and the route observer held in the
 * fields below are shared by every caller of this object.
 */
@ApplicationScope
class TisServiceManager
    constructor(
        private val myLocationManager: MyLocationManager,
        private val dataCache: LRUItineraryDataCache,
        private val vehiclesApiService: VehiclesApiService,
        private val liveTimesService: LiveTimesService,
        private val tisService: TisService
    ) {
        companion object {
            fun logEvents(
                prefix: String,
                events: List<Event>
            ) {
                // No-op.
            }
        }

        // Set by trackRouteProgress and cleared by clearRouteObserver. Every callback on it uses
        // ?., so route updates made while it is null are dropped.
        private var locationOnRouteObserver: LocationOnRouteObserver? = null
        // Keeps the latest location search call so that the next searchLocations can cancel it
        // before starting a new one.
        private var locationCall: Call<*>? = null
        // Keeps the latest service search call so that searchServices and cancelServiceSearch can
        // cancel it. A cancelled call ends up in executeTisCall's catch and yields null.
        private var serviceCall: Call<*>? = null

        // Emits the nearest stop near the user that has a first event for serviceRef. Stops come
        // from getNearbyStopsForUser already sorted closest first, so firstElement picks the
        // nearest one. If no candidate carries stopLabel, filterStopsByLabel falls back to every
        // candidate. A missing user location, no stops, or no candidate at all raises
        // NoResultsException, and resumeOnNoResults turns that into an empty Maybe.
        fun findNearestStopByLabel(
            serviceRef: String?,
            stopLabel: String?
        ): Maybe<Stop> {
            //  get all nearby stops
            return getNearbyStopsForUser()
                .flatMap { stops -> Observable.fromIterable(stops) } // emit the stops one by one
                .filter { it.getFirstEvent(serviceRef) != null } // stop needs to include a next bus estimated time
                .toList()
                .flatMapObservable { stops -> filterStopsByLabel(stopLabel, stops) }
                .flatMap { stops -> firstStopOrError(stops) }
                .firstElement()
                .onErrorResumeNext { throwable: Throwable -> resumeOnNoResults(throwable) }
        }

        // Builds a timetable query for serviceId that departs from nearestBusStopLabel at dateObj,
        // or three minutes before now when dateObj is null. The fetch runs inside fromCallable, so
        // it blocks on whichever thread subscribes, because no scheduler is set here. A failed
        // fetch gives an empty TimetableResult, and that result still passes through column
        // selection and live times.
        fun getTimetable(
            serviceId: String,
            dateObj: Date?,
            nearestBusStopLabel: String
        ): Observable<TimetableResult> {
            val timetableQuery = TimetableQuery(serviceId, "third-party-44")
            val jsonDateFormat =
                DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // without a date, query from three minutes ago
            val threeMinutesAgo = Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3))
            // For example, a null dateObj with the clock at 10:00:00.000 sets the target time to
            // 09:57:00.000, written in the JSON date pattern above.
            timetableQuery.departure.targetDepartureTime.value = jsonDateFormat.format(dateObj ?: threeMinutesAgo)
            timetableQuery.departure.departureStopLabel = nearestBusStopLabel
            return Observable
                .fromCallable { fetchTimetable(this@TisServiceManager, timetableQuery) }
                .map { selectTimetableColumn(serviceId, it) }
                .flatMap { enrichTimetableWithLiveTimes(this@TisServiceManager, it) }
        }

        // Returns only the first stop when several stops share the same stopLabel.
        fun findStopEventForStop(
            stopLabel: String?,
            serviceId: String?
        ): Stop? {
            // A null or empty label skips the network entirely and falls through to return null.
            if (!stopLabel.isNullOrEmpty()) {
                val stopsArray: MutableList<String> =
                    mutableListOf<String>().apply {
                        add(stopLabel)
                    }

                val jsonDateFormat = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val now = Date(System.currentTimeMillis())
                val targetTime = TargetDepartureTime(jsonDateFormat.format(now))
                val departure = Departure(targetTime)
                val stops = Stops(stopsArray)

                val stopEventQuery = StopEventQuery("third-party-44", departure, null, stops)
                // The service restriction is added only for a non-empty serviceId. Without it, the
                // query returns events for every service at the stop.
                if (!TextUtils.isEmpty(serviceId)) {
                    val services = mutableListOf<ServiceId>().apply { add(ServiceId(serviceId!!)) }

                    stopEventQuery.restrictions.includedServices = IncludedServices(services)
                }
                // Runs synchronously on the calling thread. Any failure gives null, which the
                // check below treats as no stop.
                val stopEventResult = executeTisCall(tisService.getStopEvents(stopEventQuery)) as StopEventResult?

                if (stopEventResult?.stops != null && stopEventResult.stops?.stop != null &&
                    !stopEventResult.stops?.stop.isNullOrEmpty()
                ) {
                    logEvents("pre", stopEventResult.events!!.event!!)

                    // The result is ordered by the server, so the stop used here is whichever one
                    // it lists first.
                    val firstStop = stopEventResult.stops!!.stop!![0]
                    // The distance is filled in only when a current location is known. Otherwise
                    // distanceFromUser keeps the value it came with.
                    myLocationManager.getMyCurrentLocation()?.let {
                        firstStop.distanceFromUser =
                            LocationLiveData.distanceMeters(
                                GeoCode(
                                    it.latitude,
                                    it.longitude
                                ),
                                firstStop.geoCode
                            )
                    }
                    // add liveTimes to stops
                    try {
                        // An exception thrown while building the live-times query or applying it
                        // is only logged, and the stop is still returned without live times.
                        applyLiveTimesToStops(listOf(firstStop))
                    } catch (e: Exception) {
                        Timber.e(e, "add live times error")
                    }

                    logEvents("post", stopEventResult.events!!.event!!)
                    logEvents("stop", firstStop.events!!)
                    return firstStop
                }
            }

            return null
        }

        // Returns null when the call fails, throws or returns an empty body, as decided by
        // executeTisCall.
        fun fetchStopEvents(stopEventQuery: StopEventQuery): StopEventResult? =
            executeTisCall(tisService.getStopEvents(stopEventQuery)) as StopEventResult?

        fun fetchTimetableResult(timetableQuery: TimetableQuery): TimetableResult =
            executeTisCall(tisService.getServiceTimetableCall(timetableQuery)) as TimetableResult? ?: TimetableResult()

        // Returns an empty list when nothing is cached under cacheId or the cached value is not a
        // List.
        @Suppress("UNCHECKED_CAST")
        fun getCachedList(cacheId: Any): List<Any> = dataCache.get(cacheId) as? List<Any> ?: emptyList()

        // Returns Int.MAX_VALUE as a float when either point is null. The neighbour checks in
        // findNearestTimetableStop and notifyNearestRouteRow rely on this: a missing neighbour
        // gets equal sentinel values for both its distance and its closeness.
        fun distanceMeters(
            origin: GeoCode?,
            destination: GeoCode?
        ): Float {
            if (origin == null || destination == null) {
                return Int.MAX_VALUE.toFloat()
            }
            val resultMatrix = FloatArray(1)
            // distanceBetween writes the distance in metres into the first slot of the array and
            // may also fill bearing slots. A one-element array keeps only the distance.
            Location.distanceBetween(
                origin.latitude,
                origin.longitude,
                destination.latitude,
                destination
                    .longitude,
                resultMatrix
            )
            return resultMatrix[0]
        }

        // Chooses the timetable row the user is at or heading to. It returns null when there is no
        // timetable, no rows, or the closest row is more than 400 m away, and it returns the
        // closest row when that row is within 10 m. Between those limits it compares each
        // neighbour's distance from the closest row with the user's distance to that neighbour.
        // Rows are looked up by index from 0 until size and by rowOrdinal ±1, so keys must run in
        // step with row ordinals.
        fun findNearestTimetableStop(timetable: TimetableResult?): TimetableBusStop? {
            val myCurrentLocation = myLocationManager.getMyCurrentLocation()
            if (timetable != null) {
                val awayFromStartThreshold = 400.0f
                val atStopThreshold = 10.0f
                val stops =
                    timetable.timetableRowsWrapper
                        .timetableRows
                val stopsSize = stops.size
                if (stopsSize > 0) {
                    val myGeoCode =
                        myCurrentLocation?.let {
                            GeoCode(it.latitude, it.longitude)
                        }
                    // store each stop's distance from the user
                    for (i in 0 until stopsSize) {
                        val stop = stops[i]!!
                        // Each row's distanceFromUser is overwritten here. When the location is
                        // unknown, myGeoCode is null and every row gets the Int.MAX_VALUE
                        // sentinel, which is over 400 m, so the method returns null.
                        stop.distanceFromUser = distanceMeters(myGeoCode, stop.geocode)
                    }
                    val sortedStopList = ArrayList<TimetableBusStop>(stops.values)
                    // sort the stops, placing closest first
                    Collections.sort(sortedStopList) { lhs, rhs -> (lhs.distanceFromUser - rhs.distanceFromUser).toInt() }
                    val closestStop = sortedStopList[0]
                    val distanceFromStop = closestStop.distanceFromUser
                    if (distanceFromStop > awayFromStartThreshold) {
                        return null // the stop is too far away
                    } else if (distanceFromStop <= atStopThreshold) {
                        // at the stop, or near enough to be deemed at it...
                        return closestStop
                    } else {
                        var neighbour1: TimetableBusStop? = null
                        // The first row has no previous neighbour, and the last row has no next
                        // neighbour. Each missing neighbour stays null, and its distance and
                        // closeness both become the sentinel.
                        if (closestStop.rowOrdinal!! > 0) {
                            neighbour1 = stops[closestStop.rowOrdinal!! - 1]
                        }
                        var neighbour2: TimetableBusStop? = null
                        if (closestStop.rowOrdinal!! < stops.size - 1) {
                            neighbour2 = stops[closestStop.rowOrdinal!! + 1]
                        }
                        val neighbour1Distance =
                            distanceMeters(closestStop.geocode, neighbour1?.geocode)
                        val neighbour2Distance =
                            distanceMeters(closestStop.geocode, neighbour2?.geocode)
                        val n1closeness =
                            if (neighbour1 == null) {
                                Int.MAX_VALUE.toFloat()
                            } else {
                                neighbour1.distanceFromUser
                            }
                        val n2closeness =
                            if (neighbour2 == null) {
                                Int.MAX_VALUE.toFloat()
                            } else {
                                neighbour2.distanceFromUser
                            }

                        // Trace for the first row with no previous neighbour: both previous values
                        // are the sentinel, so the left test holds. If the next stop is 200 m from
                        // the closest row and the user is 240 m from it, 200 <= 240 and the
                        // closest row is returned. If the user is 180 m from it instead, the first
                        // two tests fail, and since the sentinel is greater than 180 the next row
                        // is returned.
                        if (neighbour1Distance >= n1closeness && neighbour2Distance <= n2closeness) {
                            return closestStop
                        } else if (neighbour1Distance < n1closeness && neighbour2Distance >= n2closeness) {
                            return neighbour2 ?: closestStop
                        } else {
                            if (n1closeness > n2closeness) {
                                return neighbour2
                            } else {
                                return closestStop
                            }
                        }
                    }
                }
            }
            return null
        }

        // Cancels any running service search, then searches services by number. It blocks until
        // the new call ends. When the chosen location has operator codes, its geocode and those
        // operators go into the query as well. With no chosen location, or an empty code list,
        // both stay null.
        fun searchServices(searchString: String): ServiceResult? {
            serviceCall?.cancel()
            var includedOperators: IncludedOperators? = null
            var geoCode: GeoCode? = null
            val myLocation = myLocationManager.chosenLocation
            if (myLocation != null) {
                val operatorCodes = myLocation.operatorCodes
                if (operatorCodes != null && operatorCodes.isNotEmpty()) {
                    geoCode = myLocation.geoCode
                    val operators = mutableListOf<Operator>()
                    // addOperator skips empty codes. For a code list of one non-empty and one
                    // empty entry, the query therefore carries a single Operator.
                    myLocation.operatorCodes.forEach { operatorCode -> addOperator(operators, operatorCode) }
                    includedOperators = IncludedOperators(operators)
                }
            }
            serviceCall =
                tisService.getServicesCall(
                    ServiceQuery(
                        "third-party-44",
                        matchingServices =
                            MatchingServices(
                                serviceNumber =
                                    searchString
                            ),
                        currentLocation = geoCode,
                        includedOperators = includedOperators
                    )
                )
            // serviceCall holds the newest call, so a cancelServiceSearch from another thread
            // makes this execute throw. executeTisCall then logs the error and returns null.
            return executeTisCall(serviceCall) as ServiceResult?
        }

        // Blocks until the itinerary call ends, and returns null on any failure.
        fun fetchItinerary(itineraryQuery: ItineraryQuery): ItineraryResult? =
            executeTisCall(tisService.getItinerary(itineraryQuery)) as ItineraryResult?

        /**
         * Returns the nearby Brivivel stops from the vehicles API, closest first, with stop events and live times.
         */
        fun getNearbyStops(locationGeoCode: GeoCode): Observable<CacheableList<Stop>> =
            vehiclesApiService
                .getBusStopsNearby(
                    1,
                    locationGeoCode.latitude.toString(),
                    locationGeoCode.longitude.toString(),
                    "1000"
                )
                .subscribeOn(Schedulers.io())
                .map { response -> extractStops(response) }
                .flatMap { stops -> Observable.fromIterable(stops) }
                .filter { service -> isBrivivelService(service) }
                .toSortedList { stopModel1, stopModel2 -> compareByDistance(locationGeoCode, stopModel1, stopModel2) }
                .toObservable()
                // fetch 'stop events' for the stops
                .flatMap { stops -> fetchNearbyStopEvents(this, stops) }
                .map { stopEventResultOptional -> requireStopEventResult(stopEventResultOptional) }
                .flatMap { optionalStopEventResult -> resolveNearestStops(locationGeoCode, this, optionalStopEventResult) }

        /**
         * Returns the nearby stops for the given location.
         */
        fun getNearbyStopsForLocation(location: SCLocation): Observable<CacheableList<Stop>> {
            // A location without a geocode fails the stream right away with NoResultsException, so
            // no request is made.
            if (location.geocode == null) {
                return Observable.error(NoResultsException("location is null"))
            }
            val geoCode = location.geocode
            return getNearbyStops(geoCode!!)
        }

        /**
         * Returns the nearby stops for the user's current location.
         */
        fun getNearbyStopsForUser(): Observable<CacheableList<Stop>> {
            // A missing current location fails with NoResultsException. findNearestStopByLabel
            // maps that error to an empty Maybe.
            val myCurrentLocation = myLocationManager.getMyCurrentLocation()
            if (myCurrentLocation == null) {
                return Observable.error(NoResultsException("user location is null"))
            }
            return getNearbyStops(GeoCode(myCurrentLocation.latitude, myCurrentLocation.longitude))
        }

        /**
         * The stop source for a search without a location: it emits the empty stop list once.
         */
        fun emptyStops(): Observable<CacheableList<Stop>> = Observable.just(CacheableList())

        // Stores the list in the LRU cache under cacheId. getCachedList reads it back, giving an
        // empty list when the entry is gone.
        fun cacheItineraries(
            cacheId: CacheId,
            cachedItineraries: CacheableList<*>
        ) {
            dataCache.put(cacheId, cachedItineraries)
        }

        // Cancels any location search still running before it starts the new one. It blocks and
        // returns null on failure, cancellation included.
        fun searchLocations(locationQuery: LocationQuery): LocationResults? {
            locationCall?.cancel()
            locationCall = tisService.getLocations(locationQuery)
            return executeTisCall(locationCall) as LocationResults?
        }

        // Stores the observer first, so the check below can report to it at once when a current
        // location is known. With no location, nothing is reported until this method is called
        // again.
        fun trackRouteProgress(
            timetable: BusRouteUIModel,
            observer: LocationOnRouteObserver?
        ) {
            locationOnRouteObserver = observer
            myLocationManager.getMyCurrentLocation()?.let { notifyNearestRouteRow(timetable, it) }
        }

        fun cancelServiceSearch() {
            serviceCall?.cancel()
        }

        fun clearRouteObserver() {
            locationOnRouteObserver = null
        }

        /**
         * Applies live times to the stops of [timetable] and marks its service as cancelled or altered.
         *
         * @param timetable Timetable which includes all stops and timetables
         */
        private fun applyLiveTimesToTimetable(timetable: TimetableResult?) {
            // Without a service there is no service to flag, so the method returns before any
            // live-times request is made.
            if (timetable == null || timetable.service == null) {
                return
            }
            // One live-times request covers the whole timetable. Every row then takes the same
            // estimated calls, and each row's applyLiveTimes picks what applies to it.
            val query = TisRepository.buildLiveTimesQuery(timetable)
            val liveTimes = executeLiveTimesCall(liveTimesService.getTimetableLiveTimes(query)) as TimetableLiveTimesResponse?
            if (liveTimes == null) {
                return
            }
            for (i in 0 until timetable.timetableRowsWrapper.timetableRows.size) {
                if (liveTimes.estimatedTimetable != null) {
                    val stop = timetable.timetableRowsWrapper.timetableRows[i]!!
                    stop.applyLiveTimes(liveTimes.estimatedTimetable!!.estimatedCalls)
                }
            }
            // The cancelled and altered flags are copied only when estimated data came back.
            // Otherwise the service keeps its earlier flags.
            if (liveTimes.estimatedTimetable != null) {
                timetable.service!!.isCancelled = liveTimes.estimatedTimetable!!.cancelled
                timetable.service!!.isAltered = liveTimes.estimatedTimetable!!.altered
            }
        }

        // Sends a single live-times request for all the given stops, then gives each stop the
        // monitor that StopHelper matches to its label. A stop with no monitor, or with no
        // monitored calls, is left as it was. The result is written into the Stop objects
        // themselves. Every stop must have a non-null stopLabel.
        private fun applyLiveTimesToStops(stops: List<Stop>?) {
            if (stops == null) {
                return
            }
            val query =
                StopHelper().createForStops(
                    stops
                )
            val liveTimes =
                executeLiveTimesCall(
                    liveTimesService.getStopLiveTimes(
                        query
                    )
                ) as StopLiveTimesResponse?
            if (liveTimes?.stopMonitors?.stopMonitor == null) {
                return
            }
            for (stop in stops) {
                val stopMonitor =
                    StopHelper().stopMonitorsForStop(
                        liveTimes,
                        stop.stopLabel!!
                    )
                if (stopMonitor?.monitoredCalls != null) {
                    stop.applyLiveTimes(stopMonitor)
                }
            }
        }

        // Reports the user's row along a route and the progress toward the next row. The rules are
        // the same as in findNearestTimetableStop, except there is no at-stop threshold and a
        // closest row more than 400 m away calls onOffRoute. routeRows must be non-null, and each
        // row's rowOrdinal must equal its index in routeRows, because neighbours are fetched by
        // that index.
        private fun notifyNearestRouteRow(
            timetable: BusRouteUIModel,
            location: Location
        ) {
            val stops: List<BusRouteRowUIModel> = timetable.routeRows!!
            val stopsSize = stops.size
            if (stopsSize > 0) {
                val myGeoCode = GeoCode(location.latitude, location.longitude)
                for (i in 0 until stopsSize) {
                    val stop = stops[i]
                    stop.distanceFromUser = distanceMeters(myGeoCode, stop.stopGeoCode)
                }
                val sortedStopList = ArrayList<BusRouteRowUIModel>(stops)
                // compareRouteRows breaks near-ties by row order. Of two rows at almost the same
                // distance, the earlier row is treated as closest.
                Collections.sort(
                    sortedStopList
                ) { lhs, rhs -> compareRouteRows(lhs, rhs) }
                val closestStop = sortedStopList[0]
                val distanceFromStop = closestStop.distanceFromUser
                val awayFromStartThreshold = 400.0f
                if (distanceFromStop > awayFromStartThreshold) {
                    locationOnRouteObserver?.onOffRoute()
                    return
                } else {
                    var neighbour1: BusRouteRowUIModel? = null
                    if (closestStop.rowOrdinal > 0) {
                        neighbour1 = stops[closestStop.rowOrdinal - 1]
                    }
                    var neighbour2: BusRouteRowUIModel? = null
                    if (closestStop.rowOrdinal < stops.size - 1) {
                        neighbour2 = stops[closestStop.rowOrdinal + 1]
                    }
                    val neighbour1Distance =
                        distanceMeters(closestStop.stopGeoCode, neighbour1?.stopGeoCode)
                    val neighbour2Distance =
                        distanceMeters(closestStop.stopGeoCode, neighbour2?.stopGeoCode)
                    val n1closeness =
                        if (neighbour1 == null) {
                            Int.MAX_VALUE.toFloat()
                        } else {
                            neighbour1.distanceFromUser
                        }
                    val n2closeness =
                        if (neighbour2 == null) {
                            Int.MAX_VALUE.toFloat()
                        } else {
                            neighbour2.distanceFromUser
                        }
                    // compare the distances between the closest stop and its neighbours
                    // with the user's distances to those neighbours
                    var reportNeighbour = true
                    // The branch rules match findNearestTimetableStop. A missing neighbour gets
                    // equal sentinels for both distance and closeness, so it counts as both at
                    // least as far and no farther.
                    if (neighbour1Distance >= n1closeness && neighbour2Distance <= n2closeness) {
                        // report the previous stop
                        reportNeighbour = false
                    } else if (neighbour1Distance < n1closeness && neighbour2Distance >= n2closeness) {
                        // report the closest stop
                        reportNeighbour = true
                    } else {
                        reportNeighbour = n1closeness > n2closeness
                    }
                    val tripProgress: Double
                    if (reportNeighbour) {
                        if (neighbour2 == null) {
                            tripProgress = 0.0
                            locationOnRouteObserver?.onRouteRowChanged(
                                closestStop.rowOrdinal,
                                tripProgress
                            )
                        } else {
                            // Trace: 30 m from the closest row and 90 m from the next row gives 30
                            // / (30 + 90) = 0.25, which is reported against the closest row's
                            // ordinal.
                            tripProgress =
                                distanceFromStop.toDouble() / (distanceFromStop + n2closeness)
                            locationOnRouteObserver?.onRouteRowChanged(
                                closestStop.rowOrdinal,
                                tripProgress
                            )
                        }
                    } else {
                        if (neighbour1 == null) {
                            // There is no previous row to measure against, so progress is reported
                            // as 0 at the closest row.
                            tripProgress = 0.0
                            locationOnRouteObserver?.onRouteRowChanged(
                                closestStop.rowOrdinal,
                                tripProgress
                            )
                        } else {
                            // neighbour 1 is closer
                            tripProgress =
                                n1closeness.toDouble() / (n1closeness + distanceFromStop)
                            locationOnRouteObserver?.onRouteRowChanged(
                                neighbour1.rowOrdinal,
                                tripProgress
                            )
                        }
                    }
                    return
                }
            }
        }

        // Distances that differ by less than 0.01 m are ordered by rowOrdinal. Other differences
        // are rounded to an Int. For example, 12.6 m gives 13, while 0.3 m rounds to 0 and counts
        // as equal, without the rowOrdinal tie-break.
        private fun compareRouteRows(
            lhs: BusRouteRowUIModel,
            rhs: BusRouteRowUIModel
        ): Int {
            val diff: Float = lhs.distanceFromUser - rhs.distanceFromUser
            if (Math.abs(diff) < 0.01) {
                return lhs.rowOrdinal - rhs.rowOrdinal
            }
            return Math.round(diff)
        }

        private fun addOperator(
            operators: MutableList<Operator>,
            operatorCode: String
        ) {
            if (operatorCode.isNotEmpty()) {
                operators.add(Operator(operatorCode, null))
            }
        }

        // Runs the call synchronously and returns its body only for a successful response with a
        // non-null body. A non-success response is logged as a warning with its HTTP code. An
        // exception is sent to CrashlyticsLogger. Every other path returns null. A null call
        // returns null without logging.
        private fun executeLiveTimesCall(liveTimesCall: Call<*>?): Any? {
            try {
                if (liveTimesCall != null) {
                    val resp = liveTimesCall.execute()
                    if (resp != null) {
                        if (resp.isSuccessful && resp.body() != null) {
                            return resp.body()
                        } else
                            Timber.w(
                                "LiveTime call not successful: %s",
                                resp
                                    .code()
                            )
                    }
                }
            } catch (e: Exception) {
                CrashlyticsLogger.logError("LiveTime call returned exception ${e.message}", e)
            }
            return null
        }

        // Blocks on execute and casts a successful, non-empty body to TisResult. Callers cast it
        // again to the type they expect. An unsuccessful response logs its code, and any exception
        // is logged. Both return null, and so does a null call.
        private fun executeTisCall(service: Call<*>?): TisResult? {
            if (service != null) {
                try {
                    val response = service.execute()
                    if (response != null) {
                        if (response.isSuccessful && response.body() != null) {
                            return response.body() as TisResult
                        } else {
                            CrashlyticsLogger.logMessage("TIS call not successful: " + response.code())
                        }
                    }
                } catch (e: Exception) {
                    // note - some TIS exceptions are due to intentionally cancelled calls
                    CrashlyticsLogger.logError("TIS call returned exception ${e.message}", e)
                }
            }
            return null
        }

        private fun fetchTimetable(
            tisManager: TisServiceManager,
            query: TimetableQuery
        ): TimetableResult = tisManager.fetchTimetableResult(query)

        // Selects the first column whose serviceRef equals the requested service. With no match,
        // or no columns at all, index 0 is used. The result is changed in place and then returned,
        // so the next step in getTimetable receives the same object.
        private fun selectTimetableColumn(
            serviceRef: String,
            timetableResult: TimetableResult
        ): TimetableResult {
            val columns = timetableResult.timetableColumnsWrapper.timetableColumns
            var matchingIndex = 0
            for (index in 0 until columns.size) {
                if (serviceRef == columns[index].serviceRef) {
                    matchingIndex = index
                    break
                }
            }
            timetableResult.setTimetableFromColumn(matchingIndex)
            return timetableResult
        }

        // The live times are applied in place and block on the calling thread. The timetable is
        // then wrapped so it can be used in flatMap.
        private fun enrichTimetableWithLiveTimes(
            tisManager: TisServiceManager,
            timetableResult: TimetableResult
        ): ObservableSource<TimetableResult> {
            tisManager.applyLiveTimesToTimetable(timetableResult)
            return Observable.just(timetableResult)
        }

        // Returns only the stops whose label matches stopLabel. When none match, the filter leaves
        // the Maybe empty and defaultIfEmpty brings back the full list, so a label that matches
        // nothing does not by itself cause a no-results error. A null label keeps every stop.
        private fun filterStopsByLabel(
            stopLabel: String?,
            stops: List<Stop>
        ): ObservableSource<List<Stop>> {
            if (stopLabel == null) {
                return Observable.just(stops)
            }
            return Observable
                .fromIterable(stops)
                .filter { stop -> stopLabel == stop.stopLabel }
                .toList()
                .filter { matched -> matched.isNotEmpty() }
                .toObservable()
                .defaultIfEmpty(stops)
        }

        // An empty list becomes NoResultsException, which resumeOnNoResults later turns into an
        // empty Maybe.
        private fun firstStopOrError(stops: List<Stop>): ObservableSource<Stop> {
            if (stops.isNotEmpty()) {
                return Observable.just(stops[0])
            }
            return Observable
                .error(NoResultsException())
        }

        // Only NoResultsException goes to Maybe.empty(). Every other throwable is passed to Maybe.error
        // unchanged, so "no matching stop" stays separate from real failures.
        private fun resumeOnNoResults(throwable: Throwable): Maybe<Stop> =
            if (throwable is NoResultsException) {
                Maybe.empty()
            } else {
                Maybe.error(throwable)
            }

        // An Optional with no value comes from fetchNearbyStopEvents when there were no labels or
        // the call failed. That case, like a result with no stops, throws NoResultsException and
        // fails the getNearbyStops stream.
        private fun requireStopEventResult(stopEventResultOptional: Optional<StopEventResult?>): StopEventResult =
            if (stopEventResultOptional.hasValue() &&
                !stopEventResultOptional.value?.stops?.stop.isNullOrEmpty()
            ) {
                stopEventResultOptional.value as StopEventResult
            } else {
                throw NoResultsException("No stopLabels for findStopEvents")
            }

        // Fills in any missing distances, sorts closest first by integer distance, wraps the stops
        // in a CacheableList, and applies live times in one blocking request before emitting the
        // single list.
        private fun resolveNearestStops(
            locationGeoCode: GeoCode,
            manager: TisServiceManager,
            optionalStopEventResult: StopEventResult
        ): ObservableSource<CacheableList<Stop>> =
            Observable.fromIterable(optionalStopEventResult.stops!!.stop)
                .map { stop -> setDistanceIfMissing(locationGeoCode, stop) }
                .toSortedList { stop1, stop2 -> stop1.distanceFromUser - stop2.distanceFromUser }
                .map { collection -> CacheableList(collection) }
                .map { cacheableStops -> applyLiveTimesToStopList(manager, cacheableStops) }
                .toObservable()

        private fun setDistanceIfMissing(
            locationGeoCode: GeoCode,
            stop: Stop
        ): Stop {
            // A distance of 0 is treated as not yet set. A stop exactly at the location is
            // recomputed and gets 0 again.
            if (stop.distanceFromUser == 0) {
                stop.distanceFromUser =
                    LocationLiveData.distanceMeters(
                        locationGeoCode,
                        stop.geoCode
                    )
            }
            return stop
        }

        private fun applyLiveTimesToStopList(
            manager: TisServiceManager,
            cacheableStops: CacheableList<Stop>
        ): CacheableList<Stop> {
            manager.applyLiveTimesToStops(cacheableStops)
            return cacheableStops
        }

        // When no labels remain, it emits an Optional holding null instead of making a request.
        // requireStopEventResult then turns that into NoResultsException.
        private fun fetchNearbyStopEvents(
            manager: TisServiceManager,
            stops: List<StopResponse.ServiceData>
        ): ObservableSource<Optional<StopEventResult?>> {
            val stopLabels = stopLabelsForServices(stops)
            return if (stopLabels.isNotEmpty()) {
                Observable.fromCallable { queryStopEventsForStops(stopLabels, manager) }
            } else {
                Observable.just(Optional<StopEventResult?>(null))
            }
        }

        // Keeps the first 20 entries of the distance-sorted list and then drops entries whose
        // fourth component, stopLabel, is null. For example, 25 entries with two null labels among
        // the first 20 give 18 labels.
        private fun stopLabelsForServices(serviceDataList: List<StopResponse.ServiceData>): List<String> {
            val maxItems = 20
            val trimmedList =
                if (serviceDataList.size > maxItems) {
                    serviceDataList.subList(
                        0,
                        maxItems
                    )
                } else {
                    serviceDataList
                }
            return trimmedList.mapNotNull { (_, _, _, stopLabel) -> stopLabel }
        }

        private fun queryStopEventsForStops(
            stopLabels: List<String>,
            manager: TisServiceManager
        ): Optional<StopEventResult?> {
            // The query asks for departures from now for the given labels. It runs in
            // fromCallable, on the io thread set by subscribeOn in getNearbyStops.
            val stopEventQuery =
                StopEventQuery(
                    "third-party-44",
                    responseCharacteristics =
                        ResponseCharacteristics(
                            MaxEvents(5),
                            MaxEvents(35)
                        )
                )

            val departure =
                Departure(
                    TargetDepartureTime(
                        DateUtils()
                            .getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .format(Date())
                    )
                )
            val stopsQuery = Stops(stopLabels.toList())
            stopEventQuery.stops = stopsQuery
            stopEventQuery.departure = departure
            val stopEventResult = manager.fetchStopEvents(stopEventQuery)
            return Optional(stopEventResult)
        }

        // Orders entries by integer distance from locationGeoCode, nearest first. Every entry must
        // have a latitude and a longitude, or the !! throws while sorting.
        private fun compareByDistance(
            locationGeoCode: GeoCode,
            stopModel1: StopResponse.ServiceData,
            stopModel2: StopResponse.ServiceData
        ): Int {
            val dLocation1 = GeoCode(stopModel1.latitude!!, stopModel1.longitude!!)
            val distance1 =
                LocationLiveData.distanceMeters(
                    locationGeoCode,
                    dLocation1
                )
            val dLocation2 = GeoCode(stopModel2.latitude!!, stopModel2.longitude!!)
            return distance1 -
                LocationLiveData.distanceMeters(
                    locationGeoCode,
                    dLocation2
                )
        }

        // A null isBrivivel counts as false, and that entry is dropped.
        private fun isBrivivelService(service: StopResponse.ServiceData): Boolean = service.isBrivivel == true

        // A null response, a null stop list or an empty stop list all throw NoResultsException
        // inside map, and that error ends the getNearbyStops stream.
        private fun extractStops(response: StopResponse?): List<StopResponse.ServiceData> =
            if (response?.stops == null ||
                response.stops.isEmpty()
            ) {
                throw NoResultsException("getStopsData return no stops")
            } else {
                response.stops
            }

        // Receives route updates from notifyNearestRouteRow. onRouteRowChanged gets a row ordinal
        // and the progress fraction computed there. onOffRoute is called when the closest row is
        // more than 400 m away.
        interface LocationOnRouteObserver {
            fun onRouteRowChanged(
                rowOrdinal: Int,
                progress: Double
            )

            fun onOffRoute()
        }
    }
