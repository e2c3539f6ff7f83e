/*
 * Defines the screen operations BusRouteTimelinePresenter calls through dispatchViewChange: route
 * details and shifted routes, nearby rows, progress and loading indicators, tracking controls,
 * errors, and the last-updated status with its count and info click handler.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.home.LastUpdatedStatusModel

interface BusRouteTimelineView {

    fun showEmptyNearbyRows()

    fun clearRouteView()

    fun showRouteDetails(busRouteUIModel: BusRouteUIModel)

    fun showShiftedRoute(busRouteUIModel: BusRouteUIModel)

    fun showErrorOnTimetableRefresh()


    fun showProgress(visible: Boolean)

    fun showRouteRows()

    fun showLastUpdatedStatus(lastUpdatedStatus: LastUpdatedStatusModel?, lastUpdatedCount: String?)

    fun showLoadingView(show: Boolean)

    fun showRouteControls(show: Boolean, showTrackingOnly: Boolean)
    fun setUpInfoClickListener(statusModel: LastUpdatedStatusModel?, seconds: Long)
}
