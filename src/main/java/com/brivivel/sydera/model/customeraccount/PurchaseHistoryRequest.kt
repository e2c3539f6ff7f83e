/*
 * Holds the customer UUID for a purchase history lookup.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may pass only the UUID, because the header defaults to a new BaseHeader.
 */
@Serializable
class PurchaseHistoryRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
