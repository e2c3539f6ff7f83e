/*
 * Wraps the two ids in a nested request serialized under the DeactivateTicketRequest key.
 */
package com.brivivel.sydera.model.sbt

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class DeactivateTicketQuery (customerUuid: String, orderItemUuid: String) {

    data class DeactivateTicketRequest constructor(
        val customerUuid: String,
        val orderItemUuid: String
    ) {
        /**
         * As a body property it is left out of data-class equals, copy and toString, and always
         * starts as Header().
         */
        val header: Header = Header()
    }

    @JsonProperty("DeactivateTicketRequest")
    var deactivateTicketRequest: DeactivateTicketRequest = DeactivateTicketRequest(customerUuid, orderItemUuid)
}
