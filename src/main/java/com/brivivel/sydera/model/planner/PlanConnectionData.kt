/*
 * Carries the result object under the JSON key planConnection, which defaults to null when that
 * key is absent.
 */
package com.brivivel.sydera.model.planner

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class PlanConnectionData(
  @SerialName("planConnection")
  var planConnection: PlanConnection? = null
) : Serializable
