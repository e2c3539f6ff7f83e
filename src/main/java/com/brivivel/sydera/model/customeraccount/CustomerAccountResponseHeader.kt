/*
 * Response header whose Error array, when present, is mapped to a list of ErrorInfo.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.secureapi.ErrorInfo

data class CustomerAccountResponseHeader(
        @JsonProperty("Error")
        var error: List<ErrorInfo>? = null
)
