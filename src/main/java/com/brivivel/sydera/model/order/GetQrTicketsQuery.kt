/*
 * Wraps a GetQrTicketsRequest so its JSON sits nested under the "GetQrTicketsRequest" key.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetQrTicketsQuery(
    @SerialName("GetQrTicketsRequest")
    var request : GetQrTicketsRequest
)
