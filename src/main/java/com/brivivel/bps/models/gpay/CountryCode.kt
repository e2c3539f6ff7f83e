package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Country codes
 */
@Serializable
enum class CountryCode {
  /**
   * Serialized as the constant name, so it must stay an ISO country code.
   */
  GB
}
