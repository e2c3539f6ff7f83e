/*
 * Holds a message's text and type; it is serializable by kotlinx.serialization and by Java
 * serialization, and missing keys take defaults.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
class Message(
        @SerialName("messageText") var messageText: String = "",
        @SerialName("messageType") var messageType: String = ""
) : Serializable
