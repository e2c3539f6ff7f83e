/*
 * Builds a Braintree client for a token and only emits it once the client's configuration fetch
 * has finished. Each subscription creates a fresh client.
 */
package com.brivivel.sydera.logic.braintree

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class GetBraintreeClientInteractor(
	private val context: Context
) {

	fun getBraintreeClient(token: String): Single<BraintreeClient> {
		return Single.create(
			SingleOnSubscribe { emitter ->
				createBraintreeClient(this, token, emitter)
			}
		)
	}

	private companion object {
		fun createBraintreeClient(
			interactor: GetBraintreeClientInteractor,
			token: String,
			emitter: SingleEmitter<BraintreeClient>
		) {
			val braintreeClient = BraintreeClient(interactor.context, token)
			braintreeClient.getConfiguration { s, e ->
				emitClientResult(emitter, braintreeClient, s, e)
			}
		}

		fun emitClientResult(
			emitter: SingleEmitter<BraintreeClient>,
			braintreeClient: BraintreeClient,
			s: Any?,
			e: Exception?
		) {
			// The configuration value is ignored. Any exception fails the Single; otherwise the
			// client built before the fetch is emitted.
			if (e != null) {
				emitter.onError(e)
			} else {
				emitter.onSuccess(braintreeClient)
			}
		}
	}
}
