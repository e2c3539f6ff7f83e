package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A wrapper around a list of events.
 */
@Serializable
data class EventsWrapper(
    @SerialName("Event")
    var event: List<Event>? = null
)
