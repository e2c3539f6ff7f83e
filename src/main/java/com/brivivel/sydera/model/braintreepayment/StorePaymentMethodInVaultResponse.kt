/*
 * Carries the vault's identifier for a stored payment method, plus whatever BaseHeaderResponse
 * contributes.
 */
package com.brivivel.sydera.model.braintreepayment

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorePaymentMethodInVaultResponse(
    @SerialName("paymentMethodUuid")
    val paymentMethodUuid: String?
) : BaseHeaderResponse()
