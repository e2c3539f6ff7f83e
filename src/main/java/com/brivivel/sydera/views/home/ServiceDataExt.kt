/*
 * Classifies how fresh a vehicle's last update is by comparing its timestamp with the device
 * clock. The extension reads ServiceData.updateTime and delegates to the plain function, which
 * returns one of the three LastUpdatedStatusModel levels or null when no time is known.
 */
package com.brivivel.sydera.views.home

import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.views.home.LastUpdatedStatusModel.FreshUpdateStatus
import com.brivivel.sydera.views.home.LastUpdatedStatusModel.OutOfDateUpdateStatus
import com.brivivel.sydera.views.home.LastUpdatedStatusModel.StaleUpdateStatus

fun ServiceData.getLastUpdatedStatus(): LastUpdatedStatusModel? {
    return lastUpdatedStatusFor(updateTime)
}

/**
 * Age bands: under 60 s is fresh, 60–120 s inclusive is stale, and over 120 s is out of date. For
 * example, an update 90,000 ms ago gives StaleUpdateStatus. A timestamp in the future gives a
 * negative age, which counts as fresh. The clock is read again in each branch.
 */
fun lastUpdatedStatusFor(updateTime: Long?): LastUpdatedStatusModel? {
    // A missing update time yields null rather than a status.
    updateTime ?: return null
    return when {
        System.currentTimeMillis() - updateTime < 60_000 -> FreshUpdateStatus
        System.currentTimeMillis() - updateTime in 60_000..120_000 -> StaleUpdateStatus
        System.currentTimeMillis() - updateTime > 120_000 -> OutOfDateUpdateStatus
        else -> null
    }
}
