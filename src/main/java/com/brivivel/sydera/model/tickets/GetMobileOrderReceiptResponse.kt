/*
 * Cacheable receipt response whose order is read from the order field, reporting size class 1 to
 * the cache.
 */
package com.brivivel.sydera.model.tickets

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.cache.Cacheable
import com.brivivel.core.model.secureapi.TicketsResponse

import java.io.Serializable

class GetMobileOrderReceiptResponse(
        @JsonProperty("order")
        var order: Order
) : TicketsResponse(), Serializable, Cacheable {
    override fun estimatedSizeClass(): Int {
        return 1
    }
}
