/*
 * Wraps a ticket deactivation request in an outer object: the two ids given to the constructor are
 * transient and are copied once into a nested request, which also carries a fresh default header.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Only the nested request is serialized; the ids are used to build it.
@Serializable
data class DeactivateTicketQuery(
    @Transient private val customerUuid: String? = null,
    @Transient private val orderItemUuid: String? = null
) {

    /**
     * Filled in at construction, so assigning new ids afterwards means replacing or editing this
     * object, not the constructor values.
     */
    @SerialName("DeactivateTicketRequest")
    var request: DeactivateTicketRequest = DeactivateTicketRequest(customerUuid, orderItemUuid)

    // --- Model classes
    @Serializable
    data class DeactivateTicketRequest(
        @SerialName("customerUuid")
        var customerUuid: String? = null,
        @SerialName("orderItemUuid")
        var orderItemUuid: String? = null,
        @SerialName("header")
        var header: BaseHeader = BaseHeader()
    )
}
