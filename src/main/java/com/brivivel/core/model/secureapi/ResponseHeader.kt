/*
 * Holds a secure API response's error messages, read from the "Error" key; defaults to empty but
 * nullable.
 */
package com.brivivel.core.model.secureapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseHeader(

    @SerialName("Error")
    var errorResults : ArrayList<ResponseErrorMessage>? = ArrayList<ResponseErrorMessage>()

)
