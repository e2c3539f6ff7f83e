/*
 * Wraps one QrTicketItem under the JSON key qrTicketItem, for both kotlinx and Java serialization.
 */
package com.brivivel.core.model.tickets.qr.ticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QrTicketItemHolder(@SerialName("qrTicketItem") var qrTicketItem: QrTicketItem) : java.io.Serializable
