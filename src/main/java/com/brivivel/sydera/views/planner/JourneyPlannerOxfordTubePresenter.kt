/*
 * Runs the journey planner screen. It mirrors the journey repository's origin, destination, time
 * type, leaving/arriving time and passenger counts into local BehaviorSubjects and the view, and
 * works out which panels and toolbar state to show. bindView starts subscriptions that live in
 * compositeDisposableOnUnbind, one per binding. One-off work such as ticket loading, history
 * writes, location lookups and deep-link searches goes into compositeDisposable. A plan request
 * combines the repository streams into FindItinerariesUseCase params, searches once and shows
 * results or an empty state; deep-link params, applied on first bind, are written to the
 * repository and searched straight away. It also builds location picker rows from search history,
 * the device location and the bus stop list, and maps basket add results to view messages.
 */
package com.brivivel.sydera.views.planner

import android.location.Location
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.OTBusStopsRepository
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase
import com.brivivel.sydera.model.OTBusStop
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.MaxEarlierItineraries
import com.brivivel.sydera.model.itinerary.MaxLaterItineraries
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * deepLinkParams is nullable; when present, onFirstBind writes its journey into the repository and
 * starts an itinerary search without waiting for the user to press plan.
 */
class JourneyPlannerOxfordTubePresenter constructor(application: SCApplication, private val deepLinkParams: TicketForYourJourneyDeepLinkParams?) : BasePresenter<JourneyPlannerOxfordTubeView, EmptyViewState>() {

  companion object {}

  /**
   * Kept for string resources, the application context used for prices and error text, and the
   * current basket count read when the toolbar state is built.
   */
  private val application: SCApplication = application

  @Inject lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager
  @Inject lateinit var secureUserInfoManager: SecureUserInfoManager
  @Inject lateinit var getRecentMobileTicketsUseCase: GetRecentMobileTicketsUseCase
  @Inject lateinit var addTicketsToBasketUseCase: AddTicketsToBasketUseCase
  @Inject lateinit var errorManager: ErrorManager
  @Inject lateinit var journeyRepository: JourneyRepository
  @Inject lateinit var myLocationManager: MyLocationManager
  @Inject lateinit var brivivelTagManager: BrivivelTagManager
  @Inject lateinit var findItinerariesUseCase: FindItinerariesUseCase
  @Inject lateinit var favouritesManager: FavouritesManager
  @Inject lateinit var updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase
  @Inject lateinit var locationLiveData: LocationLiveData
  @Inject lateinit var searchHistoryManager: SearchHistoryManager
  @Inject internal lateinit var otBusStopsRepository: OTBusStopsRepository
  @Inject lateinit var getRecentJourneyUseCase: GetRecentJourneysUseCase
  @Inject lateinit var removeRecentJourneyUseCase: RemoveRecentJourneyUseCase

  /**
   * Holds the last origin with non-empty fullText seen from the repository, or an empty SCLocation
   * after resetLocations. It has no initial value, so the plan button combine does not emit until
   * both this and the destination subject have a value.
   */
  private val originLocationSubject = BehaviorSubject.create<SCLocation>()
  private val destinationLocationSubject = BehaviorSubject.create<SCLocation>()
  /**
   * True once both repository locations have non-blank text; starts false so the visibility
   * combine can emit before any location exists.
   */
  private val locationsSetSubject = BehaviorSubject.createDefault(false)
  /**
   * Driven by the view through setAreLocationsEdited; subscribeViewsVisibility debounces it by 50
   * ms and ignores repeats.
   */
  private val locationsEditedSubject = BehaviorSubject.createDefault(false)
  /**
   * Starts empty so the visibility combine is not held back while tickets load, and stays empty
   * for logged-out users or failed requests.
   */
  private val recentTicketsSubject = BehaviorSubject.createDefault<List<RecentTicketModel>>(emptyList())
  /**
   * Starts at 0, so canPlanJourney stays false until a passenger map with a positive total
   * arrives.
   */
  private val totalPassengersSubject = BehaviorSubject.createDefault(0)
  private val passengerCodeQuantitySubject =
    BehaviorSubject.createDefault<EnumMap<PassengerClass.Code, Int>>(EnumMap(PassengerClass.Code::class.java))
  /**
   * 0 means no time has been chosen; only formatLeavingArrivingTime writes it, and only with
   * positive values, which restoreTargetTime then reuses.
   */
  private val leavingArrivingTimeSubject = BehaviorSubject.createDefault(0L)
  private val targetTimeTypeSubject = BehaviorSubject.createDefault(TargetTimeType.Leave)
  /**
   * Recent journeys are requested as maxRecentJourneys + 1 (6); getting a sixth back is how
   * applyDisplayedViewsState knows to show "see all" while still listing only 5.
   */
  private val maxRecentJourneys = 5

  /**
   * Snapshot of every panel flag plus the data and toolbar state, built in one place so the view
   * gets one consistent update per emission.
   */
  private data class DisplayedViewsState(
    val isRecentJourneysDisplayed: Boolean,
    val isSearcherDisplayed: Boolean,
    val isPlannerDetailsDisplayed: Boolean,
    val recentJourneys: List<RecentJourney>,
    val isRecentTicketsDisplayed: Boolean,
    val recentTickets: List<RecentTicketModel>,
    val toolbarState: ToolbarState
  )

  /**
   * Names the same history file that clearLocationHistory deletes, so reads, writes and clears all
   * use LOCATION_HISTORY.
   */
  private val historyFileName: SearchHistoryManager.HistoryFileName
    get() = SearchHistoryManager.HistoryFileName.LOCATION_HISTORY

  init {
    // Fills the lateinit fields during construction, so they are ready before any bind callback
    // runs.
    application.appComponents.inject(this)
  }

  override fun createInitialViewState(): EmptyViewState {
    return EmptyViewState()
  }

