/*
 * Lists the calls that drive the ticket screen for a journey: the ticket list, loading and errors,
 * the filter choices, the multibuy banner, basket results, login, and the review prompts. Each
 * show call paired with a hide call switches one part of the screen on or off.
 */
package com.brivivel.sydera.views.planner.ticket

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.common.filters.FilterItem

interface TicketForYourJourneyView {

    fun showTickets(tickets: List<TicketGroup>)
    fun showNoTickets()
    fun hideNoTickets()
    fun showLoadingError()
    fun showDeepLinkedTicket()
    fun hideLoading()
    fun showFilters()
    fun hideFilters()
    /**
     * currentSelection is nullable, so the filters can be set with no item selected.
     */
    fun setFilters(filters: List<FilterItem>, currentSelection: String?)
    fun showSelectedFilter(label: String)
    fun showNoFilterSelected()
    fun setSelectedTicket(filterItem: FilterItem, uuid: String, ticketPassengerClass: String)
    fun setupMultibuyBanner(purchaseAllowed: Boolean, multibuyAllowed: Boolean)
    fun hideMultibuyBanner()
    fun showMultibuyInfo(ticket: Ticket?)
    fun logAddToBasket(group: TicketGroup?, data: String)
    fun showLogin()
    fun showMessage(messageId: Int)
    fun showBasketItemsCount(selectionCount: Int)
    fun showBasketBaseError(error: String)
    fun showBasketErrorMessage(message: String?)
    fun showBasketUnavailable()
    fun showTicketsReady()
    fun showDeepLinkTicketError()
    fun showNpsReviewDialog()
    fun showInAppReview()
    fun setToolbarFavButtonSelected(isSelected: Boolean)

}
