/*
 * Maps a JSON "message" array to a nullable Message list, also Java-serializable.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class Messages(
    @SerialName("message")
    var messageList: ArrayList<Message>? = null
) : java.io.Serializable
