/*
 * Serializable itinerary with mutable, nullable id, raw departure string and duration category
 * groups.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must appear, though it may be
 * null.
 */
@Serializable
class Itinerary(
    @SerialName("departureDateTime") var departureDateTime: String?,
    @SerialName("durationCategoryGroupsList") var durationCategoryGroupsList: DurationCategoryGroupsList?,
    @SerialName("itineraryId") var itineraryId: String?
) {

}
