/*
 * Holds a scheduled time and an estimated time as raw strings. Both stay null unless they are
 * supplied.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Start(
    @SerialName("scheduledTime")
    var scheduledTime: String? = null,
    @SerialName("estimated")
    var estimated: String? = null
) : java.io.Serializable
