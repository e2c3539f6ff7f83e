/*
 * Turns card details into a Cybersource flex transient token by first requesting a capture context
 * from the BPS client, converting it with captureContextMapper, sending it with the card number,
 * expiry and security code to the Cybersource client, and then mapping that response with
 * transientTokenMapper, so the second call starts only after the first emits and an error in
 * either step fails the returned Single.
 */
package com.brivivel.sydera.logic

import com.brivivel.bps.network.BpsClient
import com.brivivel.bps.network.CybersourceClient
import app.bps.model.FlexTransientToken
import com.brivivel.bps.network.model.TokenType
import com.brivivel.sydera.logic.mapper.mapper.CaptureContextMapper
import com.brivivel.sydera.logic.mapper.mapper.TransientTokenMapper
import io.reactivex.Single

class CybersourceRepository(
    private val bpsClient: BpsClient,
    private val cybersourceClient: CybersourceClient,
    private val captureContextMapper: CaptureContextMapper,
    private val transientTokenMapper: TransientTokenMapper
) {

    fun getTransientToken(
        pan: String,
        expirationMonth: String,
        expirationYear: String,
        cvv: String
    ): Single<FlexTransientToken> =
        bpsClient.getToken(TokenType.CAPTURE_CONTEXT)
            .flatMap(
                {
                    cybersourceClient.createTransientToken(
                        captureContext = captureContextMapper.map(it),
                        pan = pan,
                        expiryMM = expirationMonth,
                        expiryYYYY = expirationYear,
                        securityCode = cvv,
                    )
                }
            ).map(transientTokenMapper::map)
}
