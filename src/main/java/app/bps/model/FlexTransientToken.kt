/*
 * Plain token holder, not marked serializable; encoded can be reassigned, id cannot.
 */
package app.bps.model

data class FlexTransientToken(
  val id: String,
  var encoded: String
)
