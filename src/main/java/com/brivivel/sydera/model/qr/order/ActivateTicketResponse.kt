/*
 * Extends TicketsResponse with eight strings, a UTC validity window, a remaining-activation count
 * and an activation date, each bound to its same-named JSON key.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.secureapi.TicketsResponse
import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor exists; remainingActivations is a
 * non-null Int defaulting to 0, so an unset value reads as zero.
 */
data class ActivateTicketResponse(
    @JsonProperty("field3") var field3: String? = null,
    @JsonProperty("field4") var field4: String? = null,
    @JsonProperty("field5") var field5: String? = null,
    @JsonProperty("field6") var field6: String? = null,
    @JsonProperty("field7") var field7: String? = null,
    @JsonProperty("field8") var field8: String? = null,
    @JsonProperty("field11") var field11: String? = null,
    @JsonProperty("field14") var field14: String? = null,
    @JsonProperty("validFromUTC") var validFromUTC: Date? = null,
    @JsonProperty("validToUTC") var validToUTC: Date? = null,
    @JsonProperty("remainingActivations") var remainingActivations: Int = 0,
    @JsonProperty("activationDate") var activationDate: Date? = null
) : TicketsResponse()
