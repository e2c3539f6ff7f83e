package com.brivivel.bps.repository

import com.google.android.gms.wallet.PaymentData
import io.reactivex.Single

/**
 * Google Pay through the Wallet payments client.
 */
interface GooglePayRepository {
    fun isGooglePayAvailable(): Single<Boolean>

    fun getPaymentData(totalPrice: String): Single<PaymentData>
}
