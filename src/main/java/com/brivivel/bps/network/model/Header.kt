/*
 * Serializable header with retail operation and channel strings, both required when decoding.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Header(
  val retailOperation: String,
  val channel: String
)
