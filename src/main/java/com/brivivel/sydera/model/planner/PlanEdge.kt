/*
 * Pairs an optional cursor string with an optional Itinerary node, both null unless supplied.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanEdge(
    @SerialName("cursor")
    var cursor: String? = null,
    @SerialName("node")
    var node: Itinerary? = null
) : java.io.Serializable
