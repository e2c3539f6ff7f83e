/*
 * Holds one status entry of a serialized response; reason is read from the NoResultsFound key, and
 * all three fields accept null.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseMessage(
    @SerialName("NoResultsFound")
    var reason: String?,
    @SerialName("MessageText")
    var messageText: String?,
    @SerialName("Success")
    var isSuccess: Boolean?
)
