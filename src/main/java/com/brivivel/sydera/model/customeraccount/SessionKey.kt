/*
 * Holds a session key decoded with kotlinx.serialization. The start and expiry dates arrive as raw
 * strings, and Date values are derived from them when an instance is constructed.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.core.utils.DateUtils2
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SessionKey constructor(
    @SerialName("key") val key: String? = null,
    @SerialName("expiryDate") val expiryDateWrapper: String? = null,
    @SerialName("startDate") val startDateWrapper: String? = null,
    @SerialName("version") val version: String? = null,
    @SerialName("etmQrTicketVersion") val etmQrTicketVersion: EtmQrTicketVersion? = null
) {

    @Transient val startDate: Date? = DateUtils2.parseToDate(startDateWrapper)

    @Transient val expiryDate: Date? = DateUtils2.parseToDate(expiryDateWrapper)

}
