/*
 * Decodes a JSON object whose services array becomes a list of ServiceData.
 */
package com.brivivel.sydera.model.busservice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusResponse(
    @SerialName("services")
    val services: List<ServiceData>
)
