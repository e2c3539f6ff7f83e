package com.brivivel.bps.mappers

import com.brivivel.bps.models.gpay.CountryCode
import com.brivivel.bps.models.gpay.CurrencyCode
import com.brivivel.bps.models.gpay.GooglePayPaymentRequest
import com.brivivel.bps.models.gpay.TotalPriceStatus
import com.brivivel.bps.models.gpay.TransactionInfo
import com.google.android.gms.wallet.PaymentDataRequest
import kotlinx.serialization.json.Json

/**
 * Turns the total price into the Wallet payment data request: the configured Google Pay request with
 * a final GBP transaction for that price.
 */
class GooglePayPaymentDataMapper(
    private val paymentRequest: GooglePayPaymentRequest,
    private val json: Json
) {
    fun map(totalPrice: String): PaymentDataRequest {
        paymentRequest.setTransactionInfo(
            TransactionInfo(
                totalPrice = totalPrice,
                totalPriceStatus = TotalPriceStatus.FINAL,
                countryCode = CountryCode.GB,
                currencyCode = CurrencyCode.GBP
            )
        )
        return PaymentDataRequest.fromJson(json.encodeToString(GooglePayPaymentRequest.serializer(), paymentRequest))
    }
}
