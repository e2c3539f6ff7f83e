/*
 * Builds a take-payment request body: the five transient constructor values are copied into a
 * nested request, and only that request is serialized, under the TakePaymentRequest key.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class TakePaymentQuery(
    @Transient
    private val basketUuid: String? = null,
    @Transient
    private val merchantReference: String? = null,
    @Transient
    private val paymentMethodUuid: String? = null,
    @Transient
    private val deviceData: String? = null,
    @Transient
    private val customerUuid: String? = null,
) : java.io.Serializable {

    /**
     * Being a var, it can be replaced or edited after construction, and its state at encoding time
     * is what gets written.
     */
    @SerialName("TakePaymentRequest")
    var request =
        TakePaymentRequest(basketUuid, merchantReference, paymentMethodUuid, deviceData, customerUuid)

    /**
     * Every field is nullable with a default, and header starts as a new BaseHeader unless one is
     * passed.
     */
    @Serializable
    data class TakePaymentRequest(
        @SerialName("basketUuid")
        var basketUuid: String? = null,
        @SerialName("merchantReference")
        var merchantReference: String? = null,
        @SerialName("paymentMethodUuid")
        var paymentMethodUuid: String? = null,
        @SerialName("deviceData")
        var deviceData: String? = null,
        @SerialName("customerUuid")
        var customerUuid: String? = null,
        @SerialName("header")
        var header: BaseHeader? = BaseHeader()
    ) : java.io.Serializable
}
