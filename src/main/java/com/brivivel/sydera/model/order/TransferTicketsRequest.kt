/*
 * Serializable ticket-transfer payload naming a customer, an order item and an email, along with a
 * BaseHeader.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each string defaults to null when absent, and the header defaults to a fresh BaseHeader
 * instance.
 */
@Serializable
data class TransferTicketsRequest(
    @SerialName("customerUuid")
    val customerUuid: String? = null,
    @SerialName("orderItemUuid")
    val orderItemUuid: String? = null,
    @SerialName("email")
    val email: String? = null,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
