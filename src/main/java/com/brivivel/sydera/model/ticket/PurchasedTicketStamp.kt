/*
 * Freezes the state of a PurchasedTicket for status checks: every property with an initializer is
 * copied from the ticket when the stamp is built, so later changes to the ticket do not reach it.
 * Status flags come from the QR item's status and pickUpStatus, while isActive is recomputed
 * against the system clock on each read. Equality comes from the single constructor property, the
 * ticket, whose own equality uses only its uuid.
 */
package com.brivivel.sydera.model.ticket

import com.brivivel.core.model.tickets.OrderItem
import java.io.Serializable
import java.util.Date

/**
 * Thinking of a wrapper of [PurchasedTicket]
 */
data class PurchasedTicketStamp(

        val ticket: PurchasedTicket

) : Serializable {

    val customerUuid: String? = ticket.customerUuid

    val orderItem: OrderItem? = ticket.orderItem

    val purchaseTime: Date? = ticket.purchaseTime

    val activationTime: Date? = ticket.activationTime

    val expirationTime: Date? = ticket.expirationTime

    /**
     * Null when the ticket has no decodable QR item; each ticket.qrTicketItem read here and below
     * decodes the QR string again.
     */
    val expiryDate: Date? = ticket.qrTicketItem?.expiryDate

    val validTillTime: Date? = ticket.validTillTime

    val isExpired: Boolean = ticket.isExpired

    val orderItemUuid: String? = ticket.orderItemUuid

    val qrTicketItem = ticket.qrTicketItem

    val isQrTicket = ticket.isQrTicket

    val isCarnetTicket = ticket.isCarnetTicket

    var isCorporate = ticket.isCorporate

    var corporateLogo = ticket.corporateLogo

    val field3 = ticket.field3

    val field4 = ticket.field4

    val field5 = ticket.field5

    val field6 = ticket.field6

    val field7 = ticket.field7

    val field8 = ticket.field8

    val field11 = ticket.field11

    val field14 = ticket.field14

    val validFromUTC = ticket.validFromUTC

    val validToUTC = ticket.validToUTC

    val remainingActivations: Int = ticket.remainingActivations

    /**
     * Total number of time attempts this [ticket] has been activated
     */
    var numberOfActivationAttempts: Int = 0

    var isIncorrectMode: Boolean = false

    val qrItemUuid = ticket.qrItemUuid

    val purchasedTicketUuid = ticket.purchasedTicketUuid

    /**
     * All five checks must pass, and a null expirationTime counts as 0, which makes the ticket
     * inactive. Example: a stamp whose expirationTime is one minute ahead reads true now and false
     * two minutes later, with no change to the stamp.
     */
    val isActive: Boolean
        get() = !isExpired
                && !isCancelled
                && activationTime != null
                && !isActiveOnAnotherDevice
                && (expirationTime?.time ?: 0L) > System.currentTimeMillis()

    /**
     * A null QR item makes each comparison false, so a ticket without one is never pending.
     */
    val isPendingDeactivation: Boolean = ticket.qrTicketItem?.status == QrTicketItem.QRTicketTypeStatus.DEACTIVATED
            && ticket.qrTicketItem?.pickUpStatus == QrTicketItem.PickUpStatus.PENDING

    val isActivationAvailableAfterDeactivate: Boolean = ticket.qrTicketItem?.status == QrTicketItem.QRTicketTypeStatus.DEACTIVATED
            && ticket.qrTicketItem?.pickUpStatus == QrTicketItem.PickUpStatus.AVAILABLE

    /**
     * Initializers run top to bottom, so isPendingDeactivation must stay declared above this line,
     * or it would still read false here.
     */
    val isActiveOnAnotherDevice: Boolean = ticket.qrTicketItem?.status == QrTicketItem.QRTicketTypeStatus.ACTIVATED_ON_ANOTHER_APP
            || isPendingDeactivation

    val isUnActivated: Boolean = ticket.qrTicketItem?.status ==  QrTicketItem.QRTicketTypeStatus.UNACTIVATED

    val isDeactivated: Boolean = ticket.qrTicketItem?.status == QrTicketItem.QRTicketTypeStatus.DEACTIVATED

    val isCancelled: Boolean = ticket.qrTicketItem?.status == QrTicketItem.QRTicketTypeStatus.CANCELLED

    /**
     * Comparing with true treats a null canBeDeactivated as false.
     */
    val isCanBeDeactivate = (isActiveOnAnotherDevice && ticket.qrTicketItem?.canBeDeactivated == true)

    /**
     * Reads ticket.orderItem a second time, so an empty serialized order item is logged again
     * here; the value is false when no order item decodes.
     */
    var isRefundable: Boolean = ticket.orderItem?.isRefundable ?: false

    var qrHash: String? = null

      /**
       * True only when this stamp is an activated, unexpired carnet and both stamps share the same
       * non-null orderItemUuid. For example, two stamps with orderItemUuid "A" give true when this
       * one has activationTime set, but false if this one has no orderItemUuid.
       */
      fun isCarnetActivated(other: PurchasedTicketStamp): Boolean {
        return isCarnetTicket
                && activationTime != null
                && orderItemUuid != null
                && !isExpired
                && orderItemUuid == other.orderItemUuid
    }
}
