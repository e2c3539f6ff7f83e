/*
 * Serializable holder of Prediction entries read from placePredictions; the list stays null when
 * that key is absent.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoiSearchResult(
    @SerialName("placePredictions")
    var placePredictions: List<Prediction>? = null
)
