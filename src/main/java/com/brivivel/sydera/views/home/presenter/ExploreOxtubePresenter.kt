/*
 * Drives a map screen that shows bus routes, vehicles, stops and timetables. Public methods start
 * RxJava requests or use cases, mostly on io threads with results observed on the main thread.
 * Result handlers update selectedRoute and push view changes through dispatchViewChange and small
 * ExploreOxtubeView extension wrappers. Each kind of request has its own disposable or use case,
 * so a new request of that kind cancels the previous one, and startServiceTracking stops
 * everything before it starts. A 20 second countdown feeds a loading progress value, and flags
 * subscribed in bindView set the follow-bus and smooth-movement switches.
 */
package com.brivivel.sydera.views.home.presenter

import android.widget.Toast
import android.os.CountDownTimer
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase
import com.brivivel.sydera.logic.usecase.livetimes.FindVehicleTimeTableByFleetNumberUseCase
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase
import com.brivivel.sydera.logic.usecase.livetimes.LoadServicesKmlAndFindTimeTablesUseCase
import com.brivivel.sydera.logic.usecase.livetimes.ServiceTimetableFindingResults
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase
import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.home.ExploreOxtubeView
import java.util.Date
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The init block runs the application's injector, so every lateinit field below is set before any
 * method can run; EmptyViewState means the presenter keeps no view state of its own.
 */
class ExploreOxtubePresenter(private val application: SCApplication) : BasePresenter<ExploreOxtubeView, EmptyViewState>() {

    @Inject
    lateinit var kmlRepository: KmlRepository

    @Inject
    lateinit var vehiclesApiService: VehiclesApiService

    @Inject
    lateinit var findServiceTimetableUseCase: FindServiceTimetableUseCase

    @Inject
    lateinit var getBusStopDetailsUseCase: GetBusStopDetailsUseCase

    @Inject
    lateinit var findVehicleTimeTableByFleetNumberUseCase: FindVehicleTimeTableByFleetNumberUseCase

    @Inject
    lateinit var loadServicesKmlAndFindTimeTablesUseCase: LoadServicesKmlAndFindTimeTablesUseCase

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var findVehiclesUseCase: FindVehiclesUseCase

    /**
     * Read by startServiceTracking to choose the initial route load over plain vehicle loading.
     * handleInitialRouteResults sets it back to true on every non-displayed outcome so the next
     * tracking call tries again.
     */
    var showInitialRoute: Boolean = false
    /**
     * The route most recently shown or being shown. It is replaced by handleInitialRouteResults,
     * handleServiceTimetableResults and handleFleetTimetableResults, and its fields are filled in
     * by showInitialRouteVehicles.
     */
    private var selectedRoute: BusRouteUIModel? = null
    /**
     * Written from the followBusEnabled flag subscription, whose observer runs on an io scheduler
     * thread, and false until the first flag value arrives.
     */
    var isFollowBusEnabled: Boolean = false
        private set
    var isSmoothBusMovementEnabled: Boolean = false
        private set

    private val timetableDisposables = CompositeDisposable()
    /**
     * Starts as an empty CompositeDisposable so dispose() can be called in onZoomChanged and
     * stopAllUpdates before any vehicle update exists.
     */
    private var vehicleUpdateDisposable: Disposable = CompositeDisposable()
    /**
     * Also starts as an empty CompositeDisposable so the isDisposed check in loadKmlForRoute works
     * on the first call.
     */
    private var kmlDisposable: Disposable = CompositeDisposable()
    /**
     * Holds at most one add or remove favourite request, because both callers clear it before
     * adding.
     */
    private val favouriteDisposables = CompositeDisposable()
    private var vehicleDisposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so the last zoom signal is
     * kept.
     */
    private val zoomSubject = BehaviorSubject.create<String>()

