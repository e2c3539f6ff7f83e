/*
 * Pairs a ticket's UUID with its ticket code as an immutable value.
 */
package com.brivivel.sydera.model.tickets

data class DynamicTicket(
    val ticketUuid: String,
    val ticketCode: String
)
