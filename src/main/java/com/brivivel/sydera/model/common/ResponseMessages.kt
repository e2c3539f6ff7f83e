package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Building this with an empty message list leaves isSuccess false unless the payload sets it.
 */
@Serializable
data class ResponseMessages(
    @SerialName("ResponseMessage")
    var responseMessage: List<ResponseMessage>
) {
    // Defaults to the success flag of the first message when absent from the payload
    var isSuccess: Boolean = responseMessage.firstOrNull()?.isSuccess == true
}
