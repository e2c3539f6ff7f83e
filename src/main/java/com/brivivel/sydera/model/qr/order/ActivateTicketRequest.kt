/*
 * Holds the JSON body for activating a ticket: nullable identifiers, a client hash, an app code
 * and a header.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

data class ActivateTicketRequest @JvmOverloads constructor(

    @JsonProperty("customerUuid")
    val customerUuid: String?,

    @JsonProperty("activationUuid")
    val activationUuid: String?,

    @JsonProperty("ticketSecurityUuid")
    val ticketSecurityUuid: String?,

    @JsonProperty("orderItemUuid")
    val orderItemUuid: String?,

    @JsonProperty("clientHash")
    val clientHash: String?,

    @JsonProperty("userAppCode")
    val userAppCode: String?,

    @JsonProperty("header")
    val header: Header = Header()

)
