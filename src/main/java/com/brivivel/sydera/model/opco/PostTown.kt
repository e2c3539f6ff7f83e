/*
 * Decodes a post town's name and locality id; either stays null when its key is absent.
 */
package com.brivivel.sydera.model.opco

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PostTown {
    @SerialName("Name")
    var name: String? = null

    @SerialName("Locality Id")
    var localityId: String? = null
}
