package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ActivateTicketRequest, payload to create activate ticket call:
 * @property clientHash - client hash
 * @property userAppCode - user app code
 */
@Serializable
data class ActivateTicketRequest(
    @SerialName("customerUuid")
    val customerUuid: String?,
    @SerialName("activationUuid")
    val activationUuid: String?,
    @SerialName("ticketSecurityUuid")
    val ticketSecurityUuid: String?,
    @SerialName("orderItemUuid")
    val orderItemUuid: String?,
    @SerialName("clientHash")
    val clientHash: String?,
    @SerialName("userAppCode")
    val userAppCode: String?,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
