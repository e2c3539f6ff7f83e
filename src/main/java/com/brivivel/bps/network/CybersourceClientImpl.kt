/*
 * Adapts the four card fields to the key-value payload that the Flex SDK expects and leaves the
 * token request itself to CybersourceFlexService; the capture context passes through unchanged.
 */
package com.brivivel.bps.network

import com.cybersource.flex.android.CaptureContext
import com.cybersource.flex.android.TransientToken
import io.reactivex.Single

/**
 * Holds no state beyond the wrapper, so one instance can serve any number of token requests.
 */
class CybersourceClientImpl(
    private val flexService: CybersourceFlexService
) : CybersourceClient {
    // The card fields go into the Flex payload under their Cybersource payment information names.
    override fun createTransientToken(
        captureContext: CaptureContext,
        pan: String,
        expiryMM: String,
        expiryYYYY: String,
        securityCode: String
    ): Single<TransientToken> =
        flexService.createTransientToken(
            captureContext,
            mapOf(
                "paymentInformation.card.number" to pan,
                "paymentInformation.card.securityCode" to securityCode,
                "paymentInformation.card.expirationMonth" to expiryMM,
                "paymentInformation.card.expirationYear" to expiryYYYY
            )
        )
}
