/*
 * Serializable error entry holding an identifier and its description text.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val id: String,
    val description: String,
)
