/*
 * Request body that carries a Firebase token and a header, serialized as "firebaseToken" and
 * "header".
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token is required; the header defaults to a new BaseHeader().
 */
@Serializable
class CheckSocialCustomerExistsRequest(
    @SerialName("firebaseToken") private val firebaseToken: String,
    @SerialName("header") private val header: BaseHeader = BaseHeader(),
)
