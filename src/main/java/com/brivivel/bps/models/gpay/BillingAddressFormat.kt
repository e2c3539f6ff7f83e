package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Billing address format
 */
@Serializable
enum class BillingAddressFormat {
  /**
   * Name is the serialized string; it must match Google Pay's format value.
   */
  FULL
}
