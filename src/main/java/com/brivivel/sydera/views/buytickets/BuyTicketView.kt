/*
 * Declares the commands a ticket-buying screen accepts from its caller. These cover loading,
 * empty, error and connectivity states, ticket and filter lists, the multibuy banner and dialog,
 * and the ticket-finder origin, destination and leaving/arriving time. They also cover navigation
 * to the basket, back to the start or to login. Every function returns nothing, so results flow
 * only one way, and the interface sets no required call order. Besides these commands it exposes
 * just two read-only deep-link parameter properties. Because it extends BaseView, an
 * implementation must also meet that base contract.
 */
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
    fun showRecentTickets()
    fun showNoTickets()
    fun showMultibuyTooltip()
    fun showErrorMessage(errorMessage: String)
    fun showSelectedArea(locationCode: String, locationName: String)
    fun popToStart()
    fun showNoInternet()
    fun clearTFOriginLocation()
    fun showTickets(tickets: List<TicketGroup>)
    fun showUpdateTicketTimesButton()
    fun showMultibuyDialog(ticket: Ticket?)
    fun hideTicketDetails()
    fun navigateToBasket()
    fun scrollToTicketGroup(ticketUuid: String)
    fun showZoneMapButton(locationZoneMap: String)
    fun setUpTicketsAdapter(isMultibuyEnabled: Boolean, shouldShowMultibuyBanner: Boolean)
    fun showDurationCategoryFilters(filters: List<FilterItem>, selectedLabel: String?)
    fun showDurationCategoryName(label: String)
    fun hideMultibuyBanner()
    fun showNoMobileTicketsInArea()
    fun showLoginRegister()
    fun showLondonCityChosen()
    /**
     * Unlike showMultibuyDialog, which takes a nullable Ticket, this variant receives only an
     * error message and a register-error flag.
     */
    fun showMultibuyDialogSafe(errorMessage: String, showRegisterError: Boolean)
    fun setTicketFinderOverlayVisibility(shouldShowOverlay: Boolean)
    fun openLeavingArrivingTimePicker(selectableDate: Long, targetTimeType: TargetTimeType)
    /**
     * Both deep-link properties are nullable, so any reader has to handle a null value before
     * using their parameters.
     */
    val ticketDeeplink: TicketDeepLinkParams?
    val addToBasketDeeplink: AddToBasketDeepLinkParams?
    fun showTicketsLoading()
    fun clearTFDestinationLocation()
    fun startFiltersWalkthrough()
    fun showNoCurrentLocation()
    /**
     * Either argument may be null, so an implementation must cope with absent duration categories
     * or passenger-class filters.
     */
    fun showFiltersAndTickets(categoryGroups: List<DurationCategoryGroup>?, filters: PassengerClassFilters?)
    fun setLeavingArrivingTime(time: String)
    fun setLeavingArrivingTimeToNow()
    fun setUpSuggestedRoutes(suggestedRoutesModel: SuggestedRoutesModel)
    fun showSuggestedRoute(route: SuggestedRoutesModel.SuggestedRoute)
    fun setNoInternetConnectivityBannerVisibility(show: Boolean)
    fun setTFDestinationLocation(location: String, isCurrentLocation: Boolean)
    fun setTFOriginLocation(location: String, isCurrentLocation: Boolean)
}
