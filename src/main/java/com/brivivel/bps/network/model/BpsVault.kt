/*
 * Serializable pairing of a header and a customer vault, both of which may be null.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BpsVault(
    val header: HeaderResponse?,
    val bpsCustomerVault: BpsCustomerVault?
)
