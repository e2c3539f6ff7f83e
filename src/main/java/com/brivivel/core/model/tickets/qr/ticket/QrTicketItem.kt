/*
 * Holds one QR ticket decoded from JSON by kotlinx.serialization, and is also usable with Java
 * serialization. expiryDate and both flags are computed from other fields once, when the item is
 * constructed, and do not follow later changes to those fields.
 */
package com.brivivel.core.model.tickets.qr.ticket

import com.brivivel.core.utils.DateUtils2
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class QrTicketItem : java.io.Serializable {
    // Ticket Secret
    @SerialName("secret")
    var secret: String? = null
    // Unique ticket Id
    @SerialName("uuid")
    var uuid: String = ""
    @SerialName("uniqueId")
    var uniqueId: String? = null
    // Expiration date of ticket
    @SerialName("expiryDate")
    var expiryDateWrapper: String? = null
    // Status of ticket
    @SerialName("status")
    var status: QRTicketTypeStatus? = null
    @SerialName("fullCode")
    var fullCode: FullCode? = null
    @SerialName("canBeDeactivated")
    var canBeDeactivated: Boolean = true
    @SerialName("pickUpStatus")
    var pickUpStatus: PickUpStatus = PickUpStatus.AVAILABLE

    /**
     * Not part of the JSON form, so it stays null after decoding until something assigns it.
     */
    @Transient
    var activationUuid: String? = null
    // Parsed from expiryDateWrapper when the item is created
    @Transient
    var expiryDate: Date? = DateUtils2.parseToDate(expiryDateWrapper)

    /**
     * With a null status, as after the no-argument constructor, this defaults to false.
     */
    @SerialName("shouldBeRemoved")
    var isShouldBeRemoved: Boolean = status == QRTicketTypeStatus.CANCELLED
    /**
     * A true removal flag or an EXPIRED status gives false, and a null status gives true.
     */
    @SerialName("shouldBeAdded")
    var isShouldBeAdded: Boolean = !(isShouldBeRemoved || status == QRTicketTypeStatus.EXPIRED)

    @Serializable
    enum class QRTicketTypeStatus {
        UNACTIVATED, EXPIRED, CANCELLED, ACTIVATED, ACTIVATED_ON_ANOTHER_APP, DEACTIVATED, REFUNDED
    }

    @Serializable
    enum class PickUpStatus {
        AVAILABLE, PENDING
    }
}
