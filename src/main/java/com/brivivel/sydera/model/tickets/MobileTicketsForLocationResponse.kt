/*
 * Defines a serializable response that adds a nullable duration category groups list and a
 * nullable location zone map string to the header response fields it inherits.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MobileTicketsForLocationResponse(
    @SerialName("durationCategoryGroupsList")
    var durationCategoryGroupsList: DurationCategoryGroupsList?,
    @SerialName("locationZoneMap")
    var locationZoneMap: String?
) : BaseHeaderResponse() {
}
