/*
 * Holds a card's display details as read from JSON, with the card number already masked. Expiry
 * month and year stay strings, and isExpired is false unless it is set.
 */
package com.brivivel.sydera.model.braintreepayment

import com.fasterxml.jackson.annotation.JsonProperty

data class CreditCardDetails(
        @JsonProperty("cardType") val cardType: String,
        @JsonProperty("cardholderName") val cardholderName: String,
        @JsonProperty("maskedNumber") val maskedNumber: String,
        @JsonProperty("expirationMonth") val expirationMonth: String,
        @JsonProperty("expirationYear") val expirationYear: String,
        @JsonProperty("isExpired") val isExpired: Boolean = false
)
