package com.brivivel.sydera.views.plannernew.tickets

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.common.filters.FilterItem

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
     * origin and destination are the journey end names; firstToastShown is the multibuy flag the
     * ticket adapters are built with.
     */
    fun showItinerary(itinerary: Itinerary, origin: String, destination: String, firstToastShown: Boolean)

    fun showErrorMessage(errorMessage: String?)

    fun showItineraryIndex(messageResId: Int)

    fun hideDialog()

    fun showTicket(ticket: Ticket?)

    fun showTicketGroup(ticketGroup: TicketGroup?, data: String)

    fun showTickets(tickets: List<TicketGroup>)

    fun showNoResults()

    fun hideProgress()

    fun showServiceList(filters: List<FilterItem>)

    fun showSelectedTab(selectedTab: Int)

    /**
     * Read by the presenter to know which itinerary is currently shown.
     */
    fun getItineraryIndex(): Int

    fun hideMultiBuyBanner()

    fun showDiscountError(error: String)

    fun showContent()

    fun showPageIndex(count: Int)

    /**
     * Lets the presenter disable paging at the first and last itinerary independently.
     */
    fun setButtonsEnabled(prevEnabled: Boolean, nextEnabled: Boolean)

    fun showLoading()
}
