/*
 * Holds cursor paging state: the boundary cursors and whether more pages exist in either
 * direction.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so an absent key decodes as null, not false.
 */
@Serializable
data class PlanPageInfo(
        @SerialName("startCursor") var startCursor: String? = null,
        @SerialName("endCursor") var endCursor: String? = null,
        @SerialName("hasNextPage") var hasNextPage: Boolean? = null,
        @SerialName("hasPreviousPage") var hasPreviousPage: Boolean? = null
) : java.io.Serializable
