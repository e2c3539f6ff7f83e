/*
 * Wraps one nullable string decoded from the JSON "text" key.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecondaryText(
    @SerialName("text")
    var text: String? = null
)
