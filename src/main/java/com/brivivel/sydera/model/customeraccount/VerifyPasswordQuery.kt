/*
 * Serializable wrapper that nests a VerifyPasswordRequest under the JSON key
 * "VerifyPasswordRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VerifyPasswordQuery(
    @SerialName("VerifyPasswordRequest") private val request: VerifyPasswordRequest
)
