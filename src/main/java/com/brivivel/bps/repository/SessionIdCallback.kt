package com.brivivel.bps.repository

import W5.w_2
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.brivivel.bps.models.cardinal.CardinalInitException
import m1.a_2

/**
 * Cardinal callback class.
 *
 * @property singleEmitter to emit status
 */
internal class SessionIdCallback(
    private val singleEmitter: w_2<String>,
) : a_2 {
    /**
     * Every call here is an error, whatever the action code, and the error string argument is
     * ignored; the response fields carry the detail.
     */
    override fun a(response: ValidateResponse, error: String?) {
        val actionCode = response.actionCode
        singleEmitter.onError(
            CardinalInitException(
                actionString = actionCode.string,
                errorCode = response.errorNumber,
                errorDescription = response.errorDescription
            )
        )
    }

    /**
     * The session id is passed on unchanged as the single result.
     */
    override fun b(sessionId: String) = singleEmitter.onSuccess(sessionId)
}
