/*
 * Holds a parsed stop-event response; on construction, each stop receives the events whose stop
 * label matches its own.
 */
package com.brivivel.sydera.model.stopevent

import com.brivivel.sydera.model.common.TisResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopEventResult(
    @SerialName("RequestId")
    var requestId: String? = null,
    @SerialName("Stops")
    var stops: StopsWrapper? = null,
    @SerialName("Events")
    var events: EventsWrapper? = null
) : TisResult(), java.io.Serializable {
    init {
        // connect the events to their respective stops
        stops?.stop?.let {
            for (stop in it) {
                stop.events = getStopEvents(stop)
            }
        }
    }

    /**
     * Yields a new list of matching events, empty if none match, or null when the result has no
     * events.
     */
    private fun getStopEvents(stop: Stop): ArrayList<Event>? {
        return this.events?.event?.filter {
            stop.stopLabel == it.stopLabel
        }?.let {
            ArrayList(it)
        }
    }
}
