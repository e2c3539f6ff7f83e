/*
 * Response to the basket query: an optional Basket plus inherited header-response fields, also
 * Java-serializable.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class GetMobileBasketResponse(
    var basket: Basket?
) : BaseHeaderResponse(), JavaSerializable
