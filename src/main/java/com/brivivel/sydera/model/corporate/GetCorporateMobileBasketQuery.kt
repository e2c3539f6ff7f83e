/*
 * Builds the serialized query for fetching a corporate mobile basket. The customer and basket ids
 * given at construction are copied into a nested request, and that request also carries a default
 * header.
 */
package com.brivivel.sydera.model.corporate

import com.brivivel.sydera.model.common.BaseHeader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class GetCorporateMobileBasketQuery(
    // Not serialized; only used to build the default request below
    @Transient
    private val uuid: String = "",

    @Transient
    private val basketUuid: String = "",
) {

    @SerialName("GetCorporateMobileBasketRequest")
    var getCorporateMobileBasketRequest: GetCorporateMobileBasketRequest = GetCorporateMobileBasketRequest(uuid, basketUuid)

    @Serializable
    data class GetCorporateMobileBasketRequest(
        @SerialName("customerUuid")
        val customerUuid: String,
        @SerialName("basketUuid")
        val basketUuid: String,
    ) {
        // This property is declared in the class body, so the data class's equals, hashCode, copy
        // and toString ignore it.
        @SerialName("header")
        val header: BaseHeader = BaseHeader()
    }
}
