/*
 * Encodes one optional query string under the "query" key; it stays null when unset.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgenciesQuery(
    @SerialName("query")
    var query: String? = null
)
