/*
 * Holds one planning result for both kotlinx serialization, keyed by the given serial names, and
 * Java serialization; every field is nullable and defaults to null.
 */
package com.brivivel.sydera.model.planner

import java.io.Serializable
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class PlanConnection(
  @SerialName("edges") var edges: List<PlanEdge>? = null,
  @SerialName("pageInfo") var pageInfo: PlanPageInfo? = null,
  @SerialName("routingErrors") var routingErrors: List<RoutingError>? = null,
  @SerialName("searchDateTime") var searchDateTime: String? = null
) : Serializable
