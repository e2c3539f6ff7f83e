/*
 * Builds a take-payment request for one of four BPS payment variants and submits it through the
 * basket repository, returning the response as a Single. The customer, basket and merchant
 * identifiers are read from the secure user info store up front. The chosen variant then decides
 * whether a Cardinal session ID is fetched first and which mapper method shapes the model. Every
 * branch yields a Single of the model, so the final flatMap submits it only after any session
 * lookup has emitted.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.bps.repository.CardinalRepository
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.MobileBasketRepository
import com.brivivel.sydera.logic.mapper.TakePaymentModelMapper
import com.brivivel.sydera.model.mobilebasket.GooglePayPayment
import com.brivivel.sydera.model.mobilebasket.NewCardPayment
import com.brivivel.sydera.model.mobilebasket.StoredCardPayment
import com.brivivel.sydera.model.mobilebasket.TakePaymentModel
import com.brivivel.sydera.model.mobilebasket.TakePaymentResponse
import com.brivivel.sydera.utils.mapToBillingAddress
import io.reactivex.Single

class TakeBpsPaymentInteractor(
    private val repository: MobileBasketRepository,
    private val cardinalRepository: CardinalRepository,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val takePaymentModelMapper: TakePaymentModelMapper
) {

    fun takePayment(paymentMethod: PaymentMethod.BpsPaymentMethod): Single<TakePaymentResponse> {
        // All three identifiers are read synchronously when takePayment is called. A missing one
        // throws this Error straight to the caller before any Single exists, instead of arriving
        // through onError.
        val customerUuid = secureUserInfoManager.customerUUID ?: throw Error("customerUuid is null")
        val basketUuid = secureUserInfoManager.basketUuid ?: throw Error("basketUuid is null")
        val merchantReference = secureUserInfoManager.merchantReference ?: throw Error("merchantReference is null")

        // The when is exhaustive over the BpsPaymentMethod subtypes and is used as an expression,
        // so each branch must produce a Single of the mapped model.
        val takePaymentModel = when (paymentMethod) {
            is PaymentMethod.BpsPaymentMethod.NewCard -> {
                // The model is built only once the session ID Single emits. If that lookup fails,
                // the error propagates and the repository's takePayment is never reached.
                cardinalRepository.getSessionId().map { cardinalSessionId ->
                    takePaymentModelMapper.newCardTakePayment(
                        customerUuid,
                        basketUuid,
                        merchantReference,
                        NewCardPayment(
                            paymentToken = paymentMethod.flexTransientToken,
                            isSaveCard = paymentMethod.isSaveCard,
                            cardinalSessionId = cardinalSessionId
                        ),
                        cardholderName = paymentMethod.cardholderName,
                        billingAddress = paymentMethod.customerAddress.mapToBillingAddress()
                    )
                }
            }

            is PaymentMethod.BpsPaymentMethod.ExistingCard -> {
                // Stored cards carry only the saved payment method UUID plus the session ID.
                // Unlike new cards, no cardholder name or billing address is passed.
                cardinalRepository.getSessionId().map { cardinalSessionId ->
                    takePaymentModelMapper.storedCardTakePayment(
                        customerUuid,
                        basketUuid,
                        merchantReference,
                        StoredCardPayment(
                            paymentMethodUUID = paymentMethod.paymentMethodUuid,
                            cardinalSessionId = cardinalSessionId
                        )
                    )
                }
            }

            is PaymentMethod.BpsPaymentMethod.GooglePay -> {
                // If SCA is not required, pass a null session ID so the Cardinal session isn't started.
                val googlePayPaymentSingle = if (paymentMethod.isSCARequired) {
                    cardinalRepository.getSessionId().map { cardinalSessionId ->
                        GooglePayPayment(paymentMethod.googlePayToken, cardinalSessionId)
                    }
                } else {
                    Single.just(GooglePayPayment(paymentMethod.googlePayToken))
                }

                // Both Google Pay paths converge here, so the model is mapped the same way whether
                // or not a session ID was fetched.
                googlePayPaymentSingle.map { googlePayPayment ->
                    takePaymentModelMapper.googlePayTakePayment(
                        customerUuid,
                        basketUuid,
                        merchantReference,
                        googlePayPayment,
                        paymentMethod.customerAddress.mapToBillingAddress(),
                    )
                }
            }

            is PaymentMethod.BpsPaymentMethod.ZeroCost -> {
                // Zero-cost payments need no token or session, so the model is wrapped in an
                // already-completed Single and the repository call follows at once on subscribe.
                Single.just(takePaymentModelMapper.zeroPaymentTakePayment(customerUuid, basketUuid, merchantReference))
            }
        }

        // The repository call is deferred until the model Single emits, so nothing is sent until
        // the returned Single is subscribed to.
        return takePaymentModel.flatMap { takePaymentModel ->
            repository.takePayment(takePaymentModel)
        }
    }
}
