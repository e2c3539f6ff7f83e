/*
 * Builds the body for applying a discount code to a basket: the three constructor values are
 * copied once, at construction, into a nested request that carries a default header.
 */
package com.brivivel.sydera.model.tickets.discounts

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Reassigning basketUuid, customerUuid or discountCode after construction does not change request,
 * which keeps the values it was built with.
 */
@Serializable
data class ApplyDiscountToBasketQuery(
    @Transient
    var basketUuid: String? = null,
    @Transient
    var customerUuid: String? = null,
    @Transient
    var discountCode: String? = null
){
    // Only the wrapped request is serialized; the query fields above feed it
    @SerialName("ApplyDiscountToMBasketRequest")
    var request: ApplyDiscountToMBasketRequest? = ApplyDiscountToMBasketRequest(basketUuid, customerUuid, discountCode)

    /**
     * Each instance gets its own new BaseHeader unless a header is passed in.
     */
    @Serializable
    data class ApplyDiscountToMBasketRequest(
        @SerialName("basketUuid")
        var basketUuid: String? = null,
        @SerialName("customerUuid")
        var customerUuid: String? = null,
        @SerialName("discountCode")
        var discountCode: String? = null,
        @SerialName("header")
        val header: BaseHeader? = BaseHeader()
    )
}
