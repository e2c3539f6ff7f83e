/*
 * Holds a decoded result whose "Locations" key maps to a Locations object. It extends TisResult
 * and is Java-serializable.
 */
package com.brivivel.sydera.model.location

import com.brivivel.sydera.model.common.TisResult
import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class LocationResults(
    @SerialName("Locations")
    var locations: Locations? = null
) : TisResult(),
    Serializable
