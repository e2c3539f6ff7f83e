/*
 * Holds response options under capitalized serial names: ordering defaults to proximity, and
 * situations are off unless includeSituations is set.
 */
package com.brivivel.sydera.model.busservice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseCharacteristics(
    @SerialName("ServiceOrdering")
    val serviceOrdering: String ="proximity",
    @SerialName("IncludeSituations")
    var includeSituations: Boolean = false,
)
