/*
 * Carries one route's id, description, long and short names and its list of stops. Every field is
 * nullable and defaults to null when missing.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Route(
    @SerialName("id")
    var id: String? = null,
    @SerialName("desc")
    var desc: String? = null,
    @SerialName("longName")
    var longName: String? = null,
    @SerialName("shortName")
    var shortName: String? = null,
    @SerialName("stops")
    var stops: List<Stop>? = null
) : java.io.Serializable