    /**
     * Runs for 20000 ms and ticks every 200 ms, so it ticks about 100 times over its run, which
     * matches the 0 to 100 progress range.
     */
    private val countdownTimer = object : CountDownTimer(20000L, 200L) {
        override fun onFinish() {
            dispatchViewChange {
                it.showLoadingProgress()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Progress counts up as time runs out: with 15000 ms left, 15000 / 200 = 75 and the
            // progress is 100 - 75 = 25; with 200 ms left it is 99.
            val dynamicProgress = 100 - (millisUntilFinished / 200).toInt()
            dispatchViewChange { it.updateTickProgress(dynamicProgress) }
        }

        private fun ExploreOxtubeView.updateTickProgress(dynamicProgress: Int) {
            this.setLoadingProgress(dynamicProgress)
        }

        private fun ExploreOxtubeView.showLoadingProgress() {
            // Reached only when the full 20 seconds pass without cancel(), which stopAllUpdates
            // and cancelCountdown call.
            this.onMapDataRefreshed()
        }
    }

    init {
        application.appComponents.inject(this)
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    override fun disposeCompositeDisposable() {
        // The use cases hold their own subscriptions, so they are disposed one by one before the
        // base class clears compositeDisposable; the countdown is cancelled too so no tick reaches
        // a view after teardown.
        findServiceTimetableUseCase.dispose()
        loadServicesKmlAndFindTimeTablesUseCase.dispose()
        findVehicleTimeTableByFleetNumberUseCase.dispose()
        getBusStopDetailsUseCase.dispose()
        cancelCountdown()
        super.disposeCompositeDisposable()
    }

    override fun bindView(view: ExploreOxtubeView, viewState: EmptyViewState?) {
        // The base binding runs first; the flag subscriptions then go into compositeDisposable, so
        // any later compositeDisposable.clear() in the vehicle loaders also ends them and the two
        // flags keep their last values.
        super.bindView(view, viewState)
        subscribeToFollowBusFlag()
        subscribeToSmoothBusFlag()
    }

    /**
     * @param vehiclesEnabled allows loading the vehicles of [serviceNumber] when no initial route is to be shown
     */
    fun onServiceSelected(userLocationServices: Boolean, vehiclesEnabled: Boolean, serviceNumber: String, serviceId: String) {
        // Tracking needs both the caller's location permission flag and a known current location;
        // otherwise the view is told there is no location and nothing is loaded.
        if (userLocationServices && locationLiveData.currentUserLocation != null) {
            dispatchViewChange {
                view.showServiceDetailsFromRoute()
            }
            startServiceTracking(vehiclesEnabled, serviceNumber, serviceId)
        } else {
            dispatchViewChange {
                view.showNoLocationForService()
            }
        }
    }

    fun loadVehiclesByServiceNumber(serviceNumber: String?) {
        // Clearing cancels any earlier vehicle request, and with it the flag subscriptions and any
        // pending follow-flag check held in the same composite.
        compositeDisposable.clear()
        compositeDisposable.add(
            vehiclesApiService.getVehiclesForTrip("UKBUS_APP", serviceNumber, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleVehiclesLoaded, ::handleContentError)
        )
    }

    fun onZoomChanged(zoom: Float) {
        // Above 14.5 a signal is pushed to zoomSubject; at 14.5 or below, for example 14.0,
        // vehicle updates are disposed and vehicle markers are cleared.
        if (zoom > 14.5f) {
            zoomSubject.onNext("")
        } else {
            vehicleUpdateDisposable.dispose()
            dispatchViewChange {
                view.clearVehicleMarkers()
            }
        }
    }

    /**
     * @param vehiclesEnabled allows loading the vehicles of [serviceNumber] when no initial route is to be shown
     */
    fun startServiceTracking(vehiclesEnabled: Boolean, serviceNumber: String, serviceId: String) {
        // Everything is stopped first, which also sets progress to 100, and only then is the
        // countdown restarted so ticks from an earlier run can't mix with the new one.
        stopAllUpdates()
        startCountdownTimer()
        dispatchViewChange {
            view.showLoadedStopDetails()
        }
        // The initial route takes priority: vehicles are loaded only when showInitialRoute is
        // false, vehiclesEnabled is true and serviceNumber is not empty, so an empty service
        // number loads nothing.
        if (showInitialRoute) {
            loadServicesKmlAndTimetables(serviceNumber, serviceId)
        } else if (vehiclesEnabled && serviceNumber.isNotEmpty()) {
            loadVehiclesByServiceNumber(serviceNumber)
        }
    }

    fun stopFleetUpdates(fleetNumber: Int) {
        dispatchViewChange {
            view.showVehicleUpdates()
        }
        loadVehicleTimetableByFleetNumber(fleetNumber)
        // The safe call skips stopping when SCApplication.oxfordTubeHelper is null; the stop
        // details use case is disposed so its auto refresh no longer competes with the fleet view.
        SCApplication.oxfordTubeHelper?.stopLoadOtData()
        cancelBusStopDetails()
    }

    fun loadVehiclesInArea(
        swLatitude: Double,
        swLongitude: Double,
        neLatitude: Double,
        neLongitude: Double,
        services: String?
    ) {
        // Requests are only made while a view is bound; errors are logged only, so the loading
        // state is left as it is.
        if (view != null) {
            compositeDisposable.clear()

            compositeDisposable.add(
                vehiclesApiService.getVehiclesInBoundsForServices(
                    "UKBUS_APP",
                    swLatitude.toString(),
                    swLongitude.toString(),
                    neLatitude.toString(),
                    neLongitude.toString(),
                    services
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::handleVehiclesInArea, ::logVehicleAreaError)
            )
        }
    }

    fun checkFollowForJourney(journey: FavouriteJourney) {
        // On an error the journey is still opened, with the flag forced to false by
        // handleFollowFlagError.
        compositeDisposable.add(
            featureFlagManager
                .otpJourneyPlannerEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { flag -> handleFollowFlagForJourney(journey, flag) },
                    { error -> handleFollowFlagError(journey, error) }
                )
        )
    }

    fun loadVehiclesInBounds(
        swLatitude: Double,
        swLongitude: Double,
        neLatitude: Double,
        neLongitude: Double,
    ) {
        if (view != null) {
            compositeDisposable.clear()

            compositeDisposable.add(
                vehiclesApiService.getVehiclesInBounds(
                    "UKBUS_APP",
                    swLatitude.toString(),
                    swLongitude.toString(),
                    neLatitude.toString(),
                    neLongitude.toString(),
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::handleVehiclesInBounds, ::logBoundsError)
            )
        }
    }

    fun startCountdownTimer() {
        // Cancelling before start lets a running countdown restart from the full 20 seconds
        // instead of continuing.
        countdownTimer.cancel()
        countdownTimer.start()
    }

    fun stopAllUpdates() {
        // Clears every request stream except favourites, KML loading and vehicleDisposables,
        // disposes the timetable and stop details use cases, and sets the progress bar to full.
        compositeDisposable.clear()
        timetableDisposables.clear()
        findServiceTimetableUseCase.dispose()
        getBusStopDetailsUseCase.dispose()
        vehicleUpdateDisposable.dispose()
        countdownTimer.cancel()
        dispatchViewChange { view ->
            view.resetProgressToFull()
        }
    }

    fun addStopToFavourites(stop: StopUIModel) {
        // Clearing first cancels any pending add or remove, so only the newest favourite change
        // reports back.
        favouriteDisposables.clear()
        favouriteDisposables.add(
            favouritesManager.addFavouriteStop(
                stop.geoCode, stop.name, stop.stopLabel
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ flag -> handleFavouriteFlag(flag) },
                { error -> handleFavouriteError(error) })
        )
    }

