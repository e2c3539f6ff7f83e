/*
 * Attaches an optional text label to an optional PlanLocation, both null unless supplied.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanLabeledLocation(
    @SerialName("label")
    var label: String? = null,
    @SerialName("location")
    var location: PlanLocation? = null
) : java.io.Serializable
