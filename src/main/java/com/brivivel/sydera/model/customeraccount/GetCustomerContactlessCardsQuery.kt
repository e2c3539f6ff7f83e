/*
 * Wraps the request so that it is serialized under the key GetCustomerContactlessCardsRequest.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerContactlessCardsQuery(
    @SerialName("GetCustomerContactlessCardsRequest")
    private val request: GetCustomerContactlessCardsRequest,
)
