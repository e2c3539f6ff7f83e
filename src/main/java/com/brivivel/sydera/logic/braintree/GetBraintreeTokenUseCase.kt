/*
 * Passes the repository's client token through, but fails on an empty string. The filter yields an
 * empty Maybe, which switchIfEmpty replaces with an erroring Single.
 */
package com.brivivel.sydera.logic.braintree

import io.reactivex.Single

class GetBraintreeTokenUseCase(
    private val braintreeClientTokenRepository: BraintreeClientTokenRepository
) {
    private fun isNotEmpty(token: String) = token.isNotEmpty()
    
    val validClientToken: Single<String>
        get() = braintreeClientTokenRepository.clientToken
            .filter { clientToken -> isNotEmpty(clientToken) }
            .switchIfEmpty(
                Single.error(
                    Throwable("Cannot get Braintree client token!")
                )
            )
}
