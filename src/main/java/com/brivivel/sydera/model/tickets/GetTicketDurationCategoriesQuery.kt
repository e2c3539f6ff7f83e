/*
 * Wraps a duration-category request under the key GetTicketDurationCategoriesRequest, defaulting
 * to a request built with no arguments.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTicketDurationCategoriesQuery(
        @SerialName("GetTicketDurationCategoriesRequest")
        val request: GetTicketDurationCategoryRequest = GetTicketDurationCategoryRequest()
)
