/*
 * Maps a serialized content area, its code and nested post towns, from the quoted keys into
 * nullable fields.
 */
package com.brivivel.sydera.model.opco

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
class ContentArea {
    @SerialName("Name")
    var name: String? = null

    @SerialName("Content Area Code")
    var contentAreaCode: String? = null

    @SerialName("Post Towns")
    var postTowns: List<PostTown>? = null
}
