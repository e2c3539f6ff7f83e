/*
 * Holds the data of a ticket code for kotlinx.serialization and also for Java serialization. Each
 * of the three timestamps is serialized as a string under its serial name, and each string has a
 * paired transient Date that the init block fills using DateUtils2.parseToDate.
 */
package com.brivivel.core.model.tickets.qr.ticket

import com.brivivel.core.utils.DateUtils2
import java.io.Serializable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
class FullCode : Serializable {
    var field3: String? = null
    var field4: String? = null
    var field5: String? = null
    var field6: String? = null
    var field7: String? = null
    var field8: String? = null
    var field11: String? = null
    var field14: String? = null

    @SerialName("validFromUTC")
    var validFromUTCWrapper: String? = null

    @Transient
    var validFromUTC: Date? = null

    @SerialName("validToUTC")
    var validToUTCWrapper: String? = null

    @Transient
    var validToUTC: Date? = null

    var remainingActivations: Int = 0

    @SerialName("activationDate")
    var activationDateWrapper: String? = null

    @Transient
    var activationDate: Date? = null

    // The Date values are parsed from the serialized string values.
    init {
        validFromUTC = DateUtils2.parseToDate(validFromUTCWrapper)
        validToUTC = DateUtils2.parseToDate(validToUTCWrapper)
        activationDate = DateUtils2.parseToDate(activationDateWrapper)
    }
}
