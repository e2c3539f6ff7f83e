/*
 * Models a billing address that kotlinx.serialization maps to JSON keys matching the property
 * names.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be null; implementing java.io.Serializable also lets instances go through Java
 * object serialization.
 */
@Serializable
data class BillingAddress(
    @SerialName("firstName")
    val firstName: String?,
    @SerialName("lastName")
    val lastName: String?,
    @SerialName("line1")
    val line1: String?,
    @SerialName("line2")
    val line2: String?,
    @SerialName("townOrCity")
    val townOrCity: String?,
    @SerialName("postCode")
    val postCode: String?,
    @SerialName("county")
    val county: String?,
    @SerialName("country")
    val country: String?
) : java.io.Serializable
