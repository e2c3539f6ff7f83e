/*
 * Holds a service number and a search algorithm name (default partialExactMatch), serialized under
 * capitalized names such as ServiceNumber.
 */
package com.brivivel.sydera.model.busservice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchingServices(
    @SerialName("ServiceNumber")
    var serviceNumber: String,
    @SerialName("SearchAlgorithm")
    val searchAlgorithm: String ="partialExactMatch"
)
