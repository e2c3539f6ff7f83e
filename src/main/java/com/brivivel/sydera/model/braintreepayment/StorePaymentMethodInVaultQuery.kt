/*
 * Wraps the vault-storage request so kotlinx.serialization emits it under the key
 * StorePaymentMethodInVaultRequest instead of the property name.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorePaymentMethodInVaultQuery(
    @SerialName("StorePaymentMethodInVaultRequest")
    val request: StorePaymentMethodInVaultRequest
)
