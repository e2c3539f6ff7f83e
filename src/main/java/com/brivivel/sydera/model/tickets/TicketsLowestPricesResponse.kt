/*
 * Deserializes a lowest-price tickets response and flattens its nested detail list into two
 * index-aligned lists of standard and mobile prices, keeping nulls for missing prices.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketsLowestPricesResponse(
    @SerialName("lowestPrices")
    private var lowestPrices: LowestPrices? = LowestPrices()
):BaseHeaderResponse() {

    /**
     * Gives null only when lowestPrices is null; an empty detail list gives an empty list.
     */
    fun getLowestPrices(): List<Float?>? =
        lowestPrices?.lowestPriceDetail?.map { it.lowestPrice }

    /**
     * Each index matches getLowestPrices, since both map the same list in order.
     */
    val mobileLowestPrice: List<Float?>?get() =
        lowestPrices?.lowestPriceDetail?.map { it.mobileLowestPrice }

    @Serializable
    data class LowestPrices(
        @SerialName("lowestPriceDetail")
        var lowestPriceDetail:ArrayList<LowestPriceDetail> = arrayListOf()
    )

    @Serializable
    data class LowestPriceDetail(
        @SerialName("lowestPrice")
        var lowestPrice:Float? = null,
        @SerialName("mobileLowestPrice")
        var mobileLowestPrice:Float? = null
    )
}
