/*
 * Runs 3-D Secure authentication through the Cardinal repository and reduces its result to a
 * single server JWT. The repository's Single is flat-mapped, so a success emits the JWT, while an
 * unexpected error or a cancellation ends the stream with an error.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.bps.models.cardinal.ThreeDSecureResult
import com.brivivel.bps.repository.CardinalRepository
import io.reactivex.Single
import io.reactivex.SingleSource

class ThreeDSecureAuthInteractor(
    private val cardinalRepository: CardinalRepository,
) {

    fun authenticate(
        transactionId: String,
        payloadJwt: String,
        activity: TakePaymentActivity
    ): Single<String> {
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
         * A cancellation gets its own exception type, so it can be told apart from a failure that
         * carries a message.
         */
        private fun mapCardinalResult(result: ThreeDSecureResult): SingleSource<String> = when (result) {
            is ThreeDSecureResult.Success -> Single.just(result.serverJwt)
            is ThreeDSecureResult.UnexpectedError -> Single.error(Throwable(result.message))
            ThreeDSecureResult.Cancelled -> Single.error(TakePaymentContract.ThreeDSecureCancelledException())
        }
    }
}
