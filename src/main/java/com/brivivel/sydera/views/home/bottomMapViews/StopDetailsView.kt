/*
 * Shows one stop's upcoming departures as a timetable list, with a row of bus-name filter chips,
 * skeleton placeholders while loading, a favourite toggle and no-data or no-internet states.
 * setStopDetails flattens the stop's buses into time-sorted (bus, event) pairs and rebuilds the
 * chips. Chip taps go through toggleBusFilter, which changes the shared selection and refilters
 * the list. Each change is reported to an OnBusClickListener. setFavouriteManager must run before
 * setupViews, because the timetable adapter is created there with the user info manager; until
 * setupViews runs, the adapter is null and every submitList call is skipped by the safe cast.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.faltenreich.skeletonlayout.applySkeleton
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewStopDetailsBinding
import com.brivivel.sydera.model.filter.BusFilterItem
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.busstop.detail.BusStopDetailsAdapter
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.EventUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.faltenreich.skeletonlayout.Skeleton
import com.brivivel.sydera.model.common.GeoCode
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

/**
 * Called with the stop's geocode, name and label when the next arrivals at a stop are asked for.
 */
typealias OnSeeNextArrivalsListener = (GeoCode, String, String) -> Unit

class StopDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding: ViewStopDetailsBinding = ViewStopDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by setStopDetails; the click handlers read it only when a click happens, so clicks
     * before the first stop arrives do nothing.
     */
    private var stop: StopUIModel? = null
    private var secureUserInfoManager: SecureUserInfoManager? = null
    /**
     * A new container is made on every attach and disposed on detach, so each attachment gets its
     * own.
     */
    private var subscriptions: CompositeDisposable? = null
    private var emailAlertsEnabled = false

    /**
     * One chip per distinct bus name, in compareBusFilters order; toggling edits each item's
     * isSelected flag in place.
     */
    private var busFilters: List<BusFilterItem> = listOf()
    /**
     * An empty list means no filter is applied and every bus is shown.
     */
    private var selectedBusFilters = mutableListOf<BusFilterItem>()
    private val filterAdapter = BusFilterAdapter { onBusFilterItemClicked(it) }
    private var busClickListener: OnBusClickListener? = null
    private var timetableSkeleton: Skeleton? = null
    private var busFilterSkeleton: Skeleton? = null

    /**
     * Every (bus, event) pair of the current stop, sorted by timeToDisplay; filtering always
     * starts from this full list.
     */
    private var eventPairs: List<Pair<BusWithEventsUIModel, EventUIModel>> = mutableListOf()

    companion object {}

    init {
        with(binding) {
            busFilterClearImageView.setOnClickListener { onBusFilterClearClick(it) }
            busFilterRecyclerView.apply {
                adapter = filterAdapter
                isNestedScrollingEnabled = false
            }
            busFilterSkeleton = busFilterRecyclerView.applySkeleton(R.layout.item_stop_details_bus)
        }
    }

    private fun onBusFilterClearClick(view: View) {
        resetBusFilters()
    }

    private fun onBusFilterItemClicked(data: BusFilterItem) {
        toggleBusFilter(data)
    }

    /**
     * Only changes the items; the chips redraw when setData is called next.
     */
    private fun setAllBusFiltersSelected(isSelected: Boolean) {
        busFilters.forEach {
            it.isSelected = isSelected
        }
    }

    // Purely numeric names sort by value; others by the first number they contain, then alphabetically.
    private fun compareBusFilters(o1: BusFilterItem, o2: BusFilterItem): Int {
        // For example, "9" sorts before "10" by value. "M1" against "1" falls through: both
        // extract 1, so plain string order puts "1" first. Names with no digits extract 0 and sort
        // ahead of numbered ones.
        val num1 = o1.busName.toIntOrNull()
        val num2 = o2.busName.toIntOrNull()

        if (num1 != null && num2 != null) {
            return num1.compareTo(num2)
        }

        val prefix1 = extractNumber(o1.busName)
        val prefix2 = extractNumber(o2.busName)

        return if (prefix1 == prefix2) {
            o1.busName.compareTo(o2.busName)
        } else {
            prefix1.compareTo(prefix2)
        }
    }

    private fun extractNumber(s: String): Int {
        // Takes the first run of digits. A run too long for an Int makes toIntOrNull return null,
        // which also falls back to 0.
        return """[0-9]+""".toRegex().find(s)?.value?.toIntOrNull() ?: 0
    }

    /**
     * With chips 1, 2 and 3 and nothing selected, tapping 2 shows only 2, and tapping 3 then shows
     * 2 and 3. Tapping 2 again leaves 3. Tapping 3 then empties the selection and shows all buses.
     * When there is only one chip, the second branch matches before the third, so the chip stays
     * selected.
     */
    private fun toggleBusFilter(data: BusFilterItem) {
        when {
            selectedBusFilters.isEmpty() -> {
                selectedBusFilters.add(data)
                setAllBusFiltersSelected(false)
                selectMatchingBusFilters(data)
                updateFilteredTimetable(data.busName)
            }
            busFilters.size == selectedBusFilters.size -> {
                selectedBusFilters.clear()
                selectedBusFilters.add(data)
                setAllBusFiltersSelected(false)
                selectMatchingBusFilters(data)
                updateFilteredTimetable(data.busName)
                binding.busFilterClearImageView.visible()
            }
            selectedBusFilters.size == 1 && selectedBusFilters[0].busName == data.busName -> {
                selectedBusFilters.clear()
                setAllBusFiltersSelected(true)
                applyBusFilter()
            }
            busFilters.size != selectedBusFilters.size && selectedBusFilters.contains(data) -> {
                selectedBusFilters.remove(data)
                deselectMatchingBusFilters(data)
                updateFilteredTimetable(data.busName)
            }
            busFilters.size != selectedBusFilters.size && !selectedBusFilters.contains(data) -> {
                selectedBusFilters.add(data)
                selectMatchingBusFilters(data)
                updateFilteredTimetable(data.busName)
            }
        }
    }

    private fun selectMatchingBusFilters(data: BusFilterItem) {
        busFilters.forEach {
            if (it.busName == data.busName) it.isSelected = true
        }
    }

    private fun deselectMatchingBusFilters(data: BusFilterItem) {
        busFilters.forEach {
            if (it.busName == data.busName) it.isSelected = false
        }
    }

    /**
     * Clears the listener's set first, then reports each selected chip by name. Without a listener
     * it returns at once.
     */
    fun sendSelectedBusFilters() {
        val listener = busClickListener ?: return
        listener.onBusesCleared()
        busFilters.filter { it.isSelected }.forEach {
            listener.onBusSelected(it.busName)
        }
    }

    fun hideNoData() {
        binding.noDataView.gone()
    }

    /**
     * Returns the bus-filter skeleton's result, or null when that skeleton does not exist.
     */
    fun hideSkeletons(): Unit? {
        timetableSkeleton?.showOriginal()
        return busFilterSkeleton?.showOriginal()
    }

    /**
     * Empties the selection and marks every chip selected. The fresh adapter starts empty until
     * applyBusFilter submits all events.
     */
    fun resetBusFilters() {
        selectedBusFilters.clear()
        setAllBusFiltersSelected(true)
        val adapter = BusStopDetailsAdapter({
            onTimetableEventClick(it)
        }, secureUserInfoManager)
        binding.timetableRecyclerView.adapter = adapter
        // The skeleton puts back the adapter it was made with, so it is made again for each new one.
        timetableSkeleton = binding.timetableRecyclerView.applySkeleton(R.layout.item_timetable)
        binding.busFilterClearImageView.gone()

        applyBusFilter()
    }

    fun showNoInternet() {
        with(binding) {
            filterLayout.gone()
            noInternetView.visible()
        }
    }

    fun showNoData() {
        with(binding) {
            filterLayout.gone()
            noDataView.visible()
            timetableRecyclerView.gone()
        }
    }

    fun showSkeletons(): Unit? {
        timetableSkeleton?.showSkeleton()
        return busFilterSkeleton?.showSkeleton()
    }

    /**
     * Paired with onDetachedFromWindow, which disposes this container.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscriptions = CompositeDisposable()
    }

    override fun onDetachedFromWindow() {
        subscriptions?.dispose()
        super.onDetachedFromWindow()
    }

    fun setEmailAlertsEnabled(enabled: Boolean) {
        emailAlertsEnabled = enabled
    }

    fun setFavouriteButtonState(isFav: Boolean) {
        binding.favouriteSavedImageView.isVisible = isFav
        binding.favouriteUnsavedImageView.isVisible = !isFav
    }

    /**
     * Both callbacks get the stop as it is when tapped. Nothing happens while no stop is set.
     */
    fun setFavouriteManager(
        secureUserInfoManager: SecureUserInfoManager,
        deleteFavouriteStopCallback: (StopUIModel) -> Unit,
        saveFavouriteStopCallback: (StopUIModel) -> Unit,
    ) {
        this.secureUserInfoManager = secureUserInfoManager
        binding.favouriteSavedImageView.setOnClickListener {
            stop?.let { deleteFavouriteStopCallback(it) }
        }
        binding.favouriteUnsavedImageView.setOnClickListener {
            stop?.let { saveFavouriteStopCallback(it) }
        }
    }

    fun setOnBusClickLister(listener: OnBusClickListener?) {
        busClickListener = listener
    }

    /**
     * The listener is attached to the no-data view, so it only fires when that view is shown and a
     * stop has been set.
     */
    fun setOnSeeNextArrivalsClickListener(listener: OnSeeNextArrivalsListener) {
        binding.noDataView.setOnClickListener {
            stop?.let {
                Timber.d("Open journey planner for ${it.geoCode} ${it.name} ${it.stopLabel}")
                listener.invoke(it.geoCode, it.name, it.stopLabel)
            }
        }
    }

    fun setOnTicketClickListener(listener: View.OnClickListener) {
        binding.actionButton.setOnClickListener(listener)
    }

    /**
     * The listener gets the stop, the bus, the trip id as a string or null, and the event's
     * display time as the date.
     */
    private fun onTimetableEventClick(data: Pair<BusWithEventsUIModel, EventUIModel>) {
        data.first?.let { selectedBus ->
            busClickListener?.onBusClicked(
                stop,
                selectedBus,
                data.second.tripId?.toString(),
                data.second.timeToDisplay
            )
        }
    }

    /**
     * Gathers each selected bus's events in selection order and then sorts all of them by time.
     * The listener is told only about the tapped busName.
     */
    private fun updateFilteredTimetable(busName: String) {
        val sortedEvents = selectedBusFilters.flatMap { filter ->
            eventPairs.filter { filter.busName == it.first.busName }
        }.sortedBy { it.second.timeToDisplay }

        // For example, with five events in total and a selection covering two, the sizes differ
        // and the clear icon is shown. It is hidden when the selection covers every event.
        binding.busFilterClearImageView.isVisible = sortedEvents.size != eventPairs.size

        busClickListener?.onBusSelected(busName)
        // Pushes the flags changed in place to the chip list.
        filterAdapter.setData(busFilters)
        (binding.timetableRecyclerView.adapter as? BusStopDetailsAdapter)?.submitList(sortedEvents)
    }

    /**
     * Shows every event unfiltered. Unlike updateFilteredTimetable, this path does not touch the
     * clear icon.
     */
    private fun applyBusFilter() {
        (binding.timetableRecyclerView.adapter as? BusStopDetailsAdapter)?.submitList(eventPairs)
        filterAdapter.setData(busFilters)
        notifyBusSelectionChanged()
    }

    /**
     * Reports every bus of the stop, whatever the chip selection is.
     */
    private fun notifyBusSelectionChanged() {
        val listener = busClickListener ?: return
        listener.onBusesCleared()

        stop?.busWithEvents?.forEach { business ->
            listener.onBusSelected(business.busName)
        }
    }

    fun setStopDetails(stop: StopUIModel) {
        with(binding) {
            noInternetView.gone()
            noDataView.gone()

            this@StopDetailsView.stop = stop
            emptyText.text = stop.name

            // A null or empty bus list switches to the no-data state. In that case neither the
            // events nor the chips are replaced.
            val bus = stop.busWithEvents
            if (bus.isNullOrEmpty()) {
                showNoData()
            } else {
                setFavouriteButtonState(this@StopDetailsView.stop?.isFavorite ?: false)
                // Events with a null list add no pairs.
                val allEvents = stop.busWithEvents.orEmpty()
                    .flatMap { bus -> bus.events.orEmpty().map { event -> Pair(bus, event) } }
                    .sortedBy { it.second.timeToDisplay }

                // Chips are rebuilt on each refresh, and each new chip keeps the selection state
                // of the old chip with the same name. While no filter applies, every chip is
                // selected.
                val busFilterItems =
                    allEvents
                        .distinctBy { it.first.busName }
                        .map { pair ->
                            BusFilterItem(
                                pair.first.busName.orEmpty(),
                                selectedBusFilters.isEmpty() ||
                                    busFilters.find { it.busName == pair.first.busName }?.isSelected == true
                            )
                        }
                        .sortedWith(::compareBusFilters)

                // Stored before the chip and list updates below, which read it through later
                // toggles.
                eventPairs = allEvents
                busFilters = busFilterItems
                filterAdapter.setData(busFilterItems)

                // Keeps the user's selection across refreshes by matching bus names, not item
                // identity.
                val eventsToDisplay =
                    if (selectedBusFilters.isEmpty()) allEvents else allEvents.filter { pair ->
                        pair.first.busName in selectedBusFilters.map { it.busName }
                    }

                (timetableRecyclerView.adapter as? BusStopDetailsAdapter)?.submitList(eventsToDisplay) {
                    // Runs once the adapter has committed the new list, so the sections are
                    // revealed only when rows exist.
                    setStopDetailsScroll(this)
                }

                // Tells the listener about every bus of the refreshed stop.
                notifyBusSelectionChanged()
            }
        }
    }

    private fun setStopDetailsScroll(binding: ViewStopDetailsBinding) {
        with(binding) {
            // Posting defers the change to the next loop pass, after the pending layout, before
            // the real views replace their skeletons.
            filterLayout.post {
                filterLayout.isGone = false
                busFilterSkeleton?.showOriginal()
            }

            timetableRecyclerView.post {
                timetableRecyclerView.isGone = false
                timetableSkeleton?.showOriginal()
            }
        }
    }

    /**
     * Attaches the timetable adapter; called once setFavouriteManager has supplied the user info
     * manager the adapter needs.
     */
    fun setupViews() {
        // Also clears any selection left from an earlier stop.
        resetBusFilters()
    }

    fun scrollToTop() {
        // Position 0 is the earliest event, because the lists are sorted by time.
        binding.timetableRecyclerView.scrollToPosition(0)
    }

    fun setTitle(stopName: String?) {
        binding.emptyText.text = stopName
    }

    /**
     * onBusesCleared is always called before a batch of onBusSelected calls in the methods here
     * that report the whole set.
     */
    interface OnBusClickListener {
        fun onBusClicked(
            selectedStop: StopUIModel?,
            selectedBus: BusWithEventsUIModel,
            tripId: String?,
            date: Date
        )

        fun onBusesCleared()
        fun onBusSelected(name: String?)
    }
}
