package com.brivivel.sydera.views.buytickets

import com.brivivel.sydera.model.tickets.TicketGroup

/**
 * A comparator for sorting [TicketGroup] objects by their price, used when the total passengers change.
 */
class TotalPassengersTicketGroupComparator<T> : Comparator<TicketGroup> {
    override fun compare(o1: TicketGroup, o2: TicketGroup): Int {
        // Null cheapest price (no tickets or no ticket list) sorts ahead of every priced group,
        // since compareValues puts null first.
        val group1Cheapest = o1.tickets?.ticket?.map { it.ticketPrice }?.minOrNull()
        val group2Cheapest = o2.tickets?.ticket?.map { it.ticketPrice }?.minOrNull()

        return compareValues(group1Cheapest, group2Cheapest)
    }
}
