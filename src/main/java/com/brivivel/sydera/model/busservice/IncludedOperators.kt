/*
 * Maps a JSON object's capitalized Operator array to a list of Operator values.
 */
package com.brivivel.sydera.model.busservice

import com.brivivel.sydera.model.itinerary.Operator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncludedOperators(
    @SerialName("Operator")
    var operator: List<Operator>? = null
)
