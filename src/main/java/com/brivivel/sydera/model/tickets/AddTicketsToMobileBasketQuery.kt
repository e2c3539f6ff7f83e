/*
 * Models a serializable request that adds tickets to a basket, encoded under the
 * AddTicketsToMobileBasketRequest key. The nested Builder creates the request up front. Each
 * chained call then writes a field or appends to one of two ticket lists: plain UUIDs under
 * tickets, or UUID-and-code pairs under dynamicTickets. Both lists are created lazily on the first
 * non-null addition, so a request with no tickets leaves them null. build hands back the builder's
 * own query instance.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddTicketsToMobileBasketQuery {
    /**
     * The request is nested under this name, so the encoded root holds a single request object.
     */
    @SerialName("AddTicketsToMobileBasketRequest")
    var request: AddTicketsToMobileBasketRequest? = null

    @Serializable
    data class DynamicTicket(
        @SerialName("ticketUuid")
        val ticketUuid: String,
        @SerialName("ticketCode")
        val ticketCode: String
    )

    @Serializable
    data class DynamicTickets(
        @SerialName("dynamicTicket")
        var dynamicTicket: MutableList<DynamicTicket>? = null
    )

    @Serializable
    data class Tickets(
        @SerialName("ticketUuid")
        var ticketUuid: MutableList<String>? = null
    )

    @Serializable
    data class AddTicketsToMobileBasketRequest(
        @SerialName("basketUuid")
        var basketUuid: String? = null,
        @SerialName("customerUuid")
        var customerUuid: String? = null,
        @SerialName("tickets")
        var tickets: Tickets? = null,
        @SerialName("dynamicTickets")
        var dynamicTickets: DynamicTickets? = null,
        @SerialName("productCode")
        var productCode: String? = null,
        @SerialName("durationCategoryCode")
        var durationCategoryCode: DurationCategoryCode? = null,
        @SerialName("passengerClassCode")
        var passengerClassCode: PassengerClass.Code? = null,
        @SerialName("header")
        var header: BaseHeader? = BaseHeader()
    ) {
        /**
         * Adds the pair only when both values are non-null; a pair with either value missing is
         * dropped silently rather than stored half-filled.
         */
        fun addSingleTicket(ticketUuid: String?, ticketCode: String?) {
            if (ticketUuid != null && ticketCode != null) {
                if (dynamicTickets == null) {
                    dynamicTickets = DynamicTickets(mutableListOf())
                }
                dynamicTickets?.dynamicTicket?.add(DynamicTicket(ticketUuid, ticketCode))
            }
        }

        fun addTicketUuid(ticketUuid: String?) {
            if (ticketUuid != null) {
                if (tickets == null) {
                    tickets = Tickets(mutableListOf())
                }
                tickets?.ticketUuid?.add(ticketUuid)
            }
        }

        /**
         * Appends the whole list in order without removing duplicates, so adding "a" and then
         * listOf("b", "a") leaves ["a", "b", "a"]; a null list changes nothing.
         */
        fun addTicketUuid(ticketUuids: List<String>?) {
            if (ticketUuids != null) {
                if (tickets == null) {
                    tickets = Tickets(mutableListOf())
                }
                tickets?.ticketUuid?.addAll(ticketUuids)
            }
        }
    }

    companion object {
        class Builder {
            var query: AddTicketsToMobileBasketQuery = AddTicketsToMobileBasketQuery()

            /**
             * Creating the request here means the later request?. calls in each builder method are
             * not skipped.
             */
            init {
                query.request = AddTicketsToMobileBasketRequest()
            }

            fun basketUuid(basketUuid: String?): Builder {
                query.request?.basketUuid = basketUuid
                return this
            }

            fun customerUuid(customerUuid: String?): Builder {
                query.request?.customerUuid = customerUuid
                return this
            }

            fun addSingleTicket(ticketUuid: String?, ticketCode: String?): Builder {
                query.request?.addSingleTicket(ticketUuid, ticketCode)
                return this
            }

            fun addTicketUuid(ticketUuid: String?): Builder {
                query.request?.addTicketUuid(ticketUuid)
                return this
            }

            fun addTicketUuidAsList(ticketUuid: List<String>): Builder {
                query.request?.addTicketUuid(ticketUuid)
                return this
            }

            /**
             * Returns the same instance the builder keeps mutating, so builder calls made after
             * build also change the returned query.
             */
            fun build(): AddTicketsToMobileBasketQuery {
                return query
            }
        }
    }
}
