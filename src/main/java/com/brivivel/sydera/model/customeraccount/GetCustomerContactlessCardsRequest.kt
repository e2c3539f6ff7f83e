/*
 * Serializable request that carries only a customer UUID and a header, both fixed at construction.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When header is omitted, each instance gets its own BaseHeader.
 */
@Serializable
class GetCustomerContactlessCardsRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader(),
)
