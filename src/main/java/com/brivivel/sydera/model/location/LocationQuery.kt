/*
 * Builds a location search request whose fields map to capitalized JSON keys. Every argument is
 * optional, and @JvmOverloads lets Java callers pass just a leading subset.
 */
package com.brivivel.sydera.model.location

import com.brivivel.sydera.model.common.GeoCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationQuery @JvmOverloads constructor(@SerialName("SearchText") var searchText: String? = null,
                         @SerialName("RequestId") var requestId: String? = "third-party-44",
                         @SerialName("CurrentLocation") val currentLocation: GeoCode?=null,
                         @SerialName("Categories") private var categoryList : Categories?=null,
                         @SerialName("SearchAlgorithm") val searchAlgorithm : String?=null,
                         @SerialName("MaxNumberOfResults") private var maxNumberOfResults : Int?=null
) : java.io.Serializable {
    /**
     * These are strings a caller can pass as searchAlgorithm; the constructor sets none by default
     * and leaves it null.
     */
    companion object {
        const val SEARCH_AS_YOU_TYPE_ALGORITHM = "partialExactMatch"
        const val SEARCH_ON_ACTION_ALGORITHM= "approximateMatch"
    }
}
