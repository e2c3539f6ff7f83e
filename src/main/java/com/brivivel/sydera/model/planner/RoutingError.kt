/*
 * Pairs an optional RoutingErrorCode with a description. Either one is null when it is missing
 * from the input.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoutingError(
    @SerialName("code")
    var code: RoutingErrorCode? = null,
    @SerialName("description")
    var description: String? = null
) : java.io.Serializable
