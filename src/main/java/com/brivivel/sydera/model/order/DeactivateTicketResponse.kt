package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.Serializable

/**
 * Response to a ticket deactivation request.
 */
@Serializable
class DeactivateTicketResponse : BaseHeaderResponse(), java.io.Serializable
