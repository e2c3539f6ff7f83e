/*
 * Mutable serializable group pairing an optional name with an optional ticket group list.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.Serializable

@Serializable()
class DurationCategoryGroup(var durationCategoryGroupName: String?, var ticketGroupsList: TicketGroupList?)
