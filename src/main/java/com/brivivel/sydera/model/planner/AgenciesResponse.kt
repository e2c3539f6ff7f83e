/*
 * Top-level agencies reply that wraps AgenciesData under "data"; it is null when that key is
 * absent.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgenciesResponse(
    @SerialName("data")
    var data: AgenciesData? = null
) : java.io.Serializable
