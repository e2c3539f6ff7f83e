/*
 * Serializes a GetUniversitiesRequest under the key GetUniversitiesRequest, defaulting to a
 * freshly built request when absent.
 */
package com.brivivel.sydera.model.tickets.university

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUniversitiesQuery(
    @SerialName("GetUniversitiesRequest")
    val getUniversitiesQuery: GetUniversitiesRequest = GetUniversitiesRequest()
)
