package com.brivivel.sydera.views.planner.ticket

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.common.filters.FilterItem

/**
 * Calls the ticket presenter makes on its screen. Nullable arguments let the presenter pass
 * through missing data.
 */
interface TicketForYourJourneyView {

    fun clearTicketSelection()
    fun showEmptyState()
    fun showErrorMessage(message: String?)
    fun showNoTickets()
    fun showTicketDetails(ticket: Ticket?)
    fun showTicketError(message: String?)
    fun showCancelDialog()
    fun showLoading5()
    fun showTicketList(tickets: List<Ticket>?)
    fun dismissDialog()
    fun showPriceBreakdown()
    fun showLoadingPrices()
    fun showTicketGroupDetails(ticketGroup: TicketGroup?, sysname: String?)
    fun refreshPricing()
    fun showTicketGroups(ticketGroups: List<TicketGroup>?, sysname: String?)
    fun setPassengerSummary(summary: String?)
    fun showPassengerCount(totalPassengers: Int)
    fun showContent()
    fun selectPassengerClass(index: Int)
    fun setSelectedTicket(filterItem: FilterItem, cost: String, groupName: String)
    fun hideProgress()
    fun hideKeyboard()
    /**
     * Takes form validity and ticket selection separately, so the view can enable each button on
     * its own condition.
     */
    fun setButtonsEnabled(validForm: Boolean, ticketSelected: Boolean)
    fun setToolbarFavButtonSelected(value: Boolean)
    fun showSoldOutMessage()
    fun showTicketRestrictions()
    fun showCheckout()

}
