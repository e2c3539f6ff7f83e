/*
 * Models a billing address that kotlinx.serialization maps to and from JSON, with each key
 * matching its property name.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only line2 and county accept JSON null; the other six fields must be non-null strings.
 */
@Serializable
data class BillingAddress(
    @SerialName("firstName")
    val firstName: String,
    @SerialName("lastName")
    val lastName: String,
    @SerialName("line1")
    val line1: String,
    @SerialName("line2")
    val line2: String?,
    @SerialName("townOrCity")
    val townOrCity: String,
    @SerialName("county")
    val county: String?,
    @SerialName("postCode")
    val postCode: String,
    @SerialName("country")
    val country: String
)
