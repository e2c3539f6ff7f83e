/*
 * Deep-link event that carries the journey ticket parameters.
 */
package com.brivivel.sydera.model.deeplinking

data class TicketForYourJourneyDeepLinkEvent(val params: TicketForYourJourneyDeepLinkParams) : DeepLinkEvent()
