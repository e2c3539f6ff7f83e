package com.brivivel.sydera.views.buy.takepayment

import authresult.CardinalAuthResult
import cardinal.CardinalRepository
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Wraps the card repository's 3-D Secure step and turns its three result kinds into one stream
 * with success or error values.
 */
class ThreeDSecureAuthInteractor(
    private val cardinalRepository: CardinalRepository,
) {

    fun authenticate(
        transactionId: String,
        payloadJwt: String,
        activity: TakePaymentActivity
    ): Single<out Any> {
        return cardinalRepository
            .authenticate(
                transactionId,
                payloadJwt,
                activity
            )
            .flatMap(::mapCardinalResult)
    }

    companion object {
        /**
         * Cancelled gets its own exception type so callers can tell a user cancel apart from a
         * failed check.
         */
        private fun mapCardinalResult(result: CardinalAuthResult): SingleSource<out Any> = when (result) {
            is CardinalAuthResult.Success -> Single.just(result.value)
            is CardinalAuthResult.Failure -> Single.error(Throwable(result.message))
            CardinalAuthResult.Cancelled -> Single.error(TakePaymentContract.ThreeDSecureCancelledException())
        }
    }
}
