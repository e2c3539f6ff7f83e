/*
 * Response that extends BaseHeaderResponse and wraps an itineraries list from the JSON key
 * itinerariesList, which may be null.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TicketsForItinerariesResponse(
    @SerialName("itinerariesList")
    var itinerariesList: ItinerariesList?
) : BaseHeaderResponse()
