/*
 * Groups a recent order item's identifiers, fulfillment status, ticket and price text.
 */
package com.brivivel.core.model.tickets

data class RecentTicketModel(
    var orderItemUuid: String,
    var orderItemNumber: String,
    var fulfillmentStatus: String,
    var ticket: Ticket,
    var ticketPrice: String
)
