/*
 * Serializable pair of a nullable string value and an update flag that defaults to true.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ValueUpdate(
    @SerialName("value") private val value: String? = null,
    @SerialName("update") private val isUpdate: Boolean? = true
)
