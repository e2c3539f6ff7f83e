/*
 * Returns the distance in metres between two coordinates; Location.distanceBetween writes its
 * result into results[0].
 */
package com.brivivel.sydera.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun LatLng.distanceFrom(other: LatLng): Float {
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results)
    return results[0]
}