    fun cancelCountdown() {
        countdownTimer.cancel()
    }

    fun loadStopTimetable(
        stopId: String?,
        serviceId: String?,
        tripId: String?,
        stopLabel: String?,
        selectedDepartureDate: Date?
    ) {
        loadServiceTimetable(serviceId, stopLabel, selectedDepartureDate, null, null, tripId, null)
        dispatchViewChange {
            view.showStopTimetable()
        }
    }

    fun loadBusStopDetails(searchedLocation: SCLocation?, name: String?) {
        // Disposing before executing leaves only one stop details stream active; results are
        // sorted and auto refreshed as set in the params.
        getBusStopDetailsUseCase.dispose()
        getBusStopDetailsUseCase.executeWithCallbacks(
            onNext = ::showStopDetailsOptional,
            onError = ::handleStopDetailsError,
            params = GetBusStopDetailsUseCase.BusStopDetailParams.newBuilder()
                .setStopLabel(name)
                .setSorted(true)
                .setAutoRefresh(true)
                .setSearchedLocation(searchedLocation)
                .build()
        )
    }

    fun removeStopFromFavourites(item: StopUIModel) {
        favouriteDisposables.clear()
        favouriteDisposables.add(
            favouritesManager.removeFavouriteStop(item.stopLabel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ flag -> handleStopRemoved(flag) },
                    { error -> handleStopRemoveError(error) })
        )
    }

    fun loadKmlForRoute(busRouteUIModel: BusRouteUIModel?) {
        // A previous KML load still running is cancelled even when the new route has no KML URL,
        // so a stale route can't be drawn afterwards.
        if (!kmlDisposable.isDisposed) {
            kmlDisposable.dispose()
        }
        busRouteUIModel?.kmlUrl?.let {
            if (it.isNotEmpty()) {
                kmlDisposable = Observable.fromCallable({
                    Optional(kmlRepository.getKml(busRouteUIModel.kmlUrl))
                })
                    .filter { it.hasValue() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { optionalKml ->
                            handleKmlLoaded(busRouteUIModel, optionalKml)
                        }
                    )
            }
        }
    }

    fun loadVehiclesForService(serviceData: ServiceData?, zoomOnVehicles: Boolean = true) {
        // Only one vehicle fetch is kept; a null serviceData sends an empty service id and null
        // trip and fleet numbers.
        vehicleDisposables.clear()
        vehicleDisposables.add(
            findVehiclesUseCase.fetchVehicles(
                serviceData?.serviceId ?: "", serviceData?.tripId, serviceData?.fleetNumber
            )
                .subscribe(
                    { response -> showFirstVehicle(zoomOnVehicles, response) },
                    { error -> handleVehicleError(error) }
                )
        )
    }

    fun loadServicesKmlAndTimetables(serviceNumber: String, serviceId: String) {
        // The previous run is disposed so only the latest service's results reach
        // handleInitialRouteResults.
        loadServicesKmlAndFindTimeTablesUseCase.dispose()
        loadServicesKmlAndFindTimeTablesUseCase.executeSingle(
                onSuccess = ::handleInitialRouteResults,
                onError = ::logInitialRouteError,
                params = LoadServicesKmlAndFindTimeTablesUseCase.Params(serviceNumber = serviceNumber, serviceId = serviceId)
            )
    }

    fun loadServiceTimetable(
        serviceId: String?,
        stopLabel: String?,
        nearestStopDepartureTime: Date?,
        stopId: String?,
        status: Status?,
        tripId: String?,
        serviceData: ServiceData?
    ) {
        // Only serviceId, stopLabel and the departure time go into the use case params; stopId,
        // status and serviceData are passed only to the result handler, where stopId becomes the
        // route's nextStopId.
        findServiceTimetableUseCase.dispose()
        findServiceTimetableUseCase.executeWithCallbacks(
            onNext = { handleServiceTimetableResults(serviceId, stopId, serviceData, nearestStopDepartureTime, status, it) },
            onError = { handleServiceLoadError(it) },
            params = FindServiceTimetableUseCase.Params.builder()
                .setAutoRefreshed(true)
                .setServiceId(serviceId)
                .setNearestStopLabel(stopLabel)
                .setNearestStopDepartureTime(nearestStopDepartureTime)
                .setUsePreviousBusStopOnFindingNearby(false)
                .build()
        )
    }

    private fun subscribeToFollowBusFlag() {
        // Both the subscription and the observer run on io threads, so the flag setters below are
        // called off the main thread.
        compositeDisposable.add(
            featureFlagManager
                .followBusEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { flag -> setFollowBusFlag(flag) },
                    { error -> logFollowFlagError(error) }
                )
        )
    }

    private fun subscribeToSmoothBusFlag() {
        compositeDisposable.add(
            featureFlagManager
                .busTrackingSmoothingEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { flag -> setSmoothBusFlag(flag) },
                    { error -> logSmoothBusFlagError(error) }
                )
        )
    }

    private fun loadVehicleTimetableByFleetNumber(fleetNumber: Int) {
        // The previous fleet lookup is disposed so results for an earlier fleet number can't
        // overwrite the current route.
        findVehicleTimeTableByFleetNumberUseCase.dispose()
        findVehicleTimeTableByFleetNumberUseCase.executeWithCallbacks(
            { handleFleetTimetableResults(fleetNumber, it) },
            { handleFleetError(it) },
            fleetNumber
        )
    }

    /**
     * Falls back to the next stop when the current stop is null or empty, and to an empty string
     * when both are missing.
     */
    private fun getCurrentOrNextStop(serviceData: ServiceData): String {
        val currentStopOnRoute = serviceData.currentStopOnRoute
        return if (currentStopOnRoute.isNullOrEmpty()) {
            serviceData.nextStopOnRoute ?: ""
        } else {
            currentStopOnRoute
        }
    }

    private fun cancelBusStopDetails() {
        getBusStopDetailsUseCase.dispose()
    }

    /**
     * Linear scan for the service whose coordinates are closest to the user's current location.
     */
    private fun findNearestService(
        servicesMine: List<ServiceData>
    ): ServiceData? {
        val myGeoCode = locationLiveData.getCurrentLocationAsGeoCode()
        // Starting at Int.MAX_VALUE means the first service with any smaller distance becomes the
        // candidate; on equal distances the earlier service is kept.
        var minDistance = Int.MAX_VALUE
        var minDistanceBusRoute: ServiceData? = null
        for (busRoute in servicesMine) {
            val busRouteGeoCode = GeoCode(busRoute.latitude, busRoute.longitude)
            val distance =
                LocationLiveData.distanceMeters(
                    myGeoCode,
                    busRouteGeoCode
                )
            if (distance < minDistance) {
                minDistanceBusRoute = busRoute
                minDistance = distance
            }
        }
        // An empty list gives null; the last service is returned only if no distance was below
        // Int.MAX_VALUE.
        return minDistanceBusRoute ?: servicesMine.lastOrNull()
    }

    private fun handleKmlLoaded(busRouteUIModel: BusRouteUIModel?, optionalKml: Optional<Kml?>) {
        dispatchViewChange { view.showKmlOnView(optionalKml, busRouteUIModel) }
    }

    private fun ExploreOxtubeView.showKmlOnView(optionalKml: Optional<Kml?>, busRouteUIModel: BusRouteUIModel?) {
        showLoadedKmlRoute(optionalKml.value, busRouteUIModel?.status)
    }

    /**
     * Follows the first returned service, or ends follow mode when the response has no services;
     * both calls go to view directly rather than through dispatchViewChange.
     */
    private fun showFirstVehicle(zoomOnVehicles: Boolean, response: BusResponse) {
        response.services.firstOrNull()?.let {
            view.followBus(it, zoomOnVehicles)
        } ?: view.onFollowBusEnded()
    }

    private fun handleInitialRouteResults(findingResultPair: Pair<ServiceTimetableFindingResults, List<ServiceData>>) {
        val busRoutes = findingResultPair.second
        // The nearest service and selectedRoute are set before the when, so
        // showInitialRouteVehicles reads the new route when the view change runs.
        val nearestService = findNearestService(busRoutes)
        selectedRoute = findingResultPair.first.busRouteUIModel
        when (findingResultPair.first.resultType) {
            // Result types 1 and 2 are handled as success. The route is shown only once
            // SCApplication.oxfordKml is available. Until then showInitialRoute stays true,
            // so the next startServiceTracking call loads the initial route again.
            1, 2 -> {
                if (SCApplication.oxfordKml == null) {
                    showInitialRoute = true
                    dispatchViewChange {
                        view.hideLoadingAfterOxfordKml()
                    }
                    return
                }
                showInitialRoute = false
                dispatchViewChange {
                    view.showInitialRouteVehicles(nearestService, busRoutes)
                }
            }
            // Logs the error when one is present and leaves showInitialRoute true so the next
            // startServiceTracking retries; result types with no branch change nothing.
            3 -> {
                findingResultPair.first.error?.let {
                    CrashlyticsLogger.logError("Error loading buses for Oxford Tube initial route", it)
                }
                showInitialRoute = true
                dispatchViewChange {
                    view.hideLoadingAfterInitialError()
                }
            }
            // Hides loading without an error and keeps showInitialRoute true for a later retry.
            4 -> {
                showInitialRoute = true
                dispatchViewChange {
                    view.showInitialRouteEmpty()
                }
            }
        }
    }

    private fun ExploreOxtubeView.showInitialRouteVehicles(
        firstService: ServiceData?,
        busRoutes: List<ServiceData>
    ) {
        // The map is cleared first so vehicles and stops from an earlier route don't stay visible
        // next to the new one.
        clearMap()
        firstService?.let {
            selectedRoute?.nextStopId = getCurrentOrNextStop(it)
            // A missing update time falls back to the current time, so lastUpdateTime is never
            // null once a nearest service exists.
            selectedRoute?.lastUpdateTime = Date(it.updateTime ?: System.currentTimeMillis())
            selectedRoute?.serviceData = firstService
            selectedRoute?.status = firstService.status
            setSelectedService(firstService.fleetNumber)
        }
        setBusRouteVisibleFlag(true)
        showBusRoutes(busRoutes)
        showStops(busRoutes)
        showBusRoute(selectedRoute)
    }

    private fun handleServiceTimetableResults(
        serviceId: String?,
        nextStopId: String?,
        serviceData: ServiceData?,
        originDepartureTime: Date?,
        status: Status?,
        servicesResults: ServiceTimetableFindingResults
    ) {
        when (servicesResults.resultType) {
            // The route is shown only when it has a KML URL and belongs to the requested
            // serviceId; otherwise loading is hidden and selectedRoute is left unchanged.
            1, 2 -> {
                val busRedirect = servicesResults.busRouteUIModel
                if (busRedirect?.kmlUrl.isNullOrEmpty() || serviceId != busRedirect?.serviceId) {
                    dispatchViewChange {
                        view.hideLoadingAfterTimetableError()
                    }
                } else {
                    // Each row sorts by its live date when it has one, else by its scheduled date;
                    // for example, a row live at 10:05 sorts after a row scheduled at 10:00 with
                    // no live time, so the 10:00 row is picked.
                    val firstService = busRedirect?.routeRows?.sortedBy {
                        if (it.hasLiveTimeDate) it.liveDate else it.scheduledDate
                    }?.firstOrNull()
                    val departureTime = firstService?.liveDate?.time ?: firstService?.scheduledDate?.time
                    val routeModel = servicesResults.busRouteUIModel
                    routeModel.nextStopId = nextStopId
                    // The copy carries the chosen row's departure time in milliseconds, as a
                    // string, in aimedOriginStopDepartureTime; the caller's serviceData object
                    // itself is not changed.
                    routeModel.serviceData = serviceData?.copy(aimedOriginStopDepartureTime = departureTime.toString())
                    routeModel.originDepartureTime = originDepartureTime
                    // A null status keeps whatever status the use case already set on the route.
                    status?.let { routeModel.status = it }
                    dispatchViewChange {
                        view.setRouteOnMapView(routeModel)
                    }
                    // Stored after the view change is queued, so later fleet or initial-route
                    // handlers work from this route.
                    selectedRoute = routeModel
                }
            }
            3 -> {
                servicesResults.error?.let {
                    CrashlyticsLogger.logError("error on loading content", it)
                }
                dispatchViewChange {
                    view.hideLoadingAfterContent()
                }
            }
            4 -> {
                dispatchViewChange {
                    view.hideLoadingAfterNoRoute()
                }
            }
        }
    }

    private fun handleVehiclesLoaded(response: BusResponse) {
        dispatchViewChange {
            view.showVehiclesAndServices(response)
        }
    }

    /**
     * The same services list supplies both the route lines and the stops drawn.
     */
    private fun ExploreOxtubeView.showVehiclesAndServices(response: BusResponse) {
        showBusRoutes(response.services)
        showStops(response.services)
    }

    private fun handleVehiclesInArea(response: BusResponse) {
        dispatchViewChange {
            view.showVehiclesInArea(response)
        }
    }

    /**
     * Unlike the bounds and service loaders, the area result draws routes only and no stops.
     */
    private fun ExploreOxtubeView.showVehiclesInArea(response: BusResponse) {
        showBusRoutes(response.services)
    }

    private fun handleFollowFlagForJourney(
        journey: FavouriteJourney,
        flag: Boolean
    ) {
        dispatchViewChange {
            it.showFollowState(flag, journey)
        }
    }

    private fun ExploreOxtubeView.showFollowState(flag: Boolean, journey: FavouriteJourney) {
        openJourney(flag, journey)
    }

    /**
     * The error itself is not logged; the journey opens with following turned off.
     */
    private fun handleFollowFlagError(journey: FavouriteJourney, error: Throwable) {
        dispatchViewChange {
            it.showFollowDisabled(journey)
        }
    }

    private fun ExploreOxtubeView.showFollowDisabled(journey: FavouriteJourney) {
        openJourney(false, journey)
    }

    private fun handleVehiclesInBounds(response: BusResponse) {
        dispatchViewChange { view.showVehiclesInBounds(response) }
    }

    private fun ExploreOxtubeView.showVehiclesInBounds(response: BusResponse) {
        val routes = response.services
        showBusRoutes(routes)
        showStops(routes)
    }

    private fun handleStopDetailsError(error: Throwable) {
        dispatchViewChange {
            view.hideLoadingAfterStopError()
        }
    }

    /**
     * A false result shows nothing, so only a confirmed add produces the message.
     */
    private fun handleFavouriteFlag(flag: Boolean) {
        if (flag) {
            dispatchViewChange {
                view.showFavouriteAdded()
            }
        }
    }

    private fun ExploreOxtubeView.showFavouriteAdded() {
        showFavouriteStopMessage()
    }

    private fun handleFavouriteError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        dispatchViewChange {
            view.showFavouriteError()
        }
    }

    private fun ExploreOxtubeView.showFavouriteError() {
        showFavouriteStopError()
    }

    private fun showStopDetailsOptional(stopUIModelOptional: Optional<StopUIModel>) {
        Timber.i("stopUIModelOptional: %s", stopUIModelOptional)
        dispatchViewChange { view.showStopDetails(stopUIModelOptional) }
    }

    private fun ExploreOxtubeView.showStopDetails(stopUIModelOptional: Optional<StopUIModel>) {
        showStopDetails(stopUIModelOptional.value)
    }

    /**
     * The toast and the view reset happen only when removal reports true; a false result is
     * silent.
     */
    private fun handleStopRemoved(flag: Boolean) {
        if (flag) {
            Toast.makeText(application, application.getString(R.string.favourite_stop_removed), Toast.LENGTH_SHORT).show()
            dispatchViewChange {
                view.dismissStopView()
            }
        }
    }

    private fun ExploreOxtubeView.resetProgressToFull() {
        this.setLoadingProgress(100)
    }

    private fun ExploreOxtubeView.showTimetableEmptyState() {
        onNoBusInformation()
    }

    private fun ExploreOxtubeView.showTimetableUnavailable() {
        onNoBusInformation()
    }

    private fun ExploreOxtubeView.dismissStopView() {
        clearSelectedItems()
    }

    private fun handleFleetError(throwable: Throwable) {
        dispatchViewChange {
            view.hideLoadingAfterFleet()
        }
    }

    /**
     * Reports the failure with a toast only; the stop view stays open and the loading state is
     * unchanged.
     */
    private fun handleStopRemoveError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        Toast.makeText(application, application.getString(R.string.error_occurred_remove_favourite_route), Toast.LENGTH_SHORT).show()
    }

    private fun handleFleetTimetableResults(
        fleetNumber: Int,
        servicesResults: ServiceTimetableFindingResults
    ) {
        Timber.d("Bus timetable by fleet number(%s), results - %s", fleetNumber, servicesResults)
        when (servicesResults.resultType) {
            1, 2 -> {
                // A route without a KML URL can't be drawn, so loading is just hidden and
                // selectedRoute is kept.
                if (servicesResults.busRouteUIModel?.kmlUrl.isNullOrEmpty()) {
                    dispatchViewChange {
                        view.hideLoadingAfterFleetError()
                    }
                } else {
                    // selectedRoute is set before dispatching because showSelectedRouteOnMap reads
                    // the field rather than taking the route as a parameter.
                    selectedRoute = servicesResults.busRouteUIModel
                    dispatchViewChange {
                        view.showSelectedRouteOnMap()
                    }
                }
            }
            // Logs any error, then shows the no-bus-information state.
            3 -> {
                servicesResults.error?.let {
                    CrashlyticsLogger.logError("Error updating timetable by fleet number", it)
                }
                dispatchViewChange {
                    view.showTimetableEmptyState()
                }
            }
            4 -> {
                Timber.d("Successful timetable request but timetable is empty")
                dispatchViewChange {
                    view.showTimetableUnavailable()
                }
            }
        }
    }

    /**
     * Draws whatever selectedRoute holds when the view change runs.
     */
    private fun ExploreOxtubeView.showSelectedRouteOnMap() {
        setRouteOnMap(selectedRoute)
    }

    private fun ExploreOxtubeView.hideLoadingAfterFleetError() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterFleet() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.showVehicleUpdates() {
        showBusDetailsView()
    }

    private fun ExploreOxtubeView.clearVehicleMarkers() {
        clearMarkersList()
    }

    private fun ExploreOxtubeView.showLoadedStopDetails() {
        clearSelectedService()
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.showStopTimetable() {
        clearMap()
    }

    private fun ExploreOxtubeView.showNoLocationForService() {
        showNoLocation()
    }

    private fun ExploreOxtubeView.showServiceDetailsFromRoute() {
        hideLoadingBar()
        recentreOnUserLocation(9f)
    }

    private fun ExploreOxtubeView.showInitialRouteEmpty() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.setRouteOnMapView(busRedirect: BusRouteUIModel) {
        setRouteOnMap(busRedirect)
    }

    private fun ExploreOxtubeView.hideLoadingAfterOxfordKml() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterInitialError() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterNoRoute() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterContent() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterStopError() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterTimetableError() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterServiceError() {
        hideLoadingBar()
    }

    private fun ExploreOxtubeView.hideLoadingAfterInitialRoute() {
        hideLoadingBar()
    }

    private fun handleServiceLoadError(error: Throwable) {
        dispatchViewChange {
            view.hideLoadingAfterServiceError()
        }
    }

    private fun logInitialRouteError(error: Throwable) {
        CrashlyticsLogger.logError("Error loading buses for Oxford Tube initial route", error)
        dispatchViewChange {
            view.hideLoadingAfterInitialRoute()
        }
    }

    private fun handleContentError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading content", error)
        dispatchViewChange {
            view.hideLoadingAfterContent()
        }
    }

    private fun logVehicleAreaError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading content", error)
    }

    private fun logBoundsError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading content", error)
    }

    private fun logFollowFlagError(error: Throwable) {
        CrashlyticsLogger.logError("error on follow bus flag", error)
    }

    private fun logSmoothBusFlagError(error: Throwable) {
        CrashlyticsLogger.logError("error on smooth bus movement flag", error)
    }

    /**
     * Ends follow mode on any fetch failure without logging it; view is called directly here too.
     */
    private fun handleVehicleError(error: Throwable) {
        view.onFollowBusEnded()
    }

    /**
     * Called from the flag subscription, so the value is written on an io thread.
     */
    private fun setFollowBusFlag(flag: Boolean) {
        isFollowBusEnabled = flag
    }

    private fun setSmoothBusFlag(flag: Boolean) {
        isSmoothBusMovementEnabled = flag
    }

    companion object
}
