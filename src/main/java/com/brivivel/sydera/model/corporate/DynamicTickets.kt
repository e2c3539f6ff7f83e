/*
 * Serializable wrapper around a nullable list of dynamic tickets.
 */
package com.brivivel.sydera.model.corporate

import com.brivivel.sydera.model.tickets.AddTicketsToMobileBasketQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when the key is absent.
 */
@Serializable
data class DynamicTickets(@SerialName("dynamicTicket") var dynamicTicket: ArrayList<AddTicketsToMobileBasketQuery.DynamicTicket>? = null)
