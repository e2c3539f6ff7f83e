/*
 * Orders ticket groups by their cheapest ticket price. A group with null or empty tickets yields a
 * null minimum, which compareValues places before any price.
 */
package com.brivivel.sydera.views.buytickets

import com.brivivel.sydera.model.tickets.TicketGroup

/**
 * A comparator for sorting [TicketGroup] objects by their price.
 */
class TicketGroupPriceComparator<T> : Comparator<TicketGroup> {
    override fun compare(o1: TicketGroup, o2: TicketGroup): Int {
        val group1Cheapest = o1.tickets?.ticket?.map { it.ticketPrice }?.minOrNull()
        val group2Cheapest = o2.tickets?.ticket?.map { it.ticketPrice }?.minOrNull()

        return compareValues(group1Cheapest, group2Cheapest)
    }
}
