/*
 * Mutable, Serializable holder for a general error message plus separate, optional card number and
 * month messages.
 */
package com.brivivel.sydera.model.braintreepayment

import java.io.Serializable

data class SCBraintreeError(
        var message: String? = null,
        var cardNumberErrorMessage: String? = null,
        var cardMonthErrorMessage: String? = null
) : Serializable
