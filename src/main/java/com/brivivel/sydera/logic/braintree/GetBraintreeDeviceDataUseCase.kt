package com.brivivel.sydera.logic.braintree

import android.content.Context
import io.reactivex.Single
import io.reactivex.SingleEmitter
import w4.b_2
import w4.e_2
import w4.f_2

class GetBraintreeDeviceDataUseCase(private val context: Context) {
    /**
     * Wraps the callback-based device data collection in a single-value source. The callback fires
     * once, with either a success or an error result.
     */
    fun getDeviceData(token: String): Single<String> =
        Single.create { emitter: SingleEmitter ->
            b_2(context, token).b(
                context,
                e_2(true)
            ) { result: f_2 ->
                emitDeviceDataResult(
                    emitter,
                    result
                )
            }
        }
    
    /**
     * Result kinds other than the two handled here emit nothing, so the returned source would
     * never complete.
     */
    private fun emitDeviceDataResult(emitter: SingleEmitter, result: f_2) {
        when (result) {
            is f_2.b_2 -> {
                emitter.onSuccess(result.a())
            }
            is f_2.a_2 -> {
                emitter.onError((result as f_2.a_2).a())
            }
        }
    }
}
