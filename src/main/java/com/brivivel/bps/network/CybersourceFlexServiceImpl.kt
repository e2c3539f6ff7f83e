/*
 * Bridges the Flex SDK's callback-based token request to an RxJava Single.
 */
package com.brivivel.bps.network

import com.cybersource.flex.android.CaptureContext
import com.cybersource.flex.android.FlexException
import com.cybersource.flex.android.FlexService
import com.cybersource.flex.android.TransientToken
import com.cybersource.flex.android.TransientTokenCreationCallback
import io.reactivex.Single

class CybersourceFlexServiceImpl(
    private val flexService: FlexService
) : CybersourceFlexService {
    /**
     * Single.create runs its body on each subscription, so every subscriber starts its own SDK
     * token request; one of the two callbacks then ends the Single.
     */
    override fun createTransientToken(captureContext: CaptureContext, payload: Map<String, Any>): Single<TransientToken> =
        Single.create { emitter ->
            flexService.createTokenAsyncTask(captureContext, payload, object : TransientTokenCreationCallback {
                override fun onSuccess(tokenResponse: TransientToken) {
                    emitter.onSuccess(tokenResponse)
                }

                override fun onFailure(error: FlexException) {
                    // The FlexException reaches subscribers unchanged as the Single's error.
                    emitter.onError(error)
                }
            })
        }
}
