/*
 * Wraps a file-content request in one JSON object whose single key is
 * "GetMobileSecureFileContentRequest" under kotlinx.serialization.
 */
package com.brivivel.sydera.model.secureapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMobileSecureFileContentQuery(
    @SerialName("GetMobileSecureFileContentRequest")
    val getMobileSecureFileContentRequest: GetMobileSecureFileContentRequest
)
