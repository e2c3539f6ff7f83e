/*
 * Describes the serialized request that asks for a promotion at one location.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.utils.BuildUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only locationCode must be given; the retail operation code and header take their defaults when
 * left out.
 */
@Serializable
data class GetPromotionRequest(
    @SerialName("locationCode")
    val locationCode: String,
    @SerialName("retailOperationCode")
    val retailOperationCode: String = BuildUtils.RETAIL_OPERATION,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
