package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay's Address object as returned for the billing address; which fields are filled depends on
 * the requested billing address format (MIN gives name, country code and postal code only).
 */
@Serializable
data class GoogleBillingAddress(
    val name: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val locality: String? = null,
    val administrativeArea: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null,
    val sortingCode: String? = null,
    val phoneNumber: String? = null
)
