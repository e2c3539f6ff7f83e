/*
 * Holds one recent journey's two endpoints, favourite flag, id and last planned time for
 * rendering.
 */
package com.brivivel.sydera.views.planner.recentjourneys.model

import com.brivivel.sydera.model.common.SCLocation
import java.util.Date

/**
 * A client side entity, it holds relevant data to render the view
 */
data class RecentJourney(
    val locationFrom: SCLocation,
    val locationTo: SCLocation,
    val isFavourite: Boolean,
    val id: Int,
    val lastPlannedDate: Date
) {
    /**
     * Two journeys whose from or to fullText differ are never equal. When both match, or other is
     * not a RecentJourney, the result comes from the superclass equals instead of comparing
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RecentJourney) {
            if (locationFrom.fullText != other.locationFrom.fullText
                || locationTo.fullText != other.locationTo.fullText
            ) {
                return false
            }
        }

        return super.equals(other)
    }
}
