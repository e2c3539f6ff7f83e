/*
 * Top-level response wrapper: the data key decodes into PlanConnectionData, which in turn holds
 * the planConnection result.
 */
package com.brivivel.sydera.model.planner

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class PlanConnectionResponse(
  @SerialName("data")
  var data: PlanConnectionData? = null
) : Serializable
