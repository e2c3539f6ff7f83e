/*
 * Two vault operations, each a Single that yields one backend response or an error.
 */
package com.brivivel.bps.repository

import com.brivivel.bps.network.model.BpsVault
import com.brivivel.bps.network.model.DeletePaymentMethodResponse
import io.reactivex.Single

/**
 * The customer's stored BPS payment methods.
 */
interface BpsRepository {
    /**
     * Looks the vault up by the customer's UUID.
     */
    fun getVault(customerUuid: String): Single<BpsVault>

    fun deletePaymentMethod(paymentMethodUuid: String): Single<DeletePaymentMethodResponse>
}
