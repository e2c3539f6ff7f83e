/*
 * Response payload for QR tickets that extends BaseHeaderResponse. Both fields default to null, so
 * JSON without these keys still decodes.
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.model.tickets.qr.QROrderItem
import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetQrTicketsResponse (
    @SerialName("orderItems")
    var orderItems : List<QROrderItem>? = null,
    @SerialName("canTakeSurvey")
    val canTakeSurvey: CanTakeSurvey? = null
) : BaseHeaderResponse()
