package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps the request under a "RegistrationRequest" key, giving the nested JSON shape the body needs.
 */
@Serializable
class RegistrationQuery(
    @SerialName("RegistrationRequest") private val request: RegistrationRequest
)
