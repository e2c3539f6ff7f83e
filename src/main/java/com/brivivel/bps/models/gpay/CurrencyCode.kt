package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Currencies
 */
@Serializable
enum class CurrencyCode {
  /**
   * Constant name is written as-is; it must remain an ISO currency code.
   */
  GBP
}
