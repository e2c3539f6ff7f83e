/*
 * Holds one purchased ticket as a mutable, Serializable record. The order item and QR item are
 * stored as serialized strings and decoded through ObjectMapperUtils on every read of orderItem
 * and qrTicketItem; decode failures are reported through CrashlyticsLogger and turned into null.
 * Reading stamp wraps the ticket in a new PurchasedTicketStamp, which copies the values present at
 * that moment, so setters must run before a stamp is taken if the stamp is to see them.
 */
package com.brivivel.sydera.model.ticket

import android.text.TextUtils
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.utils.ObjectMapperUtils
import java.io.Serializable
import java.util.Date

/**
 * Only purchasedTicketUuid is in the primary constructor, so the generated equals, hashCode and
 * copy consider only it. Two tickets with the same uuid compare equal even when every body
 * property differs, and copy() gives a ticket whose body properties are back at their defaults.
 */
data class PurchasedTicket(

        @Suppress("CanBeParameter")
        val purchasedTicketUuid: String)

    : Serializable {

    var customerUuid: String? = null

    var serializedOrderItem: String? = null
    /**
     * Decoded anew on each access, never cached. A null or empty string logs an
     * IllegalStateException naming orderItemUuid, customerUuid and isExpired and returns null; a
     * parse error logs the raw string and returns null, so callers must handle null.
     */
    val orderItem: OrderItem?
        get() = when {
            TextUtils.isEmpty(serializedOrderItem) -> {
                CrashlyticsLogger.logException(IllegalStateException(
                    String.format(
                        "Ticket's 'serializedOrderItem' is empty, orderItemUuid: %s, customerUuid: %s, expired: %b",
                        orderItemUuid,
                        customerUuid,
                        isExpired
                    )))
                null
            }
            else -> {
                try {
                    // The non-null assertion holds because TextUtils.isEmpty returns true for
                    // null, and that case already took the branch above.
                    ObjectMapperUtils.deserializeOrderItem(serializedOrderItem!!)
                } catch (anyError: Exception) {
                    CrashlyticsLogger.logError("Error when serialise ticket, serializedOrderItem content: $serializedOrderItem", anyError)
                    null
                }

            }
        }

    var purchaseTime: Date? = null

    var activationTime: Date? = null

    var expirationTime: Date? = null

    var validTillTime: Date? = null

    var activationUuid: String? = null

    var orderItemUuid: String? = null

    var isExpired = false

    /**
     * Each read builds a fresh stamp, which decodes the serialized items again.
     */
    val stamp: PurchasedTicketStamp
        get() = toPurchasedTicketStamp()

    val qrTicketItem: QrTicketItem?
        get() = when {
            // An empty QR string yields null without logging, unlike orderItem; only a parse error
            // is logged, with the string's content.
            TextUtils.isEmpty(serializedQrItem) -> null
            else -> {
                try {
                    ObjectMapperUtils.deserializeQrItem(serializedQrItem!!)
                } catch (anyError: Exception) {
                    CrashlyticsLogger.logError("Error when serialising ticket, serializedQrItem content: $serializedQrItem", anyError)
                    null
                }

            }
        }

    var serializedQrItem: String? = null

    var qrItemUuid: String? = null

    var isQrTicket = false

    var isCarnetTicket = false

    var carnetDesc: String? = null

    var isCorporate = false

    var corporateName: String? = null

    var corporateLogo: String? = null

    var remainingActivations: Int = 0

    var field3: String? = null

    var field4: String? = null

    var field5: String? = null

    var field6: String? = null

    var field7: String? = null

    var field8: String? = null

    var field11: String? = null

    var field14: String? = null

    var lastElapsedRealTime: Long = 0

    var lastUptimeMillis: Long = 0

    var currentMillisOffsetToEnd: Long = 0

    var confirmedActivationTime: Long = 0

    var confirmedExpirationTime: Long = 0

    var activeDurationTime: Long = 0

    var validFromUTC: Date? = null

    var validToUTC: Date? = null

    private fun toPurchasedTicketStamp(): PurchasedTicketStamp = PurchasedTicketStamp(this)
}
