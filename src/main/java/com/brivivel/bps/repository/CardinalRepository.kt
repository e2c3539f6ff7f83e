package com.brivivel.bps.repository

import android.app.Activity
import com.brivivel.bps.models.cardinal.ThreeDSecureResult
import io.reactivex.Single

/**
 * 3-D Secure through the Cardinal SDK: the consumer session id sent with a card payment, and the
 * challenge of a transaction that needs one.
 */
interface CardinalRepository {
    fun authenticate(transactionId: String, payload: String, activity: Activity): Single<ThreeDSecureResult>

    fun getSessionId(): Single<String>
}
