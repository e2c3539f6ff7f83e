package com.brivivel.sydera.logic.braintree

import ok.v_2

class GetBraintreeTokenUseCase(
    private val braintreeClientTokenRepository: BraintreeClientTokenRepository
) {
    private fun isNotEmpty(str: String) = str.isNotEmpty()
    
    /**
     * An empty token is filtered out, and the resulting empty source is turned into an error.
     */
    val validClientToken: v_2<String>
        get() = braintreeClientTokenRepository.clientToken
            .q { clientToken -> isNotEmpty(clientToken) }
            .C(
                v_2.o(
                    Throwable("Cannot get Braintree client token!")
                )
            )
}
