/*
 * Builds the JSON body for fetching a customer's QR tickets. customerUuid is required,
 * fullActiveTicketDetails defaults to true and header defaults to Header(), and @JvmOverloads
 * generates Java overloads that omit them.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

data class GetQrTicketRequest @JvmOverloads constructor(

    @JsonProperty("customerUuid")
    val customerUuid: String,

    @JsonProperty("userAppCode")
    val userAppCode: String?,

    @JsonProperty("fullActiveTicketDetails")
    val fullActiveTicketDetails: Boolean = true,

    @JsonProperty("header")
    val header: Header = Header()

)
