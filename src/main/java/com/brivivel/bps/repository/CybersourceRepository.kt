package com.brivivel.bps.repository

import W5.v_2
import client.BpsClient
import client.CybersourceClient
import com.brivivel.bps.network.model.FlexTransientToken
import com.brivivel.bps.network.model.TokenType
import mapper.CaptureContextMapper
import mapper.TransientTokenMapper

class CybersourceRepository internal constructor(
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
    ): v_2<FlexTransientToken> {
        // A new capture-context token is fetched for each call, and the card details are sent only
        // after it arrives.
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
