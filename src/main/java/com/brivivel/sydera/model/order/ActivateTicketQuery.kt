package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for [ActivateTicketRequest].
 */
@Serializable
data class ActivateTicketQuery(
    @SerialName("ActivateTicketRequest")
    var request: ActivateTicketRequest
)
