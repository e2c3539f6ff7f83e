/*
 * Serializable holder for a nullable list of stop label strings.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stops(
    @SerialName("StopLabel")
    var stopLabel: List<String>?
)
