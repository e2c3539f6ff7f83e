/*
 * Wraps one required StopMonitorRequest, serialized under the "StopMonitorRequest" key.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StopLiveTimesQuery(
    @SerialName("StopMonitorRequest") private val request: StopMonitorRequest
)
