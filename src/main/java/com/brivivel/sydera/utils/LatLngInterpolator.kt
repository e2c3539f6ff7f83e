/*
 * Computes positions between two LatLng points. Linear blends latitude and longitude separately in
 * proportion to fraction.
 */
package com.brivivel.sydera.utils

import com.google.android.gms.maps.model.LatLng

/**
 * Interpolates between two LatLng positions.
 */
interface LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class Linear : LatLngInterpolator {

        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            // For example, fraction 0.5 between latitudes 10 and 20 gives 15, fraction 0 returns
            // a, and fraction 1 returns b.
            val lat = a.latitude + (fraction * (b.latitude - a.latitude))
            val lng = a.longitude + (fraction * (b.longitude - a.longitude))
            return LatLng(lat, lng)
        }
    }
}
