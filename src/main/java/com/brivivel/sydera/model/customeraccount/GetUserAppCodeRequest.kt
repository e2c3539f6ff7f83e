/*
 * Serializable request of customer UUID, app id and header; the fields are private, so other code
 * cannot read them, and header defaults to a new BaseHeader.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetUserAppCodeRequest(
    @SerialName("customerUuid") private val customerUuid:String,
    @SerialName("appId") private val appId:String,
    @SerialName("header") private val header: BaseHeader = BaseHeader()
)
