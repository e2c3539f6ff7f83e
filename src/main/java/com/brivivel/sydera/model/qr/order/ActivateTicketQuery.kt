/*
 * Wraps an activation request so Jackson writes it under ActivateTicketRequest.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty

data class ActivateTicketQuery(

    @JsonProperty("ActivateTicketRequest")
    var request: ActivateTicketRequest

)
