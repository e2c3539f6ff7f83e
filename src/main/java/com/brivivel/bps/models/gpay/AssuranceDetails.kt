/*
 * Serializable record of two flags: account verification and cardholder authentication.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class AssuranceDetails(
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean,
)
