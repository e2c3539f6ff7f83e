/*
 * Serializable stop query: a stop label that defaults to null, plus nullable service filters that
 * callers must always pass.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopMonitorQuery(
    @SerialName("stopPointLabel")
    private val stopPointLabel: String? = null,
    @SerialName("servicesFilters")
    private val servicesFilters: ServicesFilters?
)
