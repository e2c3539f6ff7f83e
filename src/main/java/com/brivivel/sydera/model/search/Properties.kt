/*
 * Maps a search result's "label", "layer" and "id" JSON keys; any absent key decodes to null.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Properties(
    @SerialName("label")
    var label: String? = null,
    @SerialName("layer")
    var layer: String? = null,
    @SerialName("id")
    var id: String? = null
)
