/*
 * A deep-link event variant that wraps one TicketDeepLinkParams value.
 */
package com.brivivel.sydera.model.deeplinking

data class TicketDeepLinkEvent(val ticketDeepLinkParams: TicketDeepLinkParams): DeepLinkEvent()
