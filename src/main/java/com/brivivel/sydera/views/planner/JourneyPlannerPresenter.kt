/*
 * Drives a journey-planning screen. It turns user input and journey repository streams into view
 * calls, runs itinerary searches, and manages location suggestions, recent journeys, recent mobile
 * tickets and basket additions. Writes such as chosen locations, swaps and favourite or deep-link
 * seeding go to journeyRepository. The subscriptions made in attachView then mirror repository
 * values into local BehaviorSubjects and render them. Those subjects are combined to enable the
 * passenger selector and plan button, and to decide which planner panels show. Blocking work runs
 * on Schedulers.io, and results are observed on the Android main thread before reaching the view
 * through dispatchViewChange.
 */
package com.brivivel.sydera.views.planner

import android.location.Location
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.MaxEarlierItineraries
import com.brivivel.sydera.model.itinerary.MaxLaterItineraries
import com.brivivel.sydera.model.location.Categories
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import androidx.core.os.bundleOf
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.SingleSource

/**
 * favouriteJourney and deepLinkParams are read only in onFirstViewAttach, where they seed
 * journeyRepository. Either or both may be null, and each null one is skipped.
 */
class JourneyPlannerPresenter(
    application: SCApplication,
    private val favouriteJourney: FavouriteJourney?,
    private val deepLinkParams: TicketForYourJourneyDeepLinkParams?
) : BasePresenter<JourneyPlannerView, EmptyViewState>() {

    @Inject
    lateinit var searchLocationUseCase: SearchLocationUseCase
    @Inject
    lateinit var favouritesManager: FavouritesManager
    @Inject
    lateinit var updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase
    @Inject
    lateinit var addTicketsToBasketUseCase: AddTicketsToBasketUseCase
    @Inject
    lateinit var errorManager: ErrorManager
    @Inject
    lateinit var myLocationManager: MyLocationManager
    @Inject
    lateinit var searchHistoryManager: SearchHistoryManager
    @Inject
    lateinit var journeyRepository: JourneyRepository
    @Inject
    lateinit var findItinerariesUseCase: FindItinerariesUseCase
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject
    lateinit var tisServiceManager: TisServiceManager
    @Inject
    lateinit var getPassengerClassesForLocationUseCase: GetPassengerClassesForLocationUseCase
    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager
    @Inject
    lateinit var locationLiveData: LocationLiveData
    @Inject
    lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager
    @Inject
    lateinit var getRecentJourneysUseCase: GetRecentJourneysUseCase
    @Inject
    lateinit var getRecentMobileTicketsUseCase: GetRecentMobileTicketsUseCase
    @Inject
    lateinit var databaseProvider: DatabaseProvider
    @Inject
    lateinit var removeRecentJourneyUseCase: RemoveRecentJourneyUseCase

    /**
     * Assigned in init rather than here, because the same block must immediately use it to inject
     * the lateinit fields.
     */
    private val application: SCApplication
    /**
     * setUpCityPanel reads it, and toggleCityPanel and onEditLocations flip it. It is forced to
     * true outside London and when a complete favourite journey is restored.
     */
    private var cityPanelExpanded: Boolean = false
    /**
     * The last non-empty recent-search rows from setSearchedRecentLocations. handleSearchResult
     * shows them again when a query is too short to search.
     */
    private var suggestionList: List<SearchRowDescriptor> = emptyList()

    /**
     * Default "" makes the combineLatest calls emit at once, with the plan button and passenger
     * selector disabled, before any origin arrives.
     */
    private val originSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val destinationSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Set from the view. subscribeScViewsVisibility debounces it by debounceMillis and drops
     * repeats before it switches the panels into edit mode.
     */
    private val areLocationsEditedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Created without a default, so no search runs until the view sends its first query.
     */
    private val locationQuerySubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Default 0 keeps the plan button disabled until subscribePassengerCodeQuantity or a restored
     * favourite supplies a positive total.
     */
    private val totalPassengersSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private val passengerCodeQuantitySubject: BehaviorSubject<EnumMap<PassengerClass.Code, Int>> =
        BehaviorSubject.createDefault(EnumMap(PassengerClass.Code::class.java))
    /**
     * Only positive repository times are copied here, and 0 stands for "now" in
     * showLeavingArrivingTimePicker.
     */
    private val leavingArrivalTimeSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)
    private val targetTimeTypeSubject: BehaviorSubject<TargetTimeType> = BehaviorSubject.createDefault(TargetTimeType.Leave)
    /**
     * Defaults to an empty list because combineLatest in subscribeScViewsVisibility emits only
     * after every source has emitted. Without a default, the panels would stay unrendered until
     * tickets load, and never render for a logged-out user if no value were pushed.
     */
    private val recentTicketsSubject: BehaviorSubject<List<RecentTicketModel>> = BehaviorSubject.createDefault(emptyList())
    /**
     * In milliseconds, applied to areLocationsEditedSubject so quick on/off edit toggles collapse
     * into one panel change.
     */
    private val debounceMillis = 10L
    /**
     * At most this many recent journeys are shown. maxRecentItems + 1 are fetched, so that one
     * extra item reveals there are more and turns on "see all".
     */
    private val maxRecentItems = 5
    /**
     * Public and without a default. getPassengerClasses pushes only non-empty maps into it, so
     * observers see nothing until a lookup succeeds.
     */
    val passengerClassesSubject: BehaviorSubject<Map<PassengerClass.Code, PassengerClass>> = BehaviorSubject.create()

    init {
        this.application = application
        // Injection must happen here, before attachView or any public method touches the lateinit
        // fields.
        this.application.appComponents.inject(this)
    }

    /**
     * The 300 ms debounce waits for typing to pause. switchMapSingle drops the pending search when
     * a newer query arrives, so only the latest query's result is delivered. An error that reaches
     * subscribe ends this chain, and handleSearchError only logs it.
     */
    private fun subscribeOnLocationQuery() {
        compositeDisposableOnUnbind.add(locationQuerySubject
            .debounce(300L, TimeUnit.MILLISECONDS)
            .doOnSubscribe { dispatchViewChange { view.showLocationSearchError(false) } }
            .switchMapSingle { searchString: String -> searchLocation(searchString) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: Result<List<SearchRowDescriptor>> -> handleSearchResult(result) }
            ) { e: Throwable -> handleSearchError(e) }
        )
    }

    /**
     * The IllegalStateException is the signal handleSearchResult uses to show the cached recent
     * rows instead of an error. For example, "ab" yields that failure, while "abc" is searched.
     */
    private fun searchLocation(searchString: String): SingleSource<Result<List<SearchRowDescriptor>>> {
        // Too short queries are reported as a failure instead of being searched
        if (searchString.length < 3) {
            return Single.just(Result.failure<List<SearchRowDescriptor>>(IllegalStateException("Query is too search")))
        }
        // Can be null when no position is known, and the query then carries a null geocode.
        val currentLocation = myLocationManager.myLocation
        // The search is limited to the five categories from getSearchCategory. A null result list
        // inside a successful Result becomes an empty list, so the view always gets a non-null
        // list.
        return searchLocationUseCase.search(
            LocationQuery(
                searchString,
                "third-party-44",
                currentLocation?.geoCode,
                Categories(getSearchCategory()),
                "partialExactMatch"
            )
        ).map { result -> result.map { it.orEmpty() } }
    }

    /**
     * Three outcomes: success shows the locations, a too-short query (IllegalStateException)
     * restores the recent-search suggestions, and any other failure shows the search error while
     * leaving the current list in place.
     */
    private fun handleSearchResult(result: Result<List<SearchRowDescriptor>>) {
        result.fold(onSuccess = { locations: List<SearchRowDescriptor> ->
            dispatchViewChange {
                view.setSuggestionList(locations)
                view.showLocationSearchError(false)
            }
        }, onFailure = { exception: Throwable ->
            if (exception is IllegalStateException) {
                dispatchViewChange {
                    view.setSuggestionList(suggestionList)
                    view.showLocationSearchError(false)
                }
            } else {
                dispatchViewChange { view.showLocationSearchError(true) }
            }
        })
    }

    /**
     * Errors without a message are not logged at all.
     */
    private fun handleSearchError(e: Throwable) {
        val message = e.message
        if (message != null) {
            logErrorWithMessage(message, e)
        }
    }

    // Origin and destination texts enable the leaving/arriving panel and passenger selector
    private fun subscribeOnPassengerAndLocationsSet() {
        // Emits true only when both texts are non-empty. The "" defaults make it emit false right
        // away, keeping the panel and selector disabled.
        compositeDisposableOnUnbind.add(
            Observable.combineLatest(originSubject, destinationSubject) { originText: String, destinationText: String ->
                originText.isNotEmpty() && destinationText.isNotEmpty()
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { enabled: Boolean ->
                        Timber.d("Set leaving arriving panel and passenger selector enabled: %s", enabled)
                        dispatchViewChange { plannerView: JourneyPlannerView ->
                            plannerView.setLeavingArrivingPanelAndPassengerSelectorEnabled(enabled)
                        }
                    }
                ) { e: Throwable ->
                    dispatchViewChange { plannerView: JourneyPlannerView ->
                        plannerView.setLeavingArrivingPanelAndPassengerSelectorEnabled(false)
                    }
                    // The controls are disabled before reporting, because after this error the
                    // chain has ended and nothing would enable them again.
                    reportError("Can't set leaving arriving panel and passenger selector enabled", e)
                }
        )
    }

    // Planning needs both locations and at least one passenger
    private fun subscribeOnPlanJourneyEnabled() {
        // For example, origin "A", destination "B" and 0 passengers give false, and the same
        // locations with 2 passengers give true.
        compositeDisposableOnUnbind.add(
            Observable.combineLatest(
                originSubject, destinationSubject, totalPassengersSubject
            ) { originText: String, destinationText: String, totalPassengers: Int ->
                originText.isNotEmpty() && destinationText.isNotEmpty() && totalPassengers > 0
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { enabled: Boolean ->
                        Timber.d("Set plan journey enabled: %s", enabled)
                        dispatchViewChange { plannerView: JourneyPlannerView ->
                            plannerView.setPlanJourneyBtnEnabled(enabled)
                        }
                    }
                ) { e: Throwable ->
                    dispatchViewChange { plannerView: JourneyPlannerView ->
                        plannerView.setPlanJourneyBtnEnabled(false)
                    }
                    reportError("Can't set plan journey button enabled", e)
                }
        )
    }

    /**
     * Mirrors the repository's leave/arrive choice so showLeavingArrivingTimePicker can read it
     * synchronously.
     */
    private fun subscribeTargetTimeType() {
        compositeDisposableOnUnbind.add(
            journeyRepository.targetTimeType
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { type: TargetTimeType -> targetTimeTypeSubject.onNext(type) }
                ) { e: Throwable -> reportError("Can't load target time type from repo", e) }
        )
    }

    /**
     * A positive time is stored in leavingArrivalTimeSubject and formatted as weekday, day, month,
     * two-digit year and 24-hour time. Zero or a negative time maps to "", which the view shows as
     * "now".
     */
    private fun subscribeOnLeavingArrivalTime() {
        compositeDisposableOnUnbind.add(
            journeyRepository.leavingArrivalTime
                .map { time: Long ->
                    if (time > 0L) {
                        // This side effect runs inside map, before observeOn, so the subject is
                        // updated on the repository's emitting thread.
                        leavingArrivalTimeSubject.onNext(time)
                        return@map DateUtils()
                            .formatDate("EEE d MMM yy, HH:mm", Date(time))
                    }
                    ""
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s: String ->
                        Timber.d("Get leaving arriving time: %s", s)
                        if (s.isEmpty()) {
                            dispatchViewChange { view.setLeavingArrivingTimeToNow() }
                        } else {
                            dispatchViewChange { view.setLeavingArrivingTime(s) }
                        }
                    }
                ) { e: Throwable ->
                    dispatchViewChange { view.setLeavingArrivingTimeToNow() }
                    reportError("Can't load leaving arriving time from repo", e)
                }
        )
    }

    /**
     * toLocationPair throws when fullText is null, which routes to the error handler: the origin
     * is cleared and this subscription ends. For non-empty text, originSubject is updated, the
     * view shows it either as the current location or as a named place, and passenger classes are
     * reloaded. Empty text only clears the view and leaves originSubject unchanged; clearLocations
     * resets that subject directly.
     */
    private fun subscribeOnOriginLocation() {
        compositeDisposableOnUnbind.add(
            journeyRepository.originLocation
                .map(this::toLocationPair)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair: Pair<String, Boolean> ->
                        val (originFullText, currentLocationResolved) = pair
                        Timber.d("Origin location changed in repository: %s", originFullText)
                        if (originFullText.isEmpty()) {
                            dispatchViewChange { view.clearOriginLocation() }
                        } else {
                            setOriginText(originFullText)
                            if (currentLocationResolved) {
                                dispatchViewChange { view.setOriginLocationAsCurrent(originFullText) }
                            } else {
                                dispatchViewChange { view.setOriginLocation(originFullText) }
                            }
                            // Called on each non-empty origin, because passenger classes may
                            // depend on where the journey starts.
                            getPassengerClasses()
                        }
                    }
                ) { e: Throwable ->
                    dispatchViewChange { plannerView: JourneyPlannerView ->
                        plannerView.clearOriginLocation()
                    }
                    reportError("Can't load origin location from repo", e)
                }
        )
    }

    /**
     * Same flow as subscribeOnOriginLocation, but a destination change does not reload passenger
     * classes.
     */
    private fun subscribeOnDestinationLocation() {
        compositeDisposableOnUnbind.add(
            journeyRepository
                .destinationLocation
                .map(this::toLocationPair)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair: Pair<String, Boolean> ->
                        val (destinationFullText, currentLocationResolved) = pair
                        if (destinationFullText.isEmpty()) {
                            dispatchViewChange { view.clearDestinationLocation() }
                        } else {
                            setDestinationText(destinationFullText)
                            if (currentLocationResolved) {
                                dispatchViewChange { view.setDestinationLocationAsCurrent(destinationFullText) }
                            } else {
                                dispatchViewChange { view.setDestinationLocation(destinationFullText) }
                            }
                        }
                    }
                ) { e: Throwable ->
                    dispatchViewChange { view.clearDestinationLocation() }
                    reportError("Can't load destination location from repo", e)
                }
        )
    }

    /**
     * Every bus event is received, and only NetworkConnectEvent is acted on. A disconnected state
     * shows the no-connection indicator.
     */
    private fun subscribeToNetworkEvents() {
        compositeDisposableOnUnbind.add(
            application.bus.subscribe { event: Any? ->
                if (event is NetworkConnectEvent) {
                    val isConnected = event.isConnected
                    dispatchViewChange { view.showNoConnection(!isConnected) }
                }
            }
        )
    }

    /**
     * Re-sends the cached destination text to the view without touching the repository. The let
     * only guards the nullable return of getValue, since the subject always has at least "".
     */
    fun setCurrentDestinationLocation() {
        val currentDestination = destinationSubject.getValue()
        currentDestination?.let { destination: String ->
            dispatchViewChange { view.setDestinationLocation(destination) }
        }
    }

    fun setCurrentOriginalLocation() {
        val currentOrigin = originSubject.getValue()
        currentOrigin?.let { origin: String ->
            dispatchViewChange { view.setOriginLocation(origin) }
        }
    }

    /**
     * The new value reaches subscribeScViewsVisibility only after the debounce there.
     */
    fun setAreLocationsEdited(edited: Boolean) {
        areLocationsEditedSubject.onNext(edited)
    }

    /**
     * The view is not updated here. The repository write triggers subscribeOnOriginLocation or
     * subscribeOnDestinationLocation, which render the new text. Current-location picks are not
     * added to history.
     */
    fun setLocationAccordingJourneyPoint(location: SCLocation, journeyPoint: JourneyPoint) {
        saveSearchedLocation(location)

        if (journeyPoint == JourneyPoint.ORIGIN) {
            journeyRepository.setOriginLocation(location)
        } else {
            journeyRepository.setDestinationLocation(location)
        }
    }

    fun setLocationQuery(searchString: String) {
        locationQuerySubject.onNext(searchString)
    }

    fun setOriginText(origin: String) {
        originSubject.onNext(origin)
    }

    fun setDestinationText(destination: String) {
        destinationSubject.onNext(destination)
    }

    /**
     * Also overwritten by subscribePassengerCodeQuantity whenever the repository's per-class
     * quantities change.
     */
    fun onTotalPassengersChanged(amount: Int) {
        totalPassengersSubject.onNext(amount)
    }

    /**
     * The swapped values come back through the origin and destination subscriptions, which update
     * both the view and the text subjects.
     */
    fun swapLocations() {
        journeyRepository.swapLocations()
    }

    /**
     * The flag is cleared together with the collapse, so the next toggleCityPanel expands rather
     * than collapses.
     */
    fun onEditLocations() {
        if (cityPanelExpanded) {
            dispatchViewChange { view.collapseCityPanel() }
            cityPanelExpanded = false
        }
        dispatchViewChange { view.showLocationsEdition() }
    }

    /**
     * Without a last known position, the view shows "unavailable" at once. Otherwise the street
     * name is looked up off the main thread. A found name installs the current-location click
     * listener, an error shows "unavailable", and an empty result changes nothing.
     */
    fun loadCurrentLocation() {
        val lastKnownLocation = locationLiveData.currentUserLocation
        val currentLocationItem = SearchRowDescriptor()
        if (lastKnownLocation != null) {
            compositeDisposable.add(
                Single.fromCallable { currentLocationOptional(lastKnownLocation) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { locationOptional: Optional<SCLocation> ->
                            val scLocation = locationOptional.value
                            if (scLocation != null) {
                                currentLocationItem.scLocation = scLocation
                                dispatchViewChange { view.setClickListenerForCurrentLocation(scLocation) }
                            }
                        }
                    ) {
                        dispatchViewChange { view.showCurrentLocationUnavailable() }
                    }
            )
        } else {
            dispatchViewChange { view.showCurrentLocationUnavailable() }
        }
    }

    /**
     * The repository is reset and published so its subscribers re-render the empty state. The text
     * subjects are cleared directly because the origin and destination subscriptions do not update
     * them for empty text.
     */
    fun clearLocations() {
        journeyRepository.reset()
        journeyRepository.publishJourneyInfo()
        originSubject.onNext("")
        destinationSubject.onNext("")
    }

    fun showLeavingArrivingTimePicker() {
        // A stored time of 0 means "now", so the picker opens at the current clock time. getValue() is
        // read only after hasValue() confirms a value is present.
        val time = if (leavingArrivalTimeSubject.hasValue() && leavingArrivalTimeSubject.getValue()!! > 0L) {
            leavingArrivalTimeSubject.getValue()!!
        } else System.currentTimeMillis()
        // The subject has a default, so the Leave fallback applies only if that ever changes.
        val timetype = if (targetTimeTypeSubject.hasValue()) {
            targetTimeTypeSubject.getValue()!!
        } else TargetTimeType.Leave
        dispatchViewChange { view.openLeavingArrivingTimePicker(time, timetype) }
    }

    /**
     * The returned disposable is not stored, so the removal runs independently of this presenter's
     * disposables and its result is ignored.
     */
    fun removeRecentJourney(id: Int) {
        removeRecentJourneyUseCase.removeRecentJourney(id).subscribe()
    }

    /**
     * When the location is not overridden, only the "unavailable" message is shown. Otherwise
     * nothing is searched until each of the six repository streams has emitted. Each combined
     * emission builds params, which also logs analytics. firstOrError keeps only the first search
     * output and then disposes the upstream. lat and lon replace the geocode of any endpoint
     * marked as current location.
     */
    fun planJourney(locationOverridden: Boolean, lat: Double, lon: Double) {
        if (locationOverridden) {
            compositeDisposableOnUnbind.add(
                Observable.combineLatest(
                    journeyRepository.originLocation,
                    journeyRepository.destinationLocation,
                    journeyRepository.targetTimeType,
                    journeyRepository.leavingArrivalTime,
                    journeyRepository.passengerCodeQuantity,
                    journeyRepository.totalPassenger
                ) { originLocation: SCLocation, destinationLocation: SCLocation, timeType: TargetTimeType, time: Long,
                    passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>, totalPassengers: Int ->
                    buildFindItinerariesParams(
                        lat, lon, originLocation, destinationLocation, timeType, time,
                        passengerCodeQuantity, totalPassengers
                    )
                }
                    .doOnSubscribe { dispatchViewChange { view.showProgress() } }
                    .doFinally { dispatchViewChange { view.hideProgress() } }
                    .flatMapSingle { params: FindItinerariesUseCase.Params -> findItineraries(params) }
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { output: FindItinerariesUseCase.Output -> handleItinerariesOutput(output) }
                    ) { e: Throwable -> handleItinerariesError(e) }
            )
        } else {
            dispatchViewChange { view.showPlanJourneyUnavailable() }
        }
    }

    /**
     * Logs the plan event to the tag manager and AppsFlyer, then builds the query. The passed
     * SCLocation objects are mutated: current-location endpoints receive the given coordinates.
     */
    private fun buildFindItinerariesParams(
        lat: Double, lon: Double, origin: SCLocation,
        destination: SCLocation, targetType: TargetTimeType, targetTime: Long,
        codeQuantity: EnumMap<PassengerClass.Code, Int>, totalPassenger: Int
    ): FindItinerariesUseCase.Params {
        // Tags
        brivivelTagManager.logSelectContent(
            "planJourneyClickEvent", BrivivelTagManager.TagBundle.create()
                .setScreenName("JourneyPlanner")
                .setFrom(origin.fullText ?: "")
                .setTo(destination.fullText ?: "")
                .bundle
        )
        // Appsflyer analytics
        analyticsAppsFlyerManager.trackEvent(
            AnalyticsAppsFlyerManager.Event.PLAN_A_JOURNEY,
            fromStop = origin.fullText,
            toStop = destination.fullText
        )

        // A stored time of 0 means "now", so the current clock time is used.
        val timeObject = if (targetTime == 0L) Date(System.currentTimeMillis()) else Date(targetTime)
        if (origin.isCurrentLocation) {
            origin.geocode = GeoCode(lat, lon)
        }
        if (destination.isCurrentLocation) {
            destination.geocode = GeoCode(lat, lon)
        }
        // Both Leave and Arrive ask for five itineraries, weighted toward the chosen time's future
        // or past. For example, with Leave at a given time, 4 later results and 1 earlier result
        // are requested around that time.
        val itineraryQuery = ItineraryQuery()
        itineraryQuery.requestId = "third-party-44"
        itineraryQuery.addOrigin(origin)
        itineraryQuery.addDestination(destination)

        when (targetType) {
            TargetTimeType.Leave -> {
                itineraryQuery.setDepartureTime(timeObject)
                itineraryQuery.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
                    MaxLaterItineraries(4),
                    MaxEarlierItineraries(1)
                )
            }

            // Arrive mirrors Leave: 1 later result and 4 earlier results, so most options arrive
            // before the target time.
            TargetTimeType.Arrive -> {
                itineraryQuery.setArrivalTime(timeObject)
                itineraryQuery.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
                    MaxLaterItineraries(1),
                    MaxEarlierItineraries(4)
                )
            }
        }
        // Only classes with a positive count become filters, and the same filters feed the summary
        // string tracked below.
        val passengerClassFilters = buildPassengerClassFilters(codeQuantity)
        val getItineraryUseCaseParams = GetItineraryUseCase.GetItineraryUseCaseParams(
            itineraryQuery, passengerClassFilters
        )
        // Date and time are formatted separately from the same timeObject, so both describe the
        // instant actually searched.
        trackPlanJourneyEvent(
            origin.fullText,
            destination.fullText,
            DateUtils().formatDate("dd/MM/yy", timeObject),
            DateUtils().formatDate("HH:mm", timeObject),
            targetType.name,
            formatPassengerSummary(passengerClassFilters.map)
        )
        // totalPassenger is passed as given and is not recomputed from the filters.
        return FindItinerariesUseCase.Params(
            getItineraryUseCaseParams, origin, destination,
            totalPassenger, timeObject, targetType
        )
    }

    /**
     * Runs the search on the IO scheduler regardless of where the outer chain subscribes.
     */
    private fun findItineraries(params: FindItinerariesUseCase.Params) =
        findItinerariesUseCase.findItineraries(params)
            .subscribeOn(Schedulers.io())

    /**
     * An itinerary screen opens only when at least one itinerary exists and a cacheId is present;
     * either missing gives "no itineraries". The repository's journey info is updated with the
     * filters before navigation.
     */
    private fun handleItinerariesOutput(output: FindItinerariesUseCase.Output) {
        val (itineraries, origin, destination, passengerClassFilters, totalPassengers, targetTime, targetTimeType) = output
        if (itineraries.size > 0) {
            val cacheId = itineraries.cacheId
            if (cacheId != null) {
                journeyRepository.updateJourneyInfo(passengerClassFilters)
                dispatchViewChange {
                    view.openItineraries(
                        origin,
                        destination,
                        passengerClassFilters,
                        targetTime,
                        targetTimeType,
                        cacheId
                    )
                }
            } else {
                dispatchViewChange { view.showNoItineraries() }
            }
        } else dispatchViewChange { view.showNoItineraries() }
    }

    /**
     * Progress is hidden here as well as by doFinally in planJourney.
     */
    private fun handleItinerariesError(e: Throwable) {
        dispatchViewChange {
            view.showNoItineraries()
            view.hideProgress()
        }
        reportError("Can't load itinerary", e)
    }

    /**
     * Rows are built off the main thread because they read the history file. The current-location
     * row is always present, so the list is never empty. The view is updated only when the list
     * differs from suggestionList.
     */
    fun setSearchedRecentLocations() {
        compositeDisposable.add(
            Single.fromCallable { buildSearchRows() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { searchLocations: List<SearchRowDescriptor> ->
                        if (suggestionList != searchLocations && searchLocations.isNotEmpty()) {
                            suggestionList = searchLocations
                            dispatchViewChange { view.setSuggestionList(searchLocations) }
                        }
                    }
                ) { throwable: Throwable ->
                    CrashlyticsLogger.logException(throwable)
                }
        )
    }

    /**
     * Any running update is disposed before the new one starts. A true result refreshes the
     * favourites and shows a message: "favourite_home" selects the home text, and any other key
     * selects the work text. A false result does nothing, and errors are only logged.
     */
    fun updateHomeOrWorkLocation(locationWork: SCLocation, favouriteKey: String) {
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            fun onUpdated(updateHomeWorkResult: Boolean) {
                if (updateHomeWorkResult) {
                    setHomeWorkLocations()
                    val messageResId =
                        if (favouriteKey == "favourite_home") R.string.favourite_home_updated
                        else R.string.favourite_work_updated
                    dispatchViewChange { view.showMessage(messageResId, true) }
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }

            override fun onSuccess(result: Boolean) {
                onUpdated(result)
            }
        }, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(
            locationWork, favouriteKey
        ))
    }

    /**
     * Reads the favourites manager's current values each time, so the view reflects the latest
     * home and work after an update.
     */
    private fun setHomeWorkLocations() {
        val homeLocation = favouritesManager.favouriteHome
        val workLocation = favouritesManager.favouriteWork
        dispatchViewChange { view: JourneyPlannerView ->
            view.setUpFavouriteLocations(homeLocation, workLocation)
        }
    }

    /**
     * Both endpoints go to the repository, and the view is updated through the location
     * subscriptions.
     */
    fun onRecentJourneyClick(recentJourney: RecentJourney) {
        journeyRepository.setOriginLocation(recentJourney.locationFrom)
        journeyRepository.setDestinationLocation(recentJourney.locationTo)
    }

    /**
     * The flag is flipped after dispatching, so the branch uses the state before the click.
     */
    fun toggleCityPanel() {
        if (cityPanelExpanded) dispatchViewChange { view.collapseCityPanel() }
        else dispatchViewChange { view.expandCityPanel() }
        cityPanelExpanded = !cityPanelExpanded
    }

    // The city panel is only offered for London; elsewhere the journey details stay expanded
    private fun setUpCityPanel() {
        // In London the toggle, header and divider show, and the details follow cityPanelExpanded.
        // Elsewhere the flag is forced true, the chevron is reset to 0 degrees, the details show,
        // and the toggle controls are hidden.
        if (myLocationManager.isChosenCityLondon()) {
            dispatchViewChange {
                view.setCityToggleVisible(true)
                view.setJourneyDetailsVisible(cityPanelExpanded)
                view.setCityHeaderVisible(true)
                view.setCityDividerVisible(true)
                view.setCityToggleExpanded(cityPanelExpanded)
            }
            if (cityPanelExpanded) {
                dispatchViewChange { view.expandCityPanel() }
                return
            }
            dispatchViewChange { view.collapseCityPanel() }
            return
        }
        cityPanelExpanded = true
        dispatchViewChange {
            view.setScChevronRotation(0.0f)
            view.setJourneyDetailsVisible(true)
            view.setCityToggleVisible(false)
            view.setCityHeaderVisible(false)
            view.setCityDividerVisible(false)
        }
    }

    /**
     * Every subscription is created again on each attach. Most are added to
     * compositeDisposableOnUnbind. subscribeScViewsVisibility and loadRecentMobileTickets use
     * compositeDisposable instead.
     */
    override fun attachView(view: JourneyPlannerView, state: EmptyViewState?) {
        super.attachView(view, state)
        subscribeOnLocationQuery()
        setHomeWorkLocations()
        subscribeOnOriginLocation()
        subscribeOnDestinationLocation()
        subscribeOnPlanJourneyEnabled()
        subscribeOnPassengerAndLocationsSet()
        subscribeTargetTimeType()
        subscribeOnLeavingArrivalTime()
        subscribePassengerCodeQuantity()
        subscribeToNetworkEvents()
        subscribeScViewsVisibility()
        loadRecentMobileTickets()
        setUpCityPanel()
    }

    /**
     * Resetting the repository here keeps a finished planner's journey from seeding the next one.
     * The two use cases are disposed before super.onDestroy.
     */
    override fun onDestroy() {
        journeyRepository.reset()
        findItinerariesUseCase.dispose()
        updateHomeOrWorkLocationUseCase.dispose()
        super.onDestroy()
    }

    /**
     * Runs only on the first attach. The deep link is applied after the favourite journey, so it
     * overwrites any repository fields both set.
     */
    override fun onFirstViewAttach(state: EmptyViewState?) {
        super.onFirstViewAttach(state)
        restoreFavouriteJourney()
        applyDeepLinkParams()
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    /**
     * A logged-out user, or one with no customer UUID, gets an empty list at once, so the ticket
     * panel hides. The merchant id comes from string resources.
     */
    private fun loadRecentMobileTickets() {
        val customerUUID = secureUserInfoManager.customerUUID
        val merchantId = application.getString(R.string.merchantId)
        if (secureUserInfoManager.isLoggedIn && customerUUID != null) {
            compositeDisposable.add(
                getRecentMobileTicketsUseCase.getRecentTickets(customerUUID, merchantId)
                    .subscribe({ response: BaseHeaderResponse -> handleRecentTickets(response) }, { e: Throwable -> handleRecentTicketsError(e) })
            )
        } else {
            recentTicketsSubject.onNext(emptyList())
        }
    }

    /**
     * An unsuccessful response counts as "no recent tickets" rather than an error.
     */
    private fun handleRecentTickets(response: BaseHeaderResponse) {
        if (response.success()) {
            recentTicketsSubject.onNext(parseRecentTickets(response))
        } else {
            recentTicketsSubject.onNext(emptyList())
        }
    }

    /**
     * A failed fetch is logged and treated as no tickets, so the visibility chain still receives a
     * value.
     */
    private fun handleRecentTicketsError(throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
        recentTicketsSubject.onNext(emptyList())
    }

    /**
     * Assumes the response is a GetCustomersRecentMobileTicketsResponse. Items without a ticket
     * are skipped. Corporate tickets show the order item's purchasePrice, while others show the
     * ticket's own price.
     */
    private fun parseRecentTickets(response: BaseHeaderResponse): List<RecentTicketModel> {
        val results = ArrayList<RecentTicketModel>()
        val orderItems = (response as GetCustomersRecentMobileTicketsResponse).orderItems
        for (item: OrderItem in orderItems) {
            val ticket = item.ticket
            val model = ticket?.let { ticketFromApi ->
                val price = if (ticketFromApi.isCorporate) item.purchasePrice else ticketFromApi.ticketPrice
                val priceString = price.getPriceString(application.applicationContext)
                RecentTicketModel(
                    item.orderItemUuid,
                    item.orderItemNumber,
                    item.fulfillmentStatus,
                    ticketFromApi,
                    priceString
                )
            }
            if (model != null) {
                results.add(model)
            }
        }
        return results
    }

    /**
     * The add-to-basket event is tracked before the result is known, so it is recorded even when
     * the basket rejects the ticket.
     */
    fun addTicketToBasket(ticket: Ticket) {
        analyticsAppsFlyerManager.trackEvent(AnalyticsAppsFlyerManager.Event.ADD_TO_BASKET, ticket.ticketUuid)
        val disposable = addTicketsToBasketUseCase.addTicket(ticket)
            .subscribe({ code: BasketErrorCode -> addTicketToBasketResult(code) }) { e: Throwable ->
                CrashlyticsLogger.logError("addTicketToMobileBasket " + e.message, e)
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Maps basket codes to messages. MB1 and MB3 share a generic error, MB10 is the limit error,
     * and MB44 and MB45 show the code's own message. Discount errors get a title from
     * ErrorManager, with the OK label as fallback. Any other non-OK code shows nothing.
     */
    private fun addTicketToBasketResult(code: BasketErrorCode) {
        if (code == BasketErrorCode.OK) {
            dispatchViewChange { view.showTicketAddedToBasket() }
        } else if (code == BasketErrorCode.MB1 || code == BasketErrorCode.MB3) {
            dispatchViewChange { view.showAddToBasketError() }
        } else if (code == BasketErrorCode.MB10) {
            dispatchViewChange { view.showBasketLimitError() }
        } else if (code == BasketErrorCode.MB44 || code == BasketErrorCode.MB45) {
            dispatchViewChange { view.showBasketErrorMessage(code.errorMessage) }
        } else if (code.isDiscountTypeError()) {
            val errorTitle = errorManager.getErrorMessage(
                ErrorCodes.ErrorGroup.discounts,
                code.baseError,
                application.applicationContext.getString(R.string.alert_view_title_ok)
            )
            dispatchViewChange { view.showDiscountError(errorTitle) }
        }
    }

    /**
     * A missing or empty history file gives an empty list. Bus stops get a bus icon, and every
     * other category gets a clock icon. Each row's callback re-adds its location to history when
     * tapped.
     */
    private fun getRecentlySearchedLocations(): List<SearchRowDescriptor> {
        val rows = ArrayList<SearchRowDescriptor>()
        searchHistoryManager.getHistoryFromFile(
            historyFileName, SCLocation::class.java
        )?.takeIf { it.isNotEmpty() }
            ?.map { location ->
                val descriptor = SearchRowDescriptor()
                descriptor.name = location.fullText
                descriptor.iconResId = locationIconResId(location)
                descriptor.scLocation = location
                descriptor.callback = SearchRowCallback { saveSearchedLocation(descriptor.scLocation) }
                rows.add(descriptor)
            }
        return rows
    }

    // Recent searches with a header row that can clear the history
    private fun buildRecentlySearchedRows(): List<SearchRowDescriptor> {
        val rows = ArrayList<SearchRowDescriptor>()
        val recentlySearchedLocations = getRecentlySearchedLocations()
        if (recentlySearchedLocations.isNotEmpty()) {
            val header = SearchRowDescriptor()
            // Locale.UK is passed so uppercasing does not depend on the device locale.
            header.name = application.getString(R.string.journey_planner_name).uppercase(Locale.UK)
            header.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
            header.extraName = application.getString(R.string.journey_planner_extra_name)
            // Clearing history rebuilds the suggestions at once. The rebuilt rows then contain
            // only the current-location row, and setSearchedRecentLocations shows them.
            header.extraCallback = SearchRowCallback {
                clearLocationHistory()
                setSearchedRecentLocations()
            }
            rows.add(header)
        }
        rows.addAll(recentlySearchedLocations)
        return rows
    }

    /**
     * The order is fixed: the current-location row first, then the optional header, then the
     * history rows.
     */
    private fun buildSearchRows(): List<SearchRowDescriptor> {
        val listOfSearch = ArrayList<SearchRowDescriptor>()
        listOfSearch.add(buildCurrentLocationRow())
        listOfSearch.addAll(buildRecentlySearchedRows())
        return listOfSearch
    }

    /**
     * Keeps only positive counts. For example, {Adult=2, Child=0} becomes a filter with Adult=2
     * only.
     */
    private fun buildPassengerClassFilters(quantities: EnumMap<PassengerClass.Code, Int>): PassengerClassFilters {
        val filters = PassengerClassFilters()

        val entries = quantities.entries.map { (code, quantity) -> code to quantity }

        entries.filter { it.component2() > 0 }
            .forEach { (code, quantity) ->
                filters.set(code, quantity)
            }

        return filters
    }

    private fun buildCurrentLocationRow(): SearchRowDescriptor {
        return SearchRowDescriptor().apply {
            name = application.getString(R.string.current_location)
            iconResId = R.drawable.selector_use_current_location
        }
    }

    /**
     * Only BusStop is told apart, and every other category shares the clock icon.
     */
    private fun locationIconResId(location: SCLocation): Int {
        return if (location.category == SCLocation.LocationCategory.BusStop) R.drawable.ic_bus_gray else R.drawable.selector_clock
    }

    /**
     * These five categories limit free-text searches in searchLocation.
     */
    private fun getSearchCategory(): List<SCLocation.LocationCategory> {
        return listOf(
            SCLocation.LocationCategory.BusStop,
            SCLocation.LocationCategory.Street,
            SCLocation.LocationCategory.Address,
            SCLocation.LocationCategory.Locality,
            SCLocation.LocationCategory.Postcode
        )
    }

    private val historyFileName: SearchHistoryManager.HistoryFileName
        get() {
            return SearchHistoryManager.HistoryFileName.LOCATION_HISTORY
        }

    // Passenger classes come from the ticket area city when one is set, otherwise from the origin
    private fun getPassengerClasses() {
        val ticketAreaCityName: CharSequence? = secureUserInfoManager.ticketAreaCityName
        // When a ticket-area city name is set, the first approximate locality match for it is
        // used. Without a match, the stored origin is used instead. Otherwise the current origin
        // from the repository is used.
        val originLocationObservable: Observable<SCLocation> = if (!ticketAreaCityName.isNullOrEmpty()) {
            Observable.fromCallable { loadLocalityLocation() }
                .map { results: LocationResults -> resolveLocality(results) }
        } else {
            journeyRepository.originLocation.take(1)
        }

        compositeDisposable.add(
            originLocationObservable
                .filter { location: SCLocation -> location.geocode != null }
                .switchMapSingle { location: SCLocation ->
                    getPassengerClassesForLocationUseCase.getPassengerClassesForLocation(location)
                        .subscribeOn(Schedulers.io())
                }
                .filter { passengerClasses: Map<PassengerClass.Code, PassengerClass> ->
                    passengerClasses.isNotEmpty()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { passengerClasses: Map<PassengerClass.Code, PassengerClass> ->
                        passengerClassesSubject.onNext(passengerClasses)
                    }
                ) { e: Throwable ->
                    Timber.d(e)
                }
        )
    }

    /**
     * Asks for a single approximate Locality match for the ticket-area city name. This is a
     * blocking call, so it runs inside fromCallable on the IO scheduler.
     */
    private fun loadLocalityLocation(): LocationResults? {
        return tisServiceManager.searchLocations(
            LocationQuery(
                searchText = secureUserInfoManager.ticketAreaCityName,
                categoryList = Categories(listOf(SCLocation.LocationCategory.Locality)),
                searchAlgorithm = "approximateMatch",
                maxNumberOfResults = 1
            )
        )
    }

    /**
     * The first locality is used, falling back to the repository's current origin when none is
     * returned.
     */
    private fun resolveLocality(it: LocationResults): SCLocation? {
        return it.locations
            ?.location
            ?.firstOrNull()
            ?: journeyRepository.originSCLocation
    }

    /**
     * Built from the repository's locations, not from the text subjects.
     */
    private val areLocationsSetObservable: Observable<Boolean>
        get() {
            val originLocationObservable = journeyRepository.originLocation
            val destinationLocationObservable = journeyRepository.destinationLocation
            // Both names must be non-blank. distinctUntilChanged() suppresses repeated equal values so the views are
            // not re-rendered needlessly.
            return Observable.combineLatest(
                originLocationObservable,
                destinationLocationObservable
            ) { origin: SCLocation, destination: SCLocation ->
                !origin.fullText.isNullOrBlank() && !destination.fullText.isNullOrBlank()
            }
                .distinctUntilChanged()
        }

    private fun clearLocationHistory() {
        searchHistoryManager.deleteHistoryFile(SearchHistoryManager.HistoryFileName.LOCATION_HISTORY)
    }

    /**
     * Current-location picks are never stored. The write runs on the IO scheduler, and failures
     * are only logged.
     */
    private fun saveSearchedLocation(location: SCLocation) {
        if (!location.isCurrentLocation) {
            compositeDisposable.add(
                Single.fromCallable { searchHistoryManager.addToHistory(location, historyFileName, SCLocation::class.java) }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { Timber.d("Searched location is saved in history") },
                        { e: Throwable -> logErrorWithMessage("Can't save searched location in history", e) }
                    )
            )
        }
    }

    /**
     * Serves as the error handler of subscribeScViewsVisibility, so a failure there is only logged
     * and the chain ends.
     */
    fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Sends one "journey_planner" event. Origin and destination may be null in the bundle.
     */
    private fun trackPlanJourneyEvent(
        origin: String?, destination: String?,
        travelDate: String, travelTime: String,
        departArrive: String, pax: String
    ) {
        brivivelTagManager.logEvent(
            "journey_planner", bundleOf(
                Pair("origin", origin),
                Pair("destination", destination),
                Pair("travel_date", travelDate),
                Pair("travel_time", travelTime),
                Pair("depart_arrive", departArrive),
                Pair("pax", pax)
            )
        )
    }

    /**
     * Fills the summary string with counts in a fixed order: adult, child, concession, student,
     * young person. Missing classes count as 0. For example, {Adult=2} gives 2, 0, 0, 0, 0.
     */
    private fun formatPassengerSummary(passengerQuantities: EnumMap<PassengerClass.Code, Int?>): String {
        return application.getString(
            R.string.books_summary_2,
            passengerQuantities.getOrDefault(PassengerClass.Code.Adult, 0),
            passengerQuantities.getOrDefault(PassengerClass.Code.Child, 0),
            passengerQuantities.getOrDefault(PassengerClass.Code.Concession, 0),
            passengerQuantities.getOrDefault(PassengerClass.Code.Student, 0),
            passengerQuantities.getOrDefault(PassengerClass.Code.YoungPerson, 0)
        )
    }

    private fun logErrorWithMessage(message: String, e: Throwable) {
        Timber.e(e, message)
    }

    private fun logCrashlytics(message: String, e: Throwable) {
        CrashlyticsLogger.logError(message, e)
    }

    /**
     * A null fullText throws. Inside the location subscriptions, this sends them to their error
     * handlers, which clear the view.
     */
    internal fun toLocationPair(location: SCLocation): Pair<String, Boolean> {
        return Pair(location.fullText ?: throw NullPointerException("Location name is null"), location.isCurrentLocation)
    }

    /**
     * Reports to both Timber and Crashlytics.
     */
    private fun reportError(message: String, e: Throwable) {
        logErrorWithMessage(message, e)
        logCrashlytics(message, e)
    }

    /**
     * Acts only on a placeholder origin: present, not marked as current, without a geocode, and
     * with empty text. A null fullText does not qualify. When a street name is found, the resolved
     * location becomes the origin; an empty result leaves the origin untouched.
     */
    fun updateOriginFromGps(location: Location) {
        val currentOriginLocation = journeyRepository.originSCLocation
        if (currentOriginLocation != null &&
            !currentOriginLocation.isCurrentLocation &&
            currentOriginLocation.geocode == null &&
            currentOriginLocation.fullText?.isEmpty() == true) {

            compositeDisposable.add(
                Single.fromCallable { currentLocationOptional(location) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ locationOptional: Optional<SCLocation> ->
                        locationOptional.value?.let { journeyRepository.setOriginLocation(it) }
                    }) { e: Throwable -> reportError("Can't resolve origin location from GPS", e) }
            )
        }
    }

    /**
     * Blocking reverse lookup, called inside fromCallable off the main thread. A location is
     * produced only when a non-empty street name is found, and it is marked as current with the
     * GPS coordinates. Otherwise an empty Optional is returned.
     */
    private fun currentLocationOptional(location: Location): Optional<SCLocation> {
        val currentLocationItem = SCLocation()
        currentLocationItem.geocode = GeoCode(location.latitude, location.longitude)
        currentLocationItem.isCurrentLocation = true
        return myLocationManager.getStreetFromLatLon(
            location.latitude, location.longitude
        )?.takeIf { it.isNotEmpty() }
            ?.let { tryName ->
                currentLocationItem.fullText = tryName
                Optional(currentLocationItem)
            }
            ?: Optional<SCLocation>(null)
    }

    // Populates the journey card from the favourite journey the planner was opened with
    private fun restoreFavouriteJourney() {
        val fj = favouriteJourney ?: return
        if (fj.originLocation?.fullText != null &&
            fj.destinationLocation?.fullText != null
        ) {
            cityPanelExpanded = true
            journeyRepository.setOriginLocation(fj.originLocation!!)
            journeyRepository.setDestinationLocation(fj.destinationLocation!!)

            // Depart/Arrive time
            val targetTimeType = if (fj.isLeaving == true) TargetTimeType.Leave else TargetTimeType.Arrive
            journeyRepository.setTargetTimeType(targetTimeType)

            // Passengers
            val passengerClassFilters = fj.passengerClassFilters
            if (passengerClassFilters != null) {
                // The total goes straight to the subject, and the per-class map goes to the
                // repository.
                onTotalPassengersChanged(passengerClassFilters.totalQuantity)
                val ppc = EnumMap<PassengerClass.Code, Int>(
                    PassengerClass.Code::class.java
                )
                // If the same class appears twice in the list, the later quantity wins.
                for (filter in passengerClassFilters.ticketsPerPassengerClass) {
                    ppc[filter.passengerClass] = filter.ticketsQuantity
                }
                journeyRepository.setPassengerCodeQuantity(ppc)
            }
            return
        }
        if (fj.originLocation != null) {
            journeyRepository.setOriginLocation(fj.originLocation!!)
            journeyRepository.setTargetTimeType(TargetTimeType.Leave)
        }
    }

    /**
     * Writes every deep-link field to the repository, then starts a search directly from the
     * deep-link date instead of going through planJourney. For that reason no planning analytics
     * are logged. totalPassengers comes from the link and is not derived from the filters.
     */
    private fun applyDeepLinkParams() {
        val dl = deepLinkParams ?: return
        journeyRepository.setOriginLocation(dl.origin)
        journeyRepository.setDestinationLocation(dl.destination)
        journeyRepository.setPassengerCodeQuantity(dl.passengerCodeQuantity)
        journeyRepository.setTargetTimeType(dl.timeType)
        journeyRepository.setLeavingArrivingTime(dl.leavingArrivingDate.time)
        val itineraryQuery = ItineraryQuery()
        itineraryQuery.requestId = "third-party-44"
        itineraryQuery.addOrigin(dl.origin)
        itineraryQuery.addDestination(dl.destination)
        when (dl.timeType) {
            TargetTimeType.Leave -> {
                itineraryQuery.setDepartureTime(dl.leavingArrivingDate)
                itineraryQuery.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
                    MaxLaterItineraries(4),
                    MaxEarlierItineraries(1)
                )
            }
            TargetTimeType.Arrive -> {
                itineraryQuery.setArrivalTime(dl.leavingArrivingDate)
                itineraryQuery.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
                    MaxLaterItineraries(1),
                    MaxEarlierItineraries(4)
                )
            }
        }
        val passengerClassFilters = buildPassengerClassFilters(dl.passengerCodeQuantity)
        val params = GetItineraryUseCase.GetItineraryUseCaseParams(
            itineraryQuery, passengerClassFilters
        )
        val findItinerariesUseCaseParams = FindItinerariesUseCase.Params(
            params, dl.origin, dl.destination, dl.totalPassengers,
            dl.leavingArrivingDate, dl.timeType
        )
        // This search is added to compositeDisposable, not the unbind one, so unbind does not cancel it.
        compositeDisposable.add(findItinerariesUseCase.findItineraries(findItinerariesUseCaseParams)
            .doOnSubscribe { dispatchViewChange { view.showProgress() } }
            .doFinally { dispatchViewChange { view.hideProgress() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ output: FindItinerariesUseCase.Output ->
                val (itineraries, origin, destination, filters, totalPassengers, targetTime, type) = output
                if (itineraries.size > 0) {
                    val cacheId = itineraries.cacheId
                    if (cacheId != null) {
                        journeyRepository.updateJourneyInfo(filters)
                        dispatchViewChange {
                            view.openDeepLinkItineraries(
                                origin,
                                destination,
                                filters,
                                targetTime,
                                type,
                                cacheId,
                                deepLinkParams
                            )
                        }
                    } else {
                        dispatchViewChange { view.showNoItineraries() }
                    }
                } else {
                    dispatchViewChange { view.showNoItineraries() }
                }
            }) { e: Throwable ->
                dispatchViewChange {
                    view.showNoItineraries()
                    view.hideProgress()
                }
                reportError("Can't load itinerary", e)
            })
    }

    // Combines locations, recent journeys, edit mode and recent tickets into the panels' visibility
    private fun subscribeScViewsVisibility() {
        val areLocationsSet = areLocationsSetObservable
        // Fetching maxRecentItems + 1 lets scViewsState detect that more journeys exist than are
        // shown.
        val recentJourneys = getRecentJourneysUseCase.getRecentJourneys(maxRecentItems + 1)
        val areLocationsEdited = areLocationsEditedSubject.debounce(debounceMillis, TimeUnit.MILLISECONDS).distinctUntilChanged()
        // Emits only after all four sources have emitted; recentTicketsSubject and the edited flag
        // have defaults for that reason. Any error is passed to logError and ends the chain.
        val disposable = Observable.combineLatest(
            areLocationsSet,
            recentJourneys,
            areLocationsEdited,
            recentTicketsSubject,
            this::scViewsState
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderScPlannerViews, this::logError)
        compositeDisposable.add(disposable)
    }

    /**
     * Edit mode hides everything except location edition, and the toolbar uses its edit form.
     * Otherwise, details show when both locations are set, while recent journeys and tickets show
     * only when they are not set. For example, 6 journeys with no locations set show 5 journeys,
     * the panel and "see all".
     */
    internal fun scViewsState(
        areLocationsSet: Boolean,
        recentJourneys: List<RecentJourney>,
        areLocationsEdited: Boolean,
        recentTickets: List<RecentTicketModel>
    ): ScPlannerViewsState {
        if (areLocationsEdited) {
            val shownJourneys = recentJourneys.take(maxRecentItems)
            // In edit mode the toolbar's first flag is true and the next three are false, with the
            // basket count still passed.
            val toolbarState = ToolbarState(true, false, false, false, application.currentBasketCount)
            return ScPlannerViewsState(
                false,
                false,
                false,
                true,
                false,
                recentTickets,
                shownJourneys,
                toolbarState
            )
        }
        val shownJourneys = recentJourneys.take(maxRecentItems)
        val recentJourneysPanelDisplayed = !areLocationsSet && recentJourneys.isNotEmpty()
        val seeAllDisplayed = recentJourneys.size > maxRecentItems
        val recentTicketsDisplayed = recentTickets.isNotEmpty() && !areLocationsSet
        val toolbarState = ToolbarState(
            areLocationsSet,
            true,
            true,
            application.currentBasketCount > 0,
            application.currentBasketCount
        )
        return ScPlannerViewsState(
            areLocationsSet,
            recentJourneysPanelDisplayed,
            seeAllDisplayed,
            false,
            recentTicketsDisplayed,
            recentTickets,
            shownJourneys,
            toolbarState
        )
    }

    /**
     * Recent tickets are shown or hidden as a whole, while the other panels take their booleans
     * directly.
     */
    internal fun renderScPlannerViews(scViewsState: ScPlannerViewsState) {
        dispatchViewChange {
            it.setScPlannerDetailsDisplayed(scViewsState.isScPlannerDetailsDisplayed)
            it.setRecentJourneysPanelDisplayed(scViewsState.isRecentJourneysPanelDisplayed)
            it.setRecentJourneys(scViewsState.recentJourneys)
            it.setSeeAllDisplayed(scViewsState.isSeeAllDisplayed)
            it.setLocationEditionDisplayed(scViewsState.isLocationEditionDisplayed)
            if (scViewsState.isRecentTicketsDisplayed) {
                it.showRecentTickets(scViewsState.recentTickets)
            } else {
                it.hideRecentTickets()
            }
            it.setToolbarState(scViewsState.toolbarState)
        }
    }

    /**
     * Each quantity map is mirrored and turned into positive-only filters. Their total drives the
     * plan button, so {Adult=1, Child=0} gives a total of 1 and enables it once both locations are
     * set.
     */
    private fun subscribePassengerCodeQuantity() {
        compositeDisposableOnUnbind.add(journeyRepository.passengerCodeQuantity
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { passengerCodeQuantity: EnumMap<PassengerClass.Code, Int> ->
                    Timber.d("Get passenger code quantity: %s", passengerCodeQuantity)
                    passengerCodeQuantitySubject.onNext(passengerCodeQuantity)

                    val filters = buildPassengerClassFilters(passengerCodeQuantity)
                    totalPassengersSubject.onNext(filters.totalQuantity)
                    dispatchViewChange { view.setTotalPassengers(filters) }
                }
            ) { err: Throwable ->
                reportError(
                    "Can't load passenger code quantity from repo",
                    err
                )
            }
        )
    }

    companion object

    /**
     * The positional constructor calls in scViewsState depend on this parameter order, so
     * reordering the fields would silently swap panel flags.
     */
    data class ScPlannerViewsState(
        val isScPlannerDetailsDisplayed: Boolean,
        val isRecentJourneysPanelDisplayed: Boolean,
        val isSeeAllDisplayed: Boolean,
        val isLocationEditionDisplayed: Boolean,
        val isRecentTicketsDisplayed: Boolean,
        val recentTickets: List<RecentTicketModel>,
        val recentJourneys: List<RecentJourney>,
        val toolbarState: ToolbarState
    )
}
