/*
 * Payload for storing a customer's favourite data under a tag, with optional travel information.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.Serializable

/**
 * The header is private but still serialized, and it defaults to a new BaseHeader.
 */
@Serializable
data class StoreFavouriteRequest(
    var customerUuid: String?,
    val favouriteTag: String,
    val favouriteData: String,
    val overwriteIfExists: Boolean,
    val travelInformationData: TravelInformationData? = null,
    private val header: BaseHeader = BaseHeader()
) : java.io.Serializable
