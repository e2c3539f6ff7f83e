/*
 * Carries customer and device identifiers for a session-key request, with the header defaulting to
 * a new BaseHeader when none is passed.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties are private, but kotlinx.serialization still writes them out.
 */
@Serializable
class GetClientSessionKeyRequest(@SerialName("customerUuid") private val customerUuid:String, @SerialName("deviceUniqueIdentifier") private val deviceUniqueIdentifier:String, @SerialName("header") private val header: BaseHeader = BaseHeader())
