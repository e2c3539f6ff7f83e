/*
 * One page entry with ID, title and content, each nullable and left null when its key is absent.
 */
package com.brivivel.sydera.model.secureapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobilePagesFeedObject(
    @SerialName("pageID")
    var pageID: String? = null,
    @SerialName("pageTitle")
    var pageTitle: String? = null,
    @SerialName("pageContent")
    var pageContent: String? = null
)
