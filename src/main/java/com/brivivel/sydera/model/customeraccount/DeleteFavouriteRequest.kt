/*
 * Names the customer and favourite to delete; both ids are nullable and serialize under their own
 * names.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class DeleteFavouriteRequest(@SerialName("customerUuid") val customerUuid: String?,
                                  @SerialName("favouriteUuid") val favouriteUuid: String?,
                                  @SerialName("header") private val header: BaseHeader = BaseHeader()) : Serializable
