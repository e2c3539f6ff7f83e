package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Google Pay Gateway parameters
 */
@Serializable
data class GatewayParameters(val gateway: String, val gatewayMerchantId: String)
