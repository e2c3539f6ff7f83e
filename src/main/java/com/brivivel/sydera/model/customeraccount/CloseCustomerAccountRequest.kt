/*
 * Holds a close-account request for serialization; the three text fields are nullable but have no
 * defaults, so every caller must pass them, even as null.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CloseCustomerAccountRequest(
    @SerialName("customerUuid")
    val customerUuid: String?,
    @SerialName("closureReason")
    val closureReason: String?,
    @SerialName("additionalInformation")
    val additionalInformation: String?,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
