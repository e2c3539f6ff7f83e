/*
 * Holds the reply's fileContent string; it has no default, so decoding fails when that key is
 * absent.
 */
package com.brivivel.sydera.model.secureapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMobileSecureFileContentResponse(
    @SerialName("fileContent")
    val fileContent: String
)
