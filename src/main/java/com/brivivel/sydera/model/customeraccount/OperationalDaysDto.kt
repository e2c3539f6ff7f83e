/*
 * Deserializes the "operationalDay" JSON array into a nullable list of OperationalDayDto entries.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class OperationalDaysDto(
    @SerialName("operationalDay")
    var operationalDays: ArrayList<OperationalDayDto>? = null
)
