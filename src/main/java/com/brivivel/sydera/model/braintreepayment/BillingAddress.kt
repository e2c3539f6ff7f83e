/*
 * Holds a billing address as eight nullable strings, each mapped by Jackson to the same-named JSON
 * key.
 */
package com.brivivel.sydera.model.braintreepayment

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Implements java.io.Serializable, so every field must stay serializable; all are String today.
 */
data class BillingAddress(
    @JsonProperty(value = "firstName") val firstName: String?,
    @JsonProperty(value = "lastName") val lastName: String?,
    @JsonProperty(value = "line1") val line1: String?,
    @JsonProperty(value = "line2") val line2: String?,
    @JsonProperty(value = "townOrCity") val townOrCity: String?,
    @JsonProperty(value = "postCode") val postCode: String?,
    @JsonProperty(value = "county") val county: String?,
    @JsonProperty(value = "country") val country: String?
) : java.io.Serializable
