package com.brivivel.bps.repository

import W5.v_2
import W5.w_2
import android.app.Activity
import android.content.Context
import client.BpsClient
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.brivivel.bps.models.cardinal.ThreeDSecureResult
import com.brivivel.bps.network.model.TokenType
import j1.a_2

internal class CardinalRepositoryImpl(
    private val bpsClient: BpsClient,
    private val cardinal: a_2,
) : CardinalRepository {
    override fun validateTransaction(
        transactionId: String,
        payload: String,
        activity: Activity
    ): v_2<ThreeDSecureResult> {
        // Validation starts only when the returned value is subscribed, and again for each
        // subscription.
        val resultSingle = v_2.f { emitter: w_2<ThreeDSecureResult> ->
            runValidation(transactionId, payload, activity, emitter)
        }
        return resultSingle
    }

    /**
     * Runs card validation and emits any resulting from it
     *
     * @param transactionId id of transaction
     * @param payload txn payload in string
     * @param activity your activity
     * @param emitter emitter to notify observer
     */
    private fun runValidation(
        transactionId: String,
        payload: String,
        activity: Activity,
        emitter: w_2<ThreeDSecureResult>,
    ) {
        try {
            // The emitter is only completed from the callback; the catch handles exceptions thrown
            // synchronously while starting validation.
            cardinal.a(transactionId, payload, activity) { context, validateResponse, jwt ->
                emitResult(emitter, context, validateResponse, jwt)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Converts response data from cardinal SDK to library's response
     *
     * @param emitter emitter to emit a result or error
     * @param context context
     * @param validateResponse response data
     * @param jwt jwt token in string to emit
     */
    private fun emitResult(
        emitter: w_2<ThreeDSecureResult>,
        context: Context,
        validateResponse: ValidateResponse,
        jwt: String?
    ) {
        when (validateResponse.actionCode) {
            CardinalActionCode.SUCCESS,
            CardinalActionCode.NOACTION,
            -> emitter.onSuccess(ThreeDSecureResult.Success(jwt!!))
            // Cancellation is a normal result, not an error.
            CardinalActionCode.CANCEL -> emitter.onSuccess(ThreeDSecureResult.Cancelled)
            // Failure, error and timeout are emitted as a success value carrying UnexpectedError,
            // so subscribers see them as a result, not through onError.
            CardinalActionCode.FAILURE,
            CardinalActionCode.ERROR,
            CardinalActionCode.TIMEOUT,
            -> emitter.onSuccess(ThreeDSecureResult.UnexpectedError(validateResponse.errorDescription))
        }
    }

    override fun getConsumerSessionId(): v_2<String> {
        // A fresh CARDINAL token is fetched before every session setup; a fetch failure skips
        // setup and is passed on as the error.
        return bpsClient.fetchToken(TokenType.CARDINAL)
            .p { jwt ->
                v_2.f { emitter ->
                    cardinal.d(jwt, SessionIdCallback(emitter))
                }
            }
    }
}
