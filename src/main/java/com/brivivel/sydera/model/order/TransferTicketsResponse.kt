/*
 * Serializable ticket-transfer reply that adds a mutable result flag, false by default, to what
 * BaseHeaderResponse carries.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferTicketsResponse(
    @SerialName("result")
    var result: Boolean = false
) : BaseHeaderResponse()
