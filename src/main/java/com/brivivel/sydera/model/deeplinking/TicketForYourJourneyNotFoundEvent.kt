/*
 * Stateless deep-link event. As a plain class, its instances compare by identity.
 */
package com.brivivel.sydera.model.deeplinking

class TicketForYourJourneyNotFoundEvent : DeepLinkEvent()
