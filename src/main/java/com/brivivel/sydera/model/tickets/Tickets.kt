/*
 * Holds tickets read from the JSON key ticket, which defaults to an empty mutable list.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.Ticket
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * It also implements java.io.Serializable, so Java object serialization can be used as well as
 * JSON.
 */
@Serializable
data class Tickets(
    @SerialName("ticket")
    var ticket: ArrayList<Ticket> = ArrayList()
) : JavaSerializable
