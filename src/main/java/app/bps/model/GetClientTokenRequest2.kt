/*
 * Serializable client-token request combining a Header2 with a token type string.
 */
package app.bps.model

import kotlinx.serialization.Serializable

@Serializable
data class GetClientTokenRequest2(
  val header: Header2,
  val tokenType: String
)
