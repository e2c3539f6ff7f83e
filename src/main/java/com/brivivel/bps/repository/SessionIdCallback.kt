/*
 * Bridges Cardinal's init callbacks to an RxJava SingleEmitter, so getSessionId in
 * CardinalRepositoryImpl can return setup as a Single of the session id. Completed setup emits
 * that id, and a validation callback fails the Single.
 */
package com.brivivel.bps.repository

import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService
import io.reactivex.SingleEmitter
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.brivivel.bps.models.cardinal.CardinalInitException

/**
 * Cardinal callback class.
 *
 * @property singleEmitter to emit status
 */
internal class SessionIdCallback(
    private val singleEmitter: SingleEmitter<String>,
) : CardinalInitService {
    /**
     * Fails whatever the action code is, wrapping its string form with the response's error number
     * and description in a CardinalInitException.
     */
    override fun onValidated(response: ValidateResponse, error: String?) {
        val actionCode = response.actionCode
        singleEmitter.onError(
            CardinalInitException(
                actionCode = actionCode.string,
                errorNumber = response.errorNumber,
                errorDescription = response.errorDescription
            )
        )
    }

    override fun onSetupCompleted(sessionId: String) = singleEmitter.onSuccess(sessionId)
}
