/*
 * Holds an optional stop label and service id that default to null, so either may be missing from
 * decoded JSON.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx JSON and java.io serialization.
 */
@Serializable
data class TravelInformationData(
    @SerialName("stopLabel") val stopLabel: String? = null,
    @SerialName("serviceId") val serviceId: String? = null
) : java.io.Serializable
