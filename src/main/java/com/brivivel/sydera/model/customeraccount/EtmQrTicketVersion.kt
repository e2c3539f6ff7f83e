package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ETM version part of a session key: the three values put first in the QR ticket code (loyalty
 * programme member, issuing provider, issue date time). Each may be absent.
 */
@Serializable
data class EtmQrTicketVersion(
    @SerialName("field0") val field0: String? = null,
    @SerialName("field1") val field1: String? = null,
    @SerialName("field2") val field2: String? = null
) : java.io.Serializable
