/*
 * Serializable header pairing a channel, empty unless set, with a retail operation taken from
 * BuildUtils by default.
 */
package com.brivivel.sydera.model.secureapi

import com.brivivel.sydera.utils.BuildUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Header(
    @SerialName("channel")
    var channel: String = "",
    @SerialName("retailOperation")
    var retailOperation: String = BuildUtils.RETAIL_OPERATION
)
