/*
 * Carries a customer UUID and a BaseHeader for an address lookup; a caller that passes no header
 * gets a default-constructed BaseHeader.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetAddressesRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
