/*
 * Deserializes the JSON "Error" key into a nullable list of errors.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeaderResponse (
    @SerialName("Error")
    val errors: List<Error>?
)
