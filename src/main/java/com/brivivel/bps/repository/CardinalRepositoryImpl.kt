package com.brivivel.bps.repository

import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import io.reactivex.Single
import io.reactivex.SingleEmitter
import android.app.Activity
import android.content.Context
import com.brivivel.bps.network.BpsClient
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.brivivel.bps.models.cardinal.ThreeDSecureResult
import com.brivivel.bps.network.model.TokenType

internal class CardinalRepositoryImpl(
    private val bpsClient: BpsClient,
    private val cardinal: Cardinal,
) : CardinalRepository {
    override fun authenticate(
        transactionId: String,
        payload: String,
        activity: Activity
    ): Single<ThreeDSecureResult> {
        // Validation starts only when the returned value is subscribed, and again for each
        // subscription.
        val resultSingle = Single.create { emitter: SingleEmitter<ThreeDSecureResult> ->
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
        emitter: SingleEmitter<ThreeDSecureResult>,
    ) {
        try {
            // The emitter is only completed from the callback; the catch handles exceptions thrown
            // synchronously while starting validation.
            cardinal.cca_continue(transactionId, payload, activity) { context, validateResponse, jwt ->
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
        emitter: SingleEmitter<ThreeDSecureResult>,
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

    override fun getSessionId(): Single<String> {
        // A fresh CARDINAL token is fetched before every session setup; a fetch failure skips
        // setup and is passed on as the error.
        return bpsClient.getToken(TokenType.CARDINAL)
            .flatMap { jwt ->
                Single.create { emitter ->
                    cardinal.init(jwt, SessionIdCallback(emitter))
                }
            }
    }
}
