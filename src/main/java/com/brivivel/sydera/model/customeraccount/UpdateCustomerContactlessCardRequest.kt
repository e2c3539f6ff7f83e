/*
 * Carries the customer id, card id and name for a contactless card update, and is the request
 * nested in UpdateCustomerContactlessCardQuery.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key for cardUuid is contactlessCardUuid and for nickname is cardholderName. The header
 * defaults to a new BaseHeader().
 */
@Serializable
class UpdateCustomerContactlessCardRequest(
    @SerialName("customerUuid") private val customerUuid: String,
    @SerialName("contactlessCardUuid") private val cardUuid: String,
    @SerialName("cardholderName") private val nickname: String,
    @SerialName("header") private val header: BaseHeader = BaseHeader()
)
