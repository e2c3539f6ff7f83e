/*
 * Drives the favourites screen: it reads home and work shortcuts, favourite journeys, routes
 * (shown as buses) and stops, wraps each in a FavouriteItem and sends it to the view through
 * dispatchViewChange. On bind it refreshes favourites for a logged-in user and reads the
 * service-update alert flag; only when that Single ends does setUp load every section and start
 * watching the network. Deletes, home/work updates and alert toggles run asynchronously, and each
 * success reloads only the affected section. Shared state includes the section flags set while
 * loading, the cached OTP flag and pendingModel, which holds a favourite whose action waits for
 * login.
 */
package com.brivivel.sydera.views.home.favourites

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.location.Location
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.customeraccount.SendVerificationEmailUseCase
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteJourneyUseCase
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteRouteUseCase
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteStopsUseCase
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase
import com.brivivel.sydera.logic.usecase.favourites.GetWorkHomeFavouriteUseCase
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.FavouriteTag
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops
import com.brivivel.sydera.model.exception.account.EmailNotVerifiedException
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.MaxEarlierItineraries
import com.brivivel.sydera.model.itinerary.MaxLaterItineraries
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.cache.CacheableList
import com.brivivel.sydera.utils.hasLocationStatePermission
import com.brivivel.sydera.utils.isLocationEnabled
import com.brivivel.sydera.views.home.favourites.item.FavouriteItem
import com.brivivel.sydera.views.home.favourites.item.MyFavouriteHomeItem
import com.brivivel.sydera.views.home.favourites.item.MyFavouritesBusStopItem
import com.brivivel.sydera.views.home.favourites.item.MyFavouritesBusesItem
import com.brivivel.sydera.views.home.favourites.item.MyFavouritesJourneysItem
import com.brivivel.sydera.views.home.favourites.item.MyFavouritesWorkItem
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel
import java.util.Date
import javax.inject.Inject

/**
 * Presenter with no view state of its own; the view holds everything it shows. Use-case runs are
 * disposed before each new execute and again in disposeCompositeDisposable, while plain Rx
 * subscriptions go into compositeDisposable.
 */
