/*
 * Passes both vault operations straight to BpsClient, adding no caching, mapping or error
 * handling.
 */
package com.brivivel.bps.repository

import com.brivivel.bps.network.BpsClient

class BpsRepositoryImpl(
    private val bpsClient: BpsClient
) : BpsRepository {
    override fun getVault(customerUuid: String) = bpsClient.getVault(customerUuid)

    override fun deletePaymentMethod(paymentMethodUuid: String) =
        bpsClient.deletePaymentMethod(paymentMethodUuid)
}
