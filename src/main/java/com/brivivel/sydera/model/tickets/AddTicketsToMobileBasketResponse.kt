/*
 * Response body carrying the basket UUID along with the inherited header fields; the UUID is null
 * when absent.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * Fully qualified to avoid clashing with the imported java.io.Serializable.
 */
@kotlinx.serialization.Serializable
data class AddTicketsToMobileBasketResponse(
        @SerialName("basketUuid")
        var basketUuid: String? = null) : BaseHeaderResponse(), Serializable
