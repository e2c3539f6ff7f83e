/*
 * Serializable response model that exposes ticket duration categories, read from the JSON key
 * ticketDurationCategories, and extends BaseHeaderResponse.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTicketDurationCategoriesResponse(
    @SerialName("ticketDurationCategories") val categoriesObject: TicketDurationCategories
) : BaseHeaderResponse()
