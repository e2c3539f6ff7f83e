/*
 * Stateless deep-link event declared as an object, so all uses share one instance.
 */
package com.brivivel.sydera.model.deeplinking

object TicketNotFoundEvent : DeepLinkEvent()
