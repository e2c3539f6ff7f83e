/*
 * Timeline view state holding the last station index and progress, both defaulting to -1.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import com.brivivel.sydera.logic.mvp.ViewState
import org.parceler.Parcel

@Parcel
data class BusTimelineViewState(
    var lastStationFrom: Int = -1,
    var lastStationProgress: Double = -1.0
) : ViewState
