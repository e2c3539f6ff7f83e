/*
 * Loads the tickets that fit one planned itinerary, groups them by duration-category name, turns
 * those names into filter chips, and shows the ticket groups for the chosen chip. It also handles
 * the multibuy banner, basket adds, favourites and analytics events. Start-up begins in
 * onFirstBind with checkMultibuyFlag. Its success handler and its error handler both save duration
 * categories and call loadTicketsForLocation, which goes either through a content-area lookup to
 * loadMobileTickets or straight to loadTicketsForItineraries. Both loaders end in
 * storePromotedTickets, which refills the shared collections filterItems, allTicketGroups and
 * ticketGroupsByCategory and builds the chips once durationCategories holds data. Rx work runs on
 * the io scheduler and its results are handled on the main thread.
 */
package com.brivivel.sydera.views.planner.ticket

import androidx.core.os.bundleOf
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import android.content.Context

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.exception.CorporateCustomerNotAssociatedException
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.ticket.DurationCategory
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationResponse
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.model.tickets.TicketsForItinerariesResponse
import com.brivivel.sydera.views.buy.CacheTicketManager
import com.brivivel.sydera.views.common.filters.FilterItem

import java.util.Locale

import javax.inject.Inject

/**
 * Holds one itinerary, its passenger filters and an optional deep link for its whole life.
 * itinerary and passengerClassFilters shape the ticket requests. When deepLinkParams is non-null,
 * loadTicketsForItineraries preselects the linked ticket once the tickets have loaded.
 */
