/*
 * Wraps one scheduled time, kept as the raw JSON string, or null when the key is absent.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class LegTime(
    @SerialName("scheduledTime")
    var scheduledTime: String? = null
) : Serializable
