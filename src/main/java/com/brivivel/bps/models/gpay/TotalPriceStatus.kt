package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay total price statuses
 */
@Serializable
enum class TotalPriceStatus {
  /**
   * Constant name is the serialized status string; spelling must match Google Pay.
   */
  FINAL
}
