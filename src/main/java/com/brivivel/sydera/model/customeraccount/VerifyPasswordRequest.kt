/*
 * Serializable password-verification payload that pairs a customer UUID and password with a
 * header.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The header defaults to a newly built BaseHeader when the caller passes none.
 */
@Serializable
class VerifyPasswordRequest(
    @SerialName("customerUuid") private val customerUuid: String,
    @SerialName("password") private val password: String,
    @SerialName("header") private val header: BaseHeader = BaseHeader()
)
