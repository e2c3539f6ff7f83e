/*
 * Serializable merchant details that hold just a name, with an empty companion object.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class MerchantInfo(
    val merchantName: String
) {
    companion object
}
