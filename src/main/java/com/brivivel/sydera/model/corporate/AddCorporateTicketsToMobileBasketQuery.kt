/*
 * Builds the body of a kotlinx-serialized request that adds corporate tickets to a mobile basket.
 * The constructor arguments are @Transient and only seed the nested request, whose fields are what
 * gets serialized. The Builder starts from an empty query and changes its request in place, so
 * build returns that same instance.
 */
package com.brivivel.sydera.model.corporate

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class AddCorporateTicketsToMobileBasketQuery(
    @Transient
    private val customerUuid: String? = null,
    @Transient
    private val basketUuid: String? = null,
    @Transient
    private val tickets: Tickets? = null,
    @Transient
    private val dynamicTickets: DynamicTickets? = null
) {
    /**
     * Set once from the constructor arguments. Later changes happen on this mutable request, not
     * on the transient fields.
     */
    @SerialName("AddCorporateTicketsToMobileBasketRequest")
    var request: AddCorporateTicketsToMobileBasketRequest = AddCorporateTicketsToMobileBasketRequest(customerUuid,
        basketUuid,
        tickets,
        dynamicTickets)

    class Builder {

        // Each Builder owns one query, so build returns the same object every time, and later
        // builder calls keep changing it.
        val query = AddCorporateTicketsToMobileBasketQuery()

        fun customerUuid(customerUuid: String?): Builder {
            query.request.customerUuid = customerUuid

            return this
        }

        fun basketUuid(basketUuid: String?): Builder {
            query.request.basketUuid = basketUuid

            return this
        }

        fun addTicketUuid(ticketUuid: String): Builder {
            query.request.addTicketUuid(ticketUuid)
            return this
        }

        fun addSingleTicket(ticketUuid: String, ticketCode: String): Builder {
            query.request.addSingleTicket(ticketUuid, ticketCode)
            return this
        }

        fun build(): AddCorporateTicketsToMobileBasketQuery {
            return query
        }
    }

    @Serializable
    data class AddCorporateTicketsToMobileBasketRequest(
        var customerUuid: String? = null,
        var basketUuid: String? = null,
        var tickets: Tickets? = null,
        var dynamicTickets: DynamicTickets? = null,
        val header: BaseHeader = BaseHeader()
    ){

        /**
         * If tickets or its list is null, a new Tickets holding a one-element list replaces it;
         * otherwise the uuid is appended.
         */
        fun addTicketUuid(ticketUuid: String) {
            if (this.tickets?.ticketUuid != null) {
                this.tickets?.ticketUuid?.add(ticketUuid)
            } else {
                this.tickets = Tickets(arrayListOf(ticketUuid)) }
        }

        /**
         * Uses the same lazy creation as addTicketUuid, wrapping each uuid and code pair in
         * DynamicTicket.
         */
        fun addSingleTicket(ticketUuid: String, ticketCode: String) {
            if (this.dynamicTickets?.dynamicTicket != null) {
                this.dynamicTickets?.dynamicTicket?.add(AddTicketsToMobileBasketQuery.DynamicTicket(ticketUuid, ticketCode))
            } else {
                this.dynamicTickets = DynamicTickets(arrayListOf(
                    AddTicketsToMobileBasketQuery.DynamicTicket(ticketUuid, ticketCode)
                ))
            }

        }

    }

}
