/*
 * Immutable billing address whose fields are each bound by Jackson to a JSON key of the same name.
 * Every field is nullable, so any part may be absent and callers must check each before use.
 */
package com.brivivel.sydera.model.tickets

import com.fasterxml.jackson.annotation.JsonProperty

data class BillingAddress(@JsonProperty("firstName") val firstName: String?,
                          @JsonProperty("lastName") val lastName: String?,
                          @JsonProperty("line1") val line1: String?,
                          @JsonProperty("line2") val line2: String?,
                          @JsonProperty("townOrCity") val townOrCity: String?,
                          @JsonProperty("postCode") val postCode: String?,
                          @JsonProperty("county") val county: String?,
                          @JsonProperty("country") val country: String?)
