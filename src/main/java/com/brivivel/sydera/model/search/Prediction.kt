/*
 * Serializable entry pairing a nullable placeId with a StructuredFormat; a missing
 * structuredFormat yields a fresh default instance rather than null.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Prediction(
    @SerialName("placeId")
    var placeId: String? = null,
    @SerialName("structuredFormat")
    var structuredFormat: StructuredFormat? = StructuredFormat()
)
