/*
 * Serializable error record pairing an id with a description, both required strings.
 */
package app.bps.model

import kotlinx.serialization.Serializable

@Serializable
data class Error (
  val id: String,
  val description: String
)
