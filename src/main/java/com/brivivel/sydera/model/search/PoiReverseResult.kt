/*
 * Serializable holder of a nullable Feature list; it stays null when features is absent.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoiReverseResult(
    @SerialName("features")
    var features: List<Feature>? = null
)
