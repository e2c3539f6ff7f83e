/*
 * Maps a search location to its stored history form and back. Missing values become empty strings
 * or 0.0 coordinates, so a round trip gives GeoCode(0.0, 0.0) and non-null locality and stop
 * objects where there were nulls.
 */
package com.brivivel.sydera.utils

import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation

fun SCLocation.toEntity(): JourneyHistory.Location {
    return JourneyHistory.Location(
        stopLabel = stopData?.stopLabel.orEmpty(),
        localityId = localityData?.localityId.orEmpty(),
        name = fullText.orEmpty(),
        geocodeLatitude = geocode?.latitude ?: 0.0,
        geocodeLongitude = geocode?.longitude ?: 0.0,
        category = category?.name.orEmpty()
    )
}

fun JourneyHistory.Location.toSCLocation(): SCLocation {
    return SCLocation().apply {
        geocode = GeoCode(geocodeLatitude, geocodeLongitude)
        fullText = name
        localityData = SCLocation.LocalityData(localityId)
        stopData = SCLocation.StopData(stopLabel)
        // The receiver's category is qualified because the SCLocation inside apply has its own
        // category.
        category = SCLocation.LocationCategory.fromName(this@toSCLocation.category)
    }
}
