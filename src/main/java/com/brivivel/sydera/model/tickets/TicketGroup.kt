/*
 * Holds the descriptive fields of one ticket group together with its tickets. The primary
 * constructor also merges passenger tickets from the sales channel groups into those tickets. The
 * copy constructor builds an independent copy instead, while clone() gives a shallow one.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.cache.Cacheable
import com.brivivel.core.model.tickets.Ticket
import kotlinx.serialization.Serializable

@Serializable
data class TicketGroup (

    var ticketName: String? = null,
    var ticketPassengerClass: String? = null,
    var ticketProductType: String? = null,
    var ticketUsageType: String? = null,
    var ticketValidityDescription: String? = null,
    var ticketZoneMap: String? = null,
    var termsAndConditions: String? = null,
    var ticketDiscountCardDescription: String? = null, //discount card description
    var isRecurring: Boolean? = null,
    var mobileTermsAndConditions: String? =  null,
    var fulfilmentSalesChannelsGroupsList: FulfilmentSalesChannelsGroups? = null,
    var tickets: Tickets? = Tickets()

    ) : java.io.Serializable, Cacheable, Cloneable {

    /**
     * Passenger tickets are appended after any tickets already passed in. Nothing is collected
     * when tickets or its list is null.
     */
    init {
        // Collect the passenger tickets of every sales channel group into this group's tickets
        fulfilmentSalesChannelsGroupsList?.fulfilmentSalesChannelsGroupsList?.forEach { fulfilmentSalesChannelsGroup ->
            fulfilmentSalesChannelsGroup.passengersTicketsList?.passengerTicket?.let { tickets?.ticket?.addAll(it) }
        }
    }

    /**
     * Object.clone copies field references, so the clone shares the same Tickets instance with
     * this group.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Sales channel groups are passed as null, so the init block adds nothing here and only the
     * loop below fills tickets.
     */
    constructor(ticketGroup: TicketGroup): this(
        ticketGroup.ticketName,
        ticketGroup.ticketPassengerClass,
        ticketGroup.ticketProductType,
        ticketGroup.ticketUsageType,
        ticketGroup.ticketValidityDescription,
        ticketGroup.ticketZoneMap,
        ticketGroup.termsAndConditions,
        ticketGroup.ticketDiscountCardDescription,
        ticketGroup.isRecurring,
        ticketGroup.mobileTermsAndConditions,
        null,
        Tickets()
    ) {
        // Each ticket is cloned, so a source with three tickets yields three separate Ticket
        // objects in the new list.
        ticketGroup.tickets?.ticket?.forEach {
            tickets?.ticket?.add(it.clone() as Ticket)
        }
    }

    /**
     * An empty ticket list gives 0; the fallback of 1 applies only when tickets or its list is
     * null.
     */
    override fun estimatedSizeClass(): Int {
        return tickets?.ticket?.size?:1
    }
}
