/*
 * Holds the decoded list of agencies; a missing "agencies" key decodes as an empty list.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgenciesData(
    @SerialName("agencies")
    var agencies: List<Agency> = emptyList()
) : java.io.Serializable
