/*
 * Maps the "Location" key to a list of SCLocation entries, which stays null when the key is
 * absent.
 */
package com.brivivel.sydera.model.location

import com.brivivel.sydera.model.common.SCLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Locations(
    @SerialName("Location")
    var location: ArrayList<SCLocation>? = null
)
