/*
 * Carries a stop label from the "StopLabel" key, or null if that key is missing.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stop (

    @SerialName("StopLabel")
    var stopLabel : String ?= null

) : java.io.Serializable
