package com.brivivel.sydera.views.buytickets

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.ErrorManager
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsForTheJourneyUseCase
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsWithItineraryUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.exception.CorporateCustomerNotAssociatedException
import com.brivivel.sydera.model.exception.NetworkNotAvailableException
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.itinerary.MaxEarlierItineraries
import com.brivivel.sydera.model.itinerary.MaxLaterItineraries
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.ticket.DurationCategory
import com.brivivel.sydera.model.tickets.DurationCategoryGroup
import com.brivivel.sydera.model.tickets.GetPromotionQuery
import com.brivivel.sydera.model.tickets.GetPromotionResponse
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationResponse
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.PassengerClassesForLocationResponse
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.buy.CacheTicketManager
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesModel
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.planner.TargetTimeType
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function6
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.io.IOException
import java.util.AbstractMap
import java.util.Date
import java.util.EnumMap
import java.util.Locale

/**
 * Every collaborator comes in through the constructor; the presenter keeps its screen state in the
 * fields below and reaches the screen only through the nullable view from BasePresenter, so each
 * view call is skipped while no view is attached.
 */
class BuyTicketPresenter(
    @ApplicationContext private val context: Context,
    private val apiService: SecureApiServiceRepository,
    private val errorManager: ErrorManager,
    private val databaseManager: DatabaseProvider,
    private val myLocationManager: MyLocationManager,
    private val cacheTicketManager: CacheTicketManager,
    private val brivivelTagManager: BrivivelTagManager,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val networkStateRepository: NetworkStateRepository,
    private val customerAccountManager: CustomerAccountManager,
    private val firebaseAnalyticsCache: FirebaseAnalyticsCachePrefs,
    private val ticketsServiceRepository: TicketServiceRepository,
    private val analyticsAppsFlyerManager: AnalyticsAppsFlyerManager,
    private val saveDurationCategoryUseCase: SaveDurationCategoriesUseCase,
    private val getDurationCategoriesUseCase: GetDurationCategoriesUseCase,
    private val journeyRepository: JourneyRepository,
    private val locationLiveData: LocationLiveData,
    private val findTicketsForTheJourneyUseCase: FindTicketsForTheJourneyUseCase,
    private val findTicketsWithItineraryUseCase: FindTicketsWithItineraryUseCase,
    private val featureFlagManager: FeatureFlagManager,
    private val uiPrefs: UIPrefs,
    private val geocoder: Geocoder,
    private val tisServiceManager: TisServiceManager
) : BasePresenter<BuyTicketView>() {

    /**
     * The base class attaches the view first, so the chain started by saveDurationCategories,
     * which ends in a ticket load through updateMultibuyBanner, can already talk to the view;
     * every attach repeats that chain.
     */
    override fun attachView(view: BuyTicketView) {
        super.attachView(view)

        saveDurationCategories()
    }

    /**
     * Holds the last leaving or arriving time seen by formatTimeLabel; it starts at 0, which
     * updateTargetTime reads as now.
     */
    private val timeSubject = BehaviorSubject.createDefault(0L)

    /**
     * Mirrors the repository's target time type so updateTargetTime can read it synchronously; it
     * is Leave until subscribeTargetTimeType delivers a value.
     */
    private val targetTimeTypeSubject = BehaviorSubject.createDefault(TargetTimeType.Leave)

    /**
     * Set from the feature flag inside loadTickets just before the tickets request, and read by
     * buildTicketGroupsTriple later in the same chain to decide whether empty SINGLE and RETURN
     * entries are added.
     */
    var isTicketFinderEnabled = false
        private set

    /**
     * Receives the passenger classes map each time fetchPassengerClassesForLocation gets a
     * PassengerClassesForLocationResponse; it has no initial value, so subscribers get nothing
     * before the first such response.
     */
    val passengerClassesSubject: BehaviorSubject<Map<PassengerClass.Code, PassengerClass>> = BehaviorSubject.create()

    /**
     * Last value passed to setMultibuyAdvertShown, kept so the shown event is logged only on a
     * change from not shown to shown.
     */
    private var advertShown = false

    /**
     * Visibility map from the previous updateVisibleTickets call; null before the first call,
     * which makes every visible ticket count as newly visible.
     */
    private var previousTicketGroups: Map<Ticket, Pair<Boolean, Int>>? = null

    /**
     * Ticket groups keyed by duration category group name in response order, plus a PROMOTED key
     * when promoted tickets were found; chip building and ticket lookups read from it.
     */
    private val ticketGroupsMap = mutableMapOf<String, List<TicketGroup>>()

    /**
     * Every group of ticketGroupsMap except the PROMOTED entry, returned when the ALL chip is
     * chosen.
     */
    private val allTicketGroups = mutableListOf<TicketGroup>()

    /**
     * Groups of the last shown category before passenger filtering, so a passenger change can
     * refilter them without another request; null until tickets were shown once.
     */
    private var filteredGroups: List<TicketGroup>? = null

    /**
     * Promoted product label from the promotion request, used both as the promoted chip's label
     * and to match ticket.promoted; empty when there is no promotion, and set to empty by
     * setContentForFilters when no ticket carries it.
     */
    private var promotedProduct: String? = null

    /**
     * Chips currently offered; cleared by applyFlatMapPair on each load and rebuilt by
     * selectFilterItem, and highlightTicket and the ticket finder search event read the selected
     * one.
     */
    val currentFilters: MutableList<FilterItem> = mutableListOf()

    /**
     * Arguments of an addToBasket call made while logged out, kept so retryPendingTickets can
     * replay that call after login.
     */
    private var pendingTickets: List<Ticket>? = null

    /**
     * None of the three pending fields is cleared after a retry.
     */
    private var pendingObserver: (() -> Unit)? = null

    private var pendingIndex: Int? = null

    /**
     * Becomes true when no city name is stored but the device has a location; only
     * loadDeepLinkTicketsFromParams sets it, nothing here resets it, and showLocationState uses it
     * to pick which empty state to show.
     */
    private var useCurrentLocation = false

    /**
     * Known duration categories used to turn group names into chip labels; filled by
     * loadDurationCategories and, when still empty at ticket load, by applyFlatMapPair; each load
     * appends without removing earlier items.
     */
    private val durationCategories = mutableListOf<DurationCategory>()

    val currentLocationLiveData: LocationLiveData
        get() = locationLiveData

    /**
     * Runs only after the save completes, so it reads the categories just stored; a failure is
     * only logged and leaves the list as it was.
     */
    private fun loadDurationCategories() {
        getDurationCategoriesUseCase.execute(
                object : DisposableSingleObserver<List<DurationCategory>>() {
                    override fun onError(e: Throwable) {
                        Timber.e(e, "Error loading duration categories")
                    }

                    override fun onSuccess(t: List<DurationCategory>) {
                        Timber.d("Duration categories had loaded successfully")
                        durationCategories.addAll(t)
                    }
                },
                Unit
        )
    }

    /**
     * The save runs asynchronously while updateMultibuyBanner starts right away, so tickets may
     * arrive before durationCategories is filled; applyFlatMapPair covers that case by fetching
     * the categories itself when the list is empty.
     */
    private fun saveDurationCategories() {
        saveDurationCategoryUseCase.execute(
                object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        Timber.d("Categories had saved successfully")
                        loadDurationCategories()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "Error when save ticket duration categories")
                    }
                },
                Unit
        )
        updateMultibuyBanner()
    }

    // region TargetTime BuyTicket

    private fun subscribeTargetTimeType() {
        // Each target time type the repository emits is copied into targetTimeTypeSubject; an
        // error is only logged and ends this subscription, after which the subject keeps its last
        // value.
        addDisposable(
                journeyRepository
                        .targetTimeType
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    targetTimeTypeSubject.onNext(it)
                                },
                                { Timber.d("Can't load target time type from repo") }
                        )
        )
    }

    // endregion

    fun startSubscriptions() {
        // The four subscriptions keep the origin, destination, target time type and time on screen
        // in step with journeyRepository; each writes different state, so their order does not
        // matter.
        subscribeOnOriginLocation()
        subscribeOnDestinationLocation()
        subscribeTargetTimeType()
        subscribeLeavingArrivalTime()
    }

    // region Leaving arriving time

    private fun subscribeLeavingArrivalTime() {
        // The label is built before observeOn, so formatTimeLabel and its write to timeSubject run
        // on the emitting thread and only the view update moves to the main thread; an error shows
        // now and ends the subscription.
        addDisposable(
                journeyRepository
                        .leavingArrivalTime
                        .map { formatTimeLabel(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { this.onLeavingArrivingTime(it) },
                                { this.onLeavingTimeError(it) }
                        )
        )
    }

    /**
     * Besides formatting, this stores the time in timeSubject for updateTargetTime. Zero or
     * negative means "now" and gives an empty label.
     */
    private fun formatTimeLabel(time: Long): String {
        // Stored before the check, so updateTargetTime also sees a zero or negative time, which it
        // replaces with the current time.
        timeSubject.onNext(time)
        if (time > 0L) {
            // A positive value is read as epoch milliseconds and formatted as weekday, day, short
            // month, two-digit year and 24-hour time in the default locale.
            return DateUtils().formatDate("EEE d MMM yy, HH:mm", Date(time))
        }
        return ""
    }

    private fun onLeavingArrivingTime(leavingArrivingTime: String) {
        Timber.d("Get leaving arriving time: %s", leavingArrivingTime)
        // An empty label comes from a time of zero or less and is shown as now rather than as
        // text.
        if (leavingArrivingTime.isEmpty()) {
            view?.setLeavingArrivingTimeToNow()
        } else {
            view?.setLeavingArrivingTime(leavingArrivingTime)
        }
    }

    /**
     * On a stream error the screen falls back to now; the throwable itself is not logged.
     */
    private fun onLeavingTimeError(throwable: Throwable) {
        view?.setLeavingArrivingTimeToNow()
    }

    // endregion

    // region Passenger code quantity

    private fun subscribeOnTotalPassengers() {
        // skip(1) ignores the first quantities the stream emits; each later change rebuilds the
        // chips, refilters the cached filteredGroups by passenger and sorts them by ticketName,
        // with no network request.
        addDisposable(
                journeyRepository
                        .passengerCodeQuantity
                        .observeOn(AndroidSchedulers.mainThread())
                        .skip(1)
                        .subscribe(
                                { map ->
                                    Timber.d("Get passenger code quantity: %s", map)
                                    val filters = toPassengerClassFilters(map)

                                    view?.showPassengerClassFilters(filters)

                                    // Before any tickets were shown filteredGroups is null, so
                                    // only the chips are updated.
                                    filteredGroups?.let { groups ->
                                        val sorted = filterGroupsByPassengers(groups, filters.map).sortedBy { it.ticketName }
                                        view?.showTickets(sorted)
                                    }
                                },
                                { Timber.d("Can't load passenger code quantity from repo") }
                        )
        )
    }

    /**
     * Callers pass one entry, which the EnumMap copy constructor needs because it rejects an empty
     * map that is not an EnumMap. The repository gets its own copy, and the chips are updated at
     * once. Example: mapOf(Student to 1) gives filters holding only Student with 1.
     */
    private fun setPassengerClassFilter(map: Map<PassengerClass.Code, Int>) {
        journeyRepository.setPassengerCodeQuantity(EnumMap<PassengerClass.Code, Int>(map))
        view?.showPassengerClassFilters(toPassengerClassFilters(EnumMap<PassengerClass.Code, Int>(map)))
    }

    // endregion

    private fun subscribeOnOriginLocation() {
        // locationToPair throws for a location without text, which ends the stream in
        // onOriginError and clears the field; being an error, it also stops later origin updates
        // from this subscription.
        addDisposable(
                journeyRepository
                        .originLocation
                        .map { locationToPair(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onTfOriginChanged(it) },
                                { onOriginError() }
                        )
        )
    }

    /**
     * An empty text clears the field; otherwise the boolean from locationToPair is handed to the
     * view as the current-location flag.
     */
    private fun onTfOriginChanged(locationPair: Pair<String, Boolean>) {
        if (locationPair.first.isEmpty()) {
            view?.clearTFOriginLocation()
        } else {
            view?.setTFOriginLocation(
                    locationPair.first,
                    locationPair.second
            )
        }
    }

    private fun onOriginError() {
        view?.clearTFOriginLocation()
    }

    /**
     * Same pipeline as the origin, feeding the destination field, with the same end on a location
     * without text.
     */
    private fun subscribeOnDestinationLocation() {
        addDisposable(
                journeyRepository
                        .destinationLocation
                        .map { locationToPair(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onTfDestinationChanged(it) },
                                { onDestinationError() }
                        )
        )
    }

    private fun onTfDestinationChanged(locationPair: Pair<String, Boolean>) {
        if (locationPair.first.isEmpty()) {
            view?.clearTFDestinationLocation()
        } else {
            view?.setTFDestinationLocation(
                    locationPair.first,
                    locationPair.second
            )
        }
    }

    private fun onDestinationError() {
        view?.clearTFDestinationLocation()
    }

    /**
     * Throws NullPointerException when fullText is null so the subscribing stream takes its error
     * path; an empty text passes through and the callers treat it as cleared.
     */
    fun locationToPair(location: SCLocation): Pair<String, Boolean> {
        val fullText = location.fullText ?: throw NullPointerException("Location name is null")
        return Pair(fullText, location.isCurrentLocation)
    }

    // region Passenger filters

    private fun formatPassengerSummary(passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>): String {
        // Fills the resource string with five counts in the fixed order Adult, Child, Concession,
        // Student, YoungPerson, using 0 for any absent code; its only caller builds the pax value
        // of the ticket finder search event.
        return context.getString(
                R.string.buy_ticket_title_passengers,
                passengerCodeQuantity.getOrDefault(PassengerClass.Code.Adult, 0),
                passengerCodeQuantity.getOrDefault(PassengerClass.Code.Child, 0),
                passengerCodeQuantity.getOrDefault(PassengerClass.Code.Concession, 0),
                passengerCodeQuantity.getOrDefault(PassengerClass.Code.Student, 0),
                passengerCodeQuantity.getOrDefault(PassengerClass.Code.YoungPerson, 0)
        )
    }

    /*
     * Turn the passenger quantities chosen by the user into PassengerClassFilters
     */
    private fun toPassengerClassFilters(
        passengerCodeQuantity: EnumMap<PassengerClass.Code, Int>
    ): PassengerClassFilters {
        // Only codes with a positive count are set. Example: Adult 2, Child 0, Student 1 gives
        // filters of Adult 2 and Student 1; all zeros give empty filters.
        val passengerClassFilters = PassengerClassFilters()
        val map = passengerCodeQuantity
                .entries
                .map { it.key to it.value }
                .filter { pair -> pair.second > 0 }
        map.forEach { passengerClassFilters.set(it.first, it.second) }
        return passengerClassFilters
    }

    // endregion

    // region Filters

    fun onFilterItemClicked(filter: FilterItem) {

        // The student event is logged before the selection check, so it fires even when that chip
        // is already selected.
        if ("STUDENT" == filter.durationCategory) brivivelTagManager.logEvent("mt_btf_student")

        Timber.d("Filter item clicked: %s", filter)
        // An unselected chip rebuilds currentFilters from the current groups and shows its
        // category; tapping the already selected chip changes neither chips nor tickets, though
        // its label is still saved below.
        if (!filter.isSelected) {
            selectFilterItem(
                    getAvailableFilterLabelsWithCategories(),
                    filter
            )
        }
        // Empty when no tickets were loaded, so nothing is saved or shown.
        if (currentFilters.isEmpty()) return

        // After selectFilterItem the selected chip is the clicked one, so the clicked label is
        // saved for setContentForFilters to restore on the next load and shown as the category
        // name.
        for (item in currentFilters) {
            if (item.isSelected) {
                uiPrefs.edit().setLastSelectedDurationCategory(filter.label)
                view?.showDurationCategoryName(filter.label)
                break
            }
        }
    }

    /**
     * Each pair is (label, duration category), and index 0 starts selected, which is the promoted
     * chip when there is one, otherwise the first category.
     */
    private fun Iterable<Pair<String, String>>.toFilterItems(): List<FilterItem> =
            mapIndexed { i, pair -> FilterItem(pair.first, pair.second, i == 0) }

    private fun setContentForFilters() {
        val lastSelectedDurationCategory = uiPrefs.lastSelectedDurationCategory().get() as String
        val filterItems = getAvailableFilterLabelsWithCategories().toFilterItems()

        // A saved label replaces the default first selection only when it matches a chip of this
        // load; otherwise index 0 stays selected.
        if (lastSelectedDurationCategory.isNotEmpty() && filterItems.isNotEmpty()) {
            var applyLastSelectedDurationCategory = false
            for (item in filterItems) {
                if (item.label == lastSelectedDurationCategory) {
                    applyLastSelectedDurationCategory = true
                }
            }
            // The flag is set in a first pass so that a saved label matching no chip never clears
            // every selection.
            if (applyLastSelectedDurationCategory) {
                for (item in filterItems) {
                    item.isSelected = item.label == lastSelectedDurationCategory
                }
            }
        }

        // Without a promotion the chips are applied as built.
        if (promotedProduct.isNullOrEmpty()) {
            applySelectedFilter(filterItems)
        } else {
            // With a promotion, matching tickets are gathered under the PROMOTED key before the
            // chips are applied, so the promoted chip, whose category is PROMOTED, finds tickets
            // to show.
            val result = collectPromotedGroups(ticketGroupsMap)

            if (result.isNotEmpty()) {
                putPromotedGroups(result)
                applySelectedFilter(filterItems)
            } else {
                // No ticket matches the promotion, so the promoted chip is dropped and
                // promotedProduct is emptied, making later steps such as showFiltersAndTickets
                // treat the load as unpromoted.
                val filteredItems = filterItems.filter { it.label != promotedProduct }
                // Removing the promoted item may remove the only selected one. Reselecting index 0
                // here keeps applySelectedFilter's first { isSelected } from throwing when nothing
                // is left selected.
                if (filteredItems.none { it.isSelected }) {
                    filteredItems.forEachIndexed { index, filterItem ->
                        filterItem.isSelected = index == 0
                    }
                }
                promotedProduct = ""
                applySelectedFilter(filteredItems)
            }
        }
    }

    /**
     * Builds one group per ticketName holding only the tickets whose promoted value equals
     * promotedProduct, in first-seen order thanks to the linked map. Example: group A with t1
     * promoted and t2 not, and group B with t3 promoted, gives A with t1 and B with t3. A group
     * with a null ticketName is never stored, so its matching tickets are dropped.
     */
    private fun collectPromotedGroups(ticketGroupsHashMap: Map<String, List<TicketGroup>>): List<TicketGroup> {
        val groupResult = linkedMapOf<String, TicketGroup>()
        ticketGroupsHashMap.values.forEach { list ->
            list.forEach { group ->
                group.tickets?.ticket?.forEach { ticket ->
                    val promoted = ticket.promoted
                    // Blank promotion values are skipped, so tickets are never matched against an
                    // empty promotedProduct.
                    if (promoted != null && promoted.isNotBlank() && ticket.promoted == promotedProduct) {
                        var promotedGroup = group.ticketName?.let { groupResult[it] }
                        if (promotedGroup == null) {
                            promotedGroup = TicketGroup(group)
                            promotedGroup.tickets?.ticket?.clear()
                        }
                        promotedGroup.tickets?.ticket?.add(ticket)
                        promotedGroup.ticketName?.let { key ->
                            groupResult[key] = promotedGroup
                        }
                    }
                }
            }
        }
        Timber.d("PROMOTED tickets group: %s", groupResult.values.toList())
        return groupResult.values.toList()
    }

    private fun putPromotedGroups(promotedGroups: List<TicketGroup>) {
        // Uses the same PROMOTED key that addPromotedFilter gives the promoted chip as its
        // category, which is how getTicketsForDurationCategories finds these groups.
        ticketGroupsMap["PROMOTED"] = promotedGroups
    }

    /**
     * PROMOTED is left out so promoted tickets are not listed a second time under ALL.
     */
    private fun getAllTicketGroups(): List<TicketGroup> {
        val groups = ArrayList<TicketGroup>()
        ticketGroupsMap.filterKeys { it != "PROMOTED" }.forEach { (_, value) ->
            groups.addAll(value)
        }
        return groups
    }

    /**
     * For each key, in map order, adds (label, name) of the first duration category with that
     * name; a key with no matching category gets no chip, so PROMOTED only gets a chip here if a
     * category is named PROMOTED.
     */
    private fun addFilterLabels(
        labels: Set<String>,
        filterItems: MutableList<Pair<String, String>>
    ) {
        for (label in labels) {
            for (durationCategory in durationCategories) {
                if (durationCategory.name == label) {
                    Timber.d("Add filter label to filter list: %s", durationCategory.label)
                    filterItems.add(durationCategory.label to durationCategory.name)
                    break
                }
            }
        }
    }

    /**
     * Appended last by getAvailableFilterLabelsWithCategories; its ALL category returns
     * allTicketGroups.
     */
    private fun addAllFilterOption(filterItems: MutableList<Pair<String, String>>) {
        filterItems.add("All" to "ALL")
    }

    /*
     *  Filter items: show results with selected duration category
     */
    private fun selectFilterItem(filterLabels: List<Pair<String, String>>, filterItem: FilterItem) {
        // The chips are rebuilt from scratch, which selects index 0, and the selection is then
        // moved to the clicked label.
        currentFilters.clear()
        currentFilters.addAll(filterLabels.toFilterItems())
        markSelectedFilter(filterItem)
        showFiltersAndTickets(currentFilters, getTicketsForDurationCategories(filterItem.durationCategory))
    }

    /**
     * Matches by label, so only chips with the clicked label stay selected.
     */
    private fun markSelectedFilter(filterItem: FilterItem) {
        for (item in currentFilters) {
            item.isSelected = item.label == filterItem.label
        }
    }

    /**
     * Concatenates the groups of each category given; ALL discards anything collected and returns
     * allTicketGroups; an unknown category adds nothing. Every caller passes a single category.
     */
    private fun getTicketsForDurationCategories(vararg durationCategories: String): List<TicketGroup> {
        val result = mutableListOf<TicketGroup>()
        durationCategories.forEach { category ->
            when (category) {
                "ALL" -> {
                    result.clear()
                    result.addAll(allTicketGroups)
                    return result
                }
                else -> ticketGroupsMap[category]?.let { list ->
                    result.addAll(list)
                }
            }
        }
        return result
    }

    /**
     * Order is promoted chip, categories in ticketGroupsMap order, then All. Example: promotion X
     * and keys SINGLE and RETURN, both known, give (X, PROMOTED), (SINGLE's label, SINGLE),
     * (RETURN's label, RETURN), (All, ALL).
     */
    private fun getAvailableFilterLabelsWithCategories(): List<Pair<String, String>> {
        val filterLabels = ArrayList<Pair<String, String>>()
        addPromotedFilter(filterLabels)
        addFilterLabels(ticketGroupsMap.keys, filterLabels)
        addAllFilterOption(filterLabels)
        return filterLabels
    }

    private fun addPromotedFilter(filterLabels: MutableList<Pair<String, String>>) {
        val promotedCategory = promotedProduct
        if (promotedCategory != null && promotedCategory.isNotEmpty()) {
            filterLabels.add(promotedCategory to "PROMOTED")
        }
    }

    /**
     * first throws NoSuchElementException when no chip is selected, which is why
     * setContentForFilters reselects index 0 after dropping the promoted chip; the chips are
     * appended to currentFilters, which applyFlatMapPair cleared at the start of the load.
     */
    private fun applySelectedFilter(filterItems: List<FilterItem>) {
        val selectedItem = filterItems.first { it.isSelected }
        val ticketGroups = getTicketsForDurationCategories(selectedItem.durationCategory)
        currentFilters.addAll(filterItems)
        showFiltersAndTickets(currentFilters, ticketGroups)
    }

    private fun showFiltersAndTickets(filters: List<FilterItem>, ticketGroups: List<TicketGroup>) {
        // Tickets in each group are sorted in place by their localized passenger class text, so
        // the lists held in ticketGroupsMap end up sorted as well.
        ticketGroups.forEach { group ->
            val tickets = group.tickets?.ticket
            if (tickets != null && tickets.size > 1) {
                tickets.sortBy { it.ticketPassengerClass?.toString(context) }
            }
        }

        // With a promoted product a single extra filter is enough to show the filter list
        val minFiltersCount = if (promotedProduct.isNullOrEmpty()) 2 else 1
        // Example: with no promotion, chips Single and All are two and the bar stays hidden, while
        // Single, Return and All are shown; with a promotion, X and All are already shown.
        if (filters.size <= minFiltersCount) {
            Timber.d("Filters size: %s, lower or equals than necessary value: %s", filters.size, 1)
        } else {
            view?.showDurationCategoryFilters(filters, filters.firstOrNull { it.isSelected }?.label)
        }

        // Stored before passenger filtering so subscribeOnTotalPassengers can refilter it later.
        filteredGroups = ticketGroups
        // With no quantities in the repository the map is null, so every group holding a non-group
        // ticket is emptied and removed, and only groups made of group tickets are shown.
        val passengerClassFilters = journeyRepository.passengerCodeQuantityValue?.let { toPassengerClassFilters(it) }
        view?.showTickets(filterGroupsByPassengers(ticketGroups, passengerClassFilters?.map).sortedBy { it.ticketName })
        // The walkthrough check and both analytics calls run on every display, including each chip
        // change.
        showFiltersWalkthrough()
        logViewItemList(ticketGroups)
        logListView(ticketGroups)
    }

    /*
     * Keeps in each group one ticket per chosen passenger, falling back to the adult ticket;
     * groups made only of group tickets are kept as they are
     */
    private fun filterGroupsByPassengers(
        ticketGroups: List<TicketGroup>,
        passengerQuantities: Map<PassengerClass.Code, Int?>?
    ): List<TicketGroup> {
        // Example: Adult 2 and Child 1 expand to Adult, Adult, Child; a group with Adult and
        // Student tickets then keeps the Adult ticket three times, because Child falls back to
        // Adult. A group with neither a match nor an Adult ticket ends up empty and is removed at
        // the end.
        val passengerClasses = getPassengerClassList(passengerQuantities)
        val groups = ArrayList<TicketGroup>()
        groups.addAll(ticketGroups)
        val result = groups.map { group ->
            val groupTickets = group.tickets?.ticket
            // A group with no tickets, or only Group tickets, keeps its list unchanged; an empty
            // one is then removed by the final filter.
            if (groupTickets != null && groupTickets.isNotEmpty()
                    && groupTickets.any { it.ticketPassengerClass != PassengerClass.Code.Group }) {
                val selectedTickets = getTicketsForPassengerClasses(passengerClasses, group.tickets?.ticket)
                TicketGroup(group).apply { tickets?.ticket = selectedTickets }
            } else {
                val allTickets = group.tickets?.ticket ?: ArrayList()
                TicketGroup(group).apply { tickets?.ticket = allTickets }
            }
        }
        return result.filter { it.tickets?.ticket?.isNotEmpty() == true }
    }

    /**
     * Expands counts into one entry per passenger; a null count, or a count of zero or less, adds
     * nothing.
     */
    private fun getPassengerClassList(passengerQuantities: Map<PassengerClass.Code, Int?>?): ArrayList<PassengerClass.Code> {
        val passengerClasses = ArrayList<PassengerClass.Code>()
        passengerQuantities?.forEach { (code, quantity) ->
            for (i in 0 until (quantity ?: 0)) {
                passengerClasses.add(code)
            }
        }
        return passengerClasses
    }

    /**
     * For each passenger it takes the first ticket of that exact class, else the first Adult
     * ticket, else nothing; the same Ticket instance can therefore appear several times in the
     * result.
     */
    private fun getTicketsForPassengerClasses(
        passengerClasses: List<PassengerClass.Code>,
        tickets: ArrayList<Ticket>?
    ): ArrayList<Ticket> {
        val result = ArrayList<Ticket>()
        for (code in passengerClasses) {
            val ticket = tickets?.firstOrNull { it.ticketPassengerClass == code }
            if (ticket != null) {
                result.add(ticket)
                continue
            }
            val adultTicket = tickets?.firstOrNull { it.ticketPassengerClass == PassengerClass.Code.Adult }
            if (adultTicket != null) {
                result.add(adultTicket)
            }
        }
        return result
    }

    /**
     * Resets all filter state before installing the new groups, so nothing from an earlier area or
     * load survives. The Pair holds the promoted label and the groups by category name.
     */
    private fun applyFlatMapPair(ticketsPair: Pair<String, Map<String, List<TicketGroup>>>) {
        currentFilters.clear()
        allTicketGroups.clear()
        ticketGroupsMap.clear()
        promotedProduct = ticketsPair.first
        ticketGroupsMap.putAll(ticketsPair.second)
        allTicketGroups.addAll(getAllTicketGroups())
        // The overlay visibility is refreshed from preferences on every ticket load.
        updateTicketFinderOverlay()
        // When the categories from attachView have not arrived, chips and tickets are shown only
        // after this fetch succeeds; if it fails only an error is logged and nothing is shown.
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
            return
        }
        setContentForFilters()
    }

    // endregion

    fun trackTicketEvent(ticket: Ticket?) {
        // The ticket may be null and is passed to the dialog unchanged.
        brivivelTagManager.logEvent(
            "multi_buy_advert_clicked",
            bundleOf("item_list_name" to "Buy Tickets")
        )
        view?.showMultibuyDialog(ticket)
    }

    // region Show Deeplink tickets

    /**
     * Adds the tickets of the add-to-basket deeplink to the basket.
     */
    private fun addDeepLinkTicketsToBasket() {
        // Each entry becomes quantity bare tickets carrying only uuid and code. Example: entries
        // with quantities 2 and 1 give three tickets. An empty ticketsInfo still calls
        // addToBasket, with an empty list.
        val param = view?.addToBasketDeeplink
        if (param != null) {
            val tickets = mutableListOf<Ticket>()
            for (info in param.ticketsInfo) {
                for (i in 0 until info.quantity) {
                    val ticket = Ticket()
                    ticket.ticketUuid = info.ticketUuid
                    ticket.ticketCode = info.ticketCode
                    tickets.add(ticket)
                }
            }
            // The callback does nothing; index 0 is only the list position sent with the
            // add-to-cart analytics.
            addToBasket(tickets, { noOp() }, 0)
        }
    }

    private fun noOp() {
    }

    /**
     * Order of the chain: feature flag, tickets request for the area, promotion request, grouping,
     * passenger class lookup; the work runs on io and the result or error is handled on the main
     * thread. Each call also adds a new passenger quantity subscription.
     */
    private fun loadTickets(areaCode: String, cityName: String, ticketDeepLinkParams: TicketDeepLinkParams?) {
        view?.showTicketsLoading()
        subscribeOnTotalPassengers()
        addDisposable(
                mapTicketGroups(
                        flatMapPromotion(
                                featureFlagManager.ticketFinderEnabled().flatMap { isEnabled ->
                                    isTicketFinderEnabled = isEnabled
                                    ticketsServiceRepository.getMobileTicketsForLocation(areaCode, 1)
                                },
                                areaCode
                        )
                )
                        .onErrorResumeNext(Function<Throwable, SingleSource<Triple<String, Map<String, List<TicketGroup>>, String?>>> { error ->
                            when {
                                // For a corporate customer without an association, the corporate
                                // status is checked inside the Single and the chain then fails
                                // with a plain RuntimeException, which onDeepLinkTicketsError
                                // handles like any non-network error.
                                error is CorporateCustomerNotAssociatedException -> Single.create { emitter ->
                                    customerAccountManager.checkCorporateStatus()
                                    emitter.onError(RuntimeException())
                                }
                                // Other errors are kept only while connected and when they are not
                                // IOExceptions; every other case becomes
                                // NetworkNotAvailableException so the no-internet state is shown.
                                networkStateRepository.isConnected() && error !is IOException -> Single.error(error)
                                else -> Single.error(NetworkNotAvailableException())
                            }
                        })
                        .flatMap { originalData -> fetchPassengerClassesForLocation(cityName, originalData) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onDeepLinkTicketsLoaded(ticketDeepLinkParams, areaCode, it) },
                                { onDeepLinkTicketsError(ticketDeepLinkParams, it) }
                        )
        )
    }

    /**
     * Pairs each ticket response with the promoted product label.
     */
    private fun flatMapPromotion(single: Single<BaseHeaderResponse>, areaCode: String): Single<Pair<String, BaseHeaderResponse>> {
        return single.flatMap { ticketResponse -> fetchPromotion(areaCode, ticketResponse) }
    }

    /**
     * A failing promotion request, or a response of another type, never fails the load: both give
     * an empty label, which later code reads as no promotion.
     */
    private fun fetchPromotion(areaCode: String, ticketResponse: BaseHeaderResponse): Single<Pair<String, BaseHeaderResponse>> {
        return Single.fromCallable { requestPromotion(areaCode) }
                .map { response ->
                    val promoted = (response as? GetPromotionResponse)?.promotedProduct
                    Timber.d("Successfully load promotion: %s", promoted)
                    Pair(promoted ?: "", ticketResponse)
                }
                .onErrorReturn { t ->
                    Timber.e(t, "Error loading promotion")
                    Pair("", ticketResponse)
                }
    }

    private fun requestPromotion(areaCode: String): BaseHeaderResponse {
        return ticketsServiceRepository.getPromotion(GetPromotionQuery(areaCode))
    }

    private fun mapTicketGroups(
        single: Single<Pair<String, BaseHeaderResponse>>
    ): Single<Triple<String, Map<String, List<TicketGroup>>, String?>> {
        return single.map { buildTicketGroupsTriple(it) }
    }

    /**
     * Result is (promoted label, groups by category group name, locationZoneMap); a response that
     * is not a MobileTicketsForLocationResponse gives an empty map and a null third value.
     */
    private fun buildTicketGroupsTriple(
        opcoResponse: Pair<String, BaseHeaderResponse>
    ): Triple<String, Map<String, List<TicketGroup>>, String?> {
        val (promoted, headerResponse) = opcoResponse

        val ticketGroupsListMap = LinkedHashMap<String, List<TicketGroup>>()
        val mobileTicketsForLocationResponse = headerResponse as? MobileTicketsForLocationResponse
        val locationZoneMap = mobileTicketsForLocationResponse?.locationZoneMap

        val durationCategoryGroupsList = mobileTicketsForLocationResponse?.durationCategoryGroupsList

        durationCategoryGroupsList?.durationCategoryGroups?.forEach { durationCategoryGroup ->
            val durationCategoryGroupName = durationCategoryGroup.durationCategoryGroupName ?: return@forEach
            // A name with no DurationCategoryCode constant is tagged UNKNOWN but still serves as
            // map key and durationCategoryName.
            val durationCategoryCode = try {
                DurationCategoryCode.valueOf(durationCategoryGroupName)
            } catch (ex: IllegalArgumentException) {
                Timber.e(ex, "In DurationCategoryCode no constant with specified name")
                DurationCategoryCode.UNKNOWN
            }
            val ticketGroups = durationCategoryGroup.ticketGroupsList?.ticketGroups ?: return@forEach

            // Each ticket is stamped with its category name and code, which highlightTicket and
            // the analytics events read later.
            ticketGroups.forEach { ticketGroup ->
                ticketGroup.tickets?.ticket?.forEach { ticket ->
                    ticket.durationCategoryName = durationCategoryGroupName
                    ticket.durationCategory = durationCategoryCode
                }
            }
            // A repeated group name replaces the earlier list but keeps the earlier position, as
            // LinkedHashMap does on replacement.
            ticketGroupsListMap[durationCategoryGroupName] = ticketGroups
        }

        // With the ticket finder on, SINGLE and RETURN are present, possibly empty. Example: keys
        // DAY, WEEK become SINGLE, RETURN, DAY, WEEK; keys RETURN, DAY become SINGLE, RETURN, DAY;
        // keys DAY, SINGLE become DAY, RETURN, SINGLE.
        if (isTicketFinderEnabled) {
            if (!ticketGroupsListMap.containsKey("SINGLE")) {
                insertEntryAt(ticketGroupsListMap, 0, "SINGLE", emptyList())
            }
            if (!ticketGroupsListMap.containsKey("RETURN")) {
                insertEntryAt(ticketGroupsListMap, 1, "RETURN", emptyList())
            }
        }

        return Triple(promoted, ticketGroupsListMap, locationZoneMap)
    }

    /*
     * Inserts the entry at the given position of the map's iteration order
     */
    private fun insertEntryAt(
        map: MutableMap<String, List<TicketGroup>>,
        index: Int,
        key: String,
        value: List<TicketGroup>
    ) {
        // LinkedHashMap has no positional insert, so the entries are copied to a list, the new one
        // is added at index, and the map is refilled from associate, which keeps list order. index
        // must lie between 0 and the map size or List.add throws IndexOutOfBoundsException.
        val entries: MutableList<Map.Entry<String, List<TicketGroup>>> = map.entries.toMutableList()
        entries.add(index, AbstractMap.SimpleEntry(key, value))
        map.clear()
        map.putAll(entries.associate { it.key to it.value })
    }

    private fun fetchPassengerClassesForLocation(
        cityName: String,
        originalData: Triple<String, Map<String, List<TicketGroup>>, String?>
    ): Single<Triple<String, Map<String, List<TicketGroup>>, String?>> {
        // The location search and reverse geocoding run synchronously when this is invoked inside
        // flatMap, so on the chain's io thread; the passenger class request uses the city derived
        // from the first match's geocode, not cityName itself.
        val locationResults = tisServiceManager.searchLocations(
                LocationQuery(cityName, searchAlgorithm = "approximateMatch", maxNumberOfResults = 1)
        )
        val geoCode = locationResults?.locations?.location?.firstOrNull()?.geocode

        var address: Address? = null

        // Without a match or geocode, address stays null and the request gets whatever
        // getCityNameFromAddress gives for null, or an empty string; Geocoder.getFromLocation can
        // throw IOException, which then fails the load.
        if (geoCode != null)
            address = geocoder.getFromLocation(geoCode.latitude, geoCode.longitude, 1)?.firstOrNull()

        val cityInput = myLocationManager.getCityNameFromAddress(address)

        return ticketsServiceRepository.getPassengerClassesForLocationReactive(cityInput ?: "")
                .map { response ->
                    if (response is PassengerClassesForLocationResponse) {
                        val classesMap = response.toPassengerClassesMap()
                        journeyRepository.setPassengerClasses(classesMap)
                        passengerClassesSubject.onNext(classesMap)
                    }
                    originalData
                }
    }

    private fun onDeepLinkTicketsLoaded(
        ticketDeepLinkParams: TicketDeepLinkParams?,
        areaCode: String,
        deeplinkTicketsInput: Triple<String, Map<String, List<TicketGroup>>, String?>
    ) {
        // The triple holds the promoted label, the groups by category, and the location zone map
        // value, which the view receives as the zone map argument.
        val opcoFilter = deeplinkTicketsInput.first
        val ticketMapInput = deeplinkTicketsInput.second
        val pricePrefix = deeplinkTicketsInput.third
        if (pricePrefix != null) {
            view?.showZoneMapButton(pricePrefix)
        }
        // Runs before the deeplink steps so highlightTicket finds currentFilters already filled
        // when categories were known; when applyFlatMapPair has to fetch them first, the chips may
        // come later.
        applyFlatMapPair(Pair(opcoFilter, ticketMapInput))

        if (ticketDeepLinkParams != null) {
            applyDeepLinkParams(ticketDeepLinkParams, ticketMapInput)
        }

        val quantity = journeyRepository.passengerCodeQuantityValue
        if (quantity != null) {
            view?.showPassengerClassFilters(toPassengerClassFilters(quantity))
        }

        Timber.d("Successfully load tickets for location: %s, ticketMap: %s", areaCode, ticketMapInput)
        // Runs on every successful load; while the view still carries an add-to-basket deeplink,
        // each load adds its tickets again.
        addDeepLinkTicketsToBasket()
    }

    private fun onDeepLinkTicketsError(
        ticketDeepLinkParams: TicketDeepLinkParams?,
        throwable: Throwable
    ) {
        // With deeplink parameters, no tickets is shown before the network or location state is
        // set.
        if (ticketDeepLinkParams != null)
            view?.showNoTickets()
        if (throwable is NetworkNotAvailableException) {
            view?.showNoInternet()
        } else {
            showLocationState()
        }
        Timber.e(throwable, "Error load tickets")
    }

    private fun applyDeepLinkParams(
        params: TicketDeepLinkParams,
        areaTickets: Map<String, List<TicketGroup>>
    ) {
        // The area lookup and the ticket search are separate subscriptions, so their results can
        // arrive in either order.
        loadTicketsForArea(params.ticketLocation)
        loadTicketByUuid(params.ticketUuid, areaTickets)
    }

    private fun loadTicketByUuid(ticketUuid: String?, areaTickets: Map<String, List<TicketGroup>>) {
        // A null uuid skips the highlight.
        if (ticketUuid != null) {
            addDisposable(
                    findTicketByUuid(areaTickets, ticketUuid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { ticket -> highlightTicket(ticket) },
                                    { t -> onTicketByUuidError(t) }
                            )
            )
        }
    }

    private fun findTicketByUuid(areaTickets: Map<String, List<TicketGroup>>, ticketUuid: String): Single<Ticket> {
        return Single.fromCallable { findTicket(areaTickets, ticketUuid) }
    }

    /**
     * Searches categories in map order, so the first ticket with the uuid wins; first throws
     * NoSuchElementException when none matches, which onTicketByUuidError turns into no tickets.
     */
    private fun findTicket(areaTickets: Map<String, List<TicketGroup>>, ticketUuid: String): Ticket {
        return areaTickets.values
                .flatten()
                .flatMap { ticketGroup -> ticketGroup.tickets?.ticket ?: emptyList() }
                .first { it.ticketUuid == ticketUuid }
    }

    private fun highlightTicket(ticket: Ticket) {
        // The chip is found by comparing its category with the name of the ticket's
        // DurationCategoryCode; for a ticket tagged UNKNOWN that name is UNKNOWN, not the raw
        // group name the chip carries.
        val filterItem = currentFilters.firstOrNull { it.durationCategory == ticket.durationCategory.name }
        val ticketPassengerClass = ticket.ticketPassengerClass

        // Only with both a chip and a passenger class is the chip selected and the passengers set
        // to one of that class; the scroll below runs in every case.
        if (filterItem != null && ticketPassengerClass != null) {
            onFilterItemClicked(filterItem)

            setPassengerClassFilter(mapOf(ticketPassengerClass to 1))
        }

        view?.scrollToTicketGroup(ticket.ticketUuid)
    }

    private fun onTicketByUuidError(throwable: Throwable) {
        view?.showNoTickets()
    }

    fun loadDeepLinkTickets(ticketDeepLinkParams: TicketDeepLinkParams) {
        val ticketLocation = ticketDeepLinkParams.ticketLocation
        addDisposable(
                Observable.fromCallable { loadOpcoJsonMap() }
                        .map { loadAreaGroups(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onAreaTicketsLoaded(ticketDeepLinkParams, ticketLocation, it!!) },
                                {
                                    Timber.e(it)
                                    view?.showNoTickets()
                                }
                        )
        )
    }

    private fun onAreaTicketsLoaded(
        ticketDeepLinkParams: TicketDeepLinkParams?,
        ticketLocation: String,
        ticketMap: HashMap<String, HashMap<String, String>>
    ) {
        // Each map entry is an area name mapped to city names and their location codes, as the
        // lookups below read it.
        if (ticketMap.isNotEmpty()) {

            val areaEntry = ticketMap.entries.firstOrNull { (_, opcoMap) ->
                opcoMap.values.contains(ticketLocation)
            }

            if (areaEntry != null) {
                // The first area containing ticketLocation supplies the stored area name and the
                // city whose value is that code; ticketAreaCode itself is stored only on a match.
                secureUserInfoManager.ticketAreaCode = ticketLocation
                secureUserInfoManager.ticketAreaName = areaEntry.key
                secureUserInfoManager.ticketAreaCityName = areaEntry.value.entries.first {
                    it.value == ticketLocation
                }.key
            } else {
                // No area matches, so stored names are emptied, while ticketAreaCode keeps its old
                // value.
                secureUserInfoManager.ticketAreaName = ""
                secureUserInfoManager.ticketAreaCityName = ""
            }

            myLocationManager.clearChosenLocation()

        } else {
            view?.showNoTickets()
        }
        // Loading continues in every case, including after no tickets was shown for an empty map.
        loadDeepLinkTicketsFromParams(ticketDeepLinkParams)
    }

    fun loadDeepLinkOrDefault() {
        // Called from subscribeNetworkStatus, so each banner setup after attachView triggers a
        // ticket load.
        val deeplinkParams = view?.ticketDeeplink
        if (deeplinkParams != null) {
            loadDeepLinkTickets(deeplinkParams)
        } else {
            loadDeepLinkTicketsFromParams(null)
        }
    }

    // region Passenger presets

    /**
     * Set passenger filter from the preselect value
     *
     * @param preselect expected values: [StudyRider|Student] or null (empty)
     */
    fun applyPassengerPreset(preselect: String?) {
        // Unknown or null presets leave the filter untouched; a known one sets the quantities to a
        // single passenger of that class.
        val preselects = when (preselect) {
            "StudyRider" -> EnumMap<PassengerClass.Code, Int>(mapOf(PassengerClass.Code.YoungPerson to 1))
            "Student" -> EnumMap<PassengerClass.Code, Int>(mapOf(PassengerClass.Code.Student to 1))
            else -> null
        }
        preselects?.let { setPassengerClassFilter(it) }
    }

    // endregion

    fun loadDeepLinkTicketsFromParams(ticketDeepLinkParams: TicketDeepLinkParams?) {
        // City comes from the chosen area, else the stored area; the location code from the
        // deeplink, else the chosen code, else the stored code, possibly empty.
        val cityName = getSelectedCityName()
        val ticketLocation = ticketDeepLinkParams?.ticketLocation ?: getAreaCode()

        // Without any city but with a device location, the presenter switches to current-location
        // mode for the rest of its life.
        if ((cityName.isNullOrEmpty()) && myLocationManager.myLocation != null)
            useCurrentLocation = true

        // With a null city the selected area is not shown, yet tickets can still load for a
        // non-empty code, with an empty city name.
        if (cityName != null)
            view?.showSelectedArea(ticketLocation, cityName)

        // London chosen from the current location is handled by showing the London panel, and no
        // tickets are loaded.
        if (useCurrentLocation
                && myLocationManager.isChosenCityLondon()
                && myLocationManager.isLondonCity(cityName ?: "")) {
            view?.showLondonCityChosen()
            return
        }
        // zip waits for one value from each source; tickets load only when the cached dynamic
        // settings accept the opco found for this code, otherwise the location state is shown.
        if (ticketLocation.isNotEmpty()) {
            addDisposable(
                Observable.zip(databaseManager.getDynamicSettingsFromCache(), loadOpcoSettings(ticketLocation),
                        BiFunction { a: DynamicSettingsResponse, b: String -> Pair(a, b) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { pair ->
                        val dynamicSettings = pair.first
                        val responseOpco = pair.second
                        if (dynamicSettings.isOpcoCodeAvailable(responseOpco)) {
                            loadTickets(ticketLocation, cityName ?: "", ticketDeepLinkParams)
                        } else {
                            showLocationState()
                        }
                    }
            )
            return
        }
        showLocationState()
    }

    private fun loadOpcoSettings(areaCode: String): Observable<String> {
        return databaseManager.getOpcoItemsForAreaCode(areaCode)
    }

    /**
     * In current-location mode the state depends on the device location and the London choice;
     * otherwise on the stored city. Example: a stored city that is not London gives no mobile
     * tickets in area; no stored city gives no current location.
     */
    private fun showLocationState() {
        if (useCurrentLocation) {
            if (myLocationManager.myLocation == null) {
                view?.showNoCurrentLocation()
            } else if (myLocationManager.isChosenCityLondon()) {
                view?.showLondonCityChosen()
            } else {
                view?.showNoMobileTicketsInArea()
            }
        } else {
            val ticketAreaCityName = secureUserInfoManager.ticketAreaCityName
            if (!ticketAreaCityName.isNullOrEmpty()) {
                if (myLocationManager.isLondonCity(secureUserInfoManager.ticketAreaCityName ?: "")) {
                    view?.showLondonCityChosen()
                } else {
                    view?.showNoMobileTicketsInArea()
                }
            } else {
                view?.showNoCurrentLocation()
            }
        }
        // Runs after the branch above, so when isOxfordshireName accepts the stored city, no
        // mobile tickets in area is the last state set.
        if (myLocationManager.isOxfordshireName(secureUserInfoManager.ticketAreaCityName)) {
            view?.showNoMobileTicketsInArea()
        }
    }

    private fun getSelectedCityName(): String? {
        // Chosen city wins over stored city; null when both are null or empty, never an empty
        // string.
        return if (secureUserInfoManager.ticketChosenAreaCityName.isNullOrEmpty())
            if (secureUserInfoManager.ticketAreaCityName.isNullOrEmpty()) null
            else secureUserInfoManager.ticketAreaCityName
        else secureUserInfoManager.ticketChosenAreaCityName
    }

    private fun getAreaCode(): String {
        // Chosen code wins when not empty; otherwise the stored code, or empty when that is null.
        return secureUserInfoManager.ticketChosenAreaCode.takeIf { it.isNotEmpty() }
            ?: secureUserInfoManager.ticketAreaCode.orEmpty()
    }

    // endregion

    // region Tickets Logic

    fun addToBasket(tickets: List<Ticket>, observer: () -> Unit, index: Int) {
        // Logged in and online: analytics are logged first, then tickets are added on io. Logged
        // in but offline: the callback runs and a tooltip shows, nothing is added. Logged out: the
        // arguments are kept for retryPendingTickets, login is offered and the callback runs at
        // once. If adding throws, only the error is logged and the callback is not called.
        if (secureUserInfoManager.isLoggedIn) {
            if (networkStateRepository.isConnected()) {
                trackAddToBasket(tickets, index)

                addDisposable(
                    Observable.fromCallable { addTicketsToBasket(tickets) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { basketResult -> onBasketResult(basketResult, observer) },
                            { throwable -> logBasketError(throwable) }
                        )
                )
            } else {
                // The callback still runs here so the caller can reset its state, though nothing
                // was added.
                observer.invoke()
                view?.showMultibuyTooltip()
            }
        } else {
            // Any earlier pending call is replaced.
            pendingTickets = tickets
            pendingObserver = observer
            pendingIndex = index
            view?.showLoginRegister()
            observer.invoke()
        }
    }

    private fun trackAddToBasket(tickets: List<Ticket>, index: Int) {
        // Per ticket it logs a select-content event, an add-to-basket event and caches the ticket
        // data, then builds one ecommerce bundle; index is the same for every ticket in the list.
        val itemList = tickets.map { item ->
            brivivelTagManager.logSelectContent(
                    "addToBasketClickEvent",
                    BrivivelTagManager.TagBundle.create().setTicketId(item.ticketUuid).bundle
            )
            analyticsAppsFlyerManager.trackEvent(AnalyticsAppsFlyerManager.Event.ADD_TO_BASKET, item.ticketUuid)
            firebaseAnalyticsCache.cacheTicketData(item, getAreaName().orEmpty(), "Buy Tickets", cityName = getSelectedCityName().orEmpty())
            EcommerceItem(
                    "Buy Tickets",
                    "Buy Tickets",
                    item.ticketUuid,
                    item.ticketName,
                    index,
                    getAreaName().orEmpty(),
                    item.ticketProductType,
                    item.passengerClassString,
                    item.durationCategory.toString(),
                    getSelectedCityName().orEmpty(),
                    EcommerceItem.fromFulfilmentType(item.ticketFulfilmentType),
                    item.ticketPrice.toDouble(),
                    1,
                    "",
                    "").toBundle()
        }

        // One add_to_cart event carries all bundles, with the sum of the ticket prices as its
        // value.
        brivivelTagManager.logEcommerceEvent("add_to_cart",
                itemList,
                bundleOf(
                        "currency" to "GBP",
                        "value" to tickets.map { it.ticketPrice }.sum())
        )

        // A separate af_add_to_cart event is sent per ticket, each with quantity 1.
        tickets.forEach { ticket ->
            analyticsAppsFlyerManager.trackPurchase(
                "af_add_to_cart",
                quantity = listOf(1),
                price = listOf(ticket.ticketPrice),
                content = listOf(ticket.ticketName),
                contentType = listOf("product"),
                contentId = listOf(ticket.ticketUuid),
                currency = "GBP"
            )
        }
    }

    private fun getAreaName(): String? {
        return secureUserInfoManager.ticketAreaName
    }

    private fun addTicketsToBasket(tickets: List<Ticket>): BasketErrorCode {
        return cacheTicketManager.addTickets(tickets)
    }

    private fun onBasketResult(basketResult: BasketErrorCode, observer: () -> Unit) {
        // Checked in order: OK opens the basket, MB1 or MB3 pops to start, MB10 or a corporate
        // limit shows the multibuy dialog, then discount errors, then other corporate errors; a
        // code matching none of them only runs the callback.
        if (BasketErrorCode.OK == basketResult) {
            view?.navigateToBasket()
        } else if (BasketErrorCode.MB1 == basketResult || BasketErrorCode.MB3 == basketResult) {
            view?.popToStart()
        } else if (BasketErrorCode.MB10 == basketResult || basketResult.isCorporateLimitError()) {
            // The second argument is true only when the application already counts at least one
            // basket item.
            view?.showMultibuyDialogSafe(basketResult.errorMessage, SCApplication.getInstance().currentBasketCount > 0)
        } else if (basketResult.isDiscountTypeError()) {
            view?.showErrorMessage(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, basketResult.baseError, ""))
        } else if (basketResult.isCorporateTypeError()) {
            checkCorporateStatus()
        }
        // The callback runs after every branch, including success.
        observer.invoke()
    }

    private fun logBasketError(throwable: Throwable) {
        CrashlyticsLogger.logError("addTicketToMobileBasket " + throwable.message, throwable)
    }

    fun showMultibuyAdvertTitle(title: String) {
        // The screen view uses BuyTicketFragment's simple class name as the screen class.
        brivivelTagManager.logEvent("mt_buy_tickets_opened")

        brivivelTagManager.logScreenView(title, BuyTicketFragment::class.java.simpleName)
    }

    fun updateMultibuyBanner() {
        // The banner preference is read once, before the flag request. Success or failure of the
        // flag both set up the adapter, a failure with multibuy off, and both go on to
        // subscribeNetworkStatus, so ticket loading does not depend on the flag.
        val shouldShowBanner = uiPrefs.shouldShowMultibuyBanner().get()
        addDisposable(
                featureFlagManager.multiBuyEnabled()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { isEnabled ->
                                    view?.setUpTicketsAdapter(isEnabled, shouldShowBanner)
                                    subscribeNetworkStatus()
                                },
                                {
                                    view?.setUpTicketsAdapter(false, shouldShowBanner)
                                    subscribeNetworkStatus()
                                }
                        )
        )
    }

    fun dismissMultibuyBanner() {
        // Saves the choice so later adapter setups read false from shouldShowMultibuyBanner.
        uiPrefs.edit().setShowMultibuyBanner(false)
        view?.hideMultibuyBanner()
        logMultibuyAdvertDismissed()
    }

    private fun logMultibuyAdvertDismissed() {
        brivivelTagManager.logEvent("multi_buy_advert_dismissed", bundleOf("item_list_name" to "Buy Tickets"))
    }

    fun onViewTicketInfo(ticket: Ticket) {
        logMultibuyInfoOpened(ticket)
        view?.showMultibuyDialog(ticket)
    }

    private fun logMultibuyInfoOpened(ticket: Ticket) {
        val bundle = bundleOf(
                "item_list_name" to "Buy Tickets",
                "item_id" to ticket.ticketUuid,
                "item_name" to ticket.ticketName,
                "price" to ticket.ticketPrice.toDouble()
        )
        brivivelTagManager.logEvent("multi_buy_info_opened", bundle)
    }

    private fun logMultibuyAdvertShown() {
        brivivelTagManager.logEvent("multi_buy_advert_shown", bundleOf("item_list_name" to "Buy Tickets"))
    }

    fun setMultibuyAdvertShown(shown: Boolean) {
        // Example: calls with true, true, false, true log the event twice.
        if (shown && !advertShown) {
            logMultibuyAdvertShown()
        }
        advertShown = shown
    }

    fun showLoggedInBanner() {
        if (secureUserInfoManager.isLoggedIn) {
            view?.showRecentTickets()
        }
    }

    fun retryPendingTickets() {
        // Replays only when all three were kept by a logged-out addToBasket; if still logged out,
        // that call stores them again and shows login again.
        if (pendingTickets != null && pendingObserver != null
                && pendingIndex != null) {
            addToBasket(pendingTickets!!, pendingObserver!!, pendingIndex!!)
        }
    }

    fun updateVisibleTickets(newTicketGroups: Map<Ticket, Pair<Boolean, Int>>) {
        // Values are (visible, position). Example: previous t1 visible, new t1 and t2 visible logs
        // only t2. Tickets are matched as map keys, so Ticket equality decides what was already
        // seen.
        for ((ticket, value) in newTicketGroups) {
            val isVisible = value.first
            val wasVisible = previousTicketGroups?.get(ticket)?.first ?: false
            if (isVisible && !wasVisible) {
                logViewItemEvent(ticket, value.second, getAreaName() ?: "")
                trackViewItemSingle(ticket)
                if (ticket.bundleDiscountSettingsList != null) {
                    logViewMultiBuyOffers(ticket, value.second, getAreaName() ?: "")
                }
            }
        }
        // The previous map is replaced wholesale, so a ticket missing from this map counts as new
        // when it reappears.
        previousTicketGroups = newTicketGroups
    }

    private fun trackViewItemSingle(ticket: Ticket) {
        analyticsAppsFlyerManager.trackPurchase(
            "af_content_view",
            price = listOf(ticket.ticketPrice),
            ticketType = listOf(ticket.ticketProductType.lowercase()),
            ticketList = AnalyticsAppsFlyerManager.TicketListType.BUY_TICKETS,
            content = listOf(ticket.ticketName),
            contentType = listOf("product"),
            contentId = listOf(ticket.ticketUuid),
            currency = "GBP"
        )
    }

    private fun logListView(ticketGroups: List<TicketGroup>) {
        // Sends the uuid of the first ticket of each group, skipping groups without tickets or
        // without a uuid.
        val ticketUuids = ticketGroups.mapNotNull { it.tickets?.ticket?.firstOrNull()?.ticketUuid }
        analyticsAppsFlyerManager.trackPurchase(
            "af_list_view",
            content = ticketUuids,
            ticketList = AnalyticsAppsFlyerManager.TicketListType.BUY_TICKETS,
            contentType = listOf("product_group"),
            currency = "GBP"
        )
    }

    private fun logViewItemEvent(ticket: Ticket, index: Int, areaName: String) {
        // The passenger class name is uppercased with Locale.ROOT so the value does not depend on
        // the device locale.
        val bundle = EcommerceItem(
                "Buy Tickets",
                "Buy Tickets",
                ticket.ticketUuid,
                ticket.ticketName,
                index,
                areaName,
                ticket.ticketProductType,
                ticket.ticketPassengerClass?.name?.uppercase(Locale.ROOT) ?: "",
                ticket.durationCategoryName ?: "",
                getSelectedCityName() ?: "",
                EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType),
                ticket.ticketPrice.toDouble(),
                1,
                "",
                "").toBundle()
        brivivelTagManager.logEcommerceEvent("view_item", listOf(bundle),
                bundleOf("currency" to "GBP", "value" to ticket.ticketPrice))
        Timber.d("logViewItemEvent: $bundle")
    }

    private fun logViewMultiBuyOffers(ticket: Ticket, index: Int, areaName: String) {
        // Uses the first bundle discount percent, or null when there is none, as discountValue.
        val discountPercent = ticket.bundleDiscountSettingsList?.bundleDiscountSettingsList?.firstOrNull()?.discountPercent
        val bundle: Bundle = EcommerceItem(
                "Buy Tickets",
                "Buy Tickets",
                ticket.ticketUuid,
                ticket.ticketName,
                index,
                areaName,
                ticket.ticketProductType,
                ticket.ticketPassengerClass?.name?.uppercase(Locale.ROOT) ?: "",
                ticket.durationCategoryName ?: "",
                getSelectedCityName() ?: "",
                EcommerceItem.fromFulfilmentType(ticket.ticketFulfilmentType),
                ticket.ticketPrice.toDouble(),
                1,
                discountValue = discountPercent).toBundle()
        brivivelTagManager.logEvent("view_multi_buy_offers", bundle)
        Timber.d("logViewItemEvent: $bundle")
    }

    // endregion

    fun clearJourney() {
        // Calls the repository's swapLocations; nothing else is reset here.
        journeyRepository.swapLocations()
    }

    fun getCityName(): String {
        // Stored area city, not the chosen one; empty when null.
        return secureUserInfoManager.ticketAreaCityName ?: ""
    }

    fun saveTicketArea(areaCode: String?, cityName: String?, areaName: String?) {
        // Stores the values as given, nulls included, then clears the chosen location.
        secureUserInfoManager.ticketAreaCityName = cityName
        secureUserInfoManager.ticketAreaCode = areaCode
        secureUserInfoManager.ticketAreaName = areaName
        myLocationManager.clearChosenLocation()
    }

    // region Expanded Ticket Finder/Itinerary

    fun hideFiltersWalkthrough() {
        uiPrefs.edit().showShowTicketFiltersWalkthrough(false)
    }

    fun setOriginLocationFromDevice(location: Location) {
        val origin = journeyRepository.originSCLocation
        // Fills the origin from the device only when it is not current location, has no geocode,
        // and has an empty text; a null origin or a null text leaves it alone.
        if (origin != null && !origin.isCurrentLocation && origin.geocode == null) {
            val fullText = origin.fullText
            if (fullText != null && fullText.isEmpty()) {
                // The street lookup runs on io and there is no observeOn, so setOriginLocation is
                // called from the io thread; an empty lookup leaves the origin unchanged.
                addDisposable(
                        Single.fromCallable { currentLocationOptional(location) }
                                .subscribeOn(Schedulers.io())
                                .subscribe { optional -> optional.value?.let { journeyRepository.setOriginLocation(it) } }
                )
            }
        }
    }

    /**
     * Wrapped in Optional because an RxJava 2 Single cannot emit null; a missing street name gives
     * an empty Optional.
     */
    private fun currentLocationOptional(myLocation: Location): Optional<SCLocation?> {
        val myLatLng = SCLocation()
        myLatLng.geocode = GeoCode(myLocation.latitude, myLocation.longitude)
        myLatLng.isCurrentLocation = true
        val fullText = myLocationManager.getStreetFromLatLon(myLocation.latitude, myLocation.longitude)
        if (fullText.isNullOrEmpty()) {
            return Optional(null)
        }
        myLatLng.fullText = fullText
        return Optional(myLatLng)
    }

    fun logTicketFinderOpened() {
        brivivelTagManager.logEvent("ticket_finder_overlay_opened")
    }

    fun hideTicketFinderOverlay() {
        uiPrefs.showTicketFinderOverlay().put(false)
    }

    fun updateTicketFinderOverlay() {
        // Read again on every ticket load, so a hidden overlay stays hidden on later loads.
        val showTicketFinderOverlay = uiPrefs.showTicketFinderOverlay().get()
        view?.setTicketFinderOverlayVisibility(showTicketFinderOverlay)
    }

    fun showFiltersWalkthrough() {
        // Skipped while the view carries either deeplink; otherwise shown on every ticket display
        // until the preference is set to false.
        if (uiPrefs.showShowTicketFiltersWalkthrough().get() && !isOpenedByDeeplink) {
            view?.startFiltersWalkthrough()
            brivivelTagManager.logEvent("ux_update_tutorial_begin")
        }
    }

    fun dismissWalkthroughTutorial() {
        brivivelTagManager.logEvent("ux_update_tutorial_complete")
        uiPrefs.edit().showShowTicketFiltersWalkthrough(false)
    }

    fun subscribeNetworkStatus() {
        // Each call adds another connectivity subscription; the banner shows while disconnected.
        addDisposable(
                networkStateRepository.networkConnectedFlowable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { updateInternetBanner(it) },
                                { CrashlyticsLogger.logException(it) }
                        )
        )
        // Ticket loading starts here right after the subscription is added, without waiting for a
        // connectivity value.
        loadDeepLinkOrDefault()
    }

    private fun checkOpcoFeedAndLoad(areaCode: String) {
        // Only a true result repeats the area lookup through loadTicketsForArea; false or an error
        // stops here, the error being logged.
        addDisposable(
                Single.fromCallable { apiService.getOpcofeed() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result -> onOpcoFeedResult(areaCode, result) },
                                { throwable -> Timber.e(throwable) }
                        )
        )
    }

    /**
     * True while the view carries either kind of deeplink; false with no view attached.
     */
    private val isOpenedByDeeplink: Boolean
        get() = view?.ticketDeeplink != null || view?.addToBasketDeeplink != null

    private fun updateInternetBanner(connected: Boolean) {
        // The banner is visible exactly when not connected.
        view?.setNoInternetConnectivityBannerVisibility(!connected)
    }

    private fun onOpcoFeedResult(areaCode: String, result: Boolean) {
        if (result) {
            loadTicketsForArea(areaCode)
        }
    }

    private fun loadOpcoJsonMap() = databaseManager.getOpcoFromJsonFile()

    private fun loadAreaGroups(opcoMap: Map<String, String>): HashMap<String, HashMap<String, String>>? {
        // Returns null for an empty opco map; RxJava rejects a null from map, so
        // loadDeepLinkTickets then ends in its error handler and shows no tickets.
        val opcoCodes = opcoMap.values.takeIf { it.isNotEmpty() } ?: return null
        return databaseManager.getOpcoAreaMap(opcoCodes.toSet())
    }

    private fun loadTicketsForArea(areaCode: String) {
        addDisposable(
                Observable.fromCallable { loadOpcoJsonMap() }
                        .map { loadAreaMapForTickets(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onAreaTicketsResult(areaCode, it!!) },
                                { Timber.e(it) }
                        )
        )
    }

    private fun loadAreaMapForTickets(opcoMap: Map<String, String>): HashMap<String, HashMap<String, String>>? {
        // Same lookup as loadAreaGroups; here a null for an empty opco map ends in an error
        // handler that only logs.
        val opcoCodes = opcoMap.values.takeIf { it.isNotEmpty() } ?: return null
        return databaseManager.getOpcoAreaMap(opcoCodes.toSet())
    }

    private fun onAreaTicketsResult(areaCode: String, ticketMap: HashMap<String, HashMap<String, String>>) {
        // With no area, the opco feed is fetched and the area lookup is repeated only when that
        // call returns true.
        if (ticketMap.isNotEmpty()) {
            // The first area containing the code supplies the city mapped to it; stored city and
            // code change only on a match.
            val area = ticketMap.values.firstOrNull { it.values.contains(areaCode) }
            if (area != null) {
                val cityName = area.entries.first { it.value == areaCode }.key
                if (cityName != null) {
                    secureUserInfoManager.ticketAreaCityName = cityName
                    secureUserInfoManager.ticketAreaCode = areaCode
                    myLocationManager.clearChosenLocation()
                    // With a view the selected area is shown and the method returns; with no match
                    // the no-tickets call runs, which does nothing when no view is attached.
                    view?.let { view ->
                        view.showSelectedArea(areaCode, cityName)
                        return
                    }
                }
            }
            view?.showNoTickets()
        } else {
            checkOpcoFeedAndLoad(areaCode)
        }
    }

    private fun checkCorporateStatus() {
        // The status check runs on io and its result is only logged.
        addDisposable(
                Single.fromCallable { isCorporateEnabled }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { isCorporateEnabled -> Timber.d("check corporate status, is corporate enabled: %s", isCorporateEnabled) },
                                { throwable -> Timber.e(throwable, "Error check corporate status") }
                        )
        )
    }

    /**
     * Each read calls checkCorporateStatus again.
     */
    private val isCorporateEnabled: Boolean
        get() = customerAccountManager.checkCorporateStatus()

    fun subscribeSuggestedRoutes() {
        // Captured by the combiner and read by the success handler for the route texts.
        var fromFullText: String? = null
        var toFullText: String? = null
        // combineLatest waits until all six journey streams have emitted; take(1) keeps only that
        // first combination, so a later journey change needs another call. The total passenger
        // value is ignored.
        addDisposable(
                Observable.combineLatest(
                        journeyRepository.originLocation,
                        journeyRepository.destinationLocation,
                        journeyRepository.targetTimeType,
                        journeyRepository.leavingArrivalTime,
                        journeyRepository.passengerCodeQuantity,
                        journeyRepository.totalPassenger,
                        Function6<SCLocation, SCLocation, TargetTimeType, Long, EnumMap<PassengerClass.Code, Int>, Int, Pair<ItineraryQuery, PassengerClassFilters>> { originLocation, destinationLocation, timeType, time, passengerCodeQuantity, _ ->
                            fromFullText = originLocation.fullText
                            toFullText = destinationLocation.fullText

                            // A time of 0 means now.
                            val targetDateValue = if (time == 0L) Date(System.currentTimeMillis()) else Date(time)

                            // Current-location ends get the live device geocode, written into the
                            // emitted SCLocation itself.
                            if (originLocation.isCurrentLocation) {
                                originLocation.geocode = locationLiveData.getCurrentLocationAsGeoCode()
                            }
                            if (destinationLocation.isCurrentLocation) {
                                destinationLocation.geocode = locationLiveData.getCurrentLocationAsGeoCode()
                            }
                            val itineraryQuery = ItineraryQuery()
                            itineraryQuery.requestId = "third-party-44"

                            itineraryQuery.addOrigin(originLocation)
                            itineraryQuery.addDestination(destinationLocation)

                            // Arrive asks for 1 later and 4 earlier itineraries; Leave asks for 4
                            // later and 1 earlier.
                            when (timeType) {
                                TargetTimeType.Arrive -> {
                                    itineraryQuery.setArrivalTime(targetDateValue)
                                    itineraryQuery.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(MaxLaterItineraries(1), MaxEarlierItineraries(4))
                                }

                                TargetTimeType.Leave -> {
                                    itineraryQuery.setDepartureTime(targetDateValue)
                                    itineraryQuery.responseCharacteristics = ItineraryQuery.ResponseCharacteristics(MaxLaterItineraries(4), MaxEarlierItineraries(1))
                                }
                            }

                            // Logged inside the combiner, so once per subscription, with the
                            // selected chip label or empty.
                            logTicketFinderSearch(
                                    originLocation.fullText,
                                    destinationLocation.fullText,
                                    DateUtils().formatDate("dd/MM/yy", targetDateValue),
                                    DateUtils().formatDate("HH:mm", targetDateValue),
                                    timeType.name,
                                    formatPassengerSummary(passengerCodeQuantity),
                                    currentFilters.firstOrNull { it.isSelected }?.label ?: ""
                            )

                            // The quantities used for the filters are the ones from this same
                            // combination.
                            Pair(itineraryQuery, toPassengerClassFilters(passengerCodeQuantity))
                        })
                        .take(1)
                        .flatMapSingle { (itineraryQuery, passengerClassFilters) ->
                            findTicketsWithItineraryUseCase.findTicketsWithItinerary(
                                    itineraryQuery,
                                    passengerClassFilters,
                                    setOf(DurationCategoryCode.SINGLE, DurationCategoryCode.RETURN)
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { hideProgressOnStart() }
                        .subscribe(
                                { showSuggestedRoutes(it, fromFullText, toFullText) },
                                { showItineraryError(it) }
                        )
        )
    }

    private fun hideProgressOnStart() {
        view?.hideTicketDetails()
    }

    /**
     * Title and start time come from the first non-walking leg, arrival from the last leg of any
     * mode. Example: legs Walk, Bus, Walk take the title and board time from the bus and the
     * alight time from the last walk. A route missing any of these, or either place text, is
     * dropped.
     */
    private fun buildSuggestedRoute(itinerary: Itinerary, fromFullText: String?, toFullText: String?): SuggestedRoutesModel.SuggestedRoute? {
        val firstLeg = itinerary.legs.firstOrNull { it.transportMode != ItineraryLeg.TransportMode.Walk }
        val lastLeg = itinerary.legs.lastOrNull()

        val title = firstLeg?.serviceNumber
        val time = firstLeg?.legBoard?.time?.let { DateUtils().formatDate("HH:mm", it) }
        val arriveTime = lastLeg?.legAlight?.time?.let { DateUtils().formatDate("HH:mm", it) }

        // Any null among the five values makes the itinerary unusable for a route card.
        return if (title != null && fromFullText != null && toFullText != null && time != null && arriveTime != null)
            SuggestedRoutesModel.SuggestedRoute(title, fromFullText, toFullText, time, arriveTime, itinerary)
        else
            null
    }

    fun searchItineraryTickets(itinerary: Itinerary) {
        // Nothing happens when the repository has no quantities yet.
        val passengerCodeQuantity = journeyRepository.passengerCodeQuantityValue ?: return
        val filters = toPassengerClassFilters(passengerCodeQuantity)
        // The returned Disposable is added to the presenter's disposables.
        addDisposable(findTicketsForTheJourneyUseCase.findTickets(itinerary, filters,
                setOf(DurationCategoryCode.SINGLE, DurationCategoryCode.RETURN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { hideProgressOnStart() }
                .subscribe(
                        { result: List<DurationCategoryGroup>? ->
                            view?.let { view ->
                                view.showUpdateTicketTimesButton()
                                view.showFiltersAndTickets(
                                        result,
                                        journeyRepository.passengerCodeQuantityValue?.let { toPassengerClassFilters(it) }
                                )
                            }
                        },
                        { throwable -> showItineraryError(throwable) }))
    }

    private fun showItineraryError(throwable: Throwable) {
        // The throwable is not logged.
        view?.let { view ->
            view.hideProgress()
            view.showLoading()
        }
    }

    private fun showSuggestedRoutes(
        result: Pair<List<Itinerary>, List<DurationCategoryGroup>?>,
        fromFullText: String?,
        toFullText: String?
    ) {
        val itineraries = result.first
        val ticketGroups = result.second
        view?.let { view ->
            view.showUpdateTicketTimesButton()
            view.showFiltersAndTickets(
                    ticketGroups,
                    journeyRepository.passengerCodeQuantityValue?.let { toPassengerClassFilters(it) }
            )

            val suggestedRoutes = ArrayList<SuggestedRoutesModel.SuggestedRoute>()

            for (it in itineraries) {
                buildSuggestedRoute(it, fromFullText, toFullText)?.let { route ->
                    suggestedRoutes.add(route)
                }
            }

            val suggestedRoutesModel = SuggestedRoutesModel(suggestedRoutes)
            // Tickets are shown first; the first buildable route is marked selected and shown
            // before the whole list is set up; when no itinerary builds a route, the model is
            // empty and nothing is selected.
            suggestedRoutesModel.routes.firstOrNull()?.let { currentRoute ->
                currentRoute.isSelected = true
                view.showSuggestedRoute(currentRoute)
            }
            view.setUpSuggestedRoutes(suggestedRoutesModel)
        }
    }

    // endregion

    private fun logViewItemList(ticketGroups: List<TicketGroup>) {
        // index counts across all groups, giving each ticket's overall position. Example: groups
        // of 2 and 3 tickets give indexes 0 to 4. The groups are logged before passenger
        // filtering, so tickets hidden by that filter are included.
        var index = 0
        val itemList = mutableListOf<Bundle>()
        ticketGroups.forEach { tg ->
            tg.tickets?.ticket?.forEach { item ->
                itemList.add(EcommerceItem(
                        "Buy Tickets",
                        "Buy Tickets",
                        item.ticketUuid,
                        item.ticketName,
                        index++,
                        getAreaName().orEmpty(),
                        item.ticketProductType,
                        item.passengerClassString,
                        item.durationCategory.toString(),
                        getSelectedCityName().orEmpty(),
                        EcommerceItem.fromFulfilmentType(item.ticketFulfilmentType),
                        item.ticketPrice.toDouble(),
                        1,
                        "",
                        "").toBundle())
            }
        }

        // One view_item_list event carries every bundle of the display.
        brivivelTagManager.logEcommerceEvent("view_item_list", itemList, bundleOf("item_list_id" to "Buy Tickets", "item_list_name" to "Buy Tickets"))
    }

    private fun logTicketFinderSearch(origin: String?, destination: String?, date: String, time: String, dep_arr: String, pass: String, cat: String) {
        // Null origin or destination texts are put into the bundle as null.
        brivivelTagManager.logEvent("ticket_finder_search", bundleOf(
                "origin" to origin,
                "destination" to destination,
                "travel_date" to date,
                "travel_time" to time,
                "depart_arrive" to dep_arr,
                "pax" to pass,
                "ticket_category" to cat
        ))
    }

    fun updateTargetTime() {
        // Uses the stored time when above zero, otherwise now.
        val targetTime = if (timeSubject.hasValue()) {
            if (timeSubject.value!! > 0) {
                timeSubject.value!!
            } else {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }

        // Both subjects start with defaults, so hasValue is true and the fallbacks apply only if
        // no value is held.
        val targetTimeType = if (targetTimeTypeSubject.hasValue()) {
            targetTimeTypeSubject.value!!
        } else {
            TargetTimeType.Leave
        }

        view?.openLeavingArrivingTimePicker(targetTime, targetTimeType)
    }

    companion object
}
