/*
 * Drives the ticket-finder journey planner screen: it keeps the origin and destination fields in
 * step with JourneyRepository, runs a debounced location search as the user types, builds a
 * suggestion list from the current position and the location search history, and saves home or
 * work favourites. bindView starts the query, origin and destination subscriptions, and
 * setLocationQuery feeds text into them through locationQuerySubject. Results reach the view only
 * through dispatchViewChange. recentSuggestions is shared state: setSearchedRecentLocations fills
 * it, and the search path falls back to it when a query is too short. Field injection in init must
 * finish before any other member is used.
 */
package com.brivivel.sydera.views.buy.ticketfinder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import android.location.Location
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.location.Categories
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.JourneyPoint
import io.reactivex.SingleSource
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The application supplies the component that injects the lateinit fields and resolves the string
 * resources used for the suggestion header and current-location rows.
 */
class TicketFinderJourneyPlannerPresenter(
    private val application: SCApplication
) : BasePresenter<TicketFinderJourneyPlannerView, EmptyViewState>() {

    @Inject
    lateinit var journeyRepository: JourneyRepository

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var searchHistoryManager: SearchHistoryManager

    @Inject
    lateinit var searchLocationUseCase: SearchLocationUseCase

    @Inject
    lateinit var updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase

    @Inject
    lateinit var favouritesManager: FavouritesManager

    /**
     * A BehaviorSubject keeps the latest query, so when bindView subscribes again the last typed
     * text is replayed and searched once more after the debounce.
     */
    private val locationQuerySubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Holds the last non-empty suggestion list that was dispatched. A new list is shown only if it
     * differs from this one, and short queries restore it.
     */
    private var recentSuggestions: List<SearchRowDescriptor> = emptyList()

    override fun createInitialViewState() = EmptyViewState()

    val location: LocationLiveData
        get() = locationLiveData

    init {
        // Must run before anything reads the lateinit fields; reading one earlier throws
        // UninitializedPropertyAccessException.
        this.application.appComponents.inject(this)
    }

    override fun disposeCompositeDisposable() {
        // The use case holds its own subscription outside compositeDisposable, so it is disposed
        // here before the base class clears the rest.
        updateHomeOrWorkLocationUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    fun swapLocations() {
        journeyRepository.swapLocations()
    }

    /**
     * Reverse-geocodes the last known position off the main thread. If no street name is found,
     * optionalLocationFrom returns an empty Optional and the view gets no update at all.
     */
    fun loadCurrentLocation() {
        // With no known position yet, the view reports the current location as unavailable instead
        // of filling in the current-location row.
        locationLiveData.currentUserLocation?.apply {
            val rowDescriptor = SearchRowDescriptor()
            compositeDisposable.add(
                Single.fromCallable { optionalLocationFrom(this) }
                    .subscribeOn(Schedulers.io())
                    .subscribe { optional: Optional<SCLocation> ->
                        val value = optional.value
                        if (value != null) {
                            rowDescriptor.scLocation = value
                            dispatchViewChange { view.setClickListenerForCurrentLocation(value) }
                        }
                    }
            )
        } ?: dispatchViewChange { view.showCurrentLocationUnavailable() }
    }

    fun setJourneyOriginLocation() {
        // Reads the current origin once. runCatching absorbs the NullPointerException that
        // mapLocation throws for a null fullText, so an unnamed origin leaves the view untouched.
        journeyRepository.originSCLocation?.apply {
            runCatching { mapLocation(this) }.getOrNull()?.also {
                val locationName = it.first
                val isNearbyMyLocation = it.second
                if (isNearbyMyLocation) {
                    dispatchViewChange { view.setOriginLocationAsCurrent(locationName) }
                } else {
                    dispatchViewChange { view.setOriginLocation(locationName) }
                }
            }
        }
    }

    fun setJourneyDestinationLocation() {
        // Same one-shot read as for the origin. The Boolean from mapLocation is isCurrentLocation,
        // which picks the "as current" view variant.
        journeyRepository.destinationSCLocation?.apply {
            runCatching { mapLocation(this) }.getOrNull()?.also {
                val locationName = it.first
                val isNearbyMyLocation = it.second
                if (isNearbyMyLocation) {
                    dispatchViewChange { view.setDestinationLocationAsCurrent(locationName) }
                } else {
                    dispatchViewChange { view.setDestinationLocation(locationName) }
                }
            }
        }
    }

    fun setLocationAccordingJourneyPoint(location: SCLocation, journeyPoint: JourneyPoint) {
        // The history write comes first and is skipped for current-location entries. Any journey
        // point other than ORIGIN is treated as the destination.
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

    fun setSearchedRecentLocations() {
        // Builds the list on the io scheduler and delivers it on the main thread. Errors go to
        // Crashlytics and leave the view as it was.
        compositeDisposable.add(
            Single.fromCallable { buildSuggestionList() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { suggestionList: List<SearchRowDescriptor> ->
                        if (recentSuggestions != suggestionList && !suggestionList.isEmpty()) {
                            recentSuggestions = suggestionList
                            dispatchViewChange { view.setSuggestionList(suggestionList) }
                        }
                    }, { throwable: Throwable -> CrashlyticsLogger.logException(throwable) }
                )
        )
    }

    fun saveHomeOrWorkLocation(locationWork: SCLocation, favouriteKey: String) {
        // Disposing first means only the most recent save can report success, if two saves
        // overlap.
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            private fun handleResult(isUpdated: Boolean) {
                if (isUpdated) {
                    // Refreshes the favourite rows so the view reflects the stored home or work
                    // location before the success screen shows.
                    setHomeWorkLocations()
                    // For example, the key "favourite_home" gives passenger_home, and any other
                    // key gives passenger_work. When isUpdated is false, nothing is shown.
                    val passengerPositionId =
                        if (favouriteKey == KEY_FAVOURITE_HOME) R.string.passenger_home
                        else R.string.passenger_work
                    dispatchViewChange { view.showOperationSuccessFragment(passengerPositionId, true) }
                }
            }

            override fun onSuccess(isUpdated: Boolean) = handleResult(isUpdated)
            override fun onError(throwable: Throwable) = CrashlyticsLogger.logException(throwable)
        }, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(locationWork, favouriteKey))
    }

    override fun bindView(view: TicketFinderJourneyPlannerView, viewState: EmptyViewState?) {
        // super.bindView has to run first so that the view is attached before the subscriptions
        // below dispatch to it. All of them are registered in compositeDisposableOnUnbind.
        super.bindView(view, viewState)
        subscribeToLocationQuery()
        setHomeWorkLocations()
        subscribeOnOriginLocation()
        subscribeOnDestinationLocation()
    }

    private fun subscribeToLocationQuery() {
        // If "ab" and then "abc" arrive within 300 ms, only "abc" is searched. switchMapSingle
        // drops an in-flight search when a newer query passes the debounce, and
        // distinctUntilChanged suppresses a Result equal to the previous one. Search failures
        // arrive as Result values, so only a thrown error reaches handleSearchError.
        compositeDisposableOnUnbind.add(
            locationQuerySubject
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .doOnSubscribe { dispatchViewChange { view.showLocationSearchError(false) } }
                .switchMapSingle { searchString: String -> searchLocations(searchString) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleSearchResult,
                    ::handleSearchError
                )
        )
    }

    private fun searchLocations(searchString: String): SingleSource<Result<List<SearchRowDescriptor>?>> {
        // For example, "ab" has 2 characters, which is below 3, so no search runs. Instead, a
        // failed Result carrying an IllegalStateException is returned, and handleSearchResult
        // treats it as a signal to show the recent suggestions.
        if (searchString.length < MIN_CHARS_TO_SEARCH) {
            val errorResult =
                Result.failure<List<SearchRowDescriptor>?>(IllegalStateException(MESSAGE_QUERY_IS_SHORT))
            return Single.just(errorResult)
        }
        // With no known position, the geocode passed in is null and the query is not biased to a
        // location.
        val location = myLocationManager.myLocation
        val locationQuery = LocationQuery(
            searchString,
            PROVIDER_THIRD_PARTY,
            location?.geoCode,
            Categories(searchCategory.toMutableList()),
            SEARCH_MODE
        )
        return searchLocationUseCase.search(locationQuery)
    }

    private fun handleSearchResult(result: Result<List<SearchRowDescriptor>?>) {
        with(result) {
            // On success, a null list is shown as empty. A failure of type IllegalStateException,
            // whether it is the short-query marker or comes from the use case, restores
            // recentSuggestions without an error. Any other failure shows the search error.
            fold(
                { locations ->
                    dispatchViewChange {
                        view.setSuggestionList(locations.orEmpty())
                        view.showLocationSearchError(false)
                    }
                },
                { exception ->
                    if (exception is IllegalStateException) {
                        dispatchViewChange {
                            view.setSuggestionList(recentSuggestions)
                            view.showLocationSearchError(false)
                        }
                    } else {
                        dispatchViewChange {
                            view.showLocationSearchError(true)
                        }
                    }
                }
            )
        }
    }

    /**
     * Logs through Timber only when the throwable carries a message.
     */
    private fun handleSearchError(e: Throwable) = e.message?.let { logAnalytics(it, e) }

    private fun clearLocationHistory() {
        searchHistoryManager.deleteHistoryFile(SearchHistoryManager.HistoryFileName.LOCATION_HISTORY)
    }

    /**
     * Builds a current-location SCLocation from the raw coordinates, then looks up a street name
     * for them. A filled Optional is returned only when that name is non-empty; otherwise
     * Optional(null) is returned. Both callers run this on Schedulers.io().
     */
    private fun optionalLocationFrom(location: Location): Optional<SCLocation> {
        var scLocation: SCLocation?
        location.let {
            scLocation = SCLocation().apply {
                geocode = GeoCode(
                    it.latitude,
                    it.longitude
                )
                isCurrentLocation = true
            }
            scLocation?.let {
                val addressName = myLocationManager.getStreetFromLatLon(
                    location.latitude,
                    location.longitude
                )
                if (addressName?.isNotEmpty() == true) {
                    it.fullText = addressName
                    return Optional(it)
                }
            }
        }
        return Optional(null)
    }

    /*  Subscribe updates on locations changes */
    private fun subscribeOnOriginLocation() {
        // skip(1) drops the first emission, so only later changes reach updateOriginLocation. A
        // null fullText makes mapLocation throw, which routes to handleOriginError and ends this
        // subscription.
        compositeDisposableOnUnbind.add(
            journeyRepository.originLocation
                .skip(1L)
                .map { location ->
                    mapLocation(location)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::updateOriginLocation,
                    ::handleOriginError
                )
        )
    }

    /** Creates list of suggestions: first row is the current location, then the recent locations
     * Should be called on io-thread
     */
    private fun buildSuggestionList(): List<SearchRowDescriptor> {
        // The current-location row always comes first, followed by the header and history rows
        // when there are any.
        val suggestionList: MutableList<SearchRowDescriptor> = ArrayList()
        suggestionList.add(currentLocationRow())
        suggestionList.addAll(recentLocationRows())
        return suggestionList
    }

    private fun updateOriginLocation(locationInfo: Pair<String, Boolean>) {
        val locationName = locationInfo.first
        val isNearbyMyLocation = locationInfo.second
        Timber.d("Origin location changed in repository: %s", locationName)
        // An empty name clears the origin field instead of showing a blank origin.
        if (locationName.isEmpty()) {
            dispatchViewChange { view.clearOriginLocation() }
        } else if (isNearbyMyLocation) {
            dispatchViewChange { view.setOriginLocationAsCurrent(locationName) }
        } else {
            dispatchViewChange { view.setOriginLocation(locationName) }
        }
    }

    /**
     * The header is added only when history exists. For example, two history entries give three
     * rows (the header plus two), and no history gives an empty list.
     */
    private fun recentLocationRows(): List<SearchRowDescriptor> {
        val suggestionList: MutableList<SearchRowDescriptor> = ArrayList()
        val rowDescriptors = recentlySearchedLocations()

        if (rowDescriptors.isNotEmpty()) {
            suggestionList.add(SearchRowDescriptor().apply {
                // A fixed locale keeps the uppercase header the same regardless of the device
                // language.
                name = application.getString(R.string.recently_searched).uppercase(Locale.UK)
                type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
                extraName = application.getString(R.string.clear_all)
                // Clearing history rebuilds the suggestions, and setSearchedRecentLocations shows
                // the rebuilt list.
                extraCallback = SearchRowCallback {
                    // Deleting the history file first means the rebuilt list contains no history
                    // rows.
                    clearLocationHistory()
                    setSearchedRecentLocations()
                }
            })
        }
        suggestionList.addAll(rowDescriptors)

        return suggestionList
    }

    private fun currentLocationRow(): SearchRowDescriptor {
        return SearchRowDescriptor().apply {
            name = application.getString(R.string.current_location)
            iconResId = R.drawable.ic_ticket_my_location
        }
    }

    private fun iconFor(location: SCLocation): Int {
        // Only BusStop gets the stop icon; every other category, including a null one, gets the
        // generic location icon.
        return if (location.category == SCLocation.LocationCategory.BusStop) {
            R.drawable.ic_ticket_icon_stop
        } else {
            R.drawable.ic_ticket_icon_location
        }
    }

    private fun handleOriginError(e: Throwable) {
        // The view is cleared before logging, so a failed mapping never leaves an old name
        // showing.
        dispatchViewChange { view -> view.clearOriginLocation() }
        logError("Can't load origin location from repo", e)
    }

    /**
     * Logs through Timber; logError sends the same message to both this logger and Crashlytics.
     */
    private fun logAnalytics(message: String, e: Throwable) = Timber.e(e, message)

    private fun logCrashlytics(message: String, e: Throwable) = CrashlyticsLogger.logError(message, e)

    /**
     * Sends the same message and throwable to both Timber and Crashlytics.
     */
    private fun logError(message: String, e: Throwable) {
        logAnalytics(message, e)
        logCrashlytics(message, e)
    }

    /**
     * Returns the name paired with isCurrentLocation. An empty name passes through, and the update
     * methods then clear the field, while a null name throws.
     */
    private fun mapLocation(location: SCLocation): Pair<String, Boolean> {
        return if (location.fullText != null) {
            Pair(location.fullText!!, location.isCurrentLocation)
        } else {
            throw NullPointerException(MESSAGE_LOCATION_NAME_IS_NULL)
        }
    }

    private fun recentlySearchedLocations(): List<SearchRowDescriptor> {
        val recentlySearchedLocations: MutableList<SearchRowDescriptor> = ArrayList()
        // A null or empty history yields an empty list. map is used only for its side effect of
        // adding to recentlySearchedLocations.
        val locationsHistory =
            searchHistoryManager.getHistoryFromFile(historyFileName, SCLocation::class.java)
        locationsHistory?.takeIf { it.isNotEmpty() }?.map { location: SCLocation ->
            SearchRowDescriptor().let {
                it.name = location.fullText
                it.iconResId = iconFor(location)
                it.scLocation = location
                // Inside let, it is the row descriptor, so tapping saves the row's own scLocation
                // to history again.
                it.callback = SearchRowCallback { saveSearchedLocation(it.scLocation) }
                recentlySearchedLocations.add(it)
            }
        }
        return recentlySearchedLocations
    }

    private val historyFileName: SearchHistoryManager.HistoryFileName
        get() = SearchHistoryManager.HistoryFileName.LOCATION_HISTORY

    private val searchCategory: List<SCLocation.LocationCategory>
        get() = listOf(
            SCLocation.LocationCategory.BusStop,
            SCLocation.LocationCategory.Street,
            SCLocation.LocationCategory.Address,
            SCLocation.LocationCategory.Locality,
            SCLocation.LocationCategory.Postcode
        )

    private fun saveSearchedLocation(location: SCLocation) {
        // Current-location entries are never written to history, because their position changes
        // over time.
        if (!location.isCurrentLocation) {
            compositeDisposable.add(
                Single.fromCallable {
                    searchHistoryManager.addToHistory(location, historyFileName, SCLocation::class.java)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.d("Searched location is saved in history") },
                    { e: Throwable -> logAnalytics("Can't save searched location in history", e) })
            )
        }
    }

    private fun setHomeWorkLocations() {
        // Both favourites are read on the calling thread and sent to the view together.
        val home = favouritesManager.favouriteHome
        val work = favouritesManager.favouriteWork
        dispatchViewChange { view -> view.setUpFavouriteLocations(home, work) }
    }

    private fun subscribeOnDestinationLocation() {
        // This mirrors the origin subscription: the first emission is skipped, and on error the
        // destination field is cleared and the subscription ends.
        compositeDisposableOnUnbind.add(
            journeyRepository.destinationLocation
                .skip(1L)
                .map { location -> mapLocation(location) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::updateDestinationLocation,
                    { e: Throwable ->
                        dispatchViewChange { view.clearDestinationLocation() }
                        logError("Can't load destination location from repo", e)
                    }
                )
        )
    }

    private fun updateDestinationLocation(locationInfo: Pair<String, Boolean>) {
        val locationName = locationInfo.first
        val isNearbyMyLocation = locationInfo.second
        // An empty name clears the destination field instead of showing a blank destination.
        if (locationName.isEmpty()) {
            dispatchViewChange { view.clearDestinationLocation() }
        } else if (isNearbyMyLocation) {
            dispatchViewChange { view.setDestinationLocationAsCurrent(locationName) }
        } else {
            dispatchViewChange { view.setDestinationLocation(locationName) }
        }
    }

    /**
     * Fills an empty origin from a device Location. If the repository has no origin object, or the
     * position has no street name, nothing changes. The resulting origin is marked
     * isCurrentLocation, so a later call will not replace it.
     */
    fun updateOriginFromLocation(location: Location) {
        with(journeyRepository) {
            originSCLocation?.let { origin: SCLocation ->
                // Only set origin if it isn't the current location and has neither a geocode nor a name yet
                if (!origin.isCurrentLocation && origin.geocode == null &&
                    origin.fullText.isNullOrEmpty()
                ) {
                    compositeDisposable.add(
                        Single.fromCallable {
                            optionalLocationFrom(location)
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe { optional: Optional<SCLocation> ->
                            val value = optional.value
                            if (value != null) {
                                journeyRepository.setOriginLocation(value)
                            }
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Queries of two characters or fewer never reach the search use case.
         */
        private const val MIN_CHARS_TO_SEARCH = 3
        /**
         * Debounce window in milliseconds for query text.
         */
        private const val DEBOUNCE_TIME = 300L
        private const val PROVIDER_THIRD_PARTY = "third-party-44"
        private const val SEARCH_MODE = "partialExactMatch"

        private const val MESSAGE_QUERY_IS_SHORT = "Query is too short"
        private const val MESSAGE_LOCATION_NAME_IS_NULL = "Location name is null"

        /**
         * Any favourite key that differs from this one is reported as the work location.
         */
        private const val KEY_FAVOURITE_HOME = "favourite_home"
    }
}
