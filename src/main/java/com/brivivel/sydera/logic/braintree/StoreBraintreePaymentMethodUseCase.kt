/*
 * Saves a PayPal payment method through the payment repository. The call sends the nonce string
 * with the PAYPAL type and a customer address built from the nonce's postal data and payer names.
 * The address is built as soon as the method is called. The synchronous repository call runs only
 * when the returned Single is subscribed.
 */
package com.brivivel.sydera.logic.braintree

import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PostalAddress
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.model.braintreepayment.PaymentMethodType
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import io.reactivex.Single

class StoreBraintreePaymentMethodUseCase(private val takePaymentRepository: TakePaymentRepository) {
    private fun storePaymentMethod(customerId: String?, payPalAccountNonce: PayPalAccountNonce, address: CustomerAddress?): BaseHeaderResponse {
        // Both nulls are left empty for this PayPal path.
        return takePaymentRepository.storeNewPaymentMethod(payPalAccountNonce.string, customerId, address, null, null, PaymentMethodType.PAYPAL)
    }
    
    fun storePayPalPaymentMethod(payPalAccountNonce: PayPalAccountNonce, customerId: String?): Single<BaseHeaderResponse> {
        var customerAddress: CustomerAddress? = null
        // The billing address is preferred, and the shipping address is used only when billing is
        // null. When both are null, a null address is stored.
        val postalAddress: PostalAddress? = payPalAccountNonce.billingAddress ?: payPalAccountNonce.shippingAddress
        if (postalAddress != null) {
            customerAddress =
                CustomerAddress.builder()
                    .country(postalAddress.countryCodeAlpha2)
                    .firstName(payPalAccountNonce.firstName)
                    .lastName(payPalAccountNonce.lastName)
                    .postCode(postalAddress.postalCode)
                    .townOrCity(postalAddress.locality)
                    .line1(postalAddress.streetAddress)
                    .build()
        }
        // fromCallable defers the store call and turns any exception it throws into an error
        // signal.
        return Single.fromCallable { storePaymentMethod(customerId, payPalAccountNonce, customerAddress) }
    }
}
