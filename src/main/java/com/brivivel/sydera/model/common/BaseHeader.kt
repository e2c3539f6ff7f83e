/*
 * Carries request header fields with defaults: channel "mobile", retail operation from BuildUtils,
 * and an empty IP address; each field may be null.
 */
package com.brivivel.sydera.model.common

import com.brivivel.sydera.utils.BuildUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseHeader(
    @SerialName("channel")
    var channel: String? = "mobile",
    @SerialName("retailOperation")
    var retailOperation: String? = BuildUtils.RETAIL_OPERATION,
    // ip address
    @SerialName("ipAddress")
    var ipAddress: String? = ""
)
