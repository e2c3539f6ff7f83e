/*
 * Models the take-payment reply: a required merchant reference plus whatever BaseHeaderResponse
 * contributes.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TakePaymentResponse(
    @SerialName("merchantReference")
    var merchantReference : String
) : BaseHeaderResponse(), java.io.Serializable
