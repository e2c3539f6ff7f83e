package com.brivivel.sydera.views.home.ticketview

/**
 * Receives taps on a ticket group header, with the group's position in the list.
 */
interface TicketGroupClickListener {
    fun onGroupClick(position: Int)
}
