/*
 * Turns a PayPal account nonce into a stored payment method. It copies the payer's name and one
 * postal address into a CustomerAddress. It then returns a deferred Single that hands the nonce
 * string, the given token and that address to the repository with the PAYPAL type.
 */
package com.brivivel.sydera.views.buy.paypal

import com.braintreepayments.api.PayPalAccountNonce
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.model.braintreepayment.PaymentMethodType
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.CustomerAddress

import io.reactivex.Single

import kotlin.jvm.internal.Ref

class StorePayPalVaultInteractor(private val takePaymentRepository: TakePaymentRepository) {

    fun storePayPalVault(payPalAccountNonce: PayPalAccountNonce, token: String?): Single<BaseHeaderResponse> {
        // Holder that the with block writes the built address into, and that the callable reads
        // later.
        val customerAddress = Ref.ObjectRef<CustomerAddress>()
        // Billing address first, shipping address as fallback
        with(payPalAccountNonce.billingAddress ?: payPalAccountNonce.shippingAddress) {
            customerAddress.element = CustomerAddress.builder()
                        .country(countryCodeAlpha2)
                        .firstName(payPalAccountNonce.firstName)
                        .lastName(payPalAccountNonce.lastName)
                        .postCode(postalCode)
                        .townOrCity(locality)
                        .line1(streetAddress)
                        .build()
        }

        // The repository call runs only when the returned Single is subscribed, not when this method
        // returns.
        return Single.fromCallable {
            // Whatever storeNewPaymentMethod returns becomes the Single's value, and an exception
            // it throws becomes the Single's error.
            takePaymentRepository.storeNewPaymentMethod(payPalAccountNonce.string, token, customerAddress.element,
                    null, null, PaymentMethodType.PAYPAL)
        }
    }

}
