/*
 * Wraps Braintree's callback-based device data collection in an RxJava Single. Each subscription
 * builds a new BraintreeClient from the given token and forwards the callback's result to the
 * emitter.
 */
package com.brivivel.sydera.logic.braintree

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorRequest
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GetBraintreeDeviceDataUseCase(private val context: Context) {
    fun getDeviceData(token: String): Single<String> =
        Single.create { emitter: SingleEmitter<String> ->
            DataCollector(BraintreeClient(context, token)).collectDeviceData(
                context,
                DataCollectorRequest(true)
            ) { deviceData: String?, error: Exception? ->
                emitDeviceDataResult(
                    emitter,
                    deviceData,
                    error
                )
            }
        }
    
    private fun emitDeviceDataResult(emitter: SingleEmitter<String>, deviceData: String?, error: Exception?) {
        // Device data takes precedence over an error passed alongside it. If the callback supplies
        // neither, nothing is emitted.
        when {
            deviceData != null -> {
                emitter.onSuccess(deviceData)
            }
            error != null -> {
                emitter.onError(error)
            }
        }
    }
}
