/*
 * Declares the calls the Oxtube explore screen accepts. They cover drawing routes and KML on the
 * map, showing bus and stop markers, and selecting or following a bus. They also cover loading
 * progress and the empty, error and no-location states.
 */
package com.brivivel.sydera.views.home

import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel

/**
 * Contract the Oxtube explore presenter drives; ExploreOxtubeFragment implements it.
 */
interface ExploreOxtubeView {
    /**
     * Takes a nullable route, so implementations must cope with null, as they must in
     * setRouteOnMap.
     */
    fun showBusRoute(route: BusRouteUIModel?)
    fun setRouteOnMap(route: BusRouteUIModel?)
    /**
     * centerCameraOnFollowedService defaults to false, so callers that omit it leave the camera
     * where it is.
     */
    fun showLoadedKmlRoute(route: Kml?, status: Status?, centerCameraOnFollowedService: Boolean = false)
    fun recentreOnUserLocation(zoom: Float)
    fun showBusRoutes(services: List<ServiceData>)
    fun showStops(services: List<ServiceData>)
    /**
     * Identifies the chosen bus by its fleet number rather than by a ServiceData object.
     */
    fun setSelectedService(fleetNumber: Int)
    /**
     * forceCentre lets the caller request centring on the bus as part of starting to follow it.
     */
    fun followBus(serviceData: ServiceData, forceCentre: Boolean)
    fun showSelectedBus(service: ServiceData)
    fun clearSelectedItems()
    fun loadVehiclesInVisibleBounds()
    fun onNoBusInformation()
    fun showFavouriteStopError()
    fun showFavouriteStopMessage()
    /**
     * Progress is a plain Int; the interface sets no range on it.
     */
    fun setLoadingProgress(progress: Int)
    fun hideLoadingBar()
    fun onMapDataRefreshed()
    fun clearSelectedService()
    fun handleScrollableDataLoaded()
    fun showNoLocation()
    fun saveMapCentre()
    fun showEmptyBusDetails()
    fun showStopDetails(model: StopUIModel?)
    fun openJourney(useJourneyPlanner: Boolean, journey: FavouriteJourney)
    fun hideZoomToast()
    fun showBusDetailsView()
    fun clearMap()
    fun clearMarkersList()
    /**
     * Follow-bus lifecycle: followBus starts following, and onFollowBusEnded reports that it has
     * stopped.
     */
    fun onFollowBusEnded()
    fun setBusRouteVisibleFlag(value: Boolean)
}
