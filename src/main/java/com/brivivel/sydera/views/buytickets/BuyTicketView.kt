package com.brivivel.sydera.views.buytickets

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.tickets.DurationCategoryGroup
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesModel
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.planner.TargetTimeType

interface BuyTicketView : BaseView {
    fun hideProgress()
    fun showPassengerClassFilters(totalPassengers: PassengerClassFilters)
    fun showLoading()
    fun hideTicketFinder()
    fun showNoTickets()
    fun showFilters()
    fun showErrorMessage(errorMessage: String)
    fun showJourneyDetails(locationCode: String, locationName: String)
    fun hideFilters()
    fun clearTickets()
    fun showTicketFinder()
    fun showTickets(tickets: List<TicketGroup>)
    fun hideNoInternet()
    fun showTicketInfo(ticket: Ticket?)
    fun hideTicketDetails()
    fun navigateToBasket()
    fun showTitle(ticketUuid: String)
    fun showZoneMapButton(locationZoneMap: String)
    fun setReturnOptions(isMultibuyEnabled: Boolean, shouldShowMultibuyBanner: Boolean)
    fun showRouteOptions(filters: List<FilterItem>, selectedLabel: String?)
    fun showOriginName(label: String)
    fun hideMultibuyBanner()
    fun hideDatePicker()
    fun showMultibuyInfo()
    fun hideMultibuyInfo()
    fun showMultibuyDialogSafe(errorMessage: String, showRegisterError: Boolean)
    fun setTicketFinderOverlayVisibility(shouldShowOverlay: Boolean)
    /**
     * The target time is a Long in the units the caller supplies; type says whether it is a
     * leaving or arriving time.
     */
    fun setTargetTime(selectableDate: Long, targetTimeType: TargetTimeType)
    /**
     * Returns null when the screen was not opened from a ticket deep link.
     */
    val ticketDeeplink: TicketDeepLinkParams?
    val addToBasketDeeplink: AddToBasketDeepLinkParams?
    fun showTicketsLoading()
    fun openBasket()
    fun startFiltersWalkthrough()
    fun closeTicketFinder()
    /**
     * Shows ticket groups and passenger class filters in one call, so they are updated together
     * rather than in two separate steps.
     */
    fun showFiltersAndTickets(categoryGroups: List<DurationCategoryGroup>?, filters: PassengerClassFilters?)
    fun setLeavingArrivingTime(time: String)
    fun setLeavingArrivingTimeToNow()
    fun setUpSuggestedRoutes(suggestedRoutesModel: SuggestedRoutesModel)
    fun showSuggestedRoute(route: SuggestedRoutesModel.SuggestedRoute)
    fun setNoInternetConnectivityBannerVisibility(show: Boolean)
    /**
     * The Boolean tells the ticket finder which field the text belongs to, so one method shape
     * serves both origin and destination.
     */
    fun setTFDestinationLocation(location: String, isCurrentLocation: Boolean)
    fun setTFOriginLocation(location: String, isCurrentLocation: Boolean)
}
