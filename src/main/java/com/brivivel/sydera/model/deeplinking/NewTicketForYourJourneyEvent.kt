/*
 * Event holding journey-specific ticket deep-link parameters; equality follows those parameters.
 */
package com.brivivel.sydera.model.deeplinking

data class NewTicketForYourJourneyEvent(val params: TicketForYourJourneyDeepLinkParams)
