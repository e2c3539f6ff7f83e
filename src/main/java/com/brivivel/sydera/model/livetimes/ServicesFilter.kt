/*
 * Holds one optional string serialized as "filter", null when missing.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServicesFilter(
    @SerialName("filter") private val filter: String? = null
)
