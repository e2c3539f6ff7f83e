/*
 * Wraps a recent-tickets request so Jackson writes it under the
 * GetCustomersRecentMobileTicketsRequest key.
 */
package com.brivivel.sydera.model.tickets

import com.fasterxml.jackson.annotation.JsonProperty

data class GetCustomersRecentMobileTicketsQuery(
    @get:JsonProperty("GetCustomersRecentMobileTicketsRequest")
    val request: GetCustomersRecentMobileTicketsRequest
)
