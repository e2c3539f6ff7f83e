/*
 * Builds the serializable request body for a live timetable lookup, with every filter optional and
 * a header created by default.
 */
package com.brivivel.sydera.model.livetimes

import com.brivivel.sydera.model.common.BaseHeader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is private, so after construction the values are reached only through
 * serialization. Nulls and the default header may be dropped from the encoded JSON when the
 * encoder's encodeDefaults setting is off.
 */
@Serializable
data class EstimatedTimetableRequest(
    @SerialName("service")
    private val service: String? = null,
    @SerialName("direction")
    private val direction: String? = null,
    @SerialName("originDepartureTime")
    private val originDepartureTime: String? = null,
    @SerialName("originStopPointLabel")
    private val originStopPointLabel: String? = null,
    @SerialName("operatorRef")
    private val operatorRef: String? = null,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
