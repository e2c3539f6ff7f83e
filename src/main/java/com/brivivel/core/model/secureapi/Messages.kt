/*
 * Wraps the JSON "message" array of Message items, leaving messageList null when the array is
 * absent.
 */
package com.brivivel.core.model.secureapi

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

class Messages : Serializable {
    @JsonProperty("message")
    var messageList: ArrayList<Message>? = null
}
