/*
 * Identifies a contactless payment card to delete by its customer and card UUIDs, and sends a
 * header with them.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When header is left out, a new BaseHeader is used.
 */
@Serializable
class DeleteContactlessPaymentCardRequest(
    @SerialName("customerUuid")
    private var customerUuid: String,
    @SerialName("contactlessCardUuid")
    private val contactlessCardUuid: String,
    @SerialName("header")
    private var header: BaseHeader = BaseHeader()
)
