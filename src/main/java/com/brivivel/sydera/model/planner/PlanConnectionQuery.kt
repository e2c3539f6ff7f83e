/*
 * Request body that pairs a query string with its variables, encoded under the keys query and
 * variables; either may be null.
 */
package com.brivivel.sydera.model.planner

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class PlanConnectionQuery(
  @SerialName("query")
  var query: String? = null,
  @SerialName("variables")
  var variables: PlanConnectionVariables? = null
) : Serializable