class TicketForYourJourneyPresenter(
    private val itinerary: Itinerary,
    private val passengerClassFilters: PassengerClassFilters,
    private val deepLinkParams: TicketForYourJourneyDeepLinkParams?
) : BasePresenter<TicketForYourJourneyView, EmptyViewState>() {

    /**
     * Every lateinit field below is filled by the inject call in init, so it can be used from the
     * end of construction onward.
     */
    @Inject
    lateinit var cacheTicketManager: CacheTicketManager

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var locationManager: MyLocationManager

    @Inject
    lateinit var databaseProvider: DatabaseProvider

    @Inject
    lateinit var secureInfoManager: SecureUserInfoManager

    @Inject
    lateinit var uiPrefs: UIPrefs

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    @Inject
    lateinit var saveDurationCategoryUseCase: SaveDurationCategoriesUseCase

    @Inject
    lateinit var getDurationCategoriesUseCase: GetDurationCategoriesUseCase

    @Inject
    lateinit var ticketsServiceRepository: TicketServiceRepository

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var appReviewUseCase: ShowAppReviewUseCase

    @Inject
    lateinit var analyticsAppsFlyerManager: AnalyticsAppsFlyerManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Used only to turn each ticket's passenger class into text when showFilteredTickets sorts
     * tickets inside a group.
     */
    @Inject
    @ApplicationContext
    lateinit var context: Context

    /**
     * Set only when addGroupToBasket runs while the user is logged out. resumeAddToBasket replays
     * it together with pendingCallback and does nothing unless both are set.
     */
    private var pendingGroup: TicketGroup? = null
    /**
     * Label of the promoted filter chip. Both loaders pass an empty string here, so
     * addPromotedLabel adds no chip and showFilteredTickets uses its two-chip threshold.
     */
    private var promotedLabel: String? = null
    /**
     * Last map passed to onTicketsSelectionChanged, keyed by ticket, with each value a pair of
     * (selected, position). Comparing against it means analytics fire only when a ticket goes from
     * unselected to selected.
     */
    private var previousTickets: Map<Ticket, Pair<Boolean, Int>>? = null
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Last visibility reported for the advert, so the shown event fires once per hidden-to-shown
     * change and not on every report.
     */
    private var advertShown = false

    /**
     * Chips in display order. mapToFilterItems marks index 0 as selected when it builds them, and
     * selectFilterItem may move that selection later.
     */
    private val filterItems: MutableList<FilterItem> = mutableListOf()
    /**
     * Every group from every category except PROMOTED, flattened. getTicketsForCategories returns
     * these when the "ALL" chip is chosen.
     */
    private val allTicketGroups = mutableListOf<TicketGroup>()
    /**
     * Lookup from a category name to its display label, filled by the use case. While it is empty,
     * addCategoryLabels finds no match, so the only chip is "All".
     */
    private val durationCategories = mutableListOf<DurationCategory>()
    /**
     * Groups keyed by the raw durationCategoryGroupName from the response, plus a PROMOTED key
     * when storePromotedTicketsList runs. mutableMapOf keeps insertion order, so chip order
     * follows the order of the response.
     */
    private val ticketGroupsByCategory: MutableMap<String, List<TicketGroup>> = mutableMapOf()

    init {
        Timber.d("Init TicketForYourJourneyPresenter")
        // Injection happens inside the constructor, so no injected member may be read from a
        // property initializer declared above this block.
        SCApplication.getInstance().appComponents.inject(this)
    }

    //region: Lifecycle
    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    override fun onFirstBind(viewState: EmptyViewState) {
        super.onFirstBind(viewState)
        // Starts the whole load chain, only on the first bind. Later binds go through onRebind and
        // do not fetch tickets again.
        checkMultibuyFlag()
    }

    override fun onRebind(viewState: EmptyViewState) {
        super.onRebind(viewState)
        Timber.d("onNextBind, labels with categories: %s", durationCategories)
        // Reloads only the category lookup, and only when it is still empty, for example when the
        // first load failed. Tickets already on screen are not refetched.
        if (durationCategories.isEmpty()) {
            loadDurationCategories()
        }
    }

    override fun disposeCompositeDisposable() {
        // The two duration-category use cases keep their own subscriptions outside
        // compositeDisposable, so they are disposed here before the base class clears the
        // composite.
        saveDurationCategoryUseCase.dispose()
        getDurationCategoriesUseCase.dispose()
        super.disposeCompositeDisposable()
    }
    //endregion

    //region: Public Presenter functions
    /**
     * Handle Multibuy promotion visibility based on user's preferences, and present view.
     */
    fun checkMultibuyFlag() {
        // The banner preference is read once, synchronously, before the flag request. This
        // snapshot goes to both handlers, so a later change to the preference does not affect this
        // load.
        val showMultibuyBanner: Boolean = uiPrefs.shouldShowMultibuyBanner().get()
        // Whether the flag resolves or fails, ticket loading goes on. On failure the banner is set
        // up as if multibuy were off.
        compositeDisposable.add(
            featureFlagManager.multiBuyEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { isEnabled -> onMultibuyFlagLoaded(this, showMultibuyBanner, isEnabled) },
                    Consumer { error -> onMultibuyError(this, showMultibuyBanner, error) }
                )
        )
    }

    fun onAdvertVisibilityChanged(showingAdvert: Boolean) {
        // Tracks only the change from hidden to shown. For calls of true, true, false, true the
        // event is logged twice: on the first call and on the fourth.
        if (showingAdvert && !advertShown) {
            trackAdvertShown()
        }
        // The flag is updated on every call so that a later true after a false counts as a new
        // showing.
        advertShown = showingAdvert
    }

    fun onMultibuyAdvertDismissed() {
        brivivelTagManager.logEvent(
            "multi_buy_advert_dismissed",
            bundleOf("item_list_name" to "Journey Planner")
        )
        // Saves the dismissal so that the next checkMultibuyFlag reads false and passes it to
        // setupMultibuyBanner.
        uiPrefs.edit().setShowMultibuyBanner(false)
        view.hideMultibuyBanner()
    }

    fun onFilterItemClicked(filterItem: FilterItem) {
        Timber.d("Filter item clicked: %s", filterItem)
        // Clicking the chip that is already selected skips the rebuild and only sends the selected
        // state to the view again.
        if (!filterItem.isSelected) {
            // The chips are rebuilt from the current map and durationCategories, so categories
            // that arrived after the first display get their chips now.
            val filterLabels = getAvailableFilterLabelsWithCategories()
            applyFilterSelection(filterLabels, filterItem)
        }

        // Selection goes by label. If the clicked label is missing from the rebuilt list, no chip
        // is selected and the view shows the no-filter state.
        if (filterItems.any { it.isSelected }) {
            dispatchViewChange { view -> view.showSelectedFilter(filterItem.label) }
        } else {
            dispatchViewChange { view -> view.showNoFilterSelected() }
        }
    }

    /**
     * Each incoming entry is compared with previousTickets, and a ticket that is selected now but
     * was absent or unselected before counts as new. Example: previous {A:(true,0)}, new
     * {A:(true,0), B:(true,2)}. Only B is tracked, at position 2.
     */
    fun onTicketsSelectionChanged(newTickets: Map<Ticket, Pair<Boolean, Int>>, opco: String, origin: String, destination: String) {
        for (oneTicket in newTickets) {
            val isSelected = oneTicket.value.first
            val previous = previousTickets
            val wasSelected = previous?.get(oneTicket.key)?.first ?: false
            if (isSelected && !wasSelected) {
                trackViewItem(oneTicket.key, oneTicket.value.second, opco, origin, destination)
                trackAppsFlyerTicketView(oneTicket.key)
                // The extra multibuy view event is sent only for tickets that carry bundle
                // discount settings.
                if (oneTicket.key.bundleDiscountSettingsList != null) {
                    trackMultibuyView(oneTicket.key, oneTicket.value.second, origin)
                }
            }
        }
        // The whole map is replaced, so a ticket that is deselected and later selected again is
        // tracked again.
        previousTickets = newTickets
    }

    /**
     * A true isUserAddedToFavourites means the journey is already saved, so the click removes it.
     * A null journey or a missing location does nothing at all.
     */
    fun onFavouriteClicked(isUserAddedToFavourites: Boolean, favouriteJourney: FavouriteJourney?) {
        val originLocation = favouriteJourney?.originLocation
        val destinationLocation = favouriteJourney?.destinationLocation

        if (originLocation != null && destinationLocation != null) {
            if (isUserAddedToFavourites) {
                compositeDisposable.add(favouritesManager.removeFavouriteJourney(originLocation, destinationLocation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { success ->
                        onFavouriteStateChanged(this, success)
                    }, Consumer { error ->
                        onDeleteFavouriteError(this, error)
                    }))
            } else {
                compositeDisposable.add(favouritesManager.addFavouriteJourney(originLocation, destinationLocation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { success ->
                        onFavouriteToggled(this, success as Boolean)
                    }, Consumer { error ->
                        onAddFavouriteError(this, error)
                    }))
            }
        }
    }

    /**
     * Calls addGroupToBasket again, which checks login again. If the user is still logged out, the
     * group is stored again and the login view is shown again.
     */
    fun resumeAddToBasket(logAddToCart: Boolean) {
        pendingGroup?.let { group ->
            pendingCallback?.let { callback ->
                addGroupToBasket(logAddToCart, group, callback)
            }
        }
    }

    fun onMultibuyAdvertClicked(ticket: Ticket?) {
        brivivelTagManager.logEvent(
            "multi_buy_advert_clicked",
            bundleOf("item_list_name" to "Journey Planner")
        )
        dispatchViewChange { view.showMultibuyInfo(ticket) }
    }

    fun onMultibuyInfoClicked(ticket: Ticket?) {
        trackMultibuyInfoOpened(ticket)
        view.showMultibuyInfo(ticket)
    }

    /**
     * There are three outcomes. Logged in with logAddToCart true: the tickets are added through
     * cacheTicketManager, MB28 or MB29 triggers a corporate status check, and the result goes to
     * handleBasketResult, which runs the callback. Logged in with logAddToCart false: only the
     * tickets-ready view is shown, and the callback is not called. Logged out: the request is
     * stored and the callback runs at once.
     */
    fun addGroupToBasket(logAddToCart: Boolean, ticketGroup: TicketGroup?, addTicketCallback: () -> Unit) {
        if (secureInfoManager.isLoggedIn) {
            if (logAddToCart) {
                val tickets = ticketGroup?.tickets?.ticket
                // A null group or a missing ticket list stops here with the failure message, and
                // the callback is never invoked.
                if (tickets == null) {
                    Timber.e("Error adding tickets to basket")
                    showAddFailureMessage()
                    return
                }
                // Example: tickets with ids "a" and "b" give the string "a,b", which goes to the
                // view for add-to-basket analytics.
                val ticketUuids = tickets.map { it.ticketUuid }.joinToString(",")
                Timber.d("Send data to analytics: %s", ticketUuids)
                dispatchViewChange { view -> view.logAddToBasket(ticketGroup, ticketUuids) }

                // subscribeOn places both the basket add and the corporate check from
                // handleBasketCode on the io scheduler. Only the result consumers run on the main
                // thread.
                compositeDisposable.add(
                    addTicketsToBasket(this, tickets)
                        .flatMap { basketErrorCode: BasketErrorCode ->
                            handleBasketCode(this, basketErrorCode)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { basketErrorCode: BasketErrorCode ->
                            handleBasketResult(this, addTicketCallback, tickets, basketErrorCode)
                        }, Consumer { error ->
                            onAddToBasketError(this, error)
                        })
                )
                return
            }
            // This is the logged-in path when logAddToCart is false: nothing goes into the basket.
            showTicketsReady()
            return
        }
        // Not logged in: remember the request so it can be resumed after login
        pendingGroup = ticketGroup
        pendingCallback = addTicketCallback
        view?.showLogin()
        // The callback runs here even though nothing has been added yet. Callers get control back
        // before login finishes.
        addTicketCallback()
    }

    /**
     * Prefers the city the user chose, then the area city, and returns "" when both are null or
     * empty. The analytics builders put the result into every item.
     */
    fun getSelectedCityName(): String {
        if (!secureInfoManager.ticketChosenAreaCityName.isNullOrEmpty()) {
            return secureInfoManager.ticketChosenAreaCityName ?: ""
        }
        if (!secureInfoManager.ticketAreaCityName.isNullOrEmpty()) {
            return secureInfoManager.ticketAreaCityName ?: ""
        }
        return ""
    }
    //endregion

    //region: Private Presenter functions
    private fun loadTicketsForLocation() {
        // Resets the view before loading. showDeepLinkedTicket is sent here whether or not a deep
        // link is present.
        dispatchViewChange { view ->
            with(view) {
                hideFilters()
                hideNoTickets()
                showDeepLinkedTicket()
            }
        }
        // Corporate users get tickets for a content area, found from the itinerary. Everyone else
        // gets tickets for the itinerary itself.
        if (secureInfoManager.isCorporateEnabled) {
            // Uses the boarding geocode of the first leg whose transport mode is a vehicle.
            val vehicleLegBoardGeocode = itinerary.legs
                .firstOrNull { it.transportMode?.isVehicle == true }?.legBoard?.geocode
            // With no vehicle leg, or no geocode on it, nothing is requested, and the view stays
            // as reset above.
            if (vehicleLegBoardGeocode != null) {
                // The town and content-area lookups both run on io. In RxJava 2, a null returned
                // from map becomes a NullPointerException. So a city with no content area code
                // lands in the error consumer, which shows the loading error.
                compositeDisposable.add(Single.fromCallable { getSelectedTownName(vehicleLegBoardGeocode) }
                    .map { town -> getContentAreaCodeForCity(town) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { contentAreaCode ->
                        onContentAreaCodeReceived(this, contentAreaCode)
                    }, Consumer { error ->
                        onMultibuyFlagError(this, error)
                    }))
            }
        } else {
            loadTicketsForItineraries()
        }
    }

    private fun loadMobileTickets(contentAreaCode: String) {
        // The quantity sent is passengerClassFilters.totalQuantity. The itinerary itself is not
        // part of this request.
        compositeDisposable.add(ticketsServiceRepository.getMobileTicketsForLocation(
            contentAreaCode,
            passengerClassFilters.totalQuantity
        )
            .map { ticketResponse ->
                mapMobileTicketsByCategory(ticketResponse)
            }
            .onErrorResumeNext { error ->
                if (error is CorporateCustomerNotAssociatedException) {
                    // For a corporate customer who is not associated, the corporate status is
                    // refreshed and the chain still fails. The error consumer then shows the
                    // loading error.
                    Single.create<Map<String, List<TicketGroup>>> { emitter ->
                        customerAccountManager.checkCorporateStatus()
                        emitter.onError(RuntimeException())
                    }
                } else {
                    Single.error(error)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { ticketsMap: Map<String, List<TicketGroup>> ->
                Timber.d("Successfully load tickets for itinerary: %s, ticketsMap: %s", this.itinerary, ticketsMap)

                // An empty label means no promoted chip is offered for mobile tickets.
                storePromotedTickets(Pair("", ticketsMap))
            }, Consumer { error ->
                dispatchViewChange { view ->
                    with(view) {
                        hideLoading()
                        showLoadingError()
                        hideFilters()
                    }
                }
                Timber.e(error, "Error load tickets")
            })
        )
    }

    private fun isLoadPromotion(): Boolean {
        return false
    }

    /**
     * Clears the three shared collections first, so each load replaces the previous data instead
     * of merging with it. The pair holds the promoted label and the tickets keyed by category
     * name.
     */
    private fun storePromotedTickets(promotedWrapper: Pair<String, Map<String, List<TicketGroup>>>) {
        filterItems.clear()
        allTicketGroups.clear()
        ticketGroupsByCategory.clear()

        promotedLabel = promotedWrapper.first
        ticketGroupsByCategory.putAll(promotedWrapper.second)
        // Built after the map is filled, because getAllTicketGroups reads ticketGroupsByCategory.
        allTicketGroups.addAll(getAllTicketGroups())

        // The chips need labels from durationCategories, so an empty lookup is loaded first. If
        // that load fails, onError only logs, and this load shows no chips and no tickets.
        if (durationCategories.isEmpty()) {
            getDurationCategoriesUseCase.execute(
                object : DisposableSingleObserver<List<DurationCategory>>() {
                    override fun onSuccess(t: List<DurationCategory>) {
                        durationCategories.addAll(t)
                        setContentForFilters()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "Error loading duration categories")
                    }
                },
                Unit
            )
        } else {
            setContentForFilters()
        }
    }

    /**
     * mapToFilterItems preselects index 0. selectFilterItem then moves the selection to the
     * clicked label before that chip's groups are shown.
     */
    private fun applyFilterSelection(filterLabels: List<Pair<String, String>>, item: FilterItem) {
        filterItems.clear()
        filterItems.addAll(mapToFilterItems(filterLabels))
        selectFilterItem(item)
        showFilteredTickets(filterItems, getTicketsForCategories(item.durationCategory))
    }

    private fun getAllTicketGroups(): List<TicketGroup> {
        // Example: {"SINGLE":[g1], "PROMOTED":[p1], "WEEK":[g2,g3]} gives [g1, g2, g3]. Promoted
        // groups are left out so that "All" does not show them twice.
        return ticketGroupsByCategory.filter { it.key != PROMOTED_LABEL }.flatMap { it.value }
    }

    /**
     * An "ALL" anywhere among the arguments throws away anything already collected and returns
     * allTicketGroups. Unknown keys add nothing. Example: ("SINGLE","ALL") returns all groups, and
     * ("NOPE") returns an empty list.
     */
    private fun getTicketsForCategories(vararg categories: String): MutableList<TicketGroup> {
        val tickets = mutableListOf<TicketGroup>()
        categories.forEach {
            if (it == "ALL") {
                tickets.clear()
                tickets.addAll(allTicketGroups)
                return tickets
            }

            ticketGroupsByCategory[it]?.let { ticketsForCategory ->
                tickets.addAll(ticketsForCategory)
            }
        }
        // A new list is returned, but the TicketGroup objects in it are the same ones held in the
        // map, so sorting them later changes the map's groups too.
        return tickets
    }

    /**
     * Chips come in this order: the promoted chip if any, then the categories in map key order,
     * then "All" last. Each pair is (label shown, key looked up).
     */
    private fun getAvailableFilterLabelsWithCategories(): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> = mutableListOf()
        addPromotedLabel(list)
        addCategoryLabels(ticketGroupsByCategory.keys, list)
        addFilterPlaceholder(list)
        return list
    }

    private fun addPromotedLabel(list: MutableList<Pair<String, String>>) {
        if (promotedLabel?.isNotEmpty() == true) {
            // The key is PROMOTED_LABEL, which matches the entry that storePromotedTicketsList
            // writes.
            list.add(Pair(promotedLabel!!, PROMOTED_LABEL))
        }
    }

    /**
     * Map keys with no matching category name get no chip. The order follows the map keys, not
     * durationCategories. Example: keys [DAY, WEEK] with only DAY known give one chip, for DAY.
     */
    private fun addCategoryLabels(categories: Set<String>, list: MutableList<Pair<String, String>>) {
        for (category in categories) {
            for (durationCategory in durationCategories) {
                if (durationCategory.name == category) {
                    Timber.d("Add filter label to filter list: %s", durationCategory.label)
                    list.add(Pair(durationCategory.label, durationCategory.name))
                    break
                }
            }
        }
    }

    private fun addFilterPlaceholder(list: MutableList<Pair<String, String>>) {
        // "ALL" is the sentinel that getTicketsForCategories checks for, so this key and that
        // check must stay the same.
        list.add(Pair("All", "ALL"))
    }

    /**
     * The first chip starts selected. Example: [("Day","DAY"), ("All","ALL")] gives Day selected
     * and All not selected.
     */
    private fun mapToFilterItems(filterLabels: List<Pair<String, String>>): List<FilterItem> {
        return filterLabels.mapIndexed { index, pair ->
            FilterItem(pair.first, pair.second, index == 0)
        }
    }

    private fun selectFilterItem(selectedItem: FilterItem) {
        filterItems.forEach {
            // Matching is by label. Two chips with the same label would both end up selected.
            it.isSelected = it.label == selectedItem.label
        }
    }
    //endregion

    //region: Private functions

    private fun getSelectedTownName(geocode: GeoCode): String {
        // A saved post town wins over reverse geocoding. This runs inside fromCallable, on io.
        val townName = uiPrefs.postTownName().getOr(null)
        if (townName == null) {
            return locationManager.getCityFromLatLon(geocode.latitude, geocode.longitude)
        }
        return townName
    }

    private fun getContentAreaCodeForCity(it: String): String? {
        return databaseProvider.getContentAreaCodeForCity(it)
    }

    private fun loadTicketsForItineraries() {
        // The repository call is synchronous. Wrapping it in fromCallable moves it onto io and
        // sends any exception it throws to the error consumer.
        compositeDisposable.add(Single.fromCallable<BaseHeaderResponse> {
            ticketsServiceRepository.getTicketsForItineraries(itinerary, passengerClassFilters)
        }.map { ticketResponse ->
            mapItineraryTickets(ticketResponse)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { ticketsMap ->
                Timber.d("Successfully load tickets for itinerary: %s, ticketsMap: %s", this.itinerary, ticketsMap)
                storePromotedTickets(Pair("", ticketsMap))
                // The deep-link ticket is looked up in the map that was just loaded. Finding its
                // chip needs the ticket's category name to be in durationCategories.
                deepLinkParams?.let { params ->
                    dispatchViewChange { view ->
                        view.showDeepLinkedTicket()
                    }
                    loadTicketFromDeepLink(params.ticketUuid, ticketsMap)
                }
            }, Consumer { error ->
                showEmptyState()
                Timber.e(error, "Error load tickets")
            })
        )
    }

    /**
     * Finds the ticket by uuid and pairs it with a chip for its category, then tells the view to
     * select it. Kotlin's first throws NoSuchElementException when the ticket or the category is
     * missing, and that error goes to onDeepLinkTicketError.
     */
    private fun loadTicketFromDeepLink(ticketUuid: String, ticketsMap: Map<String, List<TicketGroup>>) {
        findTicketSingle(ticketsMap, ticketUuid)
            .flatMap { ticket: Ticket ->
                ticketToFilterSingle(ticket)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { ticketPairing ->
                onFilterTicketPair(this, ticketUuid, ticketPairing)
            }, Consumer { error ->
                onDeepLinkTicketError(this, error)
            })
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Appends to durationCategories without clearing it. addCategoryLabels stops at the first
     * match for each name.
     */
    private fun loadDurationCategories() {
        getDurationCategoriesUseCase.execute(object : DisposableSingleObserver<List<DurationCategory>>() {
            override fun onSuccess(t: List<DurationCategory>) {
                Timber.d("Duration categories had loaded successfully")
                durationCategories.addAll(t)
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error loading duration categories")
            }
        }, Unit)
    }

    /**
     * Saves categories and then reloads them on completion, so the in-memory lookup reflects what
     * was saved.
     */
    private fun saveDurationCategories() {
        saveDurationCategoryUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                Timber.d("Categories had saved successfully")
                loadDurationCategories()
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error when save ticket duration categories")
            }
        }, Unit)
    }

    /**
     * Turns a mobile-location response into groups keyed by category name. A failed response, or a
     * response of another type, gives an empty map, which ends in the no-tickets view. Groups
     * without a name are skipped. If a name appears twice, the later group list replaces the
     * earlier one.
     */
    private fun mapMobileTicketsByCategory(ticketResponse: BaseHeaderResponse): Map<String, List<TicketGroup>> {
        val map: MutableMap<String, List<TicketGroup>> = mutableMapOf()

        if (ticketResponse.success()) {
            val durationCategoryGroups =
                (ticketResponse as? MobileTicketsForLocationResponse)?.durationCategoryGroupsList?.durationCategoryGroups

            durationCategoryGroups?.let { groups ->
                groups.forEach { durationCategoryGroup ->
                    durationCategoryGroup.durationCategoryGroupName?.let { groupName ->
                        val durationCategoryCode = try {
                            // valueOf needs an exact, case-sensitive match with a constant name.
                            // Any other name is logged and tagged UNKNOWN, and its tickets are
                            // still kept.
                            DurationCategoryCode.valueOf(groupName)
                        } catch (exception: IllegalArgumentException) {
                            Timber.e(exception, "In DurationCategoryCode no constant with specified name")
                            DurationCategoryCode.UNKNOWN
                        }
                        val ticketGroups = durationCategoryGroup.ticketGroupsList?.ticketGroups
                        ticketGroups?.let { ticketGroupList ->
                            ticketGroupList.forEach { ticketGroup ->
                                ticketGroup.tickets?.ticket?.forEach { ticket ->
                                    ticket.durationCategoryName = groupName
                                    // Tickets are changed in place, so later lookups and analytics
                                    // can read each ticket's category straight from the ticket.
                                    ticket.durationCategory = durationCategoryCode
                                }
                            }
                            // The key is the raw group name, not the enum value, so chips and the
                            // deep-link lookup match on the server's text.
                            map[groupName] = ticketGroups
                        }
                    }
                }
            }
        }

        return map
    }

    /**
     * Works like mapMobileTicketsByCategory but reads only the first itinerary in the response. It
     * also records each ticket's fulfilment type.
     */
    private fun mapItineraryTickets(ticketResponse: BaseHeaderResponse): Map<String, List<TicketGroup>> {
        val map: MutableMap<String, List<TicketGroup>> = mutableMapOf()

        if (ticketResponse.success()) {
            val durationCategoryGroups =
                (ticketResponse as? TicketsForItinerariesResponse)?.itinerariesList?.itinerary?.get(0)?.durationCategoryGroupsList?.durationCategoryGroups

            durationCategoryGroups?.let { groups ->
                groups.forEach { durationCategoryGroup ->
                    durationCategoryGroup.durationCategoryGroupName?.let { groupName ->
                        val durationCategoryCode = try {
                            DurationCategoryCode.valueOf(groupName)
                        } catch (exception: IllegalArgumentException) {
                            Timber.e(exception, "In DurationCategoryCode no constant with specified name")
                            DurationCategoryCode.UNKNOWN
                        }
                        val ticketGroups = durationCategoryGroup.ticketGroupsList?.ticketGroups
                        ticketGroups?.let { ticketGroupList ->
                            ticketGroupList.forEach { ticketGroup ->
                                ticketGroup.tickets?.ticket?.forEach { ticket ->
                                    ticket.durationCategoryName = groupName
                                    ticket.durationCategory = durationCategoryCode
                                    // Takes the fulfilment type from the group's first
                                    // sales-channel group, or null when the group has none.
                                    // trackViewItem passes this to
                                    // EcommerceItem.fromFulfilmentType.
                                    ticket.ticketFulfilmentType = ticketGroup.fulfilmentSalesChannelsGroupsList
                                        ?.fulfilmentSalesChannelsGroupsList?.let { fulfilmentGroup ->
                                            fulfilmentGroup.firstOrNull()?.ticketFulfilmentType
                                        }
                                }
                            }
                            map[groupName] = ticketGroups
                        }
                    }
                }
            }
        }

        return map
    }

    /**
     * Builds the chips from the current map and durationCategories, then shows the groups of
     * whichever chip comes first in the list.
     */
    private fun setContentForFilters() {
        val labelsWithCategories = getAvailableFilterLabelsWithCategories()
        val filters = mapToFilterItems(labelsWithCategories)

        if (isLoadPromotion() && !promotedLabel.isNullOrEmpty()) {
            val promotedTicketList = collectPromotedTickets(ticketGroupsByCategory)
            if (promotedTicketList.isNotEmpty()) {
                storePromotedTicketsList(promotedTicketList)
                applyFilters(filters)
            } else {
                val availableLabels = filters.filterNot { it.label == promotedLabel }

                availableLabels.forEachIndexed { index, item ->
                    item.isSelected = (index == 0)
                }

                promotedLabel = ""
                applyFilters(availableLabels)
            }
        } else {
            applyFilters(filters)
        }
    }

    private fun applyFilters(filters: List<FilterItem>) {
        // The lists built by getAvailableFilterLabelsWithCategories end with the "All"
        // placeholder, so index 0 exists. When "All" is the only chip, every group is shown.
        val ticketGroups = getTicketsForCategories(filters[0].durationCategory)
        // Appends the chips. storePromotedTickets has already cleared filterItems before this
        // point.
        filterItems.addAll(filters)
        showFilteredTickets(filterItems, ticketGroups)
    }

    // Put promoted tickets into separated map "PROMOTED" : "List<TicketGroup>"
    private fun storePromotedTicketsList(promotedGroups: List<TicketGroup>) {
        ticketGroupsByCategory[PROMOTED_LABEL] = promotedGroups
    }

    /**
     * Gathers tickets whose promoted value equals promotedLabel into copies of their groups, keyed
     * by ticketName. Example: two groups named "Day", each with one matching ticket, give one
     * "Day" group holding both tickets. A copy whose ticketName is null is not kept.
     */
    private fun collectPromotedTickets(ticketsMap: Map<String, List<TicketGroup>>): List<TicketGroup> {
        val promotedGroups = mutableMapOf<String?, TicketGroup>()
        ticketsMap.flatMap { map ->
            map.value
        }.forEach { oneGroup ->
            oneGroup.tickets?.ticket?.forEach { oneTicket ->
                if (!oneTicket.promoted.isNullOrBlank() && oneTicket.promoted == promotedLabel) {
                    val groupWithPromotedTickets = promotedGroups[oneGroup.ticketName]
                        ?: TicketGroup(oneGroup).also { it.tickets?.ticket?.clear() }
                    groupWithPromotedTickets.tickets?.ticket?.add(oneTicket)
                    groupWithPromotedTickets.ticketName?.let {
                        promotedGroups[it] = groupWithPromotedTickets
                    }
                }
            }
        }
        Timber.d("PROMOTED tickets group: %s", promotedGroups.values.toList())
        return promotedGroups.values.toList()
    }

    private fun showFilteredTickets(filterItems: List<FilterItem>, ticketGroups: List<TicketGroup>) {
        // Loading is hidden before any other change, whether or not there are tickets.
        dispatchViewChange { view -> view.hideLoading() }
        // Order tickets inside each group by their passenger class label
        ticketGroups.forEach { ticketGroup ->
            ticketGroup.tickets?.ticket?.sortBy { it.ticketPassengerClass?.toString(context) }
        }
        // Without a promoted label, two chips means one category plus "All", so the chips are
        // hidden. Example: keys [DAY] give 2 chips, which are hidden. Keys [DAY, WEEK] give 3
        // chips, which are shown.
        val minFiltersCount = if (promotedLabel.isNullOrEmpty()) 2 else 1
        if (filterItems.size <= minFiltersCount) {
            Timber.d("Filters size: %s, lower or equals than necessary value: %s", filterItems.size, 1)
            dispatchViewChange { view -> view.hideFilters() }
        } else {
            showFilterSelection(filterItems)
        }
        // The list-view event is sent on every display, including an empty one.
        trackAppsFlyerListView(ticketGroups)
        if (ticketGroups.isNotEmpty()) {
            dispatchViewChange { view ->
                with(view) {
                    hideNoTickets()
                    showTickets(ticketGroups)
                }
            }
        } else {
            // The empty list still goes to showTickets so that the old rows are cleared before the
            // no-tickets view appears.
            dispatchViewChange { view ->
                with(view) {
                    showTickets(ticketGroups)
                    showNoTickets()
                }
            }
        }
    }

    private fun findFilterItemSingle(filterLabel: String?): Single<FilterItem> {
        return Single.fromCallable { createFilterItemByName(filterLabel) }
    }

    /**
     * Example: a ticket whose durationCategoryName is "WEEK" is paired with an unselected chip for
     * the category named "WEEK".
     */
    private fun ticketToFilterSingle(ticket: Ticket): Single<Pair<Ticket, FilterItem>> {
        return findFilterItemSingle(ticket.durationCategoryName).map { filterItem: FilterItem ->
            pairTicketWithFilter(ticket, filterItem)
        }
    }

    /**
     * Builds a new, unselected chip straight from durationCategories, not from filterItems.
     * Kotlin's first throws NoSuchElementException when no category has this name.
     */
    private fun createFilterItemByName(filterLabel: String?): FilterItem {
        return durationCategories.first { category ->
            category.name == filterLabel
        }.let { category ->
            FilterItem(category.label, category.name, false)
        }
    }

    private fun findTicketSingle(locationTickets: Map<String, List<TicketGroup>>, ticketId: String): Single<Ticket> {
        return Single.fromCallable { findTicketByUuid(locationTickets, ticketId) }
    }

    /**
     * Searches every category in map order. If the same uuid appears under two categories, the
     * first one is returned.
     */
    private fun findTicketByUuid(locationTickets: Map<String, List<TicketGroup>>, ticketId: String): Ticket {
        return locationTickets.values.flatten().flatMap {
            it.tickets?.ticket ?: emptyList()
        }.first {
            it.ticketUuid == ticketId
        }
    }

    private fun pairTicketWithFilter(ticket: Ticket, filterItem: FilterItem): Pair<Ticket, FilterItem> {
        return ticket to filterItem
    }
    //endregion

    //region View helper functions
    private fun hideLoading() {
        dispatchViewChange { view -> view.hideLoading() }
    }

    private fun showFilterSelection(filterItems: List<FilterItem>) {
        dispatchViewChange { view ->
            view.showFilters()
            // Passes the label of the first selected chip, or null when none is selected.
            view.setFilters(filterItems, filterItems.firstOrNull { it.isSelected }?.label)
        }
    }

    private fun showAddFailureMessage() {
        dispatchViewChange { view -> view.showMessage(R.string.ticket_for_your_journey_view) }
    }

    private fun showEmptyState() {
        dispatchViewChange { view ->
            with(view) {
                hideLoading()
                showNoTickets()
                hideFilters()
            }
        }
    }

    private fun showBasketSize(tickets: List<Ticket>) {
        dispatchViewChange { view -> view.showBasketItemsCount(tickets.size) }
    }

    private fun showBasketBaseError(basketErrorCode: BasketErrorCode) {
        dispatchViewChange { view -> view.showBasketBaseError(basketErrorCode.baseError) }
    }

    private fun showBasketErrorMessage(errorMessage: String?) {
        dispatchViewChange { view -> view.showBasketErrorMessage(errorMessage) }
    }

    private fun showBasketUnavailable() {
        dispatchViewChange { view -> view.showBasketUnavailable() }
    }

    private fun showTicketsReady() {
        dispatchViewChange { view -> view.showTicketsReady() }
    }

    private fun trackViewItem(ticket: Ticket, filterItemPosition: Int, opco: String, origin: String, destination: String) {
        // The enum name is upper-cased with Locale.ROOT, so the analytics value does not change
        // with the device language.
        val passengerClass = ticket.ticketPassengerClass?.name?.uppercase(Locale.ROOT) ?: ""
        val durationCategoryName = ticket.durationCategoryName ?: ""
        val selectedCityName = getSelectedCityName()
        val fulfilmentType = EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType)
        // Builds one ecommerce item with quantity 1. Its position is the second value of the
        // selection pair, and its price comes from ticketPrice.
        val bundle = EcommerceItem(
            "Journey Planner",
            "Journey Planner",
            ticket.ticketUuid,
            ticket.ticketName,
            filterItemPosition,
            opco,
            ticket.ticketProductType,
            passengerClass,
            durationCategoryName,
            selectedCityName,
            fulfilmentType,
            ticket.ticketPrice.toDouble(),
            1,
            origin,
            destination
        ).toBundle()
        // The event value is the ticket price, in GBP.
        brivivelTagManager.logEcommerceEvent(
            "view_item",
            listOf(bundle),
            bundleOf("currency" to "GBP", "value" to ticket.ticketPrice)
        )
        Timber.d("logViewItemEvent: $bundle")
    }

    private fun trackMultibuyView(ticket: Ticket, filterItemPosition: Int, origin: String) {
        val passengerClass = ticket.ticketPassengerClass?.name?.uppercase(Locale.ROOT) ?: ""
        val durationCategoryName = ticket.durationCategoryName ?: ""
        val selectedCityName = getSelectedCityName()
        val fulfilmentType = EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType)
        val price = ticket.ticketPrice.toDouble()
        // Only the first bundle discount setting is read. A missing setting gives a null discount
        // value.
        val discountPercent = ticket.bundleDiscountSettingsList?.bundleDiscountSettingsList?.firstOrNull()?.discountPercent
        val bundle = EcommerceItem(
            "Journey Planner",
            "Journey Planner",
            ticket.ticketUuid,
            ticket.ticketName,
            filterItemPosition,
            origin,
            ticket.ticketProductType,
            passengerClass,
            durationCategoryName,
            selectedCityName,
            fulfilmentType,
            price,
            1,
            discountValue = discountPercent
        ).toBundle()
        // Sent with the plain logEvent, not the ecommerce variant used in trackViewItem.
        brivivelTagManager.logEvent("view_multi_buy_offers", bundle)
        Timber.d("logViewItemEvent: $bundle")
    }

    private fun trackMultibuyInfoOpened(ticket: Ticket?) {
        // A null ticket still logs the event, with null id, name and price.
        val bundle = bundleOf(
            "item_list_name" to "Journey Planner",
            "item_id" to ticket?.ticketUuid,
            "item_name" to ticket?.ticketName,
            "price" to ticket?.ticketPrice?.toDouble()
        )
        brivivelTagManager.logEvent("multi_buy_info_opened", bundle)
    }

    private fun trackAdvertShown() {
        brivivelTagManager.logEvent(
            "multi_buy_advert_shown",
            bundleOf("item_list_name" to "Journey Planner")
        )
    }

    private fun trackAppsFlyerTicketView(ticket: Ticket) {
        // Each list holds one value for this one ticket. The product type is lower-cased with
        // Locale.ROOT.
        analyticsAppsFlyerManager.trackPurchase(
            eventName = "af_content_view",
            price = listOf(ticket.ticketPrice),
            ticketType = listOf(ticket.ticketProductType.lowercase(Locale.ROOT)),
            ticketList = AnalyticsAppsFlyerManager.TicketListType.JOURNEY_PLANNER,
            content = listOf(ticket.ticketName),
            contentType = listOf("product"),
            contentId = listOf(ticket.ticketUuid),
            currency = "GBP"
        )
    }

    private fun trackAppsFlyerListView(ticketGroups: List<TicketGroup>) {
        val contentType = listOf("product_group")
        // Takes the uuid of the first ticket in each group and skips groups without tickets.
        // Example: groups [t1,t2] and [t3] give [t1uuid, t3uuid].
        val ticketUuids = ticketGroups.mapNotNull { it.tickets?.ticket?.firstOrNull()?.ticketUuid }
        analyticsAppsFlyerManager.trackPurchase(
            eventName = "af_list_view",
            ticketType = ticketUuids,
            ticketList = AnalyticsAppsFlyerManager.TicketListType.JOURNEY_PLANNER,
            contentType = contentType,
            currency = "GBP"
        )
    }

    private fun requestAppReview() {
        // The counter goes up on every successful add. The prompt appears only once the review
        // manager reports that its threshold is met.
        reviewManager.incrementFavoriteAddedCounter()
        if (reviewManager.isFavoritesThresholdMet()) {
            // Both outcome callbacks reset the counter, so counting starts again after any prompt.
            appReviewUseCase.showReviewPrompt({ onReviewFlowCompleted(this) }, { onReviewFlowFailed(this) })
        }
    }
    //endregion

    //region: Presenter usecase handlers
    private fun onContentAreaCodeReceived(presenter: TicketForYourJourneyPresenter, s: String?) {
        Timber.d("getContentAreaCodeForCity: %s", s)
        s?.let(presenter::loadMobileTickets)
    }

    /**
     * Runs addTickets on whatever thread subscribes, which is io in addGroupToBasket.
     */
    private fun addTicketsToBasket(presenter: TicketForYourJourneyPresenter, tickets: ArrayList<Ticket>): Single<BasketErrorCode> = Single.fromCallable {
        presenter.cacheTicketManager.addTickets(tickets)
    }

    private fun handleBasketCode(presenter: TicketForYourJourneyPresenter, basketCode: BasketErrorCode): Single<BasketErrorCode> {
        // For MB28 and MB29, the corporate status is refreshed first. The Boolean result is thrown
        // away, and the original code is passed on unchanged.
        return if (BasketErrorCode.MB28 == basketCode || BasketErrorCode.MB29 == basketCode) {
            Single.fromCallable { presenter.customerAccountManager.checkCorporateStatus() }.map { _: Boolean ->
                basketCode
            }
        } else {
            Single.just(basketCode)
        }
    }

    private fun handleBasketResult(
        presenter: TicketForYourJourneyPresenter,
        basketCallback: () -> Unit,
        tickets: List<Ticket>,
        basketErrorCode: BasketErrorCode
    ) {
        // Codes not matched by any branch below show no message. The callback still runs after the
        // when.
        when {
            BasketErrorCode.OK == basketErrorCode -> presenter.showBasketSize(tickets)

            BasketErrorCode.MB1 == basketErrorCode || BasketErrorCode.MB3 == basketErrorCode ->
                presenter.showBasketUnavailable()

            BasketErrorCode.MB10 == basketErrorCode || basketErrorCode.isCorporateLimitError() -> {
                // MB10 sends null, while the other corporate-limit codes send their own
                // errorMessage.
                val errorMessage =
                    if (basketErrorCode == BasketErrorCode.MB10) null else basketErrorCode.errorMessage
                presenter.showBasketErrorMessage(errorMessage)
            }

            basketErrorCode.isDiscountTypeError() -> presenter.showBasketBaseError(basketErrorCode)
        }
        // Runs for every code, OK included, after the view has been updated.
        basketCallback()
    }

    private fun onFilterTicketPair(presenter: TicketForYourJourneyPresenter, ticketUuid: String, ticketPairing: Pair<Ticket, FilterItem>) {
        val (ticket, filterItem) = ticketPairing
        presenter.dispatchViewChange { view ->
            view.setSelectedTicket(filterItem, ticketUuid, ticket.passengerClassString)
        }
    }

    private fun onDeepLinkTicketError(presenter: TicketForYourJourneyPresenter, error: Throwable) {
        presenter.dispatchViewChange { view ->
            presenter.hideLoading()
            view.showDeepLinkTicketError()
        }
    }

    private fun onAddToBasketError(presenter: TicketForYourJourneyPresenter, error: Throwable) {
        Timber.e(error, "Error adding tickets to basket")
        presenter.showAddFailureMessage()
    }

    private fun onAddFavouriteError(presenter: TicketForYourJourneyPresenter, error: Throwable) {
        Timber.e(error, "Error add journey to favourites")
        presenter.dispatchViewChange { view -> view.showMessage(R.string.ticket_for_your_journey_view_2) }
    }

    private fun onFavouriteToggled(presenter: TicketForYourJourneyPresenter, favouriteState: Boolean) {
        // On success, the review counter is bumped before the success message is chosen. A false
        // result shows the same text as the error handlers.
        val messageId = if (favouriteState) {
            presenter.requestAppReview()
            R.string.explore_oxtube_favourite_stop_message
        } else R.string.ticket_for_your_journey_view_2

        if (favouriteState) {
            // Marks the toolbar favourite button only after a successful add.
            presenter.dispatchViewChange { view -> view.setToolbarFavButtonSelected(true) }
        }

        presenter.dispatchViewChange { view -> view.showMessage(messageId) }
    }

    private fun onDeleteFavouriteError(presenter: TicketForYourJourneyPresenter, error: Throwable) {
        Timber.e(error, "Error delete journey from favourites")
        presenter.dispatchViewChange { view -> view.showMessage(R.string.ticket_for_your_journey_view_2) }
    }

    private fun onFavouriteStateChanged(presenter: TicketForYourJourneyPresenter, favouriteState: Boolean) {
        // A successful removal clears the toolbar favourite state and shows the removal message.
        val messageId = if (favouriteState) R.string.ticket_for_your_journey_message_id else R.string.ticket_for_your_journey_view_2
        if (favouriteState) {
            presenter.dispatchViewChange { view -> view.setToolbarFavButtonSelected(false) }
        }

        presenter.dispatchViewChange { view -> view.showMessage(messageId) }
    }

    private fun onMultibuyFlagLoaded(presenter: TicketForYourJourneyPresenter, showMultibuyBanner: Boolean, isMultibuy: Boolean) {
        presenter.dispatchViewChange {
            // The banner is set up before the ticket load starts.
            presenter.view.setupMultibuyBanner(isMultibuy, showMultibuyBanner)
        }
        // Categories are saved and then reloaded while the tickets load. storePromotedTickets
        // loads them itself if they are still empty when the tickets arrive.
        presenter.saveDurationCategories()
        presenter.loadTicketsForLocation()
    }

    private fun onMultibuyError(presenter: TicketForYourJourneyPresenter, showMultibuyBanner: Boolean, error: Throwable) {
        presenter.dispatchViewChange {
            // Multibuy is treated as off when the flag cannot be read.
            presenter.view.setupMultibuyBanner(false, showMultibuyBanner)
        }
        presenter.saveDurationCategories()
        presenter.loadTicketsForLocation()
    }

    private fun onMultibuyFlagError(presenter: TicketForYourJourneyPresenter, error: Throwable) {
        // Handles failures in the content-area lookup chain. The chips were already hidden by
        // loadTicketsForLocation.
        presenter.dispatchViewChange { view ->
            with(view) {
                hideLoading()
                showLoadingError()
            }
        }
        // The error is also sent to CrashlyticsLogger, which other failure paths here do not do.
        CrashlyticsLogger.logException(error)
    }

    private fun onReviewFlowCompleted(presenter: TicketForYourJourneyPresenter) {
        // Resets the counter so the favourites threshold is counted from zero again.
        presenter.uiPrefs.edit().setFavoriteAddedCounter(0)
        presenter.dispatchViewChange { presenter.view.showNpsReviewDialog() }
    }

    private fun onReviewFlowFailed(presenter: TicketForYourJourneyPresenter) {
        presenter.uiPrefs.edit().setFavoriteAddedCounter(0)
        // When the review flow fails, the screen falls back to showing the in-app review view.
        presenter.dispatchViewChange { presenter.view.showInAppReview() }
    }
    //endregion

    companion object {
        /**
         * Category key under which promoted tickets are stored.
         */
        private const val PROMOTED_LABEL = "PROMOTED"
    }
}
