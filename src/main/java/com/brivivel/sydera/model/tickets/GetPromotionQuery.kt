/*
 * Query for promotions at one location; locationCode is never encoded itself, only passed into the
 * nested request at construction.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GetPromotionQuery(
    @Transient
    val locationCode: String = "",
    @SerialName("GetPromotionRequest")
    val request: GetPromotionRequest = GetPromotionRequest(locationCode)
)
