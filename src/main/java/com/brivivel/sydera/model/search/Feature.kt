/*
 * One search feature made of geometry, type and properties; each field defaults to null, so input
 * lacking a key still decodes.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    @SerialName("geometry")
    var geometry: Geometry? = null,
    @SerialName("type")
    var type: String? = null,
    @SerialName("properties")
    var properties: Properties? = null
)
