/*
 * Closed set of outcomes: success with a server JWT, cancellation, or an error message.
 */
package com.brivivel.bps.models.cardinal

sealed class ThreeDSecureResult {

    data class Success(
        val serverJwt: String,
    ) : ThreeDSecureResult()

    object Cancelled : ThreeDSecureResult()

    data class UnexpectedError(
        val message: String
    ) : ThreeDSecureResult()
}
