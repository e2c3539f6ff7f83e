/*
 * Holds the lowest standard and mobile ticket prices together with a ticket purchase control
 * state.
 */
package com.brivivel.sydera.views.core.model.payment

data class PaymentDetails(
    val ticketLowestPrice: Float,
    val ticketPurchaseControl: TicketPurchaseControl,
    val ticketMobileLowestPrice: Float
) {
    companion object
}