  /**
   * Applies any deep-link journey first, then asks the view to restore a favourite journey if it
   * has one.
   */
  override fun onFirstBind(state: EmptyViewState) {
    super.onFirstBind(state)
    applyDeepLinkParams()
    dispatchViewChange { setUpFavouriteJourney() }
  }

  /**
   * Called on each bind: every subscription here except the ticket load goes into
   * compositeDisposableOnUnbind and is rebuilt on the next bind. The ticket request goes into
   * compositeDisposable, so it is made again on every bind.
   */
  override fun bindView(v: JourneyPlannerOxfordTubeView, state: EmptyViewState?) {
    super.bindView(v, state)
    loadRecentMobileTickets()
    subscribeOriginLocation()
    subscribeDestinationLocation()
    subscribeTargetTimeType()
    subscribeLeavingArrivalTime()
    subscribePassengerCodeQuantity()
    subscribePlanButtonEnabled()
    setHomeWorkLocations()
    subscribeAreBothLocationsSet()
    subscribeViewsVisibility()
  }

  override fun onCleared() {
    // Clearing the shared journey repository when the presenter ends means the next planner does
    // not start with this session's locations, times or passengers.
    journeyRepository.reset()
    super.onCleared()
  }

  /**
   * Fetches recent mobile tickets only when the user is logged in and has a customer UUID. In
   * every other case, and on request error, it pushes an empty list so the tickets panel hides and
   * the visibility combine still emits.
   */
  private fun loadRecentMobileTickets() {
    val customerUUID = secureUserInfoManager.customerUUID
    val customerId = application.getString(R.string.BRIVIVEL)
    if (secureUserInfoManager.isLoggedIn && customerUUID != null) {
      getRecentMobileTicketsUseCase.getRecentTickets(customerUUID, customerId)
        .subscribe(
          { response -> onRecentTicketsResponse(response) },
          { throwable ->
            CrashlyticsLogger.recordException(throwable)
            recentTicketsSubject.onNext(emptyList())
          }
        )
        .also { compositeDisposable.add(it) }
    } else {
      recentTicketsSubject.onNext(emptyList())
    }
  }

  /**
   * A non-success response clears the list instead of keeping earlier tickets.
   */
  private fun onRecentTicketsResponse(response: BaseHeaderResponse) {
    if (response.success()) {
      storeRecentTickets(response)
    } else {
      recentTicketsSubject.onNext(emptyList())
    }
  }

  private fun storeRecentTickets(response: BaseHeaderResponse) {
    // Order items with no ticket are dropped; each remaining item becomes a RecentTicketModel with
    // its price formatted for display.
    val orderItems = (response as GetCustomersRecentMobileTicketsResponse).orderItems
    val recentTickets = orderItems.mapNotNull { item ->
      item.ticket?.let { ticket ->
        RecentTicketModel(
          item.orderItemUuid,
          item.orderItemNumber,
          item.fulfillmentStatus,
          ticket,
          ticket.ticketPrice.getPriceString(application.applicationContext)
        )
      }
    }
    recentTicketsSubject.onNext(recentTickets)
  }

