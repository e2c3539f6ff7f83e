/*
 * Holds one message's text and type, both mapped to JSON and defaulting to empty strings.
 */
package com.brivivel.core.model.secureapi

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class Message : Serializable {
    @JsonProperty("messageText")
    var messageText: String = ""

    @JsonProperty("messageType")
    var messageType: String = ""
}
