/*
 * Three fixed freshness levels for live vehicle data. Each one pairs an icon, an accessibility
 * description string and an event name string. lastUpdatedStatusFor in ServiceDataExt chooses a
 * level from the age of the last update.
 */
package com.brivivel.sydera.views.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brivivel.sydera.R

/**
 * Sealed, so a when over it is exhaustive with exactly these three objects.
 */
sealed class LastUpdatedStatusModel(
    @DrawableRes val iconResId: Int,
    @StringRes val descriptionResId: Int,
    val eventName: String
) {
    object FreshUpdateStatus : LastUpdatedStatusModel(
        R.drawable.ic_ok,
        R.string.accessibility_ds_last_updated_description_ok,
        eventName = "fresh"
    )

    object StaleUpdateStatus : LastUpdatedStatusModel(
        R.drawable.ic_info,
        R.string.accessibility_ds_last_updated_description_info,
        eventName = "slightly_stale"
    )

    object OutOfDateUpdateStatus : LastUpdatedStatusModel(
        R.drawable.ic_error,
        R.string.accessibility_ds_last_updated_description_error,
        eventName = "stale"
    )
}
