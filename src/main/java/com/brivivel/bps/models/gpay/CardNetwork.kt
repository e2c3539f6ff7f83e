package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Allowed card networks
 */
@Serializable
enum class CardNetwork {
  /**
   * Each constant serializes as its exact name; renaming breaks the network value.
   */
  AMEX,
  DISCOVER,
  JCB,
  MASTERCARD,
  VISA
}
