/*
 * Serializable university record with an id and a name, mapped to JSON keys.
 */
package com.brivivel.sydera.model.tickets.university

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class University(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String
)
