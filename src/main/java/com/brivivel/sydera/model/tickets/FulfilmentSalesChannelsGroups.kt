/*
 * Holds a nullable list of entries, each pairing a ticket fulfilment type with a total price, its
 * sales channels and its passenger tickets, serializable both with kotlinx and Java serialization.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.Ticket
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FulfilmentSalesChannelsGroups : java.io.Serializable {

    /**
     * Stays null when the key is absent, which differs from an empty list.
     */
    @SerialName("fulfilmentSalesChannelsGroupsList")
    var fulfilmentSalesChannelsGroupsList: List<FulfilmentSalesChannelsGroupsList>? = null

    @Serializable
    data class FulfilmentSalesChannelsGroupsList(
        @SerialName("ticketFulfilmentType")
        var ticketFulfilmentType: Ticket.FulfilmentType? = null,
        @SerialName("totalPrice")
        var totalPrice: Float = 0f,
        @SerialName("salesChannelList")
        var salesChannelList: SalesChannels? = null,
        @SerialName("passengersTicketsList")
        var passengersTicketsList: PassengersTicketsList? = null,
    ) : java.io.Serializable

    /**
     * Wraps the channel list one level deeper, e.g. "salesChannelList": {"salesChannel": [...]}.
     */
    @Serializable
    data class SalesChannels(
        @SerialName("salesChannel")
        var salesChannel: List<Ticket.SalesChannel>? = null,
    ) : java.io.Serializable

    @Serializable
    data class PassengersTicketsList(
        @SerialName("passengerTicket")
        var passengerTicket: List<Ticket>? = null,
    ) : java.io.Serializable
}
