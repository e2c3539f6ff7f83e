/*
 * Holds the order returned by a receipt lookup, extends BaseHeaderResponse, and can be cached.
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.cache.Cacheable
import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetOrderReceiptResponse(
    @SerialName("order")
    var order: Order?
) : BaseHeaderResponse(), java.io.Serializable, Cacheable {
    /**
     * Always returns 1, whatever the order contains.
     */
    override fun estimatedSizeClass(): Int = 1
}
