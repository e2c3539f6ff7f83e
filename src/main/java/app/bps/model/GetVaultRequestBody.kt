/*
 * Wraps GetVaultRequest2 so it serializes under the field name "GetVaultRequest".
 */
package app.bps.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetVaultRequestBody(
  @SerialName("GetVaultRequest")
  val getVaultRequest: GetVaultRequest2
)
