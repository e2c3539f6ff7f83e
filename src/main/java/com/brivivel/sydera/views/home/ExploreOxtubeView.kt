package com.brivivel.sydera.views.home

import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel

/**
 * Contract the Oxtube explore presenter drives.
 */
interface ExploreOxtubeView {
    fun setBusRouteVisibleFlag(isVisible: Boolean)
    fun setRouteOnMap(busRoute: BusRouteUIModel)
    fun setSelectedService(serverId: Int)
    fun setFavourite(favorite: Boolean, favouriteJourney: FavouriteJourney)
    fun showRouteOverview()
    fun hideRouteOverview()
    fun showServiceDetails(serviceData: ServiceData, animate: Boolean)
    fun showNoLocation()
    fun hideNoLocation()
    fun showSheetOffset(offset: Float)
    fun showBusRoutes(routes: List<BusRouteUIModel>)
    fun showStops(stops: List<ServiceData>)
    fun clearMap()
    fun showMapLoading()
    fun hideMapLoading()
    fun setSelectedTab(tabId: Int)
    fun showNetworkError()
    fun onDataLoaded()
    fun showBusRouteDetails(busRoute: BusRouteUIModel)
    fun showStopDetails(stop: StopUIModel)
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun showEmptyState()
    /**
     * animate defaults to false, so callers that omit it draw the route without animation.
     */
    fun showLoadedKmlRoute(kml: Kml, status: Status, animate: Boolean = false)
    fun hideEmptyState()
    fun onRouteCleared()
}
