/*
 * Serializes a nullable, mutable list of ticket ids under the key ticketUuid, defaulting to null
 * when absent.
 */
package com.brivivel.sydera.model.corporate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class Tickets(
    @SerialName("ticketUuid")
    var ticketUuid: ArrayList<String>? = null
)
