/*
 * Holds an optional, mutable list of Service entries, read from and written to the JSON key
 * "Service".
 */
package com.brivivel.sydera.model.busservice

import com.brivivel.sydera.model.itinerary.Service
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Services(
    @SerialName("Service")
    var service: MutableList<Service>? = null
) : java.io.Serializable
