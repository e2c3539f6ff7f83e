/*
 * Request body carrying only a BaseHeader, which defaults to a newly constructed header.
 */
package com.brivivel.sydera.model.tickets.university

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.Serializable

@Serializable
data class GetUniversitiesRequest(
    val header: BaseHeader = BaseHeader()
)
