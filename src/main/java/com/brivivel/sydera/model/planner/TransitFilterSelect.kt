/*
 * Holds one selection's nullable list of agency names, serialized under the JSON key agencies.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransitFilterSelect(
        @SerialName("agencies") var agencies: List<String>? = null
) : java.io.Serializable
