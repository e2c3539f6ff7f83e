package app.bps.model

import kotlinx.serialization.Serializable

/**
 * Shared by both request types; retailOperation and channel are required non-null strings.
 */
@Serializable
data class Header2(
  val retailOperation: String,
  val channel: String
)
