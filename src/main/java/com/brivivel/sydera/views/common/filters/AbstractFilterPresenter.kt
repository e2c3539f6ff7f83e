/*
 * Builds the filter chips shown above a list of ticket groups and decides which groups the view
 * shows for the selected chip. loadPromotion resets all state, stores the promotion name and the
 * groups keyed by duration category, and flattens every non-promoted group into the "ALL" list. If
 * duration categories are not loaded yet, it fetches them first. setContentForFilters then builds
 * labels in this order: promotion, matching categories, All. It may add a "PROMOTED" entry and
 * shows the first filter's groups. Clicks rebuild the items and select by label. The first bind
 * saves categories and then reloads them; later binds reload them only when the list is empty.
 */
package com.brivivel.sydera.views.common.filters

import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase
import com.brivivel.sydera.model.ticket.DurationCategory
import com.brivivel.sydera.model.tickets.TicketGroup
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

/**
 * Presenter logic for filters view.
 */
abstract class AbstractFilterPresenter<V : FilterView, VS : ViewState> : BasePresenter<V, VS>() {

    /**
     * These three dependencies are lateinit and must be assigned before onBind or loadPromotion
     * runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var getDurationCategoriesUseCase: GetDurationCategoriesUseCase

    lateinit var saveDurationCategoryUseCase: SaveDurationCategoriesUseCase

    lateinit var ticketsServiceRepository: TicketServiceRepository

    /**
     * A null or empty value means no promoted filter is offered. setContentForFilters sets it to
     * "" when no ticket matches the promotion, which also changes the chip-count threshold in
     * showFiltersAndTickets.
     */
    protected var promotion: String? = null

    /**
     * Keys are duration category names as received in loadPromotion, plus "PROMOTED" once
     * putPromotedTicketGroups has run.
     */
    private val ticketGroupsByDurationCategory: MutableMap<String, List<TicketGroup>> = mutableMapOf()
    /**
     * An empty list means the categories are not loaded yet, and both loadPromotion and onNextBind
     * check for this before fetching them.
     */
    protected val allLabelsWithCategories: MutableList<DurationCategory> = mutableListOf()

    /**
     * Backs the "ALL" filter. It is filled before the "PROMOTED" entry exists, so it holds only
     * the original groups.
     */
    private val allTicketGroups: MutableList<TicketGroup> = mutableListOf()

    private val filterItems: MutableList<FilterItem> = mutableListOf()

    abstract fun isLoadPromotion(): Boolean

    /**
     * Skips "PROMOTED" because those groups are rebuilt from tickets already present under other
     * keys, so including them would list those tickets twice under All.
     */
    private fun getAllTicketGroups(): List<TicketGroup> {
        val groups = ticketGroupsByDurationCategory
        val allGroups: MutableList<TicketGroup> = mutableListOf()
        groups.forEach { (key, value) ->
            if (key != "PROMOTED") {
                allGroups.addAll(value)
            }
        }
        return allGroups
    }

    /**
     * "All" maps to the "ALL" category and is added last, so it is always the final chip.
     */
    private fun addAllFilter(labels: MutableList<Pair<String, String>>) {
        labels.add("All" to "ALL")
    }

    abstract fun createFilterItems(labels: List<Pair<String, String>>): List<FilterItem>

    /**
     * For each map key, takes the first DurationCategory whose name equals the key and adds
     * (label, name). Keys with no matching category get no chip. For example, key "DAY" with a
     * category named "DAY" labelled "1 day" yields ("1 day", "DAY").
     */
    private fun addLabelFilters(labels: Set<String>, availableLabelWithCategories: MutableList<Pair<String, String>>) {
        labels.forEach { label ->
            for (labelWithCategory in allLabelsWithCategories) {
                if (labelWithCategory.name == label) {
                    Timber.d("Add filter label to filter list: %s", labelWithCategory.label)
                    availableLabelWithCategories.add(labelWithCategory.label to labelWithCategory.name)
                    break
                }
            }
        }
    }

    /**
     * The promotion text itself becomes the chip label, and its category is the "PROMOTED" key.
     */
    private fun addPromotedFilter(labels: MutableList<Pair<String, String>>) {
        val promotion = this.promotion
        if (!promotion.isNullOrEmpty()) {
            labels.add(promotion to "PROMOTED")
        }
    }

    /**
     * Selection is matched by label, not by identity, because the items are recreated each time
     * the filter list is rebuilt.
     */
    private fun selectFilterItem(selectedItem: FilterItem) {
        this.filterItems.forEach { filterItem ->
            filterItem.isSelected = filterItem.label == selectedItem.label
        }
    }

