/*
 * Wraps a purchase history request under the serialized key GetPurchaseHistoryRequest, nesting it
 * one level deep.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PurchaseHistoryQuery(
    @SerialName("GetPurchaseHistoryRequest")
    private val request: PurchaseHistoryRequest
)
