/*
 * Wraps a basket UUID and discount code in a nested request with a default header, so only that
 * nested object is serialized, under its own key.
 */
package com.brivivel.sydera.model.tickets.discounts

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The request is built once at construction, so later changes to basketUuid or discountCode never
 * reach it.
 */
@Serializable
data class RemoveDiscountFromBasketQuery(@Transient var basketUuid: String? = null, @Transient var discountCode: String? = null) {

    // Only the wrapped request is serialized; it is built from the transient fields above
    @SerialName("RemoveDiscountFromMBasketRequest")
    var request: RemoveDiscountFromBasketRequest = RemoveDiscountFromBasketRequest(basketUuid, discountCode)

    /**
     * Each instance gets a fresh BaseHeader when no header is passed.
     */
    @Serializable
    data class RemoveDiscountFromBasketRequest(@SerialName("basketUuid") var basketUuid: String? = null, @SerialName("discountCode") var discountCode: String? = null,
                                               @SerialName("header") val header: BaseHeader = BaseHeader())
}