  private fun subscribeOriginLocation() {
    journeyRepository.originLocation
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { location -> onOriginChanged(location) },
        { error -> onOriginLoadError(error) }
      )
      .also { compositeDisposableOnUnbind.add(it) }
  }

  /**
   * Only locations with non-empty fullText update originLocationSubject. An empty location clears
   * the view but leaves the subject at its previous value, so the plan button state is not changed
   * by it.
   */
  private fun onOriginChanged(location: SCLocation) {
    Timber.d("Origin location changed in repository: %s", location)
    if (!location.fullText.isNullOrEmpty()) {
      originLocationSubject.onNext(location)
      dispatchViewChange { showOriginLocation(location) }
    } else {
      dispatchViewChange { clearOriginView() }
    }
  }

  /**
   * A stream error also clears the origin view so no stale text stays shown.
   */
  private fun onOriginLoadError(error: Throwable) {
    dispatchViewChange { clearOriginView() }
    logAndReportError("Can't load origin location from repo", error)
  }

  private fun subscribeDestinationLocation() {
    journeyRepository.destinationLocation
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { location -> onDestinationChanged(location) },
        { error -> onDestinationLoadError(error) }
      )
      .also { compositeDisposableOnUnbind.add(it) }
  }

  /**
   * Same rule as the origin: empty text shows an empty destination but leaves
   * destinationLocationSubject unchanged.
   */
  private fun onDestinationChanged(location: SCLocation) {
    if (!location.fullText.isNullOrEmpty()) {
      destinationLocationSubject.onNext(location)
      dispatchViewChange { showDestinationLocation(location) }
    } else {
      dispatchViewChange { showEmptyDestination() }
    }
  }

  /**
   * Mirrors the repository's time type so restoreTargetTime can read it without subscribing.
   */
  private fun subscribeTargetTimeType() {
    journeyRepository.targetTimeType
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { timeType -> targetTimeTypeSubject.onNext(timeType) },
        { error -> onTargetTimeLoadError(error) }
      )
      .also { compositeDisposableOnUnbind.add(it) }
  }

  /**
   * The map runs before observeOn, so formatLeavingArrivingTime, and its write to
   * leavingArrivingTimeSubject, run on the thread the repository emits on. Example: 0 maps to ""
   * and the view is reset to "now".
   */
  private fun subscribeLeavingArrivalTime() {
    journeyRepository.leavingArrivalTime
      .map { targetTime -> formatLeavingArrivingTime(targetTime) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { leavingArrivingTime -> onLeavingArrivingTimeChanged(leavingArrivingTime) },
        { error -> onLeavingTimeLoadError(error) }
      )
      .also { compositeDisposableOnUnbind.add(it) }
  }

  /**
   * Each emission updates the stored map, the total passenger count and the view's passenger
   * summary through onPassengerQuantityChanged.
   */
  private fun subscribePassengerCodeQuantity() {
    journeyRepository.passengerCodeQuantity
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { quantityMap -> onPassengerQuantityChanged(quantityMap) },
        { error -> onPassengerLoadError(error) }
      )
      .also { compositeDisposableOnUnbind.add(it) }
  }

  private fun subscribeAreBothLocationsSet() {
    // Emits only after both repository streams have emitted at least once. It uses isNullOrBlank,
    // so a location whose text is only spaces counts as unset here while canPlanJourney, which
    // uses isNullOrEmpty, accepts it.
    Observable.combineLatest(
      journeyRepository.originLocation,
      journeyRepository.destinationLocation,
      BiFunction { origin: SCLocation, destination: SCLocation -> areLocationsSet(origin, destination) }
    ).subscribe { locationsSet -> locationsSetSubject.onNext(locationsSet) }
      .also { compositeDisposableOnUnbind.add(it) }
  }

  /**
   * Emits once all four sources have a value; locationsEdited arrives only after its 50 ms
   * debounce. Each result is turned into a DisplayedViewsState and applied on the main thread, and
   * errors are only logged. The Boolean returned is the result of adding to the composite, and
   * bindView ignores it.
   */
  private fun subscribeViewsVisibility(): Boolean {
    return compositeDisposableOnUnbind.add(
      Observable.combineLatest(
        locationsEditedSubject.debounce(50L, TimeUnit.MILLISECONDS).distinctUntilChanged(),
        locationsSetSubject,
        getRecentJourneyUseCase.getRecentJourneys(maxRecentJourneys + 1).distinctUntilChanged(),
        recentTicketsSubject,
        Function4 { locationsEdited: Boolean, locationsSet: Boolean, recentJourneys: List<RecentJourney>,
                    recentTickets: List<RecentTicketModel> ->
          buildDisplayedViewsState(locationsEdited, locationsSet, recentJourneys, recentTickets)
        }
      )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { state -> dispatchViewChange { view -> applyDisplayedViewsState(view, state) } },
          { throwable -> Timber.e(throwable) }
        )
    )
  }

  private fun setHomeWorkLocations() {
    // Favourites are read synchronously each call, so calling this again after an update shows the
    // new home or work location.
    val favouriteHome = favouritesManager.favouriteHome
    val favouriteWork = favouritesManager.favouriteWork
    dispatchViewChange { view.setUpFavouriteLocations(favouriteHome, favouriteWork) }
  }

  /**
   * Disposing the use case first cancels any earlier update, so only the latest request can show a
   * confirmation. On success the favourites are re-read; on error the exception is only recorded
   * and no message is shown.
   */
  fun updateHomeOrWorkLocation(location: SCLocation, favouriteKey: String) {
    updateHomeOrWorkLocationUseCase.dispose()
    updateHomeOrWorkLocationUseCase.execute(
      object : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
          setHomeWorkLocations()
          dispatchViewChange {
            // confirmation text for the home or the work location
            val messageResId = if (favouriteKey == "favourite_home") R.string.journey_planner_oxford_tube_on_success else R.string.journey_planner_oxford_tube_on_success_2
            view.showMessage(messageResId, true)
          }
        }

        override fun onError(throwable: Throwable) {
          CrashlyticsLogger.recordException(throwable)
        }
      },
      UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(location, favouriteKey)
    )
  }

  /**
   * History is read from a file, so the rows are built on the io scheduler and handed to the view
   * on the main thread.
   */
  fun setUpRecentLocations() {
    Single.fromCallable {
      buildPlannerRows()
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { list -> showRecentLocationsList(list) },
        { throwable -> logRecentLocationsError(throwable) }
      )
      .also { compositeDisposable.add(it) }
  }

  fun setUpSuggestionsList() {
    // Each bus stop is turned into a search row off the main thread; the finished list or the
    // error is handled on the main thread.
    otBusStopsRepository.getOTBusStops()
      .flatMap { busStops ->
        Observable.fromIterable(busStops)
          .map { busStop -> busStop.toSearchRowDescriptor() }
          .toList()
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { searchRows -> showOTSuggestions(searchRows) },
        { throwable -> logOTSuggestionsError(throwable) }
      )
      .run { compositeDisposable.add(this) }

  }

  /**
   * setOTSuggestionsListVisible gets true when there are rows and false when there are none.
   */
  private fun showOTSuggestions(searchRows: List<SearchRowDescriptor>) {
    if (searchRows.isEmpty()) {
      dispatchViewChange { view.setOTSuggestionsListVisible(false) }
    } else {
      dispatchViewChange {
        view.setOTSuggestionsListVisible(true)
        view.setSuggestions(searchRows)
      }
    }
  }

  /**
   * On failure the error label is shown and the suggestion list hidden, so an old list does not
   * stay visible.
   */
  private fun logOTSuggestionsError(throwable: Throwable) {
    dispatchViewChange {
      view.showOTSuggestionsErrorLabel(true)
      view.setOTSuggestionsListVisible(false)
    }
    CrashlyticsLogger.recordException(throwable)
  }

  /**
   * Builds a picker row from the first two destructured values of the stop, name and stop
   * indicator. Unlike history rows it sets no callback, so selecting it does not save to search
   * history from here.
   */
  private fun OTBusStop.toSearchRowDescriptor(): SearchRowDescriptor {
    val (name, stopIndicator) = this

    val location = SCLocation()
    location.fullText = name
    location.stopData = SCLocation.StopData(stopIndicator)
    location.geocode = GeoCode(Double.MAX_VALUE, Double.MAX_VALUE)
    val descriptor = SearchRowDescriptor()
    descriptor.name = name
    descriptor.iconResId = R.drawable.ic_PlacesStroke
    descriptor.scLocation = location
    return descriptor
  }

  /**
   * A null or empty list leaves the current suggestions unchanged; rows from buildPlannerRows
   * always include the current location row, so that path never sends an empty list.
   */
  private fun showRecentLocationsList(list: List<SearchRowDescriptor>?) {
    if (!list.isNullOrEmpty()) {
      dispatchViewChange { view.setDefaultSuggestionsList(list) }
    }
  }

  private fun logRecentLocationsError(throwable: Throwable) {
    CrashlyticsLogger.recordException(throwable)
  }

  /**
   * Sends the last stored origin back to the view; does nothing if no origin with text has been
   * seen yet.
   */
  fun setCurrentOriginLocation() {
    val originLocation = originLocationSubject.value
    originLocation?.let { location -> dispatchViewChange { view.setOriginLocation(location) } }
  }

  fun setCurrentDestinationLocation() {
    val destinationLocation = destinationLocationSubject.value
    destinationLocation?.let { location -> dispatchViewChange { view.setDestinationLocation(location) } }
  }

  /**
   * Only writes the repository; the view and local subject update through the origin subscription.
   */
  fun setOriginalLocation(scLocation: SCLocation) {
    journeyRepository.setOriginLocation(scLocation)
  }

  fun setDestinationLocation(scLocation: SCLocation) {
    journeyRepository.setDestinationLocation(scLocation)
  }

  /**
   * Pushing empty SCLocations into the local subjects is what disables the plan button, because
   * onOriginChanged and onDestinationChanged never forward empty locations. The repository is then
   * reset and its journey info published.
   */
  fun resetLocations() {
    originLocationSubject.onNext(SCLocation())
    destinationLocationSubject.onNext(SCLocation())
    journeyRepository.reset()
    journeyRepository.publishJourneyInfo()
  }

  /**
   * Saves the location to history first (skipped for the current location). Only FROM sets the
   * origin; TO and null both set the destination.
   */
  fun setLocationAccordingDirection(location: SCLocation, direction: JourneyDirection?) {
    saveSearchedLocation(location)
    if (direction == JourneyDirection.FROM) {
      journeyRepository.setOriginLocation(location)
    } else {
      journeyRepository.setDestinationLocation(location)
    }
  }

  fun setAreLocationsEdited(edited: Boolean) {
    locationsEditedSubject.onNext(edited)
  }

  /**
   * The index refers to the recent journeys list; completion does nothing and failures are only
   * recorded.
   */
  fun removeRecentJourney(index: Int) {
    removeRecentJourneyUseCase.removeRecentJourney(index)
      .subscribeOn(Schedulers.io())
      .subscribe({ }, { throwable -> CrashlyticsLogger.recordException(throwable) })
      .also { compositeDisposable.add(it) }
  }

  /**
   * Sets both ends from the recent journey without adding them to search history.
   */
  fun applyRecentJourney(recentJourney: RecentJourney) {
    journeyRepository.setOriginLocation(recentJourney.locationFrom)
    journeyRepository.setDestinationLocation(recentJourney.locationTo)
  }

  private fun clearLocationHistory() {
    searchHistoryManager.deleteHistoryFile(SearchHistoryManager.HistoryFileName.LOCATION_HISTORY)
  }

  /**
   * Returns an empty list when the history is null or empty. map is used only for its side effect
   * of filling historyList, and its own result is discarded.
   */
  private fun getRecentlySearchedLocations(): MutableList<SearchRowDescriptor> {
    val historyList = mutableListOf<SearchRowDescriptor>()
    val searchHistory =
      searchHistoryManager.getHistoryFromFile(historyFileName, SCLocation::class.java)
    searchHistory?.takeIf { it.isNotEmpty() }?.let { list ->
      list.map { location ->
        val planner = SearchRowDescriptor()
        planner.name = location.fullText
        planner.iconResId = getLocationIconResId(location)
        planner.scLocation = location
        // Tapping a history row saves that location to history again through saveSearchedLocation.
        planner.callback = SearchRowCallback { onRecentLocationSelected(planner) }
        historyList.add(planner)
      }
    }
    return historyList
  }

  private fun onRecentLocationSelected(descriptor: SearchRowDescriptor) {
    saveSearchedLocation(descriptor.scLocation)
  }

  private fun saveSearchedLocation(location: SCLocation) {
    // Locations flagged as the current location are never written, since they come from the device
    // position rather than from a search.
    if (!location.isCurrentLocation) {
      Single.fromCallable { searchHistoryManager.addToHistory(location, historyFileName, SCLocation::class.java) }
        .subscribeOn(Schedulers.io())
        .subscribe(
          { logLocationSaved() },
          { throwable -> onSaveHistoryError(throwable) }
        )
        .also { compositeDisposable.add(it) }
    }
  }

  private fun logLocationSaved() {
    Timber.d("Searched location is saved in history")
  }

  private fun onSaveHistoryError(throwable: Throwable) {
    logError("Can't save searched location in history", throwable)
  }

  /**
   * Bus stop history entries get the bus stop icon; every other category gets the places icon.
   */
  private fun getLocationIconResId(location: SCLocation): Int {
    return if (location.category == SCLocation.LocationCategory.BusStop) {
      R.drawable.ic_bus_stop
    } else {
      R.drawable.ic_PlacesStroke
    }
  }

  /**
   * Blocking reverse lookup, so callers run it on the io scheduler. It returns null when no street
   * text is found, so callers never get a location without text, which onOriginChanged would only
   * treat as empty.
   */
  private fun resolveUserLocation(location: Location): SCLocation? {
    val userLocation = SCLocation()
    val geoCode = GeoCode()
    geoCode.latitude = location.latitude
    geoCode.longitude = location.longitude
    userLocation.geocode = geoCode
    userLocation.isCurrentLocation = true
    val address = myLocationManager.getStreetFromLatLon(location.latitude, location.longitude)
    if (!address.isNullOrEmpty()) {
      userLocation.fullText = address
      return userLocation
    }
    return null
  }

  /**
   * Replaces the origin with the resolved device address only when the origin exists, is not the
   * current location and has no geocode, and the destination exists and is not the current
   * location. Example: destination set, origin an SCLocation with text but geocode null, then the
   * origin becomes the street address at this position.
   */
  fun onUserLocationChanged(location: Location) {
    val originSCLocation = journeyRepository.originSCLocation
    val destinationSCLocation = journeyRepository.destinationSCLocation
    if (originSCLocation != null && !originSCLocation.isCurrentLocation && originSCLocation.geocode == null &&
      destinationSCLocation != null && !destinationSCLocation.isCurrentLocation
    ) {
      compositeDisposable.add(
        Single.fromCallable { resolveUserLocation(location) }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { userLocation ->
              if (userLocation != null) {
                journeyRepository.setOriginLocation(userLocation)
              }
            },
            { throwable -> Timber.e(throwable) }
          )
      )
    }
  }

  /**
   * With no known device location the permission dialog is shown. Otherwise the address is
   * resolved off the main thread and the result fills the local descriptor before the view gets a
   * click listener for it.
   */
  fun setUpCurrentLocation() {
    val currentUserLocation = locationLiveData.currentUserLocation
    val searchRowDescriptor = SearchRowDescriptor()
    if (currentUserLocation != null) {
      Single.fromCallable { resolveUserLocation(currentUserLocation) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { location -> onCurrentLocationResolved(searchRowDescriptor, location) },
          { throwable -> onCurrentLocationLoadError(throwable) }
        )
        .also { compositeDisposable.add(it) }

    } else {
      dispatchViewChange { showCurrentLocationUnavailable() }
    }
  }

  fun clearJourney() {
    journeyRepository.reset()
  }

  /**
   * Falls back to the current time when no positive time is stored and to Leave when no type is
   * stored. Example: a stored 0 opens the picker at now.
   */
  fun restoreTargetTime() {
    val leavingArrivingTime = leavingArrivingTimeSubject.value?.takeIf { it > 0L } ?: System.currentTimeMillis()
    val targetTimeType = targetTimeTypeSubject.value ?: TargetTimeType.Leave
    dispatchViewChange { showLeavingArrivingTime(leavingArrivingTime, targetTimeType) }
  }

  /**
   * A null result means no street text was found for the position, which shows a failure message
   * rather than the permission dialog.
   */
  private fun onCurrentLocationResolved(descriptor: SearchRowDescriptor, location: SCLocation?) {
    if (location != null) {
      descriptor.scLocation = location
      dispatchViewChange { showCurrentLocationListener(location) }
    } else {
      dispatchViewChange { showCurrentLocationFailure() }
    }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onCurrentLocationLoadError(throwable: Throwable) {
    dispatchViewChange { showCurrentLocationError() }
  }

  /**
   * This row has no location or callback of its own; the view's current location handling is set
   * up separately through setUpCurrentLocation.
   */
  private fun buildCurrentLocationRow(): SearchRowDescriptor {
    val plannerRowCurrent = SearchRowDescriptor()
    plannerRowCurrent.name = application.getString(R.string.current_location)
    plannerRowCurrent.iconResId = R.drawable.ic_current_location
    return plannerRowCurrent
  }

  /**
   * The header row, with its "clear" action, is added only when there is history. Clearing deletes
   * the history file and rebuilds the rows, which then hold only the current location row.
   */
  private fun buildRecentRows(): List<SearchRowDescriptor> {
    val recentRows = mutableListOf<SearchRowDescriptor>()
    val historyList = getRecentlySearchedLocations()
    if (historyList.isNotEmpty()) {
      val extraRow = SearchRowDescriptor()
      extraRow.name = application.getString(R.string.RECENT_LOCATIONS).uppercase(Locale.UK)
      extraRow.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
      extraRow.extraName = application.getString(R.string.clear)
      extraRow.extraCallback = SearchRowCallback { reloadRecentLocations() }
      recentRows.add(extraRow)
    }
    recentRows.addAll(historyList)
    return recentRows
  }

  private fun reloadRecentLocations() {
    clearLocationHistory()
    setUpRecentLocations()
  }

  /**
   * Row order is fixed: current location first, then the recent header and history rows if any.
   */
  private fun buildPlannerRows(): List<SearchRowDescriptor> {
    val plannerRows = mutableListOf<SearchRowDescriptor>()
    plannerRows.add(buildCurrentLocationRow())
    plannerRows.addAll(buildRecentRows())
    return plannerRows
  }

  private fun showCurrentLocationListener(location: SCLocation) {
    view.setClickListenerForCurrentLocation(location)
  }

  private fun showCurrentLocationFailure() {
    view.showErrorMessage(R.string.telling_time_failure_message)
  }

  /**
   * Both a missing device location and a failed address lookup lead to the permission dialog.
   */
  private fun showCurrentLocationUnavailable() {
    view.showLocationPermissionDialog()
  }

  private fun showCurrentLocationError() {
    view.showLocationPermissionDialog()
  }

  /**
   * Called from the combiner in planJourney, so the analytics events are sent each time params are
   * built, before any search result exists. It also mutates the passed origin and destination when
   * they are current locations.
   */
  private fun buildFindItinerariesParams(
    oLat: Double,
    oLon: Double,
    origin: SCLocation,
    destination: SCLocation,
    targetTimeType: TargetTimeType,
    leavingArrivingTime: Long,
    passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>,
    totalPassenger: Int,
  ): FindItinerariesUseCase.Params {
    brivivelTagManager.logSelectContent(
      "planJourneyOxfordTubeClickEvent", BrivivelTagManager.TagBundle.create()
        .setScreenName("JourneyPlannerOxfordTube")
        .setFrom(origin.fullText ?: "")
        .setTo(destination.fullText ?: "")
        .bundle
    )
    analyticsAppsFlyerManager.trackEvent(
      AnalyticsAppsFlyerManager.Event.TAG_CLICK_EVENT,
      fromStop = origin.fullText,
      toStop = destination.fullText
    )
    // A stored time of 0 means "now", so the search uses the moment the params are built.
    val targetTime: Date = if (leavingArrivingTime == 0L) {
      Date(System.currentTimeMillis())
    } else Date(leavingArrivingTime)
    // Any endpoint flagged as the current location gets the caller's oLat/oLon as its geocode,
    // written into the SCLocation object itself.
    if (origin.isCurrentLocation) origin.geocode = GeoCode(oLat, oLon)
    if (destination.isCurrentLocation) destination.geocode = GeoCode(oLat, oLon)

    val query = ItineraryQuery()
    query.requestId = "third-party-44"
    query.addOrigin(origin)
    query.addDestination(destination)
    // The result window is skewed toward the chosen time. Arrive asks for up to 4 earlier and 1
    // later itinerary; Leave asks for up to 4 later and 1 earlier.
    when (targetTimeType) {
      TargetTimeType.Arrive -> {
        query.setArrivalTime(targetTime)
        query.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
          MaxLaterItineraries(1),
          MaxEarlierItineraries(4)
        )
      }
      TargetTimeType.Leave -> {
        query.setDepartureTime(targetTime)
        query.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
          MaxLaterItineraries(4),
          MaxEarlierItineraries(1)
        )
      }
    }

    val filters = buildPassengerFilters(passengerCodeQuantity)
    val getItineraryUseCaseParams = GetItineraryUseCase.GetItineraryUseCaseParams(query, filters)

    return FindItinerariesUseCase.Params(
      getItineraryUseCaseParams,
      origin,
      destination,
      totalPassenger,
      targetTime,
      targetTimeType
    )
  }

  /**
   * Only codes with a count above 0 are copied into the filters. Example: one code at 2 and
   * another at 0 give filters holding just the first code with 2.
   */
  private fun buildPassengerFilters(passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>): PassengerClassFilters {
    val filters = PassengerClassFilters()
    for ((key, value) in passengerCodeQuantity.entries) {
      if (value > 0) {
        filters.set(key, value)
      }
    }
    return filters
  }

  /**
   * Positive times are stored in leavingArrivingTimeSubject and formatted as day name, day, month,
   * two-digit year and 24-hour time. A time of 0 or below returns an empty string and leaves the
   * subject unchanged.
   */
  private fun formatLeavingArrivingTime(leavingArrivingTime: Long): String {
    return if (leavingArrivingTime > 0L) {
      leavingArrivingTimeSubject.onNext(leavingArrivingTime)
      DateUtils().formatDate("EEE d MMM yy, HH:mm", Date(leavingArrivingTime))
    } else {
      ""
    }
  }

  private fun onLeavingArrivingTimeChanged(leavingArrivingTime: String) {
    Timber.d("Get leaving arriving time: %s", leavingArrivingTime)
    // An empty string is the marker for "no time chosen", shown as now.
    if (leavingArrivingTime.isEmpty()) {
      dispatchViewChange { view.setLeavingArrivingTimeToNow() }
    } else {
      dispatchViewChange { view.setLeavingArrivingTime(leavingArrivingTime) }
    }
  }

  /**
   * The total comes from the filters, so only positive counts add to it; that total is what
   * enables or disables the plan button.
   */
  private fun onPassengerQuantityChanged(quantityMap: EnumMap<PassengerClass.Code, Int>) {
    Timber.d("Get passenger code quantity: %s", quantityMap)
    passengerCodeQuantitySubject.onNext(quantityMap)
    val filters = buildPassengerFilters(quantityMap)
    totalPassengersSubject.onNext(filters.totalQuantity)
    dispatchViewChange { view.setTotalPassengers(filters) }
  }

  /**
   * Returns at once when there is no deep link. It writes every deep-link value to the repository,
   * then builds the query straight from the params rather than from the repository. It uses
   * params.totalPassengers and leavingArrivingDate as given, with no 0-to-now substitution, and
   * sends no analytics.
   */
  private fun applyDeepLinkParams() {
    val params = deepLinkParams ?: return
    journeyRepository.setOriginLocation(params.origin)
    journeyRepository.setDestinationLocation(params.destination)
    journeyRepository.setPassengerCodeQuantity(params.passengerCodeQuantity)
    journeyRepository.setTargetTimeType(params.timeType)
    journeyRepository.setLeavingArrivingTime(params.leavingArrivingDate.time)

    val query = ItineraryQuery()
    query.requestId = "third-party-44"
    query.addOrigin(params.origin)
    query.addDestination(params.destination)
    when (params.timeType) {
      TargetTimeType.Arrive -> {
        query.setArrivalTime(params.leavingArrivingDate)
        query.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
          MaxLaterItineraries(1),
          MaxEarlierItineraries(4)
        )
      }
      TargetTimeType.Leave -> {
        query.setDepartureTime(params.leavingArrivingDate)
        query.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
          MaxLaterItineraries(4),
          MaxEarlierItineraries(1)
        )
      }
    }

    val filters = buildPassengerFilters(params.passengerCodeQuantity)
    val getItineraryUseCaseParams = GetItineraryUseCase.GetItineraryUseCaseParams(query, filters)

    val findItinerariesParams = FindItinerariesUseCase.Params(
      getItineraryUseCaseParams,
      params.origin,
      params.destination,
      params.totalPassengers,
      params.leavingArrivingDate,
      params.timeType
    )

    // Progress is shown on subscribe and hidden in doFinally, so it is hidden on success, error or
    // disposal; results go to onItinerariesFound.
    findItinerariesUseCase.findItineraries(findItinerariesParams)
      .doOnSubscribe { dispatchViewChange { view.showProgress() } }
      .doFinally { dispatchViewChange { view.hideProgress() } }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { output -> onItinerariesFound(output) },
        { error -> onItineraryError(error) }
      )
      .also { compositeDisposable.add(it) }
  }

  private fun setUpFavouriteJourney() {
    view.setUpFavouriteJourneyIfThereIs()
  }

  private fun clearOriginView() {
    view.clearOriginView()
  }

  private fun showEmptyDestination() {
    view.clearDestinationView()
  }

  private fun showDestinationLocation(location: SCLocation) {
    view.setDestinationLocation(location)
  }

  private fun showOriginLocation(location: SCLocation) {
    view.setOriginLocation(location)
  }

  private fun showLeavingArrivingTime(
    leavingArrivingTime: Long,
    targetTimeType: TargetTimeType,
  ) {
    view.showDateTimePicker(leavingArrivingTime, targetTimeType)
  }

  private fun onLeavingTimeLoadError(error: Throwable) {
    dispatchViewChange { resetLeavingArrivingTimeView() }
    logAndReportError("Can't load leaving arriving time from repo", error)
  }

  private fun onPassengerLoadError(error: Throwable) {
    logAndReportError("Can't load passenger code quantity from repo", error)
  }

  /**
   * An unreadable time type resets the time display to now as well as reporting the error.
   */
  private fun onTargetTimeLoadError(error: Throwable) {
    dispatchViewChange { resetLeavingArrivingTime() }
    logAndReportError("Can't load target time type from repo", error)
  }

  private fun onDestinationLoadError(error: Throwable) {
    dispatchViewChange { clearDestinationView() }
    logAndReportError("Can't load destination location from repo", error)
  }

  private fun logError(message: String, throwable: Throwable) {
    Timber.e(throwable, message)
  }

  /**
   * Errors are written both to the local log and to the crash reporter.
   */
  private fun logAndReportError(message: String, throwable: Throwable) {
    logError(message, throwable)
    reportError(message, throwable)
  }

  private fun reportError(message: String, throwable: Throwable) {
    CrashlyticsLogger.logError(message, throwable)
  }

  private fun resetLeavingArrivingTimeView() {
    view.setLeavingArrivingTimeToNow()
  }

  private fun clearDestinationView() {
    view.clearDestinationView()
  }

  private fun resetLeavingArrivingTime() {
    view.setLeavingArrivingTimeToNow()
  }

  /**
   * Waits until all six repository streams have emitted. It builds params from their latest values
   * and searches on io, and firstOrError keeps only the first result and then ends the
   * subscription. Progress is hidden in onItinerariesSearched or showItineraryError. The
   * subscription sits in compositeDisposableOnUnbind, so unbinding cancels a search in progress.
   */
  fun planJourney(defaultTimeAvailable: Boolean, oLat: Double, oLon: Double) {
    if (defaultTimeAvailable) {
      Observable.combineLatest(
        journeyRepository.originLocation,
        journeyRepository.destinationLocation,
        journeyRepository.targetTimeType,
        journeyRepository.leavingArrivalTime,
        journeyRepository.passengerCodeQuantity,
        journeyRepository.totalPassenger,
        Function6 { origin: SCLocation, destination: SCLocation, targetTimeType: TargetTimeType,
                    leavingArrivingTime: Long, passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>, totalPassenger: Int ->
          buildFindItinerariesParams(
            oLat, oLon, origin,
            destination, targetTimeType, leavingArrivingTime,
            passengerCodeQuantity, totalPassenger
          )
        }
      )
        .doOnSubscribe { dispatchViewChange { view.showProgress() } }
        .flatMapSingle { params -> findItinerariesUseCase.findItineraries(params).subscribeOn(Schedulers.io()) }
        .firstOrError()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { output -> onItinerariesSearched(output) },
          { error -> onItineraryError(error) }
        )
        .also { compositeDisposableOnUnbind.add(it) }
    } else {
      // When no default time is available, no search is attempted and the view shows that no
      // journeys were found.
      dispatchViewChange { view.showNoJourneysFound() }
    }
  }

  /**
   * Results are shown only when the list is non-empty and has a cache id; the repository then
   * keeps the returned passenger filters. Every other case shows the empty state, and progress is
   * hidden in every branch.
   */
  private fun onItinerariesSearched(output: FindItinerariesUseCase.Output) {
    val (itineraries, originLocation, destinationLocation, passengerClassFilters, _, targetTime, targetTimeType) = output
    if (itineraries.isNotEmpty()) {
      val cacheId = itineraries.cacheId
      if (cacheId != null) {
        journeyRepository.updateJourneyInfo(passengerClassFilters)
        dispatchViewChange {
          view.showJourneyResults(
            originLocation,
            destinationLocation,
            passengerClassFilters,
            targetTime,
            targetTimeType,
            cacheId
          )
        }
      } else {
        dispatchViewChange { view.showEmptyState() }
      }
    } else {
      dispatchViewChange { view.showEmptyState() }
    }
    dispatchViewChange { view.hideProgress() }
  }

  /**
   * If the enable stream fails, the button is disabled rather than left in its last state.
   */
  private fun onPlanButtonError(error: Throwable) {
    dispatchViewChange { view -> view.setPlanJourneyBtnEnabled(false) }
    logAndReportError("Can't set plan journey button enabled", error)
  }

  /**
   * The add-to-basket analytics event is tracked before the result is known, so it is sent even
   * when the add fails.
   */
  fun addTicketToBasket(ticket: Ticket) {
    analyticsAppsFlyerManager.trackEvent(
      AnalyticsAppsFlyerManager.Event.ADD_TO_BASKET,
      ticket.ticketUuid
    )
    addTicketsToBasketUseCase.addTicket(ticket)
      .subscribe(
        { response: BasketErrorCode -> onAddToBasketResult(response) },
        { error -> logBasketError(error) }
      )
      .also { compositeDisposable.add(it) }
  }

  /**
   * Uses the local subjects rather than the repository, so the button reflects only locations with
   * text and the positive passenger total. Until both location subjects have a value nothing is
   * emitted and the view keeps its own state.
   */
  private fun subscribePlanButtonEnabled() {
    Observable.combineLatest(
      originLocationSubject,
      destinationLocationSubject,
      totalPassengersSubject,
      Function3 { origin: SCLocation, destination: SCLocation, totalPassenger: Int ->
        canPlanJourney(origin, destination, totalPassenger)
      }
    )
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { enabled -> onPlanEnabledChanged(enabled) },
        { error -> onPlanButtonError(error) }
      )
      .also { compositeDisposableOnUnbind.add(it) }
  }

  private fun onPlanEnabledChanged(enabled: Boolean) {
    dispatchViewChange { view.setPlanJourneyBtnEnabled(enabled) }
  }

  /**
   * OK confirms the add, MB3 and MB1 show a generic failure, and MB10 shows the limit message.
   * Other codes show a message only when they are corporate limit or discount errors; anything
   * else shows nothing.
   */
  private fun onAddToBasketResult(response: BasketErrorCode) {
    if (response == BasketErrorCode.OK) {
      dispatchViewChange { showBasketAdded() }
    } else if (response == BasketErrorCode.MB3 || response == BasketErrorCode.MB1) {
      dispatchViewChange { showBasketFailure() }
    } else if (response == BasketErrorCode.MB10) {
      dispatchViewChange { showBasketLimitExceeded() }
    } else {
      if (response.isCorporateLimitError()) {
        dispatchViewChange { view.showCorporateLimitError(response.errorMessage) }
      } else if (response.isDiscountTypeError()) {
        // Looks up a discount-specific message for the error and falls back to the generic basket
        // error text.
        val errorString = errorManager.getErrorMessage(
          ErrorCodes.ErrorGroup.discounts, response.baseError, application.applicationContext.getString(R.string.BASKET_GENERIC_ERROR))
        dispatchViewChange { view.showDiscountError(errorString) }
      }
    }
  }

  private fun logBasketError(error: Throwable) {
    CrashlyticsLogger.logError("addTicketToMobileBasket ${error.message}", error)
  }

  private fun showBasketAdded() {
    view.showTicketAddedToBasket()
  }

  private fun showBasketFailure() {
    view.showAddToBasketError()
  }

  private fun showBasketLimitExceeded() {
    view.showBasketLimitExceeded()
  }

  /**
   * Example: both locations with text and a total of 0 passengers give false, so the button stays
   * disabled.
   */
  private fun canPlanJourney(origin: SCLocation, destination: SCLocation, totalPassenger: Int): Boolean {
    return !origin.fullText.isNullOrEmpty() && !destination.fullText.isNullOrEmpty() && totalPassenger > 0
  }

  private fun areLocationsSet(origin: SCLocation, destination: SCLocation): Boolean {
    return !origin.fullText.isNullOrBlank() && !destination.fullText.isNullOrBlank()
  }

  /**
   * Editing shows only the searcher. Both locations set without editing shows planner details.
   * Neither shows the recent journeys and recent tickets panels, each only when its list is
   * non-empty.
   */
  private fun buildDisplayedViewsState(
    locationsEdited: Boolean,
    locationsSet: Boolean,
    recentJourneys: List<RecentJourney>,
    recentTickets: List<RecentTicketModel>,
  ): DisplayedViewsState {
    val recentJourneysDisplayed = !locationsSet && !locationsEdited && recentJourneys.isNotEmpty()
    val searcherDisplayed = locationsEdited
    val plannerDetailsDisplayed = locationsSet && !locationsEdited
    val recentTicketsDisplayed = !locationsSet && !locationsEdited && recentTickets.isNotEmpty()
    // The first flag is true while editing or once both locations are set, the next two are true
    // only when not editing, and the basket flag and count come from the application's current
    // basket count.
    val toolbarState = ToolbarState(
      locationsEdited || locationsSet,
      !locationsEdited,
      !locationsEdited,
      application.currentBasketCount > 0,
      application.currentBasketCount
    )
    return DisplayedViewsState(
      recentJourneysDisplayed,
      searcherDisplayed,
      plannerDetailsDisplayed,
      recentJourneys,
      recentTicketsDisplayed,
      recentTickets,
      toolbarState
    )
  }

  private fun applyDisplayedViewsState(view: JourneyPlannerOxfordTubeView, state: DisplayedViewsState) {
    view.setLocationsSearcherDisplayed(state.isSearcherDisplayed)
    view.setPlannerDetailsDisplayed(state.isPlannerDetailsDisplayed)
    view.setRecentJourneysDisplayed(state.isRecentJourneysDisplayed)
    // At most 5 journeys are shown; the "see all" link appears only when the sixth requested
    // journey came back.
    view.setRecentJourneys(state.recentJourneys.take(maxRecentJourneys))
    view.setSeeAllRecentJourneysVisible(state.recentJourneys.size > maxRecentJourneys)
    view.setRecentTickets(state.recentTickets)
    view.setRecentTicketsDisplayed(state.isRecentTicketsDisplayed)
    view.setToolbarState(state.toolbarState)
  }

  /**
   * Any search error shows the empty state and hides progress before being logged and reported.
   */
  private fun onItineraryError(error: Throwable) {
    dispatchViewChange { showItineraryError() }
    logAndReportError("Can't load itinerary", error)
  }

  private fun showItineraryError() {
    view.showEmptyState()
    view.hideProgress()
  }

  /**
   * Deep-link version of onItinerariesSearched that also passes deepLinkParams to the view. It
   * does not hide progress itself, because doFinally in applyDeepLinkParams does.
   */
  private fun onItinerariesFound(output: FindItinerariesUseCase.Output) {
    val (itineraries, originLocation, destinationLocation, passengerClassFilters, _, targetTime, targetTimeType) = output
    if (itineraries.size > 0) {
      val cacheId = itineraries.cacheId
      if (cacheId != null) {
        journeyRepository.updateJourneyInfo(passengerClassFilters)
        dispatchViewChange {
          view.showJourneyResultsFromDeepLink(
            originLocation,
            destinationLocation,
            passengerClassFilters,
            targetTime,
            targetTimeType,
            cacheId,
            deepLinkParams
          )
        }
      } else {
        dispatchViewChange { view.showEmptyState() }
      }
    } else {
      dispatchViewChange { view.showEmptyState() }
    }
  }
}
