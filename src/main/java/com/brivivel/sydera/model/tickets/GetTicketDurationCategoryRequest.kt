/*
 * Serializable request that carries only a header and falls back to a newly constructed BaseHeader
 * when none is passed.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTicketDurationCategoryRequest(@SerialName("header") val header: BaseHeader = BaseHeader())
