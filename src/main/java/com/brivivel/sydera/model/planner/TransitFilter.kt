/*
 * Wraps a nullable list of agency selections, serialized under the JSON key include.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransitFilter(
        @SerialName("include") var filters: List<TransitFilterSelect>? = null
) : java.io.Serializable
