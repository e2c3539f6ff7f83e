package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay allowed payment methods configuration models
 */
@Serializable
data class GooglePayBaseConfig(
  val apiVersion: Int, val apiVersionMinor: Int,
  val allowedPaymentMethods: List<PaymentMethods>
)
