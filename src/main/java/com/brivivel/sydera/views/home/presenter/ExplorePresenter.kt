/*
 * Drives the explore map screen: camera moves from the view are debounced into requests for stops,
 * buses and nearby services, and the results go back to the view on the main thread. Route display
 * runs through timetable lookups that set busRouteUIModel. The favourite-route, alert and
 * analytics methods then read that model to find the matching favourite. Favourite stops and
 * routes are saved only after the favourite-alerts flag is fetched, and that flag decides whether
 * an alert setup or a plain saved message follows. attachView must run first, because it
 * subscribes the debounced viewport and nearby-bounds streams that the camera methods feed.
 */
package com.brivivel.sydera.views.home.presenter

import android.location.Location
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.BrivivelTagManager.Companion.FavouriteBusStopViewName
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.logic.usecase.customeraccount.SendVerificationEmailUseCase
import com.brivivel.sydera.logic.usecase.explore.GetNearbyServicesInRadius
import com.brivivel.sydera.logic.usecase.explore.StopsAndBusesForAreaDto
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableWithoutRealTimeUseCase
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase
import com.brivivel.sydera.logic.usecase.livetimes.NoResultsException
import com.brivivel.sydera.logic.usecase.livetimes.ServiceTimetableFindingResults
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase
import com.brivivel.sydera.model.busservice.BusResponse
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import com.brivivel.sydera.model.exception.account.EmailNotVerifiedException
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.service.VehiclesApiService
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.home.ExploreView
import android.widget.Toast
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

/**
 * Dependencies are field-injected in init, so the lateinit fields below must not be read before
 * construction finishes.
 */
class ExplorePresenter(private val application: SCApplication) : BasePresenter<ExploreView, EmptyViewState>() {

    @Inject
    lateinit var kmlRepository: KmlRepository

    @Inject
    lateinit var vehiclesApiService: VehiclesApiService

    @Inject
    lateinit var findServiceTimetableUseCase: FindServiceTimetableUseCase

    @Inject
    lateinit var getBusStopDetailsUseCase: GetBusStopDetailsUseCase

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var getNearbyStopsAndServicesUseCase: GetNearbyServicesInRadius

    @Inject
    lateinit var uiPrefs: UIPrefs

    @Inject
    lateinit var findServiceTimetableWithoutRealTimeUseCase: FindServiceTimetableWithoutRealTimeUseCase

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    @Inject
    lateinit var sendVerificationEmailUseCase: SendVerificationEmailUseCase

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var appReviewUseCase: ShowAppReviewUseCase

    @Inject
    lateinit var findVehiclesUseCase: FindVehiclesUseCase

    /**
     * These four each start as an empty CompositeDisposable, so the first dispose() has nothing to
     * cancel. Every new request disposes the held subscription and stores its own, which keeps at
     * most one live request of each kind.
     */
    private var vehiclesDisposable: Disposable = CompositeDisposable()
    private var stopsDisposable: Disposable = CompositeDisposable()
    private var kmlDisposable: Disposable = CompositeDisposable()
    private var nearbyDisposable: Disposable = CompositeDisposable()
    /**
     * findVehicle clears this container rather than replacing it, so the same container holds each
     * new vehicle search.
     */
    private var vehicleSearchDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Pending 1.5 s camera-idle timer: it is replaced on every camera move and cancelled when the
     * bottom sheet starts dragging.
     */
    private var debounceDisposable: Disposable? = null
    private var viewportDisposable: Disposable? = null
    private var nearbyBoundsDisposable: Disposable? = null
    /**
     * routeDisposable holds favourite-route add, remove and flag requests. dataDisposable holds
     * the bus-list and trip requests, which cancel one another. favouriteDisposable holds
     * favourite-stop requests and both kinds of alert request.
     */
    private val routeDisposable = CompositeDisposable()
    private val dataDisposable = CompositeDisposable()
    private val favouriteDisposable = CompositeDisposable()
    /**
     * A PublishSubject passes values only to current subscribers, so bounds sent before attachView
     * subscribes are dropped.
     */
    private val viewportSubject = PublishSubject.create<LatLngBounds>()
    private val nearbyBoundsSubject = PublishSubject.create<LatLngBounds>()
    /**
     * Set only by onCameraMoved when zoomed in past the threshold. Its centre feeds the distance
     * check, and it must be non-null before the no-services advisory can show.
     */
    private var visibleBounds: LatLngBounds? = null
    private var currentMarker: Marker? = null
    /**
     * Holds the latest favourite-alerts flag seen by a stop or route save. Both flows share it, so
     * the most recent fetch decides which follow-up the next successful save shows.
     */
    private var favouriteEnabled = false
    /**
     * Written on the io thread when the feature flag arrives; it stays false until then, or if the
     * flag request fails.
     */
    var isFollowBusEnabled = false
        private set
    var isSmoothBusMovementEnabled = false
        private set

    /**
     * Set when a stop is saved while alerts are enabled, keeping the stop and view name for the
     * alert setup that follows.
     */
    var savedStopFavouriteData: Pair<StopUIModel, FavouriteBusStopViewName>? = null
        private set

    /**
     * Holds parsed and displayed route to use when user saves route as favourite
     */
    var busRouteUIModel: BusRouteUIModel? = null

    /**
     * Counts down 20 s in 200 ms ticks and drives the refresh progress. restartRefreshTimer starts
     * it, and cancelRefreshTimer and stopUpdates stop it.
     */
    private val refreshTimer: CountDownTimer = object : CountDownTimer(20000, 200) {
        override fun onTick(millisUntilFinished: Long) {
            // Progress climbs by about one per tick from 0 to 100. For example, with 10 000 ms
            // left, 100 - 10 000 / 200 = 50.
            val progress = 100 - (millisUntilFinished / 200).toInt()
            view { view.setRefreshProgress(progress) }
        }

        override fun onFinish() {
            view { view.onRefreshTimerFinished() }
        }
    }

