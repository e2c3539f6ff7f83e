/*
 * Builds the request that completes a 3-D Secure payment and passes it to the basket repository.
 * The customer, basket and merchant identifiers come from the secure user store. The payment
 * method's type picks which mapper builds the request. The repository's Single is returned as it
 * is, without being subscribed here.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.MobileBasketRepository
import com.brivivel.sydera.logic.mapper.CompletePaymentModelMapper
import com.brivivel.sydera.model.mobilebasket.CompletePaymentResponse
import com.brivivel.sydera.utils.mapToBillingAddress
import io.reactivex.Single

class CompleteBpsPaymentInteractor(
    private val repository: MobileBasketRepository,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val completePaymentModelMapper: CompletePaymentModelMapper
) {

    /**
     * transactionId and cardinalPayloadJwt are passed unchanged to every mapper branch. A missing
     * identifier throws Error at once, before any Single exists, so callers get an exception
     * rather than an onError.
     */
    fun completeBpsPayment(transactionId: String, cardinalPayloadJwt: String, paymentMethod: PaymentMethod): Single<CompletePaymentResponse> {
        val customerUuid = secureUserInfoManager.customerUUID ?: throw Error("customerUuid is null")
        val basketUuid = secureUserInfoManager.basketUuid ?: throw Error("basketUuid is null")
        val merchantReference = secureUserInfoManager.merchantReference ?: throw Error("merchantReference is null")

        // NewCard also sends the transient token, cardholder name, save flag and a billing address
        // mapped from the customer address. ExistingCard sends its stored payment method UUID, and
        // GooglePay sends its token.
        val completePaymentModel = when (paymentMethod) {
            is PaymentMethod.BpsPaymentMethod.NewCard -> {
                completePaymentModelMapper.transientTokenModel(customerUuid, basketUuid, merchantReference, transactionId,
                    cardinalPayloadJwt, paymentMethod.flexTransientToken, paymentMethod.isSaveCard, paymentMethod.cardholderName,
                    paymentMethod.customerAddress.mapToBillingAddress())
            }
            is PaymentMethod.BpsPaymentMethod.ExistingCard -> {
                completePaymentModelMapper.tmsTokenModel(customerUuid, basketUuid, merchantReference, transactionId,
                    cardinalPayloadJwt, paymentMethod.paymentMethodUuid)
            }
            is PaymentMethod.BpsPaymentMethod.GooglePay -> {
                completePaymentModelMapper.googlePayModel(customerUuid, basketUuid, merchantReference, transactionId,
                    cardinalPayloadJwt, paymentMethod.googlePayToken)
            }
            else -> throw IllegalArgumentException("Only NewCard/ExistingCard or GooglePay with SCA Required is allowed for 3DS")
        }

        return repository.completePayment(completePaymentModel)
    }
}
