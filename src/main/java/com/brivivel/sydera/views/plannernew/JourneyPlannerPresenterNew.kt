/*
 * Presenter for a journey planner screen. It turns JourneyRepository streams for origin,
 * destination, target time type, leaving/arrival time and passenger quantities into calls on a
 * nullable view, and sends user actions back into that repository. Other work runs alongside this:
 * a debounced location search, turning the device location into an address, a history file of
 * searched locations, recent mobile tickets and adding a ticket to the basket. Slow work runs on
 * the io scheduler and view updates happen on the main thread, with each subscription handed to
 * addDisposable. BehaviorSubjects keep the latest texts, passenger counts and times, so methods
 * such as restoreTargetTime and setCurrentOriginalLocation can show them again later.
 */
package com.brivivel.sydera.views.plannernew

import android.location.Location

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.planner.GetLocationDetailsUseCase
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase
import com.brivivel.sydera.logic.usecase.planner.SearchLocationNewUseCase
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.JourneyPoint
import com.brivivel.sydera.views.planner.TargetTimeType

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

import java.util.ArrayList
import java.util.Date
import java.util.EnumMap
import java.util.concurrent.TimeUnit

import kotlin.Pair

/**
 * Every repository subscription is made in attachView, so the public methods here only act on a
 * view that has been attached at least once. They mostly write to the repository and let those
 * subscriptions push the result to the view.
 */
