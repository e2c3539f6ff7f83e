/*
 * Serializable request model carrying the API version, allowed payment methods and merchant info.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayPaymentRequest(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val allowedPaymentMethods: List<PaymentMethods>,
    val merchantInfo: MerchantInfo,
    private var transactionInfo: TransactionInfo? = null
) {
    /**
     * Transaction info is private and starts as null, so callers attach it here.
     */
    fun setTransactionInfo(value: TransactionInfo?) {
        transactionInfo = value
    }

    companion object
}
