/*
 * Wraps a GetClientSessionKeyRequest so kotlinx.serialization nests it under a
 * GetClientSessionKeyRequest key.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetClientSessionKeyQuery(@SerialName("GetClientSessionKeyRequest") private val request:GetClientSessionKeyRequest)
