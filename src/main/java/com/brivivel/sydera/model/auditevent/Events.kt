/*
 * Holds a mutable list of Event under the serialized key "event", and is also Java-serializable.
 */
package com.brivivel.sydera.model.auditevent

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Events(
    @SerialName("event") var event: ArrayList<Event>
) : Serializable
