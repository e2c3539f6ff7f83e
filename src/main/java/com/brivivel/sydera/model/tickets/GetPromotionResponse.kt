/*
 * Serialized reply to a promotion lookup, extending BaseHeaderResponse; promotedProduct is
 * nullable, so a reply may name no product.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPromotionResponse(
    @SerialName("promotedProduct")
    val promotedProduct: String?
) : BaseHeaderResponse()
