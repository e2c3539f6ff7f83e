/*
 * Presents the journey-planner ticket screen. It passes origin, destination, time and passenger
 * updates from the journey repository to the view, shows the chosen itinerary and its ticket
 * groups, and lets the user narrow those groups by duration category. On attach, five
 * subscriptions start; the multi-buy flag callback sets up the ticket adapter, then shows the
 * itinerary, whose other tickets feed setTicketGroups. That method stores groups by type, loads
 * duration categories (or saves and then reloads them), builds filter chips ending in an All chip,
 * and shows the first chip's tickets. View calls also drive basket adds, favourites and several
 * analytics events, with results delivered on the main thread.
 */
package com.brivivel.sydera.views.plannernew.tickets

import androidx.core.os.bundleOf
import com.appsflyer.AFInAppEventType
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.ticket.DurationCategory
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.buy.CacheTicketManager
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import java.util.Date
import java.util.EnumMap
import java.util.Locale

/**
 * Keeps per-screen state between view calls: filters, ticket groups, duration categories, a
 * pending basket request and the last ticket selections. The view may be detached, so every view
 * call goes through ?. and is skipped while no view is attached.
 */
class TicketForYourJourneyPresenterNew(
    private val journeyRepository: JourneyRepository,
    private val journeyPlannerStore: JourneyPlannerStore,
    private val favouritesManager: FavouritesManager,
    private val getDurationCategoriesUseCase: GetDurationCategoriesUseCase,
    private val saveDurationCategoryUseCase: SaveDurationCategoriesUseCase,
    val secureInfoManager: SecureUserInfoManager,
    private val cacheTicketManager: CacheTicketManager,
    private val customerAccountManager: CustomerAccountManager,
    val errorManager: ErrorManager,
    val firebaseAnalyticsCache: FirebaseAnalyticsCachePrefs,
    val analyticsAppsFlyerManager: AnalyticsAppsFlyerManager,
    val brivivelTagManager: BrivivelTagManager,
    private val featureFlagManager: FeatureFlagManager,
    private val uiPrefs: UIPrefs
) : BasePresenter<TicketForYourJourneyViewNew>() {
    /**
     * Last visibility reported for the multi-buy advert; used so the shown event is logged once
     * per hidden-to-shown change.
     */
    private var advertShown: Boolean = false
    /**
     * Selections from the previous updateTicketSelection call, keyed by ticket with (selected,
     * list index); null before the first call, when every ticket counts as previously unselected.
     */
    private var previousTicketSelections: Map<Ticket, Pair<Boolean, Int>>? = null

    /**
     * Prefers the chosen area city and falls back to the area city; an empty string is treated
     * like null, so the result is either a non-empty name or null.
     */
    val selectedCityName: String?
        get() =
            if (!secureInfoManager.ticketChosenAreaCityName.isNullOrEmpty())
                secureInfoManager.ticketChosenAreaCityName
            else if (!secureInfoManager.ticketAreaCityName.isNullOrEmpty())
                secureInfoManager.ticketAreaCityName
            else null

    /**
     * A basket request made while logged out, kept with its callback so retryPendingAddToBasket
     * can replay it; both stay set after a retry.
     */
    private var pendingTickets: List<TicketGroup>? = null
    private var pendingAddTicketCallback: (() -> Unit)? = null

    /**
     * Chips currently shown; each rebuild selects index 0 until updateSelectedFilter runs.
     */
    private val filterItems = ArrayList<FilterItem>()
    /**
     * Every ticket group except those under the PROMOTED key, in map order; returned for the ALL
     * filter.
     */
    private val allTicketGroups = ArrayList<TicketGroup>()
    /**
     * Duration categories, kept for the presenter's life; once non-empty, later setTicketGroups
     * calls skip reloading them.
     */
    private val durationCategories = ArrayList<DurationCategory>()
    /**
     * Ticket groups keyed by type name as supplied by the itinerary; the keys are matched against
     * category names to build the filter chips.
     */
    private val ticketGroupsByType = mutableMapOf<String, List<TicketGroup>>()

    /**
     * Location, time and passenger bindings are set up before the multi-buy flag subscription,
     * whose callback is the one that shows the itinerary and its tickets.
     */
    override fun attachView(view: TicketForYourJourneyViewNew) {
        super.attachView(view)
        subscribeOnOriginLocation()
        subscribeOnDestinationLocation()
        subscribeLeavingArrivalTime()
        subscribePassengerCounts()
        subscribeMultiBuyBanner()
    }

    private fun subscribeOnOriginLocation() {
        // mapLocation throws when the location has no full text; in RxJava that error ends this
        // stream, so no later origin updates reach the view.
        val disposable = journeyRepository
            .originLocation
            .map(::mapLocation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (location, isCurrentLocation) ->
                    if (location.isNotEmpty()) {
                        // Empty names are not pushed, so the view keeps its previous value.
                        view?.setOriginLocation(location, isCurrentLocation)
                    }
                },
                {
                    // reportError sends the same message to both Timber and Crashlytics.
                    reportError("Can't load origin location from repo", it)
                }
            )
        addDisposable(disposable)
    }

    private fun subscribeOnDestinationLocation() {
        // Uses the same mapping as the origin stream, and a missing name ends this stream in the
        // same way.
        val disposable = journeyRepository
            .destinationLocation
            .map(::mapLocation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (location, isCurrentLocation) ->
                    if (location.isNotEmpty()) {
                        view?.setDestinationLocation(location, isCurrentLocation)
                    }
                },
                {
                    reportError("Can't load destination location from repo", it)
                }
            )
        addDisposable(disposable)
    }

    private fun subscribeLeavingArrivalTime() {
        // Times of zero or below are formatted as the current moment, so on success the view
        // always receives a formatted string.
        val disposable = journeyRepository
            .leavingArrivalTime
            .map(::formatLeavingArrivalTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { formattedTime ->
                    setLeavingArrivalTimeText(formattedTime)
                    view?.setLeavingArrivingTime(formattedTime)
                },
                {
                    // On a stream error the view falls back to showing the current time, and then
                    // the error is reported.
                    view?.setLeavingArrivingTimeToNow()
                    reportError("Can't load leaving arriving time from repo", it)
                }
            )
        addDisposable(disposable)
    }

    private fun subscribePassengerCounts() {
        // Each emission maps a passenger code to a count; toPassengerClassFilters drops zero
        // counts before the view sees them.
        val disposable = journeyRepository
            .passengerCodeQuantity
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { passengers ->
                    view?.setTotalPassengers(toPassengerClassFilters(passengers))
                },
                {
                    reportError("Can't load passenger code quantity from repo", it)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Subscribe multi-buy banner
     */
    private fun subscribeMultiBuyBanner() {
        // The banner preference is read once here, so a later dismissal does not change the value
        // passed to this subscription's adapter setup.
        val shouldShowMultibuyBannerValue =
            uiPrefs.shouldShowMultibuyBanner().get()
        // A failing flag lookup is treated as multi-buy disabled, so the adapter and itinerary are
        // shown either way.
        val disposable = featureFlagManager.multiBuyEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { multiBuyEnabled ->
                    view?.setUpTicketsAdapter(
                        multiBuyEnabled,
                        shouldShowMultibuyBannerValue
                    )
                    // The adapter has to exist before the itinerary and its tickets are shown, so
                    // this call follows setUpTicketsAdapter in both branches.
                    updateItineraryViews(view?.getItineraryIndex(), multiBuyEnabled)
                },
                {
                    view?.setUpTicketsAdapter(
                        false,
                        shouldShowMultibuyBannerValue
                    )
                    updateItineraryViews(view?.getItineraryIndex(), false)
                }
            )
        addDisposable(disposable)
    }

    private fun updateItineraryViews(
        itineraryIndex: Int?,
        multiBuyEnabled: Boolean
    ) {
        // If the view gives no index, or no itinerary is stored for it, the screen is left
        // unchanged.
        if (itineraryIndex == null) return

        val itinerary = journeyPlannerStore.getItinerary(
            itineraryId = itineraryIndex
        ) ?: return

        // A missing origin or destination location is shown as an empty string.
        view?.showItinerary(
            itinerary = itinerary,
            origin = journeyRepository.originSCLocation?.fullText ?: "",
            destination = journeyRepository.destinationSCLocation?.fullText ?: "",
            multiBuyEnabled
        )

        // Ticket groups are shown only when the itinerary carries other tickets; without them the
        // filters and ticket list are not touched.
        itinerary.otherTickets?.also { ticketGroups ->
            view?.showOtherBrivivelTickets()
            setTicketGroups(ticketGroups)
        }
    }

    /**
     * Clears the groups and chips before refilling them; the chips are built only once duration
     * categories are available, which may be after an asynchronous load.
     */
    private fun setTicketGroups(ticketGroups: Map<String, List<TicketGroup>>) {
        filterItems.clear()
        allTicketGroups.clear()

        ticketGroupsByType.clear()
        ticketGroupsByType.putAll(ticketGroups)

        // Must follow putAll, since getAllTicketGroups reads ticketGroupsByType.
        allTicketGroups.addAll(getAllTicketGroups())

        // If no categories are stored yet, they are saved and then read back. A failed read only
        // logs, and the filters and tickets stay unshown.
        if (durationCategories.isEmpty()) {
            getDurationCategoriesUseCase.execute(object : DisposableSingleObserver<List<DurationCategory>>() {
                override fun onSuccess(t: List<DurationCategory>) {
                    if (t.isNotEmpty()) {
                        durationCategories.addAll(t)
                        setContentForFilters()
                    } else {
                        saveDurationCategories()
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "Error loading duration categories")
                }
            }, Unit)
        } else {
            setContentForFilters()
        }
    }

    private fun saveDurationCategories() {
        saveDurationCategoryUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                Timber.d("Categories had saved successfully")
                // Reads the just-saved categories back so the filters can be built from them.
                loadDurationCategories()
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error when save ticket duration categories")
            }
        }, Unit)
    }

    private fun loadDurationCategories() {
        getDurationCategoriesUseCase.execute(object : DisposableSingleObserver<List<DurationCategory>>() {
            override fun onSuccess(t: List<DurationCategory>) {
                Timber.d("Duration categories had loaded successfully")
                // Unlike the first read, an empty result is accepted here; in that case only the
                // All chip is built.
                durationCategories.addAll(t)
                setContentForFilters()
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error loading duration categories")
            }
        }, Unit)
    }

    /**
     * Combines the category-matched labels and the trailing All label into chips, then shows them
     * with the first chip's tickets.
     */
    private fun setContentForFilters() {
        val availableFilterLabels = getAvailableFilterLabelsWithCategories()
        val filterItems = toFilterItems(availableFilterLabels)

        setFilterItemsAndTickets(filterItems)
    }

    /**
     * Set filter items and tickets according to selected filter
     */
    private fun setFilterItemsAndTickets(filterItems: List<FilterItem>) {
        // The list is never empty, because the labels always end with All. If no type matches a
        // category, index 0 is the All chip and every non-promoted group is shown. Example: keys A
        // and B that both match categories give chips A, B, All, with A selected.
        val selectedFilterItem = filterItems[0]
        val ticketGroups = getTicketGroupsForTypes(selectedFilterItem.durationCategory)

        // this.filterItems was cleared in setTicketGroups, so adding here replaces the chips
        // rather than appending to them.
        this.filterItems.addAll(filterItems)

        showFiltersAndTickets(this.filterItems, ticketGroups)
    }

    /**
     * Show filters and tickets
     */
    private fun showFiltersAndTickets(
        filterItems: List<FilterItem>,
        ticketGroups: List<TicketGroup>
    ) {
        // Sorts each group's ticket list in place by its passenger class text, so the order
        // persists in the stored groups; a null class sorts as the text "null".
        ticketGroups.forEach { ticketGroup ->
            val ticketList = ticketGroup.tickets?.ticket
            if (ticketList != null && ticketList.size > 1) {
                ticketList.sortBy { it.ticketPassengerClass.toString() }
            }
        }
        // A single chip can only be the All chip, so the selector is hidden when no category
        // matched.
        if (filterItems.size <= 1) {
            Timber.d(
                "Filters size: %s, lower or equals than necessary value: %s",
                filterItems.size,
                1
            )
            view?.hideDurationCategorySelector()
        } else {
            showFilters(filterItems)
        }

        view?.showTickets(ticketGroups)
    }

    private fun showFilters(filterItems: List<FilterItem>) {
        view?.showDurationCategorySelector()
        view?.showFilterItems(filterItems)
    }

    /**
     * Flattens the lists of every type except PROMOTED, keeping the map's iteration order.
     */
    private fun getAllTicketGroups(): List<TicketGroup> {
        val ticketGroupsExceptPromoted: Map<String, List<TicketGroup>> =
            ticketGroupsByType.filter { key -> key.key != "PROMOTED" }
        val ticketGroups = mutableListOf<TicketGroup>()
        ticketGroupsExceptPromoted.forEach { item ->
            ticketGroups.addAll(
                item.value
            )
        }
        return ticketGroups
    }

    /**
     * Available filter labels with categories
     */
    private fun getAvailableFilterLabelsWithCategories(): List<Pair<String, String>> {
        // Category chips come first, in the order of the ticketGroupsByType keys, and All is
        // always last.
        val filterLabels = mutableListOf<Pair<String, String>>()
        addFilterLabels(ticketGroupsByType.keys, filterLabels)
        addAllFilterLabel(filterLabels)
        return filterLabels
    }

    /**
     * Clicking the chip that is already selected does nothing; otherwise the chips are rebuilt
     * from the current labels and the clicked one is selected.
     */
    fun onFilterClicked(filterItem: FilterItem) {
        Timber.d(
            "Filter item clicked: %s", filterItem
        )
        if (!filterItem.isSelected)
            applyFilterSelection(getAvailableFilterLabelsWithCategories(), filterItem)
    }

    private fun applyFilterSelection(filterLabels: List<Pair<String, String>>, item: FilterItem) {
        filterItems.clear()
        // toFilterItems selects index 0; updateSelectedFilter then moves the selection to the
        // clicked chip.
        filterItems.addAll(toFilterItems(filterLabels))
        updateSelectedFilter(item)
        showFiltersAndTickets(filterItems, getTicketGroupsForTypes(item.durationCategory))
    }

    /**
     * Update selected filter
     */
    private fun updateSelectedFilter(item: FilterItem) {
        // Selection is matched by label, so two chips with the same label would both be selected.
        filterItems.forEach { filterItem ->
            filterItem.isSelected = filterItem.label == item.label
        }
    }

    /**
     * Add all filter label
     */
    private fun addAllFilterLabel(filterLabels: MutableList<Pair<String, String>>) {
        filterLabels.add(Pair("All", "ALL"))
    }

    /**
     * Add filter labels
     */
    private fun addFilterLabels(
        types: Set<String>,
        filterLabels: MutableList<Pair<String, String>>
    ) {
        // A type with no category of the same name gets no chip. The break keeps one chip per type
        // even if several categories share a name.
        types.forEach {
            for (category in durationCategories) {
                if (category.name == it) {
                    Timber.d(
                        "Add filter label to filter list: %s", category.label
                    )
                    filterLabels.add(Pair(category.label, category.name))
                    break
                }
            }
        }
    }

    /**
     * Returns a new list. ALL replaces anything collected so far with every non-promoted group and
     * stops the loop; an unknown type adds nothing.
     */
    private fun getTicketGroupsForTypes(vararg types: String): MutableList<TicketGroup> {
        val ticketGroups = mutableListOf<TicketGroup>()
        for (type in types) {
            if (type == "ALL") {
                ticketGroups.clear()
                ticketGroups.addAll(allTicketGroups)
                break
            } else {
                ticketGroupsByType[type]?.also {
                    ticketGroups.addAll(it)
                }
            }
        }
        return ticketGroups
    }

    /**
     * Logs the info event before the dialog opens.
     */
    fun onMultiBuyInfoOpened(ticket: Ticket) {
        trackMultiBuyInfoOpened(ticket)
        view?.showMultibuyDialog(ticket)
    }

    fun trackMultiBuyAdvertClicked(ticket: Ticket?) {
        brivivelTagManager.logEvent(
            "multi_buy_advert_clicked",
            bundleOf(
                "item_list_name" to "Journey Planner"
            )
        )
        // The ticket may be null and is passed to the dialog unchanged.
        view?.showMultibuyDialog(ticket)
    }

    fun retryPendingAddToBasket() {
        // Does nothing unless a logged-out addToBasket stored both the tickets and the callback.
        val tickets = pendingTickets ?: return
        val callback = pendingAddTicketCallback ?: return
        addToBasket(tickets, callback)
    }

    fun addToBasket(ticketGroupList: List<TicketGroup>?, addTicketCallback: () -> Unit) {
        // Logged-in users add straight to the basket; others are sent to login, and the request is
        // stored for a retry.
        if (secureInfoManager.isLoggedIn) {
            // Groups with no tickets add nothing, and tickets is null only when ticketGroupList
            // itself is null. Example: groups holding 2 and 1 tickets give 3 tickets and three
            // comma-joined UUIDs.
            val tickets = ticketGroupList?.map { it.tickets?.ticket?.toList() ?: emptyList() }
                ?.flatten()
            if (tickets == null) {
                Timber.e("Error adding tickets to basket")
                view?.showToast(R.string.error_default)
                return
            }

            val uuids = tickets.map { it.ticketUuid }.joinToString(",")

            Timber.d("Send data to analytics: %s", uuids)
            // Makes one analytics call per group, each given the UUIDs of all tickets in the
            // request.
            ticketGroupList?.forEach { ticketGroup ->
                view?.logAddToBasket(ticketGroup, uuids)
            }

            // The basket write, and for MB28 or MB29 a corporate status check, run on the IO
            // scheduler. The subscriber still receives the original error code, and the error
            // callback is reached only if a call throws.
            val subscription = Single.fromCallable { cacheTicketManager.addTickets(tickets) }
                .flatMap { errorCode ->
                    if (errorCode != BasketErrorCode.MB28 && errorCode != BasketErrorCode.MB29) {
                        Single.just(errorCode)
                    } else {
                        // Check the corporate status before passing the error code on
                        Single.fromCallable { customerAccountManager.checkCorporateStatus() }
                            .map { errorCode }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { errorCode ->
                        when (errorCode) {
                            // On success the view gets the number of tickets added, not the number
                            // of groups.
                            BasketErrorCode.OK -> view?.navigateToTickets(tickets.size)
                            BasketErrorCode.MB1, BasketErrorCode.MB3 -> view?.showBasketUnavailableError()
                            BasketErrorCode.MB10 -> view?.showErrorMessage(null)
                            else -> {
                                // Any code other than OK, MB1, MB3 and MB10 shows a message only
                                // if it is a corporate-limit or discount-type error; any other
                                // code shows nothing.
                                if (errorCode.isCorporateLimitError()) {
                                    view?.showErrorMessage(errorCode.errorMessage)
                                } else if (errorCode.isDiscountTypeError()) {
                                    view?.showDiscountError(errorCode.baseError)
                                }
                            }
                        }
                        // The callback runs for every returned code, error codes included, but not
                        // when the chain throws.
                        addTicketCallback()
                    },
                    {
                        Timber.e(it, "Error adding tickets to basket")
                        view?.showToast(R.string.error_default)
                    }
                )
            addDisposable(subscription)
        } else {
            // Kept so the request can be retried later
            pendingTickets = ticketGroupList
            pendingAddTicketCallback = addTicketCallback
            view?.launchLoginRegister()

            // The callback runs at once even though nothing was added, and runs again after a
            // successful retry.
            addTicketCallback()
        }
    }

    private fun mapLocation(location: SCLocation): Pair<String, Boolean> {
        // Because this throws inside map, it ends the location stream through its error handler.
        val name = location.fullText ?: throw NullPointerException("Location name is null")
        return Pair(name, location.isCurrentLocation)
    }

    private fun formatLeavingArrivalTime(arrivalTime: Long): String {
        // A non-positive value means no time is set, so the current time is used instead; both
        // branches use the same pattern of abbreviated day and month, two-digit year and 24-hour
        // time.
        return if (arrivalTime > 0) {
            DateUtils().formatDate(
                "EEE d MMM yy, HH:mm",
                Date(arrivalTime)
            )
        } else {
            DateUtils().formatDate(
                "EEE d MMM yy, HH:mm",
                Date()
            )
        }
    }

    /**
     * Only logs the formatted time; the caller updates the view.
     */
    private fun setLeavingArrivalTimeText(time: String) {
        Timber.d(
            "Get leaving arriving time: %s", time
        )
    }

    private fun trackMultiBuyInfoOpened(ticket: Ticket) {
        val params = bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_NAME to "Journey Planner",
            FirebaseAnalytics.Param.ITEM_ID to ticket.ticketUuid,
            FirebaseAnalytics.Param.ITEM_NAME to ticket.ticketName,
            FirebaseAnalytics.Param.PRICE to ticket.ticketPrice.toDouble()
        )
        brivivelTagManager.logEvent("multi_buy_info_opened", params)
    }

    fun setMultiBuyAdvertVisible(advertShown: Boolean) {
        // Logs only on a hidden-to-shown change. Example: reports of true, true, false, true log
        // two events.
        if (advertShown && !this.advertShown) {
            trackMultiBuyAdvertShown()
        }

        this.advertShown = advertShown
    }

    private fun trackMultiBuyAdvertShown() {
        brivivelTagManager.logEvent(
            "multi_buy_advert_shown", bundleOf(
                "item_list_name" to "Journey Planner"
            )
        )
    }

    fun updateFavouriteButtonState() {
        // A journey counts as a favourite only when both its stored origin and destination equal
        // the repository's current locations.
        val isFavouriteJourney: Boolean =
            favouritesManager.favouriteJourneys.any {
                it.originLocation == journeyRepository.originSCLocation && it.destinationLocation == journeyRepository.destinationSCLocation
            }

        view?.setFavouriteButtonState(isFavouriteJourney)
    }

    fun addFavouriteJourney() {
        // Nothing happens unless both locations are set.
        val origin = journeyRepository.originSCLocation ?: return
        val destination = journeyRepository.destinationSCLocation ?: return
        val disposable = favouritesManager
            .addFavouriteJourney(origin, destination)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if(result == true) {
                        // Only a true result updates the button; a false or null result shows
                        // nothing.
                        view?.setFavouriteButtonState(true)
                        view?.showFavouriteMessage(R.string.journey_added_to_favourites)
                    }
                },
                {
                    CrashlyticsLogger.logException(it)
                    // A failure to add and a failure to remove show the same message.
                    view?.showFavouriteMessage(R.string.ticket_for_your_journey_view_2)
                }
            )
        addDisposable(disposable)
    }

    fun removeFavouriteJourney() {
        val origin = journeyRepository.originSCLocation ?: return
        val destination = journeyRepository.destinationSCLocation ?: return
        val disposable = favouritesManager
            .removeFavouriteJourney(origin, destination)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if(result == true) {
                        view?.setFavouriteButtonState(false)
                        view?.showFavouriteMessage(R.string.journey_removed_from_favourites)
                    }
                },
                {
                    CrashlyticsLogger.logException(it)
                    view?.showFavouriteMessage(R.string.ticket_for_your_journey_view_2)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Reports the ticket as viewed content using single-element lists and GBP, with the product
     * type lowercased.
     */
    private fun trackAppsFlyerViewContent(ticket: Ticket) {
        analyticsAppsFlyerManager.trackPurchase(
            AFInAppEventType.CONTENT_VIEW,
            price = listOf(ticket.ticketPrice),
            content = listOf(ticket.ticketName),
            contentId = listOf(ticket.ticketUuid),
            contentType = listOf("product"),
            ticketType = listOf(ticket.ticketProductType.lowercase()),
            ticketList = AnalyticsAppsFlyerManager.TicketListType.JOURNEY_PLANNER,
            currency = "GBP"
        )
    }

    /**
     * Tracks only tickets that became selected since the previous call, then stores this map as
     * the new baseline. Example: previous {T1 selected} and new {T1 selected, T2 selected} logs
     * events only for T2.
     */
    fun updateTicketSelection(newTickets: Map<Ticket, Pair<Boolean, Int>>, opco: String) {
        newTickets.forEach { newTicket ->
            val selected = newTicket.value.first
            val previouslySelected =
                previousTicketSelections?.get(newTicket.key)?.first ?: false

            // The itinerary is looked up for each ticket. Without a view index it uses itinerary
            // 0, and a missing itinerary gives an empty origin and destination.
            val itinerary =
                journeyPlannerStore.getItinerary(
                    view?.getItineraryIndex() ?: 0
                )
            val origin = itinerary?.start ?: ""
            val destination = itinerary?.end ?: ""

            if (selected && !previouslySelected) {
                trackViewItem(
                    newTicket.key,
                    newTicket.value.second,
                    opco,
                    origin,
                    destination
                )
                trackAppsFlyerViewContent(newTicket.key)
                // The multi-buy offers event is added only for tickets that have bundle discount
                // settings.
                if (newTicket.key.bundleDiscountSettingsList != null) {
                    trackViewMultiBuyOffers(
                        newTicket.key,
                        newTicket.value.second,
                        origin
                    )
                }
            }
        }
        previousTicketSelections = newTickets
    }

    private fun trackViewItem(
        ticket: Ticket,
        index: Int,
        opco: String,
        origin: String,
        destination: String,
    ) {
        // The passenger class is uppercased with the root locale, so the text does not depend on
        // the device language. Missing class or category becomes an empty string, while the city
        // may stay null.
        val item =
            EcommerceItem(
                itemListName = "Journey Planner",
                itemListId = "Journey Planner",
                itemId = ticket.ticketUuid,
                itemName = ticket.ticketName,
                index = index,
                itemCategory = opco,
                itemCategory2 = ticket.ticketProductType,
                itemCategory3 = ticket.ticketPassengerClass?.name?.uppercase(Locale.ROOT)
                    ?: "",
                itemCategory4 = ticket.durationCategoryName ?: "",
                itemCategory5 = this.selectedCityName,
                itemVariant =
                    EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType),
                price = ticket.ticketPrice.toDouble(),
                quantity = 1,
                origin = origin,
                destination = destination,
            )
                .toBundle()

        // The event value is the raw ticket price, while the item bundle carries the price as a
        // double.
        brivivelTagManager.logEcommerceEvent(
            "view_item",
            listOf(item),
            bundleOf(
                "currency" to "GBP",
                "value" to ticket.ticketPrice
            )
        )

        Timber.d("logViewItemEvent: $item")
    }

    private fun trackViewMultiBuyOffers(
        ticket: Ticket,
        index: Int,
        origin: String,
    ) {
        // Unlike trackViewItem, the first item category here is the origin and no destination is
        // set. The discount is the first bundle setting's percent, or null.
        val item = EcommerceItem(
            itemListName = "Journey Planner",
            itemListId = "Journey Planner",
            itemId = ticket.ticketUuid,
            itemName = ticket.ticketName,
            itemCategory = origin,
            itemCategory2 = ticket.ticketProductType,
            itemCategory3 = ticket.ticketPassengerClass?.name?.uppercase(Locale.ROOT) ?: "",
            itemCategory4 = ticket.durationCategoryName ?: "",
            itemCategory5 = this.selectedCityName,
            itemVariant = EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType),
            price = ticket.ticketPrice.toDouble(),
            quantity = 1,
            index = index,
            discountValue = ticket.bundleDiscountSettingsList?.bundleDiscountSettingsList?.firstOrNull()?.discountPercent
        )
            .toBundle()

        brivivelTagManager.logEvent(
            "view_multi_buy_offers", item
        )

        Timber.d("logViewItemEvent: $item")
    }

    fun onMultiBuyBannerDismissed() {
        brivivelTagManager.logEvent(
            "multi_buy_advert_dismissed", bundleOf(
                "item_list_name" to "Journey Planner"
            )
        )
        // Saves the dismissal, so the next subscribeMultiBuyBanner read gets false.
        uiPrefs.edit().setShowMultibuyBanner(false)
        view?.hideMultiBuyBanner()
    }

    private fun toFilterItems(filterLabels: List<Pair<String, String>>): MutableList<FilterItem> {
        // Only the first label is marked selected.
        return filterLabels.mapIndexed { index, filterLabel ->
            FilterItem(filterLabel.first, filterLabel.second, index == 0)
        }
            .toMutableList()
    }

    private fun toPassengerClassFilters(passengers: EnumMap<PassengerClass.Code, Int>): PassengerClassFilters {
        // Counts of zero or below are dropped; a map with one code at 2 and another at 0 gives
        // filters holding only the first.
        val passengerClassFilterQuantities =
            passengers
                .map { passengerCodeCount -> Pair(passengerCodeCount.key, passengerCodeCount.value) }
                .filter { passengerCodeCount -> passengerCodeCount.second > 0 }

        return PassengerClassFilters().apply {
            passengerClassFilterQuantities.forEach { (code, quantity) ->
                set(code, quantity)
            }
        }
    }

    override fun detachView() {
        super.detachView()
        // The use cases are disposed here separately, since their observers were not added through
        // addDisposable.
        getDurationCategoriesUseCase.dispose()
        saveDurationCategoryUseCase.dispose()
    }

    private fun logErrorWithMessage(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    private fun logCrashlyticsError(message: String, throwable: Throwable) {
        CrashlyticsLogger.logError(message, throwable)
    }

    private fun reportError(message: String, throwable: Throwable) {
        logErrorWithMessage(message, throwable)
        logCrashlyticsError(message, throwable)
    }

    fun getPassengerFilters(): PassengerClassFilters {
        // Reads the repository's current value synchronously; null gives empty filters.
        val passengerCodeQuantity = journeyRepository.passengerCodeQuantityValue
        return if (passengerCodeQuantity != null) {
            toPassengerClassFilters(passengerCodeQuantity)
        } else {
            PassengerClassFilters()
        }
    }

    companion object
}
