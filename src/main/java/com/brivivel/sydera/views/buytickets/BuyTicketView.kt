package com.brivivel.sydera.views.buytickets

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesModel
import com.brivivel.sydera.views.planner.TargetTimeType

interface BuyTicketView : BaseView {
    fun hideProgress()
    fun showPassengerClassFilters(passengerClassFilters: PassengerClassFilters?)
    fun showLoading()
    fun hideTicketFinder()
    fun showNoTickets()
    fun showFilters()
    fun showErrorMessage(message: String?)
    fun showJourneyDetails(from: String?, to: String?)
    fun hideFilters()
    fun clearTickets()
    fun showTicketFinder()
    fun showTickets(ticketGroup: List<TicketGroup>?)
    fun hideNoInternet()
    fun showTicketDetails(ticket: Ticket?)
    fun hideTicketDetails()
    fun showBasketError()
    fun showTitle(shortName: String?)
    fun showSubtitle(shortName: String?)
    fun setReturnOptions(first: Boolean, leavingTime: Boolean)
    fun showRouteOptions(routes: List<*>?, selectedRouteId: String?)
    fun showOriginName(shortName: String?)
    fun showDatePicker()
    fun hideDatePicker()
    fun showMultibuyInfo()
    fun hideMultibuyInfo()
    fun showOriginSuggestion(shortName: String?, isOrigin: Boolean)
    fun setTicketFinderOverlayVisibility(enableTfOverlay: Boolean)
    /**
     * The target time is a Long in the units the caller supplies; type says whether it is a
     * leaving or arriving time.
     */
    fun setTargetTime(targetTime: Long, type: TargetTimeType?)
    /**
     * Returns null when the screen was not opened from a ticket deep link.
     */
    fun getTicketDeeplink(): TicketDeepLinkParams?
    fun getAddToBasketDeeplink(): AddToBasketDeepLinkParams?
    fun showConnectionError()
    fun openBasket()
    fun showEmptyState()
    fun closeTicketFinder()
    /**
     * Shows ticket groups and passenger class filters in one call, so they are updated together
     * rather than in two separate steps.
     */
    fun showFiltersAndTickets(ticketGroups: List<TicketGroup>?, passengerClassFilters: PassengerClassFilters?)
    fun setLeavingArrivingTime(toTime: String)
    fun setLeavingArrivingTimeToNow()
    fun setUpSuggestedRoutes(suggestedRoutesModel: SuggestedRoutesModel)
    fun showSuggestedRoute(suggestedRoute: SuggestedRoutesModel.SuggestedRoute?)
    fun setNoInternetConnectivityBannerVisibility(show: Boolean)
    /**
     * The Boolean tells the ticket finder which field the text belongs to, so one method shape
     * serves both origin and destination.
     */
    fun setTFDestinationLocation(show: String, isDestination: Boolean)
    fun setTFOriginLocation(show: String, isDestination: Boolean)
}
