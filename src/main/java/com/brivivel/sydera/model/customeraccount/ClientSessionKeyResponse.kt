/*
 * Session key reply, where sessionKey stays null when the response omits it.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientSessionKeyResponse(
    @JsonProperty("sessionKey")
    var sessionKey: SessionKey? = null) : CustomerAccountResponse()
