/*
 * Supplies a Braintree client token. It reuses the token cached on the application object when
 * that token is non-empty and not flagged expired, and otherwise falls back to the payment
 * repository's remote token. The check runs when the property is read, not when the Single is
 * subscribed.
 */
package com.brivivel.sydera.logic.braintree

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.TakePaymentRepository
import io.reactivex.Single

class BraintreeClientTokenRepository(val takePaymentRepository: TakePaymentRepository) {
    private fun isUsableToken(token: String?): Boolean =
        if (token == null || token.isEmpty()) {
            false
        } else {
            !SCApplication.getInstance().isBtTokenExpired()
        }
    
    val clientToken: Single<String>
        get() {
            val token = SCApplication.getInstance().BTToken
            return if (isUsableToken(token)) {
                Single.just(token)
            } else {
                fetchRemoteClientToken()
            }
        }
    
    private fun fetchRemoteClientToken(): Single<String> = takePaymentRepository.clientToken
}
