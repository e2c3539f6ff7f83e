/*
 * Drives a journey planner screen by subscribing to the journey repository's location, time and
 * passenger streams and turning each value into view updates through dispatchViewChange. On
 * bindView it opens these subscriptions and copies each latest value into a private
 * BehaviorSubject. Those copies and the firstValueSetting flag let each stream compare a new value
 * with the previous one and, once the flag is cleared, call checkJourneyChanged to show or hide
 * the update button. findItineraries combines the repository streams once into a query, runs it on
 * the io scheduler and keeps the result in itinerariesRef, which loadMoreItineraries later extends
 * at either end. Subscriptions tied to the view go into compositeDisposableOnUnbind, one-shot
 * background work into compositeDisposable, and destroy disposes the use cases and drops the held
 * lists.
 */
package com.brivivel.sydera.views.planner.suggestedroutes

import android.location.Location
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.SearchHistoryManager
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.MaxEarlierItineraries
import com.brivivel.sydera.model.itinerary.MaxLaterItineraries
import com.brivivel.sydera.model.journey.JourneyInfo
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.TargetTimeType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Open so subclasses can reuse the protected helpers for search history, search rows and error
 * logging; T is the view contract that every dispatched change is applied to.
 */
open class JourneySuggestionPresenter<T : JourneySuggestionContract.View>(
    private val application: SCApplication,
) : BasePresenter<T, EmptyViewState>() {

    companion object {}

    /**
     * Every lateinit collaborator must be assigned before bindView, which reads journeyRepository,
     * favouritesManager and secureUserInfoManager at once; reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secureUserInfoManager: SecureUserInfoManager

    lateinit var journeyRepository: JourneyRepository

    lateinit var myLocationManager: MyLocationManager

    lateinit var locationLiveData: LocationLiveData

    lateinit var findItinerariesUseCase: FindItinerariesUseCase

    lateinit var getItineraryUseCase: GetItineraryUseCase

    lateinit var getPassengerClassesForLocationUseCase: GetPassengerClassesForLocationUseCase

    lateinit var searchHistoryManager: SearchHistoryManager

    lateinit var updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase

    lateinit var favouritesManager: FavouritesManager

    lateinit var tisServiceManager: TisServiceManager

    lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager

    lateinit var reviewManager: ReviewManager

    lateinit var appReviewUseCase: ShowAppReviewUseCase

    lateinit var uiPrefs: UIPrefs

    /**
     * Last non-empty origin name seen by subscribeOnLocation. It starts empty, so the first real
     * name always differs from it, and setCurrentOriginalLocation replays it to the view.
     */
    private val originSubject = BehaviorSubject.createDefault("")
    /**
     * Same role as originSubject for the destination; setCurrentDestinationLocation replays it.
     */
    private val destinationSubject = BehaviorSubject.createDefault("")
    /**
     * Fed only by setLoading and read with a short delay in subscribeScViewsVisibility.
     */
    private val loadingSubject = BehaviorSubject.createDefault(false)
    /**
     * Last passenger map seen, compared against each new map in subscribePassengerCodeQuantity;
     * starts as an empty EnumMap.
     */
    private val passengerCodeQuantitySubject = BehaviorSubject.createDefault(EnumMap<PassengerClass.Code, Int>(PassengerClass.Code::class.java))
    /**
     * Last target time in milliseconds, where 0 stands for searching from now; openTimePicker
     * reads it.
     */
    private val leavingArrivalTimeSubject = BehaviorSubject.createDefault(0L)
    /**
     * Last target time type; starts as Leave, which is also the fallback in openTimePicker.
     */
    private val targetTimeTypeSubject = BehaviorSubject.createDefault(TargetTimeType.Leave)

    /**
     * While true, incoming values only refresh the copies and the view; once cleared through
     * setFirstValueSetting, a value that differs from its copy also calls checkJourneyChanged.
     */
    private var firstValueSetting = true

    /**
     * Starts as null; findItineraries and showCachedItineraries replace the list and
     * fetchMoreItineraries extends it.
     */
    private val itinerariesRef: AtomicReference<List<Itinerary>> by lazy {
        AtomicReference<List<Itinerary>>(
            null,
        )
    }
    /**
     * Protected for subclasses; starts as an empty list and is set to null by destroy.
     */
    protected val searchesRef: AtomicReference<List<SearchRowDescriptor>> by lazy<AtomicReference<List<SearchRowDescriptor>>> { AtomicReference<List<SearchRowDescriptor>>(emptyList()) }

    /**
     * Public stream with no initial value that emits each non-empty passenger class map saved by
     * savePassengerClasses.
     */
    val passengerClassesSubject =
        BehaviorSubject.create<Map<PassengerClass.Code, PassengerClass>>()

    /**
     * The subscribe calls below all add their disposables to compositeDisposableOnUnbind, so they
     * last for one binding; the remaining calls push a single state to the view.
     */
    override fun bindView(view: T, state: EmptyViewState?) {
        super.bindView(view, state)

        setHomeWorkLocations()
        subscribeOriginLocation()
        subscribeDestinationLocation()
        subscribePassengerClasses()
        subscribeLeavingArrivalTime()
        subscribePassengerCodeQuantity()
        subscribeNetworkState()
        checkFavouriteJourney()
        setCorporatePassengerClasses()
        subscribeScViewsVisibility()
    }

    /**
     * Each state restore counts one planned journey toward the review prompt.
     */
    override fun restoreViewState(state: EmptyViewState?) {
        super.restoreViewState(state)
        checkAppReview()
    }

    /**
     * Use cases are disposed before the held lists are dropped, so no pending callback writes into
     * itinerariesRef afterwards; super.destroy runs last.
     */
    override fun destroy() {
        findItinerariesUseCase.dispose()
        getItineraryUseCase.dispose()
        getPassengerClassesForLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.dispose()
        itinerariesRef.set(null)
        searchesRef.set(null)
        super.destroy()
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    /**
     * True only when both names are non-null and hold a non-blank character, e.g. "Central" and "
     * " gives false.
     */
    private fun areBothLocationsNamed(
        origin: SCLocation,
        destination: SCLocation,
    ): Boolean = origin.fullText.isNullOrBlank().not() && destination.fullText.isNullOrBlank().not()

    private fun isPassengerMapNotEmpty(passengerClass: Map<*, *>): Boolean = passengerClass.isNotEmpty()

    /**
     * Bus stops get the first icon; every other category, including a null one, gets the second.
     */
    private fun getLocationIconResId(location: SCLocation): Int {
        return if (location.category == SCLocation.LocationCategory.BusStop) {
            R.drawable.journey_suggestion_location_icon_res_id
        } else {
            R.drawable.journey_suggestion_location_icon_res_id_2
        }
    }

    protected fun logError(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    /**
     * Sends the error both to Timber through logError and to Crashlytics, whereas logError alone
     * only reaches Timber.
     */
    private fun reportError(message: String, throwable: Throwable) {
        logError(
            message,
            throwable,
        )
        CrashlyticsLogger.logError(message, throwable)
    }

    /**
     * Requests a further page of itineraries and merges it into itinerariesRef; the filters come
     * from the repository's current passenger map, or the defaults when it has none.
     */
    private fun fetchMoreItineraries(
        itineraryQuery: ItineraryQuery,
        moreItinerariesType: ItineraryQuery.MoreItinerariesType,
    ) {
        val filters = journeyRepository.passengerCodeQuantityValue?.let {
            buildPassengerFilters(
                it,
            )
        }
            ?: PassengerClassFilters.getDefault()

        getItineraryUseCase.execute(
            object :
                DisposableSingleObserver<CacheableList<Itinerary>>() {
                override fun onSuccess(itineraries: CacheableList<Itinerary>) {
                    // Fewer than five results means no more itineraries are available.
                    val allLoaded = itineraries.size < 5

                    // Before results are put in front and After results behind, e.g. holding [C,
                    // D] and receiving [A, B] before gives [A, B, C, D].
                    itinerariesRef.getAndUpdate {
                        if (moreItinerariesType == ItineraryQuery.MoreItinerariesType.Before) {
                            itineraries + it
                        } else {
                            it + itineraries
                        }
                    }

                    // The view gets the whole merged list but the cacheId of the new batch only.
                    dispatchViewChange {
                        view.showMoreItineraries(
                            itinerariesRef.get(),
                            moreItinerariesType,
                            allLoaded,
                            itineraries.cacheId,
                        )
                    }
                }

                // On failure the held list stays as it was and only the loading indicator for that
                // direction is stopped.
                override fun onError(throwable: Throwable) {
                    dispatchViewChange { view.stopLoadingMoreItineraries(moreItinerariesType) }
                    CrashlyticsLogger.recordException(throwable)
                }
            },
            GetItineraryUseCase.GetItineraryUseCaseParams(
                itineraryQuery,
                filters,
            ),
        )
    }

    /**
     * Feeds destination names into destinationSubject and the destination field, clearing the
     * field for an empty name.
     */
    private fun subscribeDestinationLocation() {
        subscribeOnLocation(
            locationObservable = journeyRepository.destinationLocation,
            locationSubject = destinationSubject,
            viewChange = ::setDestinationLocationView,
            viewReset = { clearDestinationView() },
        )
    }

    private fun setDestinationLocationView(name: String, isCurrentLocation: Boolean) {
        view.setDestinationLocation(name, journeyRepository.destinationSCLocation, isCurrentLocation)
    }

    private fun clearDestinationView() {
        view.clearDestinationField()
    }

    /**
     * Reacts to the repository's time type and time; on error the view falls back to now, the
     * error is reported and the stream ends.
     */
    private fun subscribeLeavingArrivalTime() {
        // combineLatest pairs the latest time type with the latest time, so a change to either
        // one is handled on its own.
        val observable = Observable.combineLatest(
            journeyRepository.targetTimeType,
            journeyRepository.leavingArrivalTime,
        ) { type: TargetTimeType, time: Long ->
            type to time
        }

        val disposable = observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onTimeChanged(it) },
                { e ->
                    dispatchViewChange { view.setLeavingArrivingTimeToNow() }
                    reportError("Can't load leaving arriving time from journey repository", e)
                },
            )

        compositeDisposableOnUnbind.add(disposable)
    }

    /**
     * Refreshes the favourite button first, then compares the journey that produced the shown
     * results with what is searched now.
     */
    private fun checkJourneyChanged() {
        checkFavouriteJourney()

        // The update button is shown when the searched journey differs from the loaded one
        val isJourneyChanged = with(journeyRepository) {
            // If timeValue is null the time check is false, so the journey counts as changed; a
            // null passenger map compares null with journeyInfo.passengers.
            !(
                journeyInfo.origin == originSCLocation &&
                    journeyInfo.destination == destinationSCLocation &&
                    journeyInfo.targetTimeType == targetTimeTypeValue &&
                    timeValue?.let { journeyInfo.time == it } == true &&
                    journeyInfo.passengers == passengerCodeQuantityValue?.let { buildPassengerFilters(it) }
                )
        }

        dispatchViewChange { view.setUpdateResultButtonVisibility(isJourneyChanged) }
    }

    /**
     * The comparison runs before the copies are updated; updating them first would make every
     * value look unchanged.
     */
    private fun onTimeChanged(data: Pair<TargetTimeType, Long>) {
        val type = data.first
        val time = data.second

        Timber.d("Change journey time to $type at $time")

        if (firstValueSetting.not()) {
            if (time != leavingArrivalTimeSubject.value || type != targetTimeTypeSubject.value) {
                checkJourneyChanged()
            }
        }

        leavingArrivalTimeSubject.onNext(time)
        targetTimeTypeSubject.onNext(type)

        // A time of 0 or below shows now, e.g. 0 gives setLeavingArrivingTimeToNow and
        // 1700000000000 gives that moment.
        if (time > 0) {
            dispatchViewChange { view.setLeavingArrivingTime(time) }
        } else {
            dispatchViewChange { view.setLeavingArrivingTimeToNow() }
        }
    }

    /**
     * Tracks a plan-a-journey analytics event on every call, then builds the query and the use
     * case parameters from one combined set of repository values.
     */
    private fun buildFindItinerariesParams(
        fromLatitude: Double,
        fromLongitude: Double,
        origin: SCLocation,
        destination: SCLocation,
        type: TargetTimeType,
        time: Long,
        passengerCodes: EnumMap<PassengerClass.Code, Int>,
        totalPassengers: Int,
    ): FindItinerariesUseCase.Params {
        analyticsAppsFlyerManager.trackEvent(
            event = AnalyticsAppsFlyerManager.Event.PLAN_A_JOURNEY,
            fromStop = origin.fullText,
            toStop = destination.fullText,
        )

        // A time of 0 means now, so the current clock is read at the moment the parameters are
        // built.
        val requestTime = if (time == 0L) {
            Date(System.currentTimeMillis()) // searching for now
        } else {
            Date(time) // searching for leave after or arrive before
        }

        // This assignment keeps the same object, so the geocode below is written onto the location
        // the repository emitted.
        val originWithCurrentLocation = origin

        // A current-location origin gets the given coordinates
        if (origin.isCurrentLocation) {
            originWithCurrentLocation.geocode = GeoCode(
                fromLatitude,
                fromLongitude,
            )
        }

        val destinationWithCurrentLocation = destination

        // A current-location destination gets the given coordinates
        if (destination.isCurrentLocation) {
            destinationWithCurrentLocation.geocode = GeoCode(
                fromLatitude,
                fromLongitude,
            )
        }

        // Both this query and the one in loadMoreItineraries carry the same fixed requestId.
        val itineraryQuery = ItineraryQuery()
        itineraryQuery.requestId = "third-party-44"

        itineraryQuery.addOrigin(originWithCurrentLocation)
        itineraryQuery.addDestination(destinationWithCurrentLocation)

        // Up to five results sit around the request time: Arrive asks for four earlier and one
        // later so most end before the arrival time, Leave the reverse.
        when (type) {
            TargetTimeType.Arrive -> {
                itineraryQuery.setArrivalTime(requestTime)
                itineraryQuery.responseCharacteristics =
                    ItineraryQuery.ResponseCharacteristics(
                        maxLaterItineraries = MaxLaterItineraries(1),
                        maxEarlierItineraries = MaxEarlierItineraries(4),
                    )
            }

            TargetTimeType.Leave -> {
                itineraryQuery.setDepartureTime(requestTime)
                itineraryQuery.responseCharacteristics =
                    ItineraryQuery.ResponseCharacteristics(
                        maxLaterItineraries = MaxLaterItineraries(4),
                        maxEarlierItineraries = MaxEarlierItineraries(1),
                    )
            }
        }

        // Only classes with at least one passenger end up in the filters.
        val filters = buildPassengerFilters(passengerCodes)

        return FindItinerariesUseCase.Params(
            GetItineraryUseCase.GetItineraryUseCaseParams(itineraryQuery, filters),
            originWithCurrentLocation,
            destinationWithCurrentLocation,
            totalPassengers,
            requestTime,
            type,
        )
    }

    /**
     * Shared by origin and destination: each name is compared with its copy, stored, and shown, or
     * the field is cleared for an empty name.
     */
    private fun subscribeOnLocation(
        locationObservable: Observable<SCLocation>,
        locationSubject: BehaviorSubject<String>,
        viewChange: (String, Boolean) -> Unit,
        viewReset: () -> Unit,
    ) {
        // A location with a null name makes mapLocation throw, which goes to the error handler:
        // the field is cleared, the error reported and this subscription ends.
        val disposable = locationObservable
            .map { mapLocation(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    val fullText = pair.first
                    val isCurrentLocation = pair.second

                    // Compared against the copy before it is updated, so only a real change of
                    // name triggers checkJourneyChanged.
                    if (firstValueSetting.not()) {
                        if (fullText != locationSubject.value) {
                            checkJourneyChanged()
                        }
                    }
                    // An empty name clears the field but leaves the copy holding the previous
                    // name, so the next name is still compared with that one.
                    if (fullText.isEmpty()) {
                        dispatchViewChange { viewReset.invoke() }
                    } else {
                        locationSubject.onNext(fullText)
                        dispatchViewChange { viewChange.invoke(fullText, isCurrentLocation) }
                    }
                },
                { e ->
                    dispatchViewChange { viewReset.invoke() }
                    reportError("Can't load location from repo", e)
                },
            )

        compositeDisposableOnUnbind.add(disposable)
    }

    /**
     * Reduces a location to its name and current-location flag, throwing when the name is null.
     */
    private fun mapLocation(location: SCLocation): Pair<String, Boolean> {
        val name = location.fullText ?: throw NullPointerException("Location name is null")
        val isCurrentLocation = location.isCurrentLocation
        return Pair(name, isCurrentLocation)
    }

    /**
     * Works out the favourite state on the io scheduler and shows it on the main thread; on error
     * the button is shown unselected. The disposable goes to compositeDisposable rather than the
     * on-unbind one.
     */
    private fun checkFavouriteJourney() {
        Single.fromCallable { isCurrentJourneyFavourite() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isFavourite ->
                    dispatchViewChange { view.setFavouriteButtonSelected(isFavourite) }
                },
                { throwable ->
                    dispatchViewChange { view.setFavouriteButtonSelected(false) }
                    CrashlyticsLogger.recordException(throwable)
                },
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * True when any saved journey matches both ends; with no saved journeys the result is false.
     */
    private fun isCurrentJourneyFavourite(): Boolean {
        return favouritesManager.favouriteJourneys.any { journey ->
            val originEquals = if (journeyRepository.originSCLocation?.isCurrentLocation == true) {
                journey.originLocation?.fullText ==
                    journeyRepository.originSCLocation?.fullText
            } else {
                journey.originLocation?.similar(journeyRepository.originSCLocation) == true
            }

            val destinationEquals =
                if (journeyRepository.destinationSCLocation?.isCurrentLocation == true) {
                    journey.destinationLocation?.fullText ==
                        journeyRepository.destinationSCLocation?.fullText
                } else {
                    journey.destinationLocation?.similar(
                        journeyRepository.destinationSCLocation,
                    ) == true
                }

            originEquals && destinationEquals
        }
    }

    private fun subscribeOriginLocation() {
        subscribeOnLocation(
            locationObservable = journeyRepository.originLocation,
            locationSubject = originSubject,
            viewChange = ::setOriginLocationView,
            viewReset = { view.clearOriginField() },
        )
    }

    private fun setOriginLocationView(name: String, isCurrentLocation: Boolean) {
        view.setOriginLocation(name, journeyRepository.originSCLocation, isCurrentLocation)
    }

    /**
     * Emits only when the both-named state flips, e.g. typing a second character into an already
     * named origin emits nothing.
     */
    private fun getAreLocationsSetObservable(): Observable<Boolean> {
        return Observable.combineLatest(
            journeyRepository.originLocation,
            journeyRepository.destinationLocation,
        ) { origin: SCLocation, destination: SCLocation ->
            areBothLocationsNamed(origin, destination)
        }.distinctUntilChanged()
    }

    /**
     * Current-location entries are never written to history; other locations are added on the io
     * scheduler.
     */
    protected fun saveLocationToHistory(scLocation: SCLocation) {
        if (!scLocation.isCurrentLocation) {
            val disposable = Completable.fromAction {
                searchHistoryManager.addToHistory(
                    scLocation,
                    historyFileName,
                    SCLocation::class.java,
                )
            }.subscribeOn(Schedulers.io()).subscribe()
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Every history read, write and delete in this class uses the same location history file.
     */
    private val historyFileName: SearchHistoryManager.HistoryFileName
        get() = SearchHistoryManager.HistoryFileName.LOCATION_HISTORY

    /**
     * Counts one planned journey per call; once the threshold is met the prompt is shown, and both
     * outcomes reset the counter to 0 before telling the view which follow-up to show.
     */
    private fun checkAppReview() {
        reviewManager.incrementJourneyPlannedCounter()
        if (reviewManager.isJourneyPlannedThresholdMet()) {
            appReviewUseCase.showReviewPrompt(
                {
                    uiPrefs.edit().setJourneyPlannedCounter(0)
                    dispatchViewChange { view.showJourneyPlannedWithDelay() }
                },
                {
                    uiPrefs.edit().setJourneyPlannedCounter(0)
                    dispatchViewChange { view.showInAppReview() }
                },
            )
        }
    }

    /**
     * Disposes any running update before starting a new one, so only the latest request reports
     * back. A false result shows nothing.
     */
    fun updateHomeOrWorkLocation(locationWork: SCLocation, favouriteKey: String) {
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(
            object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    if (result) {
                        setHomeWorkLocations()
                        // The message is picked by the key: "favourite_home" gets the first text,
                        // any other key the second.
                        val textResId = if (favouriteKey == "favourite_home") {
                            R.string.journey_planner_oxford_tube_on_success
                        } else {
                            R.string.journey_planner_oxford_tube_on_success_2
                        }
                        dispatchViewChange { view.showOperationSuccess(textResId, true) }
                    }
                }

                override fun onError(e: Throwable) {
                    CrashlyticsLogger.recordException(e)
                }
            },
            UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(
                locationWork,
                favouriteKey,
            ),
        )
    }

    /**
     * Mirrors the repository passenger map into passengerCodeQuantitySubject and shows its total
     * on the view.
     */
    private fun subscribePassengerCodeQuantity() {
        val disposable = journeyRepository.passengerCodeQuantity
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { map: EnumMap<PassengerClass.Code, Int> ->
                    if (firstValueSetting.not()) {
                        if (map != passengerCodeQuantitySubject.value) {
                            checkJourneyChanged()
                        }
                    }
                    passengerCodeQuantitySubject.onNext(map)
                    dispatchViewChange {
                        // The view gets filters without zero-count classes, e.g. {Adult=2, another
                        // code=0} shows Adult=2 only.
                        view.setTotalPassengers(buildPassengerFilters(map))
                    }
                },
                { e -> reportError("Can't load passengerCodeQuantity from repo", e) },
            )

        compositeDisposableOnUnbind.add(disposable)
    }

    /**
     * Runs on the io scheduler from requestCurrentLocation and turns the raw position into a
     * current-location entry with coordinates and a street name.
     */
    private fun createCurrentLocation(location: Location): Optional<SCLocation> {
        val originWithCurrentLocation = SCLocation()
        val geoCode = GeoCode()
        geoCode.latitude = location.latitude
        geoCode.longitude = location.longitude
        originWithCurrentLocation.geocode = geoCode
        originWithCurrentLocation.isCurrentLocation = true

        // Gets the formatted current location
        val currentLocation =
            myLocationManager.getStreetFromLatLon(
                location.latitude,
                location.longitude,
            )

        // Without a readable address no location is returned
        if (currentLocation?.isNotEmpty() == true) {
            originWithCurrentLocation.fullText = currentLocation
            return Optional(originWithCurrentLocation)
        }

        // An empty Optional tells requestCurrentLocation to show its address message.
        return Optional(null)
    }

    /**
     * Loads passenger classes for each origin that has a geocode; switchMapSingle drops a pending
     * lookup when a newer origin arrives, and empty maps are skipped so the last classes stay in
     * place.
     */
    private fun subscribePassengerClasses() {
        val disposable = journeyRepository.originLocation
            .filter { it.geocode != null }
            .switchMapSingle {
                getPassengerClassesForLocationUseCase.getPassengerClassesForLocation(it).subscribeOn(Schedulers.io())
            }
            .filter { isPassengerMapNotEmpty(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    savePassengerClasses(it)
                },
                { e ->
                    reportError("Can't load passengers classes", e)
                },
            )

        compositeDisposableOnUnbind.add(disposable)
    }

    /**
     * The repository is written before the subject emits, so subscribers of
     * passengerClassesSubject can already read the new classes there.
     */
    private fun savePassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>) {
        journeyRepository.setPassengerClasses(passengerClasses)
        passengerClassesSubject.onNext(passengerClasses)
    }

    /**
     * Only NetworkConnectEvent values on the application bus are handled; every other event is
     * ignored.
     */
    private fun subscribeNetworkState() {
        val disposable = application.bus.subscribe { event ->
            (event as? NetworkConnectEvent)?.let { networkEvent ->
                val connected = networkEvent.isConnected
                dispatchViewChange { view.setNoNetworkAlertVisibility(!connected) }
            }
        }
        compositeDisposableOnUnbind.add(disposable)
    }

    private fun setHomeWorkLocations() {
        dispatchViewChange {
            view.setUpFavouriteLocations(
                favouritesManager.favouriteHome,
                favouritesManager.favouriteWork,
            )
        }
    }

    /**
     * Combines the both-named state with the loading flag, read 10 milliseconds late and only on
     * change, into one state for the result list, search panel and toolbar.
     */
    private fun subscribeScViewsVisibility() {
        val disposable = Observable.combineLatest(
            getAreLocationsSetObservable(),
            loadingSubject.delay(10L, TimeUnit.MILLISECONDS).distinctUntilChanged(),
        ) { areLocationsSet: Boolean, isLoading: Boolean ->
            combineScViewsState(areLocationsSet, isLoading)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> applyScViewsState(state) },
                { e -> logError(e.message ?: "", e) },
            )
        compositeDisposableOnUnbind.add(disposable)
    }

    /**
     * While loading, the locations flag is ignored. Otherwise the fourth toolbar flag is true only
     * for a positive basket count, e.g. 3 gives true and 0 gives false.
     */
    private fun combineScViewsState(
        areLocationsSet: Boolean,
        isLoading: Boolean,
    ): JourneySuggestionContract.ScPlannerViewsState {
        if (isLoading) {
            return JourneySuggestionContract.ScPlannerViewsState(
                true,
                false,
                ToolbarState(true, false, false, false, application.currentBasketCount),
            )
        }
        return JourneySuggestionContract.ScPlannerViewsState(
            false,
            true,
            ToolbarState(
                areLocationsSet,
                true,
                true,
                application.currentBasketCount > 0,
                application.currentBasketCount,
            ),
        )
    }

    /**
     * All three parts are applied in one dispatched change.
     */
    private fun applyScViewsState(state: JourneySuggestionContract.ScPlannerViewsState) {
        dispatchViewChange {
            view.setResultListVisibility(state.isResultListDisplayed)
            view.setLocationSearchVisibility(state.isSearchPanelDisplayed)
            view.setToolbarState(state.toolbarState)
        }
    }

    /**
     * For corporate users the repository passenger classes are set to a single Adult entry with a
     * fixed description.
     */
    private fun setCorporatePassengerClasses() {
        if (secureUserInfoManager.isCorporateEnabled) {
            val code = PassengerClass.Code.Adult
            val passengerClass = PassengerClass().apply {
                this.code = code
                description = application.getString(R.string.journey_suggestion_description)
            }
            journeyRepository.setPassengerClasses(mapOf(code to passengerClass))
        }
    }

    /**
     * Whatever list is held afterwards is shown, together with the cacheId as it was given.
     */
    fun showCachedItineraries(cacheId: Serializable?) {
        // The cache is only read when nothing is held in memory. A null cacheId gives an
        // empty list.
        if (itinerariesRef.get().isNullOrEmpty()) {
            val itineraries: List<Itinerary> = cacheId?.let {
                @Suppress("UNCHECKED_CAST")
                (tisServiceManager.getCachedList(it) as List<Itinerary>)
            } ?: emptyList()
            itinerariesRef.set(itineraries)
        }
        dispatchViewChange { view.showItineraries(itinerariesRef.get(), cacheId) }
    }

    /**
     * Builds a query for five more itineraries before the first or after the last held itinerary
     * and hands it to fetchMoreItineraries.
     */
    fun loadMoreItineraries(
        locationFrom: SCLocation,
        locationTo: SCLocation,
        type: ItineraryQuery.MoreItinerariesType,
    ) {
        val itineraryQuery = ItineraryQuery()
        itineraryQuery.requestId = "third-party-44"

        itineraryQuery.addOrigin(locationFrom)
        itineraryQuery.addDestination(locationTo)

        val oldItineraries = itinerariesRef.get()
        // With an empty list the boundary is null.
        val listBoundary = if (type == ItineraryQuery.MoreItinerariesType.Before) {
            oldItineraries.firstOrNull()
        } else {
            oldItineraries.lastOrNull()
        }

        // Five in the requested direction and none in the other, which matches the five-result
        // check in fetchMoreItineraries.
        val responseCharacteristics = if (type == ItineraryQuery.MoreItinerariesType.Before) {
            ItineraryQuery.ResponseCharacteristics(
                maxLaterItineraries = MaxLaterItineraries(0),
                maxEarlierItineraries = MaxEarlierItineraries(5),
            )
        } else {
            ItineraryQuery.ResponseCharacteristics(
                maxLaterItineraries = MaxLaterItineraries(5),
                maxEarlierItineraries = MaxEarlierItineraries(0),
            )
        }

        // Arrive searches move the boundary by arrival time, every other type by departure time.
        if (journeyRepository.targetTimeTypeValue == TargetTimeType.Arrive) {
            itineraryQuery.setArriveAfterBefore(
                listBoundary,
                type,
            )
        } else {
            itineraryQuery.setDepartAfterBefore(
                listBoundary,
                type,
            )
        }

        itineraryQuery.responseCharacteristics = responseCharacteristics

        fetchMoreItineraries(itineraryQuery, type)
    }

    /**
     * Opens the picker at the stored time when it is positive, otherwise at the current clock,
     * e.g. 0 opens at now.
     */
    fun openTimePicker() {
        val time = if (leavingArrivalTimeSubject.hasValue() && leavingArrivalTimeSubject.value!! > 0L) {
            leavingArrivalTimeSubject.value!!
        } else {
            System.currentTimeMillis()
        }

        val type = targetTimeTypeSubject.value ?: TargetTimeType.Leave

        dispatchViewChange { view.showDateTimePicker(time, type) }
    }

    /**
     * The value goes straight into loadingSubject, which drives the loading layout in
     * subscribeScViewsVisibility.
     */
    fun setLoading(zoom: Boolean) {
        loadingSubject.onNext(zoom)
    }

    /**
     * The repository does the swap; the origin and destination subscriptions here pick up the new
     * values.
     */
    fun swapLocations() {
        journeyRepository.swapLocations()
    }

    /**
     * Without GPS an error is shown at once. With GPS, combineLatest waits until all six streams
     * have emitted, and firstOrError takes only the first search result, so later repository
     * changes do not start another search.
     */
    fun findItineraries(
        gpsAvailable: Boolean,
        latitude: Double,
        longitude: Double,
    ) {
        if (gpsAvailable) {
            val disposable = Observable.combineLatest(
                journeyRepository.originLocation,
                journeyRepository.destinationLocation,
                journeyRepository.targetTimeType,
                journeyRepository.leavingArrivalTime,
                journeyRepository.passengerCodeQuantity,
                journeyRepository.totalPassenger,
            ) { origin: SCLocation, destination: SCLocation, type: TargetTimeType, time: Long, passengerCodes: EnumMap<PassengerClass.Code, Int>, totalPassengers: Int ->
                buildFindItinerariesParams(
                    fromLatitude = latitude,
                    fromLongitude = longitude,
                    origin = origin,
                    destination = destination,
                    type = type,
                    time = time,
                    passengerCodes = passengerCodes,
                    totalPassengers = totalPassengers,
                )
            }
                .doOnSubscribe {
                    dispatchViewChange { view.setLoadingState(true) }
                }
                .flatMapSingle { findItinerariesUseCase.findItineraries(it).subscribeOn(Schedulers.io()) }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { output ->
                        val (itineraries, _, _, passengerFilters) = output
                        // Success needs a non-empty list with a cacheId; the journey info is then
                        // updated with the filters used, the update button hidden and the results
                        // shown.
                        if (itineraries.isNotEmpty() && itineraries.cacheId != null) {
                            journeyRepository.updateJourneyInfo(passengerFilters)
                            itinerariesRef.set(itineraries)
                            dispatchViewChange {
                                view.setUpdateResultButtonVisibility(false)
                                view.showItineraries(itineraries, itineraries.cacheId)
                            }
                            checkAppReview()
                        } else {
                            dispatchViewChange { view.showPlanJourneyError() }
                        }
                        // The loading state is cleared in both branches.
                        dispatchViewChange { view.setLoadingState(false) }
                    },
                    { e ->
                        dispatchViewChange {
                            view.showPlanJourneyError()
                            view.setLoadingState(false)
                        }
                        reportError("Can't load itinerary", e)
                    },
                )

            compositeDisposableOnUnbind.add(disposable)
        } else {
            dispatchViewChange { view.showGenericPlanJourneyError() }
        }
    }

    /**
     * Uses the last value of locationLiveData; without one a message is shown instead of a
     * location.
     */
    fun requestCurrentLocation() {
        val currentUserLocation = locationLiveData.value
        if (currentUserLocation != null) {
            val disposable = Single.fromCallable { createCurrentLocation(currentUserLocation) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { optional ->
                    if (optional.value != null) {
                        dispatchViewChange { view.setSearchedLocation(optional.value as SCLocation) }
                    } else {
                        dispatchViewChange { view.showMessage(R.string.journey_suggestion_view) }
                    }
                }
            compositeDisposable.add(disposable)
            return
        }
        dispatchViewChange { view.showMessage(R.string.journey_suggestion_view_2) }
    }

    /**
     * Builds filters from a passenger map, with an empty map giving empty filters.
     */
    private fun buildPassengerFilters(passengerCodes: Map<PassengerClass.Code, Int>): PassengerClassFilters {
        val passengerClassFilters = PassengerClassFilters()
        // Passenger classes with no passengers are left out
        for ((key, value) in passengerCodes) {
            if (value > 0) {
                passengerClassFilters.set(key, value)
            }
        }
        return passengerClassFilters
    }

    /**
     * Shows the last non-empty destination name again, without the current-location flag the
     * subscription passes.
     */
    fun setCurrentDestinationLocation() {
        destinationSubject.value?.let { fullText ->
            dispatchViewChange {
                view.setDestinationLocation(
                    fullText,
                    journeyRepository.destinationSCLocation,
                )
            }
        }
    }

    /**
     * Shows the last non-empty origin name again, without the current-location flag the
     * subscription passes.
     */
    fun setCurrentOriginalLocation() {
        originSubject.value?.let { fullText ->
            dispatchViewChange {
                view.setOriginLocation(
                    fullText,
                    journeyRepository.originSCLocation,
                )
            }
        }
    }

    /**
     * Clearing the flag turns on the change checks in the location, time and passenger
     * subscriptions.
     */
    fun setFirstValueSetting(value: Boolean) {
        firstValueSetting = value
    }

    fun isFirstValueSetting(): Boolean {
        return firstValueSetting
    }

    fun getItineraries(): List<Itinerary> {
        return itinerariesRef.get()
    }

    fun getJourneyInfo(): JourneyInfo {
        return journeyRepository.journeyInfo
    }

    protected fun clearSearchHistory() {
        searchHistoryManager.deleteHistoryFile(historyFileName)
    }

    /**
     * Row shown for choosing the current location, with a fixed name and icon.
     */
    protected fun createCurrentLocationRowDescriptor(): SearchRowDescriptor =
        SearchRowDescriptor().apply {
            name = application.getString(R.string.journey_suggestion_name)
            iconResId = R.drawable.journey_suggestion_icon_res_id
        }

    /**
     * Turns the location history into search rows, with a null or empty history giving an empty
     * list.
     */
    protected fun getRecentlySearchedLocations(): List<SearchRowDescriptor> {
        val descriptors = ArrayList<SearchRowDescriptor>()

        val searchedLocations: List<SCLocation>? = searchHistoryManager.getHistoryFromFile(
            historyFileName,
            SCLocation::class.java,
        )

        if (searchedLocations?.isNotEmpty() == true) {
            for (location in searchedLocations) {
                val descriptor = SearchRowDescriptor()
                descriptor.name = location.fullText
                descriptor.iconResId = getLocationIconResId(location)
                descriptor.scLocation = location
                // Choosing a row saves its location to history again through
                // saveLocationToHistory.
                descriptor.callback = SearchRowCallback { saveLocationToHistory(descriptor.scLocation) }
                descriptors.add(descriptor)
            }
        }

        return descriptors
    }
}
