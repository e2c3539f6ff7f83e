/*
 * Holds a planner time window as two nullable strings, earliest departure and latest arrival, each
 * null unless supplied.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanDateTime (
    @SerialName("earliestDeparture")
    var earliestDeparture : String? = null,
    @SerialName("latestArrival")
    var latestArrival : String? = null
) : java.io.Serializable
