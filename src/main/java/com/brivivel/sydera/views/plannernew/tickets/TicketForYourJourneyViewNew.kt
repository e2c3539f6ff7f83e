/*
 * Declares the calls a presenter makes on the ticket-for-your-journey screen. These cover setting
 * origin, destination, time, passengers and favourite state, and showing the itinerary, ticket
 * groups, filters, and error or confirmation messages. They also start navigation to login or to
 * tickets. It extends BaseView, so implementations must meet that contract too. getItineraryIndex
 * is the only method here that returns a value to the caller.
 */
package com.brivivel.sydera.views.plannernew.tickets

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.common.filters.FilterItem

interface TicketForYourJourneyViewNew: BaseView {

    fun setOriginLocation(originStation: String, isDefaultAddress: Boolean)

    fun setDestinationLocation(destinationStation: String, isDefaultAddress: Boolean)

    fun setFavouriteButtonState(favourite: Boolean)

    fun setLeavingArrivingTime(time: String)

    fun setLeavingArrivingTimeToNow()

    fun setTotalPassengers(passengerTypeFilters: PassengerClassFilters)

    /**
     * origin and destination are the journey end names; multiBuyEnabled is the multibuy flag the
     * ticket adapters are built with.
     */
    fun showItinerary(itinerary: Itinerary, origin: String, destination: String, multiBuyEnabled: Boolean)

    fun showErrorMessage(errorMessage: String?)

    fun showFavouriteMessage(messageResId: Int)

    fun showBasketUnavailableError()

    /**
     * ticket is nullable, so an implementation must handle showing the dialog with no ticket.
     */
    fun showMultibuyDialog(ticket: Ticket?)

    /**
     * ticketUuids is a single String rather than a list, so several ids arrive already joined.
     */
    fun logAddToBasket(ticketGroup: TicketGroup?, ticketUuids: String)

    fun showTickets(tickets: List<TicketGroup>)

    fun showOtherBrivivelTickets()

    fun showDurationCategorySelector()

    fun showFilterItems(filters: List<FilterItem>)

    fun showToast(messageResId: Int)

    fun getItineraryIndex(): Int

    fun hideMultiBuyBanner()

    fun showDiscountError(error: String)

    fun launchLoginRegister()

    fun navigateToTickets(ticketCount: Int)

    /**
     * Builds the tickets adapter with the multibuy feature flag and the multibuy banner preference.
     */
    fun setUpTicketsAdapter(multiBuyEnabled: Boolean, shouldShowMultibuyBanner: Boolean)

    fun hideDurationCategorySelector()
}
