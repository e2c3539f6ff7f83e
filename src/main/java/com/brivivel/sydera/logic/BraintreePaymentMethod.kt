/*
 * Payment method options, each paired with a lowercase string value.
 */
package com.brivivel.sydera.logic

enum class BraintreePaymentMethod(val value: String) {
    CARD("card"),
    PAYPAL("paypal"),
    GOOGLE_PAY("googlepay"),
    NONE("none")
}
