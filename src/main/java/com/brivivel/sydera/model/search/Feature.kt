package com.brivivel.sydera.model.search

import gm.SerialName
import gm.Serializable

/**
 * Every field defaults to null, so a feature missing any key still deserializes.
 */
@Serializable
data class Feature(
    @SerialName("geometry")
    var geometry: Geometry? = null,
    @SerialName("type")
    var type: String? = null,
    @SerialName("properties")
    var properties: Properties? = null
)
