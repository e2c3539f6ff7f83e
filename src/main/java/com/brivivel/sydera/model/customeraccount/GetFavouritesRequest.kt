/*
 * Request payload that names a customer by UUID and carries a header, serialized under the keys
 * customerUuid and header.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are private, so only serialization reads them.
 */
@Serializable
data class GetFavouritesRequest(
    @SerialName("customerUuid")
    private val customerUuid : String,
    @SerialName("header")
    private val header:BaseHeader = BaseHeader()
) : java.io.Serializable
