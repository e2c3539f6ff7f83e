/*
 * Wraps Braintree's callback-based device data collection in an RxJava Single. Collection starts
 * only on subscription, using the client id from app resources. The collector's callback reaches
 * emitDeviceDataResult, which turns its two nullable values into exactly one success or error.
 */
package com.brivivel.sydera.logic.braintree

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.brivivel.sydera.R
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class BraintreeDeviceDataInteractor(
	private val context: Context
) {

	fun getDeviceData(braintreeClient: BraintreeClient): Single<String> {
		return Single.create(
			SingleOnSubscribe { emitter ->
				collectDeviceData(braintreeClient, this, emitter)
			}
		)
	}

	private companion object {
		fun collectDeviceData(
			braintreeClient: BraintreeClient,
			interactor: BraintreeDeviceDataInteractor,
			emitter: SingleEmitter<String>
		) {
			val dataCollector = DataCollector(braintreeClient)
			dataCollector.collectDeviceData(interactor.context, interactor.context.getString(R.string.clientAppId)) { s, e ->
				emitDeviceDataResult(emitter, interactor, s, e)
			}
		}

		fun emitDeviceDataResult(
			emitter: SingleEmitter<String>,
			interactor: BraintreeDeviceDataInteractor,
			s: String?,
			e: Exception?
		) {
			// A non-null result wins even if an exception is also present. When both are null, the
			// Single still fails with a resource message instead of never completing.
			if (s != null) {
				emitter.onSuccess(s)
			} else if (e != null) {
				emitter.onError(e)
			} else {
				emitter.onError(Exception(interactor.context.getString(R.string.print_ticket_error)))
			}
		}
	}
}