class JourneyPlannerPresenterNew(
    private val application: SCApplication,
    private val journeyRepository: JourneyRepository,
    private val myLocationManager: MyLocationManager,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val locationLiveData: LocationLiveData,
    private val getRecentMobileTicketsUseCase: GetRecentMobileTicketsUseCase,
    private val addTicketsToBasketUseCase: AddTicketsToBasketUseCase,
    private val errorManager: ErrorManager,
    private val searchHistoryManager: SearchHistoryManager,
    private val searchLocationUseCase: SearchLocationNewUseCase,
    private val updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase,
    private val analyticsAppsFlyerManager: AnalyticsAppsFlyerManager,
    private val favouritesManager: FavouritesManager,
    private val getLocationDetailsUseCase: GetLocationDetailsUseCase,
    private val uiPrefs: UIPrefs,
    private val getPassengerClassesForLocationUseCase: GetPassengerClassesForLocationUseCase,
    private val getFavouriteLocationUseCase: GetFavouriteLocationUseCase
) : BasePresenter<JourneyPlannerViewNew>() {

    private var favouriteSelected = false
    /**
     * Last list of recently searched locations shown by applySuggestions. A new list is displayed
     * only when it holds something this list lacks.
     */
    private var suggestions: List<SearchRowDescriptor> = emptyList()

    /**
     * Latest origin and destination texts as shown to the user. They start as "" and are set back
     * to "" by the clear methods, and setCurrentOriginalLocation / setCurrentDestinationLocation
     * re-send them to the view.
     */
    private val originTextSubject = BehaviorSubject.createDefault<String>("")
    private val destinationTextSubject = BehaviorSubject.createDefault<String>("")
    /**
     * Total passengers. It starts at 0, so the plan button stays disabled in
     * subscribeCombinedSelection until a positive count arrives from the repository or from a
     * favourite journey.
     */
    private val passengerCountSubject = BehaviorSubject.createDefault<Int>(0)
    /**
     * Latest quantity per passenger code, kept in an EnumMap so keys follow the enum order.
     */
    private val passengerClassesSubject = BehaviorSubject.createDefault<EnumMap<PassengerClass.Code, Int>>(EnumMap(PassengerClass.Code::class.java))
    /**
     * Passenger classes offered at the current origin. It has no initial value, so subscribers
     * from getOriginPassengerClasses see nothing until the first non-empty lookup succeeds.
     */
    private val originPassengerClassesSubject = BehaviorSubject.create<Map<PassengerClass.Code, PassengerClass>>()
    /**
     * Last positive leaving/arrival epoch in milliseconds, written by formatLeavingTime. A 0 here
     * means "now" to restoreTargetTime.
     */
    private val leavingTimeSubject = BehaviorSubject.createDefault<Long>(0L)
    private val targetTimeTypeSubject = BehaviorSubject.createDefault<TargetTimeType>(TargetTimeType.Leave)
    /**
     * Pending search query paired with true for the origin field or false for the destination
     * field. It feeds the debounced pipeline in subscribeSuggestions.
     */
    private val queryIntentSubject = BehaviorSubject.create<Pair<String, Boolean>>()
    private val recentTicketsSubject = BehaviorSubject.createDefault<List<RecentTicketModel>>(emptyList())

    /**
     * Last state reported by a NetworkConnectEvent. It is assumed connected until the first event
     * arrives.
     */
    private var connected: Boolean = true
    /**
     * True only until the first attachView completes.
     */
    private var firstAttach: Boolean = true

    /**
     * Snapshot of what the recent-tickets area should show, built from the recent tickets list by
     * buildViewsState.
     */
    data class ScPlannerViewsState(
        val isRecentTicketsDisplayed: Boolean,
        val recentTickets: List<RecentTicketModel>
    )

    /**
     * Reached only if the suggestion stream itself terminates, since searchLocation already turns
     * search failures into empty lists. The list is cleared so stale suggestions are not left on
     * screen.
     */
    private fun onSuggestionsError(error: Throwable) {
        error.message?.let { logErrorMessage(it, error) }
        view?.setSuggestionList(emptyList(), PlannerSearchListAdapter.State.SEARCH)
    }

    private fun onCurrentLocationError(error: Throwable) {
        view?.showCurrentLocationUnavailable()
    }

    /**
     * Drops the state when no view is attached. Nothing is cached for replay, so the next emission
     * of recentTicketsSubject is what reaches a later view.
     */
    private fun presentScPlannerViews(state: ScPlannerViewsState) {
        view ?: return
        showViewsState(state)
    }

    /**
     * Always publishes to recentTicketsSubject, even when logged out or on failure, so
     * subscribeViewsVisibility hides the recent tickets instead of showing stale ones. The order
     * status sent to the service comes from a string resource.
     */
    private fun loadRecentTickets() {
        val customerUUID = secureUserInfoManager.customerUUID
        val orderStatus = application.getString(R.string.recently_purchased_brand_token)

        // A logged-in state with a null customerUUID is treated like logged out, giving an empty
        // list and no network call.
        if (!secureUserInfoManager.isLoggedIn || customerUUID == null) {
            recentTicketsSubject.onNext(emptyList())
            return
        }

        // No subscribeOn or observeOn is applied here, so threading depends on the use case. The
        // subject hop to the main thread in subscribeViewsVisibility covers the view side.
        getRecentMobileTicketsUseCase
            .getRecentTickets(customerUUID, orderStatus)
            .subscribe(
                { response -> handleRecentTickets(response) },
                { throwable -> onRecentTicketsError(throwable) }
            )
            .let { addDisposable(it) }
    }

    private fun onRecentTicketsError(throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
        recentTicketsSubject.onNext(emptyList())
    }

    private fun buildViewsState(
        recentTickets: List<RecentTicketModel>
    ): ScPlannerViewsState {
        return ScPlannerViewsState(
            isRecentTicketsDisplayed = recentTickets.isNotEmpty(),
            recentTickets = recentTickets
        )
    }

    /**
     * A response whose success() is false gives an empty list rather than an error, which hides
     * the section.
     */
    private fun handleRecentTickets(response: BaseHeaderResponse) {
        if (response.success()) {
            recentTicketsSubject.onNext(toRecentTickets(response))
        } else {
            recentTicketsSubject.onNext(emptyList())
        }
    }

    /**
     * Assumes a successful response is a GetCustomersRecentMobileTicketsResponse. Order items
     * without a ticket are dropped. For example, 3 items with one null ticket give 2 models.
     */
    private fun toRecentTickets(response: BaseHeaderResponse): List<RecentTicketModel> {
        return (response as GetCustomersRecentMobileTicketsResponse)
            .orderItems
            .mapNotNull { item ->
                val ticket = item.ticket ?: return@mapNotNull null

                // Choose price based on corporate status
                val displayPrice = if (ticket.isCorporate) {
                    item.purchasePrice
                } else {
                    ticket.ticketPrice
                }

                RecentTicketModel(
                    item.orderItemUuid,
                    item.orderItemNumber,
                    item.fulfillmentStatus,
                    ticket,
                    displayPrice.getPriceString(application.applicationContext)
                )
            }
    }

    private fun showViewsState(state: ScPlannerViewsState) {
        if (state.isRecentTicketsDisplayed)
            view?.showRecentTickets(state.recentTickets)
        else
            view?.hideRecentTickets()
    }

    /**
     * Subscriptions are rebuilt on every attach, while the repository reset and onFirstAttach
     * happen just once per presenter instance. Recent tickets are reloaded and the walkthrough
     * check is repeated on every attach.
     */
    override fun attachView(view: JourneyPlannerViewNew) {
        super.attachView(view)

        // The repository is reset only on the first attach. Later attaches keep the chosen
        // journey.
        if (firstAttach) {
            journeyRepository.reset()
            view.onFirstAttach()
            firstAttach = false
        }
        subscribeSuggestions()
        subscribeOriginLocation()
        subscribeDestinationLocation()
        subscribeCombinedSelection()
        subscribeTargetTimeType()
        subscribeLeavingArrivalTime()
        subscribePassengerCodes()
        subscribeNetworkEvents()
        subscribeViewsVisibility()
        loadRecentTickets()
        showWalkthrough()
    }

    /**
     * The home/work update use case is disposed explicitly here, on top of whatever the base class
     * releases.
     */
    override fun detachView() {
        super.detachView()
        updateHomeOrWorkLocationUseCase.dispose()
    }

    /**
     * Returns to the view only through callbacks. With no fix in LocationLiveData the view is told
     * at once. If reverse geocoding finds no address, nothing is shown and no error is reported.
     */
    fun loadCurrentLocation() {
        val location: Location? = locationLiveData.currentUserLocation
        // Filled in by applyCurrentLocationDescriptor. It is not kept beyond that call.
        val descriptor = SearchRowDescriptor()
        if (location == null)
            view?.showCurrentLocationUnavailable()
        else
            Single
                .fromCallable<Optional<SCLocation>> { this.toOptionalLocation(location) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.applyCurrentLocationDescriptor(descriptor, it)
                }, {
                    this.onCurrentLocationError(it)
                })
                .let { addDisposable(it) }
    }

    // Resolves a device location into a current-location SCLocation, empty when no address is found
    private fun toOptionalLocation(location: Location): Optional<SCLocation> {
        // The geocode and isCurrentLocation flag are set before the lookup, but they are thrown
        // away when no street address comes back.
        val currentLocation = SCLocation()
        currentLocation.geocode = GeoCode(location.latitude, location.longitude)
        currentLocation.isCurrentLocation = true
        // The reverse lookup is blocking work, which is why both callers run this on
        // Schedulers.io().
        val address = myLocationManager.getStreetFromLatLon(location.latitude, location.longitude)
        if (!address.isNullOrEmpty()) {
            currentLocation.fullText = address
            return Optional(currentLocation)
        }
        return Optional<SCLocation>(null)
    }

    private fun applyCurrentLocationDescriptor(
        descriptor: SearchRowDescriptor,
        optional: Optional<SCLocation>
    ) {
        // An empty Optional is ignored, so the view keeps whatever it showed before.
        optional.value?.let { location ->
            descriptor.scLocation = location
            view?.setClickListenerForCurrentLocation(location)
            view?.showCurrentLocation(location)
        }
    }

    private fun deleteSearchedLocation(scLocation: SCLocation) {
        searchHistoryManager
            .removeFromHistory(scLocation, SearchHistoryManager.HistoryFileName.LOCATION_HISTORY)
    }

    /**
     * Removal from the history file runs on the io thread. The result is Unit, so the success
     * callback only logs.
     */
    fun removeSearchedLocation(scLocation: SCLocation) {
        Single.fromCallable { deleteSearchedLocation(scLocation) }
            .subscribeOn(Schedulers.io())
            .subscribe({ removed ->
                logLocationRemoved(removed)
            }, {
                logHistoryRemoveError(it)
            })
            .let { addDisposable(it) }
    }

    private fun logLocationRemoved(result: Unit) {
        Timber.d("Searched location is removed from history")
    }

    private fun logHistoryRemoveError(error: Throwable) {
        logErrorMessage("Can't remove location from history", error)
    }

    /**
     * publishJourneyInfo runs before reset. The cached texts are then blanked so later restore
     * calls show empty fields.
     */
    fun clearAll() {
        journeyRepository.publishJourneyInfo()
        journeyRepository.reset()
        originTextSubject.onNext("")
        destinationTextSubject.onNext("")
    }

    /**
     * Also blanks the cached origin text, so setCurrentOriginalLocation afterwards sends "".
     */
    fun clearOrigin() {
        journeyRepository.publishOrigin()
        originTextSubject.onNext("")
    }

    fun clearDestination() {
        journeyRepository.publishDestination()
        destinationTextSubject.onNext("")
    }

    /**
     * Only asks the repository to swap origin and destination. The new texts reach the view
     * through the origin and destination subscriptions.
     */
    fun clearJourney() {
        journeyRepository.swapLocations()
    }

    /**
     * Queries are not searched at once. They go through the 750 ms debounce in
     * subscribeSuggestions.
     */
    fun setLocationQuery(
        searchString: String,
        isOrigin: Boolean
    ) {
        queryIntentSubject.onNext(Pair(searchString, isOrigin))
    }


    /**
     * Fills the origin from the device only when both journey points exist but are blank
     * placeholders. The origin must not be current location, and both points need a null geocode
     * and a fullText of exactly "". A null fullText also stops it, because null?.isEmpty() != true
     * is true.
     */
    fun updateOriginFromLocation(location: Location) {
        val originSCLocation = journeyRepository.originSCLocation
        val destinationSCLocation = journeyRepository.destinationSCLocation
        if (originSCLocation == null || originSCLocation.isCurrentLocation || originSCLocation.geocode != null
            || originSCLocation.fullText?.isEmpty() != true
            || destinationSCLocation?.geocode != null || destinationSCLocation == null
            || destinationSCLocation.fullText?.isEmpty() != true)
            return

        // No error callback is given, so a failed lookup is not handled here.
        Single
            .fromCallable<Optional<SCLocation>> { toOptionalLocation(location) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applyCurrentOrigin(it) }
            .let { addDisposable(it) }
    }

    /**
     * The view is updated before the repository, and onOriginSetToCurrentLocation runs last. The
     * repository write also re-emits through subscribeOriginLocation.
     */
    private fun applyCurrentOrigin(
        optional: Optional<SCLocation>
    ) {
        optional.value?.let { location ->
            view?.showCurrentLocation(location)
            journeyRepository.setOriginLocation(location)
            view?.onOriginSetToCurrentLocation()
        }
    }

    /**
     * Emits only after 750 ms without a new query, so typing "Cen", "Cent", "Centr" quickly causes
     * one search. switchMapSingle drops a search still running when a newer query arrives, and
     * distinctUntilChanged skips a result list equal to the last one.
     */
    private fun subscribeSuggestions() {
        queryIntentSubject
            .debounce(750, TimeUnit.MILLISECONDS)
            .switchMapSingle { pair ->
                searchLocation(pair)
            }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showSuggestions(it) }, { onSuggestionsError(it) })
            .let { addDisposable(it) }
    }

    /**
     * The point on the other side of the journey goes with the query, the destination for an
     * origin search and the origin for a destination search. Either may be null.
     */
    private fun searchLocation(pair: Pair<String, Boolean>): SingleSource<List<SearchRowDescriptor>?> {
        val query = pair.first
        val isOrigin = pair.second
        val location = if (isOrigin) journeyRepository.destinationSCLocation else journeyRepository.originSCLocation
        // A failed search is logged and gives no suggestions, so later queries are still searched.
        return searchLocationUseCase.search(query, location)
            .doOnError { error -> error.message?.let { logErrorMessage(it, error) } }
            .onErrorReturnItem(emptyList())
    }

    /**
     * A null result from the search is shown as an empty list.
     */
    private fun showSuggestions(suggestions: List<SearchRowDescriptor>?) {
        view?.setSuggestionList(suggestions.orEmpty(), PlannerSearchListAdapter.State.SEARCH)
    }

    /**
     * Each repository origin becomes its display text and current-location flag. A location with
     * null fullText makes buildLocationText throw, which ends this subscription through
     * onOriginError.
     */
    private fun subscribeOriginLocation() {
        journeyRepository.originLocation
            .map { location -> buildLocationText(location) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyOriginLocation(it) }, { onOriginError(it) })
            .let { addDisposable(it) }
    }

    private fun subscribeDestinationLocation() {
        journeyRepository.destinationLocation
            .map { location -> mapLocation(location) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyDestinationLocation(it) }, { onDestinationLocationError(it) })
            .let { addDisposable(it) }
    }

    /**
     * The type is only copied into targetTimeTypeSubject so restoreTargetTime can preselect it.
     * The view is not updated here.
     */
    private fun subscribeTargetTimeType() {
        journeyRepository
            .targetTimeType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { targetTimeTypeSubject.onNext(it) },
                { throwable -> onTargetTimeTypeError(throwable) }
            )
            .let { addDisposable(it) }
    }

    private fun subscribePassengerCodes() {
        journeyRepository
            .passengerCodeQuantity
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { applyPassengerCodes(it) },
                { logPassengerCodesError(it) }
            )
            .let { addDisposable(it) }
    }

    /**
     * The analytics event is sent before the basket call, so it is tracked even when adding fails.
     */
    fun addTicketToBasket(ticket: Ticket) {
        analyticsAppsFlyerManager.trackEvent(
            AnalyticsAppsFlyerManager.Event.ADD_TO_BASKET,
            ticket.ticketUuid
        )
        addTicketsToBasketUseCase
            .addTicket(ticket)
            .subscribe({ handleBasketError(it) }, { logBasketError(it) })
            .let { addDisposable(it) }
    }

    /**
     * Maps a basket result code to a view reaction. MB1 and MB3 mean basket unavailable. MB10
     * shows the too-many-tickets screen without a message, while MB44 and MB45 show it with the
     * code's own message. Discount-type codes get a message from ErrorManager, falling back to the
     * general string. Any other code gives no view feedback.
     */
    private fun handleBasketError(error: BasketErrorCode) {
        if (error == BasketErrorCode.OK) {
            view?.onTicketAddedToBasket()
        } else if (error == BasketErrorCode.MB1 || error == BasketErrorCode.MB3) {
            view?.showBasketUnavailableError()
        } else if (error == BasketErrorCode.MB10) {
            view?.showTooManyTicketsFragment()
        } else if (error == BasketErrorCode.MB44 || error == BasketErrorCode.MB45) {
            view?.showTooManyTicketsFragment(error.errorMessage)
        } else if (error.isDiscountTypeError()) {
            val generalError = errorManager.getErrorMessage(
                ErrorCodes.ErrorGroup.discounts,
                error.baseError,
                application.applicationContext.getString(R.string.journey_planner_new_general_error)
            )
            view?.showDiscountError(generalError)
        }
    }

    private fun logBasketError(throwable: Throwable) {
        CrashlyticsLogger.log("addTicketToMobileBasket ${throwable.message}", throwable)
    }

    /**
     * One repository emission updates three things, in this order: the per-code map, the total
     * count (which drives plan enablement) and the passenger summary in the view.
     */
    private fun applyPassengerCodes(quantities: EnumMap<PassengerClass.Code, Int>) {
        Timber.d("Get passenger code quantity: %s", quantities)
        passengerClassesSubject.onNext(quantities)
        val filters = buildPassengerFilters(quantities)
        passengerCountSubject.onNext(filters.totalQuantity)
        view?.setTotalPassengers(filters)
    }

    /**
     * An empty text shows the empty origin without touching the cached text. A non-empty text is
     * cached, shown as plain or current location, and then triggers a passenger class lookup for
     * the new origin.
     */
    private fun applyOriginLocation(locationPair: Pair<String, Boolean>) {
        val locationText = locationPair.first
        val isCurrentLocation = locationPair.second
        Timber.d("Origin location changed in repository: %s", locationText)
        if (locationText.isEmpty())
            view?.showEmptyOrigin()
         else {
            publishOriginText(locationText)
            if (isCurrentLocation)
                view?.setOriginLocationAsCurrent(locationText)
             else
                view?.setOriginLocation(locationText)

            getPassengerClasses()
        }
    }

    /**
     * Each call adds another subscription to the repository origin stream. Only origins with a
     * geocode are looked up, and switchMapSingle drops a lookup still running when the origin
     * changes again. An empty class map is never published, so subscribers keep the last non-empty
     * one.
     */
    private fun getPassengerClasses() {
        journeyRepository.originLocation
            .filter { it.geocode != null }
            .switchMapSingle {
                getPassengerClassesForLocationUseCase.getPassengerClassesForLocation(it)
                    .subscribeOn(Schedulers.io())
            }
            .filter { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ publishOriginPassengerClasses(it) }, { logPassengerError(it) })
            .let { addDisposable(it) }
    }

    private fun publishOriginPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {
        originPassengerClassesSubject.onNext(passengerClasses)
    }

    private fun logPassengerError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Appends the label's first comma-separated part to the full text. For example, fullText "King
     * Street" with label "Sydney, NSW" gives "King Street, Sydney". A null label or an empty first
     * part ("" or ",NSW") gives just "King Street". A null fullText throws, and the error goes to
     * the stream's error handler.
     */
    private fun buildLocationText(location: SCLocation): Pair<String, Boolean> {
        val locationName = location.fullText ?: throw NullPointerException("Location name is null")
        val locationSubName = location.label?.split(",")?.first()
        if (locationSubName.isNullOrEmpty())
            return Pair(locationName, location.isCurrentLocation)
        val locationText = "${locationName}, ${locationSubName}"
        return Pair(locationText, location.isCurrentLocation)
    }

    /**
     * Same as applyOriginLocation, except no passenger class lookup is started for the
     * destination.
     */
    private fun applyDestinationLocation(locationPair: Pair<String, Boolean>) {
        val locationText = locationPair.first
        val isCurrentLocation = locationPair.second
        if (locationText.isEmpty()) {
            view?.showEmptyDestination()
            return
        }

        publishDestinationText(locationText)
        if (isCurrentLocation)
            view?.setDestinationLocationAsCurrent(locationText)
         else
            view?.setDestinationLocation(locationText)
    }

    private fun onTargetTimeTypeError(throwable: Throwable) {
        logRepositoryError("Can't load target time type from repo", throwable)
    }

    private fun logPassengerCodesError(throwable: Throwable) {
        logRepositoryError("Can't load passenger code quantity from repo", throwable)
    }

    /**
     * combineLatest waits until each of the three sources has emitted once, then works out
     * readiness again on every change. Because passengerCountSubject starts at 0, the button is
     * first published as disabled even when both points are set.
     */
    private fun subscribeCombinedSelection() {
        Observable.combineLatest(
            journeyRepository.originLocation,
            journeyRepository.destinationLocation,
            passengerCountSubject,
            Function3<SCLocation, SCLocation, Int, Boolean> { origin, destination, passengers ->
                isSearchReady(origin, destination, passengers)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { applyPlanEnabled(it) },
                { onPlanEnabledError(it) }
            )
            .let { addDisposable(it) }
    }

    /**
     * For example, origin "A", destination "B" and 2 passengers give true. The same points with 0
     * passengers, or an empty destination text, give false.
     */
    private fun isSearchReady(
        origin: SCLocation,
        destination: SCLocation,
        passengers: Int
    ): Boolean {
        return !origin.fullText.isNullOrEmpty()
                && !destination.fullText.isNullOrEmpty()
                && passengers > 0
    }

    private fun applyPlanEnabled(planEnabled: Boolean) {
        Timber.d("Set plan journey enabled: %s", planEnabled)
        view?.setPlanJourneyBtnEnabled(planEnabled)
    }

    /**
     * The error ends the combined stream, so the button stays disabled until the next attach
     * subscribes again.
     */
    private fun onPlanEnabledError(throwable: Throwable) {
        view?.setPlanJourneyBtnEnabled(false)
        logRepositoryError("Can't set plan journey button enabled", throwable)
    }

    fun setCurrentOriginalLocation() {
        val originalLocation = originTextSubject.value
        originalLocation?.let {
            view?.setOriginLocation(it)
        }
    }

    fun setCurrentDestinationLocation() {
        val destinationLocation = destinationTextSubject.value
        destinationLocation?.let {
            view?.setDestinationLocation(it)
        }
    }

    /**
     * Uses the last positive leaving/arrival time, or the current time when none was stored (still
     * 0). The time type falls back to Leave when the subject has no value.
     */
    fun restoreTargetTime() {
        val targetTime = if (leavingTimeSubject.hasValue()) {
            if (leavingTimeSubject.value as Long > 0) leavingTimeSubject.value as Long else System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }
        val targetTimeType = if (targetTimeTypeSubject.hasValue()) targetTimeTypeSubject.value as TargetTimeType else TargetTimeType.Leave
        view?.showTargetTimePicker(targetTime, targetTimeType)
    }

    private fun logFailure(error: Throwable) {
        Timber.e(error)
    }

    private fun logError(error: Throwable) {
        logFailure(error)
    }

    /**
     * Goes to Crashlytics only. logRepositoryError pairs it with the Timber log.
     */
    private fun logCrashlytics(localMessage: String,error: Throwable) {
        CrashlyticsLogger.log(localMessage, error)
    }

    private fun logErrorMessage(localMessage: String,error: Throwable) {
        Timber.e(error, localMessage)
    }

    private fun logRepositoryError(
        localMessage: String,
        error: Throwable
    ) {
        logErrorMessage(localMessage, error)
        logCrashlytics(localMessage, error)
    }

    /**
     * The application bus delivers any event type. Only NetworkConnectEvent is acted on, and other
     * events are ignored in handleNetworkEvent.
     */
    private fun subscribeNetworkEvents() {
        application
            .bus
            .subscribe { event -> handleNetworkEvent(event) }
            .let { addDisposable(it) }
    }

    /**
     * The view gets the inverse flag: showNoConnection(true) when disconnected. The stored value
     * is what isConnected returns.
     */
    private fun handleNetworkEvent(event: Any) {
        if (event is NetworkConnectEvent) {
            val isConnected = event.isConnected
            view?.showNoConnection(!isConnected)
            connected = isConnected
        }
    }

    /**
     * Every change to recentTicketsSubject, including the empty lists from logout and errors,
     * shows or hides the recent tickets section.
     */
    private fun subscribeViewsVisibility() {
        recentTicketsSubject
            .map { buildViewsState(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presentScPlannerViews(it) }, { logError(it) })
            .let { addDisposable(it) }
    }

    /**
     * Epoch times become display strings on the emitting thread. Non-positive times become "" and
     * show as "now".
     */
    private fun subscribeLeavingArrivalTime() {
        journeyRepository
            .leavingArrivalTime
            .map { epochTime ->
                return@map this.formatLeavingTime(epochTime)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { time -> applyLeavingTime(time) },
                { error -> onLeavingTimeError(error) }
            )
            .let { addDisposable(it) }
    }

    private fun onLeavingTimeError(error: Throwable) {
        view?.setLeavingArrivingTimeToNow()
        logRepositoryError("Can't load leaving arriving time from repo", error)
    }

    /**
     * Has a side effect: a positive time is also stored in leavingTimeSubject for
     * restoreTargetTime. Non-positive times leave the stored value unchanged and return "".
     */
    private fun formatLeavingTime(epochTime: Long): String {
        var readableDate = ""
        if (epochTime > 0) {
            leavingTimeSubject.onNext(epochTime)
            val dateUtils = DateUtils()
            readableDate = dateUtils.formatDate("EEE d MMM yy, HH:mm", Date(epochTime))
        }
        return readableDate
    }

    private fun applyLeavingTime(time: String) {
        Timber.d("Get leaving arriving time: %s", time)
        if (time.isEmpty())
            view?.setLeavingArrivingTimeToNow()
         else {
            view?.setLeavingArrivingTime(time)
        }
    }

    private fun publishPassengerCount(passengerCount: Int) {
        passengerCountSubject.onNext(passengerCount)
    }

    /**
     * Copies only codes with a positive quantity. For example, a map holding one code at 2 and
     * another at 0 sets just the first code.
     */
    private fun buildPassengerFilters(quantities: EnumMap<PassengerClass.Code, Int>): PassengerClassFilters {
        val result = PassengerClassFilters()
        quantities
            .entries
            .map { entry -> Pair(entry.key, entry.value) }
            .filter { filter -> filter.second > 0 }
            .forEach { filter -> result.set(filter.first, filter.second) }
        return result
    }

    private fun publishPassengerClasses(quantities: EnumMap<PassengerClass.Code, Int>) {
        passengerClassesSubject.onNext(quantities)
    }

    private fun publishOriginText(text: String) {
        originTextSubject.onNext(text)
    }

    private fun publishDestinationText(text: String) {
        destinationTextSubject.onNext(text)
    }

    private fun onOriginError(error: Throwable) {
        view?.showEmptyOrigin()
        logRepositoryError("Can't load origin location from repo", error)
    }

    private fun onDestinationLocationError(error: Throwable) {
        view?.showEmptyDestination()
        logRepositoryError("Can't load destination location from repo", error)
    }

    /**
     * Current-location entries are never written to history. Other locations are written on the io
     * thread, and failures are only logged.
     */
    private fun recordSearchedLocation(location: SCLocation) {
        if (location.isCurrentLocation)
            return

        Single.fromCallable { writeHistory(location) }
            .subscribeOn(Schedulers.io())
            .subscribe({ saved ->
                logLocationSaved(saved)
            }, {
                logHistorySaveError(it)
            })
            .let { addDisposable(it) }
    }

    private fun logLocationSaved(result: Unit){
        Timber.d("Searched location is saved in history")
    }
    private fun logHistorySaveError(error: Throwable) {
        logErrorMessage("Can't save searched location in history", error)
    }

    private fun writeHistory(location: SCLocation) {
        searchHistoryManager.addToHistory(
            location,
            SearchHistoryManager.HistoryFileName.LOCATION_HISTORY,
            SCLocation::class.java
        )
    }

    /**
     * Turns off the list walkthrough preference, so showWalkthrough skips it on later attaches.
     */
    fun dismissListWalkthrough() {
        uiPrefs.edit().showNewJPLocationWalkthrough(false)
    }

    /**
     * Checked on every attach and shown while the preference is still true.
     */
    private fun showWalkthrough() {
        if (uiPrefs.showNewJPLocationWalkthrough().get()) {
            view?.showLocationWalkthrough()
        }
    }
    fun dismissMapWalkthrough() {
        uiPrefs.edit().showNewJPLocationOnMapWalkthrough(false)
    }
    /**
     * Unlike the list walkthrough, this check runs only when the view calls it.
     */
    fun showMapWalkthrough() {
        if (uiPrefs.showNewJPLocationOnMapWalkthrough().get()) {
            view?.showLocationOnMapWalkthrough()
        }
    }

    /**
     * Reads the location history file, which is blocking work, and builds rows for at most the
     * first 5 entries. Tapping a row writes that location to history again through
     * openRecentLocation.
     */
    private fun getRecentlySearchedLocations(): List<SearchRowDescriptor> {
        val locationList = mutableListOf<SearchRowDescriptor>()
        searchHistoryManager.getHistoryFromFile(
            SearchHistoryManager.HistoryFileName.LOCATION_HISTORY,
            SCLocation::class.java
        ).takeIf { it.isNotEmpty() }
            ?.take(5)
            ?.forEach { loc ->
                val descriptor = SearchRowDescriptor()
                descriptor.name = loc.fullText
                descriptor.extraName = loc.label
                descriptor.scLocation = loc
                descriptor.callback = SearchRowCallback {
                    openRecentLocation(descriptor)
                }
                locationList.add(descriptor)
            }
        return locationList
    }

    /**
     * Records the choice in history first (skipped for current location), then sets the chosen
     * point in the repository. The display update then comes from the origin or destination
     * subscription.
     */
    fun setLocationAccordingJourneyPoint(location: SCLocation, journeyPoint: JourneyPoint) {
        recordSearchedLocation(location)
        if (journeyPoint == JourneyPoint.ORIGIN) {
            journeyRepository.setOriginLocation(location)
        } else {
            journeyRepository.setDestinationLocation(location)
        }
    }

    private fun openRecentLocation(descriptor: SearchRowDescriptor) {
        recordSearchedLocation(descriptor.scLocation)
    }

    /**
     * With both points named, it sets both, chooses Leave only when isLeaving is true (false or
     * null gives Arrive), and resets passengers to the defaults. Those passenger values go only
     * into the presenter's subjects, not the repository. With only one point present it sets that
     * point and Leave. A destination-only journey also notifies the view.
     */
    fun applyFavouriteJourneyFor(journey: FavouriteJourney?) {
        if (journey == null) {
            return
        }
        if (journey.originLocation?.fullText != null && journey.destinationLocation?.fullText != null) {
            favouriteSelected = true
            // The null check above this line is made on each property read, and these reads use
            // !!, which throws if a property turns null in between.
            journeyRepository.setOriginLocation(journey.originLocation!!)
            journeyRepository.setDestinationLocation(journey.destinationLocation!!)
            val type = if (journey.isLeaving == true) TargetTimeType.Leave else TargetTimeType.Arrive
            journeyRepository.setTargetTimeType(type)
            val passengerFilters = PassengerClassFilters.getDefault()
            publishPassengerCount(passengerFilters.totalQuantity)
            val codeQuantity = EnumMap<PassengerClass.Code, Int>(PassengerClass.Code::class.java)
            // Rebuilds the per-code map from the default filters so passengerClassesSubject
            // matches the published total.
            for(it in passengerFilters.ticketsPerPassengerClass)
                codeQuantity[it.passengerClass] = it.ticketsQuantity
            publishPassengerClasses(codeQuantity)
        } else if (journey.originLocation != null) {
            journeyRepository.setOriginLocation(journey.originLocation!!)
            journeyRepository.setTargetTimeType(TargetTimeType.Leave)
        } else if (journey.destinationLocation != null) {
            journeyRepository.setDestinationLocation(journey.destinationLocation!!)
            journeyRepository.setTargetTimeType(TargetTimeType.Leave)
            view?.onFavouriteDestinationSelected()
        }
    }

    private fun mapLocation(location: SCLocation): Pair<String, Boolean>  {
        return buildLocationText(location)
    }

    fun setSearchedRecentLocations() { // Show last searched locations
        // History reading runs on io and the rows are shown on the main thread, and a failure is
        // only reported to Crashlytics.
        Single.fromCallable<List<SearchRowDescriptor>> { this.getRecentlySearchedLocations() }
            .subscribeOn(Schedulers.io()) // Io
            .observeOn(AndroidSchedulers.mainThread()) // Main
            .subscribe({
                applySuggestions(it)

            }, {
                logCrash(it)
            })
            .let { addDisposable(it) }
    }

    /**
     * Shows the list in EXPLORE mode only if it is non-empty and holds at least one row missing
     * from the last list shown. For example, showing [A, B] and then receiving [A, B] again gives
     * an empty EXPLORE list, while [A, C] replaces the stored list and is shown.
     */
    private fun applySuggestions(suggestions: List<SearchRowDescriptor>) {
        if (!this.suggestions.containsAll(suggestions) && suggestions.isNotEmpty()) {
            this.suggestions = suggestions
            view?.setSuggestionList(
                suggestions,
                PlannerSearchListAdapter.State.EXPLORE
            )
        } else {
            view?.setSuggestionList(
                emptyList(),
                PlannerSearchListAdapter.State.EXPLORE
            )
        }
    }

    private fun logCrash(error: Throwable) {
        CrashlyticsLogger.logException(error)
    }

    /**
     * Looks up the home and work favourites by fixed keys and hands both to the view in one call,
     * on the calling thread.
     */
    fun setupFavouritePlaces() {
        view?.setupFavouritePlaces(
            getFavouriteLocationUseCase.getFavouriteLocation("favourite_home"),
            getFavouriteLocationUseCase.getFavouriteLocation("favourite_work")
        )
    }

    /**
     * Location details are fetched on io and given to the view on the main thread. Failures are
     * only logged, so the view gets no callback in that case.
     */
    fun showLocation(location: SearchRowDescriptor) {
        getLocationDetailsUseCase
            .getLocationDetails(location)
            .subscribeOn(Schedulers.io()) // Io
            .observeOn(AndroidSchedulers.mainThread()) // Main
            .subscribe({
                this.applyLocation(it)
            }, {
                this.onLocationError(it)
            })
            .let { addDisposable(it) }
    }

    private fun applyLocation(location: SearchRowDescriptor) {
        view?.setLocation(location)
    }

    private fun onLocationError(error: Throwable) {
        error.message?.let { logErrorMessage(it, error) }
    }

    /**
     * Returns the subject itself, not a read-only stream, so callers can also push values into it.
     */
    fun getOriginPassengerClasses(): BehaviorSubject<Map<PassengerClass.Code, PassengerClass>> = originPassengerClassesSubject

    fun isConnected(): Boolean {
        return connected
    }

    /**
     * Returns the manager's list directly. Whether it is a copy depends on FavouritesManager.
     */
    fun getFavouriteJourneys(): ArrayList<FavouriteJourney> {
        return favouritesManager.favouriteJourneys
    }

    companion object

}
