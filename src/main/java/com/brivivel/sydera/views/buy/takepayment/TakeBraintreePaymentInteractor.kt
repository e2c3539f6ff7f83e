/*
 * Packs a Braintree payment nonce and device data, together with the stored customer, basket and
 * merchant identifiers, into a query and submits it through the basket repository as a Single.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.MobileBasketRepository
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.tickets.TakePaymentQuery
import io.reactivex.Single

class TakeBraintreePaymentInteractor(
    private val secureUserInfoManager: SecureUserInfoManager,
    private var ticketServiceRepository: MobileBasketRepository,
) {

    fun takePayment(paymentNonce: String?, deviceData: String): Single<BaseHeaderResponse> {
        val customerUuid = secureUserInfoManager.customerUUID ?: throw Error("customerUuid is null")
        val basketUuid = secureUserInfoManager.basketUuid ?: throw Error("basketUuid is null")
        val merchantReference = secureUserInfoManager.merchantReference ?: throw Error("merchantReference is null")
        val takePaymentQuery = TakePaymentQuery(
            basketUuid,
            merchantReference,
            paymentNonce,
            deviceData,
            customerUuid
        )
        // fromCallable defers the repository call until subscription and turns any exception it
        // throws into onError. The identifier checks above run eagerly instead.
        return Single.fromCallable {
            ticketServiceRepository.takePayment(takePaymentQuery)
        }
    }
}
