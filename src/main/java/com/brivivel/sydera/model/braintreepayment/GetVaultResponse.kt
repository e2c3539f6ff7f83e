package com.brivivel.sydera.model.braintreepayment

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Vault contents reply: the client token and the vaulted payment methods, which arrive wrapped in
 * an object under "paymentMethodDetail".
 */
@Serializable
class GetVaultResponse(
    @SerialName("clientToken")
    val clientToken: String? = null,
    @SerialName("paymentMethods")
    private val vaultPaymentMethods: GetVaultPaymentMethods? = null
) : BaseHeaderResponse() {
    val paymentMethods: List<PaymentMethodDetail>?
        get() = vaultPaymentMethods?.paymentMethods
}
