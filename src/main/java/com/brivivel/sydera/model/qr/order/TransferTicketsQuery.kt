/*
 * Wraps a transfer request under the TransferTicketsRequest JSON key; it may be null.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty

data class TransferTicketsQuery(
    @JsonProperty("TransferTicketsRequest")
    var request: TransferTicketsRequest?
)
