package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Supported payment methods
 */
@Serializable
enum class PaymentMethodType {
  /**
   * Written as the constant name; renaming changes the payment method type sent.
   */
  CARD
}
