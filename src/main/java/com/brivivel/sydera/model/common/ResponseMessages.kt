package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Building this with an empty message list throws, because the default reads element zero.
 */
@Serializable
data class ResponseMessages(
    @SerialName("ResponseMessage")
    var responseMessage: List<ResponseMessage>
) {
    // Defaults to the success flag of the first message when absent from the payload
    var isSuccess: Boolean = responseMessage[0].isSuccess == true
}
