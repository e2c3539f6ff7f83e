package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One walking step of a leg, with the fields the plan query asks for; all nullable.
 */
@Serializable
data class Steps(
    @SerialName("distance")
    var distance: Double? = null,
    @SerialName("lat")
    var lat: Double? = null,
    @SerialName("lon")
    var lon: Double? = null,
    @SerialName("streetName")
    var streetName: String? = null
) : java.io.Serializable
