/*
 * Holds one order line decoded with kotlinx.serialization, keeping each date as a raw string under
 * its JSON name and parsing it into a Date field when the object is built. Validation needs the
 * two identifiers, a parsed end date, and a valid attached ticket or ticket list. Refund state
 * comes from comparing fulfillmentStatus with fixed strings.
 */
package com.brivivel.core.model.tickets

import java.time.OffsetDateTime
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class OrderItem(
    val orderItemUuid: String,
    val orderItemNumber: String,
    val fulfillmentStatus: String,
    @SerialName("refundRequestDate")
    val refundRequestDateWrapper: String? = null,
    val purchasePrice: Float = -1f,
    val ticket: Ticket? = null,
    val student: Student? = null,
    @SerialName("isNewSmartCardRequest")
    var isNewSmartcardRequest: Boolean = false,
    @SerialName("purchaseDate")
    val purchaseDateWrapper: String? = null,
    @SerialName("generatedEndDate")
    val generatedEndDateWrapper: String? = null,
    @SerialName("mobileTicketActivationDate")
    val mobileTicketActivationDateWrapper: String? = null,
    @SerialName("mobileTicketExpirationDate")
    val mobileTicketExpirationDateWrapper: String? = null,
    val channel: Channel? = null,
    val tickets: List<TicketItem>? = null,
    var isTransferable: Boolean = false,
    var isRefundable: Boolean = false,
    var canBeDeactivated: Boolean = false,
    var discountSettings: DiscountSettings? = null
) : java.io.Serializable {
    // Dates parsed from the serialized string wrappers; not serialized themselves
    @Transient
    var refundRequestDate = refundRequestDateWrapper?.toDate()

    @Transient
    var purchaseDate = purchaseDateWrapper?.toDate()

    @Transient
    var generatedEndDate = generatedEndDateWrapper?.toDate()

    @Transient
    var mobileTicketActivationDate = mobileTicketActivationDateWrapper?.toDate()

    @Transient
    var mobileTicketExpirationDate = mobileTicketExpirationDateWrapper?.toDate()

    /**
     * Matching is exact and case-sensitive, so "refunded" would not count as Refunded.
     */
    object FulfillmentStatus {
        const val PENDING_REFUND = "Refund Pending"
        const val REFUNDED = "Refunded"
        const val PART_REFUNDED = "Part Refunded"
        const val COLLECTED = "Collected"
        const val CANCELLED = "Cancelled"
    }

    /**
     * The JSON values "WEB" and "MOBILE" map to Web and Mobile.
     */
    @Serializable
    enum class Channel : java.io.Serializable {
        @SerialName("WEB")
        Web,
        @SerialName("MOBILE")
        Mobile
    }

    /**
     * Needs an ISO-8601 text with an offset; any parse failure, including a missing offset, yields
     * null rather than throwing.
     */
    private fun String.toDate(): Date? {
        return try {
            Date.from(OffsetDateTime.parse(this).toInstant())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A single ticket, when present, decides the result alone. Otherwise an empty tickets list
     * passes, a non-empty one passes only if every item has a ticket that validates, and having
     * neither gives false. Each inner return exits this function directly.
     */
    private fun validateTicket() : Boolean {
        return ticket?.let {
            return it.validateTicket()
        } ?: kotlin.run {
            tickets?.let {
                return if (it.isEmpty()) {
                    true
                } else {
                    it.all { ticketItem -> ticketItem.ticket?.validateTicket() == true }
                }
            } ?: false
        }
    }

    val isRefundPending: Boolean
        get() = FulfillmentStatus.PENDING_REFUND == fulfillmentStatus

    val isRefunded: Boolean
        get() = FulfillmentStatus.REFUNDED == fulfillmentStatus

    /**
     * An unparseable or absent generatedEndDate makes this false even when the ids and tickets are
     * fine.
     */
    fun validateOrderItem() : Boolean {
        return orderItemUuid.isNotEmpty()
            && orderItemNumber.isNotEmpty()
            && generatedEndDate != null
            && validateTicket()
    }
}
