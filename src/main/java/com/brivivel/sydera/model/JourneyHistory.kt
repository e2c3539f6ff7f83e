/*
 * Records one searched journey between two locations, its last search time and whether the user
 * removed it.
 */
package com.brivivel.sydera.model

import java.util.Date

data class JourneyHistory(
    val locationFrom: Location,
    val locationTo: Location,
    val lastSearchDate: Date,
    val wasRemovedByUser: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var id: Int = 0

    data class Location(val stopLabel:String?, val localityId: String, val name: String, val geocodeLatitude: Double, val geocodeLongitude: Double, val category: String)
}
