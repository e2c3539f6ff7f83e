/*
 * Wraps a QR ticket request under the JSON key GetQrTicketsRequest.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty

data class GetQrTicketQuery(

    @JsonProperty("GetQrTicketsRequest")
    var request: GetQrTicketRequest

)
