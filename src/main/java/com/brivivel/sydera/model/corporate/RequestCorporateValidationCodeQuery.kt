/*
 * Wraps a validation code request under the Gson key "MfaSendCodeRequest".
 */
package com.brivivel.sydera.model.corporate

import com.google.gson.annotations.SerializedName

data class RequestCorporateValidationCodeQuery(
        @SerializedName("MfaSendCodeRequest") val request: RequestCorporateValidationCodeRequest
)
