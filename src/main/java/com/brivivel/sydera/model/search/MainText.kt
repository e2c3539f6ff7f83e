/*
 * Serializable wrapper holding one nullable string under the serial name text.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainText(
    @SerialName("text")
    var text: String? = null
)
