package com.brivivel.sydera.views.plannernew.tickets

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup

/**
 * Contract the presenter drives for the journey tickets screen; implementations should tolerate
 * calls in any order.
 */
interface TicketForYourJourneyViewNew: BaseView {

    fun setOriginLocation(originStation: String, isDefaultAddress: Boolean)

    fun setDestinationLocation(destinationStation: String, isDefaultAddress: Boolean)

    fun setFavouriteButtonState(favourite: Boolean)

    fun setLeavingArrivingTime(requestType: String)

    fun setLeavingArrivingTimeToNow()

    fun setTotalPassengers(passengerTypeFilters: PassengerClassFilters)

    /**
     * canBuy decides whether the itinerary can be purchased; price is passed preformatted.
     */
    fun showItinerary(itinerary: Itinerary?, title: String, price: String, canBuy: Boolean)

    fun showErrorMessage(errorMessage: String?)

    fun showTitle(title: String)

    fun updateItineraryIndex(itineraryIndex: Int)

    fun hideDialog()

    fun showTicket(tickets: Ticket)

    fun showTicketGroup(ticket: TicketGroup, title: String)

    fun showTickets(tickets: List<Ticket>)

    fun showNoResults()

    fun hideProgress()

    fun showServiceList(tickets: List<Ticket>)

    fun showSelectedTab(selectedTab: Int)

    /**
     * Read by the presenter to know which itinerary is currently shown.
     */
    val itineraryIndex: Int

    fun showEmptyState()

    fun showContent()

    fun showPageIndex(count: Int)

    /**
     * Lets the presenter disable paging at the first and last itinerary independently.
     */
    fun setButtonsEnabled(prevEnabled: Boolean, nextEnabled: Boolean)

    fun showLoading()
}
