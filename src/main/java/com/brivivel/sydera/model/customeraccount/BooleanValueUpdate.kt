/*
 * Carries a nullable Boolean value plus a nullable update flag, serialized under the keys "value"
 * and "update".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted arguments give value false and update true; both fields are private.
 */
@Serializable
class BooleanValueUpdate(
    @SerialName("value") private val value: Boolean? = false,
    @SerialName("update") private val isUpdate: Boolean? = true
)
