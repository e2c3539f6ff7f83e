/*
 * Holds the Service entries found under the serialized "Service" key, or null when that key is
 * absent.
 */
package com.brivivel.sydera.model.servicetimetable

import com.brivivel.sydera.model.itinerary.Service
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Services (

    @SerialName("Service")
    var services : List<Service> ?= null

) : java.io.Serializable
