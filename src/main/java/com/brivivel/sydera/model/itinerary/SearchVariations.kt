/*
 * Wraps a list under the key "SearchVariation"; a default instance already holds one "Balanced"
 * variation.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchVariations(@SerialName("SearchVariation") var searchVariation: ArrayList<SearchVariation> = arrayListOf(SearchVariation())): java.io.Serializable
