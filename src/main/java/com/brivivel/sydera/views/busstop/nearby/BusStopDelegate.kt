/*
 * Receives stop-level actions: a tap on a bus together with its stop, a tap on the stop label, and
 * toggling or removing the stop as a favourite.
 */
package com.brivivel.sydera.views.busstop.nearby

import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel

interface BusStopDelegate {
    fun onBusClicked(stop: StopUIModel, bus: BusWithEventsUIModel)
    fun onStopFavoriteToggled(stop: StopUIModel)
    fun onStopLabelClicked(stop: StopUIModel)
    fun onStopFavoriteRemoved(stop: StopUIModel)
}
