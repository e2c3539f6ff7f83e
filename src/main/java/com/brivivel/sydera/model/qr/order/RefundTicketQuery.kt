/*
 * Wraps a refund request so Jackson writes it under RefundTicketRequest.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty

data class RefundTicketQuery(

    @JsonProperty("RefundTicketRequest")
    val getRefundTicketRequest: RefundTicketRequest

)
