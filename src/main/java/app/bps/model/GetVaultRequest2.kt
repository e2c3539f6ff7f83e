/*
 * Serializable vault request carrying a customer UUID string alongside a Header2.
 */
package app.bps.model

import kotlinx.serialization.Serializable

@Serializable
data class GetVaultRequest2(
  val customerUuid: String,
  val header: Header2
)
