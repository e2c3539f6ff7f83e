/*
 * Request body naming a customer UUID and an optional product code for the recent mobile tickets
 * lookup.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When no header is passed, a fresh BaseHeader is built.
 */
@Serializable
data class GetCustomersRecentMobileTicketsRequest(
    @SerialName("customerUuid")
    val customerUuid: String,
    @SerialName("productCode")
    val productCode: String?,
    @SerialName("header")
    val header: BaseHeader = BaseHeader(),
)
