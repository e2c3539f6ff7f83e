/*
 * Request body naming a customer by UUID. userAppCode has no default, so callers must pass it,
 * even as null.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetQrTicketsRequest(
    @SerialName("customerUuid")
    val customerUuid : String,
    @SerialName("userAppCode")
    val userAppCode: String?,
    @SerialName("fullActiveTicketDetails")
    val fullActiveTicketDetails: Boolean = true,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
