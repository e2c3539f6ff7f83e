/*
 * Names the customer by UUID for a corporate status lookup; when no header is passed, a newly
 * constructed BaseHeader is used.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerCorporateStatusRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
