/*
 * Carries response errors under the "Error" key; the list starts empty but may be set to null.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseHeader(
        @SerialName("Error")
        var errorResults: ArrayList<ResponseErrorMessage>? = arrayListOf()
)
