/*
 * Checks Google Pay availability and loads payment data through the Wallet PaymentsClient,
 * exposing each returned Task as a Single.
 */
package com.brivivel.bps.repository

import com.brivivel.bps.mappers.GooglePayPaymentDataMapper
import com.brivivel.bps.models.gpay.GooglePayBaseConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.Single
import kotlinx.serialization.json.Json

class GooglePayRepositoryImpl(
    private val baseConfig: GooglePayBaseConfig,
    private val paymentDataMapper: GooglePayPaymentDataMapper,
    private val paymentsClient: PaymentsClient,
    private val json: Json
) : GooglePayRepository {

    // The base config (API version and allowed card methods) is the ready-to-pay request.
    override fun isGooglePayAvailable(): Single<Boolean> =
        paymentsClient.isReadyToPay(
            IsReadyToPayRequest.fromJson(json.encodeToString(GooglePayBaseConfig.serializer(), baseConfig))
        ).toSingle()

    /**
     * The mapper runs and the Task starts when this method is called, not when the Single is
     * subscribed.
     */
    override fun getPaymentData(totalPrice: String): Single<PaymentData> =
        paymentsClient.loadPaymentData(paymentDataMapper.map(totalPrice)).toSingle()

    /**
     * Every subscription listens to the same Task, so subscribing again yields the same result
     * rather than a new request; listeners added without an executor run on the main thread.
     */
    private fun <T : Any> Task<T>.toSingle(): Single<T> =
        Single.create { emitter ->
            addOnSuccessListener { emitter.onSuccess(it) }
            addOnFailureListener { emitter.onError(it) }
        }
}
