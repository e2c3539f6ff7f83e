/*
 * Models a purchase history reply that extends BaseHeaderResponse; purchaseHistory has no default,
 * so decoding fails without it.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PurchaseHistoryResponse(
    @SerialName("purchaseHistory")
    val purchaseHistory: PurchaseHistory
) : BaseHeaderResponse()
