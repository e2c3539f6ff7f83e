/*
 * Refund reply whose result stays false when the JSON omits it, alongside whatever BaseResponse
 * carries.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.common.BaseResponse

data class RefundTicketResponse @JvmOverloads constructor(
    @JsonProperty("result") val result: Boolean = false
) : BaseResponse()
