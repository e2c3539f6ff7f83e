/*
 * Serializable refund reply that adds a "result" flag to the inherited header fields.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply without the "result" key decodes as false.
 */
@Serializable
data class RefundTicketResponse(
    @SerialName("result")
    val result: Boolean = false
) : BaseHeaderResponse()
