package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Supported Gateways
 */
@Serializable
enum class GatewayType {
  /**
   * Serialized by name, so this spelling is the gateway type string sent.
   */
  PAYMENT_GATEWAY
}
