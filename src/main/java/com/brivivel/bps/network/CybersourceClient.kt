package com.brivivel.bps.network

import com.cybersource.flex.android.CaptureContext
import com.cybersource.flex.android.TransientToken
import io.reactivex.Single

/**
 * Tokenizes card details with Cybersource Flex under a capture context from BPS.
 */
interface CybersourceClient {
    fun createTransientToken(
        captureContext: CaptureContext,
        pan: String,
        expiryMM: String,
        expiryYYYY: String,
        securityCode: String
    ): Single<TransientToken>
}
