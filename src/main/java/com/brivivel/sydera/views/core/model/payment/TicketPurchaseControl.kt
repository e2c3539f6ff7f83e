/*
 * Five distinct ticket purchase states, from empty and walk-only trips to ticket availability.
 */
package com.brivivel.sydera.views.core.model.payment

enum class TicketPurchaseControl {
    EMPTY_TRIP,
    WALK_ONLY,
    CORPORATE,
    TICKETS_AVAILABLE,
    TICKETS_NOT_AVAILABLE
}
