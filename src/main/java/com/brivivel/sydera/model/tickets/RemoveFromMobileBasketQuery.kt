/*
 * Builds the JSON body for removing items from a mobile basket, wrapping the basket and item
 * identifiers in a nested object keyed "RemoveFromMobileBasketRequest". The constructor values are
 * copied into that object once, when the query is created.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RemoveFromMobileBasketQuery(
    // Only the wrapped request is serialized; these values build it
    @Transient
    private val basketUuid: String? = null,
    @Transient
    private val basketItemUuid: String? = null,
    @Transient
    private val basketItemUuids: BasketItemUuids? = null,
) {
    /**
     * The header defaults to a fresh BaseHeader, so each request carries one unless it is set to
     * null.
     */
    @Serializable
    data class RemoveFromMobileBasketRequest(
        @SerialName("basketUuid")
        var basketUuid: String? = null,
        @SerialName("basketItemUuid")
        var basketItemUuid: String? = null,
        @SerialName("basketItemUuids")
        var basketItemUuids: BasketItemUuids? = null,
        @SerialName("header")
        var header: BaseHeader? = BaseHeader(),
    )

    /**
     * The list is serialized under the singular key "basketItemUuid" inside this wrapper.
     */
    @Serializable
    data class BasketItemUuids(
        @SerialName("basketItemUuid")
        var basketItemUuid: List<String>? = null
    )

    @SerialName("RemoveFromMobileBasketRequest")
    var request: RemoveFromMobileBasketRequest =
        RemoveFromMobileBasketRequest(basketUuid, basketItemUuid, basketItemUuids)
}
