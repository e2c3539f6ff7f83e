/*
 * Reads the client token from the repository and turns an empty string into an error, so
 * subscribers only ever receive non-empty tokens.
 */
package com.brivivel.sydera.logic.braintree

import io.reactivex.Single

class GetBraintreeTokenInteractor(
	private val braintreeClientTokenRepository: BraintreeClientTokenRepository
) {

	fun getValidClientToken(): Single<String> {
		return braintreeClientTokenRepository.clientToken
			.filter { isNotEmpty(it) }
			.switchIfEmpty(Single.error(Throwable("Cannot get Braintree client token!")))
	}

	private companion object {
		private val isNotEmpty: (String) -> Boolean = String::isNotEmpty
	}
}
