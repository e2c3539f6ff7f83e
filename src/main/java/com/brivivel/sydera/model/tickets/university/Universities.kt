/*
 * Wraps the university list, serialized under the singular key university; the field has no
 * default.
 */
package com.brivivel.sydera.model.tickets.university

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Universities(
    @SerialName("university")
    val universities: List<University>
)
