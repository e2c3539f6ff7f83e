/*
 * Wraps the list of journey records read from the "journey" key; the list may be null.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class JourneysDto(
    @SerialName("journey") var journeys: ArrayList<JourneyDto>? = null
)
