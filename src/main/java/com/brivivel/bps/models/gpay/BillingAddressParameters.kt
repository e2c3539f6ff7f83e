package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Billing Address parameters
 */
@Serializable
data class BillingAddressParameters(val format: BillingAddressFormat)
