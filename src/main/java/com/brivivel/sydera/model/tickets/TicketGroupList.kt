/*
 * Holds ticket groups under the JSON key ticketGroup; the list may be null, so check it before
 * use.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TicketGroupList(
    @SerialName("ticketGroup")
    var ticketGroups: List<TicketGroup>?
)
