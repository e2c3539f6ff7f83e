/*
 * Names the file to fetch; if built or decoded without them, fetchContent is true and header is a
 * new Header().
 */
package com.brivivel.sydera.model.secureapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMobileSecureFileContentRequest(
    @SerialName("fileName")
    val fileName: String,
    @SerialName("fetchContent")
    val fetchContent: Boolean = true,
    @SerialName("header")
    val header: Header = Header(),
)
