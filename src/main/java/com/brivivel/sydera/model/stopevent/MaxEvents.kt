/*
 * Wraps one required integer serialized under the lowercase name value.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaxEvents(
    @SerialName("value") var value: Int
)
