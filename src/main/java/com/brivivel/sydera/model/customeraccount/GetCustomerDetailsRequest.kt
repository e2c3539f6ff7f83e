/*
 * Serializable request body holding the customer UUID; the header defaults to a new BaseHeader
 * when omitted.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerDetailsRequest(
    private val customerUuid: String,
    private val header: BaseHeader = BaseHeader()
) {
}
