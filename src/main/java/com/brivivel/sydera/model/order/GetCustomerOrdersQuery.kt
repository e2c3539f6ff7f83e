/*
 * Builds a serializable query that carries the customer id and a default header inside a nested
 * request object, while the transient constructor id itself is never serialized directly.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

//payload
@Serializable
data class GetCustomerOrdersQuery(
        @Transient
        private val customerUuid: String? = null
) {
    /**
     * Copied from customerUuid once at construction, so later id changes must go through
     * request.customerUuid.
     */
    @SerialName("GetCustomerOrdersRequest")
    var request: GetCustomerOrdersRequest = GetCustomerOrdersRequest(customerUuid)

    @Serializable
    data class GetCustomerOrdersRequest(
            @SerialName("customerUuid")
            var customerUuid: String? = null,
            @SerialName("header")
            var header: BaseHeader = BaseHeader()
    )
}
