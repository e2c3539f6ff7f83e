/*
 * Carries the UUID of the payment method to delete, together with a header, as one serializable
 * request.
 */
package com.brivivel.sydera.model.braintreepayment

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a caller omits header, each instance builds its own fresh BaseHeader().
 */
@Serializable
data class DeletePaymentMethodRequest(
    @SerialName("paymentMethodUuid")
    val paymentMethodUuid: String,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
