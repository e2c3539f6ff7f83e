/*
 * Wraps the recent mobile tickets request so it serializes nested under the key
 * GetCustomersRecentMobileTicketsRequest.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCustomersRecentMobileTicketsQuery(
    @SerialName("GetCustomersRecentMobileTicketsRequest")
    val request: GetCustomersRecentMobileTicketsRequest,
)
