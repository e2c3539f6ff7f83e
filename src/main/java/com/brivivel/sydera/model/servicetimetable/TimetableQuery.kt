/*
 * Holds a timetable request's ids, departure and response settings, mapped to capitalised JSON
 * keys by kotlinx.serialization and also Java-serializable.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimetableQuery @JvmOverloads constructor(
    @SerialName("ServiceId")
    var serviceId: String?=null,
    @SerialName("RequestId")
    var requestId: String?=null,
    @SerialName("Departure")
    var departure: Departure = Departure(),
    @SerialName("ResponseCharacteristics")
    var responseCharacteristics: ResponseCharacteristics = ResponseCharacteristics()
):java.io.Serializable