    init {
        // Injection has to happen here, because attachView and every request method read the
        // lateinit fields.
        application.appComponents.inject(this)
    }

    override fun createViewState() = EmptyViewState()

    /**
     * On each attach, this re-subscribes both debounced streams, bumps the map-visit counter for
     * the review prompt and starts both flag fetches.
     */
    override fun attachView(view: ExploreView, state: EmptyViewState?) {
        super.attachView(view, state)
        observeViewport()
        observeNearbyBounds()
        checkMapVisitReview()
        loadFollowBusFlag()
        loadSmoothBusMovementFlag()
    }

    private fun checkMapVisitReview() {
        // The counter goes up once per attach, not once per camera move.
        reviewManager.incrementMapScreenVisitCounter()
        if (reviewManager.isMapScreenThresholdMet()) {
            // The visit counter resets whichever review is shown, so the review prompt is not
            // retried immediately.
            appReviewUseCase.showReviewPrompt(
                {
                    uiPrefs.edit().setMapScreenVisitCounter(0)
                    view { view.showNpsReviewDialog() }
                },
                {
                    uiPrefs.edit().setMapScreenVisitCounter(0)
                    view { view.showInAppReview() }
                },
            )
        }
    }

    /**
     * The session-scoped flags in UIPrefs make each advisory show at most once per app session.
     * onServicesFound and onNoServicesFound set them right after showing.
     */
    private fun wasNoServicesAdvisoryShown(): Boolean {
        return uiPrefs.noServicesAdvisoryMessageWasShownInCurrentAppSession().get()
    }

    private fun wasPressAndHoldAdvisoryShown(): Boolean {
        return uiPrefs.pressAndHoldAdvisoryMessageWasShownInCurrentAppSession().get()
    }

    // True when the visible map centre is further than the nearby radius from the current marker
    private fun isFarFromCurrentMarker(): Boolean {
        val currentBounds = visibleBounds?.center
        val currentPosition = currentMarker?.position

        // Returns false when no bounds have been stored yet or no marker was set, so
        // loadNearbyServices does nothing until both exist.
        if (currentBounds != null && currentPosition != null) {
            // The null is cast to String? so that the Location(String) constructor is chosen over
            // the copy constructor Location(Location).
            val screenCenterLocation = Location(null as String?).apply {
                latitude = currentBounds.latitude
                longitude = currentBounds.longitude
            }

            val focusLocation = Location(null as String?).apply {
                latitude = currentPosition.latitude
                longitude = currentPosition.longitude
            }

            // distanceTo gives metres. For example, a centre 900 m from the marker exceeds 805 and
            // returns true, while exactly 805 m returns false.
            return focusLocation.distanceTo(screenCenterLocation) > STOPS_NEARBY_REQUEST_RADIUS_METERS
        } else {
            return false
        }
    }

    /**
     * Follows the same pattern as the map-visit prompt, but counts successful favourite saves from
     * both onRouteAdded and onStopAdded. The counter resets whichever prompt is chosen.
     */
    private fun checkFavouriteAddedReview() {
        reviewManager.incrementFavoriteAddedCounter()
        if (reviewManager.isFavoritesThresholdMet()) {
            appReviewUseCase.showReviewPrompt(
                {
                    uiPrefs.edit().setFavoriteAddedCounter(0)
                    view { view.showNpsReviewDialog() }
                },
                {
                    uiPrefs.edit().setFavoriteAddedCounter(0)
                    view { view.showInAppReview() }
                },
            )
        }
    }

