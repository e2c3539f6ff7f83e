/*
 * Request model for storing a customer's survey response, serialized with kotlinx.serialization.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are private and have no defaults, so each value, including the header, must be
 * passed to the constructor.
 */
@Serializable
class StoreSurveyResponseRequest(
    @SerialName("customerUuid") private val customerUuid: String,
    @SerialName("ticketSurveyRequestId") private val ticketSurveyRequestId: Int,
    @SerialName("promptStatus") private val promptStatus: Boolean,
    @SerialName("header") private val header: BaseHeader
)
