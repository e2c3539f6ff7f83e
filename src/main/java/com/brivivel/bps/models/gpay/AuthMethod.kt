package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Authentication methods
 */
@Serializable
enum class AuthMethod {
  /**
   * Serialized by constant name, so renaming changes the JSON value sent.
   */
  CRYPTOGRAM_3DS
}
