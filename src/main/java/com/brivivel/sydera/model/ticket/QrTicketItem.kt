/*
 * Holds one QR entry of a ticket and round-trips it through kotlinx.serialization and Java
 * serialization. Dates arrive as strings in the wrapper fields, and each is parsed once into a
 * @Transient Date by a property initializer. Equality and hashing rest on uniqueId alone, so a set
 * or map keeps one item per uniqueId.
 */
package com.brivivel.sydera.model.ticket

import com.brivivel.core.utils.DateUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Date

@Serializable
data class QrTicketItem(

    // The QR item stored with a purchased ticket is the server's, written by the core model,
    // which may hold no uniqueId.
    @SerialName("uniqueId")
    var uniqueId: String = ""

) : java.io.Serializable {
    @SerialName("secret")
    var secret: String? = null
    @SerialName("uuid")
    var uuid: String? = null

    @SerialName("expiryDate")
    var expiryDateWrapper: String? = null
    // Parsed from the serialized string when the item is created
    @Transient
    var expiryDate: Date? = expiryDateWrapper?.let { DateUtils2.parseToDate(it) }
    @SerialName("status")
    var status: QRTicketTypeStatus? = null

    @SerialName("field3")
    var field3: String? = null
    @SerialName("field4")
    var field4: String? = null
    @SerialName("field5")
    var field5: String? = null
    @SerialName("field6")
    var field6: String? = null
    @SerialName("field7")
    var field7: String? = null
    @SerialName("field8")
    var field8: String? = null
    @SerialName("field11")
    var field11: String? = null
    @SerialName("field14")
    var field14: String? = null

    @SerialName("validFromUTC")
    var validFromUTCWrapper: String? = null

    @Transient
    var validFromUTC: Date? = validFromUTCWrapper?.let { DateUtils2.parseToDate(it) }

    @SerialName("validToUTC")
    var validToUTCWrapper: String? = null

    /**
     * Parsed once from validToUTCWrapper, like expiryDate.
     */
    @Transient
    var validToUTC: Date? = validToUTCWrapper?.let { DateUtils2.parseToDate(it) }

    @SerialName("remainingActivations")
    var remainingActivations: Int = 0

    @SerialName("canBeDeactivated")
    var canBeDeactivated: Boolean = true

    var pickUpStatus: PickUpStatus = PickUpStatus.AVAILABLE
    var activationUuid: String? = null

    /**
     * Only uniqueId is compared, so two items that both keep the default empty uniqueId are equal
     * whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrTicketItem) return false
        if (uniqueId != other.uniqueId) return false
        return true
    }

    /**
     * Uses the same single field as equals, which keeps hashing consistent with equality.
     */
    override fun hashCode(): Int {
        return uniqueId.hashCode()
    }

    /**
     * Prints the parsed Dates rather than the wrapper strings, and leaves out pickUpStatus,
     * activationUuid and canBeDeactivated.
     */
    override fun toString(): String {
        return "QrTicketItem {" +
                "secret='" + secret + '\'' +
                ", uuid='" + uuid + '\'' +
                ", uniqueId='" + uniqueId + '\'' +
                ", expiryDate=" + expiryDate +
                ", status=" + status +
                ", field3='" + field3 + '\'' +
                ", field4='" + field4 + '\'' +
                ", field5='" + field5 + '\'' +
                ", field6='" + field6 + '\'' +
                ", field7='" + field7 + '\'' +
                ", field8='" + field8 + '\'' +
                ", field11='" + field11 + '\'' +
                ", field14='" + field14 + '\'' +
                ", validFromUTC=" + validFromUTC +
                ", validToUTC=" + validToUTC +
                ", remainingActivations=" + remainingActivations +
                '}'
    }

    enum class PickUpStatus : java.io.Serializable {
        AVAILABLE,
        PENDING
    }

    enum class QRTicketTypeStatus : java.io.Serializable {
        /**
         * Each serial name matches its constant's name, so the JSON string is the constant name
         * itself.
         */
        @SerialName("UNACTIVATED")
        UNACTIVATED,

        @SerialName("EXPIRED")
        EXPIRED,

        @SerialName("CANCELLED")
        CANCELLED,

        @SerialName("ACTIVATED")
        ACTIVATED,

        @SerialName("ACTIVATED_ON_ANOTHER_APP")
        ACTIVATED_ON_ANOTHER_APP,

        @SerialName("DEACTIVATED")
        DEACTIVATED,

        @SerialName("REFUNDED")
        REFUNDED
    }
}
