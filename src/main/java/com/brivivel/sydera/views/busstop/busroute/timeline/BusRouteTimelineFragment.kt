/*
 * Shows one bus route as a vertical timeline of stops and lets the user step to earlier or later
 * timetables. A route model arrives through setTimetable and is handed to the presenter, or kept
 * until onPresenterReady if no presenter exists yet. When showRouteDetails receives a model, it
 * updates the status banner, fills the adapter, scrolls to the next stop and starts route
 * tracking. The earlier and later buttons go through loadTimetableAt, and showShiftedRoute merges
 * the shifted result into the stored model before binding it again. The timetableRefreshNeeded
 * flag is set by a new model and cleared by manual navigation.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenBusRouteTimelineBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.LastUpdatedStatusModel

class BusRouteTimelineFragment : BasePresenterFragment<BusRouteTimelinePresenter, BusRouteTimelineView, BusTimelineViewState>(
    R.layout.screen_bus_route_timeline
), BusRouteTimelineView {

    private val viewBinding by FragmentViewBindingDelegate(this, ScreenBusRouteTimelineBinding::bind)

    /**
     * Created in onViewCreated, so scrollToNextStop must not run before the view exists or this
     * lateinit access throws.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Kept so it can be bound once the presenter is ready; showShiftedRoute updates this same
     * instance in place rather than replacing it.
     */
    private var routeModel: BusRouteUIModel? = null

    /**
     * Safe to call before the presenter exists: the model is stored and onPresenterReady binds it
     * later.
     */
    fun setTimetable(model: BusRouteUIModel?) {
        timetableRefreshNeeded = true
        this.routeModel = model

        if (this.presenter != null) {
            presenter?.bindRouteModel(model)
        }
    }

    override fun clearRouteView() {}

    /**
     * Taken from the last model shown and used by scrollToNextStop to find the row to scroll to.
     */
    private var nextStopId: String? = null
    /**
     * A null row list counts as 0, which hides the list and the timetable buttons in
     * showRouteDetails.
     */
    private var routeRowCount: Int = 0
    private var timetableAdapter: BusTimelineAdapter? = null

    /**
     * Set to true by setTimetable and to false by loadTimetableAt; exposed through
     * isTimetableRefreshNeeded.
     */
    private var timetableRefreshNeeded = true

    override fun showRouteRows() {
        scrollToNextStop()
    }

    /**
     * Detaches the layout manager and adapter so the RecyclerView no longer holds them after the
     * fragment's view is destroyed.
     */
    override fun onDestroyView() {
        viewBinding.busTripView.layoutManager = null
        viewBinding.busTripView.adapter = null
        super.onDestroyView()
    }

    override fun showProgress(visible: Boolean) = setLoading(visible)

    /**
     * Both branches hide the navigation buttons, so only the progress panel differs;
     * showRouteDetails shows the buttons again once rows arrive.
     */
    override fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            hideLoadingState()
        } else {
            showLoadingState()
        }
    }

    private fun hideLoadingState() {
        viewBinding.navigationBtns.gone()
        viewBinding.progressPanel.gone()
    }

    private fun showLoadingState() {
        viewBinding.navigationBtns.gone()
        viewBinding.progressPanel.visible()
    }

    override fun showEmptyNearbyRows() {

    }

    override fun onStop() {
        super.onStop()
        viewBinding.buttonSet.stopObserving()
    }

    override fun showRouteControls(isRefreshing: Boolean, canRefresh: Boolean) {

    }

    fun resetRefreshing() {
        this.showRouteControls(isRefreshing = false, canRefresh = true)
    }

    /**
     * The smooth scroller uses SNAP_TO_START, so the target row ends up at the top of the list
     * rather than just coming into view. Row clicks go to openRouteRow, and the two buttons pass
     * true for earlier and false for later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        viewBinding.busTripView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        timetableAdapter = BusTimelineAdapter(onItemClick = {
            openRouteRow(it)
        })
        viewBinding.busTripView.adapter = timetableAdapter
        viewBinding.earlierBtn.setOnClickListener { loadTimetableAt(true) }
        viewBinding.laterBtn.setOnClickListener { loadTimetableAt(false) }
    }

    override fun onPresenterReady(presenter: BusRouteTimelinePresenter) {
        routeModel?.let { presenter.bindRouteModel(it) }
    }

    /**
     * Copies only the timetable-dependent fields into the existing model so its service and other
     * data stay. If no model was ever set, the result is dropped and nothing is bound.
     */
    override fun showShiftedRoute(results: BusRouteUIModel) {
        routeModel?.apply {
            routeRows = results.routeRows
            lastUpdateTime = results.lastUpdateTime
            selectedTimetableColumnId = results.selectedTimetableColumnId
            hasEarlierTimetable = results.hasEarlierTimetable
            hasLaterTimetable = results.hasLaterTimetable
            presenter.bindRouteModel(this)
        }
    }

    /**
     * dimItemsBefore returns the position to scroll to, or null. For example, a return of 4 makes
     * row 4 snap to the top. With no next stop id or no position, nothing scrolls.
     */
    private fun scrollToNextStop() {
        nextStopId?.let { nextStopId ->
            timetableAdapter?.dimItemsBefore(nextStopId)?.let {
                smoothScroller.targetPosition = it
                viewBinding.busTripView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    /**
     * Checks in priority order: cancelled first, then altered, then the status value. A cancelled
     * service never shows its status colour. The 12sp text size is applied only in the altered
     * branch. Any status not listed hides the banner.
     */
    fun updateStatusBanner(busRouteUIModel: BusRouteUIModel) {
        if (busRouteUIModel.service?.isCancelled == true) {
            viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_cancelled))
            viewBinding.noteText.text = getString(R.string.route_header_cancelled)
            viewBinding.statusLayout.visible()
        } else if (busRouteUIModel.isAltered()) {
            viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_altered))
            if (busRouteUIModel.containsCancelledStops()) {
                viewBinding.noteText.text = getString(R.string.route_header_altered_stops_cancelled)
            } else {
                viewBinding.noteText.text = getString(R.string.route_header_altered)
            }
            viewBinding.noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            viewBinding.statusLayout.visible()
        } else {
            when (busRouteUIModel.status) {
                Status.HIGH -> {
                    viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_free))
                    viewBinding.noteText.text = resources.getText(R.string.status_high)
                    viewBinding.statusLayout.visibility = View.VISIBLE
                }
                Status.MEDIUM -> {
                    viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_local_history))
                    viewBinding.noteText.text = resources.getText(R.string.status_medium)
                    viewBinding.statusLayout.visibility = View.VISIBLE
                }
                Status.LOW -> {
                    viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_busy))
                    viewBinding.noteText.text = resources.getText(R.string.status_low)
                    viewBinding.statusLayout.visibility = View.VISIBLE
                }
                Status.EDUCATION -> {
                    viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_education))
                    viewBinding.noteText.text = resources.getText(R.string.status_education)
                    viewBinding.statusLayout.visibility = View.VISIBLE
                }
                Status.BUSINESS -> {
                    viewBinding.statusLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_business))
                    viewBinding.noteText.text = resources.getText(R.string.status_business)
                    viewBinding.statusLayout.visibility = View.VISIBLE
                }
                else -> {
                    viewBinding.statusLayout.gone()
                }
            }
        }
    }

    /**
     * The event is logged before the request, and the refresh flag is cleared so callers of
     * isTimetableRefreshNeeded see that the user moved the timetable by hand.
     */
    private fun loadTimetableAt(isEarlier: Boolean) {
        trackTimetableNavigation(isEarlier)
        this.timetableRefreshNeeded = false
        presenter.loadTimetable(isEarlier)
    }

    private fun trackTimetableNavigation(isEarlier: Boolean) {
        val event = if(isEarlier) {
            "earlier_bus_clicked"
        } else {
            "later_bus_clicked"
        }
        // A missing service or missing fields become empty strings. A missing direction becomes
        // the text "null" through Kotlin's nullable toString.
        val serviceNumber = this.routeModel?.service?.serviceNumber ?: ""
        val operatorCode = this.routeModel?.service?.operatorCode ?: ""
        val direction = this.routeModel?.service?.direction
        brivivelTagManager.logEvent(
            event,
            bundleOf(
                "serviceNumber" to serviceNumber,
                "operatorCode" to operatorCode,
                "direction" to direction.toString()
            )
        )
    }

    /**
     * Each read builds a new factory bound to the host activity, so this must not be read before
     * the fragment is attached.
     */
    override val presenterFactory: PresenterFactory<BusRouteTimelinePresenter> get() {
        return BusRouteTimelinePresenterFactory(requireActivity())
    }

    /**
     * Hides the progress panel before the toast, so a failed refresh does not leave the spinner
     * showing.
     */
    override fun showErrorOnTimetableRefresh() {
         setLoading(false)
         Toast.makeText(context, R.string.no_location, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null status model leaves the last-updated row unchanged. Otherwise lastUpdateTime fills
     * the description string's format argument.
     */
    override fun showLastUpdatedStatus(lastUpdatedStatusModel: LastUpdatedStatusModel?, lastUpdateTime: String?) {
        lastUpdatedStatusModel?.run {
            viewBinding.routeText.text = getString(descriptionResId, lastUpdateTime)
            viewBinding.endIcon.setImageResource(iconResId)
            viewBinding.lastUpdatedLayout.visible()
        }
    }

    /**
     * Route tracking starts only when there is at least one row. An empty or null row list hides
     * the list, the buttons and the refresh action instead.
     */
    override fun showRouteDetails(busRouteUIModel: BusRouteUIModel) {
        nextStopId = busRouteUIModel.nextStopId
        routeRowCount = busRouteUIModel.routeRows?.size ?: 0

        updateStatusBanner(busRouteUIModel)
        if (routeRowCount > 0) {
            viewBinding.navigationBtns.visible()
            viewBinding.earlierBtn.visible()
            viewBinding.laterBtn.visible()
            viewBinding.busTripView.visible()
            updateToolbarVisibility(true) // only show if we have results
            // Set before items so the adapter already knows the altered state when it binds the
            // new rows.
            timetableAdapter?.isServiceAltered = busRouteUIModel.isAltered()
            timetableAdapter?.items = busRouteUIModel.routeRows.orEmpty()
            scrollToNextStop()
            presenter.startRouteTracking()
        } else {
            viewBinding.earlierBtn.gone()
            viewBinding.laterBtn.gone()
            viewBinding.busTripView.gone()
            updateToolbarVisibility(false)
        }
    }

    /**
     * The refresh action is changed only when actionBarWithBasketIcon exists. lastRow always shows
     * the opposite of the list, so it appears only when there are no results.
     */
    private fun updateToolbarVisibility(show: Boolean) {
        if (show && actionBarWithBasketIcon != null) {
            actionBarWithBasketIcon?.setRefreshVisibility(true)
        }
        else if (!show && actionBarWithBasketIcon != null) {
            actionBarWithBasketIcon?.setRefreshVisibility(false)
        }
        viewBinding.lastRow.visibility = if(show) View.GONE else View.VISIBLE
    }

    fun isTimetableRefreshNeeded(): Boolean {
        return this.timetableRefreshNeeded
    }

    /**
     * Works in reverse: passing false shows the select-your-location alert, and passing true hides
     * it.
     */
    override fun showLoadingView(visible: Boolean) {
        val alertTextView: SCTextView = viewBinding.locationAlertText
        if (!visible) {
            alertTextView.visible()
            alertTextView.setText(R.string.select_your_location)
        } else {
            alertTextView.gone()
        }
    }

    /**
     * Each call replaces the previous listener, so the dialog always opens with the model and time
     * from the latest call.
     */
    override fun setUpInfoClickListener(model: LastUpdatedStatusModel?, lastUpdateTime: Long) {
        viewBinding.startIcon.setOnClickListener {
            LastUpdatedInfoFragment.newInstance(model, lastUpdateTime).show(childFragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before the view callbacks that use the injected members.
        createFragmentComponents().inject(this)
    }

    /**
     * Clicks are forwarded only when the parent fragment is an ExploreFragment; under any other
     * parent they are ignored.
     */
    private fun openRouteRow(rowUIModel: BusRouteRowUIModel) {
        (parentFragment as? ExploreFragment)?.onStopSelected(rowUIModel)
    }

    companion object {
        /**
         * Takes no arguments; the route is supplied afterwards through setTimetable.
         */
        fun newInstance(): BusRouteTimelineFragment = BusRouteTimelineFragment()
    }
}
