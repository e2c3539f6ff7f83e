/*
 * Keeps the target departure time as unparsed text from the "value" key, or null if it is absent.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetDepartureTime (

    @SerialName("value")
    var value : String ?= null

) : java.io.Serializable
