/*
 * Holds a geometry type and its coordinate list; when absent, the coordinates default to empty and
 * the type to null.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Geometry(
    @SerialName("coordinates")
    var coordinates: List<Double> = listOf(),
    @SerialName("type")
    var type: String? = null
)
