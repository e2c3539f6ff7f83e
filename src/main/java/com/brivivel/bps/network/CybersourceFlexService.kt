package com.brivivel.bps.network

import com.cybersource.flex.android.CaptureContext
import com.cybersource.flex.android.TransientToken
import io.reactivex.Single

/**
 * The Cybersource Flex SDK's transient token request as a Single.
 */
interface CybersourceFlexService {
    fun createTransientToken(captureContext: CaptureContext, payload: Map<String, Any>): Single<TransientToken>
}
