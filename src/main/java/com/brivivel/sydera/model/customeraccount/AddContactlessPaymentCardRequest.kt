/*
 * Request body for adding a contactless card for a customer; each instance gets its own default
 * BaseHeader unless one is passed.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.Serializable

@Serializable
class AddContactlessPaymentCardRequest(
    private val customerUuid: String,
    private val nonce: String,
    private val header: BaseHeader = BaseHeader(),
)
