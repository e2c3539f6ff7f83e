/*
 * Holds the codeUuid returned for a validation code request, which is null when absent; its other
 * fields come from BaseHeaderResponse.
 */
package com.brivivel.sydera.model.corporate

import com.google.gson.annotations.SerializedName
import com.brivivel.sydera.model.common.BaseHeaderResponse

data class RequestCorporateValidationCodeResponse(
        @SerializedName("codeUuid") val codeUuid: String? = null
) : BaseHeaderResponse()
