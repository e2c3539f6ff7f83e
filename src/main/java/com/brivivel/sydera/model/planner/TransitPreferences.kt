/*
 * Wraps an optional list of transit filters for kotlinx and Java serialization.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransitPreferences(
    @SerialName("filters")
    var filters: List<TransitFilter>? = null
) : java.io.Serializable
