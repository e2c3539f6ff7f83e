/*
 * Drives the ticket-buying screen for one location code. It loads the tickets for that location
 * and a promoted product, groups the tickets by duration category and hands them to the view. When
 * deep-link parameters are present, it then resolves the location's display name and preselects
 * the linked ticket. The mutable locationCode and deepLinkParams are shared by every load, and
 * onLocationChanged sets both before it starts a load. Work runs on the io scheduler and results
 * are delivered on the Android main thread. Each subscription goes into compositeDisposable.
 */
package com.brivivel.sydera.views.buy

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import com.brivivel.core.model.secureapi.TicketsResponse
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.exception.CorporateCustomerNotAssociatedException
import com.brivivel.sydera.model.exception.NetworkNotAvailableException
import com.brivivel.sydera.model.tickets.GetPromotionQuery
import com.brivivel.sydera.model.tickets.GetPromotionResponse
import com.brivivel.sydera.model.tickets.MobileTicketsForLocationResponse
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.common.filters.AbstractFilterPresenter
import com.brivivel.sydera.views.common.filters.FilterItem
import javax.inject.Inject

/**
 * locationCode is a var because onLocationChanged replaces it; a null or empty code makes
 * loadTicketsAndPromotion do nothing.
 */
class BuyTicketPresenter(
    private val application: SCApplication,
    private var locationCode: String?
) : AbstractFilterPresenter<BuyTicketView, BuyTicketViewState>() {

    /**
     * Set by the inject call in init, so reading it before that call throws because it is
     * lateinit.
     */
    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var databaseManager: DatabaseProvider

    @Inject
    lateinit var apiService: SecureApiServiceRepository

    /**
     * Set or cleared only by onLocationChanged. While it is non-null, each successful ticket load
     * also resolves the location name and preselects the linked ticket, because nothing here
     * resets it after use.
     */
    private var deepLinkParams: TicketDeepLinkParams? = null

    init {
        Timber.d("Init BuyTicketPresenter with location code: %s", locationCode);
        // Injection runs in init, so all three lateinit fields are filled before any public method
        // can start a load.
        application.appComponents.inject(this)
    }

    /**
     * fromCallable defers the lookup to subscription time, and the NoSuchElementException from
     * findFilterItem becomes an onError signal.
     */
    private fun createFilterItemSingle(name: String) = Single.fromCallable {
        findFilterItem(name)
    }

    /**
     * Scans allLabelsWithCategories linearly and returns the first entry whose name matches, built
     * as an unselected item; it throws when there is no match.
     */
    private fun findFilterItem(name: String): FilterItem {
        allLabelsWithCategories.forEach {
            if (it.name == name) {
                return FilterItem(it.label, it.name, false)
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun findTicketSingle(
        ticketGroup: Map<String, List<TicketGroup>>,
        uuid: String
    ) = Single.fromCallable {
        findTicketByUuid(ticketGroup, uuid)
    }

    /**
     * Flattens every ticket list of every category, treating a missing list as empty. first throws
     * NoSuchElementException when no ticket has the uuid, which sends showTicketFromDeeplink to
     * its error branch.
     */
    private fun findTicketByUuid(
        ticketGroup: Map<String, List<TicketGroup>>,
        uuid: String
    ): Ticket {
        val allTickets = ArrayList<Ticket>()
        for (values in ticketGroup.values) {
            for (ticketList in values) {
                allTickets.addAll(ticketList.tickets?.ticket.orEmpty())
            }
        }
        return allTickets.first { it.ticketUuid == uuid }
    }

    /**
     * Fetches the opco feed off the main thread and re-runs the location-name lookup only when the
     * call returns true; failures are only logged.
     */
    private fun getOpcoFromServer(locationCode: String) {
        val disposable = Single.fromCallable { apiService.getOpcofeed() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ locationName ->
                if (locationName) {
                    // This only reloads when the opco feed call returns true. Once the cache holds
                    // an opco, the lookup no longer calls back here.
                    loadLocationNameFromLocationCode(locationCode)
                }
            }) { throwable ->
                Timber.d(throwable)
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Reads dynamic settings from the cache first. A null from the cache makes the Maybe empty, so
     * switchIfEmpty loads the settings from the API and then reads the stored response. The
     * ticketOpco names are then turned into their location codes.
     */
    private fun loadLocationNameFromLocationCode(locationCode: String) {
        val disposable = Maybe.fromCallable { databaseManager.getDynamicSettingsFromCacheSync() }.toObservable()
            .switchIfEmpty(
                Observable.fromCallable { apiService.loadDynamicSettings(application.applicationContext) }
                    .subscribeOn(Schedulers.io())
                    .map {
                        databaseManager.getDynamicSettingsResponse()
                    }
            )
            .map {
                val opcoNames = it.ticketOpco

                if (!opcoNames.isNullOrEmpty()) {
                    databaseManager.getOpcoLocationCodes(opcoNames.toSet())
                } else {
                    null
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // With any cached opco the name is looked up locally, otherwise the opco feed is refreshed
                if (result.isNotEmpty()) {
                    // Each value of result maps a display name to a location code; the first inner
                    // map containing the code wins. Example: {X: {"Central": "C1"}} with code "C1"
                    // gives the name "Central".
                    val opcoItem = result.values.find {
                        it.values.contains(locationCode)
                    }
                    if (opcoItem != null) {
                        val opcoItemName =
                            opcoItem.entries.first { it.value == locationCode }.key
                        executeOnView {
                            it.setLocation(locationCode, opcoItemName)
                        }
                    } else {
                        // Opcos are cached but none lists this code, so the filters are reset and
                        // the loading state is shown instead of a name.
                        executeOnView { resetFilters(); it.showLoading() }
                    }
                } else {
                    // An empty result means no opco codes are cached yet, so the feed is requested
                    // and the lookup is retried on success.
                    getOpcoFromServer(locationCode)
                }
            },
                { throwable ->
                    executeOnView { it.showLocationError() }
                    Timber.d(throwable)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Resets the filters before touching the view, so the empty ticket list is shown together with
     * cleared filters.
     */
    private fun showErrorState() {
        resetFilters()
        executeOnView {
            it.clearTickets()
            it.showNoTickets()
            it.showTicketSelection()
        }
    }

    /**
     * Always true, so loadTicketsAndPromotion always requests the promotion.
     */
    override fun isLoadPromotion(): Boolean {
        return true
    }

    /**
     * Returns without touching the view when the location code is null or empty.
     */
    fun loadTicketsAndPromotion() {
        val currentLocationCode = locationCode ?: return
        if (currentLocationCode.isEmpty()) {
            return
        }
        // Clears the previous results before the request so that stale tickets are not shown while
        // loading.
        executeOnView {
            it.hideNoTickets()
            it.clearTickets()
            it.hideLoading()
            it.showTickets()
        }

        val disposable = ticketsServiceRepository.getMobileTicketsForLocation(currentLocationCode, 1)
            .flatMap { response: TicketsResponse ->
                if (isLoadPromotion()) {
                    // A promotion failure is turned into an empty string by onErrorReturn, so the
                    // ticket load still succeeds without a promotion.
                    Single.fromCallable {
                        ticketsServiceRepository.getPromotion(
                            GetPromotionQuery(locationCode!!)
                        )
                    }
                        .map { getPromotionResponse: TicketsResponse ->
                            val some = (getPromotionResponse as? GetPromotionResponse)?.promotedProduct
                            Timber.d("Successfully load promotion: %s", some)
                            // A response that is not a GetPromotionResponse, or has no promoted
                            // product, also gives the empty string.
                            Pair(some ?: "", response)
                        }
                        .onErrorReturn { error: Throwable ->
                            Timber.e(error, "Error loading promotion")
                            Pair("", response)
                        }
                } else {
                    Single.just(
                        Pair("", response)
                    )
                }
            }
            .map { pair: Pair<String, TicketsResponse> ->
                val pairFirst = pair.first
                val pairSecond = pair.second

                val someName = pairFirst
                // LinkedHashMap keeps the categories in the order the server sent them. A repeated
                // category name replaces the earlier entry.
                val ticketMap: MutableMap<String, List<TicketGroup>> = LinkedHashMap()
                val locationZoneMap = (pairSecond as? MobileTicketsForLocationResponse)?.locationZoneMap
                val durationCategoryGroupsResponses = (pairSecond as? MobileTicketsForLocationResponse)?.durationCategoryGroupsList

                durationCategoryGroupsResponses?.durationCategoryGroups?.forEach { group ->
                    val nameCategory = group.durationCategoryGroupName
                    if (nameCategory != null) {
                        // A category name with no matching enum constant is logged and mapped to
                        // UNKNOWN instead of failing the whole load.
                        val durationCategoryCode = try {
                            DurationCategoryCode.valueOf(nameCategory)
                        } catch (exception: IllegalArgumentException) {
                            Timber.e(exception, "In DurationCategoryCode no constant with specified name")
                            DurationCategoryCode.UNKNOWN
                        }
                        
                        // Tags each ticket in place with its category name and code.
                        // findFilterItem later relies on the tagged durationCategoryName. Groups
                        // without a name or without a ticket group list are left out of the map.
                        group.ticketGroupsList?.ticketGroups?.let { tickets ->
                            tickets.forEach { ticketGroup ->
                                ticketGroup.tickets?.ticket?.let { ticketList ->
                                    ticketList.forEach { ticket ->
                                        ticket.durationCategoryName = nameCategory
                                        ticket.durationCategory = durationCategoryCode
                                    }
                                }
                            }
                            ticketMap[nameCategory] = tickets
                        }
                    }
                }

                Triple(someName, ticketMap, locationZoneMap)
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is CorporateCustomerNotAssociatedException) {
                    Single.create { emitter: SingleEmitter<Any?> ->
                        customerAccountManager.checkCorporateStatus()
                        emitter.onError(RuntimeException())
                    }
                } else {
                    Single.error(throwable)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ triple ->
                val widgetSettings = triple.first
                val ticketMap = triple.second
                val locationZoneMap = triple.third
                Timber.d("Successfully load tickets for location: %s, ticketMap: %s", locationCode, ticketMap)
                
                executeOnView {
                    it.setUpZoneMapButton(locationZoneMap)
                }
                
                setTicketsData(Pair(widgetSettings, ticketMap))

                // The deep-link steps run only after the tickets are set, because the ticket
                // lookup needs this ticketMap.
                deepLinkParams?.let { deepLink ->
                    executeOnView { it.showTickets() }
                    loadLocationNameFromLocationCode(deepLink.ticketLocation)
                    showTicketFromDeeplink(deepLink.ticketUuid, ticketMap)
                }
            }) { throwable ->
                executeOnView {
                    it.setUpZoneMapButton(null)
                    if (deepLinkParams != null) {
                        it.showLocationError()
                        it.showLoading()
                    }
                }
                // A missing network gets the empty-tickets state; every other error is passed to
                // handleTicketsLoadError.
                if (throwable is NetworkNotAvailableException) {
                    showErrorState()
                } else {
                    handleTicketsLoadError()
                }
                Timber.e(throwable, "Error load tickets")
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Finds the linked ticket, then the filter item for its category. If either lookup fails, the
     * filters are reset and the loading state is shown instead of a selection.
     */
    private fun showTicketFromDeeplink(
        uuid: String,
        ticketMap: Map<String, List<TicketGroup>>
    ) {
        val disposable = findTicketSingle(ticketMap, uuid)
            .flatMap { ticket ->
                createFilterItemSingle(ticket.durationCategoryName)
                    .map { filterItem ->
                        Pair(ticket, filterItem)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (ticket, filterItem) ->
                executeOnView {
                    it.setSelectedTicket(
                        filterItem,
                        ticket.ticketName,
                        ticket.passengerClassString
                    )
                }
            }) {
                executeOnView {
                    resetFilters()
                    it.showLoading()
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Each item is a Pair of label and name. When a promotion is set, the item whose label equals
     * it is selected; otherwise the first item is. Example: promotion "DAY" with items [("SINGLE",
     * a), ("DAY", b)] selects the second.
     */
    override fun buildFilterItems(labelsWithCategories: List<Any>): List<FilterItem> {
        return labelsWithCategories.mapIndexed { index, item ->
            item as Pair<String, String>
            val currentPromotion = promotion
            if (!currentPromotion.isNullOrEmpty()) {
                FilterItem(item.first, item.second, item.first == currentPromotion)
            } else {
                FilterItem(item.first, item.second, index == 0)
            }
        }
    }

    override fun createViewState(): BuyTicketViewState {
        return BuyTicketViewState()
    }

    /**
     * The deep link's location overrides newLocationCode. Passing null params clears any earlier
     * deep link before the reload.
     */
    fun onLocationChanged(newLocationCode: String?, params: TicketDeepLinkParams?) {
        Timber.d("Location changed to %s", newLocationCode)
        locationCode = params?.ticketLocation ?: newLocationCode
        deepLinkParams = params
        loadTicketsAndPromotion()
    }

    /**
     * Only logs the result of the check, so no main-thread hop is needed.
     */
    fun onNonCorporateCustomerErrorReceived() {
        val disposable = Single.fromCallable {
            customerAccountManager.checkCorporateStatus()
        }.subscribeOn(Schedulers.io()).subscribe(
            { isCorporateEnabled -> Timber.d("check corporate status, is corporate enabled: %s", isCorporateEnabled) },
            { throwable -> Timber.e(throwable, "Error check corporate status") }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * A null URL is ignored, so the view is never asked to open an empty zone map.
     */
    fun onZoneMapClicked(zoneMapUrl: String?) {
        zoneMapUrl?.let { url ->
            executeOnView { it.openZoneMap(url) }
        }
    }
}
