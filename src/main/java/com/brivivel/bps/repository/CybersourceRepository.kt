/*
 * Turns raw card details into a FlexTransientToken. It fetches a capture-context token from
 * bpsClient, maps it with captureContextMapper, passes the result with the card fields to
 * cybersourceClient.createTransientToken, and maps the returned token with transientTokenMapper.
 */
package com.brivivel.bps.repository

import com.brivivel.bps.network.BpsClient
import com.brivivel.bps.network.CybersourceClient
import com.brivivel.bps.network.model.FlexTransientToken
import com.brivivel.bps.network.model.TokenType
import com.brivivel.sydera.logic.mapper.mapper.CaptureContextMapper
import com.brivivel.sydera.logic.mapper.mapper.TransientTokenMapper
import io.reactivex.Single

class CybersourceRepository internal constructor(
    private val bpsClient: BpsClient,
    private val cybersourceClient: CybersourceClient,
    private val captureContextMapper: CaptureContextMapper,
    private val transientTokenMapper: TransientTokenMapper
) {

    /**
     * The four card fields are handed on unchanged, with no format or emptiness checks here.
     */
    fun getTransientToken(
        pan: String,
        expirationMonth: String,
        expirationYear: String,
        cvv: String
    ): Single<FlexTransientToken> {
        // The client receives the capture-context mapper's output, not the raw JWT.
        return bpsClient.fetchToken(TokenType.CAPTURE_CONTEXT)
            .p { jwtCaptureContext ->
                cybersourceClient.createTransientToken(
                    captureContextMapper.map(jwtCaptureContext),
                    pan,
                    expirationMonth,
                    expirationYear,
                    cvv
                )
            }
            .w { transientToken -> transientTokenMapper.map(transientToken) }
    }
}
