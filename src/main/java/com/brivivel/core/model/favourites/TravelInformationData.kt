/*
 * Serializable travel details for a favourite; both fields default to null, so decoding accepts
 * input missing either one.
 */
package com.brivivel.core.model.favourites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TravelInformationData(
    @SerialName("stopLabel")
    val stopLabel: String? = null,
    @SerialName("serviceId")
    val serviceId: String? = null,
)
