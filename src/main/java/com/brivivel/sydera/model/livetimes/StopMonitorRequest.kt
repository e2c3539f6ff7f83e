/*
 * Serializable stop monitor request: a look-ahead defaulting to 60 minutes, queries defaulting to
 * null, and a header built by BaseHeader's no-argument constructor unless one is passed.
 */
package com.brivivel.sydera.model.livetimes

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopMonitorRequest(
    @SerialName("lookAheadMinutes")
    private val lookAheadMinutes: Int? = 60,
    @SerialName("stopMonitorQueries")
    private val stopMonitorQueries: StopMonitorQueries? = null,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