    /**
     * Collects, across all categories, each ticket whose promoted value equals the current
     * promotion into one group per ticketName. Each group starts from TicketGroup(group) with its
     * ticket list cleared. For example, a group named "Single" in two categories, each holding one
     * ticket promoted "Summer", yields one "Single" group with both tickets. Copies with a null
     * ticketName are never stored.
     */
    private fun getPromotedTicketGroups(ticketGroups: Map<String, List<TicketGroup>>): List<TicketGroup> {
        val ticketGroupsByName: MutableMap<String, TicketGroup> = mutableMapOf()

        ticketGroups.forEach { groupList ->
            groupList.value.forEach { group ->
                if (group.tickets?.ticket != null) {
                    group.tickets?.ticket?.forEach { ticket ->
                        if (!ticket.promoted.isNullOrBlank() && ticket.promoted == promotion) {
                            val groupByName = ticketGroupsByName[group.ticketName] ?: let {
                                val g = TicketGroup(group)
                                g.tickets?.ticket?.clear()
                                return@let g
                            }

                            groupByName.tickets?.ticket?.add(ticket)
                            groupByName.ticketName?.let {
                                ticketGroupsByName[it] = groupByName
                            }
                        }
                    }
                }

            }
        }
        Timber.d("PROMOTED tickets group: %s", ticketGroupsByName.values.toList())
        return ticketGroupsByName.values.toList()
    }

    /**
     * An "ALL" anywhere in the arguments discards what was gathered so far and returns
     * allTicketGroups. Unknown categories add nothing. For example, ("DAY", "ALL") returns every
     * group.
     */
    private fun getTicketGroupsForCategories(vararg durationCategories: String): List<TicketGroup> {
        val ticketGroups: MutableList<TicketGroup> = mutableListOf()
        for (durationCategory in durationCategories) {
            if (durationCategory != "ALL") {
                ticketGroupsByDurationCategory[durationCategory]?.let {
                    ticketGroups.addAll(it)
                }
            } else {
                ticketGroups.clear()
                ticketGroups.addAll(allTicketGroups)
                break
            }
        }
        return ticketGroups
    }

    /**
     * Results are appended on success. On error the list stays empty, so the next onNextBind tries
     * again.
     */
    private fun loadDurationCategories() {
        getDurationCategoriesUseCase.execute(object : DisposableSingleObserver<List<DurationCategory>>() {
            override fun onSuccess(t: List<DurationCategory>) {
                Timber.d("Duration categories had loaded successfully")
                allLabelsWithCategories.addAll(t)
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error loading duration categories")
            }
        }, Unit)
    }

    /**
     * Replaces any earlier "PROMOTED" entry rather than merging with it.
     */
    private fun putPromotedTicketGroups(promotedGroups: List<TicketGroup>) {
        ticketGroupsByDurationCategory["PROMOTED"] = promotedGroups
    }

    protected fun resetFilterView() {
        withView { hideProgress() }
    }

    protected fun resetFilterAndTicketsView() {
        withView {
            hideProgress()
            showProgress()
            showRetry()
        }
    }

    /**
     * Categories are loaded only after the save completes, so the loaded list reflects what was
     * just saved. If the save fails, nothing is loaded here.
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
     * The initial tickets come from the first filter's category. The items are appended to
     * filterItems, which loadPromotion has just cleared.
     */
    private fun showFilters(filters: List<FilterItem>) {
        var ticketGroupsForCategories = getTicketGroupsForCategories(filters[0].durationCategory)
        filterItems.addAll(filters)

        showFiltersAndTickets(filterItems, ticketGroupsForCategories)
    }

    private fun showFiltersAndTickets(filters: List<FilterItem>, ticketGroups: List<TicketGroup>) {
        withView {
            hideProgress()
        }

        // Sorts in place by the string form of ticketPassengerClass, so the shared groups stored
        // in the map are reordered too.
        ticketGroups.forEach { group: TicketGroup ->
            if (group.tickets?.ticket != null && group.tickets!!.ticket!!.size > 1) {
                // Sort by ticket passenger class
                group.tickets!!.ticket!!.sortBy { ticket -> ticket.ticketPassengerClass.toString() }
            }
        }

        (if (!promotion.isNullOrEmpty()) {
            // The threshold is 1 with a promotion and 2 without. Chips show only when there are
            // more items than the threshold. Without a promotion, [1 day, All] has 2 items, so
            // retry is shown instead of the chips.
            1
        } else {
            2
        }).let { count ->

            if (filters.size <= count) {
                Timber.d("Filters size: %s, lower or equals than necessary value: %s", filters.size, 1)
                withView {
                    showRetry()
                }
            } else {
                showFilterList(filters)
            }
        }

        // Unlike the filters, tickets are taken from the groups passed in, so an empty selection
        // shows no results rather than the filter list.
        if (ticketGroups.isNotEmpty()) {
            // A non-empty selection shows the groups even when the chip list was replaced by the
            // retry view.
            withView {
                showDurationCategories(ticketGroups)
            }
        } else {
            withView {
                showNoResults()
            }
        }
    }

    /**
     * Clears the old chips first and passes the selected label, or null when nothing is selected.
     */
    private fun showFilterList(filters: List<FilterItem>) {
        withView {
            clearFilters()
            showFilterOptions(filters, filters.firstOrNull { it.isSelected }?.label)
        }
    }

