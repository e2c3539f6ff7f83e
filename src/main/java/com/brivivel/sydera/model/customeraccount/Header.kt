/*
 * Request header metadata serialized by Jackson, defaulting to a mobile channel, the build's
 * retail operation and an empty IP address.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.utils.BuildUtils

data class Header(
    @JsonProperty("channel") var channel: String? = "mobile",
    @JsonProperty("retailOperation") var retailOperation: String? = BuildUtils.RETAIL_OPERATION,
    @JsonProperty("ipAddress") var ipAddress: String? = ""
)