    private fun loadSmoothBusMovementFlag() {
        // Both subscribing and observing happen on io, so the field is written off the main
        // thread. An error is only logged and leaves the value false.
        compositeDisposable.add(
            featureFlagManager.busTrackingSmoothingEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    this.isSmoothBusMovementEnabled = it
                }, {
                    CrashlyticsLogger.logError("error on smooth bus movement flag", it)
                }),
        )
    }

    private fun loadFollowBusFlag() {
        // Same threading and error handling as the smooth-movement flag.
        compositeDisposable.add(
            featureFlagManager.followBusEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    this.isFollowBusEnabled = it
                }, {
                    CrashlyticsLogger.logError("error on follow bus flag", it)
                }),
        )
    }

    private fun observeViewport() {
        // Disposing first keeps a single debounced subscription across repeated attaches.
        viewportDisposable?.dispose()
        // debounce waits until 2 s pass with no new bounds, then loads stops and buses for the
        // last bounds only. For example, three camera moves within one second produce one pair of
        // requests, for the third bounds.
        viewportDisposable = viewportSubject.debounce(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bounds ->
                val southwest = bounds.southwest
                val northeast = bounds.northeast
                loadStopsInBounds(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude)
                loadBusesInBounds(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude)
            }
    }

    private fun observeNearbyBounds() {
        nearbyBoundsDisposable?.dispose()
        // Uses the same 2 s debounce. The bounds centre is passed on, but loadNearbyServices
        // decides whether to fetch from visibleBounds and the marker.
        nearbyBoundsDisposable = nearbyBoundsSubject.debounce(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bounds ->
                loadNearbyServices(bounds.center.latitude, bounds.center.longitude)
            }
    }

    fun loadBusesForFilter(south: Double, west: Double, north: Double, east: Double, filter: String?) {
        // Nothing is requested when there is no view.
        view?.let {
            // Clearing dataDisposable cancels in-flight trip, route or filter bus requests; only
            // the latest bus request in this group survives.
            dataDisposable.clear()
            // Bounds go to the API as strings, and a null filter is passed through as given.
            dataDisposable.add(
                vehiclesApiService.getVehiclesInBoundsForServices(
                    "UKBUS_APP",
                    south.toString(),
                    west.toString(),
                    north.toString(),
                    east.toString(),
                    filter,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onFilteredBusesLoaded(it)
                    }, {
                        CrashlyticsLogger.logError("error on loading content", it)
                    }),
            )
        }
    }

    private fun onFilteredBusesLoaded(response: BusResponse) {
        view { view.showBuses(response.services) }
    }

    fun onBottomSheetStateChanged(state: Int) {
        // Only the dragging state acts. Hints and messages are hidden, and disposing the idle
        // timer stops onCameraIdle from firing mid-drag.
        if (state == BottomSheetBehavior.STATE_DRAGGING) {
            view {
                view.hideMapHints()
                view.hideMapMessages()
            }
            debounceDisposable?.dispose()
        }
    }

    /**
     * The stop must already be a favourite. Without a match by label, no request is made and an
     * alert error is shown.
     */
    fun enableStopAlert(item: StopUIModel, viewName: FavouriteBusStopViewName) {
        val favouriteStop = findFavouriteStop(item)
        if (favouriteStop != null) {
            favouritesManager.setFavouriteStopAlert(favouriteStop, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onStopAlertEnabled(viewName, item, it)
                }, {
                    onStopAlertError(viewName, item, it)
                })
                .also { favouriteDisposable.add(it) }
        } else {
            view { view.showFavouriteAlertError() }
        }
    }

    private fun findFavouriteStop(stopUIModel: StopUIModel): FavouriteStops? {
        // Favourite stops are matched by stop label.
        return favouritesManager.favouriteStops
            .firstOrNull { stopUIModel.stopLabel == it.busStop.stopLabel }
    }

    /**
     * Records the alert as set in analytics, using an empty name when the stop has none, then
     * reports success to the view.
     */
    private fun onStopAlertEnabled(favouriteBusStopViewName: FavouriteBusStopViewName, it: StopUIModel, isSuccess: Boolean) {
        view { _ ->
            trackFavouriteBusStop(favouriteBusStopViewName, it.name ?: "", true)
            view.showAlertSetResult(true)
        }
    }

    /**
     * Analytics records the alert as not set before the error is shown. An unverified email gets
     * its own message.
     */
    private fun onStopAlertError(favouriteBusStopViewName: FavouriteBusStopViewName, it: StopUIModel, throwable: Throwable) {
        trackFavouriteBusStop(favouriteBusStopViewName, it.name ?: "", false)
        if (throwable is EmailNotVerifiedException) {
            view { view.showEmailNotVerifiedError() }
        } else {
            view { view.showFavouriteAlertError() }
        }
    }

    /**
     * Feeds the stream subscribed in observeNearbyBounds; nothing happens before attachView.
     */
    fun onNearbyBoundsChanged(bounds: LatLngBounds) {
        nearbyBoundsSubject.onNext(bounds)
    }

    /**
     * A flag failure is shown as the feature being disabled rather than surfaced as an error.
     */
    fun checkJourneyFavourite(route: FavouriteJourney? = null) {
        compositeDisposable.add(
            featureFlagManager.isFavouriteJourneyEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isEnabled ->
                    view { exploreView ->
                        exploreView.showJourneyFavourite(isEnabled, route)
                    }
                }, {
                    view { exploreView ->
                        exploreView.showJourneyFavourite(false, route)
                    }
                }),
        )
    }

    fun showServiceRoute(
        departureTime: String?,
        departureStopId: String?,
        operator: String?,
        number: String?,
        alightTime: Date?,
        alightStopId: String?,
        serviceDescription: String?,
    ) {
        // Arguments go positionally into findTimetableAndRegisterForUpdate: departureStopId fills
        // serviceId, number fills operator, alightTime fills originDepartureTime, and stopId and
        // status are null. The ServiceData carries the departure time, operator and description
        // for a route built from the result.
        view { view.showRouteLoading() }
        findTimetableAndRegisterForUpdate(
            departureStopId,
            number,
            alightTime,
            null,
            null,
            ServiceData(
                aimedOriginStopDepartureTime = departureTime,
                operatingCompany = operator,
                serviceId = departureStopId,
                serviceDescription = serviceDescription,
            ),
        )

        // Uses whichever busRouteUIModel is held now. handleTimetableResult calls this again after
        // storing a matching route.
        updateBusFavouriteState()
    }

    fun findRouteForTrip(tripId: String?, selectedServiceId: String?) {
        view?.let {
            // Clearing here also cancels any pending filtered-bus or trip-bus requests sharing
            // dataDisposable.
            dataDisposable.clear()
            // Vehicles for the trip are fetched on io, and flatMap chains the timetable lookup so
            // both results arrive as one pair on the main thread. An error in either step goes to
            // onTripTimetableError.
            dataDisposable.add(
                vehiclesApiService.getVehiclesForTrip("UKBUS_APP", null, tripId)
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        findTimetableForTrip(selectedServiceId, it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onTripTimetableFound(selectedServiceId, it)
                    }, {
                        onTripTimetableError(it)
                    }),
            )
        }
    }

    /**
     * Leaves the bus-bounds, KML, favourite and vehicle-search requests running, as well as the
     * debounced viewport streams, so later camera moves still trigger loads.
     */
    fun stopUpdates() {
        compositeDisposable.clear()
        dataDisposable.clear()
        routeDisposable.clear()
        findServiceTimetableUseCase.dispose()
        getBusStopDetailsUseCase.dispose()
        nearbyDisposable.dispose()
        stopsDisposable.dispose()
        refreshTimer.cancel()
        // After cancelling the timer, progress is set to its end value of 100.
        view { view.setRefreshProgress(100) }
    }

    fun removeStopFromFavourites(stop: StopUIModel) {
        // Clearing first cancels any pending stop add or alert request before the removal starts.
        favouriteDisposable.clear()
        favouritesManager.removeFavouriteStop(stop.stopLabel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onStopRemoved(it)
            }, {
                onStopRemoveError(it)
            })
            .also {
                favouriteDisposable.add(it)
            }
    }

    private fun onStopRemoved(result: Boolean) {
        if (result) {
            val successMsg = application.getString(R.string.stop_deleted_successfully_message)
            // The toast uses the application context, so it works without the attached view.
            Toast.makeText(application, successMsg, Toast.LENGTH_SHORT).show()
            view { view.onStopRemovedFromFavourites() }
        }
    }

    private fun onStopRemoveError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        val errorMsg = application.getString(R.string.error_delete_favorite_message)
        Toast.makeText(application, errorMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The favourite-alerts flag is fetched first, and its value decides whether alert setup
     * follows the save.
     */
    fun addRouteToFavourites(route: BusRouteUIModel) {
        featureFlagManager.isFavouriteAlertsEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                saveFavouriteRoute(route, it)
            }, {
                onRouteAddError(it)
            })
            .also { routeDisposable.add(it) }
    }

    private fun saveFavouriteRoute(route: BusRouteUIModel, isEnabled: Boolean) {
        favouriteEnabled = isEnabled
        val serviceId = route.serviceId
        val serviceNumber = route.serviceNumber
        val serviceDescription = route.service?.description
        val serviceOrigin = route.service?.direction?.name
        val operatorCode = route.service?.operator?.operatorCode
        val operatorName = route.service?.operator?.publicName

        // All six values must be present. If any is missing, no request is made and the user sees
        // nothing.
        if (serviceId != null && serviceNumber != null && serviceDescription != null && serviceOrigin != null && operatorCode != null && operatorName != null) {
            favouritesManager.addFavouriteRoute(serviceId, serviceNumber, serviceDescription, serviceOrigin, operatorCode, operatorName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRouteAdded(it)
                }, {
                    onRouteAddError(it)
                })
                .also { routeDisposable.add(it) }
        }
    }

    private fun onRouteAddError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        view { view.showFavouriteAlertError() }
    }

    private fun onRouteAdded(result: Boolean) {
        if (result) {
            checkFavouriteAddedReview()
            view { view.setBusIsInFavourites(true) }
            // Alert setup needs both a displayed route and alerts enabled. Otherwise the save is
            // tracked with alert set to No and a plain saved message appears. A false result shows
            // nothing at all.
            if (busRouteUIModel != null && favouriteEnabled) {
                view { view.showRouteAlertSetup(busRouteUIModel!!) }
            } else {
                trackFavouriteBusService(false)
                view { view.showFavouriteSaved() }
            }
        }
    }

    fun removeRouteFromFavourites() {
        // Looks up the favourite matching the displayed route. If none matches, a null service id
        // is passed.
        favouritesManager.removeFavouriteRoute(getFavouriteRouteFromService()?.serviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onRouteRemoved(it)
            }, {
                onRouteRemoveError(it)
            })
            .also { routeDisposable.add(it) }
    }

    private fun onRouteRemoved(result: Boolean?) {
        // Only true counts as removed; false or null shows the removal error.
        if (result == true) {
            view {
                view.setBusIsInFavourites(false)
                view.onRouteRemovedFromFavourites()
            }
        } else {
            view { view.showRemoveFavouriteError() }
        }
    }

    private fun onRouteRemoveError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        view { view.showRemoveFavouriteError() }
    }

    fun sendVerificationEmail() {
        // The subscription goes into compositeDisposable, so stopUpdates cancels a pending send.
        sendVerificationEmailUseCase.sendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onVerificationEmailResult(it)
            }, {
                onVerificationEmailError(it)
            })
            .also { compositeDisposable.add(it) }
    }

    private fun onVerificationEmailResult(response: Boolean) {
        if (response) {
            view.onVerificationEmailSent()
        } else {
            view.onVerificationEmailFailed()
        }
    }

    private fun onVerificationEmailError(error: Throwable) {
        view.onVerificationEmailFailed()
    }

    fun findVehicle(result: ServiceData?, afterLogin: Boolean = true) {
        // Clearing cancels an earlier search that is still in flight.
        vehicleSearchDisposable.clear()

        // No schedulers are added here, so callbacks run on whatever thread the use case's stream
        // delivers on. A null result is sent as an empty service id with null trip and fleet
        // numbers.
        findVehiclesUseCase
            .fetchVehicles(result?.serviceId.orEmpty(), result?.tripId, result?.fleetNumber)
            .subscribe({
                onVehiclesFound(afterLogin, it)
            }, {
                onVehiclesError(it)
            })
            .also {
                vehicleSearchDisposable.add(it)
            }
    }

    private fun onVehiclesFound(afterLogin: Boolean, it: BusResponse) {
        // Only the first returned service is used. An empty list counts as not found, and so does
        // an error.
        it.services.firstOrNull()?.let { service ->
            view.onVehicleFound(service, afterLogin)
        } ?: run {
            view.onVehicleNotFound()
        }
    }

    private fun onVehiclesError(error: Throwable) {
        view.onVehicleNotFound()
    }

    fun loadStopDetails(place: SCLocation?, stopLabel: String) {
        getBusStopDetailsUseCase.dispose()

        getBusStopDetailsUseCase.execute(
            object : DisposableObserver<Optional<StopUIModel>>() {

                override fun onNext(stopUIModelOptional: Optional<StopUIModel>) {
                    // Each emitted stop triggers its own flag fetch, and a flag error falls back
                    // to alerts disabled.
                    featureFlagManager.isFavouriteAlertsEnabled()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            onAlertsFlagLoaded(stopUIModelOptional, it)
                        }, {
                            onAlertsFlagLoaded(stopUIModelOptional, false)
                        })
                        .also { compositeDisposable.add(it) }
                }

                private fun onAlertsFlagLoaded(stopUIModelOptional: Optional<StopUIModel>, isFavouriteEnabled: Boolean) {
                    Timber.d("stopUIModelOptional: %s", stopUIModelOptional)
                    // A loaded stop is shown as is. With no stop, one is built from the searched
                    // place if the place has both a geocode and full text; otherwise nothing is
                    // shown.
                    if (stopUIModelOptional.hasValue()) {
                        view { showLoadedStop(stopUIModelOptional, isFavouriteEnabled, it) }
                    } else if (place?.geocode != null && place.fullText != null) {
                        // The built stop's favourite state is matched by stop label, and it starts
                        // with an empty list.
                        val isStopFavourite = favouritesManager.favouriteStops.any { it.busStop.stopLabel == stopLabel }
                        val stop = StopUIModel(
                            place.fullText!!,
                            place.geocode!!,
                            stopLabel,
                            isStopFavourite,
                            emptyList(),
                        )
                        view {
                            it.showStopDetails(stop, isFavouriteEnabled)
                        }
                    }
                }

                private fun showLoadedStop(
                    stopUIModelOptional: Optional<StopUIModel>,
                    isFavouriteEnabled: Boolean,
                    view: ExploreView,
                ) {
                    view.showStopDetails(stopUIModelOptional.value!!, isFavouriteEnabled)
                }

                override fun onComplete() {
                    Timber.d("onComplete: ")
                }

                // Any lookup error is shown to the user as a route error.
                override fun onError(e: Throwable) {
                    Timber.e(e, "onError: ")
                    view { view.showRouteError() }
                }
            },
            GetBusStopDetailsUseCase.BusStopDetailParams.newBuilder()
                .setStopLabel(stopLabel)
                .setSearchedLocation(place)
                .build(),
        )
    }

    fun addStopToFavourites(item: StopUIModel, viewName: FavouriteBusStopViewName) {
        // Clearing cancels a pending add, removal or alert in the favourite-stop group, so only
        // the newest add proceeds.
        favouriteDisposable.clear()
        // flatMap stores the flag in favouriteEnabled on the io thread before the save starts, and
        // onStopAdded reads it on the main thread.
        featureFlagManager.isFavouriteAlertsEnabled()
            .flatMap { isEnabled ->
                favouriteEnabled = isEnabled
                favouritesManager
                    .addFavouriteStop(item.geoCode, item.name, item.stopLabel)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onStopAdded(item, viewName, it)
            }, {
                onStopAddError(item, viewName, it)
            })
            .also { favouriteDisposable.add(it) }
    }

    private fun onStopAdded(item: StopUIModel, viewName: FavouriteBusStopViewName, isSuccess: Boolean) {
        if (isSuccess) {
            checkFavouriteAddedReview()
            view { view.onStopAddedToFavourites() }
            // With alerts enabled, the stop and view name are kept in savedStopFavouriteData for
            // the alert setup. Otherwise the save is tracked with alert set to No.
            if (favouriteEnabled) {
                savedStopFavouriteData = Pair(item, viewName)
                view { view.showStopAlertSetup(item) }
            } else {
                view { view.showFavouriteSaved() }
                trackFavouriteBusStop(viewName, item.name, false)
            }
        }
    }

    private fun onStopAddError(item: StopUIModel, viewName: FavouriteBusStopViewName, throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
        // When saving fails, an error is shown instead of the saved follow-up.
        if (throwable is EmailNotVerifiedException) {
            view { view.showEmailNotVerifiedError() }
        } else {
            view { view.showFavouriteAlertError() }
        }
    }

    fun loadKml(busRouteUIModel: BusRouteUIModel) {
        // The old subscription is disposed even when the new route has no KML URL, so an earlier
        // route's KML cannot be drawn late.
        kmlDisposable.dispose()
        if (!busRouteUIModel.kmlUrl.isNullOrEmpty()) {
            // fromCallable runs the repository read on io. RxJava 2 fails a fromCallable that
            // returns null, so the result is wrapped in Optional, and onKmlLoaded draws only when
            // it holds a value.
            kmlDisposable = Observable.fromCallable { readKml(busRouteUIModel) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onKmlLoaded(busRouteUIModel, it)
                }, {
                    onKmlError(it)
                })
        }
    }

    private fun readKml(busRouteUIModel: BusRouteUIModel): Optional<Kml> {
        val kml = kmlRepository.getKml(busRouteUIModel.kmlUrl)
        return Optional(kml)
    }

    private fun onKmlLoaded(busRouteUIModel: BusRouteUIModel, kml: Optional<Kml>) {
        if (kml.hasValue()) {
            view { view.drawKml(kml.value!!, busRouteUIModel.status) }
        }
    }

    private fun onKmlError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading kml", error)
    }

    fun restartRefreshTimer() {
        // Cancelling before starting restarts the countdown from the full 20 s, so progress begins
        // again at 0.
        refreshTimer.cancel()
        refreshTimer.start()
    }

    fun scheduleCameraIdle() {
        debounceDisposable?.dispose()
        // Each camera move replaces the timer, so onCameraIdle fires once, 1.5 s after the last
        // move.
        debounceDisposable = Completable.timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifyCameraIdle()
            }
    }

    private fun notifyCameraIdle() {
        view { view.onCameraIdle() }
    }

    fun findTimetableAndRegisterForUpdate(
        serviceId: String?,
        operator: String?,
        originDepartureTime: Date?,
        stopId: String?,
        status: Status?,
        serviceData: ServiceData,
    ) {
        findServiceTimetableUseCase.dispose()
        // The use case is disposed before each new lookup, and the params request auto-refresh.
        // Success goes to handleTimetableResult with the caller's arguments; failure shows a route
        // error.
        findServiceTimetableUseCase.executeWithCallbacks(
            { result ->
                handleTimetableResult(serviceId, serviceData, originDepartureTime, status, stopId, result)
            },
            {
                view { view.showRouteError() }
            },
            FindServiceTimetableUseCase.Params.builder()
                .setAutoRefreshed(true)
                .setServiceId(serviceId)
                .setNearestStopLabel(stopId)
                .setNearestStopDepartureTime(originDepartureTime)
                .build(),
        )
    }

    private fun handleTimetableResult(
        serviceId: String?,
        serviceData: ServiceData,
        originDepartureTime: Date?,
        status: Status?,
        stopId: String?,
        result: ServiceTimetableFindingResults,
    ) {
        // Result types 1 and 2 are handled alike. Type 3 logs result.error before showing the
        // route error, type 4 only shows it, and any other type does nothing.
        when (result.resultType) {
            1, 2 -> {
                // The in-place update needs a non-empty KML URL and a service id equal to the
                // requested one. A route for another service, or one without KML, goes to the
                // not-real-time branch.
                if (!result.busRouteUIModel?.kmlUrl.isNullOrEmpty() && result.busRouteUIModel?.serviceId == serviceId) {
                    // Route with KML for the requested service: update it in place
                    val pickupTime = result.busRouteUIModel?.routeRows
                        ?.sortedBy { it.scheduledDate }
                        ?.lastOrNull()
                        ?.let { lastRow ->
                            lastRow.liveDate?.time ?: lastRow.scheduledDate?.time
                        }
                    // pickupTime comes from the row with the latest scheduled date (sortedBy puts
                    // nulls first), using its live time when present. For example, rows scheduled
                    // 10:00, 10:20 and 10:40, with a live 10:43 on the last, give 10:43 in epoch
                    // millis, stored as text.
                    result.busRouteUIModel?.let { b ->
                        with(b) {
                            // The model from the result takes the caller's stop, departure time
                            // and, when given, status before the map and route views receive it.
                            this.nextStopId = stopId
                            this.serviceData = serviceData.copy(expectedFinalStopArrivalTime = pickupTime.toString())

                            this.originDepartureTime = originDepartureTime
                            status?.let { busStatus -> this.status = busStatus }

                            view { view.setRouteOnMap(this) }
                            view { view.updateRoute(this) }
                        }
                        // Stored so that the favourite methods act on this route, then the
                        // favourite icon is refreshed for it.
                        busRouteUIModel = b
                        updateBusFavouriteState()
                    }
                } else {
                    // Otherwise build a route that is not real time from the service data
                    val pickupTime = result.busRouteUIModel?.routeRows
                        ?.sortedBy { it.liveDate }
                        ?.lastOrNull()
                        ?.let { lastRow ->
                            lastRow.liveDate?.time ?: lastRow.scheduledDate?.time
                        }
                    // In this branch, rows are sorted by live date rather than scheduled date. The
                    // route is built from the caller's ServiceData, including its KML URL, which
                    // may be absent.
                    val busRouteNotRealTimeUIModel = BusRouteUIModel.builder().withServiceNumber(serviceData.serviceNumber)
                        .withOriginDepartureTime(originDepartureTime)
                        .withTowards(serviceData.serviceDescription)
                        .withStatus(status)
                        .withKmlUrl(serviceData.kmlUrl)
                        .build()
                    with(busRouteNotRealTimeUIModel) {
                        this.serviceData = serviceData.copy(expectedFinalStopArrivalTime = pickupTime.toString())
                        view {
                            view.showNotRealTimeRoute(this)
                            view.showNotRealTimeMessage()
                        }
                        // Stored as the displayed route. getFavouriteRouteFromService falls back
                        // to its serviceData when the route has no service.
                        busRouteUIModel = this
                    }
                }
            }
            3 -> {
                Timber.e(result.error, "error on updating timetable")
                view { view.showRouteError() }
            }
            4 -> view {
                view.showRouteError()
            }
        }
    }

    private fun findTimetableForTrip(selectedServiceId: String?, serviceResponse: BusResponse): Single<Pair<ServiceData?, ServiceTimetableFindingResults>> {
        // A trip not yet on the road has no vehicle, so the response holds no service.
        val response = serviceResponse.services.firstOrNull()

        // The trip's own service id is preferred; the selected service id is the fallback, and if both
        // are null the chain fails with NoResultsException.
        return (response?.serviceId ?: selectedServiceId)?.let { serviceId ->
            findServiceTimetableWithoutRealTimeUseCase
                .findTimetable(serviceId)
                .map { response to it }
        } ?: Single.error(NoResultsException())
    }

    private fun onTripTimetableFound(selectedServiceId: String?, responsesPair: Pair<ServiceData?, ServiceTimetableFindingResults>) {
        val (response, results) = responsesPair
        when (results.resultType) {
            1, 2 -> {
                // Unlike handleTimetableResult, this checks only that the KML URL is non-null,
                // compares against selectedServiceId, and gives the matched route the vehicle's
                // status.
                if (results.busRouteUIModel!!.kmlUrl != null && selectedServiceId == results.busRouteUIModel?.serviceId) {
                    results.busRouteUIModel?.status = response?.status
                    busRouteUIModel = results.busRouteUIModel
                    view { view.showRoute(busRouteUIModel!!) }
                } else {
                    // The route is built from the vehicle's service data. With a null response,
                    // every builder value is null as well.
                    val busRouteNotRealTimeUIModel = BusRouteUIModel.builder().withServiceNumber(response?.serviceNumber)
                        .withTowards(response?.serviceDescription)
                        .withKmlUrl(response?.kmlUrl)
                        .withStatus(response?.status)
                        .build()
                    busRouteUIModel = busRouteNotRealTimeUIModel
                    // Setting serviceData to the vehicle's data lets getFavouriteRouteFromService
                    // match on its service id.
                    busRouteNotRealTimeUIModel.serviceData = response
                    view { view.showRoute(busRouteUIModel!!) }
                }
            }
            3 -> {
                Timber.e(results.error, "error on updating timetable")
                view { view.showRouteError() }
            }
            4 -> view {
                view.showRouteError()
            }
        }
    }

    private fun onTripTimetableError(error: Throwable) {
        view { view.showRouteError() }
    }

    fun loadNearbyServices(
        latitude: Double,
        longitude: Double,
    ) {
        // The request is skipped while the map centre is within the radius of the marker, so small
        // moves near the marker send nothing. The previous request is disposed only when a new one
        // starts.
        if (isFarFromCurrentMarker()) {
            nearbyDisposable.dispose()
            nearbyDisposable = getNearbyStopsAndServicesUseCase
                .getNearbyServices(latitude, longitude, STOPS_NEARBY_REQUEST_RADIUS_METERS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onNearbyLoaded(it)
                }, {
                    onNearbyError(it)
                })
        }
    }

    private fun onNearbyLoaded(stopsAndServicesForArea: StopsAndBusesForAreaDto) {
        if (hasServices(stopsAndServicesForArea.stops, stopsAndServicesForArea.services)) {
            onServicesFound()
        } else {
            onNoServicesFound()
        }
    }

    private fun onNearbyError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading nearby", error)
    }

    fun trackFavouriteBusStop(viewName: FavouriteBusStopViewName, busStopName: String, alertSet: Boolean) {
        val alertSetFlag = if (alertSet) "Yes" else "No"
        // Each favourite-stop save logs one event with the view name's value, the stop name and
        // the alert flag as Yes or No.
        brivivelTagManager.logEvent(
            "save_favorite_bus_stop",
            bundleOf(
                "view_name" to viewName.value,
                "bus_stop_name" to busStopName,
                "alert_set" to alertSetFlag,
            ),
        )
    }

    // True when any nearby stop is served by Brivivel or any service is present
    private fun hasServices(stops: List<StopResponse.ServiceData>?, services: List<ServiceData>?): Boolean {
        // For example, no services plus one stop with isBrivivel true gives true, while null
        // services and null stops give false. The non-short-circuit or evaluates both sides.
        val hasBrivivelStops = stops?.any { it.isBrivivel == true } == true
        return (services.isNullOrEmpty() == false) or hasBrivivelStops
    }

    private fun onServicesFound() {
        // The first finding in a session shows the press-and-hold advisory and passes false. Later
        // findings pass true with no advisory, because the session flag is set right after.
        if (wasPressAndHoldAdvisoryShown()) {
            view { view.onServicesAvailable(true) }
        } else {
            view {
                view.showPressAndHoldAdvisory()
                view.onServicesAvailable(false)
            }
            markPressAndHoldAdvisoryShown()
        }
    }

    private fun markPressAndHoldAdvisoryShown() {
        uiPrefs.edit().pressAndHoldAdvisoryMessageWasShownInCurrentAppSession(true)
    }

    private fun onNoServicesFound() {
        // Nothing happens until onCameraMoved has stored bounds. After that, the no-services
        // advisory follows the same once-per-session rule.
        if (visibleBounds != null) {
            if (wasNoServicesAdvisoryShown()) {
                view { view.onNoServicesAvailable(true) }
            } else {
                view {
                    view.showNoServicesAdvisory()
                    view.onNoServicesAvailable(false)
                }
                markNoServicesAdvisoryShown()
            }
        }
    }

    private fun markNoServicesAdvisoryShown() {
        uiPrefs.edit().noServicesAdvisoryMessageWasShownInCurrentAppSession(true)
    }

    fun loadBusesInBounds(southLatitude: Double, westLongitude: Double, northLatitude: Double, eastLongitude: Double) {
        // Has no view check. Each call cancels the previous bounds request, so only the latest
        // viewport's buses reach showBuses.
        vehiclesDisposable.dispose()
        vehiclesDisposable = vehiclesApiService.getVehiclesInBounds("UKBUS_APP", southLatitude.toString(), westLongitude.toString(), northLatitude.toString(), eastLongitude.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onBusesLoaded(it)
            }, {
                onBusesError(it)
            })
    }

    private fun onBusesLoaded(response: BusResponse) {
        view { view.showBuses(response.services) }
    }

    private fun onBusesError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading content", error)
    }

    fun loadBusesForRoute(south: Double, west: Double, north: Double, east: Double, filter: String?, busRouteUIModel: BusRouteUIModel) {
        view?.let {
            // Shares dataDisposable with the filter and trip loads, so starting this one cancels
            // them, and starting any of them cancels this one.
            dataDisposable.clear()
            dataDisposable.add(
                vehiclesApiService.getVehiclesInBoundsForServices(
                    "UKBUS_APP",
                    south.toString(),
                    west.toString(),
                    north.toString(),
                    east.toString(),
                    filter,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onRouteBusesLoaded(busRouteUIModel, it)
                    }, {
                        onRouteBusesError(busRouteUIModel, it)
                    }),
            )
        }
    }

    private fun onRouteBusesLoaded(busRouteUIModel: BusRouteUIModel, response: BusResponse) {
        view { view.showBuses(response.services) }
        // The status of the first returned bus is used; with no services the status stays as it
        // was.
        response.services.firstOrNull()?.let { busRouteUIModel.status = it.status }
        // The route's KML is reloaded, and the route view is updated with the possibly changed
        // status.
        loadKml(busRouteUIModel)
        view {
            view.updateRoute(busRouteUIModel)
        }
    }

    private fun onRouteBusesError(busRouteUIModel: BusRouteUIModel, throwable: Throwable) {
        // KML is still loaded on failure, so the route line can be drawn without bus positions.
        CrashlyticsLogger.logError("error on loading content", throwable)
        loadKml(busRouteUIModel)
    }

    fun cancelRefreshTimer() {
        refreshTimer.cancel()
    }

    fun enableRouteAlert() {
        // The displayed route must already be a favourite. Otherwise an alert error is shown and
        // no request is made.
        getFavouriteRouteFromService()?.let {
            favouritesManager.setFavouriteRouteAlert(it, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRouteAlertEnabled(it)
                }, {
                    onRouteAlertError(it)
                })
                .also { favouriteDisposable.add(it) }
        } ?: run {
            view { view.showFavouriteAlertError() }
        }
    }

    private fun onRouteAlertEnabled(response: Boolean) {
        // Records the alert as set in analytics before showing success.
        trackFavouriteBusService(true)

        view {
            view.showAlertSetResult(true)
        }
    }

    private fun onRouteAlertError(error: Throwable) {
        // Analytics records the alert as not set before the error is shown. An unverified email
        // gets its own message.
        trackFavouriteBusService(false)

        if (error is EmailNotVerifiedException) {
            view { view.showEmailNotVerifiedError() }
        } else {
            view { view.showFavouriteAlertError() }
        }
    }

    fun loadStopsInBounds(southLatitude: Double, westLongitude: Double, northLatitude: Double, eastLongitude: Double) {
        stopsDisposable.dispose()
        // Replaces any earlier stop request, so only the latest viewport's stops are shown.
        stopsDisposable = vehiclesApiService.getBusStops(southLatitude.toString(), westLongitude.toString(), northLatitude.toString(), eastLongitude.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onStopsLoaded(it)
            }, {
                onStopsError(it)
            })
    }

    private fun onStopsLoaded(response: StopResponse) {
        val stops = response.stops
        view { view.showStops(stops) }
    }

    private fun onStopsError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading content", error)
    }

    fun updateBusFavouriteState() {
        // Compares the displayed route's service id against every favourite's. With no displayed
        // route, the id looked up is null.
        val favRoutes = favouritesManager.favouriteRoutes
        val favouritesIds = favRoutes.map { it.serviceId }
        val isBusFavourite = favouritesIds.contains(busRouteUIModel?.serviceId)
        view { view.setBusIsInFavourites(isBusFavourite) }
    }

    fun loadBusesForTrip(filter: String?) {
        // Cancels any filter, route or trip-route request in dataDisposable. Here the filter goes
        // in the second argument and the trip id is null, the reverse of findRouteForTrip.
        dataDisposable.clear()
        dataDisposable.add(
            vehiclesApiService.getVehiclesForTrip("UKBUS_APP", filter, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onTripBusesLoaded(it)
                }, {
                    onTripBusesError(it)
                }),
        )
    }

    private fun onTripBusesLoaded(response: BusResponse) {
        view {
            // The same list goes to both the map buses and the trip bus list.
            view.showBuses(response.services)
            view.showTripBuses(response.services)
        }
    }

    private fun onTripBusesError(error: Throwable) {
        CrashlyticsLogger.logError("error on loading content", error)
        view { view.showRouteError() }
    }

    fun trackFavouriteBusService(alertSet: Boolean) {
        // Reads the favourite saved for the displayed route rather than the displayed route
        // itself, so an event is logged only once that route is in favourites.
        val favouriteRoute = getFavouriteRouteFromService()
        val serviceId = favouriteRoute?.serviceId
        val serviceNumber = favouriteRoute?.serviceNumber
        val serviceDescription = favouriteRoute?.description
        val serviceOrigin = favouriteRoute?.direction
        val operatorName = favouriteRoute?.operator?.publicName

        // If any field is missing, the event is skipped with no message.
        if (serviceId == null || serviceNumber == null || serviceDescription == null || serviceOrigin == null || operatorName == null) {
            return
        }

        // Lower-cases the whole direction, then capitalises the first character; for example,
        // NORTHBOUND becomes Northbound.
        val serviceOriginInCamelCase = serviceOrigin.lowercase().replaceFirstChar { it.titlecase() }
        val alertSetFlag = if (alertSet) "Yes" else "No"
        brivivelTagManager.logEvent(
            "save_favorite_bus_service",
            bundleOf(
                "bus_number" to serviceNumber,
                "service_id" to serviceId,
                "service_description" to serviceDescription,
                "service_direction" to serviceOriginInCamelCase,
                "operator_name" to operatorName,
                "alert_set" to alertSetFlag,
            ),
        )
    }

    fun onRouteAlertClicked() {
        // Alerts need a signed-in user. Otherwise the view asks for login and nothing is
        // requested.
        if (secureUserInfoManager.isLoggedIn) {
            enableRouteAlert()
        } else {
            view { view.showLoginForRouteAlert() }
        }
    }

    fun onCameraMoved(zoom: Float, isExpandedMap: Boolean, bounds: LatLngBounds?) {
        view { view.onCameraMoveStarted() }
        // Every move restarts the idle timer, even when zoomed out.
        scheduleCameraIdle()
        // Bounds feed the viewport stream only when zoom is strictly above 14.5 on the
        // non-expanded map. For example, zoom 15 loads stops and buses, while 14.5 itself takes
        // the zoomed-out branch, which also cancels a pending nearby request. Null bounds are
        // ignored.
        if (zoom > STOPS_READ_ONLY_ZOOM_THRESHOLD && !isExpandedMap) {
            bounds?.let {
                visibleBounds = it
                viewportSubject.onNext(it)
            }
        } else {
            nearbyDisposable.dispose()
            view { view.onMapZoomedOut() }
        }
    }

    fun onStopAlertClicked(item: StopUIModel, viewName: FavouriteBusStopViewName) {
        if (secureUserInfoManager.isLoggedIn) {
            enableStopAlert(item, viewName)
        } else {
            view { view.showLoginForStopAlert() }
        }
    }

    fun setNewCurrentMarker(newMarker: Marker) {
        // The marker's position is the reference point for isFarFromCurrentMarker.
        currentMarker = newMarker
    }

    /**
     * Finds the favourite route matching the service id of the displayed route
     */
    private fun getFavouriteRouteFromService(): FavouriteRoutes? {
        // The route's service id is preferred, and serviceData is used only when service is null.
        return if (busRouteUIModel != null && busRouteUIModel?.service != null) {
            val serviceId = busRouteUIModel?.service?.serviceId
            favouritesManager.favouriteRoutes.find { it.serviceId == serviceId }
        } else if (busRouteUIModel != null && busRouteUIModel?.serviceData != null) {
            val serviceId = busRouteUIModel?.serviceData?.serviceId
            favouritesManager.favouriteRoutes.find { it.serviceId == serviceId }
        } else {
            null
        }
    }

    companion object {
        /**
         * Radius in metres, used both for the nearby-services request and for the far-from-marker
         * check.
         */
        private const val STOPS_NEARBY_REQUEST_RADIUS_METERS = 805
        /**
         * Zoom must be strictly above this for onCameraMoved to load stops and buses.
         */
        private const val STOPS_READ_ONLY_ZOOM_THRESHOLD = 14.5f
    }
}
