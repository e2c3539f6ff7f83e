/*
 * Response holding the Universities list; it also extends BaseHeaderResponse, and universities has
 * no default.
 */
package com.brivivel.sydera.model.tickets.university

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetUniversitiesResponse(
    val universities: Universities
) : BaseHeaderResponse()
