/*
 * Models a query for one mobile basket: the outer object adds nothing of its own to the encoded
 * form, and its nested request pairs the basket UUID with a default BaseHeader.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GetMobileBasketQuery(
    @Transient
    private val basketUuid: String? = null
) {
    // Only the request is serialized; it is built from the basket UUID.
    @SerialName("GetMobileBasketRequest")
    var request: GetMobileBasketRequest? = GetMobileBasketRequest(basketUuid)

    @Serializable
    data class GetMobileBasketRequest(
        var basketUuid: String? = null,
        var header: BaseHeader? = BaseHeader()
    )
}