class MyFavouritesPresenter(application: SCApplication) :
    BasePresenter<MyFavouritesView, EmptyViewState>() {

    @Inject
    lateinit var getWorkHomeFavouriteUseCase: GetWorkHomeFavouriteUseCase

    @Inject
    lateinit var getFavouriteLocationUseCase: GetFavouriteLocationUseCase

    @Inject
    lateinit var deleteCustomerFavouriteRouteUseCase: DeleteCustomerFavouriteRouteUseCase

    @Inject
    lateinit var deleteCustomerFavouriteJourneyUseCase: DeleteCustomerFavouriteJourneyUseCase

    @Inject
    lateinit var updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase

    @Inject
    lateinit var deleteHomeOrWorkLocationUseCase: DeleteHomeOrWorkLocationUseCase

    @Inject
    lateinit var deleteCustomerFavouriteStopsUseCase: DeleteCustomerFavouriteStopsUseCase

    @Inject
    lateinit var getItineraryUseCase: GetItineraryUseCase

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    @Inject
    lateinit var networkStateRepository: NetworkStateRepository

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var sendVerificationEmailUseCase: SendVerificationEmailUseCase

    @Inject
    lateinit var journeyRepository: JourneyRepository

    @Inject
    @ApplicationContext
    lateinit var context: Context

    init {
        application.appComponents.inject(this)
    }

    /**
     * Cached home and work locations. getFavShortcut and fetchFavouriteLocationForTag reload them,
     * and the remove callbacks clear them before reloading.
     */
    var homeLocation: FavouriteLocation? = null
    var workLocation: FavouriteLocation? = null
    /**
     * Set by loadFavouritesModels to whether the matching list is non-empty, then passed to the
     * section item as hasMoreItems.
     */
    var hasStopsFavourites: Boolean = false
    var hasRoutesFavourites: Boolean = false
    var hasJourneyFavourites: Boolean = false
    /**
     * Destination used by searchFromCurrentLocation. It is overwritten by loadHomeOrWorkFavourite
     * and by useCurrentLocation, so it holds whichever of those ran last.
     */
    var homeOrWorkFavLocation: FavouriteLocation? = null
    private var emailAlertsEnabled: Boolean = false
    /**
     * Null until the OTP journey planner flag is read successfully, then reused by
     * setHomeWorkLocation and useCurrentLocation. An error leaves it null, so the next call asks
     * again.
     */
    private var homeWorkFlag: Boolean? = null
    /**
     * Favourite whose delete or alert toggle may need login. It is set by the remove requests and
     * by a logged-out toggle, and it is never cleared here.
     */
    private var pendingModel: FavouritesModel? = null


    /**
     * The item gets the list with a placeholder swapped in for an empty list, but the "more"
     * listener gets the raw list, which is empty when there are no stops. loadFavouritesModels
     * must run first because it sets hasStopsFavourites.
     */
    private fun getBusStop() {
        val list = loadFavouritesModels(FavouriteTag.stops)
        val item = createBusStopItem(
            withEmptyPlaceholder(
                list,
                FavouriteTag.stops
            ), hasStopsFavourites
        )
        // emailAlertsEnabled is read when this runs. On first load it already holds the flag
        // result, because setUp runs after the flag subscriber.
        dispatchViewChange { view ->
            view.setUpBusStop(item, emailAlertsEnabled)
            view.setupBusStopMoreClickListener(list)
        }
    }


    /**
     * Same shape as getBusStop, but for routes. The lambda takes no parameter and uses the
     * presenter's view property instead.
     */
    private fun getBuses() {
        val list = loadFavouritesModels(FavouriteTag.routes)
        val item = createBusesItem(
            withEmptyPlaceholder(
                list,
                FavouriteTag.routes
            ), hasRoutesFavourites
        )
        dispatchViewChange {
            view.setUpBuses(item, emailAlertsEnabled)
            view.setupBusesMoreClickListener(list)
        }
    }


    /**
     * doFinally runs after the success or error consumer, so the screen is built even if the flag
     * fails. In that case emailAlertsEnabled keeps its false default.
     */
    private fun getEmailAlertFeatureFlag() {
        featureFlagManager.serviceUpdateAlertsEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setUp() }
            .subscribe(
                { enabled ->
                    emailAlertsEnabled = enabled
                    // Happens before setUp, so the bus and stop sections are created with the
                    // updated flag.
                    dispatchViewChange { view.setEmailAlertsBannerVisibility(emailAlertsEnabled) }
                },
                { /*no-op*/ }
            )
            .let { compositeDisposable.add(it) }
    }


    /**
     * Journeys have no email alerts, so unlike the route and stop sections no alert flag is
     * passed.
     */
    private fun getFavJourneys() {
        val list = loadFavouritesModels(FavouriteTag.journeys)
        val item = createJourneysItem(
            withEmptyPlaceholder(
                list,
                FavouriteTag.journeys
            ), hasJourneyFavourites
        )
        dispatchViewChange { view ->
            view.setUpFavJourneys(item)
            view.setupJourneysMoreClickListener(list)

        }
    }

    /**
     * Public so the view can refresh the shortcuts. Each loadHomeOrWorkFavourite call may also
     * overwrite homeOrWorkFavLocation, so the work lookup wins whenever it assigns.
     */
    fun getFavShortcut() {
        homeLocation = loadFavouriteLocation("favourite_home")
        workLocation = loadFavouriteLocation("favourite_work")
        val home = loadHomeOrWorkFavourite("favourite_home")
        val homeItem = createHomeItem(home)
        val work = loadHomeOrWorkFavourite("favourite_work")
        val workItem = createWorkItem(work)
        dispatchViewChange { view ->
            view.setUpFavShortcut(homeItem, workItem)
        }
    }

    /**
     * Reloads both cached locations, then returns the one matching the tag. Any tag other than
     * home or work returns null.
     */
    private fun fetchFavouriteLocationForTag(target: FavouriteTag): FavouriteLocation? {
        homeLocation = loadFavouriteLocation("favourite_home")
        workLocation = loadFavouriteLocation("favourite_work")
        return when (target) {
            FavouriteTag.home -> homeLocation
            FavouriteTag.work -> workLocation
            else -> null
        }
    }

    /**
     * String keys are used here, not FavouriteTag values.
     */
    private fun loadFavouriteLocation(tag: String): FavouriteLocation? {
        return getFavouriteLocationUseCase.getFavouriteLocation(tag)
    }

    /**
     * At most one branch matches. For any other tag the method returns an empty list and leaves
     * all three has-favourites flags unchanged.
     */
    private fun loadFavouritesModels(tag: FavouriteTag): List<FavouritesModel> {
        var list: List<FavouritesModel> = emptyList()

        if (tag == FavouriteTag.stops) {
            list = favouritesManager.favouriteStops.map {
                FavouritesModel.fromStops(it)
            }
            hasStopsFavourites = list.isNotEmpty()
        }
        if (tag == FavouriteTag.routes) {
            list = favouritesManager.favouriteRoutes.map {
                FavouritesModel.fromRoutes(context, it)
            }
            hasRoutesFavourites = list.isNotEmpty()
        }
        if (tag == FavouriteTag.journeys) {
            list = favouritesManager.favouriteJourneys.map {
                FavouritesModel.fromJourney(it)
            }
            hasJourneyFavourites = list.isNotEmpty()
        }
        return list
    }

    /**
     * hasMoreItems receives a has-favourites flag, so it is true only when real favourites exist
     * and not for a lone placeholder.
     */
    private fun createBusStopItem(
        list: List<FavouritesModel>,
        hasMoreItems: Boolean,
    ): FavouriteItem =
        MyFavouritesBusStopItem(list, hasMoreItems)

    private fun createBusesItem(
        list: List<FavouritesModel>,
        hasMoreItems: Boolean,
    ): FavouriteItem =
        MyFavouritesBusesItem(list, hasMoreItems)

    private fun createHomeItem(home: FavouritesModel): FavouriteItem =
        MyFavouriteHomeItem(home)

    private fun createJourneysItem(
        list: List<FavouritesModel>,
        hasMoreItems: Boolean,
    ): FavouriteItem =
        MyFavouritesJourneysItem(list, hasMoreItems)

    private fun createWorkItem(work: FavouritesModel): FavouriteItem =
        MyFavouritesWorkItem(work)


    /**
     * Disposes any search still running so that only one result reaches the view, then shows the
     * loading state.
     */
    private fun fetchItineraries(
        favouriteJourney: FavouriteJourney,
        query: ItineraryQuery,
        invokePoint: Date,
    ) {
        getItineraryUseCase.dispose()
        dispatchViewChange { view ->
            view.showItinerarySearchLoading()
        }

        // Each endpoint is written to the repository only when present, so a null keeps whatever
        // the repository held before.
        favouriteJourney.originLocation?.let { journeyRepository.setOriginLocation(it) }
        favouriteJourney.destinationLocation?.let { journeyRepository.setDestinationLocation(it) }

        // One adult passenger. The same filter object goes to the repository and to the use-case
        // params.
        val classFilters = PassengerClassFilters()
        classFilters.set(PassengerClass.Code.Adult, 1)
        journeyRepository.updateJourneyInfo(classFilters)

        getItineraryUseCase.execute(
            object : DisposableSingleObserver<CacheableList<Itinerary>>() {
                override fun onSuccess(itineraries: CacheableList<Itinerary>) {
                    showItineraryResults(favouriteJourney, itineraries, invokePoint)
                }

                // The loading state is hidden and the error logged, but no message is shown.
                override fun onError(throwable: Throwable) {
                    dispatchViewChange { view -> view.hideItinerarySearchLoading() }
                    CrashlyticsLogger.logException(throwable)
                }
            },
            GetItineraryUseCase.GetItineraryUseCaseParams(query, classFilters)
        )
    }

    /**
     * Decides from the model's title which stored location to keep. An add-home title passes only
     * the first check, so the home location is kept. An add-work title passes only the second, so
     * the work location is kept. Any other title passes both, so the work location is assigned
     * last and wins.
     */
    private fun loadHomeOrWorkFavourite(favouritesTag: String): FavouritesModel {
        val favouriteLocationModel = getWorkHomeFavouriteUseCase.getFavouritesModel(favouritesTag)
        if (favouriteLocationModel.title != context.getString(R.string.label_add_work)) {
            homeOrWorkFavLocation = loadFavouriteLocation("favourite_home")
        }
        if (favouriteLocationModel.title != context.getString(R.string.label_add_home)) {
            homeOrWorkFavLocation = loadFavouriteLocation("favourite_work")
        }
        return favouriteLocationModel
    }

    /**
     * Maps each connectivity emission to a view change; an error is logged and ends the stream.
     * Every call adds a new subscription to compositeDisposable.
     */
    private fun observeNetworkState() {
        networkStateRepository.networkConnectedFlowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isConnected ->
                    if (isConnected) {
                        dispatchViewChange { view -> view.showNetworkConnected() }
                    } else {
                        dispatchViewChange { view -> view.showNetworkDisconnected() }
                    }
                },
                { t ->
                    CrashlyticsLogger.logException(t)
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * Called only from the flag fetch's doFinally. The section loaders read cached favourites
     * synchronously, in the order shortcuts, journeys, buses, stops.
     */
    private fun setUp() {
        observeNetworkState()
        getFavShortcut()
        getFavJourneys()
        getBuses()
        getBusStop()
    }

    /**
     * model.any must be a FavouriteRoutes or the cast throws. A false result does nothing, and an
     * error is only logged.
     */
    private fun deleteRoute(model: FavouritesModel) {
        deleteCustomerFavouriteRouteUseCase.dispose()
        deleteCustomerFavouriteRouteUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isDeleted: Boolean) {
                if (isDeleted) {
                    dispatchViewChange { view -> view.showFavouriteRemovedMessage(R.string.fav_route_removed) }
                    getBuses()
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, model.any as FavouriteRoutes)
    }

    /**
     * The delete is keyed by the stop label, not the whole favourite. A false result shows a
     * generic error, unlike deleteRoute.
     */
    private fun deleteStop(model: FavouritesModel) {
        val favStop = model.any as FavouriteStops
        deleteCustomerFavouriteStopsUseCase.dispose()
        deleteCustomerFavouriteStopsUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isDeleted: Boolean) {
                if (isDeleted) {
                    // The list is reloaded before the message, which reuses the route-removed
                    // string.
                    getBusStop()
                    dispatchViewChange { view -> view.showFavouriteRemovedMessage(R.string.fav_route_removed) }
                } else {
                    dispatchViewChange { view -> view.showErrorMessage(R.string.genericerrordialog_msg) }
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, favStop.busStop.stopLabel)
    }


    /**
     * Safe call on view, unlike most other view calls in this class.
     */
    private fun showLoginPrompt() {
        dispatchViewChange {
            view?.showLoginPrompt()
        }
    }

    /**
     * Builds an origin flagged as current location from the device fix. fetchItineraryForJourney
     * then replaces its geocode with the latest known user location when one is available.
     */
    private fun searchFromCurrentLocation(location: Location) {
        val geoCode = GeoCode().apply {
            latitude = location.latitude
            longitude = location.longitude
        }

        val originLocation = SCLocation().apply {
            this.geocode = geoCode
            this.fullText = "2132017558"
            isCurrentLocation = true
        }

        val favJourney = FavouriteJourney().apply {
            this.originLocation = originLocation
            // Without a stored home or work location the journey has no destination, and it is
            // searched that way.
            homeOrWorkFavLocation?.location?.let {
                this.destinationLocation = it
            }
            isLeaving = true
            passengerClassFilters = PassengerClassFilters.getDefault()
        }

        fetchItineraryForJourney(favJourney)
    }


    /**
     * Runs from the itinerary success callback. An empty result swaps the list for a no-results
     * title and message.
     */
    private fun showItineraryResults(
        favouriteJourney: FavouriteJourney,
        results: CacheableList<*>,
        invocationDate: Date,
    ) {
        dispatchViewChange { view ->
            view.hideItinerarySearchLoading()

            if (results.size > 0) {
                view.showItineraryResults(favouriteJourney, results, invocationDate)
            } else {
                val title = context.getString(R.string.journey_search_no_results)
                val message = context.getString(R.string.journey_search_no_results_request)
                view.showNoItineraryResults(title, message)
            }
        }
    }

    /**
     * Always returns a new list. An empty list with the journeys, routes or stops tag becomes one
     * placeholder carrying the matching add label. An empty list with any other tag stays empty,
     * and a non-empty list is copied unchanged.
     */
    private fun withEmptyPlaceholder(
        list: List<FavouritesModel>,
        tag: FavouriteTag,
    ): List<FavouritesModel> {
        val newList = ArrayList<FavouritesModel>()

        when {
            list.isEmpty() && tag == FavouriteTag.journeys -> {
                val model = FavouritesModel().apply {
                    title = context.getString(R.string.label_add_jounry)
                }
                newList.add(model)
            }

            list.isEmpty() && tag == FavouriteTag.routes -> {
                val model = FavouritesModel().apply {
                    title = context.getString(R.string.label_add_route)
                }
                newList.add(model)
            }

            list.isEmpty() && tag == FavouriteTag.stops -> {
                val model = FavouritesModel().apply {
                    title = context.getString(R.string.label_add_stop)
                }
                newList.add(model)
            }

            list.isNotEmpty() -> {
                newList.clear()
                newList.addAll(list)
            }
        }

        return newList
    }

    /**
     * The home and work removals share one use case, so starting either disposes the other's run
     * still in flight.
     */
    fun removeHomeLocation() {
        deleteHomeOrWorkLocationUseCase.dispose()
        deleteHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isDeleted: Boolean) {
                if (isDeleted) {
                    // getFavShortcut reloads homeLocation from the use case right after this, so
                    // the null only holds until then.
                    homeLocation = null
                    getFavShortcut()
                    dispatchViewChange { view -> view.showShortcutMessage(R.string.fav_shortcut_removed, "fav_shortcut_removed") }
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, "favourite_home")
    }

    /**
     * Mirrors removeHomeLocation, but shows the broader removal string.
     */
    fun removeWorkLocation() {
        deleteHomeOrWorkLocationUseCase.dispose()
        deleteHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isDeleted: Boolean) {
                if (isDeleted) {
                    workLocation = null
                    getFavShortcut()
                    dispatchViewChange { view -> view.showShortcutMessage(R.string.fav_shortcut_removed_broad, "fav_shortcut_removed") }

                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, "favourite_work")
    }

    /**
     * Resumes a delete saved by onRouteRemoveRequested or onStopRemoveRequested, typically after
     * login. Journeys and null pendingModel do nothing.
     */
    fun deleteSelectedFavourite() {
        pendingModel?.let { model ->
            when (model.any) {
                is FavouriteStops -> deleteStop(model)
                is FavouriteRoutes -> deleteRoute(model)
            }
        }
    }


    /**
     * Finds the pending favourite again in the manager's current lists, by stop label or
     * serviceId, so the toggle starts from the account's alert state after login. If no match is
     * found nothing happens; other types use the saved model as is.
     */
    fun setEmailAlertEnabledAfterLogin() {
        pendingModel?.let { selectedFavourite ->
            when (val item = selectedFavourite.any) {
                is FavouriteStops -> {
                    val favouriteStopsList = favouritesManager.favouriteStops
                    val favouriteForEmailAlert =
                        favouriteStopsList.find { it.busStop.stopLabel == item.busStop.stopLabel }

                    favouriteForEmailAlert?.let { favouriteStops ->
                        val favouritesModel = FavouritesModel.fromStops(favouriteStops)
                        setEmailAlertEnabled(favouritesModel)
                    }
                }

                is FavouriteRoutes -> {
                    val favouriteRoutesList = favouritesManager.favouriteRoutes
                    val favouriteForEmailAlert =
                        favouriteRoutesList.find { it.serviceId == item.serviceId }

                    favouriteForEmailAlert?.let { favouriteRoutes ->
                        val favouritesModel = FavouritesModel.fromRoutes(context, favouriteRoutes)
                        setEmailAlertEnabled(favouritesModel)
                    }
                }

                else -> {
                    setEmailAlertEnabled(selectedFavourite)
                }
            }
        }
    }


    /**
     * Requests the opposite of the current state: true becomes false and false becomes true. A
     * null stays null, is sent as false and is stored back as null on success. Types other than
     * stops and routes do nothing.
     */
    private fun setEmailAlertEnabled(selectedFavourite: FavouritesModel) {
        val alertEnabled = selectedFavourite.isAlertEnabled?.not()
        when (val item = selectedFavourite.any) {
            is FavouriteStops -> {
                favouritesManager.setFavouriteStopAlert(item, alertEnabled ?: false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { success ->
                            if (success) {
                                // The model is updated only after the server confirms. On failure
                                // showEmailAlertError gets the attempted value, which may be null.
                                selectedFavourite.isAlertEnabled = alertEnabled
                                view.setFavouriteStopEmailAlertEnabled(
                                    selectedFavourite,
                                    alertEnabled ?: false
                                )
                            } else {
                                view.showEmailAlertError(alertEnabled)
                            }
                        },
                        { t ->
                            if (t is EmailNotVerifiedException) {
                                view.showEmailNotVerified()
                            } else {
                                view.showEmailAlertError(alertEnabled)
                            }
                            CrashlyticsLogger.logException(t)
                        }
                    )
                    .let { compositeDisposable.add(it) }
            }

            is FavouriteRoutes -> {
                favouritesManager.setFavouriteRouteAlert(item, alertEnabled ?: false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { success ->
                            if (success) {
                                selectedFavourite.isAlertEnabled = alertEnabled
                                view.setFavouriteRouteEmailAlertEnabled(
                                    selectedFavourite,
                                    alertEnabled ?: false
                                )
                            } else {
                                view.showEmailAlertError(alertEnabled)
                            }
                        },
                        { t ->
                            if (t is EmailNotVerifiedException) {
                                view.showEmailNotVerified()
                            } else {
                                view.showEmailAlertError(alertEnabled)
                            }
                            CrashlyticsLogger.logException(t)
                        }
                    )
                    .let { compositeDisposable.add(it) }
            }
        }
    }

    /**
     * Uses the cached OTP flag when set, otherwise fetches it. On error the view gets false and
     * the cache stays unset.
     */
    fun setHomeWorkLocation(home: Boolean) {
        val flagSource = when (val flag = homeWorkFlag) {
            null -> featureFlagManager.otpJourneyPlannerEnabled()
            else -> Single.just(flag)
        }

        flagSource
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isOtpEnabled ->
                    homeWorkFlag = isOtpEnabled
                    dispatchViewChange {
                        if (home) {
                            view.setHomeLocation(homeWorkFlag == true)
                        } else {
                            view.setWorkLocation(homeWorkFlag == true)
                        }
                    }
                },
                {
                    dispatchViewChange {
                        if (home) {
                            view.setHomeLocation(false)
                        } else {
                            view.setWorkLocation(false)
                        }
                    }
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * The departure time is the moment of the call, and the same Date is later passed to the
     * results view.
     */
    fun fetchItineraryForJourney(favouriteJourney: FavouriteJourney) {
        val invocationDate = Date(System.currentTimeMillis())
        val originLocation: SCLocation? = favouriteJourney.originLocation
        val destinationLocation: SCLocation? = favouriteJourney.destinationLocation

        // Read once so both endpoints get the same fix. Without a fix, current-location endpoints
        // keep their existing geocode.
        val latitude = locationLiveData.currentUserLocation?.latitude
        val longitude = locationLiveData.currentUserLocation?.longitude

        // Sets the geocode on the SCLocation objects read from favouriteJourney.
        if (originLocation != null && originLocation.isCurrentLocation && latitude != null && longitude != null) {
            originLocation.geocode = GeoCode(latitude, longitude)
        }

        if (destinationLocation != null && destinationLocation.isCurrentLocation && latitude != null && longitude != null) {
            destinationLocation.geocode = GeoCode(latitude, longitude)
        }

        val itineraryQuery = ItineraryQuery().apply {
            requestId = "third-party-44"
            addOrigin(originLocation)
            addDestination(destinationLocation)
            setDepartureTime(invocationDate)

            // Limits the response to 4 later and 1 earlier itineraries, going by the constructor
            // names.
            responseCharacteristics = ItineraryQuery.ResponseCharacteristics(
                MaxLaterItineraries(4),
                MaxEarlierItineraries(1)
            )
        }

        fetchItineraries(
            favouriteJourney = favouriteJourney,
            query = itineraryQuery,
            invokePoint = invocationDate,
        )
    }

    /**
     * Home and work updates share one use case, so a new update disposes one still running. A
     * false result is ignored, and an error is only logged.
     */
    fun updateHomeLocation(locationHome: SCLocation) {
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isUpdated: Boolean) {
                if (isUpdated) {
                    getFavShortcut()
                    dispatchViewChange { view ->
                        view.showShortcutMessage(
                            R.string.fav_add_home_success,
                            "fav_add_then_choose_shortcut"
                        )
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(locationHome, "favourite_home"))
    }

    /**
     * Same as updateHomeLocation, with the work key and success string.
     */
    fun updateWorkLocation(locationWork: SCLocation) {
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isUpdated: Boolean) {
                if (isUpdated) {
                    getFavShortcut()
                    dispatchViewChange { view ->
                        view.showShortcutMessage(
                            R.string.fav_add_work_success,
                            "fav_add_then_choose_shortcut"
                        )
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(locationWork, "favourite_work"))
    }

    /**
     * Counts set home and work shortcuts, then journeys, routes and stops in turn, and logs the
     * event once when the total first exceeds 2. For example, home set, work unset and 2 journeys
     * gives 1 + 2 = 3, which logs before routes and stops are loaded.
     */
    fun checkFavouriteLimit() {
        // The work item wrapper is used for both. Only models whose type is HOME or WORK count.
        // These lookups also overwrite homeOrWorkFavLocation, and the list loads update the
        // has-favourites flags.
        val homeFav = createWorkItem(loadHomeOrWorkFavourite("favourite_home")).getFavouritesModel()
        val workFav = createWorkItem(loadHomeOrWorkFavourite("favourite_work")).getFavouritesModel()

        var totalCount =
            listOfNotNull(
                homeFav?.takeIf { it.type == FavouritesModel.FavouritesModelType.HOME },
                workFav?.takeIf { it.type == FavouritesModel.FavouritesModelType.WORK }
            ).size

        totalCount += loadFavouritesModels(FavouriteTag.journeys).size
        if (totalCount > 2) {
            brivivelTagManager.logEvent("fav_more_than_two_items_screen_opened")
            return
        }

        totalCount += loadFavouritesModels(FavouriteTag.routes).size
        if (totalCount > 2) {
            brivivelTagManager.logEvent("fav_more_than_two_items_screen_opened")
            return
        }

        totalCount += loadFavouritesModels(FavouriteTag.stops).size
        if (totalCount > 2) {
            brivivelTagManager.logEvent("fav_more_than_two_items_screen_opened")
            return
        }
    }


    /**
     * A logged-out user's favourite is saved so setEmailAlertEnabledAfterLogin can resume the
     * toggle.
     */
    fun toggleEmailAlert(selectedFavourite: FavouritesModel) {
        if (secureUserInfoManager.isLoggedIn) {
            setEmailAlertEnabled(selectedFavourite)
        } else {
            pendingModel = selectedFavourite
            view.showLoginForEmailAlert()
        }
    }

    override fun onBind(viewState: EmptyViewState) {
        super.onBind(viewState)
        // For a logged-in user the favourites are fetched again before the flag fetch triggers
        // setUp, so the lists reload from the account.
        if (secureUserInfoManager.isLoggedIn) {
            favouritesManager.fetchFavourites()
        }
        // Section loading depends on this call, since setUp is reached only through its doFinally.
        getEmailAlertFeatureFlag()
    }

    /**
     * A missing permission reports true and disabled location services report false, and both stop
     * here. After that, the target home or work location becomes the destination.
     */
    fun useCurrentLocation(target: FavouriteTag) {
        if (!context.hasLocationStatePermission()) {
            dispatchViewChange { view ->
                view.showLocationError(true)
            }
            return
        }

        if (!context.isLocationEnabled()) {
            dispatchViewChange { view ->
                view.showLocationError(false)
            }
            return
        }

        // Fetch home or work location
        homeOrWorkFavLocation = fetchFavouriteLocationForTag(target)

        // Check feature flag and current location
        val flagSource = when (val flag = homeWorkFlag) {
            null -> featureFlagManager.otpJourneyPlannerEnabled()
            else -> Single.just(flag)
        }
        flagSource
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isOtpEnabled ->
                    homeWorkFlag = isOtpEnabled

                    // With OTP the planner opens with the destination prefilled. Otherwise a
                    // direct search runs, but only when both a device location and a target
                    // location exist; if not, nothing happens.
                    when (isOtpEnabled) {
                        true -> {
                            val favJourney = FavouriteJourney().apply {
                                homeOrWorkFavLocation?.location?.let {
                                    destinationLocation = it
                                }
                                isLeaving = true
                                passengerClassFilters = PassengerClassFilters.getDefault()
                            }
                            checkJourneyFavourite(favJourney)
                        }

                        else -> {
                            val currentLocation = locationLiveData.currentUserLocation
                            if (currentLocation != null && homeOrWorkFavLocation != null) {
                                searchFromCurrentLocation(currentLocation)
                            }
                        }
                    }
                },
                {
                    val currentLocation = locationLiveData.currentUserLocation
                    if (currentLocation != null && homeOrWorkFavLocation != null) {
                        searchFromCurrentLocation(currentLocation)
                    }
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * Use-case runs are not held in compositeDisposable, so they are disposed here one by one
     * before the base class clears its subscriptions.
     */
    override fun disposeCompositeDisposable() {
        deleteCustomerFavouriteStopsUseCase.dispose()
        deleteCustomerFavouriteRouteUseCase.dispose()
        deleteCustomerFavouriteJourneyUseCase.dispose()
        deleteHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.dispose()
        getItineraryUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    /**
     * Always fetches the flag fresh and ignores homeWorkFlag. An error opens the non-OTP journey
     * screen. A null favourite opens it without a prefilled journey.
     */
    fun checkJourneyFavourite(favourite: FavouriteJourney? = null) {
        featureFlagManager.otpJourneyPlannerEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isOtpFeatureEnabled ->
                    view.openJourney(isOtpFeatureEnabled, favourite)
                },
                {
                    view.openJourney(false, favourite)
                }
            )
            .let { compositeDisposable.add(it) }
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    /**
     * favouritesModel.any must be a FavouriteJourney or the cast throws. The list is reloaded
     * before the message, which reuses the route-removed string.
     */
    fun deleteJourney(favouritesModel: FavouritesModel) {
        deleteCustomerFavouriteJourneyUseCase.dispose()
        deleteCustomerFavouriteJourneyUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isDeleted: Boolean) {
                if (isDeleted) {
                    getFavJourneys()
                    dispatchViewChange { view -> view.showFavouriteRemovedMessage(R.string.fav_route_removed) }
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }
        }, favouritesModel.any as FavouriteJourney)
    }

    /**
     * A false result and an error both report failure to the view.
     */
    fun sendVerificationEmail() {
        sendVerificationEmailUseCase.sendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { successful ->
                    if (successful) {
                        view.onVerificationEmailSent()
                    } else {
                        view.onVerificationEmailFailed()
                    }
                },
                {
                    view.onVerificationEmailFailed()
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * pendingModel is always saved. An alert-enabled favourite needs login before deletion, and
     * deleteSelectedFavourite can resume it afterwards; any other favourite is deleted at once.
     */
    fun onRouteRemoveRequested(item: FavouritesModel) {
        pendingModel = item
        if (item.isAlertEnabled == true) {
            if (!secureUserInfoManager.isLoggedIn) {
                showLoginPrompt()
            } else
                deleteRoute(item)
        } else {
            deleteRoute(item)
        }
    }

    /**
     * Same flow as onRouteRemoveRequested, for stops.
     */
    fun onStopRemoveRequested(item: FavouritesModel) {
        pendingModel = item
        if (item.isAlertEnabled == true) {
            if (!secureUserInfoManager.isLoggedIn) {
                showLoginPrompt()
            } else
                deleteStop(item)
        } else {
            deleteStop(item)
        }
    }

}