    /**
     * Rebuilds the items from fresh labels so the previous selection is dropped, then marks the
     * clicked label and shows that category's groups.
     */
    private fun selectFilter(labels: List<Pair<String, String>>, filterItem: FilterItem) {
        filterItems.clear()
        filterItems.addAll(createFilterItems(labels))
        selectFilterItem(filterItem)
        showFiltersAndTickets(filterItems, getTicketGroupsForCategories(filterItem.durationCategory))
    }

    /**
     * With promotion "Summer" and keys {DAY}, the result is [("Summer", "PROMOTED"), ("1 day",
     * "DAY"), ("All", "ALL")]. A "PROMOTED" key gets a second chip only if a category is named
     * "PROMOTED".
     */
    private fun getAvailableFilterLabelsWithCategories(): List<Pair<String, String>> {
        val availableLabelWithCategories: MutableList<Pair<String, String>> = mutableListOf()
        addPromotedFilter(availableLabelWithCategories)
        val labels = ticketGroupsByDurationCategory.keys
        addLabelFilters(labels, availableLabelWithCategories)
        addAllFilter(availableLabelWithCategories)
        return availableLabelWithCategories
    }

    private fun getTicketGroupsForPrimaryFilter(): Map<String, List<TicketGroup>> {
        val ticketGroups: MutableMap<String, List<TicketGroup>> = mutableMapOf()
        filterItems.forEach { filter: FilterItem ->
            run {
                if (filter.isSelected) {
                    ticketGroupsByDurationCategory[filter.durationCategory]?.let {
                        ticketGroups[filter.durationCategory] = it
                    }
                }
            }
        }
        return ticketGroups
    }

    /**
     * If a promotion is requested but has no tickets, the chip labelled with the promotion text is
     * dropped and the first remaining chip is selected. The promotion is then cleared so that
     * later label lists omit it.
     */
    private fun setContentForFilters() {
        val filters = createFilterItems(getAvailableFilterLabelsWithCategories())

        if (this.isLoadPromotion() && !promotion.isNullOrEmpty()) {
            // Create PROMOTED filter
            val promotedGroups: List<TicketGroup> = getPromotedTicketGroups(ticketGroupsByDurationCategory)
            if (promotedGroups.isNotEmpty()) {
                putPromotedTicketGroups(promotedGroups)
                showFilters(filters)
            } else {
                val filtersWithoutPromotion = filters.filter { it.label != promotion }
                filtersWithoutPromotion.forEachIndexed { index, filterItem ->
                    filterItem.isSelected = index == 0
                }
                promotion = ""
                showFilters(filtersWithoutPromotion)
            }
        } else {
            showFilters(filters)
        }
    }

    /**
     * An already selected item skips the rebuild. An error carrying the clicked label is shown
     * only if no item ends up selected.
     */
    fun onFilterItemClicked(clickedFilterItem: FilterItem) {
        Timber.d("Filter item clicked: %s", clickedFilterItem)
        // Select the clicked item if it isn't selected yet
        if (!clickedFilterItem.isSelected) {
            selectFilter(getAvailableFilterLabelsWithCategories(), clickedFilterItem)
        }
        // If a filter is selected just show tickets
        if (filterItems.none { it.isSelected }) {
            withView { showError(clickedFilterItem.label) }
        } else {
            withView {
                showContent()
            }
        }
    }

    /**
     * Clearing must come before the new data is stored, and allTicketGroups must be filled before
     * "PROMOTED" is added. The filters depend on category labels, so they are fetched first when
     * missing. If that fetch fails, nothing is shown.
     */
    protected fun loadPromotion(promotionTicketsPair: Pair<String, Map<String, List<TicketGroup>>>) {
        filterItems.clear()
        allTicketGroups.clear()
        ticketGroupsByDurationCategory.clear()
        this.promotion = promotionTicketsPair.first
        ticketGroupsByDurationCategory.putAll(promotionTicketsPair.second)
        allTicketGroups.addAll(getAllTicketGroups())

        if (allLabelsWithCategories.isEmpty()) {
            getDurationCategoriesUseCase.execute(object : DisposableSingleObserver<List<DurationCategory>>() {
                override fun onSuccess(t: List<DurationCategory>) {
                    allLabelsWithCategories.addAll(t)
                    setContentForFilters()
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "Error loading duration categories")
                }
            }, Unit)
        } else {
            setContentForFilters()
        }
    }

    /**
     * Both use cases are disposed before the base teardown so that no pending callback reaches the
     * presenter afterwards.
     */
    override fun onDestroy() {
        saveDurationCategoryUseCase.dispose()
        getDurationCategoriesUseCase.dispose()
        super.onDestroy()
    }

    /**
     * The first bind saves the categories, and that save's completion triggers the load.
     */
    override fun onBind(viewState: VS) {
        super.onBind(viewState)
        saveDurationCategories()
    }

    override fun onNextBind(viewState: VS) {
        super.onNextBind(viewState)
        Timber.d("onNextBind, labels with categories: %s", allLabelsWithCategories)
        if (allLabelsWithCategories.isEmpty()) {
            loadDurationCategories()
        }
    }
}
