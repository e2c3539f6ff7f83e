/*
 * Declares every call the explore screen accepts. These cover route and stop panels, map drawing,
 * favourites and alerts, loading and error states, camera events, review prompts, and
 * email-verification results. Several methods come in show/hide pairs that the caller is expected
 * to balance.
 */
package com.brivivel.sydera.views.home

import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.model.stopevent.StopResponse
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel

interface ExploreView {

    fun hideLoading()

    fun showBusRouteInfo(busRoute: BusRouteUIModel)

    fun hideBusRouteInfo()

    fun highlightBusRoute(busRoute: BusRouteUIModel)

    fun showRouteSchedule(busRoute: BusRouteUIModel)

    fun hideRouteSchedule()

    fun showStopInfo(stopInfo: StopUIModel)

    fun showRouteSummary(busRoutes: BusRouteUIModel)

    /**
     * withScroll tells the implementation whether to scroll as it shows the stop details.
     */
    fun showStopDetails(stop: StopUIModel,
                        withScroll: Boolean)

    /**
     * The favourite flag and the journey it belongs to travel together, and the journey is
     * non-null here.
     */
    fun setFavourite(favorite: Boolean,
                     favouriteJourney: FavouriteJourney)

    fun showRouteOverview()

    fun hideFavouriteButton()

    fun showFavouriteButton()

    fun showServiceDetails(serviceData: ServiceData, animate: Boolean)

    fun hideSheet()

    fun showProgress()

    fun hideProgress()

    fun setRefreshing(isRefreshing: Boolean)

    fun showNoLocation()

    fun hideNoLocation()

    fun setBusRouteVisible(isVisible: Boolean)

    fun setRouteOnMap(busRoute: BusRouteUIModel)

    fun setBusIsInFavourites(isAlreadyInFavorite: Boolean)

    /**
     * Defaults to false, so a bare call reports a new save rather than one that already existed.
     */
    fun showFavouriteSavedConfirmation(isAlreadySaved: Boolean = false)

    fun showLoading()

    fun hideLoadingIndicator()

    fun showLoadingIndicator()

    fun setSelectedTab(tabId: Int)

    fun showNetworkError()

    fun onDataLoaded()

    fun showError()

    fun showEmptyState()

    /**
     * animate defaults to false, and both kml and status must be non-null, unlike drawKml below.
     */
    fun showLoadedKmlRoute(kml: Kml, status: Status, animate: Boolean = false)

    fun showBusRoutes(busRoutes: List<BusRouteUIModel>)

    /**
     * Takes StopResponse.ServiceData, a different type from the busservice ServiceData used by
     * showServices and showBuses.
     */
    fun showStops(stopInfo: List<StopResponse.ServiceData>)

    fun clearMap()

    fun clearRouteOnMap()

    fun onRouteCleared()

    fun showMapLoading()

    fun hideMapLoading()

    fun showServices(serviceDetails: List<ServiceData>)

    fun clearMarkers()

    // Called by ExplorePresenter
    fun setRefreshProgress(progress: Int)

    /**
     * Signals the end of the refresh countdown whose progress setRefreshProgress reports.
     */
    fun onRefreshTimerFinished()

    fun showNpsReviewDialog()

    fun showInAppReview()

    fun showBuses(services: List<ServiceData>)

    fun showTripBuses(services: List<ServiceData>)

    fun hideMapHints()

    fun hideMapMessages()

    fun showFavouriteAlertError()

    fun showAlertSetResult(isSet: Boolean)

    fun showEmailNotVerifiedError()

    fun showRouteLoading()

    fun showRoute(busRoute: BusRouteUIModel)

    fun updateRoute(busRoute: BusRouteUIModel)

    fun showRouteError()

    fun showNotRealTimeRoute(busRoute: BusRouteUIModel)

    fun showNotRealTimeMessage()

    /**
     * Accepts a null status, whereas showLoadedKmlRoute requires one.
     */
    fun drawKml(kml: Kml, status: Status?)

    fun onStopAddedToFavourites()

    fun onStopRemovedFromFavourites()

    fun onRouteRemovedFromFavourites()

    fun showRemoveFavouriteError()

    fun showRouteAlertSetup(busRoute: BusRouteUIModel)

    fun showStopAlertSetup(stop: StopUIModel)

    fun showFavouriteSaved()

    /**
     * The journey may be null, for example when there is nothing to show alongside the flag.
     */
    fun showJourneyFavourite(isEnabled: Boolean, favouriteJourney: FavouriteJourney?)

    fun onVerificationEmailSent()

    fun onVerificationEmailFailed()

    /**
     * afterLogin tells the view whether the lookup happened after a sign-in.
     */
    fun onVehicleFound(service: ServiceData, afterLogin: Boolean)

    fun onVehicleNotFound()

    fun onCameraIdle()

    fun onCameraMoveStarted()

    fun onMapZoomedOut()

    /**
     * advisoryShown carries whether an advisory is already on screen, so the view can avoid
     * showing another.
     */
    fun onServicesAvailable(advisoryShown: Boolean)

    fun onNoServicesAvailable(advisoryShown: Boolean)

    fun showPressAndHoldAdvisory()

    fun showNoServicesAdvisory()

    fun showLoginForRouteAlert()

    fun showLoginForStopAlert()
}
