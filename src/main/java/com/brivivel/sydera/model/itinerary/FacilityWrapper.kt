/*
 * Holds one facility name read from the "FacilityName" key, or null when the key is absent.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class FacilityWrapper(@SerialName("FacilityName") var name: String? = null): Serializable
