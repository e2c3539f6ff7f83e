package com.brivivel.sydera.model.corporate

import c5.SerializedName

/**
 * Wraps the request under the "MfaSendCodeRequest" key.
 */
data class RequestCorporateValidationCodeQuery(
        @SerializedName("MfaSendCodeRequest") val request: RequestCorporateValidationCodeRequest
)
