/*
 * Immutable display data for one favourite bus stop row: its name, direction text, drawable icon
 * and service type.
 */
package com.brivivel.sydera.views.home.favourites.model

import androidx.annotation.DrawableRes

data class BusStopFavouriteModelUI(
    val busName: String,
    val towardsText: String,
    @DrawableRes val iconResId: Int,
    @ServiceType val serviceType: Int
)
