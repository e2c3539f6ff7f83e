/*
 * Event wrapping one set of ticket deep-link parameters, compared by value.
 */
package com.brivivel.sydera.model.deeplinking

data class NewTicketEvent(val ticketDeepLinkParams: TicketDeepLinkParams)
